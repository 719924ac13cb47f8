/*
 * Builds a PBS job script as text from the settings Hashtable held in hash. createFlagTable fills
 * ht with directive prefixes, and it must run before createHeader, because createHeader's
 * checkHash walks ht and emits one directive line per key after the csh shebang. createCommands
 * then appends the first pre-command, then the executable with its first argument, then a
 * description as a comment line. Each multi-valued setting is split on '+', and only its first
 * token is used.
 */
package SeldaVo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class cPBS extends cScript
{

	/*
	 * HashTable that maps the setting keys to their PBS flags.
	 */
	Hashtable ht;


	public cPBS(Hashtable hash)
	{
		super(hash);
	}



	public void createHeader()
	{
		scriptString = scriptString + "#! /bin/csh \n";

		checkHash();

	}


	public void createFlagTable()
	{
		// Set up HashTable ht

		ht = new Hashtable();
		ht.put("shell", "#PBS -S ");
		ht.put("QUEUE", "#PBS -q ");
		ht.put("Name", "#PBS -N ");
		ht.put("PROCESSORS", "#PBS -l nodes=");
		ht.put("MAXTIME",  "#PBS -l walltime=");

	}



	public void createCommands()
	{

		String preCommands = (String) hash.get("PRE_COMMANDS");

		StringTokenizer st = new StringTokenizer(preCommands == null ? "" : preCommands, "+");

		String value = st.hasMoreTokens() ? st.nextToken() : "";

		// Only the first command is used.
		scriptString = scriptString + value + "\n";

		String executables = (String) hash.get("EXECUTABLE");

		st = new StringTokenizer(executables, "+");

		value = st.nextToken();

		scriptString = scriptString + value;

		String arguments = (String) hash.get("ARGUMENTS");

		st = new StringTokenizer(arguments == null ? "" : arguments, "+");

		value = st.hasMoreTokens() ? st.nextToken() : "";

		scriptString = scriptString + " " + value + "\n";

		scriptString = scriptString + "\n";
		String descriptions = (String) hash.get("DESCRIPTION");

		st = new StringTokenizer(descriptions == null ? "" : descriptions, "+");


		value = st.hasMoreTokens() ? st.nextToken() : "";
		scriptString = scriptString + "#" + value + "\n";

	}



	/*
	 * Check the hash and insert the correct values into scriptString
	 *
	 */

	private void checkHash()
	{

		Enumeration e = ht.keys();

		String key;

		String value;


		// Directive lines come out in Hashtable enumeration order, which that class does not
		// define.
		while (e.hasMoreElements())
		{

			key = (String) e.nextElement();

			// shell and Name ignore hash and always emit fixed values. Any other key is emitted
			// only when hash holds it, so MAXTIME "01:00:00+02:00:00" gives "#PBS -l
			// walltime=01:00:00".
			if (key.equals("shell"))
			{
				scriptString = scriptString + ((String) ht.get(key)) + "/bin/csh \n";

			}

			else if (key.equals("Name"))
			{

				scriptString = scriptString + ((String) ht.get(key)) + "TestProgram" + "\n";

			}

			else if ((String) hash.get(key) != null)
			{
				value = (String) hash.get(key);

				StringTokenizer st = new StringTokenizer(value, "+");

				value = st.nextToken();

				scriptString = scriptString + ((String) ht.get(key)) + value + "\n";

			}

		}

	}

}
