package extensions.generic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ExecutionBean {
  LoggerBean logger = new LoggerBean();

  public String[] execLocalCommand(String command) {
    Runtime rt = Runtime.getRuntime();
    logger.logwrite("execCommandLocally -- command: "+command);
    String stdout="";
    String stderr="";
    try {
      Process p=rt.exec(command);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if (!stderr.trim().equals("")) {
        logger.errorwrite(stderr);
      }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[] = new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }

  public String[] execRemoteCommand(String host, String user, String command, String carrier) {
    logger.logwrite("Executing remote command "+command);
    Runtime rt = Runtime.getRuntime();
    String remoteCommand = carrier+" -l "+user+" "+host+" "+command;
    logger.logwrite("execCommandOnBackend -- command: "+remoteCommand);
    String stdout="";
    String stderr="";
    try {
      Process p=rt.exec(remoteCommand);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if (!stderr.trim().equals("")) {
        logger.errorwrite(stderr);
      }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[] = new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }

  public String[] execRemoteCommandEnv(String host, String user, String command, String carrier, String envp) {
    logger.logwrite("Executing remote command "+command);
    Runtime rt = Runtime.getRuntime();
    String envArray[] = new String[1];
    String remoteCommand = carrier+" -l "+user+" "+host+" "+command;
    envArray[0] = envp;
    logger.logwrite("execCommandOnBackend -- command: "+remoteCommand);
    String stdout="";
    String stderr="";
    try {
      Process p=rt.exec(remoteCommand,envArray);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if (!stderr.trim().equals("")) {
        logger.errorwrite(stderr);
      }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[] = new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }


  public String[] copyFileFromBackend(String options, String user, String host, String remoteFile, String localFile, String carrier) {
    Runtime rt = Runtime.getRuntime();
    
    //Just to make sure that the options are nice..
    if(options.length()>0){
      String optionsTrim=options.trim();
      if (!optionsTrim.startsWith("-")){ 
        options="-"+optionsTrim; 
      }
    }
    // Each part is one argument, whatever spaces it holds; an empty option is left out
    String remote = user.trim()+"@"+host.trim()+":"+remoteFile.trim();
    String copyCommand[] = options.length()>0 ? new String[] {carrier, options.trim(), remote, localFile} : new String[] {carrier, remote, localFile};
    logger.logwrite("copyFileFromBackend  -- command: "+String.join(" ", copyCommand));
    String stderr="";
    String stdout="";
    
    try {
      Process p=rt.exec(copyCommand);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if(!stderr.trim().equals("")){  logger.errorwrite(stderr); }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[] = new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }

  
  
  public String[] copyFileFromBackendEnv(String options, String user, String host, String remoteFile, String localFile, String carrier, String envp) {
    String stdout = "";
    String stderr = "";
    Runtime rt = Runtime.getRuntime();
    
    //Just to make sure that the options are nice..
    if(options.length()>0){
      String optionsTrim=options.trim();
      if (!optionsTrim.startsWith("-")){ 
        options="-"+optionsTrim; 
      }
    }
    String envArray[] = new String[1];
    // Each part is one argument, whatever spaces it holds; an empty option is left out
    String remote = user.trim()+"@"+host.trim()+":"+remoteFile.trim();
    String copyCommand[] = options.length()>0 ? new String[] {carrier, options.trim(), remote, localFile} : new String[] {carrier, remote, localFile};
    envArray[0] = envp;
    logger.logwrite("copyFileFromBackend  -- command: "+String.join(" ", copyCommand));
    
    try {
      Process p=rt.exec(copyCommand,envArray);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if(!stderr.trim().equals("")){  logger.errorwrite(stderr); }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[] = new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }
    
  public String[] copyFileToBackend(String options, String localFile, String user, String host, String remoteFile, String carrier) {
    if (options.length() > 0){
      String optionsTrim=options.trim();
      if (!optionsTrim.startsWith("-")){ 
        options="-"+optionsTrim; 
      }
    }
    String stdout="";
    String stderr="";
    // Each part is one argument, whatever spaces it holds; an empty option is left out
    String remote = user.trim()+"@"+host.trim()+":"+remoteFile.trim();
    String copyCommand[] = options.length()>0 ? new String[] {carrier, options.trim(), localFile, remote} : new String[] {carrier, localFile, remote};
    Runtime rt = Runtime.getRuntime();
    try {
      System.out.println("SJ Copy command is "+String.join(" ", copyCommand));
      Process p=rt.exec(copyCommand);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if(!stderr.trim().equals("")){  logger.errorwrite(stderr); }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[]=new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }

  public String[] copyFileToBackendEnv(String options, String localFile, String user, String host, String remoteFile, String carrier, String envp) {
    String stdout="";
    String stderr="";
    String envArray[] = new String[1];
    if (options.length() > 0){
      String optionsTrim=options.trim();
      if (!optionsTrim.startsWith("-")){ 
        options="-"+optionsTrim; 
      }
    }
    // Each part is one argument, whatever spaces it holds; an empty option is left out
    String remote = user.trim()+"@"+host.trim()+":"+remoteFile.trim();
    String copyCommand[] = options.length()>0 ? new String[] {carrier, options.trim(), localFile, remote} : new String[] {carrier, localFile, remote};
    envArray[0] = envp;
    Runtime rt = Runtime.getRuntime();
    try {
      System.out.println("SJ Copy command is "+String.join(" ", copyCommand));
      Process p=rt.exec(copyCommand,envArray);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      // stderr is read alongside stdout, so that neither pipe fills and stalls the command
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        stdout+=(s+"\n");
      }
      in.close();
      errReader.join();
      stderr=errors.toString();
      if(!stderr.trim().equals("")){  logger.errorwrite(stderr); }
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      System.err.println(eio.getMessage());
      eio.printStackTrace();
    }
    String retstring[]=new String[2];
    retstring[0]=stdout;
    retstring[1]=stderr;
    return retstring;
  }
  

  // Runs the command from an argument list (no shell splits it) with the given environment;
  // returns its stdout and stderr, a command that cannot be run giving its error as stderr
  public String[] execCommand(String[] command, String[] envp) {
    logger.logwrite("execCommand -- command: "+String.join(" ", command));
    String[] retstring = {"", ""};
    try {
      Process p=Runtime.getRuntime().exec(command, envp);
      BufferedReader in=new BufferedReader(new InputStreamReader(p.getInputStream()));
      BufferedReader err=new BufferedReader(new InputStreamReader(p.getErrorStream()));
      StringBuffer errors=new StringBuffer();
      Thread errReader=readErrors(err, errors);
      String s;
      while((s=in.readLine())!=null) {
        retstring[0]+=(s+"\n");
      }
      in.close();
      errReader.join();
      retstring[1]=errors.toString();
      err.close();
      p.waitFor();
    } catch (Exception eio) {
      eio.printStackTrace();
      retstring[1]+=(eio+"\n");
    }
    if (!retstring[1].trim().equals("")) {
      logger.errorwrite(retstring[1]);
    }
    return retstring;
  }

  // Reads a command's stderr in a thread of its own, alongside its stdout, so that neither pipe
  // fills and stalls the command; join the thread before using errors
  public static Thread readErrors(final BufferedReader err, final StringBuffer errors) {
    Thread errReader=new Thread() { public void run() {
      try {
        String line;
        while ((line = err.readLine()) != null)
          errors.append(line + "\n");
      } catch (IOException eio) { eio.printStackTrace(); }
    } };
    errReader.start();
    return errReader;
  }
}
