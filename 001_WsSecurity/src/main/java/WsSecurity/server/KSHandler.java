/*
 * Runs the acceptor side of a GSS-API context handshake on one client socket. Tokens arrive as a
 * 4-byte length followed by that many bytes, and reply tokens go back in the same format until the
 * context is established. Whatever context results is handed to the parent KServer.
 */
package WsSecurity.server;

import java.io.DataInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;

public class KSHandler extends Thread {

    private GSSContext gsscontext;
    private KServer parent;
    private Socket sock = null;

    public KSHandler(Socket sock, KServer parent) {
        this.parent = parent;
        this.sock = sock;
    }

    public void run() {
        try {
            GSSManager manager = GSSManager.getInstance();

            DataInputStream from_client = new DataInputStream(sock.getInputStream());

            DataOutputStream to_client = new DataOutputStream(sock.getOutputStream());

            System.out.println("Got connection from client " + sock.getInetAddress());

            // A null credential asks the GSS provider for default acceptor credentials, which come
            // from the Kerberos and JAAS system properties that KServer.initContext sets.
            gsscontext = manager.createContext((GSSCredential)null);

            byte[] token = null;

            // Each round reads one client token. acceptSecContext returns null when it has nothing
            // to send back, and no reply is written in that case.
            while (!gsscontext.isEstablished()) {
                token = readToken(from_client);

                token = gsscontext.acceptSecContext(token, 0, token.length);
                if (token != null) {
                    to_client.writeInt(token.length);
                    to_client.write(token);
                    to_client.flush();
                }
            }
            System.out.print("Context Established!.... Server \n");

            if (gsscontext.getMutualAuthState()) {
                System.out.println("Mutual authentication took place! ... Server");
            }
            sock.close();
        } catch (IOException e) {
            try {
                sock.close();
            } catch (IOException s) {
            }

            System.out.println("IO Exception Error..... Server" + e);
        } catch (GSSException e1) {
            try {
                sock.close();
            } catch (IOException s) {
            }
            System.out.println("GSS Exception error..... Server" + e1);

        }
        // Runs even after an exception, so the parent may get an unestablished context, or null if
        // createContext failed; KServer.isEstablished checks both cases.
        parent.setUpGSSContext(gsscontext);
    }

    /**
     * Reads a length-prefixed token in chunks of at most 8192 bytes, so memory grows with bytes
     * actually received rather than with the claimed length. For a length of 20000, it reads up to
     * 8192, 8192, then 3616 bytes. A length of zero gives an empty array, and a negative length or
     * an early end of stream throws.
     */
    private static byte[] readToken(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Invalid token length: " + length);
        }
        byte[] buf = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
        int remaining = length;
        while (remaining > 0) {
            int n = in.read(buf, 0, Math.min(buf.length, remaining));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
