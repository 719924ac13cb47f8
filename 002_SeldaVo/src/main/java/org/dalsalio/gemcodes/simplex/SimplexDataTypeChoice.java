package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexDataTypeChoice.
 * 
 */
public class SimplexDataTypeChoice implements java.io.Serializable {

	// ----------------/
	// - Class/Member Variables -/
	// ----------------/

	private CodeParams _codeParams;

	/**
	 * chi squared for best fit parameters
	 * 
	 */
	private double _bestChi2;

	/**
	 * keeps track of state for field: _bestChi2
	 */
	private boolean _has_bestChi2;

	// ---------------/
	// - Constructors -/
	// ---------------/

	public SimplexDataTypeChoice() {
		// Holds one branch of the schema choice; the descriptor marks the group as a choice, so
		// code params and the best chi-squared value are alternatives.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'bestChi2'. The field 'bestChi2' has the
	 * following description: chi squared for best fit parameters
	 * 
	 * 
	 * @return the value of field 'bestChi2'.
	 */
	public double getBestChi2() {
		// Returns 0.0 when never set; use hasBestChi2 to tell an unset value from a real zero.
		return this._bestChi2;
	}

	/**
	 * Returns the value of field 'codeParams'.
	 * 
	 * @return the value of field 'codeParams'.
	 */
	public CodeParams getCodeParams() {
		return this._codeParams;
	}

	/**
	 * Method hasBestChi2.
	 * 
	 * @return true if BestChi2 has been set
	 */
	public boolean hasBestChi2() {
		// A primitive double cannot be null, so this flag records whether a value was ever
		// assigned.
		return this._has_bestChi2;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during
	 *             marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Marshalling goes through Castor, which looks up SimplexDataTypeChoiceDescriptor and
		// validates before writing, so an invalid choice raises ValidationException.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during
	 *             marshaling
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'bestChi2'. The field 'bestChi2' has the
	 * following description: chi squared for best fit parameters
	 * 
	 * 
	 * @param bestChi2
	 *            the value of field 'bestChi2'.
	 */
	public void setBestChi2(final double bestChi2) {
		this._bestChi2 = bestChi2;
		// Any assignment, zero included, marks the field as present, and nothing here clears the
		// flag again.
		this._has_bestChi2 = true;
	}

	/**
	 * Sets the value of field 'codeParams'.
	 * 
	 * @param codeParams
	 *            the value of field 'codeParams'.
	 */
	public void setCodeParams(final CodeParams codeParams) {
		this._codeParams = codeParams;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during
	 *             marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 * @return the unmarshaled
	 *         org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice
	 */
	public static org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The cast holds because Castor builds an instance of the class passed in.
		return (org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice.class,
						reader);
	}

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Validation applies the descriptor rules, including the DoubleValidator on BestChi2 and
		// the choice constraint.
		validator.validate(this);
	}

}
