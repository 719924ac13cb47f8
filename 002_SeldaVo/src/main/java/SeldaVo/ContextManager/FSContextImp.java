/*
 * Keeps a tree of named contexts on disk, one directory per context, each holding a
 * ContextData.xml that Castor marshals from a ContextManager. A parent's file lists its children
 * only as nested Context entries carrying a name, while each child's own data items (Date,
 * LastTime, Descriptor, Directory, CurrentChild and user values) live in the child's own
 * directory. Public methods take slash-separated paths relative to the root and check them with
 * isWithinContextDir and findContext or findContextCondition, which read files through JXPath.
 * They then load the relevant file into the shared contextmanager field, change its first Context
 * in place and write that field back. Every load replaces contextmanager, so the load must come
 * right before the edit and the write.
 */
package SeldaVo.ContextManager;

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

public class FSContextImp extends ContextImp {

	/**
	 * Logs under ContextManagerImp's category rather than this class's own.
	 */
	static Logger logger=Logger.getLogger(ContextManagerImp.class);
	/**
	 * Name of the root context; findContext and findContextCondition require the root file's
	 * top-level Context to carry it.
	 */
	String Name;
	/**
	 * Root directory of this context tree, set by init to the given base plus the name, e.g. base
	 * "/data" and name "home" give "/data/home".
	 */
	String descDir;
	/**
	 * Document most recently loaded or created; the restore and create methods replace it, and
	 * edits go through the Context objects it returns, so its contents depend on the last file
	 * touched.
	 */
	ContextManager contextmanager= new ContextManager();
	
	public FSContextImp(){}

	/**
	 * Must run before any other method, since every path is built from descDir and root lookups
	 * compare against Name.
	 */
	public void init(String name,String descDir) {
		this.descDir=descDir + "/" + name;
		Name=name;

	}

	public void addChildContext(String childName) {	
		// Acts only on -1, meaning every parent exists and only the last segment is new; an
		// existing path or a missing parent is silently ignored.
		int condition=findContextCondition(childName);
		if (condition == -1) {
			boolean flag=true;
			String childname=null;
			String directory=descDir;
			// Loading the root here also creates it through restoreContext when its file is
			// absent.
			Context userContext=getUserContext();
			String saveDir=descDir;
			StringTokenizer st=new StringTokenizer(childName,"/");
			// One segment: the parent is the root, so the parent's file is written back to
			// descDir.
			if (st.countTokens() == 1) {
				childname=st.nextToken();
				directory+="/"+childname;
			} else {
				// Several segments: walk all but the last into directory, e.g. "a/b" gives parent
				// descDir/a, the parent file saved there, and a new directory descDir/a/b.
				int count=st.countTokens()-1;
				for (int i=0; i<count; i++) {
					childname=st.nextToken();
					directory+="/"+childname;
				}
				saveDir=directory;
				// Replaces contextmanager with the parent's document so the write below saves the
				// edited parent.
				userContext=getCurrContext(directory);
				childname=st.nextToken();
				directory+="/"+childname;
			}
			// Rejects a name that canonicalises outside descDir, such as one containing "../".
			if (!isWithinContextDir(directory)) {
				logger.info(childName+" is NOT a valid context name !!!!!!!");
				flag=false;
			}
		
			if(flag) {
				// The parent records the new child as CurrentChild and gets a fresh LastTime, then
				// gains a nested entry holding only the child's name.
				userContext=changeChildAndTime(userContext,childname);
				userContext.addContextTypeItem(setNewContextName(childname));
				writeContextToFile(contextmanager,saveDir);
				// Runs after the parent write because it replaces contextmanager with the child's
				// new document.
				if (!createNewContext(directory,childname)) {
					logger.info("Context XML data is NOT created!!!");
				}
			}
		}
	}
		
	
	public void setContextValue(String contexts, String name, String value) {
		// An empty contexts string yields descDir plus a slash, which canonicalises to descDir, so
		// values are then set on the root.
		String childDir=descDir+"/"+contexts;
		if (!isWithinContextDir(childDir) || !findContext(contexts)) {
			logger.info(contexts+" is NOT a valid context name !!!!!!!");
			return;
		}
		Context userContext=getCurrContext(childDir);
		boolean flag=true;
		Date currentDate=new Date();
        long time=currentDate.getTime();
        String timestring=new Long(time).toString();
		ContextTypeItem currChild[]=userContext.getContextTypeItem();
		// Items with neither a name nor a nested context are data items; a matching name means
		// replace rather than append, and LastTime is refreshed in the same pass.
		for (int k=0; k<currChild.length; k++) {
			if (currChild[k].getName() == null && currChild[k].getContext() == null) {
				ContextData cd=currChild[k].getContextData();
				if(cd.getName().equals(name)) {
					flag=false;
				} else if(cd.getName().equals("LastTime")) {
					cd.setValue(timestring);
				}
			}
		}
		// Example: setting "color" on a context without it appends a new data item; setting it
		// again rewrites the existing item's value.
		if (flag) {
			userContext.addContextTypeItem(setContextData(name,value));
		} else {
			userContext=replaceContextValue(userContext,name,value);
		}
		// Writes the document that getCurrContext placed in contextmanager back to the same
		// directory.
		writeContextToFile(contextmanager,childDir);
	}

