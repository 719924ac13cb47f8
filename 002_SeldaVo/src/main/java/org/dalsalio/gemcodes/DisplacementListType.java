/*
 * Keeps an ordered, growable list of Displacement entries in a Vector made in the constructor,
 * with add, insert, indexed get and set, remove, clear, enumerate and copy-to-array operations.
 * Validation goes through Castor's Validator and XML output is left to subclasses.
 */
package org.dalsalio.gemcodes;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class DisplacementListType implements Serializable {
	private Vector _displacementList;
	
	public DisplacementListType() {
		super();
		this._displacementList = new Vector();
	}
	
	public void addDisplacement(Displacement vDisplacement)
	throws IndexOutOfBoundsException {
		this._displacementList.addElement(vDisplacement);
	}
	
	public void addDisplacement(int index, Displacement vDisplacement)
	throws IndexOutOfBoundsException {
		// An index equal to the count appends; a negative or larger index makes the Vector throw
		// ArrayIndexOutOfBoundsException.
		this._displacementList.insertElementAt(vDisplacement, index);
	}
	
	public Enumeration enumerateDisplacement() {
		// The Enumeration walks the Vector itself, not a copy, so changes to the list while
		// enumerating change what it yields.
		return this._displacementList.elements();
	}
	
	public Displacement getDisplacement(int index)
	throws IndexOutOfBoundsException {
		// Any out-of-range index still ends in IndexOutOfBoundsException, either from this test or
		// from Vector.elementAt, whose exception is a subclass of it.
		if ((index < 0) || (index > this._displacementList.size())) {
			throw new IndexOutOfBoundsException();
		}
		return (Displacement) _displacementList.elementAt(index);
	}
	
	public Displacement[] getDisplacement() {
		int size = this._displacementList.size();
		Displacement[] mArray = new Displacement[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (Displacement) _displacementList.elementAt(index);
		}
		return mArray;
	}
	
	public int getDisplacementCount() {
		return this._displacementList.size();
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
	
	public void removeAllDisplacement() {
		this._displacementList.removeAllElements();
	}
	
	public Displacement removeDisplacement(int index) {
		Object obj = this._displacementList.elementAt(index);
		this._displacementList.removeElementAt(index);
		return (Displacement) obj;
	}
	
	public void setDisplacement(int index, Displacement vDisplacement)
	throws IndexOutOfBoundsException {
		if ((index < 0) || (index > this._displacementList.size())) {
			throw new IndexOutOfBoundsException();
		}
		// Replaces in place, so the count does not change; setting at an index equal to the count
		// throws from the Vector rather than appending.
		this._displacementList.setElementAt(vDisplacement, index);
	}
	
	public void setDisplacement(Displacement[] displacementArray) {
		//-- copy array
		_displacementList.removeAllElements();
		for (int i = 0; i < displacementArray.length; i++) {
			_displacementList.addElement(displacementArray[i]);
		}
	}
	
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
