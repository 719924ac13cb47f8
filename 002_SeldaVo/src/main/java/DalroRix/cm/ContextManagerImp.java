package DalroRix.cm;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote SOAP port for the ContextManager service, which works on named contexts and their
 * key/value properties.
 */
public interface ContextManagerImp extends Remote {
    void init(String contextName,String userName)throws RemoteException;
    void removeContext(String contextName)throws RemoteException;
    void setContextStorage(String fileName)throws RemoteException;
    void addContext(String contextName)throws RemoteException;
    String getCurrentProperty(String contextName, String key)throws RemoteException;
    void setCurrentProperty(String contextName, String key, String value)throws RemoteException;
    /**
     * start and end are indexes into the listed names; the service swaps them when start > end.
     */
    String[] listContext(String contextName, int start, int end)throws RemoteException;
    String[] listContext(String contextName)throws RemoteException;
}
