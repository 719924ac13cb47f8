/*
 * Declares no data of its own: it gives subclasses the shared Castor validation pair, where
 * validate throws on failure and isValid turns that failure into false, and it requires each
 * subclass to supply marshalling to a Writer or a SAX ContentHandler.
 */
package org.dalsalio.aws2;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class ExternalCommType
implements Serializable
{
    public ExternalCommType() {
        super();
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
    
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
