/*
 * Holds three optional email address strings, one each for a job's begin, end and abort, behind
 * plain getters and setters. XML marshalling is left to concrete subclasses through two abstract
 * marshal methods. Validation goes through Castor's Validator, and isValid reports the same check
 * as a boolean instead of an exception.
 */
package org.dalsalio.aws2;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class EmailOptType
implements Serializable
{
    private String _jobBeginEmail;
    private String _jobEndEmail;
    private String _jobAbortEmail;
    
    public EmailOptType() {
        super();
    }
    
    public String getJobAbortEmail() {
        return this._jobAbortEmail;
    }
    
    public String getJobBeginEmail() {
        return this._jobBeginEmail;
    }
    
    public String getJobEndEmail() {
        return this._jobEndEmail;
    }
    
    /**
     * Returns false instead of propagating the ValidationException from validate, so callers can
     * test an instance without a try block; any other runtime exception still escapes.
     */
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
    
    public void setJobAbortEmail(String jobAbortEmail) {
        this._jobAbortEmail = jobAbortEmail;
    }
    
    public void setJobBeginEmail(String jobBeginEmail) {
        this._jobBeginEmail = jobBeginEmail;
    }
    
    public void setJobEndEmail(String jobEndEmail) {
        this._jobEndEmail = jobEndEmail;
    }
    
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
