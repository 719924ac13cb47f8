/*
 * Declares the remote contract a JAX-RPC client uses to drive one application-descriptor endpoint,
 * and every operation declares java.rmi.RemoteException. The operations fall into stages. A client
 * loads a description or instance by name, picks an application and host, and reads the abstract
 * port and queue details. It then copies chosen values across with the FromabstractToinstance
 * setters, reads or overwrites the instance through the Frominstance pairs, and fetches or saves
 * it as text. Most of these calls carry no application or file argument, so a caller can steer
 * them only through earlier calls on the same endpoint.
 */
package DalroRix.aws;

public interface ApplDescwsImp extends java.rmi.Remote {
    /**
     * Both loaders return nothing, so a RemoteException is the only failure a client of this
     * interface can see from them.
     */
    public void readApplDesc(String xmlName) throws java.rmi.RemoteException;
    public void readApplIns(String insName) throws java.rmi.RemoteException;
    public void setApplication(String application) throws java.rmi.RemoteException;
    public void setHostDesc(String hostName) throws java.rmi.RemoteException;
    public String[] getApplications() throws java.rmi.RemoteException;
    /**
     * Port details come back one int index at a time. The matching count method is the only way
     * this interface offers to learn how many indexes to ask for, and output and error ports
     * repeat the pattern.
     */
    public int getInputPortCount() throws java.rmi.RemoteException;
    public String getInputDescription(int port) throws java.rmi.RemoteException;
    public int getOutputPortCount() throws java.rmi.RemoteException;
    public String getOutputDescription(int port) throws java.rmi.RemoteException;
    public int getErrorPortCount() throws java.rmi.RemoteException;
    public String getErrorDescription(int port) throws java.rmi.RemoteException;
    public String[] getHostListNames() throws java.rmi.RemoteException;
    public String getQueueType() throws java.rmi.RemoteException;
    /**
     * Takes no arguments, so anything it builds on has to come from earlier calls such as
     * setApplication and setHostDesc.
     */
    public void setApplicationInstance() throws java.rmi.RemoteException;
    /**
     * Locations travel as a bare String[] with no port index, so array order is all that can pair
     * each location with a port.
     */
    public void setInputPortFromabstractToinstance(String[] location) throws java.rmi.RemoteException;
    public void setOutputPortFromabstractToinstance(String[] location) throws java.rmi.RemoteException;
    public void setErrorPortFromabstractToinstance(String[] location) throws java.rmi.RemoteException;
    public void setMemoryOptionFromabstractToinstance(String memory) throws java.rmi.RemoteException;
    public void setJobNameFromabstractToinstance(String jobName) throws java.rmi.RemoteException;
    public void setNumberOfCPUsFromabstractToinstance(String cpusNumber) throws java.rmi.RemoteException;
    public void setWalltimeFromabstractToinstance(String walltime) throws java.rmi.RemoteException;
    /**
     * The three e-mail choices go in as Strings but come back through separate boolean getters, so
     * a caller cannot read back the exact text it sent.
     */
    public void setEmailFromabstractToinstance(String begin, String end, String abort) throws java.rmi.RemoteException;
    public void setQueueOptionsFromabstractToinstance(String queueOptions) throws java.rmi.RemoteException;
    public void setAccountOptionsFromabstractToinstance(String accountOptions) throws java.rmi.RemoteException;
    /**
     * getApplInsString and writeApplInsFile let a client fetch the instance as text and send a
     * string back with a file name. The boolean result is the only success signal apart from an
     * exception.
     */
    public String getApplInsString() throws java.rmi.RemoteException;
    public boolean writeApplInsFile(String applinsString, String insFileName) throws java.rmi.RemoteException;
    /**
     * The Frominstance getters read the instance side only. Ports again use a count plus per-index
     * description and location lookups.
     */
    public String getQueueTypeFrominstance() throws java.rmi.RemoteException;
    public String getQsubPathFrominstance() throws java.rmi.RemoteException;
    public String getHostNameFrominstance() throws java.rmi.RemoteException;
    public int getInputPortCountFrominstance() throws java.rmi.RemoteException;
    public String getInputDescriptionFrominstance(int port) throws java.rmi.RemoteException;
    public String getInputLocationFrominstance(int port) throws java.rmi.RemoteException;
    public int getOutputPortCountFrominstance() throws java.rmi.RemoteException;
    public String getOutputDescriptionFrominstance(int port) throws java.rmi.RemoteException;
    public String getOutputLocationFrominstance(int port) throws java.rmi.RemoteException;
    public int getErrorPortCountFrominstance() throws java.rmi.RemoteException;
    public String getErrorDescriptionFrominstance(int port) throws java.rmi.RemoteException;
    public String getErrorLocationFrominstance(int port) throws java.rmi.RemoteException;
    public String getMemoryOptionFrominstance() throws java.rmi.RemoteException;
    public String getJobNameFrominstance() throws java.rmi.RemoteException;
    public String getNumberOfCPUsFrominstance() throws java.rmi.RemoteException;
    public String getWalltimeFrominstance() throws java.rmi.RemoteException;
    public boolean getJobBeginEmailFrominstance() throws java.rmi.RemoteException;
    public boolean getJobEndEmailFrominstance() throws java.rmi.RemoteException;
    public boolean getJobAbortEmailFrominstance() throws java.rmi.RemoteException;
    /**
     * The Frominstance setters take the same parameter shapes as the FromabstractToinstance ones
     * above, so the same location-order and string e-mail rules apply.
     */
    public void setInputPortFrominstance(String[] location) throws java.rmi.RemoteException;
    public void setOutputPortFrominstance(String[] location) throws java.rmi.RemoteException;
    public void setErrorPortFrominstance(String[] location) throws java.rmi.RemoteException;
    public void setMemoryOptionFrominstance(String memory) throws java.rmi.RemoteException;
    public void setJobNameFrominstance(String jobName) throws java.rmi.RemoteException;
    public void setNumberOfCPUsFrominstance(String cpusNumber) throws java.rmi.RemoteException;
    public void setWalltimeFrominstance(String walltime) throws java.rmi.RemoteException;
    public void setEmailFrominstance(String begin, String end, String abort) throws java.rmi.RemoteException;
    public void setQueueOptionsFrominstance(String queueOptions) throws java.rmi.RemoteException;
    public void setAccountOptionsFrominstance(String accountOptions) throws java.rmi.RemoteException;
}
