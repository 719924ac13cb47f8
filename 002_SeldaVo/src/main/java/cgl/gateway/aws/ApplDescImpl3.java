/*
 * Edits an application description model through named lookups and persists it as XML with the
 * Castor-generated org.dalsalio.aws2 classes. Each public method works on the shared appldesc
 * root, which only readApplDesc sets, so readApplDesc must run before any other call. Lookups go
 * from application name to a service within its exec bundle, then to the HostDesc held by that
 * service's host bindings, and then to the first QueueDesc of that host. Changes stay in memory
 * until writeApplDesc marshals the whole tree back to a file.
 */
package cgl.gateway.aws;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Date;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.aws2.AccountOptions;
import org.dalsalio.aws2.ApplDesc;
import org.dalsalio.aws2.Application;
import org.dalsalio.aws2.BaseInfo;
import org.dalsalio.aws2.Email;
import org.dalsalio.aws2.ErrorField;
import org.dalsalio.aws2.ExecBundle;
import org.dalsalio.aws2.FieldType;
import org.dalsalio.aws2.HostBinding;
import org.dalsalio.aws2.HostDesc;
import org.dalsalio.aws2.IOMechanism;
import org.dalsalio.aws2.InputField;
import org.dalsalio.aws2.InternalComm;
import org.dalsalio.aws2.MemoryOptions;
import org.dalsalio.aws2.NumberOfCPUs;
import org.dalsalio.aws2.OptionFlag;
import org.dalsalio.aws2.OptionTypeChoice;
import org.dalsalio.aws2.OutputField;
import org.dalsalio.aws2.QueueBinding;
import org.dalsalio.aws2.QueueDesc;
import org.dalsalio.aws2.Service;
import org.dalsalio.aws2.Walltime;
import org.dalsalio.aws2.types.SimpleMechanism;

/**
 * Keeps an in-memory application description bound to an XML file through the Castor-generated
 * org.dalsalio.aws2 classes. Applications are looked up by name, services by name within an
 * application's exec bundle, and hosts through a service's host bindings. Most setters expect the
 * named application, service and host to exist already and will throw NullPointerException or
 * ArrayIndexOutOfBoundsException when they do not.
 */
public class ApplDescImpl3 implements ApplDescInterface {
    static Logger logger = Logger.getLogger(ApplDescImpl3.class);
    /**
     * Root of the model. It is replaced only on the readApplDesc path, and every add, set and
     * remove mutates this tree in place.
     */
    private ApplDesc appldesc;
    private Application appl;
    private HostDesc hostdesc;
    private QueueDesc[] qd;

  /**
   * Loads the description from the file. A missing file gets a fresh empty description written in
   * its place, and an unreadable or invalid file is first renamed aside, then replaced by an empty
   * one; it throws only when that empty one cannot be written. Either way appldesc is non-null
   * afterwards.
   */
  public void readApplDesc(String xmlFileName){
    try{
      FileReader fr=new FileReader(xmlFileName);
      appldesc = ApplDesc.unmarshal(fr);
    }catch(FileNotFoundException ioe){
      logger.error("File Not Found: " + ioe);
      createNewApplDesc(xmlFileName);
    }catch(MarshalException ceo){
      logger.error("Castor Error: " + ceo);
      // The rename has to come before createNewApplDesc, which writes to the same path and would
      // otherwise overwrite the unparsable content.
      backupCorruptFile(xmlFileName);
      createNewApplDesc(xmlFileName);
    }catch(ValidationException veo){
      logger.error("Validation Error: " + veo);
      backupCorruptFile(xmlFileName);
      createNewApplDesc(xmlFileName);
    }
  }

  /**
   * Appends the epoch milliseconds directly to the path with no separator. For example, "desc.xml"
   * at time 1234 becomes "desc.xml1234".
   */
  private void backupCorruptFile(String xmlFileName){
    long time = (new java.util.Date()).getTime();
    String timestamp = (new Long(time)).toString();
    String newName = xmlFileName + timestamp;
    File newFile = new File(newName);
    File oldFile = new File(xmlFileName);
    oldFile.renameTo(newFile);
  }

  /**
   * Replaces the model with an empty ApplDesc and writes it straight to the path. Any
   * RuntimeException from writeApplDesc propagates to readApplDesc's caller.
   */
  private void createNewApplDesc(String xmlFileName){
    logger.info("Creating empty application description");
    appldesc = new ApplDesc();
    writeApplDesc(xmlFileName);
  }

