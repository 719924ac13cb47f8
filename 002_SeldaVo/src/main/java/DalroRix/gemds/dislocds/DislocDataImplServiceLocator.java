/*
 * Builds client stubs for the DislocDS SOAP service on top of the Axis client Service. Each
 * successful call to getDislocDS or getPort creates a new DislocDSSoapBindingStub, bound to either
 * the fixed address or a given URL. Each stub takes its port name from the WSDD service name, so
 * setDislocDSWSDDServiceName must be called before a stub is made for the new name to apply. The
 * getDislocDS methods return null on failure, while getPort wraps any failure in a
 * ServiceException.
 */
package DalroRix.gemds.dislocds;

public class DislocDataImplServiceLocator extends org.apache.axis.client.Service implements DalroRix.gemds.dislocds.DislocDataImplService {

    // Use to get a proxy class for DislocDS
    private final java.lang.String DislocDS_address = "http://grid-gateway.example:8045/GCWS/services/DislocDS";

    public java.lang.String getDislocDSAddress() {
        return DislocDS_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String DislocDSWSDDServiceName = "DislocDS";

    public java.lang.String getDislocDSWSDDServiceName() {
        return DislocDSWSDDServiceName;
    }

    public void setDislocDSWSDDServiceName(java.lang.String name) {
        DislocDSWSDDServiceName = name;
    }

    public DalroRix.gemds.dislocds.DislocDataImpl getDislocDS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(DislocDS_address);
        }
        catch (java.net.MalformedURLException e) {
            // A malformed fixed address yields null rather than an exception, so callers must
            // check the result.
            return null;
        }
        return getDislocDS(endpoint);
    }

    public DalroRix.gemds.dislocds.DislocDataImpl getDislocDS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            DalroRix.gemds.dislocds.DislocDSSoapBindingStub _stub = new DalroRix.gemds.dislocds.DislocDSSoapBindingStub(portAddress, this);
            _stub.setPortName(getDislocDSWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault raised while building the stub is likewise turned into null.
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // A null interface makes isAssignableFrom throw, and that is wrapped as a
            // ServiceException below. An interface that is neither DislocDataImpl nor a subtype of
            // it falls through to the "no stub" exception.
            if (DalroRix.gemds.dislocds.DislocDataImpl.class.isAssignableFrom(serviceEndpointInterface)) {
                DalroRix.gemds.dislocds.DislocDSSoapBindingStub _stub = new DalroRix.gemds.dislocds.DislocDSSoapBindingStub(new java.net.URL(DislocDS_address), this);
                _stub.setPortName(getDislocDSWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        java.rmi.Remote _stub = getPort(serviceEndpointInterface);
        ((org.apache.axis.client.Stub) _stub).setPortName(portName);
        return _stub;
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:GatewayWS", "DislocDataImplService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The port set is built on the first call and holds only the DislocDS name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("DislocDS"));
        }
        return ports.iterator();
    }

}
