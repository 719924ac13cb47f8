/*
 * Declares the contract for a data store that, beyond the fault, displacement and file import and
 * export methods it inherits through GEMCodeIOInterface, keeps an int observation style, grid and
 * free observation points by position, and one call that sets faults and a grid together.
 */
package SeldaVo.gemds.dislocds;

public interface DislocDataInterface extends GEMCodeIOInterface { 

   /**********************************************************************************
   Sets
   **********************************************************************************/
   
   public void setObservationStyle(int obsvstyle);
                                   
   
   public void setGridObsvPoints(int pos, GridObsvPoints gridpoint);                                
   
   
   /**
    * Unlike the grid setter, each position takes a whole array of free points, so one pos can
    * carry many points while a grid pos holds a single GridObsvPoints.
    */
   public void setFreeObsvPoints(int pos, FreeObsvPoints[] freepoints);
 
  
   /**********************************************************************************
   Gets
   **********************************************************************************/
   
   public int getObservationStyle();
   
   public GridObsvPoints getGridObsvPoints(int pos);
   
   public FreeObsvPoints[] getFreeObsvPoints(int pos);
   
   
   /***********************************************************************************
   Other functions:
   ***********************************************************************************/
   
   public void setAllDislocInputData(FaultData[] faults,GridObsvPoints gridpoints );
   
}
