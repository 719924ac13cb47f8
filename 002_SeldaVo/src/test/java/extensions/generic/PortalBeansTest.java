/*
 * Checks four small helpers: GetFileBean writing and reading files under a root folder, LoggerBean
 * writing entries and switching log files, PortalProperties loading a properties file and looking
 * up keys, and HashtableTest mapping names to values. Each test makes its own objects, and its
 * files go in a temporary folder that the JUnit rule clears.
 */
package extensions.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import SeldaVo.HashtableTest;

public class PortalBeansTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String read(File f) throws Exception {
        // Reads as UTF-8 so comparisons do not depend on the platform charset.
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void getFileBeanWritesAndReadsUnderItsRoot() throws Exception {
        GetFileBean bean = new GetFileBean();
        bean.setRootDir(tmp.getRoot().getPath() + "/");
        bean.stringToFile("echo hi\n", "none/job.sh");   // a missing folder: the error is printed, not thrown
        bean.stringToFile("#!/bin/sh\n  echo hi  \n", "job.sh");
        assertEquals("#!/bin/sh\n  echo hi  \n", read(new File(tmp.getRoot(), "job.sh")));
        // fileToString does not return the text as written: the expected value shows each line
        // trimmed and ended with a newline, with one space in front of the whole.
        assertEquals(" #!/bin/sh\necho hi\n", bean.fileToString("job.sh"));
    }

    @Test
    public void loggerBeanWritesItsLog() throws Exception {
        File log = tmp.newFile("gateway.log");
        LoggerBean logger = new LoggerBean();
        logger.setLogFile(log.getPath());
        logger.logwrite("job started");
        logger.errorwrite("job failed");
        String text = read(log);
        // A new log opens with a rule of 40 equals signs and a start banner; each entry follows a
        // prefix ending in a colon and space, and errorwrite adds ERROR: before the text.
        assertTrue(text, text.startsWith("========================================\nGateway Server Logging Started\n"));
        assertTrue(text, text.contains(": job started\n"));
        assertTrue(text, text.contains(": ERROR: job failed\n"));
        File fresh = new File(tmp.getRoot(), "fresh.log");
        // After the switch, entries go to the new file, which is made on first write.
        logger.setLogFile(fresh.getPath());
        logger.logwrite("job ended");
        assertTrue(read(fresh).contains(": job ended\n"));
    }

    @Test
    public void portalPropertiesFindsKeysBySubstring() throws Exception {
        File props = tmp.newFile("portal.properties");
        Files.write(props.toPath(), "# hosts\n\nhost.1=grid1\nhost.2=grid2\nqueue=batch\n".getBytes("UTF-8"));
        PortalProperties pp = new PortalProperties();
        pp.setProperties(props.getPath());
        assertTrue(pp.isInitialized());
        assertEquals("batch", pp.getProperty("queue"));
        // A comment line gives no property, so the # line cannot be looked up as a key.
        assertNull(pp.getProperty("# hosts"));
        // The names come back in no fixed order, hence the sort before comparing.
        Vector hosts = pp.getAllPropertyNames("host.");
        Collections.sort(hosts);
        assertEquals("[host.1, host.2]", hosts.toString());
    }

    @Test
    public void hashtableLooksUpAnAddedEntry() {
        HashtableTest table = new HashtableTest();
        table.addEntry("gateway", "grid1:8045");
        assertEquals("grid1:8045", table.getValueFromName("gateway"));
        // A name never added gives null.
        assertNull(table.getValueFromName("other"));
    }

    @Test
    public void portalPropertiesKeepWholeValues() throws Exception {
        File props = tmp.newFile("portal.properties");
        // The url value holds = and ?; the asserts show a value is all the text after the first
        // equals sign.
        Files.write(props.toPath(), "url=http://grid1/jobs?user=ann\nflag\nempty=\nqueue=batch\n".getBytes("UTF-8"));
        PortalProperties pp = new PortalProperties();
        pp.setProperties(props.getPath());
        assertTrue(pp.isInitialized());
        assertEquals("http://grid1/jobs?user=ann", pp.getProperty("url"));
        // A line with no equals sign and a key with nothing after it both give an empty string,
        // not null.
        assertEquals("", pp.getProperty("flag"));
        assertEquals("", pp.getProperty("empty"));
        assertEquals("batch", pp.getProperty("queue"));
    }
}
