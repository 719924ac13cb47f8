/*
 * Forwards each ApplInstanceImpl method to the configured endpoint as an RPC operation of the same
 * name in the urn:GatewayWS namespace, via the private invoke helper. Only the read, write and
 * create operations pass values that identify what they build or load. The other setters and
 * getters pass no key and act on whatever the service currently holds. Setters discard replies,
 * and getters cast the reply to their return type.
 */
package DalroRix.aws3;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

/**
 * Axis client stub for the ApplicationInstance3 port, written on Call. The service keeps its state in the
 * session: call setMaintainSession(true) before a sequence of calls.
 */
public class ApplicationInstance3SoapBindingStub extends Stub implements ApplInstanceImpl {

    /**
     * Stores the endpoint and service in the Stub fields read by invoke; nothing is sent until the
     * first operation.
     */
    public ApplicationInstance3SoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Gets a Call from Stub's _createCall for each operation, copying the session flag only if
     * setMaintainSession was called. Example: getInputLocation(1) sends
     * {urn:GatewayWS}getInputLocation with the boxed argument 1.
     */
    private Object invoke(String operation, Object[] args) throws RemoteException {
        try {
            Call call = _createCall();
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            call.setOperationName(new QName("urn:GatewayWS", operation));
            // Arguments are serialised by their runtime classes since no parameter types are
            // declared; the deserialised result is returned unchanged.
            return call.invoke(args);
        } catch (javax.xml.rpc.ServiceException e) {
            // Only failures to create the Call are wrapped; faults from invoke already are
            // AxisFaults.
            throw AxisFault.makeFault(e);
        }
    }

    public void readApplIns(String insName) throws RemoteException {
        invoke("readApplIns", new Object[] {insName});
    }

    public void createQueueInstance(String qType, String memOption, String jobName, String cpuNumber, String walltime, String beginEmail, String endEmail, String abortEmail) throws RemoteException {
        // Eight positional strings: queue type first, then memory, job name, CPU count, walltime
        // and the three email values.
        invoke("createQueueInstance", new Object[] {qType, memOption, jobName, cpuNumber, walltime, beginEmail, endEmail, abortEmail});
    }

    public void createHostInstance(String hostName, String hostIP, String workDir, String queueType, String queuePath, String execPath) throws RemoteException {
        // Six positional strings; queueType comes before queuePath and execPath.
        invoke("createHostInstance", new Object[] {hostName, hostIP, workDir, queueType, queuePath, execPath});
    }

    public void createApplicationInstance(String appName) throws RemoteException {
        invoke("createApplicationInstance", new Object[] {appName});
    }

    public void writeApplIns(String insName) throws RemoteException {
        invoke("writeApplIns", new Object[] {insName});
    }

    public String getApplicationName() throws RemoteException {
        return (String) invoke("getApplicationName", new Object[0]);
    }

    public void setApplicationName(String name) throws RemoteException {
        invoke("setApplicationName", new Object[] {name});
    }

    public void setApplicationInstance() throws RemoteException {
        invoke("setApplicationInstance", new Object[0]);
    }

    public void setInputPort(String[] location, String[] handle, String[] description, String[] mechanism) throws RemoteException {
        // Four parallel arrays are sent as separate arguments; the entries at one index describe
        // one port only if the caller keeps the arrays aligned.
        invoke("setInputPort", new Object[] {location, handle, description, mechanism});
    }

    public void setOutputPort(String[] location, String[] handle, String[] description, String[] mechanism) throws RemoteException {
        invoke("setOutputPort", new Object[] {location, handle, description, mechanism});
    }

    public void setErrorPort(String[] location, String[] handle, String[] description, String[] mechanism) throws RemoteException {
        invoke("setErrorPort", new Object[] {location, handle, description, mechanism});
    }

    public void setMemoryOption(String directive, String memory) throws RemoteException {
        // Each option is sent as a directive string followed by its value, both passed as given.
        invoke("setMemoryOption", new Object[] {directive, memory});
    }

