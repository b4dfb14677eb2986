/*
 * Shows an invitation QR code dialog. The QR bitmap for qrcodeUrl is made on a background thread
 * while a loading overlay is visible. Then, on the UI thread, the image is set and the dialog
 * shown. An empty URL returns at once without showing anything.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.util.DensityUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.mining.app.zxing.encoding.EncodingHandler;

/**
 * 邀请二维码对话框
 */
public class InviteQRcodeDialog {

    public static void show(final Activity activity, final String qrcodeUrl) {

        if (StringUtil.isEmpty(qrcodeUrl)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.UsersProtocolDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_invite_qrcode, null);
        builder.setView(view);
        final AlertDialog dlg = builder.create();
        final ImageView ivMain = view.findViewById(R.id.ivMain);
        // Once shown, the close icon is the only way out, because both outside touch and the back
        // key are turned off.
        view.findViewById(R.id.iv).setOnClickListener(v -> dlg.cancel());

        // The overlay stays until the worker thread finishes and posts back.
        LoadingLayoutHelper.showDialogForLoading(activity);
        // 在子线程生成二维码, 完成后回到主线程显示
        final Thread thread = new Thread() {
            @Override
            public void run() {
                // The QR side length is 260 dp converted to pixels, and the encoding runs off the
                // main thread.
                final int w = DensityUtil.dip2px(activity, 260);
                final Bitmap bitmap = EncodingHandler.createQRCode(qrcodeUrl, w);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay is cancelled before the activity check, so it is removed
                        // even when the dialog is then skipped.
                        LoadingLayoutHelper.cancelDialogForLoading();
                        // A dialog window cannot be attached to an activity that is finishing or
                        // destroyed, so nothing is shown then.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        ivMain.setImageBitmap(bitmap);
                        dlg.setCanceledOnTouchOutside(false);
                        dlg.show();
                        Window dialogWindow = dlg.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽高可设置具体大小
                        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        // Made non-cancelable after show(), so the back key no longer closes it.
                        dlg.setCancelable(false);
                    }
                });

            }
        };
        thread.start();

    }

}
