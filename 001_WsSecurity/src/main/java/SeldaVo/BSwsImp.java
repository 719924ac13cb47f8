package SeldaVo;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * A simple service for generating batch scripts for
 * different queues.
 */

public class BSwsImp {

	private Vector keyVec;
	private Vector valueVec;
	private Hashtable hash;

	/**
	 * Generate the script for the queue and machine.
	 * @param String xmlfile
	 * @return String script
	 */
	public String BatchGen(String xmlfile) {

		String scriptGen = null;
		keyVec = new Vector();
		valueVec = new Vector();
		hash = new Hashtable();
		XmltoHash(xmlfile);

		String queue = (String) hash.get("SCHEDULER");
		StringTokenizer st = new StringTokenizer(queue, "+");
		cScript cjs;

		cjs = sFactory.makeChild(st.nextToken(), hash);
		if (cjs != null) {

			cjs.createFlagTable();
			cjs.createHeader();
			cjs.createCommands();
			scriptGen = cjs.writeScript();
		} else {
			scriptGen = "Queue Not supported. \n" + xmlfile;
		}
		return scriptGen;
	}

	/**
	 * Parse the XML/String
	 * @param String xmlfile
	 */
	private void XmltoHash(String xmlfile) {

		DOMParser parser = new DOMParser();
		String tagID = null;

		if (xmlfile == null) {

			System.out.println("Missing xmlfile.");
			System.exit(0);
		}

		try {
			// Do not resolve external DTDs or entities.
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			StringReader is = new StringReader(xmlfile);

			InputSource insrc = new InputSource(is);

			parser.parse(insrc);
			Document doc = parser.getDocument();
			Element elem = doc.getDocumentElement();
			NodeList nl = elem.getChildNodes();

			buildNodes(nl, tagID);

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < keyVec.size(); i++) {

			hash.put(keyVec.get(i), valueVec.get(i) + "+");
		}
	}

	/**
	 * Recursively builds nodes.
	 * @param NodeList nl
	 * @param String tagID
	 */
	private void buildNodes(NodeList nl, String tagID) {

		int indexnl = 0;
		boolean found = false;

		while (indexnl < nl.getLength()) {

			Node childNL = nl.item(indexnl);

			String childName = childNL.getNodeName();

			if (childName != "#text") {
				tagID = childName;
			}

			String childValue = childNL.getNodeValue();

			try {
				childValue = childValue.trim();
			} catch (NullPointerException ee) {
				childValue = null;
			}

			if (childNL instanceof Text) {

				childValue = childNL.getNodeValue();

				try {
					childValue = childValue.trim();
				} catch (NullPointerException ee) {
					childValue = null;
				}

			} else if (childNL.hasChildNodes()) {

				NodeList nextnodelist = childNL.getChildNodes();
				buildNodes(nextnodelist, tagID);

			}

			indexnl++;

			if (tagID != null && childValue != null) {

				if (keyVec.isEmpty()) {
					keyVec.addElement(tagID);
					valueVec.addElement(childValue);
					found = false;
				}

				else if (!keyVec.isEmpty()) {

					int i = 0;
					while (i < keyVec.size()) {

						if (tagID.equals(keyVec.get(i))) {

							found = true;
							String value = (String) valueVec.get(i);
							value += "+" + childValue;
							valueVec.setElementAt(value, i);
							break;
						}
						++i;
					}
					if (!found) {
						keyVec.addElement(tagID);
						valueVec.addElement(childValue);
						found = false;
					}
				}

			}
		}

	}

}
