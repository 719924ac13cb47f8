/*
 * Client for remote file operations over SOAP, through Apache Axis. invoke builds a new Call for
 * each request, applies the session setting and endpoint, and maps javax.activation DataHandler to
 * a named type handled by Axis's JAF serializers, so file contents travel as attachments. It then
 * calls the named operation in urn:GatewayWS. The list methods turn the reply into String[] with
 * JavaUtils.convert, the boolean methods unbox a Boolean, uploadFile sends a DataHandler and
 * downloadFile returns one.
 */
package DalroRix.fsws;

import java.net.URL;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub for the FileService port, written on Call; files travel as attachments.
 */
public class FileServiceSoapBindingStub extends Stub implements FileServiceImp {

    /**
     * Qualified type name under which DataHandler values are written; every call in this stub uses
     * the same one.
     */
    private static final QName DATA_HANDLER = new QName("FileService", "DataHandler");

    public FileServiceSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    private Object invoke(String operation, Object[] args) throws RemoteException {
        try {
            Call call = _createCall();
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            // The mapping has to be registered on every new Call, because it lives on the Call and
            // not on the stub. Only then do DataHandler arguments and replies go through the JAF
            // attachment serializer and deserializer.
            call.registerTypeMapping(DataHandler.class, DATA_HANDLER,
                    JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
            call.setOperationName(new QName("urn:GatewayWS", operation));
            return call.invoke(args);
        } catch (javax.xml.rpc.ServiceException e) {
            throw AxisFault.makeFault(e);
        }
    }

    public String[] listFiles(String dirname) throws RemoteException {
        // convert changes the deserialized reply into a String[] instead of casting it, so an
        // array that arrives in another form is still accepted.
        return (String[]) JavaUtils.convert(invoke("listFiles", new Object[] {dirname}), String[].class);
    }

    public String[] listDirectories(String dirname) throws RemoteException {
        return (String[]) JavaUtils.convert(invoke("listDirectories", new Object[] {dirname}), String[].class);
    }

    public boolean renameFile(String from, String to) throws RemoteException {
        // The reply is expected to be a Boolean and is unboxed into the primitive return value.
        return ((Boolean) invoke("renameFile", new Object[] {from, to})).booleanValue();
    }

    public boolean copyFile(String fromfile, String tofile) throws RemoteException {
        return ((Boolean) invoke("copyFile", new Object[] {fromfile, tofile})).booleanValue();
    }

    public boolean crossload(String fromfile, String tosrvIP, String tofile) throws RemoteException {
        // The target host is passed as a plain string alongside the two paths, and the service
        // does the transfer.
        return ((Boolean) invoke("crossload", new Object[] {fromfile, tosrvIP, tofile})).booleanValue();
    }

    public boolean uploadFile(DataHandler datahandler, String serverFileName) throws RemoteException {
        // The DataHandler goes in as an ordinary argument, and the mapping registered in invoke
        // makes it an attachment.
        return ((Boolean) invoke("uploadFile", new Object[] {datahandler, serverFileName})).booleanValue();
    }

    public DataHandler downloadFile(String serverFileName) throws RemoteException {
        // A DataHandler reply is rebuilt from the response attachment by the registered
        // deserializer.
        return (DataHandler) invoke("downloadFile", new Object[] {serverFileName});
    }
}
