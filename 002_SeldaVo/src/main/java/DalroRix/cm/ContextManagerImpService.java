/*
 * Declares how clients obtain the ContextManager address and ContextManagerImp proxies, at the
 * default endpoint or at a supplied URL.
 */
package DalroRix.cm;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ContextManagerImpService extends Service {
public String getContextManagerAddress();

    public ContextManagerImp getContextManager() throws ServiceException;

    public ContextManagerImp getContextManager(URL portAddress) throws ServiceException;
}
