package SeldaVo.gemds.simplexds;

/**
 * Adds import, export and text conversion for both fault and displacement data.
 */
public interface GEMCodeIOInterface extends FaultDataInterface, DisplaceDataInterface {
  void exportInputData(String xmlfile, String filename);
  String importInputData(String filename) ;
  /**
   * Takes the name of an XML file, while writeData() with no arguments returns the XML as a string.
   */
  void readData(String xmlFileName);
  
  void exportOutputData(String xmlfile, String filename);
  String importOutputData(String filename) ;
  /**
   * Two writeData overloads: one returns text, the other takes a file name and returns nothing.
   */
  String writeData();	
  void writeData(String filename);

}
