/*
 * Builds an application instance in memory with ApplInstanceImpl, writes it into a directory that
 * does not exist yet, and reads it into a second instance to compare names, fields, host and queue
 * settings. The host values are also checked in the raw document through ApplInstance.unmarshal.
 * One test checks that an instance with no application name is refused before anything is written.
 * Another checks that a host with no queue reports no email flags.
 */
package cgl.gateway.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import org.dalsalio.aiis2.ApplInstance;
import org.dalsalio.aiis2.HostInstance;
import SeldaVo.ApplDescImpl2Test;

/** A v3 application instance built, written and read back with ApplInstanceImpl. */
public class ApplInstanceImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buildWriteAndReadBack() throws Exception {
        ApplInstanceImpl ins = new ApplInstanceImpl();
        ins.createApplicationInstance("disloc");
        // The walltime 01:00:00 given here is overridden by setWalltime below.
        ins.createQueueInstance("batch", "500mb", "dislocjob", "4", "01:00:00", "me@grid1", null, null);
        ins.createHostInstance("grid1", "10.0.0.1", "/tmp/work", "PBS", "/usr/bin/qsub", "/bin/disloc");
        ins.createServiceInstance("run", "runs disloc", "disloc.wsdl");
        ins.setInputField(new String[] {"/tmp/work/fault.txt"}, new String[] {"fault"}, new String[] {"fault file"}, new String[] {"CArgument"});
        ins.setOutputField(new String[] {"/tmp/work/out.txt"}, new String[] {"out"}, new String[] {"displacements"}, new String[] {"StandardIO"});
        ins.setErrorField(new String[] {"/tmp/work/err.txt"}, new String[] {"err"}, new String[] {"errors"}, new String[] {"StandardIO"});
        ins.setWalltime("-l walltime=", "02:00:00");
        // The ins directory does not exist yet; the write must create it.
        String path = new File(tmp.getRoot(), "ins/disloc.xml").getPath();
        ins.writeApplIns(path);
        assertFalse(ApplDescImpl2Test.isOpen(path));

        ApplInstanceImpl back = new ApplInstanceImpl();
        back.readApplIns(path);
        assertEquals("disloc", back.getApplicationName());
        assertEquals(1, back.getInputFieldCount());
        assertEquals("/tmp/work/fault.txt", back.getInputLocation(0));
        assertEquals("fault file", back.getInputDescription(0));
        assertEquals("displacements", back.getOutputDescription(0));
        assertEquals("/tmp/work/err.txt", back.getErrorLocation(0));
        // The service name must appear in the serialized instance text.
        assertTrue(back.getApplInsString().contains("<serviceName>run</serviceName>"));

        // the host and its queue stand in the file under the service, and come back from it
        HostInstance host = ApplInstance.unmarshal(new FileReader(path)).getExecBundle().getService(0)
                .getHostBindingInstance(0).getHostInstance();
        assertEquals("10.0.0.1", host.getHostIP());
        assertEquals("/tmp/work", host.getWorkDir());
        assertEquals("/bin/disloc", host.getExecPath());
        assertEquals("grid1", back.getHostName());
        assertEquals("PBS", back.getQueueType());
        assertEquals("/usr/bin/qsub", back.getQsubPath());
        assertEquals("500mb", back.getMemoryOption());
        assertEquals("dislocjob", back.getJobName());
        assertEquals("4", back.getNumberOfCPUs());
        // 02:00:00 shows that the later setWalltime won.
        assertEquals("02:00:00", back.getWalltime());
        // With the email address and two nulls passed to createQueueInstance, begin email reads
        // true and end email false.
        assertTrue(back.getJobBeginEmail());
        assertFalse(back.getJobEndEmail());
    }

    @Test
    public void invalidInstanceIsNotWritten() throws Exception {
        ApplInstanceImpl ins = new ApplInstanceImpl();
        ins.createServiceInstance("run", "runs disloc", "disloc.wsdl");
        // A null application name makes the instance invalid.
        ins.createApplicationInstance(null);
        try {
            ins.writeApplIns(new File(tmp.getRoot(), "ins/none.xml").getPath());
            fail("an invalid instance was taken as written");
        } catch (RuntimeException expected) {
        }
        // The failure comes before the parent directory is made, so nothing is left on disk.
        assertFalse(new File(tmp.getRoot(), "ins").exists());
    }

    @Test
    public void defaultQueueHasNoEmail() throws Exception {
        ApplInstanceImpl ins = new ApplInstanceImpl();
        ins.createApplicationInstance("disloc");
        ins.createHostInstance("grid1", "10.0.0.1", "/tmp/work", "PBS", "/usr/bin/qsub", "/bin/disloc");
        // No queue instance was created, so all three email flags read false.
        assertFalse(ins.getJobBeginEmail());
        assertFalse(ins.getJobEndEmail());
        assertFalse(ins.getJobAbortEmail());
    }
}
