/*
 * Produces a PBS batch script for a bash shell from the parsed application description. The header
 * is the shebang. The flag table reads the queue description reached through the host binding and
 * appends one directive line each for memory, job name, CPU count and walltime. It then adds mail
 * events, optional queue, account and parameter lines, and a fixed mail recipient.
 */
package SeldaVo;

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

public class makePBS extends makeScript
{

    public makePBS( String applinsxml , String userName )
    {
        super(applinsxml , userName);
    }


    public void createHeader()
    {

	scriptString = scriptString + "\n";
	scriptString = scriptString + "#! /bin/bash \n";
	scriptString = scriptString + "\n";

    }



    public void createFlagTable()
    {

    logger.info( "createPBS: " + applins.getApplicationName() );

	QueueInstance queueDesc = ( QueueInstance )
	    ( ( HostInstance )applins.getHostBindingInstance().getHostDescIns() ).getQueueBindingInstance().getQueueDescIns();

	MemoryOption memOptions = queueDesc.getMemoryOption();
	scriptString = scriptString + memOptions.getDirectiveFlag() + memOptions.getDirectiveValue() + "\n";


	JobName jobname = queueDesc.getJobName();
	scriptString = scriptString + jobname.getDirectiveFlag() + jobname.getDirectiveValue() + "\n";


	NumberOfCPUs cpu = queueDesc.getNumberOfCPUs();
	scriptString = scriptString + cpu.getDirectiveFlag() + cpu.getDirectiveValue() + "\n";


	Walltime walltime = queueDesc.getWalltime();
	scriptString = scriptString + walltime.getDirectiveFlag() + walltime.getDirectiveValue() + "\n";


	Email email = queueDesc.getEmail();

	// Mail events are joined into one -m directive only when at least one is set, with letters in
	// the order b, e, a; begin and abort alone give "#PBS -m ba".
	if ( ( email.getJobBeginEmail() != null ) || ( email.getJobEndEmail() != null ) || ( email.getJobAbortEmail() != null ) )
	{
	    scriptString += "#PBS -m ";


	    if ( email.getJobBeginEmail() != null )
		scriptString += "b";

	    if ( email.getJobEndEmail() != null )
		scriptString += "e";

	    if ( email.getJobAbortEmail() != null )
		scriptString += "a";

	    scriptString = scriptString + "\n";


	}


	QueueOptions queueOptions = queueDesc.getQueueOptions();
	if ( queueOptions != null )
	    scriptString += queueOptions.getDirectiveFlag() + queueOptions.getDirectiveValue() + "\n";


	AccountOptions accountOptions = queueDesc.getAccountOptions();
	if ( accountOptions != null )
	    scriptString += accountOptions.getDirectiveFlag() + accountOptions.getDirectiveValue() + "\n";


	QueueParameter  parameter = queueDesc.getQueueParameter();
	// Name and value are joined with nothing between them, so any space or = has to be part of the
	// name itself.
	if ( parameter != null )
	    scriptString += parameter.getName() + parameter.getValue() + "\n";


	scriptString += "#PBS -M jobs@mail.example\n";


	// The two blank lines separate the directives from the command section.
	scriptString = scriptString + "\n";
	scriptString = scriptString + "\n";

    }

}
