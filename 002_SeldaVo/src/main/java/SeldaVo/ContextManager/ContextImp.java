/*
 * Declares the operations every context store offers, such as creating, reading, writing, listing
 * and removing named contexts addressed by context path strings, plus initialising and restoring
 * stored state. Subclasses supply all of them except stringify, the one concrete helper here,
 * which turns a ContextManager object tree into XML text with Castor.
 */
package SeldaVo.ContextManager;

import java.io.StringWriter;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.dalsalio.cm.Context;
import org.dalsalio.cm.ContextManager;
import org.dalsalio.cm.ContextTypeItem;

public abstract class ContextImp  {
    public abstract void init(String name, String directory);
    public abstract void addChildContext(String contextpath);
    public abstract void setContextValue(String contexts, String prop, String val);
    public abstract String getContextValue(String contexts, String prop);
    public abstract void removeChildContext(String contexts);
    public abstract void restoreContext() throws Exception;
    public abstract Vector listContext(String contexts);
    // helper methods
    protected abstract boolean createNewContext();
    protected abstract ContextTypeItem setContextData(String contexts, String propName);
    protected abstract ContextTypeItem setContext(String name);
    protected abstract Context getContext(String contexts);
    protected abstract Context getUserContext();
    protected abstract boolean findContext(String contexts);
    protected abstract Context replaceContextValue(Context c, String propName, String val);
    protected abstract Context changeChildAndTime(Context c, String childname);
    protected abstract Context findContext(Context c, String childname);
    protected abstract ContextTypeItem setNewContextData(String propName, String val);
    protected abstract Context removeContext(Context c, String name);
    protected abstract boolean deleteChildDir(String name);

    /**
     * Marshals the whole tree into an in-memory string, so the caller gets the complete XML
     * document or nothing. Any marshalling error is printed to stderr and turned into a null
     * return, so callers must check for null.
     */
    protected  String stringify(org.dalsalio.cm.ContextManager cm){
    try{
        StringWriter sw = new StringWriter();
        Marshaller m = new Marshaller(sw);
        // The namespace declaration goes on the root element once, instead of being repeated on
        // child elements.
        m.setNSPrefixAtRoot(true);
        m.setNamespaceMapping("",  "http://schemas.example:8045/Schema/CM");
        m.marshal(cm);
        return sw.toString();
    }
    catch (Exception e){
        System.err.println("Failed to Stringify");
        e.printStackTrace();
        return null;
    }
  }


}
