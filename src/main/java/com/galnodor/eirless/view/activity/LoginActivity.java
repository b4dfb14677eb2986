/*
 * Signs a user in with a phone number and a drawn gesture pattern, then leads either to the home
 * screen or to a further account check. Drawing a pattern runs the callback in initView, which
 * validates both inputs, stores them in phoneNumber and mInputCode and calls UserModel.login.
 * login2View takes the returned UserEntity, uploads client info and calls parseLogin. parseLogin
 * either closes this screen when IndexActivity is already open or calls checkMobileBind, which
 * opens LoginAuthActivity or IndexActivity. Past numbers are kept in UserSpf newest first:
 * savePhone writes them, initUser prefills the newest and selectPhone offers the rest.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.ValiDateUtil;
import com.galnodor.eirless.entity.MobileBindEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.model.UserModel;
import com.galnodor.eirless.view.intfc.ILoginView;
import com.galnodor.eirless.widget.gesture.view.GestureContentView;
import com.galnodor.eirless.widget.gesture.view.GestureDrawline;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivSelectPhone)
    ImageView ivSelectPhone;
    @BindView(R.id.flGesture)
    FrameLayout flGesture;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.clView)
    View clView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.etEirIP)
    EditText etEirIP;
    @BindView(R.id.etDgIP)
    EditText etDgIP;
    @BindView(R.id.llIp)
    LinearLayout llIp;

    /**
     * Built in initView and cleared with clearDrawlineState(0) after every pattern, whether the
     * pattern is accepted or rejected.
     */
    private GestureContentView mGestureContentView;
    private UserEntity mUserEntity;
    /**
     * Trimmed number set when a pattern is accepted; parseLogin and savePhone read it afterwards.
     */
    private String phoneNumber;
    /**
     * Stored number history; checkMobileBind reloads it from UserSpf before savePhone adds the
     * current number.
     */
    ArrayList<String> phoneList = new ArrayList();//常用号码列表，手机收件记录
    /**
     * Pattern code of the last accepted input, later passed to checkMobileBind and
     * LoginAuthActivity.
     */
    String mInputCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        initWindow2(lBar);
        initView();
        initUser();

    }

    /**
     * Success needs code 0 and a non-empty dataset, and client info is uploaded before parseLogin.
     * On any other reply the loading dialog is closed here, since parseLogin's paths are the ones
     * that close it otherwise, and the server message is shown as HTML in tvTip.
     */
    @Override
    public void login2View(UserEntity userEntity) {
        mUserEntity = userEntity;
        //登陆返回
        if ("0".equals(mUserEntity.getCode()) && mUserEntity.getDataset() != null && mUserEntity.getDataset().size() > 0) {
            //上传客户端信息
            uploadClientInfo();
            //处理登录结果
            parseLogin();
        } else {
            LoadingLayoutHelper.cancelDialogForLoading();
            HitAnimation.hintAim(tvTip, Html.fromHtml(mUserEntity.getMessage()));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears any old error tip whenever the screen comes back to the front.
        tvTip.setText("");
    }


    /**
     * 上传客户端信息
     */
    private void uploadClientInfo() {
        // Sends the member id from UserSpf, an OS string such as Android13 built from
        // Build.VERSION.RELEASE, and the app version name.
        String version = ApplicationUtil.getVersionName(LoginActivity.this);
        TrailerModel.getInstance().uploadClientInfo(LoginActivity.this, UserSpf.getMemberInfoBean().getId(), "Android" + Build.VERSION.RELEASE, version);
    }

    /**
     * Set by parseLogin and read inside checkMobileBind's subscriber; loginMobile is a copy of
     * phoneNumber.
     */
    String mbrId, loginMobile;

    private void parseLogin() {

        mbrId = UserSpf.getMemberInfoBean().getId();//会员id
        loginMobile = phoneNumber;//登录手机号
        // An IndexActivity registered in ActivityControl means a home screen already exists, so
        // this screen only closes; otherwise the binding check decides where to go.
        if (ActivityControl.getActivity(IndexActivity.class.getName()) == null) {//是否已登录
            checkMobileBind();
        } else {
            LoadingLayoutHelper.cancelDialogForLoading();
            finish();
        }

    }


    /**
     * 手机绑定校验
     */
    private void checkMobileBind() {
        // Reloaded so that savePhone builds on the stored history, not on the empty list the field
        // starts with.
        phoneList = UserSpf.getPhoneList();
        // The subscription is tied to this activity's lifecycle by AutoDispose. An error only
        // closes the loading dialog and leaves the user on this screen.
        UserModel.getInstance().checkMobileBind(loginMobile, mInputCode)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(LoginActivity.this)))
                .subscribe((MobileBindEntity mobileBindEntity) -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("0".equals(mobileBindEntity.getCode())) {
                        String needCheck = mobileBindEntity.getNeedCheck();
                        // This local list from the response shadows the field and is what
                        // LoginAuthActivity receives; savePhone still works on the field.
                        ArrayList<String> phoneList = mobileBindEntity.getPhoneList();
                        if (phoneList == null) {
                            phoneList = new ArrayList<>();
                        }
                        // Only code 0 with needCheck "true" goes to LoginAuthActivity, after the
                        // user cache is cleared and the number saved; the return skips the home
                        // screen. Any other reply, including a non-zero code, falls through to
                        // save the number and open IndexActivity.
                        if ("true".equals(needCheck)) {
                            //清除个人缓存
                            UserSpf.clearAll();
                            savePhone();
                            LoginAuthActivity.start(LoginActivity.this, mbrId, mInputCode, phoneNumber, phoneList,
                                    mobileBindEntity.getNeedCheck(), mobileBindEntity.getHaveBind());
                            ActivityControl.removeAllActivity(ActivityControl.getActivity(IndexActivity.class.getName()),
                                    ActivityControl.getActivity(LoginActivity.class.getName()));
                            return;
                        }
                    }

                    savePhone();
                    //直接进入首页
                    Intent intent = new Intent(LoginActivity.this, IndexActivity.class);
                    startActivity(intent);
                    ActivityControl.removeAllActivity(ActivityControl.getActivity(IndexActivity.class.getName()));
                }, throwable -> LoadingLayoutHelper.cancelDialogForLoading());
    }

    /*
     * 保存电话号码
     * */
    private void savePhone() {
        // Puts the current number first, then rebuilds the list through a LinkedHashSet, which
        // keeps the first copy of each entry, so a repeat moves to the front. For example, [B, A]
        // plus A becomes [A, B, A] and then [A, B].
        phoneList.add(0, phoneNumber);//登录成功后，该手机号加入历史记录
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        set.addAll(phoneList);    //去掉List中的重复元素
        phoneList.clear();
        phoneList.addAll(set);
        UserSpf.setPhoneList(phoneList);
    }

    /**
     * Returns "35" followed by one digit for each of the 13 Build fields, that field's length
     * modulo 10, giving a 15-digit string. For example, a BRAND of length 7 adds 7 and a HOST of
     * length 12 adds 2.
     */
    private String getUniqueID() {
        String id = "35";
        String BOARD = Build.BOARD; //主板
        String BRAND = Build.BRAND; // Android 系统定制商
        String CPU_ABI = Build.CPU_ABI; //cpu指令集
        String DEVICE = Build.DEVICE; // 设备参数
        String DISPLAY = Build.DISPLAY; // 显示屏参数
        String HOST = Build.HOST;
        String ID = Build.ID; // 修订版本列表
        String MANUFACTURER = Build.MANUFACTURER; //硬件制造商
        String MODEL = Build.MODEL; //版本
        String PRODUCT = Build.PRODUCT; //手机产品名
        String TAGS = Build.TAGS; //描述build的标签
        String TYPE = Build.TYPE; //版本类型
        String USER = Build.USER;
        //我们将设备信息拼接起来，最后返回这串数字。
        return id + BOARD.length() % 10 + BRAND.length() % 10 +
                CPU_ABI.length() % 10 + DEVICE.length() % 10 +
                DISPLAY.length() % 10 + HOST.length() % 10 + ID.length() % 10+
                MANUFACTURER.length() % 10 +
                MODEL.length() % 10 + PRODUCT.length() % 10 +
                TAGS.length() % 10 + TYPE.length() % 10 + USER.length() % 10;
    }

    private void initUser() {
        // Index 0 is the newest number because savePhone stores the latest first.
        if (UserSpf.getPhoneList().size() > 0) {
            etPhone.setText(UserSpf.getPhoneList().get(0));
        }
        //光标位移到文字后面
        etPhone.setSelection(etPhone.getText().toString().length());
    }


    /**
     * Shared handler for the four views wired in LoginActivity_ViewBinding. setIp runs before any
     * branch, and each id is checked by its own if.
     */
    @OnClick({R.id.tvBack, R.id.ivSelectPhone, R.id.tvFindPwd, R.id.tvRegister})
    public void click(View v) {
        setIp();
        if (v.getId() == R.id.tvBack) {
            finish();
        }
        if (v.getId() == R.id.ivSelectPhone) {
            selectPhone();
        }
        if (v.getId() == R.id.tvFindPwd) {
            Intent intent = new Intent(LoginActivity.this, ReSetPwdActivity.class);
            intent.putExtra("phoneNum", etPhone.getText().toString());
            startActivity(intent);
        }
        if (v.getId() == R.id.tvRegister) {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        }
    }

    /*
     * 选择常用号码
     * */
    private void selectPhone() {
        // Removes null and empty entries from the stored history before it is shown. The dialog
        // opens only when more than one number remains and preselects the number now in etPhone;
        // picking an item copies it into etPhone.
        if (UserSpf.getPhoneList().contains(null) || UserSpf.getPhoneList().contains("")) {
            UserSpf.getPhoneList().remove("");
            UserSpf.getPhoneList().remove(null);
            UserSpf.setPhoneList(UserSpf.getPhoneList());
        }
        if (UserSpf.getPhoneList() != null && UserSpf.getPhoneList().size() > 1) {
            int position = UserSpf.getPhoneList().indexOf(etPhone.getText().toString());
            MaterialDialog dialog1 = new MaterialDialog.Builder(this)
                    .title("请选择常用号码")
                    .items(UserSpf.getPhoneList())
                    .itemsCallbackSingleChoice(position, (dialog, view, which, text) -> {
                        etPhone.setText(text);
                        //光标位移到文字后面
                        etPhone.setSelection(etPhone.getText().toString().length());
                        return true; // allow selection
                    })
                    .negativeText("取消")
                    .show();
        }
    }

    private void initView() {
        mGestureContentView = new GestureContentView(LoginActivity.this, false, "", new GestureDrawline.GestureCallBack() {

                    @Override
                    public void onBeginGesture() {

                    }

                    @Override
                    public void onGestureCodeInput(String inputCode) {
                        // Checks run in order: the phone number first, then a pattern of at least
                        // 4 points. Either failure shows a tip and clears the pattern without
                        // logging in. Validation uses the untrimmed text, while the stored number
                        // is trimmed.
                        setIp();
                        tvTip.setText("");
                        if (!ValiDateUtil.isPhoneNum(etPhone.getText().toString())) {
                            mGestureContentView.clearDrawlineState(0);
                            //登录输入手机号错误
                            HitAnimation.hintAim(tvTip, Html.fromHtml("手机号只能由11位的数字组成"));
                            return;
                        }
                        if (TextUtils.isEmpty(inputCode) || inputCode.length() < 4) {
                            HitAnimation.hintAim(tvTip, Html.fromHtml("最少连接4个点, 请重新输入"));
                            mGestureContentView.clearDrawlineState(0);
                            return;
                        }

                        // An accepted pattern is cleared too; its code and the number are kept for
                        // checkMobileBind and savePhone before login starts under the loading
                        // dialog.
                        mGestureContentView.clearDrawlineState(0);
                        phoneNumber = etPhone.getText().toString().trim();//登录手机号存本地
                        mInputCode = inputCode;
                        LoadingLayoutHelper.showDialogForLoading(LoginActivity.this, "正在登录");
                        UserModel.getInstance().login(LoginActivity.this, false,
                                "正在登录", phoneNumber, "", phoneNumber, inputCode, UserSpf.getClientid());
                    }

                    @Override
                    public void checkedSuccess() {

                    }

                    @Override
                    public void checkedFail() {

                    }
                });

        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(flGesture);
        // Rechecks the number when the field loses focus; this only shows a tip and blocks
        // nothing.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus == false) {
                if (!ValiDateUtil.isPhoneNum(etPhone.getText().toString())) {
                    HitAnimation.hintAim(tvTip, Html.fromHtml("手机号只能由11位的数字组成"));
                }
            }
        });
    }

    private void setIp() {
    }


}
