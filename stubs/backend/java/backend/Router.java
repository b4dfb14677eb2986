package backend;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Hands each request to the area handlers in turn; the first that knows the path answers. Else a
 * picture the seed holds under data/ at that path answers.
 */
public class Router extends Dispatcher {

    /** An area's endpoints: an answer, or null when the path is not its own. */
    public interface Api {
        MockResponse handle(Req req, State state) throws Exception;
    }

    private final List<Api> apis = Arrays.asList(
            new EirlessMarketApi(),
            new EirlessOpApi(),
            new AppApi(),
            new AccountApi(),
            new EirlessApi(),
            new DuguiApi(),
            new MyApi(),
            new WebApi(),
            new PushApi(),
            new EirlessDriverApi());

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(request);
        MockResponse response = null;
        try {
            for (Api api : apis) {
                response = api.handle(req, Backend.state());
                if (response != null) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = json(500, map("code", "500", "message", String.valueOf(e)));
        }
        if (response == null) response = picture(req.path);
        if (response == null) response = json(404, map("code", "404", "message", "no such endpoint"));
        System.out.println("backend: " + req.method + " /" + req.path + " -> " + response.getStatus());
        return response;
    }

    /** A picture the seed holds at the path it is loaded from (data/PATH: logos, banners, certificates), or null. */
    static MockResponse picture(String path) {
        if (!path.matches(".+\\.(png|jpg)")) return null;
        try (InputStream in = Router.class.getResourceAsStream("/backend/" + path)) {
            return in == null ? null : new MockResponse().setHeader("Content-Type", "image/" + (path.endsWith("png") ? "png" : "jpeg"))
                    .setBody(new Buffer().readFrom(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static MockResponse json(int status, Object body) {
        try {
            return new MockResponse().setResponseCode(status)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(State.JSON.writeValueAsString(body));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"code":code,"message":message,"data":data} as the app server answers. */
    public static MockResponse result(String code, String message, Object data) {
        Map<String, Object> body = map("code", code, "message", message);
        if (data != null) body.put("data", data);
        return json(200, body);
    }

    public static MockResponse ok(Object data) {
        return result("200", "成功", data);
    }

    /** {"code":code,"message":message, and the given keys and values} as the eirless and dugui servers answer. */
    public static MockResponse reply(String code, String message, Object... kv) {
        Map<String, Object> body = map("code", code, "message", message);
        body.putAll(map(kv));
        return json(200, body);
    }

    /** One page of the list (request parameters pageKey, from 1, and pageSize, 10 by default) with the total count. */
    public static MockResponse page(Req r, String pageKey, List<?> all) {
        return reply("0", "成功", "totalCount", all.size(), "dataset", slice(all, r.i(pageKey, 1), r.i("pageSize", 10)));
    }

    /** Page no (from 1) of the list, size items a page. */
    public static <T> List<T> slice(List<T> all, int no, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), Math.max(0, (no - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The stand-in's clock: the time State.clock holds (yyyy-MM-dd HH:mm:ss), or the real time when it holds none, State.ahead on. */
    public static Date now(State s) {
        Date d = parse(s.clock, "yyyy-MM-dd HH:mm:ss");
        return new Date((d == null ? new Date() : d).getTime() + s.ahead);
    }

    /** now(s) as yyyy-MM-dd HH:mm:ss. */
    public static String time(State s) {
        return fmt(now(s), "yyyy-MM-dd HH:mm:ss");
    }

    /** The clock's time the given minutes ago. */
    public static Date ago(State s, long minutes) {
        return new Date(now(s).getTime() - minutes * 60_000);
    }

    public static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    /** The time the text gives in the pattern, or null. */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
