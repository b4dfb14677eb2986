package backend;

import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.result;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * What the web modules' pages ask for through the app's HTTP bridge (phy-hyt-api/h5/...): a member's card
 * by phone (loginName), for a signed-in caller (HTTP 401 otherwise).
 */
public class WebApi implements Router.Api {

    @Override
    public MockResponse handle(Req r, State s) {
        if (!r.path.equals("phy-hyt-api/h5/member-card")) return null;
        if (!s.tokens.containsKey(r.token)) return json(401, map("code", "401", "message", "未登录"));
        Map<String, Object> user = s.find("users", "users", "loginName", r.p("loginName"));
        if (user == null) return result("6404", "会员不存在", null);
        Map<?, ?> member = (Map<?, ?>) user.get("member");
        Object grade = ((Map<?, ?>) s.seed("users").get("grades")).get(String.valueOf(user.get("mbrGrade")));
        return ok(map("memberName", member.get("memberName"), "loginName", user.get("loginName"),
                "plateNum", member.get("defaultTrailer"), "grade", grade));
    }
}
