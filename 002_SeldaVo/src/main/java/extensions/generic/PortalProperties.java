/*
 * Loads key=value lines from a text file into a table, looked up by exact key or by a substring of
 * the key. Lines starting with # and blank lines are skipped. Loading again adds to the same
 * table, so for a repeated key the later value overwrites the earlier one.
 */
package extensions.generic;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class PortalProperties{

	private Hashtable prophash = new Hashtable();

	private StringTokenizer st;
	private String propFileName="";

	private static final String COMMENT_CHAR = "#";
	private boolean initialized = false;

	private BufferedReader readPropertyFile(String propfile) throws IOException{
		return new BufferedReader(new FileReader(propfile));
	}

	public void setProperties(String propfile){
		if(!propFileName.equals(propfile))
			propFileName=propfile;
		try{
        		BufferedReader fr = readPropertyFile(propfile);
        		String propline = fr.readLine();
        		while(propline!=null){
        	        	if(propline.startsWith(COMMENT_CHAR) || propline.trim().equals("")){
        	                	propline=fr.readLine();
                		}
        	        	else{
        	                	// Splits at the first "=" only, so "url=a=b" stores "a=b". A line
        	                	// with no "=" becomes a key with an empty value, and keys are not
        	                	// trimmed.
        	                	String[] pair = propline.split("=", 2);
					prophash.put(pair[0], pair.length > 1 ? pair[1] : "");

		                	propline=fr.readLine();
                		}
        		}
			// Reached only when the whole file was read, so a failed first load leaves
			// isInitialized false.
			initialized=true;
		}

        	catch(Exception ex){
                	ex.printStackTrace();
        	}
	}

	public boolean isInitialized(){
		return initialized;
	}

	public String getProperty(String propertyName){
		return (String)prophash.get(propertyName);
	}

	public Vector getAllPropertyNames(String key2match){
		Vector matchprops = new Vector();

		Enumeration keys = prophash.keys();
		while(keys.hasMoreElements()){
			String keyname = (String)keys.nextElement();

			// Uses a substring match, so "host" matches both "host" and "remotehost". The order of
			// the result follows the table, not the file.
			if(keyname.indexOf(key2match)>-1)
				matchprops.add(keyname);
		}

		return matchprops;
	}
}
