/*
 * Declares how an application, its bound host and that host's bound queue are built, loaded,
 * queried and saved. In ApplInstanceImpl, createApplicationInstance binds the current host and
 * createHostInstance binds the current queue, each creating a "NULL"-filled default when none
 * exists, so creating the queue, then the host, then the application keeps every caller value.
 */
package SeldaVo;

/**
 * This is the application plugin dealing with the ApplInstance portion
**/
public interface ApplInstanceInterface
{
	/**
	 * Reads and writes XML files. readApplIns does not report failure to the caller; writeApplIns
	 * throws a RuntimeException when the write fails.
	 */
	public void readApplIns(String xmlFileName);
	public void writeApplIns(String xmlFileName);

	/**
	 * The queue setters in ApplInstanceImpl need a queue to exist, so this or readApplIns must run
	 * first.
	 */
	public void createQueueInstance(String queuehandle, String memOption, String jobName, String numCPUs, String walltime, String emailbegin, String emailend, String emailabort);
	public void createHostInstance(String hostName, String hostIP, String workdir, String queueType, String queuePath, String execPath);
	public void createApplicationInstance(String applName);


	public void setApplicationName(String applName);
	public String getApplicationName();
	/**
	 * The four arrays are parallel and are read up to the length of the first one. Each mechanism
	 * string must match a Mechanism value.
	 */
	public void setInputPort(String inputpath[], String inputHandle[], String inputDesc[], String inputMech[]);
	public void setOutputPort(String outputpath[], String outputHandle[], String outputDesc[], String outputMech[]);
	public void setErrorPort(String errorpath[],String errorHandle[],String errorDesc[],String errorMech[]);
	public void setEmail(String jbedir, String jbe, String jeedir, String jee, String jaedir, String jae);
	/**
	 * A null value is stored as "NULL".
	 */
	public void setMemoryOption(String memdirect, String memoption);
	public void setJobName(String jobdirect, String jobname);
	public void setWalltime(String walldirect, String walltime);
	public void setNumberOfCPUs(String nnodesdirect, String nnodes);
	public String getApplInsString();
	/**
	 * Returns "null" when no queue type is set.
	 */
	public String getQueueType();
	public String getHostName();
	public int getInputPortCount();
	public String getInputDescription(int index);
	public String getInputLocation(int index);
	public int getOutputPortCount();
	public String getOutputDescription(int index);
	public String getOutputLocation(int index);
	public int getErrorPortCount();
	public String getErrorDescription(int index);
	public String getErrorLocation(int index);
	public String getMemoryOption();
	public String getJobName();
	public String getWalltime();
	public String getNumberOfCPUs();
	public String getQsubPath();
}
