package SeldaVo;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * PBSJobObject --  This is the Bean class to be used to construct
 * the job information for a given running job
 *
 */
public class PBSJobObject 
    implements JobObjectInterface 
{
    private Hashtable propertyHash = new Hashtable();

    public void setProperty(String property, String value) {
	propertyHash.put(property, value);
    }

    public String getProperty(String property) {
	return (String)propertyHash.get(property);
    }

    public String[] getAllProperties() {
	String [] ss = new String [propertyHash.size()];
	Enumeration e = propertyHash.keys();
	int i = 0;
	while(e.hasMoreElements()) {
	    ss[i] = (String)e.nextElement();
	    i++;
	}
	return ss;
    }
}
