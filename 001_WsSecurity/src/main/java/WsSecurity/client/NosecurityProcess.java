/*
 * Builds and packages user assertions for the case where no security mechanism is chosen, so
 * nothing is signed or encrypted. assertionGenerator builds a SAML 1.0 assertion with one
 * authentication statement and one authorization decision statement and marshals it to an XML
 * string. wrapMessage hands that string back unchanged. getSignHeaderElement and
 * getSignBodyElement then place the assertion and the body as text inside new DOM elements for the
 * message header and body. initContext has no work to do, so callers may call the methods in the
 * usual order without setting anything up first.
 */
package WsSecurity.client;

import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.dalsalio.samla.Actions;
import org.dalsalio.samla.Assertion;
import org.dalsalio.samla.AssertionSpecifier;
import org.dalsalio.samla.AssertionTypeChoice;
import org.dalsalio.samla.AssertionTypeChoiceItem;
import org.dalsalio.samla.AudienceRestrictionCondition;
import org.dalsalio.samla.AuthenticationLocality;
import org.dalsalio.samla.AuthenticationStatement;
import org.dalsalio.samla.AuthorizationDecisionStatement;
import org.dalsalio.samla.Conditions;
import org.dalsalio.samla.ConditionsTypeItem;
import org.dalsalio.samla.NameIdentifier;
import org.dalsalio.samla.Subject;
import org.dalsalio.samla.SubjectConfirmation;
import org.dalsalio.samla.SubjectTypeSequence;
import org.dalsalio.samla.types.DecisionType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * NosecurityProcess implements the secureSession abstract class.
 *
 */
public class NosecurityProcess extends secureSession {
     /**
      * Replaced on every getSignHeaderElement call; getSignBodyElement declares its own local
      * builder and leaves this field untouched.
      */
     DocumentBuilder   _documentBuilder;


    /**
     *
     * <p>Create NosecurityProcess.</p>
     *
     */
    public NosecurityProcess(String ticket) {
        // The base class keeps the ticket; loginFactory passes null here when no mechanism is
        // named.
        super(ticket);
    }

    /**
     * Empty because this mode has no context or credentials, but it keeps the same call sequence
     * as other secureSession subclasses.
     */
    public void initContext()throws Exception{
    }


