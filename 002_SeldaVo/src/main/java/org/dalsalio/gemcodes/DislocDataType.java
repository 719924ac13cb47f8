/*
 * Holds an ordered list of DislocDisplacement entries in a Vector made in the constructor, plus
 * one DislocFaultParams reference. The list methods add, insert, replace, remove, clear or copy
 * out entries and lean on the Vector's range checks. Validation goes through Castor and XML output
 * is left to subclasses.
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

public abstract class DislocDataType implements Serializable {
	private Vector _dislocDisplacementList;
	
	private DislocFaultParams _dislocFaultParams;
	
	public DislocDataType() {
		super();
		this._dislocDisplacementList = new Vector();
	}
	
	public void addDislocDisplacement(DislocDisplacement vDislocDisplacement)
	throws IndexOutOfBoundsException {
		this._dislocDisplacementList.addElement(vDislocDisplacement);
	}
	
	public void addDislocDisplacement(int index, DislocDisplacement vDislocDisplacement)
	throws IndexOutOfBoundsException {
		// Shifts the entry at index and those after it up by one, and an index equal to the count
		// appends, so on [a, b] inserting x at 1 gives [a, x, b].
		this._dislocDisplacementList.insertElementAt(vDislocDisplacement, index);
	}
	
	public Enumeration enumerateDislocDisplacement() {
		return this._dislocDisplacementList.elements();
	}
	
	public DislocDisplacement getDislocDisplacement(int index)
	throws IndexOutOfBoundsException {
		// An out-of-range index ends in IndexOutOfBoundsException, either from this test or from
		// Vector.elementAt.
		if ((index < 0) || (index > this._dislocDisplacementList.size())) {
			throw new IndexOutOfBoundsException();
		}
		return (DislocDisplacement) _dislocDisplacementList.elementAt(index);
	}
	
	public DislocDisplacement[] getDislocDisplacement() {
		int size = this._dislocDisplacementList.size();
		// A new array in list order, zero-length for an empty list; it shares the entries but does
		// not follow later list changes.
		DislocDisplacement[] mArray = new DislocDisplacement[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (DislocDisplacement) _dislocDisplacementList.elementAt(index);
		}
		return mArray;
	}
	
	public int getDislocDisplacementCount() {
		return this._dislocDisplacementList.size();
	}
	
	public DislocFaultParams getDislocFaultParams() {
		return this._dislocFaultParams;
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
	
	public void removeAllDislocDisplacement() {
		this._dislocDisplacementList.removeAllElements();
	}
	
	public DislocDisplacement removeDislocDisplacement(int index) {
		// Read before removal to supply the return value; a bad index throws here with the list
		// untouched, and later entries shift down by one.
		Object obj = this._dislocDisplacementList.elementAt(index);
		this._dislocDisplacementList.removeElementAt(index);
		return (DislocDisplacement) obj;
	}
	
	public void setDislocDisplacement(int index, DislocDisplacement vDislocDisplacement)
	throws IndexOutOfBoundsException {
		if ((index < 0) || (index > this._dislocDisplacementList.size())) {
			throw new IndexOutOfBoundsException();
		}
		this._dislocDisplacementList.setElementAt(vDislocDisplacement, index);
	}
	
	public void setDislocDisplacement(DislocDisplacement[] dislocDisplacementArray) {
		//-- copy array
		_dislocDisplacementList.removeAllElements();
		// The list was emptied just above, so it ends up holding exactly the array's entries; a
		// null array throws NullPointerException here, after the emptying.
		for (int i = 0; i < dislocDisplacementArray.length; i++) {
			_dislocDisplacementList.addElement(dislocDisplacementArray[i]);
		}
	}
	
	public void setDislocFaultParams(DislocFaultParams dislocFaultParams) {
		this._dislocFaultParams = dislocFaultParams;
	}
	
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
