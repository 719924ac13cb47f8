package org.dalsalio.awsins;

import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * This class holds the collections and fields of an application instance. Subclasses supply
 * marshalling. Every list is a Vector, so single calls are synchronized, but sequences of calls
 * are not atomic.
 */
public abstract class ApplInstanceType implements java.io.Serializable {
	
	
	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	private java.lang.String _applicationName;

	private java.lang.String _version;

	private java.util.Vector _optionFlagList;

	private java.util.Vector _inputPortList;

	private java.util.Vector _outputPortList;

	private java.util.Vector _errorPortList;

	/**
	 * This is the list of parameter values the user
	 *  may assign to the application.
	**/
	private java.util.Vector _applicationParameterList;

	private org.dalsalio.awsins.HostBindingInstance _hostBindingInstance;
	
	
	  //----------------/
	 //- Constructors -/
	//----------------/

	public ApplInstanceType() {
		// All five lists are created here and never reassigned. Methods rely on them being
		// non-null, and an empty list means no entries rather than an unset value.
		super();
		_optionFlagList = new Vector();
		_inputPortList = new Vector();
		_outputPortList = new Vector();
		_errorPortList = new Vector();
		_applicationParameterList = new Vector();
	} //-- org.dalsalio.awsins.ApplInstanceType()
	
	
	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method addApplicationParameter
	 * 
	 * @param vApplicationParameter
	**/
	public void addApplicationParameter(org.dalsalio.awsins.ApplicationParameter vApplicationParameter)
		throws java.lang.IndexOutOfBoundsException
	{
		// This appends at the end. Null and duplicate entries are accepted without checks.
		_applicationParameterList.addElement(vApplicationParameter);
	} //-- void addApplicationParameter(org.dalsalio.awsins.ApplicationParameter) 
	
	/**
	 * Method addApplicationParameter
	 * 
	 * @param index
	 * @param vApplicationParameter
	**/
	public void addApplicationParameter(int index, org.dalsalio.awsins.ApplicationParameter vApplicationParameter)
		throws java.lang.IndexOutOfBoundsException
	{
		// An index from 0 to size is accepted, with size meaning append. Anything outside that
		// range makes insertElementAt throw before the list changes.
		_applicationParameterList.insertElementAt(vApplicationParameter, index);
	} //-- void addApplicationParameter(int, org.dalsalio.awsins.ApplicationParameter) 
	
	/**
	 * Method addErrorPort
	 * 
	 * @param vErrorPort
	**/
	public void addErrorPort(org.dalsalio.awsins.ErrorPort vErrorPort)
		throws java.lang.IndexOutOfBoundsException
	{
		_errorPortList.addElement(vErrorPort);
	} //-- void addErrorPort(org.dalsalio.awsins.ErrorPort) 
	
	/**
	 * Method addErrorPort
	 * 
	 * @param index
	 * @param vErrorPort
	**/
	public void addErrorPort(int index, org.dalsalio.awsins.ErrorPort vErrorPort)
		throws java.lang.IndexOutOfBoundsException
	{
		// Valid indexes run from 0 to size. Later entries shift up by one.
		_errorPortList.insertElementAt(vErrorPort, index);
	} //-- void addErrorPort(int, org.dalsalio.awsins.ErrorPort) 
	
	/**
	 * Method addInputPort
	 * 
	 * @param vInputPort
	**/
	public void addInputPort(org.dalsalio.awsins.InputPort vInputPort)
		throws java.lang.IndexOutOfBoundsException
	{
		_inputPortList.addElement(vInputPort);
	} //-- void addInputPort(org.dalsalio.awsins.InputPort) 
	
	/**
	 * Method addInputPort
	 * 
	 * @param index
	 * @param vInputPort
	**/
	public void addInputPort(int index, org.dalsalio.awsins.InputPort vInputPort)
		throws java.lang.IndexOutOfBoundsException
	{
		// Valid indexes run from 0 to size. Later ports shift up by one position.
		_inputPortList.insertElementAt(vInputPort, index);
	} //-- void addInputPort(int, org.dalsalio.awsins.InputPort) 
	
