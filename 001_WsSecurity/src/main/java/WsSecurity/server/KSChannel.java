/*
 * Opens a listening socket and, when started, accepts one connection and passes it to a KSHandler
 * thread. It then closes the listener, so each channel serves exactly one client.
 */
package WsSecurity.server;

import java.net.ServerSocket;
import java.net.Socket;

public class KSChannel extends Thread {
    private ServerSocket sock = null;
    private KServer parent;

    public KSChannel(KServer parent, int port) {
        this.parent = parent;
        try {
            // If binding fails, sock stays null and run ends in its catch block with the accept
            // error message.
            sock = new ServerSocket(port);
        } catch (Exception e) {
            System.err.println("Can't create server socket." + port);
            e.printStackTrace();
        }
    }

    public void run() {
        try {
            Socket incoming = sock.accept();

            KSHandler handler = new KSHandler(incoming, parent);

            handler.start();

            sock.close();

        } catch (Exception e) {
            System.err.println("Can't accept a connection by server socket.");
        }
    }

}
