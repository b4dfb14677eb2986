/*
 * Screen where the user types the SMS code sent to a phone number. It reads phone, purpose and
 * countdown from the launch intent. It runs a per-second countdown that keeps the resend label
 * locked, and sends each completed code with the purpose to AppUserModel.validPwdSms. A resend
 * clears the entry, requests a new code and restarts the countdown. On a "200" reply the UOA
 * purpose goes on to the multi-device login check and then the main screen, while every other
 * purpose opens SetPwdActivity with the phone, code and purpose and closes this screen.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.DeviceInfoUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.solvedor.widget.pwdview.PassWordLayout;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.databinding.ActivityLoginStep1Binding;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 输入验证码页面
 */
public class AuthPhoneActivity extends BaseActivity {
    /**
     * Values for the purpose extra. The one passed in is sent with both the SMS request and the
     * code check, and only UOA changes the layout and the path taken after a successful check.
     */
    public static final String AUTH_DESTINATION_REGISTER = "REG";//业务注册
    public static final String AUTH_DESTINATION_UOA = "UOA";//统一身份认证
    public static final String AUTH_DESTINATION_BBI = "BBI";
    public static final String AUTH_DESTINATION_INITPWD = "SET_PWD";//设置手势密码
    public static final String AUTH_DESTINATION_MODIFYPWD = "MODIFY_PWD";//修改密码
    public static final String AUTH_DESTINATION_FORGETPWD = "FPW";//忘记密码
    /**
     * Binding for activity_login_step1, created in init; most view access here goes through it, so
     * it must not be touched before init runs.
     */
    public ActivityLoginStep1Binding bd;
    private String phone, purpose;
    /**
     * Length of the countdown in seconds. It is read from the intent, defaults to 120 when
     * missing, and is reused for every restart.
     */
    private int countdown;
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        // Returns 0 because init inflates the layout itself through
        // DataBindingUtil.setContentView.
        return 0;
    }

    /**
     * The extra keys written here must match the ones read back in init.
     */
    public static void start(Context context, String phone, int countdown, String purpose) {
        Intent intent = new Intent(context, AuthPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("purpose", purpose);
        intent.putExtra("countdown", countdown);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        bd = DataBindingUtil.setContentView(this, R.layout.activity_login_step1);
        phone = getIntent().getStringExtra("phone");
        purpose = getIntent().getStringExtra("purpose");
        countdown = getIntent().getIntExtra("countdown", 120);
        initView();
        // The countdown starts at once, so the resend label is locked from the moment the screen
        // opens.
        countDownTimer();
    }

    private void initView() {
        initWindow2(findViewById(R.id.lBar));
        {
            // UOA shows the tip block and hides the step indicator; every other purpose, null
            // included, does the reverse.
            if (AUTH_DESTINATION_UOA.equals(purpose)) {
                bd.llTips.setVisibility(View.VISIBLE);
                bd.stepView.setVisibility(View.GONE);
            } else {
                bd.llTips.setVisibility(View.GONE);
                bd.stepView.setVisibility(View.VISIBLE);
            }
        }
        ((TextView) findViewById(R.id.tvBack)).setOnClickListener((view) -> {
            finish();
        });
        bd.tvTips2.setText(phone);
        bd.tvCountDown.setOnClickListener((view) -> {
            reqAuthCode();
        });
        bd.passLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public boolean onBegin() {
                // If a failure message from the last try is still shown, the digits already typed
                // are wiped so the next try starts empty; returning true lets input begin either
                // way.
                String alrt = bd.tvAlert.getText().toString();
                if (StringUtil.isNotEmpty(alrt)) {  //还在显示警告
                    bd.passLayout.removeAllPwd();  //清空输入密码
                }
                return true;
            }

            @Override
            public void onChange(String pwd) {
                Log.i("密码改变", pwd);
                // Typing or clearing the input removes any old failure message.
                bd.tvAlert.setText("");
            }

            @Override
            public void onNull() {
                Log.i("密码清空", "null");
                bd.tvAlert.setText("");
            }

            @Override
            public void onFinished(String pwd) {//在这个回调中触发输入验证码结束
                // Fires once every code digit is in; the full code is sent to the server together
                // with the current purpose.
                Log.i("密码完成", "结束" + pwd);
                //请求服务器确认密码
                validatePsw(pwd, purpose);
            }
        });
    }

    private void countDownTimer() {
        // intervalRange(0, countdown, 0, 1s) emits 0 up to countdown-1, the first at once and then
        // one per second. The label shows countdown - count, so with 120 it reads 120, 119 … 1. On
        // completion the label is unlocked with the 获取验证码 text. Emissions are handled on the main
        // thread and stop at ON_DESTROY.
        disposable = Flowable.intervalRange(0, countdown, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((count) -> {
                    setCountDownTextView(bd.tvCountDown, (countdown - count) + "", false);
                })
                .doOnComplete(() -> {
                    setCountDownTextView(bd.tvCountDown, "获取验证码", true);
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe();
    }

    private void reqAuthCode() {
        // The label is disabled before the request so repeated taps cannot send several codes; the
        // restarted countdown then keeps it locked.
        bd.tvCountDown.setEnabled(false);
        bd.passLayout.removeAllPwd();
        AppUserModel.sendSmsCode(phone, DeviceInfoUtil.getUniqueID(), purpose)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((bean) -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Only a non-200 reply is reported; a 200 leaves the screen waiting for the
                    // new code.
                    if (!"200".equals(bean.getCode())) {
                        HitAnimation.hintAim(bd.tvAlert, Html.fromHtml(bean.getMessage()));
                    }
                });
        // The countdown restarts right after the request is made, not in its reply, so the label
        // relocks at once with the full count.
        countDownTimer();
    }

    private void validatePsw(String pwd, String destination) {
        // A loading dialog covers the check and is dismissed first thing in the reply.
        LoadingLayoutHelper.showDialogForLoading(this);
        AppUserModel.validPwdSms(phone, pwd, destination)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((bean) -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Only "200" counts as a valid code. Any other code shows the server message
                    // and leaves the typed digits in place until the next input begins, when
                    // onBegin clears them.
                    if ("200".equals(bean.getCode())) {

                        if (AUTH_DESTINATION_UOA.equals(purpose)) {//如果是统一身份认证，直接登录
                            checkMultiDeviceLogin();
                        } else {
                            // Finishing after starting SetPwdActivity takes this screen off the
                            // back stack, so Back from there does not return to code entry.
                            SetPwdActivity.start(this, phone, pwd, destination);
                            finish();
                        }

                    } else {
                        HitAnimation.hintAim(bd.tvAlert, Html.fromHtml(bean.getMessage()));
                    }
                });
    }


    /**
     * 登录后校验多设备登录
     */

    private void checkMultiDeviceLogin() {
        LoadingLayoutHelper.showDialogForLoading(this);
        AppUserModel.checkMultideviceLogin()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((bean) -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // 6215 is the only code treated as a refusal; every other reply, whatever its
                    // code, opens MainActivity with isFromLogin set.
                    if ("6215".equals(bean.getCode())) {    //禁止多设备登录
                        Toasts.showErrorLong(this, bean.getMessage());
                        finish();
                    } else {    //登录成功
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("isFromLogin", true);
                        startActivity(intent);
                        ActivityControl.removeAllActivity(ActivityControl.getActivity(MainActivity.class.getName()));
                    }
                });
    }

    /**
     * 设置countdown button
     */
    public void setCountDownTextView(TextView tv, String value, boolean isUnlockState) {
        // Unlocked state: enabled, primary colour, plain text. Locked state: disabled, grey, with
        // the number in red before 秒后可重试; for example, value "57" shows a red 57 followed by the
        // retry text.
        tv.setEnabled(isUnlockState);
        if (isUnlockState) {
            tv.setTextColor(getResources().getColor(R.color.colorPrimary1));
            tv.setText(value);
        } else {
            tv.setTextColor(getResources().getColor(R.color.colorTextB4));
            tv.setText(Html.fromHtml("<font color='#ff0000'>" + value + "</font>秒后可重试"));
        }
    }


}
