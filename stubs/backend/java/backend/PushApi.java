package backend;

import static backend.Router.json;
import static backend.Router.map;
import static backend.Router.ok;
import static backend.Router.time;

import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app's push and chat ends: the chat (IM) token for members with a chat account (im.json
 * "accounts"), the chat websocket (im/ws?token=, see ImSocket), the chat row of the message summary,
 * and, for a host or test, a server-side push (push) and a new chat message (chat).
 */
public class PushApi implements Router.Api {

    @Override
    public MockResponse handle(Req r, State s) throws Exception {
        if (r.path.equals("im/ws")) {
            Object user = imTokens(s).get(r.token);
            s.record("im-connect", map("userId", user, "accepted", user != null));
            return user == null ? json(401, map("code", "401", "message", "token无效"))
                    : new MockResponse().withWebSocketUpgrade(new ImSocket(String.valueOf(user)));
        }
        if (!r.path.equals("phy-hyt-api/mbr/access-im-token")) return null;
        String userId = s.tokens.get(r.token);
        if (s.find("im", "accounts", "userId", userId) == null) return ok(map("success", false));
        String token = "im" + s.nextId();
        imTokens(s).put(token, userId);
        return ok(map("success", true, "data", map("token", token)));
    }

    /** IM token -> user id. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> imTokens(State s) {
        return (Map<String, Object>) s.seed("im").computeIfAbsent("tokens", k -> new HashMap<String, Object>());
    }

    /** The summary's chat row (first) for a member with a chat account, else null. */
    static Map<String, Object> imRow(State s, Map<String, Object> user) {
        if (s.find("im", "accounts", "userId", user.get("id")) == null) return null;
        int unread = 0;
        Map<String, Object> latest = null;
        for (Map<String, Object> session : ImSocket.sessions(s, String.valueOf(user.get("id")))) {
            unread += ((Number) session.get("unReadNum")).intValue();
            if (latest == null || String.valueOf(session.get("msgCreateTime")).compareTo(String.valueOf(latest.get("msgCreateTime"))) > 0) latest = session;
        }
        Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) s.seed("im").get("module"));
        row.put("unreadCount", String.valueOf(unread));
        row.put("latestMsg", latest == null ? null : latest.get("msg"));
        return row;
    }

    /** The server sends a module message to the member: stored, and pushed when a client id is bound. */
    public static String push(State s, String userId, String appCode, String title, String content) throws Exception {
        String id = "p" + s.nextId();
        s.list("messages", "messages").add(new HashMap<>(map("id", id, "userId", userId, "appCode", appCode, "msgTitle", title,
                "msgContent", content, "msgLink", "", "createTime", time(s), "read", false)));
        String payload = State.JSON.writeValueAsString(map("appCode", appCode, "msgTitle", title, "msgContent", content));
        if (s.find("users", "users", "id", userId).get("getuiClientId") != null) {
            PushManager.getInstance().deliverTransmitMessage("task" + id, id, payload.getBytes(StandardCharsets.UTF_8));
        }
        return payload;
    }

    /** A chat partner writes to the member: the session's unread count goes up and open sockets are told. */
    public static void chat(State s, String userId, String from, String text) {
        Map<String, Object> session = null;
        for (Map<String, Object> one : ImSocket.sessions(s, userId)) {
            if (from.equals(one.get("sendUsername"))) session = one;
        }
        if (session == null) {
            session = new HashMap<>(map("userId", userId, "sessionId", "s" + s.nextId(), "title", from, "sendUsername", from, "unReadNum", 0));
            s.list("im", "sessions").add(session);
        }
        session.put("unReadNum", ((Number) session.get("unReadNum")).intValue() + 1);
        session.put("msgId", "m" + s.nextId());
        session.put("msg", text);
        session.put("msgCreateTime", time(s));
        ImSocket.notice(userId);
    }
}
