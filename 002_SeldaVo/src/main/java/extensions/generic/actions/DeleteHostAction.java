package extensions.generic.actions;

import SeldaVo.ApplDescImpl2;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The DeleteHostAction deletes host information,
 * consists of one class
 * 
 * @see ApplDescImpl2
 */
public class DeleteHostAction extends AbstractAction {

/**
 * <P>
 * Deletes a host.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String codeName = request.getParameter("codeName");
	String hostname = request.getParameter("hostName");
        ApplDescImpl2 applws  = (ApplDescImpl2)(request.getSession().getAttribute("ApplWS"));
	String xmlpath = (String)params.get("xmlpath");
	applws.removeApplHost(codeName,hostname);
	applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
