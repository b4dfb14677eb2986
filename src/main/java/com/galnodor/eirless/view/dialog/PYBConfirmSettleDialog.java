/*
 * Shows a bottom-sheet confirmation for a settlement: the actual amount, the settlement amount and
 * the bank fee from a FreightSettleFeeEntity, plus the chosen bank's name, masked account and
 * icon. The caller creates the dialog, attaches a myOnClickListener and calls setFeeEntity and
 * setCurrentBank, then calls show(). Submit passes the stored currentBank to submitConfirm, and
 * the bank row asks for a bank to be chosen through selectBindBank. Each of these, like the close
 * icon, then dismisses the dialog. An outside tap does not close it.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.UiUtils;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.FreightSettleFeeEntity;
import com.galnodor.eirpay.R.mipmap;
import com.galnodor.eirpay.entity.WithDrawWaysEntity;

public class PYBConfirmSettleDialog {
    BaseActivity mActivity;
    private Dialog dialog;

    private final TextView tvActualAmount;
    private final TextView tvAmount;
    private final TextView tvBankFee;
    private final ImageView icBank;


    private final TextView tvBankName;
    private final TextView tvBankAccount;
    /**
     * Holds whatever setCurrentBank last stored, or null if it was never called, and that value is
     * what submit passes on.
     */
    private WithDrawWaysEntity.DatasetBean currentBank;
    private myOnClickListener myListener;
    private FreightSettleFeeEntity feeEntity;


    public PYBConfirmSettleDialog(BaseActivity activity) {
        this.mActivity = activity;

        dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_pyb_apply_settle);

        // Outside taps are ignored, so the close icon, submit or the bank row are the only ways
        // out.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(android.R.style.Animation_InputMethod); // 添加动画:
        LinearLayout view = (LinearLayout) dialog.findViewById(R.id.inflate);

        int screenHeight = UiUtils.getResolution(mActivity)[1] / 2;

        ImageView close = (ImageView) view.findViewById(R.id.close_op);
        tvActualAmount = (TextView) view.findViewById(R.id.tvActualAmount);
        tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        tvBankFee = (TextView) view.findViewById(R.id.tvBankFee);
        icBank = (ImageView) view.findViewById(R.id.icBank);
        tvBankName = (TextView) view.findViewById(R.id.tvBankName);
        tvBankAccount = (TextView) view.findViewById(R.id.tvBankNum);
        View stvSubmit = view.findViewById(R.id.stv_settle);
        View llBind = view.findViewById(R.id.llBankSelect);

        // Close dismisses without telling myListener.
        close.setOnClickListener((v) -> dialog.dismiss());

        // The listener is called before dismiss, and the dialog dismisses even when no listener is
        // set.
        stvSubmit.setOnClickListener((v) -> {
            if (myListener != null) {
                myListener.submitConfirm(currentBank);
            }
            dialog.dismiss();
        });

        // Dismisses after asking for a bank to be chosen, so a new dialog, or show() again with
        // setCurrentBank, is needed to display the new choice.
        llBind.setOnClickListener((v) -> {
            if (myListener != null) {
                myListener.selectBindBank();
            }
            dialog.dismiss();
        });

    }


    public void show() {
        dialog.show();
    }

    /**
     * currentBank must not be null, since its name and account are read right away.
     */
    public void setCurrentBank(WithDrawWaysEntity.DatasetBean currentBank) {
        this.currentBank = currentBank;
        setAccount(currentBank.getBankName(), currentBank.getBankAccount());
    }


    /**
     * A null entity is stored, and the amount views keep their earlier text. Amounts are shown as
     * given, e.g. a bank fee of 2 becomes "2元", and the actual amount gets a "￥" prefix.
     */
    public void setFeeEntity(FreightSettleFeeEntity feeEntity) {
        this.feeEntity = feeEntity;
        if (feeEntity != null) {
            tvActualAmount.setText("￥" + feeEntity.getActualArrAmount());
            tvAmount.setText(String.format("%s元", feeEntity.getSettleAmountCount()));
            tvBankFee.setText(String.format("%s元", feeEntity.getBankFee()));
        }
    }

    public void setMyListener(myOnClickListener myListener) {
        this.myListener = myListener;
    }

    /**
     * Only the last four characters of the account are shown, so an account ending in 1234
     * displays "尾号1234". An empty account, or one of four characters or fewer, leaves the account
     * view unchanged.
     */
    public void setAccount(String bankName, String bankAccount) {
        tvBankName.setText(bankName);
        if (!TextUtils.isEmpty(bankAccount) && bankAccount.length() > 4) {
            String substring = bankAccount.substring(bankAccount.length() - 4);
            tvBankAccount.setText(String.format("尾号%s", substring));
        }

        // The bank name must match one of these strings exactly to choose an icon; any other name
        // leaves the icon unchanged.
        if ("中国工商银行".equals(bankName)) {
            icBank.setImageResource(mipmap.gs_s);
        } else if ("中国建设银行".equals(bankName)) {
            icBank.setImageResource(mipmap.jh_s);
        } else if ("招商银行".equals(bankName)) {
            icBank.setImageResource(mipmap.zs);
        } else if ("上海浦东发展银行".equals(bankName)) {
            icBank.setImageResource(mipmap.pf);
        } else if ("中国农业银行".equals(bankName)) {
            icBank.setImageResource(mipmap.nh);
        } else if ("北京银行".equals(bankName)) {
            icBank.setImageResource(mipmap.bj);
        } else if ("中国光大银行".equals(bankName)) {
            icBank.setImageResource(mipmap.gd);
        } else if ("中信实业银行".equals(bankName)) {
            icBank.setImageResource(mipmap.zx);
        } else if ("广东发展银行".equals(bankName)) {
            icBank.setImageResource(mipmap.gf);
        } else if ("平安银行(含深发展)".equals(bankName)) {
            icBank.setImageResource(mipmap.pa);
        } else if ("中国银行".equals(bankName)) {
            icBank.setImageResource(mipmap.zh);
        } else if ("中国交通银行".equals(bankName)) {
            icBank.setImageResource(mipmap.jt);
        } else if ("中国邮政储蓄银行/邮政储汇".equals(bankName)) {
            icBank.setImageResource(mipmap.yz);
        } else if ("中国民生银行".equals(bankName)) {
            icBank.setImageResource(mipmap.ms);
        } else if ("兴业银行".equals(bankName)) {
            icBank.setImageResource(mipmap.xy);
        } else if ("其他银行".equals(bankName)) {
            icBank.setImageResource(mipmap.qt);
        }
    }


    /**
     * Implemented by the caller; both methods are called from click handlers just before the
     * dialog dismisses.
     */
    public interface myOnClickListener {

        void selectBindBank();

        void submitConfirm(WithDrawWaysEntity.DatasetBean currentBank);

    }
}
