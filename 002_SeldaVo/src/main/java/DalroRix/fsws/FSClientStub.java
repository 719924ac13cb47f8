/*
 * Client for a remote file service reached over SOAP through Apache Axis. All operations share the
 * endpoint in bindingUrl: download, upload, rename, copy and crossload each build a fresh dynamic
 * Call to it, while the two listing methods go through the fsi port that a locator builds from the
 * same URL. In the Call-based methods a String reply is taken as the server's error text and
 * rethrown as an AxisFault. getDownloadStream chains downloadFile with a copy of the local temp
 * file into a servlet response.
 */
package DalroRix.fsws;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.servlet.http.HttpServletResponse;

public class FSClientStub {
    /**
     * Endpoint used until setBindingUrl is called; the constructor builds fsi from it.
     */
    private final String DEF_URL = 
		"http://fileservice.example:8001/GCWS/services/FileService";
    private String bindingUrl;
    /**
     * Port used only by listFiles and listDirectories; stays null if the constructor failed to
     * build it, so those methods then return their one-empty-entry fallback.
     */
    private FileServiceImp fsi;

    public FSClientStub() {
	bindingUrl = DEF_URL;
	try {
	    FileServiceImpService fImpService 
		= new  FileServiceImpServiceLocator();
	    // A malformed URL or locator failure is printed and swallowed, leaving fsi unset.
	    fsi = fImpService.getFileService(new java.net.URL(bindingUrl));
	} catch (Exception ex) {  ex.printStackTrace(); }
    }

    public void setBindingUrl(String url) {
	// Set before the try so the Call-based methods use the new endpoint even when rebuilding fsi
	// fails; fsi then keeps the port for the previous URL.
	bindingUrl = url;
	try {
	    FileServiceImpService fImpService 
		= new  FileServiceImpServiceLocator();
	    fsi = fImpService.getFileService(new java.net.URL(bindingUrl));
	} catch (Exception ex) {  ex.printStackTrace(); }
    }
    public String getBindingUrl() { return bindingUrl; }

