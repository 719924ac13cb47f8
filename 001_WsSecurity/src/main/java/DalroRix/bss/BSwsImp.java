package DalroRix.bss;

public interface BSwsImp extends java.rmi.Remote {
    public String batchGen(String xmlRequest) throws java.rmi.RemoteException;
    public String SOAPMessage(String message) throws java.rmi.RemoteException;
}
