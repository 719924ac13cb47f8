/*
 * Starts one embedded GCWS server for the whole class and drives the SubmitJob, JobMonitor,
 * FileTransfer and RemoteFile services as SOAP operations through Axis dynamic calls. The checks
 * cover real shell commands, a qsub submission, file copies and binary file reads and writes, all
 * in a per-test temporary folder. The static call helper builds a new Call for every request,
 * addresses "services/<name>", and registers the JobObjectResult bean mapping so that JobStatus
 * replies come back typed. Because the server is shared, tests keep their state apart with fresh
 * user names and fresh folders.
 */
package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SubmitJob, JobMonitor, FileTransfer and RemoteFile, called through plain Axis calls. */
public class JobServicesTest {

    /**
     * Set in start and stopped in stop; every test in the class talks to this one server.
     */
    static GCWSServer gcws;

    /**
     * A new directory for each test, removed afterwards, so scripts and copied files from
     * different tests never meet.
     */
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

    static Object call(String service, String operation, Object... args) throws Exception {
        // Delegates to the two-argument form against this class's own server.
        return call(gcws, service, operation, args);
    }

    /**
     * Takes the server explicitly so that ScriptGeneratorTest can call services on its own
     * GCWSServer instance.
     */
    static Object call(GCWSServer gcws, String service, String operation, Object... args) throws Exception {
        // A fresh Call per request, so no operation name, endpoint or type mapping carries over
        // between calls.
        Call call = (Call) new Service().createCall();
        call.setTargetEndpointAddress(gcws.url("services/" + service));
        call.setOperationName(new QName("urn:GatewayWS", operation));
        QName job = new QName("urn:GatewayWS", "JobObjectResult");
        // Without this mapping Axis has no deserializer for JobObjectResult elements, and
        // JobStatus replies could not be cast below.
        call.registerTypeMapping(JobObjectResult.class, job, new BeanSerializerFactory(JobObjectResult.class, job),
                new BeanDeserializerFactory(JobObjectResult.class, job));
        // Arguments go out in order as the operation's parameters; an array reply comes back as
        // Object[], and an empty reply as null.
        return call.invoke(args);
    }

    /** A user name no other test run has queued jobs for. */
    static String newUser() {
        // Takes nanoTime modulo 10^8 in base 36 behind a "u"; for example a remainder of 35 gives
        // "uz", and since 36^6 exceeds 10^8 the name is at most seven characters.
        return "u" + Long.toString(System.nanoTime() % 100000000L, 36);
    }

    @Test
    public void submitJobRunsCommandsAndQsub() throws Exception {
        assertEquals("SubmitJob Service is up", call("SubmitJob", "test"));
        // The reply is a pair: standard output first, standard error second.
        Object[] out = (Object[]) call("SubmitJob", "execLocalCommand", "echo hi");
        assertArrayEquals(new Object[] {"hi\n", ""}, out);
        // A missing path must surface in the error half, naming the path.
        out = (Object[]) call("SubmitJob", "execLocalCommand", "ls " + tmp.getRoot() + "/none");
        assertTrue(out[1].toString(), out[1].toString().contains("none"));

        File script = tmp.newFile("job.script");
        // The job name, node count and memory written here are the values JobStatus must report
        // back below.
        Files.write(script.toPath(), "#! /bin/bash\n#PBS -N hello\n#PBS -l nodes=2\n#PBS -l mem=100mb\necho hello\n".getBytes());
        String user = newUser();
        // Arguments are host, user, command and remote shell program.
        out = (Object[]) call("SubmitJob", "execRemoteCommand", "localhost", user,
                "cd " + tmp.getRoot() + "; qsub job.script", "ssh");
        // qsub prints a job id such as digits, a dot and a server name, followed by a newline.
        assertTrue(out[0] + " " + out[1], out[0].toString().matches("\\d+\\.\\S+\n"));

        // The user name is new, so exactly one queued job is expected.
        Object[] jobs = (Object[]) call("JobMonitor", "JobStatus", user, "PBS");
        assertEquals(1, jobs.length);
        JobObjectResult job = (JobObjectResult) jobs[0];
        assertEquals(out[0].toString().trim(), job.getJobID());
        assertEquals(user, job.getUsername());
        assertEquals("batch", job.getQueue());
        assertEquals("hello", job.getJobname());
        // Either running or completed, depending on how far the job has got when it is queried.
        assertTrue(job.getStatus(), job.getStatus().matches("[RC]"));
        assertEquals("2", job.getNds());
        assertEquals("100mb", job.getReqdMemory());
    }

