package DalroRix.bss;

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

/**
 * Axis service locator for the Batchscript port; it builds a fresh stub on each call.
 */
public class BSwsImpServiceLocator extends Service implements DalroRix.bss.BSwsImpService {

    // Use to get a proxy class for Batchscript
    private final String Batchscript_address = "http://soaphost.example:8045/GCWS/services/Batchscript";

    public String getBatchscriptAddress() {
        return Batchscript_address;
    }

    // The WSDD service name defaults to the port name.
    private String BatchscriptWSDDServiceName = "Batchscript";

    public String getBatchscriptWSDDServiceName() {
        return BatchscriptWSDDServiceName;
    }

    public void setBatchscriptWSDDServiceName(String name) {
        BatchscriptWSDDServiceName = name;
    }

    /**
     * Returns null if the fixed address is not a valid URL.
     */
    public BSwsImp getBatchscript() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(Batchscript_address);
        }
        catch (MalformedURLException e) {
            return null;
        }
        return getBatchscript(endpoint);
    }

    /**
     * An AxisFault raised while building the stub is swallowed and null is returned.
     */
    public BSwsImp getBatchscript(URL portAddress) throws ServiceException {
        try {
            BatchscriptSoapBindingStub _stub = new BatchscriptSoapBindingStub(portAddress, this);
            // Stubs made after setBatchscriptWSDDServiceName carry the new port name; existing
            // stubs keep the old one.
            _stub.setPortName(getBatchscriptWSDDServiceName());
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
        // Errors here, including a null interface, are wrapped in ServiceException instead of
        // yielding null.
        try {
            if (BSwsImp.class.isAssignableFrom(serviceEndpointInterface)) {
                BatchscriptSoapBindingStub _stub = new BatchscriptSoapBindingStub(new URL(Batchscript_address), this);
                _stub.setPortName(getBatchscriptWSDDServiceName());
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
        // The port name set during the lookup is replaced by the caller's portName.
        Remote _stub = getPort(serviceEndpointInterface);
        ((Stub) _stub).setPortName(portName);
        return _stub;
    }

    public QName getServiceName() {
        return new QName("urn:GatewayWS", "BSwsImpService");
    }

    /**
     * Built lazily on the first call to getPorts.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("Batchscript"));
        }
        return ports.iterator();
    }

}
