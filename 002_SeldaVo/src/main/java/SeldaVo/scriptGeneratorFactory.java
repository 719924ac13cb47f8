package SeldaVo;

public class scriptGeneratorFactory

{

    public static makeScript makeChild( String qType, String applinsxml , String userName )

    {


	makeScript makescript = null;

	String userName2 = userName;

	if (qType.equalsIgnoreCase("PBS"))

	{

	    makescript = new makePBS( applinsxml , userName2 );

	}

	else if ( qType.equalsIgnoreCase("CSH") )
	{
	    makescript = new makeCSH( applinsxml  , userName2 );
	}
	else
	{
	    System.out.println("Queue not supported.");

	}


	return makescript;


    }


}
