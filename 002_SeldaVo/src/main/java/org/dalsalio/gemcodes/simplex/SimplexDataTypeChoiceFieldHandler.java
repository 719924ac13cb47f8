package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexDataTypeChoiceFieldHandler.
 * 
 */
@SuppressWarnings("all")
class SimplexDataTypeChoiceFieldHandler extends
		org.exolab.castor.xml.XMLFieldHandler {

	// --------------------/
	// - Member Variables -/
	// --------------------/

	/**
	 * The SimplexDataTypeDescriptor owner of this FieldHandler.
	 */
	private final org.dalsalio.gemcodes.simplex.SimplexDataTypeDescriptor owner;

	// ----------------/
	// - Constructors -/
	// ----------------/

	SimplexDataTypeChoiceFieldHandler(
			final org.dalsalio.gemcodes.simplex.SimplexDataTypeDescriptor descriptor) {
		super();
		// The owner is stored but not used by this handler.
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
		org.dalsalio.gemcodes.simplex.SimplexDataType target = (org.dalsalio.gemcodes.simplex.SimplexDataType) object;
		// May be null before a choice is set; validation then fails because the field is required.
		return target.getSimplexDataTypeChoice();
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
			org.dalsalio.gemcodes.simplex.SimplexDataType target = (org.dalsalio.gemcodes.simplex.SimplexDataType) object;
			// Replaces the whole choice holder, so a previously set CodeParams or BestChi2 is
			// dropped.
			target
					.setSimplexDataTypeChoice((org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice) value);
		} catch (java.lang.Exception ex) {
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
		// Because the field is a container, Castor creates this holder and fills it from inline
		// CodeParams or BestChi2 children.
		return new org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice();
	}

}
