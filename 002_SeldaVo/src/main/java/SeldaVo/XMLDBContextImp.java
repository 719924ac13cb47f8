/*
 * Keeps each user's tree of named contexts in a Xindice XML database through the XML:DB API, with
 * a Castor-bound ContextManager as the in-memory copy. The constructor registers the driver, init
 * points col at the user's collection under ContextData (creating it and a fresh root context when
 * absent), and restoreContext loads the stored document into contextmanager; the other public
 * methods rely on that order. Changes edit the in-memory tree through Context and ContextTypeItem
 * objects, then marshal the whole tree back as one document named after the user. Reads serialize
 * the tree and query it with JXPath, using slash-separated context paths such as A/B.
 */
package SeldaVo;

import java.io.File;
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

import SeldaVo.ContextManager.ContextManagerImp;

/**
 *
 * The file contains the implementation of the DB context.
 */
public class XMLDBContextImp extends ContextImp {

    static Logger logger = Logger.getLogger(ContextManagerImp.class);
    /**
     * User name: it names the root context, the user's collection and the single document stored
     * in that collection.
     */
    private String baseName;
    /**
     * Filesystem directory of the root context, set by init to the given directory plus the user
     * name; directories of sub-contexts are built beneath it.
     */
    String descDir;
    String dbPath;
    /**
     * In-memory context tree, set by createNewContext or restoreContext and written back whole
     * after each change.
     */
    ContextManager contextmanager;
    /**
     * Rebuilt from a fresh serialization of contextmanager before each JXPath query, so queries
     * see the current in-memory tree.
     */
    ContextManagerPath contextmanagerpath;
    /**
     * Collection that resource calls go to; createCollection leaves it on the parent collection,
     * so init reopens the user's collection afterwards.
     */
    Collection col = null;
    
    /**
     * Name of the collection under the db root that holds one child collection per user.
     */
    private final String cdXMLName = "ContextData/";
    private final String DRIVER = "org.apache.xindice.client.xmldb.DatabaseImpl";
    private final String PRIMITIVE_PREFIX = "xmldb:xindice:///db/";
    /**
     * Equals PRIMITIVE_PREFIX plus cdXMLName; a user's collection URI is this prefix plus
     * baseName.
     */
    private final String COLLECTION_PREFIX = "xmldb:xindice:///db/ContextData/";

