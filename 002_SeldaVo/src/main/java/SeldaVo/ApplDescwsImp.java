/*
 * Turns an application description read from XML into an application instance document, then reads
 * or edits that instance. readApplDesc unmarshals a description, and setApplication and
 * setHostDesc pick one application and one of its hosts. setApplicationInstance then builds the
 * chain applins → host binding → host instance → queue binding → queue instance and keeps each
 * level in a field. The FromabstractToinstance setters copy ports and queue directives from the
 * description into that chain, and getApplInsString or writeApplInsFile serialise it. The
 * Frominstance methods read and change an instance, whether it was built here or loaded by
 * readApplIns.
 */
package SeldaVo;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.aws.AccountOptions;
import org.dalsalio.aws.ApplDesc;
import org.dalsalio.aws.Application;
import org.dalsalio.aws.ApplicationParameter;
import org.dalsalio.aws.ErrorPort;
import org.dalsalio.aws.HostDesc;
import org.dalsalio.aws.InputPort;
import org.dalsalio.aws.JobName;
import org.dalsalio.aws.MemoryOptions;
import org.dalsalio.aws.NumberOfCPUs;
import org.dalsalio.aws.OptionFlag;
import org.dalsalio.aws.OutputPort;
import org.dalsalio.aws.QueueDesc;
import org.dalsalio.aws.QueueOptions;
import org.dalsalio.aws.QueueParameter;
import org.dalsalio.aws.Walltime;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.Email;
import org.dalsalio.awsins.HostBindingInstance;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.QueueBindingInstance;
import org.dalsalio.awsins.QueueInstance;
import org.dalsalio.awsins.types.Mechanism;

/**
 * Keeps all working state in fields, so each method depends on what earlier calls left there; only
 * setApplicationInstance or readApplIns replaces the instance tree.
 */
public class ApplDescwsImp {
	/**
	 * Root of the description; null until readApplDesc succeeds, and every description-side query
	 * goes through it.
	 */
	private ApplDesc appldesc;
	private Application appl;
	private HostDesc hostdesc;
	/**
	 * All queue descriptions of the chosen host, filled by setApplicationInstance; the queue
	 * setters read only element 0.
	 */
	private QueueDesc[] qd;
        /**
         * Instance being built or edited; replaced as a whole by setApplicationInstance or
         * readApplIns.
         */
        private ApplInstance applins;
	/**
	 * The binding, host and queue levels below applins, kept so each queue setter can re-attach
	 * them after a change.
	 */
	private HostBindingInstance hbi;
	private HostInstance hostins;
	private QueueBindingInstance qbi;
	private QueueInstance queueins;

	public ApplDescwsImp() {
	}

	/**
	 * Parses the description file with Castor. On a missing file or a parse or validation failure
	 * it only prints the error, so appldesc keeps its previous value (null on first use).
	 */
	public void readApplDesc(String xmlfilename) {
	  
        try {
		appldesc = ApplDesc.unmarshal(new FileReader(xmlfilename));
        }
	catch (FileNotFoundException e) {
	  System.out.println("File Not Found: " + e);
	} catch (org.exolab.castor.xml.MarshalException e) {
	  System.out.println("Castor Error: " + e);
	} catch (org.exolab.castor.xml.ValidationException e) {
	  System.out.println("Validation Error: " + e);
	}
    }

    /**
     * Loads a finished instance for the Frominstance methods; failures are printed and leave
     * applins as it was.
     */
    public void readApplIns(String xmlfilename){
        try {
		applins = ApplInstance.unmarshal(new FileReader(xmlfilename));
        }
	catch (FileNotFoundException e) {
	  System.out.println("File Not Found: " + e);
	} catch (org.exolab.castor.xml.MarshalException e) {
	  System.out.println("Castor Error: " + e);
	} catch (org.exolab.castor.xml.ValidationException e) {
	  System.out.println("Validation Error: " + e);
	}
    
    }

    /**
     * Picks the first application whose name equals apname; with no match appl is left unchanged.
     * Needs readApplDesc first.
     */
    public void setApplication(String apname) {
	Application applarr[] = appldesc.getApplication();
	for (int i = 0; i < applarr.length; i++) {
	  if (applarr[i].getApplicationName().equals(apname)) {
	    this.appl = applarr[i];
	    break;
	  }
	}
    }

