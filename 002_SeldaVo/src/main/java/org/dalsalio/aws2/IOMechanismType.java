/*
 * Models an I/O mechanism as one local SimpleMechanism value plus an ordered list of RemoteMech
 * entries. The list lives in a Vector created in the constructor, so it is never null, and every
 * list method reads or changes that one Vector: add appends or inserts, the indexed get and set
 * check bounds first, the array forms copy in or out, and remove returns the removed entry.
 * IOMechanismTypeDescriptor reads the list through the array getter and fills it one entry at a
 * time through addRemoteMech.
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
import org.dalsalio.aws2.types.SimpleMechanism;
import org.xml.sax.ContentHandler;

public abstract class IOMechanismType
implements Serializable
{
    private SimpleMechanism _localMech;
    private Vector _remoteMechList;
    
    public IOMechanismType() {
        super();
        this._remoteMechList = new Vector();
    }
    
    public void addRemoteMech(RemoteMech vRemoteMech) throws IndexOutOfBoundsException {
        this._remoteMechList.addElement(vRemoteMech);
    }
    
    /**
     * Inserts before the element currently at index, shifting later entries up; Vector throws for
     * an index below 0 or above the current size, for example inserting at 3 into a list of 2.
     */
    public void addRemoteMech(int index, RemoteMech vRemoteMech) throws IndexOutOfBoundsException {
        this._remoteMechList.insertElementAt(vRemoteMech, index);
    }
    
    public Enumeration enumerateRemoteMech() {
        return this._remoteMechList.elements();
    }
    
    public SimpleMechanism getLocalMech() {
        return this._localMech;
    }
    
    public RemoteMech getRemoteMech(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._remoteMechList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (RemoteMech)this._remoteMechList.elementAt(index);
    }
    
    /**
     * Copies into a new array, so replacing slots in the returned array does not alter the stored
     * list; an empty list yields a zero-length array.
     */
    public RemoteMech[] getRemoteMech() {
        int size = this._remoteMechList.size();
        RemoteMech[] mArray = new RemoteMech[size];
        for (int index = 0; index < size; ++index) {
            mArray[index] = (RemoteMech)this._remoteMechList.elementAt(index);
        }
        return mArray;
    }
    
    public int getRemoteMechCount() {
        return this._remoteMechList.size();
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
    
    public void removeAllRemoteMech() {
        this._remoteMechList.removeAllElements();
    }
    
    public RemoteMech removeRemoteMech(int index) {
        Object obj = this._remoteMechList.elementAt(index);
        this._remoteMechList.removeElementAt(index);
        return (RemoteMech)obj;
    }
    
    public void setLocalMech(SimpleMechanism localMech) {
        this._localMech = localMech;
    }
    
    public void setRemoteMech(int index, RemoteMech vRemoteMech) throws IndexOutOfBoundsException {
        if (index < 0 || index > this._remoteMechList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._remoteMechList.setElementAt(vRemoteMech, index);
    }
    
    /**
     * Clears the list before copying, so the array replaces the contents rather than adding to
     * them; a null array throws NullPointerException after the list has already been emptied.
     */
    public void setRemoteMech(RemoteMech[] remoteMechArray) {
        this._remoteMechList.removeAllElements();
        for (int i = 0; i < remoteMechArray.length; ++i) {
            this._remoteMechList.addElement(remoteMechArray[i]);
        }
    }
    
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
