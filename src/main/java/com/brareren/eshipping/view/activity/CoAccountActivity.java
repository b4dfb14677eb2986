/*
 * Shows whether the company's CO_EIR and CO_DPAY accounts are bound, and opens the bind screen for
 * either one. Each time the screen resumes, queryBindAccount fetches the status list. resetUI
 * first marks both rows unbound and clears the cached beans, then each entry with active status 1
 * turns its row to bound and stores its bean. A tap on a row passes that row's app code and cached
 * bean to CoAccountBindActivity, where a null bean means the account is not bound.
 */
package com.brareren.eshipping.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.widget.LoadingLayoutHelper;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.CompanyAccountEntity;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class CoAccountActivity extends BaseActivity {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvEirStatus)
    TextView tvEirStatus;
    @BindView(R.id.tvDpayStatus)
    TextView tvDpayStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_co_account;
    }

    @Override
    protected void init() {
        initCustomToolbar(lBar,true, R.mipmap.back_gray);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingLayoutHelper.showDialogForLoading(this);
        // The query runs in onResume rather than init, so coming back from the bind screen after a
        // bind or unbind shows the new status.
        queryBindAccount();
    }

    private void queryBindAccount(){
        LoadingLayoutHelper.showDialogForLoading(this);
        // AutoDispose ends the subscription at ON_DESTROY, so a late response does not update the
        // views of a destroyed activity.
        AppUserModel.companyAccountStatus()
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity->{
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // Only a "200" code changes the rows. Any other code, or an error, just closes
                    // the loading dialog and keeps the previous labels and beans.
                    if("200".equals(entity.getCode())){
                        // The reset before the loop lets an account unbound since the last query
                        // fall back to unbound. For example, data [{CO_EIR, 1}, {CO_DPAY, 0}]
                        // leaves EIR bound with its bean and DPAY unbound with a null bean, and
                        // entries with other app codes are ignored.
                        resetUI();
                        for (int i = 0; i < entity.getData().size(); i++) {
                            CompanyAccountEntity.DataBean bean = entity.getData().get(i);
                            if(bean.getActiveStatus()==1){//绑定状态 1 已绑定 0 未绑定
                                if("CO_EIR".equals(bean.getAppCode())){
                                    tvEirStatus.setText("已绑定");
                                    eirStatusBean=bean;
                                }else if("CO_DPAY".equals(bean.getAppCode())){
                                    tvDpayStatus.setText("已绑定");
                                    dpayStatusBean=bean;
                                }
                            }
                        }
                    }
                }, throwable -> LoadingLayoutHelper.cancelDialogForLoading());
    }

    private void resetUI(){
        eirStatusBean=null;
        dpayStatusBean=null;
        tvEirStatus.setText("未绑定");
        tvDpayStatus.setText("未绑定");
    }

    /**
     * Bound entry for each app code, or null when unbound; the bind screen uses null to choose
     * bind mode over unbind mode.
     */
    private CompanyAccountEntity.DataBean eirStatusBean;
    private CompanyAccountEntity.DataBean dpayStatusBean;


    @OnClick({R.id.llEIR,R.id.llDPAY})
    public void click(View view){
        if(view.getId()==R.id.llEIR){
            CoAccountBindActivity.start(this,"CO_EIR",eirStatusBean);
        }else if(view.getId()==R.id.llDPAY){
            CoAccountBindActivity.start(this,"CO_DPAY",dpayStatusBean);
        }

    }
}
