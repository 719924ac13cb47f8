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

    static final String USER = System.getProperty("user.name");
    static final String KRB5CC = "KRB5CCNAME=/tmp/krb5cc_test";

    FileBrowserBeanRsh browser() {
        FileBrowserBeanRsh bean = new FileBrowserBeanRsh();
        bean.setExec(new ExecutionBean());
        bean.setLogger(new LoggerBean());
        bean.setRemoteHost("localhost");
        return bean;
    }

    @Test
    public void fileTableListsDirectoriesFirst() throws Exception {
        Files.write(tmp.newFile("a.txt").toPath(), "hello".getBytes());
        tmp.newFolder("zdir");
        FileBrowserBeanRsh bean = browser();
        Vector[] table = bean.getFileTableArray(tmp.getRoot().getPath(), USER, KRB5CC, "-l", "rsh");
        assertEquals("[zdir, a.txt]", table[0].toString());
        assertEquals("[Directory, File]", table[1].toString());
        assertEquals("5", table[2].get(1));
        assertTrue(table[3].get(1).toString(), table[3].get(1).toString().matches("\\w{3} +\\d+ [\\d:]+"));
        assertEquals("[true]", table[4].toString());
        assertEquals("[a.txt]", bean.getSubDirListing(tmp.getRoot().getPath(), USER, KRB5CC, "-l", "rsh").toString());
        Hashtable local = bean.getFileTable(tmp.getRoot().getPath());
        assertEquals("File", local.get("a.txt"));
        assertEquals(new Hashtable(), local.get("zdir"));
    }

    @Test
    public void downloadStreamsTheFile() throws Exception {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        Files.write(tmp.newFile("result.bin").toPath(), data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map headers = new HashMap();
        browser().downloadFile(FakeHttp.response(out, headers), tmp.getRoot().getPath(), "result.bin", USER, KRB5CC, "rsh");
        assertArrayEquals(data, out.toByteArray());
        assertEquals("filename=result.bin", headers.get("Content-Disposition"));
    }

    @Test
    public void uploadStoresTheFileInTheFolder() throws Exception {
        File web = tmp.newFolder("webapp");
        File cwd = tmp.newFolder("home");
        String name = "upload-" + System.nanoTime() + ".txt";
        browser().uploadFile(FakeHttp.upload(web.getPath(), name, "line one\nline two\n"), cwd.getPath(), cwd.getPath(), USER, KRB5CC, "rsh");
        assertEquals("line one\nline two\n", new String(Files.readAllBytes(new File(cwd, name).toPath())));
        assertFalse(new File(web, name).exists());
    }
}
