/*
 * Keeps one WebSocket connection to the chat server, authenticated by a token query parameter, and
 * turns session-list messages into bus updates and system notifications. initSocket builds a
 * java-websocket client and connects it on a background thread. onOpen requests the session list
 * and starts a 20-second heartbeat on mHandler. The heartbeat sends check messages while the
 * socket is up and reconnects when it is closed, and onClose reconnects after any non-normal
 * close. closeConnect closes the socket and removes all handler callbacks; only a non-pause close
 * drops the client, so a later initSocket builds a new one.
 */
package com.brareren.eshipping.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.solvedor.config.ServerConfig;
import com.solvedor.entity.PHYWsEntity;
import com.solvedor.util.JsonUtil;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;

import gorden.rxbus2.RxBus;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 封装WebSocket，通过WebSocket：
 * 1.实现长连接
 * 2.心跳
 * 3.离线通知
 */
public class JWebSocketClient {
    private final static String TAG = "JWebSocketClient";

    private static final long HEART_BEAT_RATE = 20 * 1000;//每隔20秒进行一次对长连接的心跳检测
    private WebSocketClient client;

    /**
     * Base server URL; initWebSocket appends "?token=" and the token to build the connect URI.
     */
    String address = ServerConfig.IM_WS_SERVER;
    URI uri;
    Context mContext;

    boolean isHandClose;

    /**
     * True from the start of a connect or reconnect until onOpen, onError or onClose. It is
     * volatile because those callbacks and the connect threads run off the caller's thread.
     */
    private volatile boolean connecting;
    private static JWebSocketClient instance;

