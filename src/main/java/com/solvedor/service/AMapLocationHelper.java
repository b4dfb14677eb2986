/*
 * Runs a one-shot AMap location request with high accuracy and address lookup, reporting to the
 * caller's listener. The client is created on the first startLocation and reused until
 * stopLocation destroys it. Any Throwable during setup or start is logged under the caller's tag
 * and drops the client. It is then delivered to the same listener as a failed AMapLocation, so
 * callers handle success and failure in one place.
 */
package com.solvedor.service;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot high-accuracy AMap location with address. The result (GCJ02) goes to the listener;
 * a client that can't start reports ERROR_CODE_FAILURE_INIT there.
 */
public class AMapLocationHelper {

    private final Context context;
    private final AMapLocationListener listener;
    private final String tag;
    private AMapLocationClient client;

    public AMapLocationHelper(Context context, AMapLocationListener listener) {
        this(context, listener, "AMapLocationHelper");
    }

    /** tag names the caller in the log */
    public AMapLocationHelper(Context context, AMapLocationListener listener, String tag) {
        // Only the application context is kept, so the helper never holds a caller's Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.tag = tag;
    }

    public void startLocation() {
        try {
            if (client == null) {
                client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // In once mode the client stops after one fix, so every further fix needs another
                // startLocation call.
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(listener);
            }
            client.startLocation();
        } catch (Throwable e) {
            Log.e(tag, "location client failed", e);
            // Clearing the client makes the next startLocation build a fresh one instead of
            // reusing the one that failed.
            client = null;
            AMapLocation loc = new AMapLocation("");
            loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
            loc.setErrorInfo(String.valueOf(e));
            // The failure result is delivered directly on the thread that called startLocation.
            listener.onLocationChanged(loc);
        }
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
            // onDestroy releases the client, so the field is cleared and the next start creates a
            // new one. A second stopLocation call finds null and does nothing.
            client.onDestroy();
            client = null;
        }
    }
}
