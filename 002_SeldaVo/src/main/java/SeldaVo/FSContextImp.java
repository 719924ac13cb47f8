/*
 * Keeps a tree of named contexts, each holding name/value entries such as Date, LastTime,
 * Directory and CurrentChild, in a Castor-bound ContextManager, and gives every child context its
 * own directory under descDir. Each change walks the in-memory tree by splitting a slash-separated
 * path, edits it, then marshals the whole tree to ContextData.xml in descDir. Lookups by path
 * (findContext(String), getContextValue, listContext) serialize the tree with stringify into a
 * ContextManagerPath and run JXPath expressions on it. init must run first, then restoreContext,
 * which loads the saved XML or builds a fresh root context named Name.
 */
package SeldaVo;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.cm.Context;
import org.dalsalio.cm.ContextData;
import org.dalsalio.cm.ContextManager;
import org.dalsalio.cm.ContextTypeItem;

import SeldaVo.ContextManager.ContextManagerImp;

public class FSContextImp extends ContextImp {
	/**
	 * Logs under the ContextManagerImp category, so messages from this class carry that class's
	 * logger name.
	 */
	static Logger logger = Logger.getLogger(ContextManagerImp.class);
	
	String Name;	
	/**
	 * After init this is the base directory joined with the context name; it holds ContextData.xml
	 * and the child directories.
	 */
	String descDir;
	/**
	 * The whole context tree; restoreContext or createNewContext replace it, and every write
	 * marshals all of it.
	 */
	ContextManager contextmanager = new ContextManager();
	/**
	 * Rebuilt from the current tree before each JXPath query, so queries always see the latest
	 * in-memory state.
	 */
	ContextManagerPath contextmanagerpath;
	
	/**
	 * For example, init("u", "/data") sets Name to "u" and descDir to "/data/u".
	 */
	public void init(String name, String descDir){
		this.descDir = descDir + "/"+name;
		this.Name = name;
	}
	
	/**
	 * For "a/b/c", tokens a and b are walked from the user context, c becomes the new child, and
	 * its directory is descDir/a/b/c; the call is a no-op, apart from logging, if that full path
	 * already exists.
	 */
	public void addChildContext(String childName){ 
		if(!findContext(childName)){
			boolean flag = true;					
			String childname = null;	
			String directory = descDir;
			Context userContext = getUserContext();
			StringTokenizer st = new StringTokenizer(childName, "/");
			logger.info("Chidren size(addChildContext): " + st.countTokens());
			if(st.countTokens() != 1){
				int count = st.countTokens() - 1;
			    // The loop stops as soon as a parent name is not found, leaving userContext null.
			    for (int i = 0; i<count && userContext != null; i++) {
			    	childname = st.nextToken();
			    	directory = directory +"/"+childname;
			    	logger.debug("childName(addChildContext): " + childname);			    	
			    	userContext = findContext(userContext, childname);			    			    			    		    	
			    }	
			    childname = st.nextToken();
		    	directory = directory +"/"+childname;
		    	logger.debug("childName(addChildContext(last)): " + childname);	    		
			} else {
				childname = st.nextToken();
		    	directory = directory +"/"+childname;
				logger.info("childName(addChildContext): " + childname);
			}	
		    File dir = new File (directory);
		    // A missing parent means no directory is made and the tree is left unchanged.
		    flag = userContext != null;
		    if(flag && !dir.exists()) {
		    	if(!dir.mkdirs()) {	
		    		flag = false;	    		
		    	}	    	
		    }		    
		    if(flag){
		    	// The parent's CurrentChild is set to the new name and its LastTime refreshed
		    	// before the child is appended.
		    	userContext = changeChildAndTime(userContext, childname);
		    	userContext.addContextTypeItem(setNewContextData(childname, directory));    	
		    	// The whole tree is saved after each addition, not just the new child.
		    	writeContextToFile(contextmanager, descDir);
		    } else
		    	logger.info("Directory can't be created!!!!!!!");		    
		} else
			logger.info("Context exists already.");
	}
	
