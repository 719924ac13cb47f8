/*
 * Declares a context store addressed by cP paths and cN names, with operations to add, read,
 * change, list and remove contexts and their values. Subclasses supply all of these. The one
 * concrete method, stringify, turns a ContextManager tree into an XML string with Castor.
 */
package SeldaVo;

import java.io.StringWriter;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.dalsalio.cm.Context;
import org.dalsalio.cm.ContextManager;
import org.dalsalio.cm.ContextTypeItem;

public abstract class ContextImp { 
	
		
	public abstract void init(String cP,String cN);
	
	public abstract void addChildContext(String cP);
	

	public abstract void setContextValue(String cP,String cN,String cV);
	
	public abstract String getContextValue(String cP,String cN);
	
	public abstract void removeChildContext(String cP);
	
	public abstract void restoreContext() throws Exception;
	//return Child Context for given context path;
	public abstract Vector listContext(String cP);
			
	protected abstract boolean createNewContext();
		
	protected abstract ContextTypeItem setContextData(String cP,String cN);
	
	protected abstract ContextTypeItem setContext(String cP);
	
	protected abstract Context getContext(String cP);
			
	protected abstract Context getUserContext();
	
	protected abstract boolean findContext(String cn);
	
	protected abstract Context replaceContextValue(Context dI,String cP,String cV);
	
	protected abstract Context changeChildAndTime(Context dI,String cN);
	
	protected abstract Context findContext(Context c,String cN);
	
	protected abstract ContextTypeItem setNewContextData(String cP,String cN);
	
	protected abstract Context removeContext(Context c,String cN);
	
	protected abstract boolean deleteChildDir(String cN);
	
	protected String stringify (ContextManager cm) {
		 try {
			 StringWriter sw=new StringWriter();
			 Marshaller m=new Marshaller(sw);
			 // Namespace declarations go on the root element, and the empty prefix maps to the CM
			 // schema namespace, so elements are written without a prefix.
			 m.setNSPrefixAtRoot(true);
			 m.setNamespaceMapping("","http://schemas.example:8045/Schema/CM");
			 m.marshal(cm);	
			
			 return sw.toString();
		 }catch (Exception ex){
			 System.err.println("Failed to Stringify");
			 ex.printStackTrace();
			 return null;
		 }
	}
}
