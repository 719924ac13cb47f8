/*
 * Front end that picks a storage backend, points it at a per-user directory and forwards context
 * operations to it. setContextStorage may be called first, but init must run before any other
 * method. Without a backend chosen, userContext stays null until init puts a file-system store in
 * it. Only addContext rewrites the path it is given. The list methods turn the backend's Vector
 * into arrays, optionally cut to an inclusive index range.
 */
package SeldaVo.ContextManager;

import java.net.URL;
import java.util.Vector;

public class ContextManagerImp
{
	ContextImp userContext;
	String userName;

	public ContextManagerImp()
	{}

     public void setContextStorage(String db) {

        System.out.println("Calling CM setContextStorage");
        // A null db throws NullPointerException here. Any value other than the two known ones
        // falls back to the file-system store.
        if(db.equals("FS"))userContext=new FSContextImp();
        else if(db.equals("XMLDB"))userContext=new XMLDBContextImp();
            else userContext=new FSContextImp();
    }

    public void init(String userName,String directory)  throws Exception{

		this.userName= userName;
                if(userContext==null)userContext=new FSContextImp();


                // a jetspeed-relative directory is resolved against the location of this class
                String base_Dir="/jetspeed/WEB-INF/";
                // For a directory containing /jetspeed/WEB-INF/, the prefix of this class's own
                // location up to and including the slash before jetspeed is prepended. For
                // example, /srv/app/ is taken from /srv/app/jetspeed/WEB-INF/classes/... If the
                // class path lacks that marker, the directory is used unchanged.
                if(directory.indexOf(base_Dir) > -1)   {
                      URL url=this.getClass().getResource("");
                      String curr_Dir=url.getPath();
                      int index=curr_Dir.indexOf(base_Dir);
                      if(index != -1) {
                        String front_Dir=curr_Dir.substring(0,index+1);
                        directory=front_Dir+directory;
                      }

                }
		userContext.init(userName,directory);
     // Restoring must follow init, because the backend needs the user name and directory to find
     // saved state.
     userContext.restoreContext();
	}

        /**
         * Trims the ends, then swaps each remaining space, one per pass, for an underscore, so " a
         * b c " becomes a_b_c. Tabs and other whitespace inside the path are kept.
         */
        private String replaceSpaces(String contextpath){
                String tmpContext=contextpath.trim();
                while(tmpContext.indexOf(" ") > -1){
                       tmpContext= tmpContext.substring(0,tmpContext.indexOf(" "))+"_"+ tmpContext.substring(tmpContext.indexOf(" ")+1,tmpContext.length());
                }
                return tmpContext;
        }

  	public void addContext(String contextpath)
   	{
                // The other methods pass paths through unchanged, so a context added as "my ctx"
                // must later be addressed as my_ctx.
                contextpath=replaceSpaces(contextpath);
                userContext.addChildContext(contextpath);
  	}

  	public String getCurrentProperty(String context, String property)
   	{
     		return userContext.getContextValue(context, property);
  	}

  	public void setCurrentProperty(String context, String property, String value)
   	{
     		userContext.setContextValue(context, property, value);
  	}

  	public void removeContext(String contextpath)
   	{
     		userContext.removeChildContext(contextpath);
  	}

  	//returns a string array of the saved contexts under context
  	public String[] listContext(String context)
   	{
    		Vector contextnames = userContext.listContext(context);

                 // Each element is cast to String, so the backend must return only strings.
                 String contextArray[] = new String[contextnames.size()];
                   for(int i=0;i<contextnames.size();i++) {
                        contextArray[i]=(String)contextnames.elementAt(i);

                   }
                   return (contextArray);
    }

    //variant of listContext that takes two extra arguments,
    //i.e. start and end index, to return array of the asked size.
    public String[] listContext(String context, int start, int end)
			throws Exception
     {
       String[] tmpArray = listContext(context);
       if (tmpArray == null) {
           throw (new Exception());
       } else {
           // The range is inclusive at both ends. For five names, start=3 and end=1 swap to 1..3
           // and copy three names. start=-2 and end=10 clamp to 0..4, while start=7 and end=9
           // clamp to 7..4 and give an empty array.
           int MIN = 0;
           int MAX = tmpArray.length-1;

           // switch start and end if start > end
           if (start>end) {
             int tmp = end;
             int tmp2 = start;
             start = tmp;
             end = tmp2;
           }

           // start can't be < 0
           if (start < MIN) start=MIN;

           // end can't be > MAX
           if (end > MAX) end = MAX;

           // nothing left between start and end
           if (start > end) return new String[0];

           //build the new array

           int SIZE = end - start+1;
           String[] returnArray = new String[SIZE];

           System.arraycopy(tmpArray, start, returnArray, 0, SIZE);
           return returnArray;
       }
     }
}
