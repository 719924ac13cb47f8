package org.dalsalio.awsins;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The options which may be selected by an account.
 * 
**/
public class AccountOptions extends OptionType implements java.io.Serializable {
	
	
	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	static Class accountOptionsClass;
	
	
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
		// Any schema violation is turned into false. Callers that need the failure details should
		// call validate() instead.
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
	 * @return the unmarshaled org.dalsalio.awsins.AccountOptions
	**/
	public static org.dalsalio.awsins.AccountOptions unmarshal(java.io.Reader in)
		throws MarshalException, ValidationException
	{
		// The Class object is looked up once and then cached. Two threads may both load it on
		// first use, which only repeats the lookup and yields the same Class.
		return (org.dalsalio.awsins.AccountOptions) Unmarshaller.unmarshal(
				((accountOptionsClass == null) ? accountOptionsClass = loadClass("org.dalsalio.awsins.AccountOptions") : accountOptionsClass),
				in);
	} //-- org.dalsalio.awsins.AccountOptions unmarshal(java.io.Reader) 
	
	/**
	 * Method validate
	 * 
	 * 
	**/
	public void validate()
		throws ValidationException
	{
		// A new Validator is built on every call, so no validation state is carried between calls.
		Validator validator = new Validator();
		validator.validate(this);
	} //-- void validate() 
	
   	/** loads a class by name, rethrowing a missing class as NoClassDefFoundError **/
   	static Class loadClass(String className) {
       	// A missing class is rethrown as an Error. Callers of unmarshal therefore see no checked
       	// exception for it, only a NoClassDefFoundError.
       	try {
           	return Class.forName(className);
       	} catch (ClassNotFoundException ex) {
           	throw new NoClassDefFoundError(ex.getMessage());
       	}
   	}
        
}
