package backend;

import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The My tab's endpoints (phy-hyt-api/...): company account binding, the PC web login by QR code
 * (the web page's nonce, the app's token for it, the app's confirm), and the APK files the version
 * config names (apk/...).
 */
public class MyApi implements Router.Api {

    private static final String[] COMPANY_APPS = {"CO_EIR", "CO_DPAY"};

    @Override
    public MockResponse handle(Req r, State s) {
        if (r.path.startsWith("apk/")) return apk(r, s);
        String user = s.tokens.get(r.token);
        switch (r.path) {
            case "phy-hyt-api/bypass-auth/web-login-qrcode": {
                // the PC page's QR code: a nonce waiting for an app to scan it
                String nonce = "qr" + s.nextId();
                s.list("web_logins", "logins").add(map("qrNonce", nonce, "status", "WAIT"));
                return ok(map("qrNonce", nonce));
            }
            case "phy-hyt-api/mbr/get-binding-company-account": {
                List<Object> list = new ArrayList<>();
                for (String app : COMPANY_APPS) {
                    Map<String, Object> b = binding(s, user, app);
                    list.add(map("appCode", app, "userId", b == null ? null : b.get("account"), "activeStatus", b == null ? 0 : 1));
                }
                return ok(list);
            }
            case "phy-hyt-api/mbr/bind-company-account": {
                Map<String, Object> acc = s.find("company_accounts", "accounts", "account", r.p("account"));
                if (acc == null || !acc.get("appCode").equals(r.p("appCode")) || !acc.get("password").equals(r.p("password"))) {
                    return result("6301", "账号或密码错误", null);
                }
                if (binding(s, user, r.p("appCode")) != null) return result("6302", "已绑定该类账号，请先解绑", null);
                s.list("company_accounts", "bindings").add(map("userId", user, "appCode", r.p("appCode"), "account", r.p("account")));
                return result("200", "绑定成功", null);
            }
            case "phy-hyt-api/mbr/unbind-company-account": {
                Map<String, Object> b = binding(s, user, r.p("appCode"));
                if (b == null) return result("6303", "未绑定该类账号", null);
                s.list("company_accounts", "bindings").remove(b);
                return result("200", "解绑成功", null);
            }
            case "phy-hyt-api/mbr/access-web-login-token": {
                Map<String, Object> web = s.find("web_logins", "logins", "qrNonce", r.p("qrNonce"));
                // the same user scanning again gets the same pending session
                if (web != null && "SCANNED".equals(web.get("status")) && web.get("userId").equals(user)) return ok(map("token", web.get("token")));
                if (web == null || !"WAIT".equals(web.get("status"))) return result("6311", "二维码已失效，请刷新后重新扫描", null);
                String token = "web" + s.nextId();
                web.put("status", "SCANNED");
                web.put("token", token);
                web.put("userId", user);
                return ok(map("token", token));
            }
            case "phy-hyt-api/mbr/login-web": {
                Map<String, Object> web = s.find("web_logins", "logins", "token", r.p("token"));
                if (web == null || !"SCANNED".equals(web.get("status")) || !user.equals(web.get("userId"))) {
                    return result("6311", "二维码已失效，请刷新后重新扫描", null);
                }
                boolean confirm = Boolean.parseBoolean(r.p("confirm"));
                web.put("status", confirm ? "LOGGED_IN" : "REJECTED");
                s.record("login-web", map("userId", user, "qrNonce", web.get("qrNonce"), "confirm", confirm));
                return result("200", confirm ? "登录成功" : "已取消登录", null);
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> binding(State s, String user, String app) {
        for (Map<String, Object> b : s.list("company_accounts", "bindings")) {
            if (b.get("userId").equals(user) && b.get("appCode").equals(app)) return b;
        }
        return null;
    }

    /** The file a version names in its updateUrl: bytes made from its name, 64 KiB long. */
    private static MockResponse apk(Req r, State s) {
        if (s.find("app", "versions", "updateUrl", r.path) == null) return null;
        byte[] name = r.path.getBytes();
        byte[] bytes = new byte[64 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = name[i % name.length];
        return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(bytes));
    }
}
