/*
 * Drives the container report screens as the signed-in driver. One test voids a pending report and
 * restores it, moving it between the status pages. The other submits a condition report with a
 * camera photo. Both tests check what the backend state stored once the screens have settled.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DuguiOrdersTest.list;
import static org.junit.Assert.assertEquals;
import static testing.TestSupport.idleUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.view.activity.BusinessFeedback0Activity;
import com.galnodor.dugui.view.activity.DuguiBusinessFeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

/** Job: container reports, voided, restored and reported with photos. */
@RunWith(RobolectricTestRunner.class)
public class ContainerReportTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    @Test
    public void voidingAReportMovesItToDeletedAndRestoringBringsItBack() {
        DuguiBusinessFeedbackActivity reports = open(new Intent(RuntimeEnvironment.getApplication(), DuguiBusinessFeedbackActivity.class));
        // The report screen has one page for each reportStatus value. The value 0 holds two
        // pending reports, -1 holds the deleted ones (none yet) and 1 holds one more. Because rows
        // waits for each count, this line also checks how the seeded reports are split.
        RecyclerView pending = rows(list(reports, "reportStatus", 0), 2);
        RecyclerView deleted = rows(list(reports, "reportStatus", -1), 0);
        rows(list(reports, "reportStatus", 1), 1);

        click(row(pending, 0, R.id.ivDel));
        // The delete icon does not delete at once. It asks for confirmation in a MaterialDialog,
        // so the test confirms the latest shown dialog.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("业务号:DG2026120001无需上报，请确认！", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
        // Confirming moves exactly one row: deleted goes from 0 to 1 and pending from 2 to 1. The
        // stored record for trade T9001 then carries reportStatus -1.
        rows(deleted, 1);
        rows(pending, 1);
        assertEquals("-1", String.valueOf(Backend.state().find("dugui", "reports", "tradeId", "T9001").get("reportStatus")));

        click(row(deleted, 0, R.id.ivRestore));
        rows(pending, 2);
        rows(deleted, 0);
    }

    @Test
    public void reportingAContainersConditionWithAPhotoSavesIt() {
        TranzOperationListEntity.DatasetBean trade = new TranzOperationListEntity.DatasetBean();
        trade.setTradeId("T9001");
        trade.setBillId("B2001");
        trade.setCertificateNo("DG2026120001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessFeedback0Activity.class)
                .putExtra("bean", trade).putExtra("returnRpStatus", 0);
        BusinessFeedback0Activity report = open(intent);
        // photo taps the box's add button and picks the camera item. It feeds a JPEG back as the
        // camera result and waits until the upload is recorded.
        DriverSession.photo(report, report.findViewById(R.id.imageBox));
        ((android.widget.EditText) report.findViewById(R.id.etRemark)).setText("柜门变形");
        click(report.findViewById(R.id.btnSubmit));
        idleUntil(report::isFinishing);
        Map<String, Object> saved = Backend.state().recorded("container-report").get(0);
        assertEquals("柜门变形", saved.get("remark"));
        // The saved report's voucher must equal the path recorded by the upload, which ties the
        // photo to the report.
        assertEquals(Backend.state().recorded("upload").get(0).get("path"), saved.get("voucher"));
        assertEquals("1", Backend.state().find("dugui", "trades", "tradeId", "T9001").get("feedbackStatus"));
    }
}
