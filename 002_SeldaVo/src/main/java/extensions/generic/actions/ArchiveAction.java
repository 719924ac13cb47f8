package extensions.generic.actions;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The ArchiveAction.
 * 
 */
public class ArchiveAction extends AbstractAction {

/**
 * <P>
 * The invoke method for the action.
 * determines if Edit or Delete will be
 * performed.
 *
 * @param req The HttpServletRequest object.
 *
 * @param res The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest req, HttpServletResponse res, Hashtable params) throws Exception {
        String nextPage = (String) params.get("nextPage");
        String probchoice = (String) params.get("probchoice");
	if (probchoice.equalsIgnoreCase("Edit")) {
	    RequestDispatcher rd = req.getRequestDispatcher("DispInfo.jsp");
	    rd.include(req,res);

	} else if (probchoice.equalsIgnoreCase("Delete")) {
	    RequestDispatcher rd = req.getRequestDispatcher("DeleteAction.jsp");
	    rd.include(req,res);
	} else {
	    RequestDispatcher rd = req.getRequestDispatcher("ActionManager.jsp?action=error");
	    rd.forward(req,res);
	}
    }
}
