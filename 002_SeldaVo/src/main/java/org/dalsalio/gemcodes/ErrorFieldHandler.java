/*
 * Binds the optional float error element of a FaultParamType for Castor, boxing and unboxing
 * between float and Float. Output depends on hasError: the field starts at 0.0f with hasError
 * false, so a new object produces no error element. The descriptor pairs this handler with a
 * FloatValidator.
 */
package org.dalsalio.gemcodes;

/**
 * Class ErrorFieldHandler.
 */
class ErrorFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    ErrorFieldHandler(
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
        // Returns null when the flag is unset, which omits the element, even though getError would
        // still return a number.
        if (!target.hasError())
            return null;
        // Boxes the primitive; for example, a stored 2.5f comes back as a Float of 2.5.
        return new java.lang.Float(target.getError());
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Returns null because a primitive float has no child object to create.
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
                target.deleteError();
                return;
            }
            // Throws ClassCastException if the value is not a Float, which the catch below
            // rewraps.
            target.setError( ((java.lang.Float) value).floatValue());
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
