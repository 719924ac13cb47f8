/*
 * JAX-RPC service view giving the descriptor endpoint's default address and an ApplDescwsImp proxy
 * for it or any given URL.
 */
package DalroRix.aws;

public interface ApplDescwsImpService extends javax.xml.rpc.Service {
    public String getApplicationDescriptorAddress();

    public ApplDescwsImp getApplicationDescriptor() throws javax.xml.rpc.ServiceException;

    public ApplDescwsImp getApplicationDescriptor(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
