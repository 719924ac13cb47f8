/*
 * Exercises the ApplicationInstance3 service, which builds an application instance from explicit
 * queue, host and port values rather than from a descriptor. One session creates and fills an
 * instance and writes it to a file. A second client, with its own server session, reads that file
 * and must see the same values. Two short tests check the email defaults of a bare instance and
 * that a write the server cannot complete comes back as a RemoteException.
 */
package SeldaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.rmi.RemoteException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import DalroRix.aws3.ApplInstanceImpl;
import DalroRix.aws3.ApplInstanceImplServiceLocator;

/** The ApplicationInstance3 service through the DalroRix.aws3 client. */
public class ApplicationInstance3Test {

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

    /**
     * Each call makes a new stub with its own kept session, so two clients from it share no server
     * state and only meet through files.
     */
    static ApplInstanceImpl client() throws Exception {
        ApplInstanceImpl ai = new ApplInstanceImplServiceLocator().getApplicationInstance3(gcws.url("services/ApplicationInstance3"));
        ((Stub) ai).setMaintainSession(true);
        return ai;
    }

    @Test
    public void instanceIsCreatedWrittenAndReadBack() throws Exception {
        ApplInstanceImpl ai = client();
        assertEquals("null", ai.getApplicationName()); // nothing created yet in this session
        ai.createQueueInstance("batch", "1gb", "faultjob", "2", "00:30:00", "me@example.org", null, null);
        ai.createHostInstance("localhost", "127.0.0.1", "/tmp", "PBS", "/usr/bin/qsub", "/usr/local/bin/disloc");
        ai.createApplicationInstance("disloc");
        // Each port setter takes parallel arrays with one entry per port; the first and third
        // entries come back as location and description.
        ai.setInputPort(new String[] {"/data/fault.txt"}, new String[] {"fault"}, new String[] {"fault file"}, new String[] {"CArgument"});
        ai.setOutputPort(new String[] {"/data/out.txt"}, new String[] {"out"}, new String[] {"displacements"}, new String[] {"StandardIO"});
        ai.setErrorPort(new String[] {"/data/err.txt"}, new String[] {"err"}, new String[] {"errors"}, new String[] {"StandardIO"});
        ai.setMemoryOption("#PBS -l mem=", "2gb");
        ai.setJobName("#PBS -N ", "faultjob");
        ai.setNumberOfCPUs("#PBS -l nodes=", "4");
        ai.setWalltime("#PBS -l walltime=", "01:00:00");
        // Flag and address pairs for begin, end and abort mail; only the end pair has an address,
        // so the read-back finds end mail on and the other two off.
        ai.setEmail("#PBS -m b", null, "#PBS -m e", "me@example.org", "#PBS -m a", null);
        ai.setQueueOptions("batch");
        ai.setAccountOptions("geo01");
        // Called after setAccountOptions, this is the value found in the written XML.
        ai.setAccount("geo02");
        // The applins.d subfolder is not created here, so the write has to make it for the
        // read-back to work.
        File ins = new File(tmp.getRoot(), "applins.d/applins.xml");
        ai.writeApplIns(ins.getPath());
        assertFalse(ApplDescImpl2Test.isOpen(ins.getPath()));
        assertTrue(ai.getApplInsString().contains("<directiveValue>geo02</directiveValue>"));

        ApplInstanceImpl back = client();
        back.readApplIns(ins.getPath());
        assertEquals("disloc", back.getApplicationName());
        assertEquals("localhost", back.getHostName());
        assertEquals("PBS", back.getQueueType());
        assertEquals("/usr/bin/qsub", back.getQsubPath());
        assertEquals(1, back.getInputPortCount());
        assertEquals("fault file", back.getInputDescription(0));
        assertEquals("/data/fault.txt", back.getInputLocation(0));
        assertEquals("/data/out.txt", back.getOutputLocation(back.getOutputPortCount() - 1));
        assertEquals("errors", back.getErrorDescription(back.getErrorPortCount() - 1));
        assertEquals("/data/err.txt", back.getErrorLocation(0));
        assertEquals("2gb", back.getMemoryOption());
        assertEquals("faultjob", back.getJobName());
        assertEquals("4", back.getNumberOfCPUs());
        assertEquals("01:00:00", back.getWalltime());
        assertFalse(back.getJobBeginEmail());
        assertTrue(back.getJobEndEmail());
        assertFalse(back.getJobAbortEmail());
    }

    @Test
    public void defaultQueueHasNoEmail() throws Exception {
        ApplInstanceImpl ai = client();
        ai.createApplicationInstance("disloc");
        assertFalse(ai.getJobBeginEmail());
        assertFalse(ai.getJobEndEmail());
        assertFalse(ai.getJobAbortEmail());
    }

    @Test(expected = RemoteException.class)
    public void failedWriteIsReported() throws Exception {
        ApplInstanceImpl ai = client();
        ai.createApplicationInstance("disloc");
        // The target's parent is a plain file, so the path cannot be created and the service call
        // fails.
        ai.writeApplIns(new File(tmp.newFile("plain"), "applins.xml").getPath());
    }
}
