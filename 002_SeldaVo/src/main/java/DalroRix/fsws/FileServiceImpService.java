/*
 * Factory for FileServiceImp ports, at its default address or at a given URL, as FSClientStub uses
 * it.
 */
package DalroRix.fsws;

public interface FileServiceImpService extends javax.xml.rpc.Service {
    public java.lang.String getFileServiceAddress();

    public FileServiceImp getFileService() throws javax.xml.rpc.ServiceException;

    public FileServiceImp getFileService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
