/*
 * Declares the operations for loading an application description from a string and then reading
 * and editing it per application. Input, output and error fields are addressed by an application
 * name and an integer index, executable services by application and service name, and hosts by
 * application, service and host name. Many getters are paired with a setter taking the same keys
 * plus the new value. Add and remove methods grow or shrink the set of applications, services and
 * hosts.
 */
package cgl.gateway.aws;

public interface ApplDescInterface {

    public void readApplDesc(String appldesc);
    
    /**
     * Returns the application names; each method from here on takes one of these names as its
     * first argument, applicationName.
     */
    public String[] getApplications();
    
    /**
     * Each direction (input, output, error) has its own count, and the per-field methods below
     * take an index into the fields of that direction.
     */
    public int getInputFieldCount(String applicationName);
    
    public int getOutputFieldCount(String applicationName);
    
    public int getErrorFieldCount(String applicationName);
    
    /**
     * Host names are listed here by application alone, while the host detail methods further down
     * also need a service name.
     */
    public String[] getHostListNames(String applicationName);
    
    public String getInputDescription(String applicationName, int index);
    
    public String getOutputDescription(String applicationName, int index);
    
    public String getErrorDescription(String applicationName, int index);
    
    public void setInputDescription(String applicationName, int index, String desc);
    
    public void setOutputDescription(String applicationName, int index, String desc);
    
    public void setErrorDescription(String applicationName, int index, String desc);
    
    /**
     * Handles, like descriptions and mechanisms, are set one field at a time here; addInternalComm
     * takes all three for every field in one call.
     */
    public void setInputHandle(String applicationName, int index, String handle);
    
    public void setOutputHandle(String applicationName, int index, String handle);
    
    public void setErrorHandle(String applicationName, int index, String handle);
    
    public String getInputHandle(String applicationName, int index);
    
    public String getOutputHandle(String applicationName, int index);
    
    public String getErrorHandle(String applicationName, int index);
    
    public String getInputMech(String applicationName, int index);
    
    public String getErrorMech(String applicationName, int index);
    
    public String getOutputMech(String applicationName, int index);
    
    public void setInputMech(String applicationName, int index, String mechanism);
    
    public void setErrorMech(String applicationName, int index, String mechanism);
    
    public void setOutputMech(String applicationName, int index, String mechanism);
    
    /**
     * Returns the service names of an application; these are the execName key taken by the service
     * and host methods that follow.
     */
    public String[] getExecServiceList(String applicationName);
    
    public String getExecServiceDesc(String applicationName, String execName);
    
    public String getExecServiceDef(String applicationName, String execName);
    
    public String getExecServiceBP(String applicationName, String execName);
    
    public void setExecServiceDesc(String applicationName, String execName, String desc);
    
    /**
     * Renames the service at the given position in the application's service list to execName.
     */
    public void setExecServiceName(String applicationName, String execName, int index);
    
    public void setExecServiceDef(String applicationName, String execName, String xmldesc);
    
    public void setExecServiceBP(String applicationName, String execName, String binarypath);
    
    /**
     * Unlike the other host methods, reading the host name needs only the service and no host
     * name. Renaming picks the host by its position, hostnum, rather than by its current name.
     */
    public String getHostName(String applicationName, String execName);
    
    public String getHostIP(String applicationName, String execName, String hostName);
    
    public String getHostWorkDir(String applicationName, String execName, String hostName);
    
    public String getHostQueueType(String applicationName, String execName, String hostName);
    
    public String getHostExecPath(String applicationName, String execName, String hostName);
    
    public String getHostQueuePath(String applicationName, String execName, String hostName);
    
    public void setHostName(String applicationName, String execName, String hostName, int hostnum);
    
    public void setHostIP(String applicationName, String execName, String hostName, String hostIP);
    
    public void setHostWorkDir(String applicationName, String execName, String hostName, String hostWorkdir);
    
    public void setHostQueueType(String applicationName, String execName, String hostName, String hostQType);
    
    public void setHostExecPath(String applicationName, String execName, String hostName, String hostExecPath);
    
    public void setHostQueuePath(String applicationName, String execName, String hostName, String hostQPath);

    public void addApplication(String applicationName);
    
    /**
     * A new service gets its description, definition and binary path in one call; the
     * setExecService methods above change them afterwards by service name.
     */
    public void addExecService(String applicationName, String execName, String execDesc, String execDef, String execBinary);
    
    /**
     * Takes the application's version along with a string array and a boolean array;
     * addFlagsToBaseInfo takes the same kind of string and boolean arrays.
     */
    public void addBaseInfo(String applicationName, String version, String[] baseinfoin, boolean[] baseinfoinflag);
    
    /**
     * Arrays of one direction are parallel, so element i of each input array describes the same
     * input field. The same holds for the output and error arrays.
     */
    public void addInternalComm(String applicationName, String[] inputHandle, String[] inputDesc, String[] inputMech, String[] outputHandle,
            String[] outputDesc, String[] outputMech, String[] errorHandle, String[] errorDesc, String[] errorMech);
    
    public void addFlagsToBaseInfo(String applicationName, String[] baseinfoinName, boolean[] baseinfoinflag);
    
    /**
     * A host is added under one service of an application, with its address, queue type, work
     * directory, executable path and queue path given together; the setHost methods change them
     * one at a time.
     */
    public void addApplHost(String applicationName, String serviceName, String hostName, String hostIP, String hostQueueType, 
            String hostworkdir, String hostExecPath, String hostQueuePath);
    
    public void removeApplication(String applicationName);
    
    public void removeExecService(String applicationName, String execName);
    
    /**
     * Removal names only the application and the host, with no service, whereas addApplHost needs
     * a service name.
     */
    public void removeApplHost(String applicationName, String hostName);
    
    /**
     * All seven queue directives for one service's host are set in a single call, while the
     * getters below return them one at a time.
     */
    public void setQueueDirectives(String applicationName, String execName, String hostName, String memOption, String jobName, String nnodes,
            String walltime, String emailbegin, String emailend, String emailabort);
    
    /**
     * Each directive getter reads the stored directive of the service's host.
     */
    public String getMemoryDirective(String applicationName, String execName, String hostName);
    
    public String getJobNameDirective(String applicationName, String execName, String hostName);
   
    public String getNCPUDirective(String applicationName, String execName, String hostName);
    
    public String getWalltimeDirective(String applicationName, String execName, String hostName);
    
    public String getJobBeginDirective(String applicationName, String execName, String hostName);
  
    public String getJobEndDirective(String applicationName, String execName, String hostName);
    
    public String getJobAbortDirective(String applicationName, String execName, String hostName);

}
