/*
 * Registers a new application on the session's ApplDescImpl2 descriptor, saves the descriptor and
 * then renders the next page. The application gets its input, output and error handles, a single
 * host, and that host's queue directives. Each input handle may first gain a type suffix taken
 * from a numbered form field. The descriptor is written to the xmlpath given in the action params,
 * and the page named by nextPage is then included.
 */
package extensions.generic.actions;

import SeldaVo.ApplDescImpl2;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The AddApplAction is designed to add a new
 * application to the ApplicationRegisry.
 * 
 * @see ApplDescImpl2
 */
public class AddApplAction extends AbstractAction {

/**
 * <P>
 * Adds an application resource.
 *
 * @param request The HttpServletRequest object.
 *
 * @param response The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest request, HttpServletResponse response, Hashtable params) throws Exception {
        String xmlpath = (String) params.get("xmlpath");
        String codeName = request.getParameter("codeName");
        ApplDescImpl2 applws = (ApplDescImpl2) 
            (request.getSession().getAttribute("ApplWS"));
        String inputhandle[] = request.getParameterValues("inputhandle");
        String inputdesc[] = request.getParameterValues("inputdesc"); 
        String inputstyle[]  = request.getParameterValues("inputstyle");
	// append the optional per-input type as a suffix to the handle
	for(int i=0;inputhandle!=null && i<inputhandle.length;++i) {
	    // The type field for each input is named by its position, so inputType0 goes with the
	    // first handle. For example, handle "data" with inputType0 = "xml" becomes "data.xml". A
	    // handle whose type field is absent is left unchanged.
	    String inputType = request.getParameter("inputType" + i);
	    if (inputType != null) {
		inputhandle[i] = inputhandle[i] + "." + inputType;
	    }
	}
        String outputhandle[] = request.getParameterValues("outputhandle");
        String outputdesc[]  = request.getParameterValues("outputdesc");
        String outputstyle[]  = request.getParameterValues("outputstyle");
        String errorhandle[]  = request.getParameterValues("errorhandle");
	String errordesc[]   = request.getParameterValues("errordesc");
	String errorstyle[]   = request.getParameterValues("errorstyle");
	// The host fields are read with getParameter, so only the first value of each is used and the
	// application gets exactly one host.
	String machinenames  = request.getParameter("machineName");
	String machineips = request.getParameter("machineIP");
	String queuetypes = request.getParameter("queuetype");
	String execpaths = request.getParameter("execpath");
	String workspaces = request.getParameter("workspace");
	String qsubpaths = request.getParameter("qsubpath");
	String memdir = request.getParameter("memdir");
	String jobnamedir = request.getParameter("jobnamedir");
	String nnodedir = request.getParameter("nnodesdir");
	String walltimedir = request.getParameter("walltimedir");
	request.getParameter("emaildir");
        applws.addApplication(codeName,
                              inputhandle, 
                              inputdesc,
                              inputstyle,
                              outputhandle,
                              outputdesc,
                              outputstyle,
                              errorhandle,
                              errordesc,
                              errorstyle);
        // The argument order puts workspace before execpath, which differs from the order the
        // fields were read in above.
        applws.addApplHost(codeName,machinenames,machineips,queuetypes,workspaces,execpaths,qsubpaths);
	// The directives are keyed by codeName and the same machine name used for the host. The three
	// trailing directive values are passed as empty strings.
	applws.setQueueDirectives(codeName,machinenames,memdir,jobnamedir,nnodedir,walltimedir,"","","");
        // Nothing reaches the file at xmlpath until this call, after both the host and the
        // directives are set.
        applws.writeApplDesc(xmlpath);
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
