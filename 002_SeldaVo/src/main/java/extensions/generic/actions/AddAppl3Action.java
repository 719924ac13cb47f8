/*
 * Builds a new application entry on the session's ApplDescImpl3 descriptor from one form post,
 * saves it to disk and then renders the next page. The form's parallel arrays supply the input,
 * output and error handles, the optional flags and the execution services. The steps run in a
 * fixed order: the application is registered under codeName, its base info and handle lists are
 * attached, each submitted service is added, and the whole descriptor is written to xmlpath. The
 * response comes from including the page named by nextPage in the action params.
 */
package extensions.generic.actions;

import DalroRix.aws3.ApplDescImpl3;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The AddAppl3Action.
 * 
 */
public class AddAppl3Action extends AbstractAction {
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
        // The descriptor file location comes from the action params, not the form, and is used
        // only by the final writeApplDesc call.
        String xmlpath = (String)params.get("xmlpath");
        String codeName = request.getParameter("codeName");
	String version = request.getParameter("version");
        // The session attribute "ApplWS" must hold an ApplDescImpl3, or the cast throws
        // ClassCastException. If it is missing, addApplication throws a NullPointerException.
        ApplDescImpl3 applws = (ApplDescImpl3)(request.getSession().getAttribute("ApplWS"));
        // getParameterValues returns null when a field is absent. Entries with the same index
        // across the handle, desc and style arrays describe one handle.
        String inputhandle[] = request.getParameterValues("inputhandle");
        String inputdesc[] = request.getParameterValues("inputdesc"); 
        String inputstyle[]  = request.getParameterValues("inputstyle");
        String outputhandle[] = request.getParameterValues("outputhandle");
        String outputdesc[]  = request.getParameterValues("outputdesc");
        String outputstyle[]  = request.getParameterValues("outputstyle");
        String errorhandle[]  = request.getParameterValues("errorhandle");
	String errordesc[]   = request.getParameterValues("errordesc");
	String errorstyle[]   = request.getParameterValues("errorstyle");
	String optflag[] = request.getParameterValues("optflag");
	String optflagval[] = request.getParameterValues("optflagval");
	String serviceName[] = request.getParameterValues("ServiceName");
	String serviceDesc[] = request.getParameterValues("ServiceDesc");
	String serviceDef[] = request.getParameterValues("ServiceDef");
	String serviceBP[] = request.getParameterValues("ServiceBP");
	request.getParameter("machineName");
	request.getParameter("machineIP");
	request.getParameter("queuetype");
	request.getParameter("execpath");
	request.getParameter("workspace");
	request.getParameter("qsubpath");
	request.getParameter("memdir");
	request.getParameter("jobnamedir");
	request.getParameter("nnodesdir");
	request.getParameter("walltimedir");
	request.getParameter("emaildir");
	boolean optflagvalbool[] = null;
	// Without any optflag fields the boolean array stays null and is passed to addBaseInfo as
	// null.
	if (optflag != null) {
	    optflagvalbool = new boolean[optflag.length];
	    for(int i=0;i<optflagval.length;++i) {
		// Lower-casing first lets "N", "No" and "no" all match. Any value containing the letter n
		// becomes false: "no" or "on" gives false, while "yes" or "true" gives true.
		optflagval[i] = optflagval[i].toLowerCase();
		if (optflagval[i].indexOf("n") > -1) {
		    optflagvalbool[i] = false;
		} else {
		    optflagvalbool[i] = true;
		}
	    }
	}
        applws.addApplication(codeName);
        applws.addBaseInfo(codeName,version,optflag,optflagvalbool);
        applws.addInternalComm(codeName,inputhandle,inputdesc,inputstyle,outputhandle,
                               outputdesc,outputstyle,errorhandle,errordesc,errorstyle);
	if (serviceName == null) {
	    System.out.println("serviceName is null");
	} else {
	    System.out.println("serviceName length is " + serviceName.length);
	}
	if (serviceName == null) {
	    System.out.println("serviceName is null");
	}
	// Service name i is paired with description, definition and BP i. Those three arrays need at
	// least as many entries as serviceName, or an ArrayIndexOutOfBoundsException ends the request.
	if (serviceName != null) {
	    for(int i=0;i<serviceName.length;++i) {
		applws.addExecService(codeName, serviceName[i], serviceDesc[i], serviceDef[i], serviceBP[i]);
	    }
	}

        // All additions above change only the in-memory descriptor until this write.
        applws.writeApplDesc(xmlpath);

        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = request.getRequestDispatcher(nextPage); 
        rd.include(request, response);
    }
}
