package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexDisplacement.
 * 
 */
@SuppressWarnings("unchecked")
public class SimplexDisplacement extends
		org.dalsalio.gemcodes.DisplacementType implements
		java.io.Serializable {

	// ----------------/
	// - Constructors -/
	// ----------------/

	public SimplexDisplacement() {
		// All displacement fields come from DisplacementType; this subclass only adds the Castor
		// entry points for the simplex namespace.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			// Validation failures become false; exceptions of any other type are not caught.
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
		// Castor picks the descriptor for this runtime class and validates before writing.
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
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during
	 *             marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 * @return the unmarshaled
	 *         org.dalsalio.gemcodes.simplex.SimplexDisplacement
	 */
	public static org.dalsalio.gemcodes.simplex.SimplexDisplacement unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Returns an instance of this class built by Castor; malformed XML raises
		// MarshalException.
		return (org.dalsalio.gemcodes.simplex.SimplexDisplacement) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						org.dalsalio.gemcodes.simplex.SimplexDisplacement.class,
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
		// Checks the inherited fields against the schema rules held by the class descriptor.
		validator.validate(this);
	}

}
