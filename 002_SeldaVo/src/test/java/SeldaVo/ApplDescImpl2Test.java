/*
 * Unit tests for ApplDescImpl2 that run a full round trip. A temporary copy of the descriptor is
 * edited in memory and written back, the tests check that the file was closed, and a fresh
 * instance rereads it to confirm every edit. A second test checks that a write which cannot
 * succeed reaches the caller as a RuntimeException.
 */
package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ApplDescImpl2Test {

    /** A copy of the test descriptor (application disloc on localhost) in a temporary file. */
    public static String descriptorCopy() throws Exception {
        // The temporary file is removed when the JVM exits.
        File f = File.createTempFile("appldesc", ".xml");
        f.deleteOnExit();
        // createTempFile has already made the file, so without REPLACE_EXISTING the copy would
        // fail because the target exists. The source path is relative, so tests must run from the
        // module directory.
        Files.copy(Paths.get("src/test/resources/appldesc.xml"), f.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return f.getPath();
    }

    /** Whether this process still holds the file open. */
    public static boolean isOpen(String path) throws Exception {
        // Each entry under /proc/self/fd is a link to a file this process has open, and its
        // canonical path resolves to that file. This requires a /proc filesystem.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().equals(new File(path).getCanonicalPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void editsAreWrittenAndReadBack() throws Exception {
        String path = descriptorCopy();
        ApplDescImpl2 ad = new ApplDescImpl2();
        ad.readApplDesc(path);
        // Null error arrays give an application with no error ports, which the count of 0 read
        // back confirms.
        ad.addApplication("simplex", new String[] {"obs"}, new String[] {"observations"}, new String[] {"cargument"},
                new String[] {"fit"}, new String[] {"best fit"}, new String[] {"stdio"}, null, null, null);
        ad.addApplHost("simplex", "gridhost", "10.0.0.2", "PBS", "/work", "/bin/simplex", "/usr/bin/qsub");
        ad.addApplHost("simplex", "spare", "10.0.0.3", "PBS", "/work", "/bin/simplex", "/usr/bin/qsub");
        // The third directive, "#PBS -l nodes=", is the one read back later as the CPU-count
        // directive.
        ad.setQueueDirectives("simplex", "gridhost", "#PBS -l mem=", "#PBS -N ", "#PBS -l nodes=", "#PBS -l walltime=",
                "#PBS -m b", "#PBS -m e", "#PBS -m a");
        ad.setHostIP("simplex", "gridhost", "10.0.0.9");
        ad.setInputDescription("simplex", 0, "GPS observations");
        // Written in lower case, this is read back as "StandardIO".
        ad.setInputMech("simplex", 0, "standardio");
        // Removing spare leaves gridhost as the only host.
        ad.removeApplHost("simplex", "spare");
        ad.removeApplication("disloc");
        ad.writeApplDesc(path);
        // The write must have closed the file when it returns.
        assertFalse(isOpen(path));

        ApplDescImpl2 back = new ApplDescImpl2();
        back.readApplDesc(path);
        assertArrayEquals(new String[] {"simplex"}, back.getApplications());
        back.setApplication("simplex");
        assertArrayEquals(new String[] {"gridhost"}, back.getHostListNames());
        assertEquals("GPS observations", back.getInputDescription("simplex", 0));
        assertEquals("StandardIO", back.getInputMech("simplex", 0));
        // "stdio" is no mechanism name: the default C argument is taken
        assertEquals("CArgument", back.getOutputMech("simplex", 0));
        assertEquals(0, back.getErrorPortCount());
        assertEquals("10.0.0.9", back.getHostIP("simplex", "gridhost"));
        assertEquals("/usr/bin/qsub", back.getHostQueuePath("simplex", "gridhost"));
        assertEquals("#PBS -l nodes=", back.getNCPUDirective("simplex", "gridhost"));
        assertEquals("#PBS -l walltime=", back.getWalltimeDirective("simplex", "gridhost"));
        assertEquals("#PBS -m a", back.getJobAbortDirective("simplex", "gridhost"));
    }

    @Test(expected = RuntimeException.class)
    public void failedWriteReachesTheCaller() throws Exception {
        String path = descriptorCopy();
        ApplDescImpl2 ad = new ApplDescImpl2();
        ad.readApplDesc(path);
        // The directory path + ".d" does not exist, so the write cannot create the file and the
        // test expects a RuntimeException.
        ad.writeApplDesc(path + ".d/appldesc.xml");
    }
}
