/*
 * Builds, loads, edits and saves one application instance held as Castor-generated objects,
 * reading XML with unmarshal and producing it with marshal. Besides the root applins, it keeps a
 * cursor made of one current service, host binding, host, queue binding and queue. readApplIns
 * points the cursor at the first service's first host, and the create methods replace its parts.
 * Calls must come in order: createApplicationInstance or readApplIns before anything that touches
 * applins, and a queue (from createQueueInstance, createHostInstance or readApplIns) before any
 * queue setter or getter. createHostInstance should precede createServiceInstance so that the new
 * service gets the host.
 */
package cgl.gateway.aws;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringWriter;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.aiis2.AccountOptions;
import org.dalsalio.aiis2.ApplInstance;
import org.dalsalio.aiis2.BaseInfo;
import org.dalsalio.aiis2.Email;
import org.dalsalio.aiis2.ErrorField;
import org.dalsalio.aiis2.ExecBundle;
import org.dalsalio.aiis2.ExternalComm;
import org.dalsalio.aiis2.HostBindingInstance;
import org.dalsalio.aiis2.HostInstance;
import org.dalsalio.aiis2.IOMechanism;
import org.dalsalio.aiis2.InputField;
import org.dalsalio.aiis2.InternalComm;
import org.dalsalio.aiis2.JobName;
import org.dalsalio.aiis2.MemoryOption;
import org.dalsalio.aiis2.NumberOfCPUs;
import org.dalsalio.aiis2.OutputField;
import org.dalsalio.aiis2.QueueBindingInstance;
import org.dalsalio.aiis2.QueueInstance;
import org.dalsalio.aiis2.QueueOptions;
import org.dalsalio.aiis2.Service;
import org.dalsalio.aiis2.Walltime;
import org.dalsalio.aiis2.types.SimpleMechanism;

public class ApplInstanceImpl implements ApplInstanceInterface {

    static Logger logger = Logger.getLogger(ApplInstanceImpl.class);

    // Placeholder value used for unset directive flags and values
    private final String NULLSTRING = "NULL";
    
    private ApplInstance applins;
    /**
     * hbi, hostins, qbi, queueins and service form the cursor that the getters and setters below
     * act on. They start null and keep their objects until readApplIns or a create method replaces
     * them, even when createApplicationInstance swaps in a new root.
     */
    private HostBindingInstance hbi;
    private HostInstance hostins;
    private QueueBindingInstance qbi;
    private QueueInstance queueins;
    private Service service;
    
