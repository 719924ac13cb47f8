package cgl.narada.jms;

import java.util.Properties;

import javax.jms.TopicConnectionFactory;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Stand-in for NaradaBrokering's JMS initializer (no registry serves NaradaBrokering): it hands
 * on to an ActiveMQ broker at the "host" and "port" properties, over the given transport ("tcp").
 */
public class GesJmsInitializer {

    private final Properties props;
    private final String transport;

    public GesJmsInitializer(Properties props, String transport) {
        this.props = props;
        this.transport = transport;
    }

    public TopicConnectionFactory lookup() {
        return new ActiveMQConnectionFactory(transport + "://" + props.getProperty("host") + ":" + props.getProperty("port"));
    }
}