	/**
	 * Method addOptionFlag
	 * 
	 * @param vOptionFlag
	**/
	public void addOptionFlag(org.dalsalio.awsins.OptionFlag vOptionFlag)
		throws java.lang.IndexOutOfBoundsException
	{
		_optionFlagList.addElement(vOptionFlag);
	} //-- void addOptionFlag(org.dalsalio.awsins.OptionFlag) 
	
	/**
	 * Method addOptionFlag
	 * 
	 * @param index
	 * @param vOptionFlag
	**/
	public void addOptionFlag(int index, org.dalsalio.awsins.OptionFlag vOptionFlag)
		throws java.lang.IndexOutOfBoundsException
	{
		// Valid indexes run from 0 to size. Later flags shift up by one.
		_optionFlagList.insertElementAt(vOptionFlag, index);
	} //-- void addOptionFlag(int, org.dalsalio.awsins.OptionFlag) 
	
	/**
	 * Method addOutputPort
	 * 
	 * @param vOutputPort
	**/
	public void addOutputPort(org.dalsalio.awsins.OutputPort vOutputPort)
		throws java.lang.IndexOutOfBoundsException
	{
		_outputPortList.addElement(vOutputPort);
	} //-- void addOutputPort(org.dalsalio.awsins.OutputPort) 
	
	/**
	 * Method addOutputPort
	 * 
	 * @param index
	 * @param vOutputPort
	**/
	public void addOutputPort(int index, org.dalsalio.awsins.OutputPort vOutputPort)
		throws java.lang.IndexOutOfBoundsException
	{
		// Valid indexes run from 0 to size. Later ports shift up by one.
		_outputPortList.insertElementAt(vOutputPort, index);
	} //-- void addOutputPort(int, org.dalsalio.awsins.OutputPort) 
	
	/**
	 * Method enumerateApplicationParameter
	 * 
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateApplicationParameter() {
		// The enumeration reads the live list, so changes made while iterating show through it.
		return _applicationParameterList.elements();
	} //-- java.util.Enumeration enumerateApplicationParameter() 
	
	/**
	 * Method enumerateErrorPort
	 * 
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateErrorPort() {
		return _errorPortList.elements();
	} //-- java.util.Enumeration enumerateErrorPort() 
	
	/**
	 * Method enumerateInputPort
	 * 
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateInputPort() {
		return _inputPortList.elements();
	} //-- java.util.Enumeration enumerateInputPort() 
	
	/**
	 * Method enumerateOptionFlag
	 * 
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateOptionFlag() {
		return _optionFlagList.elements();
	} //-- java.util.Enumeration enumerateOptionFlag() 
	
	/**
	 * Method enumerateOutputPort
	 * 
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateOutputPort() {
		return _outputPortList.elements();
	} //-- java.util.Enumeration enumerateOutputPort() 
	
	/**
	 * Returns the value of field 'applicationName'.
	 * 
	 * @return the value of field 'applicationName'.
	**/
	public java.lang.String getApplicationName() {
		return this._applicationName;
	} //-- java.lang.String getApplicationName() 
	
	/**
	 * Method getApplicationParameter
	 * 
	 * @param index
	 * @return ApplicationParameter
	**/
	public org.dalsalio.awsins.ApplicationParameter getApplicationParameter(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _applicationParameterList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (org.dalsalio.awsins.ApplicationParameter) _applicationParameterList.elementAt(index);
	} //-- org.dalsalio.awsins.ApplicationParameter getApplicationParameter(int) 
	
	/**
	 * Method getApplicationParameter
	 * 
	 * 
	 * @return ApplicationParameter
	**/
	public org.dalsalio.awsins.ApplicationParameter[] getApplicationParameter() {
		// The result is a new array, so writing into it does not change the list. The elements
		// themselves are shared, not copied. An empty list gives a zero-length array, never null.
		int size = _applicationParameterList.size();
		org.dalsalio.awsins.ApplicationParameter[] mArray = new org.dalsalio.awsins.ApplicationParameter[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (org.dalsalio.awsins.ApplicationParameter) _applicationParameterList.elementAt(index);
		}
		return mArray;
	} //-- org.dalsalio.awsins.ApplicationParameter[] getApplicationParameter() 
	
