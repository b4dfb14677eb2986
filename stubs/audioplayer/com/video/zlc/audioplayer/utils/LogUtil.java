package com.video.zlc.audioplayer.utils;

import android.util.Log;

/**
 * Stand-in for the audioplayer library's log helper.
 */
public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
