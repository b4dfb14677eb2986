/*
 * Receives WeChat SDK callbacks: the shared API object parses the launch intent and calls back
 * onReq or onResp on this activity. A pay response is relayed to the rest of the app as an
 * in-package broadcast and an RxBus event carrying the error code, and the activity finishes after
 * any response.
 */
package com.brareren.eshipping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvedor.base.MyApp;
import com.galnodor.eirless.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import gorden.rxbus2.RxBus;

/**
 * 微信回调结果
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getAppContext().mIwxapi.handleIntent(getIntent(), this);
        // Bus registration is undone in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent);
        MyApp.getAppContext().mIwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    // pay result: broadcast it and post it on the bus
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("wx_pay");
            // Limits delivery to receivers in this app's own package.
            broadcastIntent.setPackage(getPackageName());
            broadcastIntent.putExtra("errCode", baseResp.errCode);
            sendBroadcast(broadcastIntent);
            // Subscribers listening on tag 17 receive the same error code as the broadcast.
            RxBus.get().send(17, new PayEvent(baseResp.errCode));
        }
        // Runs for every response type, so non-pay responses also close the activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }
}
