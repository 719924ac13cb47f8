/*
 * Maps the optional int ObservType element of a DisplacementType onto Integer objects for Castor.
 * Output is controlled by the parent's hasObservType flag rather than by the int itself. A null
 * set goes to deleteObservType instead of assigning a number. The descriptor pairs this handler
 * with an IntegerValidator.
 */
package org.dalsalio.gemcodes;

/**
 * Class ObservTypeFieldHandler.
 */
class ObservTypeFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


      //-------------------------------/
     //- Class/Member Variables -------/
    //-------------------------------/

    /**
     * Field descriptor
     */
    private org.dalsalio.gemcodes.DisplacementTypeDescriptor descriptor;

      //----------------/
     //- Constructors -/
    //----------------/

    ObservTypeFieldHandler(
            final org.dalsalio.gemcodes.DisplacementTypeDescriptor descriptor) {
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
        org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
        // Returns null to leave the element out whenever hasObservType reports false, whatever
        // getObservType would return.
        if (!target.hasObservType())
            return null;
        // Boxes the int into a new Integer object on each call.
        return new java.lang.Integer(target.getObservType());
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Returns null because a primitive int has no child object to create.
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
            org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
            // a null value clears the optional field
            if (value == null) {
                target.deleteObservType();
                return;
            }
            // Example: a value of Integer 3 is unboxed and passed as setObservType(3). A
            // non-Integer value throws ClassCastException, which the catch rewraps.
            target.setObservType( ((java.lang.Integer) value).intValue());
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
