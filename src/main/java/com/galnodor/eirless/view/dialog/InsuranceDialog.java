/*
 * Shows the insurance plan and policy-agreement dialog for InsuranceActivity. All its data comes
 * from that activity's static insuranceScheme, which must be set before show(). A checkbox gates
 * the confirm button: with an unsigned agreement, a checked box asks the activity to sign, and an
 * unchecked box reveals a hint image. An agreement already signed ("Y", any case) locks the box as
 * checked, and then both confirm and close simply cancel. Closing an unsigned agreement finishes
 * the whole activity. A menu item is hidden while the dialog is open and shown again on cancel.
 */
package com.galnodor.eirless.view.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvedor.util.DensityUtil;
import com.solvedor.util.UiUtils;
import com.galnodor.eirless.R;
import com.galnodor.eirless.view.activity.insurance.InsuranceActivity;
import com.galnodor.eirless.view.activity.insurance.InsuranceWebActivity;

/**
 * 保险方案及投保协议弹出框
 */
public class InsuranceDialog {

    public static AlertDialog show(final InsuranceActivity mActivity, final MenuItem mi) {
        //新建弹出框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.DriverPreSignDialog);
        //加载布局
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_insurance, null);
        //把布局设定到builder中(方法中会对View进行addView操作)
        builder.setView(view);
        //把builder设置到alterdialog中
        final AlertDialog dialog = builder.create();

        CheckBox cb = view.findViewById(R.id.cb);
        TextView btn = view.findViewById(R.id.btn);
        TextView tvfp = view.findViewById(R.id.tvfp);
        TextView tvwt = view.findViewById(R.id.tvwt);
        ImageView ivYd = view.findViewById(R.id.ivYd);

        // The two links open InsuranceWebActivity with the contract URL and the agreement URL,
        // leaving the dialog open underneath.
        tvfp.setOnClickListener(v -> {
            Intent it = new Intent(mActivity, InsuranceWebActivity.class);
            it.putExtra("url", InsuranceActivity.insuranceScheme.getInsuranceContractUrl());
            mActivity.startActivity(it);
        });

        tvwt.setOnClickListener(v -> {
            Intent it = new Intent(mActivity, InsuranceWebActivity.class);
            it.putExtra("url", InsuranceActivity.insuranceScheme.getAgreementUrl());
            mActivity.startActivity(it);
        });


        ivYd.setVisibility(View.GONE);

        // A signed agreement is shown checked and disabled, so it cannot be unchecked.
        if ("Y".equalsIgnoreCase(InsuranceActivity.insuranceScheme.getSignagreement())) {
            cb.setChecked(true);
            cb.setSelected(true);
            cb.setEnabled(false);
            ivYd.setVisibility(View.GONE);
        }
        // Sets the starting button colour from the box state here, because the listener is
        // attached afterwards and does not see the earlier setChecked.
        if (cb.isChecked()) btn.setBackgroundResource(R.drawable.selector_rect_blue);
        else btn.setBackgroundResource(R.color.grey);

        // Checking the box hides the hint; unchecking only greys the button and leaves the hint as
        // it is.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btn.setBackgroundResource(R.drawable.selector_rect_blue);
                ivYd.setVisibility(View.GONE);
            } else {
                btn.setBackgroundResource(R.color.grey);
            }
        });

        //关闭
        view.findViewById(R.id.iv).setOnClickListener(v -> {
            // Declining an unsigned agreement leaves the insurance screen entirely rather than
            // just the dialog.
            if ("Y".equalsIgnoreCase(InsuranceActivity.insuranceScheme.getSignagreement())) {
                dialog.cancel();
            } else {
                mActivity.finish();
            }
        });

        //确定
        btn.setOnClickListener(v -> {
            // Signing is handed to the activity, and this handler does not close the dialog.
            // Tapping with the box unchecked only shows the hint image.
            if ("Y".equalsIgnoreCase(InsuranceActivity.insuranceScheme.getSignagreement())) {// 投保协议签署过 直接关闭窗口
                dialog.cancel();
            } else if (!"Y".equalsIgnoreCase(InsuranceActivity.insuranceScheme.getSignagreement()) && cb.isChecked()) {//投保协议未签署
                mActivity.signAppAgreement(); //签署投保协议
            } else if (!"Y".equalsIgnoreCase(InsuranceActivity.insuranceScheme.getSignagreement()) && !cb.isChecked()) {
                ivYd.setVisibility(View.VISIBLE);
            }
        });

        ScrollView sv = view.findViewById(R.id.sv);
        RelativeLayout rl = view.findViewById(R.id.rl);
        LinearLayout ll2 = view.findViewById(R.id.ll2);
        ImageView ivagm = view.findViewById(R.id.ivagm);
        ViewGroup.LayoutParams ps = sv.getLayoutParams();
        // The scroll view height is index 1 of getResolution minus 230 dp. For example, a value of
        // 1920 px with 230 dp converting to 690 px gives a 1230 px scroll area.
        int heigh = UiUtils.getResolution(mActivity)[1] - DensityUtil.dip2px(mActivity, 230);
        ps.height = heigh;
        sv.setLayoutParams(ps);

        // Only cancel restores the menu item; the finish() path does not go through this listener.
        dialog.setOnCancelListener(arg0 -> {
            if (mi != null) mi.setVisible(true);
        });

        // The plan image has no placeholder and falls back to white on error.
        Glide.with(mActivity)
                .load(InsuranceActivity.insuranceScheme.getInsuranceSchemeInfoUrl())
                .error(R.color.white)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivagm);

        dialog.show();
        // Hidden after show(); the cancel listener shows it again.
        if (mi != null) mi.setVisible(false);

        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.TOP; //设置对话框置顶显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽高可设置具体大小
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画
        return dialog;
    }
}
