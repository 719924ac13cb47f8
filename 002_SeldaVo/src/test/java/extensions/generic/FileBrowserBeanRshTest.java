/*
 * Checks FileBrowserBeanRsh listing, download and upload, run over the rsh transport against
 * localhost as the current user. The browser helper gives each new bean an ExecutionBean, a
 * LoggerBean and the remote host before any call. Folder and file names hold spaces and an
 * apostrophe, so every path the bean hands to the remote shell must come through quoting whole.
 * Downloads write into a FakeHttp response and uploads read a FakeHttp upload request.
 */
package extensions.generic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import SeldaVo.FakeHttp;

/** The bean works through the remote-shell stand-ins in stubs/bin, which surefire puts first on PATH. */
public class FileBrowserBeanRshTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The JVM's own user, so the remote side can read the files the test creates.
     */
    static final String USER = System.getProperty("user.name");
    static final String KRB5CC = "KRB5CCNAME=/tmp/krb5cc_test";

    FileBrowserBeanRsh browser() {
        FileBrowserBeanRsh bean = new FileBrowserBeanRsh();
        bean.setExec(new ExecutionBean());
        bean.setLogger(new LoggerBean());
        bean.setRemoteHost("localhost");
        return bean;
    }

    /** Names with spaces and quotes, as users give them; "link" is a symbolic link. */
    @Test
    public void fileTableListsDirectoriesFirst() throws Exception {
        File dir = tmp.newFolder("job's files");
        Files.write(new File(dir, "a.txt").toPath(), "hello".getBytes());
        new File(dir, "my file.txt").createNewFile();
        // The link target is relative, a.txt beside it, so the link resolves and is listed as a
        // File.
        Files.createSymbolicLink(new File(dir, "link").toPath(), new File("a.txt").toPath());
        new File(dir, "zdir").mkdir();
        FileBrowserBeanRsh bean = browser();
        // The result is parallel vectors indexed by entry: names, types, sizes, dates and a
        // one-element vector; directories come first, then files in name order.
        Vector[] table = bean.getFileTableArray(dir.getPath(), USER, KRB5CC, "-l", "rsh");
        assertEquals("[zdir, a.txt, link, my file.txt]", table[0].toString());
        assertEquals("[Directory, File, File, File]", table[1].toString());
        // Index 1 is a.txt, whose five bytes of hello give size 5.
        assertEquals("5", table[2].get(1));
        // The date column holds three letters, a day number and then a time or year, as the
        // listing prints them.
        assertTrue(table[3].get(1).toString(), table[3].get(1).toString().matches("\\w{3} +\\d+ [\\d:]+"));
        assertEquals("[true]", table[4].toString());
        // getSubDirListing returns only the non-directory entries, so zdir is absent.
        assertEquals("[a.txt, link, my file.txt]", bean.getSubDirListing(dir.getPath(), USER, KRB5CC, "-l", "rsh").toString());
        // getFileTable reads the folder locally: each file maps to the string File and each
        // directory to a nested table of its own entries, empty here.
        Hashtable local = bean.getFileTable(dir.getPath());
        assertEquals("File", local.get("a.txt"));
        assertEquals(new Hashtable(), local.get("zdir"));
    }

    @Test
    public void downloadStreamsTheFile() throws Exception {
        // Because 7 and 256 share no factor, i * 7 cast to byte runs through every byte value, so
        // any text conversion or cut in the download changes the result.
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        File dir = tmp.newFolder("job's files");
        Files.write(new File(dir, "my result.bin").toPath(), data);
        // The download must leave this file unchanged, and afterwards no open descriptor may still
        // point at a path starting with /tmp/temp.
        File other = new File("/tmp/temp");   // a file of another download in the shared temp folder
        Files.write(other.toPath(), "another file".getBytes());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map headers = new HashMap();
        try {
            browser().downloadFile(FakeHttp.response(out, headers), dir.getPath(), "my result.bin", USER, KRB5CC, "rsh");
            assertEquals("another file", new String(Files.readAllBytes(other.toPath())));
        } finally {
            other.delete();
        }
        assertArrayEquals(data, out.toByteArray());
        // The file name, space included, goes into the Content-Disposition header.
        assertEquals("filename=my result.bin", headers.get("Content-Disposition"));
        // Each entry of /proc/self/fd is a descriptor this JVM holds open, so a stream left open
        // on a /tmp/temp file fails here; this needs Linux.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().startsWith("/tmp/temp"));
        }
    }

    @Test
    public void uploadStoresTheFileInTheFolder() throws Exception {
        File web = tmp.newFolder("webapp");
        File cwd = tmp.newFolder("job's home");
        // nanoTime makes the name new on each run, so files left by earlier runs cannot make the
        // asserts pass.
        String name = "upload " + System.nanoTime() + ".txt";
        // The upload is given the webapp folder and must end in the target folder with its text
        // intact and no copy left in the webapp folder.
        assertTrue(browser().uploadFile(FakeHttp.upload(web.getPath(), name, "line one\nline two\n"), cwd.getPath(), cwd.getPath(), USER, KRB5CC, "rsh"));
        assertEquals("line one\nline two\n", new String(Files.readAllBytes(new File(cwd, name).toPath())));
        assertFalse(new File(web, name).exists());
        // a web app that is not unpacked has no folder
        assertTrue(browser().uploadFile(FakeHttp.upload(null, "b" + name, "b"), cwd.getPath(), cwd.getPath(), USER, KRB5CC, "rsh"));
        assertTrue(new File(cwd, "b" + name).exists());
        // A target folder that does not exist makes uploadFile return false.
        assertFalse(browser().uploadFile(FakeHttp.upload(web.getPath(), "c" + name, "c"), cwd.getPath() + "/none/x", cwd.getPath(), USER, KRB5CC, "rsh"));
        // Removes a copy under the same name in /tmp that the failed upload may leave.
        new File("/tmp/c" + name).delete();
    }
}
