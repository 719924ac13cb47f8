package extensions.generic.actions;

import DalroRix.aws3.ApplDescImpl3;

import java.io.File;
import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The DeleteAppl3Action.
 * 
 */
public class DeleteAppl3Action extends AbstractAction {
/**
 * <P> The invoke method for the action.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String xmlpath = (String)params.get("xmlpath");
        String codeName = request.getParameter("codeName");
        ApplDescImpl3 applws = (ApplDescImpl3)(request.getSession().getAttribute("ApplWS"));
	applws.removeApplication(codeName);
	// delete the descriptor file once no applications are left
	if (applws.getApplications() != null) {
	    if (applws.getApplications().length >= 1) {
		applws.writeApplDesc(xmlpath);
	    } else {
		File tmpfile = new File(xmlpath);
		tmpfile.delete();
	    }
	} else {
	    File tmpfile = new File(xmlpath);
	    tmpfile.delete();
	}
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
