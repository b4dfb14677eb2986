/*
 * Handles the first gesture-password step. A drawn code with at least 4 characters is forwarded to
 * SetPwd2Activity as firstPassword, along with phone, smsCode and purpose, or with oldPassword in
 * the modify flow. Shorter codes show an alert and are cleared. The system back key, the toolbar
 * home item and tvBack all go through back(). back() asks for confirmation; on confirm it
 * overwrites the stored bearer token and finishes.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.widget.gesture.view.GestureContentView;
import com.galnodor.eirless.widget.gesture.view.GestureDrawline;
import com.brareren.eshipping.R;
import com.brareren.eshipping.databinding.ActivityLoginStep2Binding;

public class SetPwdActivity extends BaseActivity {

    private String phone;
    private String smsCode;
    private String purpose;

    private GestureContentView mGestureContentView;
    private String confirmPassword;

    private String oldPassword;

    public static void start(Context context, String phone, String smsCode, String purpose) {
        Intent starter = new Intent(context, SetPwdActivity.class);
        starter.putExtra("phone", phone);
        starter.putExtra("purpose", purpose);
        starter.putExtra("smsCode", smsCode);
        context.startActivity(starter);
    }

    /**
     * Puts no phone or smsCode, so nextCheckPwd uses only oldPassword for this flow.
     */
    public static void startForModify(Context context, String oldPassword) {
        Intent starter = new Intent(context, SetPwdActivity.class);
        starter.putExtra("oldPassword", oldPassword);
        starter.putExtra("purpose", "MODIFY_PWD");
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public ActivityLoginStep2Binding bd;

    @Override
    protected void init() {
        bd = DataBindingUtil.setContentView(this, R.layout.activity_login_step2);
        phone = getIntent().getStringExtra("phone");
        purpose = getIntent().getStringExtra("purpose");
        smsCode = getIntent().getStringExtra("smsCode");

        oldPassword = getIntent().getStringExtra("oldPassword");

        initView();
    }

    private void initView() {
        initWindow2(findViewById(R.id.lBar));
        findViewById(R.id.tvBack).setOnClickListener(v -> back());

        if ("MODIFY_PWD".equals(purpose)) {
            bd.stepView.setVisibility(View.GONE);
        }
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                Log.d("onGestureCodeInput", "gesture input received");
                // A code shorter than 4 characters is rejected, and the drawing is cleared with no
                // delay.
                if (!isInputPassValidate(inputCode)) {
                    String msg = "<font color='#c70c1e'>最少连接4个点, 请重新输入</font>";
                    setAlertMsg(Html.fromHtml(msg));
                    mGestureContentView.clearDrawlineState(0L);
                } else {
                    // The accepted code is kept in confirmPassword and sent to the next step as
                    // its firstPassword.
                    confirmPassword = inputCode;
                    nextCheckPwd();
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

    private boolean isInputPassValidate(String inputPassword) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) { // 应该输入至少4个点
            return false;
        }
        return true;
    }

    /**
     * Sets the text directly, with no hint animation.
     */
    private void setAlertMsg(Spanned msg) {
        if (msg == null) {
            bd.tvAlert.setText("");
        } else {
            bd.tvAlert.setText(msg);
        }
    }

    /**
     * This activity is not finished here, so leaving the second step returns to this screen to
     * draw again.
     */
    private void nextCheckPwd() {
        if ("MODIFY_PWD".equals(purpose)) {
            SetPwd2Activity.startForModify(this, oldPassword, confirmPassword);
        } else {
            SetPwd2Activity.start(this, phone, smsCode, purpose, confirmPassword);
        }
    }

    /**
     * super is not called, so the back key only opens the confirmation dialog; the screen closes
     * only when the user confirms.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // back() always returns true, so the home item is always handled here.
            if (back()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean back() {
        new MaterialDialog.Builder(this)
                .title("确认放弃设置密码并重新登录？")
                .negativeText("取消")
                .positiveText("确认")
                .onPositive((dialog, which) -> {
                    // Overwrites the stored bearer token with an empty string, then finishes.
                    UserSpf.setBearerAuthorization("");
                    finish();
                }).build().show();
        return true;
    }
}
