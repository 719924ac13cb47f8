/*
 * Keeps one job-instance XML document as a Castor object and lets web code create, update,
 * serialise and read it. The document comes either from an XML file through init, or from the
 * four-argument setApplicationInstance. That form copies an application description and a host
 * description, then adds job values taken from request parameters. The one-argument
 * setApplicationInstance later rewrites those request values on the existing document.
 * getApplInsString turns the document back into XML, and the getters walk host binding, host
 * instance, queue binding and queue instance to reach single fields. Every other method
 * dereferences applins, so one of the two creators must succeed first.
 */
package extensions.generic;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.aws.AccountOptions;
import org.dalsalio.aws.Application;
import org.dalsalio.aws.ApplicationParameter;
import org.dalsalio.aws.ErrorPort;
import org.dalsalio.aws.HostDesc;
import org.dalsalio.aws.HostParameter;
import org.dalsalio.aws.InputPort;
import org.dalsalio.aws.JobName;
import org.dalsalio.aws.MemoryOptions;
import org.dalsalio.aws.NumberOfCPUs;
import org.dalsalio.aws.OptionFlag;
import org.dalsalio.aws.OutputPort;
import org.dalsalio.aws.QueueBinding;
import org.dalsalio.aws.QueueDesc;
import org.dalsalio.aws.QueueOptions;
import org.dalsalio.aws.QueueParameter;
import org.dalsalio.aws.Walltime;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.Email;
import org.dalsalio.awsins.HostBindingInstance;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.MemoryOption;
import org.dalsalio.awsins.QueueBindingInstance;
import org.dalsalio.awsins.QueueInstance;
import org.dalsalio.awsins.types.Mechanism;

public class ApplInsBean {

  //XML document as a Castor object
  private ApplInstance applins;

  /**
   * Reads and validates the file through Castor's unmarshal. A missing file, a parse error or a
   * validation failure is only printed to standard output. applins then keeps whatever it held
   * before, which is null on a fresh bean, so a caller can tell success only by checking
   * getApplInstance.
   */
  public void init(String xmlFileName){
    try {
      // Read in application instance details
      FileReader fr=new FileReader(xmlFileName);

      // Create application instance object from xml file
      applins=ApplInstance.unmarshal(fr);
    } catch (FileNotFoundException ioe) {
        System.out.println ("File Not Found: " + ioe);
    } catch (MarshalException ceo) {
        System.out.println("Castor Error: " + ceo);
    } catch (ValidationException veo) {
        System.out.println("Validation Error: " + veo);
    }
  }

  /**
   * Returns the held object itself, so changes made through it show up in later getters and in
   * getApplInsString; it is null until a creator has succeeded.
   */
  public ApplInstance getApplInstance() {
    return applins;
  }

