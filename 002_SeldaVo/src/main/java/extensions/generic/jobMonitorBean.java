/*
 * Reports queue status by running the configured status command on a remote host through an
 * execution helper. The transport, command, helper, host, user name and environment entry must all
 * be set before getQueueStat is called.
 */
package extensions.generic;

public class jobMonitorBean{
	String userName;
	String envp;
	String qstat;
	String remotehost;
	LoggerBean logger;
	ExecutionBean exec;
	String carrier;

	public void setTransport(String trans){
		carrier = trans;
	}

	public void setQstat(String qst){
		qstat=qst;
	}

	public void setExec(ExecutionBean ex){
		exec=ex;
	}

	public void setLogger(LoggerBean log){
		logger=log;
	}

	public void setServerHost(String host){
		remotehost=host;
	}

	public String getUserName(){
		return userName;
	}

	public void setUserName(String userName){
		this.userName=userName;
	}

	// Environment entry passed to the remote queue status command
	public void setKrb5ccEnv(String envp){
		this.envp = envp;
	}

	/**
	 * Returns the second result element when it is not blank. Otherwise it returns the first
	 * element, or "No submitted jobs." when that is blank as well.
	 */
	public String getQueueStat(){
			String command = qstat;
			String [] results= exec.execRemoteCommandEnv(remotehost, userName, command, carrier, envp);

			if(!results[1].trim().equals("")){
				return results[1];
			}
			else if(results[0].trim().equals("")){
				return "No submitted jobs.";
			}
			else{
				return results[0];
			}
	}
}