	/**
	 * Scans the target context's data entries to see whether name exists: a new name is appended,
	 * an existing one is overwritten through replaceContextValue, and either way the tree is then
	 * saved.
	 */
	public void setContextValue(String contexts, String name, String value){
		Context userContext = getContext(contexts);
		boolean flag = true;
		//update time
		Date currentDate = new Date();		
		long time = currentDate.getTime();
		// Timestamps are milliseconds since the epoch written as a decimal string.
		String timestring = (new Long(time)).toString();		
		
		ContextTypeItem [] currChild = userContext.getContextTypeItem();
		int k = 0;
		while (k < currChild.length){
			// An item with neither a name nor a nested context is a ContextData entry.
			if(currChild[k].getName() == null && currChild[k].getContext() == null){
				ContextData cd = currChild[k].getContextData();
				logger.debug("CD: " + cd.getName());
				// With name "LastTime" the flag is cleared here, so replaceContextValue later
				// stores the caller's value rather than the clock.
				if(cd.getName().equals(name)){					
					flag = false;
				} else if (cd.getName().equals("LastTime")) {
					cd.setValue(timestring);					
				}
			}			
			k++;
		}		
		//Append the context
		if(flag) {
			userContext.addContextTypeItem(setContextData(name,value));
		} else {
			userContext = replaceContextValue(userContext,name,value);
		}			
		writeContextToFile(contextmanager, descDir);			
	}
	
	/**
	 * For Name "u", contexts "a/b" and name "x" the expression becomes
	 * locations/ContextManager/Context[Name='u']/Context[Name='a']/Context[Name='b']/ContextData[Name='x']/Value;
	 * an empty path reads x straight from u.
	 */
	public String getContextValue(String contexts, String name){
		String locations = "locations/ContextManager"; 
		StringTokenizer st = new StringTokenizer(contexts, "/");
		logger.debug("Chidren size: " + st.countTokens());
		if(st.countTokens() != 0){
			locations = locations+"/Context[Name='"+Name+"']";						
			while(st.hasMoreTokens()) {				
				String childname = st.nextToken();
				logger.debug("childName: " + childname);
				locations = locations+"/Context[Name='"+childname+"']";
		    }
			locations = locations+"/ContextData[Name='"+name+"']/Value";
		} else {
			locations = locations+"/Context[Name='"+Name+"']/ContextData[Name='"+name+"']/Value";			
		}						
		String contextname = null;
		try{
			contextmanagerpath = new ContextManagerPath(stringify(contextmanager));
            JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
            contextname = (String)jxpathcontext.getValue(locations);	            
		} catch(JXPathException eeee){
			logger.info("JXPATH Error: "+eeee);
		} catch (Exception e){
			e.printStackTrace();
		}
		return contextname;
	}
	
	/**
	 * The walk stops at the parent of the last name, and removeContext on that parent deletes the
	 * child's directory and tree entry; the path was already confirmed by findContext, so each
	 * step finds its context.
	 */
	public void removeChildContext(String childName){		
		if(findContext(childName)){		
			String childname = null;
			String directory = descDir;
			logger.info("Found context: " + childName);
			Context userContext = getUserContext();
			StringTokenizer st = new StringTokenizer(childName, "/");
			logger.info("Number of generations: " + st.countTokens());
			if(st.countTokens() != 1){
				int numofchild = st.countTokens() - 1;
			    for (int i = 0; i<numofchild; i++){
			    	childname = st.nextToken();
			    	logger.info("childName: " + childname);
			    	userContext = findContext(userContext, childname);
			    } 
			    childname = st.nextToken();
			    logger.info("Found the child");
		    	logger.info("childName: " + childname);
		    	userContext = removeContext(userContext, childname);
			} else {
				childname = st.nextToken();
				logger.info("Found the child");
		    	logger.info("childName: " + childname);
		    	userContext = removeContext(userContext, childname);
			}			
			writeContextToFile(contextmanager, descDir);			
		} else {
			logger.info(childName+" does NOT exist !!!!!!!");
		}
		
	}
	
	/**
	 * When the XML cannot be parsed the error is logged and contextmanager keeps its previous
	 * value; a read failure is ignored silently.
	 */
	public void restoreContext() throws Exception {
		File file = new File(descDir+"/ContextData.xml");
		if(file.exists()){
			try{
				contextmanager = ContextManager.unmarshal(new FileReader(file));
			} catch(ValidationException e) {
				logger.info("Error: " + e);
			} catch(MarshalException ee) {
				logger.info("Error(M): " + ee);
			} catch(IOException eee) {				
			}
		}else {
			createNewContext();
		}				
	}
	
