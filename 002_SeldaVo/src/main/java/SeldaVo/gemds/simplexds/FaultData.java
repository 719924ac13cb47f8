/*
 * Holds one fault's parameters as mutable primitive fields. Most quantities are kept as a triple
 * of a boolean constrained flag, a float error and a float value: depth, dip, dip slip or rate,
 * length, strike slip or rate, tensile slip or rate, width, and the x and y coordinates. Lambda,
 * latitude, longitude, mu and strikeangle are single floats with no flag or error.
 * FaultDataInterface reads and writes these records either per String key or as whole arrays.
 */
package SeldaVo.gemds.simplexds;

public class FaultData  {
  /**
   * Flags start false and floats start at 0.0f. A new record therefore reports every quantity as
   * unconstrained, with zero value and zero error, until setters run.
   */
  private boolean depthconstrained;
  private float deptherror;
  private float depthvalue;
 
  /**
   * The flag, error and value of a triple are set independently, and nothing here ties them
   * together. An unconstrained entry can still carry an error, and a constrained one can have an
   * error of zero.
   */
  private boolean dipSlipOrRateconstrained;
  private float dipSlipOrRateerror;
  private float dipSlipOrRatevalue;
  
  private boolean dipconstrained;             
  private float diperror;
  private float dipvalue;
  
  /**
   * Lambda and mu are lone floats without a constraint flag. Zero, negative and NaN values are all
   * stored as given.
   */
  private float lambda;
  /**
   * Latitude and longitude are separate from the xcoord and ycoord triples; no code here converts
   * between them or keeps them consistent.
   */
  private float latitude;
  
  private boolean lengthconstrained;
  private float lengtherror;
  private float lengthvalue;
  
  private float longitude;
  private float mu;     
  
  private boolean strikeSlipOrRateconstrained;
  private float strikeSlipOrRateerror;
  private float strikeSlipOrRatevalue;
  
  /**
   * A single float outside the triple pattern; any value, including one beyond a full turn or
   * negative, is stored unchanged.
   */
  private float strikeangle;
  
  private boolean tensileSlipOrRateconstrained;
  private float tensileSlipOrRateerror;
  private float tensileSlipOrRatevalue;

  private boolean widthconstrained;
  private float widtherror;
  private float widthvalue;
  
  /**
   * The x and y coordinate triples follow the same flag, error and value layout as the other
   * constrained quantities.
   */
  private boolean xcoordconstrained;
  private float xcoorderror;
  private float xcoordvalue;

  private boolean ycoordconstrained;
  private float ycoorderror;
  private float ycoordvalue;

	/**
	 * Boolean flags use is-prefixed getters and floats use get-prefixed ones, following the
	 * JavaBeans naming pattern. Renaming an accessor therefore changes the bean property name it
	 * exposes, for example depthconstrained.
	 */
	public boolean isDepthconstrained() {
		return depthconstrained;
	}

	public void setDepthconstrained(boolean depthconstrained) {
		this.depthconstrained = depthconstrained;
	}

	public float getDeptherror() {
		return deptherror;
	}

	public void setDeptherror(float deptherror) {
		this.deptherror = deptherror;
	}

	public float getDepthvalue() {
		return depthvalue;
	}

	public void setDepthvalue(float depthvalue) {
		this.depthvalue = depthvalue;
	}

	public boolean isDipSlipOrRateconstrained() {
		return dipSlipOrRateconstrained;
	}

	public void setDipSlipOrRateconstrained(boolean dipSlipOrRateconstrained) {
		this.dipSlipOrRateconstrained = dipSlipOrRateconstrained;
	}

	public float getDipSlipOrRateerror() {
		return dipSlipOrRateerror;
	}

	public void setDipSlipOrRateerror(float dipSlipOrRateerror) {
		this.dipSlipOrRateerror = dipSlipOrRateerror;
	}

	public float getDipSlipOrRatevalue() {
		return dipSlipOrRatevalue;
	}

	public void setDipSlipOrRatevalue(float dipSlipOrRatevalue) {
		this.dipSlipOrRatevalue = dipSlipOrRatevalue;
	}

	public boolean isDipconstrained() {
		return dipconstrained;
	}

	public void setDipconstrained(boolean dipconstrained) {
		this.dipconstrained = dipconstrained;
	}

	public float getDiperror() {
		return diperror;
	}

	public void setDiperror(float diperror) {
		this.diperror = diperror;
	}

	public float getDipvalue() {
		return dipvalue;
	}

