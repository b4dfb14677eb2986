/*
 * Collects a gesture twice through the GestureContentView callback and submits it. The first valid
 * drawing is kept in first, and the second must match it before save() runs. save() calls send(),
 * which subclasses override to change the request while reusing the drawing rules. A successful
 * reply opens LoginActivity, and the ActivityControl call is given the LoginActivity instance it
 * finds.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.model.UserModel;
import com.galnodor.eirless.widget.gesture.view.GestureContentView;
import com.galnodor.eirless.widget.gesture.view.GestureDrawline;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Flowable;

/**
 * A new gesture password for the phone (extras phoneNum, smsAuthCode): drawn twice, then saved;
 * success returns to sign-in.
 */
public class SetPwdActivity extends BaseActivity {

    /**
     * Protected so subclasses can show their own hints in the same place.
     */
    protected TextView tvTip;
    private GestureContentView gesture;
    /**
     * null means the first drawing is still expected.
     */
    private String first;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("设置手势密码");
        tvTip = findViewById(R.id.tvTip);
        // Hidden here; RegisterActivity makes it visible again after calling super.init.
        findViewById(R.id.llPhone).setVisibility(View.GONE);
        gesture = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String code) {
                // The drawn lines are cleared after every attempt, whatever the outcome.
                gesture.clearDrawlineState(0);
                // Fewer than 4 characters is rejected, for example "123". If a first drawing was
                // already stored, it is kept, so the next valid drawing counts as the second.
                if (code == null || code.length() < 4) {
                    HitAnimation.hintAim(tvTip, Html.fromHtml("最少连接4个点, 请重新输入"));
                } else if (first == null) {
                    first = code;
                    tvTip.setText("请再次绘制手势密码");
                } else if (!first.equals(code)) {
                    // On a mismatch both drawings must be done again.
                    first = null;
                    HitAnimation.hintAim(tvTip, Html.fromHtml("两次绘制不一致，请重新绘制"));
                } else {
                    save(code);
                }
            }

            @Override
            public void checkedSuccess() {
            }

            @Override
            public void checkedFail() {
            }

            @Override
            public void onBeginGesture() {
            }
        });
        gesture.setParentView((FrameLayout) findViewById(R.id.flGesture));
    }

    /** Sends the password; the reply decides. */
    protected Flowable<BaseBean> send(String pwd) {
        // The phone number and SMS code come from the intent extras; a missing extra is passed as
        // null.
        return UserModel.getInstance().resetPwd(getIntent().getStringExtra("phoneNum"), getIntent().getStringExtra("smsAuthCode"), pwd);
    }

    private void save(String pwd) {
        LoadingLayoutHelper.showDialogForLoading(this, "正在提交", false);
        send(pwd).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(bean -> {
            LoadingLayoutHelper.cancelDialogForLoading();
            // Reset on either reply, so a failed save needs two new drawings.
            first = null;
            if ("0".equals(bean.getCode())) {
                Toasts.showSuccessShort(this, "手势密码设置成功，请登录");
                startActivity(new Intent(this, LoginActivity.class));
                ActivityControl.removeAllActivity(ActivityControl.getActivity(LoginActivity.class.getName()));
            } else {
                // The server message is shown as HTML in the hint line.
                HitAnimation.hintAim(tvTip, Html.fromHtml(bean.getMessage()));
            }
        });
    }
}
