/*
 * Stand-in for a Xindice XML document (see DatabaseImpl): its text, kept until the collection
 * stores it.
 */
package org.apache.xindice.client.xmldb;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXNotSupportedException;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;
import org.w3c.dom.Node;

public class FolderResource implements XMLResource {

    private final Collection collection;
    private final String id;
    private Object content;

    public FolderResource(Collection collection, String id, String content) {
        this.collection = collection;
        this.id = id;
        this.content = content;
    }

    public Collection getParentCollection() {
        return collection;
    }

    public String getId() {
        return id;
    }

    public String getDocumentId() {
        return id;
    }

    public String getResourceType() {
        return RESOURCE_TYPE;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object value) {
        content = value;
    }

    /**
     * Throws NOT_IMPLEMENTED in this stub, unlike the XML:DB API, where the text comes back as a
     * DOM node; only getContent and setContent carry the document here.
     */
    public Node getContentAsDOM() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void setContentAsDOM(Node content) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void getContentAsSAX(ContentHandler handler) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public ContentHandler setContentAsSAX() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void setSAXFeature(String feature, boolean value) throws SAXNotSupportedException {
        throw new SAXNotSupportedException(feature);
    }

    public boolean getSAXFeature(String feature) throws SAXNotSupportedException {
        throw new SAXNotSupportedException(feature);
    }
}
