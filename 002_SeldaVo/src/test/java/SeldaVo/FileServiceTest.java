/*
 * Tests the FileService web service through the FSClientStub client. It covers listing, upload and
 * download, rename and copy, crossloading to a second service address, and streaming a download
 * into a servlet response. It also checks that file access stays inside the folder named by the
 * gcws.users.dir property. Each test gets its own temp folder, which the Before method makes the
 * served users' folder, so binary files made there are within reach of the service.
 */
package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.AxisFault;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import DalroRix.fsws.FSClientStub;

public class FileServiceTest {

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
        // Cleared after the class so the property does not carry into other test classes in the
        // same JVM.
        System.clearProperty("gcws.users.dir");
    }

    /** The service serves the users' folder: here each test's folder. */
    @Before
    public void serveTmp() {
        // Runs before every test, so a test that narrows the folder affects only itself.
        System.setProperty("gcws.users.dir", tmp.getRoot() + "/");
    }

    FSClientStub client() throws Exception {
        FSClientStub fs = new FSClientStub();
        fs.setBindingUrl(gcws.url("services/FileService").toString());
        return fs;
    }

    /** Some bytes of every value, longer than one 4096-byte buffer. */
    File binaryFile(String name) throws Exception {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            // Since 7 is odd, i*7 modulo 256 runs through all 256 byte values in the first 256
            // entries; for example, i = 37 gives 259, which casts to 3. The 10000 bytes fill two
            // whole 4096-byte buffers and 1808 more.
            data[i] = (byte) (i * 7);
        }
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    static byte[] bytes(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
    }

    @Test
    public void listsFilesAndDirectories() throws Exception {
        tmp.newFile("a.txt");
        tmp.newFile("b.dat");
        tmp.newFolder("sub");
        FSClientStub fs = client();
        String[] files = fs.listFiles(tmp.getRoot().getPath());
        Arrays.sort(files);
        assertArrayEquals(new String[] {"a.txt", "b.dat"}, files);
        assertArrayEquals(new String[] {"sub"}, fs.listDirectories(tmp.getRoot().getPath()));
    }

    @Test
    public void missingFolderGivesEmptyAnswers() throws Exception {
        FSClientStub fs = client();
        String missing = new File(tmp.getRoot(), "none").getPath();
        assertNull(fs.listFiles(missing));
        // A missing folder gives null from listFiles but an array holding one empty string from
        // listDirectories, and an upload from it returns false.
        assertArrayEquals(new String[] {""}, fs.listDirectories(missing));
        assertFalse(fs.uploadFile(missing, missing + ".up"));
    }

    @Test
    public void uploadThenDownloadKeepsTheBytes() throws Exception {
        File local = binaryFile("local.bin");
        File remote = new File(tmp.getRoot(), "remote.bin");
        File back = new File(tmp.getRoot(), "back.bin");
        FSClientStub fs = client();
        assertTrue(fs.uploadFile(local.getPath(), remote.getPath()));
        assertArrayEquals(bytes(local), bytes(remote));
        fs.downloadFile(remote.getPath(), back.getPath());
        assertArrayEquals(bytes(local), bytes(back));
        try {
            // The target folder does not exist, and this comes back as a FileNotFoundException,
            // while copyFile answers false for the same case below.
            fs.downloadFile(remote.getPath(), new File(tmp.getRoot(), "none/back.bin").getPath());
            fail("a download into a missing folder returned normally");
        } catch (java.io.FileNotFoundException expected) {
        }
    }

    @Test
    public void renamesAndCopies() throws Exception {
        File a = binaryFile("a.bin");
        byte[] data = bytes(a);
        File b = new File(tmp.getRoot(), "b.bin");
        File c = new File(tmp.getRoot(), "c.bin");
        FSClientStub fs = client();
        assertTrue(fs.renameFile(a.getPath(), b.getPath()));
        assertFalse(a.exists());
        assertTrue(fs.copyFile(b.getPath(), c.getPath()));
        assertArrayEquals(data, bytes(b));
        assertArrayEquals(data, bytes(c));
        // a no longer exists after the rename, so renaming it again returns false.
        assertFalse(fs.renameFile(a.getPath(), c.getPath()));
    }

    @Test
    public void crossloadsToASecondFileService() throws Exception {
        File src = binaryFile("src.bin");
        File dest = new File(tmp.getRoot(), "dest.bin");
        // The second address points at this same server's FileService, so the crossload goes from
        // the service to itself by URL.
        String second = "http://127.0.0.1:" + gcws.getPort() + "/GCWS/services/FileService";
        assertTrue(client().crossload(src.getPath(), second, dest.getPath()));
        assertArrayEquals(bytes(src), bytes(dest));
    }

    @Test
    public void downloadStreamGoesToTheServletResponse() throws Exception {
        File remote = binaryFile("stream.bin");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map headers = new HashMap();
        File tmpFile = new File(tmp.getRoot(), "tmp.bin");
        client().getDownloadStream(FakeHttp.response(out, headers), remote.getPath(), tmpFile.getPath());
        assertArrayEquals(bytes(remote), out.toByteArray());
        // The Content-Disposition header carries only the file's name, not its folder.
        assertEquals("filename=stream.bin", headers.get("Content-Disposition"));
        // The third argument names a temp file, which ApplDescImpl2Test.isOpen must report as not
        // open once the call returns.
        assertFalse(ApplDescImpl2Test.isOpen(tmpFile.getPath()));
    }

    @Test
    public void keepsFilesInsideTheUsersFolder() throws Exception {
        File outside = binaryFile("outside.bin");
        File users = tmp.newFolder("users");
        // For this test alone the served folder is the users subfolder, so files in the temp root
        // lie outside it.
        System.setProperty("gcws.users.dir", users + "/");
        File inside = new File(users, "in.bin");
        FSClientStub fs = client();
        // A refused upload returns false and leaves no target, a refused download is a fault, and
        // a refused copy returns false without making the inside file.
        assertFalse(fs.uploadFile(outside.getPath(), new File(tmp.getRoot(), "up.bin").getPath()));
        assertFalse(new File(tmp.getRoot(), "up.bin").exists());
        assertThrows(AxisFault.class, () -> fs.downloadFile(outside.getPath(), inside.getPath()));
        assertFalse(fs.copyFile(outside.getPath(), inside.getPath()));
        assertFalse(inside.exists());
    }

    @Test
    public void listingPastTheLastFileIsEmpty() throws Exception {
        tmp.newFile("a.txt");
        // JobServicesTest.call invokes listFiles directly with two extra numbers; with 5 and 9 the
        // listing lies past the single file, so the answer is an empty array.
        Object[] files = (Object[]) JobServicesTest.call(gcws, "FileService", "listFiles", tmp.getRoot().getPath(), 5, 9);
        assertEquals(0, files.length);
    }

    @Test
    public void copyIntoMissingFolderFails() throws Exception {
        File a = binaryFile("a.bin");
        // copyFile reports a missing target folder by returning false.
        assertFalse(client().copyFile(a.getPath(), new File(tmp.getRoot(), "none/b.bin").getPath()));
    }
}
