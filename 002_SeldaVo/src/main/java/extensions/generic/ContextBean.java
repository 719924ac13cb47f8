package extensions.generic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Holds the key and value pairs of one context and mirrors them to ContextData.txt in descDir.
 * Each write rewrites that whole file.
 */
public class ContextBean {
  Hashtable hashtable=new Hashtable();
  String Name;
  String parent;
  /** Directory where the descriptor files are stored
   */
  String descDir;

  /** Initialises the context name and descriptor directory
   *  @param name The Name of the Context
   *  @param descDir directory where the context file is stored
   */
  public void init(String name, String descDir)
  {
    this.descDir = descDir;
    this.Name = name;
  }

  /** Creates a new Context
   *  @param descDir directory path where the context file will be created
   *  @param Name Name of this context
   *  @param parent Name of the parent context
   *  @return boolean
   */
  public boolean createNewContext(String descDir, String Name,
                                  String parent)
  {
    this.Name=Name;

    // The text "null" marks an empty field. The file format splits on whitespace, so values must
    // not contain spaces.
    hashtable.put("Children","null");
    hashtable.put("Descriptor","null");
    hashtable.put("Directory",descDir);
    hashtable.put("Name",Name);
    hashtable.put("Parent",parent);
    hashtable.put("CurrentChild","null");
    return writeContextToFile(hashtable, descDir);
  }

  /** Returns the value associated with this name
   *  @param name
   *  @return value String
   */
  public String getContextValue(String name)
  {
    return (String)hashtable.get(name);
  }

  /** Changes the context value
   *  @param name Name
   *  @param value value
   */
  public void setContextValue(String name,String value)
  {
    hashtable.put(name,value);
    // Persists on every change and ignores whether the write succeeded.
    writeContextToFile(hashtable, descDir);
    return;
  }

  /** Returns the current context object
   *  @return ContextBean
   */
  public ContextBean getContext()
  {
    return this;
  }

  /** Add to ChildContext
   *  @param childName child context of this current context
   */
  public void addChildContext(String childName)
  {
    // Children is a plus-separated list. For example, adding c to "a+b" gives "a+b+c". Both "null"
    // and blank are treated as empty.
    if((((String)hashtable.get("Children")).equals("null")))
      hashtable.put("Children",childName);
    else if((((String)hashtable.get("Children")).trim()).equals(""))
      hashtable.put("Children",childName);
    else
    {
      String oldlist=(String)hashtable.get("Children");
      hashtable.put("Children",oldlist+"+"+childName);
    }
    hashtable.put("CurrentChild",childName);
    writeContextToFile(hashtable, descDir);
    return;
  }

  /** Removes the child context from the list of child contexts
   *  @param childName child context of this current context
   *  @return boolean
   */
  public boolean removeChildContext(String childName)
  {
    boolean success=false;
    String Children=(String)hashtable.get("Children");
    if(Children!=null)
    {
      StringTokenizer st=new StringTokenizer(Children,"+");
      String newChildren="";
      boolean iflag=false;
      while(st.hasMoreTokens())
      {
        String item=st.nextToken();
        if(item.trim().equals(childName))
        {
          // The child directory is deleted only if it resolves inside descDir, so names like ".."
          // or absolute paths are not removed.
          if(isInsideDir(descDir, childName))
            iflag=deleteChildDir(descDir+"/"+childName);
        }
        else
        {
          newChildren=newChildren+"+"+item.trim();
        }
      }
      // The list is updated only when a directory deletion succeeded. A name with no deletable
      // directory leaves Children unchanged, but the file is still rewritten.
      if(iflag)
      {
        if(newChildren.startsWith("+"))
          newChildren=newChildren.substring(1);
        if(newChildren.equals(""))
          newChildren="null";
        hashtable.put("Children",newChildren);
        success=true;
      }
    }
    writeContextToFile(hashtable, descDir);
    return success;
  }
  private boolean isInsideDir(String dir, String name)
  {
    try
    {
      String base=new File(dir+"/").getCanonicalPath();
      String target=new File(dir+"/"+name).getCanonicalPath();
      String prefix=base.endsWith(File.separator) ? base : base+File.separator;
      // The extra length check rejects a target equal to descDir itself.
      return target.startsWith(prefix) && target.length()>prefix.length();
    } catch(IOException ex)
    {
      return false;
    }
  }

  /** Deletes a particular child directory
   * @param  childDir Path to be deleted
   * @return boolean
   */
  public boolean deleteChildDir(String childDir)
  {
    File file;
    boolean success=false;
    try
    {
      file = new File(childDir);
      // list() returns null when childDir is not a readable directory. That throws here, is
      // caught, and the method returns false.
      String[] files=file.list();
      for (int i=0; i<files.length; i++)
      {
        File aFile=new File(childDir+File.separator+ files[i]);
        if (aFile.isDirectory())
        {
          deleteChildDir(childDir+File.separator+files[i]);
        }
        else
        {
          aFile.delete();
        }
      }
      success=file.delete();
      return success;
    } catch(Exception ex)
    {
      ex.printStackTrace();
    }
    return success;
  }

  /** Writes the hashtable of context objects to file
   * @param ht input hashtable
   * @param descDir directory where the context file is written
   * @return boolean
   */
  public boolean writeContextToFile(Hashtable ht, String descDir)
  {
    boolean success=false;
    Enumeration en=ht.keys();
    try
    {
      File dir = new File(descDir);
      if(!dir.exists()) {
        dir.mkdir();
      }
      // The file is overwritten, not appended. Key order follows the Hashtable's order, so it is
      // not stable.
      FileWriter fw=new FileWriter(descDir+"/ContextData.txt");
      while(en.hasMoreElements())
      {

        String name=(String)en.nextElement();
        String value=(String)ht.get(name);
        fw.write(name+" "+value+"\n");
        fw.flush();
      }
      fw.close();
      success=true;
      return success;
    } catch(Exception ex)
    {
      ex.printStackTrace();
    }
    return success;

  }

  /** Populates the context hash table from file, creating a new context if none exists
   * @param descDir directory where the context file is stored
   */
  public void restoreContext(String descDir)
  {
    try
    {
      File file=new File(descDir+"/ContextData.txt");
      if(!(file.exists()))
      {
        // Uses the Name from init, with parent "None". The new context is also written to disk.
        createNewContext(descDir,Name, "None");
      }
      else
      {
        BufferedReader in=new BufferedReader(new FileReader(file));
        String s="";
        s=in.readLine();
        while(s!=null)
        {
          StringTokenizer st=new StringTokenizer(s);
          // Each line must hold a name and a value. A line with one token throws, which aborts the
          // rest of the load; a value with spaces keeps only its first word.
          String aname = st.nextToken();
          String avalue = st.nextToken();
          hashtable.put(aname,avalue);
          s=in.readLine();
        }
        in.close();
      }
    } catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public Hashtable getContextHash()
  {
    return hashtable;
  }

  public String getName()
  {
    return Name;
  }
}
