package WsSecurity.server;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * checkSecurity is the abstract class of the server-side security checks
 * performed on a received signed assertion and body.
 */

public abstract class checkSecurity {
    protected String signedAssertion;
    protected String signedBody;
    protected HttpServletRequest request;

    /**
     *
     * <p>Create checkSecurity.</p>
     *
     */
    public checkSecurity(){
    }

    /**
     *
     * <p>Create checkSecurity with parameters</p>
     *
     */
    public checkSecurity(String signedAssertion, String signedBody, HttpServletRequest request){
        this.signedAssertion=signedAssertion;
        this.signedBody=signedBody;
        this.request = request;
        
    }

    public abstract String unwrapHeaderMessage();
    public abstract String unwrapBodyMessage();
    public abstract String buildSOAPEnvelope(String body);
    public abstract boolean testValidity(String assertion);

    
}