    /**
     * Searches the hosts bound to the current application, so setApplication must run first; the
     * first match wins, and no match leaves hostdesc unchanged.
     */
    public void setHostDesc(String hostname) {
	HostDesc hostarr[] = getHostDescs();
	for (int m = 0; m < hostarr.length; m++) {
	  if (hostarr[m].getHostName().equals(hostname)) {
	    this.hostdesc = hostarr[m];
	    break;
	  }
	}
    }

    /**
     * Returns one name per application in document order, duplicates included.
     */
    public String[] getApplications() {
	Application[] applarr = appldesc.getApplication();
	String[] applications = new String[applarr.length];
	for (int i = 0; i < applarr.length; i++) {
	  applications[i] = applarr[i].getApplicationName();
	}
	return applications;
    }

    public int getInputPortCount() {
	return appl.getInputPortCount();
    }

    /**
     * portnum indexes the template's input ports from zero and must be below getInputPortCount.
     */
    public String getInputDescription(int portnum) {
	return (
	    appl.getInputPort()[portnum].getInputDescription());
    }

    public int getOutputPortCount() {
	return appl.getOutputPortCount();
    }

    public String getOutputDescription(int portnum) {
	return (appl.getOutputPort()[portnum].getOutputDescription());
    }

    
     public int getErrorPortCount() {
	return appl.getErrorPortCount();
    }

    public String getErrorDescription(int portnum) {
	return (appl.getErrorPort()[portnum].getErrorDescription());
    }

    /**
     * Lists the current application's host names in binding order, the same order setHostDesc
     * searches.
     */
    public String[] getHostListNames() {
	// get host from appl.getHostBinding().getHostDesc();
	HostDesc[] hostarr = getHostDescs();
	String[] hostlist = new String[hostarr.length];
	for (int i = 0; i < hostarr.length; i++) {
	  hostlist[i] = hostarr[i].getHostName();
	}
	return (hostlist);
    }

    public String getQueueType() {
	return (hostdesc.getQueueType());
    }