	/**
	 * Method getApplicationParameterCount
	 * 
	 * 
	 * @return int
	**/
	public int getApplicationParameterCount() {
		return _applicationParameterList.size();
	} //-- int getApplicationParameterCount() 
	
	/**
	 * Method getErrorPort
	 * 
	 * @param index
	 * @return ErrorPort
	**/
	public org.dalsalio.awsins.ErrorPort getErrorPort(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _errorPortList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (org.dalsalio.awsins.ErrorPort) _errorPortList.elementAt(index);
	} //-- org.dalsalio.awsins.ErrorPort getErrorPort(int) 
	
	/**
	 * Method getErrorPort
	 * 
	 * 
	 * @return ErrorPort
	**/
	public org.dalsalio.awsins.ErrorPort[] getErrorPort() {
		// This returns a new array over shared elements. An empty list yields a zero-length array.
		int size = _errorPortList.size();
		org.dalsalio.awsins.ErrorPort[] mArray = new org.dalsalio.awsins.ErrorPort[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (org.dalsalio.awsins.ErrorPort) _errorPortList.elementAt(index);
		}
		return mArray;
	} //-- org.dalsalio.awsins.ErrorPort[] getErrorPort() 
	
	/**
	 * Method getErrorPortCount
	 * 
	 * 
	 * @return int
	**/
	public int getErrorPortCount() {
		return _errorPortList.size();
	} //-- int getErrorPortCount() 
	
	/**
	 * Returns the value of field 'hostBindingInstance'.
	 * 
	 * @return the value of field 'hostBindingInstance'.
	**/
	public org.dalsalio.awsins.HostBindingInstance getHostBindingInstance() {
		return this._hostBindingInstance;
	} //-- org.dalsalio.awsins.HostBindingInstance getHostBindingInstance() 
	
	/**
	 * Method getInputPort
	 * 
	 * @param index
	 * @return InputPort
	**/
	public org.dalsalio.awsins.InputPort getInputPort(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _inputPortList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (org.dalsalio.awsins.InputPort) _inputPortList.elementAt(index);
	} //-- org.dalsalio.awsins.InputPort getInputPort(int) 
	
	/**
	 * Method getInputPort
	 * 
	 * 
	 * @return InputPort
	**/
	public org.dalsalio.awsins.InputPort[] getInputPort() {
		// This returns a new array over shared elements. An empty list yields a zero-length array.
		int size = _inputPortList.size();
		org.dalsalio.awsins.InputPort[] mArray = new org.dalsalio.awsins.InputPort[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (org.dalsalio.awsins.InputPort) _inputPortList.elementAt(index);
		}
		return mArray;
	} //-- org.dalsalio.awsins.InputPort[] getInputPort() 
	
	/**
	 * Method getInputPortCount
	 * 
	 * 
	 * @return int
	**/
	public int getInputPortCount() {
		return _inputPortList.size();
	} //-- int getInputPortCount() 
	
	/**
	 * Method getOptionFlag
	 * 
	 * @param index
	 * @return OptionFlag
	**/
	public org.dalsalio.awsins.OptionFlag getOptionFlag(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _optionFlagList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (org.dalsalio.awsins.OptionFlag) _optionFlagList.elementAt(index);
	} //-- org.dalsalio.awsins.OptionFlag getOptionFlag(int) 
	
	/**
	 * Method getOptionFlag
	 * 
	 * 
	 * @return OptionFlag
	**/
	public org.dalsalio.awsins.OptionFlag[] getOptionFlag() {
		// This returns a new array over shared elements. An empty list yields a zero-length array.
		int size = _optionFlagList.size();
		org.dalsalio.awsins.OptionFlag[] mArray = new org.dalsalio.awsins.OptionFlag[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (org.dalsalio.awsins.OptionFlag) _optionFlagList.elementAt(index);
		}
		return mArray;
	} //-- org.dalsalio.awsins.OptionFlag[] getOptionFlag() 
	
