/*
 * ApplicationParameter adds Castor XML binding to ParameterType: marshal writes an instance to a
 * Writer or SAX handler, unmarshal builds one from a Reader, and isValid reports whether validate
 * passes.
 */
package org.dalsalio.aws;

public class ApplicationParameter extends ParameterType 
implements java.io.Serializable {
    

      //----------------/
     //- Constructors -/
    //----------------/

    public ApplicationParameter() {
        super();
    } //-- org.dalsalio.aws.ApplicationParameter()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     */
    public boolean isValid() {
        // validate signals failure only by throwing, so catching ValidationException here turns it
        // into false; other runtime exceptions still propagate.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * @param out 
     */
    public void marshal(java.io.Writer out) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        // Castor's static Marshaller serializes this object to XML on out, raising the declared
        // exceptions if marshalling or validation fails.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * @param handler 
     */
    public void marshal(org.xml.sax.ContentHandler handler) 
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * @param reader 
     */
    public static org.dalsalio.aws.ApplicationParameter unmarshal(java.io.Reader reader) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        // Unmarshaller returns Object, so the cast is needed; the class argument tells Castor
        // which type to build from the reader.
        return (org.dalsalio.aws.ApplicationParameter) org.exolab.castor.xml.Unmarshaller.unmarshal(org.dalsalio.aws.ApplicationParameter.class, reader);
    } //-- org.dalsalio.aws.ApplicationParameter unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
