/*
 * Loads an application description from an XML file and lets a caller step through it one choice
 * at a time. init fills appldesc, setApplication picks one application by name into appl, and
 * setHostDesc picks one host from that application's host binding into hostdesc. The port,
 * parameter and host getters read appl, and getQueueType reads hostdesc, so calls must follow that
 * order or they fail on a null field.
 */
package extensions.generic;

import java.io.FileReader;
import java.util.Hashtable;

import org.dalsalio.aws.ApplDesc;
import org.dalsalio.aws.Application;
import org.dalsalio.aws.ApplicationParameter;
import org.dalsalio.aws.ErrorPort;
import org.dalsalio.aws.HostBinding;
import org.dalsalio.aws.HostDesc;
import org.dalsalio.aws.InputPort;
import org.dalsalio.aws.OutputPort;

public class ApplDescBean {
 
    private ApplDesc appldesc;
    private Application appl;
    private HostDesc hostdesc;
    
    /**
     * On a missing file or a Castor parse or validation failure the error is only printed, so
     * appldesc keeps its prior value, which is null on a fresh bean.
     */
    public void init(String xmlFileName) {
        try {
            FileReader fr = new FileReader (xmlFileName);
            appldesc = ApplDesc.unmarshal (fr);
        } catch (java.io.FileNotFoundException ioe) {
            System.out.println ("File Not Found: " + ioe);
        } catch (org.exolab.castor.xml.MarshalException ceo) {
            System.out.println ("Castor Error: " + ceo);
        } catch (org.exolab.castor.xml.ValidationException veo) {
            System.out.println ("Validation Error: " + veo);
        }
    }
 
    public ApplDesc getApplDesc() { return appldesc; }
    public Application getApplication() { return appl; }
    public HostDesc getHostDesc(){return hostdesc;}
    
    /**
     * Takes the first application whose name equals appIdVal; if none matches, appl keeps its
     * previous selection.
     */
    public void setApplication(String appIdVal){
        Application appls[] = appldesc.getApplication();
        for (int i = 0; i < appls.length; i ++) {
             if(appls[i].getApplicationName().equals(appIdVal)){
                appl = appls[i];
                break;
             }   
        }
    }
    
    /**
     * Searches only the hosts bound to the currently selected application, so setApplication must
     * run first; with no match, hostdesc is left unchanged.
     */
    public void setHostDesc(String hostVal){
        HostDesc[] hd = getHostDescs();
        for (int i=0; i<hd.length; i++){
           if (hd[i].getHostName().equals(hostVal)){
               hostdesc = hd[i];
               break;
            }   
        }   
    }
    
    public String [] getApplications() {
        Application appls[] = appldesc.getApplication();
        String applnames [] = new String [appls.length];
        for (int i = 0; i < appls.length; i ++) {
            applnames[i] = appls[i].getApplicationName();
        }
        return applnames;
    }
     
    public int getInputPortCount(){
        return appl.getInputPortCount();
    }
    
    /**
     * index is zero-based and must be below getInputPortCount, else the array access throws.
     */
    public String getInputDescription(int index){
        InputPort[] iparray =  appl.getInputPort();
        return iparray[index].getInputDescription();
    }
    
    public int getOutputPortCount(){
        return appl.getOutputPortCount();
    }
    
    public String getOutputDescription(int index){
        OutputPort[] oparray =  appl.getOutputPort();
        return oparray[index].getOutputDescription();    
    }
    
    public int getErrorPortCount(){
        return appl.getErrorPortCount();
    }
    
    public String getErrorDescription(int index){
        ErrorPort[] eparray = appl.getErrorPort();
        return eparray[index].getErrorDescription();
    }
     
    /**
     * Returns null rather than an empty table when there are no parameters; a repeated parameter
     * name keeps the last value, and a null name or value makes Hashtable.put throw.
     */
    public Hashtable getApplParams(){
        Hashtable hash = new Hashtable (); 
        if (appl.getApplicationParameterCount()==0){
            System.out.println("No ApplicationParameter......");
            return null;
        }    
        
        ApplicationParameter[] aparray = appl.getApplicationParameter();
        for (int i=0; i<aparray.length; i++){
              hash.put(aparray[i].getName(), aparray[i].getValue()); 
        }
        return hash;
    }
    
    public String[] getHostListNames(){
        HostDesc[] hd = getHostDescs();
        String[] hostnames = new String[hd.length]; 
        for (int i=0; i<hd.length; i++){
           hostnames[i] =  hd[i].getHostName();
        }    
        return hostnames;
    }
    
    /**
     * Needs setHostDesc to have found a host first.
     */
    public String getQueueType(){
        return  hostdesc.getQueueType(); 
    }
    
    // The hosts of the current application's binding, copied into a new array.
    private HostDesc[] getHostDescs(){
        HostBinding hb =  appl.getHostBinding();
        Object[] hostobjects = hb.getHostDesc();
                
        HostDesc[] hd = new HostDesc[hostobjects.length];
        for (int i=0; i<hostobjects.length; i++){
          // Each element must be a HostDesc, or the cast throws ClassCastException.
          hd[i] =  (HostDesc)hostobjects[i];
        }
        return hd;
    }
}
