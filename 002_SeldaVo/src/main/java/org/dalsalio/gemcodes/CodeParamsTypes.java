/*
 * Stores two optional settings, a float start temperature and an int iteration limit, each with a
 * flag its setter raises. XML output is left to subclasses and checking goes through Castor.
 */
package org.dalsalio.gemcodes;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class CodeParamsTypes implements Serializable {
	private float _startTemp;
	
	private boolean _has_startTemp;
	
	private int _max_iter;
	
	/**
	 * The flags let callers tell an unset field, which reads as 0 or 0.0f, from one set to zero;
	 * they start false and only the setters change them.
	 */
	private boolean _has_max_iter;
	
	public CodeParamsTypes() {
		super();
	}
	
	public int getMax_iter() {
		return this._max_iter;
	}
	
	public float getStartTemp() {
		return this._startTemp;
	}
	
	public boolean hasMax_iter() {
		return this._has_max_iter;
	}
	
	public boolean hasStartTemp() {
		return this._has_startTemp;
	}
	
	public boolean isValid() {
		try {
			// Only ValidationException becomes false; any other exception from validate still
			// reaches the caller.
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
	
	public void setMax_iter(int max_iter) {
		this._max_iter = max_iter;
		this._has_max_iter = true;
	}
	
	public void setStartTemp(float startTemp) {
		this._startTemp = startTemp;
		this._has_startTemp = true;
	}
	
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
