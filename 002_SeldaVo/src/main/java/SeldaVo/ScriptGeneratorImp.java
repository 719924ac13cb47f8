package SeldaVo;

import java.io.FileWriter;
import java.io.PrintWriter;

import org.apache.log4j.Logger;

/**
 *
 * The code is used to link createScript to Soap.
 */
public class ScriptGeneratorImp {
    
    static Logger logger = Logger.getLogger(ScriptGeneratorImp.class);
    
    /**
     * Calling the factory to create a scriptGenerator, and set the
     * XML document with the descriptor data.
     */
    public String scriptGen(String xml, String qid, String queuetype) {
        
        makeScript script = null;
        script = scriptGeneratorFactory.makeChild(queuetype, xml, qid);
        
        String scriptresult = null;
        
        if (script != null) {
            script.createHeader();
            script.createFlagTable();
            script.createCommands();
            scriptresult = script.getScript();
        } else {
            scriptresult = "Queue Not supported.....  " + qid;
        }
        
        return scriptresult;
    }
    
    public boolean writeStringToFile(String content, String file) {
        
        boolean success = false;
        
        
        String WEB_INF = "/GCWS/WEB-INF/";
        String removal = "\r";
        
        StringBuffer buf = new StringBuffer();
        char c;
        for (int i = 0; i < content.length(); i++) {
            if (removal.indexOf(c = content.charAt(i)) == -1) {
                buf.append(c);
            }
        }
        
        PrintWriter p = null;
        
        content = buf.toString();
        
    /* 
     * Checks to see if the file begins with WEB_INF.  If it does, the
     * path is resolved against the directory this class was loaded from.
     */

        if (file.startsWith(WEB_INF)) {
            
            String currentPathClass = this.getClass().getResource("").getPath();
            logger.info("Class current Directory: " + currentPathClass);
            int WEB_INFRoot = currentPathClass.indexOf(WEB_INF);

            if (WEB_INFRoot != -1) {
                String newFilePathRoot = currentPathClass.substring(0, WEB_INFRoot + 1);
                file = newFilePathRoot + file;
            }

        }
        
        try {
            p = new PrintWriter(new FileWriter(file));
            p.print(content);
            p.flush();
            p.close();
            success = true;
        } catch (Exception ex) {
            System.err.println("Can't open file for writing");
            ex.printStackTrace();
        }
        
        return success;
    }
    
}
