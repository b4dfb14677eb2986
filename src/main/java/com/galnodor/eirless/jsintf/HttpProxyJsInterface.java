/*
 * Exposes native Android features to a page shown in an AgentWeb WebView and answers the page by
 * calling a JavaScript function it names. The page enters through four bridge methods:
 * invoke_httpRequest, invoke_imagePickToUpload, invoke_native and onHashChange. Every reply, from
 * HTTP results to pay and scan outcomes, goes back through invokeWebCallback as a JSON string.
 * Some actions finish later, so their callback names are stored in fields and read once the result
 * arrives: a file upload via uploadFile, a QR scan via handleQRCodeResult, and a WeChat payment
 * via the RxBus payEvent. The constructor registers this object on RxBus, and unRegister must be
 * called to remove it.
 */
package com.galnodor.eirless.jsintf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.MyApp;
import com.solvedor.base.ResponseData;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.AppModuleEntity;
import com.solvedor.entity.ESQRCodeEntity;
import com.solvedor.http.download.OkHttpUtil;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.AESUtils;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.FullScreenUtils;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.google.zxing.integration.android.IntentIntegrator;
import com.just.agentweb.AgentWeb;
import com.galnodor.dugui.view.activity.ExPDFActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.insurance.InsuranceBillInfoEntity;
import com.galnodor.eirless.event.PayEvent;
import com.galnodor.eirless.view.activity.EirlessWebAppActivity;
import com.galnodor.eirless.view.activity.scanorder.ToolbarCaptureActivity;
import com.galnodor.eirless.view.dialog.InviteQRcodeDialog;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WEB 与原生混合开发时，WEB 通过此 JsInterface 调用原生能力。
 * 如果需要 WEB 获取原生的返回值，WEB 需要传入回调函数名，原生通过该回调函数把结果传回 WEB。
 */
public class HttpProxyJsInterface {

    /**
     * Log tag shared by every Log.d call in this class, except the two payment logs that use their
     * own tag.
     */
    private static final String TAG = HttpProxyJsInterface.class.getSimpleName();

    /**
     * Upload request saved by invoke_imagePickToUpload and read back by uploadFile once the host
     * activity has a picked file. These fields hold one slot, so a second pick before the first
     * upload starts overwrites the first request.
     */
    private String uploadParams;
    private String uploadApiName;
    private String uploadServerUrl;
    private String uploadCallbackName;

    /**
     * Used by invokeWebCallback to run the page's JavaScript callbacks.
     */
    private AgentWeb agentWeb;
    /**
     * Host activity, used to start activities, post UI changes and show toasts; several actions
     * run only when it is an EirlessWebAppActivity.
     */
    private BaseActivity mActivity;
    private String moduleCode;
    /**
     * Handles the phone, map-navigation and location calls from invoke_native; it reports results
     * through nativeJsCallback.
     */
    private KayouWebAndroidInterface nativeBridge;

    /**
     * Maps an enum constant name sent by the page, such as "EIRLESS_SERVER", to its configured
     * base URL; the static block below fills it once.
     */
    private final static Map<String, String> SERVER_URL_MAP = new HashMap<>();

    /**
     * Callback name of the last wechatPay call; payEvent replies to it, so only the most recent
     * payment request gets an answer.
     */
    private String wxpayCallback;
    /**
     * Callback name of the last requestQRCode call, read by handleQRCodeResult.
     */
    private String qrcodeCallback;

    static {
        // The keys are the enum constant names, so the page must send the exact names HYT_SERVER
        // or EIRLESS_SERVER for translation to happen.
        SERVER_URL_MAP.put(AppServerEnum.HYT_SERVER.name(), AppServerEnum.HYT_SERVER.url);
        SERVER_URL_MAP.put(AppServerEnum.EIRLESS_SERVER.name(), AppServerEnum.EIRLESS_SERVER.url);
    }

