/*
 * Starts a Kerberos KDC holding the principal alice, then a GCWS server, and checks login through
 * the kerberos-login script and Kerberos-secured BatchGen calls through the gateway. The login
 * helper drives LoginProcess with fake servlet requests and responses and collects the cookies it
 * sets. The secured test finds the server-side KServer in the web app's HTTP session, so its stub
 * must keep the session cookie across calls. Envelopes and assertion edits come from
 * SamlGatewayTest's static helpers, and tests that obtain a ticket cache delete it again.
 */
package SeldaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.transport.http.HTTPConstants;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.dalsalio.samla.AssertionSpecifier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import DalroRix.bss.BSwsImp;
import DalroRix.bss.BSwsImpServiceLocator;
import WsSecurity.client.LoginProcess;
import WsSecurity.client.loginFactory;
import WsSecurity.client.secureSession;
import WsSecurity.server.KServer;
import kdc.Kdc;

/** Kerberos login with kinit and Kerberos-secured requests, against a KDC on localhost port 88. */
public class KerberosTest {

    static SimpleKdcServer kdc;
    static GCWSServer gcws;

    @BeforeClass
    public static void start() throws Exception {
        // The password given here is the one the successful logins below must use.
        kdc = Kdc.start("alice", "alice-password");
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        // Stopped in the reverse order of starting: the web app first, then the KDC.
        gcws.stop();
        kdc.stop();
    }

    /** Logs in through the login script; gives the LoginProcess, or null when login failed. */
    static LoginProcess login(String password, List cookies) {
        LoginProcess lp = new LoginProcess();
        // Resolved against the working directory, so the tests must run from the module's
        // directory for the script to be found.
        lp.setBatchPath(new File("../stubs/bin/kerberos-login").getAbsolutePath());
        // setUpLogin returning null means the login failed; any cookies it sets land in the given
        // list.
        return lp.setUpLogin(FakeHttp.request("UserName", "alice", "Password", password),
                FakeHttp.response(cookies)) == null ? null : lp;
    }

    @Test
    public void loginWithKinitGivesCookieAndTicketCache() throws Exception {
        List cookies = new ArrayList();
        // A wrong password must give no LoginProcess and set no cookie.
        assertNull(login("wrong", cookies));
        assertTrue(cookies.isEmpty());

        LoginProcess lp = login("alice-password", cookies);
        assertNotNull(lp);
        // The ticket cache path is derived from the user name.
        assertEquals("/tmp/krb5cc_alice", lp.getKrb5ccname());
        assertTrue(new File("/tmp/krb5cc_alice").isFile());
        Cookie auth = (Cookie) cookies.get(0);
        assertEquals("authData", auth.getName());
        // The cookie validates a request carrying it from the loopback address.
        assertTrue(lp.validateRequest(FakeHttp.request(new java.util.HashMap(), "127.0.0.1", new Cookie[] {auth}, null)));
        // Deleting credentials must remove the ticket cache file itself.
        assertTrue(lp.deleteCredentials());
        assertFalse(new File("/tmp/krb5cc_alice").exists());
        // logout without asking for the ticket cache's path
        assertTrue(login("alice-password", cookies).deleteCredentials());
        assertFalse(new File("/tmp/krb5cc_alice").exists());
    }

    @Test
    public void loginCommandGetsThePasswordOnStandardInput() throws Exception {
        // Written under target so that each build recreates it.
        File script = new File("target/login-args");
        FileWriter w = new FileWriter(script);
        // The script stays silent only when its arguments are exactly "alice" and the first line
        // on standard input is the password; otherwise it echoes its arguments to standard error,
        // so the password must not be passed as an argument.
        w.write("#!/bin/sh\n[ \"$*\" = alice ] && read p && [ \"$p\" = alice-password ] || echo \"$*\" >&2\n");
        w.close();
        // Needed because the path is run directly as a command.
        script.setExecutable(true);
        LoginProcess lp = new LoginProcess();
        lp.setBatchPath(script.getAbsolutePath());
        assertTrue(lp.runLogin(FakeHttp.request("UserName", "alice", "Password", "alice-password")));
    }

