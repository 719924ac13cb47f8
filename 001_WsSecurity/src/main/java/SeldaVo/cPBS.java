package SeldaVo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Add rules for generating a PBS script.
 */

public class cPBS extends cScript {

	Hashtable ht;

	/**
	 * Constructor for the cPBS object
	 *
	 * @param Hashtable hash
	 */
	public cPBS(Hashtable hash) {

		super(hash);
	}

	// ------Methods------

	/**
	 * Create the header for the PBS script.
	 */
	public void createHeader() {

		scriptString += "#! /bin/csh \n";
		checkHash();
	}

	/**
	 * Create a hashtable to look up the header parameters and its
	 * equivalent.
	 */
	public void createFlagTable() {

		ht = new Hashtable();
		ht.put("shell", "#PBS -S ");//bash, csh, ksh, sh and zsh
		ht.put("QUEUE", "#PBS -q ");//queue
		ht.put("Name", "#PBS -N ");//Job Name
		ht.put("PROCESSORS", "#PBS -l nodes=");//number of nodes/processors
		ht.put("MAXTIME", "#PBS -l walltime=");//wall-clock time in seconds or
		// HH:MM:SS - formatted string
	}

	/**
	 * Create the main body of the PBS script.
	 */
	public void createCommands() {

		String value = (String) hash.get("PRE_COMMANDS");
		StringTokenizer st = new StringTokenizer(value, "+");
		value = st.nextToken();
		scriptString += value + "\n";

		value = (String) hash.get("EXECUTABLE");
		st = new StringTokenizer(value, "+");
		value = st.nextToken();
		scriptString += "qsub " + value;

		value = (String) hash.get("ARGUMENTS");
		st = new StringTokenizer(value, "+");
		value = st.nextToken();
		scriptString += " " + value + "\n";

		scriptString += "\n";

		value = (String) hash.get("DESCRIPTION");
		st = new StringTokenizer(value, "+");
		value = st.nextToken();
		scriptString += "#" + value + "\n";

	}

	/**
	 * The checkHash method is used to generate a header given the
	 * key-values are present in the header hash.
	 */
	private void checkHash() {

		Enumeration en = ht.keys();
		while (en.hasMoreElements()) {

			String name = (String) (en.nextElement());

			if (name.equals("shell")) {
				scriptString += (String) ht.get(name) + "/bin/csh \n";
			} else if (name.equals("Name")) {
				scriptString +=
					(String) ht.get(name) + "TestProgram" + "\n";
			} else {
				if ((String) hash.get(name) != null) {
					String value = (String) hash.get(name);
					StringTokenizer st = new StringTokenizer(value, "+");
					value = st.nextToken();
					scriptString += (String) ht.get(name) + value + "\n";
				}
			}

		}

	}
}
