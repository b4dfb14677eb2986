/*
 * Reads the phone from the stored user's login name at init and uses it for both requests. The
 * code button asks the server for an SMS code and disables itself once the reply code is "0". The
 * submit button checks the code length, a six-digit password and the repeated entry, in that
 * order, and sends the upper-case MD5 of the password. A successful reset closes the screen.
 */
package com.galnodor.eirpay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnodor.eirpay.R;
import com.galnodor.eirpay.model.EirPayModel;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Md5;
import com.solvedor.util.Toasts;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Sets a new 6-digit pay password with an SMS code sent to the driver's phone.
 */
public class ReSetPayPwdActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etAuthCode)
    EditText etAuthCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.btnAuthCode)
    Button btnAuthCode;

    /**
     * Set once in init and never changed, so both requests use the same number.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_set_pay_pwd;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("重置支付密码");
        // Falls back to an empty string when no user is stored; the requests then send an empty
        // phone.
        phone = UserSpf.getEsUserEntity() == null ? "" : UserSpf.getEsUserEntity().getLoginName();
        tvPhone.setText(phone);
    }

    @OnClick({R.id.btnAuthCode, R.id.btnSubmit})
    public void click(View v) {
        if (v.getId() == R.id.btnAuthCode) {
            EirPayModel.getInstance().sendPayPwdSmsCode(phone)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(bean -> {
                        if ("0".equals(bean.getCode())) {
                            // Stays disabled until the layout is built again, so a second code
                            // cannot be requested from this screen.
                            btnAuthCode.setEnabled(false);
                            btnAuthCode.setText("已发送");
                        } else {
                            Toasts.showErrorShort(this, bean.getMessage());
                        }
                    }, e -> Toasts.showErrorShort(this, "验证码发送失败，请稍后重试"));
            return;
        }
        // Only the code is trimmed; spaces in the password make it fail the digit check.
        String code = etAuthCode.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // Only a minimum length is checked: "1234" passes and "123" does not, and letters are
        // accepted.
        if (code.length() < 4) {
            Toasts.showWarningShort(this, "请输入正确的验证码");
        } else if (!pwd.matches("\\d{6}")) {
            Toasts.showWarningShort(this, "请输入6位数字支付密码");
        } else if (!pwd.equals(etPwd2.getText().toString())) {
            Toasts.showWarningShort(this, "两次输入的密码不一致");
        } else {
            // The plain password is not sent; the output of Md5.getMD5 is upper-cased before it
            // goes into the request.
            EirPayModel.getInstance().resetPayPwd(phone, code, Md5.getMD5(pwd).toUpperCase())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(bean -> {
                        if ("0".equals(bean.getCode())) {
                            Toasts.showSuccessShort(this, "支付密码已重置");
                            finish();
                        } else {
                            Toasts.showErrorShort(this, bean.getMessage());
                        }
                    }, e -> Toasts.showErrorShort(this, "重置失败，请稍后重试"));
        }
    }
}
