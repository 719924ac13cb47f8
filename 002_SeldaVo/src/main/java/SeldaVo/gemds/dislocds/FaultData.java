/*
 * Holds one fault's parameters as independent mutable fields behind getters and setters, with no
 * computation or checks. Nine of the parameters come as a triple of value, constrained flag and
 * error, each part set on its own; strikeangle has only a value, and latitude, longitude, lambda
 * and mu stand alone. A new instance starts with every float at 0.0f and every flag false, so each
 * of the nine parameters begins unconstrained.
 */
package SeldaVo.gemds.dislocds;

/**
 * The FaultData class provides a data representation for all values
 * associated with an individual X/Y/Z fault line.
 */

public class FaultData {

   /**
    * Value fields: ten floats, of which each except strikeangle has a matching constrained flag
    * and error below; the setters accept any float, including negative, NaN or infinite values.
    */
   private float depthvalue;
   private float xcoordvalue;
   private float ycoordvalue;
   private float lengthvalue;
   private float widthvalue;
   private float dipvalue;
   private float strikeangle;
   private float dipSlipOrRatevalue;
   private float strikeSlipOrRatevalue;
   private float tensileSlipOrRatevalue; 

   /**
    * Latitude, longitude, lambda and mu carry no flag or error, and nothing ties them to the
    * xcoord and ycoord values, so updating one pair does not update the other.
    */
   private float latitude;
   private float longitude;
   private float lambda;
   private float mu;
   
   /**
    * Each flag is a separate boolean from its value and error, so setting an error does not mark
    * the parameter constrained, and clearing a flag does not reset its error.
    */
   private boolean depthconstrained;
   private boolean xcoordconstrained;
   private boolean ycoordconstrained;
   private boolean lengthconstrained;
   private boolean widthconstrained;
   private boolean dipconstrained;
   private boolean dipSlipOrRateconstrained;
   private boolean strikeSlipOrRateconstrained;
   private boolean tensileSlipOrRateconstrained;
   
   /**
    * Error fields follow the same nine parameters in the same order as the flags; a zero error is
    * indistinguishable from one never set.
    */
   private float deptherror;
   private float xcoorderror;
   private float ycoorderror;
   private float lengtherror;
   private float widtherror;
   private float diperror;
   private float dipSlipOrRateerror;
   private float strikeSlipOrRateerror;
   private float tensileSlipOrRateerror;


   
   /**
    * Flags use the is prefix while values and errors use get, so reading a full triple takes three
    * separate calls; no method reads or writes a triple as a unit.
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

   /**
    * One float serves whether the caller means a slip or a rate; no field records which of the two
    * a stored value is, so callers must keep that meaning consistent.
    */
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

   /**
    * strikeangle is the one value field with no constrained flag or error, so it cannot be marked
    * constrained through this class.
    */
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

   /**
    * Like every setter here, this replaces the field outright; when a value is set twice the last
    * call wins.
    */
   public void setYcoordvalue(float ycoordvalue) {
      this.ycoordvalue = ycoordvalue;
   }
  
}
