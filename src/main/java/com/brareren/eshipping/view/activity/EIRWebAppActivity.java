/*
 * Hosts the EIR web app and connects it to native code. viewDidSetup exposes an
 * HttpProxyJsInterface to the page's JavaScript. pageFirstLoad hands the page the bearer token
 * through web_appConfig. onActivityResult sends the results of the PDF preview and QR scan screens
 * back to the page through that same interface. onDestroy unregisters the interface and drops the
 * reference to it.
 */
package com.brareren.eshipping.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseWebAppActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galnodor.eirless.jsintf.HttpProxyJsInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Eir webapp
 */
public class EIRWebAppActivity extends BaseWebAppActivity {

    private static final String TAG = EIRWebAppActivity.class.getSimpleName();
    /**
     * Name under which the Java object is exposed to the page's JavaScript; the web side must call
     * it by this exact name.
     */
    private static final String JS_BRIDGE_KEY = "phy_android_app";
    private HttpProxyJsInterface jsInterface;

    @Override
    protected void viewDidSetup() {
        //初始化js插件
        jsInterface = new HttpProxyJsInterface(mAgentWeb, this, moduleCode);
        mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_BRIDGE_KEY, jsInterface);
    }

    @Override
    protected void pageFirstLoad() {
        super.pageFirstLoad();
        //注入token
        injectToken();
    }

    private void injectToken() {
        Map<String, String> appConfigData = new HashMap<>();
        // The page receives a JSON object with a single hytToken field holding the bearer
        // authorization value.
        appConfigData.put("hytToken", UserSpf.getBearerAuthorization());
        String jsonStr = JsonUtil.object2Json(appConfigData);//返回数据给js
        Log.d(TAG, "web_appConfig");
        mAgentWeb.getJsAccessEntrace().quickCallJs("web_appConfig", jsonStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //预览pdf返回
        if (requestCode == 16897) {
            if (resultCode == Activity.RESULT_OK) {
                String pdfUrl = data.getStringExtra("pdfUrl");//注意不要空指针异常
                String callbackKey = data.getStringExtra("callbackName");
                boolean isSuccess = data.getBooleanExtra("isSuccess", false);
                String message = data.getStringExtra("message");
                // The preview result is turned into the usual code/message shape: isSuccess true
                // gives "200", and false or missing gives "-1". It then goes to the JS callback
                // named by callbackName.
                BaseBean baseBean = new BaseBean();
                baseBean.setCode(isSuccess ? "200" : "-1");
                baseBean.setMessage(message);
                jsInterface.invokeWebCallback(callbackKey,baseBean,null,null);
            }
            //扫描二维码返回
        }else if(requestCode == 49374){
            // A cancelled scan, or blank content, reaches the page as null content together with
            // the result code.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            String qrCodeContent=null;
            if(result!=null && StringUtil.isNotBlank(result.getContents())){
                qrCodeContent=result.getContents();
            }
            jsInterface.handleQRCodeResult(resultCode,qrCodeContent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        jsInterface.unRegister();
        jsInterface=null;
    }

}
