/*
 * Builds servlet request, response and session objects as java.lang.reflect.Proxy instances. Each
 * is backed by a small InvocationHandler that answers only the methods the tests need, from
 * captured maps, streams or lists. Any other method falls through to none, which gives a zero-like
 * value for boolean, int and long returns and null otherwise. Tests use the requests to drive form
 * beans and file uploads, and the responses to capture cookies, headers and body bytes.
 */
package SeldaVo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Test helper: a servlet request holding form fields, as a portal page hands it to a bean.
 * Unhandled methods answer null (or false, 0).
 */
public class FakeHttp {

    /** A request from 127.0.0.1 with the given name/value pairs. */
    public static HttpServletRequest request(String... nameValues) {
        // Name/value pairs are read two at a time; an odd trailing name is ignored, and a repeated
        // name keeps its last value.
        Map params = new HashMap();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        // No cookies, and a fresh map-backed session of its own.
        return request(params, "127.0.0.1", null, session());
    }

    public static HttpServletRequest request(final Map params, final String remoteAddr,
            final Cookie[] cookies, final HttpSession session) {
        return (HttpServletRequest) proxy(HttpServletRequest.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                String n = m.getName();
                if (n.equals("getParameter")) return params.get(a[0]);
                // Every parameter holds one value, so the array form has one entry, or is null
                // when the name is absent.
                if (n.equals("getParameterValues")) return params.containsKey(a[0]) ? new String[] {(String) params.get(a[0])} : null;
                if (n.equals("getParameterNames")) return Collections.enumeration(params.keySet());
                if (n.equals("getRemoteAddr")) return remoteAddr;
                if (n.equals("getCookies")) return cookies;
                if (n.equals("getSession")) return session;
                return none(m);
            }
        });
    }

    /** A response adding its cookies to the given list. */
    public static HttpServletResponse response(final java.util.List cookies) {
        return (HttpServletResponse) proxy(HttpServletResponse.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                // Any other call on this response is ignored.
                if (m.getName().equals("addCookie")) cookies.add(a[0]);
                return none(m);
            }
        });
    }

    /** A session keeping its attributes in a map. */
    public static HttpSession session() {
        // The attribute map belongs to this one session object; every call on the same proxy
        // shares it.
        final Map attrs = new HashMap();
        return (HttpSession) proxy(HttpSession.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                String n = m.getName();
                if (n.equals("getAttribute")) return attrs.get(a[0]);
                if (n.equals("setAttribute")) return attrs.put(a[0], a[1]);
                if (n.equals("removeAttribute")) return attrs.remove(a[0]);
                if (n.equals("getAttributeNames")) return Collections.enumeration(attrs.keySet());
                return none(m);
            }
        });
    }

    /** A multipart/form-data request uploading one file, with realPath as the web app's folder. */
    public static HttpServletRequest upload(final String realPath, String fileName, String content) {
        // The body is one form-data part between XyZ boundaries, with CRLF line ends, and the
        // content type below names the same boundary.
        String body = "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: text/plain\r\n\r\n" + content + "\r\n--XyZ--\r\n";
        final ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes());
        final int length = body.length();
        return (HttpServletRequest) proxy(HttpServletRequest.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                String n = m.getName();
                if (n.equals("getRealPath")) return realPath;
                if (n.equals("getContentType")) return "multipart/form-data; boundary=XyZ";
                if (n.equals("getContentLength")) return Integer.valueOf(length);
                // Each getInputStream call wraps the same ByteArrayInputStream, so the body can be
                // read through only once in total.
                if (n.equals("getInputStream")) return new ServletInputStream() {
                    public int read() { return in.read(); }
                };
                return none(m);
            }
        });
    }

    /** A response writing its body to out and its headers into headers. */
    public static HttpServletResponse response(final OutputStream out, final Map headers) {
        return (HttpServletResponse) proxy(HttpServletResponse.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                String n = m.getName();
                // Every getOutputStream call gives a new wrapper over the same out, so all writes
                // land in one place.
                if (n.equals("getOutputStream")) return new ServletOutputStream() {
                    public void write(int b) throws IOException { out.write(b); }
                };
                if (n.equals("setHeader")) headers.put(a[0], a[1]);
                // The content type is kept in headers under Content-Type, beside the plain
                // setHeader entries.
                if (n.equals("setContentType")) headers.put("Content-Type", a[0]);
                return none(m);
            }
        });
    }

    static Object proxy(Class type, InvocationHandler h) {
        return Proxy.newProxyInstance(FakeHttp.class.getClassLoader(), new Class[] {type}, h);
    }

    /**
     * A proxy must not answer null for a primitive return, since unboxing it would throw
     * NullPointerException; these defaults cover boolean, int and long.
     */
    static Object none(Method m) {
        Class r = m.getReturnType();
        if (r == boolean.class) return Boolean.FALSE;
        if (r == int.class) return Integer.valueOf(0);
        if (r == long.class) return Long.valueOf(0);
        return null;
    }
}
