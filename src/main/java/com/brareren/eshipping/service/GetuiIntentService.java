/*
 * Handles Getui push callbacks. Each pass-through message is acknowledged with feedback code
 * 90001, parsed from JSON into ESMsgEntity, shown as a notification that opens
 * MsgDetailListActivity, and resent on RxBus as event 52401. A new client id is saved, and when a
 * bearer authorization is stored, event 332545 is posted. Other callbacks only log or do nothing.
 */
package com.brareren.eshipping.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvedor.base.IBaseView;
import com.solvedor.config.ESMsgEntity;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.view.activity.MsgDetailListActivity;

import gorden.rxbus2.RxBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执
 */
public class GetuiIntentService extends GTIntentService implements IBaseView {
    /**
     * Counts pass-through messages per service instance; it is incremented before the payload
     * check, so empty messages count too.
     */
    int newMsg = 0;
    static Notification mNotification;
    static NotificationManager notificationManager;

    /**
     * 处理透传消息.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        newMsg++;
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        // Feedback is sent before the null-payload return, so empty messages are still
        // acknowledged.
        PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
        byte[] payload = msg.getPayload();
        if (payload == null) return;
        // Decodes with the platform default charset.
        String data = new String(payload);
        Log.v("GTIntentService", "getui<=====>" + data);
        ESMsgEntity messageEntity = JsonUtil.json2Object(data, ESMsgEntity.class);
        notifyMsg(context, messageEntity);
    }

    /**
     * 显示通知并通过 RxBus 广播新消息.
     */
    public void notifyMsg(final Context context, final ESMsgEntity pushEntity) {
        Intent intent = new Intent(context, MsgDetailListActivity.class);
        intent.putExtra("moduleCode", pushEntity.getAppCode());
        // The entity's hashCode serves as the notification id, and the badge number is one more
        // than MainActivity.unReadCount.
        new NotificationUtils(GetuiIntentService.this, pushEntity.hashCode(), null, R.mipmap.ic_logo, pushEntity.getMsgTitle(), pushEntity.getMsgContent(), MainActivity.unReadCount + 1)
                .notify(intent);
        RxBus.get().send(52401, pushEntity);
    }

    /**
     * 获取到个推标识(cid)
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.v("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
        UserSpf.setClientid(clientid);
        // A stored authorization is taken to mean a logged-in user, so only then is the new id
        // pushed to listeners.
        if (StringUtil.isNotEmpty(UserSpf.getBearerAuthorization())) {//已登录更新ClientId
            RxBus.get().send(332545, new ESUserInfoEntity());
        }
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.v("GTIntentService", "" + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }


}
