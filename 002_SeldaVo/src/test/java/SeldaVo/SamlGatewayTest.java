/*
 * Checks the SAML gateway in front of Batchscript: an envelope holding a wrapped assertion in its
 * header and a wrapped BatchGen call in its body must give a PBS script. Expired, foreign-issuer,
 * misaddressed or incomplete assertions, non-XML posts, headers without a signed assertion and
 * Kerberos claims with no handshake must each be refused with a fault string naming the reason. It
 * also checks the login cookie made without Kerberos and the statement table that SAMLUtils builds
 * from an assertion. The static helpers envelope, send, asKerberos, marshal and incomplete are
 * shared with KerberosTest.
 */
package SeldaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPHeaderElement;
import org.dalsalio.samla.Assertion;
import org.dalsalio.samla.AssertionSpecifier;
import org.dalsalio.samla.AuthenticationStatement;
import org.dalsalio.samla.AuthorizationDecisionStatement;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.InputSource;

import DalroRix.bss.BSwsImp;
import DalroRix.bss.BSwsImpServiceLocator;
import WsSecurity.client.LoginProcess;
import WsSecurity.client.loginFactory;
import WsSecurity.client.secureSession;
import WsSecurity.server.SAMLUtils;

public class SamlGatewayTest {

    /**
     * Shared by all tests; started in start and stopped in stop.
     */
    static GCWSServer gcws;

    @BeforeClass
    public static void start() throws Exception {
        gcws = new GCWSServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        gcws.stop();
    }

    /** A secured envelope: the wrapped assertion in the header, a wrapped BatchGen call in the body. */
    static String envelope(secureSession s, String assertion) throws Exception {
        // The ampersand is escaped before the less-than sign; in the other order the "&lt;" just
        // produced would turn into "&amp;lt;".
        String call = "<ns1:BatchGen xmlns:ns1=\"urn:GatewayWS\"><arg0>"
                + BatchscriptTest.jobXml("PBS").replace("&", "&amp;").replace("<", "&lt;")
                + "</arg0></ns1:BatchGen>";
        SOAPEnvelope env = new SOAPEnvelope();
        // Header and body are both wrapped by the same session and then signed, so the server can
        // unwrap them with one context.
        env.addHeader(new SOAPHeaderElement(s.getSignHeaderElement(s.wrapMessage(assertion))));
        env.addBodyElement(new SOAPBodyElement(s.getSignBodyElement(s.wrapMessage(call))));
        return env.toString();
    }

