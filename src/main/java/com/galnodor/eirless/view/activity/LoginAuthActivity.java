/*
 * Second login step that verifies the user by SMS before finishing sign-in. Another screen
 * launches it through start, passing account, password, request user, flags and bound phone
 * numbers as intent extras that init reads back. The user picks or types a phone number and
 * requests a code through reqCode, which disables the code button and, on success, runs a
 * 180-second countdown. btnConfirm then validates the inputs, and checkAuthCode sends them to
 * UserModel; a successful result leads to getUserInfo. The mobileNo and smsAuthCode fields are
 * filled at tap time and read by the later network calls.
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.orhanobut.logger.Logger;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.HitAnimation;
import com.galnodor.eirless.common.ValiDateUtil;
import com.galnodor.eirless.model.UserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LoginAuthActivity extends BaseActivity {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivSelectPhone)
    ImageView ivSelectPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * Values from the launching intent, plus mobileNo and smsAuthCode, which are overwritten from
     * the input fields on each tap and then read by the request methods.
     */
    String mbrId,passwd,reqUser,needCheck,haveBind,mobileNo,smsAuthCode;

    /**
     * Bound phone numbers; this stays null unless the phoneList extra is an ArrayList.
     */
    ArrayList<String> phoneList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_auth;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        mbrId = getIntent().getStringExtra("mbrId");
        passwd = getIntent().getStringExtra("passwd");
        reqUser = getIntent().getStringExtra("reqUser");
        needCheck = getIntent().getStringExtra("needCheck");
        haveBind = getIntent().getStringExtra("haveBind");
        Serializable phoneListS = getIntent().getSerializableExtra("phoneList");
        // The instanceof check leaves phoneList null when the extra is absent or of another type,
        // so the later checks fall through to manual entry.
        if (phoneListS instanceof ArrayList){
            phoneList = (ArrayList<String>) phoneListS;
        }
        // With a non-empty first bound number, the field is made non-focusable but clickable, so a
        // tap opens the chooser in ivSelectPhone instead of the keyboard; otherwise the user types
        // a number, prefilled with reqUser.
        if (phoneList != null && phoneList.size() > 0 && !StringUtil.isEmpty(phoneList.get(0))){
            etPhone.setFocusable(false);
            etPhone.setClickable(true);
            etPhone.setText(phoneList.get(0));
            tvHint.setText("为了您的帐户安全，请选择您绑定的手机号进行验证。\n如果您需要绑定其它手机号码，请联系示例公司客户服务中心。您也可以使用新的手机号注册，完成身份验证。");
        }else {
            tvHint.setText("为了您的帐户安全，请输入您本人的手机号进行身份验证。");
            etPhone.setText(reqUser);
        }

    }

    /**
     * 获取唯一标识
     * @return
     */
    private String getUniqueID() {
        String m_szDevIDShort = "35" +
                Build.BOARD.length()%10+ Build.BRAND.length()%10 +
                Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
                Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
                Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                Build.USER.length()%10 ; //13 digits
        return m_szDevIDShort;
    }

    /**
     * 跳转
     */
    public static void start(Activity activity, String mbrId,String passwd,String reqUser,ArrayList phoneList,String needCheck,String haveBind) {
        // These extra keys must match the ones read in init; phoneList goes in as a Serializable
        // and comes back through getSerializableExtra.
        Intent intent = new Intent(activity, LoginAuthActivity.class);
        intent.putExtra("mbrId", mbrId);
        intent.putExtra("passwd", passwd);
        intent.putExtra("reqUser", reqUser);
        intent.putExtra("phoneList", phoneList);
        intent.putExtra("needCheck", needCheck);
        intent.putExtra("haveBind", haveBind);
        activity.startActivity(intent);
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.btnCode)
    public void reqCode(){
        if (ValiDateUtil.isPhoneNum(etPhone.getText().toString())){
            getSmsAuthCodeReg();
        }else {
            HitAnimation.hintAim(etPhone, Html.fromHtml("请输入正确的手机号码"));
        }
    }

    /**
     * 选择
     */
    @OnClick({R.id.etPhone,R.id.ivSelectPhone})
    public void ivSelectPhone(){
        // This uses the same non-empty condition as init, so without bound numbers a tap on the
        // field or the icon does nothing.
        if (phoneList != null && phoneList.size() > 0 && !StringUtil.isEmpty(phoneList.get(0))) {
            // indexOf gives -1 when the current text is not one of the bound numbers, for example
            // a prefilled reqUser, so no item starts preselected.
            int iCount = this.phoneList.indexOf(etPhone.getText().toString());
            new MaterialDialog.Builder(this).
                    title("请选择常用号码").
                    items(phoneList).
                    itemsCallbackSingleChoice(iCount, (dialog1, view, i, sequence) -> {
                        etPhone.setText(sequence);
                        etPhone.setSelection(etPhone.getText().toString().length());
                        return true;
                    }).
                    negativeText("取消").
                    show();
        }
    }

    /**
     * 发送短信
     */
    private void getSmsAuthCodeReg(){

        // Disabling the button before the request keeps repeated taps from sending several SMS
        // requests while one is pending.
        setBtnType(btnCode, "正在获取验证码", false);
        mobileNo = etPhone.getText().toString();
        UserModel.getInstance().getSmsAuthCodeReg(mobileNo,reqUser).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(LoginAuthActivity.this))).subscribe(dataset -> {
            // Only code "0" counts as success; the button then stays disabled and clock takes over
            // its label, while any other code or an error re-enables it at once.
            if("0".equals(dataset.getCode())){
                clock();
            }else {
                Toasts.showErrorLong(LoginAuthActivity.this, dataset.getMessage());
                setBtnType(btnCode, "获取验证码", true);

            }
        }, throwable -> {
            Logger.e(throwable, "getSmsAuthCodeReg");
            Toasts.showErrorLong(LoginAuthActivity.this, "获取验证码失败，请重试");
            setBtnType(btnCode, "获取验证码", true);
        });
    }

    /**
     * 进入计时
     */
    private void clock(){
        // intervalRange emits 0 through 179, one per second, starting immediately; 180 minus the
        // value shows 180秒 down to 1秒, then completion restores the enabled label. Disposal is
        // tied to ON_DESTROY, so the countdown keeps running across pause and stop.
        Flowable.intervalRange(0, 180, 0,1,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long aLong) -> {
                    long nums = 180-aLong;
                    setBtnType(btnCode, nums + "秒",false);
                })
                .doOnComplete(() -> {
                    setBtnType(btnCode, "获取验证码",true);
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe();

    }

    /**
     * 确认验证
     */
    @OnClick(R.id.btn_confirm)
    public void btnConfirm(){
        // Both inputs are read fresh on each tap, so any edit made after the code was sent is what
        // gets verified.
        mobileNo = etPhone.getText().toString();
        smsAuthCode = etCode.getText().toString();
        if (!ValiDateUtil.isPhoneNum(mobileNo)){
            HitAnimation.hintAim(etPhone, Html.fromHtml("请输入正确的手机号码"));
        }else if (smsAuthCode.length() < 4){
            HitAnimation.hintAim(etCode, Html.fromHtml("请输入正确的验证码"));
        }else {
            checkAuthCode();
        }
    }

    /**
     * 核验验证码
     */
    private void checkAuthCode(){
        // This relies on mobileNo and smsAuthCode being set by btnConfirm just before; on code "0"
        // the login request follows, otherwise the server message is shown.
        UserModel.getInstance().verifySmsCodeValid(mobileNo,passwd,smsAuthCode,reqUser,needCheck,haveBind).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(LoginAuthActivity.this))).subscribe(dataset -> {
            if("0".equals(dataset.getCode())){
                //登录
                getUserInfo();
            }else {
                Toasts.showErrorLong(LoginAuthActivity.this, dataset.getMessage());
            }
        }, throwable -> {
            Logger.e(throwable, "verifySmsCodeValid");
            Toasts.showErrorLong(LoginAuthActivity.this, "验证失败，请重试");
        });
    }

    /**
     * 绑定手机号
     */
    private void setMobileBind(){
        String mobileNo = etPhone.getText().toString();
        UserModel.getInstance().setMobileBind(reqUser,mobileNo).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(LoginAuthActivity.this))).subscribe(dataset -> {
            Logger.d(dataset.getMessage());
        });
        getUserInfo();
    }

    /**
     * 登录
     */
    private void getUserInfo(){
        // Logs in with reqUser passed twice, with an empty string between them, the password from
        // the intent and the stored client id; the outcome is not handled in this method.
        UserModel.getInstance().getCurrUserInfo(this,true,
                "正在登录",
                reqUser,"",reqUser,passwd, UserSpf.getClientid());
    }

    /**
     *设置按钮样式
     */
    public void setBtnType(Button btn, String btnStr, boolean b) {
        btn.setText(btnStr);
        btn.setEnabled(b);
        // The enabled and disabled states use different backgrounds, so the label, the
        // clickability and the look always change together.
        if (b) {
            btn.setBackgroundResource(R.drawable.selector_round_rect_blue);
        } else {
            btn.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
        }
    }

    /**
     * 达到登录页面进行跳转
     */
    public void login2View(UserEntity userEntity){
        // On code "0" the index screen is started and the ActivityControl entry for IndexActivity
        // is passed to removeAllActivity; any other code shows the server message and stays on
        // this screen.
        if ("0".equals(userEntity.getCode())) {
            startActivity(new Intent(LoginAuthActivity.this, IndexActivity.class));
            Activity homeActivity = ActivityControl.getActivity(IndexActivity.class.getName());
            ActivityControl.removeAllActivity(homeActivity);
        } else {
            Toasts.showErrorLong(LoginAuthActivity.this, userEntity.getMessage());
        }
    }
}