    // For receivce a downloaded file to outputstream, which is built on
    // the output of an servlet
    //
    public HttpServletResponse getDownloadStream
	   (HttpServletResponse resp, String remotefile, String tmpfile) 
	    throws Exception {
	// Need put the file on server to local temp file 
	downloadFile(remotefile, tmpfile);
	// The filename is the last part without pathname
	String filename = remotefile;
	// Strips the directory part: "dir/report.csv" gives lastslash 3 and filename "report.csv". A
	// slash only at index 0, as in "/report.csv", is not > 0, so the whole string is kept.
	int lastslash = remotefile.lastIndexOf("/"); 
	if (lastslash > 0) {
	    filename = remotefile.substring(lastslash+1);
	}
	// Create an input stream from local temp file
	int bsize = 4096;
	byte[] buffer = new byte[bsize];
	int icount=0;
	// Errors from downloadFile above reach the caller, but failures while streaming the temp file
	// are printed and swallowed, and resp is still returned.
	try (BufferedInputStream inbuf = new BufferedInputStream(new FileInputStream(tmpfile))) {
	    resp.setContentType("application/octet-stream");
	    resp.setHeader("Content-Disposition",
			   "filename=" + filename);
	    BufferedOutputStream outbuf = 
		new BufferedOutputStream(resp.getOutputStream());
	    icount = inbuf.read(buffer);
	    while (icount != -1) {
		// A full read writes the whole buffer; any shorter read copies just icount bytes so
		// leftover bytes from an earlier read are not sent. For a 10000-byte file read as 4096,
		// 4096, 1808, the last pass writes 1808 bytes.
		if (icount == bsize) {
		    outbuf.write(buffer);
		    outbuf.flush();
		} else if (icount < bsize) {
		    byte[] exbuffer = new byte[icount];
		    for (int i=0; i<icount; i++) {
			exbuffer[i]=buffer[i];
		    } 
		    outbuf.write(exbuffer);
		    outbuf.flush();
		}
		icount = inbuf.read(buffer);
	    } //endwhile	
	    // Closing the buffered stream also closes the servlet's output stream.
	    outbuf.close();
	} catch (Exception ex) { ex.printStackTrace(); } 
	return resp;
    }

    
    /**
     * Invokes the downloadFile operation with the remote name and writes the returned attachment
     * to localfile. Only a DataHandler that has a name is written; null, a String, a nameless
     * handler or any other type ends in an AxisFault.
     */
    public void downloadFile(String remotefile, String localfile) 
	throws Exception {
	// retrieve file service stub
	org.apache.axis.client.Service service = 
	    new org.apache.axis.client.Service();	
	org.apache.axis.client.Call call = 
	    (org.apache.axis.client.Call) service.createCall();	
	// Only this handler's class is used, as the Java type in the attachment mapping; the "tmp"
	// file is not read here.
	DataHandler dhSource = new DataHandler(new FileDataSource("tmp"));
	call.setTargetEndpointAddress(new java.net.URL(bindingUrl));
	call.setOperationName(
	     new javax.xml.namespace.QName("FileService", "downloadFile"));	
        // register the ability to marshal javax.activation.DataHandler
	javax.xml.namespace.QName qnameAttachment = 
	    new javax.xml.namespace.QName("FileService", "DataHandler");
        call.registerTypeMapping(dhSource.getClass(),
		qnameAttachment,
		org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
		org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class); 	
	call.addParameter("serverFileName",
	     org.apache.axis.encoding.XMLType.XSD_STRING, 
	     javax.xml.rpc.ParameterMode.IN);	
	// Declaring the attachment qname as return type lets the registered JAF deserializer turn the
	// reply into a DataHandler.
	call.setReturnType(qnameAttachment);	
	Object ret = call.invoke( new Object[] {remotefile});	
	if(null == ret ) {
	    System.out.println("Received null " );
	    throw new org.apache.axis.AxisFault("","Received null" , (String)null, null);
	} else if(ret instanceof String )   {
	    System.out.println("Received problem response from server: " + ret );
	    throw new org.apache.axis.AxisFault("",(String)ret , (String)null, null);
	} else if( ret instanceof DataHandler ) {
	    DataHandler rdh = (DataHandler)ret;	    
	    String receivedfileName = rdh.getName();
	    if( receivedfileName == null ) {
		System.err.println("Could not get the file name.");
		throw new org.apache.axis.AxisFault("","Could not get the file name.", (String)null, null);
	    } else {	
		FileOutputStream fos;
		// Open and write errors are printed, then thrown.
		try{
		    // Creates localfile or truncates it if it already exists.
		    fos = new FileOutputStream(localfile);
		    rdh.writeTo( fos );
		    fos.close();
		} catch (FileNotFoundException ee) {
		    System.out.println("File NOT fould: " + ee);
		    throw ee;
		} catch (IOException eee) { 
		    System.out.println("IOException: " + eee); 
		    throw eee;
		}
	    }
	} else {
	    System.out.println("Received problem response from server:" + ret.getClass().getName() );
	    throw new org.apache.axis.AxisFault("", "Received problem response from server:" + ret.getClass().getName(), (String)null, null);
	}
    }
    
    /**
     * Returns false without contacting the service when localfile is missing or is a directory;
     * otherwise sends the file as an attachment under remotefile and returns the service's
     * boolean.
     */
    public boolean uploadFile(String localfile, String remotefile) 
	throws Exception{
	boolean check = false;
	File checkfile = new File(localfile);
	if (!checkfile.exists()) {
	    System.err.println("Error \""+localfile+"\" does not exist!");
	    return check;
	} 
	DataHandler dhSource = null;
	if (checkfile.isFile()) { 
	    dhSource = new DataHandler(new FileDataSource(localfile));
	} else {
	    System.err.println("Error \""+localfile+"\" is a Directory!");
	    return check;
	}
	// retrieve file service stub
	org.apache.axis.client.Service service = 
	    new org.apache.axis.client.Service();
	org.apache.axis.client.Call call = 
	    (org.apache.axis.client.Call) service.createCall();
	call.setTargetEndpointAddress(new java.net.URL(bindingUrl));	
	call.setOperationName(new javax.xml.namespace.QName("FileService",
						      "uploadFile") );	
        // register the ability to marshal javax.activation.DataHandler
	javax.xml.namespace.QName qnameAttachment = 
	    new javax.xml.namespace.QName("FileService", "DataHandler");
        call.registerTypeMapping(dhSource.getClass(),
		qnameAttachment,
		org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
		org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class); 	
	// Parameter order must match the invoke array below: attachment first, then the server file
	// name.
	call.addParameter("datahandler", qnameAttachment, 
			  javax.xml.rpc.ParameterMode.IN);
	call.addParameter("serverFileName", 
			   org.apache.axis.encoding.XMLType.XSD_STRING, 
			   javax.xml.rpc.ParameterMode.IN);
	call.setReturnType(org.apache.axis.encoding.XMLType.XSD_BOOLEAN);
	Object ret = call.invoke(new Object[] { dhSource, remotefile });
	
	if (ret instanceof String) {
	    System.out.println("Received problem response from server: " + ret);
	    throw new org.apache.axis.AxisFault("",
			 (String)ret, (String)null, null);
	} else {
	    // Any non-String reply is cast to Boolean and unboxed for the return.
	    Boolean checkflag = (Boolean)ret;
	    return checkflag;
	}
    }

