/*
 * Declares the remote operations on one application instance, and every operation declares
 * RemoteException. An instance is loaded by name with readApplIns or assembled through the create
 * calls for queue, host and application. It is then adjusted with the set calls and saved with
 * writeApplIns or read back as text through getApplInsString. No getter carries an application or
 * instance argument, so what each reads depends on earlier calls on the same endpoint.
 */
package DalroRix.aws3;

public interface ApplInstanceImpl extends java.rmi.Remote {
    public void readApplIns(String insName) throws java.rmi.RemoteException;
    /**
     * All queue values, the e-mail addresses included, are sent as strings and are not checked on
     * the client.
     */
    public void createQueueInstance(String qType, String memOption, String jobName, String cpuNumber, String walltime, String beginEmail, String endEmail, String abortEmail) throws java.rmi.RemoteException;
    public void createHostInstance(String hostName, String hostIP, String workDir, String queueType, String queuePath, String execPath) throws java.rmi.RemoteException;
    public void createApplicationInstance(String appName) throws java.rmi.RemoteException;
    /**
     * Takes an instance name as readApplIns does and returns nothing, so a RemoteException is the
     * only failure signal.
     */
    public void writeApplIns(String insName) throws java.rmi.RemoteException;
    public String getApplicationName() throws java.rmi.RemoteException;
    public void setApplicationName(String name) throws java.rmi.RemoteException;
    public void setApplicationInstance() throws java.rmi.RemoteException;
    /**
     * The four arrays are sent side by side with no port index, so position within each array is
     * all that can link a location to its handle, description and mechanism.
     */
    public void setInputPort(String[] location, String[] handle, String[] description, String[] mechanism) throws java.rmi.RemoteException;
    public void setOutputPort(String[] location, String[] handle, String[] description, String[] mechanism) throws java.rmi.RemoteException;
    public void setErrorPort(String[] location, String[] handle, String[] description, String[] mechanism) throws java.rmi.RemoteException;
    /**
     * The directive setters take a directive string and a value as separate arguments, while
     * createQueueInstance takes values only. setEmail likewise pairs an option with each of its
     * three e-mail values.
     */
    public void setMemoryOption(String directive, String memory) throws java.rmi.RemoteException;
    public void setJobName(String directive, String jobName) throws java.rmi.RemoteException;
    public void setNumberOfCPUs(String directive, String cpuNumber) throws java.rmi.RemoteException;
    public void setWalltime(String directive, String walltime) throws java.rmi.RemoteException;
    public void setEmail(String beginOption, String beginEmail, String endOption, String endEmail, String abortOption, String abortEmail) throws java.rmi.RemoteException;
    public void setQueueOptions(String queueOptions) throws java.rmi.RemoteException;
    public void setAccountOptions(String accountOptions) throws java.rmi.RemoteException;
    public String getApplInsString() throws java.rmi.RemoteException;
    public String getQueueType() throws java.rmi.RemoteException;
    public String getQsubPath() throws java.rmi.RemoteException;
    public String getHostName() throws java.rmi.RemoteException;
    /**
     * Ports are read back as a count plus per-index description and location. Handle and
     * mechanism, though set above, have no getters here.
     */
    public int getInputPortCount() throws java.rmi.RemoteException;
    public String getInputDescription(int port) throws java.rmi.RemoteException;
    public String getInputLocation(int port) throws java.rmi.RemoteException;
    public int getOutputPortCount() throws java.rmi.RemoteException;
    public String getOutputDescription(int port) throws java.rmi.RemoteException;
    public String getOutputLocation(int port) throws java.rmi.RemoteException;
    public int getErrorPortCount() throws java.rmi.RemoteException;
    public String getErrorDescription(int port) throws java.rmi.RemoteException;
    public String getErrorLocation(int port) throws java.rmi.RemoteException;
    public String getMemoryOption() throws java.rmi.RemoteException;
    public String getJobName() throws java.rmi.RemoteException;
    public String getNumberOfCPUs() throws java.rmi.RemoteException;
    public String getWalltime() throws java.rmi.RemoteException;
    /**
     * The three e-mail values go in as Strings through setEmail and createQueueInstance but come
     * back only as booleans, so the strings themselves cannot be read back through this interface.
     */
    public boolean getJobBeginEmail() throws java.rmi.RemoteException;
    public boolean getJobEndEmail() throws java.rmi.RemoteException;
    public boolean getJobAbortEmail() throws java.rmi.RemoteException;
    public void setAccount(String acct) throws java.rmi.RemoteException;
}
