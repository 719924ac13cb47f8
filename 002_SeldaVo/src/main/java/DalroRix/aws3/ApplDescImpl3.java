package DalroRix.aws3;

/**
 * Remote interface for the descriptor service in which every query names its application
 * explicitly, with no selected-application state.
 */
public interface ApplDescImpl3 extends java.rmi.Remote {
    public void readApplDesc(String xmlName) throws java.rmi.RemoteException;
    public void writeApplDesc(String xmlName) throws java.rmi.RemoteException;
    /**
     * The server reads the second argument as the service name, the third as the new host name and
     * the int as the position of the host binding to rename.
     */
    public void setHostName(String applName, String oldhostName, String newhostName, int flag) throws java.rmi.RemoteException;
    /**
     * The server reads the second argument as the service name and the third as the host name; both
     * must match an entry the server knows.
     */
    public void setHostIP(String applName, String hostID, String hostName, String hostIP) throws java.rmi.RemoteException;
    public void setHostWorkDir(String applName, String hostID, String hostName, String hostWorkDir) throws java.rmi.RemoteException;
    public void setHostQueueType(String applName, String hostID, String hostName, String hostQueueType) throws java.rmi.RemoteException;
    public void setHostExecPath(String applName, String hostID, String hostName, String hostExecPath) throws java.rmi.RemoteException;
    public void setHostQueuePath(String applName, String hostID, String hostName, String hostQueuePath) throws java.rmi.RemoteException;
    public String[] getApplications() throws java.rmi.RemoteException;
    /**
     * The field counts set the valid index range for the number argument of the matching
     * description, handle and mech calls.
     */
    public int getInputFieldCount(String applName) throws java.rmi.RemoteException;
    public int getOutputFieldCount(String applName) throws java.rmi.RemoteException;
    public int getErrorFieldCount(String applName) throws java.rmi.RemoteException;
    public String getInputDescription(String applName, int number) throws java.rmi.RemoteException;
    public String getOutputDescription(String applName, int number) throws java.rmi.RemoteException;
    public String getErrorDescription(String applName, int number) throws java.rmi.RemoteException;
    public String[] getHostListNames(String applName) throws java.rmi.RemoteException;
    public void setInputDescription(String applName, int number, String description) throws java.rmi.RemoteException;
    public void setOutputDescription(String applName, int number, String description) throws java.rmi.RemoteException;
    public void setErrorDescription(String applName, int number, String description) throws java.rmi.RemoteException;
    public String getInputHandle(String applName, int number) throws java.rmi.RemoteException;
    public String getOutputHandle(String applName, int number) throws java.rmi.RemoteException;
    public String getErrorHandle(String applName, int number) throws java.rmi.RemoteException;
    public void setInputHandle(String applName, int number, String handle) throws java.rmi.RemoteException;
    public void setOutputHandle(String applName, int number, String handle) throws java.rmi.RemoteException;
    public void setErrorHandle(String applName, int number, String handle) throws java.rmi.RemoteException;
    public String[] getExecServiceList(String applName) throws java.rmi.RemoteException;
    public String getExecServiceDesc(String applName, String execServiceName) throws java.rmi.RemoteException;
    public String getExecServiceDef(String applName, String execServiceName) throws java.rmi.RemoteException;
    public String getExecServiceBP(String applName, String execServiceName) throws java.rmi.RemoteException;
    /**
     * Renames the service that stands at the given position; the second argument is the new name.
     */
    public void setExecServiceName(String applName, String oldname, int position) throws java.rmi.RemoteException;
    public void setExecServiceDesc(String applName, String execServiceName, String execServiceDesc) throws java.rmi.RemoteException;
    public void setExecServiceDef(String applName, String execServiceName, String execServiceDef) throws java.rmi.RemoteException;
    public void setExecServiceBP(String applName, String execServiceName, String execServiceBP) throws java.rmi.RemoteException;
    public String getHostName(String applName, String hostName) throws java.rmi.RemoteException;
    public String getHostIP(String applName, String hostID, String hostName) throws java.rmi.RemoteException;
    public String getHostWorkDir(String applName, String hostID, String hostName) throws java.rmi.RemoteException;
    public String getHostQueueType(String applName, String hostID, String hostName) throws java.rmi.RemoteException;
    public String getHostExecPath(String applName, String hostID, String hostName) throws java.rmi.RemoteException;
    public String getHostQueuePath(String applName, String hostID, String hostName) throws java.rmi.RemoteException;
    public String getInputMech(String applName, int port) throws java.rmi.RemoteException;
    public String getOutputMech(String applName, int port) throws java.rmi.RemoteException;
    public String getErrorMech(String applName, int port) throws java.rmi.RemoteException;
    public void setInputMech(String applName, int port, String mechString) throws java.rmi.RemoteException;
    public void setOutputMech(String applName, int port, String mechString) throws java.rmi.RemoteException;
    public void setErrorMech(String applName, int port, String mechString) throws java.rmi.RemoteException;
    public void addExecService(String applName, String method, String desc, String def, String bp) throws java.rmi.RemoteException;
    /**
     * fieldNames and flagValues are parallel arrays and must have the same length.
     */
    public void addFlagsToBaseInfo(String applName, String[] fieldNames, boolean[] flagValues) throws java.rmi.RemoteException;
    public void addApplication(String applicationName) throws java.rmi.RemoteException;
    public void addBaseInfo(String applName, String desc, String[] fieldNames, boolean[] flagValues) throws java.rmi.RemoteException;
    /**
     * The server reads the nine arrays as handle, description and mechanism for input, then the
     * same three for output and for error; the arrays of each group pair by index.
     */
    public void addInternalComm(String applName, String[] inputName, String[] inputLoc, String[] outputName, String[] outputLoc, String[] errorName, String[] errorLoc, String[] inputMech, String[] outputMech, String[] errorMech) throws java.rmi.RemoteException;
    /**
     * The server reads the arguments after applName as service name, host name, IP, queue type,
     * work directory, exec path and queue path.
     */
    public void addApplHost(String applName, String hostName, String hostWorkDir, String hostIP, String hostExecPath, String hostQueuePath, String hostQueueType, String appLoc) throws java.rmi.RemoteException;
    public void removeApplication(String applName) throws java.rmi.RemoteException;
    public void removeExecService(String applName, String execServiceName) throws java.rmi.RemoteException;
    public void removeApplHost(String applName, String hostName) throws java.rmi.RemoteException;
    /**
     * Begin, end and abort are strings here, while the directive getters return the text stored
     * for each option.
     */
    public void setQueueDirectives(String applName, String hostName, String option, String memory, String jobName, String cpuNumber, String walltime, String begin, String end, String abort) throws java.rmi.RemoteException;
    /**
     * The server reads the second argument as the service name and the third as the host name.
     */
    public String getMemoryDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
    public String getJobNameDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
    public String getNCPUDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
    public String getWalltimeDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
    public String getJobBeginDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
    public String getJobEndDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
    public String getJobAbortDirective(String applName, String hostName, String option) throws java.rmi.RemoteException;
}