	/**
	 * Returns the names of the direct children of the context at the given path, or an empty
	 * Vector if that path does not exist.
	 */
	public Vector listContext(String contexts){
		Vector contextnames = new Vector();						
		if(findContext(contexts)){
			String locations = "locations/ContextManager/Context";			
			contextmanagerpath = new ContextManagerPath(stringify(contextmanager));				
	        JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
	        StringTokenizer st = new StringTokenizer(contexts, "/");
	        logger.debug("Chidren size: " + st.countTokens());
	        String contextname = null;	        	        	       
			// With an empty path, the names of all contexts nested one level under the top-level
			// contexts are listed.
			if(st.countTokens() == 0){
				locations = locations + "/Context";
				Iterator iterator = jxpathcontext.iterate(locations+"/Name"); 				
				while (iterator.hasNext()) {	        
					contextname = (String)iterator.next();                
					logger.debug("Context Name: " + contextname);	
					contextnames.addElement(contextname);                					
				}				
			} else {
				// For "a/b" the walk narrows to Context[Name='u']/Context and finds a, then
				// [Name='a']/Context and finds b, so the query below lists b's children.
				contextname = Name;
				while(st.hasMoreTokens()) {
					String childname = st.nextToken();
					locations = locations+"[Name='"+contextname+"']/Context";
					Iterator iterator = jxpathcontext.iterate(locations+"/Name"); 
					while (iterator.hasNext()) {	        
						contextname = (String)iterator.next();                
						logger.debug("Context Name: " + contextname);	
						if(childname.equals(contextname))
							break;  
					}				
				}
				locations = locations+"[Name='"+contextname+"']/Context";
				Iterator iterator = jxpathcontext.iterate(locations+"/Name"); 
				while (iterator.hasNext()) {	        
					contextname = (String)iterator.next();                
					logger.debug("Context Name: " + contextname);	
					contextnames.addElement(contextname);                					
				}
			}				
		} else {
			logger.debug(contexts+" is NOT existed !!!!!!!");
		}		
         
		return contextnames;		
	}
			
	/**
	 * Builds a root context whose first item is its own name, followed by Date and LastTime with
	 * the same timestamp, Descriptor and CurrentChild as the string "null", and Directory as
	 * descDir. It returns true only if the file was written, yet contextmanager is replaced either
	 * way once the directory exists.
	 */
	protected boolean createNewContext(){
		boolean created = false;
		boolean flag = true;
		//insert current date
		Date currentDate = new Date();		
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();
    	File dir = new File (descDir);
	    if(!dir.exists()) {
	    	if(!dir.mkdirs()) {	    		
	    		flag = false;
	    	}	    	
	    }
	    if(flag){
	    	ContextManager cm = new ContextManager();
	    	Context context = new Context();
	    	context.addContextTypeItem(setContext(Name));
	    	context.addContextTypeItem(setContextData("Date", timestring));
	    	context.addContextTypeItem(setContextData("LastTime", timestring));
	    	context.addContextTypeItem(setContextData("Descriptor", "null"));
	    	context.addContextTypeItem(setContextData("Directory", descDir));
	    	context.addContextTypeItem(setContextData("CurrentChild", "null"));	
	    	cm.addContext(context);
	    	created = writeContextToFile(cm, descDir);
	    	this.contextmanager = cm;    	
		} else 
			logger.debug("Directory is NOT created!!!!!!!");
		return created;
	}
	
	/**
	 * Wraps one name/value pair in an item that holds only ContextData.
	 */
	protected ContextTypeItem setContextData(String name, String value){
		ContextTypeItem cti_gw = new ContextTypeItem();	    		
		ContextData cd = new ContextData();
		cd.setName(name);
		cd.setValue(value);
		cti_gw.setContextData(cd);			
		return cti_gw;
	}
	
	/**
	 * An item holding only a name is how a context records its own name inside its item list.
	 */
	protected ContextTypeItem setContext(String name){
		ContextTypeItem cti_gw = new ContextTypeItem();
		cti_gw.setName(name);
		return cti_gw;
	}
	
	/**
	 * Walks the path one name at a time from the user context; an empty path returns the user
	 * context itself.
	 */
	protected Context getContext(String childName){
		Context userContext = getUserContext();
		StringTokenizer st = new StringTokenizer(childName, "/");
		logger.debug("Chidren size: " + st.countTokens());
		while(st.hasMoreTokens()) {
			String childname = st.nextToken();
			logger.debug("childName: " + childname);
			userContext = findContext(userContext, childname);		        
	    } 
		return userContext;
	}
	
