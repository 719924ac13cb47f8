/*
 * Pulls the parts of a received XML message out as strings. getMessages reads the raw request
 * text. getSignedAssertion and getSignedBody locate the first element under the Header and Body
 * children of the root and serialize it with DOMWriter. getMessageFormat and getSecurityMechanism
 * then inspect the extracted assertion. Every lookup matches local names with any prefix stripped,
 * and all parsing goes through getDocument.
 */
package WsSecurity.server;

import java.io.BufferedReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 *
 * MessageProcess processes the message
 */
public class MessageProcess {

    /**
     * Replaced by every getDocument call, so concurrent parsing through one instance shares this
     * field.
     */
    DocumentBuilder   _documentBuilder;

    /**
     * <p>Create a MessageProcess.</p>
     *
     */
    public MessageProcess(){

    }

    /**
     * <p>Reads the request body, padded with spaces up to the content length</p>
     *
     * @param   req    HttpServletRequest.
     *
     * @return  message text
     */
    public String getMessages(HttpServletRequest req){
       // Stays null if reading fails before the text is built, so callers can receive null.
       String Msg = null;

        try {
            BufferedReader in =
               req.getReader();
            String line =null;

            StringWriter Msg_Text = new StringWriter();



            while((line = in.readLine())!=null)
            {
                // Each line gets a single "\n", so CRLF endings shrink by one character per line
                // and the last line gains a newline.
                Msg_Text.write(line+"\n");
          }

          Msg =Msg_Text.toString();
          System.out.println("getMessages::Content Length: "+req.getContentLength());
          System.out.println("getMessages::Msg old size: "+Msg.length());
          // Pads with spaces up to the declared content length. For example, with a content length
          // of 100 and 96 characters read, 4 spaces are appended. An unknown length is reported as
          // -1 and adds nothing.
          if(req.getContentLength()> Msg.length()){
              int i=0;
              while(i<(req.getContentLength()- Msg.length())){
                  Msg = Msg+" ";
                  i++;
              }
          }
          System.out.println("getMessages::Msg new size: "+Msg.length());


        }
        catch (Exception e)
        {
            System.out.println("getMessages::Exception: "+e);
        }


        return Msg;
    }



    /**
     * <p>Get Signed Assertion</p>
     *
     * @param   message    message.
     *
     * @return  String signedAssertion
     */
    public String getSignedAssertion(String message){
        // Returns the serialized first element under Header when its local name is Saml or
        // WSSecurity, and null otherwise. It throws IllegalArgumentException if the message does
        // not parse.
        String signedAssertion = null;

        boolean flag=false;
        Element elm = null;

        Document doc = getDocument(message);

        //  Check if doc is null

        if( doc == null ){
            System.out.println("getSignedAssertion::Document is null");
            throw new IllegalArgumentException("The message is not well-formed XML");
        }

        // Do the job out of the Document
        Element root = doc.getDocumentElement();
        String root_name = root.getTagName();
        System.out.println("getSignedAssertion::Tag: " + root_name );


        // Get the child element, Header
        NodeList headers = root.getChildNodes();
        Node assertion=null;
        // Scans the root's direct children for the first one whose local name is Header; the flag
        // records whether the loop found one.
        for(int i=0;i<headers.getLength();i++){
            assertion= headers.item(i);
            String name = assertion.getNodeName();
            // Strips the prefix, so soap:Header and Header both match.
            int index = name.indexOf(":");
            if( index != -1 ){
                 name = name.substring(index+1);
             }
            if(name != "#text"&&name.equals("Header")){
                flag = true;
                break;
            }
        }
        if(flag){

            elm = (Element)assertion;
            System.out.println("getSignedAssertion::First Child: " + elm.getTagName() );

            // get the first non-text child element
            NodeList children = elm.getChildNodes();
            assertion=null;

            // Stops at the first child that is not a text node. assertion stays null only when
            // Header has no child nodes at all.
            for(int i=0;i<children.getLength();i++){
                assertion = children.item(i);
                if(assertion.getNodeName() != "#text"){
                    break;
                }
            }
            // Check if assertion is null
            if(assertion!=null){


                elm = (Element)assertion;
                root_name = elm.getTagName();
                System.out.println("getSignedAssertion::Assertion Tag: " + root_name );
                int index = root_name.indexOf(":");
                if( index != -1 ){
                    root_name = root_name.substring(index+1);
                }

                // Only these two local names count as an assertion wrapper; any other first
                // element under Header yields null.
                if(root_name.equals("Saml")||root_name.equals("WSSecurity")){
                    signedAssertion = null;
                    boolean canonical = false;
                    DOMWriter writer;
                    try {
                        // Non-canonical output; the string read back from getXMLstring is what
                        // later parsing in getMessageFormat and getSecurityMechanism works on.
                        writer = new DOMWriter(canonical);
                        writer.print(assertion);
                        // record the XML DOM
                        signedAssertion = writer.getXMLstring();


                    }catch(UnsupportedEncodingException ee){
                            System.out.println("getSignAssertion::UnsupportedEncodingException....." + ee);
                    }


                }else{
                     signedAssertion=null;
                }
            }else{
                signedAssertion=null;
            }

        }else{
            signedAssertion = null;
        }
        return signedAssertion;
    }
    /**
     * <p>Get Signed Body</p>
     *
     * @param   message    message.
     *
     * @return  String signedBody
     */
    public String getSignedBody(String message){
        // Works like getSignedAssertion but has no found flag and no tag-name filter: it
        // serializes the first non-text node under the element the Body search stopped on.
        String signedBody = null;
        Element elm = null;

        Document doc = getDocument(message);

        //  Check if doc is null

        if( doc == null ){
            System.out.println("getSignedBody::Document is null");
            throw new IllegalArgumentException("The message is not well-formed XML");
        }

        // Do the job out of the Document
        Element root = doc.getDocumentElement();
        String root_name = root.getTagName();
        System.out.println("getSignedBody::Tag: " + root_name );


        // Get the child element, Body
        NodeList bodys = root.getChildNodes();
        Node body=null;
        // Breaks at the first child whose local name is Body; the cast below expects that node to
        // be an element.
        for(int i=0;i<bodys.getLength();i++){
            body= bodys.item(i);
            String name = body.getNodeName();
            int index = name.indexOf(":");
            if( index != -1 ){
                 name = name.substring(index+1);
             }
            if(name != "#text"&&name.equals("Body")){
                break;
            }
        }

        elm = (Element)body;
        System.out.println("getSignedBody::First Child: " + elm.getTagName() );

        // get the first non-text child element
        NodeList children = elm.getChildNodes();
        body=null;

        // Text nodes are skipped, but comment and other node types stop the loop just as elements
        // do.
        for(int i=0;i<children.getLength();i++){
            body = children.item(i);
            if(body.getNodeName() != "#text"){
                break;
            }
        }
            
        elm = (Element)body;
        root_name = elm.getTagName();
        System.out.println("getSignedBody::Body Tag: " + root_name );
        

        signedBody = null;
        boolean canonical = false;
        DOMWriter writer;
        try {
             writer = new DOMWriter(canonical);
             writer.print(body);
             // record the XML DOM
             signedBody = writer.getXMLstring();
        }catch(UnsupportedEncodingException ee){
                    System.out.println("getSignAssertion::UnsupportedEncodingException....." + ee);
        }



        return signedBody;
    }