    /**
     * The binding returns its hosts as Object[], so each is cast to HostDesc; an element of
     * another type would throw ClassCastException.
     */
    private HostDesc[] getHostDescs() {
	Object[] hostdo = appl.getHostBinding().getHostDesc();
	HostDesc[] hostarr = new HostDesc[hostdo.length];
	for (int  v=0; v<hostdo.length; v++) {
	  hostarr[v] = (HostDesc)hostdo[v];
	}
	return (hostarr);

    }
  /**
   * Starts a new instance from the chosen application and host and replaces any earlier applins,
   * so setApplication and setHostDesc must have run. Scalar fields are copied, option flags and
   * parameters are copied element by element, and the host and queue chain is built and linked
   * bottom-up.
   */
  public void setApplicationInstance(){
   	applins = new ApplInstance();
   	applins.setApplicationName(appl.getApplicationName());
        if(appl.getVersion()!=null){
	   applins.setVersion(appl.getVersion());
	}
	if(appl.getOptionFlagCount()!=0){
	  OptionFlag[] optionflag =  appl.getOptionFlag();
          org.dalsalio.awsins.OptionFlag[] oflagins = new org.dalsalio.awsins.OptionFlag[optionflag.length];
	  for(int i=0;i <optionflag.length; i++){
	     oflagins[i] = new org.dalsalio.awsins.OptionFlag();
	     oflagins[i].setFlagName(optionflag[i].getFlagName());
	      // A boolean flag value becomes the string TRUE or FALSE; a flag with no value gets none
	      // in the instance.
	      if(optionflag[i].hasFlagValue()){
		 if(optionflag[i].getFlagValue()){
		    oflagins[i].setFlagValue("TRUE");
		 }
		 else{
		    oflagins[i].setFlagValue("FALSE");
		 }
	      }
	  }
	  applins.setOptionFlag(oflagins);
	}
	if(appl.getApplicationParameterCount()!=0){
	  ApplicationParameter[] applparam = appl.getApplicationParameter();
	  org.dalsalio.awsins.ApplicationParameter[] applparamins = 
                      new org.dalsalio.awsins.ApplicationParameter[applparam.length];
	  for(int m=0; m<applparam.length; m++){
	     applparamins[m] = new org.dalsalio.awsins.ApplicationParameter();
	     applparamins[m].setName(applparam[m].getName());
	     applparamins[m].setValue(applparam[m].getValue());
	  }
	  applins.setApplicationParameter(applparamins);
	}


   	// Host fields are copied unconditionally; remote copy, remote exec and the host parameter are
   	// copied only when present.
   	hbi = new org.dalsalio.awsins.HostBindingInstance();
   	hostins = new org.dalsalio.awsins.HostInstance();
   	hostins.setHostName(hostdesc.getHostName());
  	hostins.setHostIP(hostdesc.getHostIP());
   	hostins.setWorkDir(hostdesc.getWorkDir());
   	hostins.setQueueType(hostdesc.getQueueType());
   	hostins.setQsubPath(hostdesc.getQsubPath());
   	hostins.setExecPath(hostdesc.getExecPath());

	if(hostdesc.getRemoteCopy()!=null){
    	hostins.setRemoteCopy(hostdesc.getRemoteCopy());
	}
	if(hostdesc.getRemoteExec()!=null){
    	hostins.setRemoteExec(hostdesc.getRemoteExec());
	}
	org.dalsalio.aws.HostParameter hprmtemplt = hostdesc.getHostParameter();
	if(hprmtemplt != null){
	  org.dalsalio.awsins.HostParameter hprmins = new org.dalsalio.awsins.HostParameter();
	  hprmins.setName(hprmtemplt.getName());
	  hprmins.setValue(hprmtemplt.getValue());
	  hostins.setHostParameter(hprmins);
	}
  
	
  	qbi = new org.dalsalio.awsins.QueueBindingInstance();
  	queueins = new org.dalsalio.awsins.QueueInstance();
  	//get template info
  	Object[] qdo  = hostdesc.getQueueBinding().getQueueDesc();
  	qd = new QueueDesc[qdo.length];
  	for(int j=0; j<qdo.length; j++){
     	  qd[j] = (QueueDesc)qdo[j];
  	}
	// Only the first queue description's parameter is carried over; with two descriptions, the
	// second is kept in qd but never copied.
	QueueParameter qrtmplt = qd[0].getQueueParameter();
	if(qrtmplt != null){
	  org.dalsalio.awsins.QueueParameter qrins = new org.dalsalio.awsins.QueueParameter();
	  qrins.setName(qrtmplt.getName());
	  qrins.setValue(qrtmplt.getValue());
	  queueins.setQueueParameter(qrins);
	}
  	// Links the levels from the queue upward so applins reaches queueins through the binding and
  	// host objects.
  	qbi.setQueueDescIns(queueins);
  	hostins.setQueueBindingInstance(qbi);
  	hbi.setHostDescIns(hostins);
  	applins.setHostBindingInstance(hbi);


  }

  /**
   * Builds one instance port per template port, taking handle, description and mechanism from the
   * template and the location from varvalue at the same index. varvalue needs at least as many
   * entries as there are ports: three ports with a two-element array throws at i = 2. Must run
   * after setApplicationInstance, and replaces any input ports already on applins.
   */
  public void setInputPortFromabstractToinstance(String varvalue[]){
      if(appl.getInputPortCount()!=0){
	InputPort[] aninputport = appl.getInputPort();
  	org.dalsalio.awsins.InputPort[] inputportins = 
               new org.dalsalio.awsins.InputPort[aninputport.length];
        for(int i = 0; i<aninputport.length; i++ ){
	   inputportins[i] = new org.dalsalio.awsins.InputPort();
	   inputportins[i].setInputHandle(aninputport[i].getInputHandle());
	   inputportins[i].setInputDescription(aninputport[i].getInputDescription());
	   inputportins[i].setInputLocation(varvalue[i]);
	   // The mechanism is converted by its string form, so the template and instance Mechanism
	   // types must share that name.
	   inputportins[i].setInputMechanism(Mechanism.valueOf(aninputport[i].getInputMechanism().toString()));
	}
	applins.setInputPort(inputportins);
      }
    
  }