    public static synchronized JWebSocketClient getInstance() {
        if (instance == null) {
            instance = new JWebSocketClient();
        }
        return instance;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * The new token and context are always stored, even on an early return. The token only reaches
     * a URI when a new client is built.
     */
    public void initSocket(Context context, String token) {
        this.token = token;
        mContext = context;

        // A client that is open or still connecting is kept. A closed client that is not
        // connecting is replaced with a new one.
        if (client != null && (client.isOpen() || connecting)) {
            return;
        }
        Log.d(TAG, "initSocket");
        isHandClose = false;
        initWebSocket();
    }

    private void initWebSocket() {
        try {
            uri = new URI(address + "?token=" + token);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        client = new WebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.d(TAG, "websocket收到消息：" + message);
                // msgType selects the branch below; messages of any other type are ignored.
                String msgType = (String) JsonUtil.json2map(message).get("msgType");

                // Check-type messages use the same type the heartbeat sends and need no handling.
                if (PHYWsEntity.MSG_TYPE_CHECK.equals(msgType)) {
                    return;
                }

                // 新消息通知
                if (PHYWsEntity.MSG_TYPE_MSG_NOTICE.equals(msgType)) {
                    // 请求最新会话列表
                    sendWebsocketRequest(PHYWsEntity.MSG_TYPE_SESSION_LIST);
                    return;
                }

                // 会话列表返回
                if (PHYWsEntity.MSG_TYPE_SESSION_LIST.equals(msgType)) {
                    // 判断是否需要提醒，不需要就直接返回
                    alertNotifacation(msgType, message);
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.d(TAG, "websocket连接成功");
                connecting = false;
                reconnectTimes = 0;//重连次数清0

                // 第一次连接的时候，拉取会话信息
                sendWebsocketRequest(PHYWsEntity.MSG_TYPE_SESSION_LIST);

                // Each successful open posts the heartbeat and removes any pending one first, so a
                // reconnect does not start a second loop.
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.post(heartBeatRunnable);//开启心跳检测
            }

            @Override
            public void onError(Exception ex) {
                Log.d(TAG, "websocket连接错误：" + ex);
                // Only connecting is cleared here; no reconnect is started from this callback.
                connecting = false;
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                connecting = false;
                //如果不是用户主动取消连接
                if (code != 1000) {
                    // 1000 is the WebSocket normal-closure code, which close() in closeConnect
                    // sends, so a deliberate close does not trigger reconnectWs.
                    reconnectWs();
                }
                Log.d(TAG, "websocket断开连接：" + "·code:" + code
                        + "·reason:" + reason + "·remote:" + remote);
            }
        };

        client.setConnectionLostTimeout(110 * 1000);
        // Set before the thread starts, so an initSocket call made in between sees a pending
        // connect and returns.
        connecting = true;
        // connectBlocking waits for the handshake, so it runs on its own thread to keep the caller
        // from blocking.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Wraps a bare msgType in PHYWsEntity JSON. sendMsg drops it if the socket is not open.
     */
    public void sendWebsocketRequest(String msgType) {
        PHYWsEntity wsEntity = new PHYWsEntity();
        wsEntity.setMsgType(msgType);
        sendMsg(JsonUtil.object2Json(wsEntity));
    }

    /**
     * Latest message text that was last shown as a notification, used to avoid notifying the same
     * message twice in a row.
     */
    String currentNotifiMsg;

    private void alertNotifacation(String msgType, String messageContent) {
        if (PHYWsEntity.MSG_TYPE_SESSION_LIST.equals(msgType)) {
            PHYWsEntity.SessionListEntity sessionListEntity = JsonUtil.json2Object(messageContent, PHYWsEntity.SessionListEntity.class);
            if (sessionListEntity == null || sessionListEntity.getChatSessionList() == null) return;

            int unReadCount = sessionListEntity.getUnReadCount();
            String latestMsg = sessionListEntity.getLatestMsg();

            PHYWsEntity.MsgNoticeEntity entity = new PHYWsEntity.MsgNoticeEntity();
            entity.setUnReadNum(unReadCount);
            entity.setMsg(latestMsg);

            // The unread count and latest text are posted for every session list, before the
            // duplicate and zero-unread checks. Example: after "hi" was notified with 3 unread, a
            // list with 4 unread and latest "hi" posts 4 but shows no notification.
            RxBus.get().send(52402, entity);

            if (latestMsg != null && latestMsg.equals(currentNotifiMsg)) return;
            if (unReadCount <= 0) return;

            // 提醒新消息
            Intent intent = new Intent(mContext, MainActivity.class);

            NotificationUtils notification = new NotificationUtils(mContext, messageContent.hashCode(), null, R.mipmap.ic_logo,
                    "您有新的聊天消息", latestMsg, unReadCount);
            notification.notify(intent);

            // Recorded only after a notification is shown, so a skipped list leaves the previous
            // value in place.
            currentNotifiMsg = latestMsg;
        }
    }

    //发送消息
    public void sendMsg(String msg) {
        // Messages sent while client is null or not open are dropped, not queued.
        if (null != client) {
            Log.e(TAG, "^_^Websocket发送的消息：-----------------------------------^_^" + msg);
            try {
                if (client.isOpen()) {
                    client.send(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    String token;

    //重连次数
    int reconnectTimes;

    /**
     * Example: six failed reconnects raise the count to 6. The seventh call makes it 7, logs,
     * resets it to 0 and returns without reconnecting, so a later close or heartbeat starts a
     * fresh round of six.
     */
    private void reconnectWs() {
        reconnectTimes++;
        //重连6次后关闭重连
        if (reconnectTimes > 6) {
            Log.d(TAG, "重连" + reconnectTimes + "次失败，停止连接");
            reconnectTimes = 0;
            return;
        }

        // Stops the heartbeat during the attempt, and onOpen posts it again. When this runs from
        // inside the heartbeat, run() re-posts itself after returning here, so that loop keeps
        // going.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    connecting = true;
                    Log.e("开启重连", "");
                    if (client != null) {
                        // reconnectBlocking reuses the existing client and its URI, so a token
                        // passed to a later initSocket is not used until a new client is built.
                        client.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The no-argument constructor binds to the Looper of the thread that creates the singleton, so
     * the heartbeat runs on that thread. The first getInstance call must therefore come from a
     * thread that has a Looper.
     */
    private Handler mHandler = new Handler();

    //心跳检测
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
                    Log.e("心跳包检测websocket连接状态1", client.isOpen() + "/");
                    reconnectWs();
                } else {
                    Log.e("心跳包检测websocket连接状态2", client.isOpen() + "/");
                    sendWebsocketRequest(PHYWsEntity.MSG_TYPE_CHECK);
                }
            } else {
                //如果client已为空，重新初始化连接
                Log.e("心跳包检测websocket连接状态重新连接", "");
                client = null;
                // Rebuilds the connection with the stored context and token. initSocket creates a
                // new client because none exists.
                initSocket(mContext, token);
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    public void resumeConnect() {
        // Reopens a closed client, whether closeConnect(true) kept it or the connection dropped.
        // The heartbeat is restarted by onOpen, not here.
        if (client != null && client.isClosed()) {
            client.reconnect();
        }
    }

    /**
     * With pause true the client is kept so resumeConnect can reopen it. With pause false it is
     * dropped so initSocket builds a new one. In both cases the heartbeat and every other mHandler
     * callback are removed.
     */
    public void closeConnect(boolean pause) {
        try {
            if (null != client) {
                client.close();
            }
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!pause)
                //关闭后client一定要为空 这个是前面的判断的前提
                client = null;
        }
    }
}
