/*
 * Shows a withdrawal notice dialog at the top of the screen, with a title and HTML content taken
 * from the notice entity. A menu item is hidden while the dialog is open. The close icon, the
 * button, the outer layout and the back key all go through cancel(). So one cancel listener
 * restores the menu item and calls onDismiss. For role 1, the numbered badges and section markers
 * switch to green drawables.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.config.UserSpf;
import com.solvedor.util.UiUtils;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.WdrawalNoticeEntity;

/**
 * 提现提示弹出框
 */
public class FreightWithdrawalDialog {

    /**
     * Returns without showing when the entity is null, and then onDismiss is not called either. mi
     * and onDismiss may each be null.
     */
    public static void show(final Activity mActivity, final MenuItem mi, WdrawalNoticeEntity wdrawalNoticeEntity, final View.OnClickListener onDismiss) {
        if (wdrawalNoticeEntity == null) {
            return;
        }
        //新建弹出框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.DriverPreSignDialog);
        //加载布局
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_freight_withdrawal, null);
        //把布局设定到builder中(方法中会对View进行addView操作)
        builder.setView(view);
        //把builder设置到alterdialog中
        final AlertDialog dialog = builder.create();

        TextView btn = view.findViewById(R.id.btn);
        view.findViewById(R.id.iv).setOnClickListener(v -> dialog.cancel());
        btn.setOnClickListener(v -> dialog.cancel());

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvTitle.setText(wdrawalNoticeEntity.getTitle());
        // The content is parsed as HTML, so its markup is rendered rather than shown as text.
        tvContent.setText(Html.fromHtml(wdrawalNoticeEntity.getContent()));
        // 角色为1时使用绿色样式
        if (UserSpf.getRole() == 1) {
            view.findViewById(R.id.tv1).setBackgroundResource(R.drawable.shap_round_green);
            view.findViewById(R.id.tv2).setBackgroundResource(R.drawable.shap_round_green);
            view.findViewById(R.id.tv3).setBackgroundResource(R.drawable.shap_round_green);
            view.findViewById(R.id.tv4).setBackgroundResource(R.drawable.shap_round_green);

            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size. The same drawable instance is shared by both text views.
            Drawable drawableLeft = UiUtils.getResources().getDrawable(R.drawable.shap_rectangle_left_green);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            TextView tv1 = view.findViewById(R.id.textView7);
            tv1.setCompoundDrawables(drawableLeft, null, null, null);
            TextView tv2 = view.findViewById(R.id.textView11);
            tv2.setCompoundDrawables(drawableLeft, null, null, null);
        }

        // onDismiss is handed a null view, so listeners must not use their argument.
        dialog.setOnCancelListener(arg0 -> {
            if (mi != null) mi.setVisible(true);
            if (onDismiss != null) onDismiss.onClick(null);
        });
        view.findViewById(R.id.rl).setOnClickListener(v -> dialog.cancel());
        dialog.show();
        // Hidden only once show() has run; the cancel listener makes it visible again.
        if (mi != null) mi.setVisible(false);

        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Anchors the window to the top, at full width, with a dimmed background and the mystyle
        // window animation.
        lp.gravity = Gravity.TOP; //设置对话框置顶显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽高可设置具体大小
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画
    }
}
