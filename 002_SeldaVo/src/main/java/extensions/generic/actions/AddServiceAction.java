/*
 * Adds one execution service to an application on the session's ApplDescImpl3 descriptor, saves
 * the descriptor to the xmlpath given in the action params, and then includes the page named by
 * nextPage. Only the first value of each service field is used.
 */
package extensions.generic.actions;

import DalroRix.aws3.ApplDescImpl3;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The AddServiceAction.
 * 
 * @see ApplDescImpl3
 */
public class AddServiceAction extends AbstractAction {

    /**
 * <P>
 * Adds an execution service with this action.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */             
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String codeName = request.getParameter("codeName");
        // The session attribute "ApplWS" must hold an ApplDescImpl3 that already knows the
        // application codeName.
        ApplDescImpl3 applws = (ApplDescImpl3) request.getSession().getAttribute("ApplWS");
	String xmlpath = (String)params.get("xmlpath");
	request.getParameter("hostName");
	request.getParameter("hostIP");
	request.getParameterValues("inputhandle");
        request.getParameterValues("inputdesc"); 
        request.getParameterValues("inputstyle");
        request.getParameterValues("outputhandle");
        request.getParameterValues("outputdesc");
        request.getParameterValues("outputstyle");
        request.getParameterValues("errorhandle");
	request.getParameterValues("errordesc");
	request.getParameterValues("errorstyle");	
	request.getParameterValues("optflag");
	request.getParameterValues("optflagval");
	request.getParameter("machineName");
	request.getParameter("machineIP");
	request.getParameter("queuetype");
	request.getParameter("execpath");
	request.getParameter("workspace");
	request.getParameter("qsubpath");
	// All four service fields must be present: a missing one leaves its array null, and the index
	// 0 access below then throws a NullPointerException. If a field has several values, only the
	// first is used.
	String serviceName[] = request.getParameterValues("ServiceName");
	String serviceDesc[]  = request.getParameterValues("ServiceDesc");
	String serviceDef[]  = request.getParameterValues("ServiceDef");
	String serviceBP[]  = request.getParameterValues("ServiceBP");
	applws.addExecService(codeName, serviceName[0],serviceDesc[0],serviceDef[0],serviceBP[0]);					
	// The file at xmlpath is rewritten from the whole in-memory descriptor, not only the new
	// service.
	applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
