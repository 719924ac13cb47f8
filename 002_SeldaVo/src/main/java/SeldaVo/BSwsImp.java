package SeldaVo;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class BSwsImp{
  
  /**
   * The scheduler name is the first '+'-separated token of the SCHEDULER entry, because every hash
   * value ends in '+'. A missing SCHEDULER key throws a NullPointerException.
   */
  public String BatchGen(String xml){
    //xmlUtil;
    Bsxmlutil xmlUtil=new Bsxmlutil();
    
    //Hash;
    Hashtable hash;
    cScript cs=null;
    String scripttext=null;
    //String to Hash;
    hash=xmlUtil.XmltoHash(xml);
    
    String scheduler=(String)hash.get("SCHEDULER");
    StringTokenizer st = new StringTokenizer(scheduler, "+");
    cs=sFactory.makeChild(st.nextToken(),hash);
    if(cs!=null){
    	//create flagtable;
    	cs.createFlagTable();
    	//create preprocessor list;
    	cs.createHeader();
    	//create comands;
    	cs.createCommands();
    	//create script in String format;
   		scripttext=cs.writeScript();

    }else{
    	// If no script generator matches, the input XML is echoed back after the notice.
    	scripttext="Queue Not supported. \n";
    	scripttext+=xml;
    }
  	return scripttext;
  }
}
