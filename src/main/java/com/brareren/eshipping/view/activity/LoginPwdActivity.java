/*
 * Signs a user in by gesture pattern for the phone number passed in the launching intent. A
 * pattern of at least four points goes to login. A "200" response with a non-empty token stores
 * the token, then fetches user info, then checks for multi-device login. That check either opens
 * MainActivity and closes the other screens, or sends an SMS code and hands off to
 * AuthPhoneActivity. The forgot link sends an "FPW" SMS code and opens the same verification
 * screen. Every request is disposed on ON_DESTROY.
 */
package com.brareren.eshipping.view.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.DeviceInfoUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HitAnimation;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.widget.gesture.view.GestureContentView;
import com.galnodor.eirless.widget.gesture.view.GestureDrawline;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.databinding.ActivityLoginPwdBinding;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LoginPwdActivity extends BaseActivity {
	public ActivityLoginPwdBinding bd;
	private String mInputPwd;
	private GestureContentView mGestureContentView;
	private String phone;


	@Override
	protected int getLayoutId() {
		// The layout is inflated through data binding in init, not through this id.
		return 0;
	}

	@Override
	protected void init() {
		// bd must be assigned before initView, which reads bd.tvPhone and bd.flGesture from it.
		bd = DataBindingUtil.setContentView(this,R.layout.activity_login_pwd);
		// phone is shown on screen and sent with every request below; it is null when the extra is
		// absent.
		phone = getIntent().getStringExtra("phone");
		initView();
	}

	private void initView() {
		initToolbar2(findViewById(R.id.lBar));
		setMenuBackIcon(R.mipmap.back_gray);
		TextView tvTitle = findViewById(R.id.toolbarTitle);
		tvTitle.setTextColor(getResources().getColor(R.color.colorTextFF));
		tvTitle.setText("登录");


		bd.tvPhone.setText(phone);
		bd.tvForget.setOnClickListener(v -> reqForgetPwd(phone));


		// 初始化手势密码View
		mGestureContentView = new GestureContentView(this, false,"", new GestureDrawline.GestureCallBack() {
			@Override
			public void onBeginGesture() {
				// Passing null clears the alert line as soon as a new pattern starts.
				setAlertMsg(null);
			}

			@Override
			public void onGestureCodeInput(String inputCode) {
				Log.d("onGestureCodeInput","gesture input received");
				// Empty codes and codes shorter than four characters are rejected, so a
				// three-point pattern clears and shows the red retry hint.
				if (!isInputPassValidate(inputCode)) {
					setAlertMsg(Html.fromHtml("<font color='#c70c1e'>最少连接4个点, 请重新输入</font>"));
					mGestureContentView.clearDrawlineState(0L);
				} else {
					// The drawn pattern is cleared with no delay in both branches before the login
					// request starts.
					mGestureContentView.clearDrawlineState(0L);
					mInputPwd = inputCode;
					login(inputCode);
				}
			}

			@Override
			public void checkedSuccess() {

			}

			@Override
			public void checkedFail() {

			}
		});

		// 设置手势密码View到父容器中
		mGestureContentView.setParentView(bd.flGesture);
	}

	/**
	 * 请求忘记手势密码
	 */
	private void reqForgetPwd(String phone) {
		LoadingLayoutHelper.showDialogForLoading(this);
		// Only code "200" moves on to AuthPhoneActivity with purpose "FPW"; any other code shows
		// the server message, parsed as HTML, in the alert line.
		AppUserModel.sendSmsCode(phone, DeviceInfoUtil.getUniqueID(), "FPW")
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(bean ->{
					LoadingLayoutHelper.cancelDialogForLoading();
					if("200".equals(bean.getCode())) {
						AuthPhoneActivity.start(LoginPwdActivity.this, phone, 120, "FPW");
					}else {
						setAlertMsg(Html.fromHtml(bean.getMessage()));
					}
				});
	}



	private void login(String pwd) {
		LoadingLayoutHelper.showDialogForLoading(this);
		AppUserModel.login(phone,pwd)
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(entity ->{
					// Both conditions are needed: a "200" code with an empty token falls through
					// to the failure branch.
					if("200".equals(entity.getCode()) && StringUtil.isNotEmpty(entity.getData().getToken())) {

						UserSpf.setBearerAuthorization(entity.getData().getToken());

						// The loading dialog opened by login stays up through this call and is
						// closed in updateUserInfo's callback.
						updateUserInfo();
					}else {
						// On failure the dialog is closed here, because updateUserInfo is never
						// reached.
						LoadingLayoutHelper.cancelDialogForLoading();
						setAlertMsg(Html.fromHtml(entity.getMessage()));
					}
				});
	}

	private void updateUserInfo() {
		AppUserModel.userInfo()
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(entity ->{

					LoadingLayoutHelper.cancelDialogForLoading();
					if("200".equals(entity.getCode())) {
						checkMultiDeviceLogin();
					}else {
						// On a non-200 user-info response the user stays on this screen with only
						// a toast.
						Toasts.showErrorLong(this,entity.getMessage());
					}
				});
	}


	/**
	 * 校验是否为多设备登录，是则进行短信验证
	 */
	private void checkMultiDeviceLogin() {
		LoadingLayoutHelper.showDialogForLoading(this);
		AppUserModel.checkMultideviceLogin()
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(bean ->{
					LoadingLayoutHelper.cancelDialogForLoading();

					// Only code "6215" triggers SMS verification; every other code, including
					// errors, opens MainActivity.
					if("6215".equals(bean.getCode())) {
						validRemoteLoginSmsCode();
					}
					else {
						// 登录成功
						Intent intent = new Intent(LoginPwdActivity.this,MainActivity.class);
						// MainActivity receives isFromLogin=true so it can tell this entry from
						// others.
						intent.putExtra("isFromLogin",true);
						startActivity(intent);

						ActivityControl.removeAllActivity(
								ActivityControl.getActivity(MainActivity.class.getName()) // 关闭除了MainActivity外的所有Activity
						);
					}
				});

	}

	/**
	 * 发送异地登录短信校验码
	 */
	private void validRemoteLoginSmsCode() {
		// Uses the same handoff as the forgot flow, but with purpose "UOA".
		AppUserModel.sendSmsCode(phone, DeviceInfoUtil.getUniqueID(), "UOA")
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(bean -> {
					LoadingLayoutHelper.cancelDialogForLoading();

					if("200".equals(bean.getCode())) {
						AuthPhoneActivity.start(LoginPwdActivity.this, phone, 120, "UOA");

					}else {
						setAlertMsg(Html.fromHtml(bean.getMessage()));
					}
				});
	}

	/**
	 * For example, null and "123" fail, while "1235" passes.
	 */
	private boolean isInputPassValidate(String inputPassword) {
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
			return false;
		}
		return true;
	}

	private void setAlertMsg(Spanned spanned) {
		// A null argument empties the alert text; any other value is shown through
		// HitAnimation.hintAim.
		if (spanned == null) bd.tvAlert.setText("");
		else HitAnimation.hintAim(bd.tvAlert,spanned);
	}
}
