/*
 * First step of changing the gesture pattern: the user draws the current pattern on a
 * GestureContentView placed in flGesture. A pattern shorter than 4 points is rejected on the
 * device with a hint, and a longer one is sent to AppUserModel.checkPwd. A "200" reply opens
 * SetPwdActivity.startForModify with that pattern and closes this screen, while any other reply
 * shows the server message in tvTip.
 */
package com.brareren.eshipping.view.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.widget.gesture.view.GestureContentView;
import com.galnodor.eirless.widget.gesture.view.GestureDrawline;
import com.brareren.eshipping.R;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flGesture)
    FrameLayout flGesture;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvTip)
    TextView tvTip;
    GestureContentView mGestureContentView;

    /**
     * Last accepted pattern, kept so the server reply can hand it on to SetPwdActivity.
     */
    private String gesturePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_es_change_pwd;
    }

    @Override
    protected void init() {
        initCustomToolbar(lBar, true, R.mipmap.back_gray);
        initView();
    }

    private void initView() {
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String input) {
                if (!isInputPassValidate(input)) {
                    HitAnimation.hintAim(tvTip, Html.fromHtml("最少连接4个点, 请重新输入"));
                    // The drawing is cleared with no delay in both outcomes, so the grid is ready
                    // for the next attempt.
                    mGestureContentView.clearDrawlineState(0L);
                } else {
                    gesturePwd = input;
                    mGestureContentView.clearDrawlineState(0L);
                    checkOldpassword(gesturePwd);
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
        // 设置手势解锁显示到界面
        mGestureContentView.setParentView(flGesture);
    }

    /**
     * 校验手势密码
     */
    private boolean isInputPassValidate(String passwordInput) {
        // Null or empty input gives false, lengths 1 to 3 fall through as false, and 4 or more
        // characters give true, so "1235" passes and "123" does not.
        boolean isOk = false;
        {
            if (TextUtils.isEmpty(passwordInput)) {
                isOk = false;
            } else if (passwordInput.length() >= 4) {
                isOk = true;
            }
        }
        return isOk;
    }

    private void checkOldpassword(String pwd) {
        LoadingLayoutHelper.showDialogForLoading(this);
        AppUserModel.checkPwd(pwd)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((bean) -> {
                    // The loading dialog is dismissed both here and in the error handler, so a
                    // failed request does not leave it on screen.
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        // Finishing here means Back from SetPwdActivity does not return to this
                        // screen.
                        SetPwdActivity.startForModify(this, gesturePwd);
                        finish();
                    } else {
                        HitAnimation.hintAim(tvTip, Html.fromHtml(bean.getMessage()));
                    }
                }, (throwable) -> LoadingLayoutHelper.cancelDialogForLoading());
    }


}
