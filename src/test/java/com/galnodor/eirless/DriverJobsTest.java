/*
 * Drives the eirless module's driver screens under Robolectric against the Backend. signIn builds
 * the module's user from the seeded member, sets role 0, clears the activity stack and pins the
 * server clock. Each test then starts a screen, taps through lists, dialogs and child activities,
 * and checks toasts plus the bills, members and recorded calls in Backend.state(). Activities made
 * by start are kept in STARTED and torn down after every test, while child screens come from open
 * on started intents. Helpers cover dialogs, period pickers, camera results with generated QR
 * photos, and pre-return tabs.
 */
package com.galnodor.eirless;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.DriverSession;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.TrailerFrameListEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.activity.*;
import com.galnodor.eirless.view.activity.dcyy.YardAppointmentActivity;
import com.galnodor.eirless.view.activity.dcyy.YardAppointmentListActivity;
import com.galnodor.eirless.view.activity.scanorder.ScanTakeOrderActivity;
import com.galnodor.eirless.view.fragment.PreReturnJobFragment;
import com.solvedor.base.ActivityControl;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import testing.TestSupport;

/** The certified driver's jobs of the eirless module (role 0). */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {

    @Before
    public void setUp() {
        signIn();
    }

    /** The seed driver 1001 signed in to the module as a driver, on the stand-in's clock. */
    static void signIn() {
        // The shared sign-in runs first. The module then needs its own user entity, built by
        // wrapping the member object in a code/dataset response and parsing it with JsonUtil, the
        // way a server reply would be read.
        DriverSession.signIn();
        Map<String, Object> member = Backend.state().find("users", "users", "id", "1001");
        UserSpf.setUserEntity(JsonUtil.json2Object(JsonUtil.object2Json(Map.of("code", "0", "dataset", java.util.List.of(Map.of("memberInfo", member.get("member"))))), UserEntity.class));
        // Role 0 is the driver role this class covers; removing all activities keeps screens from
        // earlier tests out of the stack.
        UserSpf.setRole(0);
        ActivityControl.removeAllActivity();
        // The backend clock is pinned so the dates and periods the screens show, such as today's
        // tab in the step reservation, match the expected strings.
        Backend.state().clock = "2026-12-17 09:40:00";
    }

    /** The driver's eirless data (plates, flags). */
    static Map<String, Object> member() {
        // Tests change this map directly, for example guideRead or ecmsFlag, before starting a
        // screen, and read plates from it afterwards.
        return Backend.state().find("eirless", "members", "mbrId", "1001");
    }

    static Map<String, Object> bill(String id) {
        // Bills are looked up by eirBillId in the driver store; tests read status and the nested
        // task, plan or report maps from the result.
        return Backend.state().find("eirless_driver", "bills", "eirBillId", id);
    }

    /**
     * Static, so it spans tests; tearDown must empty it after each one.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    /** Screens opened by start() end with the test (the order list redraws itself until destroyed). */
    @After
    public void tearDown() {
        // Each controller runs pause, stop and destroy in that order, as Android would when a
        // screen ends.
        for (org.robolectric.android.controller.ActivityController<?> c : STARTED) c.pause().stop().destroy();
        STARTED.clear();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start and resume; settle then lets its first
        // requests finish before the activity is returned.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        STARTED.add(c);
        settle();
        return c.get();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.view.View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    /** The texts the view shows, one a line. */
    static String texts(android.view.View v) {
        // Views that are not VISIBLE, and their whole subtree, add nothing. A TextView adds its
        // text and a newline, a ViewGroup joins its children depth first, and any other view adds
        // an empty string.
        if (v.getVisibility() != android.view.View.VISIBLE) return "";
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static MaterialDialog dialog() {
        // Casts the newest dialog, so a dialog of another type at that moment fails with
        // ClassCastException.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm() {
        // Confirms the latest dialog, then lets the request it sends settle.
        click(dialog().getActionButton(DialogAction.POSITIVE));
        settle();
    }

    @Test
    public void homeShowsTheDriverTilesAndTheGuideOnce() {
        // guideRead N makes home show the guide dialog; its button writes Y back to the member.
        member().put("guideRead", "N");
        IndexActivity home = start(IndexActivity.class);
        assertEquals("张三", text(home, R.id.tvName));
        RecyclerView tiles = rows(home.findViewById(R.id.rcv), 6);
        assertEquals("拖车接单", text(tiles.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));
        android.app.Dialog guide = ShadowDialog.getLatestDialog();
        click(guide.findViewById(R.id.btn));
        settle();
        assertEquals("Y", member().get("guideRead"));
        // Clearing the shadow's latest dialog means a null afterwards shows that the second home
        // screen opened no dialog.
        ShadowDialog.reset();
        start(IndexActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTileUnderReviewIsRefused() {
        // Both real-name flags set to "0" make a tile tap end in the under-review toast.
        UserSpf.getMemberInfoBean().setRealName("0");
        UserSpf.getMemberInfoBean().setRealName1("0");
        IndexActivity home = start(IndexActivity.class);
        RecyclerView tiles = rows(home.findViewById(R.id.rcv), 6);
        click(tiles.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("对不起，认证期间，此功能暂不可用！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void terminalOperationQueryAsksToInstallTheTerminalApp() {
        // With ecmsFlag 1, the fifth tile asks to install another app instead of opening a screen.
        member().put("ecmsFlag", 1);
        IndexActivity home = start(IndexActivity.class);
        click(rows(home.findViewById(R.id.rcv), 6).findViewHolderForAdapterPosition(4).itemView);
        settle();
        assertEquals("查看盐田国际交提柜信息，请先安装进港申报应用。", dialog().getContentView().getText().toString());
    }

    @Test
    public void acceptingAnOrderOpensTheSuccessPageWithAReturnBill() {
        // Two orders are offered. Accepting the first sets bill 7001 to ACCEPTED and starts the
        // success page, which shows a dialog; the bill also gets the trailer number asserted
        // below.
        ReceiveOrderActivity list = start(ReceiveOrderActivity.class);
        RecyclerView orders = rows(list.findViewById(R.id.rcv), 2);
        click(orders.findViewHolderForAdapterPosition(0).itemView);
        ReceiveOrderDetailActivity detail = open(started(list));
        assertEquals("SO2026001", text(detail, R.id.tvBookingNo));
        click(detail.findViewById(R.id.btnSubmit));
        settle();
        assertEquals("ACCEPTED", bill("7001").get("status"));
        OrderSuccessfullyActivity done = open(started(detail));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("粤B12345", bill("7001").get("trailer_no"));
    }

    @Test
    public void noOrderToAcceptShowsTheHint() {
        // Removing every ASSIGNED bill leaves nothing to accept, so the list shows the empty hint,
        // found through texts over the whole window.
        Backend.state().list("eirless_driver", "bills").removeIf(b -> "ASSIGNED".equals(b.get("status")));
        ReceiveOrderActivity list = start(ReceiveOrderActivity.class);
        assertTrue(texts(list.getWindow().getDecorView()).contains("当前没有可接单业务，请联系调度人员"));
    }
    /** The terminals of 码头预申报. */
    static DriverPreSignListActivity ports() {
        // The hub's pre-sign entry starts the terminal list, and settle waits for its counts.
        PortYardAppointmentActivity hub = start(PortYardAppointmentActivity.class);
        click(hub.findViewById(R.id.llPreSign));
        DriverPreSignListActivity ports = open(started(hub));
        settle();
        return ports;
    }

    /** Taps the row's action and confirms the period the picker offers. */
    static void period(android.view.View action) {
        // Opening the picker sends a request for periods, hence settle before confirming the
        // default period; confirming sends another request.
        click(action);
        settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.update_confirm));
        settle();
    }

    @Test
    public void declaringABillAtATerminalAndChangingToTheSamePeriod() {
        DriverPreSignListActivity ports = ports();
        // The SCT entry shows two undeclared bills. Declaring the first with the offered period
        // moves bill 7005 to PRE_RETURN. Changing the one task to its own period is then refused
        // with a toast.
        assertEquals("未交单业务： 2", text(ports, R.id.tvSCT1));
        click(ports.findViewById(R.id.llSCT));
        DriverPreSignActivity sct = open(started(ports));
        settle();
        period(row(rows(sct.findViewById(R.id.rcvBills), 2), 0, R.id.tvAction1));
        assertEquals("网上交单已成功，请到码头办理业务。", ShadowToast.getTextOfLatestToast());
        assertEquals("PRE_RETURN", bill("7005").get("status"));
        period(row(rows(sct.findViewById(R.id.rcvTasks), 1), 0, R.id.tvAction1));
        assertEquals("改约时间与预约时间一致，不需要改约！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeclarationIsMovedThenDeleted() {
        DriverPreSignListActivity ports = ports();
        click(ports.findViewById(R.id.llYICT));
        DriverPreSignActivity yict = open(started(ports));
        settle();
        // At YICT the offered period differs from the task's, so the change succeeds and the
        // task's appointTime moves. Deleting the task after confirming empties the list and
        // returns bill 7004 to ACCEPTED.
        period(row(rows(yict.findViewById(R.id.rcvTasks), 1), 0, R.id.tvAction1));
        assertEquals("改约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-17 10:00:00", ((Map<?, ?>) bill("7004").get("task")).get("appointTime"));
        click(row(rows(yict.findViewById(R.id.rcvTasks), 1), 0, R.id.tvAction2));
        confirm();
        rows(yict.findViewById(R.id.rcvTasks), 0);
        assertEquals("ACCEPTED", bill("7004").get("status"));
    }

    /** The step reservation at SCT, opened as a module link opens it. */
    static DriverStepRsvActivity stepRsv() {
        // Navigates by route with query parameters, as a module link does. The activity is started
        // on the application rather than on a screen, so the test waits for it there and builds it
        // with open.
        ESARouterHelper.navigation("/eirless/tra_steprsv?appComSeq=12&wharf=蛇口码头(SCT)&taskType=PICKUP");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DriverStepRsvActivity rsv = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        return rsv;
    }

    @Test
    public void stepReservationReservesAPickUpPeriod() {
        DriverStepRsvActivity rsv = stepRsv();
        // With the clock pinned, the first date tab reads today. Reserving with the default period
        // asks for confirmation, then sets bill 7003 to PRE_PICK with that period's time.
        assertEquals("今天(12-17)", text(rsv, R.id.tvdate1));
        click(rsv.findViewById(R.id.btnTi));
        assertEquals("确定提柜预约吗？", dialog().getTitleView().getText().toString());
        confirm();
        assertEquals("PRE_PICK", bill("7003").get("status"));
        assertEquals("2026-12-17 10:00:00", ((Map<?, ?>) bill("7003").get("task")).get("appointTime"));
    }

    @Test
    public void stepReservationKeepsTheChosenPeriodOnAnotherDay() {
        DriverStepRsvActivity rsv = stepRsv();
        // Choosing the third of five periods and then switching to the second date keeps that
        // period, so the appointment lands on the next day at the chosen time.
        click(rows(rsv.findViewById(R.id.rcvTime), 5).getChildAt(2));
        click(rsv.findViewById(R.id.tvdate2));
        settle();
        click(rsv.findViewById(R.id.btnTi));
        confirm();
        assertEquals("2026-12-18 14:00:00", ((Map<?, ?>) bill("7003").get("task")).get("appointTime"));
    }

    @Test
    public void stepReservationWithoutAPeriodIsRefused() {
        // With an empty slot list for SCT no period is chosen, and reserving only toasts.
        Backend.state().find("eirless_driver", "terminals", "comShort", "SCT").put("slots", java.util.List.of());
        DriverStepRsvActivity rsv = stepRsv();
        click(rsv.findViewById(R.id.btnTi));
        assertEquals("请选择预约时间！", ShadowToast.getTextOfLatestToast());
    }

    static PreReturnJobFragment tab(PreReturnJobActivity plans, int status) {
        // Finds the tab fragment whose jobStatus argument matches; when none matches, the test
        // fails with an AssertionError naming the status.
        for (androidx.fragment.app.Fragment f : plans.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("jobStatus") == status) return (PreReturnJobFragment) f;
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void aPreReturnPlanIsSetAndChanged() {
        // This test empties the backend clock and takes tomorrow from the device Calendar for the
        // plan time.
        Backend.state().clock = "";
        PreReturnJobActivity plans = start(PreReturnJobActivity.class);
        RecyclerView waiting = rows(tab(plans, 0).getView().findViewById(R.id.rcv), 1);
        click(row(waiting, 0, R.id.btnSubmit));
        Intent set = started(plans);
        AddPreReturnJobActivity editor = open(set);
        // The schedule time becomes tomorrow at hour 9, which is more than ten minutes ahead. The
        // return-period dialog then takes the third date and the first of five periods.
        click(editor.findViewById(R.id.tvScheduleTime));
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        ((android.widget.DatePicker) time.findViewById(R.id.eir_report_date_picker)).updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE));
        ((android.widget.TimePicker) time.findViewById(R.id.eir_report_time_picker)).setCurrentHour(9);
        click(time.findViewById(R.id.tvAffirm));
        click(editor.findViewById(R.id.tvReturnTime));
        settle();
        android.app.Dialog periods = ShadowDialog.getLatestDialog();
        click(periods.findViewById(R.id.tvdate3));
        click(rows(periods.findViewById(R.id.rcvTime), 5).findViewHolderForAdapterPosition(0).itemView);
        click(periods.findViewById(R.id.update_confirm));
        click(editor.findViewById(R.id.btnSubmit));
        // Submitting stores a plan marked 未提交 on bill 7005. The editor's RESULT_OK is then handed
        // to the list with receiveResult, after which the declared tab shows four rows.
        settle();
        assertEquals("未提交", ((Map<?, ?>) bill("7005").get("plan")).get("autoTaskStatus"));
        shadowOf(plans).receiveResult(set, Activity.RESULT_OK, null);
        settle();
        RecyclerView declared = rows(tab(plans, 1).getView().findViewById(R.id.rcv), 4);
        click(row(declared, 0, R.id.btnSubmit));
        AddPreReturnJobActivity change = open(started(plans));
        ((android.widget.EditText) change.findViewById(R.id.etWeight)).setText("19000");
        click(change.findViewById(R.id.btnModify));
        settle();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("19000", bill("7005").get("weight"));
    }

    @Test
    public void aPlanTimeUnderTenMinutesAheadIsRefused() {
        PreReturnJobActivity plans = start(PreReturnJobActivity.class);
        click(row(rows(tab(plans, 0).getView().findViewById(R.id.rcv), 1), 0, R.id.btnSubmit));
        AddPreReturnJobActivity editor = open(started(plans));
        click(editor.findViewById(R.id.tvScheduleTime));
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        // The picker is set to the current hour and minute, which is less than ten minutes ahead,
        // so affirming is refused with a toast.
        java.util.Calendar now = java.util.Calendar.getInstance();
        ((android.widget.TimePicker) time.findViewById(R.id.eir_report_time_picker)).setCurrentMinute(now.get(java.util.Calendar.MINUTE));
        ((android.widget.TimePicker) time.findViewById(R.id.eir_report_time_picker)).setCurrentHour(now.get(java.util.Calendar.HOUR_OF_DAY));
        click(time.findViewById(R.id.tvAffirm));
        assertEquals("计划交单时间需设置在至少10分钟以后", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubmittedPlanShowsItsResultAndAChangedBillsPlanIsNotReset() {
        // With bill 7007 in PRE_RETURN the declared tab shows three rows. Resetting the second is
        // refused with the server's message, while the third opens the result screen with one
        // successful entry.
        bill("7007").put("status", "PRE_RETURN");
        PreReturnJobActivity plans = start(PreReturnJobActivity.class);
        RecyclerView declared = rows(tab(plans, 1).getView().findViewById(R.id.rcv), 3);
        click(row(declared, 1, R.id.btnSubmit));
        settle();
        assertEquals("单证状态不满足重设条件", ShadowToast.getTextOfLatestToast());
        click(row(rows(declared, 3), 2, R.id.btnSubmit));
        DriverRsvResultActivity result = open(started(plans));
        settle();
        assertEquals("预约成功", text(rows(result.findViewById(R.id.rcv), 1).getChildAt(0), R.id.tvDetail));
    }

    @Test
    public void gateCodesShowAndOneIsDeletedAfterConfirming() {
        QrcodeCheckActivity codes = start(QrcodeCheckActivity.class);
        // Five gate codes, with the first shown; its QR image is drawn asynchronously, so the test
        // waits for a drawable. Deleting after confirming marks bill 7004 deleted, and the pager
        // counts four.
        assertEquals("1/5", text(codes, R.id.tvPage));
        idleUntil(() -> ((ImageView) codes.findViewById(R.id.image_qr_code)).getDrawable() != null);
        assertEquals("EIR2026003", text(codes, R.id.image_one_code_content));
        click(codes.findViewById(R.id.tvDel));
        assertEquals("是否确认删除", dialog().getContentView().getText().toString());
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, bill("7004").get("deleted"));
        assertEquals("1/4", text(codes, R.id.tvPage));
    }

    @Test
    public void transferScanToTakeAndWorkFeedback() {
        TurnOrderActivity turn = start(TurnOrderActivity.class);
        // Transferring the first order to the driver found by plate search moves bill 7003 to
        // TRANSFERRING under the other member's id.
        click(rows(turn.findViewById(R.id.rcv), 1).findViewHolderForAdapterPosition(0).itemView);
        TurnOrderByDriverActivity to = open(started(turn));
        settle();
        ((android.widget.EditText) to.findViewById(R.id.etSeach)).setText("粤B20044");
        click(to.findViewById(R.id.tvSeach));
        settle();
        ((android.widget.CheckBox) row(rows(to.findViewById(R.id.rcv), 1), 0, R.id.cbDefaultPlate)).setChecked(true);
        click(to.findViewById(R.id.btnSubmit));
        confirm();
        assertEquals("TRANSFERRING", bill("7003").get("status"));
        assertEquals("2004", bill("7003").get("mbrId"));

        ScanTakeOrderActivity scan = start(ScanTakeOrderActivity.class);
        ((android.widget.EditText) scan.findViewById(R.id.etEirBillId)).setText("7002");
        click(scan.findViewById(R.id.btnSubmit));
        settle();
        assertEquals("SO2025990", ((ReceiveOrderEntity.DatasetBean) started(scan).getSerializableExtra("ReceiveOrderItem")).getBookingNo());

        WorkInfoFeekbackActivity feedback = start(WorkInfoFeekbackActivity.class);
        // Feedback lists two items, and the first title begins with the gate notice.
        assertTrue(text(rows(feedback.findViewById(R.id.rcv), 2).findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle).startsWith("闸口提示"));
    }

    @Test
    public void myBusinessListsADetailAndRecoversADeletedBill() throws Exception {
        IndexActivity home = start(IndexActivity.class);
        // Home's accepted-business entry lists six bills. The first bill's detail draws an
        // electronic certificate, which finishes with RESULT_OK. After that result reaches the
        // detail, bill 7003 stores a .jpg path.
        click(home.findViewById(R.id.llHaveOrder));
        DriverMyBusinessActivity accepted = open(started(home));
        settle();
        click(rows(accepted.findViewById(R.id.rcv), 6).findViewHolderForAdapterPosition(0).itemView);
        DriverMyDetailBusinessActivity detail = open(started(accepted));
        settle();
        assertEquals("EIR2026002", text(detail, R.id.tvBookingNo));
        click(detail.findViewById(R.id.btnCertificate));
        Intent certificate = started(detail);
        CreateElectricCertificateActivity drawn = open(certificate);
        idleUntil(() -> shadowOf(drawn).getResultCode() == Activity.RESULT_OK);
        // Robolectric does not deliver activity results by itself, so the test forwards the
        // drawing screen's result code and intent to the detail.
        drawn.onBackPressed();
        shadowOf(detail).receiveResult(certificate, shadowOf(drawn).getResultCode(), shadowOf(drawn).getResultIntent());
        settle();
        assertTrue(String.valueOf(bill("7003").get("electronicDocument")).endsWith(".jpg"));

        // The deleted list holds bill 7010; tapping it and confirming restores the bill, deleted
        // becomes false, and the list empties.
        click(home.findViewById(R.id.llDeleted));
        DriverMyBusinessActivity deleted = open(started(home));
        settle();
        click(rows(deleted.findViewById(R.id.rcv), 1).findViewHolderForAdapterPosition(0).itemView);
        confirm();
        assertEquals(false, bill("7010").get("deleted"));
        rows(deleted.findViewById(R.id.rcv), 0);
    }

    static String photo(String text) throws Exception {
        // Writes a 240×240 QR code of the text to a temporary PNG, black for set modules and white
        // otherwise, and returns its path; the file name starts with photo, which the report test
        // checks.
        java.io.File file = java.io.File.createTempFile("photo", ".png");
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        javax.imageio.ImageIO.write(image, "png", file);
        return file.getPath();
    }

    static void shoot(Activity screen, int button, String path) {
        // Grants the camera permission, taps the photo button, and answers the camera request with
        // RESULT_OK and the image path under imgPath, as the camera screen would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(button));
        settle();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", path));
        settle();
    }

    @Test
    public void containerReportWithAnEirBill() throws Exception {
        IndexActivity home = start(IndexActivity.class);
        click(home.findViewById(R.id.llReported));
        ReportedContainerBusinessActivity reports = open(started(home));
        settle();
        click(rows(reports.findViewById(R.id.rcv), 4).findViewHolderForAdapterPosition(0).itemView);
        EirLessReportActivity report = open(started(reports));
        settle();
        // Saving without photos shows a dialog listing the missing fields, starting with the door
        // image. After door and seal photos are added, saving and confirming stores a report whose
        // door file name starts with photo.
        click(report.findViewById(R.id.btnSave));
        assertTrue(dialog().getContentView().getText().toString().startsWith("【柜门图片】不能为空;"));
        shoot(report, R.id.ivGm, photo("door"));
        shoot(report, R.id.ivQf, photo("seal"));
        click(report.findViewById(R.id.btnSave));
        confirm();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(((Map<?, ?>) bill("7005").get("report")).get("reportDoorFile")).startsWith("photo"));
    }

    @Test
    public void containerReportWithoutAnEirBillPicksTheCompanyAndReadsTheSeal() throws Exception {
        EirReportContaActivity report = start(EirReportContaActivity.class);
        // Picking a shipping company goes through an activity result: the first of four entries is
        // tapped, and the chooser's result intent is forwarded to the report.
        click(report.findViewById(R.id.llShipCompany));
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        CompanyConfigAllActivity companies = open(pick.intent);
        settle();
        click(rows(companies.findViewById(R.id.rcv), 4).findViewHolderForAdapterPosition(0).itemView);
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        assertEquals("中远海运", text(report, R.id.tvShipCompany));
        // The seal photo is a QR code of the seal number, and the screen fills the seal field from
        // it.
        shoot(report, R.id.ivQf, photo("CN2026121"));
        assertEquals("CN2026121", text(report, R.id.etSealNo));
        click(report.findViewById(R.id.btnSave));
        // With a company chosen, the missing-field list names the business number but no longer
        // the shipping company.
        String missing = dialog().getContentView().getText().toString();
        assertTrue(missing.contains("【业务单号】不能为空;") && !missing.contains("船公司"));
        ((android.widget.EditText) report.findViewById(R.id.etBookingNo)).setText("SO2026099");
        ((android.widget.EditText) report.findViewById(R.id.etContaNo)).setText("CSQU3054383");
        // The 40 radio button sets the container type sent in the recorded eir-report call.
        click(report.findViewById(R.id.rb40));
        shoot(report, R.id.ivGm, photo("door"));
        click(report.findViewById(R.id.btnSave));
        confirm();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("40", Backend.state().recorded("eir-report").get(0).get("reportContaType"));
    }

    @Test
    public void yardAppointmentsAreRescheduled() {
        YardAppointmentListActivity yards = start(YardAppointmentListActivity.class);
        click(rows(yards.findViewById(R.id.rcv), 1).findViewHolderForAdapterPosition(0).itemView);
        YardAppointmentActivity booking = open(started(yards));
        click(booking.findViewById(R.id.btnChange));
        settle();
        android.app.Dialog periods = ShadowDialog.getLatestDialog();
        // The third of four periods equals the current booking, so confirming only toasts.
        // Switching to the second date turns the same period into a change, which is stored on the
        // first yard booking.
        click(rows(periods.findViewById(R.id.rcvTime), 4).findViewHolderForAdapterPosition(2).itemView);
        click(periods.findViewById(R.id.update_confirm));
        assertEquals("改约时间与预约时间一致，不需要改约！", ShadowToast.getTextOfLatestToast());
        click(periods.findViewById(R.id.tvdate2));
        click(periods.findViewById(R.id.update_confirm));
        settle();
        assertEquals("改约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-18 14:00:00", Backend.state().list("eirless_driver", "yardBookings").get(0).get("appointTime"));
    }

    @Test
    public void platesAreAddedEditedSwitchedAndDeleted() {
        // The added plate reaches the list through a forwarded RESULT_OK. The second row's first
        // action makes it the default, which updates the stored member bean and marks that plate
        // active.
        ManagePlateActivity plates = start(ManagePlateActivity.class);
        click(plates.findViewById(R.id.btnSubmit));
        Intent adding = started(plates);
        AddPlateActivity add = open(adding);
        ((android.widget.EditText) add.findViewById(R.id.etPlateNum)).setText("粤B55555");
        ((android.widget.EditText) add.findViewById(R.id.etFrameNo)).setText("粤B5555挂");
        click(add.findViewById(R.id.btnSubmit));
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        shadowOf(plates).receiveResult(adding, Activity.RESULT_OK, null);
        settle();
        RecyclerView list = rows(plates.findViewById(R.id.rcv), 2);
        click(row(list, 1, R.id.tvAction1));
        settle();
        assertEquals("粤B55555", UserSpf.getMemberInfoBean().getDefaultTrailer());
        assertEquals("Y", plate(1).get("isActive"));
        // Editing the first plate changes its color. The edit screen is then opened directly with
        // the adapter's first item as PlateBean, and deleting that plate leaves the new plate
        // first.
        click(row(rows(list, 2), 0, R.id.tvAction2));
        AddPlateActivity edit = open(started(plates));
        ((android.widget.EditText) edit.findViewById(R.id.etPlateColor)).setText("蓝");
        click(edit.findViewById(R.id.btnSubmit));
        settle();
        assertEquals("蓝", plate(0).get("plateColor"));
        edit = open(new Intent(RuntimeEnvironment.getApplication(), AddPlateActivity.class).putExtra("titleStr", "修改车牌")
                .putExtra("PlateBean", ((com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter<PlateListEntity.DatasetBean>) list.getAdapter()).getItem(0)));
        click(edit.findViewById(R.id.btnDelete));
        confirm();
        assertEquals("粤B55555", plate(0).get("plateNum"));
    }

    static Map<?, ?> plate(int i) {
        // The eirless member's plates by index, the same list the plate screens change.
        return (Map<?, ?>) ((java.util.List<?>) member().get("plates")).get(i);
    }

    @Test
    public void trailerFramesAreAddedSwitchedAndRemoved() {
        // Calls the trailer model directly and awaits each response. Adding a frame returns code
        // 0, and adding it again returns the duplicate message. Setting another frame as default
        // and deleting it both return 0, after which the plate has two frames with the first one
        // default.
        TrailerModel trailers = TrailerModel.getInstance();
        assertEquals("0", TestSupport.await(trailers.addTrailerFrame("粤B12345", "1001", "粤B9999挂", "8800", "7000", "Y")).getCode());
        assertEquals("该车架已存在", TestSupport.await(trailers.addTrailerFrame("粤B12345", "1001", "粤B9999挂", "8800", "7000", "N")).getMessage());
        assertEquals("0", TestSupport.await(trailers.setDefTrailerFrame("粤B12345", "1001", "粤B5678挂")).getCode());
        assertEquals("0", TestSupport.await(trailers.delTrailerFrame("粤B12345", "1001", "粤B5678挂")).getCode());
        java.util.List<TrailerFrameListEntity.DatasetBean> frames = TestSupport.await(trailers.queryFramesByPlateNum("粤B12345", "1001")).getDataset();
        assertEquals(2, frames.size());
        assertEquals("Y", frames.get(0).getIsDefault());
    }
}
