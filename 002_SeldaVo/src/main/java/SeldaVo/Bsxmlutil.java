package SeldaVo;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * Flattens XML into element name -> joined text. Repeated names are joined with '+'. For
 * <a>x</a><a>y</a>, the result is "a" -> "x+y+".
 */
public class Bsxmlutil{

  // key list;
  private Vector keyVec=new Vector();
  // value List;
  private Vector valueVec=new Vector();
  
  //Hashtable;
  private Hashtable hash=new Hashtable();

  public Bsxmlutil(){	
  	
  }
  
  
  //Create Hash Based on XML file;
  public Hashtable XmltoHash(String xml){
    // Keys and values accumulate in fields, so reusing one instance merges the results of earlier
    // calls.
    DOMParser parser=new DOMParser();
    Document doc=null;
    String name=null;

    if(xml != null){
	    try{
    	  StringReader sr=new StringReader(xml);
	      InputSource inSource=new InputSource(sr);
	      // do not resolve external entities or DTDs;
	      parser.setFeature("http://xml.org/sax/features/external-general-entities",false);
	      parser.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
	      parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);
    	  // Parse document;
          parser.parse(inSource);
          doc=parser.getDocument();
          Element docElement=doc.getDocumentElement();
          NodeList nl0=docElement.getChildNodes();
          buildNodes(nl0,name);
	    } catch(Exception ex){
    	  ex.printStackTrace();
	    }
    } else {
      System.out.println("Missing xmlfile.");
      // A null input fails this call alone.
      throw new IllegalArgumentException("Missing xmlfile.");
    }
    //add key value to hash;
    for(int i=0;i<keyVec.size();i++){
      // A trailing '+' is added to every value, so splitters always see at least one token.
      hash.put((String)keyVec.get(i),valueVec.get(i)+"+");
    } 
    //return hash;
    return hash;   
  }
  
  //BUil other child nodes;
  private void buildNodes(NodeList nl,String name){
    // kept across the siblings of this list; only reset when a new key is added;
    boolean doesC=false;
    for(int childi=0;childi<nl.getLength();childi++){
		  Node node=nl.item(childi);
		  String nodeName=node.getNodeName();
      
      //set name if not #text;
		  if(nodeName != "#text"){
            // A text node takes the name of its nearest preceding element. The != here compares
            // references and depends on "#text" being interned.
            name=nodeName;
          }
      
      //Get Node Value;
      String Node_value=node.getNodeValue();
		  String value;
          try{
      		value=Node_value.trim();
          }catch(NullPointerException ne){
      		value=null;
          }
      
      // Handle Text Node;
		  if(node instanceof Text){
		  	String node_value=node.getNodeValue();
            try{
              value=node_value.trim();
            }catch(NullPointerException ne){
              value=null;
            }
          }else if(node.hasChildNodes()){
          	//if node has node, build new node.;
          	buildNodes(node.getChildNodes(),name);
          }
		if(name!=null&&value != null){
			//if(not empty and does not contain).add new element to both list;
			if(keyVec.isEmpty()){
				keyVec.addElement(name);
				valueVec.addElement(value);
				doesC=false;
			}else if(!keyVec.isEmpty()){
				for(int keyi=0;keyi<keyVec.size();keyi++){
					//check if they are already has this name;
					if(name.equals((String)keyVec.get(keyi))){
					  //  add new Value to end of the same name key and use "+" sign to devide them;
						doesC=true;
						String temp=(String)valueVec.get(keyi);
						String Temp=temp+"+"+value;
						valueVec.setElementAt(Temp,keyi);
						break;
					}
				}
				// doesC is not reset between siblings. After one match, a later new name in the
				// same list is dropped.
				if(doesC==false){
					keyVec.addElement(name);
					valueVec.addElement(value);
					doesC=false;
				}
			}			
		}			
	  }    
  }
}
