/*
 * Abstract generator that turns an application instance XML string into a job script and writes it
 * to a file under the user's descriptor directory. A constructor parses the XML with Castor and
 * opens the output file. Subclasses supply createHeader and createFlagTable, and createCommands
 * adds the shared working-directory setup and the command line. All of these append to
 * scriptString, so the script text follows the call order, and writeScript must come last because
 * it prints, flushes and closes the writer.
 */
package garrolio;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringReader;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.ApplicationParameter;
import org.dalsalio.awsins.ErrorPort;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.HostParameter;
import org.dalsalio.awsins.InputPort;
import org.dalsalio.awsins.OptionFlag;
import org.dalsalio.awsins.OutputPort;

// This class provides mechanism to drive the code generation process using
// Castor generated classes

public abstract class createScript {

        protected String applinsxml;
        protected ApplInstance applins;
	protected String descDir;
        protected PrintWriter pw;
        /**
         * Holds the whole script text. Each generation method appends to it and nothing resets it,
         * so calling a method twice repeats its output.
         */
        protected String scriptString = new String();
	String userName;

        public createScript() {}

        public createScript(String applinsxml, String userName) {
          // xml string
          this.applinsxml=applinsxml;

	  this.userName=userName;
          // A parse or validation failure is logged and rethrown as IllegalArgumentException, so
          // construction never completes without a parsed applins.
          try {
          //build applins object
	    this.applins=ApplInstance.unmarshal(new StringReader(applinsxml));
          } catch (MarshalException mException) {
              System.out.println("Castor Error: " + mException);
              throw new IllegalArgumentException("Castor Error: " + mException);
          } catch (ValidationException vException) {
              System.out.println("Validation Error: " + vException);
              throw new IllegalArgumentException("Validation Error: " + vException);
          }
          
         try {
            // Initializations
            descDir = System.getProperty("gcws.users.dir", "/export/home/gateway/jakarta-tomcat-4.0.4/webapps/GCWS/WEB-INF/Descriptors/users/") + userName;
	    pw = new PrintWriter(new FileWriter(descDir + "/job.script"));
         } catch (Exception e) {
	     System.err.println("Could not open file for printing");
	     e.printStackTrace();
	     }
         }

        /**
         * Same as the two-argument constructor, except that the caller chooses the output file
         * name instead of job.script.
         */
        public createScript(String applinsxml, String userName, String fileName) {
          // xml string
          this.applinsxml=applinsxml;

	  this.userName=userName;
          try {
          //build applins object
	    this.applins=ApplInstance.unmarshal(new StringReader(applinsxml));
          } catch (MarshalException mException) {
              System.out.println("Castor Error: " + mException);
              throw new IllegalArgumentException("Castor Error: " + mException);
          } catch (ValidationException vException) {
              System.out.println("Validation Error: " + vException);
              throw new IllegalArgumentException("Validation Error: " + vException);
          }
          
         try {
            // Initializations
            descDir = System.getProperty("gcws.users.dir", "/export/home/gateway/jakarta-tomcat-4.0.4/webapps/GCWS/WEB-INF/Descriptors/users/") + userName;
	    pw = new PrintWriter(new FileWriter(descDir + "/" + fileName));
         } catch (Exception e) {
	     System.err.println("Could not open file for printing");
	     e.printStackTrace();
	     }
         }

        /**
         * Closes the writer after a single print, so a second call writes nothing further to the
         * file.
         */
        public void writeScript(){
          pw.print(scriptString);
          pw.flush();
          pw.close();
        } 

        /** 
         * abstract Table flag generation methods
         */
        public abstract void createHeader();

        public abstract void createFlagTable(); 

