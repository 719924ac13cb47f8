/*
 * Forwards each ApplDescwsImp method to the endpoint given at construction as an RPC operation of
 * the same name in the urn:GatewayWS namespace, through the one private invoke helper. Setters
 * discard the reply, while getters cast or convert it to the declared return type, so a reply of
 * another type fails with ClassCastException. Nothing is cached on the client, so every getter is
 * a round trip.
 */
package DalroRix.aws;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub for the ApplicationDescriptor port, written on Call. The service keeps its state in the
 * session: call setMaintainSession(true) before a sequence of calls.
 */
public class ApplicationDescriptorSoapBindingStub extends Stub implements ApplDescwsImp {

    /**
     * Only stores the endpoint and service in the Stub fields read by invoke and _createCall;
     * nothing is contacted here, so an unreachable or wrong URL shows up on the first operation.
     */
    public ApplicationDescriptorSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Gets a Call from Stub's _createCall for every operation. The session flag is copied only
     * once setMaintainSession has been called on the stub; otherwise the Call keeps its default.
     * Example: getInputDescription(2) sends operation {urn:GatewayWS}getInputDescription with the
     * single argument 2.
     */
    private Object invoke(String operation, Object[] args) throws RemoteException {
        try {
            Call call = _createCall();
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            // The local part must match the service's operation name exactly; the namespace is the
            // same for every method here.
            call.setOperationName(new QName("urn:GatewayWS", operation));
            // No parameter or return types are declared on the Call, so arguments go out typed by
            // their runtime class and the result is whatever Axis deserialised.
            return call.invoke(args);
        } catch (javax.xml.rpc.ServiceException e) {
            // Only a ServiceException from creating the Call is wrapped; AxisFault is itself a
            // RemoteException, and faults thrown by invoke pass through unchanged.
            throw AxisFault.makeFault(e);
        }
    }

    public void readApplDesc(String xmlName) throws RemoteException {
        // The reply value is discarded, but a SOAP fault from the service still reaches the caller
        // as a RemoteException.
        invoke("readApplDesc", new Object[] {xmlName});
    }

    public void readApplIns(String insName) throws RemoteException {
        invoke("readApplIns", new Object[] {insName});
    }

    /**
     * Like readApplDesc and readApplIns, this sends only its one name string; any effect on later
     * getters happens on the service.
     */
    public void setApplication(String application) throws RemoteException {
        invoke("setApplication", new Object[] {application});
    }

    public void setHostDesc(String hostName) throws RemoteException {
        invoke("setHostDesc", new Object[] {hostName});
    }

    public String[] getApplications() throws RemoteException {
        // JavaUtils.convert reshapes the deserialised value into a String[] when Axis hands back a
        // different array or collection type.
        return (String[]) JavaUtils.convert(invoke("getApplications", new Object[0]), String[].class);
    }

    public int getInputPortCount() throws RemoteException {
        // The reply must be an Integer; the cast and the unboxing assume the service returns an
        // int.
        return ((Integer) invoke("getInputPortCount", new Object[0])).intValue();
    }

    public String getInputDescription(int port) throws RemoteException {
        // The int port is autoboxed to an Integer inside the argument array.
        return (String) invoke("getInputDescription", new Object[] {port});
    }

    public int getOutputPortCount() throws RemoteException {
        return ((Integer) invoke("getOutputPortCount", new Object[0])).intValue();
    }

    public String getOutputDescription(int port) throws RemoteException {
        return (String) invoke("getOutputDescription", new Object[] {port});
    }

    public int getErrorPortCount() throws RemoteException {
        return ((Integer) invoke("getErrorPortCount", new Object[0])).intValue();
    }

    public String getErrorDescription(int port) throws RemoteException {
        return (String) invoke("getErrorDescription", new Object[] {port});
    }

    public String[] getHostListNames() throws RemoteException {
        return (String[]) JavaUtils.convert(invoke("getHostListNames", new Object[0]), String[].class);
    }

