/*
 * Carries a field's handle, description and IOMechanism reference, with plain getters and setters
 * and no checks, so any value, including null, is stored. Concrete subclasses supply XML
 * marshalling; validate hands the object to Castor's Validator, and isValid converts its
 * ValidationException into false.
 */
package org.dalsalio.aws2;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class FieldType
implements Serializable
{
    private String _handle;
    private String _description;
    private IOMechanism _IOMechanism;
    
    public FieldType() {
        super();
    }
    
    public String getDescription() {
        return this._description;
    }
    
    public String getHandle() {
        return this._handle;
    }
    
    public IOMechanism getIOMechanism() {
        return this._IOMechanism;
    }
    
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }
    
    public abstract void marshal(Writer p0) throws MarshalException, ValidationException;
    
    public abstract void marshal(ContentHandler p0) throws IOException, MarshalException, ValidationException;
    
    public void setDescription(String description) {
        this._description = description;
    }
    
    public void setHandle(String handle) {
        this._handle = handle;
    }
    
    /**
     * Stores the reference as given, so later changes made to that IOMechanism object are seen
     * through getIOMechanism.
     */
    public void setIOMechanism(IOMechanism IOMechanism) {
        this._IOMechanism = IOMechanism;
    }
    
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
