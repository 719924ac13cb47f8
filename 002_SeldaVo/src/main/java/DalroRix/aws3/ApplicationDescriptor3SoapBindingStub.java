/*
 * Forwards each ApplDescImpl3 method to the configured endpoint as an RPC operation of the same
 * name in the urn:GatewayWS namespace, through the private invoke helper. Most operations name
 * their target explicitly by application name, execution service name and host name, so each
 * request carries those keys as leading arguments. Setters and the add and remove operations
 * discard the reply. Getters cast or convert it, so a reply of another type fails at the cast.
 */
package DalroRix.aws3;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub for the ApplicationDescriptor3 port, written on Call.
 */
public class ApplicationDescriptor3SoapBindingStub extends Stub implements ApplDescImpl3 {

    /**
     * Stores the endpoint and service in the Stub fields used by invoke; no request is made, so a
     * bad endpoint surfaces only on the first operation.
     */
    public ApplicationDescriptor3SoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Gets a Call from Stub's _createCall for each operation; the session flag is passed on only
     * after setMaintainSession was called on this stub. Example: getInputDescription("app", 3)
     * sends {urn:GatewayWS}getInputDescription with the arguments "app" and 3.
     */
    private Object invoke(String operation, Object[] args) throws RemoteException {
        try {
            Call call = _createCall();
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            // The operation's local name must equal the method name the service exposes; every
            // operation shares one namespace.
            call.setOperationName(new QName("urn:GatewayWS", operation));
            // With no declared parameter or return types, arguments are serialised by their
            // runtime classes and the deserialised result is returned as is.
            return call.invoke(args);
        } catch (javax.xml.rpc.ServiceException e) {
            // Wraps only a failure to create the Call; a fault raised during invoke is already an
            // AxisFault and passes through.
            throw AxisFault.makeFault(e);
        }
    }

    public void readApplDesc(String xmlName) throws RemoteException {
        // The reply is discarded, but a service fault still arrives as a RemoteException.
        invoke("readApplDesc", new Object[] {xmlName});
    }

    public void writeApplDesc(String xmlName) throws RemoteException {
        // Sends just the file name string; the stub itself does no file access.
        invoke("writeApplDesc", new Object[] {xmlName});
    }

    public void setHostName(String applName, String serviceName, String hostName, int index) throws RemoteException {
        // The int index is boxed into the argument array and sent fourth, after the three name
        // strings.
        invoke("setHostName", new Object[] {applName, serviceName, hostName, index});
    }

    public void setHostIP(String applName, String serviceName, String hostName, String hostIP) throws RemoteException {
        // The arguments are positional, in the order application, execution service, host name,
        // then the value; the service reads them by position, so this order is the contract.
        invoke("setHostIP", new Object[] {applName, serviceName, hostName, hostIP});
    }

    public void setHostWorkDir(String applName, String serviceName, String hostName, String hostWorkDir) throws RemoteException {
        invoke("setHostWorkDir", new Object[] {applName, serviceName, hostName, hostWorkDir});
    }

    public void setHostQueueType(String applName, String serviceName, String hostName, String hostQueueType) throws RemoteException {
        invoke("setHostQueueType", new Object[] {applName, serviceName, hostName, hostQueueType});
    }

    public void setHostExecPath(String applName, String serviceName, String hostName, String hostExecPath) throws RemoteException {
        invoke("setHostExecPath", new Object[] {applName, serviceName, hostName, hostExecPath});
    }

    public void setHostQueuePath(String applName, String serviceName, String hostName, String hostQueuePath) throws RemoteException {
        invoke("setHostQueuePath", new Object[] {applName, serviceName, hostName, hostQueuePath});
    }

    public String[] getApplications() throws RemoteException {
        // JavaUtils.convert turns the deserialised value into a String[] if Axis returns another
        // array or collection type.
        return (String[]) JavaUtils.convert(invoke("getApplications", new Object[] {}), String[].class);
    }

    public int getInputFieldCount(String applName) throws RemoteException {
        // The cast and the unboxing assume the service replies with an int; another type fails
        // here.
        return ((Integer) invoke("getInputFieldCount", new Object[] {applName})).intValue();
    }

    public int getOutputFieldCount(String applName) throws RemoteException {
        return ((Integer) invoke("getOutputFieldCount", new Object[] {applName})).intValue();
    }

    public int getErrorFieldCount(String applName) throws RemoteException {
        return ((Integer) invoke("getErrorFieldCount", new Object[] {applName})).intValue();
    }

    public String getInputDescription(String applName, int number) throws RemoteException {
        // The field number goes second, boxed to Integer, after the application name.
        return (String) invoke("getInputDescription", new Object[] {applName, number});
    }

    public String getOutputDescription(String applName, int number) throws RemoteException {
        return (String) invoke("getOutputDescription", new Object[] {applName, number});
    }

