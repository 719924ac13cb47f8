/*
 * Drives the ApplicationDescriptor web service end to end through one client stub that keeps its
 * session. A descriptor is loaded and an application and host are picked; an instance is then
 * filled from the abstract descriptor, written to a temp file, read back and edited in place.
 * Every step works on state the server holds for that session, so order matters: selection comes
 * before port queries, setApplicationInstance before the FromabstractToinstance setters, and
 * readApplIns before the Frominstance getters.
 */
package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import DalroRix.aws.ApplDescwsImp;
import DalroRix.aws.ApplDescwsImpServiceLocator;

/** The ApplicationDescriptor service through the DalroRix.aws client. */
public class ApplicationDescriptorTest {

    /**
     * Started once for the class and stopped after the last test; clients reach it through
     * gcws.url.
     */
    static GCWSServer gcws;

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    @Test
    public void instanceIsBuiltFromTheDescriptorSavedAndReadBack() throws Exception {
        ApplDescwsImp ad = new ApplDescwsImpServiceLocator().getApplicationDescriptor(gcws.url("services/ApplicationDescriptor"));
        ((Stub) ad).setMaintainSession(true);
        ad.readApplDesc(ApplDescImpl2Test.descriptorCopy());
        assertArrayEquals(new String[] {"disloc"}, ad.getApplications());
        ad.setApplication("disloc");
        ad.setApplication("nosuch"); // no such application: the selection stays
        assertEquals(1, ad.getInputPortCount());
        assertEquals("fault file", ad.getInputDescription(0));
        assertEquals(1, ad.getOutputPortCount());
        assertEquals("displacements", ad.getOutputDescription(0));
        // Count minus one picks the last error port.
        assertEquals("errors", ad.getErrorDescription(ad.getErrorPortCount() - 1));
        assertArrayEquals(new String[] {"localhost"}, ad.getHostListNames());
        ad.setHostDesc("localhost");
        assertEquals("PBS", ad.getQueueType());

        ad.setApplicationInstance();
        ad.setInputPortFromabstractToinstance(new String[] {"/data/fault.txt"});
        ad.setOutputPortFromabstractToinstance(new String[] {"/data/out.txt"});
        ad.setErrorPortFromabstractToinstance(new String[] {"/data/err.txt"});
        ad.setMemoryOptionFromabstractToinstance("2gb");
        ad.setJobNameFromabstractToinstance("faultjob");
        ad.setNumberOfCPUsFromabstractToinstance("4");
        // A null walltime is stored as the text NULL, as the read-back below shows.
        ad.setWalltimeFromabstractToinstance(null);
        // The first and third arguments carry the address and the second is null; read back below,
        // begin mail is on and end mail is off.
        ad.setEmailFromabstractToinstance("me@example.org", null, "me@example.org");
        ad.setQueueOptionsFromabstractToinstance("batch");
        ad.setAccountOptionsFromabstractToinstance("geo01");
        String xml = ad.getApplInsString();
        assertTrue(xml, xml.contains("<inputLocation>/data/fault.txt</inputLocation><inputMechanism>CArgument</inputMechanism>"));
        assertTrue(xml, xml.contains("<directiveFlag>#PBS -A </directiveFlag><directiveValue>geo01</directiveValue>"));
        assertTrue(xml, xml.contains("<HostParameter><name>arch</name><value>linux</value></HostParameter>"));

        File ins = File.createTempFile("applins", ".xml");
        ins.deleteOnExit();
        // The writer refuses text that is not an application instance and returns false; the real
        // instance XML then writes and returns true.
        assertFalse(ad.writeApplInsFile("<NotAnInstance/>", ins.getPath()));
        assertTrue(ad.writeApplInsFile(xml, ins.getPath()));
        ad.readApplIns(ins.getPath());
        assertEquals("localhost", ad.getHostNameFrominstance());
        assertEquals("PBS", ad.getQueueTypeFrominstance());
        assertEquals("qsub", ad.getQsubPathFrominstance());
        assertEquals("/data/out.txt", ad.getOutputLocationFrominstance(0));
        assertEquals("NULL", ad.getWalltimeFrominstance());
        assertTrue(ad.getJobBeginEmailFrominstance());
        assertFalse(ad.getJobEndEmailFrominstance());

        ad.setInputPortFrominstance(new String[] {"/data/fault2.txt"});
        ad.setWalltimeFrominstance("01:00:00");
        // Reversing the null pattern flips the flags: only the second argument is set, so begin
        // mail turns off and end mail turns on.
        ad.setEmailFrominstance(null, "me@example.org", null);
        ad.setAccountOptionsFrominstance("geo02");
        assertEquals(1, ad.getInputPortCountFrominstance());
        assertEquals("fault file", ad.getInputDescriptionFrominstance(0));
        assertEquals("/data/fault2.txt", ad.getInputLocationFrominstance(0));
        assertEquals("01:00:00", ad.getWalltimeFrominstance());
        // Memory and CPU count were set before the write and still read back after the in-place
        // edits.
        assertEquals("2gb", ad.getMemoryOptionFrominstance());
        assertEquals("4", ad.getNumberOfCPUsFrominstance());
        assertFalse(ad.getJobBeginEmailFrominstance());
        assertTrue(ad.getJobEndEmailFrominstance());
        assertTrue(ad.getApplInsString().contains("<directiveValue>geo02</directiveValue>"));
    }
}