  /**
   * Same rules as the input ports, applied to output ports and their locations.
   */
  public void setOutputPortFromabstractToinstance(String varvalue[]){
     if(appl.getOutputPortCount()!=0){
	OutputPort[] anoutputport = appl.getOutputPort();
	org.dalsalio.awsins.OutputPort[] outputportins = 
	      new org.dalsalio.awsins.OutputPort[anoutputport.length];
	for(int i = 0; i<anoutputport.length; i++ ){
	  outputportins[i] = new org.dalsalio.awsins.OutputPort();
	  outputportins[i].setOutputHandle(anoutputport[i].getOutputHandle());
	  outputportins[i].setOutputDescription(anoutputport[i].getOutputDescription());
	  outputportins[i].setOutputLocation(varvalue[i]);
	  outputportins[i].setOutputMechanism(Mechanism.valueOf(anoutputport[i].getOutputMechanism().toString()));
        }
        applins.setOutputPort(outputportins);
     }
  }

  /**
   * Same rules again for error ports; varvalue must cover every error port.
   */
  public void setErrorPortFromabstractToinstance(String varvalue[]){
     if(appl.getErrorPortCount()!=0){
	ErrorPort[] anerrorport = appl.getErrorPort();
	org.dalsalio.awsins.ErrorPort[] errorportins = 
	         new org.dalsalio.awsins.ErrorPort[anerrorport.length];
	for(int i = 0; i<anerrorport.length; i++ ){
	  errorportins[i] = new org.dalsalio.awsins.ErrorPort();
	  errorportins[i].setErrorHandle(anerrorport[i].getErrorHandle());
	  errorportins[i].setErrorDescription(anerrorport[i].getErrorDescription());
	  errorportins[i].setErrorLocation(varvalue[i]);
	  errorportins[i].setErrorMechanism(Mechanism.valueOf(anerrorport[i].getErrorMechanism().toString()));
        }
        applins.setErrorPort(errorportins);
     }
  }

  
  /**
   * Requires setApplicationInstance first and a memory option in the first queue description. A
   * null value is stored as the literal string NULL rather than left unset.
   */
  public void setMemoryOptionFromabstractToinstance(String varvalue){
      MemoryOptions mo_template = qd[0].getMemoryOptions();
      org.dalsalio.awsins.MemoryOption  mo_ins = new org.dalsalio.awsins.MemoryOption();      
      mo_ins.setDirectiveFlag(mo_template.getDirectiveFlag());
      if(varvalue==null){
        mo_ins.setDirectiveValue("NULL");
      }else{
	mo_ins.setDirectiveValue(varvalue);
      }
      // Re-attaches each level of the chain so the tree holds the updated queue instance; the same
      // four links follow every queue setter below.
      queueins.setMemoryOption(mo_ins);
      qbi.setQueueDescIns(queueins);
      hostins.setQueueBindingInstance(qbi);
      hbi.setHostDescIns(hostins);
      applins.setHostBindingInstance(hbi);
  }

  /**
   * Same pattern as the memory option: the flag comes from the template, the value from the
   * caller, and null is written as NULL.
   */
  public void setJobNameFromabstractToinstance(String varvalue){
      JobName jn_template = qd[0].getJobName();
      org.dalsalio.awsins.JobName jn_ins = new org.dalsalio.awsins.JobName();
      jn_ins.setDirectiveFlag(jn_template.getDirectiveFlag());   
      if(varvalue==null){
        jn_ins.setDirectiveValue("NULL");
      }else{
	 jn_ins.setDirectiveValue(varvalue);
      }
      queueins.setJobName(jn_ins);
      qbi.setQueueDescIns(queueins);
      hostins.setQueueBindingInstance(qbi);
      hbi.setHostDescIns(hostins);
      applins.setHostBindingInstance(hbi);
   }

  /**
   * Needs a CPU count in the first queue description; a null value again becomes the string NULL.
   */
  public void setNumberOfCPUsFromabstractToinstance(String varvalue){
      NumberOfCPUs cpu_template = qd[0].getNumberOfCPUs();
      org.dalsalio.awsins.NumberOfCPUs cpu_ins = new org.dalsalio.awsins.NumberOfCPUs();
      cpu_ins.setDirectiveFlag(cpu_template.getDirectiveFlag());
      if(varvalue==null){
        cpu_ins.setDirectiveValue("NULL");
      }else{
        cpu_ins.setDirectiveValue(varvalue);
      }
      queueins.setNumberOfCPUs(cpu_ins);
      qbi.setQueueDescIns(queueins);
      hostins.setQueueBindingInstance(qbi);
      hbi.setHostDescIns(hostins);
      applins.setHostBindingInstance(hbi);
   }

