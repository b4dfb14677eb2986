package com.solvedor.util;

import android.os.Build;

/**
 * Device identity.
 */
public class DeviceInfoUtil {

    /** An id built from the device's build fields. */
    public static String getUniqueID() {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.ID + Build.MODEL
                + Build.PRODUCT + Build.SERIAL;
        return Md5.getMD5(info);
    }
}
