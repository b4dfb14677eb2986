/*
 * Runs the first step of a password reset: the user confirms a phone number, requests an SMS code
 * and submits it for checking. A send request first calls UserModel.getSmsAuthCodeLeftTime; its
 * callback starts a 120-second countdown and then requests the reset code. Each CountdownEvent on
 * RxBus code 2 redraws the send button from AppConstant.TIME_RESET_PWD. Submitting runs local
 * checks and then checkSmsAuthCode, whose success callback hands the phone and code to
 * SetPwdActivity and closes this screen.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.AppConstant;
import com.solvedor.widget.HitAnimation;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.CountdownUtil;
import com.galnodor.eirless.common.ValiDateUtil;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.SmsAuthCodeEntity;
import com.galnodor.eirless.entity.SmsAuthCodeTimeEntity;
import com.galnodor.eirless.model.UserModel;
import com.galnodor.eirless.rxevent.CountdownEvent;
import com.galnodor.eirless.view.intfc.IReSetPwdView;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

public class ReSetPwdActivity extends BaseActivity implements IReSetPwdView {

    @BindView(R.id.clView)
    ConstraintLayout clView;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvBack)
    TextView tvBack;

    @BindView(R.id.textView10)
    TextView textView10;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.etAuthCode)
    EditText etAuthCode;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.btnAuthCode)
    Button btnAuthCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_set_pwd;
    }

    @Override
    protected void init() {

        initWindow2(lBar);

        // The caller must supply a phoneNum extra; the cursor is placed after its last character
        // so the user can edit from the end.
        String phoneNumStr = getIntent().getStringExtra("phoneNum");
        etPhone.setText(phoneNumStr);
        etPhone.setSelection(phoneNumStr.length());

        // Registration lets countdown receive CountdownEvents; onDestroy unregisters so events
        // stop reaching a destroyed screen.
        RxBus.get().register(this);

        AppConstant.TIME_RESET_PWD=0;

        // With the counter just set to zero, the button starts in its clickable send state.
        if (AppConstant.TIME_RESET_PWD > 0) {
            setBtnType(btnAuthCode, AppConstant.TIME_RESET_PWD + "秒", false);
        } else {
            setBtnType(btnAuthCode, "点击发送验证码", true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    /**
     * 验证码倒计时
     */
    @Subscribe(code = 2, threadMode = ThreadMode.MAIN)
    public void countdown(CountdownEvent countdownEvent) {
        // The label shows remaining seconds while the counter is above 1; at 1 or below the button
        // is re-enabled. For example, 5 shows "5秒" disabled, while 1 already restores the send
        // text.
        if (AppConstant.TIME_RESET_PWD > 1) {
            setBtnType(btnAuthCode, AppConstant.TIME_RESET_PWD + "秒", false);
        } else {
            setBtnType(btnAuthCode, "点击发送验证码", true);
        }
    }

    /**
     * 设置发送验证码可点击状态
     */
    public void setBtnType(Button btn, String msgStr, boolean isClick) {
        btn.setText(msgStr);
        btn.setEnabled(isClick);
        if (isClick) {
            btn.setBackgroundResource(R.drawable.selector_round_rect_blue);
        } else {
            btn.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        }
    }

    @OnClick({R.id.btnAuthCode, R.id.btnNext, R.id.tvBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnAuthCode:
                reqAuthCode();
                break;
            case R.id.btnNext:
                // The phone is checked again here because the field stays editable after a code
                // was requested.
                if (!ValiDateUtil.isPhoneNum(etPhone.getText().toString())) {
                    HitAnimation.hintAim(tvTip, Html.fromHtml("请输入正确的手机号码"));
                    return;
                }

                // A code shorter than 4 characters is rejected before any network call.
                if (etAuthCode.getText().toString().length() < 4) {
                    HitAnimation.hintAim(tvTip, Html.fromHtml("请输入正确的验证码"));
                    return;
                }

                checkAuthCode();

                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * 验证短信验证码是否有效
     */
    private void checkAuthCode() {
        // The trimmed empty check also catches input that passed the length check, such as four
        // spaces.
        if (TextUtils.isEmpty(etAuthCode.getText().toString().trim())) {
            HitAnimation.hintAim(tvTip, Html.fromHtml("请输入正确的验证码"));
            return;
        }

        UserModel.getInstance().checkSmsAuthCode(this, etPhone.getText().toString(), etAuthCode.getText().toString());
    }

    /**
     * 请求短信验证码
     */
    private void reqAuthCode() {
        if (!ValiDateUtil.isPhoneNum(etPhone.getText().toString())) {
            HitAnimation.hintAim(tvTip, Html.fromHtml("请输入正确的手机号码"));
            return;
        }

        // The button stays disabled while the request is pending, so repeated taps cannot send
        // duplicate requests; the failure callbacks re-enable it.
        setBtnType(btnAuthCode, "正在请求验证码", false);

        UserModel.getInstance().getSmsAuthCodeLeftTime(this, etPhone.getText().toString());

    }

    /**
     * 获取短信验证码剩余有效时间回调函数
     */
    @Override
    public void getSmsAuthCodeLeftTime2View(SmsAuthCodeTimeEntity smsAuthCodeTimeEntity) {
        // A code of "true" or "0" counts as success: the countdown starts, on event code 2 for 120
        // seconds, and only then is the reset code requested. Any other code re-enables the button
        // and shows a network hint.
        if ("true".equals(smsAuthCodeTimeEntity.getCode()) || "0".equals(smsAuthCodeTimeEntity.getCode())) {
            CountdownUtil.getInstance().startCountdown(2, 120);
            UserModel.getInstance().getSmsAuthCodeReset(this, etPhone.getText().toString());
        } else {
            setBtnType(btnAuthCode, "点击发送验证码", true);
            HitAnimation.hintAim(tvTip, Html.fromHtml("网络连接原因无法完成操作，请稍后再试"));
        }
    }

    /**
     * 请求短信验证码回调函数
     */
    @Override
    public void getSmsAuthCodeReset2View(SmsAuthCodeEntity smsAuthCodeEntity) {
        // Only failures are handled; on success the running countdown keeps the button disabled.
        // The server's wrong-code message is replaced by a shorter hint, other messages are shown
        // as they are, and zeroing the counter makes the next countdown event show the send text.
        if (!"0".equals(smsAuthCodeEntity.getCode())) {
            if ("您的验证码输入有误，请检查后重新输入".equals(smsAuthCodeEntity.getMessage())) {
                HitAnimation.hintAim(tvTip, Html.fromHtml("请输入正确的验证码"));
            } else {
                HitAnimation.hintAim(tvTip, Html.fromHtml(smsAuthCodeEntity.getMessage()));
            }
            AppConstant.TIME_RESET_PWD = 0;
            setBtnType(btnAuthCode, "点击发送验证码", true);
        }
    }

    /**
     * 验证短信验证码回调函数
     */
    @Override
    public void checkSmsAuthCode2View(ResultEntity resultEntity) {
        // On success the phone, the code and this class name as fromAt go to SetPwdActivity, and
        // finish removes this screen from the back stack.
        if ("0".equals(resultEntity.getCode())) {//验证成功
            Intent intent = new Intent(ReSetPwdActivity.this, SetPwdActivity.class);
            intent.putExtra("fromAt", getClass().getName());
            intent.putExtra("phoneNum", etPhone.getText().toString());
            intent.putExtra("smsAuthCode",etAuthCode.getText().toString());
            startActivity(intent);
            finish();
        } else {
            HitAnimation.hintAim(tvTip, Html.fromHtml(resultEntity.getMessage()));
        }
    }


}
