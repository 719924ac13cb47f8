/*
 * Abstract base for hash-driven script builders: subclasses append to scriptString from hash, and
 * writeScript returns the text built so far.
 */
package SeldaVo;

import java.util.Hashtable;

public abstract class cScript
{

	protected Hashtable hash;


	protected String scriptString = "";

	public cScript()
	{
	}



	public cScript(Hashtable hash)
	{
		this.hash = hash;
	}


	public String writeScript()
	{

		return scriptString;

	}



	public abstract void createFlagTable();

	public abstract void createHeader();

	public abstract void createCommands();

}