  /**
   * Validation runs before marshalling, so an invalid model gets logged and no write happens. Any
   * failure is logged and passed to the caller as a RuntimeException.
   */
  public void writeApplDesc(String xmlFileName){
    try{
      appldesc.validate();
      // Opening the FileWriter truncates the file, so a marshal failure after this point leaves it
      // partly written. The try-with-resources block still closes the writer.
      try(FileWriter fw = new FileWriter(xmlFileName)){
        appldesc.marshal(fw);
      }
    }catch(Exception ioe){
      logger.error("Write appldesc error: " + ioe);
      throw new RuntimeException(ioe);
    }
  }

  /**
   * Addresses the host by its position among the service's host bindings rather than by name, so
   * it can rename a host that the name-based setters below will then find under the new name. An
   * index outside the bindings throws ArrayIndexOutOfBoundsException.
   */
  public void setHostName(String applName, String serviceName,
                          String hostName, int index){
    Application appl = selectAppl(applName);

    HostDesc hds = getHostDesc(appl, serviceName, index);
    hds.setHostName(hostName);
  }

  /**
   * This setter and the four host setters after it all locate the host by name through selectHost.
   * An empty or unknown host name gives null, and the setter then throws NullPointerException.
   */
  public void setHostIP(String applName, String serviceName,
                        String hostName, String ipval){
    Application appl = selectAppl(applName);
    HostDesc hd = selectHost(appl, serviceName, hostName);
    hd.setHostIP(ipval);
  }

  public void setHostWorkDir(String applName, String serviceName,
                             String hostName, String workdir){
    Application appl = selectAppl(applName);
    HostDesc hd = selectHost(appl, serviceName, hostName);
    hd.setWorkDir(workdir);
  }

  public void setHostQueueType(String applName, String serviceName,
                               String hostName, String qtype){
    Application appl = selectAppl(applName);
    HostDesc hd = selectHost(appl, serviceName, hostName);
    hd.setQueueType(qtype);
  }

  public void setHostExecPath(String applName, String serviceName,
                              String hostName, String xpath){
    Application appl = selectAppl(applName);
    HostDesc hd = selectHost(appl, serviceName, hostName);
    hd.setExecPath(xpath);
  }

  public void setHostQueuePath(String applName, String serviceName,
                               String hostName, String qpath){
    Application appl = selectAppl(applName);
    HostDesc hd = selectHost(appl, serviceName, hostName);
    hd.setQsubPath(qpath);
  }

  /////
  ///// Begin description methods
  /////
  public String[] getApplications(){
    // Produces one name per application, in model order, so position i here matches position i in
    // appldesc.
    Application[] appls = appldesc.getApplication();
    String[] applnames = new String[appls.length];
    for(int i = 0; i < appls.length; i++){
      applnames[i] = appls[i].getName();
    }
    return applnames;
  }

  public int getInputFieldCount(String applName){
    // Unknown applications and applications without an InternalComm both give 0, so callers cannot
    // tell them apart from an application with no input fields.
    int returnInt = 0;
    Application appl = selectAppl(applName);
    if(appl != null){
      if(appl.getInternalComm()!=null){
	returnInt = appl.getInternalComm().getInputFieldCount();
      }
    }
    return returnInt;
  }

  public int getOutputFieldCount(String applName){
    int returnInt = 0;
    Application appl = selectAppl(applName);
    if(appl != null){
      if(appl.getInternalComm()!=null){
	returnInt = appl.getInternalComm().getOutputFieldCount();
      }
    }
    return returnInt;
  }

  public int getErrorFieldCount(String applName){
    int returnInt = 0;
    Application appl = selectAppl(applName);
      // Unlike the input and output counts, this has no guard, so an unknown application or a
      // missing InternalComm throws NullPointerException.
      returnInt = appl.getInternalComm().getErrorFieldCount();
    return returnInt;
  }

