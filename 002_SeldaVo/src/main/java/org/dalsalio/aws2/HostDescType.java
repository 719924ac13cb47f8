/*
 * Describes one execution host: its name and address, working and program paths, queue settings,
 * and remote copy and execution commands, all as strings, plus nested HostParameter and
 * QueueBinding objects. Every setter stores its argument unchanged and every getter returns it, so
 * unset fields read as null. Concrete subclasses write the object out through the abstract marshal
 * methods, while validate runs Castor's Validator over the whole object and isValid reports that
 * outcome as a boolean.
 */
package org.dalsalio.aws2;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class HostDescType
implements Serializable
{
    private String _hostName;
    private String _hostIP;
    private String _workDir;
    /**
     * Kept as free text; no setter here restricts it to a fixed set of queue kinds.
     */
    private String _queueType;
    private String _qsubPath;
    private String _execPath;
    private String _remoteCopy;
    private String _remoteExec;
    /**
     * Nested objects are held by reference, so edits made to them after setting are visible
     * through the getters.
     */
    private HostParameter _hostParameter;
    private QueueBinding _queueBinding;
    
    public HostDescType() {
        super();
    }
    
    public String getExecPath() {
        return this._execPath;
    }
    
    public String getHostIP() {
        return this._hostIP;
    }
    
    public String getHostName() {
        return this._hostName;
    }
    
    public HostParameter getHostParameter() {
        return this._hostParameter;
    }
    
    public String getQsubPath() {
        return this._qsubPath;
    }
    
    public QueueBinding getQueueBinding() {
        return this._queueBinding;
    }
    
    public String getQueueType() {
        return this._queueType;
    }
    
    public String getRemoteCopy() {
        return this._remoteCopy;
    }
    
    public String getRemoteExec() {
        return this._remoteExec;
    }
    
    public String getWorkDir() {
        return this._workDir;
    }
    
    /**
     * Calls validate and maps only ValidationException to false; a passing check yields true.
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
    
    public void setExecPath(String execPath) {
        this._execPath = execPath;
    }
    
    public void setHostIP(String hostIP) {
        this._hostIP = hostIP;
    }
    
    public void setHostName(String hostName) {
        this._hostName = hostName;
    }
    
    public void setHostParameter(HostParameter hostParameter) {
        this._hostParameter = hostParameter;
    }
    
    public void setQsubPath(String qsubPath) {
        this._qsubPath = qsubPath;
    }
    
    public void setQueueBinding(QueueBinding queueBinding) {
        this._queueBinding = queueBinding;
    }
    
    public void setQueueType(String queueType) {
        this._queueType = queueType;
    }
    
    public void setRemoteCopy(String remoteCopy) {
        this._remoteCopy = remoteCopy;
    }
    
    public void setRemoteExec(String remoteExec) {
        this._remoteExec = remoteExec;
    }
    
    public void setWorkDir(String workDir) {
        this._workDir = workDir;
    }
    
    /**
     * Creates a new Castor Validator on each call and passes this object to it; any failure comes
     * back as a ValidationException.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
