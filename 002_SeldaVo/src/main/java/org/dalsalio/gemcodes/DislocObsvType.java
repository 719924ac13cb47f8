/*
 * Bundles a GridSpec and a PointSpecBag under one serializable object; both start null since the
 * constructor sets neither, and each setter stores the given reference as is, null included.
 * Validation goes through Castor and XML writing is left to subclasses.
 */
package org.dalsalio.gemcodes;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class DislocObsvType implements Serializable {
	private GridSpec _gridSpec;
	
	private PointSpecBag _pointSpecBag;
	
	public DislocObsvType() {
		super();
	}
	
	public GridSpec getGridSpec() {
		return this._gridSpec;
	}
	
	public PointSpecBag getPointSpecBag() {
		return this._pointSpecBag;
	}
	
	public boolean isValid() {
		// Only ValidationException is turned into false; any other exception from validate reaches
		// the caller.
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
	
	public void setGridSpec(GridSpec gridSpec) {
		this._gridSpec = gridSpec;
	}
	
	public void setPointSpecBag(PointSpecBag pointSpecBag) {
		this._pointSpecBag = pointSpecBag;
	}
	
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