    /**
     * Builds the assertion object tree from the inside out: conditions, then an authentication
     * statement and an authorization decision statement that share one Subject. It then wraps the
     * assertion in an AssertionSpecifier and marshals it into a string.
     */
    public  String assertionGenerator(String userName){

        // Runs before the null check below, so a null user is printed as null even though the
        // assertion will name the default user.
        System.out.println("Authenticated user: "+userName);


        // A null user name falls back to the default principal name, so the NameIdentifier always
        // has a name.
        if(userName==null) userName="gateway";
        // The window is measured in minutes from one calendar: at time T, NotBefore is T minus 5
        // and NotOnOrAfter is T minus 5 plus 15, that is T plus 10.
        int _preSkew=5;
        int _validity=15;
        String accesslevel = "5";
        // The single access-level value becomes the only action in the authorization decision
        // statement.
        String[] perms = {accesslevel};
        /*********** generate assertion *************/
        // create assertion specifier object
        AssertionSpecifier aspec = new AssertionSpecifier();

        Assertion a = new Assertion();

        // Set the SAML version
        a.setMajorVersion(1);
        // Together with the major version this marks the assertion as SAML 1.0.
        a.setMinorVersion(0);

        // Generate the Assertion ID
        try {

            // The ID is the local IP address, a dot and the current time in milliseconds. If the
            // host lookup fails, the exception is swallowed and no ID is set.
            String IPAddr = InetAddress.getLocalHost().getHostAddress() + "." +
                    String.valueOf(new Date().getTime());
            a.setAssertionID(IPAddr);
        }catch (UnknownHostException e) {
        }

        // Set the Issuer
        String Issuer="Gateway Web Portal";
        a.setIssuer(Issuer);

        // Set the Issue Instant
        Calendar RightNow1 = Calendar.getInstance();
        Date issuertime = RightNow1.getTime();
        a.setIssueInstant(issuertime);

        // Add Conditions
        Conditions c = new Conditions();
        //---------- Add not before and not after conditions ------
        Calendar RightNow = Calendar.getInstance();
        // Moves the calendar back by the pre-skew so that a receiver whose clock runs slightly
        // behind still accepts the assertion.
        RightNow.add(RightNow.MINUTE , -1 * _preSkew);
        Date StartDate = RightNow.getTime();
        // Adds to the already shifted calendar, so the validity counts from NotBefore, not from
        // now.
        RightNow.add(RightNow.MINUTE, _validity);
        Date EndDate = RightNow.getTime();
        c.setNotBefore(StartDate);
        c.setNotOnOrAfter(EndDate);

        //----------- Add AudienceRestrictionCondition ---

        AudienceRestrictionCondition arc =
                new AudienceRestrictionCondition();
        String AudienceRestriction = "http://www.saml-issuer.example/agreement.xml";
        String[] auds = {AudienceRestriction};
        // The audience list holds exactly one entry.
        arc.setAudience(auds);


        // making a conditionstypeitem for ArC
        ConditionsTypeItem cti = new ConditionsTypeItem();
        cti.setAudienceRestrictionCondition(arc);
        ConditionsTypeItem[] ctiarray = {cti};
        // The Conditions element carries only this one audience restriction item besides the time
        // bounds.
        c.setConditionsTypeItem(ctiarray);
        a.setConditions(c);


        AuthenticationStatement as = new AuthenticationStatement();
        // The same string also serves as the subject confirmation method below, so both statements
        // report the same mechanism.
        String kerURI = "No security mechanism";
        as.setAuthenticationMethod(kerURI);

        // set the Authentication Instant
        Calendar RightNow2 = Calendar.getInstance();
        Date authsettime = RightNow2.getTime();
        as.setAuthenticationInstant(authsettime);

        // set the Authentication Locality to the SubjectStatement
        AuthenticationLocality al = new AuthenticationLocality();
        // If the local host cannot be resolved, the exception is swallowed and the locality is
        // attached with neither address set.
        try {
            String IPAddress = InetAddress.getLocalHost().getHostAddress();
            String DNSAddress = InetAddress.getLocalHost().getHostName();
            al.setDNSAddress(DNSAddress);
            al.setIPAddress(IPAddress);
        }catch (UnknownHostException e) {
        }
        as.setAuthenticationLocality(al);


        // inner subject to be added both to ADS and AS
        Subject subject = new Subject();
        // add subjecttypesequence items
        SubjectTypeSequence sts = new SubjectTypeSequence();

        // SubjectStatement Name Identifier
        NameIdentifier nid = new NameIdentifier();
        String SecurityDomain  = "www.saml-issuer.example";
        nid.setSecurityDomain(SecurityDomain);
        // Uses the name after the null fallback, so it is either the caller's name or the default.
        nid.setName(userName);
        sts.setNameIdentifier(nid);



        // set subject confirmation data
        SubjectConfirmation sc = new SubjectConfirmation();
        String scdata = "No method";
        // The confirmation method array has one element, the authentication method string.
        String[] cfms = {kerURI};
        sc.setConfirmationMethod(cfms);
        sc.setSubjectConfirmationData(scdata);
        sts.setSubjectConfirmation(sc);

        subject.setSubjectTypeSequence(sts);
        // This same Subject instance is also given to the authorization decision statement, so
        // changing one changes both.
        as.setSubject(subject);


        // -------------------
        // Create Authorization Decision Statement
        AuthorizationDecisionStatement ads = new
                AuthorizationDecisionStatement();
        // set the resource
        String URL  = "AccessLevel";

        ads.setResource(URL);

        // The decision is PERMIT no matter who the user is.
        ads.setDecision(DecisionType.PERMIT);
        //insert subject
        ads.setSubject(subject);
        // Actions
        Actions  actions = new Actions();
        actions.setAction(perms);
        ads.setActions(actions);



        // -------------------
        //  add authentication statement assertiontypechoice, assertiontypechoiceitem
        AssertionTypeChoice asstc = new AssertionTypeChoice();
        AssertionTypeChoiceItem asstcitem = new AssertionTypeChoiceItem();
        asstcitem.setAuthenticationStatement(as);
        // Each statement sits in its own AssertionTypeChoice: the authentication statement first,
        // then the authorization decision statement. SAMLUtils.getAssertionList reads this back as
        // keys 0 and 1.
        asstc.addAssertionTypeChoiceItem(asstcitem);
        a.addAssertionTypeChoice(asstc);



        //add authorization decision component

        AssertionTypeChoice asstc1 = new AssertionTypeChoice();
        AssertionTypeChoiceItem asstcitem1 = new AssertionTypeChoiceItem();
        asstcitem1.setAuthorizationDecisionStatement(ads);
        asstc1.addAssertionTypeChoiceItem(asstcitem1);

        a.addAssertionTypeChoice(asstc1);




        /*********** generated assertion *************/

        aspec.setAssertion(a);

        // write to a string using stringwriter
        StringWriter sw = new StringWriter();
        try {
            // Marshal and validation errors are swallowed, so the method may return an empty or
            // partial string rather than throw.
            aspec.marshal(sw);
        } catch (MarshalException e) {
        } catch (ValidationException ee) {
        }
        String assertion = sw.toString();
        return assertion;
    }

