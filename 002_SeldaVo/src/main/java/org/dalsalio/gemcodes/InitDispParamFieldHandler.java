/*
 * Lets Castor read, create and store the InitDispParam child of a DisplacementType.
 * DisplacementTypeDescriptor builds this handler and attaches it to a single-valued element field
 * that is not required. Every call works only on the parent Castor supplies, with no state kept
 * between calls.
 */
package org.dalsalio.gemcodes;

/**
 * Class InitDispParamFieldHandler.
 */
class InitDispParamFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    InitDispParamFieldHandler(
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
        // Returns the current child reference unchanged. A null result is permitted since the
        // field is optional.
        return target.getInitDispParam();
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // An empty InitDispParam is supplied so Castor can populate it from the element body. The
        // passed parent plays no part in building it.
        return new org.dalsalio.gemcodes.InitDispParam();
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
        // ClassCastException from either cast, or any other exception, surfaces as an
        // IllegalStateException built from ex.toString(). The original exception is not chained.
        try {
            org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
            target.setInitDispParam( (org.dalsalio.gemcodes.InitDispParam) value);
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