    // start of command generator
	public void createCommands() {

        // variables
        /*****************Input/Output/Error Parameters**************************/
        int inputcount = applins.getInputPortCount();
	int outputcount = applins.getOutputPortCount();
	int errorcount = applins.getErrorPortCount();
        int optionflagcount = applins.getOptionFlagCount();
        int applicationparametercount = applins.getApplicationParameterCount();

	String inputstyles[] = new String[inputcount];
	String inputlocations[] = new String[inputcount];
	String outputstyles[] = new String[outputcount];
	String outputlocations[] = new String[outputcount];
	String errorstyles[] = new String[errorcount];
	String errorlocations[] = new String[errorcount];
        String optionflags[] = new String[optionflagcount];
        String flagvalues[] = new String[optionflagcount];
        String applicationparameternames[] = new String[applicationparametercount];
        String applicationparametervalues[] = new String[applicationparametercount];

        // Values are first copied into parallel arrays indexed like the instance's own lists, so
        // the i-th style, location, flag or parameter value stays paired with its partner.
        if (optionflagcount != 0) {
	OptionFlag[] optionflag = applins.getOptionFlag();
	for (int i = 0; i < optionflag.length; i++) {
	  optionflags[i] = optionflag[i].getFlagName();
          flagvalues[i] = optionflag[i].getFlagValue();
	}
        }
        if (inputcount != 0) {
	InputPort[] inputport = applins.getInputPort();
	for(int i=0; i<inputcount; i++) {
          inputlocations[i] = inputport[i].getInputLocation();
	  inputstyles[i] = inputport[i].getInputMechanism().toString();
	}
        }
        if (outputcount != 0) {
	OutputPort[] outputport = applins.getOutputPort();
	for(int i=0; i<outputcount; i++) {
          outputlocations[i] = outputport[i].getOutputLocation();
   	  outputstyles[i] = outputport[i].getOutputMechanism().toString();
	}
        }
        if (errorcount != 0) {
	ErrorPort[] errorport = applins.getErrorPort();
	for(int i=0; i<errorcount; i++) {
	  errorlocations[i] = errorport[i].getErrorLocation();
	  errorstyles[i] = errorport[i].getErrorMechanism().toString();
       }
        }
        if (applicationparametercount != 0) {
        ApplicationParameter[] applicationparameter = applins.getApplicationParameter();
        for (int i = 0; i < applicationparameter.length; i++) {
         applicationparameternames[i] = applicationparameter[i].getName();
         applicationparametervalues[i] = applicationparameter[i].getValue();
       }
        }       


        /******************** Host Parameters *********************************/
	// get execution path
        HostInstance hostDescIns = (HostInstance) applins.getHostBindingInstance().getHostDescIns();
        String workdir = hostDescIns.getWorkDir();
        String hostname = hostDescIns.getHostName();
	String hostip = hostDescIns.getHostIP();
	String execpath = hostDescIns.getExecPath();
	String qsubpath = hostDescIns.getQsubPath();
	String queuetype = hostDescIns.getQueueType();
	String remotecopy = hostDescIns.getRemoteCopy();
	String remoteexec = hostDescIns.getRemoteExec();
	HostParameter hostparameters = hostDescIns.getHostParameter();
        String hostparametername = null;
        String hostparametervalue = null; 
        if (hostparameters != null) {
	  hostparametername = hostparameters.getName();
	  hostparametervalue = hostparameters.getValue();
        }

        /******************** Line breaks and working directory ***************/
        String inputclause[] = new String[inputcount];
	String outputclause[] = new String[outputcount];
	String errorclause[] = new String[errorcount];

	// The job directory is the host work directory with the user name appended directly; for
	// example, /scratch/ and user1 give /scratch/user1. The script creates this directory, enters
	// it and copies each input location into it.
	String jobdir = workdir + userName;
	scriptString += ("  mkdir -p " + jobdir + "\n");
	scriptString += "\n";
	scriptString += ("cd " + jobdir + "\n");
	scriptString += "\n";

        // work out input issues
        if (inputcount != 0) {
         for (int i = 0; i < inputcount; i++) {
           scriptString += ("cp " + inputlocations[i] + " " + jobdir + "\n");
	 }
	 scriptString += "\n";         
	 for (int i = 0; i < inputcount; i++) {
           // Style names map to the text placed before each location. CArgument gives a plain
           // space, and StandardIO gives a redirection: < for input, > for output, 2> for error.
           // Any other style prints a warning and leaves that clause null, which string
           // concatenation later writes as the text null.
           if (inputstyles[i].equals("CArgument")) {
	     inputclause[i] = " ";
           }
           else if (inputstyles[i].equals("StandardIO")) {
	     inputclause[i] = " < ";
           }
           else {
             System.err.println("Invalid Input Style detected");
           }
         }
	} //if
        if (outputcount != 0) {
           for (int i = 0; i < outputcount; i++) {
             if (outputstyles[i].equals("CArgument")) {
             outputclause[i] = " ";  
	     }
             else if (outputstyles[i].equals("StandardIO")) {
	       outputclause[i] = " > ";
             }
           else {
             System.err.println("Invalid Output Style detected");
           }
         }
        }//if
        for (int i = 0; i < errorcount; i++) {
           if (errorstyles[i].equals("CArgument")) {
             errorclause[i] = " ";
           }
           else if (errorstyles[i].equals("StandardIO")) {
             errorclause[i] = " 2> ";
           }
           else {
             System.err.println("Invalid Error Style detected");
           }
        }

        // The command line starts with the executable path, followed by the enabled flags,
        // parameters, inputs, outputs and errors, all on one line.
        scriptString += execpath;

        /**************Flags set TRUE, then parameters as name and value **************/
        for (int i = 0; i < optionflagcount; i++) {
          // A flag is added only when its value equals TRUE, ignoring case; any other value,
          // including null, leaves it out.
          if ("TRUE".equalsIgnoreCase(flagvalues[i])) {
            scriptString += (" " + optionflags[i]);
          }
        }
        for (int i = 0; i < applicationparametercount; i++) {
          // A parameter with a null value contributes only its name. Example: execpath /bin/app,
          // flag -v set to true, parameter n with value 4, a StandardIO input in.dat and a
          // CArgument output out.dat give /bin/app -v n 4 < in.dat out.dat.
          scriptString += (" " + applicationparameternames[i] + (applicationparametervalues[i] != null ? " " + applicationparametervalues[i] : ""));
        }

        /**************Input **************/
        if (inputcount != 0) {
	  for(int i=0; i<inputcount; i++) {
	    // The original input location is used here, not the copy placed in the job directory.
	    scriptString += (inputclause[i] + inputlocations[i]);
	  }
        }
        
        /**************Output **************/
        if (outputcount != 0) {
	  for(int i=0; i<outputcount; i++) {
	    scriptString += ( outputclause[i] + outputlocations[i]);
	  }
        }

        /**************Error **************/
        for (int i = 0; i < errorcount; i++) {
          scriptString += (errorclause[i] + errorlocations[i]);
        }

	scriptString += "\n";

	// end command generator
        } 
}
