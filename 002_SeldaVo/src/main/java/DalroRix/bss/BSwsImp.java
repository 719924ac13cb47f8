package DalroRix.bss;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote SOAP port for the Batchscript service.
 */
public interface BSwsImp extends Remote {

    /**
     * Sends the job XML and returns the result string.
     */
    public String batchGen(String jobXml) throws RemoteException;

    /**
     * Sends the given text as the whole SOAP request and returns the response message as text.
     */
    public String SOAPMessage(String message) throws RemoteException;
}
