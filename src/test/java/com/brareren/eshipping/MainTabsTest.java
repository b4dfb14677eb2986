/*
 * Robolectric tests of the home and message tabs, each starting signed in through DriverSession.
 * They cover the home banner and latest messages, the hint shown when the session token is
 * rejected, searching module groups, paging, refreshing and deleting a module's messages, and
 * opening a banner article. Backend.state() is edited before the screen loads to set up each case.
 * Helpers from Tabs and DriverSession open screens and wait for rows.
 */
package com.brareren.eshipping;

import static com.brareren.eshipping.Tabs.find;
import static com.brareren.eshipping.Tabs.opened;
import static com.brareren.eshipping.Tabs.tab;
import static com.galnodor.dugui.DriverSession.choose;
import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.brareren.eshipping.view.activity.ESArticleDetailActivity;
import com.brareren.eshipping.view.activity.ESSearchActivity;
import com.brareren.eshipping.view.activity.MsgDetailListActivity;
import com.brareren.eshipping.view.fragment.HomeFragment;
import com.brareren.eshipping.view.fragment.MsgFragment;
import com.galnodor.dugui.DriverSession;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.route.ESARouterHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs of the home and message tabs: home, search, messages, article. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    private static ViewPager banner(View page) {
        ViewPager pager = (ViewPager) ((ViewGroup) page.findViewById(R.id.xbanner)).getChildAt(0);
        // Measured and laid out at a fixed 1080x400 so the pager has a size and builds its page
        // views, which find and click depend on.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        return pager;
    }

    @Test
    public void homeShowsBannerAndLatestMessages_moreSwitchesToMessages() {
        MainActivity main = Tabs.main();
        HomeFragment home = tab(main, 0, HomeFragment.class);
        // The banner loads asynchronously, so the test waits for one page's text before counting
        // the three pages.
        idleUntil(() -> find(banner(home.getView()), "盐田港区") != null);
        assertEquals(3, banner(home.getView()).getAdapter().getCount());
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(0).select();
        RecyclerView msgs = rows(home.msgRcv, 2);
        assertNotNull(find(msgs, "会员权益更新"));
        // The more link switches the main pager to index 2, the message tab.
        click(main.findViewById(R.id.tvMore));
        assertEquals(2, main.vpHome.getCurrentItem());
    }

    @Test
    public void shortcutsThatCantLoadShowTheHint() {
        // With no tokens held by the backend, the signed-in session is rejected, and the shortcut
        // area shows the hint text instead of its list.
        Backend.state().tokens.clear();
        MainActivity main = Tabs.main();
        TextView error = main.findViewById(R.id.tvError);
        assertTrue(error.isShown());
        assertEquals("用户登录信息失效，请重新登录\n下拉刷新", error.getText().toString());
    }

    @Test
    public void searchListsTheMatchingGroupsOrTheEmptyState() {
        MainActivity main = Tabs.main();
        click(main.findViewById(R.id.llSearch));
        ESSearchActivity search = open(opened(ESSearchActivity.class));
        settle();
        EditText key = search.findViewById(R.id.etSeach);
        key.setText("货");
        // The search is triggered the way the keyboard's search action would trigger it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView groups = rows(search.findViewById(R.id.rcv), 2);
        assertNotNull(find(groups, "货源大厅"));
        assertNotNull(find(groups, "货物追踪"));
        // The two groups whose names contain the key are listed, and one whose name lacks it is
        // not.
        assertNull(find(groups, "司机接单"));
        key.setText("船期");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A key that matches nothing shows the empty-state text in the progress layout.
        assertNotNull(find(search.findViewById(R.id.progressLayout), "没有数据"));
    }

    @Test
    public void moduleMessagesPageRefreshAndDelete() {
        List<Map<String, Object>> messages = Backend.state().list("messages", "messages");
        // Adds eleven messages, x10 to x20, for user 1001 under one module code, with rising
        // creation times.
        for (int i = 10; i < 21; i++) {
            messages.add(new HashMap<>(Map.of("id", "x" + i, "userId", "1001", "appCode", "EIRLESS",
                    "msgTitle", "运单" + i, "msgContent", "", "msgLink", "", "createTime", "2026-12-17 08:" + i)));
        }
        MsgFragment tab = tab(Tabs.main(), 2, MsgFragment.class);
        Tabs.tap(rows(tab.msgRcv, 2), "易提柜");
        MsgDetailListActivity list = open(opened(MsgDetailListActivity.class));
        // The first page holds 10 rows; loading more grows the list to 13, and a refresh resets it
        // to the first 10.
        RecyclerView rcv = rows(list.findViewById(R.id.rcv), 10);
        TwinklingRefreshLayout refresh = list.findViewById(R.id.refresh);
        refresh.startLoadMore();
        rows(rcv, 13);
        refresh.startRefresh();
        rows(rcv, 10);
        assertNotNull(find(rcv, "运单20"));

        // Long-pressing the first row and choosing the dialog's first item deletes that row. Since
        // x20 then disappears from both the list and the backend, this also shows x20 was the row
        // listed first.
        rcv.getChildAt(0).performLongClick();
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        idleUntil(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        settle();
        assertNull(find(rows(rcv, 10), "运单20"));
        assertNull(Backend.state().find("messages", "messages", "id", "x20"));
    }

    @Test
    public void bannerArticleShowsTitleAndContent_failedLoadOffersRetry() {
        ViewPager pager = banner(tab(Tabs.main(), 2, MsgFragment.class).getView());
        click(pager.getChildAt(0));
        ESArticleDetailActivity article = open(opened(ESArticleDetailActivity.class));
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) article.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        // The web view sits two levels inside the container and receives the article as HTML data,
        // so the test waits for that load and compares the whole string.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<html><body><h3>消息中心上线啦</h3><span>2026-12-13</span><p>消息中心上线，订单与系统通知集中查看。</p></body></html>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);

        // Routing to an article id the backend lacks shows the not-found text and a retry option
        // in the progress layout.
        ESARouterHelper.navigation("/app/article?id=a9");
        ESArticleDetailActivity missing = open(opened(ESArticleDetailActivity.class));
        settle();
        View hint = missing.findViewById(R.id.progressLayout);
        assertNotNull(find(hint, "文章不存在或已下线"));
        assertNotNull(find(hint, "重试"));
    }
}
