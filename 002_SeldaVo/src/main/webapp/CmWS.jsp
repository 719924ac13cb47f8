<%-- Puts the context manager into the session as CmWS, for the cancel action of ActionManager.jsp: the
     DalroRix.cm client of this GCWS's ContextManager service, on the store named by storage (FS or XMLDB),
     initialised for userName and directory. --%>
<%@ page import="java.net.URL,org.apache.axis.client.Stub,DalroRix.cm.*" %><%
    ContextManagerImp cm = new ContextManagerImpServiceLocator().getContextManager(new URL(request.getScheme(),
            request.getServerName(), request.getServerPort(), request.getContextPath() + "/services/ContextManager"));
    ((Stub) cm).setMaintainSession(true);
    cm.setContextStorage(request.getParameter("storage"));
    cm.init(request.getParameter("userName"), request.getParameter("directory"));
    session.setAttribute("CmWS", cm);
%>
<html><body>Context manager ready</body></html>
