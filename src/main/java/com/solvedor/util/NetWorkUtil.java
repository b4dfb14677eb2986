/*
 * Reports whether the app-wide context currently has a connected active network.
 */
package com.solvedor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvedor.base.MyApp;

/**
 * Network state.
 */
public class NetWorkUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
