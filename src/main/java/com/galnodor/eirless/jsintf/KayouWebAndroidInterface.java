/*
 * Exposes native phone features to JavaScript running in an AgentWeb-hosted WebView: a PDF viewer,
 * audio or video recording, dialing, WeChat share and pay, map navigation, QR scanning, per-module
 * data storage, closing the page and location lookup. Calls arrive as JSON strings, are parsed,
 * and mostly start activities or dialogs on the hosting BaseActivity. Results go back through
 * invokeJsFunction, which either hands them to an injected NativeJsCallback or evaluates a named
 * global JS function with the result as a quoted JSON string. Location requests store the wanted
 * coordinate system in locationCoodSym, and the shared locationListener reads it when the fix
 * arrives, converts, stops locating and reports.
 */
package com.galnodor.eirless.jsintf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.camerax.lib.VideoXActivity;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.ESLBSEntity;
import com.solvedor.entity.KayouDataBean;
import com.solvedor.service.AMapLocationHelper;
import com.solvedor.util.DateUtil;
import com.solvedor.util.JZLocationConverter;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.MapUtil;
import com.solvedor.util.PermissionUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.just.agentweb.AgentWeb;
import com.galnodor.dugui.view.activity.ExPDFActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.insurance.InsuranceBillInfoEntity;
import com.galnodor.eirless.view.activity.KayouWebAppActivity;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.video.zlc.audioplayer.view.RecordVoiceActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明：把本地方法暴露给js
 */
public class KayouWebAndroidInterface {

    private static final String TAG = "KayouWebAndroidInterface";

    /**
     * Target coordinate system for the next location result; written by either requestLocation
     * overload and read in locationListener, so a second request made before the first fix arrives
     * changes the system used for that fix.
     */
    private String locationCoodSym;

    /**
     * Host activity used to start intents, show dialogs and toasts, and scope the share
     * subscription; requestQRCode additionally requires it to be a KayouWebAppActivity.
     */
    private BaseActivity context;

    /**
     * May be null, in which case the constructor skips the WebView lookup; invokeJsFunction's
     * fallback path needs it non-null unless a NativeJsCallback was given.
     */
    private AgentWeb agent;

    private WebView webView;

    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * Passed as the first argument to every UserSpf call here, scoping saved page data per module.
     */
    private String moduleCode;

    /**
     * Lets the host replace the default JS evaluation path; it receives the callback name, such as
     * requestLocationCallback, and the result object before any serialization.
     */
    public interface NativeJsCallback {
        void invokeJsFunction(String funcName, Object param);
    }

    private NativeJsCallback nativeJsCallback;

    /** 定位助手 **/
    private AMapLocationHelper locationHelper;

    /**
     * Builds an instance with no NativeJsCallback, so all results are delivered by evaluating JS
     * through the agent.
     */
    public KayouWebAndroidInterface(AgentWeb agent, BaseActivity context, String moduleCode) {
        this(agent, context, moduleCode, null);
    }

    public KayouWebAndroidInterface(AgentWeb agent, BaseActivity context, String moduleCode, NativeJsCallback nativeJsCallback) {
        this.nativeJsCallback = nativeJsCallback;
        this.agent = agent;
        this.context = context;
        this.moduleCode = moduleCode;
        // locationListener has a field initializer, and those run before this constructor body, so
        // the helper receives a non-null listener even though the field is declared further down.
        locationHelper = new AMapLocationHelper(context, locationListener);
        if (agent != null) {
            webView = agent.getWebCreator().getWebView();
        }
    }