    /**
     * <p>Get message format</p>
     *
     * @param   signedAssertion    signed assertion.
     *
     * @return  String message format name
     */
    public String getMessageFormat(String signedAssertion){
        String message_format = null;



        Document doc = getDocument(signedAssertion);

        Element root = doc.getDocumentElement();
        String tagname = root.getTagName();
        System.out.println("getMessageFormat::Tag name: "+tagname);

        int index = tagname.indexOf(":");

        // The prefix is dropped, so ns:Saml becomes Saml.
        if( index != -1 )
            tagname = tagname.substring(index+1);

        if(tagname!=null){
            message_format = tagname;
        }
        System.out.println("getMessageFormat::Message Format name: "+message_format);
        return message_format;

    }

    /**
     * <p>Get Security Scheme</p>
     *
     * @param   signedAssertion    signed assertion.
     *
     * @return  String Security Scheme
     */
    public String getSecurityMechanism(String signedAssertion){
        String securityMechanism = null;
        Document doc = getDocument(signedAssertion);

        // Do the job out of the Document
        Element root = doc.getDocumentElement();
        String root_name = root.getTagName();
        System.out.println("getScurityMechanism::Tag: " + root_name);

        // Get the child element, SecurityMechanism
        NodeList Saml = root.getChildNodes();
        Node saml=null;
        for(int i=0;i<Saml.getLength();i++){
            saml= Saml.item(i);
            String name = saml.getNodeName();
            int index = name.indexOf(":");
            if( index != -1 ){
                 name = name.substring(index+1);
             }
            if(name != "#text"&&name.equals("SecurityMechanism")){
                break;
            }
        }
        Element elm = (Element)saml;
        System.out.println("getSecurityMechanism::First Child: " + elm.getTagName() );

        // get the text value of the element
        NodeList children = elm.getChildNodes();
        // The value is read from the first child only, so it is expected to be a single text node.
        saml=children.item(0);
        String nodevalue = saml.getNodeValue() ;
        System.out.println("getSecurityMechanism::NodeValue: " + nodevalue );
        securityMechanism=nodevalue;
        return securityMechanism;

    }



    /**
     * Parses a string into a namespace-aware DOM with entity references left unexpanded. It
     * returns null on any parse or configuration error; the callers that check for null turn that
     * into IllegalArgumentException.
     */
    private Document getDocument(String str){
        DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
        fac.setNamespaceAware(true);
        // Refuse DOCTYPE declarations so external entities cannot be resolved
        try {
            fac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            System.out.println("getDocument::Unable to disable DOCTYPE declarations: " + e);
        }
        // Keeps entity references as reference nodes instead of inlining their replacement text.
        fac.setExpandEntityReferences(false);
        Document doc = null;


        try {
            _documentBuilder = fac.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(str));

            doc = _documentBuilder.parse(is);


        } catch (ParserConfigurationException e) {
            System.out.println("getDocument::Error during the _documentBuilder init" + e);
        }catch (Exception e) {
            System.out.println("getDocument::Error: " + e);
        }


        return doc;
    }




}
