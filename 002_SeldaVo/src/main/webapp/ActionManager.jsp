<%-- The portal's controller: hands the named action and its parameters to the ActionDispatcher --%>
<%@ page import="java.util.Hashtable" %>
<jsp:useBean id="actionDispatcher" class="extensions.generic.actions.ActionDispatcher" scope="application"/>
<%
    String[] names = {"nextPage", "defaultPage", "xmlpath", "probchoice"};
    Hashtable params = new Hashtable();
    for (int i = 0; i < names.length; i++) {
        String value = request.getParameter(names[i]);
        if (value != null) {
            params.put(names[i], value);
        }
    }
    actionDispatcher.invoke(request.getParameter("action"), request, response, params);
%>
