/*
 * Stand-in for Xindice's collection manager service (see DatabaseImpl): creates a child
 * collection, i.e. a child folder, in the collection that it was got from.
 */
package org.apache.xindice.client.xmldb.services;

import java.io.File;

import org.apache.xindice.client.xmldb.FolderCollection;
import org.w3c.dom.Document;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;

public class CollectionManager implements Service {

    private FolderCollection collection;

    public String getName() {
        return "CollectionManager";
    }

    public String getVersion() {
        return "1.0";
    }

    public void setCollection(Collection col) {
        collection = (FolderCollection) col;
    }

    /** The configuration (filer, compression) has no meaning for folders and is not kept. */
    public Collection createCollection(String name, Document configuration) throws XMLDBException {
        File dir = new File(collection.getFolder(), name);
        if (!dir.mkdir()) {
            throw new XMLDBException(ErrorCodes.INVALID_COLLECTION, "cannot create collection " + dir);
        }
        return new FolderCollection(dir);
    }

    public String getProperty(String name) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void setProperty(String name, String value) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }
}
