package DalroRix.bss;

public class BSwsImpServiceLocator extends org.apache.axis.client.Service implements DalroRix.bss.BSwsImpService {

    private final java.lang.String Batchscript_address = "http://gateway.example:8001/GCWS/services/Batchscript";

    public java.lang.String getBatchscriptAddress() {
        return Batchscript_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String BatchscriptWSDDServiceName = "Batchscript";

    public java.lang.String getBatchscriptWSDDServiceName() {
        return BatchscriptWSDDServiceName;
    }

    public void setBatchscriptWSDDServiceName(java.lang.String name) {
        BatchscriptWSDDServiceName = name;
    }

    public DalroRix.bss.BSwsImp getBatchscript() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Batchscript_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getBatchscript(endpoint);
    }

    public DalroRix.bss.BSwsImp getBatchscript(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            DalroRix.bss.BatchscriptSoapBindingStub _stub = new DalroRix.bss.BatchscriptSoapBindingStub(portAddress, this);
            _stub.setPortName(getBatchscriptWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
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
            if (DalroRix.bss.BSwsImp.class.isAssignableFrom(serviceEndpointInterface)) {
                DalroRix.bss.BatchscriptSoapBindingStub _stub = new DalroRix.bss.BatchscriptSoapBindingStub(new java.net.URL(Batchscript_address), this);
                _stub.setPortName(getBatchscriptWSDDServiceName());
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
        return new javax.xml.namespace.QName("urn:GatewayWS", "BSwsImpService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Batchscript"));
        }
        return ports.iterator();
    }
}
