/*
 * Stand-in for a Xindice collection (see DatabaseImpl): a folder; its documents are the
 * "<id>.xml" files in it, its child collections the folders in it.
 */
package org.apache.xindice.client.xmldb;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.apache.xindice.client.xmldb.services.CollectionManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

public class FolderCollection implements Collection {

    private final File dir;

    public FolderCollection(File dir) {
        this.dir = dir;
    }

    public File getFolder() {
        return dir;
    }

    public String getName() {
        return dir.getName();
    }

    /** "CollectionManager" creates child collections; there is no other service. */
    public Service getService(String name, String version) throws XMLDBException {
        if (!"CollectionManager".equals(name)) {
            throw new XMLDBException(ErrorCodes.NO_SUCH_SERVICE, name);
        }
        Service service = new CollectionManager();
        service.setCollection(this);
        return service;
    }

    /** A new, not yet stored XML document; a null or empty id gets a fresh one. */
    public Resource createResource(String id, String type) throws XMLDBException {
        if (!XMLResource.RESOURCE_TYPE.equals(type)) {
            throw new XMLDBException(ErrorCodes.UNKNOWN_RESOURCE_TYPE, type);
        }
        return new FolderResource(this, id == null || id.length() == 0 ? createId() : id, null);
    }

    /** Writes the document's text to its file, replacing an earlier copy. */
    public void storeResource(Resource res) throws XMLDBException {
        Object content = res.getContent();
        if (!(content instanceof String)) {
            throw new XMLDBException(ErrorCodes.INVALID_RESOURCE, "no XML text");
        }
        try {
            Files.write(file(res.getId()).toPath(), ((String) content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
        }
    }

    /** The stored document, or null when there is none. */
    public Resource getResource(String id) throws XMLDBException {
        File file = file(id);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new FolderResource(this, id, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e.getMessage(), e);
        }
    }

    public String createId() {
        return UUID.randomUUID().toString();
    }

    private File file(String id) {
        return new File(dir, id + ".xml");
    }

    /**
     * Throws NOT_IMPLEMENTED in this stub, unlike a full XML:DB collection, which lists its
     * services; getService above is the only way to reach a service here.
     */
    public Service[] getServices() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public Collection getParentCollection() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    /**
     * This and the child and resource listing calls below throw NOT_IMPLEMENTED here, whereas the
     * XML:DB API defines them to count or list the collection's contents.
     */
    public int getChildCollectionCount() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public String[] listChildCollections() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public Collection getChildCollection(String name) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public int getResourceCount() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public String[] listResources() throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void removeResource(Resource res) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    /**
     * Always true here, and close does nothing, unlike the XML:DB API, where a closed collection
     * reports false.
     */
    public boolean isOpen() {
        return true;
    }

    public void close() {
    }

    public String getProperty(String name) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }

    public void setProperty(String name, String value) throws XMLDBException {
        throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED);
    }
}
