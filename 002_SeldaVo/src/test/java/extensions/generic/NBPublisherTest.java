/*
 * Starts an in-memory ActiveMQ broker, subscribes to the jms.pbs.mailReciever topic, then runs
 * NBPublisher in a separate JVM with one text argument and checks that exactly that text arrives.
 * The subscriber and its started connection exist before the publisher runs, because a non-durable
 * topic subscriber receives only messages sent after it is created.
 */
package extensions.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;

import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.Test;

public class NBPublisherTest {

    /**
     * NBPublisher.main runs as its own program, with a hosts file naming this machine as its
     * broker host, against an ActiveMQ broker on 127.0.0.1 at the port that it names.
     */
    @Test
    public void subscriberReceivesThePublishedText() throws Exception {
        BrokerService broker = new BrokerService();
        // No persistence and no JMX keep the broker in memory, with no stored messages from
        // earlier runs.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://127.0.0.1:8020");
        broker.start();
        try {
            TopicConnection con = new ActiveMQConnectionFactory("tcp://127.0.0.1:8020").createTopicConnection();
            TopicSession session = con.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicSubscriber sub = session.createSubscriber(session.createTopic("jms.pbs.mailReciever"));
            con.start();
            String java = System.getProperty("java.home") + "/bin/java";
            // jdk.net.hosts.file makes the child JVM resolve host names from the given file,
            // pointing the publisher's broker host at this machine; the child gets this test's
            // class path and console.
            Process p = new ProcessBuilder(java, "-Djdk.net.hosts.file=" + new File("target/test-classes/nb-hosts").getAbsolutePath(),
                    "-cp", System.getProperty("java.class.path"), "extensions.generic.NBPublisher", "job 42 finished")
                    .inheritIO().start();
            // Exit status 0 means the publisher finished; receive then waits up to 10 s and gives
            // null if nothing came.
            assertEquals(0, p.waitFor());
            TextMessage msg = (TextMessage) sub.receive(10000);
            assertNotNull(msg);
            assertEquals("job 42 finished", msg.getText());
            con.close();
        } finally {
            // Stopping in finally frees port 8020 even when an assert fails.
            broker.stop();
        }
    }
}
