/*
 * Produces a csh script. Its header is a shebang line between blank lines, its flag table is just
 * two blank lines, and its commands come from makeScript.
 */
package SeldaVo;

public class makeCSH extends makeScript
{

    public makeCSH( String applinsxml , String userName )
    {
	super(applinsxml , userName);
    }


    public void createHeader()
    {

	scriptString = scriptString + "\n";
	scriptString = scriptString + "#! /bin/csh \n";
	scriptString = scriptString + "\n";

    }



    public void createFlagTable()
    {

	scriptString = scriptString + "\n";
	scriptString = scriptString + "\n";

    }


}