	public void setDipvalue(float dipvalue) {
		this.dipvalue = dipvalue;
	}

	public float getLambda() {
		return lambda;
	}

	public void setLambda(float lambda) {
		this.lambda = lambda;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public boolean isLengthconstrained() {
		return lengthconstrained;
	}

	public void setLengthconstrained(boolean lengthconstrained) {
		this.lengthconstrained = lengthconstrained;
	}

	public float getLengtherror() {
		return lengtherror;
	}

	public void setLengtherror(float lengtherror) {
		this.lengtherror = lengtherror;
	}

	public float getLengthvalue() {
		return lengthvalue;
	}

	public void setLengthvalue(float lengthvalue) {
		this.lengthvalue = lengthvalue;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public float getMu() {
		return mu;
	}

	public void setMu(float mu) {
		this.mu = mu;
	}

	public boolean isStrikeSlipOrRateconstrained() {
		return strikeSlipOrRateconstrained;
	}

	public void setStrikeSlipOrRateconstrained(boolean strikeSlipOrRateconstrained) {
		this.strikeSlipOrRateconstrained = strikeSlipOrRateconstrained;
	}

	public float getStrikeSlipOrRateerror() {
		return strikeSlipOrRateerror;
	}

	public void setStrikeSlipOrRateerror(float strikeSlipOrRateerror) {
		this.strikeSlipOrRateerror = strikeSlipOrRateerror;
	}

	public float getStrikeSlipOrRatevalue() {
		return strikeSlipOrRatevalue;
	}

	public void setStrikeSlipOrRatevalue(float strikeSlipOrRatevalue) {
		this.strikeSlipOrRatevalue = strikeSlipOrRatevalue;
	}

	public float getStrikeangle() {
		return strikeangle;
	}

	public void setStrikeangle(float strikeangle) {
		this.strikeangle = strikeangle;
	}

	public boolean isTensileSlipOrRateconstrained() {
		return tensileSlipOrRateconstrained;
	}

	public void setTensileSlipOrRateconstrained(boolean tensileSlipOrRateconstrained) {
		this.tensileSlipOrRateconstrained = tensileSlipOrRateconstrained;
	}

	public float getTensileSlipOrRateerror() {
		return tensileSlipOrRateerror;
	}

	public void setTensileSlipOrRateerror(float tensileSlipOrRateerror) {
		this.tensileSlipOrRateerror = tensileSlipOrRateerror;
	}

	public float getTensileSlipOrRatevalue() {
		return tensileSlipOrRatevalue;
	}

	public void setTensileSlipOrRatevalue(float tensileSlipOrRatevalue) {
		this.tensileSlipOrRatevalue = tensileSlipOrRatevalue;
	}

	public boolean isWidthconstrained() {
		return widthconstrained;
	}

	public void setWidthconstrained(boolean widthconstrained) {
		this.widthconstrained = widthconstrained;
	}

	public float getWidtherror() {
		return widtherror;
	}

	public void setWidtherror(float widtherror) {
		this.widtherror = widtherror;
	}

	public float getWidthvalue() {
		return widthvalue;
	}

	public void setWidthvalue(float widthvalue) {
		this.widthvalue = widthvalue;
	}

	public boolean isXcoordconstrained() {
		return xcoordconstrained;
	}

	public void setXcoordconstrained(boolean xcoordconstrained) {
		this.xcoordconstrained = xcoordconstrained;
	}

	public float getXcoorderror() {
		return xcoorderror;
	}

	public void setXcoorderror(float xcoorderror) {
		this.xcoorderror = xcoorderror;
	}

	public float getXcoordvalue() {
		return xcoordvalue;
	}

	public void setXcoordvalue(float xcoordvalue) {
		this.xcoordvalue = xcoordvalue;
	}

	/**
	 * The y coordinate accessors close the set and, like all the others, store or return one field
	 * with no copying or validation.
	 */
	public boolean isYcoordconstrained() {
		return ycoordconstrained;
	}

	public void setYcoordconstrained(boolean ycoordconstrained) {
		this.ycoordconstrained = ycoordconstrained;
	}

	public float getYcoorderror() {
		return ycoorderror;
	}

	public void setYcoorderror(float ycoorderror) {
		this.ycoorderror = ycoorderror;
	}

	public float getYcoordvalue() {
		return ycoordvalue;
	}

	public void setYcoordvalue(float ycoordvalue) {
		this.ycoordvalue = ycoordvalue;
	}
  
  
}
