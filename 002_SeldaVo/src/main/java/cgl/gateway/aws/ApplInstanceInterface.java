/*
 * Declares the operations a caller uses to create or load one application instance, fill in its
 * fields, host and queue directives, save it as XML, and read values back. ApplInstanceImpl in the
 * same package implements it.
 */
package cgl.gateway.aws;

public interface ApplInstanceInterface {

    public  void readApplIns(String applinstance);
    public  void writeApplIns(String applinstance);
    /**
     * In ApplInstanceImpl, a queue must exist before any queue setter or getter, and
     * createHostInstance binds whichever queue exists at that time.
     */
    public  void createQueueInstance(String queuehandle, String memOption, String jobName, String numCPUs, String walltime, String emailBegin, String emailEnd, String emailAbort);
    public  void createHostInstance(String hostName, String hostIP, String workDir, String queueType, String queuePath, String execPath);
    public  void createServiceInstance(String serviceName, String serviceDesc, String serviceDef);
    public  void createApplicationInstance(String name);
    public  void setApplicationName(String name);
    public  String getApplicationName();
    /**
     * Each of the four arrays is read position by position, so element i of each one describes the
     * same field.
     */
    public void setInputField(String[] inputPaths, String[] inputHandles, String[] inputDescs, String[] inputMechs);
    public void setOutputField(String[] outputPaths, String[] outputHandles, String[] outputDescs, String[] outputMechs);
    public void setErrorField(String[] errorPaths, String[] errorHandles, String[] errorDescs, String[] errorMechs);
    public void setEmail(String jobBeginDirective, String jobBeginEmail, String jobEndDirective, String jobEndEmail, String jobAbortDirective, String jobAbortEmail);
    public void setMemoryOption(String directiveFlag, String memOption);
    public void setJobName(String directiveFlag, String jobName);
    public void setWalltime(String directiveFlag, String walltime);
    public void setNumberOfCPUs(String directiveFlag, String numCPUs);
    public  String getApplInsString();
    public String getQueueType();
    public String getHostName();
    
    
    public int getInputFieldCount();
    public String getInputDescription(int index);
    public String getInputLocation(int index);
   
    public int getOutputFieldCount();
    public String getOutputDescription(int index);
    public String getOutputLocation(int index);
  
    public int getErrorFieldCount();
    public String getErrorDescription(int index);
    public String getErrorLocation(int index);
    
    public String getMemoryOption();
    public String getJobName();
    public String getWalltime();
    public String getNumberOfCPUs();
    /**
     * The queue and account option setters, setAccount and the three e-mail presence checks of
     * ApplInstanceImpl are not declared here, so a caller holding this type cannot reach them.
     */
    public String getQsubPath();
    
}
