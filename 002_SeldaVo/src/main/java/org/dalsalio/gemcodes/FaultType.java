package org.dalsalio.gemcodes;

/**
 * Fault attributes
 */
public abstract class FaultType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Identifier for a specific fault
     */
    private String _faultName;

    /**
     * 2D view of the fault.
     */
    private MapView _mapView;

    /**
     * Representation of the fault as a 3D object.
     */
    private CartView _cartView;

    /**
     * Field _materialProps
     */
    private MaterialProps _materialProps;

    /**
     * Field _faultTypeChoice
     */
    private FaultTypeChoice _faultTypeChoice;


      //----------------/
     //- Constructors -/
    //----------------/

    public FaultType() {
        // All fields start null; subclasses implement marshalling.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'cartView'. The field 'cartView'
     * has the following description: Representation of the fault
     * as a 3D object.
     * 
     * @return CartView
     * @return the value of field 'cartView'.
     */
    public CartView getCartView() {
        // May return null if no 3D view was set.
        return this._cartView;
    }

    /**
     * Returns the value of field 'faultName'. The field
     * 'faultName' has the following description: Identifier for a
     * specific fault
     * 
     * @return String
     * @return the value of field 'faultName'.
     */
    public String getFaultName() {
        // Returned as stored, with no check for null or emptiness.
        return this._faultName;
    }

    /**
     * Returns the value of field 'faultTypeChoice'.
     * 
     * @return FaultTypeChoice
     * @return the value of field 'faultTypeChoice'.
     */
    public FaultTypeChoice getFaultTypeChoice() {
        // May be null until set.
        return this._faultTypeChoice;
    }

    /**
     * Returns the value of field 'mapView'. The field 'mapView'
     * has the following description: 2D view of the fault.
     * 
     * @return MapView
     * @return the value of field 'mapView'.
     */
    public MapView getMapView() {
        // May be null if unset.
        return this._mapView;
    }

    /**
     * Returns the value of field 'materialProps'.
     * 
     * @return MaterialProps
     * @return the value of field 'materialProps'.
     */
    public MaterialProps getMaterialProps() {
        // May be null if unset.
        return this._materialProps;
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
        // Validation failures map to false; other exceptions propagate.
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
     * Sets the value of field 'cartView'. The field 'cartView' has
     * the following description: Representation of the fault as a
     * 3D object.
     * 
     * @param cartView the value of field 'cartView'.
     */
    public void setCartView(
            final CartView cartView) {
        // Stored directly with no copy, so later changes to cartView are seen here.
        this._cartView = cartView;
    }

    /**
     * Sets the value of field 'faultName'. The field 'faultName'
     * has the following description: Identifier for a specific
     * fault
     * 
     * @param faultName the value of field 'faultName'.
     */
    public void setFaultName(
            final String faultName) {
        // Null or empty names are accepted here; only validation can reject them.
        this._faultName = faultName;
    }

    /**
     * Sets the value of field 'faultTypeChoice'.
     * 
     * @param faultTypeChoice the value of field 'faultTypeChoice'.
     */
    public void setFaultTypeChoice(
            final FaultTypeChoice faultTypeChoice) {
        // Replaces any earlier choice object outright.
        this._faultTypeChoice = faultTypeChoice;
    }

    /**
     * Sets the value of field 'mapView'. The field 'mapView' has
     * the following description: 2D view of the fault.
     * 
     * @param mapView the value of field 'mapView'.
     */
    public void setMapView(
            final MapView mapView) {
        // Shares the caller's object without copying it.
        this._mapView = mapView;
    }

    /**
     * Sets the value of field 'materialProps'.
     * 
     * @param materialProps the value of field 'materialProps'.
     */
    public void setMaterialProps(
            final MaterialProps materialProps) {
        // Null clears the properties.
        this._materialProps = materialProps;
    }

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
