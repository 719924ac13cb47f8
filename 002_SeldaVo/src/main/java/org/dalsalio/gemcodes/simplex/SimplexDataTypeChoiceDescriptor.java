package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexDataTypeChoiceDescriptor.
 * 
 */
@SuppressWarnings("all")
public class SimplexDataTypeChoiceDescriptor extends
		org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	// ---------------------------/
	// - Member variables -/
	// ---------------------------/

	private java.lang.String nsPrefix;

	private java.lang.String nsURI;

	private java.lang.String xmlName;

	/**
	 * Left null, so getIdentity reports that this class has no identity field.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	// ----------------/
	// - Constructors -/
	// ----------------/

	@SuppressWarnings("unchecked")
	public SimplexDataTypeChoiceDescriptor() {
		super();
		// Choice compositor: the two element descriptors below are alternatives, even though each
		// is marked required with minOccurs 1.
		setCompositorAsChoice();
		org.exolab.castor.xml.XMLFieldDescriptor attMask = null;
		org.exolab.castor.xml.XMLFieldDescriptor contentMask = null;
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
		org.exolab.castor.xml.FieldValidator validator = null;

		// -- initialize attribute descriptors

		// -- initialize element descriptors

		// -- _codeParams
		temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				org.dalsalio.gemcodes.simplex.CodeParams.class, "_codeParams",
				"CodeParams", org.exolab.castor.xml.NodeType.Element);
		// Castor reads and writes the value through the handler, not by reflection on _codeParams.
		temp.setHandler(new org.dalsalio.gemcodes.simplex.CodeParamsFieldHandler(
				this));
		temp.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Simplex");
		// Required applies within the chosen branch; the choice compositor decides which branch is
		// present.
		temp.setRequired(true);
		temp.setMultivalued(false);
		addFieldDescriptor(temp);

		validator = new org.exolab.castor.xml.FieldValidator();
		validator.setMinOccurs(1);
		temp.setValidator(validator);
		// -- _bestChi2
		temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				java.lang.Double.TYPE, "_bestChi2", "BestChi2",
				org.exolab.castor.xml.NodeType.Element);
		// The handler boxes and unboxes the primitive and reports null when the value was never
		// set.
		temp.setHandler(new org.dalsalio.gemcodes.simplex.BestChi2FieldHandler(
				this));
		temp.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Simplex");
		temp.setRequired(true);
		temp.setMultivalued(false);
		addFieldDescriptor(temp);

		validator = new org.exolab.castor.xml.FieldValidator();
		validator.setMinOccurs(1);
		{ // -- local scope
			// Checks the content as a double value, beyond the presence check set by minOccurs.
			org.exolab.castor.xml.validators.DoubleValidator typeValidator = new org.exolab.castor.xml.validators.DoubleValidator();
			validator.setValidator(typeValidator);
		}
		temp.setValidator(validator);

	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		// Null access mode and null extends mean Castor uses its defaults and treats the class as
		// having no described superclass.
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extended super class descriptor
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	public java.lang.Class getJavaClass() {
		return org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	public java.lang.String getNameSpacePrefix() {
		return nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and unmarshaling as XML.
	 */
	public java.lang.String getNameSpaceURI() {
		return nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 *         ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// The descriptor acts as its own type validator, so the field validators registered above
		// are the checks that run.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName() {
		// xmlName and nsURI are never assigned, so both are null; the choice is a container with
		// no element of its own.
		return xmlName;
	}

}
