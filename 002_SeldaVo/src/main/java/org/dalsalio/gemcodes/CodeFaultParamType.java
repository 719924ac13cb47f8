/*
 * Holds two optional integers, a fault parameter number and an active parameter, each paired with
 * a flag that its setter raises. Writing to XML is left to subclasses through two abstract marshal
 * methods, and checking goes through Castor's Validator.
 */
package org.dalsalio.gemcodes;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class CodeFaultParamType implements Serializable {
	private int _faultParamNum;
	
	/**
	 * An unset int reads as 0, so this flag tells the cases apart: before setFaultParamNum,
	 * getFaultParamNum gives 0 and this is false; after setFaultParamNum(0) it still gives 0 but
	 * this is true. Nothing here sets it back to false.
	 */
	private boolean _has_faultParamNum;
	
	private int _activeParam;
	
	private boolean _has_activeParam;
	
	public CodeFaultParamType() {
		super();
	}
	
	public int getActiveParam() {
		return this._activeParam;
	}
	
	public int getFaultParamNum() {
		return this._faultParamNum;
	}
	
	public boolean hasActiveParam() {
		return this._has_activeParam;
	}
	
	public boolean hasFaultParamNum() {
		return this._has_faultParamNum;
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
	
	public void setActiveParam(int activeParam) {
		this._activeParam = activeParam;
		this._has_activeParam = true;
	}
	
	public void setFaultParamNum(int faultParamNum) {
		this._faultParamNum = faultParamNum;
		this._has_faultParamNum = true;
	}
	
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
