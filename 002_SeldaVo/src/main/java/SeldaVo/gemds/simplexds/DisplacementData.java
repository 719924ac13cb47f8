/*
 * Groups the values for one displacement record: X, Y and Z sets of floats, plus azimuth,
 * elevation and an int observType. Arrays of these records are read and written whole through
 * DisplaceDataInterface. Every field is a primitive that starts at zero. Each accessor reads or
 * writes one field with no checks or side effects, so any value, including NaN, infinity or a
 * negative, is stored exactly as given.
 */
package SeldaVo.gemds.simplexds;

public class DisplacementData  {
  /**
   * The adj calc/resid pairs for X, Y and Z mirror the init pairs further down. Each float is
   * stored on its own, so nothing keeps a resid in step with its calc or with the comp values; a
   * caller that changes one must update the others itself.
   */
  private float adjDispXcalc;
  private float adjDispXresid;
  private float adjDispYcalc;
  private float adjDispYresid;
  private float adjDispZcalc;
  private float adjDispZresid;
  
  /**
   * No unit or range is enforced here, so a negative value or one past a full turn is kept
   * unchanged.
   */
  private float azimuth;
  
  /**
   * Each axis has a comp and an error float. Setting the comp never touches the error, so a record
   * can hold a nonzero comp with the default error of 0.0f.
   */
  private float dispXcomp;
  private float dispXerror;
  private float dispYcomp;
  private float dispYerror;
  private float dispZcomp;
  private float dispZerror;
  
  /**
   * Stored independently of azimuth; the class does not check that the two are consistent.
   */
  private float elevation;
  
  /**
   * The init set has the same shape as the adj set. Both start at 0.0f, so a record where only one
   * set was filled still reads zeros from the other, not missing values.
   */
  private float initDispXcalc;
  private float initDispXresid;
  private float initDispYcalc;
  private float initDispYresid;
  private float initDispZcalc;
  private float initDispZresid;
  
  /**
   * The loc group has only X and Y comp/error pairs, unlike the three-axis disp groups, so there
   * is no Z accessor for it.
   */
  private float locXcomp;
  private float locXerror;
  private float locYcomp;
  private float locYerror;  
 

  /**
   * No constants in this class define which int values are meaningful here; any int is accepted.
   */
  private int observType;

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

	/**
	 * Accepts any int, including negatives; a record never set returns 0.
	 */
	public void setObservType(int observType) {
		this.observType = observType;
	}
}