	public String getContextValue(String contexts, String name) {
		String contextDir=descDir+"/"+contexts;
		// Only the directory bound is checked here; unlike the setters, existence of the context
		// is not checked first.
		if (!isWithinContextDir(contextDir)) {
			return null;
		}
		// The selected Context is the root's Name for an empty path, otherwise the last segment,
		// since that is the top-level Context in the child's own file.
		String locations="locations/ContextManager";
		StringTokenizer st = new StringTokenizer(contexts,"/");
		if (st.countTokens() == 0) {
			locations=locations+"/Context[Name='"+Name+"']/ContextData[Name='"+name+"']/Value";
		} else {
			String childname=null;
			while(st.hasMoreTokens()){
				childname=st.nextToken();
			}
			// E.g. contexts "a/b" and name "Date" read
			// Context[Name='b']/ContextData[Name='Date']/Value from descDir/a/b/ContextData.xml.
			locations=locations+"/Context[Name='"+childname+"']/ContextData[Name='"+name+"']/Value";
		}
		String contextname=null;
		try {
			ContextManagerPath contextmanagerpath = new ContextManagerPath(contextDir+"/ContextData.xml");
			JXPathContext jxpathcontext=JXPathContext.newContext(contextmanagerpath);
			contextname=(String)jxpathcontext.getValue(locations);
		} catch(JXPathException eeee) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contextname;
	}

	public Vector listContext(String contexts) {
		Vector contextnames = new Vector();
		if (!isWithinContextDir(descDir+"/"+contexts)) {
			logger.info(contexts+" is NOT a valid context name !!!!!!!");
			return contextnames;
		}
		// An invalid or unknown path returns an empty Vector rather than null.
		if (findContext(contexts)) {
			String locations="locations/ContextManager/Context";
			ContextManagerPath contextmanagerpath=null;
			JXPathContext jxpathcontext=null;
			Iterator iterator;
			StringTokenizer st = new StringTokenizer(contexts,"/");
			String contextname=null;
			if (st.countTokens() == 0) {
				contextmanagerpath = new ContextManagerPath(descDir+"/ContextData.xml");
				jxpathcontext=JXPathContext.newContext(contextmanagerpath);
			} else {
				contextmanagerpath = new ContextManagerPath(descDir+"/"+contexts+"/ContextData.xml");
				jxpathcontext=JXPathContext.newContext(contextmanagerpath);
			}
			// Selects names of Context elements nested in the file's top Context, i.e. the direct
			// children recorded in that file.
			locations=locations+"/Context";
			iterator=jxpathcontext.iterate(locations+"/Name");
			while(iterator.hasNext()) {
				contextname=(String)iterator.next();
				contextnames.addElement(contextname);
			}
		}else {
			logger.info(contexts+" is NOT existed !!!!!!!");
		}
		return contextnames;
	}