    /**
     * JS里面调用native的对象注册
     *
     * @param agentWeb
     */
    public HttpProxyJsInterface(AgentWeb agentWeb, BaseActivity mActivity, String moduleCode) {
        this.agentWeb = agentWeb;
        this.mActivity = mActivity;
        this.moduleCode = moduleCode;
        // Field initializers run before the constructor body, so nativeJsCallback is already
        // assigned when it is handed to the bridge here.
        nativeBridge = new KayouWebAndroidInterface(agentWeb, mActivity, moduleCode, nativeJsCallback);

        // Registration lets payEvent receive payment results; the bus holds this object until
        // unRegister is called.
        RxBus.get().register(this);
    }

    public void unRegister(){
        RxBus.get().unRegister(this);
    }

    /**
     * 原生桥接完成操作后，通过此回调调用 WEB 的 JS 函数
     */
    private KayouWebAndroidInterface.NativeJsCallback nativeJsCallback = new KayouWebAndroidInterface.NativeJsCallback() {
        // Forwards the bridge's result as resultObj with no apiName, so the result is always
        // serialized to JSON before reaching the page.
        @Override
        public void invokeJsFunction(String callbackName, Object resultStr) {
            invokeWebCallback(callbackName, resultStr, null, null);
        }
    };

    /**
     * WEB通过HTTP链接原生，原生解析HTTP请求，进行接口请求，并将请求结果传递给WEB
     * @param serverUrl
     * @param apiName
     * @param requestType
     * @param params
     * @param callbackfunction
     */
    @JavascriptInterface
    public void invoke_httpRequest(String serverUrl, String apiName, String requestType, String params, String callbackfunction){
        // The JavaScript entry passes no file, so a "post-file" request from the page does not
        // match the file branch and is sent by the final JSON-post branch.
        invoke_httpRequest(serverUrl, apiName, requestType, params, callbackfunction,null);
    }

