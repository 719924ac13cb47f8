/*
 * Publishes text messages to one fixed JMS topic over a broker connection. The connection is
 * configured from a properties resource plus settings fixed in code. initializeNB must run first:
 * it builds the connection, a non-transacted auto-acknowledge session and a publisher, and the
 * other methods use them through fields. Calls then go initializeNB, startConnection, writeMessage
 * as often as needed, then close, as main does.
 */
package extensions.generic;

import cgl.narada.jms.GesJmsInitializer;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

public class NBPublisher {
  private TopicSession pubSession;
  private TopicPublisher publisher;
  private TopicConnection connection;
  private String userName;

  public void initializeNB() throws Exception {
        Properties props = new Properties();
        // The resource name is resolved relative to this class's package, and the
        // try-with-resources block closes the stream once loading is done.
        try (java.io.InputStream in = NBPublisher.class.getResourceAsStream("nbpublisher.properties")) {
                props.load(in);   // the accounts and keystore passwords
        }
        // Entries put here replace any keys of the same name loaded from the resource.
        props.put("truststore","D:/Deliverables/SSLTunnel/keys/truststore");
        props.put("keystore","D:/Deliverables/SSLTunnel/keys/keystore");
        props.put("https.proxyHost", "proxy.example");
        props.put("https.proxyPort", "8080");
        props.put("secure", "true");
        props.put("listenerport", "443");   // port for remote broker's SSL listener
        props.put("host", "broker.example");  //hostname of my partner
        props.put("port", "8020");      //port of remote TCP listener
        props.put("hostname","broker.example");  // my hostname
        props.put("portnum","8020");   // my port #
        props.put("TCPServerPort","0");
        props.put("UDPListenerPort","3046");
        props.put("MulticastHost","224.224.224.224");
        props.put("MulticastPort","8020");

        GesJmsInitializer ini = new GesJmsInitializer(props,"tcp");
        TopicConnectionFactory conFactory = ini.lookup();

        // Takes the user name and password from the connectionUser and connectionPassword keys
        // loaded from the resource.
        connection = conFactory.createTopicConnection(props.getProperty("connectionUser"), props.getProperty("connectionPassword"));
        pubSession = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        String topicString = "jms.pbs.mailReciever";

        Topic pbsTopic = pubSession.createTopic(topicString);
        System.out.println("Will be publishing to topic [" + topicString + "]");
        publisher = pubSession.createPublisher(pbsTopic);
   }

  public void startConnection() throws JMSException {
        connection.start();
  }

  public void stopConnection() throws JMSException {
       connection.stop();
  }

  public void close() throws JMSException {
        connection.close();
  }

  /**
   * Wraps the text in a new TextMessage and sends it on the topic chosen in initializeNB.
   */
  public void writeMessage(String text) throws JMSException {
        TextMessage message = pubSession.createTextMessage();
        message.setText(text);
        publisher.publish(message);
  }

  /**
   * Sends the first command-line argument as one message. Any failure, including a missing
   * argument, is printed as a stack trace.
   */
  public static void main(String[] args) {
        try {
                NBPublisher nbp = new NBPublisher();
                nbp.initializeNB();
                nbp.startConnection();
                nbp.writeMessage(args[0]);
                nbp.close();
        }
        catch(Exception e) {
                e.printStackTrace();
        }
  }
}
