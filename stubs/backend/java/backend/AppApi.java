package backend;

import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.result;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app server's endpoints (phy-hyt-api/...). mbr/* need a signed-in caller (HTTP 401 otherwise).
 */
public class AppApi implements Router.Api {

    @Override
    public MockResponse handle(Req r, State s) {
        if (!r.path.startsWith("phy-hyt-api/")) return null;
        String path = r.path.substring("phy-hyt-api/".length());
        Map<String, Object> user = s.tokens.containsKey(r.token) ? s.find("users", "users", "id", s.tokens.get(r.token)) : null;
        if (path.startsWith("mbr/") && user == null) {
            return json(401, map("code", "401", "message", "未登录"));
        }
        switch (path) {
            case "bypass-auth/login":
                return login(r, s);
            case "mbr/get-clien-info":
                return ok(map("id", user.get("id"), "mbrNo", user.get("mbrNo"), "loginName", user.get("loginName"),
                        "updateTime", user.get("updateTime"), "mbrGrade", user.get("mbrGrade")));
            default:
                return null;
        }
    }

    private MockResponse login(Req r, State s) {
        Map<String, Object> user = s.find("users", "users", "loginName", r.p("user"));
        if (user == null) return result("6001", "该手机号未注册", null);
        if (user.get("password") == null || !user.get("password").equals(r.p("password"))) {
            return result("6002", "密码错误，请重新输入", null);
        }
        String token = "tk" + s.nextId();
        s.tokens.put(token, String.valueOf(user.get("id")));
        return ok(map("token", token, "passwordSet", true));
    }
}