  /**
   * Builds a new document from scratch and discards any earlier one. Ports are matched to request
   * values by position: the i-th input port takes the i-th inputpath value. The request must
   * therefore carry each path array with at least as many entries as the description has ports of
   * that kind, or the loop throws. An absent array is null and fails the same way.
   */
  public void setApplicationInstance(Application appl, HostDesc hostdesc,
                                     HttpServletRequest request) {

    // Create application instance object
    applins = new ApplInstance ();

    // Get the arrays containing file paths to input/output/error files
    String inputpath[] = request.getParameterValues ("inputpath");
    String outputpath[] = request.getParameterValues ("outputpath");
    String errorpath[] = request.getParameterValues ("errorpath");

    // Get job begin email notification
    String jbe = request.getParameter ("jbe");

    // Get job end email notification
    String jee = request.getParameter ("jee");

    // Get job abort email notification
    String jae = request.getParameter ("jae");

    // Get memory options
    String memoption = request.getParameter ("memoption");

    // Get job name
    String jobname = request.getParameter ("jobname");

    // Get walltime
    String walltime = request.getParameter ("walltime");

    // Get number of nodes
    String nnodes = request.getParameter ("NNodes");

    // Get queue options
    String queueoption = request.getParameter ("queueoption");

    // Get account options
    String accountoption = request.getParameter ("accountoption");

    // Copy XML objects from ApplicationDesc into ApplicationInstance
    applins.setApplicationName(appl.getApplicationName());
    if (appl.getVersion() != null) {
      applins.setVersion(appl.getVersion());
    }
    // Boolean flag values become the strings TRUE or FALSE in the instance; a flag whose value is
    // unset in the description keeps only its name.
    if (appl.getOptionFlagCount() != 0) {
      OptionFlag of[] = appl.getOptionFlag ();
      org.dalsalio.awsins.OptionFlag ofins[] =
          new org.dalsalio.awsins.OptionFlag[of.length];
      for (int i = 0;i < of.length;i ++) {
        ofins[i] = new org.dalsalio.awsins.OptionFlag ();
        ofins[i].setFlagName (of[i].getFlagName ());
        if (of[i].hasFlagValue()) {
          if (of[i].getFlagValue ()) {
            ofins[i].setFlagValue ("TRUE");
          } else {
            ofins[i].setFlagValue ("FALSE");
          }
        }
      }
      applins.setOptionFlag (ofins);
    }

    if (appl.getInputPortCount() != 0) {
      InputPort iparray[] = appl.getInputPort ();
      org.dalsalio.awsins.InputPort ipiarray[] =
          new org.dalsalio.awsins.InputPort[iparray.length];
      for (int i = 0;i < iparray.length;i ++) {
        ipiarray[i] = new org.dalsalio.awsins.InputPort ();
        ipiarray[i].setInputHandle(iparray[i].getInputHandle());
        ipiarray[i].setInputDescription(iparray[i].getInputDescription());
        ipiarray[i].setInputLocation(inputpath[i]);
        // The description and instance schemas have separate mechanism enums, so the value is
        // carried across by its name, which relies on both enums sharing the same names.
        ipiarray[i].setInputMechanism(Mechanism.valueOf
                                      (iparray[i].getInputMechanism().toString()));
      }
      applins.setInputPort (ipiarray);
    }
    if (appl.getOutputPortCount() != 0) {
      OutputPort oparray[] = appl.getOutputPort ();
      org.dalsalio.awsins.OutputPort opiarray[] =
          new org.dalsalio.awsins.OutputPort[oparray.length];
      for (int i = 0;i < oparray.length;i ++) {
        opiarray[i] = new org.dalsalio.awsins.OutputPort ();
        opiarray[i].setOutputHandle(oparray[i].getOutputHandle());
        opiarray[i].setOutputDescription(oparray[i].getOutputDescription());
        // outputpath values, and errorpath values below, pair with ports by position exactly as
        // inputpath does.
        opiarray[i].setOutputLocation(outputpath[i]);
        opiarray[i].setOutputMechanism(Mechanism.valueOf
				       (oparray[i].getOutputMechanism().toString()));
      }
      applins.setOutputPort (opiarray);
    }
    if (appl.getErrorPortCount() != 0) {
      ErrorPort eparray[] = appl.getErrorPort ();
      org.dalsalio.awsins.ErrorPort epiarray[] =
          new org.dalsalio.awsins.ErrorPort[eparray.length];
      for (int i = 0;i < eparray.length;i ++) {
        epiarray[i] = new org.dalsalio.awsins.ErrorPort ();
        epiarray[i].setErrorHandle(eparray[i].getErrorHandle());
        epiarray[i].setErrorDescription(eparray[i].getErrorDescription());
        epiarray[i].setErrorLocation(errorpath[i]);
        epiarray[i].setErrorMechanism(Mechanism.valueOf
				      (eparray[i].getErrorMechanism().toString()));
      }
      applins.setErrorPort (epiarray);
    }
    // Fixed application parameters are copied unchanged from the description; the request plays no
    // part in them.
    if (appl.getApplicationParameterCount() != 0) {
      ApplicationParameter aparray[] = appl.getApplicationParameter ();
      org.dalsalio.awsins.ApplicationParameter apiarray[] =
          new org.dalsalio.awsins.ApplicationParameter[aparray.length];
      for (int i = 0;i < aparray.length;i ++) {
        apiarray[i] = new org.dalsalio.awsins.ApplicationParameter();
        apiarray[i].setName (aparray[i].getName ());
        apiarray[i].setValue (aparray[i].getValue ());
      }
      applins.setApplicationParameter (apiarray);
    }

    // Create host binding instance and put host details in
    HostBindingInstance hbi = new HostBindingInstance ();
    HostInstance hostins = new HostInstance();
    hostins.setHostName (hostdesc.getHostName());
    hostins.setHostIP (hostdesc.getHostIP ());
    hostins.setWorkDir (hostdesc.getWorkDir());
    hostins.setQueueType (hostdesc.getQueueType ());
    hostins.setQsubPath (hostdesc.getQsubPath ());
    hostins.setExecPath (hostdesc.getExecPath ());
    // Remote copy and remote exec are optional in the description, so they are set only when
    // present rather than written as null.
    if (hostdesc.getRemoteCopy () != null) {
      hostins.setRemoteCopy (hostdesc.getRemoteCopy ());
    }
    if (hostdesc.getRemoteExec () != null) {
      hostins.setRemoteExec (hostdesc.getRemoteExec ());
    }
    // Only one host parameter is carried over; when the description has none, the instance has
    // none.
    HostParameter hparam = hostdesc.getHostParameter ();
    if (hparam != null) {
      org.dalsalio.awsins.HostParameter hparami =
          new org.dalsalio.awsins.HostParameter ();
      hparami.setName (hparam.getName ());
      hparami.setValue (hparam.getValue ());
      hostins.setHostParameter (hparami);
    }

    // Create queue binding instance and put queue details in
    // Set information dependent on queuing system
    QueueBindingInstance qbi = new QueueBindingInstance ();
    QueueInstance queueins = new QueueInstance ();
    QueueBinding qb = hostdesc.getQueueBinding ();
    // getQueueDesc yields plain Objects, so each is cast to QueueDesc. Only the first entry is
    // used below, so the host description needs at least one queue description. Its memory, job
    // name, CPU and walltime elements must also be present, because they are dereferenced without
    // checks.
    Object queueobjects[] = qb.getQueueDesc ();
    QueueDesc qd[] = new QueueDesc[queueobjects.length];
    for (int i = 0;i < queueobjects.length;i ++) {
      qd[i] = (QueueDesc) queueobjects[i];
    }

    // This implementation assumes that the queue type is determined correctly
    // and that the corresponding queueing system has been created
    // Memory options
    MemoryOptions mopts = qd[0].getMemoryOptions ();
    MemoryOption mopti = new MemoryOption ();
    mopti.setDirectiveFlag (mopts.getDirectiveFlag ());
    // A missing request value is stored as the literal text NULL, not left absent, so
    // getMemoryOption later returns that text. Job name, CPU count and walltime below follow the
    // same rule.
    if (memoption == null) {
      mopti.setDirectiveValue ("NULL");
    } else {
      mopti.setDirectiveValue (memoption);
    }
    queueins.setMemoryOption (mopti);

    // Job name
    JobName jname = qd[0].getJobName ();
    org.dalsalio.awsins.JobName jnamei = new org.dalsalio.awsins.JobName ();
    jnamei.setDirectiveFlag (jname.getDirectiveFlag ());
    if (jobname == null) {
      jnamei.setDirectiveValue ("NULL");
    } else {
      jnamei.setDirectiveValue (jobname);
    }
    queueins.setJobName (jnamei);

    // Code for number of nodes
    NumberOfCPUs ncpus = qd[0].getNumberOfCPUs ();
    org.dalsalio.awsins.NumberOfCPUs ncpusi =
        new org.dalsalio.awsins.NumberOfCPUs ();
    ncpusi.setDirectiveFlag (ncpus.getDirectiveFlag ());
    if (nnodes == null) {
      ncpusi.setDirectiveValue ("NULL");
    } else {
      ncpusi.setDirectiveValue (nnodes);
    }
    queueins.setNumberOfCPUs (ncpusi);

    // Code for walltime
    Walltime wtime = qd[0].getWalltime ();
    org.dalsalio.awsins.Walltime wtimei =
        new org.dalsalio.awsins.Walltime ();
    wtimei.setDirectiveFlag (wtime.getDirectiveFlag ());
    if (walltime == null) {
      wtimei.setDirectiveValue ("NULL");
    } else {
      wtimei.setDirectiveValue (walltime);
    }
    queueins.setWalltime (wtimei);

    // Code for email notification
    Email email = new Email ();
    if (jbe != null) {
      email.setJobBeginEmail (jbe);
    }
    if (jee != null) {
      email.setJobEndEmail (jee);
    }
    if (jae != null) {
      email.setJobAbortEmail (jae);
    }
    queueins.setEmail (email);
    // Queue and account options exist in the instance only when the description defines them.
    // Their values are copied from the request as is, so an absent parameter leaves null rather
    // than the NULL text.
    QueueOptions qopt = qd[0].getQueueOptions ();
    if (qopt != null) {
      org.dalsalio.awsins.QueueOptions qopti =
          new org.dalsalio.awsins.QueueOptions ();
      qopti.setDirectiveFlag(qopt.getDirectiveFlag ());
      qopti.setDirectiveValue (queueoption);
      queueins.setQueueOptions (qopti);
    }
    AccountOptions aopt = qd[0].getAccountOptions ();
    if (aopt != null) {
      org.dalsalio.awsins.AccountOptions aopti =
          new org.dalsalio.awsins.AccountOptions ();
      aopti.setDirectiveFlag (aopt.getDirectiveFlag ());
      aopti.setDirectiveValue (accountoption);
      queueins.setAccountOptions (aopti);
    }
    // The queue parameter comes wholly from the description.
    QueueParameter qparam = qd[0].getQueueParameter ();
    if (qparam != null) {
      org.dalsalio.awsins.QueueParameter qparami =
          new org.dalsalio.awsins.QueueParameter ();
      qparami.setName (qparam.getName ());
      qparami.setValue (qparam.getValue ());
      queueins.setQueueParameter (qparami);
    }
    // Nesting is assembled innermost first: queue instance into queue binding, that into the host
    // instance, that into the host binding, which is finally attached to the document.
    qbi.setQueueDescIns (queueins);

    // Add queue and host information into XML Object
    hostins.setQueueBindingInstance (qbi);
    hbi.setHostDescIns (hostins);
    applins.setHostBindingInstance (hbi);    
  }

