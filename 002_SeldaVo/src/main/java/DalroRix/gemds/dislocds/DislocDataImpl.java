/*
 * Declares the remote operations a client can call on the disloc data service. They move input and
 * output data between local and remote files, read and write data, and get or set faults and
 * displacements. They also cover the observation style and the grid or free observation points of
 * each observation set. Every method throws java.rmi.RemoteException, so any call can fail in
 * transport and callers must handle that. DislocDataImplServiceLocator returns a
 * DislocDSSoapBindingStub typed as this interface, and calls go through that stub.
 */
package DalroRix.gemds.dislocds;

public interface DislocDataImpl extends java.rmi.Remote {
    public java.lang.String importInputData(java.lang.String remoteFile) throws java.rmi.RemoteException;
    public void exportInputData(java.lang.String localFile, java.lang.String remoteFile) throws java.rmi.RemoteException;
    public void readData(java.lang.String remoteFile) throws java.rmi.RemoteException;
    public java.lang.String writeData() throws java.rmi.RemoteException;
    /**
     * writeData is overloaded: the form without arguments returns a String, while this form takes
     * a remote file name and returns nothing.
     */
    public void writeData(java.lang.String remoteFile) throws java.rmi.RemoteException;
    public java.lang.String importOutputData(java.lang.String remoteFile) throws java.rmi.RemoteException;
    public void exportOutputData(java.lang.String localFile, java.lang.String remoteFile) throws java.rmi.RemoteException;
    public SeldaVo.gemds.dislocds.FaultData[] getAllFaults() throws java.rmi.RemoteException;
    public SeldaVo.gemds.dislocds.FaultData getFault(java.lang.String faultID) throws java.rmi.RemoteException;
    /**
     * Faults are addressed by a string ID; here the fault data is the first argument and the ID
     * the second.
     */
    public void setFault(SeldaVo.gemds.dislocds.FaultData faultData, java.lang.String faultID) throws java.rmi.RemoteException;
    public void setAllFaults(SeldaVo.gemds.dislocds.FaultData[] faultD) throws java.rmi.RemoteException;
    public SeldaVo.gemds.dislocds.DisplacementData[] getAllDisplacements() throws java.rmi.RemoteException;
    public void setAllDisplacements(SeldaVo.gemds.dislocds.DisplacementData[] observationData) throws java.rmi.RemoteException;
    public void setObservationStyle(int observationStyle) throws java.rmi.RemoteException;
    public int getObservationStyle() throws java.rmi.RemoteException;
    /**
     * The index of the grid and free observation point accessors is the position of the
     * observation set, not the observation style.
     */
    public void setGridObsvPoints(int index, SeldaVo.gemds.dislocds.GridObsvPoints gridCoords) throws java.rmi.RemoteException;
    public SeldaVo.gemds.dislocds.GridObsvPoints getGridObsvPoints(int index) throws java.rmi.RemoteException;
    public void setFreeObsvPoints(int index, SeldaVo.gemds.dislocds.FreeObsvPoints[] freeCoords) throws java.rmi.RemoteException;
    public SeldaVo.gemds.dislocds.FreeObsvPoints[] getFreeObsvPoints(int index) throws java.rmi.RemoteException;
    public void setAllDislocInputData(SeldaVo.gemds.dislocds.FaultData[] fData, SeldaVo.gemds.dislocds.GridObsvPoints gridCoords) throws java.rmi.RemoteException;
}
