/*
 * Client for a remote dislocation data service over SOAP, through Apache Axis. invoke builds a new
 * Call for each request, applies the session setting and endpoint, and registers bean serializers
 * for the four data classes and array serializers for three of their array types. It then names
 * the operation in urn:GatewayWS and converts the reply to the type the caller asks for. Public
 * methods only pack arguments, boxing int values as Integer, choose that return type and cast the
 * result; void operations pass null and get nothing back.
 */
package DalroRix.gemds.dislocds;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

import SeldaVo.gemds.dislocds.DisplacementData;
import SeldaVo.gemds.dislocds.FaultData;
import SeldaVo.gemds.dislocds.FreeObsvPoints;
import SeldaVo.gemds.dislocds.GridObsvPoints;

/**
 * Axis client stub for the DislocDS port, written on Call. The beans travel as
 * http://dislocds.gemds.SeldaVo:Name, the arrays (all but GridObsvPoints) as ArrayOfName.
 */
public class DislocDSSoapBindingStub extends Stub implements DislocDataImpl {

    /**
     * Namespace shared by every bean and array type name registered in invoke.
     */
    static final String BEANS_NS = "http://dislocds.gemds.SeldaVo";
    /**
     * Order matters, because entry i here is paired with entry i of ARRAYS. GridObsvPoints is
     * last, at index 3, and ARRAYS has no fourth entry, so it gets a bean mapping only.
     */
    static final Class[] BEANS = {FaultData.class, DisplacementData.class, FreeObsvPoints.class, GridObsvPoints.class};
    /**
     * The three array types must line up with the first three entries of BEANS.
     */
    static final Class[] ARRAYS = {FaultData[].class, DisplacementData[].class, FreeObsvPoints[].class};

    public DislocDSSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * returnType null means the caller wants nothing back, so null is returned. Any other type
     * gets the reply converted to it with JavaUtils.convert.
     */
    private Object invoke(String operation, Object[] args, Class returnType) throws RemoteException {
        try {
            Call call = _createCall();
            if (maintainSessionSet) {
                call.setMaintainSession(maintainSession);
            }
            call.setTargetEndpointAddress(cachedEndpoint);
            for (int i = 0; i < BEANS.length; i++) {
                // Takes the simple class name, which is the text after the last dot. For example,
                // SeldaVo.gemds.dislocds.FaultData gives FaultData, and the type name becomes
                // FaultData in BEANS_NS.
                String name = BEANS[i].getName().substring(BEANS[i].getName().lastIndexOf('.') + 1);
                call.registerTypeMapping(BEANS[i], new QName(BEANS_NS, name),
                        BeanSerializerFactory.class, BeanDeserializerFactory.class);
                // This is true for i = 0, 1 and 2, giving ArrayOfFaultData,
                // ArrayOfDisplacementData and ArrayOfFreeObsvPoints; at i = 3 no array type is
                // registered.
                if (i < ARRAYS.length) {
                    call.registerTypeMapping(ARRAYS[i], new QName(BEANS_NS, "ArrayOf" + name),
                            ArraySerializerFactory.class, ArrayDeserializerFactory.class);
                }
            }
            call.setOperationName(new QName("urn:GatewayWS", operation));
            Object result = call.invoke(args);
            // Converting rather than casting lets an array reply that was deserialized as another
            // array or collection type still come back as the requested array class.
            return returnType == null ? null : JavaUtils.convert(result, returnType);
        } catch (javax.xml.rpc.ServiceException e) {
            throw AxisFault.makeFault(e);
        }
    }

    public String importInputData(String remoteFile) throws RemoteException {
        // Only here and in the other String-returning methods is the reply converted to String;
        // the void methods drop it.
        return (String) invoke("importInputData", new Object[] {remoteFile}, String.class);
    }

    public void exportInputData(String localFile, String remoteFile) throws RemoteException {
        invoke("exportInputData", new Object[] {localFile, remoteFile}, null);
    }

    public void readData(String remoteFile) throws RemoteException {
        invoke("readData", new Object[] {remoteFile}, null);
    }

    public String writeData() throws RemoteException {
        // This form of writeData sends no arguments and returns the service's string reply.
        return (String) invoke("writeData", new Object[] {}, String.class);
    }

    public void writeData(String remoteFile) throws RemoteException {
        // This form sends a remote file name, and its reply is discarded.
        invoke("writeData", new Object[] {remoteFile}, null);
    }

    public String importOutputData(String remoteFile) throws RemoteException {
        return (String) invoke("importOutputData", new Object[] {remoteFile}, String.class);
    }

    public void exportOutputData(String localFile, String remoteFile) throws RemoteException {
        invoke("exportOutputData", new Object[] {localFile, remoteFile}, null);
    }

    public FaultData[] getAllFaults() throws RemoteException {
        // An empty argument array still calls the operation, just with no parameters.
        return (FaultData[]) invoke("getAllFaults", new Object[] {}, FaultData[].class);
    }

    public FaultData getFault(String faultID) throws RemoteException {
        return (FaultData) invoke("getFault", new Object[] {faultID}, FaultData.class);
    }

    public void setFault(FaultData faultData, String faultID) throws RemoteException {
        invoke("setFault", new Object[] {faultData, faultID}, null);
    }

    public void setAllFaults(FaultData[] faultD) throws RemoteException {
        invoke("setAllFaults", new Object[] {faultD}, null);
    }

    public DisplacementData[] getAllDisplacements() throws RemoteException {
        return (DisplacementData[]) invoke("getAllDisplacements", new Object[] {}, DisplacementData[].class);
    }

    public void setAllDisplacements(DisplacementData[] observationData) throws RemoteException {
        invoke("setAllDisplacements", new Object[] {observationData}, null);
    }

    public void setObservationStyle(int observationStyle) throws RemoteException {
        invoke("setObservationStyle", new Object[] {new Integer(observationStyle)}, null);
    }

    public int getObservationStyle() throws RemoteException {
        // The reply is converted to Integer before unboxing, so a numeric reply of another boxed
        // type is also accepted.
        return ((Integer) invoke("getObservationStyle", new Object[] {}, Integer.class)).intValue();
    }

    public void setGridObsvPoints(int index, GridObsvPoints gridCoords) throws RemoteException {
        // The index is boxed and sent ahead of the grid bean, which travels under the
        // GridObsvPoints type name.
        invoke("setGridObsvPoints", new Object[] {new Integer(index), gridCoords}, null);
    }

    public GridObsvPoints getGridObsvPoints(int index) throws RemoteException {
        return (GridObsvPoints) invoke("getGridObsvPoints", new Object[] {new Integer(index)}, GridObsvPoints.class);
    }

    public void setFreeObsvPoints(int index, FreeObsvPoints[] freeCoords) throws RemoteException {
        // The array argument is written as ArrayOfFreeObsvPoints through the array mapping
        // registered in invoke.
        invoke("setFreeObsvPoints", new Object[] {new Integer(index), freeCoords}, null);
    }

    public FreeObsvPoints[] getFreeObsvPoints(int index) throws RemoteException {
        return (FreeObsvPoints[]) invoke("getFreeObsvPoints", new Object[] {new Integer(index)}, FreeObsvPoints[].class);
    }

    public void setAllDislocInputData(FaultData[] fData, GridObsvPoints gridCoords) throws RemoteException {
        // Fault array and grid points are sent in one request, using both the array mapping and
        // the bean mapping.
        invoke("setAllDislocInputData", new Object[] {fData, gridCoords}, null);
    }
}
