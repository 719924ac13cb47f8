/*
 * Holds two mutable run settings, an int maxiter and a float starttemp, both zero until their
 * setters run.
 */
package SeldaVo.gemds.simplexds;

public class CodeParameter {
  private int maxiter;
  private float starttemp;

	public int getMaxiter() {
		return maxiter;
	}

	public void setMaxiter(int maxiter) {
		this.maxiter = maxiter;
	}

	public float getStarttemp() {
		return starttemp;
	}

	public void setStarttemp(float starttemp) {
		this.starttemp = starttemp;
	}
  
  
}
