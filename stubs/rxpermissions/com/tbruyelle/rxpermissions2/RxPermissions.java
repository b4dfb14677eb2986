package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Stand-in for the RxPermissions library: request(..) emits once, true when every permission is
 * already granted (ContextCompat.checkSelfPermission). It shows no system prompt; on the host,
 * permissions are granted beforehand (ShadowApplication.grantPermissions).
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                if (logging) {
                    Log.d(TAG, permission + " granted=" + granted);
                }
                if (!granted) {
                    return false;
                }
            }
            return true;
        });
    }
}
