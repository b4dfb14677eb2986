/*
 * Reads facts about the app from its Context and PackageManager: the debug flag, the version name,
 * the label and whether a package is installed. It also turns a dotted version name into a
 * comparable number and opens the dialer, and keeps no state.
 */
package com.solvedor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Facts about this app and others on the device.
 */
public class ApplicationUtil {

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name, which calcVersionNameNumber reads as 0.
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** "a.b.c" as a*10000 + b*100 + c, so that versions compare as numbers; 0 when unreadable. */
    public static int calcVersionNameNumber(String versionName) {
        if (StringUtil.isEmpty(versionName)) return 0;
        int number = 0;
        // Non-digits in each part are stripped before parsing, so "1.2.3-beta" gives 10203 and
        // "2.10" gives 21000. A missing part counts as 0, and parts beyond the third are ignored.
        String[] parts = versionName.trim().split("\\.");
        for (int i = 0; i < 3; i++) {
            number *= 100;
            if (i < parts.length) {
                try {
                    number += Integer.parseInt(parts[i].replaceAll("[^0-9]", ""));
                } catch (NumberFormatException e) {
                    // A part with no digits becomes an empty string, which fails to parse and
                    // makes the whole result 0, as with "1.x.2".
                    return 0;
                }
            }
        }
        return number;
    }

    public static boolean isPackageExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the dialer with the number. */
    public static void startPhone(String phone, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
