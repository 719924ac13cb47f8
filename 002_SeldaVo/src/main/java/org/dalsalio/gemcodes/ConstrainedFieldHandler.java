/*
 * Maps the optional boolean constrained element onto a FaultParamType for Castor. It relies on the
 * hasConstrained flag rather than the field value. A fresh FaultParamType has hasConstrained false
 * while getConstrained returns its default of true, so nothing is written for it until
 * setConstrained is called.
 */
package org.dalsalio.gemcodes;

/**
 * Class ConstrainedFieldHandler.
 */
class ConstrainedFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


      //-------------------------------/
     //- Class/Member Variables -------/
    //-------------------------------/

    /**
     * Field descriptor
     */
    private org.dalsalio.gemcodes.FaultParamTypeDescriptor descriptor;

      //----------------/
     //- Constructors -/
    //----------------/

    ConstrainedFieldHandler(
            final org.dalsalio.gemcodes.FaultParamTypeDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getValue.
     * 
     * @param object
     */
    public java.lang.Object getValue(
            final java.lang.Object object) throws java.lang.IllegalStateException {
        org.dalsalio.gemcodes.FaultParamType target = (org.dalsalio.gemcodes.FaultParamType) object;
        // An unset field yields null, so the element is skipped on output. The default true is
        // never emitted by itself.
        if (!target.hasConstrained())
            return null;
        // Uses the shared Boolean constants instead of allocating a new Boolean.
        return (target.getConstrained()) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Returns null because a primitive boolean has no child object to construct.
        return null;
    }

    /**
     * Method setValue.
     * 
     * @param object
     * @param value
     */
    public void setValue(
            final java.lang.Object object, 
            final java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
        try {
            org.dalsalio.gemcodes.FaultParamType target = (org.dalsalio.gemcodes.FaultParamType) object;
            // a null value clears the optional field
            if (value == null) {
                target.deleteConstrained();
                return;
            }
            target.setConstrained( ((java.lang.Boolean) value).booleanValue());
        } catch (java.lang.Exception ex) {
            // Wrong types, such as a non-Boolean value, end up here. They are wrapped with only
            // their toString text.
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
