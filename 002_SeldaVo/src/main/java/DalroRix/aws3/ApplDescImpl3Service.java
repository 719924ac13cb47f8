/*
 * JAX-RPC service view giving the ApplicationDescriptor3 endpoint's default address and an
 * ApplDescImpl3 proxy for it or a given URL.
 */
package DalroRix.aws3;

public interface ApplDescImpl3Service extends javax.xml.rpc.Service {
    public String getApplicationDescriptor3Address();

    public ApplDescImpl3 getApplicationDescriptor3() throws javax.xml.rpc.ServiceException;

    public ApplDescImpl3 getApplicationDescriptor3(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
