/*
 * Entry screen offering login or registration, which also fetches the service terms when it opens.
 * init makes the bar transparent and starts the terms request. Its result shows TermsDialog only
 * while the stored treaty flag is 0 and the response code is "0". The two buttons open
 * LoginActivity or RegisterActivity.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.model.CommonModel;
import com.galnodor.eirless.view.dialog.TermsDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LoginRegisterActivity extends BaseActivity {

    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void init() {
        setTransparentBar();
        treaty();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 协议
     */
    private void treaty(){
        // The flag is checked when the response arrives, not before the request, so the request
        // runs on every init; AutoDispose ends the subscription with the activity's lifecycle.
        CommonModel.getInstance().treaty().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(LoginRegisterActivity.this))).subscribe(entity -> {
            if (UserSpf.getTreaty() == 0){
                if ("0".equals(entity.getCode())){
                    TermsDialog.show(LoginRegisterActivity.this,entity);
                }
            }
        });
    }

    @OnClick({R.id.btnLogin,R.id.btnRegister})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.btnLogin://登录
                startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.btnRegister://注册
                // RegisterActivity receives its screen title through the title extra.
                Intent intent = new Intent(this,RegisterActivity.class);
                intent.putExtra("title","手机号快速注册");
                startActivity(intent);
                break;
        }
    }
}
