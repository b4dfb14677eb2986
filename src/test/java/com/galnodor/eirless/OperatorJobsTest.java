/*
 * Exercises the dispatcher's and the fleet manager's screens end to end under Robolectric,
 * checking both what the screens show and what the test backend's bill rows hold afterwards. Every
 * test begins with signIn, which starts the backend, registers a bearer token for the seed user
 * and stores that user and a role in UserSpf; home then builds IndexActivity, whose home fragment
 * follows the role. Journeys are chained by clicking, opening the intent the current screen
 * started and calling settle so requests complete before assertions. Shared helpers cover ticking
 * and submitting bills, picking and confirming in pickers, opening a detail by adapter position
 * and clicking the fleet home's tiles. Dispatch, reassignment and withdrawal are verified through
 * the status, holder and drivers fields of the rows that bill returns.
 */
package com.galnodor.eirless;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galnodor.eirless.view.activity.AddPreReturnActivity;
import com.galnodor.eirless.view.activity.DCBCheckoutActivity;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.ManagerEirListActivity;
import com.galnodor.eirless.view.activity.ManagerSelectDispatchTypeActivity;
import com.galnodor.eirless.view.activity.ManagerSelectDrivertActivity;
import com.galnodor.eirless.view.activity.ManagerSelectMtcActivity;
import com.galnodor.eirless.view.activity.ManagerSelectPartnerActivity;
import com.galnodor.eirless.view.activity.ManagerPictrueDetailActivity;
import com.galnodor.eirless.view.activity.MtcDispatchOrderTypeActivity;
import com.galnodor.eirless.view.activity.MtcManagerEirListActivity;
import com.galnodor.eirless.view.activity.MtcManagerSelectDrivertActivity;
import com.galnodor.eirless.view.activity.MtcMyBusinessActivity;
import com.galnodor.eirless.view.activity.MtcReceiveOrderActivity;
import com.galnodor.eirless.view.activity.MtcReceiveOrderDetailActivity;
import com.galnodor.eirless.view.activity.OpAtuhActivity;
import com.galnodor.eirless.view.activity.OpMyBusinessActivity;
import com.galnodor.eirless.view.activity.OpMyDetailBusinessActivity;
import com.galnodor.eirless.view.activity.OpMyDetailBusinessForMtcActivity;
import com.galnodor.eirless.view.activity.OpReceiveOrderActivity;
import com.galnodor.eirless.view.activity.OpReportActivity;
import com.galnodor.eirless.view.activity.OrderSuccessfully2Activity;
import com.galnodor.eirless.view.activity.ReportContaViewActivity;
import com.galnodor.eirless.view.fragment.MtcHomeFragment;
import com.galnodor.eirless.view.fragment.OpHomeFragment;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import testing.TestSupport;

/** Jobs of the dispatcher (role 1, seed user 1301) and the fleet manager (role 2, seed user 1302). */
@RunWith(RobolectricTestRunner.class)
public class OperatorJobsTest {

    /** Signs the seed user in with the role, as the module links leave it. */
    static Map<String, Object> signIn(String id, int role) {
        // The backend is started first because both the token table and the seed user live in its
        // state.
        TestSupport.startBackend();
        UserSpf.clearAll();
        // Registering "tk-<id>" against the user id lets requests that carry this bearer token act
        // as that user; the same token is stored as the app's authorization.
        Backend.state().tokens.put("tk-" + id, id);
        UserSpf.setBearerAuthorization("tk-" + id);
        Map<String, Object> member = (Map<String, Object>) Backend.state().find("users", "users", "id", id).get("member");
        // Jackson maps the seed member onto UserEntity under dataset[0].memberInfo. Map.of rejects
        // null values, so the seed user must have a member entry.
        UserSpf.setUserEntity(new ObjectMapper().convertValue(Map.of("dataset", List.of(Map.of("memberInfo", member))), UserEntity.class));
        // The role decides which home IndexActivity shows: role 1 gives the OpHomeFragment that
        // dispatchingBillsToADriverChangesTheCounts reads, and role 2 gives the MtcHomeFragment
        // that tiles looks for.
        UserSpf.setRole(role);
        return member;
    }

