/*
 * Handles the second gesture-password step: the user redraws the pattern, which must equal the
 * firstPassword from the intent. The purpose extra then picks the server path. REG registers, then
 * logs in and loads user info. SET_PWD sets the password, then logs in or loads user info. FPW and
 * MODIFY_PWD set the password and return through ActivityControl. setNewPwd opens a loading
 * dialog, and the branch that finishes a path cancels it. AutoDispose disposes each request
 * subscription at ON_DESTROY.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.widget.gesture.view.GestureContentView;
import com.galnodor.eirless.widget.gesture.view.GestureDrawline;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.databinding.ActivityLoginStep3Binding;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SetPwd2Activity extends BaseActivity {

    private String phone;
    private String smsCode;
    private String purpose;
    private GestureContentView mGestureContentView;

    private String oldPassword;
    private String firstPassword;

    /**
     * Used for registration, first-set and forgotten-password flows. init reads the extras back by
     * these exact keys.
     */
    public static void start(Context context, String phone, String smsCode, String purpose, String firstPassword) {
        Intent starter = new Intent(context, SetPwd2Activity.class);
        starter.putExtra("phone", phone);
        starter.putExtra("purpose", purpose);
        starter.putExtra("smsCode", smsCode);
        starter.putExtra("firstPassword", firstPassword);
        context.startActivity(starter);
    }

    /**
     * Puts no phone or smsCode, so both fields stay null in the modify flow and setPwd receives
     * nulls for them.
     */
    public static void startForModify(Context context, String oldPassword, String firstPassword) {
        Intent starter = new Intent(context, SetPwd2Activity.class);
        starter.putExtra("oldPassword", oldPassword);
        starter.putExtra("purpose", "MODIFY_PWD");
        starter.putExtra("firstPassword", firstPassword);
        context.startActivity(starter);
    }

    /**
     * init sets the content view itself through DataBindingUtil.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    public ActivityLoginStep3Binding bd;

    @Override
    protected void init() {
        // bd must be assigned before initView, which reads bd.stepView and bd.flGesture.
        bd = DataBindingUtil.setContentView(this, R.layout.activity_login_step3);
        phone = getIntent().getStringExtra("phone");
        purpose = getIntent().getStringExtra("purpose");
        smsCode = getIntent().getStringExtra("smsCode");

        oldPassword = getIntent().getStringExtra("oldPassword");
        firstPassword = getIntent().getStringExtra("firstPassword");

        initView();
    }

    private void initView() {
        initWindow2(findViewById(R.id.lBar));
        findViewById(R.id.tvBack).setOnClickListener(v -> {
            finish();
        });

        if ("MODIFY_PWD".equals(purpose)) {
            bd.stepView.setVisibility(View.GONE);
        }
        // onGestureCodeInput receives the code for each finished drawing, and onBeginGesture
        // clears any earlier alert when a new drawing starts.
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                Log.d("onGestureCodeInput", "gesture input received");
                // If the first drawing was 1235, a redraw of 1235 goes on to setNewPwd. A redraw
                // of 1236 shows the red mismatch alert. If the firstPassword extra is absent,
                // equals(null) is false and every attempt is rejected.
                if (inputCode.equals(firstPassword)) {
                    setNewPwd(inputCode);
                } else {
                    String msg = "<font color='#c70c1e'>与首次绘制不一致，请重新绘制</font>";
                    setAlertMsg(Html.fromHtml(msg));
                    // The 1300 ms delay leaves the mismatched drawing on screen briefly before it
                    // is cleared.
                    mGestureContentView.clearDrawlineState(1300L);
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
                setAlertMsg(null);
            }
        });
        mGestureContentView.setParentView(bd.flGesture);
    }

    /**
     * Null or empty input fails through TextUtils.isEmpty before length is read. A length of 3
     * returns false and a length of 4 returns true.
     */
    private boolean isInputPassValidate(String inputPassword) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) { // 应该输入至少4个点
            return false;
        }
        return true;
    }

    /**
     * null clears the alert text; any other message is shown through HitAnimation.hintAim.
     */
    private void setAlertMsg(Spanned msg) {
        if (msg == null) {
            bd.tvAlert.setText("");
        } else {
            HitAnimation.hintAim(bd.tvAlert, msg);
        }
    }

    /**
     * REG registers a new account. SET_PWD and FPW set the password with no old one. MODIFY_PWD
     * also sends the old password from the intent.
     */
    private void setNewPwd(String pwd) {
        LoadingLayoutHelper.showDialogForLoading(this);
        if (purpose.equals("REG")) {
            registerPhoneAndPassword(pwd);
        } else if (purpose.equals("SET_PWD")) {
            setNewPassword(pwd, null);
        } else if (purpose.equals("FPW")) {
            setNewPassword(pwd, null);
        } else if (purpose.equals("MODIFY_PWD")) {
            setNewPassword(pwd, oldPassword);
        }
    }

    private void registerPhoneAndPassword(String password) {
        // Only code "200" counts as success; the loading dialog stays open on success because
        // login and updateUserInfo continue the chain.
        AppUserModel.registerViaCode(phone, smsCode, password)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    if ("200".equals(bean.getCode())) {
                        mGestureContentView.clearDrawlineState(0L);
                        // Logs in with the same password just registered, using the phone from the
                        // intent.
                        login(password);
                    } else {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        setAlertMsg(Html.fromHtml(bean.getMessage()));
                        mGestureContentView.clearDrawlineState(0L);
                    }
                });
    }

    private void login(String newPwd) {
        AppUserModel.login(phone, newPwd)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(t -> {
                    // Success needs both code "200" and a non-empty token. The token is saved
                    // through UserSpf before updateUserInfo runs.
                    if ("200".equals(t.getCode()) && StringUtil.isNotEmpty(t.getData().getToken())) {
                        UserSpf.setBearerAuthorization(t.getData().getToken());
                        updateUserInfo();
                    } else {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        Toasts.showErrorLong(this, t.getMessage());
                    }
                });
    }

    private void setNewPassword(String password, String oldPassword) {
        // phone and smsCode are null in the modify flow, and oldPassword is null in the SET_PWD
        // and FPW flows.
        AppUserModel.setPwd(phone, smsCode, password, oldPassword)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    if ("200".equals(bean.getCode())) {
                        mGestureContentView.clearDrawlineState(0L);

                        if (purpose.equals("SET_PWD")) {
                            // With no stored token, this logs in with the new password first;
                            // otherwise it goes straight to updateUserInfo. The loading dialog
                            // stays open on both paths.
                            if (StringUtil.isEmpty(UserSpf.getBearerAuthorization())) {
                                login(password);
                            } else {
                                updateUserInfo();
                            }
                        } else if (purpose.equals("FPW")) {
                            LoadingLayoutHelper.cancelDialogForLoading();
                            // Passes the LoginPwdActivity instance found by class name to
                            // removeAllActivity.
                            ActivityControl.removeAllActivity(ActivityControl.getActivity(LoginPwdActivity.class.getName()));
                        } else if (purpose.equals("MODIFY_PWD")) {
                            LoadingLayoutHelper.cancelDialogForLoading();
                            Toasts.showSuccessShort(SetPwd2Activity.this, bean.getMessage());
                            // Same return call as after login, but keyed to the MainActivity
                            // instance.
                            ActivityControl.removeAllActivity(ActivityControl.getActivity(MainActivity.class.getName()));
                        }
                    } else {
                        // On failure, the server message is shown as HTML and the drawing is
                        // cleared at once, so the user can redraw.
                        LoadingLayoutHelper.cancelDialogForLoading();
                        setAlertMsg(Html.fromHtml(bean.getMessage()));
                        mGestureContentView.clearDrawlineState(0L);
                    }
                });
    }

    private void updateUserInfo() {
        AppUserModel.userInfo()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    // The dialog is cancelled before the result is checked, so it closes on
                    // success and failure alike.
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        Intent intent = new Intent(SetPwd2Activity.this, MainActivity.class);
                        // MainActivity receives isFromLogin true; removeAllActivity is then called
                        // with the MainActivity instance.
                        intent.putExtra("isFromLogin", true);
                        startActivity(intent);
                        ActivityControl.removeAllActivity(ActivityControl.getActivity(MainActivity.class.getName()));
                    } else {
                        Toasts.showErrorLong(SetPwd2Activity.this, bean.getMessage());
                    }
                });
    }
}
