package SeldaVo;

/**
 * Job Monitor Web Service.
 *
 */
public class JMwsImp {

    private JobMonitorFactory jmfac;
    private JobMonitorInterface jmint = null;

    public JobObjectResult [] JobStatus(String userName, String queueName)
    {

        String [] tableHead;
        JobObjectInterface [] allJobs;
        JobObjectResult [] results = null;

        try{

          // Create the JobMonitor Interface
          // Based on the queueType
          jmint = JobMonitorFactory.createJM(queueName);

          // Set the username so that we can get username specific info
          jmint.setUserName(userName);

          // Get an updated hash of all running jobs.
          jmint.updateQueue();

          // Check if queue is not empty i.e. if there are running jobs
          if(jmint.queueEmpty())
          { System.out.println("No submitted jobs");
            return results;
          }
          else{
            tableHead = jmint.getTableHead();
            allJobs = jmint.getAllJobs();
            // Create the JobObject array
            results = new JobObjectResult[allJobs.length];
            for(int i=0;i<allJobs.length;i++)
            {
              results[i] = new JobObjectResult();
              results[i].setJobID(allJobs[i].getProperty(tableHead[0]));
              results[i].setUsername(allJobs[i].getProperty(tableHead[1]));
              results[i].setQueue(allJobs[i].getProperty(tableHead[2]));
              results[i].setJobname(allJobs[i].getProperty(tableHead[3]));
              results[i].setSessID(allJobs[i].getProperty(tableHead[4]));
              results[i].setNds(allJobs[i].getProperty(tableHead[5]));
              results[i].setTsk(allJobs[i].getProperty(tableHead[6]));
              results[i].setReqdMemory(allJobs[i].getProperty(tableHead[7]));
              results[i].setReqdTime(allJobs[i].getProperty(tableHead[8]));
              results[i].setStatus(allJobs[i].getProperty(tableHead[9]));
              results[i].setElapTime(allJobs[i].getProperty(tableHead[10]));
           } // End of for loop
         }// End of else
        }// End of try
        catch(Exception e)
        { e.printStackTrace();
          return null;
        }

      return results;
    }

}
