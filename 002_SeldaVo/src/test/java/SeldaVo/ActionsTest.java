/*
 * Integration tests that drive ActionManager.jsp on a running GCWSServer with HTTP form posts.
 * Each test checks the page that comes back and also rereads its descriptor file through
 * ApplDescImpl2. A JVM-wide CookieManager set before the server starts makes every post reuse one
 * session. Each test posts an Edit or Delete choice first, and so that the following actions in
 * the same test have the descriptor editor that this puts in the session, the sharing is needed.
 * Each test works on its own temporary copy of the descriptor.
 */
package SeldaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The portal's editing actions, through ActionManager.jsp in the running GCWS. */
public class ActionsTest {

    /**
     * One server is started for the whole class and shared by every test.
     */
    static GCWSServer gcws;

    @BeforeClass
    public static void start() throws Exception {
        // Without a default cookie handler, HttpURLConnection would not keep the session cookie,
        // and each post would start a fresh session.
        CookieHandler.setDefault(new CookieManager());
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
        // Clearing the handler stops later connections in the same JVM from sending this class's
        // session cookie.
        CookieHandler.setDefault(null);
    }

    /** Posts the name/value pairs to ActionManager.jsp in this test's session; gives the page. */
    static String post(String... nameValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Names sit at even positions and values at odd ones, so the count must be even. For
        // example, post("action", "default", "codeName", "disloc") sends
        // action=default&codeName=disloc. Only the values are URL-encoded.
        for (int i = 0; i < nameValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) gcws.url("ActionManager.jsp").openConnection();
        // Enabling output makes the connection send the form as a POST request body.
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        // The page is read one byte at a time until end of stream and then decoded as UTF-8.
        for (int b; (b = in.read()) != -1; ) page.write(b);
        return page.toString("UTF-8");
    }

    /**
     * A new instance reads the file from disk, so the assertions see what the action wrote and not
     * state held in the session.
     */
    static ApplDescImpl2 readBack(String path) {
        ApplDescImpl2 ad = new ApplDescImpl2();
        ad.readApplDesc(path);
        return ad;
    }

