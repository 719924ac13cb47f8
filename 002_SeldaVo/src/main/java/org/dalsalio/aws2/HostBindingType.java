/*
 * Binds a host name to a service binding point string, and keeps a host description typed only as
 * Object, so any value may be stored there. Subclasses provide the two abstract marshal methods;
 * validate and isValid share one Castor check, the first throwing and the second returning false
 * on failure.
 */
package org.dalsalio.aws2;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class HostBindingType
implements Serializable
{
    private String _hostName;
    private String _serviceBindingPoint;
    private Object _hostDesc;
    
    public HostBindingType() {
        super();
    }
    
    public Object getHostDesc() {
        return this._hostDesc;
    }
    
    public String getHostName() {
        return this._hostName;
    }
    
    public String getServiceBindingPoint() {
        return this._serviceBindingPoint;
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
    
    /**
     * Accepts any Object, including null; nothing here checks its type before storing it.
     */
    public void setHostDesc(Object hostDesc) {
        this._hostDesc = hostDesc;
    }
    
    public void setHostName(String hostName) {
        this._hostName = hostName;
    }
    
    public void setServiceBindingPoint(String serviceBindingPoint) {
        this._serviceBindingPoint = serviceBindingPoint;
    }
    
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
