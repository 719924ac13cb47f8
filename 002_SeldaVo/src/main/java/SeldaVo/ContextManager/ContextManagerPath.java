/*
 * Holds the path of an XML file and, on first request, wraps it as a JXPath document container
 * that is cached for later calls.
 */
package SeldaVo.ContextManager;

import java.io.FileReader;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.jxpath.Container;
import org.apache.commons.jxpath.XMLDocumentContainer;
import org.xml.sax.InputSource;

public class ContextManagerPath {

   public ContextManagerPath(String fullxml)
   {
      this.fullxml=fullxml;
   }


  /**
   * If opening or wrapping fails, the error is printed and null is returned. The next call tries
   * again.
   */
  public Container getLocations() {
    if(locations==null) {
        try{
            InputSource is = new InputSource(new FileReader(fullxml));
            Source source = new SAXSource(is);
	locations = new XMLDocumentContainer(source);
        }catch(Exception eee){eee.printStackTrace();}
    }
    return locations;
}

  private Container locations=null;
  private  String fullxml;

}