  /**
   * Edits the document already held, so init or the four-argument form must have run first. Port
   * locations are replaced by position as in the builder, under the same rule that each path array
   * be at least as long as its port list. Queue directives are touched only when the host's queue
   * type equals PBS ignoring case; for any other type they keep their earlier values.
   */
  public void setApplicationInstance(HttpServletRequest request) {
    // Get the arrays containing file paths to input/output/error files
    String inputpath[] = request.getParameterValues ("inputpath");
    String outputpath[] = request.getParameterValues ("outputpath");
    String errorpath[] = request.getParameterValues ("errorpath");

    // Get job begin email notification
    String jbe = request.getParameter ("jbe");

    // Get job end email notification
    String jee = request.getParameter ("jee");

    // Get job abort email notification
    String jae = request.getParameter ("jae");

    // Get memory options
    String memoption = request.getParameter ("memoption");

    // Get job name
    String jobname = request.getParameter ("jobname");

    // Get walltime
    String walltime = request.getParameter ("walltime");

    // Get number of nodes
    String nnodes = request.getParameter ("NNodes");

    // Get queue options
    String queueoption = request.getParameter ("queueoption");

    // Get account options
    String accountoption = request.getParameter ("accountoption");

    if (applins.getInputPortCount() != 0) {
      org.dalsalio.awsins.InputPort ipiarray[] = applins.getInputPort ();
      for (int i = 0;i < ipiarray.length;i ++) {
        ipiarray[i].setInputLocation(inputpath[i]);
      }
      applins.setInputPort (ipiarray);
    }
    if (applins.getOutputPortCount() != 0) {
      org.dalsalio.awsins.OutputPort opiarray[] = applins.getOutputPort ();
      for (int i = 0;i < opiarray.length;i ++) {
        opiarray[i].setOutputLocation(outputpath[i]);
      }
      applins.setOutputPort (opiarray);
    }
    if (applins.getErrorPortCount() != 0) {
      org.dalsalio.awsins.ErrorPort epiarray[] = applins.getErrorPort ();
      for (int i = 0;i < epiarray.length;i ++) {
        epiarray[i].setErrorLocation(errorpath[i]);
      }
      applins.setErrorPort (epiarray);
    }

    // Get host binding instance
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    // The cast assumes the host binding holds a HostInstance, which is what the builder puts
    // there.
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    String queueType = hi.getQueueType ();
    if (queueType.equalsIgnoreCase("PBS")) {
      QueueBindingInstance qbi = hi.getQueueBindingInstance ();
      QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
      MemoryOption mopts = queueins.getMemoryOption ();
      // Here a missing parameter stores null rather than the builder's NULL text, so getters after
      // an update can return null; the same applies to job name, CPU count and walltime.
      mopts.setDirectiveValue (memoption);
      org.dalsalio.awsins.JobName jname = queueins.getJobName ();
      jname.setDirectiveValue (jobname);
      org.dalsalio.awsins.NumberOfCPUs ncpus = queueins.getNumberOfCPUs ();
      ncpus.setDirectiveValue (nnodes);
      org.dalsalio.awsins.Walltime wtime = queueins.getWalltime ();
      wtime.setDirectiveValue (walltime);
      Email email = queueins.getEmail ();
      // Both branches assign the request value, so an absent parameter clears a stored address and
      // the matching getter then reports false.
      if (jbe != null) {
        email.setJobBeginEmail (jbe);
      } else {
        email.setJobBeginEmail (jbe);
      }
      if (jee != null) {
        email.setJobEndEmail (jee);
      } else {
        email.setJobEndEmail (jee);
      }
      if (jae != null) {
        email.setJobAbortEmail (jae);
      } else {
        email.setJobAbortEmail (jae);
      }
      org.dalsalio.awsins.QueueOptions qopt = queueins.getQueueOptions ();
      // Queue and account options are updated only if the document already has them; this method
      // never creates them.
      if (qopt != null) {
        qopt.setDirectiveValue (queueoption);
      }
      org.dalsalio.awsins.AccountOptions aopt = queueins.getAccountOptions ();
      if (aopt != null) {
        aopt.setDirectiveValue (accountoption);
      }
    }
  }

