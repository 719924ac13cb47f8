/*
 * Decodes a header assertion and a message body, each carried as XML whose text holds byte values
 * joined by "+", and recovers their plain text through a KServer object kept in the HTTP session.
 * unwrapHeaderMessage and unwrapBodyMessage parse the inherited signedAssertion or signedBody
 * string, turn the text into bytes, find a KServer attribute that reports an established context,
 * and return its unwrapped, trimmed result. testValidity then reads that text as a SAML assertion
 * and checks issuer, time window, audience and access level, while buildSOAPEnvelope puts the
 * unwrapped body's root element into a new SOAP envelope. Every parse goes through getDocument,
 * which replaces the shared _documentBuilder field each time.
 */
package WsSecurity.server;

import java.io.StringReader;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.dalsalio.samla.Actions;
import org.dalsalio.samla.Assertion;
import org.dalsalio.samla.AssertionSpecifier;
import org.dalsalio.samla.AudienceRestrictionCondition;
import org.dalsalio.samla.AuthorizationDecisionStatement;
import org.dalsalio.samla.Conditions;
import org.dalsalio.samla.ConditionsTypeItem;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class samlKrbProcess extends checkSecurity {
  /**
   * Replaced on every getDocument call, so it only ever holds the builder from the most recent
   * parse.
   */
  DocumentBuilder _documentBuilder;

  public samlKrbProcess(String signedAssertion, String signedBody, HttpServletRequest request) {

      super(signedAssertion,signedBody, request);

  }

  /**
   * Needs the header's root to have a child whose local name is SignedAssertion, with that child's
   * first node holding the byte list as text.
   */
  public String unwrapHeaderMessage() {

    org.w3c.dom.Document doc = this.getDocument(signedAssertion);  
    org.w3c.dom.Element elm  = doc.getDocumentElement();
    String tag   = elm.getTagName();
    System.out.println("unwrapHeaderMessage::Tag: "+tag);
    org.w3c.dom.NodeList nl = elm.getChildNodes();
    org.w3c.dom.Node node   = null ;

    for(int i=0; i < nl.getLength() ; i++) {
        node =  nl.item(i); 
        String nodename = node.getNodeName();
        // Drops any namespace prefix so that both "SignedAssertion" and "x:SignedAssertion" match.
        int index = nodename.indexOf(":");
        if(index != -1) {
            nodename = nodename.substring(index+1);
        }
        if((nodename != "#text") && nodename.equals("SignedAssertion")) {
            break;
        }
    }

    // A root with no children leaves node null, and null fails instanceof, so this also rejects an
    // empty header.
    if(!(node instanceof org.w3c.dom.Element)) {
       throw new IllegalArgumentException("The header holds no signed assertion");
    }
    elm  = (org.w3c.dom.Element)node;
    System.out.println("unwrapHeaderMessage::First Child: "+elm.getTagName());
    nl   = elm.getChildNodes();
    node = nl.item(0);
    String nodevalue = node.getNodeValue();
              
    //convert node/nodevalue(String) to byte[] 
    StringTokenizer st = new StringTokenizer(nodevalue, "+");

    // Each token is parsed as a decimal int and cut to its low 8 bits: "72+-101+200" gives three
    // bytes 72, -101 and -56, while a token that is not a number throws NumberFormatException.
    int count=st.countTokens();
    byte[] bassertion = new byte[count];

    int j=0;
    while (st.hasMoreTokens()) {
      Integer ii = new Integer(st.nextToken());  
      bassertion[j] = ii.byteValue();
      j++;
    }

    String orgMsg = null;
    //Find the Kerberos server object in the HTTP session
    HttpSession hs=request.getSession(true);		
    // getSession(true) creates a session when none exists, but a new session has no attributes, so
    // obj stays null and the check below throws.
    java.util.Enumeration attributeNames = hs.getAttributeNames();
    
    String obj = null;
    
    while (attributeNames.hasMoreElements()) {
      obj = (String)attributeNames.nextElement();
      System.out.println("Session Object: "+obj);

        Object sobj = hs.getAttribute(obj);
        Class  sclass = sobj.getClass();
        String classname = sclass.getName();
        System.out.println("Session Class Name: "+classname);
        
        // Only the simple class name is compared here, so the loop also stops on a class named
        // KServer from another package; the instanceof test below rejects such an object.
        int index = classname.lastIndexOf(".");
        if(index != -1) {
            classname = classname.substring(index+1);
        }
        if(classname.equals("KServer")) {
            break;
        }
    }

    // Rejects three cases: no attributes, a stop on an object that is not a KServer, and a KServer
    // whose handshake is not finished.
    if(obj == null || !(hs.getAttribute(obj) instanceof KServer) || !((KServer)hs.getAttribute(obj)).isEstablished()) {
      throw new IllegalStateException("No established Kerberos handshake in this session");
    }
    KServer krbH = (KServer)hs.getAttribute(obj);
    System.out.println("unwrapHeaderMessage::GSSContext checking: "+krbH.isEstablished());

    // The decoded text is trimmed before returning, so padding whitespace around the unwrapped
    // content is dropped.
    orgMsg = krbH.unwrap(bassertion);

    orgMsg = orgMsg.trim();

    return orgMsg;
  }

  /**
   * Same decoding and session lookup as unwrapHeaderMessage, except the byte list is read from the
   * first child of the body's root element with no search for a named child.
   */
  public String unwrapBodyMessage() {

    org.w3c.dom.Document doc = this.getDocument(signedBody);  
    org.w3c.dom.Element elm  = doc.getDocumentElement();
    String tag   = elm.getTagName();
    System.out.println("unwrapBodyMessage::Tag: "+tag);
    org.w3c.dom.NodeList nl = elm.getChildNodes();
    org.w3c.dom.Node node   = nl.item(0);
        
    String nodevalue = node.getNodeValue();


    //convert node/nodevalue(String) to byte[] 
    StringTokenizer st = new StringTokenizer(nodevalue, "+");

    int count=st.countTokens();
    byte[] bassertion = new byte[count];

    int j=0;
    while (st.hasMoreTokens()) {
      Integer ii = new Integer(st.nextToken());  
      bassertion[j] = ii.byteValue();
      j++;
    }


    String orgMsg = null;
    //Find the Kerberos server object in the HTTP session
    HttpSession hs=request.getSession(true);		
    java.util.Enumeration attributeNames = hs.getAttributeNames();
    
    String obj = null;
    
    while (attributeNames.hasMoreElements()) {
      obj = (String)attributeNames.nextElement();
      System.out.println("Session Object: "+obj);

      Object sobj = hs.getAttribute(obj);
      Class  sclass = sobj.getClass();
      String classname = sclass.getName();
      System.out.println("Session Class Name: "+classname);
      
      int index = classname.lastIndexOf(".");
      if(index != -1) {
        classname = classname.substring(index+1);
      }
      if(classname.equals("KServer")) {
            break;
      }
    }

    if(obj == null || !(hs.getAttribute(obj) instanceof KServer) || !((KServer)hs.getAttribute(obj)).isEstablished()) {
      throw new IllegalStateException("No established Kerberos handshake in this session");
    }
    KServer krbH = (KServer)hs.getAttribute(obj);
    System.out.println("unwrapBodyMessage::GSSContext checking: "+krbH.isEstablished());

    orgMsg = krbH.unwrap(bassertion);
  
    orgMsg = orgMsg.trim();

    return orgMsg;
  }

  /**
   * Expects the unwrapped body text to be well-formed XML, because a parse failure throws
   * IllegalArgumentException before any envelope is built.
   */
  public String buildSOAPEnvelope(String unwrapBodyMessage) {

    SOAPEnvelope env = new SOAPEnvelope();

    org.w3c.dom.Document doc = this.getDocument(unwrapBodyMessage);  
    org.w3c.dom.Element elm  = doc.getDocumentElement();
    String tag   = elm.getTagName();
    System.out.println("buildSOAPEnvelope::Tag: "+tag);
    SOAPBodyElement sbe = new SOAPBodyElement(elm);
    env.addBodyElement(sbe);

    String soapmessage = env.toString();
    
    return soapmessage;
  }

  /**
   * Returns true only when every check passes; any failed check returns false at once, except
   * access level, which sets the result and falls through.
   */
  public boolean testValidity(String unwrapMessage) {
  
    boolean Valid = true; 
    
    AssertionSpecifier aspec = null;

    try {
         StringReader sr = new StringReader(unwrapMessage);
         // Castor unmarshalling errors are only logged; aspec stays null and the next check
         // returns false.
         aspec = AssertionSpecifier.unmarshal(sr);
    } catch(org.exolab.castor.xml.MarshalException ee1) {
        System.out.println("testValidity::org.exolab.castor.xml.MarshalException....."+ee1);
    } catch(org.exolab.castor.xml.ValidationException ee2) {
        System.out.println("testValidity::org.exolab.castor.xml.ValidationException....."+ee2);
    }

        
    if( aspec == null) {
       System.out.println("testValidity::Your assertion is not existed.......");
       Valid = false;
       return Valid;
    } 

    Assertion ass = aspec.getAssertion();
    String Issuer = ass.getIssuer();

    String pIssuer = "Gateway Web Portal";
    // The issuer must match exactly, case included, and a missing issuer also fails because
    // equals(null) is false.
    if(!pIssuer.equals(Issuer)) {
       System.out.println("testValidity::Issuer Error: "+Issuer);
       Valid = false;
       return Valid;
    }

    Conditions conditions = ass.getConditions();
    if(conditions == null) {
       return false;
    }

    Date notbefore = conditions.getNotBefore();
    Date notonorafter = conditions.getNotOnOrAfter();
    Date now = new Date();
    System.out.println("testValidity::notbefore: "+notbefore.toString());
    System.out.println("testValidity::notonorafter: "+notonorafter.toString());
    System.out.println("testValidity::now: "+now.toString());
    System.out.println("testValidity::notbefore: "+notbefore.before(now));
    System.out.println("testValidity::notonorafter: "+notonorafter.after(now));
        
    // Both bounds are strict: an assertion whose notBefore equals the current millisecond is
    // rejected.
    if(notbefore.before(now) && notonorafter.after(now)) {
        String Audience = "http://www.authority.example/agreement.xml";
        if(Audience.compareTo("") != 0) {
            ConditionsTypeItem[] ctis = conditions.getConditionsTypeItem();
            // Only the first audience of the first condition item is compared; any further
            // audiences are ignored.
            AudienceRestrictionCondition arc = ctis[0].getAudienceRestrictionCondition();
            String[] aud = arc.getAudience();
            if(!aud[0].equals(Audience)) {
              System.out.println("testValidity::Audience Error: "+aud[0]);
              Valid = false;
              return Valid;
            }
        }       

        // check access level
        int accessLevel = getAccessLevel(aspec);
        int partnerLimit = 4;
        // A level of 3 gives false and 4 or more gives true; a missing decision statement yields 0
        // from getAccessLevel and so fails.
        if(accessLevel < partnerLimit) {
           System.out.println("You are not authorized for this resources.");
           Valid = false;
        }

    } else {
        System.out.println("testValidity::Date:....");
        Valid = false;
        return Valid;
    } 

    return Valid;
  }

  /**
   * Namespace awareness keeps the prefixed names that the child search strips, and the two
   * features keep the parser from loading external entities.
   */
  private Document getDocument(String xmlstring) {
        	
    DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
    fac.setNamespaceAware(true);
    Document doc=null;
    try {
      // refuse external entities in incoming XML
      fac.setFeature("http://xml.org/sax/features/external-general-entities", false);
      fac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      this._documentBuilder = fac.newDocumentBuilder();
    
      InputSource is = new InputSource(new StringReader(xmlstring));		  
      doc = this._documentBuilder.parse(is);

    } catch(javax.xml.parsers.ParserConfigurationException e) {
      System.out.println("getSignedAssertion::Error during the _documentBuilder init"+e);
    } catch(Exception e1){
      System.out.println("getSignedAssertion::Error: "+e1);
      throw new IllegalArgumentException("The message is not well-formed XML: "+e1);
    }

    return doc;
        	
  }

  /**
   * Returns 0 unless the assertion holds an AuthorizationDecisionStatement whose resource is
   * exactly "AccessLevel".
   */
  private int getAccessLevel(AssertionSpecifier aspec)
  {
    int ReturnVal = 0;

    SAMLUtils samlutils = new SAMLUtils();
    Hashtable ht = samlutils.getAssertionList(aspec);

    java.util.Enumeration key = ht.keys();

    AuthorizationDecisionStatement ads = null;
    while(key.hasMoreElements()) {
       Integer keyint =(Integer)key.nextElement();
       if(keyint.intValue() == SAMLUtils.AUTHORIZATIONDECISION_STATEMENT) {
          ads=(AuthorizationDecisionStatement) ht.get(keyint);
          break;
       }
    }
    if(ads == null) {
       return ReturnVal;
    }
    String Resource = ads.getResource();
    if(Resource.compareTo("AccessLevel") == 0)  //Authorization Decision Statement
    {
       Actions actions = ads.getActions();
       String[] actionVal = actions.getAction();
       // Only the first action is read, so actions "5" and "2" give 5; a non-numeric first action
       // throws NumberFormatException.
       ReturnVal = (Integer.parseInt(actionVal[0]));
    } 

    return ReturnVal;
  }

}
