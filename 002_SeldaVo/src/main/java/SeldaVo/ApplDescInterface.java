/*
 * Declares the operations that read and change an application description: the application list,
 * the ports of each application and the hosts each one runs on. Applications are named by
 * applName. A host is named within its application, except in setHostName, which picks it by
 * index. ApplDescImpl2 implements it, and the tests address an application's first port as index
 * 0.
 */
package SeldaVo;

/**
 * This is the application plugin that edits an application description (ApplDesc):
 * applications, their ports, hosts and queue directives, addressed by application name.
**/
public interface ApplDescInterface
{
	/**
	 * The tests write to the path they read from, then reread it in a new instance to see the
	 * edits.
	 */
	public void writeApplDesc(String xmlFileName);

	public String[] getApplications();
	/**
	 * Selects the application whose hosts getHostListNames lists, so the tests call it first.
	 */
	public void setApplication(String appIdVal);
	public String[] getHostListNames();

	/**
	 * The three arrays of each port kind run in parallel: entry i of handle, description and style
	 * describe the same port. The tests pass null for all three error arrays, which leaves the
	 * application with no error ports.
	 */
	public void addApplication(String applName, String[] inputhandle, String[] inputdesc, String[] inputstyle, String[] outputhandle, String[] outputdesc, String[] outputstyle, String[] errorhandle, String[] errordesc, String[] errorstyle);
	public void addApplHost(String applName, String hostName, String hostIP, String qType, String workDir, String execPath, String qPath);
	public void removeApplication(String applName);
	/**
	 * Removes one named host and leaves the application's other hosts in place.
	 */
	public void removeApplHost(String applName, String hostName);

	public void setInputHandle(String applName, int index, String desc);
	public void setInputDescription(String applName, int index, String desc);
	/**
	 * The tests send "standardio" and read back "StandardIO", while an unknown style such as
	 * "stdio" is read back as "CArgument".
	 */
	public void setInputMech(String applName, int index, String style);
	public void setOutputHandle(String applName, int index, String desc);
	public void setOutputDescription(String applName, int index, String desc);
	public void setOutputMech(String applName, int index, String style);
	public void setErrorHandle(String applName, int index, String desc);
	public void setErrorDescription(String applName, int index, String desc);
	public void setErrorMech(String applName, int index, String style);

	/**
	 * Unlike the other host setters, this one finds the host by index, since its name is the value
	 * being changed.
	 */
	public void setHostName(String applName, String hostName, int index);
	public void setHostIP(String applName, String hostName, String ipval);
	public void setHostQueueType(String applName, String hostName, String qtype);
	public void setHostExecPath(String applName, String hostName, String xpath);
	public void setHostWorkDir(String applName, String hostName, String workdir);
	public void setHostQueuePath(String applName, String hostName, String qpath);
	/**
	 * The directives come in a fixed order: memory, job name, CPU count, wall time, job begin, job
	 * end, job abort. For example, the third value, "#PBS -l nodes=", is what getNCPUDirective
	 * returns.
	 */
	public void setQueueDirectives(String applName, String hostName, String memdir, String jobnamedir, String ncpudir, String walltimedir, String jobbegindir, String jobenddir, String jobabortdir);
}
