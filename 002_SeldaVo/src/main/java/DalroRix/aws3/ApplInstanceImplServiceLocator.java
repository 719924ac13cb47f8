/*
 * Supplies client proxies for the ApplicationInstance3 SOAP port. Each lookup builds a new
 * ApplicationInstance3SoapBindingStub tied to this Service, aimed at either the fixed endpoint or
 * a caller-supplied URL, and names it after the current WSDD service name. The
 * getApplicationInstance3 overloads report failure by returning null, while getPort wraps any
 * failure in ServiceException.
 */
package DalroRix.aws3;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class ApplInstanceImplServiceLocator extends Service implements DalroRix.aws3.ApplInstanceImplService {

    // Use to get a proxy class for ApplicationInstance3
    private final String ApplicationInstance3_address = "http://soaphost.example:8045/GCWS/services/ApplicationInstance3";

    public String getApplicationInstance3Address() {
        return ApplicationInstance3_address;
    }

    // The WSDD service name defaults to the port name.
    private String ApplicationInstance3WSDDServiceName = "ApplicationInstance3";

    public String getApplicationInstance3WSDDServiceName() {
        return ApplicationInstance3WSDDServiceName;
    }

    /**
     * Affects only stubs created after the call; proxies already handed out keep their earlier
     * port name.
     */
    public void setApplicationInstance3WSDDServiceName(String name) {
        ApplicationInstance3WSDDServiceName = name;
    }

    /**
     * A malformed fixed address returns null here instead of throwing; otherwise the URL overload
     * does the work.
     */
    public ApplInstanceImpl getApplicationInstance3() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(ApplicationInstance3_address);
        }
        catch (MalformedURLException e) {
            return null;
        }
        return getApplicationInstance3(endpoint);
    }

    /**
     * An AxisFault from the stub constructor is swallowed and null is returned, so callers must
     * null-check the result.
     */
    public ApplInstanceImpl getApplicationInstance3(URL portAddress) throws ServiceException {
        try {
            ApplicationInstance3SoapBindingStub _stub = new ApplicationInstance3SoapBindingStub(portAddress, this);
            _stub.setPortName(getApplicationInstance3WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches ApplInstanceImpl or any subinterface of it. A null argument makes
            // isAssignableFrom throw NullPointerException, which the catch below turns into a
            // ServiceException.
            if (ApplInstanceImpl.class.isAssignableFrom(serviceEndpointInterface)) {
                ApplicationInstance3SoapBindingStub _stub = new ApplicationInstance3SoapBindingStub(new URL(ApplicationInstance3_address), this);
                _stub.setPortName(getApplicationInstance3WSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // Delegates to the single-argument getPort, then replaces the port name with the given
        // QName. The cast holds because that call either returns an
        // ApplicationInstance3SoapBindingStub or throws.
        Remote _stub = getPort(serviceEndpointInterface);
        ((Stub) _stub).setPortName(portName);
        return _stub;
    }

    public QName getServiceName() {
        return new QName("urn:GatewayWS", "ApplInstanceImplService");
    }

    private HashSet ports = null;

    /**
     * Creates the set on the first call only, holding the one unqualified QName
     * ApplicationInstance3; later calls iterate that same set.
     */
    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("ApplicationInstance3"));
        }
        return ports.iterator();
    }

}
