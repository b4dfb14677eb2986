package backend;

import static backend.Router.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The chat server's websocket for one member (on the HTTP stand-in's port, path im/ws): answers
 * {"msgType":"session_list"} with the member's sessions and "check" (heartbeat) with "check"; a new
 * chat message sends "session_pull_msg_notice". closeAll drops every open socket.
 */
public class ImSocket extends WebSocketListener {

    private static final Map<WebSocket, String> OPEN = new ConcurrentHashMap<>();
    private final String userId;

    ImSocket(String userId) {
        this.userId = userId;
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        OPEN.put(socket, userId);
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        try {
            State s = Backend.state();
            Object type = State.JSON.readValue(text, Map.class).get("msgType");
            s.record("im-" + type, map("userId", userId));
            if ("check".equals(type)) {
                socket.send(State.JSON.writeValueAsString(map("msgType", "check")));
            } else if ("session_list".equals(type)) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> session : sessions(s, userId)) {
                    Map<String, Object> item = new LinkedHashMap<>(session);
                    item.remove("userId");
                    list.add(item);
                }
                socket.send(State.JSON.writeValueAsString(map("msgType", "session_list", "chatSessionList", list)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        OPEN.remove(socket);
        socket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        OPEN.remove(socket);
    }

    static List<Map<String, Object>> sessions(State s, String userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> session : s.list("im", "sessions")) {
            if (userId.equals(session.get("userId"))) mine.add(session);
        }
        return mine;
    }

    static void notice(String userId) {
        OPEN.forEach((socket, user) -> {
            if (user.equals(userId)) socket.send("{\"msgType\":\"session_pull_msg_notice\"}");
        });
    }

    /** The server goes away: every open socket is closed with code 1001. */
    public static void closeAll() {
        OPEN.forEach((socket, user) -> socket.close(1001, "server restart"));
        OPEN.clear();
    }
}
