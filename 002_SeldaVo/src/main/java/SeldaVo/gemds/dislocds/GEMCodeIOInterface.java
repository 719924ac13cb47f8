package SeldaVo.gemds.dislocds;

/**
 * Adds file and string import and export on top of the fault and displacement contracts.
 */
public interface GEMCodeIOInterface extends FaultDataInterface,DisplaceDataInterface { 

   /**
    * Input and output each have a file export and a string import.
    */
   public void exportInputData(String filename, String genedcode) ;
   public String importInputData(String code );
   public void readData(String filename);

   public void exportOutputData(String filename, String genedcode);

   public String importOutputData( String code ); 
   /**
    * writeData is overloaded: the no-argument form returns a String, and the other form writes to
    * the named file.
    */
   public String writeData();
   public void writeData(String filename);


}
