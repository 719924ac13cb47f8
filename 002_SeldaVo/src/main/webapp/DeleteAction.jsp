<%-- Offers to delete an application of the descriptor, or one of its hosts --%>
<%@ page import="java.util.Arrays" %>
<jsp:useBean id="ApplWS" class="SeldaVo.ApplDescImpl2" scope="session"/>
<%
    String xmlpath = request.getParameter("xmlpath");
    if (xmlpath != null) {
        ApplWS.readApplDesc(xmlpath);
    }
    String codeName = request.getParameter("codeName");
%>
<html><head><title>Delete application</title></head><body>
<%  if (codeName == null || !Arrays.asList(ApplWS.getApplications()).contains(codeName)) { %>
<p>No application <%= codeName %></p>
<%  } else {
        ApplWS.setApplication(codeName);
        String[] hosts = ApplWS.getHostListNames(); %>
<h2>Delete <%= codeName %></h2>
<form method="post" action="ActionManager.jsp">
<input type="hidden" name="xmlpath" value="<%= xmlpath %>">
<input type="hidden" name="nextPage" value="DeleteAction.jsp">
<input type="hidden" name="codeName" value="<%= codeName %>">
<select name="hostName">
<%  for (int i = 0; i < hosts.length; i++) { %><option><%= hosts[i] %></option>
<%  } %></select>
<button name="action" value="deletehost">Delete host</button>
<button name="action" value="appldelete">Delete application</button>
</form>
<%  } %>
</body></html>
