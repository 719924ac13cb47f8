/*
 * Builds a job shell script as text from an application description and writes it into the user's
 * descriptor directory. Subclasses supply the opening lines through createHeader. createCommands
 * then appends queue directives for PBS hosts, commands that create and enter a per-user work
 * directory and copy the inputs, and finally the command line itself. Text accumulates in
 * scriptString in call order, so the header must come before createCommands. writeScript, which
 * prints, flushes and closes the writer, comes last.
 */
package extensions.generic;

import java.io.FileWriter;
import java.io.PrintWriter;

import org.dalsalio.awsins.AccountOptions;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.ApplicationParameter;
import org.dalsalio.awsins.Email;
import org.dalsalio.awsins.ErrorPort;
import org.dalsalio.awsins.HostBindingInstance;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.HostParameter;
import org.dalsalio.awsins.InputPort;
import org.dalsalio.awsins.JobName;
import org.dalsalio.awsins.MemoryOption;
import org.dalsalio.awsins.NumberOfCPUs;
import org.dalsalio.awsins.OptionFlag;
import org.dalsalio.awsins.OutputPort;
import org.dalsalio.awsins.QueueBindingInstance;
import org.dalsalio.awsins.QueueInstance;
import org.dalsalio.awsins.QueueOptions;
import org.dalsalio.awsins.QueueParameter;
import org.dalsalio.awsins.Walltime;

public abstract class createScript{
	protected ApplInstance applins;
	protected String descDir;
	protected PrintWriter pw;
	/**
	 * Holds the whole script until writeScript runs; each builder method only appends to it.
	 */
	protected String scriptString = new String();

	String userName;

	public createScript(){
	}

	/**
	 * The descriptor directory is the gcws.users.dir system property, or a default ending in "/",
	 * with the user name appended directly. job.script is opened there at once, truncating any
	 * earlier copy. If that fails, the error is printed and pw stays null.
	 */
	public createScript(ApplInstance applins, String name){
		this.applins = applins;
		this.userName = name;

	    try{
                descDir=System.getProperty("gcws.users.dir", "/export/home/gateway/jakarta-tomcat-4.0.4/webapps/GCWS/WEB-INF/Descriptors/users/")+userName;
                pw= new PrintWriter(new FileWriter(descDir+"/job.script"));
            }
            catch(Exception ex){
                        System.err.println("Could not open file for printing");
                        ex.printStackTrace();
            }
     }

     /**
      * Works like the two-argument constructor but writes to the given file name inside the
      * descriptor directory.
      */
     public createScript(ApplInstance applins, String name, String fname){
                this.applins = applins;
                this.userName = name;

            try{
                descDir=System.getProperty("gcws.users.dir", "/export/home/gateway/jakarta-tomcat-4.0.4/webapps/GCWS/WEB-INF/Descriptors/users/")+userName;
                pw= new PrintWriter(new FileWriter(descDir+"/"+fname));
            }
            catch(Exception ex){
                        System.err.println("Could not open file for printing");
                        ex.printStackTrace();
            }
     }

    public void writeScript(){
        pw.print(scriptString);
        pw.flush();
        pw.close();
     }

	public abstract void createFlagTable();

	public abstract void createHeader();


