/*
 * Picks the script builder by queue type, ignoring case: PBS gives makePBS, CSH gives makeCSH, and
 * anything else prints a notice and returns null.
 */
package SeldaVo;

public class scriptGeneratorFactory

{

    public static makeScript makeChild( String qType, String applinsxml , String userName )

    {


	makeScript makescript = null;

	if (qType.equalsIgnoreCase("PBS"))

	{

	    makescript = new makePBS( applinsxml , userName );

	}

	else if ( qType.equalsIgnoreCase("CSH") )
	{
	    makescript = new makeCSH( applinsxml  , userName );
	}
	else
	{
	    System.out.println("Queue not supported.");

	}


	return makescript;


    }


}
