package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request as the handlers read it: method, path (no leading '/'), its parameters from the query,
 * a form, a multipart or a JSON body (all in params; files as their file names, their bytes in files), and the caller's token.
 */
public class Req {

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Object> json = new LinkedHashMap<>();
    /** a multipart body's files: part name -> bytes */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final String token;
    public final String body;
    /** the address the caller used, e.g. "http://127.0.0.1:18711/" */
    public final String base;

    @SuppressWarnings("unchecked")
    Req(RecordedRequest r) {
        method = r.getMethod();
        HttpUrl url = r.getRequestUrl();
        path = url.encodedPath().substring(1);
        base = "http://" + r.getHeader("Host") + "/";
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        byte[] raw = r.getBody().readByteArray();
        body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(r.getHeader("Content-Type"));
        try {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } else if (type.startsWith("multipart/")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                // read byte for byte (ISO-8859-1), so that files keep their bytes; texts are UTF-8
                for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    if (head < 0) continue;
                    String headers = utf8(part.substring(0, head));
                    String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                    String file = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                    String value = part.substring(head + 4, Math.max(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)));
                    if (file != null) files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(name, file != null ? file : utf8(value));
                }
            } else if (type.startsWith("application/json") && body.trim().startsWith("{")) {
                json.putAll(State.JSON.readValue(body, Map.class));
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable body for " + path, e);
        }
        String auth = r.getHeader("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : params.get("token");
    }

    private static String utf8(String bytes) {
        return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    public String p(String name) {
        return params.get(name);
    }

    public String p(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (Exception e) {
            return def;
        }
    }

    public boolean is(String method, String path) {
        return this.method.equals(method) && this.path.equals(path);
    }
}
