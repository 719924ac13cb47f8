package org.dalsalio.gemcodes.simplex;

/**
 * Class SimplexDataTypeDescriptor.
 * 
 */
@SuppressWarnings("all")
public class SimplexDataTypeDescriptor extends
		org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	// ---------------------------/
	// - Member variables -/
	// ---------------------------/

	private java.lang.String nsPrefix;

	/**
	 * Elements of this type live in this namespace; each field descriptor sets the same URI.
	 */
	private java.lang.String nsURI = "http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Simplex";

	private java.lang.String xmlName = "SimplexDataType";

	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	// ----------------/
	// - Constructors -/
	// ----------------/

	@SuppressWarnings("unchecked")
	public SimplexDataTypeDescriptor() {
		super();
		// Sequence compositor: elements are expected in the order the descriptors are added, fault
		// params first, then displacements, then the choice content.
		setCompositorAsSequence();
		org.exolab.castor.xml.XMLFieldDescriptor attMask = null;
		org.exolab.castor.xml.XMLFieldDescriptor contentMask = null;
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
		org.exolab.castor.xml.FieldValidator validator = null;

		// -- initialize attribute descriptors

		// -- initialize element descriptors

		// -- _simplexFaultParamsList
		temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				org.dalsalio.gemcodes.simplex.SimplexFaultParams.class,
				"_simplexFaultParamsList", "SimplexFaultParams",
				org.exolab.castor.xml.NodeType.Element);
		temp
				.setHandler(new org.dalsalio.gemcodes.simplex.SimplexFaultParamsFieldHandler(
						this));
		temp.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Simplex");
		temp.setRequired(true);
		// Multivalued, so unmarshalling calls the handler's setValue once per element, and each
		// call appends.
		temp.setMultivalued(true);
		addFieldDescriptor(temp);

		validator = new org.exolab.castor.xml.FieldValidator();
		// At least one SimplexFaultParams is needed; an empty list fails validation, while the
		// Vector itself has no upper bound.
		validator.setMinOccurs(1);
		temp.setValidator(validator);
		// -- _simplexDisplacementList
		temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				org.dalsalio.gemcodes.simplex.SimplexDisplacement.class,
				"_simplexDisplacementList", "SimplexDisplacement",
				org.exolab.castor.xml.NodeType.Element);
		temp
				.setHandler(new org.dalsalio.gemcodes.simplex.SimplexDisplacementFieldHandler(
						this));
		temp.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Simplex");
		temp.setRequired(true);
		temp.setMultivalued(true);
		addFieldDescriptor(temp);

		validator = new org.exolab.castor.xml.FieldValidator();
		// At least one displacement is needed for the object to validate.
		validator.setMinOccurs(1);
		temp.setValidator(validator);
		// -- _simplexDataTypeChoice
		temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				org.dalsalio.gemcodes.simplex.SimplexDataTypeChoice.class,
				"_simplexDataTypeChoice", "-error-if-this-is-used-",
				org.exolab.castor.xml.NodeType.Element);
		temp
				.setHandler(new org.dalsalio.gemcodes.simplex.SimplexDataTypeChoiceFieldHandler(
						this));
		// Container means the choice has no wrapper element: CodeParams or BestChi2 appear inline
		// inside SimplexDataType.
		temp.setContainer(true);
		temp
				.setClassDescriptor(new org.dalsalio.gemcodes.simplex.SimplexDataTypeChoiceDescriptor());
		temp.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Simplex");
		temp.setRequired(true);
		temp.setMultivalued(false);
		addFieldDescriptor(temp);

		validator = new org.exolab.castor.xml.FieldValidator();
		// The choice holder itself must be present; a null choice fails validation.
		validator.setMinOccurs(1);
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
		// The described class is abstract, so Castor can only bind it through a concrete subclass.
		return org.dalsalio.gemcodes.simplex.SimplexDataType.class;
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
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName() {
		return xmlName;
	}

}
