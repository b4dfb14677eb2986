/*
 * Shows at most one indeterminate progress dialog at a time through static methods. Each show
 * first dismisses the current dialog, and the dialog is kept in a single static field that setText
 * updates and cancelDialogForLoading clears.
 */
package com.solvedor.widget;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.util.StringUtil;

/**
 * The one loading dialog of the app.
 */
public class LoadingLayoutHelper {

    /**
     * Shared by every call. It is null after a cancel, or after a show for an activity that was
     * missing or finishing.
     */
    private static MaterialDialog dialog;

    public static void showDialogForLoading(Activity activity) {
        showDialogForLoading(activity, "", true);
    }

    public static void showDialogForLoading(Activity activity, String msg) {
        showDialogForLoading(activity, msg, true);
    }

    public static void showDialogForLoading(Activity activity, String msg, boolean cancelable) {
        cancelDialogForLoading();
        // The old dialog is dismissed before this check, so a show call for a finishing activity
        // still leaves no dialog up.
        if (activity == null || activity.isFinishing()) return;
        dialog = new MaterialDialog.Builder(activity)
                .content(StringUtil.isEmpty(msg, "加载中..."))
                .progress(true, 0)
                .cancelable(cancelable)
                .show();
    }

    public static void setText(String msg) {
        if (dialog != null) dialog.setContent(msg);
    }

    public static void cancelDialogForLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        dialog = null;
    }
}
