/*
 * Keeps one user's tree of named contexts and key/value data in memory and persists it as a single
 * XML document in a Xindice XML:DB collection, recording a filesystem directory for each child
 * context. init resolves or creates the collection, and restoreContext loads the document or
 * builds a fresh root. Every mutating call edits the in-memory ContextManager in place and then
 * re-marshals and stores the whole tree through writeContextToDB. Lookups either walk the Context
 * objects directly or marshal the tree to a string, wrap it in a ContextManagerPath and query it
 * with JXPath. Paths are slash-separated child names below the root context named baseName.
 */
package SeldaVo.ContextManager;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.log4j.Logger;
import org.apache.xindice.client.xmldb.services.CollectionManager;
import org.apache.xindice.xml.dom.DOMParser;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.cm.Context;
import org.dalsalio.cm.ContextData;
import org.dalsalio.cm.ContextManager;
import org.dalsalio.cm.ContextTypeItem;
import org.xmldb.api.DatabaseManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.modules.XMLResource;

import SeldaVo.ContextManagerPath;

/**
 * Within the tree, each ContextTypeItem carries exactly one of a name, a ContextData or a child
 * Context. Checks such as getName()==null && getContext()==null rely on that to pick out one kind
 * of item.
 */
public class XMLDBContextImp extends ContextImp 
{

	/**
	 * The log category is ContextManagerImp's, so this class's messages appear under that logger
	 * name.
	 */
	static Logger logger = Logger.getLogger ( ContextManagerImp.class);

	/**
	 * Used three ways: as the last segment of the collection path, as the resource id of the
	 * stored document and as the Name of the root Context.
	 */
	private String baseName;
	String descDir;
	String dbPath;

	ContextManager contextmanager;
	ContextManagerPath contextmanagerpath;
	/**
	 * Handle for all reads and writes. initializeCollection points it at dbPath and
	 * createCollection at the parent, so which call ran last decides where documents go.
	 */
	Collection col = null;

	private final String cdXMLName = "ContextData/";
	private final String	DRIVER = "org.apache.xindice.client.xmldb.DatabaseImpl";
	private final String	PRIMITIVE_PREFIX =	"xmldb:xindice:///db/";
	private final String	COLLECTION_PREFIX =	PRIMITIVE_PREFIX + cdXMLName;

