package extensions.generic.actions;

import DalroRix.aws3.ApplDescImpl3;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The DeleteServiceAction.
 * 
 * @see ApplDescImpl3
 */
public class DeleteServiceAction extends AbstractAction {

    /**
 * <P>
 * Removes an execution service with this action.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */             
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String codeName = request.getParameter("codeName");
	String serviceName = request.getParameter("serviceName");
        ApplDescImpl3 applws = (ApplDescImpl3) request.getSession().getAttribute("ApplWS");
	String xmlpath = (String)params.get("xmlpath");
	applws.removeExecService(codeName,serviceName);
	applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