  public String getInputDescription(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){
	InputField[] iparray = ic.getInputField();
	// The null checks cover a missing array or an empty slot, but an index outside 0..length-1
	// still throws ArrayIndexOutOfBoundsException before the slot test runs.
	if(iparray != null && iparray[index] != null){
	  returnString = iparray[index].getDescription();
	} 
      }
    }
    return returnString;
  }

  public String getOutputDescription(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){
	OutputField[] oparray = appl.getInternalComm().getOutputField();
	if(oparray != null && oparray[index] != null){
	  returnString = oparray[index].getDescription();
	}
      }
    }
    return returnString;
  }

  public String getErrorDescription(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){
	ErrorField[] eparray = appl.getInternalComm().getErrorField();
	if(eparray != null && eparray[index] != null){
	  returnString = eparray[index].getDescription();
	}
      }
    }
    return returnString;
  }

  /**
   * Reads only the first service of the exec bundle. For an application with services A and B, it
   * lists the hosts bound under A. An application with no exec bundle or no services throws.
   */
  public String[] getHostListNames(String applName){
    Application appl = selectAppl(applName);
    HostBinding[] hb =
      appl.getExecBundle().getService()[0].getHostBinding();
    String[] hostnames = new String[hb.length];

    for(int i = 0; i < hb.length; i++){
      // A binding added by addExecService carries no HostDesc until addApplHost fills it, and such
      // an entry throws NullPointerException here.
      hostnames[i] = ((HostDesc)hb[i].getHostDesc()).getHostName();
      logger.info("Host name: " + hostnames[i]);
    }
    return hostnames;
  }

  /////
  ///// Begin set methods
  /////

  public void setInputDescription(String applName, int index, String desc) {
    // The application, its InternalComm and a field at index must all already exist, normally
    // through addInternalComm, or this throws.
    Application appl = selectAppl(applName);
    appl.getInternalComm().getInputField()[index].setDescription(desc);
  }

  public void setOutputDescription(String applName, int index, String desc) {
    Application appl = selectAppl(applName);
    appl.getInternalComm().getOutputField()[index].setDescription(desc);
  }

  public void setErrorDescription(String applName, int index, String desc) {
    Application appl = selectAppl(applName);
    appl.getInternalComm().getErrorField()[index].setDescription(desc);
  }

  /**
   * Shared by the three handle getters. It accepts any of the InputField, OutputField or
   * ErrorField arrays through their common FieldType element type. It returns "" for a null array
   * or slot, but an out-of-range index throws.
   */
  private String returnHandle(FieldType[] f, int i){
    //method for handling get handle field methods
    if(f != null && f[i] != null){
      return f[i].getHandle();
    }
    return "";
  }
  
  public String getInputHandle(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){
	InputField[] ifield = ic.getInputField();
	returnString = returnHandle(ifield, index);
      }
    }
    return returnString;
  }

  public String getOutputHandle(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){
	OutputField[] of = ic.getOutputField();
	returnString = returnHandle(of, index);
      }
    }
    return returnString;
  }

  public String getErrorHandle(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){	
	ErrorField[] ef = ic.getErrorField();
	returnString = returnHandle(ef, index);
      }
    }
    return returnString;
  }

  public void setInputHandle(String applName, int index, String desc) {
    Application appl = selectAppl(applName);
    appl.getInternalComm().getInputField()[index].setHandle(desc);
  }

  public void setOutputHandle(String applName, int index, String desc) {
    Application appl = selectAppl(applName);
    appl.getInternalComm().getOutputField()[index].setHandle(desc);
  }

  public void setErrorHandle(String applName, int index, String desc) {
    Application appl = selectAppl(applName);
    appl.getInternalComm().getErrorField()[index].setHandle(desc);
  }

  /**
   * Returns null for a null name, an unknown application or a null service list; otherwise it
   * returns the service names in bundle order. The exec bundle itself is not null-checked, so an
   * application without one throws NullPointerException.
   */
  public String[] getExecServiceList(String applName){
    System.out.println("Getting exec service list");
    //method for getting exec serivce list
    if(applName==null){
      System.out.println("applName was null");
      return null;
    }
    Application appl = selectAppl(applName);
    if(appl != null){
      Service[] servicelist = appl.getExecBundle().getService();
      if(servicelist != null){
	String[] names = new String[servicelist.length];
	for(int i = 0; i < servicelist.length; i++){
	  names[i] = servicelist[i].getServiceName();
	}
	return names;
      }
      else{
	System.out.println("Service list for "+ applName +"was null");
      }
    }else{
      System.out.println("application was null");
    }
    return null;
  }

  /**
   * Returns "" when either the application or the service is not found.
   */
  public String getExecServiceDesc(String applName, String serviceName) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      Service service = selectService(appl, serviceName);  
	if(service != null){
	  returnString = service.getServiceDesc();
	}
    }
    return returnString;
  }
  
  public String getExecServiceDef(String applName, String serviceName) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      Service service = selectService(appl, serviceName);  
	if(service != null){
	  returnString = service.getServiceDef(); 
	}
    }
    return returnString;
  }
  
  public String getExecServiceBP(String applName, String serviceName) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      Service service = selectService(appl, serviceName);  
	if(service != null){
	  // Only the first host binding's point is read, and a service with no bindings throws
	  // ArrayIndexOutOfBoundsException.
	  HostBinding[] hb = service.getHostBinding();
	  returnString = hb[0].getServiceBindingPoint(); //how to deal with multiple bp's
	}
    }
    return returnString;
  }
  
  /**
   * Renames by position rather than by current name. The other service setters locate the service
   * by name, so this is the way to change the name itself.
   */
  public void setExecServiceName(String applName, String serviceName, int index) {
    Application appl = selectAppl(applName);
    Service[] services = appl.getExecBundle().getService();
    services[index].setServiceName(serviceName);
  }

  public void setExecServiceDesc(String applName, String serviceName, String serviceDesc) {
    Application appl = selectAppl(applName);
    Service service = selectService(appl, serviceName);
    service.setServiceDesc(serviceDesc);
  }
  
  public void setExecServiceDef(String applName, String serviceName, String serviceDef) {
    Application appl = selectAppl(applName);
    Service service = selectService(appl, serviceName);  
    service.setServiceDef(serviceDef);
  }
  
  public void setExecServiceBP(String applName, String serviceName, String serviceBP) {
    Application appl = selectAppl(applName);
    Service service = selectService(appl, serviceName);
    // Writes only to the first binding, matching the getter, which reads only the first one.
    HostBinding[] hb = service.getHostBinding();
    //how to deal with multiple bp's
    hb[0].setServiceBindingPoint(serviceBP); 
  } 

  /**
   * Scans linearly and returns the first match, so with duplicate service names the earlier one
   * always wins. It returns null when there is no exec bundle, no service list or no match. appl
   * must be non-null.
   */
  private Service selectService(Application appl, String serviceName){
    if(appl.getExecBundle()==null){
      return null;
    }
    Service[] services = appl.getExecBundle().getService();
    if(services == null){
      return null;
    } 
    for(int i = 0; i < services.length; i++){ 
      if(services[i].getServiceName().equals(serviceName)){
	return services[i];
      }
    }
    return null;
  }
      
  /**
   * Any null or empty name gives null before any lookup runs. Otherwise the result is whatever
   * selectHost finds. The host getters below call this twice, once to test and once to read, so
   * each lookup scans the bindings twice.
   */
  private HostDesc selectHostDesc(String applName, String serviceName, String hostName){
    
    if(applName==null){
      return null;
    }
    if(serviceName==null){
      return null;
    }
    if(hostName==null){
      return null;
    }

    if(applName.equals("")||serviceName.equals("")||hostName.equals("")){
      return null;
    //some of our strings are empty
    }else{
      Application appl = selectAppl(applName);
      Service service = selectService(appl, serviceName);
      HostDesc hd = selectHost(appl, serviceName, hostName);
      return hd;
    }
  }
  
  /**
   * Reports the host of the service's first binding, regardless of how many hosts are bound. The
   * result is "" for an unknown application or service, while a service with no bindings throws.
   */
  public String getHostName(String applName, String serviceName) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      Service service = selectService(appl, serviceName);
      HostDesc hd = getHostDesc(appl, serviceName, 0);
      if(hd != null){
	returnString = hd.getHostName();
      }
    }
    return returnString;
  }

 /**
  * The result is "" when any name is null, empty or does not match.
  */
 public String getHostIP(String applName, String serviceName, String hostName) {
  if(selectHostDesc(applName, serviceName, hostName)!=null){
    return selectHostDesc(applName, serviceName, hostName).getHostIP();
  }return "";
  }

  
  public String getHostWorkDir(String applName, String serviceName, String hostName) {
    if(selectHostDesc(applName, serviceName, hostName)!=null){
      return selectHostDesc(applName, serviceName, hostName).getWorkDir();
    }return "";
  }
  
  public String getHostQueueType(String applName, String serviceName, String hostName) {
    if(selectHostDesc(applName, serviceName, hostName)!=null){
      return selectHostDesc(applName, serviceName, hostName).getQueueType();
    }return "";
  }
  
  public String getHostExecPath(String applName, String serviceName, String hostName) { 
    if(selectHostDesc(applName, serviceName, hostName)!=null){
      return selectHostDesc(applName, serviceName, hostName).getExecPath();
    }return "";
  }
  
  public String getHostQueuePath(String applName, String serviceName, String hostName) {
    if(selectHostDesc(applName, serviceName, hostName)!=null){
      return selectHostDesc(applName, serviceName, hostName).getQsubPath();
    }return "";
  }
  
  /////
  ///// Mechanism methods
  /////
  private String returnMech(FieldType[] f, int index){
    String returnString = "";
    if(f!=null){
      f[index].getIOMechanism();
      if(f[index].getIOMechanism().getLocalMech() != null){
	returnString = f[index].getIOMechanism().getLocalMech().toString();
      }
    }
    return returnString;
  }

  /**
   * The result is "" for an unknown application or a missing InternalComm, while a bad index
   * throws inside returnMech.
   */
  public String getInputMech(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null){
      InternalComm ic = appl.getInternalComm();
      if(ic != null){
	InputField[] ips = appl.getInternalComm().getInputField();
	returnString = returnMech(ips, index);
      }
    }
    return returnString;
  }
  
  public String getOutputMech(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null && appl.getInternalComm() != null){
      OutputField[] ips = appl.getInternalComm().getOutputField();
      returnString = returnMech(ips, index);
    }
    return returnString;
  }
  
  public String getErrorMech(String applName, int index) {
    String returnString = "";
    Application appl = selectAppl(applName);
    if(appl != null && appl.getInternalComm() != null){
      ErrorField[] ips = appl.getInternalComm().getErrorField();
      returnString = returnMech(ips, index);
    }
    return returnString;
  }

  /**
   * The style goes through selectMech, so an unrecognised value is logged and stored as CARGUMENT
   * rather than rejected.
   */
  public void setInputMech(String applName, int index, String style){
    Application appl = selectAppl(applName);
    InputField[] ips = appl.getInternalComm().getInputField();
    ips[index].getIOMechanism().setLocalMech(selectMech(style));
  }
  
  public void setOutputMech(String applName,int index, String style){
    Application appl = selectAppl(applName);
    OutputField[] ips = appl.getInternalComm().getOutputField();
    ips[index].getIOMechanism().setLocalMech(selectMech(style));
  }
  
  public void setErrorMech(String applName, int index, String style){
    Application appl = selectAppl(applName);
    ErrorField[] ips = appl.getInternalComm().getErrorField();
    ips[index].getIOMechanism().setLocalMech(selectMech(style));
  }

  /**
   * Creates a service with exactly one HostBinding that carries only the binding point.
   * addApplHost later puts the HostDesc on that binding. Duplicate service names are not rejected,
   * and an unknown application throws NullPointerException.
   */
  public void addExecService(String applName, String serviceName, 
			     String serviceDesc, String serviceDef, 
			     String serviceBP){
    Application appl = selectAppl(applName);
    System.out.println("serviceName "+serviceName);
    System.out.println("serviceDesc "+serviceDesc);
    System.out.println("serviceDef "+serviceDef);
    System.out.println("serviceBP "+serviceBP);
    Service service=new Service();
    service.setServiceName(serviceName);
    service.setServiceDesc(serviceDesc);
    service.setServiceDef(serviceDef);
    HostBinding hb=new HostBinding();
    hb.setServiceBindingPoint(serviceBP);
    service.addHostBinding(hb);
    // The ExecBundle is created on the first service only, so later services join the same bundle.
    if(appl.getExecBundle()==null){
      ExecBundle eb=new ExecBundle();
      appl.setExecBundle(eb);
    }
    appl.getExecBundle().addService(service);
  }

  /**
   * Flags and takesValues are paired by index, so takesValues needs at least flags.length entries.
   * For example, {"-n","-v"} with {true,false} adds two OptionFlags, with "-n" taking a value and
   * "-v" not. An unknown application is silently ignored, but the application must already have a
   * BaseInfo.
   */
  public void addFlagsToBaseInfo(String codeName, String[] flags, boolean[] takesValues){
    if((flags==null) || (takesValues==null)){
      return;
    }
    Application app=selectAppl(codeName);
    if(app!=null){
      BaseInfo bi=app.getBaseInfo();
      for(int i=0; i<flags.length; i++){
	OptionFlag of=new OptionFlag();
	of.setFlagName(flags[i]);
	of.setFlagValue(takesValues[i]);
	bi.addOptionFlag(of);
      }
    }
  }
  
  /**
   * Duplicate names are not rejected; selectAppl then returns the first one.
   */
  public void addApplication(String applName){
    Application newapp=new Application();
    newapp.setName(applName);
    appldesc.addApplication(newapp);
  }

  /**
   * Replaces any existing BaseInfo, so flags added earlier are dropped. A blank version such as "
   * " leaves the version unset.
   */
  public void addBaseInfo(String applName, String version, String[] flagnames, boolean[] flagvalsYN){
    Application application = selectAppl(applName);
    BaseInfo bi = new BaseInfo();
    bi.setApplicationName(applName);
    if(version != null && !version.trim().equals("")){
      bi.setVersion(version);
    }
    // The BaseInfo has to be attached before the flags are added, because addFlagsToBaseInfo reads
    // it back through app.getBaseInfo().
    application.setBaseInfo(bi);

    //set bi information
    this.addFlagsToBaseInfo(applName, flagnames, flagvalsYN); 
  }

  /**
   * Each group takes parallel arrays sized by its handle array, so the matching desc and style
   * arrays need at least that many entries. A null handle array leaves that group unset. The new
   * InternalComm replaces the old one entirely, discarding any earlier fields.
   */
  public void addInternalComm(String applName, String[] inputhandle, String[] inputdesc, 
			      String[] inputstyle, String[] outputhandle, String[] outputdesc, 
			      String[] outputstyle, String[] errorhandle, String[] errordesc, 
			      String[] errorstyle){
    Application application = selectAppl(applName); 
    InternalComm incomm= new InternalComm();   
    if(inputhandle!=null){
        InputField[] ips = new InputField[inputhandle.length];
        for(int i=0; i<inputhandle.length; i++){
           IOMechanism iomech= new IOMechanism();
           ips[i]= new InputField();
           // The IOMechanism must be attached before setLocalMech, because the mechanism is
           // reached through getIOMechanism on the field.
           ips[i].setIOMechanism(iomech);
           ips[i].setHandle(inputhandle[i]);
           ips[i].setDescription(inputdesc[i]);
           ips[i].getIOMechanism().setLocalMech(getMech(inputstyle[i]));
        }
        incomm.setInputField(ips);
    }
    if(outputhandle!=null){
        OutputField[] ops = new OutputField[outputhandle.length];
        for(int i=0; i<outputhandle.length; i++){
           IOMechanism iomech= new IOMechanism();
           ops[i]= new OutputField();
           ops[i].setIOMechanism(iomech);
           ops[i].setHandle(outputhandle[i]);
           ops[i].setDescription(outputdesc[i]);
           ops[i].getIOMechanism().setLocalMech(getMech(outputstyle[i]));
        }
        incomm.setOutputField(ops);
    }
    if(errorhandle!=null){
        ErrorField[] eps = new ErrorField[errorhandle.length];
        for(int i=0; i<errorhandle.length; i++){
           IOMechanism iomech= new IOMechanism();
           eps[i]= new ErrorField();
           eps[i].setIOMechanism(iomech);
           eps[i].setHandle(errorhandle[i]);
           eps[i].setDescription(errordesc[i]);
           eps[i].getIOMechanism().setLocalMech(getMech(errorstyle[i]));
        }
        incomm.setErrorField(eps);
    }
    application.setInternalComm(incomm);
  }

  /**
   * The match ignores case, so "standardio" gives STANDARDIO. Any other text, including "", gives
   * CARGUMENT with a message on System.err, and a null style throws NullPointerException. The
   * mapping is the same as selectMech, which reports through the logger instead.
   */
  private SimpleMechanism getMech(String style){
    if(style.equalsIgnoreCase("CARGUMENT")){
      return SimpleMechanism.CARGUMENT;
    } else if(style.equalsIgnoreCase("STANDARDIO")){
      return SimpleMechanism.STANDARDIO;
    } else {
      System.err.println("Incorrect mechanism, using Default C-Argument");
      return SimpleMechanism.CARGUMENT;
    }
  }

  /**
   * Sets the HostDesc on the service's first binding, so a second call for the same service
   * replaces the earlier host rather than adding one. The service must exist with at least one
   * binding, as addExecService creates.
   */
  public void addApplHost(String applName,String serviceName,String hostName,
			  String hostIP,String qType,String workDir,String execPath,
			  String qPath){
    Application appl = selectAppl(applName);
    Service serv = selectService(appl,serviceName);
    
    HostBinding[] hb=serv.getHostBinding();
    HostDesc newhost=new HostDesc();
    newhost.setHostName(hostName);
    newhost.setHostIP(hostIP);
    newhost.setQueueType(qType);
    newhost.setWorkDir(workDir);
    newhost.setExecPath(execPath);
    newhost.setQsubPath(qPath);
    // Each new host gets exactly one placeholder QueueDesc, which selectQueueDesc later reads at
    // index 0 for the directive getters and setQueueDirectives.
    QueueBinding qb=new QueueBinding();
    qb.addQueueDesc(
	   this.createQueueDesc());
    newhost.setQueueBinding(qb);

    hb[0].setHostDesc(newhost);
  } 

  /**
   * An unknown name gives index -1, which is passed on unchanged.
   */
  public void removeApplication(String applName){
    int index = getApplIndex(applName);
    appldesc.removeApplication(index);
  }

  /**
   * Removes only the first service with a matching name. If no name matches, nothing changes.
   */
  public void removeExecService(String applName, String serviceName){
    Application appl = selectAppl(applName);
    Service[] servs=appl.getExecBundle().getService();
    for(int i=0; i<servs.length; i++){
      if(servs[i].getServiceName().equals(serviceName)){
	appl.getExecBundle().removeService(i);
	break;
      }
    }
  }
  
  /**
   * Searches only the first service's bindings and removes the whole binding, including its
   * binding point. Afterwards, code that reads hb[0] for that service throws once no binding
   * remains.
   */
  public void removeApplHost(String applName, String hostName){
    Application appl = selectAppl(applName);
    HostBinding[] hb=appl.getExecBundle().getService()[0].
      getHostBinding();
    for(int i=0; i<hb.length; i++){
      HostDesc hd=(HostDesc)hb[i].getHostDesc();
      if(hd.getHostName().equals(hostName)){
	Service[] services=appl.getExecBundle().getService();
	services[0].removeHostBinding(i);
	break;
      }
    }
  }
  
  private SimpleMechanism selectMech(String style){
    if(style.equalsIgnoreCase("CARGUMENT"))
      return SimpleMechanism.CARGUMENT;
    else if(style.equalsIgnoreCase("STANDARDIO"))
      return SimpleMechanism.STANDARDIO;
    else {
      logger.error("No such mechanism, using default");
      return SimpleMechanism.CARGUMENT;
    }
  }
  
  /**
   * A null or empty host name gives null. An unknown service throws inside getHostDescs, and a
   * binding without a HostDesc throws at the name comparison.
   */
  private HostDesc selectHost(Application appl, String serviceName,
			      String hostName){
    if(hostName==null||hostName.equals(""))
      return null;
    HostDesc[] hds = getHostDescs(appl, serviceName);
    if(hds == null){
      return null;
    }
    for(int i = 0; i < hds.length; i++){
      if(hds[i].getHostName().equals(hostName)){
	return hds[i];
      }
    }
    return null;
  }
  
  private int getHostDescIndex(String hostName,
			       String serviceName){
    HostDesc[] hds = this.getHostDescs(appl, serviceName);
    for(int i = 0; i < hds.length; i++){
      if(hds[i].getHostName().equals(hostName)){
	return i;
      }
    }
    return -1;
  }

  /**
   * Picks the binding by position, with no name match. It returns null for a null appl, a null
   * service name or an unknown service, and an index outside the bindings throws.
   */
  private HostDesc getHostDesc(Application appl, String serviceName, int index){
    if(appl == null || serviceName == null){
      return null;
    }
    Service service = selectService(appl, serviceName);
    if(service != null){
      HostBinding[] hb = service.getHostBinding();
      Object hostobject = hb[index].getHostDesc();
      return (HostDesc) hostobject;
    }
    else {
      return null;
    }
  }
  
  /**
   * Returns one entry per binding in binding order. An entry is null where the binding has no
   * HostDesc yet.
   */
  private HostDesc[] getHostDescs(Application appl, String serviceName){
    Service service = selectService(appl, serviceName); 
    HostBinding[] hb = service.getHostBinding();
    HostDesc[] hd = new HostDesc[hb.length];
    for(int i = 0; i < hd.length; i++){
      hd[i] = (HostDesc) hb[i].getHostDesc();
    }
    return hd;
  }

  /**
   * Returns the first application whose name equals applName, or null. A null applName therefore
   * gives null, since equals(null) is false.
   */
  private Application selectAppl(String applName){
    Application appl = null;
    Application[] appls = appldesc.getApplication();
    for(int i = 0; i < appls.length; i++){
      if(appls[i].getName().equals(applName)){
	appl = appls[i];
	break;
      }
    }
    return appl;
  }
    
  /**
   * Uses the same matching rule as selectAppl, so for duplicate names both resolve to the same,
   * earliest application.
   */
  private int getApplIndex(String applName){
    Application[] appls = appldesc.getApplication();
    for(int i = 0; i < appls.length; i++){
      if(appls[i].getName().equals(applName)){
        return i;
      }
    }
    return -1;
  }

  /**
   * Builds the placeholder queue description used by addApplHost. The account, job-name, memory,
   * CPU, queue and walltime options each get the directive flag "test", and a single
   * OptionTypeChoice instance is passed to all six. The Email starts empty, and setQueueDirectives
   * fills it later.
   */
  private QueueDesc createQueueDesc(){
    QueueDesc newq=new QueueDesc();
    OptionTypeChoice otc=new OptionTypeChoice();
    otc.setUnspecifiedValue("test");
    AccountOptions acct=new AccountOptions();
    acct.setDirectiveFlag("test");
    acct.setOptionTypeChoice(otc);
    newq.setAccountOptions(acct);
    newq.setEmail(
      new Email());
    org.dalsalio.aws2.JobName jn=
      new org.dalsalio.aws2.JobName();
    jn.setDirectiveFlag("test");
    jn.setOptionTypeChoice(otc);
    newq.setJobName(jn);
    org.dalsalio.aws2.MemoryOptions mem=
      new org.dalsalio.aws2.MemoryOptions();
    mem.setDirectiveFlag("test");
    mem.setOptionTypeChoice(otc);
    newq.setMemoryOptions(mem);
    org.dalsalio.aws2.NumberOfCPUs ncpu=
      new org.dalsalio.aws2.NumberOfCPUs();
    ncpu.setDirectiveFlag("test");
    ncpu.setOptionTypeChoice(otc);
    newq.setNumberOfCPUs(ncpu);
    org.dalsalio.aws2.QueueOptions opt=
      new org.dalsalio.aws2.QueueOptions();
    opt.setDirectiveFlag("test");
    opt.setOptionTypeChoice(otc);
    newq.setQueueOptions(opt);
    org.dalsalio.aws2.Walltime wall=
      new org.dalsalio.aws2.Walltime();
    wall.setDirectiveFlag("test");
    wall.setOptionTypeChoice(otc);
    newq.setWalltime(wall);
    return newq;
  }

  /**
   * Overwrites the directive flags on the host's first QueueDesc. Account and queue options keep
   * their "test" placeholders. The host must have been created by addApplHost, or the chain throws
   * NullPointerException.
   */
  public void setQueueDirectives(String applName, String service, String hostName, String memdir, String jobnamedir, String ncpudir, String walltimedir, String jobbegindir, String jobenddir, String jobabortdir){
    Application appl = selectAppl(applName);
    HostDesc hd = selectHost(appl,service,hostName);
    QueueDesc qd=selectQueueDesc(hd);
    Email email=qd.getEmail();
    email.setJobBeginEmail(jobbegindir);
    email.setJobEndEmail(jobenddir);
    email.setJobAbortEmail(jobabortdir);
    org.dalsalio.aws2.JobName jn=qd.getJobName();
    jn.setDirectiveFlag(jobnamedir);
    // This re-stores the object that was just fetched and mutated, so the value seen afterwards is
    // the same either way.
    qd.setJobName(jn);
    MemoryOptions mem=qd.getMemoryOptions();
    mem.setDirectiveFlag(memdir);
    qd.setMemoryOptions(mem);
    NumberOfCPUs ncpu=qd.getNumberOfCPUs();
    ncpu.setDirectiveFlag(ncpudir);
    qd.setNumberOfCPUs(ncpu);
    Walltime wall=qd.getWalltime();
    wall.setDirectiveFlag(walltimedir);
    qd.setWalltime(wall);
  }

  /**
   * Always reads index 0 of the host's queue binding, and a null hd throws NullPointerException.
   */
  private QueueDesc selectQueueDesc(HostDesc hd){
    QueueBinding qb=hd.getQueueBinding();
      return qb.getQueueDesc(0);
  }

  
  
  /**
   * This getter and the six directive getters after it share one lookup chain. An unknown
   * application, service or host throws rather than returning "".
   */
  public String getMemoryDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    return qd.getMemoryOptions().getDirectiveFlag();
  }

  public String getJobNameDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    return qd.getJobName().getDirectiveFlag();
  }
  
  public String getNCPUDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    return qd.getNumberOfCPUs().getDirectiveFlag();
  }

  public String getWalltimeDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    return qd.getWalltime().getDirectiveFlag();
  }
  
  /**
   * This returns whatever setQueueDirectives stored. A host that never went through
   * setQueueDirectives keeps the empty Email from createQueueDesc.
   */
  public String getJobBeginDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    org.dalsalio.aws2.Email email=qd.getEmail();
    return email.getJobBeginEmail();
  }

  public String getJobEndDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    org.dalsalio.aws2.Email email=qd.getEmail();
    return email.getJobEndEmail();
  }

  public String getJobAbortDirective(String applName, String serviceName, String host){
    Application appl = selectAppl(applName);
    HostDesc hd=selectHost(appl,serviceName,host);
    QueueDesc qd=selectQueueDesc(hd);
    org.dalsalio.aws2.Email email=qd.getEmail();
    return email.getJobAbortEmail();
  }

}
