/*
 * Shows a web page in the inherited mAgentWeb view and links it to native features through a
 * bridge object and global JS callback functions. start packs the title, URL and login credentials
 * into the intent; init reads the credentials, registers for RxBus events and adds the bridge, and
 * pageFirstLoad sends the credentials to the page through web_loginUser. Barcode scans, WeChat pay
 * events and media recording uploads report back through onActivityResult or payEvent, and each
 * result is handed to invokeJsFunction as a single JSON string argument.
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.ValueCallback;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseWebAppActivity;
import com.solvedor.base.MyApp;
import com.solvedor.entity.ESQRCodeEntity;
import com.solvedor.entity.KayouResultBean;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.FileUploadManager;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.logger.Logger;
import com.galnodor.eirless.event.PayEvent;
import com.galnodor.eirless.jsintf.KayouWebAndroidInterface;
import com.galnodor.eirless.view.activity.scanorder.ToolbarCaptureActivity;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class KayouWebAppActivity extends BaseWebAppActivity {
    private static final String TAG = KayouWebAppActivity.class.getSimpleName();

    /**
     * Name under which the KayouWebAndroidInterface object is exposed to the page's JavaScript;
     * the page must use exactly this key to reach it.
     */
    private static final String JS_BRIDGE_KEY = "phy_android_app";
    /**
     * Request codes that onActivityResult matches for recording results; both codes take the same
     * upload path and report through requestRecordMediaCallback.
     */
    public static final int REQUEST_RECORD_AUDIO = 28929;
    public static final int REQUEST_RECORD_VIDEO = 28930;

    private String jwt;
    private String accessToken;


    /*
      打开新页面

      @param context  context
      @param title    标题
      @param httpUrl  http页面地址
      @param jwt      登录凭证jwt
      @param accessToken  登录凭证accessToken
     */
    public static void start(Context context, String title, String httpUrl, String jwt, String accessToken) {
        Intent intent = new Intent(context, KayouWebAppActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("httpUrl", httpUrl);
        intent.putExtra("jwt", jwt);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("adaptHTMLTitle", true);//自适应HTML标题
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();

        //注册事件
        RxBus.get().register(this);

        //获取登录信息
        jwt = getIntent().getStringExtra("jwt");
        // Either extra may be null; injectToken checks both with StringUtil.isNotEmpty before
        // sending anything.
        accessToken = getIntent().getStringExtra("accessToken");

        //注入Android JS实现接口
        mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_BRIDGE_KEY,new KayouWebAndroidInterface(mAgentWeb,this,moduleCode));

    }

    @Override
    protected void pageFirstLoad() {
        super.pageFirstLoad();

        //注入app配置
        injectAppConfig();

        //注入token
        injectToken();


    }

    private void injectAppConfig(){

    }

    /*
     注入token
     */
    private void injectToken() {
        // Builds the map for web_loginUser from a fixed involveAppCode, then jwt if it is
        // non-empty, otherwise accessToken if that is non-empty. At most one credential is sent,
        // and none when both are empty. appVersion prefixes the version name, so 2.3.1 becomes
        // android_V2.3.1.
        Map<String, Object> params = new HashMap<>();
        params.put("involveAppCode", "HYT");
        if (StringUtil.isNotEmpty(jwt)) {
            params.put("jwt", jwt);
        } else if (StringUtil.isNotEmpty(accessToken)) {
            params.put("accessToken", accessToken);
        }
        params.put("appVersion", "android_V" + ApplicationUtil.getVersionName(MyApp.getAppContext()));

        invokeJsFunction("web_loginUser", params);
    }



    /*
     请求扫码

     */
    public void requestQRCode() {
        // Starts an external scan that accepts QR codes and four barcode formats; the result
        // returns in onActivityResult under IntentIntegrator.REQUEST_CODE and goes to
        // requestQRCodeCallback.
        new IntentIntegrator(this)
                .setDesiredBarcodeFormats("QR_CODE", "CODE_39", "CODE_93", "CODE_128", "EAN_13")//二维码　条形码等
                .setCaptureActivity(ToolbarCaptureActivity.class)
                .initiateScan();
    }

    /**
     * 微信支付结果
     */
    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // 微信支付返回码
        int code = event.errCode;
        Log.d(TAG, "微信支付errCode==" + code);

        // Receives RxBus events posted with code 17, on the main thread, and maps errCode for
        // wechatPayCallback. -2 becomes code -2 with a cancel message, 0 becomes code 0 with a
        // success message, and any other value, such as -1, keeps its number with a failure
        // message.
        BaseBean baseBean = new BaseBean();

        switch (code) {
            case -2: {//用户取消
                baseBean.setCode(code + "");
                baseBean.setMsg("取消支付");
                break;

            }

            case 0: {//成功
                baseBean.setCode("0");
                baseBean.setMsg("支付成功");

                break;
            }
            default: {//失败
                baseBean.setCode(code + "");
                baseBean.setMsg("支付失败");
                break;
            }
        }

        invokeJsFunction("wechatPayCallback", baseBean);
    }

    /**
     * Routes by request code: a scan becomes an ESQRCodeEntity for requestQRCodeCallback, and a
     * recording is uploaded and reported as a KayouResultBean; other codes only go to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {//扫码请求码
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            ESQRCodeEntity bean = new ESQRCodeEntity();

            // A null result and blank contents both report -1. The message tells a cancelled scan
            // (any result code other than RESULT_OK) apart from one that returned OK but yielded
            // no text.
            if (result == null || !StringUtil.isNotBlank(result.getContents())) {
                bean.setCode("-1");
                if (resultCode != Activity.RESULT_OK) {
                    bean.setMsg("扫描取消");
                } else {
                    bean.setMsg("识别失败");
                }
            } else {
                String code = result.getContents();
                Logger.d(code);

                bean.setCode("0");
                bean.setMsg("成功");
                ESQRCodeEntity.DataBean dataBean = new ESQRCodeEntity.DataBean(code);
                bean.setData(dataBean);
            }

            invokeJsFunction("requestQRCodeCallback", bean);

        } else if (requestCode == REQUEST_RECORD_VIDEO || requestCode == REQUEST_RECORD_AUDIO) {

            // Codes sent to the page: 0 upload succeeded, -1 upload failed, -2 recording
            // cancelled, -3 no server URL, -4 no local path.
            KayouResultBean kayouResultBean = new KayouResultBean();
            //RESULT_CANCELED
            if (resultCode != Activity.RESULT_OK) {
                kayouResultBean.setCode("-2");
                kayouResultBean.setMsg("取消录制");
                invokeRecordCallback(kayouResultBean);
                return;
            }

            String serverUrl = data.getStringExtra("serverUrl");//上传服务端地址
            String payload = data.getStringExtra("payload");//服务端需要的参数   application/json 格式
            String path = data.getStringExtra("path");//文件本地地址

            if (StringUtil.isEmpty(serverUrl)) {
                kayouResultBean.setCode("-3");
                kayouResultBean.setMsg("上传服务端地址解析错误");
                invokeRecordCallback(kayouResultBean);
                return;
            } else if (StringUtil.isEmpty(path)) {
                kayouResultBean.setCode("-4");
                kayouResultBean.setMsg("文件地址错误");
                invokeRecordCallback(kayouResultBean);
                return;
            }

            // payload is parsed as a JSON object string, and the resulting map is sent as
            // parameters with the file to serverUrl.
            Map<String, Object> params = JsonUtil.json2map(payload);
            File file = new File(path);

            // The same kayouResultBean is filled by whichever listener callback fires; onFail and
            // onSuccess each send requestRecordMediaCallback.
            FileUploadManager.getInstance().uploadWithDialog(this, "上传文件", params, file, serverUrl, new FileUploadManager.UploadListener() {
                @Override
                public void onFail() {
                    kayouResultBean.setCode("-1");
                    kayouResultBean.setMsg("上传失败");
                    invokeRecordCallback(kayouResultBean);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSuccess(String result) {
                    kayouResultBean.setCode("0");
                    kayouResultBean.setMsg("上传成功");

                    // If the server reply is not parseable JSON, the exception is only printed and
                    // response stays null. The page still receives code 0, with a DataBean built
                    // from null.
                    Map<String, Object> response = null;
                    try {
                        response = JsonUtil.json2map(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    kayouResultBean.setData(new KayouResultBean.DataBean(response));

                    invokeRecordCallback(kayouResultBean);
                }
            });

        }
    }

    /*
   调用JS方法
    */
    private void invokeJsFunction(final String function, Object object) {
        // 转义反斜杠和单引号，使JSON作为JS字符串参数原样传递
        String json = JsonUtil.object2Json(object).replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped, because the reverse order would
        // double the backslash just added before each quote. For example, {"m":"it's"} yields
        // wechatPayCallback('{"m":"it\'s"}'), so the page function gets the JSON as a string that
        // it parses itself.
        String value = function + "('" + json + "')";
        Log.d(TAG, function);
        mAgentWeb.getJsAccessEntrace().quickCallJs(value, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d(TAG, function + " result : " + value);
            }
        });
    }

    /**
     * Single exit for every recording and upload outcome, so all of them reach the same page
     * function.
     */
    private void invokeRecordCallback(KayouResultBean resultBean) {
        //回调JS录制结果
        invokeJsFunction("requestRecordMediaCallback", resultBean);
    }


}
