package WsSecurity.client;

import org.w3c.dom.Element;

/**
 *
 * secureSession is the abstract class of the security message exchange classes,
 * such as KrbProcess and NosecurityProcess.
 * These classes encapsulate the security operations on certain platform.
 */

public abstract class secureSession {
    protected String ticket;

    /**
     *
     * <p>Create secureSession.</p>
     *
     */
    public secureSession(){
    }

    /**
     *
     * <p>Create secureSession with a String ticket parameter</p>
     *
     */
    public secureSession(String ticket){
        this.ticket=ticket;
    }

    public abstract void initContext() throws Exception;
    public abstract String assertionGenerator(String userName);
    public abstract String wrapMessage(String userAssertion);
    public abstract Element getSignHeaderElement(String signedAssertion);
    public abstract Element getSignBodyElement(String signedBody);

}
