package com.galnodor.eirpay.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.Md5;
import com.solvedor.util.NumberUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.galnodor.eirpay.R;
import com.galnodor.eirpay.view.activity.ReSetPayPwdActivity;

import java.math.BigDecimal;

/**
 * Modal dialog that shows an amount and its fee, reads a payment password from a grid input, and
 * hands an uppercased MD5 hex hash of it to a listener. The constructor inflates the layout, fills
 * the amounts, wires the close, reset and password listeners, and schedules a click on the grid;
 * callers then call show. Entering a full password, tapping close and tapping reset each dismiss
 * the dialog; only a full password calls the listener.
 */
public class PwdDialog {
    private AlertDialog dialog;
    private PwdDialogInputListener inputListener;
    private BaseActivity mActivity;
    private final GridPasswordView passwordView;

    /**
     * money and withDrawCost must be decimal strings; see the parse step for what happens
     * otherwise.
     */
    public PwdDialog(BaseActivity activity, String money, String withDrawCost, PwdDialogInputListener inputListener) {
        this.mActivity = activity;
        this.inputListener = inputListener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        View contentView = activity.getLayoutInflater().inflate(R.layout.activity_pwd_dialog, null);
        builder.setView(contentView);
        dialog = builder.create();
        View ivClose = contentView.findViewById(R.id.close_op);
        View tvResetPwd = contentView.findViewById(R.id.tvResetPwd);
        passwordView = contentView.findViewById(R.id.passwordView);

        TextView tvMoney = contentView.findViewById(R.id.tvMoney);
        TextView tvHint = contentView.findViewById(R.id.tvHint);
        TextView tvWithdrawCost = contentView.findViewById(R.id.tvWithdrawCost);

        // Both amounts share one try, so if money fails to parse (null or not a number) the fee
        // line is never set and both TextViews keep their layout text; the exception is only
        // printed.
        try {
            tvMoney.setText("¥" + NumberUtil.numFormat045(new BigDecimal(money)));
            tvWithdrawCost.setText("扣除¥" + NumberUtil.numFormat045(new BigDecimal(withDrawCost)) + "元手续费");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                dialog.dismiss();
            }
        });
        // Dismisses before starting ReSetPayPwdActivity, so the listener is not called for this
        // path.
        tvResetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mActivity.startActivity(new Intent(mActivity, ReSetPayPwdActivity.class));
            }
        });
        setPwdListener();

        // The Handler binds to the constructing thread's Looper, so the simulated tap on the grid
        // runs 100 ms later on that same thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                passwordView.performClick();
            }
        }, 100L);
        Window dialogWindow = dialog.getWindow();
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Touches outside the dialog do not dismiss it, so the close button or a full password is
        // needed to leave it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reacts only to onInputFinish, when the grid is full; partial input is ignored.
     */
    private void setPwdListener() {
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                setPwd(psw);
            }
        });
    }

    /**
     * The plain password never reaches the listener, only the uppercased hash; a null listener is
     * allowed and the dialog still closes.
     */
    private void setPwd(String psw) {
        String pwdStr = Md5.getMD5(psw).toUpperCase();
        if (inputListener != null) {
            inputListener.onInputPwd(pwdStr);
        }
        hideSoftKeyboard();
        dialog.dismiss();
    }

    /**
     * Any failure while hiding the keyboard is printed and swallowed, so dismissal in the callers
     * still goes ahead.
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager)
                    mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordView.getWindowToken(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the uppercased MD5 hex hash of the entered password, once per full entry.
     */
    public interface PwdDialogInputListener {
        void onInputPwd(String psw);
    }
}