    /**
     * 方法说明： 跳转到PDF浏览器
     */
    @JavascriptInterface
    public void jumpToPDFViewer(String title, String pdfUrl, boolean needShare)
    {
        // Starts the viewer without waiting for a result; nothing is reported back to JavaScript.
        Intent intent = new Intent(context, ExPDFActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("needShare", needShare);
        context.startActivity(intent);
    }

    /**
     * 方法说明：多媒体录制
     */
    @JavascriptInterface
    public void recordMedia(String strParams) {
        Log.d(TAG, "recordMedia " + strParams);
        // strParams is expected to be a JSON object with type, serverUrl and payload; type and
        // serverUrl are cast to String, so they must arrive as JSON strings.
        Map<String, Object> param = JsonUtil.json2map(strParams);
        final String type = (String) param.get("type"); // 多媒体类型 audio音频 video 视频
        final String serverUrl = (String) param.get("serverUrl");
        // payload may be any JSON value; it is re-serialized so the recording activity receives it
        // as one JSON string extra.
        final String payload = JsonUtil.object2Json(param.get("payload"));

        Intent intent = null;
        int reqCode = 0;
        // Type matching ignores case, so "Audio" or "VIDEO" also work; the two distinct request
        // codes let a returned result be told apart by recording kind.
        if ("audio".equalsIgnoreCase(type)) {
            intent = new Intent(context, RecordVoiceActivity.class);
            reqCode = 28929;
        } else if ("video".equalsIgnoreCase(type)) {
            intent = new Intent(context, VideoXActivity.class);
            reqCode = 28930;
        }
        // 不支持的多媒体类型
        if (intent == null) {
            // Any other type, including a missing one, returns without starting anything or
            // calling back to JavaScript.
            return;
        }

        intent.putExtra("serverUrl", serverUrl);
        intent.putExtra("payload", payload);
        // startActivityForResult delivers the outcome to the host activity's onActivityResult, not
        // to this class.
        context.startActivityForResult(intent, reqCode);
    }

    /**
     * 方法说明：拨打电话
     */
    @JavascriptInterface
    public void makePhoneCall(final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number prefilled; the user still has to place
        // the call.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 方法说明：微信分享
     */
    @JavascriptInterface
    public void wechatShare(String strParams) {
        Log.d(TAG, "wechatShare " + strParams);
        final WXShareEntity entity = JsonUtil.json2Object(strParams, WXShareEntity.class);

        // JavascriptInterface methods are invoked on a WebView background thread, so the Rx chain
        // is built on the main thread via the handler. Glide's get() blocks, which is why the
        // emitter runs on the io scheduler while the share itself runs back on the main thread;
        // AutoDispose drops the result if the activity reaches ON_DESTROY first.
        MyApp.getMainHandler().post(() -> Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                    // An empty thumbUrl falls back to the bundled app icon; the image is loaded as
                    // a 300 by 300 bitmap.
                    Bitmap bmp = Glide.with(context).load(StringUtil.isNotEmpty(entity.getThumbUrl()) ? entity.getThumbUrl() : R.mipmap.icon_kayou).asBitmap().into(300, 300).get();
                    emitter.onNext(bmp);
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bmp -> WXEntryActivity.wechatShare(entity, bmp), Throwable::printStackTrace));
    }

    /**
     * 方法说明：地图导航
     */
    @JavascriptInterface
    public void requestMapNavigation(String strParams) {
        Log.d(TAG, "requestMapNavigation " + strParams);
        // Longitude and latitude are read as strings and parsed below; coordinateSystem names the
        // system the input is in and falls back to WGS84 when absent or empty.
        Map<String, Object> param = JsonUtil.json2map(strParams);
        final String longitude = (String) param.get("longitude");
        final String latitude = (String) param.get("latitude");
        final String address = (String) param.get("address");
        // 如果指定了参数，使用指定参数的值
        final String fromCoodSym = StringUtil.isEmpty((String) param.get("coordinateSystem"), "WGS84");

        // Missing coordinates and unparsable ones get the same warning toast and return before any
        // dialog is shown.
        if (StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude)) {
            Toasts.showWarningShort(context, "经纬度参数不匹配");
            return;
        }
        double lat = 0;
        double lon = 0;
        try {
            lat = Double.parseDouble(latitude);
            lon = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toasts.showWarningShort(context, "经纬度参数不匹配");
            return;
        }
        // Copies into final locals because the dialog lambda can only capture effectively final
        // variables, and lat and lon are reassigned inside the try.
        final double finalLat = lat;
        final double finalLon = lon;
        new MaterialDialog.Builder(context)
                .items("高德地图", "百度地图")
                .itemsCallback((dialog, v, i, t) -> {
                    // Item 0 is Gaode, which takes GCJ02 coordinates, and item 1 is Baidu, which
                    // takes BD09, so the input is converted from fromCoodSym into whichever system
                    // the chosen app expects; a null conversion result is treated as bad input.
                    // Cancel runs neither branch.
                    if (i == 0) {
                        JZLocationConverter.LatLng latLng = JZLocationConverter.convert(new JZLocationConverter.LatLng(finalLat, finalLon), fromCoodSym, "GCJ02");
                        if (latLng == null) {
                            Toasts.showWarningShort(context, "经纬度参数不匹配");
                            return;
                        }
                        try {
                            // Zero start coordinates and a null start name are passed along with
                            // the destination and the app package; any exception, such as the app
                            // not being installed, is caught and shown as a toast.
                            MapUtil.openGaoDeNavi(context, 0, 0, null, latLng.latitude, latLng.longitude, address, "com.autonavi.minimap");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toasts.showInfoLong(context, "打开高德地图APP失败，请检查是否安装");
                        }
                    } else if (i == 1) {
                        JZLocationConverter.LatLng latLng = JZLocationConverter.convert(new JZLocationConverter.LatLng(finalLat, finalLon), fromCoodSym, "BD09");
                        if (latLng == null) {
                            Toasts.showWarningShort(context, "经纬度参数不匹配");
                            return;
                        }
                        try {
                            MapUtil.openBaiDuNavi(context, 0, 0, null, latLng.latitude, latLng.longitude, address, "com.baidu.BaiduMap");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toasts.showInfoLong(context, "打开百度地图APP失败，请检查是否安装");
                        }
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * 方法说明：请求扫码
     */
    @JavascriptInterface
    public void requestQRCode() {
        ((KayouWebAppActivity) context).requestQRCode();
    }

    /**
     * 方法说明：微信支付
     */
    @JavascriptInterface
    public void wechatPay(String strParams) {
        Log.d(TAG, "wechatPay " + strParams);
        // The JSON maps onto the bill DataBean; a null parse or an empty appid reports code -8 to
        // wechatPayCallback.
        InsuranceBillInfoEntity.DataBean dataBean = JsonUtil.json2Object(strParams, InsuranceBillInfoEntity.DataBean.class);
        final BaseBean result = new BaseBean();
        if (dataBean == null || StringUtil.isEmpty(dataBean.getAppid())) {
            result.setCode("-8");
            result.setMsg("参数校验失败");
            invokePayCallback(result);
            return;
        }

        // The WeChat API object is held app-wide on the app context and registered with the first
        // appid seen; later calls reuse it even if a different appid arrives.
        if (MyApp.getAppContext().mIwxapi == null) {
            MyApp.getAppContext().mIwxapi = WXAPIFactory.createWXAPI(context, dataBean.getAppid());
            MyApp.getAppContext().mIwxapi.registerApp(dataBean.getAppid());
        }
        // If WeChat is missing the callback gets code -9; these two validation failures are the
        // only cases where this method itself calls back.
        if (!MyApp.getAppContext().mIwxapi.isWXAppInstalled()) {
            result.setCode("-9");
            result.setMsg("未安装微信APP");

            invokePayCallback(result);
            return;
        }

        PayReq req = new PayReq();
        req.appId = dataBean.getAppid();
        req.partnerId = dataBean.getPartnerid();
        req.prepayId = dataBean.getPrepayid();
        req.timeStamp = dataBean.getTimestamp();
        req.nonceStr = dataBean.getNoncestr();
        req.packageValue = dataBean.getPackageX();

        // The request fields are copied one to one from the bean, with package taken from
        // getPackageX and sign used as received; nothing here computes the signature.
        req.sign = dataBean.getSign();

        // checkArgs only feeds the debug log; sendReq is called whatever it returns.
        boolean b = req.checkArgs();
        Log.d("payDebug", "check args " + b);
        boolean sendReq = MyApp.getAppContext().mIwxapi.sendReq(req);
        Log.d("payDebug", "send return :" + sendReq);
    }

    /**
     * Sends a pay result to the page's global wechatPayCallback function.
     */
    private void invokePayCallback(BaseBean result) {
        invokeJsFunction("wechatPayCallback", result);
    }

    /**
     * 保存页面数据
     *
     * @param strParams （json格式）
     */
    @JavascriptInterface
    public void saveData(String strParams) {
        Log.d(TAG, "saveData " + strParams);
        // The whole JSON object is stored as one map under moduleCode; its keys can later be read
        // one at a time through getData.
        Map map = JsonUtil.json2Object(strParams, Map.class);
        UserSpf.setKayoutData(moduleCode, map);
    }

    /**
     * 获取保存的数据
     */
    @JavascriptInterface
    public void getData(String key) {
        Log.d(TAG, "getData " + key);
        // The reply has code 0 whatever is found and wraps the value under the requested key, so
        // getData("name") answers with data {"name": value}.
        Object data = UserSpf.getKayouData(moduleCode, key);
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, data);

        KayouDataBean kayouDataBean = new KayouDataBean();
        kayouDataBean.setCode("0");
        kayouDataBean.setMsg("成功");
        kayouDataBean.setData(map);
        invokeJsFunction("getDataCallback", kayouDataBean);
    }

    /**
     * 退出页面
     *
     */
    @JavascriptInterface
    public void exitPage() {
        Log.d(TAG, "exitPage ");
        // Finishes the whole host activity rather than navigating back in the WebView history.
        context.finish();
    }

    /**
     * 高德定位请求 （空参数的时候自动按WGS84坐标系返回经纬度）
     *
     */
    @JavascriptInterface
    public void requestLocation() {
        Log.d(TAG, "requestLocation invoke");
        // This overload fixes the output to WGS84 and ignores a permission refusal, so the page
        // gets no callback in that case.
        locationCoodSym = "WGS84";
        // The permission request is posted to the main thread because bridge calls come in on a
        // background thread; location starts only once permission is granted.
        MyApp.getMainHandler().post(() -> {
            PermissionUtil.initLocationPermissions(context, new PermissionUtil.LocationPermisstionListener() {
                @Override
                public void onGranted() {
                    locationHelper.startLocation();
                }

                @Override
                public void onReject() {
                    // 不做处理
                }
            });
        });
    }

    /**
     * 高德定位请求 （传参参数coordinateSystem，制定坐标系）
     *
     * @param strParams 没有指定默认为WGS84
     */
    @JavascriptInterface
    public void requestLocation(String strParams) {
        Log.d(TAG, "requestLocation invoke " + strParams);
        Map<String, Object> param = JsonUtil.json2map(strParams);
        // 如果指定了参数，使用指定参数的值
        locationCoodSym = StringUtil.isEmpty((String) param.get("coordinateSystem"), "WGS84");
        MyApp.getMainHandler().post(() -> {
            PermissionUtil.initLocationPermissions(context, new PermissionUtil.LocationPermisstionListener() {
                @Override
                public void onGranted() {
                    locationHelper.startLocation();
                }

                @Override
                public void onReject() {
                    ESLBSEntity result = new ESLBSEntity();
                    result.setCode(-1 + "");
                    result.setMsg("获取定位授权失败");
                    invokeJsFunction("requestLocationCallback", result);
                }
            });
        });
    }

    /**
     * Delivers a result to a named JS function. Without a NativeJsCallback, the result is
     * serialized to JSON and embedded in a single-quoted string literal, producing a call such as
     * requestLocationCallback('{"code":"0",...}') that runs through quickCallJs.
     */
    private void invokeJsFunction(String functionName, Object resultBean) {
        if (nativeJsCallback != null) {
            nativeJsCallback.invokeJsFunction(functionName, resultBean);
        }
        else {
            // 以单引号字符串传给js，需转义反斜杠和单引号
            String json = JsonUtil.object2Json(resultBean);
            if (json != null) {
                // Backslashes are doubled before quotes are escaped; reversing the order would
                // double the backslash just added before each quote. Example: it's becomes it\'s,
                // and a\b becomes a\\b.
                json = json.replace("\\", "\\\\").replace("'", "\\'");
            }
            // A null json is concatenated as the text null, giving a call like
            // getDataCallback('null').
            String callStr = functionName + "('" + json + "')";
            Log.d(TAG, callStr);
            // The callback only logs the value the JS call returned; nothing is retried or
            // reported on failure.
            agent.getJsAccessEntrace().quickCallJs(callStr, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d(TAG, functionName + " result : " + value);
                }
            });
        }
    }

    /**
     * 定位结果回调
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // Handles each result from locationHelper. AMap returns GCJ02 coordinates, so on error
        // code 0 they are converted to locationCoodSym and stored as strings; a nonzero error code
        // becomes the result code, and a null location gets -1. The long text built in sb is only
        // logged.
        @Override
        public void onLocationChanged(AMapLocation loc) {
            ESLBSEntity result = new ESLBSEntity();

            if (null != loc) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    result.setCode("0");
                    result.setMsg("定位成功");

                    ESLBSEntity.DataBean dataBean = new ESLBSEntity.DataBean();
                    // 默认高德定位返回
                    JZLocationConverter.LatLng latLng = new JZLocationConverter.LatLng(loc.getLatitude(), loc.getLongitude());
                    // 坐标系转换
                    JZLocationConverter.LatLng targetLatLng = JZLocationConverter.convert(latLng, "GCJ02", locationCoodSym);

                    dataBean.setLongitude(targetLatLng.getLongitude() + "");
                    dataBean.setLatitude(targetLatLng.getLatitude() + "");

                    dataBean.setProvince(loc.getProvince());
                    dataBean.setCity(loc.getCity());
                    dataBean.setDistrict(loc.getDistrict());
                    dataBean.setAddress(loc.getAddress());

                    result.setData(dataBean);
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("地    址    : " + loc.getDescription() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + DateUtil.getYMDHMSDateString(new Date(loc.getTime())) + "\n");
                } else {
                    result.setCode(loc.getErrorCode() + "");
                    result.setMsg("定位失败");

                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                sb.append("回调时间: " + DateUtil.getYMDHMSDateString(new Date(System.currentTimeMillis())) + "\n");
                String resultText = sb.toString();
                Log.d(TAG, resultText);
            } else {
                result.setCode(-1 + "");
                result.setMsg("定位失败，loc is null");
                Log.d(TAG, "定位失败，loc is null");
            }

            //停止定位
            locationHelper.stopLocation();

            // Location is stopped before reporting, so each request yields one callback carrying
            // either a fix or an error.
            invokeJsFunction("requestLocationCallback", result);
        }
    };

}
