/*
 * Exposes native features to a page in an AgentWeb WebView through @JavascriptInterface methods:
 * Bluetooth discovery, closing the screen, the PDF viewer and the dialer. Bluetooth scanning is
 * asynchronous. scanBluetooth registers the shared receiver and turns the adapter on if needed,
 * and discovery starts either at once or when the STATE_ON broadcast arrives. Found devices build
 * up in deviceMap, and the whole map is pushed to the page as JSON.
 */
package com.brareren.eshipping.jsintf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.JsonUtil;
import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.galnodor.dugui.view.activity.ExPDFActivity;

import java.util.HashMap;
import java.util.Map;

public class BasicAndroidInterface {

    private BaseActivity context;
    private AgentWeb agent;
    /**
     * Posts work to the main thread, because bridge methods run off it while WebView calls must
     * run on it.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private WebView webView;

    public BasicAndroidInterface(AgentWeb agent, BaseActivity context) {
        this.agent = agent;
        this.context = context;
        if (agent != null) {
            this.webView = agent.getWebCreator().getWebView();
        }
    }


    /**
     * Maps device address to name, so a device reported twice overwrites its entry instead of
     * repeating.
     */
    Map<String, String> deviceMap = new HashMap<>();
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        /**
         * 搜索到设备或蓝牙开关状态改变时执行
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 获得已经搜索到的蓝牙设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                Logger.d("蓝牙", device.getAddress() + "=" + device.getName());
                // The page gets the full map after each find, so after two different devices it
                // receives a JSON object with both entries, not just the newest one.
                deviceMap.put(device.getAddress(), device.getName());
                String data = JsonUtil.object2Json(deviceMap);
                agent.getJsAccessEntrace().quickCallJs("scanBluetoothCallback", data);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra defaults to 0, which is not STATE_ON, so such a broadcast starts
                // nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                /* 状态改变的广播，蓝牙打开后开始搜索 */
                if (state == BluetoothAdapter.STATE_ON) {
                    startBluetooth();
                }
            }

        }
    };

    @JavascriptInterface
    public String scanBluetooth() {

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(mReceiver, filter);

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //如果没有蓝牙模块
        if (mBluetoothAdapter == null) {
            return "此设备不支持蓝牙操作";
        }

        //检查蓝牙是否打开
        if (!mBluetoothAdapter.isEnabled()) {
            // enable() only requests power-on and returns before the adapter is ready, so the
            // check below can still be false; in that case discovery starts from the STATE_ON
            // broadcast handled by mReceiver.
            mBluetoothAdapter.enable();
        }
        if (mBluetoothAdapter.isEnabled()) {
            startBluetooth();

        }

        // An empty string means the request was accepted; a non-empty one is an error message for
        // the page.
        return "";
    }

    @JavascriptInterface
    public String stopScanBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //如果没有蓝牙模块
        if (mBluetoothAdapter == null) {
            return "此设备不支持蓝牙操作";
        }
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.cancelDiscovery();
        }


        return "";
    }

    private void startBluetooth() {
        // Clearing first makes each discovery report only devices found since it started.
        deviceMap.clear();

        //蓝牙已经打开了，则开始进行搜索
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 注册接收处理器
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(mReceiver, filter);
        // 开始搜索蓝牙
        mBluetoothAdapter.startDiscovery();
    }

    @JavascriptInterface
    public void wechatShare() {
    }

    @JavascriptInterface
    public void logout() {

        context.finish();
        // The activity is finished first; the JavaScript call is still posted afterwards, and only
        // on API 19 and above, where evaluateJavascript exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Android版本号在4.4及以上的使用此方法回调
            deliver.post(() -> webView.evaluateJavascript("onLogoutCallback('1')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    System.out.println("js 方法返回值 : " + value);
                }
            }));
        }
    }

    /**
     * 跳转到内置PDF预览器，具体PDFViewer初始化页面请参见ExPDFActivity
     *
     * @param title  PDFViewer标题
     * @param pdfUrl 要预览的PDF URL
     */
    @JavascriptInterface
    public void jumpToPDFViewer(String title, String pdfUrl) {
        Intent intent = new Intent(context, ExPDFActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pdfUrl", pdfUrl);
        context.startActivity(intent);
    }

    /**
     * @param phone 电话号码
     */
    @JavascriptInterface
    public void makePhoneCall(String phone) {
        // ACTION_DIAL only fills in the dialer (12345 becomes tel:12345) and the user must press
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }
}
