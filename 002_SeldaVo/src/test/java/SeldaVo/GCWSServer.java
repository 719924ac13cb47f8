package SeldaVo;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Test helper: starts the GCWS web app in embedded Jetty on a free port, from the real
 * web.xml and server-config.wsdd, with the test classpath as its classes.
 */
public class GCWSServer {

    private final Server server = new Server(0);
    private final WebAppContext context = new WebAppContext("src/main/webapp", "/GCWS");

    public GCWSServer() throws Exception {
        context.setParentLoaderPriority(true);
        context.setAttribute("org.eclipse.jetty.tlds", new ArrayList());
        List initializers = new ArrayList();
        initializers.add(new ContainerInitializer(new JettyJasperInitializer(), null));
        context.setAttribute("org.eclipse.jetty.containerInitializers", initializers);
        context.setAttribute(org.apache.tomcat.InstanceManager.class.getName(),
                new org.apache.tomcat.SimpleInstanceManager());
        context.addBean(new org.eclipse.jetty.annotations.ServletContainerInitializersStarter(context), true);
        server.setHandler(context);
        server.start();
    }

    public int getPort() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** The URL of a path under the web app, e.g. url("services/Batchscript"). */
    public URL url(String path) throws Exception {
        return new URL("http://localhost:" + getPort() + "/GCWS/" + path);
    }

    /** The web app's session of the given JSESSIONID, e.g. to hold what a portal page would put there. */
    public javax.servlet.http.HttpSession session(String id) {
        org.eclipse.jetty.server.session.SessionHandler sessions = context.getSessionHandler();
        return sessions.getSession(sessions.getSessionIdManager().getId(id));
    }

    public void stop() throws Exception {
        server.stop();
    }
}