    /**
     * The timeout makes the test fail rather than wait forever if reading the command's output
     * blocks.
     */
    @Test(timeout = 60000)
    public void submitJobTakesLargeErrorOutput() throws Exception {
        File big = tmp.newFile("big.sh");
        // Writes 100000 x characters to standard error, then "done" on standard output.
        Files.write(big.toPath(), "head -c 100000 /dev/zero | tr '\\0' x >&2\necho done\n".getBytes());
        Object[] out = (Object[]) call("SubmitJob", "execLocalCommand", "bash " + big);
        assertEquals("done\n", out[0]);
        assertEquals(100001, out[1].toString().length());
        out = (Object[]) call("SubmitJob", "execRemoteCommand", "localhost", "joe", "bash " + big, "ssh");
        assertEquals("done\n", out[0]);
        assertEquals(100001, out[1].toString().length());
    }

    @Test(timeout = 60000)
    public void jobMonitorGivesNoneForIdleUserOrOtherQueue() throws Exception {
        // An idle user, an empty user name and a queue type other than PBS each give null, not an
        // empty array.
        assertNull(call("JobMonitor", "JobStatus", newUser(), "PBS"));
        assertNull(call("JobMonitor", "JobStatus", "", "PBS"));
        assertNull(call("JobMonitor", "JobStatus", "root", "SGE"));
    }

    @Test
    public void fileTransferCopiesBothWays() throws Exception {
        File a = tmp.newFile("a 1.txt");   // paths with spaces stay whole
        Files.write(a.toPath(), "data".getBytes());
        File b = new File(tmp.getRoot(), "b 1.txt");
        File c = new File(tmp.getRoot(), "c 1.txt");
        // The paths contain spaces, so each must reach the copy program as one argument for the
        // content check to pass.
        call("FileTransfer", "copyFileToBackend", "p", a.getPath(), "joe", "remotehost", b.getPath(), "scp");
        assertEquals("data", new String(Files.readAllBytes(b.toPath())));
        call("FileTransfer", "copyFileFromBackend", "", "joe", "remotehost", b.getPath(), c.getPath(), "rcp");
        assertEquals("data", new String(Files.readAllBytes(c.toPath())));
    }

    @Test
    public void fileTransferReportsFailedCopies() throws Exception {
        File a = tmp.newFile("a.txt");
        String missing = new File(tmp.getRoot(), "none").getPath();
        // A missing source file must come back as a fault, not a silent result.
        assertThrows(AxisFault.class, () -> call("FileTransfer", "copyFileToBackend", "", missing, "joe", "remotehost", a.getPath(), "scp"));
        // An unknown copy program name must also fault.
        assertThrows(AxisFault.class, () -> call("FileTransfer", "copyFileFromBackend", "", "joe", "remotehost", a.getPath(), missing, "nosuchcopy"));
        // a program that is not a copy program does not run
        assertThrows(AxisFault.class, () -> call("FileTransfer", "copyFileToBackend", "", a.getPath(), "joe", "remotehost", a.getPath(), "echo"));
    }

    @Test
    public void remoteFileWritesAndReadsBytes() throws Exception {
        String fn = new File(tmp.getRoot(), "r.bin").getPath();
        byte[] data = {0, 1, 2, (byte) 255, 'x'};
        // Bytes 0 and 255 check that content round-trips as raw bytes without any character
        // conversion.
        call("RemoteFile", "writeFile", fn, "rw", data);
        assertArrayEquals(data, (byte[]) call("RemoteFile", "readFile", fn, "r"));
    }

    @Test
    public void remoteFileRewritesWholeFileOrFails() throws Exception {
        String fn = new File(tmp.getRoot(), "r.bin").getPath();
        call("RemoteFile", "writeFile", fn, "rw", new byte[] {1, 2, 3});
        // The shorter second write must replace the whole file; a partial overwrite would leave
        // the bytes 4, 2, 3.
        call("RemoteFile", "writeFile", fn, "rw", new byte[] {4});
        assertArrayEquals(new byte[] {4}, (byte[]) call("RemoteFile", "readFile", fn, "r"));
        // A path below a regular file cannot be created, and this must be reported as a fault.
        assertThrows(AxisFault.class, () -> call("RemoteFile", "writeFile", fn + "/none", "rw", new byte[] {4}));
    }
}