    public ApplInstanceImpl() {
        // Sets up log4j's default console output; this runs on every construction, not once per
        // program.
        BasicConfigurator.configure();
    }
    
    
    public void readApplIns(String xmlFileName) {
        try {
            logger.info("Creating instance " + xmlFileName);
            FileReader fr = new FileReader(xmlFileName);
            // A failed read is only logged below, not thrown, so applins keeps whatever it held
            // before and the caller gets no sign of the failure.
            applins =  ApplInstance.unmarshal(fr);
            logger.info("Loading " + applins.getBaseInfo().getApplicationName());
            // The cursor moves only when the file has an exec bundle with at least one service;
            // otherwise it keeps the service and host from earlier calls.
            if (applins.getExecBundle() != null && applins.getExecBundle().getServiceCount() > 0) {
                service = applins.getExecBundle().getService(0);
                // Only the first service and its first host binding are loaded into the cursor;
                // other services and hosts stay in the document, but these methods do not reach
                // them.
                hbi = service.getHostBindingInstance(0);
                hostins = hbi.getHostInstance();
                qbi = hostins.getQueueBindingInstance();
                queueins = (QueueInstance) qbi.getQueueDescIns();
            }
        } catch (FileNotFoundException ioe) {
            logger.error("File Not Found: " + ioe);
        } catch (MarshalException ceo) {
            logger.error("Castor Error: " + ceo);	
        } catch (ValidationException veo) {
            logger.error("Validation Error: " + veo);
        }   
    }
    
    
    public void createQueueInstance(String queuehandle, String memOption, String jobName, 
            String numCPUs, String walltime, String emailbegin, String emailend, String emailabort) {
        // The new queue is not bound to any existing host, because a host created earlier keeps
        // the previous queue object; this must run before createHostInstance if the host is to
        // carry this queue.
        queueins = new QueueInstance();
        // Every directive flag is the "NULL" placeholder. For example, a null memOption stores
        // flag "NULL" and value "NULL", whereas null e-mail addresses are left unset, so the
        // e-mail checks below report false.
        setMemoryOption(NULLSTRING, memOption);
        setJobName(NULLSTRING, jobName);
        setNumberOfCPUs(NULLSTRING, numCPUs);
        setWalltime(NULLSTRING, walltime);
        setEmail(NULLSTRING, emailbegin, NULLSTRING, emailend, NULLSTRING, emailabort);
    }
    
    
    /**
     * A default queue instance with all-placeholder values and no e-mail address is created only
     * when none exists yet.
     * The binding refers to the same queueins object, so later queue setters also change what this
     * host carries. Each call replaces the current host.
     */
    public void createHostInstance(String hostName, String hostIP, String workdir, String queueType,
            String queuePath, String execPath) {
        logger.info("Hostname is " + hostName);
         hostins = new HostInstance();
         hostins.setHostName(hostName);
         hostins.setHostIP(hostIP);
         hostins.setWorkDir(workdir);
         hostins.setQueueType(queueType);
         hostins.setQsubPath(queuePath);
         hostins.setExecPath(execPath);
         qbi = new QueueBindingInstance();
         if(queueins == null) {
             createQueueInstance(NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING,NULLSTRING,null,null,null);
         }
         qbi.setQueueDescIns(queueins);
         hostins.setQueueBindingInstance(qbi);
         // The new host binding belongs to no service yet; createServiceInstance attaches whatever
         // hbi holds at the moment it is called.
         hbi = new HostBindingInstance();
         hbi.setHostInstance(hostins);
    }
    
    
    public void createServiceInstance(String serviceName, String serviceDesc, String serviceDef) {
        // Without a root, the call only logs and returns, adding nothing.
        if(applins!=null) {
            service = new Service();
            service.setServiceName(serviceName);
            service.setServiceDesc(serviceDesc);
            service.setServiceDef(serviceDef);
            // If no host was created or loaded, the service is added with no host binding. Calling
            // this twice without a new host attaches the same hbi object to both services.
            if (hbi != null) {
                service.addHostBindingInstance(hbi);
            }
            // The service is appended with no check for an existing service of the same name.
            applins.getExecBundle().addService(service);
        } else {
            logger.error("Service not created.  Must create application instance first");
        }
    }
    
    public void createApplicationInstance(String applName) {
        // Replaces the root with empty base info, internal comm, external comm and exec bundle.
        // The cursor fields are left as they were, so a queue from an earlier instance is reused
        // by a later createHostInstance.
        applins =  new ApplInstance();
        BaseInfo bi = new BaseInfo();
        InternalComm ic = new InternalComm();
        ExecBundle exec = new ExecBundle();
        ExternalComm excomm = new ExternalComm();
        bi.setApplicationName(applName);
        applins.setExecBundle(exec);
        applins.setBaseInfo(bi);
        applins.setInternalComm(ic);
        applins.setExternalComm(excomm);
    }
    
    
    /**
     * Validation runs before any directory is created, so an invalid instance leaves the file
     * system untouched. Every error reaches the caller as a RuntimeException.
     */
    public void writeApplIns(String xmlFileName) {
       
        try {
            applins.validate();
            File file = new File(xmlFileName);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // try-with-resources closes the writer whether marshal succeeds or throws. A name with
            // no parent directory is written relative to the working directory.
            try (FileWriter fw = new FileWriter(xmlFileName)) {
                applins.marshal(fw);
            }
           
    } catch (Exception ex) {
        throw new RuntimeException(ex);
    }
   }
    
