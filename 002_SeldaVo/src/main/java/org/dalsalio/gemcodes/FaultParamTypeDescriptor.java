package org.dalsalio.gemcodes;

/**
 * Class FaultParamTypeDescriptor.
 */
public class FaultParamTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //-------------------------------/
     //- Class/Member Variables -------/
    //-------------------------------/

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI = "http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Faults";

    /**
     * Field xmlName
     */
    private java.lang.String xmlName = "FaultParamType";

      //----------------/
     //- Constructors -/
    //----------------/

    public FaultParamTypeDescriptor() {
        // Fields are registered in sequence order value, error, constrained, which fixes their
        // order in the XML.
        super();
        // Shared locals; every field block reassigns all three.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- set grouping compositor
        setCompositorAsSequence();
        //-- initialize element descriptors
        
        //-- _value
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Float.TYPE, "_value", "value", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.ValueFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Faults");
        // value is the only required field; the other two may be omitted.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _value
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With min occurs 1, a FaultParamType whose hasValue is false fails validation.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            // The float validator has no range set, so any float is accepted.
            org.exolab.castor.xml.validators.FloatValidator fv = new org.exolab.castor.xml.validators.FloatValidator();
            fieldValidator.setValidator(fv);
        }
        desc.setValidator(fieldValidator);
        //-- _error
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Float.TYPE, "_error", "error", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.ErrorFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Faults");
        // error is not marked required, so its absence passes validation.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _error
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // No bounds are set on the error value.
            org.exolab.castor.xml.validators.FloatValidator fv = new org.exolab.castor.xml.validators.FloatValidator();
            fieldValidator.setValidator(fv);
        }
        desc.setValidator(fieldValidator);
        //-- _constrained
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_constrained", "constrained", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.ConstrainedFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Faults");
        // constrained is optional; when absent, the model's default of true applies.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _constrained
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Only well-formed boolean values pass.
            org.exolab.castor.xml.validators.BooleanValidator bv = new org.exolab.castor.xml.validators.BooleanValidator();
            fieldValidator.setValidator(bv);
        }
        desc.setValidator(fieldValidator);
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // No access mode is declared.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extends value of this class.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // Null means no base descriptor.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always null, because identity is never assigned.
        return this.identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // The abstract class is named here; field handlers cast targets to it.
        return org.dalsalio.gemcodes.FaultParamType.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Always null; no prefix is set.
        return this.nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Must match the namespace set on each field descriptor above.
        return this.nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor validates instances itself.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // The schema type name used when marshalling.
        return this.xmlName;
    }

}
