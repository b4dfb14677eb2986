/*
 * Confirms or rejects a QR-code login using a token passed in the intent. Cancel sends
 * confirm=false and OK sends confirm=true through confirmScanLogin. A non-200 response shows a
 * toast, and the screen closes one second after any response.
 */
package com.brareren.eshipping.view.activity;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.brareren.eshipping.R;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ScanLoginConfirmActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.lBar)
	LinearLayout lBar;
	@BindView(R.id.flStatus)
	FrameLayout flStatus;
	private String token;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_scan_login;
	}

	@Override
	protected void init() {
		initCustomToolbar(lBar,true, R.mipmap.back_gray);

		// token is sent unchanged with either choice; it is null when the extra is absent.
		token = getIntent().getStringExtra("token");
	}

	@OnClick({R.id.btnCancel, R.id.btnOK})
	public void click(View view) {
		// Any other view id does nothing.
		switch (view.getId()){
			case R.id.btnCancel:

				confirmScanLogin(false);

				break;
			case R.id.btnOK:

				confirmScanLogin(true);
				break;
		}
	}

	private void confirmScanLogin(boolean confirm) {

		AppUserModel.confirmLoginByQRCode(confirm,token)
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(bean -> {
					LoadingLayoutHelper.cancelDialogForLoading();
					if(!"200".equals(bean.getCode())) {
						Toasts.showErrorLong(this,bean.getMessage());
					}

					// finish is delayed by 1000 ms whether or not the call succeeded, so an error
					// toast appears before the screen closes.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							finish();
						}
					},1000L);
				});
	}
}