    /**
     * Resolves the base URL, adds member fields for the EIR server, then picks the request style
     * from requestType. Every branch routes the outcome through handleHttpResponse or
     * handleHttpFail, so the page always gets its callback with apiName attached.
     */
    public void invoke_httpRequest(String serverUrl, String apiName, String requestType, String params, String callbackfunction,File file) {
        Log.d(TAG, "apiName=" + apiName + ";params=" + params + ";callbackfunction=" + callbackfunction);
        // The second argument is the fallback used when requestType is empty, so an omitted type
        // becomes a JSON post.
        String httpRquestType = StringUtil.isEmpty(requestType, "post"); //默认是post请求
        // Returns without any callback only when both values are empty; if just one is empty, the
        // request still goes out with the other.
        if (StringUtil.isEmpty(serverUrl) && StringUtil.isEmpty(apiName)) {
            return;
        }

        // Translation happens first, so either the enum name or the literal URL can trigger the
        // member-field step below. For example, "HYT_SERVER" becomes ServerConfig.APP_SERVER_URL;
        // an unknown value is used as a literal prefix.
        if (SERVER_URL_MAP.containsKey(serverUrl)) {
            //通过枚举来标识服务前缀
            serverUrl = SERVER_URL_MAP.get(serverUrl);
        }
        if (ServerConfig.EIR_SERVER_URL.equals(serverUrl)) {
            Map paramsMap = JsonUtil.json2Object(params, Map.class);
            // Parsing gives null for empty or unparsable params; an empty map is used instead, so
            // the four member fields are still sent.
            if (paramsMap == null) {
                paramsMap = new HashMap();
            }
            // These put calls replace any same-named keys the page supplied.
            paramsMap.put("mbrId", UserSpf.getMemberInfoBean().getId());
            paramsMap.put("makeType", "HYT");
            paramsMap.put("appVersion","android_V"+ ApplicationUtil.getVersionName(MyApp.getAppContext()));
            paramsMap.put("appSource", "HYT_APP");
            params = JsonUtil.map2Json(paramsMap);//更新参数，追加mbrId、makeType、appVersion和appSource
        }
        // A plain join with no separator added, so serverUrl must end where apiName begins.
        String api = serverUrl + apiName;
        if (httpRquestType.equalsIgnoreCase("get")) {
            // For GET, the JSON object is flattened into a query string and appended after "?";
            // nothing is appended when it flattens to an empty string.
            if (StringUtil.isNotEmpty(params)) {
                Map linkedHashMap = JsonUtil.json2Object(params, Map.class);
                String getParam = StringUtil.linkedHashMapToString((LinkedHashMap) linkedHashMap);
                if (StringUtil.isNotEmpty(getParam)) {
                    api = api + "?" + getParam;
                }
            }

            OkHttpUtil.getInstance().doGet(api, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleHttpFail(callbackfunction, apiName);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleHttpResponse(response, callbackfunction, apiName);
                }
            });
        } else if (httpRquestType.equalsIgnoreCase("post-params")) {
            Map linkedHashMap = JsonUtil.json2Object(params, Map.class);
            OkHttpUtil.getInstance().postParams(api, linkedHashMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleHttpFail(callbackfunction, apiName);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleHttpResponse(response, callbackfunction, apiName);
                }
            });

        } else if(httpRquestType.equalsIgnoreCase("post-form")){
            Map linkedHashMap = JsonUtil.json2Object(params, Map.class);
            OkHttpUtil.getInstance().postForm(api, linkedHashMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleHttpFail(callbackfunction, apiName);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleHttpResponse(response, callbackfunction, apiName);
                }
            });
        }else if(httpRquestType.equalsIgnoreCase("post-file") && null != file){
            Map linkedHashMap = JsonUtil.json2Object(params, Map.class);
            OkHttpUtil.postFile(api,null, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleHttpFail(callbackfunction, apiName);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleHttpResponse(response, callbackfunction, apiName);
                }
            },linkedHashMap,file);
        } else {
            OkHttpUtil.getInstance().postJson(api, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleHttpFail(callbackfunction, apiName);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleHttpResponse(response, callbackfunction, apiName);
                }
            });
        }

    }

    /**
     * WEB 调用原生相机/相册，选择后上传文件
     * @param serverUrl
     * @param apiName
     * @param requestImageType 分相机和相册来启动，fileType 参数为空时不启动
     * @param params
     * @param callbackfunction
     */
    @JavascriptInterface
    public void invoke_imagePickToUpload(String serverUrl, String apiName, String requestImageType, String params, String callbackfunction) {
        // fileType inside the params JSON chooses the upload category; when it is absent or empty,
        // no picker opens.
        Map map = JsonUtil.json2map(params);
        String fileType = "";
        if(null != map.get("fileType")){
            fileType = map.get("fileType").toString();
        }

        // These fields are saved before the fileType check, so an empty fileType still replaces
        // the previous upload request even though nothing is launched and no callback fires.
        uploadServerUrl = serverUrl;
        uploadApiName = apiName;
        uploadCallbackName = callbackfunction;
        uploadParams = params;
        if (StringUtil.isNotEmpty(fileType)) {
            // Only an EirlessWebAppActivity host can pick images; under any other host the call
            // does nothing.
            if (mActivity instanceof EirlessWebAppActivity) {
                final EirlessWebAppActivity activity = (EirlessWebAppActivity) mActivity;
                activity.setUploadFileType(fileType);
                String finalFileType = fileType;
                // JavascriptInterface methods run on a WebView background thread, so starting the
                // camera or gallery is posted to the main thread.
                MyApp.getMainHandler().post(() -> {
                    // Any requestImageType other than "camera" or "album" opens nothing.
                    if ("camera".equals(requestImageType)) {
                        activity.openCustomCameraActivity(activity.convertToCustomType(finalFileType));
                    } else if ("album".equals(requestImageType)) {
                        activity.openImageActivity("image/*");
                    }
                });
            }
        }
    }
    /**
     * Called by the host with the picker outcome. A cancel, a null file or a missing file answers
     * the saved callback with code "-2". Otherwise the upload re-enters invoke_httpRequest as
     * "post-file", so the reply follows the normal HTTP path.
     */
    public void uploadFile(String fileType,File file, boolean isCancel){
        if(isCancel || null == file || !file.exists()){
            //上传失败
            BaseBean baseBean = new BaseBean();
            baseBean.setCode("-2");
            if(isCancel){
                baseBean.setMessage("取消上传");
            }else{
                baseBean.setMessage("图片不存在");
            }
            invokeWebCallback(uploadCallbackName,baseBean,null,uploadApiName);
            return;
        }

        HashMap<String,Object> map = new HashMap();
        map.put("fileType", fileType);
        invoke_httpRequest(uploadServerUrl,uploadApiName,"post-file",uploadParams,uploadCallbackName,file);
    }

    /**
     * 处理HTTP响应，并将结果回调给WEB
     * @param response
     * @param callbackfunction
     * @param apiName
     */
    private void handleHttpResponse(Response response, String callbackfunction, String apiName) throws IOException {
        // A 200 response passes the body string through unchanged. A 401 or 403 reports the status
        // itself as the code, for example "403". Any other status, such as 404, reports "-2";
        // those responses are closed without reading the body.
        if (response.code() == 200) {
            invokeWebCallback(callbackfunction, null, response.body().string(), apiName);
        }else if(response.code() == 401 || response.code() == 403){
            response.close();
            BaseBean errorBean = new BaseBean();
            errorBean.setCode(response.code() + "");
            errorBean.setMessage("没有该应用的使用权限");
            invokeWebCallback(callbackfunction, errorBean, null, apiName);
        } else {
            response.close();
            BaseBean errorBean = new BaseBean();
            errorBean.setCode("-2");
            errorBean.setMessage("系统错误");
            invokeWebCallback(callbackfunction, errorBean, null, apiName);
        }
    }

    /**
     * Called when the request fails at the transport level, before any HTTP status exists; the
     * page receives code "-1".
     */
    private void handleHttpFail(String callbackfunction, String apiName) {
        BaseBean errorBean = new BaseBean();
        errorBean.setCode("-1");
        errorBean.setMessage("网络错误");
        invokeWebCallback(callbackfunction, errorBean, null, apiName);
    }

    /**
     * 回调WEB的代码封装
     * @param callbackFunc
     * @param resultObj
     * @param resultStr
     * @param apiName
     */
    public void invokeWebCallback(String callbackFunc, Object resultObj, String resultStr, String apiName) {
        // A non-empty raw string, such as an HTTP body, is passed through as-is; otherwise
        // resultObj is serialized. An empty 200 body therefore reaches the page as the JSON of a
        // null object. apiName is the second JS argument, so the page can tell which request is
        // answering; native actions pass null.
        if (StringUtil.isNotEmpty(resultStr)) {
            agentWeb.getJsAccessEntrace().quickCallJs(callbackFunc, resultStr, apiName);
        } else {
            String resutlObjStr = JsonUtil.object2Json(resultObj);
            agentWeb.getJsAccessEntrace().quickCallJs(callbackFunc, resutlObjStr, apiName);
        }
    }

    /**
     * WEB 调用原生方法的统一入口，按 method 分发
     */
    @JavascriptInterface
    public void invoke_native(final String method, final String params, final String callbackfunction) {
        // The handleNativeMethod hook runs for every method before the built-in dispatch, and it
        // cannot stop the built-in handling. "exitPage" is matched ignoring case; all other names
        // must match exactly.
        Log.d(TAG, "method=" + method + ";params=" + params + ";callbackfunction=" + callbackfunction);

        //钩子函数，子类可根据需求完成扩展处理
        handleNativeMethod(method, params, callbackfunction);

        if ("exitPage".equalsIgnoreCase(method)) {
            mActivity.finish();
        } else if ("jumpToPDFViewer".equals(method)) {
            jumpToPDFViewer(params,callbackfunction);
        } else if ("wechatShare".equals(method)) {
            wechatShare(params);
        } else if ("wechatPay".equals(method)) {
            wechatPay(params,callbackfunction);
        } else if("makePhoneCall".equals(method)){
            // A missing or empty phone value is ignored without any reply.
            Map map = JsonUtil.json2map(params);
            String phone = (String) map.get("phone");
            if(StringUtil.isNotEmpty(phone)){
                nativeBridge.makePhoneCall(phone);
            }
        } else if("requestMapNavigation".equals(method)){
            nativeBridge.requestMapNavigation(params);
        } else if("requestLocation".equals(method)){
            nativeBridge.requestLocation(params);
        } else if ("requestQRCode".equals(method)){
            requestQRCode(params,callbackfunction);
        } else if ("setDefaultFrame".equals(method)){
            setDefaultFrame(params);
        } else if("nativeRouter".equals(method)) {
            nativeRouter(params);
        }else if("nativeAccessModule".equals(method)){
            nativeAccessModule(params);
        }else if("jumpToScctDeclareWeb".equals(method)){
            jumpToScctDeclareWeb(params);
        }else if("showInviteQRCode".equals(method)){
            showInviteQRCode(params);
        }else if("driverAuthSubmitted".equals(method)){
            driverAuthSubmitted();
        }else if("decodeMap".equals(method)){
            decodeMap(params,callbackfunction);
        }else{
            // An unknown method answers with code "4000" when the page gave a callback; otherwise
            // it shows a toast, so the user is told either way.
            if (StringUtil.isNotEmpty(callbackfunction)) {
                BaseBean baseBean = new BaseBean();
                baseBean.setCode("4000");
                baseBean.setMessage("当前版本不支持，请升级APP到最新版本");
                invokeWebCallback(callbackfunction, baseBean, null, callbackfunction);
            }else{
                Toasts.showWarningLong(mActivity, "当前版本不支持，请升级APP到最新版本");
            }
        }
    }

    /**
     * Shows the invite dialog on the main thread, and only when qrcodeUrl is non-empty.
     */
    private void showInviteQRCode(String params) {
        Map paramMap = JsonUtil.json2map(params);
        String url = (String) paramMap.get("qrcodeUrl");
        if (StringUtil.isNotEmpty(url)) {
            MyApp.getMainHandler().post(() -> InviteQRcodeDialog.show(mActivity,url));
        }
    }

    /**
     * Passes the event on only when the host is an EirlessWebAppActivity; otherwise it is ignored.
     */
    private void driverAuthSubmitted() {
        //司机认证已提交
        if(mActivity instanceof EirlessWebAppActivity){
            ((EirlessWebAppActivity)mActivity).driverAuthSubmitted();
        }
    }

    /**
     * Each String value is replaced by its AES decryption; values of other types pass through. If
     * a decryption throws, the loop stops there, so earlier entries are decrypted and later ones
     * keep their input. The reply always carries code "0".
     */
    private void decodeMap(String params, String callbackfunction){
        Map<String, Object> paramMap = JsonUtil.json2map(params);
        try {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                if(entry.getValue()!=null && entry.getValue() instanceof String){
                    entry.setValue(AESUtils.DeCode((String)entry.getValue(),"YOUR_AES_KEY_16B"));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        ResponseData result = new ResponseData();
        result.setCode("0");
        result.setMsg("成功");
        result.setData(paramMap);
        invokeWebCallback(callbackfunction,result,null,null);
    }

    /**
     * Stores the callback and starts the ZXing scanner with the custom toolbar capture screen; the
     * outcome comes back later through handleQRCodeResult.
     */
    private void requestQRCode(String params, String callbackfunction) {
        qrcodeCallback = callbackfunction;
        IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity)
                .setDesiredBarcodeFormats("QR_CODE","CODE_39","CODE_93","CODE_128","EAN_13")
                .setCaptureActivity(ToolbarCaptureActivity.class);
        intentIntegrator.initiateScan();
    }

    /**
     * Success needs both RESULT_OK and non-blank contents. A cancel reports "-1" with "扫描取消".
     * RESULT_OK with blank contents reports "-1" with "识别失败". When no callback was stored, the
     * fixed name "requestQRCodeCallback" is used.
     */
    public void handleQRCodeResult(int resultCode, String contents){
        ESQRCodeEntity response = new ESQRCodeEntity();
        if (resultCode == Activity.RESULT_OK && StringUtil.isNotBlank(contents)) {
            Log.d(TAG, "handleQRCodeResult " + contents);
            response.setCode("0");
            response.setMsg("成功");
            response.setData(new ESQRCodeEntity.DataBean(contents));
        } else {
            response.setCode("-1");
            if(resultCode != Activity.RESULT_OK){
                response.setMsg("扫描取消");
            }else{
                response.setMsg("识别失败");
            }
        }

        invokeWebCallback(StringUtil.isEmpty(qrcodeCallback,"requestQRCodeCallback"),response,null,null);
    }

    private void jumpToScctDeclareWeb(String params){

        // Reads the trailer number, verify code, terminal and task type from the page's JSON;
        // taskType "RETURN" maps to worktype "RE", and any other value, including none, maps to
        // "DM".
        Map<String, Object> map = JsonUtil.json2map(params);
        String trailerNo = (String) map.get("trailerNo");
        String verifyCode = (String) map.get("verifyCode");
        String terminalCode = (String) map.get("terminal");
        String taskType = (String) map.get("taskType");//RETURN表示还箱 其它为出箱
        String booktype = "RETURN".equals(taskType)?"RE":"DM";
        String scctUrl = SCCT_IN_GATE_BOOKING_URL
                +"?plateNum="+trailerNo
                +"&verifyCode="+verifyCode
                +"&terminalcode="+terminalCode
                +"&worktype="+booktype;

        // Native route that hosts the booking page, with the login name and plate number in its
        // query; ESARouterHelper receives both this route and the full booking URL.
        String url = "/app/scct?title=SCCT入闸预约&phone="+ UserSpf.getEsUserEntity().getLoginName()+"&plateNum="+trailerNo;
        ESARouterHelper.navigation(url,scctUrl);
    }
    /**
     * Base of the booking page; jumpToScctDeclareWeb appends plateNum, verifyCode, terminalcode
     * and worktype to it.
     */
    public static final String SCCT_IN_GATE_BOOKING_URL = "https://app-assets.example/html/hyt/scct/index.html";

    /**
     * Without h5Host, moduleUrl is routed as given. With h5Host, the aliases "HYT_H5_HOST" and
     * "EIRLESS_H5_HOST" become configured hosts, and any other value is used literally. For
     * example, moduleUrl "/app/web", h5Host "HYT_H5_HOST" and h5Path "/a" route to
     * "/app/web?hiddenToolbar=Y&httpUrl=" plus that host and "/a".
     */
    private void nativeRouter(String params) {
        Map<String,Object> map = JsonUtil.json2map(params);
        String moduleUrl = (String)map.get("moduleUrl");
        String h5Host = (String)map.get("h5Host");
        String h5Path = (String)map.get("h5Path");
        if(StringUtil.isNotEmpty(h5Host)) {
            if("HYT_H5_HOST".equals(h5Host)){
                h5Host = ServerConfig.HYT_H5_HOST;
            } else if ("EIRLESS_H5_HOST".equals(h5Host)){
                h5Host = ServerConfig.EIRLESS_H5_HOST;
            }
            moduleUrl = moduleUrl + "?hiddenToolbar=Y&httpUrl=" + h5Host + h5Path;
        }
        ESARouterHelper.navigation(moduleUrl);
    }

    /**
     * 使用原生的能力，访问其它web模块
     * @param params
     */
    private void nativeAccessModule(String params) {
        // Does not open anything itself: it sends the module URL and code on RxBus code 4609 for
        // whichever subscriber listens on that code.
        Map<String,Object> map = JsonUtil.json2map(params);
        String moduleUrl = (String)map.get("moduleUrl");
        String moduleCode = (String)map.get("moduleCode");
        AppModuleEntity entity = new AppModuleEntity();
        entity.setModuleUrl(moduleUrl);
        entity.setModuleCode(moduleCode);
        RxBus.get().send(4609,entity);
    }

    /**
     * A missing frameNo or frameWeight becomes an empty string before reaching the host;
     * non-EirlessWebAppActivity hosts ignore the call.
     */
    private void setDefaultFrame(String params) {
        Map map = JsonUtil.json2map(params);
        String frameNo = null != map.get("frameNo")?map.get("frameNo").toString():"";
        String frameWeight = null != map.get("frameWeight")? map.get("frameWeight").toString():"";
        if(mActivity instanceof EirlessWebAppActivity){
            ((EirlessWebAppActivity)mActivity).setFrameResult(frameNo, frameWeight);
        }
    }

    /**
     * 跳转到PDF预览
     * @param params
     * @param callbackfunction
     */
    private void jumpToPDFViewer(String params, String callbackfunction){

        // Opens ExPDFActivity with request code 16897 and passes the callback name along as an
        // extra. Absent title, pdfUrl or eirBillReCreateFlag values are left off the intent.
        Map map = JsonUtil.json2map(params);
        Intent intent = new Intent(mActivity, ExPDFActivity.class);
        if(null != map.get("title")){
            intent.putExtra("title",map.get("title").toString()) ;
        }
        if(null != map.get("pdfUrl")){
            intent.putExtra("pdfUrl",map.get("pdfUrl").toString()) ;
        }
        // needShare is true when the key is absent, and otherwise only when the value equals the
        // string "Y"; for example, "N" or a JSON boolean true gives false.
        boolean needShare = null == map.get("needShare") || "Y".equals(map.get("needShare"));
        intent.putExtra("needShare",needShare) ;
        if(null != map.get("eirBillReCreateFlag")){
            intent.putExtra("eirBillReCreateFlag",map.get("eirBillReCreateFlag").toString()) ;
        }
        intent.putExtra("callbackName",callbackfunction);

        mActivity.startActivityForResult(intent,16897);
    }

    //H5钩子函数
    protected void handleNativeMethod(String method, String params, String callbackfunction) {

    }

    /**
     * 微信支付
     * @param params
     * @param callbackfunction
     */
    public void wechatPay(String params,String callbackfunction){
        // Stores the callback, checks the payment fields and hands a PayReq to the WeChat SDK; the
        // final result arrives asynchronously as a PayEvent in payEvent. A null payload or missing
        // appid answers "-8" at once.
        Log.d(TAG,"wechatPay "+params);
        this.wxpayCallback = callbackfunction;
        InsuranceBillInfoEntity.DataBean payInfo = JsonUtil.json2Object(params, InsuranceBillInfoEntity.DataBean.class);
        BaseBean baseBean = new BaseBean();
        if(null == payInfo || StringUtil.isEmpty(payInfo.getAppid())){
            baseBean.setCode("-8");
            baseBean.setMsg("参数校验失败");
            invokeWebCallback(callbackfunction,baseBean,null,null);
            return;
        }
        // The IWXAPI instance is created once on the application object and registered with the
        // first appid seen; later calls reuse it whatever appid they carry.
        if (null == MyApp.getAppContext().mIwxapi) {
            MyApp.getAppContext().mIwxapi = WXAPIFactory.createWXAPI(mActivity, payInfo.getAppid());
            MyApp.getAppContext().mIwxapi.registerApp(payInfo.getAppid());
        }
        // When WeChat is not installed, the page gets "-9" and no request is sent.
        if (!MyApp.getAppContext().mIwxapi.isWXAppInstalled()) {
            baseBean.setCode("-9");
            baseBean.setMsg("未安装微信APP");
            invokeWebCallback(callbackfunction,baseBean,null,null);
        } else {
            PayReq request = new PayReq();
            request.appId = payInfo.getAppid();
            request.partnerId = payInfo.getPartnerid();
            request.prepayId = payInfo.getPrepayid();
            request.timeStamp = payInfo.getTimestamp();
            request.nonceStr = payInfo.getNoncestr();
            request.packageValue = payInfo.getPackageX();
            request.sign = payInfo.getSign();
            Log.d("sam","check args "+request.checkArgs());
            Log.d("sam", "send return :" + MyApp.getAppContext().mIwxapi.sendReq(request));
        }
    }

    /**
     * 微信支付结果事件
     */
    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event){
        // Runs on the main thread for bus code 17. Code 0 reports success, -2 reports a cancel,
        // and any other code is passed on as a failure with its own value, for example "-1".
        int errCode = event.errCode;
        Log.d(TAG,"微信支付errCode=="+errCode);
        BaseBean baseBean = new BaseBean();
        switch (errCode) {
            case 0://成功
                baseBean.setCode("0");
                baseBean.setMsg("支付成功");
                break;
            case -2://用户取消
                baseBean.setCode(""+errCode);
                baseBean.setMsg("取消支付");
                break;
            default:
                baseBean.setCode(""+errCode);
                baseBean.setMsg("支付失败");
                break;
        }
        invokeWebCallback(wxpayCallback,baseBean,null,null);
    }

    /**
     * 微信分享
     * @param params
     */
    private void wechatShare(String params){
        // Loads the thumbnail on the io scheduler, since Glide's get() blocks, at 300 by 300,
        // falling back to the launcher icon when thumbUrl is empty. The share itself runs on the
        // main thread. AutoDispose drops the subscription at ON_DESTROY, so no share starts after
        // the activity is gone.
        Log.d(TAG,"wechatShare "+params);
        WXShareEntity shareEntity = JsonUtil.json2Object(params, WXShareEntity.class);
        MyApp.getMainHandler().post(() -> {
            Observable<Bitmap> observable = Observable.create(emitter -> {
                Bitmap bitmap = Glide.with(mActivity)
                        .load(StringUtil.isNotEmpty(shareEntity.getThumbUrl())?shareEntity.getThumbUrl():R.mipmap.ic_launcher_hyt)
                        .asBitmap()
                        .into(300, 300)
                        .get();
                emitter.onNext(bitmap);
            });
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(bitmap -> {
                        WXEntryActivity.wechatShare(shareEntity,bitmap);
                    }, Throwable::printStackTrace);
        });

    }


    /**
     * The constant names are the keys of SERVER_URL_MAP, and each constant's url is the base it
     * resolves to.
     */
    enum AppServerEnum{
        HYT_SERVER(ServerConfig.APP_SERVER_URL),EIRLESS_SERVER(ServerConfig.EIR_SERVER_URL);

        private final String url;

        AppServerEnum(String url) {
            this.url = url;
        }
    }

    /**
     * 显示状态栏，用于H5通知原生显示对应的颜色
     * @param option
     * @throws JSONException
     */
    @JavascriptInterface
    public void onHashChange(String option) throws JSONException {
        // The meta object is parsed on the calling thread, so malformed JSON throws back to the
        // page before anything is posted. The status bar update itself is posted to the main
        // thread.
        Log.d(TAG,"onHashChange= "+option);
        JSONObject jsonObject = (new JSONObject(option)).getJSONObject("meta");
        MyApp.getMainHandler().post(() -> {
            // If theme is missing, the exception skips reading statusColor, so both keep these
            // defaults; if only statusColor is missing, the theme is still applied.
            String theme = "light";
            String statusColor = "white";
            try {
                theme = jsonObject.getString("theme");
                statusColor = jsonObject.getString("statusColor");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // "primary" uses the brand color with UI type 12 and "white" uses type 11. Any other
            // value is parsed as a color, with theme "light" giving type 11 and any other theme
            // 12; for example, "#FF0000" with "dark" gives red with type 12. An unparsable color
            // leaves the status bar unchanged.
            if(statusColor.equals("primary")){
                int primaryColor = mActivity.getResources().getColor(R.color.colorPrimaryES);
                FullScreenUtils.setStatusBarColor(mActivity, primaryColor);
                FullScreenUtils.setUIType(mActivity, 12);
            }else if(statusColor.equals("white")){
                int color = mActivity.getResources().getColor(R.color.white);
                FullScreenUtils.setStatusBarColor(mActivity, color);
                FullScreenUtils.setUIType(mActivity, 11);
            }else{
                int color;
                try {
                    color = Color.parseColor(statusColor);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                }
                int uiType = "light".equals(theme)?11:12;
                FullScreenUtils.setStatusBarColor(mActivity, color);
                FullScreenUtils.setUIType(mActivity, uiType);
            }
        });
    }


}
