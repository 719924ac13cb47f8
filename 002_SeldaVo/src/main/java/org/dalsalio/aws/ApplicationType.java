package org.dalsalio.aws;

import java.util.Vector;

/**
 * Abstract base for an application description: a name, a version, a host binding and five ordered
 * lists. Those lists are option flags, input, output and error ports, and application parameters.
 * Subclasses supply the XML marshalling. Each list is a java.util.Vector, so single operations are
 * synchronized, but a get-then-remove pair is not atomic.
 */
public abstract class ApplicationType implements java.io.Serializable {
    

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The name of the Program
     */
    private java.lang.String _applicationName;

    /**
     * Program Version
     */
    private java.lang.String _version;

    /**
     * a list of option flags
     */
    private java.util.Vector _optionFlagList;

    /**
     * Input Ports
     */
    private java.util.Vector _inputPortList;

    /**
     * Output Ports
     */
    private java.util.Vector _outputPortList;

    /**
     * Error Ports
     */
    private java.util.Vector _errorPortList;

    /**
     * Application parameters
     */
    private java.util.Vector _applicationParameterList;

    /**
     * The Host Binding Name
     */
    private org.dalsalio.aws.HostBinding _hostBinding;


      //----------------/
     //- Constructors -/
    //----------------/

    public ApplicationType() {
        super();
        // All five lists are created here and never reassigned, so every list accessor can assume
        // a non-null list. A fresh instance reports a count of 0 for each list and returns empty
        // arrays.
        _optionFlagList = new Vector();
        _inputPortList = new Vector();
        _outputPortList = new Vector();
        _errorPortList = new Vector();
        _applicationParameterList = new Vector();
    } //-- org.dalsalio.aws.ApplicationType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addApplicationParameter
     * @param vApplicationParameter 
     */
    public void addApplicationParameter(org.dalsalio.aws.ApplicationParameter vApplicationParameter)
        throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null elements are accepted, because Vector does not
        // reject them.
        _applicationParameterList.addElement(vApplicationParameter);
    } //-- void addApplicationParameter(org.dalsalio.aws.ApplicationParameter) 

    /**
     * Method addApplicationParameter
     * @param index 
     * @param vApplicationParameter 
     */
    public void addApplicationParameter(int index, org.dalsalio.aws.ApplicationParameter vApplicationParameter)
        throws java.lang.IndexOutOfBoundsException {
        // Inserts before the element now at index, shifting later elements up by one. For example,
        // inserting at 1 into [a, b] gives [a, x, b]. Valid indices run from 0 to size inclusive.
        // Anything else makes Vector throw ArrayIndexOutOfBoundsException, which is a subclass of
        // the declared IndexOutOfBoundsException.
        _applicationParameterList.insertElementAt(vApplicationParameter, index);
    } //-- void addApplicationParameter(int, org.dalsalio.aws.ApplicationParameter) 

    /**
     * Method addErrorPort
     * @param vErrorPort 
     */
    public void addErrorPort(org.dalsalio.aws.ErrorPort vErrorPort)
        throws java.lang.IndexOutOfBoundsException {
        _errorPortList.addElement(vErrorPort);
    } //-- void addErrorPort(org.dalsalio.aws.ErrorPort) 

    /**
     * Method addErrorPort
     * @param index 
     * @param vErrorPort 
     */
    public void addErrorPort(int index, org.dalsalio.aws.ErrorPort vErrorPort)
        throws java.lang.IndexOutOfBoundsException {
        _errorPortList.insertElementAt(vErrorPort, index);
    } //-- void addErrorPort(int, org.dalsalio.aws.ErrorPort) 

    /**
     * Method addInputPort
     * @param vInputPort 
     */
    public void addInputPort(org.dalsalio.aws.InputPort vInputPort)
        throws java.lang.IndexOutOfBoundsException {
        _inputPortList.addElement(vInputPort);
    } //-- void addInputPort(org.dalsalio.aws.InputPort) 

    /**
     * Method addInputPort
     * @param index 
     * @param vInputPort 
     */
    public void addInputPort(int index, org.dalsalio.aws.InputPort vInputPort)
        throws java.lang.IndexOutOfBoundsException {
        _inputPortList.insertElementAt(vInputPort, index);
    } //-- void addInputPort(int, org.dalsalio.aws.InputPort) 

    /**
     * Method addOptionFlag
     * @param vOptionFlag 
     */
    public void addOptionFlag(org.dalsalio.aws.OptionFlag vOptionFlag)
        throws java.lang.IndexOutOfBoundsException {
        _optionFlagList.addElement(vOptionFlag);
    } //-- void addOptionFlag(org.dalsalio.aws.OptionFlag) 

    /**
     * Method addOptionFlag
     * @param index 
     * @param vOptionFlag 
     */
    public void addOptionFlag(int index, org.dalsalio.aws.OptionFlag vOptionFlag)
        throws java.lang.IndexOutOfBoundsException {
        _optionFlagList.insertElementAt(vOptionFlag, index);
    } //-- void addOptionFlag(int, org.dalsalio.aws.OptionFlag) 

    /**
     * Method addOutputPort
     * @param vOutputPort 
     */
    public void addOutputPort(org.dalsalio.aws.OutputPort vOutputPort)
        throws java.lang.IndexOutOfBoundsException {
        _outputPortList.addElement(vOutputPort);
    } //-- void addOutputPort(org.dalsalio.aws.OutputPort) 

    /**
     * Method addOutputPort
     * @param index 
     * @param vOutputPort 
     */
    public void addOutputPort(int index, org.dalsalio.aws.OutputPort vOutputPort)
        throws java.lang.IndexOutOfBoundsException {
        _outputPortList.insertElementAt(vOutputPort, index);
    } //-- void addOutputPort(int, org.dalsalio.aws.OutputPort) 

    /**
     * Method enumerateApplicationParameter
     */
    public java.util.Enumeration enumerateApplicationParameter() {
        // Returns an Enumeration backed by the live list, not a snapshot. Adding or removing
        // elements while it is being read changes what it yields.
        return _applicationParameterList.elements();
    } //-- java.util.Enumeration enumerateApplicationParameter() 

    /**
     * Method enumerateErrorPort
     */
    public java.util.Enumeration enumerateErrorPort() {
        return _errorPortList.elements();
    } //-- java.util.Enumeration enumerateErrorPort() 

    /**
     * Method enumerateInputPort
     */
    public java.util.Enumeration enumerateInputPort() {
        return _inputPortList.elements();
    } //-- java.util.Enumeration enumerateInputPort() 

    /**
     * Method enumerateOptionFlag
     */
    public java.util.Enumeration enumerateOptionFlag() {
        return _optionFlagList.elements();
    } //-- java.util.Enumeration enumerateOptionFlag() 

    /**
     * Method enumerateOutputPort
     */
    public java.util.Enumeration enumerateOutputPort() {
        return _outputPortList.elements();
    } //-- java.util.Enumeration enumerateOutputPort() 

    /**
     * Returns the value of field 'applicationName'. The field
     * 'applicationName' has the following description: The name of
     * the Program
     * 
     * @return the value of field 'applicationName'.
     */
    public java.lang.String getApplicationName() {
        // May be null until setApplicationName is called, because the constructor leaves it unset.
        return this._applicationName;
    } //-- java.lang.String getApplicationName() 

    /**
     * Method getApplicationParameter
     * @param index 
     */
    public org.dalsalio.aws.ApplicationParameter getApplicationParameter(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _applicationParameterList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (org.dalsalio.aws.ApplicationParameter) _applicationParameterList.elementAt(index);
    } //-- org.dalsalio.aws.ApplicationParameter getApplicationParameter(int) 

    /**
     * Method getApplicationParameter
     */
    public org.dalsalio.aws.ApplicationParameter[] getApplicationParameter() {
        // The size is read once and the array sized to it, so the result is a snapshot in list
        // order. Later changes to the list do not affect the array, but the element objects
        // themselves are shared, not copied. An empty list gives a zero-length array.
        int size = _applicationParameterList.size();
        org.dalsalio.aws.ApplicationParameter[] mArray = new org.dalsalio.aws.ApplicationParameter[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (org.dalsalio.aws.ApplicationParameter) _applicationParameterList.elementAt(index);
        }
        return mArray;
    } //-- org.dalsalio.aws.ApplicationParameter[] getApplicationParameter() 

    /**
     * Method getApplicationParameterCount
     */
    public int getApplicationParameterCount() {
        return _applicationParameterList.size();
    } //-- int getApplicationParameterCount() 

    /**
     * Method getErrorPort
     * @param index 
     */
    public org.dalsalio.aws.ErrorPort getErrorPort(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _errorPortList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (org.dalsalio.aws.ErrorPort) _errorPortList.elementAt(index);
    } //-- org.dalsalio.aws.ErrorPort getErrorPort(int) 

    /**
     * Method getErrorPort
     */
    public org.dalsalio.aws.ErrorPort[] getErrorPort() {
        int size = _errorPortList.size();
        org.dalsalio.aws.ErrorPort[] mArray = new org.dalsalio.aws.ErrorPort[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (org.dalsalio.aws.ErrorPort) _errorPortList.elementAt(index);
        }
        return mArray;
    } //-- org.dalsalio.aws.ErrorPort[] getErrorPort() 

    /**
     * Method getErrorPortCount
     */
    public int getErrorPortCount() {
        return _errorPortList.size();
    } //-- int getErrorPortCount() 

    /**
     * Returns the value of field 'hostBinding'. The field
     * 'hostBinding' has the following description: The Host
     * Binding Name
     * 
     * @return the value of field 'hostBinding'.
     */
    public org.dalsalio.aws.HostBinding getHostBinding() {
        // Null until setHostBinding is called; the constructor does not create one.
        return this._hostBinding;
    } //-- org.dalsalio.aws.HostBinding getHostBinding() 

    /**
     * Method getInputPort
     * @param index 
     */
    public org.dalsalio.aws.InputPort getInputPort(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _inputPortList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (org.dalsalio.aws.InputPort) _inputPortList.elementAt(index);
    } //-- org.dalsalio.aws.InputPort getInputPort(int) 

    /**
     * Method getInputPort
     */
    public org.dalsalio.aws.InputPort[] getInputPort() {
        int size = _inputPortList.size();
        org.dalsalio.aws.InputPort[] mArray = new org.dalsalio.aws.InputPort[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (org.dalsalio.aws.InputPort) _inputPortList.elementAt(index);
        }
        return mArray;
    } //-- org.dalsalio.aws.InputPort[] getInputPort() 

    /**
     * Method getInputPortCount
     */
    public int getInputPortCount() {
        return _inputPortList.size();
    } //-- int getInputPortCount() 

    /**
     * Method getOptionFlag
     * @param index 
     */
    public org.dalsalio.aws.OptionFlag getOptionFlag(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _optionFlagList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (org.dalsalio.aws.OptionFlag) _optionFlagList.elementAt(index);
    } //-- org.dalsalio.aws.OptionFlag getOptionFlag(int) 

    /**
     * Method getOptionFlag
     */
    public org.dalsalio.aws.OptionFlag[] getOptionFlag() {
        int size = _optionFlagList.size();
        org.dalsalio.aws.OptionFlag[] mArray = new org.dalsalio.aws.OptionFlag[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (org.dalsalio.aws.OptionFlag) _optionFlagList.elementAt(index);
        }
        return mArray;
    } //-- org.dalsalio.aws.OptionFlag[] getOptionFlag() 

    /**
     * Method getOptionFlagCount
     */
    public int getOptionFlagCount() {
        return _optionFlagList.size();
    } //-- int getOptionFlagCount() 

    /**
     * Method getOutputPort
     * @param index 
     */
    public org.dalsalio.aws.OutputPort getOutputPort(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _outputPortList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (org.dalsalio.aws.OutputPort) _outputPortList.elementAt(index);
    } //-- org.dalsalio.aws.OutputPort getOutputPort(int) 

    /**
     * Method getOutputPort
     */
    public org.dalsalio.aws.OutputPort[] getOutputPort() {
        int size = _outputPortList.size();
        org.dalsalio.aws.OutputPort[] mArray = new org.dalsalio.aws.OutputPort[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (org.dalsalio.aws.OutputPort) _outputPortList.elementAt(index);
        }
        return mArray;
    } //-- org.dalsalio.aws.OutputPort[] getOutputPort() 

    /**
     * Method getOutputPortCount
     */
    public int getOutputPortCount() {
        return _outputPortList.size();
    } //-- int getOutputPortCount() 

    /**
     * Returns the value of field 'version'. The field 'version'
     * has the following description: Program Version
     * 
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion() {
        return this._version;
    } //-- java.lang.String getVersion() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Returns false only for a ValidationException from validate(); any other exception is not
        // caught here.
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
    public abstract void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal
     * @param handler 
     */
    public abstract void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method removeAllApplicationParameter
     */
    public void removeAllApplicationParameter() {
        // Clears the list in place. Enumerations already obtained from
        // enumerateApplicationParameter see the list as empty from now on.
        _applicationParameterList.removeAllElements();
    } //-- void removeAllApplicationParameter() 

    /**
     * Method removeAllErrorPort
     */
    public void removeAllErrorPort() {
        _errorPortList.removeAllElements();
    } //-- void removeAllErrorPort() 

    /**
     * Method removeAllInputPort
     */
    public void removeAllInputPort() {
        _inputPortList.removeAllElements();
    } //-- void removeAllInputPort() 

    /**
     * Method removeAllOptionFlag
     */
    public void removeAllOptionFlag() {
        _optionFlagList.removeAllElements();
    } //-- void removeAllOptionFlag() 

    /**
     * Method removeAllOutputPort
     */
    public void removeAllOutputPort() {
        _outputPortList.removeAllElements();
    } //-- void removeAllOutputPort() 

    /**
     * Method removeApplicationParameter
     * @param index 
     */
    public org.dalsalio.aws.ApplicationParameter removeApplicationParameter(int index) {
        // The element is read before it is removed so it can be returned. An out-of-range index
        // throws here, before anything is removed, and leaves the list unchanged.
        java.lang.Object obj = _applicationParameterList.elementAt(index);
        // Later elements shift down by one, so every index above this one drops by 1. For example,
        // removing index 0 from [a, b, c] leaves b at index 0.
        _applicationParameterList.removeElementAt(index);
        return (org.dalsalio.aws.ApplicationParameter) obj;
    } //-- org.dalsalio.aws.ApplicationParameter removeApplicationParameter(int) 

    /**
     * Method removeErrorPort
     * @param index 
     */
    public org.dalsalio.aws.ErrorPort removeErrorPort(int index) {
        // Same pattern as removeApplicationParameter. The element is read first, so a bad index
        // throws without changing the list.
        java.lang.Object obj = _errorPortList.elementAt(index);
        _errorPortList.removeElementAt(index);
        return (org.dalsalio.aws.ErrorPort) obj;
    } //-- org.dalsalio.aws.ErrorPort removeErrorPort(int) 

    /**
     * Method removeInputPort
     * @param index 
     */
    public org.dalsalio.aws.InputPort removeInputPort(int index) {
        // The element is read before removal. An out-of-range index throws and leaves the input
        // port list unchanged.
        java.lang.Object obj = _inputPortList.elementAt(index);
        _inputPortList.removeElementAt(index);
        return (org.dalsalio.aws.InputPort) obj;
    } //-- org.dalsalio.aws.InputPort removeInputPort(int) 

    /**
     * Method removeOptionFlag
     * @param index 
     */
    public org.dalsalio.aws.OptionFlag removeOptionFlag(int index) {
        // The element is read before removal. An out-of-range index throws and leaves the option
        // flag list unchanged.
        java.lang.Object obj = _optionFlagList.elementAt(index);
        _optionFlagList.removeElementAt(index);
        return (org.dalsalio.aws.OptionFlag) obj;
    } //-- org.dalsalio.aws.OptionFlag removeOptionFlag(int) 

    /**
     * Method removeOutputPort
     * @param index 
     */
    public org.dalsalio.aws.OutputPort removeOutputPort(int index) {
        // The element is read before removal. An out-of-range index throws and leaves the output
        // port list unchanged.
        java.lang.Object obj = _outputPortList.elementAt(index);
        _outputPortList.removeElementAt(index);
        return (org.dalsalio.aws.OutputPort) obj;
    } //-- org.dalsalio.aws.OutputPort removeOutputPort(int) 

    /**
     * Sets the value of field 'applicationName'. The field
     * 'applicationName' has the following description: The name of
     * the Program
     * 
     * @param applicationName the value of field 'applicationName'.
     */
    public void setApplicationName(java.lang.String applicationName) {
        // Stored as given, with no null or format check. validate() is the place where any
        // constraints get enforced.
        this._applicationName = applicationName;
    } //-- void setApplicationName(java.lang.String) 

    /**
     * Method setApplicationParameter
     * @param index 
     * @param vApplicationParameter 
     */
    public void setApplicationParameter(int index, org.dalsalio.aws.ApplicationParameter vApplicationParameter)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _applicationParameterList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element in place, so the size and the positions of the other elements stay
        // the same.
        _applicationParameterList.setElementAt(vApplicationParameter, index);
    } //-- void setApplicationParameter(int, org.dalsalio.aws.ApplicationParameter) 

    /**
     * Method setApplicationParameter
     * @param applicationParameterArray 
     */
    public void setApplicationParameter(org.dalsalio.aws.ApplicationParameter[] applicationParameterArray) {
        //-- copy array
        _applicationParameterList.removeAllElements();
        // The list is cleared first, so this replaces the old contents rather than appending to
        // them. The array elements are copied into the list in order, but the array itself is not
        // kept. A null array fails on .length after the list has already been emptied.
        for (int i = 0; i < applicationParameterArray.length; i++) {
            _applicationParameterList.addElement(applicationParameterArray[i]);
        }
    } //-- void setApplicationParameter(org.dalsalio.aws.ApplicationParameter[]) 

    /**
     * Method setErrorPort
     * @param index 
     * @param vErrorPort 
     */
    public void setErrorPort(int index, org.dalsalio.aws.ErrorPort vErrorPort)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _errorPortList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _errorPortList.setElementAt(vErrorPort, index);
    } //-- void setErrorPort(int, org.dalsalio.aws.ErrorPort) 

    /**
     * Method setErrorPort
     * @param errorPortArray 
     */
    public void setErrorPort(org.dalsalio.aws.ErrorPort[] errorPortArray) {
        //-- copy array
        _errorPortList.removeAllElements();
        // The list is cleared first and then refilled from the array in order. A zero-length array
        // leaves the error port list empty.
        for (int i = 0; i < errorPortArray.length; i++) {
            _errorPortList.addElement(errorPortArray[i]);
        }
    } //-- void setErrorPort(org.dalsalio.aws.ErrorPort[]) 

    /**
     * Sets the value of field 'hostBinding'. The field
     * 'hostBinding' has the following description: The Host
     * Binding Name
     * 
     * @param hostBinding the value of field 'hostBinding'.
     */
    public void setHostBinding(org.dalsalio.aws.HostBinding hostBinding) {
        // Stored as given. Passing null clears the binding.
        this._hostBinding = hostBinding;
    } //-- void setHostBinding(org.dalsalio.aws.HostBinding) 

    /**
     * Method setInputPort
     * @param index 
     * @param vInputPort 
     */
    public void setInputPort(int index, org.dalsalio.aws.InputPort vInputPort)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _inputPortList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _inputPortList.setElementAt(vInputPort, index);
    } //-- void setInputPort(int, org.dalsalio.aws.InputPort) 

    /**
     * Method setInputPort
     * @param inputPortArray 
     */
    public void setInputPort(org.dalsalio.aws.InputPort[] inputPortArray) {
        //-- copy array
        _inputPortList.removeAllElements();
        // Replaces the previous input ports entirely. Later changes to the passed array do not
        // reach the list.
        for (int i = 0; i < inputPortArray.length; i++) {
            _inputPortList.addElement(inputPortArray[i]);
        }
    } //-- void setInputPort(org.dalsalio.aws.InputPort[]) 

    /**
     * Method setOptionFlag
     * @param index 
     * @param vOptionFlag 
     */
    public void setOptionFlag(int index, org.dalsalio.aws.OptionFlag vOptionFlag)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _optionFlagList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _optionFlagList.setElementAt(vOptionFlag, index);
    } //-- void setOptionFlag(int, org.dalsalio.aws.OptionFlag) 

    /**
     * Method setOptionFlag
     * @param optionFlagArray 
     */
    public void setOptionFlag(org.dalsalio.aws.OptionFlag[] optionFlagArray) {
        //-- copy array
        _optionFlagList.removeAllElements();
        // Replaces the previous option flags entirely, keeping the array's order.
        for (int i = 0; i < optionFlagArray.length; i++) {
            _optionFlagList.addElement(optionFlagArray[i]);
        }
    } //-- void setOptionFlag(org.dalsalio.aws.OptionFlag[]) 

    /**
     * Method setOutputPort
     * @param index 
     * @param vOutputPort 
     */
    public void setOutputPort(int index, org.dalsalio.aws.OutputPort vOutputPort)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _outputPortList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _outputPortList.setElementAt(vOutputPort, index);
    } //-- void setOutputPort(int, org.dalsalio.aws.OutputPort) 

    /**
     * Method setOutputPort
     * @param outputPortArray 
     */
    public void setOutputPort(org.dalsalio.aws.OutputPort[] outputPortArray) {
        //-- copy array
        _outputPortList.removeAllElements();
        // Replaces the previous output ports entirely, keeping the array's order.
        for (int i = 0; i < outputPortArray.length; i++) {
            _outputPortList.addElement(outputPortArray[i]);
        }
    } //-- void setOutputPort(org.dalsalio.aws.OutputPort[]) 

    /**
     * Sets the value of field 'version'. The field 'version' has
     * the following description: Program Version
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(java.lang.String version) {
        // Stored as given, with no check; any constraints are applied only through validate().
        this._version = version;
    } //-- void setVersion(java.lang.String) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // The Castor Validator checks this object against the rules of its class descriptor.
        // Failure is reported only as a ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
