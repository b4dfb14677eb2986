/*
 * Builds and shows a permission request dialog from a layout with a confirm button and a cancel
 * button. Either button cancels the dialog first and then reports the choice to the optional
 * callback. Touching outside does not dismiss the dialog, and neither does the back key, so the
 * two buttons are the intended way out.
 */
package com.brareren.eshipping.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.brareren.eshipping.R;

public class ApplyPermissionDialog {
    public static void show(Activity mActivity, OnDialogActionCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.UsersProtocolDialog);
        //1.填充布局
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View inflate = inflater.inflate(R.layout.dialog_apply_permissions, null);
        //2.设置布局
        builder.setView(inflate);
        AlertDialog dialog = builder.create();

        View cBtnSure = inflate.findViewById(R.id.btn);
        cBtnSure.setOnClickListener(view -> {
            dialog.cancel();
            if (callback != null) {
                callback.agree();
            }
        });
        View btnCancel = inflate.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            dialog.cancel();
            if (callback != null) {
                callback.cancel();
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //全屏
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Set after show() together with the outside-touch setting, so the back key cannot close
        // the dialog without the callback hearing agree or cancel.
        dialog.setCancelable(false);
    }

    public interface OnDialogActionCallback {
        void agree();

        void cancel();
    }

}