  /**
   * Needs a walltime in the first queue description; a null value becomes the string NULL.
   */
  public void setWalltimeFromabstractToinstance(String varvalue){
      Walltime wt_template = qd[0].getWalltime();
      org.dalsalio.awsins.Walltime wt_ins = new org.dalsalio.awsins.Walltime();
      wt_ins.setDirectiveFlag(wt_template.getDirectiveFlag());
      if(varvalue==null){
	wt_ins.setDirectiveValue("NULL");
      }else{
        wt_ins.setDirectiveValue(varvalue); 
      }
      queueins.setWalltime(wt_ins);
      qbi.setQueueDescIns(queueins);
      hostins.setQueueBindingInstance(qbi);
      hbi.setHostDescIns(hostins);
      applins.setHostBindingInstance(hbi);     
   }

  /**
   * Unlike the directive setters, this one uses no template. Each address is set only when
   * non-null, and a new Email replaces any earlier one on the queue instance.
   */
  public void setEmailFromabstractToinstance(String beginemail,
                String endemail,
		String abortemail){
     Email email_ins = new Email();
     if(beginemail!=null){
       email_ins.setJobBeginEmail(beginemail);
     } 
     if(endemail!=null){
       email_ins.setJobEndEmail(endemail);
     }
     if(abortemail!=null){
       email_ins.setJobAbortEmail(abortemail);
     }
     queueins.setEmail(email_ins); 
     qbi.setQueueDescIns(queueins);
     hostins.setQueueBindingInstance(qbi);
     hbi.setHostDescIns(hostins);
     applins.setHostBindingInstance(hbi);     
    }

  /**
   * An absent template option leaves the queue instance without one; here a null value is passed
   * through as null rather than NULL.
   */
  public void setQueueOptionsFromabstractToinstance(String varvalue){
      QueueOptions qo_template = qd[0].getQueueOptions();
      if(qo_template != null){
	org.dalsalio.awsins.QueueOptions qo_ins = new org.dalsalio.awsins.QueueOptions();
	qo_ins.setDirectiveFlag(qo_template.getDirectiveFlag());
	qo_ins.setDirectiveValue(varvalue);
	queueins.setQueueOptions(qo_ins);
      }
      qbi.setQueueDescIns(queueins);
      hostins.setQueueBindingInstance(qbi);
      hbi.setHostDescIns(hostins);
      applins.setHostBindingInstance(hbi);  	
   }

   /**
    * Same rules as the queue options: skipped when the template has none, and null is stored as
    * given.
    */
   public void setAccountOptionsFromabstractToinstance(String varvalue){
      AccountOptions ao_template = qd[0].getAccountOptions();
      if(ao_template != null){
	org.dalsalio.awsins.AccountOptions ao_ins = new org.dalsalio.awsins.AccountOptions();
	ao_ins.setDirectiveFlag(ao_template.getDirectiveFlag());
	ao_ins.setDirectiveValue(varvalue);
	queueins.setAccountOptions(ao_ins);
      }
      qbi.setQueueDescIns(queueins);
      hostins.setQueueBindingInstance(qbi);
      hbi.setHostDescIns(hostins);
      applins.setHostBindingInstance(hbi);  	
   }
  
