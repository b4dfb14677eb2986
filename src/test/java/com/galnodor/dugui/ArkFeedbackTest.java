/*
 * Steps through the feedback screen of export records against the test backend, after
 * DriverSession.signIn(). Each test opens the record list, taps a row's feedback icon and builds
 * the started ArkFeedbackActivity, whose steps are pages of a ViewPager. Backend trade records are
 * edited before opening, through their nodes map keyed by step code, and read after saving. save()
 * clicks save and returns the text of the toast that follows.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.photo;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.ExportRecordsTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.view.activity.export.ArkFeedbackActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/** Job: the ark feedback steps, in order, ending in the audit. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class ArkFeedbackTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /** The feedback of the ongoing record at row, opened from its 箱管反馈 icon. */
    private ArkFeedbackActivity feedback(int row) {
        ExportRecordActivity records = route("/bem/export_order");
        click(row(records(records, 1, 3), row, R.id.tv_ArkFeedback));
        ArkFeedbackActivity ark = open(started(records));
        settle();
        return ark;
    }

    private static String save(ArkFeedbackActivity ark) {
        Toast before = ShadowToast.getLatestToast();
        click(ark.findViewById(R.id.tv_save));
        // Compares toast objects rather than texts, so a repeated message still counts as new.
        idleUntil(() -> ShadowToast.getLatestToast() != before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void stepOneIsCheckedInOrderAndALaterStepOpensOnlyAfterItIsSaved() {
        ArkFeedbackActivity ark = feedback(1);
        ViewPager pages = ark.findViewById(R.id.vp_home);
        assertEquals(5, pages.getAdapter().getCount());
        // Moving on before step one is saved is refused, and the page stays at 0.
        click(ark.findViewById(R.id.tv_next));
        assertEquals("请按顺序反馈信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());

        // Save checks the fields in this order: container number, its validity (the two numbers
        // differ only in the last digit), seal number, door photo and seal photo.
        assertEquals("请输入柜号", save(ark));
        ((EditText) ark.findViewById(R.id.etContaNo)).setText("CSQU3054384");
        assertEquals("箱号不符合规范", save(ark));
        ((EditText) ark.findViewById(R.id.etContaNo)).setText("CSQU3054383");
        assertEquals("请输入封条号", save(ark));
        ((EditText) ark.findViewById(R.id.etSealNo)).setText("SL2026");
        ((EditText) ark.findViewById(R.id.etContaWeight)).setText("3.8");
        assertEquals("请上传柜门照片", save(ark));
        photo(ark, ark.findViewById(R.id.imageBox_Conta));
        assertEquals("请上传封条照片", save(ark));
        photo(ark, ark.findViewById(R.id.imageBox_Seal));
        assertEquals("保存成功", save(ark));
        // The saved step lands in node 10 of trade T9101, with the photo stored under a temp/
        // path.
        Map<?, ?> saved = (Map<?, ?>) ((Map<?, ?>) Backend.state().find("dugui", "trades", "tradeId", "T9101").get("nodes")).get("10");
        assertEquals("CSQU3054383", saved.get("contNo"));
        assertTrue(String.valueOf(saved.get("picSeal")).startsWith("temp/"));

        settle();
        click(ark.findViewById(R.id.tv_next));
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void arrivalWithoutALocationFixIsSavedAsLocationFailedAtTheThirdTry() {
        ((Map<String, Object>) Backend.state().find("dugui", "trades", "tradeId", "T9101").get("nodes")).put("10", new LinkedHashMap<>());
        // Node 10 was replaced with an empty map before the screen opens. The next tap then
        // reaches the step that asks for a factory gate photo.
        ArkFeedbackActivity ark = feedback(1);
        click(ark.findViewById(R.id.tv_next));
        // Location permissions are granted only now, after the screen has opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("请上传工厂大门照片", save(ark));
        photo(ark, ark.findViewById(R.id.imageBox_factory));
        // Each save shows a locating dialog, and the clock advances in 200 ms steps until it
        // closes. After the third try the step is saved with its location recorded as failed.
        for (int i = 0; i < 3; i++) {
            click(ark.findViewById(R.id.tv_save));
            Dialog locating = ShadowDialog.getLatestDialog();
            idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return !locating.isShowing();
            });
            settle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("定位失败", Backend.state().recorded("feedback-step").get(0).get("location"));
    }

    @Test
    public void withoutWeighingTheLastOfFourStepsSavesTheReturnAndSubmitsForAudit() {
        // Emptying nodes 20 and 30 of trade T9105 lets the record at row 0 page through to its
        // last step; this record has four pages.
        Map<String, Object> nodes = (Map<String, Object>) Backend.state().find("dugui", "trades", "tradeId", "T9105").get("nodes");
        nodes.put("20", new LinkedHashMap<>());
        nodes.put("30", new LinkedHashMap<>());
        ArkFeedbackActivity ark = feedback(0);
        ViewPager pages = ark.findViewById(R.id.vp_home);
        assertEquals(4, pages.getAdapter().getCount());
        for (int i = 1; i <= 3; i++) {
            click(ark.findViewById(R.id.tv_next));
            assertEquals(i, pages.getCurrentItem());
        }
        settle();
        click(ark.findViewById(R.id.tvReturnPort));
        // The first return port is chosen, and it is saved as the return name of node 40.
        DriverSession.choose((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        photo(ark, ark.findViewById(R.id.imageBox_returnContaForm));
        click(ark.findViewById(R.id.tv_save));
        // Saving the last step submits the trade for audit. The test waits for the backend status,
        // then for the dialog saying the feedback is under audit.
        idleUntil(() -> "已提交待审核".equals(Backend.state().find("dugui", "trades", "tradeId", "T9105").get("feedbackAudit")));
        settle();
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("做柜反馈已提交审核，审核通过后即可收取运费", done.getContentView().getText().toString());
        assertEquals("盐田码头", ((Map<?, ?>) nodes.get("40")).get("returnName"));
    }
}
