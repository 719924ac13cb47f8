package SeldaVo.gemds.dislocds;

/**
 * Adds file and string import and export on top of the fault and displacement contracts.
 */
public interface GEMCodeIOInterface extends FaultDataInterface,DisplaceDataInterface { 

   /**
    * Input and output each have an export from an XML file to a file, and an import from a file
    * that returns the XML string.
    */
   public void exportInputData(String xmlfile, String filename) ;
   public String importInputData(String filename );
   public void readData(String filename);

   public void exportOutputData(String xmlfile, String filename);

   public String importOutputData( String filename ); 
   /**
    * writeData is overloaded: the no-argument form returns a String, and the other form writes to
    * the named file.
    */
   public String writeData();
   public void writeData(String filename);


}
