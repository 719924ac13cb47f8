/*
 * Holds one observation point's numbers as plain mutable fields with paired getters and setters,
 * and no logic between them: no constructor, no validation and no derived values. A fresh instance
 * reads 0.0f for every float and 0 for observType until set, so a caller cannot tell an unset
 * value from a real zero. Each setter overwrites one field, so an instance shared between callers
 * shows each change to all of them.
 */
package SeldaVo.gemds.dislocds;

/**
 * The DisplacementData class provides a data representation for results and information
 * unique to each observation point.
 */

public class DisplacementData {

   /**
    * Azimuth, elevation and observType describe the point itself rather than one axis; observType
    * is the only int field, and no values for it are checked or listed here.
    */
   private float azimuth;
   private float elevation;
   private int observType;

   /**
    * The adj group holds one resid and one calc value for each of X, Y and Z, six floats in all,
    * set independently, so nothing keeps a resid consistent with its calc.
    */
   private float adjDispXresid;
   private float adjDispYresid;
   private float adjDispZresid;
   private float adjDispXcalc;
   private float adjDispYcalc;
   private float adjDispZcalc;
   /**
    * The init group mirrors the adj group field for field; the two are separate copies, so writing
    * an adj value never touches its init counterpart.
    */
   private float initDispXresid;
   private float initDispYresid;
   private float initDispZresid;
   private float initDispXcalc;
   private float initDispYcalc;
   private float initDispZcalc;

   public float getAdjDispXcalc() {
      return adjDispXcalc;
   }

   public void setAdjDispXcalc(float adjDispXcalc) {
      this.adjDispXcalc = adjDispXcalc;
   }

   public float getAdjDispXresid() {
      return adjDispXresid;
   }

   public void setAdjDispXresid(float adjDispXresid) {
      this.adjDispXresid = adjDispXresid;
   }

   public float getAdjDispYcalc() {
      return adjDispYcalc;
   }

   public void setAdjDispYcalc(float adjDispYcalc) {
      this.adjDispYcalc = adjDispYcalc;
   }

   public float getAdjDispYresid() {
      return adjDispYresid;
   }

   public void setAdjDispYresid(float adjDispYresid) {
      this.adjDispYresid = adjDispYresid;
   }

   public float getAdjDispZcalc() {
      return adjDispZcalc;
   }

   public void setAdjDispZcalc(float adjDispZcalc) {
      this.adjDispZcalc = adjDispZcalc;
   }

   public float getAdjDispZresid() {
      return adjDispZresid;
   }

   public void setAdjDispZresid(float adjDispZresid) {
      this.adjDispZresid = adjDispZresid;
   }

   public float getAzimuth() {
      return azimuth;
   }

   public void setAzimuth(float azimuth) {
      this.azimuth = azimuth;
   }

   /**
    * These accessors read fields declared near the end of the class; Java lets methods use fields
    * declared later, so that position has no effect.
    */
   public float getDispXcomp() {
      return dispXcomp;
   }

   public void setDispXcomp(float dispXcomp) {
      this.dispXcomp = dispXcomp;
   }

   public float getDispXerror() {
      return dispXerror;
   }

   public void setDispXerror(float dispXerror) {
      this.dispXerror = dispXerror;
   }

   public float getDispYcomp() {
      return dispYcomp;
   }

   public void setDispYcomp(float dispYcomp) {
      this.dispYcomp = dispYcomp;
   }

   public float getDispYerror() {
      return dispYerror;
   }

   public void setDispYerror(float dispYerror) {
      this.dispYerror = dispYerror;
   }

   public float getDispZcomp() {
      return dispZcomp;
   }

   public void setDispZcomp(float dispZcomp) {
      this.dispZcomp = dispZcomp;
   }

   public float getDispZerror() {
      return dispZerror;
   }

   public void setDispZerror(float dispZerror) {
      this.dispZerror = dispZerror;
   }

   public float getElevation() {
      return elevation;
   }

   public void setElevation(float elevation) {
      this.elevation = elevation;
   }

   public float getInitDispXcalc() {
      return initDispXcalc;
   }

   public void setInitDispXcalc(float initDispXcalc) {
      this.initDispXcalc = initDispXcalc;
   }

   public float getInitDispXresid() {
      return initDispXresid;
   }

   public void setInitDispXresid(float initDispXresid) {
      this.initDispXresid = initDispXresid;
   }

   public float getInitDispYcalc() {
      return initDispYcalc;
   }

   public void setInitDispYcalc(float initDispYcalc) {
      this.initDispYcalc = initDispYcalc;
   }

   public float getInitDispYresid() {
      return initDispYresid;
   }

   public void setInitDispYresid(float initDispYresid) {
      this.initDispYresid = initDispYresid;
   }

   public float getInitDispZcalc() {
      return initDispZcalc;
   }

   public void setInitDispZcalc(float initDispZcalc) {
      this.initDispZcalc = initDispZcalc;
   }

   public float getInitDispZresid() {
      return initDispZresid;
   }

   public void setInitDispZresid(float initDispZresid) {
      this.initDispZresid = initDispZresid;
   }

   /**
    * The loc accessors cover X and Y only; unlike disp there is no Z comp or error for loc.
    */
   public float getLocXcomp() {
      return locXcomp;
   }

   public void setLocXcomp(float locXcomp) {
      this.locXcomp = locXcomp;
   }

   public float getLocXerror() {
      return locXerror;
   }

   public void setLocXerror(float locXerror) {
      this.locXerror = locXerror;
   }

   public float getLocYcomp() {
      return locYcomp;
   }

   public void setLocYcomp(float locYcomp) {
      this.locYcomp = locYcomp;
   }

   public float getLocYerror() {
      return locYerror;
   }

   public void setLocYerror(float locYerror) {
      this.locYerror = locYerror;
   }

   public int getObservType() {
      return observType;
   }

   public void setObservType(int observType) {
      this.observType = observType;
   }

   /**
    * Disp fields pair a comp and an error value for each of X, Y and Z, while the loc fields after
    * them stop at Y.
    */
   private float dispXcomp;
   private float dispXerror;
   private float dispYcomp;
   private float dispYerror;
   private float dispZcomp;
   private float dispZerror;
   private float locXcomp;
   private float locXerror;
   private float locYcomp;
   private float locYerror;


}
