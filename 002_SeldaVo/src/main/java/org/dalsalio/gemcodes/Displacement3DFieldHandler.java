/*
 * Links the Displacement3D child of a DisplacementType to Castor's marshalling and unmarshalling.
 * DisplacementTypeDescriptor registers it on a field marked required with minOccurs 1. As a
 * result, a parent whose getDisplacement3D returns null can fail Castor validation rather than
 * being silently accepted.
 */
package org.dalsalio.gemcodes;

/**
 * Class Displacement3DFieldHandler.
 */
class Displacement3DFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    Displacement3DFieldHandler(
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
        // Returns the stored child as is, with no copy made and no default substituted.
        return target.getDisplacement3D();
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Castor fills this empty instance from the Displacement3D element's content. The parent
        // object is not used to build it.
        return new org.dalsalio.gemcodes.Displacement3D();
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
        // The casts below throw ClassCastException on a wrong parent or value type. This is
        // reported as an IllegalStateException built from ex.toString().
        try {
            org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
            target.setDisplacement3D( (org.dalsalio.gemcodes.Displacement3D) value);
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
