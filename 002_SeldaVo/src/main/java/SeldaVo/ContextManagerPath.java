package SeldaVo;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.jxpath.Container;
import org.apache.commons.jxpath.XMLDocumentContainer;
import org.xml.sax.InputSource;

/**
 * Holds a context document given as XML text (as ContextImp.stringify makes it) for JXPath
 * queries of the form "locations/ContextManager/...".
 */
public class ContextManagerPath {

   public ContextManagerPath(String xml)
   {
      this.xml=xml;
   }

  /**
   * Parses the text on first call and caches the container; a failed parse gives null.
   */
  public Container getLocations() {
    if(locations==null) {
        try{
            Source source = new SAXSource(new InputSource(new StringReader(xml)));
            locations = new XMLDocumentContainer(source);
        }catch(Exception eee){eee.printStackTrace();}
    }
    return locations;
  }

  private Container locations=null;
  private String xml;

}