	public void removeChildContext(String childName) {
		if (!isWithinContextDir(descDir+"/"+childName)) {
			logger.info(childName+" is NOT a valid context name !!!!!!!");
			return;
		}
		// Only an existing path is removed; the parent document is loaded, edited and written back
		// to the parent's directory.
		if (findContext(childName)) {
			String childname=null;
			String directory=descDir;
			Context userContext=getUserContext();
			StringTokenizer st=new StringTokenizer(childName,"/");
			if (st.countTokens() == 1) {
				childname=st.nextToken();
				// The child directory under descDir is deleted recursively along with dropping the
				// entry.
				userContext=removeContext(userContext,directory,childname);
			} else {
				int numofchild=st.countTokens()-1;
				for (int i=0; i<numofchild; i++) {
					childname=st.nextToken();
					directory+="/"+childname;
				}
				// Loads the parent of the last segment into contextmanager, e.g. "a/b" loads
				// descDir/a.
				userContext=getCurrContext(directory);
				childname=st.nextToken();
				userContext=removeContext(userContext,directory,childname);
			}
			writeContextToFile(contextmanager,directory);
		} else {
			logger.info(childName+" does NOT exist !!!!!!!");
		}
	}

	/**
	 * Loads the root file into contextmanager, or creates the root directory and file when absent;
	 * parse errors are logged and I/O errors ignored, leaving contextmanager as it was.
	 */
	public void restoreContext() throws Exception{
		File file = new File(descDir + "/ContextData.xml");
		if (file.exists()) {
            try {
				contextmanager = ContextManager.unmarshal(new FileReader(file));
            } catch (ValidationException e) {
				logger.info("Error: " + e);
            } catch (MarshalException ee) {
				logger.info("Error(M): " + ee);
            } catch (java.io.IOException eee) {}
        } else {
			createNewContext();
		}
		
	}
																	
	/**
	 * Unlike the root variant, a missing file only logs, so contextmanager keeps whatever was
	 * loaded before and getCurrContext returns that document's first Context.
	 */
	private void restoreContext(String childDir) throws Exception {
		File file = new File(childDir + "/ContextData.xml");
			if (file.exists()) {
				try {
					contextmanager = ContextManager.unmarshal(new FileReader(file));
				} catch (ValidationException e) {
					logger.info("Error: " + e);
				} catch (MarshalException ee) {
					logger.info("Error(M): " + ee);
				} catch (java.io.IOException eee) {}
			} else {
				logger.info("Context directory is NOT exsisted.");
			}
		
	}
																			
	/**
	 * Builds a root document whose Date and LastTime share one millisecond timestamp and whose
	 * Descriptor and CurrentChild hold the string "null" as the no-value marker. Returns false if
	 * the directory can't be made or the write fails; contextmanager is replaced whenever the
	 * directory exists, even if the write failed.
	 */
	protected boolean createNewContext() {
		boolean created=false;
		boolean flag=true;
		Date currentDate=new Date();
		long time=currentDate.getTime();
		String timestring=new Long(time).toString();
		File dir=new File(descDir);
		if(!dir.exists()) {
			if(!dir.mkdirs()) {
				flag=false;
			}
		}
		if(flag) {
			ContextManager cm=new ContextManager();
			Context context=new Context();
			context.addContextTypeItem(setContext(Name));
			context.addContextTypeItem(setContextData("Date",timestring));
			context.addContextTypeItem(setContextData("LastTime",timestring));
			context.addContextTypeItem(setContextData("Descriptor","null"));
			context.addContextTypeItem(setContextData("Directory",descDir));
			context.addContextTypeItem(setContextData("CurrentChild","null"));
			cm.addContext(context);
			created = writeContextToFile(cm,descDir);
			contextmanager=cm;
		}
		return created;
	}


