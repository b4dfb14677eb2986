/*
 * Shows the terms dialog with a given title and an HTML body, and returns without showing anything
 * when no terms are passed. Agreeing cancels the dialog and calls agree. Declining cancels it,
 * finishes the host activity and calls cancel. The two links open the terms screen with a title
 * extra naming either the user agreement or the privacy terms. Touching outside and the back key
 * do not dismiss the dialog.
 */
package com.brareren.eshipping.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.config.AppTermsEntity;
import com.galnodor.eirless.view.activity.TermsActivity;
import com.brareren.eshipping.R;

public class TermsDialog {
    private static boolean mIsExit;

    public static void show(Activity mActivity, AppTermsEntity.DataBean termsEntity, OnDialogActionCallback callback) {
        mIsExit = false;
        if (termsEntity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.UsersProtocolDialog);
        //1.填充布局
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View inflate = inflater.inflate(R.layout.dialog_terms, null);
        //2.设置布局
        builder.setView(inflate);
        AlertDialog dialog = builder.create();

        View btn = inflate.findViewById(R.id.btn);
        btn.setOnClickListener(view -> {
            dialog.cancel();
            if (callback != null) {
                callback.agree();
            }
        });

        View tvTermsUser = inflate.findViewById(R.id.tvTermsUser);
        // The dialog is not cancelled here, so when the terms screen returns the user still has to
        // agree or decline.
        tvTermsUser.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, TermsActivity.class);
            intent.putExtra("title", "用户协议");
            mActivity.startActivity(intent);
        });
        View tvPrivacy = inflate.findViewById(R.id.tvPrivacy);
        tvPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, TermsActivity.class);
            intent.putExtra("title", "隐私条款");
            mActivity.startActivity(intent);
        });

        View btnCancel = inflate.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> {
            // Cancels the dialog, finishes the host activity, and then reports cancel.
            dialog.cancel();
            mActivity.finish();
            if (callback != null) {
                callback.cancel();
            }
        });
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        tvTitle.setText(termsEntity.getTitle());
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        // The content is parsed as HTML, so its tags render as styled text rather than showing as
        // raw markup.
        tvContent.setText(Html.fromHtml(termsEntity.getContent()));

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //全屏
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Applied after show() alongside the outside-touch setting, which leaves the buttons as
        // the way to close the dialog.
        dialog.setCancelable(false);
    }

    public interface OnDialogActionCallback {
        void agree();

        void cancel();
    }

}
