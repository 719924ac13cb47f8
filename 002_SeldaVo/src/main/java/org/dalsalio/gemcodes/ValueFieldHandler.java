/*
 * Binds the required float value element of a FaultParamType for Castor, using the hasValue flag
 * to decide whether anything is returned. The descriptor marks the field required with minOccurs 1
 * and a FloatValidator. Unlike the optional error and constrained handlers, a null set here leaves
 * the object unchanged rather than clearing it.
 */
package org.dalsalio.gemcodes;

/**
 * Class ValueFieldHandler.
 */
class ValueFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    ValueFieldHandler(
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
        // A FaultParamType on which setValue was never called yields null. Validating it against
        // the required field can then fail.
        if (!target.hasValue())
            return null;
        // Boxes the stored float; for example, 1.5f becomes a Float of 1.5.
        return new java.lang.Float(target.getValue());
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Returns null because a primitive float has no child object to construct.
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
            // ignore null values for non optional primitives
            if (value == null) {
                // Returning early keeps both _value and hasValue as they were. No delete method
                // exists for this field on FaultParamType.
                return;
            }
            target.setValue( ((java.lang.Float) value).floatValue());
        } catch (java.lang.Exception ex) {
            // A non-Float value or a wrong parent type causes a ClassCastException. It reaches the
            // caller as an IllegalStateException carrying ex.toString().
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
