/*
 * Apache Axis client locator that builds ApplDescImpl3 proxies for the ApplicationDescriptor3
 * endpoint. A stub can come from the fixed default address, from a caller's URL, or from the
 * generic JAX-RPC getPort lookups. Every successful path builds a fresh
 * ApplicationDescriptor3SoapBindingStub, and none is cached. The port name is read from a mutable
 * field at creation, so renaming it reaches only stubs made afterwards.
 */
package DalroRix.aws3;

public class ApplDescImpl3ServiceLocator extends org.apache.axis.client.Service implements ApplDescImpl3Service {

    public ApplDescImpl3ServiceLocator() {
    }

    // Use to get a proxy class for ApplicationDescriptor3
    private final String ApplicationDescriptor3_address = "http://gateway.example:8045/GCWS/services/ApplicationDescriptor3";

    public String getApplicationDescriptor3Address() {
        return ApplicationDescriptor3_address;
    }

    // The WSDD service name defaults to the port name.
    private String ApplicationDescriptor3WSDDServiceName = "ApplicationDescriptor3";

    public String getApplicationDescriptor3WSDDServiceName() {
        return ApplicationDescriptor3WSDDServiceName;
    }

    public void setApplicationDescriptor3WSDDServiceName(String name) {
        ApplicationDescriptor3WSDDServiceName = name;
    }

    /**
     * A MalformedURLException from the constant address is swallowed and becomes a null return, so
     * callers must check for null instead of catching ServiceException.
     */
    public ApplDescImpl3 getApplicationDescriptor3() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(ApplicationDescriptor3_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getApplicationDescriptor3(endpoint);
    }

    /**
     * An AxisFault while building the stub also ends in null rather than an exception.
     */
    public ApplDescImpl3 getApplicationDescriptor3(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            ApplicationDescriptor3SoapBindingStub _stub = new ApplicationDescriptor3SoapBindingStub(portAddress, this);
            _stub.setPortName(getApplicationDescriptor3WSDDServiceName());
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
            // True only when the argument is ApplDescImpl3 or a subtype of it; anything else falls
            // through to the ServiceException below. A null argument makes isAssignableFrom throw
            // NullPointerException, which the catch wraps.
            if (DalroRix.aws3.ApplDescImpl3.class.isAssignableFrom(serviceEndpointInterface)) {
                ApplicationDescriptor3SoapBindingStub _stub = new ApplicationDescriptor3SoapBindingStub(new java.net.URL(ApplicationDescriptor3_address), this);
                _stub.setPortName(getApplicationDescriptor3WSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Catching Throwable turns a bad address or a stub construction failure into
            // ServiceException here, unlike the getApplicationDescriptor3 overloads, which return
            // null.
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
        // Delegates to the class-based lookup and then overwrites the stub's port name with the
        // given QName. An unsupported interface throws there, before the cast runs.
        java.rmi.Remote _stub = getPort(serviceEndpointInterface);
        ((org.apache.axis.client.Stub) _stub).setPortName(portName);
        return _stub;
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:GatewayWS", "ApplDescImpl3Service");
    }

    /**
     * Stays null until the first getPorts call fills it.
     */
    private java.util.HashSet ports = null;

    /**
     * The set is built once and reused. Each call returns a new iterator over its one
     * ApplicationDescriptor3 entry.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("ApplicationDescriptor3"));
        }
        return ports.iterator();
    }

}