    public String wrapMessage(String userAssertion){
        // No security mechanism means no wrapping, so the assertion string passes through
        // unchanged.
        return userAssertion;
    }

    /**
     * Builds a detached Saml element with the assertion in a SignedAssertion child and the
     * mechanism name in a SecurityMechanism child. MessageProcess.getSecurityMechanism reads that
     * second child back.
     */
    public Element getSignHeaderElement(String signedAssertion){
        String NameSpace = "http://www.saml-issuer.example/sign.xsd";
        DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();

        fac.setNamespaceAware(true);
        try {
            // A configuration failure is only printed; the builder from an earlier call, if any,
            // stays in the field.
            _documentBuilder = fac.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            System.out.println("Error during the _documentBuilder init" + e);
        }
        // Generate your Document object
        Document doc = _documentBuilder.getDOMImplementation().createDocument(NameSpace,"DocName", null);
        
        Element root = doc.createElementNS(NameSpace,"Saml");
        Element signedassertion =  doc.createElementNS(NameSpace,"SignedAssertion");
        Element securitymechanism=  doc.createElementNS(NameSpace,"SecurityMechanism");

        securitymechanism.appendChild(doc.createTextNode("No security mechanism"));
        // The assertion goes in as a text node, so a DOM serializer escapes its markup characters
        // instead of treating them as nested elements.
        signedassertion.appendChild(doc.createTextNode(signedAssertion));

        root.appendChild(signedassertion);
        // The order is SignedAssertion then SecurityMechanism; getSecurityMechanism finds its
        // child by local name, so it does not depend on this order.
        root.appendChild(securitymechanism);
        return root;
    }
    /**
     * Same pattern as the header builder: a detached SignedBody element whose only child is the
     * body as a text node.
     */
    public Element getSignBodyElement(String signedBody){
       
        String NameSpace = "http://www.saml-issuer.example/signbody.xsd";
        
        // This local hides the field, so concurrent calls to this method do not share a builder.
        DocumentBuilder   _documentBuilder = null;   

        DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
        fac.setNamespaceAware(true);
        try {
            _documentBuilder = fac.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            System.out.println("KrbProcess::Error during the _documentBuilder init" + e);
        }
        // Generate your Document object
        Document doc = _documentBuilder.getDOMImplementation().createDocument(NameSpace,"DocName", null);
        
        Element root = doc.createElementNS(NameSpace,"SignedBody");
        root.appendChild(doc.createTextNode(signedBody));
        return root;
    }
}
