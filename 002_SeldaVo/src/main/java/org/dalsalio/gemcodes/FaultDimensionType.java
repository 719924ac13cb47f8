package org.dalsalio.gemcodes;

/**
 * Class FaultDimensionType.
 */
public abstract class FaultDimensionType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _width
     */
    private Width _width;

    /**
     * Field _length
     */
    private Length _length;


      //----------------/
     //- Constructors -/
    //----------------/

    public FaultDimensionType() {
        // Both fields start null; subclasses supply marshalling.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'length'.
     * 
     * @return Length
     * @return the value of field 'length'.
     */
    public Length getLength() {
        return this._length;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return Width
     * @return the value of field 'width'.
     */
    public Width getWidth() {
        return this._width;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is
     * schema valid according to the schema
     * by which it was unmarshalled.
     */
    public boolean isValid(
    ) {
        // Validation errors become false; other runtime exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     */
    public abstract void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal
     * 
     * @param handler
     */
    public abstract void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Sets the value of field 'length'.
     * 
     * @param length the value of field 'length'.
     */
    public void setLength(
            final Length length) {
        // Null is accepted here; whether it is allowed is decided only at validation time.
        this._length = length;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(
            final Width width) {
        // Null is stored as given, with no check.
        this._width = width;
    }

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so validate carries no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
