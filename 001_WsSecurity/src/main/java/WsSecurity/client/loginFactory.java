package WsSecurity.client;

/**
 *
 * loginFactory returns a secureSession according to the specified security message exchange method.
 * Kerberos is supported; a null mechanism yields a session without security.
 */
public class loginFactory {

    public static secureSession makeChild(String securityMechanism, String ticket){
        secureSession thisSecureSession=null;
        if(securityMechanism!=null){
            if(securityMechanism.equalsIgnoreCase("Kerberos")){
                thisSecureSession=new KrbProcess(ticket);

            }else{
                System.err.println("Security mechanism: "+securityMechanism+" is not supported.");
            }
        }else{
            thisSecureSession=new NosecurityProcess(null);
        }
        return thisSecureSession;
    }

}