	/**
	 * Same layout as the root document but named after the child and stored in its own directory;
	 * replaces contextmanager with the new child document.
	 */
	private boolean createNewContext(String childDir,String childName) {
		boolean created=false;
		boolean flag=true;
		Date currentDate=new Date();
		long time=currentDate.getTime();
		String timestring=new Long(time).toString();
		File dir=new File(childDir);
		if(!dir.exists()) {
			if(!dir.mkdirs()) {
				flag=false;
			}
		}
		if(flag) {
			ContextManager cm=new ContextManager();
			Context context=new Context();
			context.addContextTypeItem(setContext(childName));
			context.addContextTypeItem(setContextData("Date",timestring));
			context.addContextTypeItem(setContextData("LastTime",timestring));
			context.addContextTypeItem(setContextData("Descriptor","null"));
			context.addContextTypeItem(setContextData("Directory",childDir));
			context.addContextTypeItem(setContextData("CurrentChild","null"));
			cm.addContext(context);
			created = writeContextToFile(cm,childDir);
			contextmanager=cm;
		}
		return created;
	}

	/**
	 * Makes a data item: only ContextData is set, which is how the loops here tell data items
	 * apart.
	 */
	protected ContextTypeItem setContextData(String name, String value) {
		ContextTypeItem cti_gw=new ContextTypeItem();
		ContextData cd=new ContextData();
		cd.setName(name);
		cd.setValue(value);
		cti_gw.setContextData(cd);
		return cti_gw;
	}
				
	/**
	 * Makes a name item: only the name is set; every Context's own name is stored this way.
	 */
	protected ContextTypeItem setContext(String name) {
		ContextTypeItem cti_gw=new ContextTypeItem();
		cti_gw.setName(name);
		return cti_gw;
	}
																														
	/**
	 * Walks the path from the root one segment at a time; the result is the nested entry stored in
	 * the parent's document, not the child's own file, and a missing segment yields null.
	 */
	protected Context getContext(String childName) {
		Context userContext=getUserContext();
		StringTokenizer st = new StringTokenizer(childName,"/");
		while(st.hasMoreTokens()){
			String childname=st.nextToken();
			userContext=findContext(userContext,childname);
		}
		return userContext;
	}
			
	/**
	 * Takes the first Context of the loaded document; load errors are swallowed, so the previous
	 * contextmanager may be used.
	 */
	protected Context getUserContext(){
		try {
			restoreContext();
		} catch(Exception ee) {}
		Context contexts[]=contextmanager.getContext();
		return contexts[0];
	}

	private Context getCurrContext(String childDir){
		try {
			restoreContext(childDir);
		} catch(Exception ee) {}
		Context contexts[]=contextmanager.getContext();
		return contexts[0];
	}

	/**
	 * True when the root file names Name and each segment is a nested child in its parent's
	 * document, moving to the next directory's file after each match; an empty path is true once
	 * the root matches.
	 */
	protected boolean findContext(String childName) {
		boolean flag=false;
		String locations="locations/ContextManager/Context";
		ContextManagerPath contextmanagerpath=new ContextManagerPath(descDir+"/ContextData.xml");
		JXPathContext jxpathcontext=JXPathContext.newContext(contextmanagerpath);
		StringTokenizer st = new StringTokenizer(childName,"/");
		String contextname=null;
		Iterator iterator=jxpathcontext.iterate(locations+"/Name");
		while(iterator.hasNext()){
			contextname=(String)iterator.next();
			if(Name.equals(contextname)){
				flag=true;
				break;
			}
		}
		if(!flag) {
			return flag;
		} else {
			String newdescDir=descDir;
			while(st.hasMoreTokens()){
				int numofchildnames=st.countTokens();
				flag=false;
				String childname=st.nextToken();
				// Looks among children of the Context last matched, e.g. root "home" then "a"
				// searches Context[Name='home']/Context/Name.
				locations=locations+"[Name='"+contextname+"']/Context";
				iterator=jxpathcontext.iterate(locations+"/Name");
				while(iterator.hasNext()) {
					contextname=(String)iterator.next();
					if(childname.equals(contextname)){
						flag=true;
						break;
					}
				}
				if(!flag) {
					return flag;
				}
				// More segments remain, so the search continues in the matched child's own file,
				// whose top-level Context carries the same name.
				if(numofchildnames > 1) {
					flag=false;
					newdescDir=newdescDir+"/"+childname;
					locations="locations/ContextManager/Context";
					contextmanagerpath = new ContextManagerPath(newdescDir+"/ContextData.xml");
					jxpathcontext=JXPathContext.newContext(contextmanagerpath);
				}
			}
		}
		return flag;
	}

