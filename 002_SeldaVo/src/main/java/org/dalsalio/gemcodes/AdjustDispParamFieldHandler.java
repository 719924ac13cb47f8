/*
 * Connects the AdjustDispParam child element of a DisplacementType to Castor's XML marshalling.
 * DisplacementTypeDescriptor creates this handler with itself as the argument and attaches it to
 * the optional AdjustDispParam field. Castor passes the parent object into each call, so the
 * handler keeps no per-object state.
 */
package org.dalsalio.gemcodes;

/**
 * Class AdjustDispParamFieldHandler.
 */
class AdjustDispParamFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    AdjustDispParamFieldHandler(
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
        // Returns whatever the parent currently holds. A null here is acceptable because the
        // descriptor does not mark this element as required.
        return target.getAdjustDispParam();
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // Gives Castor a new, empty AdjustDispParam to fill from the element content during
        // unmarshalling. The parent argument is ignored.
        return new org.dalsalio.gemcodes.AdjustDispParam();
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
        // Any failure, such as a ClassCastException when object or value has the wrong type, is
        // rethrown as an IllegalStateException. That exception carries only ex.toString(), so the
        // original exception is not attached as its cause.
        try {
            org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
            target.setAdjustDispParam( (org.dalsalio.gemcodes.AdjustDispParam) value);
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
