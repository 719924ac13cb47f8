package SeldaVo;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Submit Job Web Service.  
 *
 */

public class SJwsImp {
  
   public SJwsImp() { }

   public String test() { return "SubmitJob Service is up"; }

   public String[] execLocalCommand(String command)
   {
    Runtime rt; // java.lang.Runtime
    rt=Runtime.getRuntime();
    System.out.println("execCommandLocally -- command: "+command); //Server side
    Process pr; // java.lang.Process
    String[] retval={"",""};  //As create StringArray of length 2 of
		//empty strings
    String stdout="",stderr="";
    
    try {
	 pr=rt.exec(command);
    	BufferedReader in = new BufferedReader(new InputStreamReader(pr.getInputStream()));
	  BufferedReader err = new BufferedReader(new InputStreamReader(pr.getErrorStream()));
	  StringBuffer errors = new StringBuffer();
	  //Read the Errors alongside the Output, so that neither pipe fills and stalls the command
	  Thread errReader = extensions.generic.ExecutionBean.readErrors(err, errors);
	  String s;
	  //Report Output of the command
	  while ((s = in.readLine()) != null) {
	       stdout+=s+"\n";
	  }
	  in.close(); 
	  //Report any Errors from command
	  errReader.join();
	  stderr=errors.toString();
	  
	  err.close(); 
	  pr.waitFor();
	  
	}
    catch (Exception e) {
           System.err.println(e.getMessage());
           e.printStackTrace();
       }
    retval[0]=stdout;
    retval[1]=stderr;
    
    return(retval); //array conatining command output in 1st element 
                    //and the Error in 2nd element
	}
       //Executes a remote command.First argument is the machine name on 
	//which the command should be executed,the 2nd argument is the user
	//for the remote login,the 3rd argument is the remote command to be
	//executed and the 4th is the remote shell, e.g. rsh or ssh
	public String[] execRemoteCommand(String machine, String user, String command, String browser)
    {
      Runtime rt; // java.lang.Runtime
      rt=Runtime.getRuntime();
      System.out.println("Executing remote command "+command); //Report the command to be executed.
      
      Process pr; // java.lang.Process
      String commandRun="";
    
    	commandRun=browser+" -l "+user+" "+machine+" "+command;
	  System.out.println("execCommandOnBackend -- command: "+commandRun); //Server side
	  
	  String[] retval={"",""};  //As create StringArray of length 2 of
		//empty strings
	  String stdout="",stderr="";
    
	  try {
		
    	pr=rt.exec(commandRun);
    	BufferedReader in = new BufferedReader(new InputStreamReader(pr.getInputStream()));
        BufferedReader err = new BufferedReader(new InputStreamReader(pr.getErrorStream()));
	  StringBuffer errors = new StringBuffer();
	  //Read the Errors alongside the Output, so that neither pipe fills and stalls the command
	  Thread errReader = extensions.generic.ExecutionBean.readErrors(err, errors);
	  String s;
	  //Report Output of the command
	 
	  while ((s = in.readLine()) != null) {
	       stdout+=s+"\n";
	  }
	  in.close(); 
	  //Report any Errors from command
	  errReader.join();
	  stderr=errors.toString();
	  
	  err.close(); 
	  pr.waitFor();
	  
	}
        catch (Exception e) {
           System.err.println(e.getMessage());
           e.printStackTrace();
       }
	  retval[0]=stdout;
	  retval[1]=stderr;
    
    return(retval);
    }

}