    public String getQueueType() throws RemoteException {
        // Takes no argument, so the value returned rests on state the service kept from earlier
        // calls.
        return (String) invoke("getQueueType", new Object[0]);
    }

    public void setApplicationInstance() throws RemoteException {
        invoke("setApplicationInstance", new Object[0]);
    }

    public void setInputPortFromabstractToinstance(String[] location) throws RemoteException {
        // The whole String array is sent as one argument, not spread over several; an empty array
        // still goes as that one argument.
        invoke("setInputPortFromabstractToinstance", new Object[] {location});
    }

    public void setOutputPortFromabstractToinstance(String[] location) throws RemoteException {
        invoke("setOutputPortFromabstractToinstance", new Object[] {location});
    }

    public void setErrorPortFromabstractToinstance(String[] location) throws RemoteException {
        invoke("setErrorPortFromabstractToinstance", new Object[] {location});
    }

    public void setMemoryOptionFromabstractToinstance(String memory) throws RemoteException {
        invoke("setMemoryOptionFromabstractToinstance", new Object[] {memory});
    }

    public void setJobNameFromabstractToinstance(String jobName) throws RemoteException {
        invoke("setJobNameFromabstractToinstance", new Object[] {jobName});
    }

    public void setNumberOfCPUsFromabstractToinstance(String cpusNumber) throws RemoteException {
        invoke("setNumberOfCPUsFromabstractToinstance", new Object[] {cpusNumber});
    }

    public void setWalltimeFromabstractToinstance(String walltime) throws RemoteException {
        invoke("setWalltimeFromabstractToinstance", new Object[] {walltime});
    }

    public void setEmailFromabstractToinstance(String begin, String end, String abort) throws RemoteException {
        // The three strings are positional: the service reads them in the order begin, end, abort
        // given here.
        invoke("setEmailFromabstractToinstance", new Object[] {begin, end, abort});
    }

    public void setQueueOptionsFromabstractToinstance(String queueOptions) throws RemoteException {
        invoke("setQueueOptionsFromabstractToinstance", new Object[] {queueOptions});
    }

    public void setAccountOptionsFromabstractToinstance(String accountOptions) throws RemoteException {
        invoke("setAccountOptionsFromabstractToinstance", new Object[] {accountOptions});
    }

    public String getApplInsString() throws RemoteException {
        return (String) invoke("getApplInsString", new Object[0]);
    }

    public boolean writeApplInsFile(String applinsString, String insFileName) throws RemoteException {
        // A Boolean reply is unboxed; any other reply type fails the cast.
        return ((Boolean) invoke("writeApplInsFile", new Object[] {applinsString, insFileName})).booleanValue();
    }

    public String getQueueTypeFrominstance() throws RemoteException {
        return (String) invoke("getQueueTypeFrominstance", new Object[0]);
    }

    public String getQsubPathFrominstance() throws RemoteException {
        return (String) invoke("getQsubPathFrominstance", new Object[0]);
    }

    public String getHostNameFrominstance() throws RemoteException {
        return (String) invoke("getHostNameFrominstance", new Object[0]);
    }

    public int getInputPortCountFrominstance() throws RemoteException {
        return ((Integer) invoke("getInputPortCountFrominstance", new Object[0])).intValue();
    }

    public String getInputDescriptionFrominstance(int port) throws RemoteException {
        return (String) invoke("getInputDescriptionFrominstance", new Object[] {port});
    }

    public String getInputLocationFrominstance(int port) throws RemoteException {
        return (String) invoke("getInputLocationFrominstance", new Object[] {port});
    }

    public int getOutputPortCountFrominstance() throws RemoteException {
        return ((Integer) invoke("getOutputPortCountFrominstance", new Object[0])).intValue();
    }