    static IndexActivity home() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // settle lets the home's company and count requests finish before a test reads its labels.
        settle();
        return index;
    }

    @Test
    public void operatorHomeShowsCompanyAndCounts() {
        signIn("1301", 1);
        IndexActivity index = home();
        // Seed counts for user 1301: 2 bills to dispatch, 5 to withdraw, 2 to reassign and 1 order
        // waiting to be received.
        assertEquals("企业名称：星河港运物流股份公司", text(index.getWindow().getDecorView(), R.id.tvCompanyName));
        assertEquals("2个可派单", text(index.getWindow().getDecorView(), R.id.tvDidpatchOrdeNum));
        assertEquals("5个可撤单", text(index.getWindow().getDecorView(), R.id.tvCancelOrderNum));
        assertEquals("2个可改派单", text(index.getWindow().getDecorView(), R.id.tvChangeOrderNum));
        assertEquals("1个待接单", text(index.getWindow().getDecorView(), R.id.tvReceiveOrderNum));
    }

    @Test
    public void withoutEirTheListsAskForIt() {
        signIn("1301", 1);
        // Turning bindEir off after signIn but before the home is built makes the dispatch tile
        // refuse with a toast and start the EIR opening screen.
        UserSpf.getMemberInfoBean().setBindEir("0");
        IndexActivity index = home();
        click(index.findViewById(R.id.llDidpatchOrder));
        assertEquals("请先开通EIR电子凭证", ShadowToast.getTextOfLatestToast());
        assertEquals(OpAtuhActivity.class.getName(), started(index).getComponent().getClassName());
    }

    static Map<String, Object> bill(int id) {
        // Reads the live backend row, so status, holder and drivers reflect what the screens have
        // submitted; the id is matched as an int.
        return Backend.state().find("eirless_op", "bills", "eirBillId", id);
    }

    static MaterialDialog dialog(String content) {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a MaterialDialog with exactly this message.
        assertEquals(content, d.getContentView().getText().toString());
        return d;
    }

    static void confirm(String content) {
        click(dialog(content).getActionButton(DialogAction.POSITIVE));
        // settle lets the request started by the positive button complete.
        settle();
    }

    @Test
    public void receivingAPartnersOrderOffersToDispatchIt() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llReceiveOrder));
        OpReceiveOrderActivity list = open(started(index));
        RecyclerView rcv = rows(list.findViewById(R.id.rcv), 1);
        assertEquals("SO26050007", text(rcv.getChildAt(0), R.id.tvBookingNo));
        // Accepting the only order sets bill 5007 to unassigned, opens the success screen and
        // empties the receive list.
        click(row(rcv, 0, R.id.btnSubmit));
        confirm("确定接此单？");
        assertEquals("未分配", bill(5007).get("status"));
        OrderSuccessfully2Activity done = open(started(list));
        rows(list.findViewById(R.id.rcv), 0);
        // From the success screen, dispatching starts the type picker with the bill id as
        // query_driver, and for a received order the fleet option stays visible.
        click(done.findViewById(R.id.btnSucess));
        ManagerSelectDispatchTypeActivity type = open(started(done));
        assertEquals("请选择派单方式", type.getSupportActionBar().getTitle());
        assertEquals("5007", type.getIntent().getStringExtra("query_driver"));
        assertEquals(View.VISIBLE, type.findViewById(R.id.llByMtc).getVisibility());
    }

    /** Ticks the first count bills of the list screen and submits them. */
    static Intent submitBills(Activity list, int shown, int count) {
        // The list is fetched again with rows on each pass, so the expected number of shown rows
        // is asserted before every tick.
        for (int i = 0; i < count; i++) click(row(rows(list.findViewById(R.id.rcv), shown), i, R.id.cb));
        click(list.findViewById(R.id.btnSubmit));
        // Returns the intent that submit started, for the caller to open.
        return started(list);
    }

    /** Picks the first count rows of a picker (drivers, partners, fleets) and confirms. */
    static void pick(Activity picker, int shown, int count, String question) {
        // In every picker used here a row is picked through its cbDefaultPlate checkbox, and
        // flTurn submits the picks.
        for (int i = 0; i < count; i++) click(row(rows(picker.findViewById(R.id.rcv), shown), i, R.id.cbDefaultPlate));
        click(picker.findViewById(R.id.flTurn));
        // question is null where the picker submits without a confirmation dialog, as when
        // reassigning to a partner from a detail or when the fleet reassigns by plate.
        if (question != null) confirm(question);
        settle();
    }

    @Test
    public void dispatchingBillsToADriverChangesTheCounts() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llDidpatchOrder));
        ManagerEirListActivity list = open(started(index));
        ManagerSelectDispatchTypeActivity type = open(submitBills(list, 2, 2));
        click(type.findViewById(R.id.llByDriver));
        ManagerSelectDrivertActivity drivers = open(started(type));
        rows(drivers.findViewById(R.id.rcv), 3);
        // Submitting with no driver picked and searching with an empty box each only give a toast;
        // after that one driver is picked for both bills.
        click(drivers.findViewById(R.id.flTurn));
        assertEquals("请先选择拖车司机", ShadowToast.getTextOfLatestToast());
        click(drivers.findViewById(R.id.tvSeach));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        pick(drivers, 3, 1, "确认将2个单证派给1个拖车？");
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(drivers.isFinishing());
        assertEquals("已分配", bill(5001).get("status"));
        // Both bills went to the single driver 2001.
        assertEquals(List.of("2001"), bill(5002).get("drivers"));
        ((OpHomeFragment) index.getSupportFragmentManager().getFragments().get(0)).getPendingNum();
        // After getPendingNum requests the counts again, dispatchable falls from 2 to 0 and
        // reassignable rises from 2 to 4, since the two bills just dispatched can now be
        // reassigned.
        settle();
        assertEquals("0个可派单", text(index.getWindow().getDecorView(), R.id.tvDidpatchOrdeNum));
        assertEquals("4个可改派单", text(index.getWindow().getDecorView(), R.id.tvChangeOrderNum));
    }

    @Test
    public void aSingleBillDispatchedToADriverIsSharedOnWeChatBeforeTheScreenCloses() {
        List<Object> shared = new ArrayList<>();
        // The proxy stands in for the WeChat API: every method returns a Boolean, which is true
        // only for sendReq, whose request is recorded so the shared web page can be inspected.
        MyApp.getAppContext().mIwxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> "sendReq".equals(method.getName()) && shared.add(args[0]));
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llDidpatchOrder));
        ManagerSelectDispatchTypeActivity type = open(submitBills(open(started(index)), 2, 1));
        click(type.findViewById(R.id.llByDriver));
        // The driver picker is built through its controller rather than with open, so the test can
        // later take it through pause, stop and destroy.
        ActivityController<ManagerSelectDrivertActivity> screen = Robolectric.buildActivity(ManagerSelectDrivertActivity.class, started(type)).setup();
        ManagerSelectDrivertActivity drivers = screen.get();
        pick(drivers, 3, 1, "确认将1个单证派给1个拖车？");
        // After a single-bill dispatch, the positive button of the follow-up dialog chooses to
        // share, and the picker finishes.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        idleUntil(drivers::isFinishing);
        // the system destroys the finished screen
        screen.pause().stop().destroy();
        // The share request is checked only after destroy; its web page URL ends with the bill's
        // booking number SO26050001.
        settle();
        assertTrue(((WXWebpageObject) ((SendMessageToWX.Req) shared.get(0)).message.mediaObject).webpageUrl.endsWith("bookingNo=SO26050001"));
    }

    @Test
    public void reassigningByPlateAndWithdrawing() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llChangeOrder));
        ManagerEirListActivity list = open(started(index));
        ManagerSelectDispatchTypeActivity type = open(submitBills(list, 2, 1));
        // Reassigning uses the same type screen with a different title and the partner option
        // hidden.
        assertEquals("请选择改派方式", type.getSupportActionBar().getTitle());
        assertEquals(View.GONE, type.findViewById(R.id.llByCompany).getVisibility());
        click(type.findViewById(R.id.llByPlate));
        ManagerSelectDrivertActivity plates = open(started(type));
        rows(plates.findViewById(R.id.rcv), 3);
        ((EditText) plates.findViewById(R.id.etSeach)).setText("粤B20044");
        // Searching the typed plate narrows the 3 drivers to 1, and that driver is picked for bill
        // 5003.
        click(plates.findViewById(R.id.tvSeach));
        settle();
        assertEquals("搜索“粤B20044”找到1条结果", text(plates.getWindow().getDecorView(), R.id.tvTop));
        pick(plates, 1, 1, "确认将1个单证改派给1个拖车？");
        assertEquals("改派成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2004"), bill(5003).get("drivers"));

        click(index.findViewById(R.id.llCancelOrder));
        ManagerEirListActivity cancel = open(started(index));
        rows(cancel.findViewById(R.id.rcv), 5);
        // Withdrawing the first of the 5 cancellable bills leaves 4 and voids bill 5001.
        click(row(rows(cancel.findViewById(R.id.rcv), 5), 0, R.id.cb));
        click(cancel.findViewById(R.id.btnSubmit));
        confirm("确认撤回1个单证？");
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        rows(cancel.findViewById(R.id.rcv), 4);
        assertEquals("已作废", bill(5001).get("status"));
    }

    @Test
    public void dispatchingToAPartnerOrAFleetNeedsOneChosen() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llDidpatchOrder));
        ManagerEirListActivity list = open(started(index));
        ManagerSelectDispatchTypeActivity type = open(submitBills(list, 2, 1));
        click(type.findViewById(R.id.llByCompany));
        ManagerSelectPartnerActivity partners = open(started(type));
        rows(partners.findViewById(R.id.rcv), 2);
        click(partners.findViewById(R.id.flTurn));
        assertEquals("请先选择企业", ShadowToast.getTextOfLatestToast());
        // Dispatching bill 5001 to partner C002 leaves it waiting for that partner to accept; the
        // negative button of the success dialog closes the picker.
        pick(partners, 2, 1, "确认将1个单证派给1个企业？");
        MaterialDialog share = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("派单成功", share.getTitleView().getText().toString());
        click(share.getActionButton(DialogAction.NEGATIVE));
        assertTrue(partners.isFinishing());
        assertEquals("C002", bill(5001).get("holder"));
        assertEquals("待接单", bill(5001).get("status"));

        // The type screen still holds bill 5001, which is no longer in an operable state, so the
        // fleet dispatch is refused with a toast.
        click(type.findViewById(R.id.llByMtc));
        ManagerSelectMtcActivity fleets = open(started(type));
        rows(fleets.findViewById(R.id.rcv), 2);
        click(fleets.findViewById(R.id.flTurn));
        assertEquals("请先选择车队", ShadowToast.getTextOfLatestToast());
        pick(fleets, 2, 1, "确认将1个单证派给1个车队？");
        assertEquals("单证SO26050001当前状态不可操作", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the detail of the list's row. */
    static <T extends Activity> T detail(Activity list, int shown, int position) {
        // findViewHolderForAdapterPosition picks the row by its adapter position, which getChildAt
        // does not track once the list is scrolled.
        click(rows(list.findViewById(R.id.rcv), shown).findViewHolderForAdapterPosition(position).itemView);
        T detail = open(started(list));
        // settle lets the detail's own request fill it before the caller reads it.
        settle();
        return detail;
    }

    @Test
    public void businessListsAndCancellingAPreDeclaredBill() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llWaiting));
        // Seed list sizes for the dispatcher: waiting 1, history 1, subcontracted 3, processing 4;
        // row 3 of processing is bill SO26050005.
        rows(open(started(index)).findViewById(R.id.rcv), 1);
        click(index.findViewById(R.id.llHistory));
        rows(open(started(index)).findViewById(R.id.rcv), 1);
        click(index.findViewById(R.id.llSubcontraction));
        rows(open(started(index)).findViewById(R.id.rcv), 3);
        click(index.findViewById(R.id.llProcessing));
        OpMyDetailBusinessActivity detail = detail(open(started(index)), 4, 3);
        assertEquals("SO26050005", text(detail.getWindow().getDecorView(), R.id.tvBookingNo));
        click(detail.findViewById(R.id.btnDel));
        // The check dialog keeps its positive button disabled until its checkbox is ticked; a
        // second confirmation then releases bill 5005 back to unassigned.
        MaterialDialog check = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(check.getActionButton(DialogAction.POSITIVE).isEnabled());
        click(check.getCustomView().findViewById(R.id.cb));
        click(check.getActionButton(DialogAction.POSITIVE));
        confirm("确定重新分配此单证？");
        assertEquals("取消成功，可重新派单", ShadowToast.getTextOfLatestToast());
        assertEquals("未分配", bill(5005).get("status"));
    }

    @Test
    public void takingBackABillFromAFleetThatHasNotStarted() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llSubcontraction));
        // Row 0 of the subcontracted list is bill 5008, held by a fleet; taking it back gives it
        // to holder C001 as unassigned.
        OpMyDetailBusinessForMtcActivity detail = detail(open(started(index)), 3, 0);
        click(detail.findViewById(R.id.btnDel));
        confirm("确定重新分配此单证？");
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals("C001", bill(5008).get("holder"));
        assertEquals("未分配", bill(5008).get("status"));
    }

    /** The dispatcher's detail of a row of a list of the home. */
    static OpMyDetailBusinessActivity detailOf(int list, int shown, int position) {
        // Each call signs in afresh and builds a new home, so detailOf has to be the first step of
        // its test.
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(list));
        return detail(open(started(index)), shown, position);
    }

    @Test
    public void declaringABillsContainerFromItsDetail() {
        OpMyDetailBusinessActivity detail = detailOf(R.id.llProcessing, 4, 2);
        click(detail.findViewById(R.id.tvDeclareBill));
        AddPreReturnActivity declare = open(started(detail));
        ((EditText) declare.findViewById(R.id.etContaNo)).setText("CSNU7654321");
        // The container number is entered before submit, and the dialog's tvSubmit confirms it;
        // the backend keeps it under the bill's registered map.
        click(declare.findViewById(R.id.btnSubmit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CSNU7654321", ((Map<?, ?>) bill(5004).get("registered")).get("contaNo"));
    }

    @Test
    public void aReturnedBillShowsItsGatePaper() {
        OpMyDetailBusinessActivity detail = detailOf(R.id.llHistory, 1, 0);
        click(detail.findViewById(R.id.tvOutGatePaper));
        DCBCheckoutActivity papers = open(started(detail));
        settle();
        // The gate paper's business number is read from the second fragment that the papers screen
        // hosts.
        assertEquals("DCB-R-56006", text(papers.getSupportFragmentManager().getFragments().get(1).getView(), R.id.tvBusinessNo));
    }

    @Test
    public void editingAndReassigningFromTheDetail() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llProcessing));
        OpMyBusinessActivity list = open(started(index));
        OpMyDetailBusinessActivity detail = detail(list, 4, 2);
        click(detail.findViewById(R.id.rlUpdateData));
        ManagerPictrueDetailActivity edit = open(started(detail));
        click(edit.findViewById(R.id.btnCancel));
        // Abandoning the edit asks first and then finishes the edit screen; it is then reopened
        // from the detail to change the remark.
        confirm("确定放弃修改此单？");
        assertTrue(edit.isFinishing());
        click(detail.findViewById(R.id.rlUpdateData));
        edit = open(started(detail));
        ((EditText) edit.findViewById(R.id.etRemark)).setText("夜间提柜");
        click(edit.findViewById(R.id.btnSubmit));
        settle();
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("夜间提柜", bill(5004).get("dispatchRemark"));

        // Reassigning from the detail hides the fleet option and goes to the partner picker, which
        // submits without a confirmation dialog, so pick gets null.
        click(detail.findViewById(R.id.btnChange));
        ManagerSelectDispatchTypeActivity type = open(started(detail));
        assertEquals(View.GONE, type.findViewById(R.id.llByMtc).getVisibility());
        click(type.findViewById(R.id.llByCompany));
        pick(open(started(type)), 2, 1, null);
        assertEquals("改派成功", ShadowToast.getTextOfLatestToast());
        assertEquals("C002", bill(5004).get("holder"));
        assertEquals("未分配", bill(5004).get("status"));
    }

    @Test
    public void reportedContainersByRangeAndAReportsView() {
        signIn("1301", 1);
        IndexActivity index = home();
        click(index.findViewById(R.id.llFinish));
        OpReportActivity reports = open(started(index));
        RecyclerView rcv = rows(reports.findViewById(R.id.rcv), 5);
        // Each pair is a range button and the number of rows it leaves: one day 1, three days 3, a
        // week 4, a month 5.
        int[][] ranges = {{R.id.rbOneDay, 1}, {R.id.rbThreeDay, 3}, {R.id.rbAweek, 4}, {R.id.rbAmonth, 5}};
        for (int[] range : ranges) {
            click(reports.findViewById(range[0]));
            settle();
            rows(rcv, range[1]);
        }
        // Row 0 opens the report view of container CSNU1234567.
        ReportContaViewActivity view = detail(reports, 5, 0);
        assertEquals("CSNU1234567", text(view.getWindow().getDecorView(), R.id.tvContaNo));
        assertEquals("SL880001", text(view.getWindow().getDecorView(), R.id.tvSealNo));
    }

    /** The fleet home's tiles, laid out. */
    static RecyclerView tiles(IndexActivity index) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            // The first MtcHomeFragment found must lay out 5 tiles.
            if (f instanceof MtcHomeFragment) return rows(f.getView().findViewById(R.id.rcv), 5);
        }
        throw new AssertionError("no fleet home");
    }

    static <T extends Activity> T tile(IndexActivity index, int position) {
        // Tiles are clicked by adapter position; in the tests below, 0 opens receiving, 2
        // reassigning and 3 withdrawing.
        click(tiles(index).findViewHolderForAdapterPosition(position).itemView);
        return open(started(index));
    }

    @Test
    public void fleetAcceptsAnOrderAndDispatchesItToItsDriver() {
        signIn("1302", 2);
        IndexActivity index = home();
        // Fleet counts for user 1302: 1 order to receive and 2 bills to withdraw.
        assertEquals("1条待接单", text(tiles(index).getChildAt(0), R.id.tvDescribe));
        assertEquals("2个可撤单", text(tiles(index).getChildAt(3), R.id.tvDescribe));
        MtcReceiveOrderActivity orders = tile(index, 0);
        click(row(rows(orders.findViewById(R.id.rcv), 1), 0, R.id.btnSubmit));
        MtcReceiveOrderDetailActivity order = open(started(orders));
        // Receiving from the order detail asks whether to dispatch at once, and confirming opens
        // the fleet's type screen.
        click(order.findViewById(R.id.btnSubmit));
        settle();
        confirm("接单成功，是否立即派单？");
        MtcDispatchOrderTypeActivity type = open(started(order));
        click(type.findViewById(R.id.llByDriver));
        MtcManagerSelectDrivertActivity drivers = open(started(type));
        pick(drivers, 2, 1, "确认将1个单证派给1个拖车？");
        // The negative button closes the dispatch success dialog; bill 5008 now has driver 2101.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已分配", bill(5008).get("status"));
        assertEquals(List.of("2101"), bill(5008).get("drivers"));
    }

    @Test
    public void fleetReassignsByPlateWithdrawsAndListsItsBusiness() {
        signIn("1302", 2);
        IndexActivity index = home();
        MtcManagerEirListActivity change = tile(index, 2);
        // The reassign list shows 1 bill; picking 2 plates gives bill 5010 both drivers, with no
        // confirmation dialog.
        MtcDispatchOrderTypeActivity type = open(submitBills(change, 1, 1));
        assertEquals("请选择改派方式", type.getSupportActionBar().getTitle());
        click(type.findViewById(R.id.llByPlate));
        Activity plates = open(started(type));
        assertEquals("改派", text(plates.getWindow().getDecorView(), R.id.btnTurn));
        pick(plates, 2, 2, null);
        assertEquals(List.of("2101", "2102"), bill(5010).get("drivers"));

        MtcManagerEirListActivity cancel = tile(index, 3);
        // Withdrawing the first of 2 bills leaves 1 and voids bill 5009.
        click(row(rows(cancel.findViewById(R.id.rcv), 2), 0, R.id.cb));
        click(cancel.findViewById(R.id.btnSubmit));
        confirm("确认撤回1个单证？");
        rows(cancel.findViewById(R.id.rcv), 1);
        assertEquals("已作废", bill(5009).get("status"));

        click(index.findViewById(R.id.llWaiting));
        MtcMyBusinessActivity waiting = open(started(index));
        assertEquals("等候他人接单的业务", waiting.getSupportActionBar().getTitle());
        rows(waiting.findViewById(R.id.rcv), 1);
        click(index.findViewById(R.id.llHistory));
        rows(open(started(index)).findViewById(R.id.rcv), 1);
    }

    @Test
    public void fleetUnderReviewCantUseTheTiles() {
        signIn("1302", 2);
        // With isFleet set to "1" while the fleet is under review, clicking tile 1 only gives the
        // refusal toast.
        UserSpf.getMemberInfoBean().setIsFleet("1");
        IndexActivity index = home();
        click(tiles(index).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("对不起，认证期间，此功能暂不可用！", ShadowToast.getTextOfLatestToast());
    }
}
