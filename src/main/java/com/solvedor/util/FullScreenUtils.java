package com.solvedor.util;

import android.app.Activity;
import android.view.View;

/**
 * Status bar colour and icon style of a screen.
 */
public class FullScreenUtils {

    /** 11: dark icons (light bar); 12: light icons (dark bar). */
    public static void setUIType(Activity activity, int uiType) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(uiType == 11 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