	// Returns 1 if the context exists, 0 if the root or a parent is missing, -1 if only the last part is missing.
	private int findContextCondition(String childName) {
		boolean flag=false;
		String locations="locations/ContextManager/Context";
		ContextManagerPath contextmanagerpath=new ContextManagerPath(descDir+"/ContextData.xml");
		JXPathContext jxpathcontext=JXPathContext.newContext(contextmanagerpath);
		StringTokenizer st = new StringTokenizer(childName,"/");
		int checkflag=1;
		String contextname=null;
		Iterator iterator=jxpathcontext.iterate(locations+"/Name");
		while(iterator.hasNext()){
			contextname=(String)iterator.next();
			if(Name.equals(contextname)){
				flag=true;
				break;
			}
		}
		if(!flag) {
			return 0;
		} else {
			flag=false;
			int numofchildnames=0;
			String checkname="";
			while(st.hasMoreTokens()){
				// Count of segments still unread, including this one; after a miss it tells
				// whether the missing one was last.
				numofchildnames=st.countTokens();
				String childname=st.nextToken();
				locations=locations+"[Name='"+contextname+"']/Context";
				iterator=jxpathcontext.iterate(locations+"/Name");
				while(iterator.hasNext()) {
					contextname=(String)iterator.next();
					if(childname.equals(contextname)){
						flag=true;
						break;
					}
				}
				if(!flag) {
					break;
				}
				if(numofchildnames > 1) {
					flag=false;
					checkname=checkname+childname+"/";
					locations="locations/ContextManager/Context";
					contextmanagerpath = new ContextManagerPath(descDir+"/"+checkname+"ContextData.xml");
					jxpathcontext=JXPathContext.newContext(contextmanagerpath);
				}
			}
			// Trace "a/b" with a present and b absent: the first pass matches a and opens
			// descDir/a/ContextData.xml, and the second has count 1 and no match, giving -1. An
			// empty path skips the loop, leaving flag false and count 0, so it also yields -1.
			if(flag) {
				checkflag=1;
			} else if(numofchildnames > 1){
				checkflag=0;
			} else {
				checkflag=-1;
			}
		}
		return checkflag;
	}

	/**
	 * Overwrites every data item with that name; name items and nested contexts are skipped.
	 */
	protected Context replaceContextValue(Context userContext,String name, String value) {
		ContextTypeItem currChild[]=userContext.getContextTypeItem();
		for(int k=0; k<currChild.length; k++) {
			if (currChild[k].getName() == null && currChild[k].getContext() == null) {
				ContextData cd=currChild[k].getContextData();
				if(cd.getName().equals(name)) {
					cd.setValue(value);
				}
			}
		}
		return userContext;
	}
			
	/**
	 * Updates CurrentChild and LastTime in place and returns the same Context.
	 */
	protected Context changeChildAndTime(Context userContext,String childName) {
		Date currentDate=new Date();
        long time=currentDate.getTime();
        String timestring=new Long(time).toString();

        ContextTypeItem currChild[]=userContext.getContextTypeItem();
		for(int k=0; k<currChild.length; k++) {
			if (currChild[k].getName() == null && currChild[k].getContext() == null) {
				ContextData cd=currChild[k].getContextData();
				if(cd.getName().equals("CurrentChild")) {
					cd.setValue(childName);
				} else if(cd.getName().equals("LastTime")) {
					cd.setValue(timestring);
				}
			}
		}
		return userContext;
	}

