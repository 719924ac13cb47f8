package org.dalsalio.aws2.types;

/**
 * This encumbrance is intended to convey the fact that there is some
 *  simple mechanism of communicating a parameter to a legacy invocation,
 *  but that the details of how the parameter is passed is not to allow
 *  bindings to instruct the container on the appropriate passing 
 *  mechanism.  Specifically, the container could choose to pass the
 *  argument in a stream (see StdIOPort), or as a parameter to the call
 *  (see ParameterPort). 
**/
public class SimpleMechanism implements java.io.Serializable {
	
	
	  //------------------------/
	 //- Class/Member Variables -/
	//------------------------/

	/**
	 * The standard input/output streams of the
	 *  running application.
	 *  
	**/
	public static final int STANDARDIO_TYPE = 0;

	/**
	 * it will be assumed that the encumbered port is
	 *  being passed on the command line as a c-style
	 *  string argument.  As with a standard Port, it will
	 *  be assumed that information about what the parameter
	 *  means, its name, and so forth are available to the user via the
	 *  information contained within the legacy wrapper.
	 *  
	**/
	public static final int CARGUMENT_TYPE = 1;

	/**
	 * Field STANDARDIO
	**/
	public static final org.dalsalio.aws2.types.SimpleMechanism STANDARDIO 
		= new org.dalsalio.aws2.types.SimpleMechanism(STANDARDIO_TYPE, "StandardIO");
	
	/**
	 * Field CARGUMENT
	**/
	public static final org.dalsalio.aws2.types.SimpleMechanism CARGUMENT 
		= new org.dalsalio.aws2.types.SimpleMechanism(CARGUMENT_TYPE, "CArgument");
	
	/**
	 * This field must stay declared after STANDARDIO and CARGUMENT. Static initializers run in
	 * source order, so moving it up would make init() store null values and valueOf would then
	 * reject every name.
	 */
	private static java.util.Hashtable _memberTable = init();
	
	/**
	 * This holds one of the *_TYPE codes. The constructor always overwrites it, so -1 is never
	 * seen on a built instance.
	 */
	private int type = -1;

	/**
	 * This name doubles as the lookup key in _memberTable and as the toString result, so the two
	 * must match.
	 */
	private java.lang.String stringValue = null;
	
	
	  //----------------/
	 //- Constructors -/
	//----------------/

	private SimpleMechanism(int type, java.lang.String value) {
		super();
		this.type = type;
		this.stringValue = value;
	} //-- org.dalsalio.aws2.types.SimpleMechanism(int, java.lang.String)
	
	
	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method enumerate
	 * 
	 * 
	 * @return an Enumeration over all possible elements of this
	 * enumerated type
	**/
	public static java.util.Enumeration enumerate() {
		// Hashtable gives no defined order, so callers must not rely on StandardIO coming before
		// CArgument.
		return _memberTable.elements();
	} //-- java.util.Enumeration enumerate() 
	
	/**
	 * Method getType
	 * 
	 * 
	 * @return the type of this SimpleMechanism
	**/
	public int getType() {
		return this.type;
	} //-- int getType() 
	
	/**
	 * Method init
	 * 
	**/
	private static java.util.Hashtable init() {
		// The keys here must equal the names passed to the constructors, or valueOf(toString())
		// will fail for that member.
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("StandardIO", STANDARDIO);
		members.put("CArgument", CARGUMENT);
		
		return members;
	} //-- java.util.Hashtable init() 
	
	/**
	 * Method toString
	 * 
	 * 
	 * @return the String representation of this SimpleMechanism
	**/
	public java.lang.String toString() {
		return this.stringValue;
	} //-- java.lang.String toString() 
	
	/**
	 * Method valueOf
	 * 
	 * @param string
	 * @return the SimpleMechanism corresponding to the given
	 * String.
	**/
	public static org.dalsalio.aws2.types.SimpleMechanism valueOf(java.lang.String string) 
		throws java.lang.IllegalArgumentException 
	{
		// Lookup is exact and case-sensitive. Null input falls through to the same
		// IllegalArgumentException as an unknown name.
		Object obj = null;
		if (string != null)
			obj = _memberTable.get(string);
		
		if (obj == null) {
			String err = "'" + string + "' is not a valid SimpleMechanism";
			throw new IllegalArgumentException(err);
		}
		return (org.dalsalio.aws2.types.SimpleMechanism) obj;
	} //-- org.dalsalio.aws2.types.SimpleMechanism valueOf(java.lang.String) 
	
}
