package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK. Once initialize and registerPushIntentService have both been
 * called it makes a client id (kept in shared preferences) and hands it to a new instance of the
 * registered GTIntentService on the main thread. There is no push server: a host or test hands a
 * message in with deliverTransmitMessage(taskId, messageId, payload).
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private Class<? extends PushService> serviceClass;
    private GTIntentService intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends PushService> serviceClass) {
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
        start();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.context = context.getApplicationContext();
        try {
            GTIntentService service = intentServiceClass.getDeclaredConstructor().newInstance();
            service.attach(this.context);
            intentService = service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        start();
    }

    private void start() {
        if (serviceClass == null || intentService == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        final GTIntentService service = intentService;
        final String clientId = cid;
        mainHandler.post(() -> service.onReceiveClientId(context, clientId));
    }

    /** Hands a transmitted message to the registered intent service, on the main thread. */
    public void deliverTransmitMessage(String taskId, String messageId, byte[] payload) {
        final GTIntentService service = intentService;
        final GTTransmitMessage msg = new GTTransmitMessage(taskId, messageId, payload);
        mainHandler.post(() -> service.onReceiveMessageData(context, msg));
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d(TAG, "feedback task=" + taskId + " msg=" + messageId + " action=" + actionId);
        return true;
    }
}
