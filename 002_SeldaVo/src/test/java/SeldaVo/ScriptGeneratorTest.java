/*
 * Builds an application instance of /usr/bin/sort through the ApplicationInstance3 service, then
 * adds queue, account and parameter directives to the parsed XML locally. The ScriptGenerator
 * service is checked for exact script text, for saving a script with CRLF line ends turned into
 * LF, and for a script that really sorts a file. The garrolio and extensions.generic factories are
 * driven through createHeader, createFlagTable, createCommands and writeScript, in that order, and
 * must write the same job.script under the directory named by gcws.users.dir. That property is
 * cleared after each test.
 */
package SeldaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import org.apache.axis.AxisFault;
import org.dalsalio.awsins.AccountOptions;
import org.dalsalio.awsins.ApplInstance;
import org.dalsalio.awsins.ApplicationParameter;
import org.dalsalio.awsins.ErrorPort;
import org.dalsalio.awsins.HostInstance;
import org.dalsalio.awsins.InputPort;
import org.dalsalio.awsins.OptionFlag;
import org.dalsalio.awsins.QueueInstance;
import org.dalsalio.awsins.QueueOptions;
import org.dalsalio.awsins.QueueParameter;
import org.dalsalio.awsins.types.Mechanism;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The ScriptGenerator service and the two script factories: PBS and CSH job scripts from an application instance. */
public class ScriptGeneratorTest {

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

    @After
    public void clearUsersDir() {
        // Two tests set this property; clearing it stops their users directory leaking into later
        // tests in the same JVM.
        System.clearProperty("gcws.users.dir");
    }

    /**
     * The memory, name, node and walltime directives set in instance, in the order the generated
     * scripts list them.
     */
    static final String DIRECTIVES = "#PBS -l mem=100mb\n#PBS -N sorter\n#PBS -l nodes=2\n#PBS -l walltime=00:10:00\n";
    /**
     * Directives that come only from the options added to the parsed queue in instance.
     */
    static final String OPTIONS = "#PBS -q batch\n#PBS -A geo\n#PBS -W umask=022\n";

    /**
     * An instance of /usr/bin/sort, made through the ApplicationInstance3 service, with its work directory
     * under dir: input as a command argument, output on standard output, and queue, account and parameter
     * directives.
     */
    static ApplInstance instance(File dir) throws Exception {
        // Session kept on, so the calls below keep building one instance in the service's session
        // state.
        DalroRix.aws3.ApplInstanceImpl ins = new DalroRix.aws3.ApplInstanceImplServiceLocator()
                .getApplicationInstance3(gcws.url("services/ApplicationInstance3"));
        ((org.apache.axis.client.Stub) ins).setMaintainSession(true);
        ins.createQueueInstance("batch", "100mb", "sorter", "2", "00:10:00", "b", null, "a");
        ins.setMemoryOption("#PBS -l mem=", "100mb");
        ins.setJobName("#PBS -N ", "sorter");
        ins.setNumberOfCPUs("#PBS -l nodes=", "2");
        ins.setWalltime("#PBS -l walltime=", "00:10:00");
        // The work directory ends in a slash, so run directories come out as dir + "/'run1'".
        ins.createHostInstance("localhost", "127.0.0.1", dir + "/", "PBS", "qsub", "/usr/bin/sort");
        ins.createApplicationInstance("sort");
        // The input is passed as a command argument by absolute path; the output goes to standard
        // output into a relative file, which lands in the run directory after the script's cd.
        ins.setInputPort(new String[] {dir + "/in.txt"}, new String[] {"in"}, new String[] {"lines"},
                new String[] {"CArgument"});
        ins.setOutputPort(new String[] {"out.txt"}, new String[] {"out"}, new String[] {"sorted"},
                new String[] {"StandardIO"});
        // Parsed back so that options the service calls do not set can be attached to the queue.
        ApplInstance applins = ApplInstance.unmarshal(new StringReader(ins.getApplInsString()));
        QueueInstance queue = (QueueInstance) ((HostInstance) applins.getHostBindingInstance().getHostDescIns())
                .getQueueBindingInstance().getQueueDescIns();
        QueueOptions qopt = new QueueOptions();
        qopt.setDirectiveFlag("#PBS -q ");
        qopt.setDirectiveValue("batch");
        queue.setQueueOptions(qopt);
        AccountOptions aopt = new AccountOptions();
        aopt.setDirectiveFlag("#PBS -A ");
        aopt.setDirectiveValue("geo");
        queue.setAccountOptions(aopt);
        QueueParameter qparam = new QueueParameter();
        qparam.setName("#PBS -W ");
        qparam.setValue("umask=022");
        queue.setQueueParameter(qparam);
        return applins;
    }

