/*
 * Opens a web page that hosts the chat screen and hands it the stored chat token and an optional
 * chat partner through the page URL. start builds that URL and launches the activity. Once the
 * base class has set up its web view, viewDidSetup exposes a Java bridge object to the page, and
 * onDestroy posts a bus event and then unregisters that bridge.
 */
package com.brareren.eshipping.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.solvedor.base.BaseWebAppActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.HYTIMTokenEntity;
import com.solvedor.entity.PHYWsEntity;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.jsintf.HttpProxyJsInterface;

import gorden.rxbus2.RxBus;

public class IMWebAppActivity extends BaseWebAppActivity {
    private static final String JS_BRIDGE_KEY = "phy_android_app";
    private HttpProxyJsInterface jsInterface;

    /**
     * 进入IMWeb页面
     * @param act activity
     * @param uid target app id
     * @param uname target user name
     * @param sayHi greeting message
     */
    public static void start(Activity act, String uid, String uname, String sayHi) {
        HYTIMTokenEntity.DataBean imEntity = UserSpf.getImTokenData();
        // Without a saved token there is nothing to give the page, so a warning toast is shown and
        // no activity starts.
        if(imEntity == null || StringUtil.isEmpty(imEntity.getToken())) {
            Toasts.showWarningLong(act, "聊天系统异常");
            return;
        }
        // The target and greeting are set on the result of clone(), not on the object read from
        // UserSpf.
        imEntity = imEntity.clone();
        // The partner and greeting are added only when both id and name are non-empty; otherwise
        // the page gets just the token data and sayHi is dropped.
        if(StringUtil.isNotEmpty(uid) && StringUtil.isNotEmpty(uname)) {
            HYTIMTokenEntity.UserBean ub = new HYTIMTokenEntity.UserBean();
            ub.setUsername(uname);
            ub.setAppid(uid);
            imEntity.setTarget(ub);
            imEntity.setGreetMessage(sayHi);
        }
        // The entity is serialized to JSON and URL-encoded so it fits in the single query
        // parameter p.
        String encodeJson = StringUtil.URLEncode(JsonUtil.object2Json(imEntity));
        String url = ServerConfig.IM_HTML_URL + "?p=" + encodeJson;
        Intent it = new Intent(act, IMWebAppActivity.class);
        it.putExtra("httpUrl", url);
        it.putExtra("hiddenToolbar", "Y");
        act.startActivity(it);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    protected void viewDidSetup() {
        super.viewDidSetup();
        // Created here, after super.viewDidSetup, because it uses mAgentWeb and moduleCode from
        // the base class; the page reaches it under JS_BRIDGE_KEY.
        jsInterface = new HttpProxyJsInterface(mAgentWeb, this, moduleCode);
        mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_BRIDGE_KEY, jsInterface);
    }

    @Override
    public void onDestroy() {
        // The notice event goes out before the base teardown, and the bridge is unregistered only
        // after it.
        RxBus.get().send(52411, new PHYWsEntity.MsgNoticeEntity());
        super.onDestroy();
        jsInterface.unRegister();
        jsInterface = null;
    }
}
