/*
 * Stores address strings under names in a Hashtable and returns the address for a name.
 */
package SeldaVo;

import java.util.Hashtable;
import java.util.Map;

public class HashtableTest {

	private Map addresses = new Hashtable();

	public void addEntry(String name, String address) {
		addresses.put(name, address);
	}

	public String getValueFromName(String name) {
		// Returns null for a name never added.
		return (String)addresses.get(name);
	}
}
