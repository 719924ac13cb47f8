package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.rmi.RemoteException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import DalroRix.cm.ContextManagerImp;
import DalroRix.cm.ContextManagerImpServiceLocator;

public class ContextManagerTest {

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
        cm.setCurrentProperty("proj1/run1", "code", "simplex");
        cm.setCurrentProperty("proj1", "owner", "joe");
        assertEquals("simplex", cm.getCurrentProperty("proj1/run1", "code"));
        assertEquals("joe", cm.getCurrentProperty("proj1", "owner"));
        assertArrayEquals(new String[] {"proj1", "proj2", "proj3"}, cm.listContext(""));
        assertArrayEquals(new String[] {"run1"}, cm.listContext("proj1"));
        assertArrayEquals(new String[] {"proj2", "proj3"}, cm.listContext("", 9, 1));
        try {
            cm.addContext("none/run2");
        } catch (RemoteException e) {
            // the XML-database store faults on the missing parent, having stored nothing
        }
        cm.removeContext("proj2");
        assertArrayEquals(new String[] {"proj1", "proj3"}, cm.listContext(""));

        ContextManagerImp again = session(storage, dir);
        assertArrayEquals(new String[] {"proj1", "proj3"}, again.listContext(""));
        assertArrayEquals(new String[] {"run1"}, again.listContext("proj1"));
        assertEquals("simplex", again.getCurrentProperty("proj1/run1", "code"));
        assertEquals("joe", again.getCurrentProperty("proj1", "owner"));
    }

    @Test
    public void fileStore() throws Exception {
        contextsKeptAcrossSessions("FS");
    }

    @Test
    public void xmlDatabaseStore() throws Exception {
        File root = tmp.newFolder();
        new File(root, "db/ContextData").mkdirs();
        System.setProperty("xindice.root", root.getPath());
        contextsKeptAcrossSessions("XMLDB");
    }
}
