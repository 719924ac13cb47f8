/*
 * Declares whole-array access to displacement results: implementers return and replace the full
 * DisplacementData array in one call, with no per-point get or set in this contract.
 */
package SeldaVo.gemds.dislocds;

public interface DisplaceDataInterface { 


   /**********************************************************************************
   Gets
   **********************************************************************************/

   
   public DisplacementData[] getAllDisplacements();


   /**********************************************************************************
   Sets
   **********************************************************************************/
   
   public void setAllDisplacements(DisplacementData[] newdisplaces);

}