  /**
   * Serialises the current applins with Castor; any marshal failure propagates to the caller.
   */
  public String getApplInsString() throws Exception{
     StringWriter sw = new StringWriter();
     applins.marshal(sw);
     return sw.toString();
  } 
  /**
   * Returns true only when the string parses as an application instance and is written out in
   * full; any parse, validation or I/O failure prints a message and returns false.
   */
  public boolean writeApplInsFile(String  applinsString, String  resourcefile){
     boolean status = false;
     String rootDir = "/GCWS/WEB-INF/";

     // A path starting with /GCWS/WEB-INF/ is anchored to where this class was loaded from. For a
     // class directory /srv/app/GCWS/WEB-INF/classes/SeldaVo/, the prefix /srv/app/ up to the
     // slash before GCWS is prepended, giving /srv/app//GCWS/WEB-INF/x.xml for
     // /GCWS/WEB-INF/x.xml. Without that segment in the class path, the name is used as given.
     if(resourcefile.startsWith(rootDir)){
	String wfDir = this.getClass().getResource("").getPath();
	System.out.println("Class current Directory: "+ wfDir);
	int index = wfDir.indexOf(rootDir);
	if(index != -1){
	  String baseDir = wfDir.substring(0, index+1);
	  resourcefile = baseDir+resourcefile;
	}
     }

     StringReader sr = null;
     try{
         sr = new StringReader(applinsString);
         // Round-trips through Castor so only a string that unmarshals is written; this local
         // object shadows the field, which stays untouched.
         ApplInstance applins = ApplInstance.unmarshal(sr);
         FileWriter fwriter = new FileWriter(resourcefile);
         applins.marshal(fwriter);
	 fwriter.close();
	 status = true;
      }catch(MarshalException e){
       System.out.println("Castor Error: " + e);
     }catch(ValidationException e){
       System.out.println("Validation Error: " + e);
     }catch(IOException e){
       System.out.println("IOException: "+resourcefile+":"+e);
     }      
     return status;   

  }

  
   /**
    * Walks applins down to its host instance; the binding returns it untyped, hence the cast.
    * Needs an instance with a host binding.
    */
   private HostInstance HostInstance(){
	//get host from instance options
	return (HostInstance)(this.applins.getHostBindingInstance().getHostDescIns());
    }

   /**
    * These host getters read whichever instance is current, built by setApplicationInstance or
    * loaded by readApplIns.
    */
   public String getQueueTypeFrominstance(){
	return HostInstance().getQueueType();
   }

   public String getQsubPathFrominstance(){
	return HostInstance().getQsubPath();
     }

   public String getHostNameFrominstance(){
	return HostInstance().getHostName();
     }

   public int getInputPortCountFrominstance(){
	return applins.getInputPortCount();
    }

   /**
    * portnum counts from zero and must be below getInputPortCountFrominstance; the same holds for
    * the output and error getters.
    */
   public String getInputDescriptionFrominstance(int portnum){
	return applins.getInputPort()[portnum].getInputDescription();
    }
  public String getInputLocationFrominstance(int portnum){
	return applins.getInputPort()[portnum].getInputLocation();

    }
  public int getOutputPortCountFrominstance(){
	return applins.getOutputPortCount();
    }
  
  public String getOutputDescriptionFrominstance(int portnum){
	return applins.getOutputPort()[portnum].getOutputDescription();
    }

   public String getOutputLocationFrominstance(int portnum){
	return applins.getOutputPort()[portnum].getOutputLocation();
    }


    public int getErrorPortCountFrominstance(){
	return applins.getErrorPortCount();
     }

    public String getErrorDescriptionFrominstance(int portnum){
	return applins.getErrorPort()[portnum].getErrorDescription();
     }

    public String getErrorLocationFrominstance(int portnum){
	return applins.getErrorPort()[portnum].getErrorLocation();
    }
    /**
     * Follows applins → host binding → host → queue binding down to the queue instance, casting at
     * each untyped level.
     */
    private QueueInstance QueueInstance(){
	return (QueueInstance)(((HostInstance)this.applins.getHostBindingInstance().
	                     getHostDescIns()).getQueueBindingInstance().getQueueDescIns());
     }

    /**
     * Returns the stored directive value, which is the string NULL when the builder was given
     * null.
     */
    public String getMemoryOptionFrominstance(){
	return QueueInstance().getMemoryOption().getDirectiveValue();
     }

    public String getJobNameFrominstance(){
	return QueueInstance().getJobName().getDirectiveValue();
     }

    public String getNumberOfCPUsFrominstance(){
	return QueueInstance().getNumberOfCPUs().getDirectiveValue();
     }

    public String getWalltimeFrominstance(){
	return QueueInstance().getWalltime().getDirectiveValue();
     }

