/*
 * Loads one withdrawal through DriverModel, using the id in the "withdrawId" extra. When
 * getExWithdrawIncomeDetail2View receives the result, it fills in the money fields, status, times
 * and direction, plus one text row per income record.
 */
package com.galnodor.dugui.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.eirpay.entity.ExWithdrawIncomeDetailEntity;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.Toasts;

/**
 * One withdrawal (extra "withdrawId"): amount, fee, net amount, state, times, destination and the
 * income records it paid out.
 */
public class ExWithdrawIncomeDetailActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvWithdrawCost)
    TextView tvWithdrawCost;
    @BindView(R.id.tvWithdrawMoney)
    TextView tvWithdrawMoney;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvApplyDatetime)
    TextView tvApplyDatetime;
    @BindView(R.id.tvLastArrive)
    TextView tvLastArrive;
    @BindView(R.id.tvWithdrawDirection)
    TextView tvWithdrawDirection;
    @BindView(R.id.llIncomes)
    LinearLayout llIncomes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_withdraw_income_detail;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("提现详情");
        // getStringExtra gives null when the extra is absent, and that null is passed on as is.
        DriverModel.getInstance().getExWithdrawIncomeDetail(this, getIntent().getStringExtra("withdrawId"));
    }

    public void getExWithdrawIncomeDetail2View(ExWithdrawIncomeDetailEntity entity) {
        // A non-"0" code or a missing dataset only shows the server message and leaves the screen
        // as it was.
        if (!"0".equals(entity.getCode()) || entity.getDataset() == null) {
            Toasts.showErrorShort(this, entity.getMessage());
            return;
        }
        ExWithdrawIncomeDetailEntity.DatasetBean bean = entity.getDataset();
        tvMoney.setText("¥" + NumberUtil.numFormat45(bean.getAmount()));
        tvWithdrawCost.setText("¥" + NumberUtil.numFormat45(bean.getWithdrawCost()));
        tvWithdrawMoney.setText("¥" + NumberUtil.numFormat45(bean.getWithdrawMoney()));
        tvStatus.setText(bean.getStatus());
        tvApplyDatetime.setText(bean.getApplyDatetime());
        tvLastArrive.setText(bean.getLastArriveTime());
        tvWithdrawDirection.setText(bean.getDirection());
        // Clearing first means a repeated result replaces the rows instead of appending to them.
        llIncomes.removeAllViews();
        // A null income list leaves the section empty.
        if (bean.getIncomes() != null) {
            for (ExWithdrawIncomeDetailEntity.DatasetBean.IncomeBean income : bean.getIncomes()) {
                TextView tv = new TextView(this);
                // Each row reads 业务号：, the certificate number, two spaces, then ¥ and the
                // formatted amount.
                tv.setText("业务号：" + income.getCertificateNo() + "  ¥" + NumberUtil.numFormat45(income.getAmount()));
                llIncomes.addView(tv);
            }
        }
    }
}
