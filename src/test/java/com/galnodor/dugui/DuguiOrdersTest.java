/*
 * Exercises the dugui order flow as the signed-in driver. It covers the home list's region tabs
 * and its protocol dialog, re-sorting a tab, and taking an order through to the success and
 * records screens. It also covers a refusal when the driver has no vehicle, cancelling a trade
 * with a reason, the daily cancel limit, and a trade's EIR pictures. Screens are reached by route
 * paths. Each test checks both the views shown and what the backend state stored or recorded. The
 * helper list is also used by other tests in the package; it finds a page's RecyclerView by an
 * argument the page was given.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.Tabs;
import com.galnodor.dugui.view.activity.CarriageNoBindActivity;
import com.galnodor.dugui.view.activity.CarriageSucessActivity;
import com.galnodor.dugui.view.activity.DuGuiHomeActivity;
import com.galnodor.dugui.view.activity.LoadingRecordActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import backend.Backend;
import backend.Router;

/** Jobs: the dugui list, taking an order and the transport records. */
@RunWith(RobolectricTestRunner.class)
public class DuguiOrdersTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /** The list of the page whose argument key has the value. */
    static RecyclerView list(FragmentActivity activity, String key, Object value) {
        // Both sides go through String.valueOf, so a caller can pass 0 or "0" alike. The first
        // matching page wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(value).equals(String.valueOf(f.getArguments().get(key)))) return f.getView().findViewById(R.id.rcv);
        }
        // Naming the key and the value in the failure shows which page was asked for and not
        // found.
        throw new AssertionError("no page " + key + "=" + value);
    }

    @Test
    public void duguiListShowsRegionTabsAndTheProtocolOnlyUntilAccepted() {
        // route goes through the router, so the app's interceptors run as they would for a module
        // link.
        DuGuiHomeActivity home = route("/bem/dugui");
        TabLayout tabs = home.findViewById(R.id.tablayout);
        assertEquals("东西部渡柜", tabs.getTabAt(2).getText().toString());
        // The east tab (transType 1) holds three orders. The first shows ¥500.00 and the last
        // ¥360.00, the order that the deadline sort later reverses.
        RecyclerView east = rows(list(home, "transType", "1"), 3);
        assertEquals("¥500.00", text(east.getChildAt(0), R.id.tvAmount));
        assertEquals("¥360.00", text(east.getChildAt(2), R.id.tvAmount));
        rows(list(home, "transType", "3"), 1);

        // The protocol dialog appears by itself after the list loads. The test waits for it to be
        // showing rather than reading it at once.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog protocol = ShadowDialog.getLatestDialog();
        click(protocol.findViewById(R.id.btnAgree));
        idleUntil(() -> !protocol.isShowing());
        // Agreeing must send exactly one accept-protocol call.
        assertEquals(1, Backend.state().recorded("accept-protocol").size());

        // Opening the list again after acceptance must not show a new dialog. settle waits until
        // no request is running, and the latest dialog is still the one already accepted.
        route("/bem/dugui");
        DriverSession.settle();
        assertSame(protocol, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sortingByDeadlineReloadsTheTab() {
        DuGuiHomeActivity home = route("/bem/dugui");
        RecyclerView east = rows(list(home, "transType", "1"), 3);
        click(Tabs.find(home.findViewById(R.id.toolbar), "排序"));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sort.isShowing());
        // The sort popup lists two choices. Tapping the second reloads the same tab with ¥360.00
        // first and ¥500.00 last.
        click(rows(sort.getContentView().findViewById(R.id.rcv), 2).getChildAt(1));
        DriverSession.settle();
        assertEquals("¥360.00", text(rows(east, 3).getChildAt(0), R.id.tvAmount));
        assertEquals("¥500.00", text(east.getChildAt(2), R.id.tvAmount));
    }

    @Test
    public void takingAnOrderShowsItsNumberAndPriceThenOpensTheRecords() {
        DuGuiHomeActivity home = route("/bem/dugui");
        click(rows(list(home, "transType", "1"), 3).getChildAt(0));
        // Tapping a row only records a start. open builds and shows the detail activity from that
        // intent.
        Activity info = open(started(home));
        assertEquals("蛇口码头", text(info.getWindow().getDecorView(), R.id.tvReturnName));
        assertEquals("¥500.00", text(info.getWindow().getDecorView(), R.id.tvBusineAmount));

        click(info.findViewById(R.id.tvCarriage));
        // Taking the order goes through a request before the next screen starts, so the test waits
        // until a start is recorded.
        idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        CarriageSucessActivity done = open(started(info));
        String num = text(done.getWindow().getDecorView(), R.id.tvNum);
        // Only the start of the message (the business number) and its end (the price) are checked.
        // Order B3002 must then have status 1.
        assertTrue(num, num.startsWith("业务号：DG2026121002") && num.endsWith("¥500"));
        assertEquals("1", Backend.state().find("dugui", "orders", "id", "B3002").get("status"));

        click(done.findViewById(R.id.btnSucess));
        assertEquals(LoadingRecordActivity.class.getName(), started(done).getComponent().getClassName());
    }

    @Test
    public void aDriverWithoutAVehicleIsRefusedWithTheServersMessage() {
        // An empty vehicleNo on the seeded driver record makes the server refuse. The screen shows
        // the server's message, and order B3005 stays at status 0.
        DriverSession.driver().put("vehicleNo", "");
        DuGuiHomeActivity home = route("/bem/dugui");
        click(rows(list(home, "transType", "2"), 2).getChildAt(0));
        Activity info = open(started(home));
        click(info.findViewById(R.id.tvCarriage));
        idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        CarriageNoBindActivity refused = open(started(info));
        assertEquals("您还未绑定车辆，请先绑定车辆后再接单", text(refused.getWindow().getDecorView(), R.id.tvErrorMsg));
        assertEquals("0", Backend.state().find("dugui", "orders", "id", "B3005").get("status"));
    }

    @Test
    public void cancellingATradeAsksForAReasonAndEndsIt() {
        LoadingRecordActivity records = route("/bem/dugui_order");
        // Ongoing trades have operationStatus 1 and ended ones 0. An ended row hides its cancel
        // button.
        RecyclerView ongoing = rows(list(records, "operationStatus", 1), 2);
        RecyclerView ended = rows(list(records, "operationStatus", 0), 1);
        assertEquals(View.GONE, row(ended, 0, R.id.tvCancel).getVisibility());

        click(row(ongoing, 0, R.id.tvCancel));
        // A MaterialDialog with a progress bar shows while the reasons load. Waiting for one
        // without a progress bar skips past it to the reason list.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        MaterialDialog reasons = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Reason index 1 is sent as cancelCode 02. The trade's status becomes cancelled and it
        // leaves the ongoing list, which drops from 2 to 1.
        reasons.setSelectedIndex(1);
        click(reasons.getActionButton(DialogAction.POSITIVE));
        idleUntil(() -> ongoing.getAdapter().getItemCount() == 1);
        Map<String, Object> trade = Backend.state().find("dugui", "trades", "tradeId", "T9001");
        assertEquals("交易取消", trade.get("tradeStatus"));
        assertEquals("02", Backend.state().recorded("cancel-trade").get(0).get("cancelCode"));
    }

    @Test
    public void afterThreeCancelsTodayTheServerRefusesTheFourth() {
        LoadingRecordActivity records = route("/bem/dugui_order");
        RecyclerView ongoing = rows(list(records, "operationStatus", 1), 2);
        // Three cancel-trade records carry the current time in the same yyyy-MM-dd HH:mm:ss form.
        // They count as today's cancels, so the server refuses the fourth attempt.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (int i = 0; i < 3; i++) {
            Backend.state().record("cancel-trade", Router.map("driverId", "1001", "time", now));
        }
        // Keeping the previous dialog lets the wait notice a newly shown dialog rather than accept
        // an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(ongoing, 0, R.id.tvCancel));
        idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        assertEquals("您今天已取消3次交易，不能再取消", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void aTradesEirPictureShowsAndOneWithoutContactOrPicturesSaysSo() {
        LoadingRecordActivity records = route("/bem/dugui_order");
        RecyclerView ongoing = rows(list(records, "operationStatus", 1), 2);
        // The first ongoing trade has one EIR picture, shown as a single pager page. The second
        // row is paperless and has no contact and no pictures; tapping either button shows a toast
        // saying so.
        click(row(ongoing, 0, R.id.tvEirPic));
        ViewGroup pager = open(started(records)).findViewById(R.id.viewpager);
        idleUntil(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals("渡柜(无纸化)", text(ongoing.getChildAt(1), R.id.tvBusinessType));
        click(row(ongoing, 1, R.id.tvContact));
        assertEquals("暂无联系人", ShadowToast.getTextOfLatestToast());
        click(row(ongoing, 1, R.id.tvEirPic));
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
    }
}
