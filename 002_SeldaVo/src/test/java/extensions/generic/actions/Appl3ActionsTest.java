/*
 * Drives the version-3 descriptor editor with HTTP posts to ActionManager.jsp and ApplWS3.jsp on
 * one GCWSServer shared by the class, and checks the XML file after each step with ApplDescImpl3
 * and with the ApplDesc classes. The first post to ApplWS3.jsp starts a session whose cookie every
 * later post sends; each post names the descriptor path and asks for ApplWS3.jsp as the next page.
 * The steps add an application with one service, add a second service, bind hosts, update both
 * services from one form, delete services and delete the application, in that order.
 */
package extensions.generic.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import SeldaVo.GCWSServer;
import cgl.gateway.aws.ApplDescImpl3;
import org.dalsalio.aws2.ApplDesc;
import org.dalsalio.aws2.BaseInfo;
import org.dalsalio.aws2.HostDesc;

/** The v3 editing actions through ActionManager.jsp, with ApplWS3.jsp's client in the session. */
public class Appl3ActionsTest {

    /**
     * Static so one server serves every test, started once in start and stopped once in stop.
     */
    static GCWSServer gcws;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The session cookie as name=value only; null until a response sets one.
     */
    String cookie;
    /**
     * The descriptor path sent as xmlpath with every post; set at the start of the test.
     */
    String path;

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    /** Posts the name/value pairs to the page, in this test's session; gives the page returned. */
    String post(String page, String... nameValues) throws Exception {
        // xmlpath and nextPage lead every form; pairs follow with values URL-encoded and names
        // sent as given, and a trailing name without a value is dropped by the loop bound.
        StringBuilder form = new StringBuilder("xmlpath=" + URLEncoder.encode(path, "UTF-8") + "&nextPage=ApplWS3.jsp");
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            form.append('&').append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) gcws.url(page).openConnection();
        c.setDoOutput(true);
        // Sending the saved cookie keeps every post in the same server session.
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        OutputStream out = c.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // Any status other than 200 fails here, before the body is read.
        assertEquals(200, c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            text.write(b);
        }
        in.close();
        // Only the part before the first semicolon, the name and value, is kept for the Cookie
        // header.
        if (c.getHeaderField("Set-Cookie") != null) {
            cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        }
        return text.toString("UTF-8");
    }

    /** The descriptor file as it stands. */
    ApplDescImpl3 file() {
        // A new reader on each call, so every assert sees the file as the last action left it.
        ApplDescImpl3 d = new ApplDescImpl3();
        d.readApplDesc(path);
        return d;
    }

    @Test
    public void addUpdateAndDelete() throws Exception {
        path = new File(tmp.getRoot(), "appl.xml").getPath();
        post("ApplWS3.jsp");
        // One form sets the whole application: handle, description and style for each port kind,
        // an option flag, and the first service with its definition and binary path.
        String page = post("ActionManager.jsp", "action", "appladd3", "codeName", "disloc", "version", "1.0",
                "inputhandle", "fault", "inputdesc", "fault file", "inputstyle", "CArgument",
                "outputhandle", "out", "outputdesc", "displacements", "outputstyle", "StandardIO",
                "errorhandle", "err", "errordesc", "errors", "errorstyle", "StandardIO",
                "optflag", "-v", "optflagval", "yes",
                "ServiceName", "run", "ServiceDesc", "runs disloc", "ServiceDef", "disloc.wsdl", "ServiceBP", "/bin/disloc");
        assertTrue(page, page.contains("Applications: [disloc]"));
        assertArrayEquals(new String[] {"disloc"}, file().getApplications());
        assertEquals("fault file", file().getInputDescription("disloc", 0));
        assertEquals("StandardIO", file().getErrorMech("disloc", 0));
        assertArrayEquals(new String[] {"run"}, file().getExecServiceList("disloc"));
        // Version and option flag are read through the ApplDesc classes; the form value yes comes
        // back as boolean true.
        BaseInfo base = ApplDesc.unmarshal(new FileReader(path)).getApplication(0).getBaseInfo();
        assertEquals("1.0", base.getVersion());
        assertEquals("-v", base.getOptionFlag(0).getFlagName());
        assertTrue(base.getOptionFlag(0).getFlagValue());

        // addservice appends, so post follows run in the list.
        post("ActionManager.jsp", "action", "addservice", "codeName", "disloc",
                "ServiceName", "post", "ServiceDesc", "plots", "ServiceDef", "post.wsdl", "ServiceBP", "/bin/post");
        assertArrayEquals(new String[] {"run", "post"}, file().getExecServiceList("disloc"));
        assertEquals("/bin/post", file().getExecServiceBP("disloc", "post"));

        ApplDescImpl3 hosts = file();
        // The hosts are added straight through ApplDescImpl3 and written to the file; ApplWS3.jsp
        // is then posted again in the session before the update is sent.
        hosts.addApplHost("disloc", "run", "h1", "10.0.0.1", "PBS", "/w", "/bin/disloc", "qsub");
        hosts.addApplHost("disloc", "post", "h2", "10.0.0.2", "PBS", "/w", "/bin/post", "qsub");
        hosts.writeApplDesc(path);
        post("ApplWS3.jsp");
        // Each field is sent twice, a followed by its index for the first service and b followed
        // by its index for the second; queuetype has index 3, so run gets a3 and post gets b3.
        String[] two = {"serviceDesc", "serviceDef", "machineIP", "queuetype", "execpath", "workspace", "qsubpath",
                "memdir", "jobnamedir", "nnodesdir", "walltimedir"};
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < two.length; i++) {
            form.append('&').append(two[i]).append("=a").append(i).append('&').append(two[i]).append("=b").append(i);
        }
        // serviceName and machineName go in the query string, pairing run with grid1 and post with
        // grid2 by position, together with the doubled fields; action and the input port go in the
        // body.
        page = post("ActionManager.jsp?serviceName=run&serviceName=post&machineName=grid1&machineName=grid2" + form,
                "action", "applupdate3", "codeName", "disloc",
                "inputhandle", "faults", "inputdesc", "fault list", "inputstyle", "StandardIO");
        assertTrue(page, page.contains("Applications: [disloc]"));
        assertEquals("faults", file().getInputHandle("disloc", 0));
        assertEquals("StandardIO", file().getInputMech("disloc", 0));
        // a0 is serviceDesc, index 0, for the first service, run.
        assertEquals("a0", file().getExecServiceDesc("disloc", "run"));
        assertEquals("grid2", file().getHostName("disloc", "post"));
        // b3 is queuetype and b5 is workspace, both for post on grid2.
        assertEquals("b3", file().getHostQueueType("disloc", "post", "grid2"));
        assertEquals("b5", file().getHostWorkDir("disloc", "post", "grid2"));
        assertEquals("grid1", file().getHostName("disloc", "run"));
        // a5 is the workspace of run on grid1.
        assertEquals("a5", file().getHostWorkDir("disloc", "run", "grid1"));
        // b2 is machineIP, index 2, stored as the host IP in the first host binding of the second
        // service.
        assertEquals("b2", ((HostDesc) ApplDesc.unmarshal(new FileReader(path)).getApplication(0).getExecBundle().getService(1)
                .getHostBinding(0).getHostDesc()).getHostIP());

        // Deleting a service name that is not there leaves the list as it was.
        post("ActionManager.jsp", "action", "deleteservice", "codeName", "disloc", "serviceName", "nosuch");
        assertArrayEquals(new String[] {"run", "post"}, file().getExecServiceList("disloc"));
        post("ActionManager.jsp", "action", "deleteservice", "codeName", "disloc", "serviceName", "run");
        assertArrayEquals(new String[] {"post"}, file().getExecServiceList("disloc"));

        page = post("ActionManager.jsp", "action", "appldelete3", "codeName", "disloc");
        // the action deletes the file; ApplWS3.jsp, the next page, reads it again as a new empty one
        assertTrue(page, page.contains("Applications: []"));
        assertEquals(0, file().getApplications().length);
    }
}
