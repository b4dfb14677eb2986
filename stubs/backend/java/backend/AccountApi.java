package backend;

import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.result;

import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app server's account endpoints (phy-hyt-api/...): terms notice, registration status, SMS codes
 * and the one-online-device check.
 */
public class AccountApi implements Router.Api {

    private static final Random RANDOM = new Random();

    @Override
    public MockResponse handle(Req r, State s) {
        switch (r.path) {
            case "phy-hyt-api/bypass-auth/query-terms-link":
                return ok(s.list("terms", "terms").get(0));
            case "phy-hyt-api/bypass-auth/check-register-status": {
                Map<String, Object> user = s.find("users", "users", "loginName", r.p("mobile"));
                return ok(map("registered", user != null, "passwordSet", user != null && user.get("password") != null));
            }
            case "phy-hyt-api/bypass-auth/send-sms": {
                if (r.p("mobile", "").length() != 11) return result("6010", "手机号码格式不正确", null);
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                s.smsCodes.put(r.p("mobile") + r.p("purpose"), code);
                System.out.println("SMS to " + r.p("mobile") + ": " + code);
                return ok(null);
            }
            case "phy-hyt-api/bypass-auth/check-verify-code": {
                String code = s.smsCodes.get(r.p("mobile") + r.p("purpose"));
                if (code == null || !code.equals(r.p("verifyCode"))) return result("6011", "验证码错误，请重新输入", null);
                if ("UOA".equals(r.p("purpose")) && s.tokens.containsKey(r.token)) goOnline(s, r.token);
                return ok(null);
            }
            case "phy-hyt-api/mbr/update-online-account":
                return updateOnline(r, s);
            default:
                return null;
        }
    }

    /** The caller's session becomes the user's online one, unless another session of the user is. */
    private MockResponse updateOnline(Req r, State s) {
        String user = s.tokens.get(r.token);
        if (user == null) return null;
        String online = onlineToken(s, user);
        if (online != null && !online.equals(r.token) && s.tokens.containsKey(online)) {
            return result("6215", "您的账号已在其他设备登录，请进行短信验证", null);
        }
        goOnline(s, r.token);
        return ok(null);
    }

    private static void goOnline(State s, String token) {
        s.record("online", map("user", s.tokens.get(token), "token", token));
    }

    private static String onlineToken(State s, String user) {
        List<Map<String, Object>> all = s.recorded("online");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (user.equals(all.get(i).get("user"))) return (String) all.get(i).get("token");
        }
        return null;
    }
}