	/**
	 * Method getOptionFlagCount
	 * 
	 * 
	 * @return int
	**/
	public int getOptionFlagCount() {
		return _optionFlagList.size();
	} //-- int getOptionFlagCount() 
	
	/**
	 * Method getOutputPort
	 * 
	 * @param index
	 * @return OutputPort
	**/
	public org.dalsalio.awsins.OutputPort getOutputPort(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _outputPortList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (org.dalsalio.awsins.OutputPort) _outputPortList.elementAt(index);
	} //-- org.dalsalio.awsins.OutputPort getOutputPort(int) 
	
	/**
	 * Method getOutputPort
	 * 
	 * 
	 * @return OutputPort
	**/
	public org.dalsalio.awsins.OutputPort[] getOutputPort() {
		// This returns a new array over shared elements. An empty list yields a zero-length array.
		int size = _outputPortList.size();
		org.dalsalio.awsins.OutputPort[] mArray = new org.dalsalio.awsins.OutputPort[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (org.dalsalio.awsins.OutputPort) _outputPortList.elementAt(index);
		}
		return mArray;
	} //-- org.dalsalio.awsins.OutputPort[] getOutputPort() 
	
	/**
	 * Method getOutputPortCount
	 * 
	 * 
	 * @return int
	**/
	public int getOutputPortCount() {
		return _outputPortList.size();
	} //-- int getOutputPortCount() 
	
	/**
	 * Returns the value of field 'version'.
	 * 
	 * @return the value of field 'version'.
	**/
	public java.lang.String getVersion() {
		return this._version;
	} //-- java.lang.String getVersion() 
	
	/**
	 * Method isValid
	 * 
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid() {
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
	public abstract void marshal(java.io.Writer out)
		throws MarshalException, ValidationException;
	/**
	 * Method marshal
	 * 
	 * @param handler
	**/
	public abstract void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, MarshalException, ValidationException;
	/**
	 * Method removeAllApplicationParameter
	 * 
	**/
	public void removeAllApplicationParameter() {
		_applicationParameterList.removeAllElements();
	} //-- void removeAllApplicationParameter() 
	
	/**
	 * Method removeAllErrorPort
	 * 
	**/
	public void removeAllErrorPort() {
		_errorPortList.removeAllElements();
	} //-- void removeAllErrorPort() 
	
	/**
	 * Method removeAllInputPort
	 * 
	**/
	public void removeAllInputPort() {
		_inputPortList.removeAllElements();
	} //-- void removeAllInputPort() 
	
	/**
	 * Method removeAllOptionFlag
	 * 
	**/
	public void removeAllOptionFlag() {
		_optionFlagList.removeAllElements();
	} //-- void removeAllOptionFlag() 
	
	/**
	 * Method removeAllOutputPort
	 * 
	**/
	public void removeAllOutputPort() {
		_outputPortList.removeAllElements();
	} //-- void removeAllOutputPort() 
	
	/**
	 * Method removeApplicationParameter
	 * 
	 * @param index
	 * @return ApplicationParameter
	**/
	public org.dalsalio.awsins.ApplicationParameter removeApplicationParameter(int index) {
		// elementAt throws on a bad index before anything is removed, so a failed call leaves the
		// list unchanged. Later entries shift down by one.
		Object obj = _applicationParameterList.elementAt(index);
		_applicationParameterList.removeElementAt(index);
		return (org.dalsalio.awsins.ApplicationParameter) obj;
	} //-- org.dalsalio.awsins.ApplicationParameter removeApplicationParameter(int) 
	
