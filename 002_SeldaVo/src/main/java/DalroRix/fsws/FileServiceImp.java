/*
 * Remote port for the file service: listing, rename, copy and cross-service copy by name, plus
 * uploads and downloads carrying file contents as DataHandler attachments. FSClientStub calls only
 * the listing methods through it.
 */
package DalroRix.fsws;

import java.rmi.RemoteException;

import javax.activation.DataHandler;

public interface FileServiceImp extends java.rmi.Remote {
    public java.lang.String[] listFiles(java.lang.String dirname) throws RemoteException;
    public java.lang.String[] listDirectories(java.lang.String dirname) throws RemoteException;
    public boolean renameFile(java.lang.String from, java.lang.String to) throws RemoteException;
    public boolean copyFile(java.lang.String fromfile, java.lang.String tofile) throws RemoteException;
    public boolean crossload(java.lang.String fromfile, java.lang.String tosrvIP, java.lang.String tofile) throws RemoteException;
    public boolean uploadFile(javax.activation.DataHandler datahandler, java.lang.String serverFileName) throws RemoteException;
    public DataHandler downloadFile(java.lang.String serverFileName) throws RemoteException;
}
