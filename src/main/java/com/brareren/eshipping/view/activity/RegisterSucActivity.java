/*
 * Shows a success message after registration ("REG") or password setup ("SET_PWD"), with the
 * purpose read from the intent. The submit button and the toolbar home button both go through
 * jumpToMain. For "REG" that opens MainActivity and closes the other screens; for "SET_PWD" it
 * does nothing.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;

public class RegisterSucActivity extends BaseActivity {
	@BindView(R.id.tvTips)
	TextView tvTips;
	@BindView(R.id.btnSubmit)
	Button btnSubmit;
	private String purpose;

	public static void start(Context context,String purpose) {
		Intent starter = new Intent(context, RegisterSucActivity.class);
		starter.putExtra("purpose",purpose);
		context.startActivity(starter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_reg_success;
	}

	@Override
	protected void init() {
		Intent intent = getIntent();
		purpose = intent.getStringExtra("purpose");

		// purpose must be non-null here, because equals is called on it; any other value keeps the
		// layout's default texts.
		if(purpose.equals("REG") ) {

			tvTips.setText("海运智联账号已成功注册");
			btnSubmit.setText("去体验");

		}else if(purpose.equals("SET_PWD")) {

			tvTips.setText("密码设置成功");
			btnSubmit.setText("去体验");
		}
	}

	@OnClick(R.id.btnSubmit)
	public void click(View view) {
		jumpToMain();
	}

	private void jumpToMain() {

		if(purpose.equals("REG") ) {

			startActivity(new Intent(this,MainActivity.class));
			ActivityControl.removeAllActivity(
					ActivityControl.getActivity(MainActivity.class.getName()) // 关闭除MainActivity以外的所有Activity
			);

		}else if(purpose.equals("SET_PWD")) {


		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home is handled the same way as the submit button, and returning true stops the base
		// handling.
		if(item.getItemId() == android.R.id.home) {

			jumpToMain();

			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