    static String xml(ApplInstance applins) throws Exception {
        StringWriter w = new StringWriter();
        applins.marshal(w);
        return w.toString();
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void pbsScriptIsSavedAndRuns() throws Exception {
        File dir = tmp.getRoot();
        String script = (String) JobServicesTest.call(gcws, "ScriptGenerator", "scriptGen", xml(instance(dir)), "run1", "PBS");
        // The run name is single-quoted in the script, while the directory before it is not.
        String run = dir + "/'run1'";
        assertEquals("\n#! /bin/bash \n\n" + DIRECTIVES + "#PBS -m ba\n" + OPTIONS + "#PBS -M jobs@mail.example\n\n\n"
                + "mkdir -p " + run + "\n\ncd " + run + "\n\ncp '" + dir + "/in.txt' " + run + "\n\n"
                + "/usr/bin/sort '" + dir + "/in.txt' > 'out.txt'\n", script);

        File file = new File(dir, "job.script");
        // The script is sent with CRLF line ends; the saved file must equal the LF text, so the
        // service converts them.
        assertEquals(Boolean.TRUE, JobServicesTest.call(gcws, "ScriptGenerator", "writeStringToFile",
                script.replace("\n", "\r\n"), file.getPath()));
        assertEquals(script, read(file));
        Files.write(new File(dir, "in.txt").toPath(), "b\nc\na\n".getBytes());
        // bash treats the PBS lines as comments, so the script runs directly and must exit with 0.
        assertEquals(0, new ProcessBuilder("bash", file.getPath()).inheritIO().start().waitFor());
        // The sorted output appears in run1 because the script changes into that directory before
        // running sort.
        assertEquals("a\nb\nc\n", read(new File(dir, "run1/out.txt")));
    }

    @Test
    public void cshScriptAndUnknownQueue() throws Exception {
        String xml = xml(instance(tmp.getRoot()));
        String script = (String) JobServicesTest.call(gcws, "ScriptGenerator", "scriptGen", xml, "run2", "CSH");
        assertTrue(script, script.startsWith("\n#! /bin/csh \n\n\n\nmkdir -p " + tmp.getRoot() + "/'run2'\n"));
        assertTrue(script, script.endsWith("/usr/bin/sort '" + tmp.getRoot() + "/in.txt' > 'out.txt'\n"));
        // The CSH script must carry no PBS directives at all.
        assertFalse(script, script.contains("#PBS"));
        String none = (String) JobServicesTest.call(gcws, "ScriptGenerator", "scriptGen", xml, "run3", "SGE");
        // An unsupported queue type gives a message string rather than a fault.
        assertTrue(none, none.startsWith("Queue Not supported"));
    }

    @Test
    public void factoriesWriteJobScript() throws Exception {
        File users = tmp.newFolder("users");
        // The trailing slash matters because the factories append the user name to this path.
        System.setProperty("gcws.users.dir", users + "/");
        // The user's directory is created beforehand because job.script is written inside it.
        new File(users, "ann").mkdir();
        ApplInstance applins = instance(tmp.getRoot());
        // The factory header differs from the service's: bare lines "b" and "a" stand between the
        // directives and the options, and no mail directives appear.
        String head = "\n#! /bin/bash \n\n" + DIRECTIVES + "b\na\n" + OPTIONS + "\n\n";

        // garrolio takes the instance as XML text, while extensions.generic below takes the parsed
        // object.
        garrolio.createScript g = garrolio.scriptFactory.makeChild("PBS", xml(applins), "ann");
        g.createHeader();
        g.createFlagTable();
        g.createCommands();
        g.writeScript();
        String script = read(new File(users, "ann/job.script"));
        // The factories indent the mkdir, name the directory after the user and quote nothing.
        assertTrue(script, script.startsWith(head + "  mkdir -p " + tmp.getRoot() + "/ann\n"));
        assertTrue(script, script.endsWith("/usr/bin/sort " + tmp.getRoot() + "/in.txt > out.txt\n"));

        extensions.generic.createScript e = extensions.generic.scriptFactory.makeChild("PBS", applins, "ann");
        e.createHeader();
        e.createFlagTable();
        e.createCommands();
        e.writeScript();
        // Both factories must write byte-for-byte the same PBS script.
        assertEquals(script, read(new File(users, "ann/job.script")));

        g = garrolio.scriptFactory.makeChild("CSH", xml(applins), "ann");
        g.createHeader();
        g.createFlagTable();
        g.createCommands();
        g.writeScript();
        script = read(new File(users, "ann/job.script"));
        assertTrue(script, script.startsWith("\n#! /bin/csh \n\n\n\n  mkdir -p "));

        e = extensions.generic.scriptFactory.makeChild("CSH", applins, "ann");
        e.createHeader();
        e.createFlagTable();
        e.createCommands();
        e.writeScript();
        // Unlike garrolio's CSH script, the generic factory's CSH script still carries the PBS
        // directives.
        assertTrue(script, read(new File(users, "ann/job.script")).startsWith("\n#! /bin/csh \n\n#PBS -l mem=100mb\n"));
    }

    @Test
    public void flagsParametersAndEachPortGoOnTheCommand() throws Exception {
        File dir = tmp.getRoot();
        ApplInstance applins = instance(dir);
        // A TRUE flag is expected on the command line and a FALSE flag is expected to be left off.
        for (String[] f : new String[][] {{"-r", "TRUE"}, {"-u", "FALSE"}}) {
            OptionFlag flag = new OptionFlag();
            flag.setFlagName(f[0]);
            flag.setFlagValue(f[1]);
            applins.addOptionFlag(flag);
        }
        ApplicationParameter key = new ApplicationParameter();
        key.setName("-k");
        key.setValue("2");
        applins.addApplicationParameter(key);
        InputPort more = new InputPort();
        more.setInputHandle("more");
        more.setInputLocation("more.txt");
        // A second input through standard input becomes "< more.txt"; the error port becomes "2>
        // err.txt".
        more.setInputMechanism(Mechanism.STANDARDIO);
        applins.addInputPort(more);
        ErrorPort err = new ErrorPort();
        err.setErrorHandle("err");
        err.setErrorLocation("err.txt");
        err.setErrorMechanism(Mechanism.STANDARDIO);
        applins.addErrorPort(err);

        String script = (String) JobServicesTest.call(gcws, "ScriptGenerator", "scriptGen", xml(applins), "run4", "PBS");
        // The service single-quotes every token of the command line.
        assertTrue(script, script.endsWith("\n/usr/bin/sort '-r' '-k' '2' '" + dir + "/in.txt' < 'more.txt' > 'out.txt' 2> 'err.txt'\n"));

        File users = tmp.newFolder("users");
        System.setProperty("gcws.users.dir", users + "/");
        new File(users, "ann").mkdir();
        extensions.generic.createScript e = extensions.generic.scriptFactory.makeChild("PBS", applins, "ann");
        e.createHeader();
        e.createFlagTable();
        e.createCommands();
        e.writeScript();
        script = read(new File(users, "ann/job.script"));
        // The generic factory writes the same command line with no quotes.
        assertTrue(script, script.endsWith("\n/usr/bin/sort -r -k 2 " + dir + "/in.txt < more.txt > out.txt 2> err.txt\n"));

        garrolio.createScript g = garrolio.scriptFactory.makeChild("PBS", xml(applins), "ann");
        g.createHeader();
        g.createFlagTable();
        g.createCommands();
        g.writeScript();
        // garrolio must produce exactly what the generic factory wrote.
        assertEquals(script, read(new File(users, "ann/job.script")));
    }

    @Test
    public void malformedInstanceIsReported() throws Exception {
        try {
            // The unclosed element fails to parse; the service reports this as a fault naming
            // Castor.
            JobServicesTest.call(gcws, "ScriptGenerator", "scriptGen", "<ApplInstance>", "run5", "PBS");
            fail();
        } catch (AxisFault expected) {
            assertTrue(expected.getFaultString(), expected.getFaultString().contains("Castor Error"));
        }
        try {
            // The factory fails already in makeChild, before any create method is called, with an
            // IllegalArgumentException naming Castor.
            garrolio.scriptFactory.makeChild("PBS", "<ApplInstance>", "ann");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Castor Error"));
        }
    }
}