    /**
     * Registering the Xindice driver lets DatabaseManager resolve the xmldb:xindice URIs below. A
     * failure is only printed, and later getCollection calls then fail.
     */
    public XMLDBContextImp() 
    {
        try {
            Class c = Class.forName(DRIVER);
            Database database = (Database) c.newInstance();
            DatabaseManager.registerDatabase(database);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(String baseName, String descDir)
	{
		dbPath = COLLECTION_PREFIX
		+ baseName;
		this.descDir = descDir + "/" + baseName;
		this.baseName = baseName;
		boolean initsuccess=false;
		boolean createsuccess=false;

		// verifySetup returns true as written, so the else branch below is not taken.
		boolean setupcheck = verifySetup(PRIMITIVE_PREFIX, COLLECTION_PREFIX);

		if (setupcheck) {
			logger.info("Initializing context for "+ baseName);
			initsuccess = initializeCollection();
			if (!initsuccess) {
				logger.info("Creating new user context");
				// createCollection repoints col at the parent, so initializeCollection is called
				// again before createNewContext writes the first document into the new collection.
				createsuccess = createCollection(baseName, COLLECTION_PREFIX);
				if (!createsuccess) {
					System.err.println("Can't create collection");
				} else {
					initializeCollection();
					createNewContext();
				}
			}
		} else {
			createCollection(cdXMLName, PRIMITIVE_PREFIX);
		}

    }

	private boolean verifySetup ( String basepath, String collpath )
	{
		return true;
	}

	/**
	 * XML:DB getCollection returns null for a collection that does not exist. That case and any
	 * exception both count as missing, which tells init to create it.
	 */
	private boolean initializeCollection() 
	{
		boolean success=false;

		try {
			col = DatabaseManager.getCollection(dbPath);
			if (col == null) {
				success = false;
			} else {
				success = true;
			}
		} catch (Exception e) {
			System.err.println("Need to create a new collection");
			success= false;
		} 

		return success;
	}

	/**
	 * Leaves col pointing at the parent collection, not the new one.
	 */
	private boolean createCollection(String collectionName, String parent) 
	{
		boolean success = false;
		try {
			col = DatabaseManager.getCollection(parent);
			CollectionManager service = (CollectionManager) col.getService("CollectionManager", "1.0");
        	// Configuration for a compressed collection backed by a gzip B-tree filer, parsed to a
        	// DOM for the CollectionManager service.
        	String collectionConfig =
                "<collection compressed=\"true\" name=\""+ collectionName + "\">" +
                "   <filer class=\"org.apache.xindice.core.filer.BTreeFiler\" gzip=\"true\"/>" +
                "</collection>";
			service.createCollection(collectionName, DOMParser.toDocument(collectionConfig));
			success = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * childName is a slash-separated path from the root: all segments but the last must exist, and
	 * the last is created. Example: "a/b" walks into child a, builds directory descDir + "/a/b",
	 * sets a's CurrentChild to b, adds b with that Directory and stores the tree. An empty path is
	 * reported as existing, because findContext("") matches the root.
	 */
	public void addChildContext(String childName)
	{
		if (!findContext(childName)) {
			boolean flag = true;
			String childname = null;
			String directory = descDir;
			Context userContext = getUserContext();
			StringTokenizer st = new StringTokenizer(childName, "/");

			if (st.countTokens() == 1){
				childname=st.nextToken();
				directory = directory + "/" + childname;
			} else {
				int count = st.countTokens()-1;
				// Descends one level per segment. A missing segment leaves userContext null, which
				// stops the loop and fails the check below.
				for (int i=0; i<count && userContext != null; i++) {
					childname=st.nextToken();
					directory = directory + "/" + childname;
					userContext = findContext(userContext, childname);
				}
				childname=st.nextToken();
				directory = directory + "/" + childname;
			}
			// isUnderDescDir compares canonical paths, so a segment such as ".." that leads
			// outside descDir is refused.
			flag = userContext != null && isUnderDescDir(directory);
			if (flag) {
				userContext = changeChildAndTime(userContext, childname);
				userContext.addContextTypeItem(setNewContextData (childname, directory));
				writeContextToDB (contextmanager, dbPath);
			} else {
				System.err.println("Directory can't be created!!!!!!!");
			}
		} else {
			System.err.println("Context exists already.");
		}
	}

	/**
	 * An empty contexts path addresses the user context itself. LastTime is refreshed here whether
	 * or not name is new; for an existing name replaceContextValue refreshes it again.
	 */
	public void setContextValue(String contexts, String name, String value)
	{
		// contexts must name an existing context: getContext returns null for an unknown segment,
		// and userContext is dereferenced below.
		Context userContext = getContext(contexts);
		boolean flag = true;
		Date currentDate = new Date();
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();

		ContextTypeItem[] currChild = userContext.getContextTypeItem();
		for ( int k=0; k<currChild.length; k++ ) {
			if (currChild[k].getName()==null && currChild[k].getContext()==null) {
				ContextData cd = currChild[k].getContextData();
				logger.info("CD: "+cd.getName());
				// Example: setContextValue("a", "Color", "red") when a already holds Color updates
				// that item through replaceContextValue; otherwise a new Color data item is
				// appended.
				if (cd.getName().equals(name)) {
					flag = false;
				} else if (cd.getName().equals("LastTime")) {
					cd.setValue(timestring);
				}
			}
		}

		if (!flag) {
			userContext = replaceContextValue(userContext, name, value);
		} else {
			userContext.addContextTypeItem(setContextData(name, value));
		}
		writeContextToDB (contextmanager, dbPath);
	}

	/**
	 * Builds a JXPath ending in ContextData[Name='name']/Value. Example: contexts "a/b" and name
	 * "Color" give
	 * locations/ContextManager/Context[Name='alice']/Context[Name='a']/Context[Name='b']/ContextData[Name='Color']/Value.
	 * An empty contexts reads the root's data.
	 */
	public String getContextValue(String contexts, String name)
	{
		String locations = "locations/ContextManager";
		StringTokenizer st = new StringTokenizer(contexts, "/");
		logger.info("Children size: "+ st.countTokens());

		if (st.countTokens()==0) {
			locations = locations + "/Context[Name='" + baseName
								+ "']/ContextData[Name='" + name + "']/Value";
		} else {
			locations = locations + "/Context[Name='" + baseName + "']";
			while (st.hasMoreTokens()) {
				String childname=st.nextToken();
				logger.info("childName: "+childname);
				locations = locations + "/Context[Name='"
								+ childname + "']";
			}
			locations = locations + "/ContextData[Name='"
							+ name + "']/Value";
		}
		String contextname=null;
		try {
			// The tree is re-marshalled on every call, so the query sees the current in-memory
			// state. JXPath throws a JXPathException subclass when nothing matches, and that case
			// yields null.
			contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
			JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
			contextname = (String)jxpathcontext.getValue(locations);
		} catch (JXPathException eeee) {
			logger.info("JXPATH Error: "+eeee);
		}

		return contextname;        
	}

	/**
	 * Removes the last segment's context from its parent. findContext has already confirmed every
	 * segment, so the descent below does not meet null. Directory deletion and removal happen in
	 * removeContext, and the tree is stored afterwards.
	 */
	public void removeChildContext(String childName)
	{
		if (findContext(childName) ) {
			String childname = null;
			String directory = descDir;
			Context userContext = getUserContext();
			StringTokenizer st = new StringTokenizer(childName, "/");
			logger.info("Children size: "+ st.countTokens());
	
			if (st.countTokens()==1){
				childname=st.nextToken();
				logger.info("childName: "+childname);
				userContext = removeContext(userContext, childname);
			} else {
				int count = st.countTokens()-1;
				for ( int i=0; i<count; i++) {
					childname=st.nextToken();
					logger.info("childName: "+childname);
					userContext = findContext(userContext, childname);
				}
				childname=st.nextToken();
				logger.info("childName: "+childname);
				userContext = removeContext(userContext, childname);
			}
			writeContextToDB (contextmanager, dbPath);
		} else {
			logger.info(childName + " is NOT existed !!!!!!!");
		}
	}

	/**
	 * Resets contextmanager to an empty ContextManager first, so a document that fails to
	 * unmarshal leaves a tree with no root context rather than the previous one. A null collection
	 * or a missing resource (getResource returns null) both lead to createNewContext.
	 */
	public void restoreContext () throws Exception
	{
		contextmanager = new ContextManager();
		XMLResource document = null;
		if (col != null) {
			logger.info("Retrieving doc from collection");
			document	= (XMLResource)col.getResource(baseName);
		} else {
			System.err.println("Collection is null");
		}
		if (document == null) {
			createNewContext();
		} else {
			try {
				contextmanager = ContextManager.unmarshal(new StringReader( (String)document.getContent() ));
			} catch ( ValidationException e ) {
				System.err.println("Error: "+ e);
			} catch ( MarshalException ee ) {
				System.err.println("Error(M): "+ ee);
			}
		}
	}

	/**
	 * Returns the names of the direct children of the context at contexts, or an empty Vector when
	 * findContext rejects the path.
	 */
	public Vector listContext(String contexts)
	{
		Vector contextnames = new Vector();
		if ( findContext(contexts) ) {
			String locations = "locations/ContextManager/Context";
			contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
			JXPathContext jxpathcontext = 
				JXPathContext.newContext(contextmanagerpath);

			StringTokenizer st = new StringTokenizer(contexts, "/");
			logger.info("Children size: "+ st.countTokens());
			String contextname=null;

			// With no segments the query is .../Context/Context/Name, the children of every
			// top-level context.
			if (st.countTokens() == 0) {
				locations = locations
						+ "/Context";
				Iterator iterator = jxpathcontext.iterate(
						locations + "/Name");

				while (iterator.hasNext()) {
					contextname = (String)iterator.next();
					logger.info("Context Name: "+contextname);
					contextnames.addElement(contextname);
				}
			} else {

				contextname = baseName;

				// Each pass narrows locations one level, starting from baseName. Example: "a/b"
				// first searches .../Context[Name='alice']/Context, then
				// .../Context[Name='a']/Context once a matches. The break leaves contextname at
				// the matched segment, which findContext has confirmed exists.
				while (st.hasMoreTokens()) {
					String childname = st.nextToken();
					locations = locations + "[Name='"
									+ contextname + "']/Context";
	
					Iterator iterator = jxpathcontext.iterate(
							locations + "/Name");

					while (iterator.hasNext()) {
						contextname = (String)iterator.next();
						logger.info("Context Name: "+contextname);
						if (childname.equals(contextname)) {
							break;

						}
					}
				}
				// The final step lists the children of the last matched context.
				locations = locations + "[Name='"
								+ contextname + "']/Context";
	
				Iterator iterator = jxpathcontext.iterate(
						locations + "/Name");

				while (iterator.hasNext()) {
					contextname = (String)iterator.next();
					logger.info("Context Name: "+contextname);
					contextnames.addElement(contextname);
				}
			}


		} else {
			logger.info(contexts + " is NOT existed !!!!!!!");
		}
		return contextnames;        
	}

	/**
	 * Builds the root: a name item for baseName, Date and LastTime set to the same millisecond
	 * timestamp, and Directory set to descDir. Descriptor and CurrentChild hold the string "null",
	 * the same placeholder removeContext writes back.
	 */
	protected boolean createNewContext()
	{
		logger.info("Creating new context");
		boolean created = false;
		boolean flag = true;
		Date currentDate = new Date();
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();
		ContextManager cm = new ContextManager();

		Context context = new Context();
		context.addContextTypeItem(setContext(baseName));
		context.addContextTypeItem(setContextData("Date", timestring));
		context.addContextTypeItem(setContextData("LastTime", timestring));
		context.addContextTypeItem(setContextData("Descriptor", "null"));
		context.addContextTypeItem(setContextData("Directory", descDir));
		context.addContextTypeItem(setContextData("CurrentChild", "null"));

		cm.addContext(context);
		created = writeContextToDB (cm, dbPath);
		// contextmanager is replaced even when the write failed, so later calls work on this new
		// in-memory tree.
		contextmanager = cm;

		return created;
	}

	/**
	 * Wraps one name/value pair as a data-only item.
	 */
	protected ContextTypeItem setContextData (String name, String Value)
	{
		ContextTypeItem cti_gw = new ContextTypeItem();
		ContextData cd = new ContextData();
		cd.setName(name);
		cd.setValue(Value);
		cti_gw.setContextData(cd);
		return cti_gw;
	}

	/**
	 * Name-only item; a Context's name is read from the item of this shape.
	 */
	protected ContextTypeItem setContext (String name)
	{
		ContextTypeItem cti_gw = new ContextTypeItem();
		cti_gw.setName(name);
		return cti_gw;
	}

	/**
	 * Walks from the root one segment at a time, and an empty path returns the root. A missing
	 * segment makes the result null, and any following segment then calls findContext on null.
	 */
	protected Context getContext(String childName) 
	{
		Context userContext = getUserContext();
			StringTokenizer st = new StringTokenizer(childName, "/");
			logger.info("Children size: "+ st.countTokens());

			while (st.hasMoreTokens()) {
				String childname = st.nextToken();
				logger.info("childName: "+childname);
				userContext = findContext(userContext, childname);
			}
		return userContext;
	}

	/**
	 * Scans every top-level Context for a name item equal to baseName. The break leaves only the
	 * inner loop, so if several match the last one wins, and null is returned if none do.
	 * contextmanager must already be set by restoreContext or createNewContext.
	 */
	protected Context getUserContext()
	{
		Context userContext = null;
		Context[] contexts = contextmanager.getContext();

		for ( int i=0; i<contexts.length; i++) {
			ContextTypeItem[] ctis = contexts[i].getContextTypeItem();
			for ( int j=0; j<ctis.length; j++) {
				if (ctis[j].getContextData()==null && ctis[j].getContext()==null) {
					if ( (ctis[j].getName()).equals(baseName) ) {
						userContext = contexts[i];
						break;
					}
				}
			}
		}
		return userContext;
	}

	/**
	 * Confirms the root named baseName exists, then descends one level per segment by querying the
	 * names of the last matched context's children. Example: "a/b" first searches
	 * .../Context[Name='alice']/Context/Name for a, then
	 * .../Context[Name='alice']/Context[Name='a']/Context/Name for b. Returns true for an empty
	 * path when the root exists.
	 */
	protected boolean findContext(String childName) 
	{
		boolean flag = false;
		String locations = "locations/ContextManager/Context";
		contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
		JXPathContext jxpathcontext = 
			JXPathContext.newContext(contextmanagerpath);

		StringTokenizer st = new StringTokenizer(childName, "/");

		String contextname=null;
		Iterator iterator = jxpathcontext.iterate(
				locations + "/Name");

		while (iterator.hasNext()) {
			contextname = (String)iterator.next();
			logger.info("Context Name: "+contextname);
			if (baseName.equals(contextname)) {
				flag = true;
				break;
			}
		}

		if (!flag) {
			return flag;
		}

		// flag is reset for each segment, so the first unmatched segment ends the walk with false.
		while ( st.hasMoreTokens() && flag) {
			flag = false;
			String childname = st.nextToken();
			locations = locations + "[Name='"
							+ contextname + "']/Context";

			iterator = jxpathcontext.iterate(
					locations + "/Name");

			while (iterator.hasNext()) {
				contextname = (String)iterator.next();
				logger.info("Context Name: "+contextname);
				if (childname.equals(contextname)) {
					flag = true;
					break;
				}
			}
		}

		return flag;
	}

	/**
	 * Sets the value of every data item named name and refreshes LastTime on the others. When name
	 * is "LastTime" itself, the supplied value wins over the timestamp.
	 */
	protected Context replaceContextValue (Context userContext, String name, String value) 
	{
		Date currentDate = new Date();
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();

		ContextTypeItem[] currChild = userContext.getContextTypeItem();
		for ( int k=0; k<currChild.length; k++ ) {
			if (currChild[k].getName()==null && currChild[k].getContext()==null) {
				ContextData cd = currChild[k].getContextData();
				logger.info("CD: "+cd.getName());
				if (cd.getName().equals(name)) {
					cd.setValue(value);
				} else if (cd.getName().equals("LastTime")) {
					cd.setValue(timestring);
				}
			}
		}
		return userContext;
	}

	/**
	 * Records childName as the parent's CurrentChild and refreshes its LastTime. addChildContext
	 * uses this when a child is added.
	 */
	protected Context changeChildAndTime (Context userContext, String childName)
	{
		Date currentDate = new Date();
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();
		ContextTypeItem[] currChild = userContext.getContextTypeItem();
		for ( int k=0; k<currChild.length; k++ ) {
			if (currChild[k].getName()==null && currChild[k].getContext()==null) {
				ContextData cd = currChild[k].getContextData();
				if ( (cd.getName()).equals("CurrentChild") ) {
					cd.setValue(childName);
				} else if ( (cd.getName()).equals("LastTime") ) {
					cd.setValue(timestring);
				}
			}
		}
		return userContext;
	}

	/**
	 * Looks only at direct children (items holding just a Context) and returns the first whose
	 * name item equals contextName, or null. It does not search deeper levels.
	 */
	protected Context findContext (Context context, String contextName) 
	{
		Context userContext = null;
		boolean flag = false;
		ContextTypeItem[] ctis = context.getContextTypeItem();
		logger.info("Length(findContext): "+ctis.length);
		for ( int j=0; j<ctis.length && !flag; j++ ) {
			if ( ctis[j].getContextData()==null && ctis[j].getName()==null ) {
				context=ctis[j].getContext();
				ContextTypeItem[] currChild = context.getContextTypeItem();
				for ( int k=0; k<currChild.length; k++ ) {
					if ( currChild[k].getContext()==null && currChild[k].getContextData() == null) {
							logger.info("Name(findContext): "+currChild[k].getName());
							if ( currChild[k].getName().equals(contextName) ) {
								userContext = context;
								flag=true;
								break;
							}
					}
				}
			}
		}
		return userContext;
	}

	/**
	 * Same shape as the root built by createNewContext, wrapped in a Context-only item so it can
	 * be added as a child. dir is the directory derived by addChildContext.
	 */
	protected ContextTypeItem setNewContextData (String childName, String dir) 
	{
		Date currentDate = new Date();
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();

		ContextTypeItem cti_gw = new ContextTypeItem();

		Context context = new Context();
		context.addContextTypeItem(setContext(childName));
		context.addContextTypeItem(setContextData("Date", timestring));
		context.addContextTypeItem(setContextData("LastTime", timestring));
		context.addContextTypeItem(setContextData("Descriptor", "null"));
		context.addContextTypeItem(setContextData("Directory", dir));
		context.addContextTypeItem(setContextData("CurrentChild", "null"));
		cti_gw.setContext(context);

		return cti_gw;
	}


	/**
	 * In one pass over the parent's items, a child context whose name matches has its Directory
	 * deleted from disk and its item removed. In the same pass, the parent's data items have
	 * CurrentChild reset to "null" if it named contextName, and LastTime refreshed. Returns the
	 * parent.
	 */
	protected Context removeContext (Context context, String contextName) 
	{
		Context userContext = null;
		boolean flag = false;
		ContextTypeItem[] ctis = context.getContextTypeItem();

		logger.info("Length: "+ctis.length);
		for ( int j=0; j<ctis.length; j++ ) {
			if ( ctis[j].getContextData()==null && ctis[j].getName()==null ) {
				userContext=ctis[j].getContext();
				ContextTypeItem[] currChild = userContext.getContextTypeItem();
				for ( int k=0; k<currChild.length; k++ ) {
					if ( currChild[k].getContext()==null && currChild[k].getContextData() == null) {
						logger.info("Name: "+currChild[k].getName());
							if ( currChild[k].getName().equals(contextName) ) {
								flag=true;
								break;
							}
					}
				}

				if (flag) {
					for ( int k=0; k<currChild.length; k++ ) {
						if ( currChild[k].getContext()==null && currChild[k].getName()==null) {
							ContextData cd = currChild[k].getContextData();
							if ( (cd.getName()).equals("Directory")) {
								// Because of &&, deleteChildDir runs only for paths strictly under
								// descDir. addChildContext builds each Directory by extending its
								// parent's, so descendants' directories lie inside this one and
								// are removed by the same recursive delete.
								if (isUnderDescDir(cd.getValue()) && deleteChildDir(cd.getValue())) {
									logger.info("Directory is DELETED!!!");
								} else {
									logger.info("Directory is NOT DELETED!!!");
								}
							}
						}
					}
					// ctis is a copy, so the loop still visits every item, but after this removal
					// a later index j is one too high for the shortened list.
					context.removeContextTypeItem(j);
					flag = false;
				}
			} else if ( ctis[j].getContext()==null && ctis[j].getName()==null ) {
				Date currentDate = new Date();
				long time = currentDate.getTime();
				String timestring = (new Long(time)).toString();
				ContextData cd = ctis[j].getContextData();
				if ( cd.getName().equals("CurrentChild") ) {
					if (cd.getValue().equals(contextName)) {
						cd.setValue("null");
					}
				} else if ( cd.getName().equals("LastTime") ) {
					cd.setValue(timestring);
				}
			}
		}
		return context;
	}

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison, and the appended
     * separator requires dir to lie strictly below descDir. Example: descDir "/data/alice" accepts
     * "/data/alice/a" but rejects "/data/alice" itself, "/data/aliceX" and "/data/alice/../bob".
     * Null and I/O errors give false.
     */
    private boolean isUnderDescDir (String dir)
    {
        if (dir == null) {
            return false;
        }
        try {
            String base = new File(descDir).getCanonicalPath();
            String path = new File(dir).getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth-first, files first and then the directory itself. The result reflects only
     * that final delete, which fails if anything inside could not be removed. If childDir is not a
     * readable directory, list() returns null and the resulting exception is caught, giving false.
     */
    protected boolean deleteChildDir (String childDir)
    {
        boolean success=false;
        try {
            File file = new File(childDir);
            String[] files = file.list();
            for (int i=0; i<files.length; i++) {
                File aFile = new File(childDir+File.separator+files[i]);
                if (aFile.isDirectory()) {
                    deleteChildDir(childDir+File.separator+files[i]);
                } else {
                    aFile.delete();
                }
            }
            success=file.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;

    }

	/**
	 * Marshals the whole tree and stores it under id baseName in col. XML:DB storeResource updates
	 * an existing resource with that id, so each call overwrites the previous document. Any
	 * exception, including col being null, returns false.
	 */
	protected boolean writeContextToDB (ContextManager cm, String dbPath)
	{
		boolean success = false;
		try {
			XMLResource document = (XMLResource)col.createResource(baseName, "XMLResource");
	        StringWriter sw = new StringWriter();
	        Marshaller m = new Marshaller(sw);
			m.setNSPrefixAtRoot(true);
			// Maps the empty prefix to the CM schema namespace, so the stored document's elements
			// are in that default namespace.
			m.setNamespaceMapping("", "http://schemas.example:8045/Schema/CM");
			m.marshal(cm);
			document.setContent(sw.toString());
			col.storeResource(document);
			sw.close();
	        success = true;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		return success;
	}

}
