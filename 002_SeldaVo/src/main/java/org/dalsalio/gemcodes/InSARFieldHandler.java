/*
 * Connects the DisplacementType child bound to the XML element named inSAR, with a lowercase first
 * letter, to Castor. DisplacementTypeDescriptor constructs this handler and registers it on an
 * optional, single-valued field. Get, create and set all act on the parent object Castor hands in,
 * and the handler holds no per-object state.
 */
package org.dalsalio.gemcodes;

/**
 * Class InSARFieldHandler.
 */
class InSARFieldHandler extends org.exolab.castor.xml.XMLFieldHandler {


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

    InSARFieldHandler(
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
        // Hands back the stored InSAR reference directly. Null is allowed because the field is not
        // marked required.
        return target.getInSAR();
    }

    /**
     * Method newInstance.
     * 
     * @param object
     */
    public java.lang.Object newInstance(
            final java.lang.Object object) {
        // A blank InSAR that Castor populates from the inSAR element during unmarshalling.
        return new org.dalsalio.gemcodes.InSAR();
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
        // A wrong object or value type raises ClassCastException. This becomes an
        // IllegalStateException that keeps only the message text.
        try {
            org.dalsalio.gemcodes.DisplacementType target = (org.dalsalio.gemcodes.DisplacementType) object;
            target.setInSAR( (org.dalsalio.gemcodes.InSAR) value);
        } catch (java.lang.Exception ex) {
            throw new java.lang.IllegalStateException(ex.toString());
        }
    }

}
