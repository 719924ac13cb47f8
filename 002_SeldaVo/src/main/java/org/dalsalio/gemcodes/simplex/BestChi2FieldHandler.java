package org.dalsalio.gemcodes.simplex;

/**
 * Class BestChi2FieldHandler.
 * 
 */
@SuppressWarnings("all")
class BestChi2FieldHandler extends org.exolab.castor.xml.XMLFieldHandler {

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

	BestChi2FieldHandler(
			final org.dalsalio.gemcodes.simplex.SimplexDataTypeChoiceDescriptor descriptor) {
		super();
		// The owner is kept but not used by this handler.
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
		// -- if field has not been set, return null
		if (!target.hasBestChi2()) {
			// Null tells Castor the element is absent, so nothing is written for an unset value.
			return null;
		}
		return new Double(target.getBestChi2());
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

			// ignore null values for non optional primitives.
			if (value == null) {
				// A null value leaves the field unset, so hasBestChi2 stays false and the previous
				// value is kept.
				return;
			}

			// Expects a Double; another type throws ClassCastException, which is wrapped below.
			target.setBestChi2(((Double) value).doubleValue());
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
		// A primitive double has no instance to create; Castor converts the text to a Double
		// itself.
		return null;
	}

}
