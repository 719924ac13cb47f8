/*
 * Sets up server-side Kerberos and holds the GSS context that a client builds with it. initContext
 * copies settings from a resource bundle into system properties before starting a KSChannel on the
 * configured port. The handler thread later stores its context through setUpGSSContext, and unwrap
 * uses that context to decode client messages.
 */
package WsSecurity.server;

import java.util.Properties;
import java.util.ResourceBundle;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

public class KServer {

    private GSSContext gsscontext = null;
    /**
     * Loaded when the object is built; a missing bundle or any missing key used below throws
     * MissingResourceException.
     */
    private ResourceBundle messages = ResourceBundle.getBundle("WsSecurity.server.server");

    public void initContext(){
        String realm = messages.getString("java.security.krb5.realm");
        String kdc = messages.getString("java.security.krb5.kdc");
        String creds = messages.getString("javax.security.auth.useSubjectCredsOnly");
        String config = messages.getString("java.security.auth.login.config");

        // Set up Kerberos and JAAS system properties
         Properties props = System.getProperties();
            props.put("java.security.krb5.realm",realm);
            props.put("java.security.krb5.kdc",kdc);
            props.put("javax.security.auth.useSubjectCredsOnly", creds);
            props.put("java.security.auth.login.config",config);
            // the JAAS file's initiate entry (the portal's) names ${KRB5CCNAME}: it must expand here too
            props.putIfAbsent("KRB5CCNAME", "unused");
            // These properties must be in place before the channel starts, because the handler's
            // GSS calls read them.
            System.setProperties(props);


        String portStr = messages.getString("server.port");
        System.out.println("Port number: "+portStr);
        // A port value that is not numeric after trimming throws NumberFormatException before any
        // channel is created.
        int localport = Integer.parseInt(portStr.trim());



            KSChannel receiver = new KSChannel(this, localport);
            receiver.start();

    }
    public void setUpGSSContext(GSSContext gsscontext){
        this.gsscontext = gsscontext;
    }
    /**
     * False until a handler has stored a context and that context has finished its handshake.
     */
    public boolean isEstablished(){
        return gsscontext != null && gsscontext.isEstablished();
    }
    /**
     * Needs a context stored by setUpGSSContext. It returns null when unwrapping fails, and it
     * decodes the bytes with the platform default charset.
     */
    public String unwrap(byte[] messageBytes){

        MessageProp prop;
        byte[] bytes;
        String str = null;

        try{
            // QOP 0 with privacy requested. After unwrap, prop holds the values actually applied
            // to the message.
            prop = new MessageProp(0, true);
            bytes = gsscontext.unwrap(messageBytes, 0, messageBytes.length, prop);
            str = new String(bytes);
        } catch (GSSException e1) {
            System.out.println("GSS Exception error..... Server: " + e1);
        }
        return str;
    }


}
