/*
 * Parses an application description from XML in the constructor and builds shell script text in
 * scriptString. Subclasses fill in a header and queue directives, while createCommands here adds
 * the shared body. createCommands copies each port, flag and parameter into parallel arrays, then
 * creates and enters a per-user run directory and copies the inputs into it. It then writes one
 * command line with the executable, the enabled flags, the parameters, and the redirected or
 * argument-style ports. getScript returns the text, whose sections follow the order in which the
 * create methods were called.
 */
package SeldaVo;

import java.io.StringReader;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.ApplicationParameter;
import org.dalsalio.awsins.ErrorPort;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.InputPort;
import org.dalsalio.awsins.OptionFlag;
import org.dalsalio.awsins.OutputPort;

public abstract class makeScript
{

    /**
     * The log category is ApplInstanceImpl, not this class, so output appears under that logger's
     * settings.
     */
    static Logger    logger = Logger.getLogger( ApplInstanceImpl.class );

    protected String      applinsxml;

    protected ApplInstance applins ;

    protected String scriptString = new String();

    String userName;

    public makeScript( )
    {
    }

    /**
     * Castor unmarshal errors and validation errors are both logged and rethrown as
     * IllegalArgumentException, so a malformed description fails construction instead of leaving
     * applins unset.
     */
    public makeScript( String applinsxml ,  String userName)
    {

        this.applinsxml = applinsxml;
        this.userName = userName;

        try
        {
            applins = org.dalsalio.awsins.ApplInstance.unmarshal( new StringReader( applinsxml ));
        }
        catch ( MarshalException me )
        {
            logger.error( "Castor Error: " + me );
            throw new IllegalArgumentException( "Castor Error: " + me );
        }
        catch ( ValidationException ve )
        {
            logger.error( "Validation Error: " + ve );
            throw new IllegalArgumentException( "Validation Error: " + ve );
        }
    }


    public String getScript()
    {
	return scriptString;
    }

    public abstract void createHeader();

    public abstract void createFlagTable();

