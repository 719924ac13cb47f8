/*
 * Holds the data for one simplex XML element: an ordered list of fault parameter blocks, an
 * ordered list of displacements, and one choice object that carries the code parameters and best
 * chi-squared value. Castor reads and writes these members through the field handlers: while
 * unmarshalling, each element is appended with the single-argument add methods, and while
 * marshalling, each list is read back through the array getters. Concrete subclasses supply the
 * two marshal methods. validate and isValid check the object against the rules in
 * SimplexDataTypeDescriptor, which requires at least one entry in each list and a choice object.
 */
package org.dalsalio.gemcodes.simplex;

/**
 * The suppression covers the calls on the raw Vector fields, whose elements are cast back on every
 * read.
 */
@SuppressWarnings("unchecked")
public abstract class SimplexDataType implements java.io.Serializable {
	/**
	 * Element order here is the document order, because the field handler appends each element as
	 * it is unmarshalled.
	 */
	private java.util.Vector _simplexFaultParamsList;
	private java.util.Vector _simplexDisplacementList;
	/**
	 * Stays null until set; the descriptor marks it as a container, so its CodeParams and BestChi2
	 * children sit directly inside this element.
	 */
	private SimplexDataTypeChoice _simplexDataTypeChoice;

	public SimplexDataType() {
		super();
		// The lists are created here so that a new object reports a count of 0 and returns empty
		// arrays rather than failing on a null list.
		_simplexFaultParamsList = new java.util.Vector();
		_simplexDisplacementList = new java.util.Vector();
	}

	public void addSimplexDisplacement(SimplexDisplacement vSimplexDisplacement)
			throws java.lang.IndexOutOfBoundsException {
		_simplexDisplacementList.addElement(vSimplexDisplacement);
	}

	/**
	 * insertElementAt shifts later elements up by one; with two elements, index 2 appends and
	 * index 3 throws.
	 */
	public void addSimplexDisplacement(int index,
			SimplexDisplacement vSimplexDisplacement)
			throws java.lang.IndexOutOfBoundsException {
		_simplexDisplacementList.insertElementAt(vSimplexDisplacement, index);
	}

	public void addSimplexFaultParams(SimplexFaultParams vSimplexFaultParams)
			throws java.lang.IndexOutOfBoundsException {
		_simplexFaultParamsList.addElement(vSimplexFaultParams);
	}

	public void addSimplexFaultParams(int index,
			SimplexFaultParams vSimplexFaultParams)
			throws java.lang.IndexOutOfBoundsException {
		_simplexFaultParamsList.insertElementAt(vSimplexFaultParams, index);
	}

	/**
	 * The Enumeration walks the list itself, not a snapshot of it.
	 */
	public java.util.Enumeration enumerateSimplexDisplacement() {
		return _simplexDisplacementList.elements();
	}

	public java.util.Enumeration enumerateSimplexFaultParams() {
		return _simplexFaultParamsList.elements();
	}

	public SimplexDataTypeChoice getSimplexDataTypeChoice() {
		return _simplexDataTypeChoice;
	}

	public SimplexDisplacement getSimplexDisplacement(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _simplexDisplacementList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (SimplexDisplacement) _simplexDisplacementList.elementAt(index);
	}

	/**
	 * Each call builds a new array that shares the element references with the list, so resizing
	 * the array leaves the list unchanged.
	 */
	public SimplexDisplacement[] getSimplexDisplacement() {
		int size = _simplexDisplacementList.size();
		SimplexDisplacement[] mArray = new SimplexDisplacement[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (SimplexDisplacement) _simplexDisplacementList
					.elementAt(index);
		}
		return mArray;
	}

	public int getSimplexDisplacementCount() {
		return _simplexDisplacementList.size();
	}

	public SimplexFaultParams getSimplexFaultParams(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _simplexFaultParamsList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (SimplexFaultParams) _simplexFaultParamsList.elementAt(index);
	}

	public SimplexFaultParams[] getSimplexFaultParams() {
		int size = _simplexFaultParamsList.size();
		SimplexFaultParams[] mArray = new SimplexFaultParams[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (SimplexFaultParams) _simplexFaultParamsList
					.elementAt(index);
		}
		return mArray;
	}

	public int getSimplexFaultParamsCount() {
		return _simplexFaultParamsList.size();
	}

	/**
	 * Turns a validation failure into false, so the exception's message is lost.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public abstract void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException;

	public abstract void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException;

	public void removeAllSimplexDisplacement() {
		_simplexDisplacementList.removeAllElements();
	}

	public void removeAllSimplexFaultParams() {
		_simplexFaultParamsList.removeAllElements();
	}

	/**
	 * The element is read before it is removed so it can be returned; an index outside the list
	 * throws from Vector.
	 */
	public SimplexDisplacement removeSimplexDisplacement(int index) {
		java.lang.Object obj = _simplexDisplacementList.elementAt(index);
		_simplexDisplacementList.removeElementAt(index);
		return (SimplexDisplacement) obj;
	}

	public SimplexFaultParams removeSimplexFaultParams(int index) {
		java.lang.Object obj = _simplexFaultParamsList.elementAt(index);
		_simplexFaultParamsList.removeElementAt(index);
		return (SimplexFaultParams) obj;
	}

	public void setSimplexDataTypeChoice(
			SimplexDataTypeChoice vSimplexDataTypeChoice) {
		this._simplexDataTypeChoice = vSimplexDataTypeChoice;
	}

	public void setSimplexDisplacement(int index,
			SimplexDisplacement vSimplexDisplacement)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _simplexDisplacementList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// setElementAt only replaces an existing slot and never grows the list.
		_simplexDisplacementList.setElementAt(vSimplexDisplacement, index);
	}

	/**
	 * Clears the list first and then appends in array order, so the list ends up matching the
	 * array exactly.
	 */
	public void setSimplexDisplacement(
			SimplexDisplacement[] simplexDisplacementArray) {
		// -- copy array
		_simplexDisplacementList.removeAllElements();
		for (int i = 0; i < simplexDisplacementArray.length; i++) {
			_simplexDisplacementList.addElement(simplexDisplacementArray[i]);
		}
	}

	public void setSimplexFaultParams(int index,
			SimplexFaultParams vSimplexFaultParams)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _simplexFaultParamsList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_simplexFaultParamsList.setElementAt(vSimplexFaultParams, index);
	}

	public void setSimplexFaultParams(SimplexFaultParams[] simplexFaultParamsArray) {
		// -- copy array
		_simplexFaultParamsList.removeAllElements();
		for (int i = 0; i < simplexFaultParamsArray.length; i++) {
			_simplexFaultParamsList.addElement(simplexFaultParamsArray[i]);
		}
	}

	/**
	 * A new Validator applies the descriptor's field rules, so an empty list or a null choice
	 * makes this throw.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
