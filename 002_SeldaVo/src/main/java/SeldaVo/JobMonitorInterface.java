package SeldaVo;

/**
 * Queue monitor contract: set the user name, call updateQueue, then read jobs, headings, emptiness
 * and error state.
 */
public interface JobMonitorInterface {

    public String getQueueName();
    public void updateQueue();
    public void setUserName(String userName);

    public String showRawStat();
    public String getQErrorMessage();
    public JobObjectInterface[] getAllJobs();
    public JobObjectInterface getJob(int jobid);
    public boolean queueEmpty();
    public boolean queueError();

    public String[] getTableHead();
}