    public void createCommands()
    {
	int InputPortsCount = applins.getInputPortCount();
	int OutputPortsCount = applins.getOutputPortCount();
	int ErrorPortsCount = applins.getErrorPortCount();
	int OptionFlagsCount = applins.getOptionFlagCount();
	int ApplicationParametersCount = applins.getApplicationParameterCount();

	// Each port kind gets a location array and a style array indexed in step, so index i in both
	// describes the same port.
	String[] InputLocations = new String[ InputPortsCount ];
	String[] InputStyles  =   new String[ InputPortsCount ];
	String[] OutputLocations = new String[ OutputPortsCount ];
	String[] OutputStyles  =   new String[ OutputPortsCount ];
	String[] ErrorLocations = new String[ ErrorPortsCount ];
	String[] ErrorStyles = new String[ ErrorPortsCount ];
	String[] OptionFlagNames = new String[ OptionFlagsCount ];
	String[] OptionFlagValues = new String[ OptionFlagsCount ];
	String[] ApplicationParameterNames = new String [ ApplicationParametersCount ];
	String[] ApplicationParameterValues = new String [ ApplicationParametersCount ];

	if ( OptionFlagsCount != 0 )
	{
	    OptionFlag[] ofList = applins.getOptionFlag();

	    for ( int loop = 0 ; loop < ofList.length ; loop++ )
	    {
		OptionFlagNames[ loop ] = ofList[ loop ].getFlagName();
		OptionFlagValues[ loop ] = ofList[ loop ].getFlagValue();
	    }
	}


	if ( InputPortsCount != 0 )
	{
	    InputPort[] list = applins.getInputPort();
	    for ( int count = 0 ; count < InputPortsCount ; count ++  )
	    {
		InputLocations[ count ] = list[ count ].getInputLocation();
		InputStyles[ count ] = list[ count ].getInputMechanism().toString();
	    }
	}

	if ( OutputPortsCount != 0 )
	{

	    OutputPort[] list2 = applins.getOutputPort();
	    for ( int count2 = 0 ; count2 < OutputPortsCount ; count2 ++  )
	    {
		OutputLocations[ count2 ] = list2[ count2 ].getOutputLocation();
		OutputStyles[ count2 ] = list2[ count2 ].getOutputMechanism().toString();
	    }
	}

	if ( ErrorPortsCount != 0 )
	{

	    ErrorPort[] list3 = applins.getErrorPort();
	    for ( int count3 = 0 ; count3 < ErrorPortsCount ; count3 ++  )
	    {
		ErrorLocations[ count3 ] = list3[ count3 ].getErrorLocation();
		ErrorStyles[ count3 ] = list3[ count3 ].getErrorMechanism().toString();
	    }
	}

	if ( ApplicationParametersCount != 0 )
	{
	    ApplicationParameter[] appParams = applins.getApplicationParameter();

	    for ( int loop = 0 ; loop < appParams.length ; loop++ )
	    {
		ApplicationParameterNames[ loop ] = appParams[ loop ].getName(); 
		ApplicationParameterValues[ loop ] = appParams[ loop ].getValue(); 
	    }
	}



	HostInstance hostInstance = ( ( HostInstance )applins.getHostBindingInstance().getHostDescIns() );

	String WorkDir = hostInstance.getWorkDir();
	String ExecPath = hostInstance.getExecPath();

	String[] InputSeparators = new String[ InputPortsCount ];
	String[] OutputSeparators = new String[ OutputPortsCount ];
	String[] ErrorSeparators = new String[ ErrorPortsCount ];
	// No separator is inserted, and only the user name is quoted: WorkDir "/scratch/" and user
	// "ann" give /scratch/'ann', which the shell reads as /scratch/ann.
	String RunDir = WorkDir + shellQuote( userName );


	/*
	 *   Now complete the pre-commands for the scripts
	 */

	scriptString =   scriptString  + "mkdir -p " + RunDir + "\n";

	scriptString = scriptString   + "\n";

	scriptString =  scriptString  + "cd " + RunDir + "\n";

	scriptString = scriptString + "\n";

	if ( InputPortsCount != 0 )
	{
	    for ( int count = 0 ; count < InputPortsCount ; count++ )
	    {
		// Each input is copied into RunDir before the command runs, using the same quoted location
		// that later appears on the command line.
		scriptString = scriptString + "cp " + shellQuote( InputLocations[ count ] ) + " " + RunDir + "\n";
	    }

	    scriptString = scriptString + "\n";

	    for ( int count = 0 ; count < InputPortsCount ; count++ )
	    {
		// CArgument passes the location as a plain argument and StandardIO as a redirection (< for
		// input, > for output, 2> for errors); any other style only prints a warning and leaves
		// that separator unset.
		if ( InputStyles[ count ].equals( "CArgument" ) )
		{
		    InputSeparators[ count ] = " ";
		}
		else  if ( InputStyles[ count ].equals( "StandardIO" ) )
		{
		    InputSeparators[ count ] = " < ";
		}
		else
		{
		    System.err.println( "Invalid Input Style detected" );
		}
	    }
	}

	if ( OutputPortsCount != 0 )
	{
	    for ( int count = 0 ; count < OutputPortsCount ; count++ )
	    {
		if ( OutputStyles[ count ].equals( "CArgument" ) )
		{
		    OutputSeparators[ count ] = " ";
		}
		else  if ( OutputStyles[ count ].equals( "StandardIO" ) )
		{
		    OutputSeparators[ count ] = " > ";
		}
		else
		{
		    System.err.println( "Invalid Output Style detected" );
		}
	    }
	}

	if ( ErrorPortsCount != 0 )
	{
	    for ( int count = 0 ; count < ErrorPortsCount ; count++ )
	    {
		if ( ErrorStyles[ count ].equals( "CArgument" ) )
		{
		    ErrorSeparators[ count ] = " ";
		}
		else  if ( ErrorStyles[ count ].equals( "StandardIO" ) )
		{
		    ErrorSeparators[ count ] = " 2> ";
		}
		else
		{
		    System.err.println( "Invalid Error Style detected" );
		}
	    }
	}

	// Everything from here to the final newline is a single command line, in this order:
	// executable, flags, parameters, inputs, outputs, errors. For example, ExecPath /bin/app with
	// flag -v set to TRUE, a StandardIO input in.txt and a StandardIO output out.txt gives
	// /bin/app '-v' < 'in.txt' > 'out.txt'.
	scriptString = scriptString + ExecPath;

	/*
	 * A flag goes on the command when its value is TRUE, a parameter as its name and value.
	 */
	for ( int count = 0 ; count < OptionFlagsCount ; count++ )
	{
	    // The comparison ignores case and tolerates a null value, so true, TRUE and True enable
	    // the flag, while null or any other value leaves it out.
	    if ( "TRUE".equalsIgnoreCase( OptionFlagValues[ count ] ) )
	    {
		scriptString = scriptString + " " + shellQuote( OptionFlagNames[ count ] );
	    }
	}

	for ( int count = 0 ; count < ApplicationParametersCount ; count++ )
	{
	    scriptString = scriptString + " " + shellQuote( ApplicationParameterNames[ count ] );

	    // A parameter with a null value is written as its name alone, like a switch.
	    if ( ApplicationParameterValues[ count ] != null )
	    {
		scriptString = scriptString + " " + shellQuote( ApplicationParameterValues[ count ] );
	    }
	}

	if ( InputPortsCount != 0 )
	{
	    for ( int count = 0 ; count < InputPortsCount ; count++ )
	    {
		scriptString = scriptString + InputSeparators[ count ] + shellQuote( InputLocations[ count ] );
	    }
	}

	if ( OutputPortsCount != 0 )
	{
	    for ( int count = 0 ; count < OutputPortsCount ; count++ )
	    {
		scriptString = scriptString + OutputSeparators[ count ] + shellQuote( OutputLocations[ count ] );
	    }
	}

	if ( ErrorPortsCount != 0 )
	{
	    for ( int count = 0 ; count < ErrorPortsCount ; count++ )
	    {
		scriptString = scriptString + ErrorSeparators[ count ] + shellQuote( ErrorLocations[ count ] );
	    }
	}

	scriptString = scriptString + "\n";

    }

    /**
     * Wraps the value in single quotes so the shell takes it literally, turning each embedded
     * quote into '\'' which closes the quote, adds an escaped quote and reopens; it's becomes
     * 'it'\''s'. A null value yields the bare text null.
     */
    private static String shellQuote( String value )
    {
        if ( value == null )
        {
            return String.valueOf( value );
        }
        return "'" + value.replace( "'", "'\\''" ) + "'";
    }
}
