/*
 * Handles the Location2D child of a DisplacementType for Castor's XML binding.
 * DisplacementTypeDescriptor creates it and registers it on a field marked required with minOccurs
 * 1, so validation checks for this element. State lives only in the parent object passed to each
 * call.
 */
package org.dalsalio.gemcodes;

/**
 * Class Location2DFieldHandler.
 */
class Location2DFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    Location2DFieldHandler(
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
        // Returns the held reference without copying it. A null here breaks the required-field
        // rule when the object is validated.
        return target.getLocation2D();
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Castor populates this new, empty Location2D from the element content. The parent
        // argument is not consulted.
        return new org.dalsalio.gemcodes.Location2D();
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
        // Any exception, including a ClassCastException from a mismatched parent or value type, is
        // rewrapped as an IllegalStateException with only its text.
        try {
            org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
            target.setLocation2D( (org.dalsalio.gemcodes.Location2D) value);
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
