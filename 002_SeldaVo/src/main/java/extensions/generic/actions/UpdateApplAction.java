/*
 * Applies an edited application description, submitted from a form, to the description object held
 * in the session, saves it, and renders the next page. invoke reads the session object stored
 * under ApplWS. For the application named by the codeName parameter, it copies each indexed row of
 * input, output and error fields and each machine row into that object. It then writes the object
 * to the path given in params under xmlpath and includes the page named by nextPage in params.
 */
package extensions.generic.actions;

import SeldaVo.ApplDescImpl2;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateApplAction extends AbstractAction{

  public UpdateApplAction() {}
  public void invoke(HttpServletRequest request,
		    HttpServletResponse response,
                    Hashtable params) throws Exception  {
    String xmlpath = (String)params.get("xmlpath");
    String myapp = (String) request.getSession().getAttribute("ChosenApp");
    // Must be present in the session, because writeApplDesc is called on it even when the form
    // sent no rows.
    ApplDescImpl2 applws = (ApplDescImpl2) request.getSession().getAttribute("ApplWS");

    //get description values
    String hostName = request.getParameter("hostName");
    String hostIP = request.getParameter("hostIP");
    //get applName
    String codeName = request.getParameter("codeName");

   //get the data out of the input, output, and errors
    String inputhandles[] = request.getParameterValues("inputhandle");
    String inputdescs[] = request.getParameterValues("inputdesc");
    String inputstyles[] = request.getParameterValues("inputstyle");
    String outputhandles[] = request.getParameterValues("outputhandle");
    String outputdescs[] = request.getParameterValues("outputdesc");
    String outputstyles[] = request.getParameterValues("outputstyle");
    String errorhandles[] = request.getParameterValues("errorhandle");
    String errordescs[] = request.getParameterValues("errordesc");
    String errorstyles[] = request.getParameterValues("errorstyle");
    //get the machines stuff
    String machinenames[] = request.getParameterValues("machineName");
    String machineips[] = request.getParameterValues("machineIP");
    String queuetypes[] = request.getParameterValues("queuetype");
    String execpaths[] = request.getParameterValues("execpath");
    String workspaces[] = request.getParameterValues("workspace");
    String qsubpaths[] = request.getParameterValues("qsubpath");
   
    String memdirs[] = request.getParameterValues("memdir");
    String jobnamedirs[] = request.getParameterValues("jobnamedir");
    String machcpudirs[] = request.getParameterValues("nnodesdir");
    String walltimedirs[] = request.getParameterValues("walltimedir");
    String emaildirs[] = request.getParameterValues("emaildir");

    /*** read queue addition fields */
    String newqueuetype = request.getParameter("newqueuetype");
    String newexecpath = request.getParameter("newexecpath");
    String newworkspace = request.getParameter("newworkspace");
    String newqsubpath = request.getParameter("newqsubpath");


    // Rows are matched by position: the i-th handle, description and style belong together. The
    // description and style arrays therefore need at least as many entries as the handle array, or
    // the loop throws ArrayIndexOutOfBoundsException. A missing handle array skips the whole
    // block.
    if (inputhandles != null) {
      for (int i = 0; i < inputhandles.length; i++) {
	applws.setInputHandle(codeName, i, inputhandles[i]);
        applws.setInputDescription(codeName, i, inputdescs[i]);
	applws.setInputMech(codeName, i, inputstyles[i]);
      }
    }
    
    if (outputhandles != null) {
	for (int i = 0; i < outputhandles.length; i++) {
	  applws.setOutputHandle(codeName, i, outputhandles[i]);
	  applws.setOutputDescription(codeName, i, outputdescs[i]);
	  applws.setOutputMech(codeName, i, outputstyles[i]);
	}
    }

    if (errorhandles != null) {
	for (int i = 0; i < errorhandles.length; i++) {
	  applws.setErrorHandle(codeName, i, errorhandles[i]);
	  applws.setErrorDescription(codeName, i, errordescs[i]);
	  applws.setErrorMech(codeName, i, errorstyles[i]);
	}
      }
    // setHostName records the machine name at index i, and every later setter in the row is keyed
    // by that name, reading its own array at the same index. The last three directive arguments
    // are passed as empty strings.
    if (machinenames != null) {
	for (int i = 0; i < machinenames.length; i++) {
	   applws.setHostName(codeName, machinenames[i], i);
	   applws.setHostIP(codeName, machinenames[i], machineips[i]);
	   applws.setHostQueueType(codeName, machinenames[i], queuetypes[i]);
	   applws.setHostExecPath(codeName, machinenames[i], execpaths[i]);
	   applws.setHostWorkDir(codeName, machinenames[i], workspaces[i]);
	   applws.setHostQueuePath(codeName, machinenames[i], qsubpaths[i]);
	   applws.setQueueDirectives(codeName, machinenames[i], memdirs[i],
				     jobnamedirs[i], machcpudirs[i],
				     walltimedirs[i],
				     "", "", "");
	}
    }


	// Runs after all setters, so the saved file reflects every row of this request.
	applws.writeApplDesc(xmlpath);
   
    //nextPage
    String nextPage = (String) params.get("nextPage");
    
    // obtain a RequestDispatcher from the Servlet context
    RequestDispatcher rd = request.getRequestDispatcher(nextPage);
    
    // include the next page's output in the response
    rd.include(request, response);
 
    
    return;

  }//invoke
	  
}
