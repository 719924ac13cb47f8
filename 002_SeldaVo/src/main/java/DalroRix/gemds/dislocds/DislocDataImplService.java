/*
 * Lets callers obtain a DislocDataImpl either at the fixed address given by getDislocDSAddress or
 * at a URL they supply.
 */
package DalroRix.gemds.dislocds;

public interface DislocDataImplService extends javax.xml.rpc.Service {
    public java.lang.String getDislocDSAddress();

    public DalroRix.gemds.dislocds.DislocDataImpl getDislocDS() throws javax.xml.rpc.ServiceException;

    public DalroRix.gemds.dislocds.DislocDataImpl getDislocDS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