	/**
	 * Method removeErrorPort
	 * 
	 * @param index
	 * @return ErrorPort
	**/
	public org.dalsalio.awsins.ErrorPort removeErrorPort(int index) {
		// A bad index throws before removal, leaving the list as it was.
		Object obj = _errorPortList.elementAt(index);
		_errorPortList.removeElementAt(index);
		return (org.dalsalio.awsins.ErrorPort) obj;
	} //-- org.dalsalio.awsins.ErrorPort removeErrorPort(int) 
	
	/**
	 * Method removeInputPort
	 * 
	 * @param index
	 * @return InputPort
	**/
	public org.dalsalio.awsins.InputPort removeInputPort(int index) {
		// A bad index throws before removal, leaving the list as it was.
		Object obj = _inputPortList.elementAt(index);
		_inputPortList.removeElementAt(index);
		return (org.dalsalio.awsins.InputPort) obj;
	} //-- org.dalsalio.awsins.InputPort removeInputPort(int) 
	
	/**
	 * Method removeOptionFlag
	 * 
	 * @param index
	 * @return OptionFlag
	**/
	public org.dalsalio.awsins.OptionFlag removeOptionFlag(int index) {
		// A bad index throws before removal, leaving the list as it was.
		Object obj = _optionFlagList.elementAt(index);
		_optionFlagList.removeElementAt(index);
		return (org.dalsalio.awsins.OptionFlag) obj;
	} //-- org.dalsalio.awsins.OptionFlag removeOptionFlag(int) 
	
	/**
	 * Method removeOutputPort
	 * 
	 * @param index
	 * @return OutputPort
	**/
	public org.dalsalio.awsins.OutputPort removeOutputPort(int index) {
		// A bad index throws before removal, leaving the list as it was.
		Object obj = _outputPortList.elementAt(index);
		_outputPortList.removeElementAt(index);
		return (org.dalsalio.awsins.OutputPort) obj;
	} //-- org.dalsalio.awsins.OutputPort removeOutputPort(int) 
	
	/**
	 * Sets the value of field 'applicationName'.
	 * 
	 * @param applicationName the value of field 'applicationName'.
	**/
	public void setApplicationName(java.lang.String applicationName) {
		this._applicationName = applicationName;
	} //-- void setApplicationName(java.lang.String) 
	
