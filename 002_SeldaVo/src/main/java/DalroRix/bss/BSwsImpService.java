/*
 * Declares the Batchscript service lookup: its endpoint address, and BSwsImp proxies at that
 * default or at a given URL.
 */
package DalroRix.bss;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface BSwsImpService extends Service {
    public String getBatchscriptAddress();

    public BSwsImp getBatchscript() throws ServiceException;

    public BSwsImp getBatchscript(URL portAddress) throws ServiceException;
}
