/*
 * Adds one host to an existing application held in the session's ApplDescImpl2 descriptor, saves
 * the descriptor and then renders the next page. The host's name, IP, queue type, exec path,
 * workspace and qsub path come from single form fields. The descriptor is written to the xmlpath
 * given in the action params, and the page named by nextPage is then included.
 */
package extensions.generic.actions;

import SeldaVo.ApplDescImpl2;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The AddHostAction,
 * all commands for adding or deleting are located here
 * use ApplDescImpl2 for all add/delete data
 * 
 * @see ApplDescImpl2
 */
public class AddHostAction extends AbstractAction {

/**
 * <P>
 * Adds a host with this action.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String codeName = request.getParameter("codeName");
        // The session attribute "ApplWS" must hold an ApplDescImpl2. The descriptor is shared with
        // the other actions in the same session.
        ApplDescImpl2 applws = (ApplDescImpl2) request.getSession().getAttribute("ApplWS");
        applws.getApplications();
	// The descriptor is given codeName through setApplication before addApplHost runs with the
	// same codeName.
	applws.setApplication(codeName);
	applws.getHostListNames();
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
	request.getParameterValues("machineName");
	request.getParameterValues("machineIP");
	request.getParameterValues("queuetype");
	request.getParameterValues("execpath");
	request.getParameterValues("workspace");
	request.getParameterValues("qsubpath");
	// The new host is described by hostName, hostIP and the fields prefixed with "new", not by the
	// machineName, queuetype and similar fields.
	String newhost =  request.getParameter("hostName");
	String newip = request.getParameter("hostIP");
	String newqueue = request.getParameter("newqueuetype");
	String newexec = request.getParameter("newexecpath");
	String newwork = request.getParameter("newworkspace");
	String newqsubpath = request.getParameter("newqsubpath");
	// The argument order puts the workspace before the exec path. An absent form field arrives
	// here as null.
	applws.addApplHost(codeName,newhost,newip,newqueue,newwork,newexec,newqsubpath);
	applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
