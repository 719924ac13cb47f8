package org.dalsalio.gemcodes;

/**
 * Class FaultParamType.
 */
public abstract class FaultParamType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _value
     */
    private float _value;

    /**
     * keeps track of state for field: _value
     */
    private boolean _has_value;

    /**
     * Field _error
     */
    private float _error = 0.0f;

    /**
     * keeps track of state for field: _error
     */
    private boolean _has_error;

    /**
     * Field _constrained
     */
    private boolean _constrained = true;

    /**
     * keeps track of state for field: _constrained
     */
    private boolean _has_constrained;


      //----------------/
     //- Constructors -/
    //----------------/

    public FaultParamType() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteConstrained(
    ) {
        // The stored value is kept; only the flag is cleared, so getConstrained still returns the
        // old value.
        this._has_constrained= false;
    }

    /**
     * Clearing the flag leaves _error unchanged, so getError may still return a stale number.
     */
    public void deleteError(
    ) {
        this._has_error= false;
    }

    /**
     * Returns the value of field 'constrained'.
     * 
     * @return boolean
     * @return the value of field 'constrained'.
     */
    public boolean getConstrained(
    ) {
        // Returns the default true even when nothing has been set; use hasConstrained to tell
        // whether a value was set.
        return this._constrained;
    }

    /**
     * Returns the value of field 'error'.
     * 
     * @return float
     * @return the value of field 'error'.
     */
    public float getError(
    ) {
        // Returns 0.0 when never set; hasError distinguishes unset from an explicit zero.
        return this._error;
    }

    /**
     * Returns the value of field 'value'.
     * 
     * @return float
     * @return the value of field 'value'.
     */
    public float getValue(
    ) {
        // Returns 0.0 when never set; hasValue tells whether a value was set.
        return this._value;
    }

    /**
     * Method hasConstrained
     */
    public boolean hasConstrained(
    ) {
        return this._has_constrained;
    }

    /**
     * Method hasError
     */
    public boolean hasError(
    ) {
        return this._has_error;
    }

    /**
     * Method hasValue
     */
    public boolean hasValue(
    ) {
        return this._has_value;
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
        // Only ValidationException maps to false.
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
     * Sets the value of field 'constrained'.
     * 
     * @param constrained the value of field 'constrained'.
     */
    public void setConstrained(
            final boolean constrained) {
        // Setting the value and the flag together keeps getters and has-methods consistent.
        this._constrained = constrained;
        this._has_constrained = true;
    }

    /**
     * Sets the value of field 'error'.
     * 
     * @param error the value of field 'error'.
     */
    public void setError(
            final float error) {
        // The flag is set even for 0.0, so an explicit zero error is marshalled.
        this._error = error;
        this._has_error = true;
    }

    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(
            final float value) {
        // Setting any float, including NaN, marks the value present.
        this._value = value;
        this._has_value = true;
    }

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Each call builds a new Validator, driven by the class descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
