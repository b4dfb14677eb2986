package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DuguiOrdersTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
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
        RecyclerView pending = rows(list(reports, "reportStatus", 0), 2);
        RecyclerView deleted = rows(list(reports, "reportStatus", -1), 0);
        rows(list(reports, "reportStatus", 1), 1);

        click(row(pending, 0, R.id.ivDel));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("业务号:DG2026120001无需上报，请确认！", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
        rows(deleted, 1);
        rows(pending, 1);
        assertEquals("-1", String.valueOf(Backend.state().find("dugui", "reports", "tradeId", "T9001").get("reportStatus")));

        click(row(deleted, 0, R.id.ivRestore));
        rows(pending, 2);
        rows(deleted, 0);
    }

    @Test
    public void reportingAContainersConditionWithAPhotoSavesIt() throws Exception {
        TranzOperationListEntity.DatasetBean trade = new TranzOperationListEntity.DatasetBean();
        trade.setTradeId("T9001");
        trade.setBillId("B2001");
        trade.setCertificateNo("DG2026120001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessFeedback0Activity.class)
                .putExtra("bean", trade).putExtra("returnRpStatus", 0);
        BusinessFeedback0Activity report = open(intent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        ViewGroup box = report.findViewById(R.id.imageBox);
        click(box.getChildAt(box.getChildCount() - 1));
        MaterialDialog source = (MaterialDialog) ShadowDialog.getLatestDialog();
        DriverSession.choose(source, 1);
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        File photo = File.createTempFile("door", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", photo.getPath()));
        DriverSession.settle();

        ((android.widget.EditText) report.findViewById(R.id.etRemark)).setText("柜门变形");
        click(report.findViewById(R.id.btnSubmit));
        idleUntil(report::isFinishing);
        Map<String, Object> saved = Backend.state().recorded("container-report").get(0);
        assertEquals("柜门变形", saved.get("remark"));
        assertTrue(String.valueOf(saved.get("voucher")).endsWith(photo.getName()));
        assertEquals("1", Backend.state().find("dugui", "trades", "tradeId", "T9001").get("feedbackStatus"));
    }
}
