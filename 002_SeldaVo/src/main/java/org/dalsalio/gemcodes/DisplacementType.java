/*
 * Groups six parts of one displacement entry: a 3D displacement, a 2D location, initial and
 * adjusting parameters, an InSAR part and an int observation type. Object parts start null and are
 * stored by reference, while the int is tracked with its own flag. Checking goes through Castor
 * and XML writing is left to subclasses.
 */
package org.dalsalio.gemcodes;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class DisplacementType implements Serializable {
	private Displacement3D _displacement3D;
	
	private Location2D _location2D;
	
	private InitDispParam _initDispParam;
	
	private AdjustDispParam _adjustDispParam;
	
	private int _observType;
	
	private boolean _has_observType;
	
	private InSAR _inSAR;
	
	public DisplacementType() {
		super();
	}
	
	public void deleteObservType() {
		// Only lowers the flag and leaves the stored number: after setObservType(3) and then this,
		// getObservType() still returns 3 while hasObservType() returns false.
		this._has_observType = false;
	}
	
	public AdjustDispParam getAdjustDispParam() {
		return this._adjustDispParam;
	}
	
	public Displacement3D getDisplacement3D() {
		return this._displacement3D;
	}
	
	public InSAR getInSAR() {
		return this._inSAR;
	}
	
	public InitDispParam getInitDispParam() {
		return this._initDispParam;
	}
	
	public Location2D getLocation2D() {
		return this._location2D;
	}
	
	public int getObservType() {
		return this._observType;
	}
	
	public boolean hasObservType() {
		return this._has_observType;
	}
	
	public boolean isValid() {
		try {
			this.validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}
	
	public abstract void marshal(Writer out)
	throws MarshalException, ValidationException;
	
	public abstract void marshal(ContentHandler handler)
	throws IOException, MarshalException, ValidationException;
	
	public void setAdjustDispParam(AdjustDispParam adjustDispParam) {
		this._adjustDispParam = adjustDispParam;
	}
	
	public void setDisplacement3D(Displacement3D displacement3D) {
		this._displacement3D = displacement3D;
	}
	
	public void setInSAR(InSAR inSAR) {
		this._inSAR = inSAR;
	}
	
	public void setInitDispParam(InitDispParam initDispParam) {
		this._initDispParam = initDispParam;
	}
	
	public void setLocation2D(Location2D location2D) {
		this._location2D = location2D;
	}
	
	public void setObservType(int observType) {
		this._observType = observType;
		// Raising the flag lets callers tell a set value of 0 from the default 0 of an unset int.
		this._has_observType = true;
	}
	
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
