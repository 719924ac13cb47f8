package org.dalsalio.gemcodes.simplex;

/**
 * Class CodeParamsFieldHandler.
 * 
 */
@SuppressWarnings("all")
class CodeParamsFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {

	// --------------------/
	// - Member Variables -/
	// --------------------/

	/**
	 * The SimplexDataTypeChoiceDescriptor owner of this FieldHandler.
	 */
	private final org.dalsalio.gemcodes.simplex.SimplexDataTypeChoiceDescriptor owner;

	// ----------------/
	// - Constructors -/
	// ----------------/

	CodeParamsFieldHandler(
			final org.dalsalio.gemcodes.simplex.SimplexDataTypeChoiceDescriptor descriptor) {
		super();
		// The owner is stored but not read by any method of this handler.
		this.owner = descriptor;
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getValue.
	 * 
	 * @param object
	 * @throws java.lang.IllegalStateException
	 *             if the Object is not of the correct type.
	 */
	public java.lang.Object getValue(java.lang.Object object)
			throws java.lang.IllegalStateException {
		org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice target = (org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice) object;
		// A non-SimplexDataTypeChoice argument fails here with ClassCastException, which is not
		// wrapped.
		return target.getCodeParams();
	}

	/**
	 * Method setValue.
	 * 
	 * @param object
	 * @param value
	 * @throws java.lang.IllegalStateException
	 *             if the Object is not of the correct type.
	 * @throws java.lang.IllegalArgumentException
	 *             if the Object is null or not of the correct type.
	 */
	public void setValue(java.lang.Object object, java.lang.Object value)
			throws java.lang.IllegalStateException,
			java.lang.IllegalArgumentException {
		try {
			org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice target = (org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice) object;
			target
					.setCodeParams((org.dalsalio.gemcodes.simplex.CodeParams) value);
		} catch (java.lang.Exception ex) {
			// Any failure, including a wrong value type, is rethrown as IllegalStateException with
			// only the message text, so the original stack trace is lost.
			throw new IllegalStateException(ex.toString());
		}
	}

	/**
	 * Method newInstance.
	 * 
	 * @param parent
	 *            object
	 * @return a new instance of the value for this field.
	 */
	@SuppressWarnings("unused")
	public java.lang.Object newInstance(java.lang.Object parent) {
		// Gives the unmarshaller an empty CodeParams to fill from the element content.
		return new org.dalsalio.gemcodes.simplex.CodeParams();
	}

}
