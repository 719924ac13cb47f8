/*
 * Client for the context manager operations of a SOAP endpoint, through Apache Axis. Every public
 * method hands its operation name and boxed arguments to invoke. invoke builds a new Call for each
 * request, applies the stub's session setting and cached endpoint, names the operation in
 * urn:GatewayWS and returns the raw reply. Methods that return a value cast that reply, and void
 * methods discard it.
 */
package DalroRix.cm;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

/**
 * Axis client stub for the ContextManager port, written on Call.
 */
public class ContextManagerSoapBindingStub extends Stub implements ContextManagerImp {

    public ContextManagerSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Sharing no Call between requests, each request gets a fresh one with the endpoint and
     * operation set anew, so nothing carries over from an earlier call.
     */
    private Object invoke(String operation, Object[] args) throws RemoteException {
        try {
            Call call = _createCall();
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            call.setOperationName(new QName("urn:GatewayWS", operation));
            return call.invoke(args);
        } catch (javax.xml.rpc.ServiceException e) {
            // A ServiceException from _createCall is turned into an AxisFault so that callers only
            // ever see RemoteException.
            throw AxisFault.makeFault(e);
        }
    }

    public void init(String contextName, String userName) throws RemoteException {
        invoke("init", new Object[] {contextName, userName});
    }

    public void removeContext(String contextName) throws RemoteException {
        invoke("removeContext", new Object[] {contextName});
    }

    public void setContextStorage(String fileName) throws RemoteException {
        invoke("setContextStorage", new Object[] {fileName});
    }

    public void addContext(String contextName) throws RemoteException {
        invoke("addContext", new Object[] {contextName});
    }

    public String getCurrentProperty(String contextName, String key) throws RemoteException {
        // The reply is cast straight to String, so the service has to answer with a string value.
        return (String) invoke("getCurrentProperty", new Object[] {contextName, key});
    }

    public void setCurrentProperty(String contextName, String key, String value) throws RemoteException {
        invoke("setCurrentProperty", new Object[] {contextName, key, value});
    }

    public String[] listContext(String contextName, int start, int end) throws RemoteException {
        // Call.invoke takes only objects, so the range bounds are boxed as Integer before they are
        // sent.
        return (String[]) invoke("listContext", new Object[] {contextName, new Integer(start), new Integer(end)});
    }

    public String[] listContext(String contextName) throws RemoteException {
        // This overload uses the same operation name as the ranged form but sends only the context
        // name, so the two differ in argument count alone.
        return (String[]) invoke("listContext", new Object[] {contextName});
    }
}
