/*
 * Reads and writes text files under a settable root directory and strips chosen characters from
 * strings. The root is joined to each file name by plain concatenation, so it needs its own
 * trailing separator, e.g. "/data/" + "a.txt".
 */
package extensions.generic;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class GetFileBean{
	BufferedReader bin;
	PrintWriter out;

	String rootDir="";

	String fileName;

	/**
	 * Returns a single leading space, then each line trimmed and ended with "\n". If opening or
	 * reading fails, it returns whatever text was gathered before the failure.
	 */
	public String fileToString(String fileName){
		fileName=rootDir+fileName;
		String fileString=" ";
		try{
           		bin = new BufferedReader(new FileReader(fileName));
			String s;
			while((s =bin.readLine())!= null)
				fileString+=s.trim()+"\n";
		}
		catch(Exception ex){
			System.err.println("Error opening file");
			ex.printStackTrace();
		}
		return fileString;
	}

	/**
	 * Keeps each character not found in filter, e.g. "a,b;c" with filter ",;" gives "abc".
	 */
	public String removeCharacters(String scriptString, String filter){
        	StringBuffer cleanedString = new StringBuffer();

                for (int i=0; i < scriptString.length(); i++) {
                	char ch = scriptString.charAt(i);
                        if (filter.indexOf(ch) == -1) {
                        	cleanedString.append(ch);
                        }
                 }
                return cleanedString.toString();
	}

	/**
	 * Replaces any existing content of the target file.
	 */
	public void stringToFile(String scriptString, String fileName){
		fileName=rootDir+fileName;
		try{
			out= new PrintWriter(new FileWriter(fileName));
			out.print(scriptString);
			out.flush();
			out.close();
		}
		catch(Exception ex){
			System.err.println("Can't open file for writing");
			ex.printStackTrace();
			if(out!=null){
				out.flush();
				out.close();
			}
		}
	}

	public void setRootDir(String rootDir){
		this.rootDir=rootDir;
	}

	public String getRootDir(){
		return rootDir;
	}

}
