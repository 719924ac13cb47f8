package WsSecurity.server;

import java.util.Hashtable;

import org.dalsalio.samla.Assertion;
import org.dalsalio.samla.AssertionSpecifier;
import org.dalsalio.samla.AssertionTypeChoice;
import org.dalsalio.samla.AssertionTypeChoiceItem;
import org.dalsalio.samla.AttributeStatement;
import org.dalsalio.samla.AuthenticationStatement;
import org.dalsalio.samla.AuthorizationDecisionStatement;
import org.dalsalio.samla.Statement;
import org.dalsalio.samla.SubjectStatement;

/**
 * Flattens the statements of one parsed assertion into a table keyed by statement type. The
 * integer constants are the keys, and each type keeps at most one entry.
 */
public class SAMLUtils {

    public static final int AUTHENTICATION_STATEMENT = 0;
    public static final int AUTHORIZATIONDECISION_STATEMENT = 1;
    public static final int ATTRIBUTE_STATEMENT = 2;
    public static final int STATEMENT = 3;
    public static final int SUBJECT_STATEMENT = 4;

    /**
     * <p>Collect the statements of an assertion, keyed by statement type.</p>
     *
     * @param   aspec AssertionSpecifier
     *
     * @return  assertionlist
     */
    public Hashtable getAssertionList(AssertionSpecifier aspec) {

        // Every AssertionTypeChoice and every item inside it are visited in order.
        Assertion ass = aspec.getAssertion();
        AssertionTypeChoice[] atc = ass.getAssertionTypeChoice();
        AuthenticationStatement auths = null;
        AuthorizationDecisionStatement ads = null;
        AttributeStatement attr = null;
        Statement stmt = null;
        SubjectStatement ss = null;
        Hashtable ht = new Hashtable();
        for (int i = 0; i < atc.length; i++) {
            for (int j = 0; j < atc[i].getAssertionTypeChoiceItemCount(); j++) {
            AssertionTypeChoiceItem atci = atc[i].
                                           getAssertionTypeChoiceItem(j);
            auths = atci.getAuthenticationStatement();
            ads = atci.getAuthorizationDecisionStatement();
            attr = atci.getAttributeStatement();
            stmt = atci.getStatement();
            ss = atci.getSubjectStatement();

            if (auths != null) {
                ht.put
                        (new Integer(AUTHENTICATION_STATEMENT), auths);
        
            }
            else if (ads != null) {
                ht.put
                        (new Integer(AUTHORIZATIONDECISION_STATEMENT), ads);
            }
                
            else if (attr != null) {
                ht.put(new Integer(ATTRIBUTE_STATEMENT), attr);
            }
            else if (stmt != null) {
                ht.put(new Integer(STATEMENT), stmt);
            }
            else if (ss != null) {
                ht.put(new Integer(SUBJECT_STATEMENT), ss);
             
            }
            }
        }
        // Empty if the assertion has no choices or no item carries a statement.
        return (ht);
    }
        
    
}
