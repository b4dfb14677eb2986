/*
 * Lets the user bind a company account for one app code, or unbind the one already bound. start
 * packs the app code and the optional bound entry into the intent, and init reads them back to
 * pick the mode. With an entry, the user name is shown read-only and only the unbind button is
 * visible; without one, the password row and bind button appear. Bind checks both inputs first,
 * and unbind asks for confirmation. Either request shows the server message in a dialog whose
 * confirm button closes the screen only on a "200" code.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.CompanyAccountEntity;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class CoAccountBindActivity extends BaseActivity {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.llPwd)
    LinearLayout llPwd;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnBind)
    Button btnBind;
    @BindView(R.id.btnUnbind)
    Button btnUnbind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_co_account_bind;
    }


    /**
     * dataBean is null for an unbound account. It travels as a Serializable extra and is read back
     * with getSerializableExtra in init.
     */
    public static void start(Context context, String appCode, CompanyAccountEntity.DataBean dataBean){
        Intent intent = new Intent(context, CoAccountBindActivity.class);
        intent.putExtra("appCode",appCode);
        intent.putExtra("bindBean",dataBean);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        initCustomToolbar(lBar,true, R.mipmap.back_gray);
        Intent intent = getIntent();
        appCode = intent.getStringExtra("appCode");
        // A missing extra is null and fails the instanceof check, so bindBean stays null and bind
        // mode is chosen below.
        Object bindBeanObj = intent.getSerializableExtra("bindBean");
        if(bindBeanObj instanceof CompanyAccountEntity.DataBean){
            bindBean= (CompanyAccountEntity.DataBean) bindBeanObj;
        }
        // titleOfType depends on appCode, so it must run after the extra is read. An unknown code
        // gives an empty title, which leaves the label blank and the hint as only the prompt
        // prefix.
        String typeStr = titleOfType();
        textView3.setText(typeStr);
        etUserName.setHint("请输入"+typeStr);
        setActionBarTitle(typeStr+"绑定");
        // Unbind mode fills in and locks the bound user id and hides the password row. No password
        // is needed to unbind.
        if(bindBean!=null){
            etUserName.setText(bindBean.getUserId());
            etUserName.setEnabled(false);
            llPwd.setVisibility(View.GONE);
            btnBind.setVisibility(View.GONE);
            btnUnbind.setVisibility(View.VISIBLE);
        }else {
            llPwd.setVisibility(View.VISIBLE);
            btnBind.setVisibility(View.VISIBLE);
            btnUnbind.setVisibility(View.GONE);
        }


    }

    private String appCode;
    private CompanyAccountEntity.DataBean bindBean;

    private String titleOfType(){
        // Matching ignores case, so "co_eir" also selects the EIR title.
        if(appCode.equalsIgnoreCase("CO_EIR")){
            return "EIR办单账号";
        }else if(appCode.equalsIgnoreCase("CO_DPAY")){
            return "DPAY约柜账号";
        }else {
            return "";
        }
    }

    @OnClick({R.id.btnBind,R.id.btnUnbind})
    public void click(View view){
        // Unbinding needs confirmation; the request is sent only when the positive button is
        // pressed.
        if(view.getId()==R.id.btnUnbind){
            new MaterialDialog.Builder(this)
                    .title("确定解绑"+titleOfType()+"吗")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> unbindAccount()).show();
        }else if(view.getId()==R.id.btnBind){
            // Both inputs are trimmed, so text made only of spaces counts as empty. The user name
            // is checked before the password, and each failure shows a warning and sends nothing.
            String userInput= etUserName.getText().toString().trim();
            String pwdInput= etPassword.getText().toString().trim();
            if(StringUtil.isEmpty(userInput)){
                Toasts.showWarningShort(this,"请输入"+titleOfType());
                return;
            }
            if(StringUtil.isEmpty(pwdInput)){
                Toasts.showWarningShort(this,"请输入密码");
                return;
            }
            bindAccount(userInput,pwdInput);
        }
    }

    private void unbindAccount(){
        // Unbinding needs the bound entry, so in bind mode, where bindBean is null, nothing is
        // sent.
        if(bindBean==null){ return;}
        LoadingLayoutHelper.showDialogForLoading(this);
        // The app code sent here is the one stored on the bound entry, not the appCode extra.
        AppUserModel.unbindCompanyAccount(bindBean.getAppCode())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity->{
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // The server message is shown whatever the code. The screen closes only when
                    // the user confirms a "200" result, and CoAccountActivity then queries the
                    // status again in onResume.
                    new MaterialDialog.Builder(this)
                            .title(entity.getMessage())
                            .positiveText("知道了")
                            .onPositive((dialog, which) -> {
                                if("200".equals(entity.getCode())){
                                    finish();
                                }
                            }).show();
                });
    }

    private void bindAccount(String user,String pwd){
        LoadingLayoutHelper.showDialogForLoading(this);
        AppUserModel.bindCompanyAccount(appCode,user,pwd)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity->{
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Same result handling as unbindAccount: the message is always shown, and the
                    // screen closes only on "200".
                    new MaterialDialog.Builder(this)
                            .title(entity.getMessage())
                            .positiveText("知道了")
                            .onPositive((dialog, which) -> {
                                if("200".equals(entity.getCode())){
                                    finish();
                                }
                            }).show();
                });
    }

}
