/*
 * Shows a home-page guide image loaded from a URL. Tapping its button dismisses it and reports to
 * UserModel that the guide was read, using the logged-in member's id and login name. The dialog is
 * shown only for URLs that begin with "http". Otherwise it is built and configured but left
 * hidden, and the caller still receives it.
 */
package com.galnodor.eirless.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.model.UserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 首页引导弹出框
 */
public class GuideDialog {

    public static AlertDialog show(final BaseActivity mActivity, String url) {
        //新建弹出框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.DriverPreSignDialog);
        //加载布局
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_guide, null);
        //把布局设定到builder中(方法中会对View进行addView操作)
        builder.setView(view);
        //把builder设置到alterdialog中
        final AlertDialog dialog = builder.create();

        TextView btn = view.findViewById(R.id.btn);
        ScrollView sv = view.findViewById(R.id.sv);
        ImageView ivagm = view.findViewById(R.id.ivagm);

        ViewGroup.LayoutParams ps = sv.getLayoutParams();
        sv.setLayoutParams(ps);

        // The dialog is dismissed before the report is sent. The report's result is ignored, and
        // the request is bound to the activity lifecycle.
        btn.setOnClickListener(v -> {
            dialog.dismiss();
            String userId = UserSpf.getMemberInfoBean().getId();
            String userMobile = UserSpf.getMemberInfoBean().getLoginName();
            // 上报已读引导
            UserModel.getInstance()
                    .reportReadAppIdxGuide(userId, userMobile, "Y")
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
                    .subscribe(nullEntityBaseBean -> {
                    });
        });


        // The "http" prefix also matches "https". A null URL or any other URL means no image load
        // and no show.
        if (url != null && url.startsWith("http")) {
            // White is used both while loading and on error. Full disk caching lets a repeated
            // guide reuse the stored image, and dontTransform keeps the image unscaled by Glide.
            Glide.with(mActivity).load(url).error(R.color.white).dontTransform().placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivagm);
            dialog.show();
        }

        // Window settings are applied even when the dialog was not shown, so a later show() by the
        // caller still appears at the top at full width.
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.TOP; //设置对话框置顶显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽高可设置具体大小
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画
        return dialog;
    }
}
