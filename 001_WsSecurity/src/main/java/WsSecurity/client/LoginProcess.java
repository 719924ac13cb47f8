/*
 * Logs a user in by running an external program with the user name as its argument and the
 * password on its stdin. It then turns the credential file under /tmp into a hex fingerprint that
 * is sent as the "authData" cookie. The fingerprint and the client's remote address are kept in
 * this object, so validateRequest can succeed only on the same instance after setUpLogin or
 * setUpLoginNosecurity has stored them. setBatchPath supplies the program that runLogin executes,
 * and deleteCredentials clears the stored state and removes the file.
 */
package WsSecurity.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginProcess
{
 HttpServletRequest request;
 private String remoteAddress;
 private Cookie authCookie;
 private File credfile = null;
 private MessageDigest digest;
 private String digestString;
 private String batchPath = "";
 private String principal =  "";
 private String credFile =  "";
 private boolean loginSuccess = false;
  
 public String getUserName()
 {    
  // Only an '@' after the first character is treated as a separator: "alice@REALM" gives "alice",
  // while "@x" is returned whole.
  if(this.principal.indexOf("@")>0)
  {
   String userName =  this.principal.substring(0,principal.indexOf("@"));
   return userName;
  }else
   
   return this.principal;
 } 
   
 public String getKrb5ccname()
 {   
  // The path is built only for names that passed isPlainFileName, and it is also stored in
  // credFile so that deleteCredentials removes the same file.
  if(this.principal!=null && isPlainFileName(this.principal))
  {
   this.credFile = "/tmp/krb5cc_"+this.principal;
   return this.credFile;
  }else
   return null;
 }
 
 public boolean deleteCredentials()
 {
  boolean success = false;
  // Clearing digestString and remoteAddress makes validateRequest fail until a new login stores
  // fresh values.
  digestString = null;
  this.remoteAddress = null;
  this.loginSuccess=false;
  try{
   File file = new File(this.credFile);
   success = file.delete();
   return success;
  }catch(Exception ex)
  {
   ex.printStackTrace();
   return success;
  }
 }
 
 public HttpServletResponse setUpLogin(HttpServletRequest request, HttpServletResponse response )
 {
  // The previous session is cleared first, so a failed login leaves no cookie value that could
  // still match.
  this.deleteCredentials();
  boolean check = this.runLogin(request);
   
  //digest the credential file;
  if(check)
  {
   // The file is checked only after the command reported success; if it is missing, the response
   // comes back without a cookie rather than as null.
   if((credfile!=null) && (credfile.exists()))
   {
    digest = digestFile();
    digestString = createDigestString();
    remoteAddress =  request.getRemoteAddr();
    authCookie = setUpCookie(authCookie, request.isSecure());
    response.addCookie(authCookie);
    credFile = credfile.getPath();
    System.out.println(this.getUserName()+ " logged in");
   }
  }else
  {
   // A null response tells the caller that the login failed.
   response = null;
  }
  return response;
 }
 
 public HttpServletResponse setUpLoginNosecurity(HttpServletRequest request, HttpServletResponse response )
 { 
   principal = request.getParameter("UserName");
   String password = request.getParameter("Password");
   String userIdentity = principal+"@"+password;
   byte[] barray = userIdentity.getBytes();
   /*digest a random salt and user@password as the cookie value*/
   MessageDigest md = null;
   try
   {
    md = MessageDigest.getInstance("SHA-256");
    md.reset();
    byte[] salt = new byte[16];
    // A fresh 16-byte random salt gives a different cookie value on every call, even for the same
    // name and password.
    new SecureRandom().nextBytes(salt);
    md.update(salt);
    md.update(barray);
   }catch (Exception ex){ex.printStackTrace();}
    
    digest = md;
    digestString = createDigestString();
    remoteAddress =  request.getRemoteAddr();
    authCookie = setUpCookie(authCookie, request.isSecure());
    response.addCookie(authCookie);
    System.out.println(this.getUserName()+ " logged in");   
  
  return response;
 }
 
 private Cookie setUpCookie(Cookie authCookie, boolean secure)
 {
  System.out.println("New cookie setup");
  // The value is URL-encoded because the hex string contains spaces; validateRequest decodes it
  // before comparing.
  authCookie = new Cookie("authData",URLEncoder.encode(digestString ));
  authCookie.setPath("/");
  authCookie.setSecure(secure);
  authCookie.setHttpOnly(true);
  return authCookie;
 } 
 
 private MessageDigest digestFile() 
 {
  MessageDigest md = null;
  try 
  {
   md = MessageDigest.getInstance("MD5");
   md.reset();
   FileInputStream in = new FileInputStream(credfile); //Specify file to be read
   int read;
   while ((read = in.read()) != -1)
   {
    md.update((byte)read);
   }
   return md;
  }catch (Exception ex){ex.printStackTrace();}
   
  return md;
 }

 private String createDigestString()
 {
  // digest() finishes and resets the MessageDigest, so this method is called once per login. For
  // example, byte 0x0A gives v=10, which is below 16, so "0A " is appended; a 16-byte MD5 hash
  // becomes 48 characters.
  byte hash[] = digest.digest();
  String dstring = "";
  int v;
  
  for (int i = 0; i < hash.length; i ++) 
  {
   v = hash[i] & 0xff;
   if (v < 16)
   {
    dstring += "0";
   }
   dstring += Integer.toString(v, 16).toUpperCase() + " ";
  }
   
  return dstring;
  }
   
  public boolean runLogin(HttpServletRequest request)
  {
   boolean check = true;
   
   this.principal = request.getParameter("UserName");
   String password = request.getParameter("Password");
   String pin = request.getParameter("Passcode");
   String command []= new String [2];
   command[0] = this.batchPath;
   command[1] = this.principal;

   // The name is rejected before it is joined into the /tmp path, so it cannot point into another
   // directory.
   if(this.principal == null || !isPlainFileName(this.principal))
   {
    this.credfile = null;
    return false;
   }

   try
   {
	 this.credfile = new File("/tmp/krb5cc_"+this.principal);
     check = this.runCommand(command, password);
     System.out.println("Flag status: "+check);
     
    }catch (Exception ex){ex.printStackTrace();}
    return check;
   }

   public boolean runCommand(String command [], String input)
   {
	boolean success = true;
	Runtime rt = Runtime.getRuntime();
	String stdout = "";
	String stderr = "";	
	String s;
   
	try
	{
	 Process p = rt.exec(command);
	 OutputStream to = p.getOutputStream();
	 // The password is written with a newline, and the stream is closed so the program sees the
	 // end of its input.
	 if(input != null)
	  to.write((input+"\n").getBytes());
	 to.close();
	 BufferedReader in = new BufferedReader(
	 new InputStreamReader(p.getInputStream()));
	 BufferedReader err = new BufferedReader(
	 new InputStreamReader(p.getErrorStream()));

     // Stdout is read to the end before stderr, and its lines are joined without separators.
     while((s = in.readLine())!= null)
     {
      stdout += s;
     }
	   
	 String errormessage1 = "Preauthentication failed";
	
	 // The result depends only on these text checks and on stderr; the exit status from waitFor is
	 // not consulted.
	 if(stdout.indexOf(errormessage1)>-1)
	   success = false;
	   
	 String errormessage2 = "while getting initial credentials";
	
	 System.out.println("Index checking: "+stdout.indexOf(errormessage2));
	 if(stdout.indexOf(errormessage2) > -1)
       success = false;
       
     System.out.println("Stdout: "+stdout);
	 in.close();
	 String line;
	   
	 while((line = err.readLine())!=null)
	 {
	  System.err.println("Login error: "+line);
	  stderr = stderr+line;
	 }
	  
	  // Any non-blank stderr output counts as a failed login.
	  if(!stderr.trim().equals(""))
	  {
	   success = false;
	   System.out.println("Stderr: "+stderr);
	  }
	   
	  err.close();
     
	 p.waitFor();	   
	 }catch(Exception eio)
	 {
      System.err.println("runCommand: "+eio.getMessage());
      eio.printStackTrace();
      success = false;
      System.out.println("Success status: "+success);
	 }
     
	return success;   
    }
    
	private static boolean isPlainFileName(String name)
	{
	 // Both '/' and the platform separator are checked, so a '\' is also refused on Windows.
	 return name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0
	   && name.indexOf('\0') < 0;
	}
    
	public void setBatchPath(String batchPath)
	{
      this.batchPath =  batchPath;
	}
    
	public String getBatchPath()
	{
	 return this.batchPath;
	}
    
    public boolean validateRequest(HttpServletRequest request)
	{
	 boolean validcookie = false;
	 boolean validIP =  false;
	 String testVal = "";
	 Cookie[] cookies = request.getCookies();
   	   if(cookies != null)
	   {
		// The first cookie named authData is used; if none is sent, testVal stays empty and cannot
		// match the stored hex string.
		for (int i = 0; i < cookies.length; i++) 
		{	
		 if (cookies[i].getName().equals("authData")) 
		 {
		  testVal = cookies[i].getValue();
		  break;
		 }
	 }
   } 
   
   try
   {
	testVal = URLDecoder.decode(testVal);
   }catch(Exception ex){ex.printStackTrace();}
    
   System.out.println(testVal);
   // check validity of cookie
   System.out.println(digestString);

   if (testVal.equals(digestString))
   {
	 validcookie = true;
	 System.out.println("Cookie valid " + validcookie);
   }
   
    // get remote IP address
	String testIP = request.getRemoteAddr();
	System.out.println(testIP);
   
    // check remote IP address
	if (testIP.equals(remoteAddress))
	{
	 validIP = true;
	 System.out.println("IP valid " + validIP);
	}
    
    if ((testVal.trim().equals("")) || (testVal == null))
	 {
	  System.out.println(this.getUserName()+": Browser did not send any cookie");
	 }else
	 {
	  if (!validcookie)
	  {
	   System.out.println(this.getUserName()+": Browser sent wrong cookie");
	  }
	 }
	  
	 if ((testIP.trim().equals("")) || (testIP == null))
	 {
	  System.out.println(this.getUserName()+": No IP address sent");
	 }else
	 {
	  if (!validIP)
	  {
	   System.out.println(this.getUserName()+": Requester's IP address did not match stored IP address"); 
	  }
	 }
	 
	 // Both the cookie and the address must match for the request to pass.
	 return (validcookie && validIP);
	 }
   }
