package SeldaVo;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class FTwsImp {

	// The copy programs this service runs, found on PATH
	private static final java.util.List COPY_PROGRAMS = java.util.Arrays.asList(new String[] {"scp", "rcp"});

	/*
	 * The command copying from to to: only a copy program runs, with option letters alone, and "--"
	 * ends its options before the paths; each part is one argument, whatever spaces it holds, and
	 * an empty option is left out
	 */
	private static String[] copyCommand(String program, String option, String from, String to) throws Exception {
		if (!COPY_PROGRAMS.contains(program) || !option.trim().matches("-?[A-Za-z0-9]*"))
			throw new Exception("Not a copy program or its options: " + program + " " + option);
		return option.length() > 0 ? new String[] {program, option.trim(), "--", from, to}
				: new String[] {program, "--", from, to};
	}

	/**
	 * This method does notthing just prints out message
	 */
	public void test() {
		System.out.println("File Transfer Service is up");
	}

	/*
	 * Copy a file from a remote host to a local path using the given copy program
	 * @param option - string containing options to the copy program, ex: "-p"
	 * @param user - user name on the remote host
	 * @param host - remote host name
	 * @param remotePath - path of the file on the remote host
	 * @param localPath - local destination path
	 * @param program - copy program to run, ex: scp
	 * @return the standard output of the copy command
	 * @throws Exception if the copy program cannot run or fails
	 */

    public String copyFileFromBackend(String option, String user,String host,
    							String remotePath,String localPath, String program) throws Exception {

      Runtime rt = Runtime.getRuntime();
      if (option.length() > 0) {
          String tempOpt = option.trim();
          if(! tempOpt.startsWith("-"))
              option="-"+tempOpt;
      }
      String remote= user.trim()+"@"+host.trim() +":"+ remotePath.trim();
      String[] command= copyCommand(program, option, remote, localPath);

      System.out.println("copyFileFromBackend  -- command: "+ String.join(" ", command));

      String rs="";
      Process prs=null;
      try {
       	prs=rt.exec(command);
        // Read the ourput from the command
        String stdoutStr="STDOUT:\n";
        BufferedReader stdoutBuffer = new BufferedReader
          		(new InputStreamReader(prs.getInputStream()));

        BufferedReader stderrBuffer =new BufferedReader
           		(new InputStreamReader(prs.getErrorStream()));
        StringBuffer stderrLines = new StringBuffer();
        // Read command errors alongside the output, so that neither pipe fills and stalls the copy
        Thread stderrReader = extensions.generic.ExecutionBean.readErrors(stderrBuffer, stderrLines);

        String stdoutLine = "";

        while ((stdoutLine = stdoutBuffer.readLine()) != null) {
        	rs += stdoutLine+"\n";
            stdoutStr +=(stdoutLine);
        }
         stdoutBuffer.close();
        stderrReader.join();
        String stderrStr=stdoutStr+"\nSTDERR:\n"+stderrLines;
        stderrBuffer.close();
        // A copy that fails reaches the caller as a fault, with what the program wrote
        if (prs.waitFor() != 0)
            throw new Exception(stderrStr);
   }catch (Exception ex) {
        System.out.println(ex.getMessage());
        ex.printStackTrace();
        throw ex;
      }
      return rs;
    }

	/**
	 * Copy a file or a directory to a remote host using the given copy program
	 * @param option  string containing options to the copy program, ex: -p
	 * @param localPath  local file or directory to be copied
	 * @param user  user name on the remote host
	 * @param host  remote host name
	 * @param remotePath  destination path on the remote host
	 * @param program  copy program to run, ex: scp
	 * @return the standard output of the copy command
	 * @throws Exception if the copy program cannot run or fails
	 */

	public String copyFileToBackend(String option,String localPath, String user,
    								String host,String remotePath, String program) throws Exception {

       if (option.length() > 0) {
           String tempOpt = option.trim();
           if(! tempOpt.startsWith("-"))
               option="-"+tempOpt;
       }
       String remote= user.trim()+"@"+ host.trim() +":"+ remotePath.trim();
       String[] command= copyCommand(program, option, localPath, remote);
       System.out.println("copyFileToBackend  -- command: "+ String.join(" ", command));
       Runtime rt = Runtime.getRuntime();

       String rs="";
       Process prs=null;
   try {
       	prs=rt.exec(command);

        BufferedReader stdoutBuffer = new BufferedReader
          		(new InputStreamReader(prs.getInputStream()));

        BufferedReader stderrBuffer =new BufferedReader
           		(new InputStreamReader(prs.getErrorStream()));
        StringBuffer stderrLines = new StringBuffer();
        // Read command errors alongside the output, so that neither pipe fills and stalls the copy
        Thread stderrReader = extensions.generic.ExecutionBean.readErrors(stderrBuffer, stderrLines);

        String stdoutLine = "";
        String stdoutStr="STDOUT:\n";

        while ((stdoutLine = stdoutBuffer.readLine()) != null) {
        	rs += stdoutLine+"\n";
        	stdoutStr +=(stdoutLine);
        }
        stdoutBuffer.close();

        stderrReader.join();
        String stderrStr=stdoutStr+"\nSTDERR:\n"+stderrLines;
        stderrBuffer.close();
        // A copy that fails reaches the caller as a fault, with what the program wrote
        if (prs.waitFor() != 0)
            throw new Exception(stderrStr);

   }catch (Exception ex) {
        System.err.println(ex.getMessage());
        ex.printStackTrace();
        throw ex;
      }
      return rs;
    }



}