	/**
	 * Checks each nested-context item and returns the first whose own name item equals
	 * contextName, or null.
	 */
	protected Context findContext(Context context,String contextName) {
		Context userContext=null;
        boolean flag=false;
        ContextTypeItem ctis[]=context.getContextTypeItem();
        for (int j=0; j <ctis.length && !(flag); j++) {
			if (ctis[j].getContextData() == null && ctis[j].getName() == null) {
				context=ctis[j].getContext();
				ContextTypeItem currChild[]=context.getContextTypeItem();
				for(int k=0; k<currChild.length; k++) {
					if (currChild[k].getContext() == null && currChild[k].getContextData() == null && currChild[k].getName().equals(contextName)) {
						userContext=context;
						flag=true;
						break;
					}
				}
			}
		}
		return userContext;
	}

	/**
	 * Builds a child entry carrying full data (name, timestamps, Descriptor, Directory,
	 * CurrentChild) for the parent's document; addChildContext uses setNewContextName instead.
	 */
	protected ContextTypeItem setNewContextData(String childName,String dir) {
		Date currentDate=new Date();
		long time=currentDate.getTime();
		String timestring=new Long(time).toString();
		ContextTypeItem cti_gw=new ContextTypeItem();
		Context context=new Context();
		context.addContextTypeItem(setContext(childName));
		context.addContextTypeItem(setContextData("Date",timestring));
		context.addContextTypeItem(setContextData("LastTime",timestring));
		context.addContextTypeItem(setContextData("Descriptor","null"));
		context.addContextTypeItem(setContextData("Directory",dir));
		context.addContextTypeItem(setContextData("CurrentChild","null"));
		cti_gw.setContext(context);
		return cti_gw;
	}

	/**
	 * Child entry as addChildContext stores it in the parent: a nested Context with only a name
	 * item.
	 */
	private ContextTypeItem setNewContextName(String childName) {
		ContextTypeItem cti_gw=new ContextTypeItem();
		Context context=new Context();
		context.addContextTypeItem(setContext(childName));
		cti_gw.setContext(context);
		return cti_gw;
	}
													
	/**
	 * Removes a matching nested child entry and deletes the directory named by the entry's own
	 * Directory item plus contextName; an entry without a Directory item is removed without
	 * touching disk. The parent's CurrentChild is reset to "null" when it named the child, and
	 * LastTime is refreshed.
	 */
	protected Context removeContext(Context context,String contextName) {
        Context userContext=null;
        boolean flag=false;
		ContextTypeItem ctis[]=context.getContextTypeItem();
		for (int j=0; j <ctis.length; j++) {
			if (ctis[j].getContextData() == null && ctis[j].getName() == null) {
				userContext=ctis[j].getContext();
				ContextTypeItem currChild[]=userContext.getContextTypeItem();
				for(int k=0; k<currChild.length; k++) {
					if (currChild[k].getContext() == null && currChild[k].getContextData() == null && currChild[k].getName().equals(contextName)) {
						flag=true;
						break;
					}
				}
				if(flag) {
					for(int k=0; k<currChild.length; k++) {
						if (currChild[k].getContext() == null && currChild[k].getName() == null) {
							ContextData cd=currChild[k].getContextData();
							if(cd.getName().equals("Directory")) {
								// The result of the deletion is ignored, so the entry goes even if
								// the directory stays.
								if(deleteChildDir(cd.getValue()+"/"+contextName)) {}
							}
						}
					}
					context.removeContextTypeItem(j);
					flag=false;
				}
			} else if (ctis[j].getContext() == null && ctis[j].getName() == null) {
				Date currentDate=new Date();
				long time=currentDate.getTime();
				String timestring=new Long(time).toString();
				ContextData cd=ctis[j].getContextData();
				if(cd.getName().equals("CurrentChild")) {
					if(cd.getValue().equals(contextName)) {
						cd.setValue("null");	
					}
				} else if(cd.getName().equals("LastTime")) {
					cd.setValue(timestring);
				}
			}
		}
		return context;
	}

