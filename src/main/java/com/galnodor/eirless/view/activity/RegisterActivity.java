/*
 * Reuses SetPwdActivity's two-drawing gesture flow and overrides send so the confirmed gesture is
 * submitted to UserModel.register together with the phone and SMS code. It shows the phone row
 * that the parent hides. The code button checks the number, requests an SMS code, and on success
 * counts down before it can be pressed again.
 */
package com.galnodor.eirless.view.activity;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solvedor.base.BaseBean;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HitAnimation;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.ValiDateUtil;
import com.galnodor.eirless.model.UserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Registration (extra title): the phone number with its SMS code, then a gesture password drawn
 * twice.
 */
public class RegisterActivity extends SetPwdActivity {

    private EditText etPhone, etCode;

    @Override
    protected void init() {
        // super.init must run first: it hides llPhone and sets the title, and the next lines
        // override both.
        super.init();
        setActionBarTitle(getIntent().getStringExtra("title") == null ? "注册" : getIntent().getStringExtra("title"));
        findViewById(R.id.llPhone).setVisibility(View.VISIBLE);
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        Button btnCode = findViewById(R.id.btnCode);
        btnCode.setOnClickListener(v -> {
            // The format is checked locally first; an invalid number sends no request and shakes
            // the hint text instead.
            if (!ValiDateUtil.isPhoneNum(etPhone.getText().toString())) {
                HitAnimation.hintAim(tvTip, Html.fromHtml("请输入正确的手机号码"));
                return;
            }
            // Disabled until the reply arrives, so repeated taps cannot send several requests. A
            // failed reply enables it again.
            btnCode.setEnabled(false);
            UserModel.getInstance().getSmsAuthCodeRegister(etPhone.getText().toString())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(bean -> {
                if (!"0".equals(bean.getCode())) {
                    Toasts.showErrorShort(this, bean.getMessage());
                    btnCode.setEnabled(true);
                    return;
                }
                // intervalRange(1, 60, 0, 1 s) emits 1 to 60 once a second, starting at once, so
                // the label runs "59秒", "58秒" down to "0秒". On completion the button text is reset
                // and the button is enabled again.
                Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            btnCode.setText("获取验证码");
                            btnCode.setEnabled(true);
                        })
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(i -> btnCode.setText((60 - i) + "秒"));
            });
        });
    }

    @Override
    protected Flowable<BaseBean> send(String pwd) {
        // The phone and code are read only when the gesture is saved, and they are not checked
        // again here.
        return UserModel.getInstance().register(etPhone.getText().toString(), etCode.getText().toString(), pwd);
    }
}
