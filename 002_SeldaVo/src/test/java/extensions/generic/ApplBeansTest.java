/*
 * Checks the application descriptor bean and the application instance bean against the descriptor
 * whose path ApplDescImpl2Test.descriptorCopy returns. The descriptor bean is loaded first, then
 * an application and a host are selected, in that order, before port, queue and parameter lookups.
 * The instance bean is built from that selection plus FakeHttp request fields, turned into XML,
 * written to a temp file, reloaded by path and then updated from a second request.
 */
package extensions.generic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import SeldaVo.ApplDescImpl2Test;
import SeldaVo.FakeHttp;

public class ApplBeansTest {

    /**
     * Each call builds a new bean initialised from the path that descriptorCopy returns, and both
     * tests start from that.
     */
    static ApplDescBean descriptor() throws Exception {
        ApplDescBean desc = new ApplDescBean();
        desc.init(ApplDescImpl2Test.descriptorCopy());
        return desc;
    }

    @Test
    public void descriptorBeanShowsApplicationsHostsAndPorts() throws Exception {
        ApplDescBean desc = descriptor();
        desc.init("/nonexistent/appldesc.xml"); // not found: the loaded descriptor stays
        assertArrayEquals(new String[] {"disloc"}, desc.getApplications());
        desc.setApplication("disloc");
        // Indexing with the count minus one reads the last port of each kind; in this descriptor
        // those last ports carry the descriptions asserted.
        assertEquals("fault file", desc.getInputDescription(desc.getInputPortCount() - 1));
        assertEquals("displacements", desc.getOutputDescription(desc.getOutputPortCount() - 1));
        assertEquals("errors", desc.getErrorDescription(desc.getErrorPortCount() - 1));
        assertArrayEquals(new String[] {"localhost"}, desc.getHostListNames());
        // The host is selected after the application and before the queue type is read.
        desc.setHostDesc("localhost");
        assertEquals("PBS", desc.getQueueType());
        assertEquals("10", desc.getApplParams().get("grid"));
        // Removing the parameters on the bean's current application object changes what
        // getApplParams returns: with none left it gives null, not an empty table.
        desc.getApplication().removeAllApplicationParameter();
        assertNull(desc.getApplParams());
    }

    @Test
    public void instanceBeanIsBuiltFromAJobFormAndUpdated() throws Exception {
        ApplDescBean desc = descriptor();
        desc.setApplication("disloc");
        desc.setHostDesc("localhost");
        ApplInsBean ins = new ApplInsBean();
        // The instance is built from the selected application and host objects plus the request
        // fields named here.
        ins.setApplicationInstance(desc.getApplication(), desc.getHostDesc(), FakeHttp.request(
                "inputpath", "/data/fault.txt", "outputpath", "/data/out.txt", "errorpath", "/data/err.txt",
                "jbe", "me@example.org", "memoption", "2gb", "jobname", "faultjob", "NNodes", "4",
                "queueoption", "batch", "accountoption", "geo01"));
        // The XML is expected to hold the -v flag as TRUE, a queue parameter maxcpus of 8, and a
        // walltime directive whose value is NULL because this request sends no walltime.
        String xml = ins.getApplInsString();
        assertTrue(xml, xml.contains("<flagName>-v</flagName><flagValue>TRUE</flagValue>"));
        assertTrue(xml, xml.contains("<directiveFlag>#PBS -l walltime=</directiveFlag><directiveValue>NULL</directiveValue>"));
        assertTrue(xml, xml.contains("<QueueParameter><name>maxcpus</name><value>8</value></QueueParameter>"));

        // The XML goes through a real file because init takes a path; deleteOnExit removes the
        // file when the JVM ends.
        File f = File.createTempFile("applins", ".xml");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write(xml);
        w.close();
        ApplInsBean back = new ApplInsBean();
        back.init(f.getPath());
        assertEquals("localhost", back.getHostName());
        assertEquals("qsub", back.getQsubPath());
        assertEquals("/data/fault.txt", back.getInputLocation(0));
        // The NNodes value of 4 from the first request comes back as the CPU count after
        // reloading.
        assertEquals("4", back.getNumberOfCPUs());
        // This overload takes only the request, so the reloaded bean keeps the application and
        // host it read from the file, as the description and queue type asserts below show.
        back.setApplicationInstance(FakeHttp.request("inputpath", "/data/fault2.txt", "outputpath", "/data/out2.txt",
                "errorpath", "/data/err2.txt", "jae", "me@example.org", "memoption", "4gb", "jobname", "rerun",
                "NNodes", "8", "walltime", "02:00:00"));
        assertEquals("/data/fault2.txt", back.getInputLocation(0));
        assertEquals("displacements", back.getOutputDescription(0));
        assertEquals("/data/out2.txt", back.getOutputLocation(0));
        assertEquals("/data/err2.txt", back.getErrorLocation(back.getErrorPortCount() - 1));
        assertEquals("errors", back.getErrorDescription(0));
        assertEquals("fault file", back.getInputDescription(back.getInputPortCount() - 1));
        assertEquals("4gb", back.getMemoryOption());
        assertEquals("rerun", back.getJobName());
        assertEquals("02:00:00", back.getWalltime());
        assertEquals("PBS", back.getQueueType());
        // The first request sent jbe and this one sends only jae; the asserts show the update
        // replaces the earlier e-mail choices, leaving only the abort flag set.
        assertFalse(back.getJobBeginEmail());
        assertFalse(back.getJobEndEmail());
        assertTrue(back.getJobAbortEmail());
        // The regenerated XML still names the application read back from the file.
        assertTrue(back.getApplInsString().contains("<applicationName>disloc</applicationName>"));
    }
}
