/*
 * JAX-RPC service view giving the ApplicationInstance3 endpoint's default address and an
 * ApplInstanceImpl proxy for it or a given URL.
 */
package DalroRix.aws3;

public interface ApplInstanceImplService extends javax.xml.rpc.Service {
    public String getApplicationInstance3Address();

    public ApplInstanceImpl getApplicationInstance3() throws javax.xml.rpc.ServiceException;

    public ApplInstanceImpl getApplicationInstance3(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
