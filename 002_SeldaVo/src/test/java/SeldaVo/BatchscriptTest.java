/*
 * Feeds BATCHJOB XML made by the portal's GWcreateBatchXml form bean to the Batchscript service.
 * It checks the csh script returned for PBS, the reply for a scheduler the service does not
 * handle, the output for empty fields, and that a null job fails only its own call.
 */
package SeldaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.axis.AxisFault;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import DalroRix.bss.BSwsImp;
import DalroRix.bss.BSwsImpServiceLocator;
import WsSecurity.client.GWcreateBatchXml;

public class BatchscriptTest {

    static GCWSServer gcws;

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    /** The BATCHJOB XML that a portal job form gives. */
    static String jobXml(String scheduler) {
        // The form bean gets its fields from a FakeHttp request, as a portal page would pass them;
        // the XML is taken after generateScript has run.
        GWcreateBatchXml form = new GWcreateBatchXml();
        form.generateScript(FakeHttp.request("SCHEDULER", scheduler, "EXECUTABLE", "/bin/hostname",
                "ARGUMENTS", "-f", "PROCESSORS", "4", "QUEUE", "batch", "MACHINE", "localhost",
                "MAXTIME", "01:00:00", "PRE_COMMANDS", "cd /tmp", "DESCRIPTION", "host name job"));
        return form.getXMLFile();
    }

    @Test
    public void batchGenGivesPBSScript() throws Exception {
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("services/Batchscript"));
        String script = bs.batchGen(jobXml("PBS"));
        assertTrue(script, script.startsWith("#! /bin/csh \n"));
        assertTrue(script, script.contains("#PBS -q batch\n"));
        assertTrue(script, script.contains("#PBS -l nodes=4\n"));
        assertTrue(script, script.contains("#PBS -l walltime=01:00:00\n"));
        // The job name line reads TestProgram although the form gave no name field.
        assertTrue(script, script.contains("#PBS -N TestProgram\n"));
        assertTrue(script, script.contains("cd /tmp\n/bin/hostname -f\n\n#host name job\n"));
    }

    @Test
    public void unknownSchedulerIsNotSupported() throws Exception {
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("services/Batchscript"));
        String xml = jobXml("SGE");
        // The whole reply is the fixed notice followed by the unchanged job XML.
        assertEquals("Queue Not supported. \n" + xml, bs.batchGen(xml));
    }

    @Test
    public void emptySettingsGiveScript() throws Exception {
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("services/Batchscript"));
        GWcreateBatchXml form = new GWcreateBatchXml();
        form.generateScript(FakeHttp.request("SCHEDULER", "PBS", "EXECUTABLE", "/bin/hostname", "ARGUMENTS", "",
                "PRE_COMMANDS", "", "DESCRIPTION", ""));
        String script = bs.batchGen(form.getXMLFile());
        // With empty arguments and description, the executable line keeps its trailing space and
        // the description comment is a bare #.
        assertTrue(script, script.endsWith("\n\n/bin/hostname \n\n#\n"));
    }

    @Test
    public void nullJobFailsOnlyItsCall() throws Exception {
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("services/Batchscript"));
        try {
            bs.batchGen(null);
            fail();
        } catch (AxisFault expected) {
            assertTrue(expected.getFaultString(), expected.getFaultString().contains("Missing xmlfile."));
        }
        // The same stub still gets a script after the fault, so the failure did not spoil the
        // service for later calls.
        assertTrue(bs.batchGen(jobXml("PBS")).startsWith("#! /bin/csh \n"));
    }
}
