/*
 * Plain bean holding one job's eleven qstat columns as strings. JMwsImp creates it empty and fills
 * each field through its setter, reading the monitor's headings by position, from index 0 for the
 * job ID to index 10 for the elapsed time. No field is parsed or checked, so a value may be "N/A"
 * when the monitor could not split a line, or null when a heading was absent from the job's
 * properties.
 */
package SeldaVo;

/**
 * This class represents a JobObject to be returned by the JobMonitor
 * Web Service
 *
 */
public class JobObjectResult {

    private String jobID;
    private String username;
    private String queue;
    private String jobname;
    private String sessID;
    /**
     * Filled from the "NDS" column, as tsk is from "TSK".
     */
    private String nds;
    private String tsk;
    private String reqdMemory;
    private String reqdTime;
    /**
     * Filled from the column headed "S".
     */
    private String status;
    private String elapTime;


   public JobObjectResult()
    {
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getSessID() {
        return sessID;
    }

    public void setSessID(String sessID) {
        this.sessID = sessID;
    }

    public String getNds() {
        return nds;
    }

    public void setNds(String nds) {
        this.nds = nds;
    }

    public String getTsk() {
        return tsk;
    }

    public void setTsk(String tsk) {
        this.tsk = tsk;
    }

    public String getReqdMemory() {
        return reqdMemory;
    }

    public void setReqdMemory(String reqdMemory) {
        this.reqdMemory = reqdMemory;
    }

    public String getReqdTime() {
        return reqdTime;
    }

    public void setReqdTime(String reqdTime) {
        this.reqdTime = reqdTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getElapTime() {
        return elapTime;
    }

    public void setElapTime(String elapTime) {
        this.elapTime = elapTime;
    }

}