	/**
	 * Picks the top-level context whose name item equals Name; break ends only the inner loop, so
	 * if several match the last one is returned, and null if none.
	 */
	protected Context getUserContext(){
		Context userContext = null;		
		Context [] contexts = contextmanager.getContext();
				
		for(int i = 0; i < contexts.length; i++){
			ContextTypeItem [] ctis = contexts[i].getContextTypeItem();
			for (int j = 0; j < ctis.length; j++) {
			    if(ctis[j].getContextData() == null && ctis[j].getContext() == null){
			    	if(ctis[j].getName().equals(Name)){
			    		userContext = contexts[i];
			    		break;
			    	}
			    } 
			}		
		}
		return userContext;
	}
	
	/**
	 * True when a top-level context named Name exists and each path token names a child at the
	 * next level down; an empty path only checks Name.
	 */
	protected boolean findContext(String childName){
		boolean flag = false;
		String locations = "locations/ContextManager/Context";			
		contextmanagerpath = new ContextManagerPath(stringify(contextmanager));				
        JXPathContext jxpathcontext = JXPathContext.newContext(contextmanagerpath);
        StringTokenizer st = new StringTokenizer(childName, "/");
        logger.debug("Chidren size: " + st.countTokens());
        String contextname = null;
		Iterator iterator = jxpathcontext.iterate(locations+"/Name"); 
		while (iterator.hasNext()) {	        
			contextname = (String)iterator.next();                
			logger.debug("Context Name: " + contextname);
			if(Name.equals(contextname)){			
				flag = true;
				break;  
			}
		}
		if(!flag)
			return flag;
		// Each level narrows the expression by the name matched at the level above, and the walk
		// stops at the first token with no matching child.
		while(st.hasMoreTokens() && flag) {	
			flag = false;
			String childname = st.nextToken();						
			locations = locations+"[Name='"+contextname+"']/Context";
			iterator = jxpathcontext.iterate(locations+"/Name"); 
			while (iterator.hasNext()) {	        
				contextname = (String)iterator.next();  
				logger.debug("Context Name: " + contextname);
				if(childname.equals(contextname)){										
					flag = true;
					break;  
				}	
			}		
		}
		return flag;		
	}
	
	/**
	 * Changes the context in place, setting every data entry called name to value and LastTime to
	 * now, then returns the same object.
	 */
	protected Context replaceContextValue(Context userContext, String name, String value){
		//update time
		Date currentDate = new Date();		
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();
		
		ContextTypeItem [] currChild = userContext.getContextTypeItem();
		for (int k = 0; k < currChild.length; k++) {
			if(currChild[k].getName() == null && currChild[k].getContext() == null){
				ContextData cd = currChild[k].getContextData();
				logger.debug("CD: " + cd.getName());
				if(cd.getName().equals(name)){					
					cd.setValue(value);					
				} else if (cd.getName().equals("LastTime")) {
					cd.setValue(timestring);					
				}
			}			
		}
		return userContext;	
	}
	
	/**
	 * In place, sets CurrentChild to childName and LastTime to now.
	 */
	protected Context changeChildAndTime(Context userContext, String childName){
		//update time
		Date currentDate = new Date();		
		long time = currentDate.getTime();
		String timestring = (new Long(time)).toString();
		
		ContextTypeItem [] currChild = userContext.getContextTypeItem();
		for (int k = 0; k < currChild.length; k++) {
			if(currChild[k].getName() == null && currChild[k].getContext() == null){
				ContextData cd = currChild[k].getContextData();
				if(cd.getName().equals("CurrentChild")){
					cd.setValue(childName);					
				}else if (cd.getName().equals("LastTime")) {
					cd.setValue(timestring);					
				}
			}
		}
		return userContext;
	}
	