    public String getApplicationName() {
        return applins.getBaseInfo().getApplicationName(); 
    }
    
    
    public void setApplicationName(String applname) {
        applins.getBaseInfo().setApplicationName(applname);
    }
    
   
    public void setApplicationInstance() {
    }

    
    public void setInputField(String[] inputpath, String[] inputHandle, String[] inputDesc, String[] inputMech) {
        // The result length follows inputpath, and inputHandle, inputDesc and inputMech are read
        // at the same positions, so each must be at least as long. For example, two paths need two
        // handles, two descriptions and two mechanism names, or an ArrayIndexOutOfBoundsException
        // follows.
        InputField[] ipiarray = new InputField[inputpath.length];
        for(int i = 0; i < inputpath.length; i++) {

            ipiarray[i]= new InputField();

            ipiarray[i].setHandle(inputHandle[i]);
            ipiarray[i].setDescription(inputDesc[i]);
            ipiarray[i].setLocation(inputpath[i]);
            IOMechanism iomech = new IOMechanism();
            // The mechanism string is turned into a SimpleMechanism with valueOf, so it must match
            // one of that type's values.
            iomech.setLocalMech(SimpleMechanism.valueOf(inputMech[i]));
            ipiarray[i].setIOMechanism(iomech);
        }
        // Replaces the whole input field list rather than appending to it, so an empty inputpath
        // clears the list.
        applins.getInternalComm().setInputField(ipiarray);
    }

    
    /**
     * Works like setInputField for the output list, with the same length rule for the four arrays.
     */
    public void setOutputField(String[] outputpath, String[] outputHandle, String[] outputDesc, String[] outputMech) {
        OutputField[] opiarray = new OutputField[outputpath.length];
        for(int i = 0; i < outputpath.length; i++) {

            opiarray[i]= new OutputField();

            opiarray[i].setHandle(outputHandle[i]);
            opiarray[i].setDescription(outputDesc[i]);
            opiarray[i].setLocation(outputpath[i]);
            IOMechanism iomech = new IOMechanism();
            iomech.setLocalMech(SimpleMechanism.valueOf(outputMech[i]));
            opiarray[i].setIOMechanism(iomech);
        }
        applins.getInternalComm().setOutputField(opiarray);

    }

    
    /**
     * Works like setInputField for the error list, with the same length rule for the four arrays.
     */
    public void setErrorField(String[] errorpath, String[] errorHandle, String[] errorDesc, String[] errorMech) {
        ErrorField[] epiarray = new ErrorField[errorpath.length];
        for(int i = 0; i < errorpath.length; i++) {

            epiarray[i]= new ErrorField();

            epiarray[i].setHandle(errorHandle[i]);
            epiarray[i].setDescription(errorDesc[i]);
            epiarray[i].setLocation(errorpath[i]);
            IOMechanism iomech = new IOMechanism();
            iomech.setLocalMech(SimpleMechanism.valueOf(errorMech[i]));
            epiarray[i].setIOMechanism(iomech);
        }
        applins.getInternalComm().setErrorField(epiarray);

    }

    
    /**
     * The flag is stored as given, even if null, while a null value becomes "NULL". queueins must
     * already exist, and each call replaces the previous MemoryOption.
     */
    public void setMemoryOption(String memdirect, String memoption) {
        MemoryOption mopti = new MemoryOption();
        mopti.setDirectiveFlag(memdirect);
        if (memoption != null) {
            mopti.setDirectiveValue(memoption);
        }
        else {
            mopti.setDirectiveValue(NULLSTRING);
        }
        queueins.setMemoryOption(mopti);
        
    }

    
    /**
     * Follows the same rule as setMemoryOption: the flag is kept as given, and a null job name is
     * stored as "NULL".
     */
    public void setJobName(String jobdirect, String jobname) {
        JobName jnamei = new JobName();
        jnamei.setDirectiveFlag(jobdirect);
        if (jobname != null) {
            jnamei.setDirectiveValue(jobname);
        }
        else {
            jnamei.setDirectiveValue(NULLSTRING);
        }
        queueins.setJobName(jnamei);
    }

    
    /**
     * The CPU count is kept as a string and not checked; a null count is stored as "NULL".
     */
    public void setNumberOfCPUs(String nnodesdirect, String nnodes) {
        NumberOfCPUs ncpusi  = new NumberOfCPUs();
        ncpusi.setDirectiveFlag(nnodesdirect);
        if (nnodes != null) {
            ncpusi.setDirectiveValue(nnodes);
        }
        else {
            ncpusi.setDirectiveValue(NULLSTRING);
        }
       queueins.setNumberOfCPUs(ncpusi);
    }

    
    /**
     * A null walltime is stored as "NULL", and the flag is kept as given.
     */
    public void setWalltime(String walldirect, String walltime) {
        Walltime wtimei = new Walltime();
        wtimei.setDirectiveFlag(walldirect);
        if (walltime != null) {
            wtimei.setDirectiveValue(walltime);
        }
        else {
            wtimei.setDirectiveValue(NULLSTRING);
        }
        queueins.setWalltime(wtimei);
    }

    
    /**
     * Only the three addresses are stored, and a null address is left unset. The Email object is
     * replaced whole, so passing null drops an address set by an earlier call.
     */
    public void setEmail(String jbedir, String jbe, String jeedir, 
                String jee, String jaedir, String jae) {
        Email email = new Email();
        if(jbe != null) {
            email.setJobBeginEmail(jbe);
        }
        if(jee != null) {
            email.setJobEndEmail(jee);
        }
        if(jae != null) {
            email.setJobAbortEmail(jae);
        }
    queueins.setEmail(email);
    }
        
 
    
