package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexFaultParamsFieldHandler.
 * 
 */
@SuppressWarnings("all")
class SimplexFaultParamsFieldHandler extends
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

	SimplexFaultParamsFieldHandler(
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
		// Returns an array snapshot; Castor walks it to write one element per entry.
		return target.getSimplexFaultParams();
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
			// Adds rather than replaces: each unmarshalled element is appended in document order,
			// so a reused target keeps its old entries too.
			target
					.addSimplexFaultParams((org.dalsalio.gemcodes.simplex.SimplexFaultParams) value);
		} catch (java.lang.Exception ex) {
			// Wrapping turns a wrong target or value type into IllegalStateException with only the
			// message preserved.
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
		// A new empty instance for each element; Castor fills it and then passes it to setValue.
		return new org.dalsalio.gemcodes.simplex.SimplexFaultParams();
	}

}
