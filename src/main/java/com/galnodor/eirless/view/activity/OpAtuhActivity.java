/*
 * Takes an EIR account and password, checks that both are filled in, and binds them to the
 * logged-in member through MyModel.bindEir. On success it marks the stored member as bound with
 * that EIR user, then calls getCurrUserInfo to read the member back. That answer arrives in
 * login2View, which closes the screen with RESULT_OK.
 */
package com.galnodor.eirless.view.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.model.UserModel;
import com.galnodor.eirless.view.intfc.ILoginView;
import com.galnodor.eirless.view.intfc.IOpAtuhView;

/**
 * Opens the EIR e-certificate for a dispatcher: the EIR account and password are bound to this
 * user and device. The member, whose company the server sets on binding, is then read back;
 * success closes with RESULT_OK.
 */
public class OpAtuhActivity extends BaseActivity implements IOpAtuhView, ILoginView {

    private EditText etEirUser, etEirPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_op_auth;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("开通EIR电子凭证");
        etEirUser = findViewById(R.id.etEirUser);
        etEirPwd = findViewById(R.id.etEirPwd);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etEirUser.getText().toString().trim())) {
                Toasts.showWarningShort(this, "请输入EIR账号");
            } else if (TextUtils.isEmpty(etEirPwd.getText().toString())) {
                Toasts.showWarningShort(this, "请输入EIR密码");
            } else {
                MyModel.getInstance().bindEir(this, UserSpf.getMemberInfoBean().getLoginName(), etEirUser.getText().toString().trim(), etEirPwd.getText().toString());
            }
        });
    }

    @Override
    public void bindEir2View(BaseBean bean) {
        // On failure the server's message is shown and the screen stays open.
        if (!"0".equals(bean.getCode())) {
            Toasts.showErrorShort(this, bean.getMessage());
            return;
        }
        // The local member is updated before the read-back, so it shows the binding even before
        // getCurrUserInfo answers.
        UserSpf.getMemberInfoBean().setBindEir("1");
        UserSpf.getMemberInfoBean().setEirUser(etEirUser.getText().toString().trim());
        UserSpf.setUserEntity(UserSpf.getUserEntity());
        UserEntity.DatasetBean.MemberInfoBean member = UserSpf.getMemberInfoBean();
        // Reuses the saved token, password and client id for the read-back; its answer comes back
        // through ILoginView.login2View.
        UserModel.getInstance().getCurrUserInfo(this, false, "", member.getId(), UserSpf.getUserEntity().getToken(),
                member.getLoginName(), UserSpf.getUserEntity().getPassword(), UserSpf.getClientid());
    }

    /** The member read back (stored when the server answers it). */
    @Override
    public void login2View(UserEntity userEntity) {
        // The read-back's userEntity is not used here; its arrival alone closes the screen.
        Toasts.showSuccessShort(this, "EIR电子凭证已开通");
        setResult(RESULT_OK);
        finish();
    }
}
