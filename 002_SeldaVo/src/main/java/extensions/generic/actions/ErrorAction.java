package extensions.generic.actions;

import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * ErrorAction is designed to handle
 * errors from use in the ActionManager Class
 * forwards back to predefined defaultPage
 * 
 */
public class ErrorAction extends AbstractAction {

    /**
 * <P>
 * Sends the user back to the 
 * defaultPage.
 * 
 * @param req The HttpServletRequest object.
 *
 * @param res The HttpServletResponse object.
 *
 * @param params A Hashtable of 'action-specific' parameters, including defaultPage.
 */   
    public void invoke(HttpServletRequest req, HttpServletResponse res, Hashtable params) throws Exception {
        String nextPage = (String) params.get("defaultPage");
        RequestDispatcher rd = req.getRequestDispatcher(nextPage); 
        rd.include(req, res);
    }
}