	/**
	 * Same edit as the protected removeContext, but the directory to delete is the caller's
	 * directory plus contextName rather than one read from the entry.
	 */
	private Context removeContext(Context context,String directory, String contextName) {
		Context userContext=null;
        boolean flag=false;
        ContextTypeItem ctis[]=context.getContextTypeItem();
        for (int j=0; j <ctis.length; j++) {
			if (ctis[j].getContextData() == null && ctis[j].getName() == null) {
				userContext=ctis[j].getContext();
				ContextTypeItem currChild[]=userContext.getContextTypeItem();
				for(int k=0; k<currChild.length; k++) {
					if (currChild[k].getContext() == null && currChild[k].getContextData() == null && currChild[k].getName().equals(contextName)) {
						flag=true;
						break;
					}
				}
				if(flag) {
					if(deleteChildDir(directory+"/"+contextName)) {}
					context.removeContextTypeItem(j);
					flag=false;
				}
			} else if (ctis[j].getContext() == null && ctis[j].getName() == null) {
				Date currentDate=new Date();
				long time=currentDate.getTime();
				String timestring=new Long(time).toString();
				ContextData cd=ctis[j].getContextData();
					if(cd.getName().equals("CurrentChild")) {
						if(cd.getValue().equals(contextName)) {
							cd.setValue("null");
						}
					} else if(cd.getName().equals("LastTime")) {
						cd.setValue(timestring);
					}
				}
			}
		return context;
	}			
																																									
	/**
	 * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first;
	 * adding the separator stops a sibling such as descDir plus "x" from passing as a prefix. A
	 * path that can't be resolved counts as outside.
	 */
	private boolean isWithinContextDir(String path) {
		try {
			String base=new File(descDir).getCanonicalPath();
			String target=new File(path).getCanonicalPath();
			return target.equals(base) || target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Deletes files and subdirectories depth-first, then the directory itself, and returns only
	 * whether that last delete succeeded. If the path isn't a directory, list() returns null, and
	 * the resulting exception is printed and false returned.
	 */
	protected boolean deleteChildDir(String childDir) {
		boolean success = false;
        try {
			File file=new File(childDir);
			String files[] = file.list();
			for(int i=0; i < files.length; i++) {
				File aFile = new File(childDir + File.separator + files[i]);
				if(aFile.isDirectory()) {
					deleteChildDir(childDir + File.separator + files[i]);
				} else {
					aFile.delete();
				}
			}
            success = file.delete();
        } catch (Exception ex) {
			ex.printStackTrace();
        }
        return success;
	}
		

	/**
	 * The descDir parameter shadows the field, so the file goes wherever the caller says. Creates
	 * missing directories, then marshals cm into ContextData.xml with the schema namespace as
	 * default; returns true only after a full write, with Castor errors logged and printed and I/O
	 * errors ignored.
	 */
	protected boolean writeContextToFile(ContextManager cm,String descDir) {
		boolean success=false;
		try{
            File dir = new File(descDir);
            if(!dir.exists()){
                dir.mkdirs();
            }
            FileWriter fw=new FileWriter(descDir+"/ContextData.xml");
            Marshaller m=new Marshaller(fw);
            m.setNSPrefixAtRoot(true);
            m.setNamespaceMapping("", "http://schemas.example:8045/Schema/CM");
            m.marshal(cm);
            fw.close();
			success=true;
        } catch (ValidationException e) {
            logger.info("Error: " + e);
            System.out.println("Error: " + e);
        } catch (MarshalException ee) {
            logger.info("Error(M): " + ee);
            System.out.println("Error(M): " + ee);
        } catch (java.io.IOException eee){}
		
		return success;
	}
}
