package WsSecurity.server;

import java.io.IOException;
import java.net.URL;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPEnvelope;

/**
 *
 * GatewayServlet takes a secured SOAP request at /gateway/<Name>, checks its assertion,
 * and hands the rebuilt plain envelope on to the Axis service /services/<Name> of this web app.
 * Its answer, or a SOAP fault, goes back to the client. A request with no assertion in its header
 * asks for a Kerberos handshake: a KServer is started and kept in the HTTP session.
 */
public class GatewayServlet extends HttpServlet {

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String reply;
        try {
            MessageProcess mp = new MessageProcess();
            String message = mp.getMessages(request);
            String signedAssertion = mp.getSignedAssertion(message);
            if (signedAssertion == null) {
                // no assertion: a Kerberos handshake request, answered by a KServer kept in the session
                KServer server = new KServer();
                server.initContext();
                request.getSession(true).setAttribute("KServer", server);
                reply = new Message(new SOAPEnvelope()).getSOAPPartAsString();
            } else {
                String signedBody = mp.getSignedBody(message);
                checkSecurity check = securityFactory.makeChild(mp.getMessageFormat(signedAssertion),
                        mp.getSecurityMechanism(signedAssertion), signedAssertion, signedBody, request);
                if (!check.testValidity(check.unwrapHeaderMessage())) {
                    throw new AxisFault("The request's assertion is not valid.");
                }
                String envelope = check.buildSOAPEnvelope(check.unwrapBodyMessage());

                Call call = (Call) new Service().createCall();
                call.setTargetEndpointAddress(new URL(request.getScheme(), "localhost",
                        request.getLocalPort(), request.getContextPath() + "/services" + request.getPathInfo()));
                call.invoke(new Message(envelope));
                reply = call.getResponseMessage().getSOAPPartAsString();
            }
        } catch (Exception e) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            reply = new Message(AxisFault.makeFault(e)).getSOAPPartAsString();
        }
        response.setContentType("text/xml; charset=utf-8");
        response.getWriter().write(reply);
    }
}
