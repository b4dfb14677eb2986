package backend;

import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.result;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app server's endpoints (phy-hyt-api/...) and the article server's list and detail (bull/app/...).
 * mbr/*, msg/*, shortcut/* and eirless/* need a signed-in caller
 * (HTTP 401 otherwise).
 */
public class AppApi implements Router.Api {

    @Override
    public MockResponse handle(Req r, State s) throws Exception {
        if (r.path.equals("bull/app/article/list")) return articles(r, s);
        if (r.path.equals("bull/app/article/detail")) {
            Map<String, Object> a = s.find("articles", "articles", "id", r.p("id"));
            return a == null ? result("6404", "文章不存在或已下线", null) : ok(map("title", a.get("title"), "content", a.get("content"), "gmtCreate", a.get("date")));
        }
        if (!r.path.startsWith("phy-hyt-api/")) return null;
        String path = r.path.substring("phy-hyt-api/".length());
        Map<String, Object> user = s.tokens.containsKey(r.token) ? s.find("users", "users", "id", s.tokens.get(r.token)) : null;
        if (path.matches("(mbr|msg|shortcut|eirless)/.*") && user == null) {
            return json(401, map("code", "401", "message", "未登录"));
        }
        if (path.startsWith("bypass-auth/config/sys/")) {
            String code = path.substring("bypass-auth/config/sys/".length());
            Map<?, ?> config = (Map<?, ?>) s.seed("app").get("sysConfig");
            // keyed as the entity's bean property names it (MY_MENU_X -> my_MENU_X)
            return ok(map(Pattern.compile("^[A-Z]+").matcher(code).replaceFirst(m -> m.group().toLowerCase()), config.get(code)));
        }
        if (path.startsWith("bypass-auth/module/")) {
            Map<String, Object> m = s.find("modules", "modules", "moduleCode", path.substring("bypass-auth/module/".length()));
            return m == null ? result("6404", "模块不存在", null) : ok(module(r, m));
        }
        if (path.startsWith("bypass-auth/protocol/")) {
            Map<String, Object> p = s.find("modules", "protocols", "moduleId", path.substring("bypass-auth/protocol/".length()));
            return ok(p == null ? null : map("protocolName", p.get("protocolName"), "protocolContent", p.get("protocolContent")));
        }
        if (path.matches("mbr/(access|try)-module|mbr/accept-protocol")) return moduleAccess(r, s, user, path);
        if (path.startsWith("msg/module-code/")) return moduleMessages(r, s, user, path.substring("msg/module-code/".length()));
        if (path.startsWith("msg/") && r.method.equals("DELETE")) {
            boolean gone = s.list("messages", "messages").removeIf(m -> m.get("userId").equals(user.get("id")) && m.get("id").equals(path.substring(4)));
            return gone ? result("200", "删除成功", null) : result("6404", "消息不存在", null);
        }
        switch (path) {
            case "bypass-auth/login":
                return login(r, s);
            case "bypass-auth/version-config":
                return version(r, s);
            case "bypass-auth/find-activity-config-by-code": {
                Map<String, Object> act = s.find("app", "activities", "code", r.p("code"));
                return ok(act == null ? null : urls(r, new LinkedHashMap<>(act), "mainUrl", "appUrl"));
            }
            case "bypass-auth/tracking-event": {
                Map<String, Object> event = new LinkedHashMap<>(r.params);
                s.record("tracking-event", event);
                return ok(map("id", s.nextId()));
            }
            case "mbr/get-clien-info":
                return ok(map("id", user.get("id"), "mbrNo", user.get("mbrNo"), "loginName", user.get("loginName"),
                        "updateTime", user.get("updateTime"), "mbrGrade", user.get("mbrGrade")));
            case "mbr/access-membership": {
                Object grade = user.get("mbrGrade");
                long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(String.valueOf(user.get("gradeExpire"))));
                Object desc = ((Map<?, ?>) s.seed("users").get("grades")).get(String.valueOf(grade));
                return ok(map("currGrade", grade, "gradeRemainingDays", Math.max(0, days), "currGradeDesc", desc));
            }
            case "mbr/bind-getui-clientid":
                user.put("getuiClientId", r.p("getuiClientId"));
                return result("200", "绑定成功", null);
            case "eirless/get-user-info":
                return ok(List.of(map("memberInfo", user.get("member"), "revIdCardIsVerify", "1")));
            case "shortcut/get-order": {
                List<Object> list = new ArrayList<>();
                for (Object id : (List<?>) user.get("shortcuts")) {
                    Map<String, Object> m = s.find("modules", "modules", "id", id);
                    if (m != null) list.add(module(r, m));
                }
                return ok(list);
            }
            case "mbr/get-biz-group": {
                List<Object> groups = new ArrayList<>();
                for (Map<String, Object> g : s.list("modules", "groups")) {
                    List<Object> modules = new ArrayList<>();
                    for (Object id : (List<?>) g.get("moduleIds")) modules.add(module(r, s.find("modules", "modules", "id", id)));
                    groups.add(map("id", g.get("id"), "bizGroupName", g.get("bizGroupName"), "topGroup", g.get("topGroup"), "bizModuleDtos", modules));
                }
                return ok(groups);
            }
            case "msg/get-summary":
                return summary(s, user);
            case "msg/get-top-two": {
                List<Map<String, Object>> mine = messages(s, user, null);
                return ok(mine.subList(0, Math.min(2, mine.size())));
            }
            case "tuoniao/access-adv-biz":
                return ok(s.list("articles", "adverts"));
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

    /** The highest version on record, with its download address on this server. */
    private MockResponse version(Req r, State s) {
        Map<String, Object> newest = null;
        for (Map<String, Object> v : s.list("app", "versions")) {
            if (newest == null || number(v.get("version")) > number(newest.get("version"))) newest = v;
        }
        return ok(newest == null ? null : urls(r, new LinkedHashMap<>(newest), "updateUrl"));
    }

    private static long number(Object version) {
        long n = 0;
        for (String part : String.valueOf(version).split("\\.")) n = n * 1000 + Long.parseLong(part);
        return n;
    }

    /** The caller's messages, newest first; of one module when appCode is given. */
    private List<Map<String, Object>> messages(State s, Map<String, Object> user, String appCode) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : s.list("messages", "messages")) {
            if (m.get("userId").equals(user.get("id")) && (appCode == null || appCode.equals(m.get("appCode")))) mine.add(m);
        }
        mine.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return mine;
    }

    private MockResponse summary(State s, Map<String, Object> user) {
        List<Object> rows = new ArrayList<>();
        Map<String, Object> im = PushApi.imRow(s, user);
        if (im != null) rows.add(im);
        int total = 0;
        for (Map<String, Object> module : s.list("messages", "msgModules")) {
            List<Map<String, Object>> list = messages(s, user, (String) module.get("moduleCode"));
            if (list.isEmpty()) continue;
            int unread = (int) list.stream().filter(m -> !Boolean.TRUE.equals(m.get("read"))).count();
            total += unread;
            rows.add(map("moduleCode", module.get("moduleCode"), "moduleName", module.get("moduleName"),
                    "unreadCount", String.valueOf(unread), "latestMsg", list.get(0).get("msgTitle")));
        }
        return ok(map("total_unread_msg_count", total, "msg_sum_list", rows));
    }

    /** GET: one page of a module's messages (read from then on); DELETE: all of them. */
    private MockResponse moduleMessages(Req r, State s, Map<String, Object> user, String code) {
        List<Map<String, Object>> list = messages(s, user, code);
        if (r.method.equals("DELETE")) {
            s.list("messages", "messages").removeAll(list);
            return result("200", "删除成功", null);
        }
        List<Map<String, Object>> page = Router.slice(list, r.i("pageNumber", 1), r.i("pageSize", 10));
        page.forEach(m -> m.put("read", true));
        return ok(map("total", list.size(), "list", page));
    }

    /**
     * Opening a module as its seed's "access" says: 6049 until the user accepts its protocol, 6201
     * outside a trial (one a user, 7 days from its start on the stand-in's clock), 6200 below the
     * module's minGrade; else 200 with a module token.
     */
    @SuppressWarnings("unchecked")
    private MockResponse moduleAccess(Req r, State s, Map<String, Object> user, String path) {
        Map<String, Object> m = s.find("modules", "modules", "id", r.p("moduleId"));
        if (m == null) return result("6404", "模块不存在", null);
        String access = String.valueOf(m.get("access"));
        List<Object> accepted = (List<Object>) user.computeIfAbsent("protocols", k -> new ArrayList<>());
        Map<String, Object> trials = (Map<String, Object>) user.computeIfAbsent("trials", k -> new LinkedHashMap<>());
        String id = String.valueOf(m.get("id"));
        Date since = Router.parse((String) trials.get(id), "yyyy-MM-dd HH:mm:ss");
        boolean trying = since != null && Router.now(s).getTime() - since.getTime() < 7L * 24 * 3600_000;
        if (path.equals("mbr/accept-protocol")) {
            if (!accepted.contains(m.get("id"))) accepted.add(m.get("id"));
            return result("200", "协议已签署", null);
        }
        if (path.equals("mbr/try-module")) {
            if (!access.equals("6201")) return result("6400", "该服务不支持试用", null);
            if (since != null && !trying) return result("6400", "您的7天试用已结束", null);
            trials.putIfAbsent(id, Router.time(s));
            return result("200", "试用已开启", null);
        }
        if (access.equals("6049") && !accepted.contains(m.get("id"))) return result("6049", "请先签署服务协议", null);
        if (access.equals("6201") && !trying) return result("6201", m.get("moduleName") + "为会员服务，可免费试用7天", null);
        if (access.equals("6200") && ((Number) user.get("mbrGrade")).intValue() < ((Number) m.get("minGrade")).intValue()) {
            return result("6200", m.get("moduleName") + "仅对" + ((Map<?, ?>) s.seed("users").get("grades")).get(String.valueOf(m.get("minGrade"))) + "开放", null);
        }
        String token = "mt" + s.nextId();
        s.tokens.put(token, String.valueOf(user.get("id")));
        s.record("access-module", map("moduleId", m.get("id"), "userId", user.get("id")));
        return ok(map("token", token, "notify", trying ? "试用中" : null));
    }

    private MockResponse articles(Req r, State s) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : s.list("articles", "articles")) {
            if (String.valueOf(a.get("type")).equals(r.p("type"))) list.add(urls(r, new LinkedHashMap<>(a), "img"));
        }
        Map<String, Object> body = map("code", "200", "message", "成功", "pagenum", 1, "allpage", 1, "total", list.size());
        body.put("data", list);
        return json(200, body);
    }

    private static Map<String, Object> module(Req r, Map<String, Object> m) {
        Map<String, Object> copy = new LinkedHashMap<>(m);
        copy.remove("access");
        return urls(r, copy, "moduleUrl");
    }

    /** Makes the given fields, when they are paths on this server (not routes "/..."), full addresses. */
    private static Map<String, Object> urls(Req r, Map<String, Object> m, String... fields) {
        for (String f : fields) {
            Object v = m.get(f);
            if (v instanceof String && !((String) v).isEmpty() && !((String) v).startsWith("/") && !((String) v).startsWith("http")) {
                m.put(f, r.base + v);
            }
        }
        return m;
    }
}
