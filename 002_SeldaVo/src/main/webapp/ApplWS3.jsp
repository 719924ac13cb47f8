<%-- Puts the editor of v3 application descriptors into the session as ApplWS, for the actions
     appladd3, applupdate3, appldelete3, addservice and deleteservice of ActionManager.jsp: the
     DalroRix.aws3 client of this GCWS's ApplicationDescriptor3 service, having read xmlpath. --%>
<%@ page import="java.net.URL,org.apache.axis.client.Stub,DalroRix.aws3.*" %><%
    ApplDescImpl3 applws = new ApplDescImpl3ServiceLocator().getApplicationDescriptor3(new URL(request.getScheme(),
            request.getServerName(), request.getServerPort(), request.getContextPath() + "/services/ApplicationDescriptor3"));
    ((Stub) applws).setMaintainSession(true);
    applws.readApplDesc(request.getParameter("xmlpath"));
    session.setAttribute("ApplWS", applws);
%>
<html><body>Applications: <%= java.util.Arrays.asList(applws.getApplications()) %></body></html>
