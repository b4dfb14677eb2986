/*
 * Shows a red-packet claim dialog for a given amount. Its button asks FreightWdrawalModul to claim
 * the packet for the logged-in member. Depending on the returned code, it tells an optional
 * callback, opens the member's red-packet page and closes the dialog. The activity and amount come
 * in through the constructor, and the callback may be set before show(). Each show() builds a new
 * dialog from the current amount. The callback interface hands the response entity back, already
 * marked as received, so the caller can record that the packet is taken.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.WdrawHongBaoConfEntity;
import com.galnodor.eirless.model.FreightWdrawalModul;
import com.galnodor.eirless.view.activity.yftx.FreightAgreementActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 红包领取弹出框
 */
public class FreightHongbaoDialog {

    /**
     * Read only when show() runs, so changing it later does not update a dialog that is already on
     * screen.
     */
    private String amount;
    private BaseActivity mActivity;
    /**
     * Optional; when null, claims still run and navigation still happens, but nobody is told of
     * the result.
     */
    private ReceiveRedPacketCallback callback;

    public FreightHongbaoDialog(BaseActivity activity, String amount) {
        mActivity = activity;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCallback(ReceiveRedPacketCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call inflates a new view and returns the shown dialog so the caller can dismiss it.
     * Touching outside does not close it, but the back key does.
     */
    public Dialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.UsersProtocolDialog);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_freight_hongbao, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        TextView tvHb = view.findViewById(R.id.tv_amount);
        tvHb.setText(amount);
        view.findViewById(R.id.btn).setOnClickListener(v -> {
            // The loading overlay stays up until the request answers; it is cancelled in both the
            // success handler and the error handler.
            LoadingLayoutHelper.showDialogForLoading(mActivity);
            String memberId = UserSpf.getMemberInfoBean().getId();
            // The subscription is bound to the activity lifecycle through AutoDispose, so results
            // are dropped once that scope ends. On a thrown error only the overlay is cancelled
            // and the dialog stays open, so the user can tap again.
            FreightWdrawalModul.getInstance()
                    .receiveRedPacket(memberId)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
                    .subscribe(bean -> {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        String code = bean.getCode();
                        // Code "0" means claimed: the entity is flagged "Y" before it reaches the
                        // callback so the caller sees the packet as taken, then the red-packet
                        // page opens.
                        if ("0".equals(code)) {
                            // 领取成功
                            if (callback != null){
                                bean.setHasRecRedPacket("Y");
                                callback.didReceiveRedPacket(bean);
                            }
                            // Runs whether or not a callback is set.
                            jumpToRedPacketH5(mActivity);
                            dialog.dismiss();
                        } else if ("501".equals(code)) {
                            //该红包已被领取
                            Toasts.showErrorLong(mActivity, bean.getMessage());
                            // Code "501" means already claimed: the server message is shown and
                            // the caller is still told, with the "Y" flag, but no page is opened.
                            dialog.dismiss();
                            if (callback != null){
                                bean.setHasRecRedPacket("Y");
                                callback.didReceiveRedPacket(bean);
                            }
                        } else {
                            // 其他错误
                            Toasts.showErrorLong(mActivity, bean.getMessage());
                            // Any other code only shows the server message and closes; the
                            // callback is not called, so the caller's state is unchanged.
                            dialog.dismiss();
                        }
                    }, throwable -> LoadingLayoutHelper.cancelDialogForLoading());
        });

        //关闭
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // Window attributes are changed after show(): full width, centred, with the background
        // dimmed.
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽高可设置具体大小
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;

    }

    //我的红包
    public static void jumpToRedPacketH5(BaseActivity mActivty) {
        // Static so it can be used without a dialog. Opens FreightAgreementActivity with a fixed
        // title and a URL built from ServerConfig.PYB_HTML_URL plus "envelope.html?mbrIdNo=" and
        // the member's id number.
        Intent intent = new Intent(mActivty, FreightAgreementActivity.class);
        intent.putExtra("title", "我的红包");
        String mbrIdNo = UserSpf.getMemberInfoBean().getIdNo();
        intent.putExtra("httpUrl", ServerConfig.PYB_HTML_URL + "envelope.html?mbrIdNo="+ mbrIdNo);
        mActivty.startActivity(intent);
    }

    //领取红包完成回调
    public interface ReceiveRedPacketCallback {
        /**
         * Gets the claim response with hasRecRedPacket already set to "Y", for both code "0" and
         * code "501".
         */
        void didReceiveRedPacket(WdrawHongBaoConfEntity entity);
    }
}
