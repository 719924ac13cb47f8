/*
 * Appends timestamped lines to a log file, which is opened at construction on a default path and
 * reopened on every setLogFile call. Each open writes a banner with the start time. Every write
 * flushes at once, so lines reach the file even if the process stops soon after.
 */
package extensions.generic;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

public class LoggerBean{
	String logfile = "/tmp/gateway.log";
	PrintWriter printerFile;

	public LoggerBean(){
		setuplogging();
	}

	/**
	 * Refuses a directory, or an existing file it cannot write, and keeps the current path. The
	 * log is reopened in every case, which adds another banner.
	 */
	public void setLogFile(String filename){
		File tmp = new File(filename);
		if(tmp.isDirectory()){
			System.err.println("You must provide a file name, not directory");
			System.err.println("Logging defaults to /tmp/gateway_log");
		}
		else if(tmp.exists() && !tmp.canWrite()){
			System.err.println("You do not have permission to write to that file");
			System.err.println("Logging defaults to /tmp/gateway_log");
		}
		else{
			logfile = filename;
		}

		setuplogging();

	}

	/**
	 * Appends to an existing file rather than truncating it. If opening fails, printerFile keeps
	 * its previous value.
	 */
	private void setuplogging(){
		try{
			if(new File(logfile).exists())
				printerFile = new PrintWriter(new FileWriter(logfile,true));
			else
				printerFile = new PrintWriter(new FileWriter(logfile));

			printHeader();
		}
                catch(Exception ex){
                        ex.printStackTrace();
                }
	}

	private void printHeader(){
		printerFile.println("========================================");
		printerFile.println("Gateway Server Logging Started");
		printerFile.println(getTime());
		printerFile.println("========================================");
		printerFile.flush();
	}

	public void logwrite(String logline){
		printerFile.print(getTime() + ": ");
		printerFile.println(logline);
		printerFile.flush();
	}

	public void errorwrite(String logline){
		printerFile.print(getTime() + ": ERROR: ");
		printerFile.println(logline);
		printerFile.flush();
	}

	public void deleteLoggingFile(){
		File deletefile = new File(logfile);
		deletefile.delete();
	}

	private String getTime(){
		// Uses FULL style for both date and time, in the default locale.
		DateFormat longDate = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		return longDate.format(new Date());
	}

}