    public String getOutputDescriptionFrominstance(int port) throws RemoteException {
        return (String) invoke("getOutputDescriptionFrominstance", new Object[] {port});
    }

    public String getOutputLocationFrominstance(int port) throws RemoteException {
        return (String) invoke("getOutputLocationFrominstance", new Object[] {port});
    }

    public int getErrorPortCountFrominstance() throws RemoteException {
        return ((Integer) invoke("getErrorPortCountFrominstance", new Object[0])).intValue();
    }

    public String getErrorDescriptionFrominstance(int port) throws RemoteException {
        return (String) invoke("getErrorDescriptionFrominstance", new Object[] {port});
    }

    public String getErrorLocationFrominstance(int port) throws RemoteException {
        return (String) invoke("getErrorLocationFrominstance", new Object[] {port});
    }

    public String getMemoryOptionFrominstance() throws RemoteException {
        // Returns the string as the service sends it; the stub does not parse memory, CPU or
        // walltime values.
        return (String) invoke("getMemoryOptionFrominstance", new Object[0]);
    }

    public String getJobNameFrominstance() throws RemoteException {
        return (String) invoke("getJobNameFrominstance", new Object[0]);
    }

    public String getNumberOfCPUsFrominstance() throws RemoteException {
        return (String) invoke("getNumberOfCPUsFrominstance", new Object[0]);
    }

    public String getWalltimeFrominstance() throws RemoteException {
        return (String) invoke("getWalltimeFrominstance", new Object[0]);
    }

    public boolean getJobBeginEmailFrominstance() throws RemoteException {
        // Each email flag is fetched with its own request, so reading all three costs three round
        // trips.
        return ((Boolean) invoke("getJobBeginEmailFrominstance", new Object[0])).booleanValue();
    }

    public boolean getJobEndEmailFrominstance() throws RemoteException {
        return ((Boolean) invoke("getJobEndEmailFrominstance", new Object[0])).booleanValue();
    }

    public boolean getJobAbortEmailFrominstance() throws RemoteException {
        return ((Boolean) invoke("getJobAbortEmailFrominstance", new Object[0])).booleanValue();
    }

    /**
     * Same argument shape as setInputPortFromabstractToinstance but a different operation name, so
     * the two reach separate service methods.
     */
    public void setInputPortFrominstance(String[] location) throws RemoteException {
        invoke("setInputPortFrominstance", new Object[] {location});
    }

    public void setOutputPortFrominstance(String[] location) throws RemoteException {
        invoke("setOutputPortFrominstance", new Object[] {location});
    }

    public void setErrorPortFrominstance(String[] location) throws RemoteException {
        invoke("setErrorPortFrominstance", new Object[] {location});
    }

    public void setMemoryOptionFrominstance(String memory) throws RemoteException {
        invoke("setMemoryOptionFrominstance", new Object[] {memory});
    }

    public void setJobNameFrominstance(String jobName) throws RemoteException {
        invoke("setJobNameFrominstance", new Object[] {jobName});
    }

    public void setNumberOfCPUsFrominstance(String cpusNumber) throws RemoteException {
        invoke("setNumberOfCPUsFrominstance", new Object[] {cpusNumber});
    }

    public void setWalltimeFrominstance(String walltime) throws RemoteException {
        invoke("setWalltimeFrominstance", new Object[] {walltime});
    }

    public void setEmailFrominstance(String begin, String end, String abort) throws RemoteException {
        // Positional like setEmailFromabstractToinstance: begin, end and abort are sent in this
        // order.
        invoke("setEmailFrominstance", new Object[] {begin, end, abort});
    }

    public void setQueueOptionsFrominstance(String queueOptions) throws RemoteException {
        invoke("setQueueOptionsFrominstance", new Object[] {queueOptions});
    }

    public void setAccountOptionsFrominstance(String accountOptions) throws RemoteException {
        invoke("setAccountOptionsFrominstance", new Object[] {accountOptions});
    }
}