	/**
	 * Copies port, flag and parameter values from applins into parallel arrays, then appends to
	 * scriptString. For example, execPath /bin/app, flag -v set to TRUE, parameter n with value 5,
	 * a StandardIO input in.dat and a StandardIO output out.dat give "/bin/app -v n 5 < in.dat >
	 * out.dat".
	 */
	public void createCommands(){
		int numofiports = applins.getInputPortCount();
		int numofoports = applins.getOutputPortCount();
		int numofeports = applins.getErrorPortCount();
		int numofopts = applins.getOptionFlagCount();
		int numofaparams= applins.getApplicationParameterCount();
		String[] inputMechs = new String[numofiports];
		String[] inputFiles = new String[numofiports];
		String[] outputMechs = new String[numofoports];
		String[] outputFiles = new String[numofoports];
		String[] errorMechs = new String[numofeports];
		String[] errorFiles = new String[numofeports];
		String[] flagNames = new String[numofopts];
		String[] flagValues = new String[numofopts];
		String[] aparamNames= new String [numofaparams];
		String[] aparamValues= new String [numofaparams];

		// The arrays are sized from the count getters, but the flag and parameter loops run over
		// the returned array lengths, so the counts and lengths must agree.
		if(numofopts!=0){
			OptionFlag[] ofins = applins.getOptionFlag();

			for(int i=0; i < ofins.length; i++){
				flagNames[i]=ofins[i].getFlagName();
				flagValues[i]=ofins[i].getFlagValue();
			}
		}

		// Mechanisms are kept as toString text so they can be compared with CArgument and
		// StandardIO further down.
		if(numofiports!=0){
			InputPort[] ipiarray = applins.getInputPort();

			for(int i=0; i < numofiports; i++){
			inputFiles[i]=ipiarray[i].getInputLocation();
			inputMechs[i]=ipiarray[i].getInputMechanism().toString();
			}
		}

		if(numofoports!=0){
			OutputPort[] opiarray = applins.getOutputPort();

			for(int i=0; i < numofoports; i++){
			outputFiles[i]=opiarray[i].getOutputLocation();
			outputMechs[i]=opiarray[i].getOutputMechanism().toString();
			}
		}

		if(numofeports!=0){
			ErrorPort[] epiarray = applins.getErrorPort();

			for(int i=0; i < numofeports; i++){
			errorFiles[i]=epiarray[i].getErrorLocation();
			errorMechs[i]=epiarray[i].getErrorMechanism().toString();
			}
		}


		if(numofaparams!=0){
			ApplicationParameter[] aparray = applins.getApplicationParameter();

			for(int i=0; i < aparray.length; i++){
			aparamNames[i]=aparray[i].getName();
			aparamValues[i]=aparray[i].getValue();
			}
		}
		//get the host instance parameters
		HostBindingInstance hbi = applins.getHostBindingInstance();

		HostInstance hi = (HostInstance)hbi.getHostDescIns();
		String workDir = hi.getWorkDir();
		String hostName = hi.getHostName();
		String hostIP = hi.getHostIP();
		String execPath = hi.getExecPath();
		String qsubPath = hi.getQsubPath();
		String queueType = hi.getQueueType();
		String remoteCopy = hi.getRemoteCopy();
		String remoteExec = hi.getRemoteExec();

		HostParameter hp = hi.getHostParameter();

		String hparamName=null;
		String hparamValue=null;

		// The host parameter is optional; its name and value stay null when it is absent.
		if(hp!=null){
			hparamName = hp.getName();
			hparamValue = hp.getValue();
		}


		// Queue directives are written only for PBS hosts, matched ignoring case. Each directive
		// is its flag joined directly to its value, so any space between them must be part of one
		// or the other.
		if(queueType.equalsIgnoreCase("PBS")){

			//get the queue binding instance parameters
			QueueBindingInstance qbi = hi.getQueueBindingInstance();
			QueueInstance queueins = (QueueInstance)qbi.getQueueDescIns();

			// Memory, job name, CPU count, walltime and email are used without null checks, so a
			// PBS queue description must supply all of them. Queue options, account options and
			// the queue parameter are each optional.
			MemoryOption mopts = queueins.getMemoryOption();
			scriptString+=mopts.getDirectiveFlag()+mopts.getDirectiveValue()+"\n";

			JobName jname = queueins.getJobName();
			scriptString+=jname.getDirectiveFlag()+jname.getDirectiveValue()+"\n";

			NumberOfCPUs ncpus = queueins.getNumberOfCPUs();
			scriptString+=ncpus.getDirectiveFlag()+ncpus.getDirectiveValue()+"\n";

			Walltime wtime = queueins.getWalltime();
			scriptString+=wtime.getDirectiveFlag()+wtime.getDirectiveValue()+"\n";

			Email email = queueins.getEmail();
			if(email.getJobBeginEmail()!=null)
				scriptString+=email.getJobBeginEmail()+"\n";
			if(email.getJobEndEmail()!=null)
				scriptString+=email.getJobEndEmail()+"\n";
			if(email.getJobAbortEmail()!=null)
				scriptString+=email.getJobAbortEmail()+"\n";

			QueueOptions qopt = queueins.getQueueOptions();
			if(qopt!=null)
				scriptString+=qopt.getDirectiveFlag()+qopt.getDirectiveValue()+"\n";

			AccountOptions aopt = queueins.getAccountOptions();
			if(aopt!=null)
				scriptString+=aopt.getDirectiveFlag()+aopt.getDirectiveValue()+"\n";

			QueueParameter qparam = queueins.getQueueParameter();
			if(qparam!=null)
				scriptString+=qparam.getName()+qparam.getValue()+"\n";

			scriptString+="\n";

			scriptString+="\n";
		}
		// One separator per port goes before its file name on the command line. CArgument gives a
		// space; StandardIO gives " < " for input, " > " for output and " 2> " for error.
		String[] inSeparator = new String[numofiports];
		String[] outSeparator = new String[numofoports];
		String[] errorSeparator = new String[numofeports];

		//remote command format to make new directory
		workDir = workDir+userName;
		// The user name was appended to the host work directory with no separator, e.g. /scratch/
		// and bob give /scratch/bob.
		scriptString+="  mkdir -p "+workDir+"\n";
		scriptString+="\n";

		//format to copy over the input files
		scriptString+="cd "+ workDir+"\n";
		scriptString+="\n";
		// Every input file is copied into the work directory before the command runs there.
		if(numofiports!=0){
			for(int k=0; k < numofiports; k++){
				scriptString+="cp "+inputFiles[k]+" "+workDir+"\n";
				}

			scriptString+="\n";

			for(int k=0; k < numofiports; k++){
					if(inputMechs[k].equals("CArgument"))
						inSeparator[k]=" ";
					else if(inputMechs[k].equals("StandardIO"))
						inSeparator[k]=" < ";
					else
						System.err.println("Invalid Input Style detected");
			}

		}

		if(numofoports!=0){
			for(int k=0; k < numofoports; k++){
					if(outputMechs[k].equals("CArgument"))
						outSeparator[k]=" ";
					else if(outputMechs[k].equals("StandardIO"))
						outSeparator[k]=" > ";
					else
						System.err.println("Invalid Output Style detected");
			}

		}

		if(numofeports!=0){
			for(int k=0; k < numofeports; k++){
					if(errorMechs[k].equals("CArgument"))
						errorSeparator[k]=" ";
					else if(errorMechs[k].equals("StandardIO"))
						errorSeparator[k]=" 2> ";
					else
						System.err.println("Invalid Error Style detected");
			}

		}

		scriptString+=execPath;

		//a flag goes on the command when its value is TRUE, a parameter as its name and value
		for(int i=0; i < numofopts; i++)
			if("TRUE".equalsIgnoreCase(flagValues[i]))
				scriptString+=" "+flagNames[i];

		// A parameter with a null value is written as its name alone.
		for(int i=0; i < numofaparams; i++)
			scriptString+=" "+aparamNames[i]+(aparamValues[i]!=null ? " "+aparamValues[i] : "");

		// Inputs, then outputs, then errors follow the flags and parameters, each written as its
		// separator plus file name.
		if(numofiports!=0){
		for(int i=0; i < numofiports; i++)
			scriptString+=inSeparator[i]+inputFiles[i];
		}

		if(numofoports!=0){
		for(int j=0; j < numofoports; j++)
			scriptString+=outSeparator[j]+outputFiles[j];
		}

		if(numofeports!=0){
		for(int j=0; j < numofeports; j++)
			scriptString+=errorSeparator[j]+errorFiles[j];
		}

		scriptString+="\n";
	}
}