  /**
   * Castor's marshal may throw its marshal or validation exceptions, and these reach the caller as
   * is because nothing here catches them.
   */
  public String getApplInsString() throws Exception {
    StringWriter sw = new StringWriter();
    applins.marshal(sw);
    return sw.toString();
  }

  // Get Queue Type
  public String getQueueType () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    return hi.getQueueType ();
  }

  // Get qsub path
  public String getQsubPath () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    return hi.getQsubPath ();
  }

  public String getHostName () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    return hi.getHostName ();
  }

  /**
   * Returns zero when the document has no input ports; valid indexes for the two input getters
   * below run from zero to this count minus one.
   */
  public int getInputPortCount () {
    return applins.getInputPortCount ();
  }

  /**
   * The index is not checked, so a value outside the port range throws
   * ArrayIndexOutOfBoundsException; getInputLocation behaves the same.
   */
  public String getInputDescription (int index) {
    org.dalsalio.awsins.InputPort iparray[] = applins.getInputPort ();
    return iparray[index].getInputDescription ();
  }

  public String getInputLocation (int index) {
    org.dalsalio.awsins.InputPort iparray[] = applins.getInputPort ();
    return iparray[index].getInputLocation ();
  }

  /**
   * Bounds the indexes for the two output getters below, in the same way as the input count.
   */
  public int getOutputPortCount () {
    return applins.getOutputPortCount ();
  }

  public String getOutputDescription (int index) {
    org.dalsalio.awsins.OutputPort oparray[] = applins.getOutputPort ();
    return oparray[index].getOutputDescription ();
  }

  public String getOutputLocation (int index) {
    org.dalsalio.awsins.OutputPort oparray[] = applins.getOutputPort ();
    return oparray[index].getOutputLocation ();
  }

  /**
   * Bounds the indexes for the two error getters below, in the same way as the input count.
   */
  public int getErrorPortCount () {
    return applins.getErrorPortCount ();
  }

  public String getErrorDescription (int index) {
    org.dalsalio.awsins.ErrorPort eparray[] = applins.getErrorPort ();
    return eparray[index].getErrorDescription ();
  }

  public String getErrorLocation (int index) {
    org.dalsalio.awsins.ErrorPort eparray[] = applins.getErrorPort ();
    return eparray[index].getErrorLocation ();
  }

  /**
   * Walks the full host-to-queue chain and throws NullPointerException if any link is missing. It
   * returns the text NULL when the document was built without a memoryoption value, and null after
   * a PBS update without one.
   */
  public String getMemoryOption () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    MemoryOption mopts = queueins.getMemoryOption ();
    return mopts.getDirectiveValue ();
  }

  /**
   * Follows the same chain and value rules as getMemoryOption, for the job name directive.
   */
  public String getJobName () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    org.dalsalio.awsins.JobName jname = queueins.getJobName ();
    return jname.getDirectiveValue ();
  }

  /**
   * Returns the NNodes value stored in the CPU-count directive, with the same NULL and null rules
   * as getMemoryOption.
   */
  public String getNumberOfCPUs () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    org.dalsalio.awsins.NumberOfCPUs ncpus = queueins.getNumberOfCPUs ();
    return ncpus.getDirectiveValue ();
  }

  /**
   * Follows the same chain and value rules as getMemoryOption, for the walltime directive.
   */
  public String getWalltime () {
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    org.dalsalio.awsins.Walltime wtime = queueins.getWalltime ();
    return wtime.getDirectiveValue ();
  }

  /**
   * Reports only whether a begin address is stored, not the address itself; an empty string taken
   * from the request still counts as present.
   */
  public boolean getJobBeginEmail () {
    boolean flag = false;
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    Email email = queueins.getEmail ();
    if (email.getJobBeginEmail () != null) {
      flag = true;
    }
    return flag;
  }

  /**
   * Reports presence of the end address, under the same rule as getJobBeginEmail.
   */
  public boolean getJobEndEmail () {
    boolean flag = false;
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    Email email = queueins.getEmail ();
    if (email.getJobEndEmail () != null) {
      flag = true;
    }
    return flag;
  }

  /**
   * Reports presence of the abort address, under the same rule as getJobBeginEmail.
   */
  public boolean getJobAbortEmail () {
    boolean flag = false;
    HostBindingInstance hbi = applins.getHostBindingInstance ();
    HostInstance hi = (HostInstance)hbi.getHostDescIns ();
    QueueBindingInstance qbi = hi.getQueueBindingInstance ();
    QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns ();
    Email email = queueins.getEmail ();
    if (email.getJobAbortEmail () != null) {
      flag = true;
    }
    return flag;
  }
}
