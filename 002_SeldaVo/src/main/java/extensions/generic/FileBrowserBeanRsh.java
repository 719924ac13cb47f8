/*
 * Browses, downloads and uploads files on the host set by setRemoteHost by running shell commands
 * as the given user through rsh or ssh, using the ExecutionBean passed to setExec. Listings run ls
 * with the caller's flag and parse each long-format line into five parallel Vectors (name, type,
 * size, modification text, completeness flags), then directories are moved first. A download
 * copies the file remotely to a /tmp name and reads that same path locally, so the path must be
 * visible on both sides. An upload lands in a local temp directory, moves to /tmp, is chowned to
 * the user and then moved remotely into the target directory.
 */
package extensions.generic;

import com.oreilly.servlet.MultipartRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileBrowserBeanRsh {

  LoggerBean logger;
  /**
   * Runs every command, local and remote; it must be set before any method that runs one.
   */
  ExecutionBean exec;
  String  hostname;
  String  transport;

  public FileBrowserBeanRsh(){
    
  }

  public void setExec(ExecutionBean ex){
    exec = ex;
  }

  public void setLogger(LoggerBean log){
    logger = log;
  }
  
  public void setRemoteHost(String host){
    hostname = host;
  }

  /**
   * Builds a recursive map of a local directory: each name maps to "File", or to a nested table
   * for a directory.
   */
  public Hashtable getFileTable(String dirName){
    Hashtable fileTable = new Hashtable();
    try {
      File   thisDir = new File(dirName);
      String [] fileList = thisDir.list();
      // list() gives null for a path that is not a readable directory; the exception is caught
      // below and an empty table is returned.
      for( int i = 0 ; i < fileList.length; i++){
        String type = getFileType(dirName,fileList[i]);
        if(!type.equals("Directory")){
          fileTable.put(fileList[i],"File");
        }
        else{
          String cdir = dirName+File.separator+fileList[i];
          fileTable.put(fileList[i], getFileTable(cdir));
        }
      }
      return fileTable;
    }
    catch (Exception ex) { 
      System.err.println("Couldn't open the file.") ;
      ex.printStackTrace(); 
    }
    return fileTable;
    
  }
  
  private Date getFileModDate(String dirName,String fileName){
    File afile = new File(dirName+File.separator+fileName);
    return (new Date(afile.lastModified()));
  }


  /**
   * Integer division truncates: 2500 bytes gives "2 KB", while exactly 1000 gives "1000 bytes".
   */
  private String getFileSize(String dirName,String fileName){  
    File afile = new File(dirName+File.separator+fileName);
    if(afile.isDirectory()) return("-");
    else{
      long l = afile.length ();
      if(l>1000){
        long s = l/1000;
        return(""+s+" KB");
      }
      else{
        String str = ""+l;
        return(str+" bytes");
      }
    }
  }

  private String getFileType(String dirName,String fileName){
    try {  
      File afile = new File(dirName+"/"+fileName);
      if(afile.isDirectory()) return("Directory");
      else{
        if(afile.toString().endsWith(".dat")) return("Data File");
        if(afile.toString().endsWith(".txt")) return("Text File");
        
        return("Unknown");
      }
    }//end try
    catch (Exception ex) { 
      System.err.println("File type checking failed") ;
      ex.printStackTrace(); 
    }
    // Reached only when the check throws; getFileTable compares the result with "Directory" only.
    return null;    
  }//end getFileType

  public void downloadFile(HttpServletResponse response,String dirPath, String dlFile, String userName,String krb5cc,String transport){
    // A random UUID makes the temporary name unique per call, so concurrent downloads do not share
    // a file.
    String tmpfilename = "/tmp/temp"+java.util.UUID.randomUUID();
      
    // The source path is quoted for the remote shell; the temporary name holds only fixed text and
    // UUID characters.
    String cpcommand = "cp "+quote(dirPath+java.io.File.separator+dlFile)+" "+tmpfilename;
    String[] resp = execRemoteCommandEnv(hostname, userName, cpcommand, transport, krb5cc); 

    // Leaves the temporary copy readable by its owner alone while it waits to be streamed.
    resp = execRemoteCommandEnv(hostname, userName, "chmod 600 "+tmpfilename, transport, krb5cc); 
    
    int bufferSize = 4096;
    byte [] buffer          = new byte[bufferSize];
    int icount = 0;
    try(BufferedInputStream inbuf = new BufferedInputStream (new FileInputStream(tmpfilename))){
      response.setContentType("application/octet-stream");
      response.setHeader("Content-Disposition","filename="+dlFile);
      BufferedOutputStream outbuf = new BufferedOutputStream(response.getOutputStream());
      int i = 0;
      icount = inbuf.read(buffer);
      while(icount != -1){
        // A full buffer is written whole; a shorter read is copied into an exact-size array so
        // only icount bytes go out. A 5000-byte file may come as 4096 then 904 bytes.
        if(icount == bufferSize){ 
          outbuf.write (buffer);
          outbuf.flush();
        }
        else if(icount < bufferSize){
          byte [] exbuffer = new byte [icount];
          for (i = 0 ; i < icount ; i++){
            exbuffer[i] = buffer[i];
          }
          outbuf.write(exbuffer);
          outbuf.flush();
        }//end if icount
        icount = inbuf.read (buffer); 
      }
      outbuf.close();
    }//end try
    catch(Exception ex){
      ex.printStackTrace();
    }
    // Runs even when streaming failed, because the exception is caught above.
    resp = execRemoteCommandEnv(hostname, userName, "rm "+tmpfilename, transport, krb5cc); 
  }//end downloadfile()




  // Returns false when the upload could not be read or a move failed
  public boolean uploadFile(HttpServletRequest request,String cwd, String homeDir, String userName,String krb5cc,String transport){
    String name = null;
    String filename = null;
    String type = null;
    boolean done = true;

    try {
      // MultipartRequest stores each uploaded file in this fresh directory, rejecting a post above
      // 1073741824 bytes (1 GiB).
      String tmploc= Files.createTempDirectory("upload").toString();
      System.out.println("File Location: "+tmploc);
      MultipartRequest multi = new MultipartRequest(request,tmploc,1073741824);
      Enumeration files = multi.getFileNames();
      if(files!=null){
        while(files.hasMoreElements()){
          name = (String)files.nextElement();
          filename = multi.getFilesystemName(name);
          type = multi.getContentType(name);
          File f = multi.getFile(name);
          
          // The chown lets the remote move, run as userName, take the file. Any step writing to
          // stderr counts as a failure, and the &= keeps done false from then on.
          String[] localcommand1 = {"mv", f.toString(), "/tmp/"};
          done &= exec.execCommand(localcommand1, null)[1].equals("");
          System.out.println(String.join(" ", localcommand1));

          String[] localcommand2 = {"chown", userName, "/tmp/"+f.getName()};
          System.out.println(String.join(" ", localcommand2));
          done &= exec.execCommand(localcommand2, null)[1].equals("");

          // Both paths are quoted because the remote shell parses this string.
          String command1 = "mv "+quote("/tmp/"+f.getName())+" "+quote(cwd);
          done &= execRemoteCommandEnv(hostname,userName,command1,transport,krb5cc)[1].equals("");
        }
      }
      // Deleting a directory only succeeds when it is empty, that is, when every file was moved
      // out.
      new File(tmploc).delete();
    } catch(Exception ex) {
      ex.printStackTrace();
      done = false;
    }
    return done;
  }//end upload

  public Vector[] getFileTableArray(String realPathString,String userName,String krb5cc,String flag,String transport){
    System.out.println("Flag is "+flag);
    // The flag must produce a long listing, since the parser below expects nine or more fields per
    // line.
    String[] resp = execRemoteCommandEnv(hostname, userName, "ls "+quote(flag)+" "+quote(realPathString), transport, krb5cc);
    Vector[] fileTable;
    fileTable = new Vector[5];
    fileTable[0] = new Vector();
    fileTable[1] = new Vector();
    fileTable[2] = new Vector();
    fileTable[3] = new Vector();
    fileTable[4] = new Vector();
    System.out.println(resp[0]);
    StringTokenizer st = new StringTokenizer(resp[0],"\n");
    //resp[0] holds the stdout for the given command

    String permission = "";
    String size = "";
    String name = "";
    String lastmod = "";
    // Column 4 starts with "true"; a "false" is appended for each line that fails to parse.
    fileTable[4].add("true");
    System.out.println("Running test");
    String totest;
    while(st.hasMoreTokens()){
      totest = st.nextToken();
      // Skips a leading banner line from the remote session.
      if(totest.startsWith("This rsh session")){
        totest = st.nextToken();
      }

      // The "total" line is skipped only when a further line follows it.
      if(st.hasMoreTokens()){
        if(totest.startsWith("total")){
          totest = st.nextToken();
        }
      }
      // Fields are permissions, three dropped fields, size, month, day and time, then the name.
      StringTokenizer st1 = new StringTokenizer(totest," ");
      System.out.println("Line: "+totest);
      try {
      permission = st1.nextToken();
      
      String thrd = st1.nextToken();
      
      String frth = st1.nextToken();
      String ffth = st1.nextToken();
      size = st1.nextToken();
      String month = st1.nextToken();
      String day = st1.nextToken();
      String time = st1.nextToken();
      // An empty delimiter set returns the rest of the line with its leading space, which
      // substring(1) drops: "-rw-r--r-- 1 u g 12 Jan 3 10:00 my file.txt" yields "my file.txt".
      name = st1.nextToken("").substring(1);
      // A symbolic link line reads "name -> target"; only the link name is kept.
      if(totest.startsWith("l")) name = name.substring(0, name.indexOf(" -> "));
      lastmod = month+" "+day+" "+time;
      fileTable[0].add(name);
      //determine if dir or file
      if(totest.startsWith("d")){
          fileTable[1].add("Directory");
      }
      else{
        fileTable[1].add("File");
      }
      fileTable[2].add(size);
      fileTable[3].add(lastmod);
      }//end try
      catch (Exception ex){
        System.out.println("List truncated");
        fileTable[4].add("false");
      }
    }
    //beginning dir sort
    fileTable = directorySort(fileTable);
    return (fileTable);
  }

  /**
   * Parses the same listing, keeping only names of entries whose line does not start with 'd'.
   */
  public Vector getSubDirListing(String realPathString,String userName,String krb5cc,String flag,String transport){
    System.out.println("Flag is "+flag);
    String[] resp = execRemoteCommandEnv(hostname, userName, "ls "+quote(flag)+" "+quote(realPathString), transport, krb5cc);
    Vector fileTable;
    fileTable = new Vector();
    System.out.println(resp[0]);
    StringTokenizer st = new StringTokenizer(resp[0],"\n");
    //resp[0] holds the stdout for the given command

    String permission = "";
    String size = "";
    String name = "";
    String lastmod = "";

    String totest;
    while(st.hasMoreTokens()){
      totest = st.nextToken();
      if(totest.startsWith("This rsh session")){
        totest = st.nextToken();
      }
      // As in getFileTableArray, "total" is skipped only when another line follows.
      if(st.hasMoreTokens() && totest.startsWith("total")){
        totest = st.nextToken();
      }
      StringTokenizer st1 = new StringTokenizer(totest," ");
      System.out.println("Line: "+totest);
      
      try {
      permission = st1.nextToken();
      String thrd = st1.nextToken();
      String frth = st1.nextToken();
      String ffth = st1.nextToken();
      size = st1.nextToken();
      String month = st1.nextToken();
      String day = st1.nextToken();
      String time = st1.nextToken();
      name = st1.nextToken("").substring(1);
      if(totest.startsWith("l")) name = name.substring(0, name.indexOf(" -> "));
      lastmod = month+" "+day+" "+time;
      if(!totest.startsWith("d")){
        fileTable.add(name);
      }
    }//end try
    catch (Exception ex){
      System.out.println("List truncated");
    }//end catch
  }//end while
    return (fileTable);
  }

  // Reorders the first four columns so that directories come before files
  private Vector[] directorySort(Vector[] fileTable){


    Vector[] work1 = new Vector[5];
    work1[0] = new Vector();
    work1[1] = new Vector();
    work1[2] = new Vector();
    work1[3] = new Vector();
    work1[4] = new Vector();
    Vector[] work2 = new Vector[5];
    work2[0] = new Vector();
    work2[1] = new Vector();
    work2[2] = new Vector();
    work2[3] = new Vector();
    work2[4] = new Vector();
    int i = 0;
    int j = 0;
    // Both groups keep their ls order, so [f1, d1, f2, d2] becomes [d1, d2, f1, f2].
    for(i =0;i<fileTable[0].size();i++){
      String type = (String) fileTable[1].elementAt(i);
      if(type.equals("Directory")){
        for(j=0;j<4;j++){
          work1[j].add(fileTable[j].elementAt(i));
        }
        
      }
      else{
        for(j=0;j<4;j++){
          work2[j].add(fileTable[j].elementAt(i));
        }
      }
    }

    // The caller's Vectors are cleared and refilled in place, and column 4 is left as it was.
    for(i=0;i<4;i++){
      fileTable[i].removeAllElements();
    }  
      
    for(j=0;j<work1[0].size();j++){
      for(i=0;i<4;i++){
        fileTable[i].add(j,work1[i].elementAt(j));
      }
    }
    int offset = work1[0].size();
    for(j=0;j<work2[0].size();j++){
      for(i=0;i<4;i++){
        fileTable[i].add(j+offset,work2[i].elementAt(j));
      }
    }
      
    return (fileTable);
  }

  // Quotes a value for the remote shell
  private String quote(String value){
    // Each single quote closes the quoting, adds an escaped quote and reopens it: it's becomes
    // 'it'\''s'.
    return "'"+value.replace("'", "'\\''")+"'";
  }

  // Runs the command on host through carrier (rsh or ssh) as ExecutionBean does, but from an argument list:
  // the remote shell alone reads command, whose values the caller quotes
  private String[] execRemoteCommandEnv(String host, String user, String command, String carrier, String envp){
    // The carrier process gets envp as its only environment variable.
    return exec.execCommand(new String[]{carrier, "-l", user, host, command}, new String[]{envp});
  }
  
}//end fileBrowserBeanRsh