    public void setJobName(String directive, String jobName) throws RemoteException {
        invoke("setJobName", new Object[] {directive, jobName});
    }

    public void setNumberOfCPUs(String directive, String cpuNumber) throws RemoteException {
        invoke("setNumberOfCPUs", new Object[] {directive, cpuNumber});
    }

    public void setWalltime(String directive, String walltime) throws RemoteException {
        invoke("setWalltime", new Object[] {directive, walltime});
    }

    public void setEmail(String beginOption, String beginEmail, String endOption, String endEmail, String abortOption, String abortEmail) throws RemoteException {
        // Six strings alternating option and address, for begin, end and abort in that order.
        invoke("setEmail", new Object[] {beginOption, beginEmail, endOption, endEmail, abortOption, abortEmail});
    }

    public void setQueueOptions(String queueOptions) throws RemoteException {
        invoke("setQueueOptions", new Object[] {queueOptions});
    }

    public void setAccountOptions(String accountOptions) throws RemoteException {
        invoke("setAccountOptions", new Object[] {accountOptions});
    }

    public String getApplInsString() throws RemoteException {
        // Returns the instance as one string built by the service; the stub does not parse it.
        return (String) invoke("getApplInsString", new Object[0]);
    }

    public String getQueueType() throws RemoteException {
        return (String) invoke("getQueueType", new Object[0]);
    }

    public String getQsubPath() throws RemoteException {
        return (String) invoke("getQsubPath", new Object[0]);
    }

    public String getHostName() throws RemoteException {
        return (String) invoke("getHostName", new Object[0]);
    }

    public int getInputPortCount() throws RemoteException {
        // The cast and unboxing expect an Integer reply.
        return ((Integer) invoke("getInputPortCount", new Object[0])).intValue();
    }

    public String getInputDescription(int port) throws RemoteException {
        // The port number is boxed to Integer for the argument array.
        return (String) invoke("getInputDescription", new Object[] {port});
    }

    public String getInputLocation(int port) throws RemoteException {
        return (String) invoke("getInputLocation", new Object[] {port});
    }

    public int getOutputPortCount() throws RemoteException {
        return ((Integer) invoke("getOutputPortCount", new Object[0])).intValue();
    }

    public String getOutputDescription(int port) throws RemoteException {
        return (String) invoke("getOutputDescription", new Object[] {port});
    }

    public String getOutputLocation(int port) throws RemoteException {
        return (String) invoke("getOutputLocation", new Object[] {port});
    }

    public int getErrorPortCount() throws RemoteException {
        return ((Integer) invoke("getErrorPortCount", new Object[0])).intValue();
    }

    public String getErrorDescription(int port) throws RemoteException {
        return (String) invoke("getErrorDescription", new Object[] {port});
    }

    public String getErrorLocation(int port) throws RemoteException {
        return (String) invoke("getErrorLocation", new Object[] {port});
    }

    public String getMemoryOption() throws RemoteException {
        return (String) invoke("getMemoryOption", new Object[0]);
    }

    public String getJobName() throws RemoteException {
        return (String) invoke("getJobName", new Object[0]);
    }

    public String getNumberOfCPUs() throws RemoteException {
        return (String) invoke("getNumberOfCPUs", new Object[0]);
    }

    public String getWalltime() throws RemoteException {
        return (String) invoke("getWalltime", new Object[0]);
    }

    public boolean getJobBeginEmail() throws RemoteException {
        // A Boolean reply is unboxed; another reply type fails the cast.
        return ((Boolean) invoke("getJobBeginEmail", new Object[0])).booleanValue();
    }

    public boolean getJobEndEmail() throws RemoteException {
        return ((Boolean) invoke("getJobEndEmail", new Object[0])).booleanValue();
    }

    public boolean getJobAbortEmail() throws RemoteException {
        return ((Boolean) invoke("getJobAbortEmail", new Object[0])).booleanValue();
    }

    public void setAccount(String acct) throws RemoteException {
        // Sends the account string alone and ignores the reply.
        invoke("setAccount", new Object[] {acct});
    }
}
