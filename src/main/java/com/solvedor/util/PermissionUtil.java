/*
 * Requests runtime permissions through RxPermissions and reports the result to a listener. Both
 * public methods pass their permission pair to request, which subscribes and calls exactly one of
 * the listener's two methods.
 */
package com.solvedor.util;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 运行时权限申请
 */
public class PermissionUtil {

    /** 友盟统计需要的权限 */
    public static void initUMPermissions(Activity activity, LocationPermisstionListener listener) {
        request(activity, listener, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** 定位权限 */
    public static void initLocationPermissions(Activity activity, LocationPermisstionListener listener) {
        request(activity, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void request(Activity activity, LocationPermisstionListener listener, String... permissions) {
        // The request emits a single boolean, true only when every listed permission is granted.
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.onGranted();
            } else {
                listener.onReject();
            }
        });
    }

    /**
     * onGranted runs when all requested permissions are granted; onReject runs when any is
     * refused.
     */
    public interface LocationPermisstionListener {
        void onGranted();

        void onReject();
    }
}
