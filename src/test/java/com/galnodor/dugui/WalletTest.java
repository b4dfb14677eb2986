/*
 * Tests the wallet module, reached from the fourth tab of the main screen. The wallet helper opens
 * it and waits for the balance. The withdraw helper taps withdraw, picks the first destination and
 * types a six-digit pay password. The tests read the income and withdrawal record screens and a
 * withdrawal's detail. They check the amount, fee and net amount a successful withdrawal shows,
 * and that a wrong password only toasts and records no withdraw call.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.Tabs;
import com.brareren.eshipping.view.fragment.MyFragment;
import com.galnodor.eirpay.view.activity.EirPayHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs: income and withdrawal records, and withdrawing from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /** My tab → 我的钱包. */
    private static EirPayHomeActivity wallet() {
        // Tab index 3 holds MyFragment; its wallet entry starts the wallet activity, and the
        // balance is awaited because it arrives after a request.
        MyFragment my = Tabs.tab(Tabs.main(), 3, MyFragment.class);
        click(my.getView().findViewById(com.brareren.eshipping.R.id.llWallet));
        EirPayHomeActivity wallet = open(Tabs.opened(EirPayHomeActivity.class));
        idleUntil(() -> "580.50".equals(text(wallet.getWindow().getDecorView(), com.galnodor.eirpay.R.id.tvBalance)));
        return wallet;
    }

    /** 提现 to the bank card with the given 6 digits. */
    private static void withdraw(EirPayHomeActivity wallet, String pwd) {
        click(wallet.findViewById(com.galnodor.eirpay.R.id.btnWithdraw));
        // The withdraw button shows a list dialog whose first entry is chosen; the password dialog
        // that follows becomes the latest dialog. No confirm button is clicked afterwards, so the
        // tests rely on entering the password to send the request.
        MaterialDialog to = (MaterialDialog) ShadowDialog.getLatestDialog();
        DriverSession.choose(to, 0);
        EditText password = ShadowDialog.getLatestDialog().findViewById(com.galnodor.eirpay.R.id.passwordView);
        password.setText(pwd);
    }

    @Test
    public void incomeAndWithdrawalRecordsShowTheStandInsRecords() {
        EirPayHomeActivity wallet = wallet();
        click(wallet.findViewById(com.galnodor.eirpay.R.id.tvIncomeDetails));
        Activity income = open(started(wallet));
        // Total income and withdrawn amount are read once the income screen's request has landed;
        // the first of three rows shows a signed amount.
        idleUntil(() -> "¥730.50".equals(text(income.getWindow().getDecorView(), R.id.tvTotalIncome)));
        assertEquals("¥150.00", text(income.getWindow().getDecorView(), R.id.tvWithdrawnAmount));
        assertEquals("+280.50", text(rows(income.findViewById(R.id.rcv), 3).getChildAt(0), R.id.tvAmount));

        // The wallet screen stays open underneath, so its withdrawal-record link is clicked after
        // the income screen was opened.
        click(wallet.findViewById(com.galnodor.eirpay.R.id.tvWithdrawRecords));
        Activity records = open(started(wallet));
        RecyclerView rcv = rows(records.findViewById(R.id.rcv), 1);
        click(rcv.getChildAt(0));
        Activity detail = open(started(records));
        View root = detail.getWindow().getDecorView();
        // The single withdrawal's detail shows its amount, its direction, and one linked income
        // row in llIncomes.
        idleUntil(() -> "¥148.00".equals(text(root, R.id.tvWithdrawMoney)));
        assertEquals("银行卡", text(root, R.id.tvWithdrawDirection));
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.llIncomes)).getChildCount());
    }

    @Test
    public void aWithdrawalWithThePayPasswordShowsAmountFeeAndNetAmount() {
        EirPayHomeActivity wallet = wallet();
        withdraw(wallet, "123456");
        // The result screen starts only after the withdraw request answers, so the test waits
        // until a started activity is queued.
        idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Activity result = open(started(wallet));
        View root = result.getWindow().getDecorView();
        // Amount, fee and net: 580.50 − 2.00 = 578.50, with the whole balance withdrawn.
        assertEquals("¥580.50", text(root, com.galnodor.eirpay.R.id.tvMoney));
        assertEquals("¥2.00", text(root, com.galnodor.eirpay.R.id.tvWithdrawCost));
        assertEquals("¥578.50", text(root, com.galnodor.eirpay.R.id.tvWithdrawMoney));
        assertEquals(1, Backend.state().recorded("withdraw").size());
    }

    @Test
    public void aWrongPayPasswordShowsTheServersMessage() {
        EirPayHomeActivity wallet = wallet();
        withdraw(wallet, "111111");
        // A wrong password ends in the server's message as a toast, and no withdraw call is
        // recorded.
        idleUntil(() -> "支付密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.state().recorded("withdraw").size());
    }
}
