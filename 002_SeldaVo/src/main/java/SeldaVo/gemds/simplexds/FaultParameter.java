/*
 * Holds two int settings, activeparam and faultparamnum, with plain getters and setters; both read
 * zero until set, and no range is checked.
 */
package SeldaVo.gemds.simplexds;

public class FaultParameter {
  private int activeparam;
  private int faultparamnum;

	public int getActiveparam() {
		return activeparam;
	}

	public void setActiveparam(int activeparam) {
		this.activeparam = activeparam;
	}

	public int getFaultparamnum() {
		return faultparamnum;
	}

	public void setFaultparamnum(int faultparamnum) {
		this.faultparamnum = faultparamnum;
	}
}
