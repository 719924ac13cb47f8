/*
 * Exercises ExecutionBean's local and remote command and copy methods, ExecutionDemoBean, the job
 * monitor bean and the job info bean. Remote calls name the transport program (ssh, rsh, scp,
 * rcp), host backend and a user. The Env variants also carry a KRB5CCNAME setting that the remote
 * command must see. Each command result is an array with standard output first and standard error
 * second. Files live in a JUnit temporary folder made fresh for each test.
 */
package extensions.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The execution and copy beans, and the job monitor beans, over the ssh/scp/qsub/qstat stand-ins. */
public class ExecutionBeansTest {

    /**
     * Passed whole, as NAME=value; the asserts expect the remote side to print back only the part
     * after the equals sign.
     */
    static final String KRB5CC = "KRB5CCNAME=FILE:/tmp/krb5cc_gateway";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text in the platform charset into this test's temporary folder and returns the
     * file.
     */
    File file(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void executionBeanRunsAndCopies() throws Exception {
        ExecutionBean exec = new ExecutionBean();
        String[] out = exec.execLocalCommand("echo local");
        assertEquals("local\n", out[0]);
        assertEquals("", out[1]);
        // The remote command runs as the given user, so printenv USER prints joe.
        assertEquals("joe\n", exec.execRemoteCommand("backend", "joe", "printenv USER", "rsh")[0]);
        assertEquals("FILE:/tmp/krb5cc_gateway\n",
                exec.execRemoteCommandEnv("backend", "joe", "printenv KRB5CCNAME", "ssh", KRB5CC)[0]);

        File a = file("a 1", "one");   // paths with spaces stay whole
        File b = new File(tmp.getRoot(), "b 1"), c = new File(tmp.getRoot(), "c 1");
        File d = new File(tmp.getRoot(), "d 1"), e = new File(tmp.getRoot(), "e 1");
        // The content travels a to b to c to d to e through four method and transport combinations
        // with option strings p, empty, empty and -p; only e is checked, so a broken hop anywhere
        // fails the final assert.
        exec.copyFileToBackend("p", a.getPath(), "joe", "backend", b.getPath(), "scp");
        exec.copyFileFromBackend("", "joe", "backend", b.getPath(), c.getPath(), "rcp");
        exec.copyFileToBackendEnv("", c.getPath(), "joe", "backend", d.getPath(), "scp", KRB5CC);
        exec.copyFileFromBackendEnv("-p", "joe", "backend", d.getPath(), e.getPath(), "scp", KRB5CC);
        assertEquals("one", read(e));
    }

    @Test(timeout = 60000)
    public void executionBeanTakesLargeErrorOutput() throws Exception {
        ExecutionBean exec = new ExecutionBean();
        // The script writes 100000 characters to standard error before anything reaches standard
        // output, so both streams must be drained while the child runs; the 60 s timeout turns a
        // hang into a failure.
        File big = file("big.sh", "head -c 100000 /dev/zero | tr '\\0' x >&2\necho done\n");
        String[] out = exec.execLocalCommand("bash " + big);
        assertEquals("done\n", out[0]);
        // The extra character is a newline after the last line: the script's error output ends
        // without one of its own.
        assertEquals(100001, out[1].length());
        out = exec.execRemoteCommand("backend", "joe", "bash " + big, "ssh");
        assertEquals("done\n", out[0]);
        assertEquals(100001, out[1].length());
    }

    @Test
    public void demoBeanRunsAndCopiesLocally() throws Exception {
        ExecutionDemoBean exec = new ExecutionDemoBean();
        // The transport name nosuchshell names no program, yet the command runs and prints, so the
        // demo bean runs it on this machine.
        assertEquals("demo\n", exec.execRemoteCommandEnv("backend", "joe", "echo demo", "nosuchshell", KRB5CC)[0]);
        File a = file("a", "two");
        File b = new File(tmp.getRoot(), "b"), c = new File(tmp.getRoot(), "c");
        exec.copyFileToBackendEnv("", a.getPath(), "joe", "backend", b.getPath(), "nosuchcopy", KRB5CC);
        exec.copyFileFromBackendEnv("", "joe", "backend", b.getPath(), c.getPath(), "nosuchcopy", KRB5CC);
        assertEquals("two", read(c));
    }

    @Test
    public void jobMonitorBeanShowsQueueThroughRemoteShell() throws Exception {
        // A user name built in base 36 from the clock differs on each run, so jobs from earlier
        // runs stay out of this user's listing and the first query can expect no jobs.
        String user = "m" + Long.toString(System.nanoTime() % 100000000L, 36);
        jobMonitorBean monitor = new jobMonitorBean();
        monitor.setExec(new ExecutionBean());
        monitor.setTransport("ssh");
        monitor.setServerHost("backend");
        monitor.setUserName(user);
        monitor.setQstat("qstat -u " + user);
        monitor.setKrb5ccEnv(KRB5CC);
        // With no jobs for the user the monitor returns this fixed message instead of an empty
        // table.
        assertEquals("No submitted jobs.", monitor.getQueueStat());

        file("job.script", "#! /bin/bash\n#PBS -N watched\ntrue\n");
        // qsub runs inside the temp folder so it finds job.script; its standard output is the job
        // id that the table row must begin with.
        String id = monitor.exec.execRemoteCommand("backend", user, "cd " + tmp.getRoot() + "; qsub job.script", "ssh")[0];
        String table = monitor.getQueueStat();
        assertTrue(table, table.contains("Job ID"));
        // (?s) lets .* cross lines, and the dots of the id are escaped to match only dots; the row
        // must show id, user, queue batch and the job name watched from the script's #PBS -N line,
        // in that order.
        assertTrue(table, table.matches("(?s).*\n" + id.trim().replace(".", "\\.") + " +" + user + " +batch +watched .*"));
        // Any command can serve as qstat; printing KRB5CCNAME shows the monitor passes the ticket
        // cache setting to the remote command and returns its output as is.
        monitor.setQstat("printenv KRB5CCNAME");
        assertEquals("FILE:/tmp/krb5cc_gateway\n", monitor.getQueueStat());
    }

    @Test
    public void jobInfoBeanKeepsPairs() {
        jobInfoBean info = new jobInfoBean();
        // Values are stored and read back under the same column heading.
        info.setTablePair("Job ID", "7.backend");
        assertEquals("7.backend", info.getTableVal("Job ID"));
    }
}
