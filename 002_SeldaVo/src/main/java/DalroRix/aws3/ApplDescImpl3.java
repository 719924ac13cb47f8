/*
 * Declares the remote operations for editing stored application descriptions, and every operation
 * declares RemoteException. Unlike ApplDescwsImp, almost every call names its application through
 * applName, so no application has to be selected first. Input, output and error fields are
 * addressed by an int, execution services by name, and hosts by service plus host name. A
 * description is loaded or saved by name, grown with the add calls, trimmed with the remove calls
 * and edited field by field through the get/set pairs.
 */
package DalroRix.aws3;

public interface ApplDescImpl3 extends java.rmi.Remote {
    /**
     * readApplDesc and writeApplDesc are the only calls here that take a description name instead
     * of an application name.
     */
    public void readApplDesc(String xmlName) throws java.rmi.RemoteException;
    public void writeApplDesc(String xmlName) throws java.rmi.RemoteException;
    /**
     * Gives the host binding at index of the service the new host name.
     */
    public void setHostName(String applName, String serviceName, String hostName, int index) throws java.rmi.RemoteException;
    /**
     * A host is addressed by its service and host name; both must match an entry the server knows.
     */
    public void setHostIP(String applName, String serviceName, String hostName, String hostIP) throws java.rmi.RemoteException;
    /**
     * These host setters find the host by its name within a service, whereas setHostName above
     * finds it by int index.
     */
    public void setHostWorkDir(String applName, String serviceName, String hostName, String hostWorkDir) throws java.rmi.RemoteException;
    public void setHostQueueType(String applName, String serviceName, String hostName, String hostQueueType) throws java.rmi.RemoteException;
    public void setHostExecPath(String applName, String serviceName, String hostName, String hostExecPath) throws java.rmi.RemoteException;
    public void setHostQueuePath(String applName, String serviceName, String hostName, String hostQueuePath) throws java.rmi.RemoteException;
    public String[] getApplications() throws java.rmi.RemoteException;
    /**
     * The description, handle and mechanism accessors below each take an int for a single field.
     * These per-application counts are the only way this interface offers to learn how many fields
     * exist.
     */
    public int getInputFieldCount(String applName) throws java.rmi.RemoteException;
    public int getOutputFieldCount(String applName) throws java.rmi.RemoteException;
    public int getErrorFieldCount(String applName) throws java.rmi.RemoteException;
    public String getInputDescription(String applName, int number) throws java.rmi.RemoteException;
    public String getOutputDescription(String applName, int number) throws java.rmi.RemoteException;
    public String getErrorDescription(String applName, int number) throws java.rmi.RemoteException;
    public String[] getHostListNames(String applName) throws java.rmi.RemoteException;
    /**
     * Each set call repeats its getter's application and index arguments and adds the new value
     * last.
     */
    public void setInputDescription(String applName, int number, String description) throws java.rmi.RemoteException;
    public void setOutputDescription(String applName, int number, String description) throws java.rmi.RemoteException;
    public void setErrorDescription(String applName, int number, String description) throws java.rmi.RemoteException;
    public String getInputHandle(String applName, int number) throws java.rmi.RemoteException;
    public String getOutputHandle(String applName, int number) throws java.rmi.RemoteException;
    public String getErrorHandle(String applName, int number) throws java.rmi.RemoteException;
    public void setInputHandle(String applName, int number, String handle) throws java.rmi.RemoteException;
    public void setOutputHandle(String applName, int number, String handle) throws java.rmi.RemoteException;
    public void setErrorHandle(String applName, int number, String handle) throws java.rmi.RemoteException;
    /**
     * The names in this list are what getExecServiceDesc, getExecServiceDef, getExecServiceBP and
     * their setters take as execServiceName. setExecServiceName alone works by position.
     */
    public String[] getExecServiceList(String applName) throws java.rmi.RemoteException;
    public String getExecServiceDesc(String applName, String execServiceName) throws java.rmi.RemoteException;
    public String getExecServiceDef(String applName, String execServiceName) throws java.rmi.RemoteException;
    public String getExecServiceBP(String applName, String execServiceName) throws java.rmi.RemoteException;
    /**
     * Renames the service that stands at the given position to execServiceName.
     */
    public void setExecServiceName(String applName, String execServiceName, int position) throws java.rmi.RemoteException;
    public void setExecServiceDesc(String applName, String execServiceName, String execServiceDesc) throws java.rmi.RemoteException;
    public void setExecServiceDef(String applName, String execServiceName, String execServiceDef) throws java.rmi.RemoteException;
    public void setExecServiceBP(String applName, String execServiceName, String execServiceBP) throws java.rmi.RemoteException;
    /**
     * Takes no host index or name and returns one String, while setHostName writes by index.
     */
    public String getHostName(String applName, String serviceName) throws java.rmi.RemoteException;
    public String getHostIP(String applName, String serviceName, String hostName) throws java.rmi.RemoteException;
    public String getHostWorkDir(String applName, String serviceName, String hostName) throws java.rmi.RemoteException;
    public String getHostQueueType(String applName, String serviceName, String hostName) throws java.rmi.RemoteException;
    public String getHostExecPath(String applName, String serviceName, String hostName) throws java.rmi.RemoteException;
    public String getHostQueuePath(String applName, String serviceName, String hostName) throws java.rmi.RemoteException;
    /**
     * The mechanism accessors call their index port rather than number, but otherwise follow the
     * same application-plus-int pattern as the handle accessors.
     */
    public String getInputMech(String applName, int port) throws java.rmi.RemoteException;
    public String getOutputMech(String applName, int port) throws java.rmi.RemoteException;
    public String getErrorMech(String applName, int port) throws java.rmi.RemoteException;
    public void setInputMech(String applName, int port, String mechString) throws java.rmi.RemoteException;
    public void setOutputMech(String applName, int port, String mechString) throws java.rmi.RemoteException;
    public void setErrorMech(String applName, int port, String mechString) throws java.rmi.RemoteException;
    /**
     * Takes in one call the desc, def and bp values that setExecServiceDesc, setExecServiceDef and
     * setExecServiceBP write one at a time.
     */
    public void addExecService(String applName, String execServiceName, String desc, String def, String bp) throws java.rmi.RemoteException;
    public void addFlagsToBaseInfo(String applName, String[] fieldNames, boolean[] flagValues) throws java.rmi.RemoteException;
    public void addApplication(String applicationName) throws java.rmi.RemoteException;
    /**
     * Takes the same fieldNames and flagValues arrays as addFlagsToBaseInfo, plus a version
     * string.
     */
    public void addBaseInfo(String applName, String version, String[] fieldNames, boolean[] flagValues) throws java.rmi.RemoteException;
    /**
     * The handle, description and mechanism arrays of each group pair by index, so each group needs
     * equal lengths.
     */
    public void addInternalComm(String applName, String[] inputHandle, String[] inputDesc, String[] inputMech, String[] outputHandle, String[] outputDesc, String[] outputMech, String[] errorHandle, String[] errorDesc, String[] errorMech) throws java.rmi.RemoteException;
    /**
     * Sets the host of the service's first binding, the one that addExecService made.
     */
    public void addApplHost(String applName, String execServiceName, String hostName, String hostIP, String hostQueueType, String hostWorkDir, String hostExecPath, String hostQueuePath) throws java.rmi.RemoteException;
    /**
     * Each remove call names what it drops by application plus at most one name. removeApplHost
     * takes no service name, unlike the host getters and setters, which key a host by service and
     * host name together.
     */
    public void removeApplication(String applName) throws java.rmi.RemoteException;
    public void removeExecService(String applName, String execServiceName) throws java.rmi.RemoteException;
    public void removeApplHost(String applName, String hostName) throws java.rmi.RemoteException;
    /**
     * All the directive values, including begin, end and abort, travel as Strings. The getters
     * below return them one at a time, again as Strings.
     */
    public void setQueueDirectives(String applName, String execServiceName, String hostName, String memory, String jobName, String cpuNumber, String walltime, String begin, String end, String abort) throws java.rmi.RemoteException;
    /**
     * Each directive getter reads the stored directive of the service's host.
     */
    public String getMemoryDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
    public String getJobNameDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
    public String getNCPUDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
    public String getWalltimeDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
    /**
     * These three return String, whereas ApplInstanceImpl returns its begin, end and abort e-mail
     * settings as boolean.
     */
    public String getJobBeginDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
    public String getJobEndDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
    public String getJobAbortDirective(String applName, String execServiceName, String hostName) throws java.rmi.RemoteException;
}
