/*
 * Picks the message handler: the Kerberos-decoding processor for SAML with Kerberos, otherwise the
 * pass-through processor.
 */
package WsSecurity.server;

import javax.servlet.http.HttpServletRequest;

public class securityFactory {
    public static checkSecurity makeChild(String messageFormat, String securityMechanism, String signedAssertion, String signedBody, HttpServletRequest request)  {
    
    checkSecurity thisSecurity = null;

    // Both names are matched ignoring case; any other pair, such as Saml with no mechanism, falls
    // back to the pass-through handler.
    if((messageFormat.equalsIgnoreCase("Saml") && securityMechanism.equalsIgnoreCase("Kerberos")))
      thisSecurity = new samlKrbProcess(signedAssertion, signedBody, request);
    else
      thisSecurity = new samlNosecurityProcess(signedAssertion, signedBody, request);

    return thisSecurity;
  }
}
