/*
 * Checks editing of application descriptors through the ApplicationDescriptor3 service. One client
 * builds applications, their base info, communication fields, exec services, hosts and queue
 * directives in its session, then writes the descriptor to a temporary file. A second client, with
 * its own session, reads the file back and sees the edits. Other tests cover a write into a
 * missing directory and a descriptor file that is not well-formed.
 */
package cgl.gateway.aws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.rmi.RemoteException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import DalroRix.aws3.ApplDescImpl3;
import DalroRix.aws3.ApplDescImpl3ServiceLocator;
import SeldaVo.ApplDescImpl2Test;
import SeldaVo.GCWSServer;

/** The ApplicationDescriptor3 service through its DalroRix.aws3 client. */
public class ApplDescImpl3Test {

    /**
     * Started once before the tests and stopped after them; every client in this class talks to
     * this server.
     */
    static GCWSServer gcws;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    /** A client with its own server session. */
    static ApplDescImpl3 client() throws Exception {
        // Each call makes a new stub with its own session, so a second client sees only what it
        // reads from a file.
        ApplDescImpl3 a = new ApplDescImpl3ServiceLocator().getApplicationDescriptor3(gcws.url("services/ApplicationDescriptor3"));
        ((Stub) a).setMaintainSession(true);
        return a;
    }

    @Test
    public void buildEditWriteAndReadBack() throws Exception {
        String path = new File(tmp.getRoot(), "appl.xml").getPath();
        ApplDescImpl3 a = client();
        // Reading a path with no file creates the file and starts with no applications.
        a.readApplDesc(path);
        assertTrue(new File(path).exists());
        assertEquals(0, a.getApplications().length);

        a.addApplication("disloc");
        a.addBaseInfo("disloc", "1.0", new String[] {"-v"}, new boolean[] {true});
        // Three groups of three parallel arrays, one entry each, give one input, one output and
        // one error field, as the counts of 1 below check.
        a.addInternalComm("disloc", new String[] {"fault"}, new String[] {"fault file"}, new String[] {"CArgument"},
                new String[] {"out"}, new String[] {"displacements"}, new String[] {"standardio"},
                new String[] {"err"}, new String[] {"errors"}, new String[] {"StandardIO"});
        a.addExecService("disloc", "run", "runs disloc", "disloc.wsdl", "/bin/disloc");
        a.addApplHost("disloc", "run", "grid1", "10.0.0.1", "PBS", "/tmp/work", "/bin/disloc", "/usr/bin/qsub");
        // Directive order, as the getters here and after the reread confirm: memory first,
        // walltime fourth, then job begin, job end and job abort.
        a.setQueueDirectives("disloc", "run", "grid1", "-l mem=", "-N", "-l nodes=", "-l walltime=", "-m b", "-m e", "-m a");
        a.addExecService("disloc", "post", "plots", "post.wsdl", "/bin/post");
        a.addApplication("old");
        // An empty version and null option arrays are accepted.
        a.addBaseInfo("old", "", null, null);

        // Applications and exec services come back in the order they were added.
        assertArrayEquals(new String[] {"disloc", "old"}, a.getApplications());
        assertEquals(1, a.getInputFieldCount("disloc"));
        assertEquals(1, a.getOutputFieldCount("disloc"));
        assertEquals(1, a.getErrorFieldCount("disloc"));
        assertEquals("fault file", a.getInputDescription("disloc", 0));
        assertEquals("displacements", a.getOutputDescription("disloc", 0));
        assertEquals("err", a.getErrorHandle("disloc", 0));
        assertEquals("CArgument", a.getInputMech("disloc", 0));
        assertEquals("StandardIO", a.getOutputMech("disloc", 0));
        assertArrayEquals(new String[] {"run", "post"}, a.getExecServiceList("disloc"));
        assertEquals("runs disloc", a.getExecServiceDesc("disloc", "run"));
        assertEquals("/bin/disloc", a.getExecServiceBP("disloc", "run"));
        assertArrayEquals(new String[] {"grid1"}, a.getHostListNames("disloc"));
        assertEquals("grid1", a.getHostName("disloc", "run"));
        assertEquals("10.0.0.1", a.getHostIP("disloc", "run", "grid1"));
        assertEquals("/usr/bin/qsub", a.getHostQueuePath("disloc", "run", "grid1"));
        assertEquals("-l mem=", a.getMemoryDirective("disloc", "run", "grid1"));
        assertEquals("-l walltime=", a.getWalltimeDirective("disloc", "run", "grid1"));
        assertEquals("-m a", a.getJobAbortDirective("disloc", "run", "grid1"));

        a.setInputDescription("disloc", 0, "fault list");
        a.setOutputMech("disloc", 0, "CArgument");
        a.setExecServiceDesc("disloc", "run", "runs disloc 2");
        a.setHostWorkDir("disloc", "run", "grid1", "/scratch");
        a.removeExecService("disloc", "post");
        a.removeApplication("old");
        // The edits and both removals must reach the written file, which the second client checks.
        a.writeApplDesc(path);
        // The write must release the file once it returns.
        assertFalse(ApplDescImpl2Test.isOpen(path));

        ApplDescImpl3 b = client();
        b.readApplDesc(path);
        // Only the written file links this session to the first, so every check here shows an edit
        // that was persisted.
        assertArrayEquals(new String[] {"disloc"}, b.getApplications());
        assertEquals("fault list", b.getInputDescription("disloc", 0));
        assertEquals("CArgument", b.getOutputMech("disloc", 0));
        assertArrayEquals(new String[] {"run"}, b.getExecServiceList("disloc"));
        assertEquals("runs disloc 2", b.getExecServiceDesc("disloc", "run"));
        assertEquals("/scratch", b.getHostWorkDir("disloc", "run", "grid1"));
        assertEquals("-m b", b.getJobBeginDirective("disloc", "run", "grid1"));

        // Removing the only host leaves an empty host list.
        b.removeApplHost("disloc", "grid1");
        assertEquals(0, b.getHostListNames("disloc").length);
    }

    @Test(expected = RemoteException.class)
    public void failedWriteIsReported() throws Exception {
        ApplDescImpl3 a = client();
        a.readApplDesc(new File(tmp.getRoot(), "appl.xml").getPath());
        // The directory nosuch does not exist, so the write must surface as a RemoteException.
        a.writeApplDesc(new File(tmp.getRoot(), "nosuch/appl.xml").getPath());
    }

    @Test
    public void brokenFileIsSetAsideAndStartedEmpty() throws Exception {
        File file = new File(tmp.getRoot(), "broken.xml");
        FileWriter w = new FileWriter(file);
        // An unclosed root tag, so the file cannot be parsed.
        w.write("<ApplDesc");
        w.close();
        ApplDescImpl3 a = client();
        a.readApplDesc(file.getPath());
        assertEquals(0, a.getApplications().length);
        // A field count for an application that is not present is 0, not an error.
        assertEquals(0, a.getInputFieldCount("disloc"));
        // Two entries where only broken.xml was written show that the read left a second file
        // beside it.
        assertEquals(2, tmp.getRoot().list().length);
    }
}
