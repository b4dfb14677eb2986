/*
 * Covers a trade's fee list, opened from the export records. A required fee left empty blocks
 * submission until it is entered with a price and a photo voucher. The complete list is then
 * confirmed and sent for audit. The other tests check that a saved fee shows its voucher again and
 * that a driver without a verified bank card is asked to bind one. Fee data is checked against
 * trade T9102 in the backend state.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.photo;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static com.galnodor.dugui.ExportRecordsTest.records;
import static org.junit.Assert.assertEquals;
import static testing.TestSupport.idleUntil;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.view.activity.export.EntryFeeActivity;
import com.galnodor.dugui.view.activity.export.ExpensesListActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Job: a trade's fees, entered with vouchers and submitted for audit. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    @Test
    public void aRequiredFeeIsAskedForThenEnteredWithItsVoucherAndTheListSubmitted() {
        ExportRecordActivity records = route("/bem/export_order");
        // records comes from ExportRecordsTest. The fee button on the third row of that page opens
        // the fee list.
        click(row(records(records, 1, 3), 2, R.id.tv_RecordFee));
        settle();
        // The fee list is built here rather than through open so that the test keeps its
        // controller. Pausing and resuming that controller later makes the list reload.
        ActivityController<ExpensesListActivity> list = Robolectric.buildActivity(ExpensesListActivity.class, started(records)).setup();
        ExpensesListActivity fees = list.get();
        // There are four fee rows. The second is required (starred) and not yet filled, so it
        // shows no price.
        RecyclerView rcv = rows(fees.findViewById(R.id.rcv), 4);
        assertEquals("¥1100.00", text(rcv.getChildAt(0), R.id.tvPrice));
        assertEquals("*过磅费", text(rcv.getChildAt(1), R.id.tvFeeName));
        assertEquals("未填写", text(rcv.getChildAt(1), R.id.tvPrice));
        assertEquals("¥80.00", text(rcv.getChildAt(2), R.id.tvPrice));

        // Submitting with an empty required fee shows a dialog titled with that fee's name. Its
        // positive action opens the entry screen for that fee.
        click(fees.findViewById(R.id.tvSubmit));
        MaterialDialog missing = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("【过磅费】还未填写", missing.getTitleView().getText().toString());
        click(missing.getActionButton(DialogAction.POSITIVE));
        EntryFeeActivity entry = open(started(fees));
        // Choosing yes, entering 50, adding a photo and saving stores the fee in the trade's fees
        // list at index 1.
        click(entry.findViewById(R.id.rbYes));
        ((EditText) entry.findViewById(R.id.etPrice)).setText("50");
        photo(entry, entry.findViewById(R.id.imageBox));
        click(entry.findViewById(R.id.btnSave));
        idleUntil(entry::isFinishing);
        List<Map<String, Object>> saved = (List<Map<String, Object>>) Backend.state().find("dugui", "trades", "tradeId", "T9102").get("fees");
        assertEquals("过磅费", saved.get(1).get("feeName"));

        // Pausing and resuming reloads the list, after which the second row shows ¥50.00.
        list.pause().resume();
        idleUntil(() -> "¥50.00".equals(text(rows(rcv, 4).getChildAt(1), R.id.tvPrice)));
        click(fees.findViewById(R.id.tvSubmit));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认无遗漏项？", confirm.getTitleView().getText().toString());
        // On the confirmation dialog the negative button submits. The list then finishes, a
        // success toast shows, and the trade's feelistStatus becomes the pending-audit value.
        click(confirm.getActionButton(DialogAction.NEGATIVE));
        idleUntil(fees::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("待审核", Backend.state().find("dugui", "trades", "tradeId", "T9102").get("feelistStatus"));
    }

    @Test
    public void aSavedFeeShowsItsVoucherWhenOpenedAgain() {
        ExpensesListActivity fees = open(new Intent(RuntimeEnvironment.getApplication(), ExpensesListActivity.class)
                .putExtra("tradeId", "T9102").putExtra("billId", "B4002").putExtra("weightType", "需过磅"));
        // The third row is a fee that was already saved. Its entry screen loads the voucher image
        // into the first slot of the picture box.
        click(rows(fees.findViewById(R.id.rcv), 4).getChildAt(2));
        EntryFeeActivity entry = open(started(fees));
        ImageView voucher = (ImageView) ((ViewGroup) ((ViewGroup) entry.findViewById(R.id.imageBox)).getChildAt(0)).getChildAt(0);
        idleUntil(() -> voucher.getDrawable() != null);
    }

    @Test
    public void withoutABoundBankCardItAsksToBindOneFirst() {
        // With bankVerified 0 on the driver, the list opens with a dialog asking to bind a card.
        // The wait scans every shown dialog rather than only the latest.
        DriverSession.driver().put("bankVerified", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpensesListActivity.class)
                .putExtra("tradeId", "T9102").putExtra("billId", "B4002").putExtra("weightType", "需过磅");
        open(intent);
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof MaterialDialog
                && "请先绑定银行卡再进行收取运费操作".equals(String.valueOf(((MaterialDialog) d).getContentView().getText()))));
    }
}
