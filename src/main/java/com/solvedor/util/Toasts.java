/*
 * Shows Toasty-styled error, warning, success and info toasts in long or short duration. Every
 * method resolves its context through ctx and shows the toast with its icon.
 */
package com.solvedor.util;

import android.content.Context;
import android.widget.Toast;

import com.solvedor.base.MyApp;

import es.dmoral.toasty.Toasty;

/**
 * Styled toasts (Toasty) of each kind, long or short.
 */
public class Toasts {

    private static Context ctx(Context context) {
        // A null context falls back to the application context, so callers without an activity can
        // still show a toast.
        return context != null ? context : MyApp.getAppContext();
    }

    public static void showErrorLong(Context context, String msg) {
        // String.valueOf turns a null msg into the text "null"; the true argument shows the
        // toast's icon.
        Toasty.error(ctx(context), String.valueOf(msg), Toast.LENGTH_LONG, true).show();
    }

    public static void showErrorShort(Context context, String msg) {
        Toasty.error(ctx(context), String.valueOf(msg), Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarningLong(Context context, String msg) {
        Toasty.warning(ctx(context), String.valueOf(msg), Toast.LENGTH_LONG, true).show();
    }

    public static void showWarningShort(Context context, String msg) {
        Toasty.warning(ctx(context), String.valueOf(msg), Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccessLong(Context context, String msg) {
        Toasty.success(ctx(context), String.valueOf(msg), Toast.LENGTH_LONG, true).show();
    }

    public static void showSuccessShort(Context context, String msg) {
        Toasty.success(ctx(context), String.valueOf(msg), Toast.LENGTH_SHORT, true).show();
    }

    public static void showInfoLong(Context context, String msg) {
        Toasty.info(ctx(context), String.valueOf(msg), Toast.LENGTH_LONG, true).show();
    }

    public static void showInfoShort(Context context, String msg) {
        Toasty.info(ctx(context), String.valueOf(msg), Toast.LENGTH_SHORT, true).show();
    }
}
