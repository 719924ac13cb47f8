/*
 * Groups three independent ordered lists of InputField, OutputField and ErrorField entries, each
 * kept in its own Vector created in the constructor so none is ever null. Every list has the same
 * set of operations: append or insert, indexed and whole-array get and set, count, enumeration,
 * remove at an index and remove all. Each operation touches only its own Vector, so changing one
 * list never affects the other two. Marshalling is left to subclasses, and validate passes the
 * whole object, all three lists included, to Castor's Validator.
 */
package org.dalsalio.aws2;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class InternalCommType
implements Serializable
{
    private Vector _inputFieldList;
    private Vector _outputFieldList;
    private Vector _errorFieldList;
    
    public InternalCommType() {
        super();
        this._inputFieldList = new Vector();
        this._outputFieldList = new Vector();
        this._errorFieldList = new Vector();
    }
    
    public void addErrorField(ErrorField vErrorField) throws IndexOutOfBoundsException {
        this._errorFieldList.addElement(vErrorField);
    }
    
    /**
     * Vector.insertElementAt shifts the entry at index and those after it up by one; with two
     * entries, inserting at 1 puts the new field between them, and an index above the size or
     * below 0 throws.
     */
    public void addErrorField(int index, ErrorField vErrorField) throws IndexOutOfBoundsException {
        this._errorFieldList.insertElementAt(vErrorField, index);
    }
    
    public void addInputField(InputField vInputField) throws IndexOutOfBoundsException {
        this._inputFieldList.addElement(vInputField);
    }
    
    public void addInputField(int index, InputField vInputField) throws IndexOutOfBoundsException {
        this._inputFieldList.insertElementAt(vInputField, index);
    }
    
    /**
     * Appends at the end, so output fields keep the order they were added in.
     */
    public void addOutputField(OutputField vOutputField) throws IndexOutOfBoundsException {
        this._outputFieldList.addElement(vOutputField);
    }
    
    public void addOutputField(int index, OutputField vOutputField) throws IndexOutOfBoundsException {
        this._outputFieldList.insertElementAt(vOutputField, index);
    }
    
    /**
     * Enumerations walk the live Vector rather than a copy, so they reflect adds and removals made
     * while iterating.
     */
    public Enumeration enumerateErrorField() {
        return this._errorFieldList.elements();
    }
    
    public Enumeration enumerateInputField() {
        return this._inputFieldList.elements();
    }
    
    public Enumeration enumerateOutputField() {
        return this._outputFieldList.elements();
    }
    
    public ErrorField getErrorField(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._errorFieldList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (ErrorField)this._errorFieldList.elementAt(index);
    }
    
    /**
     * Builds a new array of the list's current size and copies each entry in order; an empty list
     * gives a zero-length array, and changes to the array do not reach the list.
     */
    public ErrorField[] getErrorField() {
        int size = this._errorFieldList.size();
        ErrorField[] mArray = new ErrorField[size];
        for (int index = 0; index < size; ++index) {
            mArray[index] = (ErrorField)this._errorFieldList.elementAt(index);
        }
        return mArray;
    }
    
    public int getErrorFieldCount() {
        return this._errorFieldList.size();
    }
    
    public InputField getInputField(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._inputFieldList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (InputField)this._inputFieldList.elementAt(index);
    }
    
    public InputField[] getInputField() {
        int size = this._inputFieldList.size();
        InputField[] mArray = new InputField[size];
        for (int index = 0; index < size; ++index) {
            mArray[index] = (InputField)this._inputFieldList.elementAt(index);
        }
        return mArray;
    }
    
    public int getInputFieldCount() {
        return this._inputFieldList.size();
    }
    
    public OutputField getOutputField(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._outputFieldList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (OutputField)this._outputFieldList.elementAt(index);
    }
    
    public OutputField[] getOutputField() {
        int size = this._outputFieldList.size();
        OutputField[] mArray = new OutputField[size];
        for (int index = 0; index < size; ++index) {
            mArray[index] = (OutputField)this._outputFieldList.elementAt(index);
        }
        return mArray;
    }
    
    public int getOutputFieldCount() {
        return this._outputFieldList.size();
    }
    
    /**
     * Calls validate and returns false only for ValidationException; any other exception
     * propagates.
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
    
    public void removeAllErrorField() {
        this._errorFieldList.removeAllElements();
    }
    
    public void removeAllInputField() {
        this._inputFieldList.removeAllElements();
    }
    
    public void removeAllOutputField() {
        this._outputFieldList.removeAllElements();
    }
    
    /**
     * Reads the entry before removing it so it can be returned; an index outside 0 to size minus
     * one throws from Vector and leaves the list unchanged.
     */
    public ErrorField removeErrorField(int index) {
        Object obj = this._errorFieldList.elementAt(index);
        this._errorFieldList.removeElementAt(index);
        return (ErrorField)obj;
    }
    
    public InputField removeInputField(int index) {
        Object obj = this._inputFieldList.elementAt(index);
        this._inputFieldList.removeElementAt(index);
        return (InputField)obj;
    }
    
    public OutputField removeOutputField(int index) {
        Object obj = this._outputFieldList.elementAt(index);
        this._outputFieldList.removeElementAt(index);
        return (OutputField)obj;
    }
    
    /**
     * Replaces the entry at index in place, keeping the list length; it does not append.
     */
    public void setErrorField(int index, ErrorField vErrorField) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._errorFieldList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._errorFieldList.setElementAt(vErrorField, index);
    }
    
    /**
     * Empties the list and then adds the array's entries in order, so the result mirrors the
     * array; null entries are stored as given, and a null array throws NullPointerException after
     * the list is already cleared.
     */
    public void setErrorField(ErrorField[] errorFieldArray) {
        this._errorFieldList.removeAllElements();
        for (int i = 0; i < errorFieldArray.length; ++i) {
            this._errorFieldList.addElement(errorFieldArray[i]);
        }
    }
    
    public void setInputField(int index, InputField vInputField) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._inputFieldList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._inputFieldList.setElementAt(vInputField, index);
    }
    
    /**
     * Same replace-all behaviour as setErrorField with an array: the old inputs are discarded
     * first.
     */
    public void setInputField(InputField[] inputFieldArray) {
        this._inputFieldList.removeAllElements();
        for (int i = 0; i < inputFieldArray.length; ++i) {
            this._inputFieldList.addElement(inputFieldArray[i]);
        }
    }
    
    public void setOutputField(int index, OutputField vOutputField) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._outputFieldList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._outputFieldList.setElementAt(vOutputField, index);
    }
    
    /**
     * Same replace-all behaviour as setErrorField with an array: the old outputs are discarded
     * first.
     */
    public void setOutputField(OutputField[] outputFieldArray) {
        this._outputFieldList.removeAllElements();
        for (int i = 0; i < outputFieldArray.length; ++i) {
            this._outputFieldList.addElement(outputFieldArray[i]);
        }
    }
    
    /**
     * Delegates all checking to a new Castor Validator; this class adds no rules of its own for
     * the three lists.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
