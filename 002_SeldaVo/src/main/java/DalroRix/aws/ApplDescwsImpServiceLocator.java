/*
 * Apache Axis client locator that builds ApplDescwsImp proxies for the descriptor endpoint.
 * Callers can take a stub at the fixed default address, pass their own URL, or go through the
 * generic JAX-RPC getPort lookups. Every successful path builds a fresh
 * ApplicationDescriptorSoapBindingStub, and none is cached. The port name comes from a mutable
 * field, so renaming it affects only stubs made afterwards.
 */
package DalroRix.aws;

public class ApplDescwsImpServiceLocator extends org.apache.axis.client.Service implements ApplDescwsImpService {

    public ApplDescwsImpServiceLocator() {
    }

    // Use to get a proxy class for ApplicationDescriptor
    private final String ApplicationDescriptor_address = "http://gateway.example:8045/GCWS/services/ApplicationDescriptor";

    public String getApplicationDescriptorAddress() {
        return ApplicationDescriptor_address;
    }

    // The WSDD service name defaults to the port name.
    private String ApplicationDescriptorWSDDServiceName = "ApplicationDescriptor";

    public String getApplicationDescriptorWSDDServiceName() {
        return ApplicationDescriptorWSDDServiceName;
    }

    public void setApplicationDescriptorWSDDServiceName(String name) {
        ApplicationDescriptorWSDDServiceName = name;
    }

    /**
     * A MalformedURLException from the constant address is swallowed and turns into a null return.
     * Callers must check for null rather than expect a ServiceException.
     */
    public ApplDescwsImp getApplicationDescriptor() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(ApplicationDescriptor_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getApplicationDescriptor(endpoint);
    }

    /**
     * An AxisFault while building the stub is also swallowed and yields null, the same contract as
     * the no-argument overload.
     */
    public ApplDescwsImp getApplicationDescriptor(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            ApplicationDescriptorSoapBindingStub _stub = new ApplicationDescriptorSoapBindingStub(portAddress, this);
            _stub.setPortName(getApplicationDescriptorWSDDServiceName());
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
            // isAssignableFrom is true only when the argument is ApplDescwsImp or a subtype of it;
            // any other class falls through to the ServiceException below. A null argument makes
            // isAssignableFrom throw NullPointerException, which the catch wraps in a
            // ServiceException.
            if (DalroRix.aws.ApplDescwsImp.class.isAssignableFrom(serviceEndpointInterface)) {
                ApplicationDescriptorSoapBindingStub _stub = new ApplicationDescriptorSoapBindingStub(new java.net.URL(ApplicationDescriptor_address), this);
                _stub.setPortName(getApplicationDescriptorWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Because Throwable is caught, a bad address and a stub construction failure both
            // reach the caller as ServiceException, unlike the getApplicationDescriptor overloads,
            // which return null.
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
        // Builds the stub through the class-based lookup, then replaces its port name with the
        // given QName. An unsupported interface fails there with ServiceException, before the cast
        // is reached.
        java.rmi.Remote _stub = getPort(serviceEndpointInterface);
        ((org.apache.axis.client.Stub) _stub).setPortName(portName);
        return _stub;
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:GatewayWS", "ApplDescwsImpService");
    }

    /**
     * Stays null until the first getPorts call fills it.
     */
    private java.util.HashSet ports = null;

    /**
     * The set is built once and reused. Each call returns a new iterator over its single
     * ApplicationDescriptor entry.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("ApplicationDescriptor"));
        }
        return ports.iterator();
    }

}
