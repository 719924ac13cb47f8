/*
 * Returns a cPBS for queue type PBS in any letter case; any other type prints a notice and returns
 * null.
 */
package SeldaVo;

import java.util.Hashtable;

public class sFactory

{

    public static cScript makeChild( String qType, Hashtable hash)

    {


	cPBS pbs = null;

	if (qType.equalsIgnoreCase("PBS"))

	{

	    pbs = new cPBS(hash);

	}

	else

	{
	    System.out.println("Queue not supported.");

	}


	return pbs;


    }


}
