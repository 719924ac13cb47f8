/*
 * Overwrites an existing application on the session's ApplDescImpl3 descriptor, slot by slot, from
 * one form post, then saves it and renders the next page. The form's parallel arrays fill the
 * input, output and error handles and the execution services. The machine arrays give each
 * service's host settings and queue directives. Position i in a form array always maps to slot i
 * in the descriptor, so the form must list entries in the descriptor's order. The descriptor is
 * written to the xmlpath given in the action params, and the page named by nextPage is then
 * included.
 */
package extensions.generic.actions;

import DalroRix.aws3.ApplDescImpl3;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The UpdateAppl3Action.
 * 
 * @see ApplDescImpl3
 */
public class UpdateAppl3Action extends AbstractAction {

    /**
 * <P>
 * the invoke method for the action.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String xmlpath = (String)params.get("xmlpath");
        String myapp = (String)request.getSession().getAttribute("ChosenApp");
        ApplDescImpl3 applws = (ApplDescImpl3)(request.getSession().getAttribute("ApplWS"));
	request.getParameter("hostName");
	request.getParameter("hostIP");
        // codeName is the key every setter below uses to find the application.
        String codename = request.getParameter("codeName");
	String inputhandle[] = request.getParameterValues("inputhandle");
        String inputdesc[] = request.getParameterValues("inputdesc"); 
        String inputstyle[]  = request.getParameterValues("inputstyle");
        String outputhandle[] = request.getParameterValues("outputhandle");
        String outputdesc[]  = request.getParameterValues("outputdesc");
        String outputstyle[]  = request.getParameterValues("outputstyle");
	String optflag[]  = request.getParameterValues("optflag");
	String optflagval[] = request.getParameterValues("optflagval");
        String errorhandle[]  = request.getParameterValues("errorhandle");
	String errordesc[] = request.getParameterValues("errordesc");
	String errorstyle[] = request.getParameterValues("errorstyle");
	String serviceName[] = request.getParameterValues("serviceName");
	String serviceDesc[] = request.getParameterValues("serviceDesc");
	String serviceDef[] = request.getParameterValues("serviceDef");
	// The machine arrays are indexed by service position, so machine i belongs to service i.
	String machinenames[]  = request.getParameterValues("machineName");
	String machineips[] = request.getParameterValues("machineIP");
	String queuetypes[] = request.getParameterValues("queuetype");
	String execpaths[] = request.getParameterValues("execpath");
	String workspaces[] = request.getParameterValues("workspace");
	String qsubpaths[] = request.getParameterValues("qsubpath");
	String memdir[] = request.getParameterValues("memdir");
	String jobnamedir[] = request.getParameterValues("jobnamedir");
	String nnodedir[] = request.getParameterValues("nnodesdir");
	String walltimedir[] = request.getParameterValues("walltimedir");
	request.getParameterValues("emaildir");
	
	request.getParameter("newqueuetype");
	request.getParameter("newexecpath");
	request.getParameter("newworkspace");
	request.getParameter("newqsubpath");

	boolean optflagvalbool[] = null;
	// This converts flags the same way as adding an application: any value containing an n, after
	// lower-casing, becomes false, so "No" gives false and "Yes" gives true.
	if (optflag != null) {
	    optflagvalbool = new boolean[optflag.length];
	    for(int i=0;i<optflagval.length;++i) {
		optflagval[i] = optflagval[i].toLowerCase();
		if (optflagval[i].indexOf("n") > -1) {
		    optflagvalbool[i] = false;
		} else {
		    optflagvalbool[i] = true;
		}
	    }
	}
	// Each handle triple is written to slot i by index. The desc and style arrays need at least as
	// many entries as the handle array, or an ArrayIndexOutOfBoundsException ends the request
	// before anything is saved.
	if (inputhandle != null) {
	    for(int i=0;i<inputhandle.length;++i) {
		applws.setInputHandle(codename, i, inputhandle[i]);
		applws.setInputDescription(codename, i, inputdesc[i]);
		applws.setInputMech(codename, i, inputstyle[i]);
	    }
	}
	if (outputhandle != null) {
	    for(int i=0;i<outputhandle.length;++i) {
		applws.setOutputHandle(codename, i, outputhandle[i]);
		applws.setOutputDescription(codename, i, outputdesc[i]);
		applws.setOutputMech(codename, i, outputstyle[i]);
	    }
	}
	if (errorhandle != null) {
	    for(int i=0;i<errorhandle.length;++i) {
		applws.setErrorHandle(codename, i, errorhandle[i]);
		applws.setErrorDescription(codename, i, errordesc[i]);
		applws.setErrorMech(codename, i, errorstyle[i]);
	    }
	}
	// The name for slot i is set first. The setters that follow find the service by
	// serviceName[i], the value just given to that slot.
	if (serviceName != null) {
	    for(int i=0;i<serviceName.length;++i) {
		applws.setExecServiceName(codename, serviceName[i], i);
		applws.setExecServiceDesc(codename, serviceName[i], serviceDesc[i]);
		applws.setExecServiceDef(codename, serviceName[i], serviceDef[i]);
		// The machine name becomes host 0 of the service, and the remaining host setters find that
		// host by the same name. Every machine array, including the directive arrays, must have an
		// entry at each service index.
		if (machinenames != null) {
		    applws.setHostName(codename, serviceName[i], machinenames[i], 0);
		    applws.setHostIP(codename, serviceName[i], machinenames[i], machineips[i]);
		    applws.setHostQueueType(codename, serviceName[i], machinenames[i], queuetypes[i]);
		    applws.setHostExecPath(codename, serviceName[i], machinenames[i], execpaths[i]);
		    applws.setHostWorkDir(codename, serviceName[i], machinenames[i], workspaces[i]);
		    applws.setHostQueuePath(codename, serviceName[i], machinenames[i], qsubpaths[i]);
		    // Directives are keyed by application, service and machine. The three trailing
		    // directive values are passed as empty strings.
		    applws.setQueueDirectives(codename,serviceName[i],machinenames[i],memdir[i],jobnamedir[i],nnodedir[i],walltimedir[i],"","","");
		}
	    }
	}	
        // All the slot updates above stay in memory until this write to xmlpath.
        applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
