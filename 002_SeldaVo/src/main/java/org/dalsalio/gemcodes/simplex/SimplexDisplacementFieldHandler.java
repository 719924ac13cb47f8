package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexDisplacementFieldHandler.
 * 
 */
@SuppressWarnings("all")
class SimplexDisplacementFieldHandler extends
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

	SimplexDisplacementFieldHandler(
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
		// The array is a copy, so Castor iterating it cannot disturb the live list.
		return target.getSimplexDisplacement();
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
			// Appends each unmarshalled displacement, keeping document order; the list is not
			// cleared first.
			target
					.addSimplexDisplacement((org.dalsalio.gemcodes.simplex.SimplexDisplacement) value);
		} catch (java.lang.Exception ex) {
			// Cast failures and other exceptions are reported as IllegalStateException carrying
			// only the message.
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
		// Castor fills this empty instance from the element and then hands it to setValue.
		return new org.dalsalio.gemcodes.simplex.SimplexDisplacement();
	}

}
