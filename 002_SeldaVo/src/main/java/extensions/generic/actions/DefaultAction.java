package extensions.generic.actions;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * The DefualtAction calls the
 * default jsp page by calling the 
 * RequestDispacther.
 * 
 */
public class DefaultAction extends AbstractAction {

/**
 * <P>
 * Simply calls the next jsp page in the queue.
 *
 * @param req The HttpServletRequest object.
 *
 * @param res The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters.
 */   
    public void invoke(HttpServletRequest req, HttpServletResponse res, Hashtable params) throws Exception {
        String nextPage = (String) params.get("nextPage");
        RequestDispatcher rd = req.getRequestDispatcher(nextPage); 
        rd.include(req, res);
     }
}
