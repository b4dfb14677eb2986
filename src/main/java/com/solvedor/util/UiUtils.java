package com.solvedor.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.solvedor.base.MyApp;

/**
 * The app's resources and the screen size.
 */
public class UiUtils {

    public static Resources getResources() {
        return MyApp.getAppContext().getResources();
    }

    /** {width, height} in pixels */
    public static int[] getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
