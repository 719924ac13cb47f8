package extensions.generic.actions;

import DalroRix.cm.ContextManagerImp;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * CancelAction.
 * 
 */
public class CancelAction extends AbstractAction {

/**
 * <P>
 * Removes CM context for lost/confused
 * users and returns user to the previous
 * page.
 * 
 * @param req The HttpServletRequest object.
 *
 * @param res The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest req, HttpServletResponse res, Hashtable params) throws Exception {
        String sessionName = req.getParameter("sessionName");
	if( sessionName != null) {
	    ContextManagerImp cm  = (ContextManagerImp)req.getSession().getAttribute("CmWS");
	    cm.removeContext(sessionName);
	}
        String nextPage = (String) params.get("nextPage");

        RequestDispatcher rd = req.getRequestDispatcher(nextPage); 
        rd.include(req, res);
    }
}
