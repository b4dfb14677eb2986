/*
 * Tests the export order screens. It covers day tabs with counts, the terminal and place filters
 * that narrow the list and undo when tapped again, and the message shown for a day with no orders.
 * It also takes an order through a confirmation to the success screen, including the profile
 * warning shown first when the vehicle audit has not passed. Pages are found by their arguments
 * once they have views, and dialogs are found by title. Every screen opened is closed after each
 * test.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.idleUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.view.activity.export.ExportBusinessDetailListActivity;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.activity.export.ExportSucessActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Jobs: export orders by day and filter, and taking one. */
@RunWith(RobolectricTestRunner.class)
public class ExportOrdersTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /** The orders screen refreshes its countdowns on a pool thread until it is left. */
    @After
    public void tearDown() {
        // closeAll pauses, stops and destroys each screen opened in the test. This ends the
        // countdown refresh before the next test signs in again.
        DriverSession.closeAll();
    }

    /** The text a loading/hint layout shows. */
    static String hint(View progressLayout) {
        // Reads the third child of the layout's first child, the view that holds this layout's
        // hint text.
        return ((TextView) ((ViewGroup) ((ViewGroup) progressLayout).getChildAt(0)).getChildAt(2)).getText().toString();
    }

    /** The dialog with this title, once it shows. */
    static MaterialDialog titled(String title) {
        // Waits until the latest dialog is a MaterialDialog with exactly this title, so an earlier
        // dialog with another title is never returned.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && title.equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText())));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The page whose argument key has the value, once it is shown. */
    static View page(FragmentActivity activity, String key, Object value) {
        // Unlike list, this waits until a matching page exists and has a view. The one-element
        // array lets the lambda pass the view out, and when several pages match, the last one
        // wins.
        View[] found = {null};
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && String.valueOf(value).equals(String.valueOf(f.getArguments().get(key)))) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void daysShowCountsFiltersNarrowAndAnEmptyDayShowsTheServersMessage() {
        ExportCargoActivity cargo = route("/bem/export");
        // The all-days page has loadContainerDate -1. Its adapter holds seven items, while the
        // first tab counts four orders.
        View page = page(cargo, "loadContainerDate", -1);
        RecyclerView all = rows(page.findViewById(R.id.rcv), 7);
        TabLayout tabs = cargo.findViewById(R.id.tablayout);
        assertEquals("所有(4)", tabs.getTabAt(0).getText().toString());
        assertEquals("后天(0)", tabs.getTabAt(3).getText().toString());
        assertEquals("共4条,其中无纸化3条,非无纸化1条", text(page, R.id.tvNo));

        // Tapping the terminal filter narrows the list to four items and a summary of two orders.
        // Tapping it again brings back all seven.
        click(cargo.findViewById(R.id.tvYICT));
        rows(all, 4);
        assertEquals("共2条,其中无纸化2条,非无纸化0条", text(page, R.id.tvNo));
        click(cargo.findViewById(R.id.tvYICT));
        rows(all, 7);
        // The drawer's second child holds a list of three places. Tapping the first place narrows
        // the list the same way, and tapping it again toggles the filter off.
        RecyclerView places = rows(((ViewGroup) cargo.findViewById(R.id.draw)).getChildAt(1).findViewById(R.id.rcv), 3);
        assertEquals("东莞长安", text(places.getChildAt(0), R.id.tv));
        click(places.getChildAt(0));
        rows(all, 4);
        click(places.getChildAt(0));
        rows(all, 7);

        ((ViewPager) cargo.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Pager item 3 is the page with loadContainerDate 2, which has no orders. The hint shows
        // the server's message only after loading, so the test waits for that text.
        View after = page(cargo, "loadContainerDate", 2).findViewById(R.id.progress);
        idleUntil(() -> hint(after).contains("暂无"));
        assertEquals("后天暂无出口订单，请稍后再来", hint(after));
    }

    @Test
    public void takingAnOrderConfirmsThenShowsTheSuccessScreen() {
        ExportCargoActivity cargo = route("/bem/export");
        // The sixth row opens the detail cards for that order.
        click(rows(page(cargo, "loadContainerDate", -1).findViewById(R.id.rcv), 7).getChildAt(5));
        ExportBusinessDetailListActivity cards = open(started(cargo));
        ViewPager pager = cards.findViewById(R.id.viewpager);
        // With two cards, previous on the first card and next on the last card leave the pager
        // where it is. The position therefore only moves between 0 and 1.
        click(cards.findViewById(R.id.tvPre));
        assertEquals(0, pager.getCurrentItem());
        click(cards.findViewById(R.id.tvNext));
        assertEquals(1, pager.getCurrentItem());
        click(cards.findViewById(R.id.tvNext));
        assertEquals(1, pager.getCurrentItem());

        click(cards.findViewById(R.id.tvCarriage));
        // Taking the order asks for confirmation first. Confirming finishes the cards screen,
        // starts the success screen and sets shelf order S6004 to status 1.
        MaterialDialog confirm = titled("确认接单");
        assertTrue(confirm.getContentView().getText().toString().startsWith("到厂时间："));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        idleUntil(cards::isFinishing);
        ExportSucessActivity done = open(started(cards));
        assertTrue(text(done.getWindow().getDecorView(), R.id.tvMsg).startsWith("接单成功，请于"));
        assertEquals("1", Backend.state().find("dugui", "shelfOrders", "shelfId", "S6004").get("status"));
    }

    @Test
    public void anUnpassedVehicleAuditAsksToCompleteTheProfileFirst() {
        // With vhclAudit AUDITING on the driver, taking an order first shows a profile warning
        // naming the plate. Dismissing it with the negative button goes on to the usual
        // confirmation.
        DriverSession.driver().put("vhclAudit", "AUDITING");
        ExportCargoActivity cargo = route("/bem/export");
        click(rows(page(cargo, "loadContainerDate", -1).findViewById(R.id.rcv), 7).getChildAt(1));
        ExportBusinessDetailListActivity cards = open(started(cargo));
        click(cards.findViewById(R.id.tvCarriage));
        MaterialDialog incomplete = titled("温馨提示");
        assertEquals("您当前的个人资料及车牌【粤B12345】车辆资料不完整，请尽快补充完整，以免影响后续运费结算。", incomplete.getContentView().getText().toString());
        click(incomplete.getActionButton(DialogAction.NEGATIVE));
        titled("确认接单");
    }
}