    @Test
    public void kerberosSecuredBatchGenGivesPBSScript() throws Exception {
        LoginProcess lp = login("alice-password", new ArrayList());
        try {
            // The gateway endpoint, which checks the security header before Batchscript sees the
            // call.
            BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("gateway/Batchscript"));
            ((Stub) bs).setMaintainSession(true);
            // A first unsecured call makes the server open a session, so its cookie is then in the
            // call's message context.
            bs.SOAPMessage(new SOAPEnvelope().toString());
            String cookie = (String) ((Stub) bs)._getCall().getMessageContext().getProperty(HTTPConstants.HEADER_COOKIE);
            // Takes the session id after the '=' of the cookie to look up the KServer stored in
            // that session.
            KServer server = (KServer) gcws.session(cookie.substring(cookie.indexOf('=') + 1)).getAttribute("KServer");
            assertFalse(server.isEstablished());
            try {   // a secured request before the handshake is done
                // A session with no security mechanism, used only to build an envelope that
                // asKerberos then relabels.
                secureSession none = loginFactory.makeChild(null, null);
                bs.SOAPMessage(SamlGatewayTest.asKerberos(SamlGatewayTest.envelope(none, none.assertionGenerator("alice"))));
                fail("accepted before the handshake");
            } catch (AxisFault expected) {
                assertTrue(expected.getFaultString(), expected.getFaultString().contains("Kerberos handshake"));
            }

            // Uses the ticket cache from the login above; initContext must run before its wrapped
            // messages are sent.
            secureSession krb = loginFactory.makeChild("Kerberos", lp.getKrb5ccname());
            krb.initContext();
            String script = SamlGatewayTest.send(bs, SamlGatewayTest.envelope(krb, krb.assertionGenerator(lp.getUserName())));
            assertTrue(script, script.startsWith("#! /bin/csh \n"));
            assertTrue(script, script.contains("cd /tmp\n/bin/hostname -f\n"));

            // Case 0 drops the conditions and case 1 drops the authorization decision statement;
            // either must be refused.
            for (int i = 0; i < 2; i++) {
                AssertionSpecifier spec = AssertionSpecifier.unmarshal(new StringReader(krb.assertionGenerator(lp.getUserName())));
                SamlGatewayTest.incomplete(spec.getAssertion(), i == 0);
                try {
                    SamlGatewayTest.send(bs, SamlGatewayTest.envelope(krb, SamlGatewayTest.marshal(spec)));
                    fail("accepted case " + i);
                } catch (AxisFault expected) {
                    assertTrue(expected.getFaultString(), expected.getFaultString().contains("not valid"));
                }
            }

            // a body that the user's context did not wrap
            String plain = "";
            // Each byte is written as its signed decimal value followed by '+', so "<n" becomes
            // "60+110+"; the body has this encoded form but was never wrapped by the context.
            byte[] body = "<ns1:BatchGen xmlns:ns1=\"urn:GatewayWS\"><arg0>x</arg0></ns1:BatchGen>".getBytes();
            for (int i = 0; i < body.length; i++) {
                plain += body[i] + "+";
            }
            SOAPEnvelope env = new SOAPEnvelope();
            env.addHeader(new org.apache.axis.message.SOAPHeaderElement(
                    krb.getSignHeaderElement(krb.wrapMessage(krb.assertionGenerator(lp.getUserName())))));
            env.addBodyElement(new org.apache.axis.message.SOAPBodyElement(krb.getSignBodyElement(plain)));
            try {
                bs.SOAPMessage(env.toString());
                fail("a body not wrapped by the user's context was accepted");
            } catch (AxisFault expected) {
                // refused by the gateway when the session's KServer cannot unwrap it, before Batchscript
                assertTrue(expected.dumpToString(), expected.dumpToString().contains("samlKrbProcess.unwrapBodyMessage"));
            }
        } finally {
            // Runs even when an assertion fails, so the ticket cache in /tmp does not outlive the
            // test.
            lp.deleteCredentials();
        }
    }
}