    /**
     * Reports whether a begin address is set, not the address itself; the queue instance must
     * already carry an Email.
     */
    public boolean getJobBeginEmailFrominstance(){
	boolean beginemail = false;
	String strbegin = QueueInstance().getEmail().getJobBeginEmail();
	if(strbegin != null)
	    beginemail = true;
	return beginemail;
     }

    public boolean getJobEndEmailFrominstance(){
	boolean endemail = false;
	String strend = QueueInstance().getEmail().getJobEndEmail();
	if(strend != null)
	  endemail = true;
	return endemail;
     }

    public boolean getJobAbortEmailFrominstance(){
	boolean abortemail = false;
	String strabort = QueueInstance().getEmail().getJobAbortEmail();
	if(strabort != null)
	  abortemail = true;
	return abortemail;
     }

    /**
     * Edits the locations of ports already on applins in place; values map by index, and the array
     * must cover every port.
     */
    public void setInputPortFrominstance(String[] varvalue){
      if(applins.getInputPortCount()!=0){
	org.dalsalio.awsins.InputPort[] inputportins = applins.getInputPort();
        for(int i = 0; i<inputportins.length; i++ ){
	   inputportins[i].setInputLocation(varvalue[i]);
	}
	applins.setInputPort(inputportins);
      }
    }

   public void setOutputPortFrominstance(String[] varvalue){
      if(applins.getOutputPortCount()!=0){
	org.dalsalio.awsins.OutputPort[] outputportins = applins.getOutputPort();
        for(int i = 0; i<outputportins.length; i++ ){
	   outputportins[i].setOutputLocation(varvalue[i]);
	}
	applins.setOutputPort(outputportins);
      }
    }

   public void setErrorPortFrominstance(String[] varvalue){
      if(applins.getErrorPortCount()!=0){
	org.dalsalio.awsins.ErrorPort[] errorportins = applins.getErrorPort();
        for(int i = 0; i<errorportins.length; i++ ){
	   errorportins[i].setErrorLocation(varvalue[i]);
	}
	applins.setErrorPort(errorportins);
      }
    }
    
    /**
     * Changes the existing directive in place, so the queue instance must already carry a memory
     * option; null is stored as null here, not as NULL.
     */
    public void setMemoryOptionFrominstance(String varvalue){
	QueueInstance().getMemoryOption().setDirectiveValue(varvalue);
    }


    public void setJobNameFrominstance(String varvalue){
	QueueInstance().getJobName().setDirectiveValue(varvalue);
     }

    public void setNumberOfCPUsFrominstance(String varvalue){
	QueueInstance().getNumberOfCPUs().setDirectiveValue(varvalue);
     }

    public void setWalltimeFrominstance(String varvalue){
	QueueInstance().getWalltime().setDirectiveValue(varvalue);
     }
    /**
     * Writes all three addresses, null included, so a null argument clears any address stored
     * earlier.
     */
    public void setEmailFrominstance(String beginemail,
                String endemail,
		String abortemail){
       Email email_ins = QueueInstance().getEmail();
       if(beginemail!=null){
         email_ins.setJobBeginEmail(beginemail);
       }else{
	 email_ins.setJobBeginEmail(beginemail);
       }
       if(endemail!=null){
         email_ins.setJobEndEmail(endemail);
       }else{
        email_ins.setJobEndEmail(endemail);
       }
       if(abortemail!=null){
         email_ins.setJobAbortEmail(abortemail);
       }else{
	 email_ins.setJobAbortEmail(abortemail);
       }
        
     }
     /**
      * Does nothing when the instance has no queue options, instead of creating them.
      */
     public void setQueueOptionsFrominstance(String varvalue){
      org.dalsalio.awsins.QueueOptions qo_ins = QueueInstance().getQueueOptions();
      if(qo_ins != null){
	qo_ins.setDirectiveValue(varvalue);
      }
     }

    /**
     * Likewise leaves the instance unchanged when it has no account options.
     */
    public void setAccountOptionsFrominstance(String varvalue){
      org.dalsalio.awsins.AccountOptions ao_ins = QueueInstance().getAccountOptions();
      if(ao_ins != null){
	ao_ins.setDirectiveValue(varvalue);
      }
    }

      
}
