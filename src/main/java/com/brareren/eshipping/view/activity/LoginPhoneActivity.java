/*
 * Runs phone-number login: the user types a number and accepts the terms, then the server decides
 * whether the next step is registration, setting a password, or the password screen. A second
 * route starts quick login in another app through a deep link. Its answer returns through
 * IntentParseActivity as a bus event on code 49, which onReceiveLoginResult handles by storing the
 * token, loading user info, and then either sending the user to set a password or checking for a
 * login from another device. On first launch it also shows a terms dialog followed by a permission
 * dialog.
 */
package com.brareren.eshipping.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.adapter.listener.TextChanged;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.solvedor.config.AppTermsEntity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.DeviceInfoUtil;
import com.solvedor.util.PermissionUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.util.ValiDateUtil;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.view.activity.TermsActivity;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.databinding.ActivityLoginPhoneBinding;
import com.brareren.eshipping.entity.AccessTokenEntity;
import com.brareren.eshipping.model.AppCommonModel;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.view.dialog.ApplyPermissionDialog;
import com.brareren.eshipping.view.dialog.TermsDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;
import io.reactivex.functions.Consumer;

public class LoginPhoneActivity extends BaseActivity {
    public ActivityLoginPhoneBinding bd;

    @Override
    protected int getLayoutId() {
        // Returns 0 because init sets the content view itself through DataBindingUtil, which also
        // yields the binding bd.
        return 0;
    }

    @Override
    protected void init() {
        bd = DataBindingUtil.setContentView(this, R.layout.activity_login_phone);
        // Registers for bus events such as the quick-login result; onDestroy unregisters.
        RxBus.get().register(this);
        initView();
        initListener();
        //弹出用户协议
        treaty();
    }

    private void initView() {
        initWindow2(findViewById(R.id.lBar));
        TextView tvBack = findViewById(R.id.tvBack);
        tvBack.setVisibility(View.INVISIBLE);
        onTextChanged();
    }