    /** Sends a secured envelope to the gateway in front of Batchscript; gives back the script. */
    static String send(BSwsImp bs, String envelope) throws Exception {
        // A refusal arrives as an AxisFault from this call, so parsing below only sees successful
        // replies.
        String reply = bs.SOAPMessage(envelope);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Takes the text of the first BatchGenReturn element, which is the generated script.
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(reply)))
                .getElementsByTagName("BatchGenReturn").item(0).getTextContent();
    }

    /** The envelope as a Kerberos request whose header holds a wrapped value that no handshake gave. */
    static String asKerberos(String envelope) {
        // (?s) lets the match span lines, and the greedy .* runs from the first opening tag to the
        // last closing one; the mechanism label is then swapped so the server expects a Kerberos
        // context.
        return envelope.replaceAll("(?s)<ns1:SignedAssertion>.*</ns1:SignedAssertion>", "<ns1:SignedAssertion>60+</ns1:SignedAssertion>")
                .replace("No security mechanism", "Kerberos");
    }

    static String marshal(AssertionSpecifier spec) throws Exception {
        StringWriter w = new StringWriter();
        spec.marshal(w);
        return w.toString();
    }

    /** Drops the assertion's conditions, or else its authorization decision statement. */
    static void incomplete(Assertion a, boolean conditions) {
        // true removes the conditions; false removes item 1 of the first statement choice, which
        // is the authorization decision statement in an assertion from assertionGenerator.
        if (conditions) {
            a.setConditions(null);
        } else {
            a.getAssertionTypeChoice(0).removeAssertionTypeChoiceItem(1);
        }
    }

    @Test
    public void securedBatchGenGivesPBSScript() throws Exception {
        // Built with no mechanism, so assertions and bodies are wrapped without a Kerberos
        // context.
        secureSession s = loginFactory.makeChild(null, null);
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("gateway/Batchscript"));
        String script = send(bs, envelope(s, s.assertionGenerator("alice")));
        assertTrue(script, script.startsWith("#! /bin/csh \n"));
        assertTrue(script, script.contains("#PBS -q batch\n"));
        assertTrue(script, script.contains("cd /tmp\n/bin/hostname -f\n"));
    }

    @Test
    public void expiredForeignMisaddressedOrIncompleteAssertionIsRefused() throws Exception {
        secureSession s = loginFactory.makeChild(null, null);
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("gateway/Batchscript"));
        // Cases 0 to 2 expire, re-issue and re-address the assertion; cases 3 and 4 make it
        // incomplete.
        for (int i = 0; i < 5; i++) {
            AssertionSpecifier spec = AssertionSpecifier.unmarshal(new StringReader(s.assertionGenerator("alice")));
            Assertion a = spec.getAssertion();
            if (i == 0) {
                // The window runs from one hour ago to one minute ago, so the current time is
                // already past NotOnOrAfter.
                a.getConditions().setNotBefore(new Date(System.currentTimeMillis() - 3600000));
                a.getConditions().setNotOnOrAfter(new Date(System.currentTimeMillis() - 60000));
            } else if (i == 1) {
                a.setIssuer("Another Portal");
            } else if (i == 2) {
                a.getConditions().getConditionsTypeItem(0).getAudienceRestrictionCondition()
                        .setAudience(new String[] {"http://www.other.example/agreement.xml"});
            } else {
                // Case 3 drops the conditions, case 4 the authorization decision statement.
                incomplete(a, i == 3);
            }
            try {
                send(bs, envelope(s, marshal(spec)));
                fail("accepted case " + i);
            } catch (AxisFault expected) {
                assertTrue(expected.getFaultString(), expected.getFaultString().contains("not valid"));
            }
        }
    }

    @Test
    public void malformedOrKerberosLessRequestIsRefusedWithItsReason() throws Exception {
        // A raw HTTP post bypasses Axis, so the gateway itself must reject text that is not XML.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) gcws.url("gateway/Batchscript").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("not XML".getBytes());
        assertEquals(500, c.getResponseCode());
        // The "\A" delimiter makes the Scanner return the whole error body as one token.
        assertTrue(new java.util.Scanner(c.getErrorStream()).useDelimiter("\\A").next().contains("not well-formed XML"));
        secureSession s = loginFactory.makeChild(null, null);
        BSwsImp bs = new BSwsImpServiceLocator().getBatchscript(gcws.url("gateway/Batchscript"));
        String plain = envelope(s, s.assertionGenerator("alice"));
        String[] cases = {   // a header without its signed assertion; a Kerberos one in a session with no handshake
                plain.replaceAll("(?s)<ns1:SignedAssertion>.*</ns1:SignedAssertion>", "").replace("</ns1:Saml>", "\n</ns1:Saml>"),
                asKerberos(plain)};
        // Reasons line up with cases by index.
        String[] reasons = {"no signed assertion", "Kerberos handshake"};
        for (int i = 0; i < cases.length; i++) {
            try {
                bs.SOAPMessage(cases[i]);
                fail("accepted case " + i);
            } catch (AxisFault expected) {
                assertTrue(expected.getFaultString(), expected.getFaultString().contains(reasons[i]));
            }
        }
    }

    @Test
    public void loginWithoutKerberosSetsCookieThatValidatesSameAddressOnly() throws Exception {
        LoginProcess lp = new LoginProcess();
        List cookies = new ArrayList();
        // A non-null result means the login succeeded; the cookie it sets is collected in the
        // list.
        assertNotNull(lp.setUpLoginNosecurity(FakeHttp.request("UserName", "alice", "Password", "secret"),
                FakeHttp.response(cookies)));
        assertEquals("alice", lp.getUserName());
        Cookie auth = (Cookie) cookies.get(0);
        assertEquals("authData", auth.getName());
        // HttpOnly (a Servlet 3.0 call: this module builds on 2.5); over plain http, not Secure
        assertEquals(Boolean.TRUE, Cookie.class.getMethod("isHttpOnly").invoke(auth));
        assertFalse(auth.getSecure());
        assertTrue(lp.validateRequest(FakeHttp.request(new HashMap(), "127.0.0.1", new Cookie[] {auth}, null)));
        // A made-up cookie value must not validate.
        assertFalse(lp.validateRequest(FakeHttp.request(new HashMap(), "127.0.0.1",
                new Cookie[] {new Cookie("authData", "00+11+")}, null)));
        // The genuine cookie from a different address must fail, so validation depends on the
        // client address as well.
        assertFalse(lp.validateRequest(FakeHttp.request(new HashMap(), "192.0.2.7", new Cookie[] {auth}, null)));
        // another login with the same password gets another cookie
        List again = new ArrayList();
        new LoginProcess().setUpLoginNosecurity(FakeHttp.request("UserName", "alice", "Password", "secret"),
                FakeHttp.response(again));
        // Two logins with the same name and password must give different cookie values.
        assertFalse(auth.getValue().equals(((Cookie) again.get(0)).getValue()));
    }

    @Test
    public void assertionListKeysStatementsByTypeAndRoundTrips() throws Exception {
        String xml = loginFactory.makeChild(null, null).assertionGenerator("alice");
        AssertionSpecifier spec = AssertionSpecifier.unmarshal(new StringReader(xml));
        // Marshalling the parsed assertion must reproduce the generated XML exactly.
        assertEquals(xml, marshal(spec));
        Hashtable statements = new SAMLUtils().getAssertionList(spec);
        // One entry per statement type, keyed by the SAMLUtils statement constants as Integer.
        assertEquals(2, statements.size());
        AuthenticationStatement as = (AuthenticationStatement) statements.get(new Integer(SAMLUtils.AUTHENTICATION_STATEMENT));
        assertEquals("alice", as.getSubject().getSubjectTypeSequence().getNameIdentifier().getName());
        AuthorizationDecisionStatement ads = (AuthorizationDecisionStatement)
                statements.get(new Integer(SAMLUtils.AUTHORIZATIONDECISION_STATEMENT));
        // The generated authorization decision carries the action "5".
        assertEquals("5", ads.getActions().getAction(0));
    }
}