	/**
	 * Returns the first nested context among the given context's items whose own name item equals
	 * contextName, or null if there is none; the parameter context is reused as the loop variable.
	 */
	protected Context findContext(Context context, String contextName){
		Context userContext = null;		
		boolean flag = false;
		ContextTypeItem [] ctis = context.getContextTypeItem();
		logger.debug("Length(findContext): " + ctis.length);
		for (int j = 0; j < ctis.length && flag == false; j++) {
		    if(ctis[j].getContextData() == null && ctis[j].getName() == null) {
		    	context = ctis[j].getContext();
		    	ContextTypeItem [] currChild = context.getContextTypeItem();
		    	for (int k = 0; k < currChild.length; k++) {
		    		if(currChild[k].getContext() == null && currChild[k].getContextData() == null) {
		    			logger.debug("Name(findContext): " + currChild[k].getName());
		    			if(currChild[k].getName().equals(contextName)){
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
	 * Gives a new child the same six entries as a root context, with Directory set to dir, wrapped
	 * as a nested-context item.
	 */
	protected ContextTypeItem setNewContextData(String childName, String dir){		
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
	 * On the parent's items: a nested context named contextName has its directory deleted and its
	 * item removed, while the parent's own CurrentChild is reset to "null" if it named that child
	 * and LastTime is refreshed; the parent is returned.
	 */
	protected Context removeContext(Context context, String contextName){ 
		Context userContext = null;
		boolean flag = false;
		ContextTypeItem [] ctis = context.getContextTypeItem();
		logger.debug("Length: " + ctis.length);
		for (int j = 0; j < ctis.length; j++) {			
		    if(ctis[j].getContextData() == null && ctis[j].getName() == null){
		    	userContext = ctis[j].getContext(); 
		    	ContextTypeItem [] currChild = userContext.getContextTypeItem();
		    	for (int k = 0; k < currChild.length; k++) {	    		
		    		if(currChild[k].getContext() == null && currChild[k].getContextData() == null) {
		    			logger.debug("Name: " + currChild[k].getName());		    			
		    			if(currChild[k].getName().equals(contextName)){
		    				flag = true;
		    				break;
		    			}
		    		}
		    	}
		    	// The child's directory path is read from its Directory entry before the item is
		    	// removed.
		    	if(flag){
		    		for (int k = 0; k < currChild.length; k++) {
					    if(currChild[k].getContext() == null && currChild[k].getName() == null) {
					    	ContextData cd = currChild[k].getContextData();
					    	if(cd.getName().equals("Directory")){
					    		if(deleteChildDir(cd.getValue())){
					    			logger.debug("Directory is DELETED!!!");
					    		}else {
					    			logger.debug("Directory is NOT DELETED!!!");
					    		}	
					    	}					    			
					    }
		    		}
		    		context.removeContextTypeItem(j);
		    		// Reset so that later siblings are matched on their own names.
		    		flag = false;
		    	}
		    } else if (ctis[j].getContext() == null && ctis[j].getName() == null){
		    	Date currentDate = new Date();		
				long time = currentDate.getTime();
				String timestring = (new Long(time)).toString();
				ContextData cd = ctis[j].getContextData();
				if(cd.getName().equals("CurrentChild")){
					if(cd.getValue().equals(contextName)){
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
	 * Deletes files, recurses into subdirectories, then removes the directory itself; the result
	 * reflects only that last delete, and any exception, such as a null list for a path that is
	 * not a directory, is printed and gives false.
	 */
	protected boolean deleteChildDir(String childDir){
		boolean success = false;		
		try{
			File file = new File(childDir);
			String[] files = file.list();
            for (int i = 0; i < files.length; i++) {
                File aFile = new File(childDir+File.separator+ files[i]);
                if (aFile.isDirectory()) {
                    deleteChildDir(childDir+File.separator + files[i]);
                } else {
                    aFile.delete();                   
                }
            }
            success = file.delete();
            
		} catch(Exception ex){
			ex.printStackTrace();
		}
		return success;
	}
	
	/**
	 * Creates the directory if needed and marshals cm to ContextData.xml, mapping the default
	 * namespace to the schema URI with the prefix declared at the root; true only when marshalling
	 * completes.
	 */
	protected boolean writeContextToFile(ContextManager cm, String descDir){
		boolean success = false;	
		try {			
			File dir = new File(descDir); 
	    	if(!dir.exists()){
	    	    dir.mkdirs();
	    	}
	    	// FileWriter truncates any earlier ContextData.xml, so the file always holds only the
	    	// latest tree.
	    	FileWriter fw = new FileWriter(descDir+"/ContextData.xml");	    	
	    	Marshaller m = new Marshaller(fw);
	    	m.setNSPrefixAtRoot(true);
	    	m.setNamespaceMapping("", "http://schemas.example:8045/Schema/CM");	    	
	    	m.marshal(cm);	    	
	    	fw.close();
	    	success = true;
		} catch(ValidationException e) {
			logger.debug("Error: " + e);
		} catch(MarshalException ee) {
			logger.debug("Error(M): " + ee);
		} catch(IOException eee) {				
		}	
		return success;
	}
}