    private void treaty() {
        AppCommonModel.getInstance()
                .treaty()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<AppTermsEntity>() {
                    @Override
                    public void accept(AppTermsEntity termsEntity) {
                        // The dialog appears only while the stored flag is 0 and the server
                        // answered 200. The flag becomes 1 only when the permission dialog is
                        // accepted, so declining either dialog leaves it at 0 and the terms dialog
                        // returns on the next launch.
                        if (UserSpf.getTreaty() == 0 && "200".equals(termsEntity.getCode())) {
                            //弹出隐私政策对话框
                            AppTermsEntity.DataBean dataBean = termsEntity.getData();
                            if (dataBean != null) {
                                // The terms data is saved before the dialog is shown, whichever
                                // button the user then picks.
                                UserSpf.setAppTermEntity(dataBean);
                                TermsDialog.show(
                                        LoginPhoneActivity.this,
                                        dataBean,
                                        new TermsDialog.OnDialogActionCallback() {
                                            @Override
                                            public void agree() {
                                                //默认同意隐私政策
                                                bd.cbAgree.setChecked(true);
                                                // 弹出权限申请对话框
                                                showApplyPermisstionDialog();
                                            }

                                            // Declining does nothing here: the checkbox stays as
                                            // it was and the flag stays 0.
                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }
                        }
                    }
                });
    }

    final void showApplyPermisstionDialog() {
        ApplyPermissionDialog.show(
                LoginPhoneActivity.this,
                new ApplyPermissionDialog.OnDialogActionCallback() {
                    @Override
                    public void cancel() {
                        // Declining permissions only shows this advice; the flag stays 0 and no
                        // SDK setup runs.
                        new MaterialDialog.Builder(LoginPhoneActivity.this)
                                .content("获取授权不完整会导致应用异常，建议到设置打开完整授权！")
                                .negativeText("知道了")
                                .show();
                    }

                    @Override
                    public void agree() {
                        // Marks the terms as handled so the check in treaty skips the dialog on
                        // later starts.
                        UserSpf.setTreaty(1);
                        // 进行第一次权限申请
                        initUMSdk();
                    }
                });
    }

    private void initUMSdk() {
        PermissionUtil.initUMPermissions(
                this,
                new PermissionUtil.LocationPermisstionListener() {
                    @Override
                    public void onGranted() {
                        // The SDK is initialized only after the permissions are granted; on
                        // rejection nothing happens.
                        MyApp.getAppContext().initUMSDK();
                    }

                    @Override
                    public void onReject() {
                    }
                });
    }

    private void onTextChanged() {
        // Decides by length alone: exactly 11 characters gives full opacity and
        // setClickable(true), while any other length, such as 10 or 12, gives half opacity and
        // setClickable(false). The number's format is checked later, on tap.
        if (bd.etPhone.getText().toString().length() == 11) {
            bd.btnNext.setAlpha(1);
            bd.btnNext.setClickable(true);
        } else {
            bd.btnNext.setAlpha(0.5f);
            bd.btnNext.setClickable(false);
        }
    }

    private void initListener() {
        // Re-evaluates the button on every edit of the phone field.
        bd.etPhone.addTextChangedListener((TextChanged) (s, start, before, count) -> onTextChanged());

        TextView tvBack = findViewById(R.id.tvBack);
        tvBack.setText("");

        bd.btnNext.setOnClickListener(
                view -> {
                    bd.tvAlert.setText("");
                    // The format check comes before the terms check, so an invalid number shows
                    // the alert even when the box is unchecked.
                    if (!ValiDateUtil.isPhoneNum(bd.etPhone.getText().toString())) {
                        HitAnimation.hintAim(
                                bd.tvAlert, Html.fromHtml("请输入正确的手机号码"));
                    } else {
                        boolean checked = checkCheckBoxAgree();
                        if (!checked) return;
                        checkMobileStatus();
                    }
                });

        bd.tvTermsUser.setOnClickListener(v -> {
            Intent intent1 = new Intent(LoginPhoneActivity.this, TermsActivity.class);
            intent1.putExtra("title", "用户协议");
            startActivity(intent1);
        });
        bd.tvPrivacy.setOnClickListener(v -> {
            Intent intent1 = new Intent(LoginPhoneActivity.this, TermsActivity.class);
            intent1.putExtra("title", "隐私条款");
            startActivity(intent1);
        });

        // Quick login also requires the terms box to be checked first.
        bd.tvEirless.setOnClickListener(v -> {
            boolean checked = checkCheckBoxAgree();
            if (!checked) return;
            quickLoginFromEirless();
        });
    }

    /**
     * Warns when unchecked and returns the checkbox state, so callers simply return on false.
     */
    private boolean checkCheckBoxAgree() {
        if (!bd.cbAgree.isChecked()) {
            Toasts.showWarningShort(LoginPhoneActivity.this, "请先阅读并勾选同意《用户协议》和《隐私协议》");
        }
        return bd.cbAgree.isChecked();
    }

    private void quickLoginFromEirless() {
        try {
            // The callback URL uses this app's scheme with path /quick_login_result, which
            // IntentParseActivity maps to the bus event on code 49; the remaining parameters
            // describe this client to the other app.
            Uri uri = Uri.parse("eirless://com.galnodor/quick_login").buildUpon()
                    .appendQueryParameter("callbackUrl", "eshipping://com.brareren/quick_login_result")
                    .appendQueryParameter("osVersion", RetrofitUtil.ANDROID_OS_VERSION)
                    .appendQueryParameter("clientDevice", DeviceInfoUtil.getUniqueID())
                    .appendQueryParameter("clientVersion", RetrofitUtil.USER_APP_VERSION)
                    .appendQueryParameter("appName", ApplicationUtil.getAppName(this))
                    .appendQueryParameter("appLogo", ServerConfig.APP_SERVER_URL + "phy-hyt-api/images/hyt_f_logo.png")
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.showErrorLong(this, "打开易提柜失败，请安装最新版本的易提柜");
        }
    }

    private void checkMobileStatus() {
        String phone = bd.etPhone.getText().toString();

        // The loading dialog stays up through any follow-up SMS request and is cancelled by
        // whichever branch ends the chain.
        LoadingLayoutHelper.showDialogForLoading(this);

        AppUserModel.mobileStatus(phone)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    if ("200".equals(entity.getCode())) {
                        // Registration is checked before the password: an unregistered number goes
                        // to registration with an SMS code, a registered number without a password
                        // goes to setting one, and any other number opens the password screen.
                        if (!entity.getData().isRegistered()) {
                            reqRegister(phone);
                        } else if (!entity.getData().isPasswordSet()) {
                            reqSetPwd(phone);
                        } else {
                            LoadingLayoutHelper.cancelDialogForLoading();
                            Intent intent = new Intent(this, LoginPwdActivity.class);
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                        }
                    } else {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        HitAnimation.hintAim(bd.tvAlert, Html.fromHtml(entity.getMessage()));
                    }
                });
    }

    private void reqRegister(String phone) {
        // Requests an SMS code of type REG, then opens the code screen with the number, 120 and
        // the same type; on failure the server message is shown in the alert.
        AppUserModel.sendSmsCode(phone, DeviceInfoUtil.getUniqueID(), "REG")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        AuthPhoneActivity.start(this, phone, 120, "REG");
                    } else {
                        HitAnimation.hintAim(bd.tvAlert, Html.fromHtml(bean.getMessage()));
                    }
                });
    }

    private void reqSetPwd(String phone) {
        // Same flow as reqRegister, but with type SET_PWD.
        AppUserModel.sendSmsCode(phone, DeviceInfoUtil.getUniqueID(), "SET_PWD")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        AuthPhoneActivity.start(this, phone, 120, "SET_PWD");
                    } else {
                        HitAnimation.hintAim(bd.tvAlert, Html.fromHtml(bean.getMessage()));
                    }
                });
    }

    /**
     * Runs on the main thread when IntentParseActivity posts a decoded quick-login result.
     */
    @Subscribe(code = 49, threadMode = ThreadMode.MAIN)
    public void onReceiveLoginResult(AccessTokenEntity resultEntity) {
        AccessTokenEntity.DatasetBean token = resultEntity.getData();
        // Success here is code "0", not the "200" used by the other calls. A success without a
        // token shows an error toast, and any other code shows a warning.
        if ("0".equals(resultEntity.getCode()) && token != null) {
            String tokenValue = token.getToken();
            if (StringUtil.isNotEmpty(tokenValue)) {
                UserSpf.setBearerAuthorization(tokenValue);
                updateUserInfo(token.isPasswordSet());
            } else {
                Toasts.showErrorLong(this, resultEntity.getMessage());
            }
        } else {
            Toasts.showWarningLong(this, resultEntity.getMessage());
        }
    }

    private void updateUserInfo(boolean isPasswordSet) {
        LoadingLayoutHelper.showDialogForLoading(this);
        AppUserModel.userInfo()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // With a password already set, login continues only if user info returned 200.
                    // Without one, a success toast shows and after 1000 ms the set-password screen
                    // opens for the login name read from UserSpf.
                    if (isPasswordSet) {
                        if ("200".equals(entity.getCode())) {
                            checkMultiDeviceLogin();
                        } else {
                            Toasts.showErrorLong(this, entity.getMessage());
                        }
                    } else {
                        Toasts.showSuccessShort(this, "登录成功");
                        // 延迟跳转设置登录密码页面
                        (new Handler()).postDelayed(
                                () -> SetPwdActivity.start(
                                        this,
                                        UserSpf.getEsUserEntity().getLoginName(),
                                        null,
                                        "SET_PWD"),
                                1000);
                    }
                });
    }

    private void checkMultiDeviceLogin(){
        LoadingLayoutHelper.showDialogForLoading(this);
        AppUserModel.checkMultideviceLogin().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(bean -> {
            LoadingLayoutHelper.cancelDialogForLoading();
            // Code 6215 diverts to SMS verification for a login from another device. Any other
            // code counts as done: it opens MainActivity marked as coming from login, then calls
            // removeAllActivity with the MainActivity instance found by class name.
            if ("6215".equals(bean.getCode())) {
                validRemoteLoginSmsCode();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isFromLogin", true);
                startActivity(intent);
                ActivityControl.removeAllActivity(ActivityControl.getActivity(MainActivity.class.getName()));
            }
        });
    }

    private void validRemoteLoginSmsCode(){
        String loginName = UserSpf.getEsUserEntity().getLoginName();
        // Sends a code of type UOA to the stored login name and, on 200, opens the code screen for
        // it.
        AppUserModel.sendSmsCode(loginName, DeviceInfoUtil.getUniqueID(), "UOA")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        AuthPhoneActivity.start(this, loginName, 120, "UOA");
                    } else {
                        Toasts.showErrorLong(this, bean.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the activity stops receiving bus events once
        // destroyed.
        RxBus.get().unRegister(this);
    }
}
