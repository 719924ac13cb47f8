package extensions.generic.actions;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The ActionDispatcher
 *
 */
public class ActionDispatcher {
    
    Hashtable actionhash = new Hashtable();
    HttpServletRequest request;
/**
 * <P>
 * Builds the Table of All actions
 * that can be called by the ActionManager
 */    
    public ActionDispatcher() {
        actionhash.put("default",new DefaultAction());
        actionhash.put("cancel",new CancelAction());
        actionhash.put("ArchiveAction",new ArchiveAction());
        actionhash.put("applupdate",new UpdateApplAction());
        actionhash.put("addhost",new AddHostAction());
        actionhash.put("appladd",new AddApplAction());
        actionhash.put("appldelete",new DeleteApplAction());
        actionhash.put("deletehost",new DeleteHostAction());
        actionhash.put("error",new ErrorAction());
        actionhash.put("appladd3",new AddAppl3Action());
        actionhash.put("appldelete3",new DeleteAppl3Action());
        actionhash.put("applupdate3",new UpdateAppl3Action());
        actionhash.put("addservice",new AddServiceAction());
        actionhash.put("deleteservice",new DeleteServiceAction());
    }

/**
 * <P>
 * Takes the action and
 * looks at the ActionManager to see
 * which Action was selected.
 * @param theaction name of the action to invoke
 * @param request user request data
 * @param response user response data
 * @param params list of points for processing
 */
    public void invoke(String theaction, HttpServletRequest request, HttpServletResponse response, Hashtable params) {
        try {

            ((AbstractAction)actionhash.get(theaction)).invoke(request,response,params);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