    /**
     * Renames on the service side: two string parameters, a boolean result, and a String reply
     * raised as an AxisFault.
     */
    public boolean renameFile(String fromname, String toname) 
	             throws Exception {
	// retrieve file service stub
	org.apache.axis.client.Service service = 
	    new org.apache.axis.client.Service();
	org.apache.axis.client.Call call = 
	    (org.apache.axis.client.Call) service.createCall();
	call.setTargetEndpointAddress(new java.net.URL(bindingUrl));	
	call.setOperationName(new javax.xml.namespace.QName("FileService",
						      "renameFile") );	
	call.addParameter("oldname",
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	call.addParameter("newname", 
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	call.setReturnType(org.apache.axis.encoding.XMLType.XSD_BOOLEAN);
	Object ret = call.invoke(new Object[] { fromname, toname });
	
	if (ret instanceof String) {
	    System.out.println("Received problem response from server: " + ret);
	    throw new org.apache.axis.AxisFault("",
			 (String)ret, (String)null, null);
	} else {
	    Boolean check = (Boolean)ret;
	    return check;
	}
    }


    // List files under a directory on the service.
    // Returns a single empty entry on failure.
    public String[] listFiles(String dirname) {
	// Preallocated so the catch has an array to put the empty entry in; a successful call replaces
	// it with the service's array.
	String[] filelist = new String[1];
	try {
	    filelist = fsi.listFiles(dirname);
	} catch (Exception ex) { filelist[0]= "";}
	return filelist;
    }

    // List directories under a directory on the service.
    // Returns a single empty entry on failure.
    public String[] listDirectories(String dirname) {
	// Same fallback as listFiles: a failed call yields a one-element array holding "".
	String[] dirlist = new String[1];
	try {
	    dirlist = fsi.listDirectories(dirname);
	} catch (Exception ex) { dirlist[0]= "";}
	return dirlist;
    }


     // copy files on the service side
    public boolean copyFile(String fromfile, String tofile) 
	             throws Exception {
	// retrieve file service stub
	org.apache.axis.client.Service service = 
	    new org.apache.axis.client.Service();
	// Copies on the service side; only the two names are sent, and the boolean reply is returned.
	org.apache.axis.client.Call call = 
	    (org.apache.axis.client.Call) service.createCall();
	call.setTargetEndpointAddress(new java.net.URL(bindingUrl));	
	call.setOperationName(new javax.xml.namespace.QName("FileService",
						      "copyFile") );	
	call.addParameter("sourceFile",
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	call.addParameter("destFile", 
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	call.setReturnType(org.apache.axis.encoding.XMLType.XSD_BOOLEAN);
	Object ret = call.invoke(new Object[] { fromfile, tofile });
	
	if (ret instanceof String) {
	    System.out.println("Received problem response from server: " + ret);
	    throw new org.apache.axis.AxisFault("",
			 (String)ret, (String)null, null);
	} else {
	    Boolean check = (Boolean)ret;
	    return check;
	}
    }

     // copy a file from this service to another file service
    public boolean crossload(String fromfile, String tosrvIP, String tofile) 
	             throws Exception {
	// retrieve file service stub
	org.apache.axis.client.Service service = 
	    new org.apache.axis.client.Service();
	org.apache.axis.client.Call call = 
	    (org.apache.axis.client.Call) service.createCall();
	call.setTargetEndpointAddress(new java.net.URL(bindingUrl));	
	call.setOperationName(new javax.xml.namespace.QName("FileService",
						      "crossload") );	
	call.addParameter("sourceFile",
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	// tosrvIP is sent under the parameter name destServiceName; only names travel, so no file data
	// passes through this client.
	call.addParameter("destServiceName", 
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	call.addParameter("destFile", 
			   org.apache.axis.encoding.XMLType.XSD_STRING,
			   javax.xml.rpc.ParameterMode.IN);
	call.setReturnType(org.apache.axis.encoding.XMLType.XSD_BOOLEAN);
	Object ret = call.invoke(new Object[] { fromfile, tosrvIP, tofile });
	
	if (ret instanceof String) {
	    System.out.println("Received problem response from server: " + ret);
	    throw new org.apache.axis.AxisFault("",
			 (String)ret, (String)null, null);
	} else {
	    Boolean check = (Boolean)ret;
	    return check;
	}
    }
}
