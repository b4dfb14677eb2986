package backend;

import static backend.Router.fmt;
import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.now;
import static backend.Router.page;
import static backend.Router.reply;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The eirless server's account, certification, message and help calls (paths under eirless/), the
 * pictures uploaded to it and to the transaction server (eirless/image/PATH as State kept them), its
 * terms document, the eirless article detail and the transaction server's token for it. A member
 * is users.json's member; what only the eirless server keeps (bound phones, real-name record,
 * plates, subscriptions, flags) is in eirless.json "members". Replies are
 * {"code":"0","message":...} with the entity's fields beside them.
 */
public class EirlessApi implements Router.Api {

    /** The key the app decodes the real-name fields with. */
    static final String AES_KEY = "YOUR_AES_KEY_HERE";
    private static final Random RANDOM = new Random();
    private static final String BAD_CODE = "您的验证码输入有误，请检查后重新输入";

    @Override
    public MockResponse handle(Req r, State s) throws Exception {
        if (r.path.startsWith("eirless/image/")) {
            byte[] bytes = s.uploads.get(URI.create(r.path.substring(14)).getPath());
            return bytes == null ? null : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bytes));
        }
        switch (r.path) {
            case "documents/Terms.json": {
                Map<?, ?> t = (Map<?, ?>) s.seed("eirless").get("terms");
                return reply("0", "成功", "title", t.get("title"), "content", t.get("content"));
            }
            case "app/article/detail": {
                Map<String, Object> a = s.find("articles", "articles", "id", r.p("id"));
                if (a == null) return json(200, map("code", "404", "message", "文章不存在或已下线"));
                return json(200, map("code", "200", "message", "成功", "data",
                        map("id", a.get("id"), "title", a.get("title"), "content", a.get("content"), "gmtCreate", a.get("date"))));
            }
            case "dugui/app/driver/login": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null || !u.get("loginName").equals(r.p("loginName"))) return reply("1", "用户不存在");
                String token = "dg" + s.nextId();
                s.tokens.put(token, String.valueOf(u.get("id")));
                return reply("0", "成功", "token", token);
            }
            case "dugui/app/driver/bindEirlessPhone2Aclt": {
                // with the transaction server's token of that member
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null || !u.get("id").equals(s.tokens.get(r.p("token"))) || !u.get("loginName").equals(r.p("phone"))) return reply("1", "关联失败，请重新登录");
                s.record("aclt-bind", map("mbrId", u.get("id"), "phone", r.p("phone")));
                return reply("0", "关联成功");
            }
            case "dugui/system/getTradeCancelReasons":
                // drivers get it from DuguiApi; any other signed-in member here
                if (!s.tokens.containsKey(r.token) || s.find("dugui", "drivers", "userId", s.tokens.get(r.token)) != null) return null;
                return reply("0", "成功", "dataset", s.list("dugui", "cancelReasons"));
            case "eirless/mobile/Mobile_updateUseFlag": {
                Map<String, Object> u = null;
                for (Map<String, Object> x : s.list("users", "users")) {
                    if (r.p("idNo", "-").equals(member(x).get("idNo"))) u = x;
                }
                if (u == null) return reply("1", "用户不存在");
                extra(s, u).put("useFlag", "Y");
                return reply("0", "成功");
            }
            default:
        }
        if (!r.path.startsWith("eirless/") || !r.path.endsWith(".do")) return null;
        String path = r.path.substring("eirless/".length(), r.path.length() - 3);
        switch (path) {
            case "UserService!login":
            case "UserService!getCurrUserInfo":
                return signIn(r, s, path.endsWith("login"));
            case "UserService!checkMobileBind": {
                Map<String, Object> u = s.find("users", "users", "loginName", r.p("loginMobile"));
                if (u == null || !md5(r.p("passwd", "")).equals(u.get("password"))) return reply("1", "手机号或手势密码错误");
                Map<String, Object> x = extra(s, u);
                List<?> phones = (List<?>) x.get("phones");
                return reply("0", "成功", "needCheck", String.valueOf(!Boolean.TRUE.equals(x.get("mobileChecked"))),
                        "haveBind", phones.isEmpty() ? "N" : "Y", "phoneList", phones);
            }
            case "UserService!getSmsAuthCodeReg": {
                Map<String, Object> u = s.find("users", "users", "loginName", r.p("reqUser"));
                if (u == null) return reply("1", "用户不存在");
                List<?> phones = (List<?>) extra(s, u).get("phones");
                if (!phones.isEmpty() && !phones.contains(r.p("mobileNo"))) return reply("1", "该手机号未绑定此账号");
                return sms(s, r.p("mobileNo"), "reg");
            }
            case "UserService!verifySmsCodeValid": {
                Map<String, Object> u = s.find("users", "users", "loginName", r.p("reqUser"));
                if (u == null) return reply("1", "用户不存在");
                if (!code(s, r.p("mobileNo"), "reg", r.p("smsAuthCode"))) return reply("1", BAD_CODE);
                Map<String, Object> x = extra(s, u);
                x.put("mobileChecked", true);
                @SuppressWarnings("unchecked") List<Object> phones = (List<Object>) x.get("phones");
                if (!phones.contains(r.p("mobileNo"))) phones.add(r.p("mobileNo"));
                return reply("0", "验证成功");
            }
            case "UserService!getSmsAuthCodeLeftTime": {
                long left = 0;
                for (Map<String, Object> m : s.recorded("sms")) {
                    if (m.get("mobile").equals(r.p("mobileNo")) && m.get("purpose").equals("reset")) {
                        left = Math.max(0, 120 - (System.currentTimeMillis() - (long) m.get("time")) / 1000);
                    }
                }
                return reply("0", "成功", "leftTime", left);
            }
            case "UserService!getSmsAuthCodeReset":
                if (s.find("users", "users", "loginName", r.p("mobileNo")) == null) return reply("1", "该手机号未注册");
                return sms(s, r.p("mobileNo"), "reset");
            case "UserService!checkSmsAuthCode":
                return code(s, r.p("mobileNo"), "reset", r.p("smsAuthCode")) ? reply("0", "验证成功") : reply("1", BAD_CODE);
            case "UserService!resetPwd": {
                Map<String, Object> u = s.find("users", "users", "loginName", r.p("mobileNo"));
                if (u == null || !code(s, r.p("mobileNo"), "reset", r.p("smsAuthCode"))) return reply("1", BAD_CODE);
                u.put("password", md5(r.p("passwd", "")));
                s.smsCodes.remove(r.p("mobileNo") + "reset");
                return reply("0", "设置成功");
            }
            case "UserService!getSmsAuthCodeRegister":
                if (s.find("users", "users", "loginName", r.p("mobileNo")) != null) return reply("1", "该手机号已注册，请直接登录");
                return sms(s, r.p("mobileNo"), "register");
            case "UserService!register":
                return register(r, s);
            case "UserService!queryFleetPermissions": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                Map<String, Object> x = extra(s, u);
                return reply("0", "成功", "dataset", List.of(map("fleetPermissionsFlag", x.get("fleetPermissionsFlag"),
                        "stepRsvVersionFlag", x.get("stepRsvVersionFlag"), "fleetCertification", member(u).get("isFleet"))));
            }
            case "UserService!isReadAppIdxGuide": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                boolean show = !"Y".equals(extra(s, u).get("guideRead"));
                return reply("0", "成功", "displayIdxGuide", show ? "Y" : "N", "appIdxGuidePicPath", show ? "guide/index.png" : null);
            }
            case "UserService!reportReadAppIdxGuide": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                extra(s, u).put("guideRead", r.p("readFlag"));
                return reply("0", "成功");
            }
            case "MyService!getPendingNum":
                return "DRIVER".equals(r.p("appType")) ? pending(s, r.p("queryId")) : null;
            case "MyService!verifyDriver2":
                return verifyDriver(s, user(s, r.p("mbrId")));
            case "MyService!realNameAuth":
                return realNameAuth(r, s);
            case "MyService!uploadRevIdCardInfo": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                if (r.p("reverseIdCardFile") == null) return reply("1", "请上传身份证国徽面照片");
                realName(s, u).computeIfAbsent("files", k -> new LinkedHashMap<>());
                file(s, u, "REALNAME_REV_IDCARD", r, "reverseIdCardFile");
                return reply("0", "上传成功");
            }
            case "MyService!bindEir":
                return bindEir(r, s);
            case "MyService!verifyFleet": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                Map<?, ?> fleet = (Map<?, ?>) extra(s, u).getOrDefault("fleet", Map.of());
                return reply("0", "成功", "dataset", map("isFleet", member(u).get("isFleet"), "fleetName", fleet.get("fleetName"), "remark", fleet.get("remark")));
            }
            case "MyService!registFleet": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                if (r.p("imageFile") == null) return reply("1", "请上传营业执照照片");
                if ("3".equals(member(u).get("isFleet"))) return reply("1", "您已经是车队用户");
                member(u).put("isFleet", "1");
                extra(s, u).put("fleet", map("manager", r.p("userName"), "idCode", r.p("idCode"), "licence", r.p("imageFile")));
                s.record("regist-fleet", new LinkedHashMap<>(r.params));
                return reply("0", "提交成功");
            }
            case "CmnMsgService!getUserMsg":
                return messages(r, s);
            case "CmnMsgService!updateMsgReadStatus": {
                Map<String, Object> m = s.find("eirless", "messages", "msgId", r.p("msgId"));
                if (m == null) return reply("1", "消息不存在");
                m.put("isReaded", "Y");
                return reply("0", "成功");
            }
            case "CmnMsgService!deleteUserMsg": {
                List<String> ids = Arrays.asList(r.p("msgIds", "").split(","));
                boolean gone = s.list("eirless", "messages").removeIf(m -> ids.contains(m.get("msgId")));
                return gone ? reply("0", "删除成功") : reply("1", "消息不存在");
            }
            case "TrailerService!uploadClientInfo":
                s.record("client-info", new LinkedHashMap<>(r.params));
                return reply("0", "成功");
            case "TrailerService!queryHelpInfoList":
                return page(r, "pageNo", s.list("eirless", "helps"));
            case "TrailerService!queryPlateList": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                return u == null ? reply("1", "用户不存在") : page(r, "pageNo", plates(s, u));
            }
            case "TrailerService!queryDriverMsgConfigList": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                if (u == null) return reply("1", "用户不存在");
                Map<?, ?> subs = subscriptions(s, u);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> k : s.list("eirless", "msgKinds")) {
                    list.add(map("msgId", k.get("msgId"), "msgName", k.get("msgName"), "subscribe", subs.containsKey(k.get("msgId")) ? subs.get(k.get("msgId")) : "Y"));
                }
                return reply("0", "成功", "dataset", list);
            }
            case "TrailerService!saveDriverMsgConfig": {
                Map<String, Object> u = user(s, r.p("mbrId"));
                String[] ids = r.p("msgIdStr", "").split(","), subs = r.p("subscribeStr", "").split(",");
                if (u == null || ids.length != subs.length) return reply("1", "参数错误");
                @SuppressWarnings("unchecked") Map<String, Object> mine = (Map<String, Object>) subscriptions(s, u);
                for (int i = 0; i < ids.length; i++) {
                    if (s.find("eirless", "msgKinds", "msgId", ids[i]) == null || !subs[i].matches("[YN]")) return reply("1", "参数错误");
                    mine.put(ids[i], subs[i]);
                }
                return reply("0", "保存成功");
            }
            default:
                return null;
        }
    }

    /** Gesture sign-in (login: by phone) or the current member again (by id or phone; the password when sent, else the caller's session). */
    private MockResponse signIn(Req r, State s, boolean login) {
        Map<String, Object> u = login ? s.find("users", "users", "loginName", r.p("loginName")) : user(s, r.p("mbrId"));
        if (u == null) return reply("1", "该用户不存在，请先注册");
        String pwd = r.p("passwd");
        boolean ok = pwd != null ? md5(pwd).equals(u.get("password")) : !login && String.valueOf(u.get("id")).equals(s.tokens.get(r.token));
        if (!ok) return reply("1", "手势密码错误，请重新输入");
        String token = r.token != null && s.tokens.containsKey(r.token) ? r.token : "el" + s.nextId();
        s.tokens.put(token, String.valueOf(u.get("id")));
        Map<?, ?> files = (Map<?, ?>) realName(s, u).getOrDefault("files", Map.of());
        return reply("0", "登录成功", "token", token, "dataset",
                List.of(map("memberInfo", member(u), "revIdCardIsVerify", files.containsKey("REALNAME_REV_IDCARD") ? "1" : "0")));
    }

    private MockResponse register(Req r, State s) {
        String phone = r.p("mobileNo", "");
        if (s.find("users", "users", "loginName", phone) != null) return reply("1", "该手机号已注册，请直接登录");
        if (!code(s, phone, "register", r.p("smsAuthCode"))) return reply("1", BAD_CODE);
        if (r.p("passwd", "").length() < 4) return reply("1", "最少连接4个点");
        String id = s.nextId();
        s.list("users", "users").add(map("id", id, "mbrNo", "HYT" + id, "loginName", phone, "password", md5(r.p("passwd")),
                "mbrGrade", 0, "updateTime", fmt(now(s), "yyyy-MM-dd'T'HH:mm:ss"), "gradeExpire", fmt(now(s), "yyyy-MM-dd"),
                "shortcuts", new ArrayList<>(List.of("m11")),
                "member", map("id", id, "loginName", phone, "memberName", "", "securityMobile", phone,
                        "realName", "0", "realName1", "", "bindEir", "0", "eirUser", "N", "isFleet", "0")));
        s.smsCodes.remove(phone + "register");
        return reply("0", "注册成功");
    }

    /** The driver home's counts over the bills (eirless_driver.json): to accept, gate codes, to declare. */
    private MockResponse pending(State s, String mbrId) {
        Map<String, Object> u = user(s, mbrId);
        if (u == null) return reply("1", "用户不存在");
        int accept = 0, codes = 0, declare = 0;
        for (Map<String, Object> o : s.list("eirless_driver", "bills")) {
            if (!String.valueOf(u.get("id")).equals(o.get("mbrId")) || Boolean.TRUE.equals(o.get("deleted"))) continue;
            if (String.valueOf(o.get("status")).matches("ASSIGNED|TRANSFERRING")) accept++;
            if (String.valueOf(o.get("status")).matches("PRE_PICK|PICKED|PRE_RETURN")) codes++;
            if (String.valueOf(o.get("status")).matches("ACCEPTED|PICKED")) declare++;
        }
        return reply("0", "成功", "dataset", List.of(map("acceptAble", accept, "qrcode", codes, "preregistAble", declare,
                "eCMSFlag", extra(s, u).get("ecmsFlag"))));
    }

    /** The real-name record as the app reads it: name, ID number and file names encoded. */
    private MockResponse verifyDriver(State s, Map<String, Object> u) throws Exception {
        if (u == null) return reply("1", "用户不存在");
        Map<String, Object> rn = realName(s, u);
        if (rn.get("name") == null) return reply("0", "成功", "dataset", map("isAuth", "N"));
        List<Object> files = new ArrayList<>();
        int n = 0;
        for (Map.Entry<?, ?> f : ((Map<?, ?>) rn.get("files")).entrySet()) {
            files.add(map("attachId", String.valueOf(++n), "attachType", f.getKey(), "attachFilename", encode(String.valueOf(f.getValue()))));
        }
        return reply("0", "成功", "dataset", map("isAuth", "Y", "ownerSeq", encode((String) rn.get("name")),
                "certificateNo", encode((String) rn.get("idCode")), "can_modify", rn.get("canModify"), "attachFiles", files));
    }

    /** Name and ID number, with the three photos sent now or on record, then under review. */
    private MockResponse realNameAuth(Req r, State s) {
        Map<String, Object> u = user(s, r.p("mbrId"));
        if (u == null) return reply("1", "用户不存在");
        Map<String, Object> rn = realName(s, u);
        if ("N".equals(rn.get("canModify"))) return reply("1", "认证信息已锁定，不能修改");
        if (r.p("userName", "").trim().isEmpty()) return reply("1", "姓名不能为空");
        if (!r.p("idCode", "").matches("\\d{17}[\\dX]")) return reply("1", "身份证号码格式不正确");
        Map<?, ?> had = (Map<?, ?>) rn.getOrDefault("files", Map.of());
        String[][] parts = {{"imageFile", "REALNAME", "身份证正面照片"}, {"reverseIdCardFile", "REALNAME_REV_IDCARD", "身份证国徽面照片"},
                {"driverlicense", "DRIVERLICENSE", "驾驶证照片"}};
        for (String[] p : parts) {
            if (r.p(p[0]) == null && !had.containsKey(p[1])) return reply("1", p[2] + "不能为空");
        }
        rn.put("name", r.p("userName").trim());
        rn.put("idCode", r.p("idCode"));
        rn.put("canModify", "Y");
        rn.computeIfAbsent("files", k -> new LinkedHashMap<>());
        for (String[] p : parts) {
            if (r.p(p[0]) != null) file(s, u, p[1], r, p[0]);
        }
        Map<String, Object> m = member(u);
        m.put("memberName", r.p("userName").trim());
        m.put("idNo", r.p("idCode"));
        if (!"1".equals(m.get("realName"))) m.put("realName1", "0");
        s.record("real-name-auth", new LinkedHashMap<>(r.params));
        return reply("0", "提交成功");
    }

    private MockResponse bindEir(Req r, State s) {
        Map<String, Object> u = s.find("users", "users", "loginName", r.p("loginName"));
        if (u == null) return reply("1", "用户不存在");
        Map<String, Object> account = s.find("eirless", "eirAccounts", "eirUser", r.p("eirUser"));
        if (account == null || !account.get("eirUserPwd").equals(r.p("eirUserPwd"))) return reply("1", "EIR账号或密码错误");
        Object owner = account.get("boundTo");
        if (owner != null && !owner.equals(u.get("id"))) return reply("1", "该EIR账号已绑定其他用户");
        account.put("boundTo", u.get("id"));
        Map<String, Object> m = member(u);
        m.put("bindEir", "1");
        m.put("eirUser", r.p("eirUser"));
        m.put("opCompany", account.get("opCompany"));
        m.put("opCompanySeq", account.get("opCompanySeq"));
        s.record("bind-eir", new LinkedHashMap<>(r.params));
        return reply("0", "开通成功");
    }

    /** The member's messages, newest first, a page at a time, with the unread count. */
    private MockResponse messages(Req r, State s) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : s.list("eirless", "messages")) {
            if (m.get("mbrId").equals(r.p("mbrId"))) mine.add(m);
        }
        mine.sort((a, b) -> String.valueOf(b.get("sendTime")).compareTo(String.valueOf(a.get("sendTime"))));
        long unread = mine.stream().filter(m -> "N".equals(m.get("isReaded"))).count();
        return reply("0", "成功", "unReadCount", unread, "totalCount", mine.size(), "dataset", Router.slice(mine, r.i("pageNo", 1), r.i("pageSize", 10)));
    }

    private static MockResponse sms(State s, String phone, String purpose) {
        if (phone == null || !phone.matches("1\\d{10}")) return reply("1", "请输入正确的手机号码");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.smsCodes.put(phone + purpose, code);
        s.record("sms", map("mobile", phone, "purpose", purpose, "code", code, "time", System.currentTimeMillis()));
        // No text message is sent: the code goes only to standard output and to the "sms" record,
        // even though the reply tells the app that the code was sent.
        System.out.println("SMS to " + phone + ": " + code);
        return reply("0", "验证码已发送");
    }

    private static boolean code(State s, String phone, String purpose, String code) {
        return code != null && code.equals(s.smsCodes.get(phone + purpose));
    }

    /** users.json's user by id, or by phone. */
    static Map<String, Object> user(State s, String idOrPhone) {
        Map<String, Object> u = s.find("users", "users", "id", idOrPhone);
        return u != null ? u : s.find("users", "users", "loginName", idOrPhone);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> member(Map<String, Object> user) {
        return (Map<String, Object>) user.get("member");
    }

    /** What only the eirless server keeps of the member (made with defaults for a new one). */
    static synchronized Map<String, Object> extra(State s, Map<String, Object> u) {
        Map<String, Object> x = s.find("eirless", "members", "mbrId", u.get("id"));
        if (x == null) {
            x = map("mbrId", u.get("id"), "phones", new ArrayList<>(List.of(u.get("loginName"))), "mobileChecked", true,
                    "fleetPermissionsFlag", "Y", "stepRsvVersionFlag", "2", "guideRead", "N", "ecmsFlag", 0, "useFlag", "N");
            s.list("eirless", "members").add(x);
        }
        return x;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> realName(State s, Map<String, Object> u) {
        return (Map<String, Object>) extra(s, u).computeIfAbsent("realName", k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static void file(State s, Map<String, Object> u, String type, Req r, String part) {
        ((Map<String, Object>) realName(s, u).get("files")).put(type, s.keep(r, part, "rn"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> plates(State s, Map<String, Object> u) {
        return (List<Object>) extra(s, u).computeIfAbsent("plates", k -> new ArrayList<>());
    }

    private static Map<?, ?> subscriptions(State s, Map<String, Object> u) {
        return (Map<?, ?>) extra(s, u).computeIfAbsent("subscriptions", k -> new LinkedHashMap<>());
    }

    /** The gesture password as the server keeps it: MD5, upper-case hex. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5 with the key's UTF-8 bytes cut or zero-padded to 16, then Base64. */
    static String encode(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
