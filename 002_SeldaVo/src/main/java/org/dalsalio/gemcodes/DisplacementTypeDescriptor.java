package org.dalsalio.gemcodes;

/**
 * Class DisplacementTypeDescriptor.
 */
public class DisplacementTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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
    private java.lang.String nsURI = "http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement";

    /**
     * Field xmlName
     */
    private java.lang.String xmlName = "DisplacementType";

    // element classes, looked up by name on first use
    private static java.lang.Class displacement3DClass;
    /**
     * Each element class is cached here on first lookup, so later descriptor instances skip the
     * Class.forName call; the check and assignment are not synchronized.
     */
    private static java.lang.Class location2DClass;
    private static java.lang.Class initDispParamClass;
    private static java.lang.Class adjustDispParamClass;
    private static java.lang.Class inSARClass;

      //----------------/
     //- Constructors -/
    //----------------/

    public DisplacementTypeDescriptor() {
        // Field descriptors are added in the order the sequence compositor expects, so reordering
        // the blocks below changes the element order that is marshalled and validated.
        super();
        // These three locals are reused for every field; each block must replace all three before
        // use, or a block would wire up the previous field's handler or validator.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- set grouping compositor
        setCompositorAsSequence();
        //-- initialize element descriptors
        
        //-- _displacement3D
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(displacement3DClass == null ? (displacement3DClass = org.dalsalio.gemcodes.DisplacementTypeDescriptor.classForName("org.dalsalio.gemcodes.Displacement3D")) : displacement3DClass, "_displacement3D", "Displacement3D", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.Displacement3DFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement");
        // Required plus a minimum occurrence of 1 makes a missing Displacement3D element fail
        // validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _displacement3D
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The minimum of 1 matches setRequired(true) above; the maximum is left at its default
        // since the field is single-valued.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _location2D
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(location2DClass == null ? (location2DClass = org.dalsalio.gemcodes.DisplacementTypeDescriptor.classForName("org.dalsalio.gemcodes.Location2D")) : location2DClass, "_location2D", "Location2D", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.Location2DFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _location2D
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Location2D is mandatory in the same way as Displacement3D.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _initDispParam
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(initDispParamClass == null ? (initDispParamClass = org.dalsalio.gemcodes.DisplacementTypeDescriptor.classForName("org.dalsalio.gemcodes.InitDispParam")) : initDispParamClass, "_initDispParam", "InitDispParam", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.InitDispParamFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement");
        // InitDispParam is never marked required, so leaving it out of the XML passes validation.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _initDispParam
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator only enforces occurrence limits, with no value checks.
        desc.setValidator(fieldValidator);
        //-- _adjustDispParam
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(adjustDispParamClass == null ? (adjustDispParamClass = org.dalsalio.gemcodes.DisplacementTypeDescriptor.classForName("org.dalsalio.gemcodes.AdjustDispParam")) : adjustDispParamClass, "_adjustDispParam", "AdjustDispParam", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.AdjustDispParamFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement");
        // AdjustDispParam is optional in the same way as InitDispParam.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _adjustDispParam
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _observType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_observType", "ObservType", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.ObservTypeFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _observType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // The integer validator has no bounds set, so any int value is accepted.
            org.exolab.castor.xml.validators.IntegerValidator iv = new org.exolab.castor.xml.validators.IntegerValidator();
            fieldValidator.setValidator(iv);
        }
        desc.setValidator(fieldValidator);
        //-- _inSAR
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(inSARClass == null ? (inSARClass = org.dalsalio.gemcodes.DisplacementTypeDescriptor.classForName("org.dalsalio.gemcodes.InSAR")) : inSARClass, "_inSAR", "inSAR", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.dalsalio.gemcodes.InSARFieldHandler(this));
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://commgrids.indiana.edu/GCWS/Schema/GEMCodes/Displacement");
        // inSAR is optional and single-valued.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _inSAR
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
        // Null means no access mode is declared for this class.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extends value of this class.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // Null means this descriptor does not extend another class descriptor.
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
        // identity is never assigned, so this always returns null: the type has no identity field.
        return this.identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Handlers cast their targets to this class; changing it would break every handler cast.
        return org.dalsalio.gemcodes.DisplacementType.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned, so this returns null and no prefix is forced on marshalling.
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
        // This URI must match the one set on each field descriptor, or child elements would be
        // placed in a different namespace from their parent.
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
        // The descriptor acts as its own type validator, checking the field validators registered
        // in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // This is the schema type name, not the name of any element that uses the type.
        return this.xmlName;
    }

    /**
     * Method classForName.
     * 
     * @return the Class associated to the given String
     */
    static java.lang.Class classForName
            (
                    final java.lang.String name)
            {
        // A missing class is rethrown as an Error, so a failed lookup aborts descriptor
        // construction instead of leaving a null class.
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
