package backend;

import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.result;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app server's account endpoints (phy-hyt-api/...): terms notice, registration status, SMS codes,
 * registration, gesture passwords (MD5 upper-case as the app sends them), logout and the
 * one-online-device check.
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
                s.record("sms", map("mobile", r.p("mobile"), "purpose", r.p("purpose"), "code", code));
                return ok(null);
            }
            case "phy-hyt-api/bypass-auth/check-verify-code": {
                String code = s.smsCodes.get(r.p("mobile") + r.p("purpose"));
                if (code == null || !code.equals(r.p("verifyCode"))) return result("6011", "验证码错误，请重新输入", null);
                if ("UOA".equals(r.p("purpose")) && s.tokens.containsKey(r.token)) goOnline(s, r.token);
                return ok(null);
            }
            case "phy-hyt-api/bypass-auth/register": {
                if (s.find("users", "users", "loginName", r.p("mobile")) != null) return result("6012", "该手机号已注册", null);
                if (!useCode(s, r, "REG")) return result("6011", "验证码错误，请重新输入", null);
                String id = s.nextId();
                while (s.find("users", "users", "id", id) != null) id = s.nextId();
                Map<String, Object> member = map("id", id, "loginName", r.p("mobile"), "securityMobile", r.p("mobile"),
                        "realName", "0", "realName1", "0", "bindEir", "0", "eirUser", "N", "isFleet", "0");
                s.list("users", "users").add(map("id", id, "mbrNo", "HYT" + id, "loginName", r.p("mobile"), "password", r.p("password"),
                        "mbrGrade", 0, "updateTime", String.format("%tFT%<tT", System.currentTimeMillis()), "gradeExpire", LocalDate.now().toString(),
                        "shortcuts", new ArrayList<>(), "member", member));
                return result("200", "注册成功", null);
            }
            case "phy-hyt-api/bypass-auth/forget-password": {
                Map<String, Object> user = s.find("users", "users", "loginName", r.p("mobile"));
                if (user == null) return result("6001", "该手机号未注册", null);
                if (!useCode(s, r, "FPW", "SET_PWD")) return result("6011", "验证码错误，请重新输入", null);
                user.put("password", r.p("password"));
                return result("200", "密码设置成功", null);
            }
            case "phy-hyt-api/mbr/reset-password": {
                Map<String, Object> user = user(r, s);
                if (user.get("password") != null && !user.get("password").equals(r.p("oldPassword"))) {
                    return result("6002", "原密码错误，请重新输入", null);
                }
                user.put("password", r.p("password"));
                return result("200", "密码修改成功", null);
            }
            case "phy-hyt-api/mbr/check-password":
                return String.valueOf(user(r, s).get("password")).equals(r.p("password"))
                        ? result("200", "密码正确", null) : result("6002", "密码错误，请重新输入", null);
            case "phy-hyt-api/mbr/logout":
                s.tokens.remove(r.token);
                return result("200", "退出成功", null);
            case "phy-hyt-api/mbr/update-online-account":
                return updateOnline(r, s);
            default:
                return null;
        }
    }

    /** The signed-in caller (AppApi answers 401 to mbr/* without a session). */
    private static Map<String, Object> user(Req r, State s) {
        return s.find("users", "users", "id", s.tokens.get(r.token));
    }

    /** Whether the code sent to the mobile for one of the purposes is the given one; a match is used up. */
    private static boolean useCode(State s, Req r, String... purposes) {
        for (String purpose : purposes) {
            String key = r.p("mobile") + purpose;
            if (r.p("verifyCode") != null && r.p("verifyCode").equals(s.smsCodes.get(key))) {
                s.smsCodes.remove(key);
                return true;
            }
        }
        return false;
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
