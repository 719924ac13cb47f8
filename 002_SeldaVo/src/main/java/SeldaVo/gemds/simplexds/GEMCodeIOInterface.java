package SeldaVo.gemds.simplexds;

/**
 * Adds import, export and text conversion for both fault and displacement data.
 */
public interface GEMCodeIOInterface extends FaultDataInterface, DisplaceDataInterface {
  void exportInputData(String key, String filename);
  String importInputData(String filename) ;
  /**
   * Takes data as a string, while writeData() with no arguments returns one.
   */
  void readData(String data);
  
  void exportOutputData(String key, String filename);
  String importOutputData(String filename) ;
  /**
   * Two writeData overloads: one returns text, the other takes a key and returns nothing.
   */
  String writeData();	
  void writeData(String key);

}
