/*
 * Calls two operations of a remote SOAP service through Apache Axis. Each public method first gets
 * a new Call from createCall, which copies the stub's session setting and cached endpoint onto it.
 * batchGen sends one string as an RPC argument to BatchGen in urn:GatewayWS and casts the reply to
 * String. SOAPMessage sends caller-built message text as the whole request and returns the
 * response envelope as text.
 */
package DalroRix.bss;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

/**
 * Axis client stub for the Batchscript port, written on Call.
 */
public class BatchscriptSoapBindingStub extends Stub implements BSwsImp {

    public BatchscriptSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    private Call createCall() throws RemoteException {
        try {
            Call call = _createCall();
            // The Call's own session default is overridden only when a session choice was made on
            // the stub.
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            return call;
        } catch (javax.xml.rpc.ServiceException e) {
            // ServiceException is not a RemoteException, so it is wrapped in an AxisFault, which
            // is one.
            throw AxisFault.makeFault(e);
        }
    }

    public String batchGen(String jobXml) throws RemoteException {
        Call call = createCall();
        call.setOperationName(new QName("urn:GatewayWS", "BatchGen"));
        return (String) call.invoke(new Object[] {jobXml});
    }

    public String SOAPMessage(String message) throws RemoteException {
        Call call = createCall();
        // No operation name is set here, because the message text itself forms the entire request.
        call.invoke(new Message(message));
        return call.getResponseMessage().getSOAPPartAsString();
    }
}
