/*
 * Runs qstat for one user and turns its text output into PBSJobObject rows keyed by eleven fixed
 * column headings. The constructor fills the headings, and updateQueue uses the name given to
 * setUserName to run the command. It records whether stdout was blank and whether stderr had text,
 * and rebuilds the job list. getAllJobs, getJob, queueEmpty, queueError and showRawStat then
 * report the state left by the last updateQueue.
 */
package SeldaVo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * PBSJobMonitor -- job monitor for the PBS queue, based on qstat.
 *
 */
public class PBSJobMonitor 
    implements JobMonitorInterface 
{

    private String qstat;
    private String[] qStatResults;
    private String qErrorMessage;
    private Vector tableHead;
    private Vector jobVec;
    private PBSJobObject job;
    String userName;
    /**
     * Starts true, so queueEmpty reports empty until the first update.
     */
    boolean qempty = true;
    boolean qerror = false;

    public PBSJobMonitor() {
	qErrorMessage = "";
	// Both slots stay null until the first update, so showRawStat returns null before then.
	qStatResults = new String[2];
	tableHead = new Vector();
	jobVec = new Vector();
	qstat = "qstat -u ";
	setTableHead();
    }

    public void setUserName(String userName){
	this.userName = userName;
    }

    public String getQueueName() {
	return "I am PBS B@B3E3!!11!!1!";
    }

    public boolean queueEmpty() {
	return qempty;
    }

    public boolean queueError() {
	return qerror;
    }

    public String getQErrorMessage(){
	return qErrorMessage;
    }

    
    /**
     * Headings come back in column order; JMwsImp reads them by position 0 to 10.
     */
    public String[] getTableHead() {

        String [] ss = new String [tableHead.size()];
        for(int i=0;i<tableHead.size();i++)
            ss[i] = (String)tableHead.get(i);

    return ss;
    }


    public void updateQueue() {
	// doQStat sets qStatResults, qempty and qerror before updateHash reads them, so this order is
	// required.
	qempty = doQStat();
	updateHash();
    }
    
    /**
     * jobid is a position in output order, not a PBS job ID; an index out of range makes
     * Vector.get throw.
     */
    public JobObjectInterface getJob(int jobid) {
	return (JobObjectInterface)jobVec.get(jobid);
    }

    
    public JobObjectInterface[] getAllJobs() {

        JobObjectInterface [] jois = new JobObjectInterface[jobVec.size()];
        for(int i=0;i<jobVec.size();i++)
            jois[i] = (JobObjectInterface)jobVec.get(i);

    return jois;
    }

    public String showRawStat(){
	return qStatResults[0];
    }

    //private methods
    private void setTableHead() {
	tableHead.add("Job ID");
	tableHead.add("Username");
	tableHead.add("Queue");
	tableHead.add("Jobname");
	tableHead.add("SessID");
	tableHead.add("NDS");
	tableHead.add("TSK");
	tableHead.add("Req'd Memory");
	tableHead.add("Req'd Time");
	tableHead.add("S");
	tableHead.add("Elap Time");
    }

    /**
     * Executes the "qstat -u userName" command and puts the results into
     * the qStatResults variable.
     */
    private boolean doQStat() {

	qStatResults = execLocalCommand(qstat+" "+userName);
        // Whitespace-only stdout counts as an empty queue.
        if(qStatResults[0].trim().equals(""))
            qempty = true;
        else
            qempty = false;
        qErrorMessage = qStatResults[1];
        // Any non-blank stderr marks an error, even when stdout also lists jobs.
        if(qErrorMessage.trim().equals(""))
            qerror = false;
        else
            qerror = true;
	return qempty;
    }

    private void updateHash() {

	// Every branch clears the list, so no rows from an earlier update remain; with an error the
	// list stays empty even if stdout had lines.
	if(qempty) {
	    jobVec.clear();
	}
	else if(qerror) {
	    jobVec.clear();
	}
        else {
	    jobVec.clear();
	    parseResults(qStatResults[0]);
        }
    }

    private void parseResults(String output) {

      // StringTokenizer skips empty tokens, so blank lines never become rows; at least four lines
      // must precede the job lines.
      StringTokenizer st = new StringTokenizer(output, "\n");
      // Skip the four header lines of the qstat output
      st.nextToken();
      st.nextToken();
      st.nextToken();
      st.nextToken();

      String jobLine;
      StringTokenizer jobTokens;

      while(st.hasMoreTokens()) {
	// A fresh object per line, because parseQLine and parseErrorLine both fill and add the shared
	// job field.
	job = new PBSJobObject();
	jobLine = st.nextToken();

	jobTokens = new StringTokenizer(jobLine," ");
	int numTokens = jobTokens.countTokens();
        // Only lines with exactly 11 space-separated fields are mapped; any other count, such as
        // 10, gives a row of "N/A" values.
        switch(numTokens) {
          case 11:
            parseQLine(jobTokens);
            break;
          default:
            parseErrorLine();
	}
      }
    }

    private void parseQLine(StringTokenizer jobTokens) {
        int i = 0;
        while(jobTokens.hasMoreTokens()) {
          String s = jobTokens.nextToken();
          // The i-th token goes under the i-th heading, so 11 tokens fill all 11 headings.
          job.setProperty((String)tableHead.elementAt(i), s);
          i++;
        }
        jobVec.add(job);
    }

    private void parseErrorLine() {
        for(int i=0; i < tableHead.size(); i++) {
          job.setProperty((String)tableHead.elementAt(i), "N/A");
        }
        jobVec.add(job);
    }

    private void getTableHead(String head) {
      	System.out.println(head);
    }

    
    private String[] execLocalCommand(String command) {
	
	Runtime rt = Runtime.getRuntime();
	System.out.println("execCommandLocally -- command: "+command);
	Process p;
	// Empty defaults mean that after an exception the caller gets whatever was read, never null.
	String[] retval = {"",""};
	String stdout = "", stderr = "";
	try {
	    // Runtime.exec(String) splits the command on whitespace and runs no shell.
	    p = rt.exec(command);
	    BufferedReader in =new BufferedReader(new InputStreamReader(p.getInputStream()));
	    BufferedReader err =new BufferedReader(new InputStreamReader(p.getErrorStream()));
	    String s, line;

	    // All of stdout is read before stderr, and each line keeps a trailing newline.
	    while ((s = in.readLine()) != null) {
		stdout += s+"\n";
	    }
	    in.close();
	  
	    while ((line = err.readLine()) != null) {
		stderr += line+"\n";
	    }

            if(!stderr.trim().equals(""))
               System.out.println(stderr);

	    err.close();
	    // The exit status is not used; only the two stream texts are returned.
	    p.waitFor();
	} catch(Exception eio) {
	    System.err.println(eio.getMessage());
	    eio.printStackTrace();
	} 
	retval[0] = stdout;
	retval[1] = stderr;
	return retval;
    }

}
