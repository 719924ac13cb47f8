/*
 * Picks the job monitor for a queue name; only "PBS", in any letter case, is supported.
 */
package SeldaVo;

public class JobMonitorFactory {

    public static JobMonitorInterface createJM(String queueName)
        throws QueueNotSupportedException {

        if(queueName.equalsIgnoreCase("PBS"))
            return new PBSJobMonitor();

        throw new QueueNotSupportedException(queueName+" not supported");

    }

}
