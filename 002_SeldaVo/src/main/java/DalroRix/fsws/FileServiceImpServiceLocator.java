package DalroRix.fsws;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis service locator that builds SOAP stubs for the FileService port at a fixed endpoint; the
 * port name on each stub comes from the WSDD service name held here.
 */
public class FileServiceImpServiceLocator extends Service implements FileServiceImpService {

    // Use to get a proxy class for FileService
    private final String FileService_address = "http://grid-gateway.example:8045/GCWS/services/FileService";

    public String getFileServiceAddress() {
        return FileService_address;
    }

    // The WSDD service name defaults to the port name.
    private String FileServiceWSDDServiceName = "FileService";

    public String getFileServiceWSDDServiceName() {
        return FileServiceWSDDServiceName;
    }

    public void setFileServiceWSDDServiceName(String name) {
        FileServiceWSDDServiceName = name;
    }

    /**
     * Returns null rather than throwing when the fixed address is not a valid URL, so callers must
     * check for null.
     */
    public FileServiceImp getFileService() throws ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(FileService_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getFileService(endpoint);
    }

    /**
     * Returns null if the stub constructor raises an AxisFault; other ServiceExceptions still
     * propagate.
     */
    public FileServiceImp getFileService(java.net.URL portAddress) throws ServiceException {
        try {
            FileServiceSoapBindingStub _stub = new FileServiceSoapBindingStub(portAddress, this);
            // The stub takes the current WSDD service name, so a rename through the setter affects
            // only stubs created afterwards.
            _stub.setPortName(getFileServiceWSDDServiceName());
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
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Any interface assignable to FileServiceImp gets a stub; a null argument makes
            // isAssignableFrom throw, which is rethrown below as a ServiceException.
            if (DalroRix.fsws.FileServiceImp.class.isAssignableFrom(serviceEndpointInterface)) {
                FileServiceSoapBindingStub _stub = new FileServiceSoapBindingStub(new java.net.URL(FileService_address), this);
                _stub.setPortName(getFileServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Wraps every failure, including a malformed address, unlike getFileService which
            // returns null.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        // The stub is cast to the Axis Stub class to override the port name with the given QName,
        // replacing the WSDD name set by getPort.
        java.rmi.Remote _stub = getPort(serviceEndpointInterface);
        ((org.apache.axis.client.Stub) _stub).setPortName(portName);
        return _stub;
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:GatewayWS", "FileServiceImpService");
    }

    /**
     * Built lazily on first call to getPorts and then reused; the lazy check is not synchronized.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("FileService"));
        }
        return ports.iterator();
    }

}
