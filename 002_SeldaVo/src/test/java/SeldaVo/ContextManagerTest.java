/*
 * Tests context storage for user joe in three ways: through the ContextManager web service with
 * both the file store and the XML database store, and through the package's own FSContextImp and
 * XMLDBContextImp classes. It also goes through portal JSP pages that share one HTTP session. The
 * shared scenario adds, lists, updates and removes contexts in one client session. It then opens a
 * second session on the same folder and expects everything back, so the data must outlive the
 * server session.
 */
package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import DalroRix.cm.ContextManagerImp;
import DalroRix.cm.ContextManagerImpServiceLocator;

public class ContextManagerTest {

    /**
     * One temp folder serves the whole class; each scenario takes fresh subfolders from it so runs
     * do not see each other's contexts.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    static GCWSServer gcws;

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    /** A client keeping its own GCWS session, on the given store, for user joe. */
    static ContextManagerImp session(String storage, String dir) throws Exception {
        ContextManagerImp cm = new ContextManagerImpServiceLocator().getContextManager(gcws.url("services/ContextManager"));
        ((Stub) cm).setMaintainSession(true);
        // Storage is chosen before init is called.
        cm.setContextStorage(storage);
        cm.init("joe", dir);
        return cm;
    }

    static void contextsKeptAcrossSessions(String storage) throws Exception {
        String dir = tmp.newFolder().getPath();
        ContextManagerImp cm = session(storage, dir);
        cm.addContext("proj1");
        cm.addContext("proj1/run1");
        cm.addContext("proj2");
        cm.addContext("proj3");
        cm.setCurrentProperty("proj1/run1", "code", "disloc");
        // A second set on the same key replaces the first value.
        cm.setCurrentProperty("proj1/run1", "code", "simplex");
        cm.setCurrentProperty("proj1", "owner", "joe");
        assertEquals("simplex", cm.getCurrentProperty("proj1/run1", "code"));
        assertEquals("joe", cm.getCurrentProperty("proj1", "owner"));
        assertArrayEquals(new String[] {"proj1", "proj2", "proj3"}, cm.listContext(""));
        assertArrayEquals(new String[] {"run1"}, cm.listContext("proj1"));
        // With 9 and 1 the listing skips proj1 and gives the other two; with 5 and 9 it lies past
        // the three contexts and gives an empty array.
        assertArrayEquals(new String[] {"proj2", "proj3"}, cm.listContext("", 9, 1));
        assertArrayEquals(new String[0], cm.listContext("", 5, 9));
        cm.addContext("none/run2"); // a missing parent: nothing is added
        assertArrayEquals(new String[] {"proj1", "proj2", "proj3"}, cm.listContext(""));
        cm.removeContext("proj2");
        assertArrayEquals(new String[] {"proj1", "proj3"}, cm.listContext(""));

        // A new client means a new server session, so these answers can only come from the store.
        ContextManagerImp again = session(storage, dir);
        assertArrayEquals(new String[] {"proj1", "proj3"}, again.listContext(""));
        assertArrayEquals(new String[] {"run1"}, again.listContext("proj1"));
        assertEquals("simplex", again.getCurrentProperty("proj1/run1", "code"));
        assertEquals("joe", again.getCurrentProperty("proj1", "owner"));
    }

    @Test
    public void fileStore() throws Exception {
        contextsKeptAcrossSessions("FS");
        String dir = tmp.newFolder().getPath();
        // The file store keeps joe's contexts in a joe folder under dir, which is why the check
        // looks for joe/none.
        session("FS", dir).setCurrentProperty("none", "code", "x"); // no such context: nothing is written
        assertFalse(new File(dir, "joe/none").exists());
    }

    @Test
    public void xmlDatabaseStore() throws Exception {
        File root = tmp.newFolder();
        new File(root, "db/ContextData").mkdirs();
        // The property points the XML database store at this root, with db/ContextData made
        // beforehand; the finally clears it so later tests do not inherit it.
        System.setProperty("xindice.root", root.getPath());
        try {
            contextsKeptAcrossSessions("XMLDB");
        } finally {
            System.clearProperty("xindice.root");
        }
    }

    /** The stores of package SeldaVo, through their own calls. */
    @Test
    public void seldaVoStores() throws Exception {
        File root = tmp.newFolder();
        new File(root, "db/ContextData").mkdirs();
        System.setProperty("xindice.root", root.getPath());
        try {
            String dir = tmp.newFolder().getPath();
            for (ContextImp store : new ContextImp[] {new FSContextImp(), new XMLDBContextImp()}) {
                store.init("joe", dir);
                store.restoreContext();
                store.addChildContext("proj1");
                store.addChildContext("none/run2"); // a missing parent: nothing is added
                // Both stores list the one valid child and leave out the child whose parent is
                // missing.
                assertEquals("[proj1]", String.valueOf(store.listContext("")));
            }
            assertFalse(new File(dir, "joe/none").exists());
            ContextImp again = new XMLDBContextImp(); // the next session finds joe's document
            again.init("joe", dir);
            again.restoreContext();
            // The document is read straight from disk to confirm that the XML store saved proj1
            // and never saved run2.
            String doc = new String(Files.readAllBytes(new File(root, "db/ContextData/joe/joe.xml").toPath()), "UTF-8");
            assertTrue(doc, doc.contains("proj1") && !doc.contains("run2"));
        } finally {
            System.clearProperty("xindice.root");
        }
    }

    /** GETs the page (path and query) in the given portal session (null: a new one); gives the page. */
    static String get(String path, String sessionId, String[] newSessionId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) gcws.url(path).openConnection();
        if (sessionId != null) {
            c.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
        }
        assertEquals(200, c.getResponseCode());
        String cookie = c.getHeaderField("Set-Cookie");
        if (cookie != null) {
            // The id is the text between the first = and the first ;, so a header like
            // JSESSIONID=ab12; Path=/ gives ab12, which the caller's array slot keeps for the next
            // request.
            newSessionId[0] = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
        }
        InputStream in = c.getInputStream();
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        // Reads byte by byte until the end of the stream, then decodes the page as UTF-8.
        for (int b; (b = in.read()) != -1; ) page.write(b);
        return page.toString("UTF-8");
    }

    @Test
    public void cancelRemovesTheSessionsContext() throws Exception {
        String dir = tmp.newFolder().getPath();
        ContextManagerImp cm = session("FS", dir);
        cm.addContext("proj1");
        cm.addContext("proj2");
        String[] id = new String[1];
        // the portal's page puts its context manager client in the session
        get("CmWS.jsp?storage=FS&userName=joe&directory=" + dir, null, id);

        // The cancel action runs in the same portal session, through the id the first page set,
        // and names proj2 as the context to drop.
        String page = get("ActionManager.jsp?action=cancel&sessionName=proj2&nextPage=DispInfo.jsp", id[0], id);
        assertTrue(page, page.contains("No application null"));
        // A fresh service session confirms that proj2 is gone from the store and that its folder
        // is gone from disk.
        assertArrayEquals(new String[] {"proj1"}, session("FS", dir).listContext(""));
        assertFalse(new File(dir, "joe/proj2").exists());
    }
}
