/*
 * Asks the user to confirm and reports the answer through the listener. The positive button calls
 * comfirmClick and the negative button calls cancelClick; closing the dialog any other way calls
 * neither.
 */
package com.galnodor.dugui.view.dialog;

import android.app.Activity;
import android.text.Spanned;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirms taking an export order; the content lists its terms.
 */
public class ExportReceiveDialog {

    public void show(Activity activity, Spanned content, DialogClickListener listener) {
        new MaterialDialog.Builder(activity)
                .title("确认接单")
                .content(content)
                .positiveText("确认接单")
                .negativeText("取消")
                .onPositive((dialog, which) -> listener.comfirmClick())
                .onNegative((dialog, which) -> listener.cancelClick())
                .show();
    }

    public interface DialogClickListener {
        void comfirmClick();

        void cancelClick();
    }
}
