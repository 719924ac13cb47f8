package SeldaVo.gemds.simplexds;

/**
 * Simplex data layer on top of the general input and output interface.
 */
public interface SimplexDataInterface extends GEMCodeIOInterface {
  /**
   * Fault parameters are held as an array for each fault index.
   */
  void setFaultParameter(int index, FaultParameter[] faultparams);
  FaultParameter[] getFaultParameter(int index);

  void setCodeParameter(CodeParameter codePar);
  CodeParameter getCodeParameter();

  /**
   * Stored as a double, unlike the float fields in the data beans.
   */
  void setBestchi2(double bestchi2);
  double getBestchi2();

  /**
   * Sets fault and displacement arrays in one call.
   */
  void setAllSimplexInputData(FaultData[] fault, DisplacementData[] disp);
}
