/*
 * String key-value table; getTableVal returns null for any key never set.
 */
package extensions.generic;

import java.util.Hashtable;

public class jobInfoBean{
	Hashtable jobHash = new Hashtable();

	public String getTableVal(String keyName){
		return (String)jobHash.get(keyName);
	}

	public void setTablePair(String keyName, String keyValue){
		jobHash.put(keyName,keyValue);
	}

}
