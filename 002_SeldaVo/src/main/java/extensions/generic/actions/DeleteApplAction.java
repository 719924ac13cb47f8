package extensions.generic.actions;

import SeldaVo.ApplDescImpl2;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The DeleteApplAction.
 * 
 */
public class DeleteApplAction extends AbstractAction {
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
        ApplDescImpl2 applws = (ApplDescImpl2)(request.getSession().getAttribute("ApplWS"));
	applws.removeApplication(codeName);
	applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
