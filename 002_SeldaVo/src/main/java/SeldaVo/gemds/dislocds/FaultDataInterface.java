/*
 * Declares fault access both as a whole array and by String name; FaultData has no name field, so
 * implementers keep the name-to-fault pairing themselves and decide what unknown or repeated names
 * yield.
 */
package SeldaVo.gemds.dislocds;

public interface FaultDataInterface { 


   /**********************************************************************************
   Gets
   **********************************************************************************/

   public FaultData[] getAllFaults();
 
   public FaultData getFault(String faultname);
   
   /**********************************************************************************
   Sets
   **********************************************************************************/

   
   public void setAllFaults(FaultData[] faults);

   
   public void setFault( FaultData fault, String faultname );

   


}