    public String getErrorDescription(String applName, int number) throws RemoteException {
        return (String) invoke("getErrorDescription", new Object[] {applName, number});
    }

    public String[] getHostListNames(String applName) throws RemoteException {
        // Host list names are fetched per application and converted the same way as
        // getApplications.
        return (String[]) JavaUtils.convert(invoke("getHostListNames", new Object[] {applName}), String[].class);
    }

    public void setInputDescription(String applName, int number, String description) throws RemoteException {
        // The description follows the application name and field number; all three are sent
        // positionally.
        invoke("setInputDescription", new Object[] {applName, number, description});
    }

    public void setOutputDescription(String applName, int number, String description) throws RemoteException {
        invoke("setOutputDescription", new Object[] {applName, number, description});
    }

    public void setErrorDescription(String applName, int number, String description) throws RemoteException {
        invoke("setErrorDescription", new Object[] {applName, number, description});
    }

    public String getInputHandle(String applName, int number) throws RemoteException {
        return (String) invoke("getInputHandle", new Object[] {applName, number});
    }

    public String getOutputHandle(String applName, int number) throws RemoteException {
        return (String) invoke("getOutputHandle", new Object[] {applName, number});
    }

    public String getErrorHandle(String applName, int number) throws RemoteException {
        return (String) invoke("getErrorHandle", new Object[] {applName, number});
    }

    public void setInputHandle(String applName, int number, String handle) throws RemoteException {
        invoke("setInputHandle", new Object[] {applName, number, handle});
    }

    public void setOutputHandle(String applName, int number, String handle) throws RemoteException {
        invoke("setOutputHandle", new Object[] {applName, number, handle});
    }

    public void setErrorHandle(String applName, int number, String handle) throws RemoteException {
        invoke("setErrorHandle", new Object[] {applName, number, handle});
    }

    public String[] getExecServiceList(String applName) throws RemoteException {
        // Converted like getApplications; the list is fetched per application name.
        return (String[]) JavaUtils.convert(invoke("getExecServiceList", new Object[] {applName}), String[].class);
    }

    public String getExecServiceDesc(String applName, String execServiceName) throws RemoteException {
        return (String) invoke("getExecServiceDesc", new Object[] {applName, execServiceName});
    }

    public String getExecServiceDef(String applName, String execServiceName) throws RemoteException {
        return (String) invoke("getExecServiceDef", new Object[] {applName, execServiceName});
    }

    public String getExecServiceBP(String applName, String execServiceName) throws RemoteException {
        return (String) invoke("getExecServiceBP", new Object[] {applName, execServiceName});
    }

    public void setExecServiceName(String applName, String execServiceName, int position) throws RemoteException {
        // The int position is boxed and sent last, after the application and service names.
        invoke("setExecServiceName", new Object[] {applName, execServiceName, position});
    }

    public void setExecServiceDesc(String applName, String execServiceName, String execServiceDesc) throws RemoteException {
        invoke("setExecServiceDesc", new Object[] {applName, execServiceName, execServiceDesc});
    }

    public void setExecServiceDef(String applName, String execServiceName, String execServiceDef) throws RemoteException {
        invoke("setExecServiceDef", new Object[] {applName, execServiceName, execServiceDef});
    }

    public void setExecServiceBP(String applName, String execServiceName, String execServiceBP) throws RemoteException {
        invoke("setExecServiceBP", new Object[] {applName, execServiceName, execServiceBP});
    }

    public String getHostName(String applName, String serviceName) throws RemoteException {
        // Needs no host name, unlike the host getters below, which take the host as a third key.
        return (String) invoke("getHostName", new Object[] {applName, serviceName});
    }

    public String getHostIP(String applName, String serviceName, String hostName) throws RemoteException {
        return (String) invoke("getHostIP", new Object[] {applName, serviceName, hostName});
    }

    public String getHostWorkDir(String applName, String serviceName, String hostName) throws RemoteException {
        return (String) invoke("getHostWorkDir", new Object[] {applName, serviceName, hostName});
    }

    public String getHostQueueType(String applName, String serviceName, String hostName) throws RemoteException {
        return (String) invoke("getHostQueueType", new Object[] {applName, serviceName, hostName});
    }

    public String getHostExecPath(String applName, String serviceName, String hostName) throws RemoteException {
        return (String) invoke("getHostExecPath", new Object[] {applName, serviceName, hostName});
    }

    public String getHostQueuePath(String applName, String serviceName, String hostName) throws RemoteException {
        return (String) invoke("getHostQueuePath", new Object[] {applName, serviceName, hostName});
    }

    public String getInputMech(String applName, int port) throws RemoteException {
        // The port number is boxed to Integer; the mechanism string is returned unparsed.
        return (String) invoke("getInputMech", new Object[] {applName, port});
    }

    public String getOutputMech(String applName, int port) throws RemoteException {
        return (String) invoke("getOutputMech", new Object[] {applName, port});
    }

