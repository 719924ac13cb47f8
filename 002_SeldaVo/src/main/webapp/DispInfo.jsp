<%-- Shows an application of the descriptor for editing; the form sends it to the applupdate action --%>
<%@ page import="java.util.Arrays" %>
<jsp:useBean id="ApplWS" class="SeldaVo.ApplDescImpl2" scope="session"/>
<%
    String xmlpath = request.getParameter("xmlpath");
    if (xmlpath != null) {
        ApplWS.readApplDesc(xmlpath);
    }
    String codeName = request.getParameter("codeName");
%>
<html><head><title>Edit application</title></head><body>
<%  if (codeName == null || !Arrays.asList(ApplWS.getApplications()).contains(codeName)) { %>
<p>No application <%= codeName %></p>
<%  } else {
        ApplWS.setApplication(codeName);
        String[] hosts = ApplWS.getHostListNames(); %>
<h2><%= codeName %></h2>
<form method="post" action="ActionManager.jsp">
<input type="hidden" name="action" value="applupdate">
<input type="hidden" name="xmlpath" value="<%= xmlpath %>">
<input type="hidden" name="nextPage" value="DispInfo.jsp">
<input type="hidden" name="codeName" value="<%= codeName %>">
<%  for (int i = 0; i < ApplWS.getInputPortCount(); i++) { %>
Input <input name="inputhandle" value="<%= ApplWS.getInputHandle(codeName, i) %>">
<input name="inputdesc" value="<%= ApplWS.getInputDescription(codeName, i) %>">
<input name="inputstyle" value="<%= ApplWS.getInputMech(codeName, i) %>"><br>
<%  }
    for (int i = 0; i < ApplWS.getOutputPortCount(); i++) { %>
Output <input name="outputhandle" value="<%= ApplWS.getOutputHandle(codeName, i) %>">
<input name="outputdesc" value="<%= ApplWS.getOutputDescription(codeName, i) %>">
<input name="outputstyle" value="<%= ApplWS.getOutputMech(codeName, i) %>"><br>
<%  }
    for (int i = 0; i < ApplWS.getErrorPortCount(); i++) { %>
Error <input name="errorhandle" value="<%= ApplWS.getErrorHandle(codeName, i) %>">
<input name="errordesc" value="<%= ApplWS.getErrorDescription(codeName, i) %>">
<input name="errorstyle" value="<%= ApplWS.getErrorMech(codeName, i) %>"><br>
<%  }
    for (int i = 0; i < hosts.length; i++) { %>
Host <input name="machineName" value="<%= hosts[i] %>">
<input name="machineIP" value="<%= ApplWS.getHostIP(codeName, hosts[i]) %>">
<input name="queuetype" value="<%= ApplWS.getHostQueueType(codeName, hosts[i]) %>">
<input name="execpath" value="<%= ApplWS.getHostExecPath(codeName, hosts[i]) %>">
<input name="workspace" value="<%= ApplWS.getHostWorkDir(codeName, hosts[i]) %>">
<input name="qsubpath" value="<%= ApplWS.getHostQueuePath(codeName, hosts[i]) %>">
<input name="memdir" value="<%= ApplWS.getMemoryDirective(codeName, hosts[i]) %>">
<input name="jobnamedir" value="<%= ApplWS.getJobNameDirective(codeName, hosts[i]) %>">
<input name="nnodesdir" value="<%= ApplWS.getNCPUDirective(codeName, hosts[i]) %>">
<input name="walltimedir" value="<%= ApplWS.getWalltimeDirective(codeName, hosts[i]) %>"><br>
<%  } %>
<input type="submit" value="Update">
</form>
<%  } %>
</body></html>
