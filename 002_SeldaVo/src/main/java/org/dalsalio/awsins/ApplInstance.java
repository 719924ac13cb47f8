package org.dalsalio.awsins;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * This is the instantiation class for an AWS application.
 * 
**/
public class ApplInstance extends ApplInstanceType implements java.io.Serializable {
	
	
	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	static Class applInstanceClass;
	
	
	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method isValid
	 * 
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid() {
		// Any ValidationException becomes false here, and the message is dropped.
		try {
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 
	
	/**
	 * Method marshal
	 * 
	 * @param out
	**/
	public void marshal(java.io.Writer out)
		throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 
	
	/**
	 * Method marshal
	 * 
	 * @param handler
	**/
	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 
	
	/**
	 * Method unmarshal
	 * 
	 * @param in Reader
	 * @return the unmarshaled org.dalsalio.awsins.ApplInstance
	**/
	public static org.dalsalio.awsins.ApplInstance unmarshal(java.io.Reader in)
		throws MarshalException, ValidationException
	{
		// The Class is looked up by name and cached on first use. A concurrent first call can
		// repeat the lookup harmlessly.
		return (org.dalsalio.awsins.ApplInstance) Unmarshaller.unmarshal(
			((applInstanceClass == null) ? applInstanceClass = loadClass("org.dalsalio.awsins.ApplInstance") : applInstanceClass),
			in);
	}
	/**
	 * Method validate
	 * 
	 * 
	**/
	public void validate()
		throws ValidationException
	{
		// A fresh Validator is used per call, so validation keeps no state between calls.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
   	/** loads a class by name, rethrowing a missing class as NoClassDefFoundError **/
   	static Class loadClass(String className) {
       	// ClassNotFoundException is turned into an unchecked NoClassDefFoundError, keeping only
       	// the message.
       	try {
           	return Class.forName(className);
       	} catch (ClassNotFoundException ex) {
           	throw new NoClassDefFoundError(ex.getMessage());
       	}
   	}
        
}