    /**
     * The flag is always "NULL" and the value is stored as given, with no null substitution,
     * unlike the directive setters above.
     */
    public void setQueueOptions(String queueoption) {
        QueueOptions qopti = new QueueOptions(); 
        qopti.setDirectiveFlag(NULLSTRING);
        qopti.setDirectiveValue(queueoption);
        queueins.setQueueOptions(qopti);
    }
    
    
    /**
     * Like setQueueOptions, the flag is fixed to "NULL" and the value is stored unchanged.
     */
    public void setAccountOptions(String accountoption) {
        AccountOptions aopti = new AccountOptions();
        aopti.setDirectiveFlag(NULLSTRING);
        aopti.setDirectiveValue(accountoption);
        queueins.setAccountOptions(aopti);
    }
    
    
    
    /**
     * Marshals the whole instance into a string without writing a file. On failure the stack trace
     * is printed and whatever was written so far, possibly an empty string, is returned.
     */
    public String getApplInsString() {
        StringWriter sw = new StringWriter();
        
        try {
            applins.marshal(sw);
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sw.toString();
    }

    
    /**
     * The host getters read the cursor host, so they throw NullPointerException until a host is
     * created or loaded.
     */
    public String getQueueType() {
      return hostins.getQueueType();  
    }
    
    public String getQsubPath() {
        return hostins.getQsubPath();
    }

    
    public String getHostName() {
        return hostins.getHostName();   
    }

    
    public int getInputFieldCount() {
        return applins.getInternalComm().getInputFieldCount();
    }

    
    /**
     * index is a position in the list set by setInputField or read from the file; an index past
     * the end throws ArrayIndexOutOfBoundsException.
     */
    public String getInputDescription(int index) {
        InputField[] iparray = applins.getInternalComm().getInputField();
        return iparray[index].getDescription();
    }

    
    public String getInputLocation(int index) {
        InputField[] iparray = applins.getInternalComm().getInputField();
        return iparray[index].getLocation();
    }

    
    public int getOutputFieldCount() {
        return applins.getInternalComm().getOutputFieldCount();
    }

    
    public String getOutputDescription(int index) {
        OutputField[] oparray = applins.getInternalComm().getOutputField();
        return oparray[index].getDescription();
    }

    
    public String getOutputLocation(int index) {
        OutputField[] oparray = applins.getInternalComm().getOutputField();
        return oparray[index].getLocation();
    }

    
    public int getErrorFieldCount() {
        return applins.getInternalComm().getErrorFieldCount();
    }

    
    public String getErrorDescription(int index) {
        ErrorField[] eparray = applins.getInternalComm().getErrorField();
        return eparray[index].getDescription();
    }

    
    public String getErrorLocation(int index) {
        ErrorField[] eparray = applins.getInternalComm().getErrorField();
        return eparray[index].getLocation();
    }

    
    /**
     * Returns "NULL" when the value was given as null, since the setters store that placeholder.
     */
    public String getMemoryOption() {
        MemoryOption mopts = queueins.getMemoryOption();
        return mopts.getDirectiveValue();
    }

    
    public String getJobName() {
        JobName jname = queueins.getJobName();
        return jname.getDirectiveValue();
    }

    
    public String getNumberOfCPUs() {
        NumberOfCPUs ncpus = queueins.getNumberOfCPUs();
        return ncpus.getDirectiveValue();
    }

    
    public String getWalltime() {
        Walltime wtime = queueins.getWalltime();
        return wtime.getDirectiveValue();
    }

    
    /**
     * Reports only whether an address is present, not the address itself; after
     * createQueueInstance with a null emailbegin, this is false.
     */
    public boolean getJobBeginEmail() {
        boolean flag = false;
        Email email = queueins.getEmail();

        if(email.getJobBeginEmail() != null){
            flag = true;
        }
        return flag;
    }

    
    public boolean getJobEndEmail() {
        boolean flag = false;
        Email email = queueins.getEmail();
        
        if(email.getJobEndEmail() != null){
            flag = true;
        }
        return flag;
    }

    
    public boolean getJobAbortEmail() {
        boolean flag = false;
        Email email = queueins.getEmail();
        
        if(email.getJobAbortEmail() != null){
            flag = true;
        }
        return flag;
    }
    
    /**
     * Changes only an existing AccountOptions; if setAccountOptions never ran and the loaded file
     * had none, the call does nothing.
     */
    public void setAccount(String accountoption) {
        AccountOptions aopt = queueins.getAccountOptions();
        if(aopt != null) {
           aopt.setDirectiveValue(accountoption);
        }
    }

}