    /**
      * A constructor, loads the DRIVER and registers the database.
      */
    public XMLDBContextImp() {
        
        // Registering the Xindice driver with DatabaseManager lets the xmldb:xindice URIs used
        // below resolve; any failure is only printed, so the object is still built.
        try {
            Class c = Class.forName(DRIVER);
            Database database = (Database) c.newInstance();
            DatabaseManager.registerDatabase(database);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
      * Sets up essential variables that will be used by other methods.
      */
    public void init(String baseName, String descDir) {
        
        // With baseName u1 and descDir /d, dbPath becomes COLLECTION_PREFIX plus u1 and
        // this.descDir becomes /d/u1.
        dbPath = COLLECTION_PREFIX + baseName;
        this.descDir = descDir + "/" + baseName;
        this.baseName = baseName;
        boolean initsuccess = false;
        boolean createsuccess = false;
        
        // verifySetup returns true, so the first branch is the one that runs.
        boolean setupcheck = verifySetup(PRIMITIVE_PREFIX, COLLECTION_PREFIX);
        
        
        if (setupcheck) {
            logger.info("Initializing context for " + baseName);
            // An existing collection is only opened here; its document is loaded later by
            // restoreContext.
            initsuccess = initializeCollection();
            if (!initsuccess) {
                logger.info("Creating new user context");
                // The user collection is created under ContextData with baseName as its name.
                createsuccess = createCollection(baseName, COLLECTION_PREFIX);
                if (!createsuccess) {
                    System.err.println("Can't create collection");
                } else {
                    // createCollection left col on the parent collection, so it is reopened on the
                    // new user collection before the root context document is written into it.
                    initializeCollection();
                    createNewContext();
                }
            }
        } else { /* Else, create the ContextData collection */
            createCollection(cdXMLName, PRIMITIVE_PREFIX);
        }
        
    }

    /**
      * Would verify that the Xindice base collection exists before init
      * goes on. Verifying the base collection is not done; the setup is
      * always reported as present.
      */
    private boolean verifySetup(String basepath, String collpath) {
        
        return true;
    }

    /**
      * Initializes down to the indiviudal user's collection.  If the user has no collection,
      * returns false, and moves onto the createCollection method.
      */
    private boolean initializeCollection() {
        
        boolean success = false;
        try {
            // DatabaseManager.getCollection returns null for a collection that does not exist,
            // which is reported as false just like an exception.
            col = DatabaseManager.getCollection(dbPath);
            if (col == null) {
                success = false;
            } else {
                success = true;
            }
        } catch (Exception e) {
            System.err.println("Need to create a new collection");
            success = false;
        }
        return success;
    }

    /**
      * Creates a collection in the Xindice database.
    *
    */
    private boolean createCollection(String collectionName, String parent) {
        
        boolean success = false;
        try {
            // col is reassigned to the parent here and stays there after this method returns.
            col = DatabaseManager.getCollection(parent);
            CollectionManager service = (CollectionManager) col.getService("CollectionManager", "1.0");
            
            String collectionConfig =
                    "<collection compressed=\"true\" name=\"" + collectionName + "\">" +
                    "   <filer class=\"org.apache.xindice.core.filer.BTreeFiler\" gzip=\"true\"/>" +
                    "</collection>";
            
            // The config asks for a compressed BTreeFiler store; any exception, from opening the
            // parent to creating the child, is printed and gives false.
            service.createCollection(collectionName, DOMParser.toDocument(collectionConfig));
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        
        return success;
    }

    /**
     * Adds child to context.
     */
    public void addChildContext(String childName) {
        
        // Only a path that does not exist yet is added; e.g. adding B under an existing A needs
        // findContext("A/B") to be false.
        if (!findContext(childName)) {
            
            boolean flag = true;
            String childname = null;
            String directory = descDir;
            Context userContext = getUserContext();
            // All tokens but the last are walked down from the root context, building the
            // directory along the way; the last token names the new child. For A/B/C with descDir
            // /d/u1, the walk passes A and B and the new context gets Directory /d/u1/A/B/C.
            StringTokenizer st = new StringTokenizer(childName, "/");
            
            if (st.countTokens() != 1) {
                int count = st.countTokens() - 1;
                // The loop stops early once a step finds no sub-context, leaving userContext null.
                for (int i = 0; i < count && userContext != null; i++) {
                    childname = st.nextToken();
                    directory += "/" + childname;
                    userContext = findContext(userContext, childname);
                }
                
                childname = st.nextToken();
                directory += "/" + childname;
            } else {
                childname = st.nextToken();
                directory += "/" + childname;
            }
            
            // A null parent means some step of the path was missing, so nothing is added or
            // written.
            flag = userContext != null;
            if (flag) {
                // The parent's CurrentChild becomes the new name and its LastTime is refreshed
                // before the new sub-context is appended to it.
                userContext = changeChildAndTime(userContext, childname);
                userContext.addContextTypeItem(setNewContextData(childname, directory));
                writeContextToDB(contextmanager, dbPath);
            } else {
                System.err.println("Directory can't be created!!!!!!!");
            }
            
        } else {
            System.err.println("Context exists already.");
        }
    }

    /**
      *  Creates context data element in the user's context.
      */
    public void setContextValue(String contexts, String name, String value) {
        
        // An empty path gives the root context; each token steps down one level.
        Context userContext = getContext(contexts);
        boolean flag = true;
        Date currentDate = new Date();
        long time = currentDate.getTime();
        String timestring = (new Long(time)).toString();
        ContextTypeItem[] currChild = userContext.getContextTypeItem();
        ContextData cd;
        
        // Only data items (no name and no nested context) are checked: a match on name marks an
        // update instead of an add, and LastTime is refreshed along the way.
        for (int k = 0; k < currChild.length; k++) {
            if (currChild[k].getName() == null && currChild[k].getContext() == null) {
                cd = currChild[k].getContextData();
                logger.debug("CD: " + cd.getName());
                if (cd.getName().equals(name)) {
                    flag = false;
                } else if (cd.getName().equals("LastTime")) {
                    cd.setValue(timestring);
                }
            }
        }
        
        // A new name is appended as a fresh data item; an existing one has its value replaced by
        // replaceContextValue, which refreshes LastTime again.
        if (flag) {
            userContext.addContextTypeItem(setContextData(name, value));
        } else {
            userContext = replaceContextValue(userContext, name, value);
        }
        
        writeContextToDB(contextmanager, dbPath);
    }

    /**
     *  Returns the value from a ContextData element.
     */
    public String getContextValue(String contexts, String name) {
        String locations = "locations/ContextManager";
        StringTokenizer st = new StringTokenizer(contexts, "/");
        logger.debug("Children size: " + st.countTokens());
        // The XPath goes from the root context through each token to the named value, e.g.
        // contexts A/B and name Directory give
        // locations/ContextManager/Context[Name='u1']/Context[Name='A']/Context[Name='B']/ContextData[Name='Directory']/Value.
        if (st.countTokens() != 0) {
            locations = locations + "/Context[Name='" + baseName + "']";
            while (st.hasMoreTokens()) {
                String childname = st.nextToken();
                logger.debug("childName: " + childname);
                locations = locations + "/Context[Name='" + childname + "']";
            }
            locations = locations + "/ContextData[Name='" + name + "']/Value";
        } else {
            locations = locations + "/Context[Name='" + baseName + "']" + "/ContextData[Name='" + name + "']/Value";
        }
        
        String contextname = null;
        
        try {
            // The tree is serialized and wrapped afresh for the query; a JXPathException is logged
            // and null is returned.
            contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
            JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
            contextname = (String) jxpathcontext.getValue(locations);
        } catch (JXPathException e) {
            logger.info("JXPATH Error: " + e);
        }
        return contextname;
    }

    /**
      * Removes a child context from the user's default context.
      */
    public void removeChildContext(String childName) {
        
        // Only an existing path is removed: the walk goes to the parent of the last token, and
        // removeContext drops the matching sub-context from that parent.
        if (findContext(childName)) {
            String childname = null;
            String directory = descDir;
            Context userContext = getUserContext();
            
        /* Tokenizing the childName.
          example Application1/Application2/Application3
          will give 3 tokens
      */
            StringTokenizer st = new StringTokenizer(childName, "/");
            logger.debug("Children size: " + st.countTokens());
            if (st.countTokens() != 1) {
                int count = st.countTokens() - 1;
                for (int i = 0; i < count; i++) {
                    childname = st.nextToken();
                    logger.debug("childName: " + childname);
                    userContext = findContext(userContext, childname);
                }
                childname = st.nextToken();
                logger.debug("childName: " + childname);
                // removeContext also deletes the removed context's Directory on disk and resets
                // the parent's CurrentChild if it named the removed context.
                userContext = removeContext(userContext, childname);
            } else {
                childname = st.nextToken();
                logger.debug("childName: " + childname);
                userContext = removeContext(userContext, childname);
            }
            
            writeContextToDB(contextmanager, dbPath);
        } else {
            logger.debug(childName + " is NOT existed !!!!!!!");
        }
    }

    /**
     *  Unmarshals the context manager in the /db/Context collection.
     */
    public void restoreContext() throws Exception {
        
        // The manager starts empty, so a failed unmarshal leaves an empty tree rather than the one
        // held before.
        contextmanager = new ContextManager();
        XMLResource document = null;
        
        if (col != null) {
            logger.debug("Retrieving doc from collection");
            // The user's document has the id baseName, the same id writeContextToDB stores under.
            document = (XMLResource) col.getResource(baseName);
        } else {
            System.err.println("Collection is null");
        }
        
        // With no stored document, a new root context is built and written.
        if (document == null) {
            createNewContext();
        } else {
            
            
            try {
                // Castor validation or marshal errors are only printed, leaving the empty manager
                // created above.
                contextmanager = ContextManager.unmarshal(new StringReader((String) document.getContent()));
                
            } catch (ValidationException e) {
                System.err.println("Error: " + e);
            } catch (MarshalException ee) {
                System.err.println("Error(M): " + ee);
            }
        }
    }

    /**
     *  Lists a context's sub-contexts.  If the attribute contexts is empty, finds
     * the user's default sub-contexts. If the attribute contexts is not empty, then the list
     * contexts method will find the list of children in the passed in contexts object.
     *
     * Since the context manager is stored in Xindice as a document, it is not considered a
     * collection.  Therefore, a document can only be manipulated through DOM.  Fortunately,
     * XPath can be used to easy the task of selecting element nodes.
     *
     */
    public Vector listContext(String contexts) {
        
        Vector contextnames = new Vector();
        
    /* Locations is the location in the document to find the name element
          of the context element.
      */
        
        if (findContext(contexts)) {
            
            String locations = "locations/ContextManager/Context";
            contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
            
            JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
            StringTokenizer st = new StringTokenizer(contexts, "/");
            logger.debug("Children size: " + st.countTokens());
            String contextname = null;
            
            // With a path, each token narrows the XPath by one level, e.g. A first gives
            // .../Context[Name='u1']/Context/Name to find A, then
            // .../Context[Name='u1']/Context[Name='A']/Context/Name lists A's children.
            if (st.countTokens() != 0) {
                
                contextname = baseName;
                while (st.hasMoreTokens()) {
                    String childname = st.nextToken();
                    locations = locations + "[Name='" + contextname + "']/Context";
                    Iterator iterator = jxpathcontext.iterate(locations + "/Name");
                    
                    while (iterator.hasNext()) {
                        // On a match contextname holds the token, which the next step uses as its
                        // predicate; findContext above has already confirmed every token exists.
                        contextname = (String) iterator.next();
                        logger.debug("Context Name: " + contextname);
                        if (childname.equals(contextname)) {
                            break;
                        }
                    }
                }
                
                locations = locations + "[Name='" + contextname + "']/Context";
                Iterator iterator = jxpathcontext.iterate(locations + "/Name");
                
                while (iterator.hasNext()) {
                    contextname = (String) iterator.next();
                    logger.debug("Context Name: " + contextname);
                    contextnames.addElement(contextname);
                }
                
            } else {
                // With an empty path the XPath becomes
                // locations/ContextManager/Context/Context/Name, listing the sub-contexts of every
                // top-level context.
                locations = locations + "/Context";
                Iterator iterator = jxpathcontext.iterate(locations + "/Name");
                
                while (iterator.hasNext()) {
                    
                    contextname = (String) iterator.next();
                    logger.debug("Context Name: " + contextname);
                    contextnames.addElement(contextname);
                }
            }
        } else {
            logger.debug(contexts + " is NOT existed !!!!!!!");
        }
        return contextnames;
    }

    //--------------------------------------------------------------------------
    /**
      * Creates a new user context if he doesn't have one.
      */
    protected boolean createNewContext() {
        
        logger.debug("Creating new context");
        boolean created = false;
        boolean flag = true;
        Date currentDate = new Date();
        long time = currentDate.getTime();
        String timestring = (new Long(time)).toString();
        // Builds a fresh manager holding one root context: a name item for baseName, Date and
        // LastTime set to the current time in milliseconds, Descriptor and CurrentChild set to the
        // string null, and Directory set to descDir.
        ContextManager cm = new ContextManager();
        
        /*------------------------------------------------*/
        /*                   Main Context                 */
        /*------------------------------------------------*/
        Context context = new Context();
        context.addContextTypeItem(setContext(baseName));
        context.addContextTypeItem(setContextData("Date", timestring));
        context.addContextTypeItem(setContextData("LastTime", timestring));
        context.addContextTypeItem(setContextData("Descriptor", "null"));
        context.addContextTypeItem(setContextData("Directory", descDir));
        context.addContextTypeItem(setContextData("CurrentChild", "null"));
        cm.addContext(context);
        
        created = writeContextToDB(cm, dbPath);
        // The new tree replaces any in-memory one even when the write failed; the return value
        // reports only the write.
        contextmanager = cm;
        return created;
    }

    /**
      *  A helper method to bulk the ContextData element when creating Contexts.
      */
    protected ContextTypeItem setContextData(String name, String value) {
        
        // Each item carries one kind of content; an item holding just a ContextData is how the
        // other methods recognize data entries.
        ContextTypeItem cti_gw = new ContextTypeItem();
        ContextData cd = new ContextData();
        cd.setName(name);
        cd.setValue(value);
        cti_gw.setContextData(cd);
        return cti_gw;
    }

    /**
      *  A helper method to bulk the Context element when creating Contexts.
      */
    protected ContextTypeItem setContext(String name) {
        
        // An item holding only a name gives the name of the Context it sits in; lookups find it by
        // testing getContextData and getContext for null.
        ContextTypeItem cti_gw = new ContextTypeItem();
        cti_gw.setName(name);
        return cti_gw;
    }

    /**
      * Finds the Context in the backend, and returns it.
      */
    protected Context getContext(String childName) {
        
        // Steps down one level per token from the root context; an empty path returns the root
        // context.
        Context userContext = getUserContext();
        StringTokenizer st = new StringTokenizer(childName, "/");
        logger.debug("Children size: " + st.countTokens());
        
        while (st.hasMoreTokens()) {
            String childname = st.nextToken();
            logger.debug("childName: " + childname);
            userContext = findContext(userContext, childname);
        }
        return userContext;
    }

    /**
    *  Returns the default context of the user.
    */
    protected Context getUserContext() {
        
        Context userContext = null;
        // Scans top-level contexts for one whose name item equals baseName; the break leaves only
        // the inner loop, so a later match would replace an earlier one, and null is returned when
        // none matches.
        Context[] contexts = contextmanager.getContext();
        
        for (int i = 0; i < contexts.length; i++) {
            ContextTypeItem[] ctis = contexts[i].getContextTypeItem();
            
            for (int j = 0; j < ctis.length; j++) {
                if (ctis[j].getContextData() == null && ctis[j].getContext() == null) {
                    if (ctis[j].getName().equals(baseName)) {
                        userContext = contexts[i];
                        break;
                    }
                }
            }
        }
        return userContext;
    }

    //------------------------------------------------------------------------
    /**
      * Examines the context of a a user to see if the childName exists.
      * If the childName exists, it returns true; otherwise it returns false.
      */
    protected boolean findContext(String childName) {
        
        boolean flag = false;
        // The tree is serialized and queried with JXPath; the root context must exist among the
        // top-level names before any token is checked.
        String locations = "locations/ContextManager/Context";
        contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
        JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
        StringTokenizer st = new StringTokenizer(childName, "/");
        String contextname = null;
        
        Iterator iterator = jxpathcontext.iterate(locations + "/Name");
        
        while (iterator.hasNext()) {
            contextname = (String) iterator.next();
            logger.debug("Context Name: " + contextname);
            if (baseName.equals(contextname)) {
                flag = true;
                break;
            }
        }
        
        if (!flag) {
            return flag;
        }
        
        
        // Each token extends the path by one level, using the name just matched as the predicate;
        // a token with no matching child ends the loop with false. An empty path returns true once
        // the root context is found.
        while (st.hasMoreTokens() && flag) {
            
            flag = false;
            String childname = st.nextToken();
            locations = locations + "[Name='" + contextname + "']/Context";
            iterator = jxpathcontext.iterate(locations + "/Name");
            
            while (iterator.hasNext()) {
                contextname = (String) iterator.next();
                logger.debug("Context Name: " + contextname);
                if (childname.equals(contextname)) {
                    flag = true;
                    break;
                }
            }
        }
        
        return flag;
    }

    /**
      * Replaces the value of a context's existing contextdata element and
      * updates its LastTime element.
      */
    protected Context replaceContextValue(Context userContext, String name, String value) {
        
        // Data items are edited in place: the one called name gets value and LastTime gets the
        // current time; the same Context object is returned.
        Date currentDate = new Date();
        long time = currentDate.getTime();
        String timestring = (new Long(time)).toString();
        ContextTypeItem[] currChild = userContext.getContextTypeItem();
        ContextData cd;
        
        for (int k = 0; k < currChild.length; k++) {
            if (currChild[k].getName() == null && currChild[k].getContext() == null) {
                cd = currChild[k].getContextData();
                logger.debug("CD: " + cd.getName());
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
      * A helper method that changes the current child name and time of the
      * Context Data Elements.
      */
    protected Context changeChildAndTime(Context userContext, String childName) {
        
        // Edits the data items of userContext in place, setting CurrentChild to childName and
        // LastTime to the current time.
        Date currentDate = new Date();
        long time = currentDate.getTime();
        String timestring = (new Long(time)).toString();
        
        ContextTypeItem[] currChild = userContext.getContextTypeItem();
        ContextData cd;
        
        for (int k = 0; k < currChild.length; k++) {
            if (currChild[k].getName() == null && currChild[k].getContext() == null) {
                cd = currChild[k].getContextData();
                if (cd.getName().equals("CurrentChild")) { // change current child
                    cd.setValue(childName);
                }
                else if (cd.getName().equals("LastTime")) {
                    cd.setValue(timestring);
                }
                
            }
        }
        return userContext;
    }

    /**
      * If Context exists and returns it.
      */
    protected Context findContext(Context context, String contextName) {
        
        // Looks among the nested contexts of context for the one whose name item equals
        // contextName and returns that nested context, or null; the flag stops the outer loop
        // after the first match.
        Context userContext = null;
        boolean flag = false;
        ContextTypeItem[] ctis = context.getContextTypeItem();
        
        logger.debug("Length(findContext): " + ctis.length);
        for (int j = 0; j < ctis.length && !flag; j++) {
            if (ctis[j].getContextData() == null && ctis[j].getName() == null) {
                context = ctis[j].getContext();
                ContextTypeItem[] currChild = context.getContextTypeItem();
                for (int k = 0; k < currChild.length; k++) {
                    if (currChild[k].getContext() == null && currChild[k].getContextData() == null) {
                        logger.debug("Name(findContext): " + currChild[k].getName());
                        if (currChild[k].getName().equals(contextName)) {
                            userContext = context;
                            flag = true;
                            break;
                        }
                    }
                }
            }
        }
        return userContext;
    }

    /**
      *  Sets the childName, and current time to the context of the user.  In
      * essence, this creates default sub-contexts and returns it through the contexttypeitem.
      */
    protected ContextTypeItem setNewContextData(String childName, String dir) {
        
        // Builds a sub-context with the same six items as a new root context, but named childName
        // and with dir as its Directory, wrapped in an item holding only that Context.
        Date currentDate = new Date();
        long time = currentDate.getTime();
        String timestring = (new Long(time)).toString();
        
        ContextTypeItem cti_gw;
        cti_gw = new ContextTypeItem();
        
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
      * Removes context(s) without over-writing the user's default context.  The sub-context
      * whose name matches contextName is removed, and the directory named by its Directory
      * contextdata element is deleted with all of its contents.
      * The LastTime and CurrentChild contextdata elements of the given context are updated.
      *
      */
    protected Context removeContext(Context context, String contextName) {
        
        Context userContext = null;
        boolean flag = false;
        ContextTypeItem[] ctis = context.getContextTypeItem();
        logger.debug("Length: " + ctis.length);
        // A nested context whose name item matches contextName has its Directory deleted on disk
        // and is removed from context; data items of context itself get CurrentChild reset to the
        // string null when it named the removed child, and LastTime set to now.
        for (int j = 0; j < ctis.length; j++) {
            
            if (ctis[j].getContextData() == null && ctis[j].getName() == null) {
                userContext = ctis[j].getContext();
                ContextTypeItem[] currChild = userContext.getContextTypeItem();
                for (int k = 0; k < currChild.length; k++) {
                    if (currChild[k].getContext() == null && currChild[k].getContextData() == null) {
                        logger.debug("Name: " + currChild[k].getName());
                        if (currChild[k].getName().equals(contextName)) {
                            flag = true;
                            break;
                        }
                    }
                }
                
                if (flag) {
                    for (int k = 0; k < currChild.length; k++) {
                        if (currChild[k].getContext() == null && currChild[k].getName() == null) {
                            ContextData cd = currChild[k].getContextData();
                            if (cd.getName().equals("Directory")) {
                                if (deleteChildDir(cd.getValue())) {
                                    logger.debug("Directory is DELETED!!!");
                                } else {
                                    logger.debug("Directory is NOT DELETED!!!");
                                }
                            }
                        }
                    }
                    
                    context.removeContextTypeItem(j);
                    flag = false;
                }
                
            } else if (ctis[j].getContext() == null && ctis[j].getName() == null) {
                
                Date currentDate = new Date();
                long time = currentDate.getTime();
                String timestring = (new Long(time)).toString();
                ContextData cd = ctis[j].getContextData();
                
                if (cd.getName().equals("CurrentChild")) {
                    if (cd.getValue().equals(contextName)) {
                        cd.setValue("null");
                    }
                } else if (cd.getName().equals("LastTime")) {
                    cd.setValue(timestring);
                }
            }
            
        }
        return context;
    }

    /**
    * Deletes a directory together with its files and sub-directories.
    */
    protected boolean deleteChildDir(String childDir) {
        
        boolean success = false;
        
        try {
            // file.list() gives null when childDir is missing or is not a directory; the loop then
            // throws and the catch returns false.
            File file = new File(childDir);
            String[] files = file.list();
            
            for (int i = 0; i < files.length; i++) {
                File aFile = new File(childDir + File.separator + files[i]);
                if (aFile.isDirectory()) {
                    // Sub-directories are emptied and removed recursively; the inner results are
                    // not checked, so success reflects only the final delete of childDir, which
                    // fails while anything remains in it.
                    deleteChildDir(childDir + File.separator + files[i]);
                } else {
                    aFile.delete();
                }
            }
            success = file.delete();
            
            return success;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
        
    }

    /**
     * Writes context to XML backend.
     */
    protected boolean writeContextToDB(ContextManager cm, String dbPath) {
        
        boolean success = false;
        
        // A resource with id baseName is created in col, so storing it replaces the user's one
        // document; Castor marshals the tree with the schema namespace as the default namespace
        // declared at the root.
        try {
            /*Resource id, type based on createResource() request */
            
            XMLResource document = (XMLResource) col.createResource(baseName, "XMLResource");
            StringWriter sw = new StringWriter();
            Marshaller m = new Marshaller(sw);
            m.setNSPrefixAtRoot(true);
            m.setNamespaceMapping("", "http://contexts.example:8045/Schema/CM");
            m.marshal(cm);
            document.setContent(sw.toString());
            col.storeResource(document);
            sw.close();
            // success becomes true only once storeResource returns; any exception is printed and
            // gives false.
            success = true;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
