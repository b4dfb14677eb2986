/*
 * Loads the wallet summary on every resume and keeps the last good dataset in summary, which the
 * withdraw flow reads. A click checks summary for a positive balance, a list dialog picks the
 * destination by index, and askPwd sends the whole balance with the password from PwdDialog. Each
 * request is bound to the lifecycle through AutoDispose, so it is disposed at the event that
 * matches when it started: onPause for the summary load.
 */
package com.galnodor.eirpay.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.view.activity.ExWithdrawRecordsActivity;
import com.galnodor.dugui.view.activity.IncomeDetailsActivity;
import com.galnodor.eirpay.R;
import com.galnodor.eirpay.entity.ExIncomeSummaryEntity;
import com.galnodor.eirpay.model.EirPayModel;
import com.galnodor.eirpay.view.dialog.PwdDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.math.BigDecimal;

/**
 * 钱包: the balance that can be withdrawn and the income so far. 提现 (hidden when the extra
 * enableWithdraw is "N") withdraws the whole balance to the bank card or WeChat, confirmed with the
 * pay password, and shows the result. Links to the income and withdrawal records.
 */
public class EirPayHomeActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;

    /**
     * Null until the first successful load; an error reply leaves the earlier value in place.
     */
    private ExIncomeSummaryEntity.DatasetBean summary;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eir_pay_home;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("钱包");
        // Any other value, including a missing extra (null), leaves the button visible.
        btnWithdraw.setVisibility("N".equals(getIntent().getStringExtra("enableWithdraw")) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the result or records screens refreshes the
        // balance.
        EirPayModel.getInstance().getExIncomeSummary()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    // Code "0" means success; a success with no dataset is treated like an error
                    // and shows the reply's message.
                    if ("0".equals(entity.getCode()) && entity.getDataset() != null) {
                        summary = entity.getDataset();
                        tvBalance.setText(NumberUtil.numFormat45(summary.getBalance()));
                        tvTotalIncome.setText("累计收入 ¥" + NumberUtil.numFormat45(summary.getTotalIncome()));
                    } else {
                        Toasts.showErrorShort(this, entity.getMessage());
                    }
                });
    }

    @OnClick({R.id.btnWithdraw, R.id.tvIncomeDetails, R.id.tvWithdrawRecords})
    public void click(View v) {
        if (v.getId() == R.id.tvIncomeDetails) {
            startActivity(new Intent(this, IncomeDetailsActivity.class));
        } else if (v.getId() == R.id.tvWithdrawRecords) {
            startActivity(new Intent(this, ExWithdrawRecordsActivity.class));
        } else if (summary == null || summary.getBalance() == null || summary.getBalance().compareTo(BigDecimal.ZERO) <= 0) {
            Toasts.showWarningShort(this, "暂无可提现金额");
        } else {
            new MaterialDialog.Builder(this)
                    .title("提现到")
                    .items("银行卡", "微信")
                    .itemsCallback((dialog, view, which, text) -> {
                        // which is the item index, 0 for 银行卡 and 1 for 微信. WeChat needs wxBind
                        // "1"; otherwise the unbind screen opens instead of the password prompt.
                        if (which == 1 && !"1".equals(summary.getWxBind())) {
                            startActivity(new Intent(this, WxNoBindActivity.class));
                        } else {
                            // The item's own text becomes the direction sent to the server.
                            askPwd(text.toString());
                        }
                    })
                    .show();
        }
    }

    private void askPwd(String direction) {
        // toPlainString avoids exponent notation: a balance held as 1E+3 goes out as "1000".
        String amount = summary.getBalance().toPlainString();
        // A missing fee is shown as "0"; the fee is passed only to the dialog, never to the
        // request.
        String cost = summary.getWithdrawCost() == null ? "0" : summary.getWithdrawCost().toPlainString();
        new PwdDialog(this, amount, cost, pwd -> {
            // Shown before the request and cancelled only when a reply arrives.
            LoadingLayoutHelper.showDialogForLoading(this, "正在提交");
            EirPayModel.getInstance().exWithdraw(amount, pwd, direction)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(entity -> {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        if ("0".equals(entity.getCode())) {
                            Intent intent = new Intent(this, WithdrawResultActivity.class);
                            // The dataset goes as a Serializable extra; if it is null, the result
                            // screen hides its figures.
                            intent.putExtra("withdraw", entity.getDataset());
                            startActivity(intent);
                        } else {
                            Toasts.showErrorShort(this, entity.getMessage());
                        }
                    });
        }).show();
    }
}
