/*
 * Runs locally what ExecutionBean runs on a remote host: each override ignores host, user,
 * carrier, options and environment and hands a command string to execLocalCommand.
 */
package extensions.generic;

public class ExecutionDemoBean extends ExecutionBean {
   public String[] execRemoteCommandEnv(String host, String user, String command, String carrier, String envp) {
      logger.logwrite( "Executing remote command "+command );
      return execLocalCommand(command);
   }

   public String[] copyFileFromBackendEnv(String options, String user, String host, String remoteFile, String localFile, String carrier, String envp) {
      // The command is one string that exec splits on whitespace, so a path holding a space
      // becomes several cp arguments.
      String copyCommand = 
	 "cp "+remoteFile+" "+localFile;
      return execLocalCommand(copyCommand);
   }

   public String[] copyFileToBackendEnv(String options, String localFile, String user, String host, String remoteFile, String carrier, String envp) {
      String copyCommand = 
	 "cp "+localFile+" "+remoteFile;
      return execLocalCommand(copyCommand);
  }
}
