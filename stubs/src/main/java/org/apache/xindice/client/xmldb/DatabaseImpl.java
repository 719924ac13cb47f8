/*
 * Stand-in for the Xindice XML database's XML:DB driver (no registry serves Xindice). It keeps
 * collections as folders and documents as "<name>.xml" files under the folder named by the
 * system property xindice.root (default: <java.io.tmpdir>/xindice). A URI such as
 * xmldb:xindice:///db/ContextData/joe names the folder <root>/db/ContextData/joe.
 */
package org.apache.xindice.client.xmldb;

import java.io.File;

import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.XMLDBException;

public class DatabaseImpl implements Database {

    /** The folder holding the "db" root collection. */
    public static File root() {
        return new File(System.getProperty("xindice.root",
                new File(System.getProperty("java.io.tmpdir"), "xindice").getPath()));
    }

    public String getName() {
        return "xindice";
    }

    /** The collection at the URI's path, or null when there is none. */
    public Collection getCollection(String uri, String user, String password) throws XMLDBException {
        int host = uri.indexOf("://");
        if (host < 0) {
            throw new XMLDBException(ErrorCodes.INVALID_URI, uri);
        }
        File dir = new File(root(), uri.substring(uri.indexOf('/', host + 3)));
        return dir.isDirectory() ? new FolderCollection(dir) : null;
    }

    public boolean acceptsURI(String uri) {
        return uri.startsWith("xindice:") || uri.startsWith("xmldb:xindice:");
    }

    public String getConformanceLevel() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public String getProperty(String name) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void setProperty(String name, String value) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }
}
