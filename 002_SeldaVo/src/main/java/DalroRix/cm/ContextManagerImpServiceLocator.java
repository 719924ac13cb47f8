/*
 * Builds ContextManagerImp proxies as fresh ContextManagerSoapBindingStub instances bound to this
 * Service, aimed at the fixed endpoint or at a given URL. Every path names the stub from
 * ContextManagerWSDDServiceName, read at creation time, so the setter only influences stubs built
 * later. getContextManager returns null on a bad URL or an AxisFault, whereas getPort raises
 * ServiceException.
 */
package DalroRix.cm;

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

public class ContextManagerImpServiceLocator extends Service implements DalroRix.cm.ContextManagerImpService {

    // Use to get a proxy class for ContextManager
    private final String ContextManager_address = "http://ctxhost.example:9090/jetspeed/services/ContextManager";

    public String getContextManagerAddress() {
        return ContextManager_address;
    }

    // The WSDD service name defaults to the port name.
    private String ContextManagerWSDDServiceName = "ContextManager";

    public String getContextManagerWSDDServiceName() {
        return ContextManagerWSDDServiceName;
    }

    public void setContextManagerWSDDServiceName(String name) {
        ContextManagerWSDDServiceName = name;
    }

    /**
     * Null comes back when the fixed address cannot be parsed; once parsing succeeds, the URL
     * overload does the rest.
     */
    public ContextManagerImp getContextManager() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(ContextManager_address);
        }
        catch (MalformedURLException e) {
            return null;
        }
        return getContextManager(endpoint);
    }

    /**
     * Swallows an AxisFault from stub construction and returns null, so the result must be checked
     * before use.
     */
    public ContextManagerImp getContextManager(URL portAddress) throws ServiceException {
        try {
            ContextManagerSoapBindingStub _stub = new ContextManagerSoapBindingStub(portAddress, this);
            _stub.setPortName(getContextManagerWSDDServiceName());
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
            // Any interface assignable to ContextManagerImp gets the stub. Other classes fall
            // through to the exception after the try, and a null class fails inside
            // isAssignableFrom and is wrapped by the catch.
            if (ContextManagerImp.class.isAssignableFrom(serviceEndpointInterface)) {
                ContextManagerSoapBindingStub _stub = new ContextManagerSoapBindingStub(new URL(ContextManager_address), this);
                _stub.setPortName(getContextManagerWSDDServiceName());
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
        // Relies on the single-argument getPort, which returns a ContextManagerSoapBindingStub or
        // throws, then overwrites that stub's port name with portName.
        Remote _stub = getPort(serviceEndpointInterface);
        ((Stub) _stub).setPortName(portName);
        return _stub;
    }

    /**
     * The namespace URI here is the same string as ContextManager_address.
     */
    public QName getServiceName() {
        return new QName("http://ctxhost.example:9090/jetspeed/services/ContextManager", "ContextManagerImpService");
    }

    private HashSet ports = null;

    /**
     * The set is built once, on first use, with the single unqualified QName ContextManager.
     */
    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("ContextManager"));
        }
        return ports.iterator();
    }

}
