package extensions.generic.actions;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Abstract base class for classes responsible for the Action layer
 * in the MGFrame specification.  For the sake of simplicity, it is
 * assumed that there is a single "Invoke" method defined that accepts
 * the HttpRequest and HttpResponse objects as well as a third
 * parameter to pass a set of action-dependent data to the method.  The
 * HttpRequest is defined above and the parameter holds Session object
 * that provides read and write access to data associated with the
 * user's session with the MGFrame container.  Action-Dependent-Data is
 * the action-set specific data necessary to configure the task
 * performed by that action.</p>
 */
public abstract class AbstractAction {

    /**
     * <p>The invoke method for the action.</p>
     *
     * @param req The HttpServletRequest object.
     *
     * @param res The HttpServletResponse object.
     *
     * @param params A Hashtable of 'action-specific' parameters.
     */
    public abstract void invoke(HttpServletRequest req,
                                HttpServletResponse res,
                                Hashtable params)
        throws Exception;
}
