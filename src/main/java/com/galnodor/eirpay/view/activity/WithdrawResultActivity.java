/*
 * Reads the withdrawal bean from the extra once in init and fills the text views; nothing is
 * loaded from the network. If the extra is missing or of another type, the data area is hidden and
 * the header keeps its layout text. The fee views are hidden when the fee is null or zero.
 */
package com.galnodor.eirpay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnodor.eirpay.R;
import com.galnodor.eirpay.entity.ExWithdrawIncomeDetailEntity;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.NumberUtil;

import java.io.Serializable;

/**
 * A withdrawal was made (extra "withdraw"): the amount, the fee, the net amount, the latest
 * arrival time and where it goes. 完成 closes the screen.
 */
public class WithdrawResultActivity extends BaseActivity {
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvWithdrawCost)
    TextView tvWithdrawCost;
    @BindView(R.id.tvWithdrawMoney)
    TextView tvWithdrawMoney;
    @BindView(R.id.tvLastArrive)
    TextView tvLastArrive;
    @BindView(R.id.tvWithdrawDirection)
    TextView tvWithdrawDirection;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.llData)
    View llData;
    @BindView(R.id.tvFee)
    View tvFee;
    @BindView(R.id.llWithdrawMoney)
    View llWithdrawMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    protected void init() {
        initToolbar2(lBar);
        Serializable extra = getIntent().getSerializableExtra("withdraw");
        // instanceof also rejects null, so a missing extra or a list-entity bean both take this
        // branch.
        if (!(extra instanceof ExWithdrawIncomeDetailEntity.DatasetBean)) {
            llData.setVisibility(View.GONE);
            return;
        }
        ExWithdrawIncomeDetailEntity.DatasetBean bean = (ExWithdrawIncomeDetailEntity.DatasetBean) extra;
        tvHint.setText("提现申请已提交");
        tvMoney.setText("¥" + NumberUtil.numFormat45(bean.getAmount()));
        // signum ignores scale, so 0.00 also counts as free.
        boolean free = bean.getWithdrawCost() == null || bean.getWithdrawCost().signum() == 0;
        tvFee.setVisibility(free ? View.GONE : View.VISIBLE);
        tvWithdrawCost.setVisibility(free ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so it is ready if visibility changes.
        tvWithdrawCost.setText("¥" + NumberUtil.numFormat45(bean.getWithdrawCost()));
        tvWithdrawMoney.setText("¥" + NumberUtil.numFormat45(bean.getWithdrawMoney()));
        // Shown exactly as the server sent it.
        tvLastArrive.setText(bean.getLastArriveTime());
        tvWithdrawDirection.setText(bean.getDirection());
    }

    /**
     * Only finishes; the home screen below reloads the summary when it resumes.
     */
    @OnClick(R.id.btnFinish)
    public void click(View v) {
        finish();
    }
}