    public String getErrorMech(String applName, int port) throws RemoteException {
        return (String) invoke("getErrorMech", new Object[] {applName, port});
    }

    public void setInputMech(String applName, int port, String mechString) throws RemoteException {
        // Mechanism strings are set per port, with the same two keys that getInputMech uses to
        // read them.
        invoke("setInputMech", new Object[] {applName, port, mechString});
    }

    public void setOutputMech(String applName, int port, String mechString) throws RemoteException {
        invoke("setOutputMech", new Object[] {applName, port, mechString});
    }

    public void setErrorMech(String applName, int port, String mechString) throws RemoteException {
        invoke("setErrorMech", new Object[] {applName, port, mechString});
    }

    public void addExecService(String applName, String execServiceName, String desc, String def, String bp) throws RemoteException {
        // Sends all five values of an execution service entry in one request instead of one call
        // per field.
        invoke("addExecService", new Object[] {applName, execServiceName, desc, def, bp});
    }

    public void addFlagsToBaseInfo(String applName, String[] fieldNames, boolean[] flagValues) throws RemoteException {
        // Names and flags go as two parallel arrays in separate arguments; pairing them by index
        // is up to the service.
        invoke("addFlagsToBaseInfo", new Object[] {applName, fieldNames, flagValues});
    }

    public void addApplication(String applicationName) throws RemoteException {
        invoke("addApplication", new Object[] {applicationName});
    }

    public void addBaseInfo(String applName, String version, String[] fieldNames, boolean[] flagValues) throws RemoteException {
        // The version string goes second, ahead of the two parallel arrays also used by
        // addFlagsToBaseInfo.
        invoke("addBaseInfo", new Object[] {applName, version, fieldNames, flagValues});
    }

    public void addInternalComm(String applName, String[] inputHandle, String[] inputDesc, String[] inputMech, String[] outputHandle, String[] outputDesc, String[] outputMech, String[] errorHandle, String[] errorDesc, String[] errorMech) throws RemoteException {
        // Sends nine arrays positionally, three per group in the order handle, description,
        // mechanism, for input, then output, then error; the stub passes them on untouched.
        invoke("addInternalComm", new Object[] {applName, inputHandle, inputDesc, inputMech, outputHandle, outputDesc, outputMech, errorHandle, errorDesc, errorMech});
    }

    public void addApplHost(String applName, String execServiceName, String hostName, String hostIP, String hostQueueType, String hostWorkDir, String hostExecPath, String hostQueuePath) throws RemoteException {
        // Adds one host under an execution service with all its values in a single request; the
        // eight strings are positional, with hostQueueType before hostWorkDir.
        invoke("addApplHost", new Object[] {applName, execServiceName, hostName, hostIP, hostQueueType, hostWorkDir, hostExecPath, hostQueuePath});
    }

    public void removeApplication(String applName) throws RemoteException {
        invoke("removeApplication", new Object[] {applName});
    }

    public void removeExecService(String applName, String execServiceName) throws RemoteException {
        invoke("removeExecService", new Object[] {applName, execServiceName});
    }

    public void removeApplHost(String applName, String hostName) throws RemoteException {
        // Removes by application and host name only; no execution service is given, unlike
        // addApplHost.
        invoke("removeApplHost", new Object[] {applName, hostName});
    }

    public void setQueueDirectives(String applName, String execServiceName, String hostName, String memory, String jobName, String cpuNumber, String walltime, String begin, String end, String abort) throws RemoteException {
        // Sets all queue directives for one host in a single request: the three keys, then memory,
        // job name, CPU count, walltime and the three email values.
        invoke("setQueueDirectives", new Object[] {applName, execServiceName, hostName, memory, jobName, cpuNumber, walltime, begin, end, abort});
    }

    public String getMemoryDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        // Each directive is read back with its own request, keyed by application, execution
        // service and host.
        return (String) invoke("getMemoryDirective", new Object[] {applName, execServiceName, hostName});
    }

    public String getJobNameDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        return (String) invoke("getJobNameDirective", new Object[] {applName, execServiceName, hostName});
    }

    public String getNCPUDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        return (String) invoke("getNCPUDirective", new Object[] {applName, execServiceName, hostName});
    }

    public String getWalltimeDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        return (String) invoke("getWalltimeDirective", new Object[] {applName, execServiceName, hostName});
    }

    public String getJobBeginDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        return (String) invoke("getJobBeginDirective", new Object[] {applName, execServiceName, hostName});
    }

    public String getJobEndDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        return (String) invoke("getJobEndDirective", new Object[] {applName, execServiceName, hostName});
    }

    public String getJobAbortDirective(String applName, String execServiceName, String hostName) throws RemoteException {
        // Returned as a String, as the service sends it; nothing is parsed here.
        return (String) invoke("getJobAbortDirective", new Object[] {applName, execServiceName, hostName});
    }
}
