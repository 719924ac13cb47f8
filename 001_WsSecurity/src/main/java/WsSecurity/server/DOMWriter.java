/*
 * Serialises a DOM node as XML text into a UTF-8 byte buffer. print walks the tree recursively
 * through write, which uses escape and sortAttributes, and getXMLstring decodes whatever the
 * buffer holds. Only the starting node is written as top level, or the document element when a
 * Document is passed, so only it copies namespace declarations from its ancestor elements. The
 * buffer is never reset, so successive print calls append to earlier output.
 */
package WsSecurity.server;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *
 * DOMWriter writes a DOM node out as XML text. An element written on its own carries the
 * namespace declarations in scope, so that its text can be parsed again by itself.
 * Canonical output leaves out comments and processing instructions and sorts the attributes.
 */
public class DOMWriter {

    private boolean canonical;
    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    /**
     * Encodes characters as UTF-8 into bytes, but buffers them, so output reaches bytes only after
     * a flush.
     */
    private PrintWriter out;

    public DOMWriter(boolean canonical) throws UnsupportedEncodingException {
        this.canonical = canonical;
        out = new PrintWriter(new OutputStreamWriter(bytes, "UTF8"));
    }

    public void print(Node node) {
        write(node, true);
        // Flushing here lets getXMLstring see everything written so far.
        out.flush();
    }

    public String getXMLstring() {
        try {
            return bytes.toString("UTF8");
        } catch (UnsupportedEncodingException e) {
            return bytes.toString();
        }
    }

    private void write(Node node, boolean top) {
        // Node types with no case, such as document type nodes, write nothing.
        switch (node.getNodeType()) {
        case Node.DOCUMENT_NODE:
            write(((org.w3c.dom.Document) node).getDocumentElement(), true);
            break;
        case Node.ELEMENT_NODE:
            out.print("<" + node.getNodeName());
            Attr[] attrs = sortAttributes(node.getAttributes());
            // Holds the names already written on this element, so an ancestor declaration is
            // skipped when the element or a nearer ancestor already binds that prefix.
            Set declared = new HashSet();
            for (int i = 0; i < attrs.length; i++) {
                out.print(" " + attrs[i].getNodeName() + "=\"" + escape(attrs[i].getNodeValue(), true) + "\"");
                declared.add(attrs[i].getNodeName());
            }
            if (top) {
                // declarations made on the ancestors, nearest first
                for (Node p = node.getParentNode(); p != null && p.getNodeType() == Node.ELEMENT_NODE; p = p.getParentNode()) {
                    NamedNodeMap pa = p.getAttributes();
                    for (int i = 0; i < pa.getLength(); i++) {
                        String name = pa.item(i).getNodeName();
                        // Example: an element under <a xmlns:x="u1"> inside <r xmlns:x="u2"
                        // xmlns="d"> gains xmlns:x="u1" then xmlns="d"; the u2 binding is dropped
                        // because add returns false for a name already seen.
                        if ((name.equals("xmlns") || name.startsWith("xmlns:")) && declared.add(name)) {
                            out.print(" " + name + "=\"" + escape(pa.item(i).getNodeValue(), true) + "\"");
                        }
                    }
                }
            }
            out.print(">");
            // Descendants are written with top false; the declarations they need are already on
            // the top element or on their written ancestors.
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                write(child, false);
            }
            out.print("</" + node.getNodeName() + ">");
            break;
        case Node.TEXT_NODE:
        case Node.CDATA_SECTION_NODE:
            // CDATA is written as escaped plain text, so "a<b" becomes "a&lt;b".
            out.print(escape(node.getNodeValue(), false));
            break;
        case Node.ENTITY_REFERENCE_NODE:
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                write(child, false);
            }
            break;
        case Node.COMMENT_NODE:
            if (!canonical) out.print("<!--" + node.getNodeValue() + "-->");
            break;
        case Node.PROCESSING_INSTRUCTION_NODE:
            if (!canonical) out.print("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>");
            break;
        }
    }

    private Attr[] sortAttributes(NamedNodeMap map) {
        Attr[] attrs = new Attr[map.getLength()];
        for (int i = 0; i < attrs.length; i++) {
            attrs[i] = (Attr) map.item(i);
        }
        // Sorting uses String.compareTo on qualified names, so "xmlns", "b", "a:x" come out as
        // "a:x", "b", "xmlns"; ancestor declarations are printed after these, unsorted.
        if (canonical) {
            Arrays.sort(attrs, new Comparator() {
                public int compare(Object a, Object b) {
                    return ((Attr) a).getNodeName().compareTo(((Attr) b).getNodeName());
                }
            });
        }
        return attrs;
    }

    /**
     * Quotes are escaped only inside attributes, which this class delimits with double quotes; a
     * carriage return becomes a character reference so that a parser's line-end normalisation
     * keeps it.
     */
    private static String escape(String s, boolean attribute) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') sb.append("&amp;");
            else if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c == '"' && attribute) sb.append("&quot;");
            else if (c == '\r') sb.append("&#13;");
            else sb.append(c);
        }
        return sb.toString();
    }
}
