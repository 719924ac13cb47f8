/*
 * Builds a batch-job XML document from HTTP request parameters and keeps it for later retrieval.
 * generateScript reads each named parameter, escapes it, and appends it as an element in a fixed
 * order inside BATCHJOB and MPIJOB. It then stores the text in a field that getXMLFile returns, so
 * generateScript must run first or the getter yields null.
 */
package WsSecurity.client;

import javax.servlet.http.HttpServletRequest;

public class GWcreateBatchXml {

	/**
	 * Holds the most recently generated document; each generateScript call replaces it.
	 */
	String xmlString;

	String space = " ";
	String eol = "\n";

	/**
	 * Escapes XML markup characters in a request value.
	 */
	private static String escape(String value) {
		if (value == null) {
			return null;
		}
		// Ampersands are replaced first so the entities added afterwards are not escaped again;
		// for example "a<b&c" becomes "a&lt;b&amp;c".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Generates the XML to feed to the script generator.
	 */
	public void generateScript(HttpServletRequest request) {

		String xmlFile =
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + eol;
		xmlFile +=
			"<!DOCTYPE BATCHJOB SYSTEM \"http://batchscript.example/batchscriptservice/BatchJob.dtd\">"
				+ eol;
		xmlFile += "<BATCHJOB>" + eol;
		xmlFile += space + "<MPIJOB>" + eol;

		try {

			// An absent parameter makes getParameter return null, which the concatenation writes
			// as the text null.
			String shell = escape(request.getParameter("SCHEDULER"));
			xmlFile += "<SCHEDULER>" + shell + "</SCHEDULER>" + eol;

			String executable = escape(request.getParameter("EXECUTABLE"));
			xmlFile += "<EXECUTABLE>" + executable + "</EXECUTABLE>" + eol;

			String arguments = escape(request.getParameter("ARGUMENTS"));
			xmlFile += "<ARGUMENTS>" + arguments + "</ARGUMENTS>" + eol;

			String nodes = escape(request.getParameter("PROCESSORS"));
			xmlFile += "<PROCESSORS>" + nodes + "</PROCESSORS>" + eol;

			String queue = escape(request.getParameter("QUEUE"));
			xmlFile += "<QUEUE>" + queue + "</QUEUE>" + eol;

			String machine = escape(request.getParameter("MACHINE"));
			xmlFile += "<MACHINE>" + machine + "</MACHINE>" + eol;

			String maxtime = escape(request.getParameter("MAXTIME"));
			xmlFile += "<MAXTIME>" + maxtime + "</MAXTIME>" + eol;

			// Only one variable name and value pair is read, placed inside this wrapper element.
			xmlFile += "<ENVIRONMENT_VARIABLES>" + eol;

			String envvar = escape(request.getParameter("ENVIRONMENT_VARIABLE"));
			xmlFile += "<ENVIRONMENT_VARIABLE>"
					+ envvar
					+ "</ENVIRONMENT_VARIABLE>"
					+ eol;

			String envval =
					escape(request.getParameter("ENVIRONMENT_VARIABLE_VALUE"));
			xmlFile += "<ENVIRONMENT_VARIABLE_VALUE>"
					+ envval
					+ "</ENVIRONMENT_VARIABLE_VALUE>"
					+ eol;

			xmlFile += "</ENVIRONMENT_VARIABLES>" + eol;

			String dir = escape(request.getParameter("DIRECTORY"));
			xmlFile += "<DIRECTORY>" + dir + "</DIRECTORY>" + eol;

			String outfile = escape(request.getParameter("OUTFILE"));
			xmlFile += "<OUTFILE>" + outfile + "</OUTFILE>" + eol;

			String errfile = escape(request.getParameter("ERRFILE"));
			xmlFile += "<ERRFILE>" + errfile + "</ERRFILE>" + eol;

			String precmd = escape(request.getParameter("PRE_COMMANDS"));
			xmlFile += "<PRE_COMMANDS>" + precmd + "</PRE_COMMANDS>" + eol;

			String desc = escape(request.getParameter("DESCRIPTION"));
			xmlFile += "<DESCRIPTION>" + desc + "</DESCRIPTION>" + eol;

			xmlFile += "</MPIJOB>" + eol;
			xmlFile += "</BATCHJOB>" + eol;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		xmlString = xmlFile;

	}

	/**
	 * XML file to return to the script generation server.
	 * @return String xmlFile
	 */
	public String getXMLFile() {

		return xmlString;
	}

}