	/**
	 * Method setApplicationParameter
	 * 
	 * @param index
	 * @param vApplicationParameter
	**/
	public void setApplicationParameter(int index, org.dalsalio.awsins.ApplicationParameter vApplicationParameter)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _applicationParameterList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_applicationParameterList.setElementAt(vApplicationParameter, index);
	} //-- void setApplicationParameter(int, org.dalsalio.awsins.ApplicationParameter) 
	
	/**
	 * Method setApplicationParameter
	 * 
	 * @param applicationParameterArray
	**/
	public void setApplicationParameter(org.dalsalio.awsins.ApplicationParameter[] applicationParameterArray) {
		//-- copy array
		_applicationParameterList.removeAllElements();
		// The list is already cleared when the loop starts. A null array therefore throws only
		// after the old entries are gone. Entries are copied by reference, so later changes to the
		// array do not affect the list.
		for (int i = 0; i < applicationParameterArray.length; i++) {
			_applicationParameterList.addElement(applicationParameterArray[i]);
		}
	} //-- void setApplicationParameter(org.dalsalio.awsins.ApplicationParameter[]) 
	
	/**
	 * Method setErrorPort
	 * 
	 * @param index
	 * @param vErrorPort
	**/
	public void setErrorPort(int index, org.dalsalio.awsins.ErrorPort vErrorPort)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _errorPortList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_errorPortList.setElementAt(vErrorPort, index);
	} //-- void setErrorPort(int, org.dalsalio.awsins.ErrorPort) 
	
	/**
	 * Method setErrorPort
	 * 
	 * @param errorPortArray
	**/
	public void setErrorPort(org.dalsalio.awsins.ErrorPort[] errorPortArray) {
		//-- copy array
		_errorPortList.removeAllElements();
		// The list is cleared first, so a null array leaves it empty when the exception is thrown.
		// Entries are copied by reference.
		for (int i = 0; i < errorPortArray.length; i++) {
			_errorPortList.addElement(errorPortArray[i]);
		}
	} //-- void setErrorPort(org.dalsalio.awsins.ErrorPort[]) 
	
	/**
	 * Sets the value of field 'hostBindingInstance'.
	 * 
	 * @param hostBindingInstance the value of field
	 * 'hostBindingInstance'.
	**/
	public void setHostBindingInstance(org.dalsalio.awsins.HostBindingInstance hostBindingInstance) {
		this._hostBindingInstance = hostBindingInstance;
	} //-- void setHostBindingInstance(org.dalsalio.awsins.HostBindingInstance) 
	
	/**
	 * Method setInputPort
	 * 
	 * @param index
	 * @param vInputPort
	**/
	public void setInputPort(int index, org.dalsalio.awsins.InputPort vInputPort)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _inputPortList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_inputPortList.setElementAt(vInputPort, index);
	} //-- void setInputPort(int, org.dalsalio.awsins.InputPort) 
	
	/**
	 * Method setInputPort
	 * 
	 * @param inputPortArray
	**/
	public void setInputPort(org.dalsalio.awsins.InputPort[] inputPortArray) {
		//-- copy array
		_inputPortList.removeAllElements();
		// The list is cleared first, so a null array leaves it empty when the exception is thrown.
		// Entries are copied by reference.
		for (int i = 0; i < inputPortArray.length; i++) {
			_inputPortList.addElement(inputPortArray[i]);
		}
	} //-- void setInputPort(org.dalsalio.awsins.InputPort[]) 
	
	/**
	 * Method setOptionFlag
	 * 
	 * @param index
	 * @param vOptionFlag
	**/
	public void setOptionFlag(int index, org.dalsalio.awsins.OptionFlag vOptionFlag)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _optionFlagList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_optionFlagList.setElementAt(vOptionFlag, index);
	} //-- void setOptionFlag(int, org.dalsalio.awsins.OptionFlag) 
	
	/**
	 * Method setOptionFlag
	 * 
	 * @param optionFlagArray
	**/
	public void setOptionFlag(org.dalsalio.awsins.OptionFlag[] optionFlagArray) {
		//-- copy array
		_optionFlagList.removeAllElements();
		// The list is cleared first, so a null array leaves it empty when the exception is thrown.
		// Entries are copied by reference.
		for (int i = 0; i < optionFlagArray.length; i++) {
			_optionFlagList.addElement(optionFlagArray[i]);
		}
	} //-- void setOptionFlag(org.dalsalio.awsins.OptionFlag[]) 
	
	/**
	 * Method setOutputPort
	 * 
	 * @param index
	 * @param vOutputPort
	**/
	public void setOutputPort(int index, org.dalsalio.awsins.OutputPort vOutputPort)
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index > _outputPortList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_outputPortList.setElementAt(vOutputPort, index);
	} //-- void setOutputPort(int, org.dalsalio.awsins.OutputPort) 
	
	/**
	 * Method setOutputPort
	 * 
	 * @param outputPortArray
	**/
	public void setOutputPort(org.dalsalio.awsins.OutputPort[] outputPortArray) {
		//-- copy array
		_outputPortList.removeAllElements();
		// The list is cleared first, so a null array leaves it empty when the exception is thrown.
		// Entries are copied by reference.
		for (int i = 0; i < outputPortArray.length; i++) {
			_outputPortList.addElement(outputPortArray[i]);
		}
	} //-- void setOutputPort(org.dalsalio.awsins.OutputPort[]) 
	
	/**
	 * Sets the value of field 'version'.
	 * 
	 * @param version the value of field 'version'.
	**/
	public void setVersion(java.lang.String version) {
		this._version = version;
	} //-- void setVersion(java.lang.String) 
	
	/**
	 * Method validate
	 * 
	 * 
	**/
	public void validate()
		throws ValidationException
	{
		// Validation runs against the runtime class, so a subclass is checked against its own
		// descriptor.
		Validator validator = new Validator();
		validator.validate(this);
	} //-- void validate() 
	
}
