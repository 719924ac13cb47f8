/*
 * Job script generator for PBS: it writes a bash interpreter line as the header, then a flag table
 * of queue directives. The directives come from the queue description bound to the host of the
 * parsed application instance. Each directive becomes one line holding its flag text followed
 * directly by its value, with no separator added between them.
 */
package garrolio;

import org.dalsalio.awsins.AccountOptions;
import org.dalsalio.awsins.Email;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.JobName;
import org.dalsalio.awsins.MemoryOption;
import org.dalsalio.awsins.NumberOfCPUs;
import org.dalsalio.awsins.QueueInstance;
import org.dalsalio.awsins.QueueOptions;
import org.dalsalio.awsins.QueueParameter;
import org.dalsalio.awsins.Walltime;

public class createPBS extends createScript {

        public createPBS(String applinsxml, String userName) {
            super(applinsxml, userName);
        }

        public void createHeader() {
            scriptString += "\n";
            scriptString += "#! /bin/bash \n";
            scriptString += "\n";
        }

        public void createFlagTable() {
            System.out.println("createPBS: " + applins.getApplicationName());

            // Both casts assume the bindings hold these instance types; any other type throws
            // ClassCastException.
            HostInstance hostDescIns = (HostInstance) applins.getHostBindingInstance().getHostDescIns();

            QueueInstance queueDescIns = (QueueInstance) hostDescIns.getQueueBindingInstance().getQueueDescIns();

            // get the options
            MemoryOption memoryOption = queueDescIns.getMemoryOption();
            scriptString += (memoryOption.getDirectiveFlag() + memoryOption.getDirectiveValue() + "\n");

            JobName jobName = queueDescIns.getJobName();
            scriptString += (jobName.getDirectiveFlag() + jobName.getDirectiveValue() + "\n");

            NumberOfCPUs numberOfCPUs = queueDescIns.getNumberOfCPUs();
            scriptString += (numberOfCPUs.getDirectiveFlag() + numberOfCPUs.getDirectiveValue() + "\n");

            Walltime walltime = queueDescIns.getWalltime();
            scriptString += (walltime.getDirectiveFlag() + walltime.getDirectiveValue() + "\n");

            Email email = queueDescIns.getEmail();

            // Each email entry is written as a whole line only when it is set, with no directive
            // flag prepended.
            if (email.getJobBeginEmail() != null) {
                scriptString += (email.getJobBeginEmail() + "\n");
            }

            if (email.getJobEndEmail() != null) {
                scriptString += (email.getJobEndEmail() + "\n");
            }

            if (email.getJobAbortEmail() != null) {
                scriptString += (email.getJobAbortEmail() + "\n");
            }

            QueueOptions queueOptions = queueDescIns.getQueueOptions();

            // Queue options, account options and the queue parameter are optional and appear only
            // when present. The parameter's name and value are joined with nothing between them.
            if (queueOptions != null) {
                scriptString += (queueOptions.getDirectiveFlag() + queueOptions.getDirectiveValue() + "\n");
            }

            AccountOptions accountOptions = queueDescIns.getAccountOptions();

            if (accountOptions != null) {
                scriptString += (accountOptions.getDirectiveFlag() + accountOptions.getDirectiveValue() + "\n");
            }
            QueueParameter queueParameter = queueDescIns.getQueueParameter();

            if (queueParameter != null) {
                scriptString += (queueParameter.getName() +  queueParameter.getValue() + "\n");
            }
            // Two blank lines separate the directives from the commands that createCommands
            // appends next.
            scriptString += "\n";
            scriptString += "\n";

        }
    }