    @Test
    public void editingActionsChangeTheDescriptor() throws Exception {
        String path = ApplDescImpl2Test.descriptorCopy();
        // the edit page puts the descriptor editor in the session
        String page = post("action", "ArchiveAction", "probchoice", "Edit", "xmlpath", path, "codeName", "disloc");
        // The page text is the assertion message, so a failure shows the whole page.
        assertTrue(page, page.contains("value=\"fault file\""));

        // Field names differ from the descriptor's own: machineName becomes the host name,
        // workspace the work directory, qsubpath the queue path and nnodesdir the CPU-count
        // directive.
        page = post("action", "appladd", "xmlpath", path, "nextPage", "DispInfo.jsp", "codeName", "simplex",
                "inputhandle", "obs", "inputdesc", "observations", "inputstyle", "CArgument",
                "outputhandle", "fit", "outputdesc", "best fit", "outputstyle", "StandardIO",
                "errorhandle", "err", "errordesc", "errors", "errorstyle", "StandardIO",
                "machineName", "gridhost", "machineIP", "10.0.0.2", "queuetype", "PBS", "execpath", "/bin/simplex",
                "workspace", "/work", "qsubpath", "/usr/bin/qsub", "memdir", "#PBS -l mem=",
                "jobnamedir", "#PBS -N ", "nnodesdir", "#PBS -l nodes=", "walltimedir", "#PBS -l walltime=");
        assertTrue(page, page.contains("<h2>simplex</h2>"));
        ApplDescImpl2 ad = readBack(path);
        // The new application follows the disloc entry already in the copy.
        assertArrayEquals(new String[] {"disloc", "simplex"}, ad.getApplications());
        assertEquals("best fit", ad.getOutputDescription("simplex", 0));
        assertEquals("StandardIO", ad.getErrorMech("simplex", 0));
        assertEquals("/bin/simplex", ad.getHostExecPath("simplex", "gridhost"));
        assertEquals("#PBS -l walltime=", ad.getWalltimeDirective("simplex", "gridhost"));

        // An update resends the application's fields, changing the description, style, IP,
        // executable and CPU directive.
        post("action", "applupdate", "xmlpath", path, "nextPage", "DispInfo.jsp", "codeName", "simplex",
                "inputhandle", "obs", "inputdesc", "GPS observations", "inputstyle", "StandardIO",
                "machineName", "gridhost", "machineIP", "10.0.0.9", "queuetype", "PBS", "execpath", "/bin/simplex2",
                "workspace", "/work", "qsubpath", "/usr/bin/qsub", "memdir", "#PBS -l mem=",
                "jobnamedir", "#PBS -N ", "nnodesdir", "#PBS -l ncpus=", "walltimedir", "#PBS -l walltime=");
        ad = readBack(path);
        assertEquals("GPS observations", ad.getInputDescription("simplex", 0));
        assertEquals("StandardIO", ad.getInputMech("simplex", 0));
        assertEquals("10.0.0.9", ad.getHostIP("simplex", "gridhost"));
        // The nnodesdir value comes back through getNCPUDirective, confirming how the form field
        // is mapped.
        assertEquals("#PBS -l ncpus=", ad.getNCPUDirective("simplex", "gridhost"));

        // addhost takes its own field names (hostName, hostIP, newqueuetype, newexecpath,
        // newworkspace, newqsubpath) and not those of appladd.
        post("action", "addhost", "xmlpath", path, "nextPage", "DispInfo.jsp", "codeName", "simplex",
                "hostName", "spare", "hostIP", "10.0.0.3", "newqueuetype", "PBS", "newexecpath", "/opt/simplex",
                "newworkspace", "/scratch", "newqsubpath", "qsub");
        ad = readBack(path);
        // getHostListNames lists the hosts of the selected application, so one is selected first.
        ad.setApplication("simplex");
        assertArrayEquals(new String[] {"gridhost", "spare"}, ad.getHostListNames());
        assertEquals("/scratch", ad.getHostWorkDir("simplex", "spare"));

        page = post("action", "ArchiveAction", "probchoice", "Delete", "xmlpath", path, "codeName", "simplex");
        // The Delete page lists the application's hosts as options, the added host among them.
        assertTrue(page, page.contains("<option>spare</option>"));
        post("action", "deletehost", "xmlpath", path, "nextPage", "DeleteAction.jsp", "codeName", "simplex",
                "hostName", "spare");
        ad = readBack(path);
        ad.setApplication("simplex");
        assertArrayEquals(new String[] {"gridhost"}, ad.getHostListNames());

        page = post("action", "appldelete", "xmlpath", path, "nextPage", "DeleteAction.jsp", "codeName", "simplex");
        // Once deleted, the application's page reports that it is not there.
        assertTrue(page, page.contains("No application simplex"));
        // Only the original disloc entry is left in the file.
        assertArrayEquals(new String[] {"disloc"}, readBack(path).getApplications());
    }

    @Test
    public void applicationWithoutInputsIsAdded() throws Exception {
        String path = ApplDescImpl2Test.descriptorCopy();
        post("action", "ArchiveAction", "probchoice", "Edit", "xmlpath", path, "codeName", "disloc");
        // No input fields are sent at all, and the application is still added with its output
        // port.
        String page = post("action", "appladd", "xmlpath", path, "nextPage", "DispInfo.jsp", "codeName", "clock",
                "outputhandle", "time", "outputdesc", "the time", "outputstyle", "StandardIO",
                "machineName", "gridhost", "machineIP", "10.0.0.2", "queuetype", "PBS", "execpath", "/bin/date",
                "workspace", "/work", "qsubpath", "/usr/bin/qsub", "memdir", "#PBS -l mem=",
                "jobnamedir", "#PBS -N ", "nnodesdir", "#PBS -l nodes=", "walltimedir", "#PBS -l walltime=");
        assertTrue(page, page.contains("<h2>clock</h2>"));
        assertEquals("the time", readBack(path).getOutputDescription("clock", 0));
    }

    @Test
    public void defaultErrorAndUnknownChoiceShowTheirPages() throws Exception {
        String path = ApplDescImpl2Test.descriptorCopy();
        // The default action shows the page named by nextPage.
        String page = post("action", "default", "nextPage", "DispInfo.jsp", "xmlpath", path, "codeName", "disloc");
        assertTrue(page, page.contains("<h2>disloc</h2>"));
        // The error action shows the page named by defaultPage instead.
        page = post("action", "error", "defaultPage", "DeleteAction.jsp", "xmlpath", path, "codeName", "disloc");
        assertTrue(page, page.contains("<h2>Delete disloc</h2>"));
        // neither Edit nor Delete: ArchiveAction goes to the error action, which shows the default page
        page = post("action", "ArchiveAction", "probchoice", "Copy", "defaultPage", "DispInfo.jsp",
                "xmlpath", path, "codeName", "nosuch");
        assertTrue(page, page.contains("No application nosuch"));
    }
}
