/*
 * Robolectric tests of the main screen against the test backend, each starting signed in. One
 * checks that the four tabs fill their lists from the server; the others check that an update
 * dialog appears only when the backend lists an enabled version entry. The helpers collect visible
 * texts from the view tree, find a tab's fragment, wait for the HTTP client to go idle, and look
 * for the update dialog.
 */
package com.brareren.eshipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.view.fragment.AppFragment2;
import com.brareren.eshipping.view.fragment.MsgFragment;
import com.brareren.eshipping.view.fragment.MyFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signIn() {
        // Starts the backend and wipes stored user data first. It then grants the phone-state and
        // storage permissions, logs in, and stores the returned token as the bearer authorization,
        // so later requests, including userInfo, are authenticated.
        TestSupport.startBackend();
        UserSpf.clearAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserSpf.setBearerAuthorization(await(AppUserModel.login("13800000001", "0125")).getData().getToken());
        await(AppUserModel.userInfo());
    }

    @Test
    public void fourTabsEachFilledFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tab = main.findViewById(R.id.tab);
        assertTrue(texts(tab).containsAll(List.of("首页", "应用", "消息", "我的")));

        RecyclerView nav = main.findViewById(R.id.navRcv);
        // The lists fill asynchronously, so each item count is awaited before its texts are read.
        idleUntil(() -> nav.getAdapter().getItemCount() == 6);
        assertTrue(texts(nav).contains("司机接单"));
        RecyclerView orders = main.findViewById(R.id.jdRcv);
        idleUntil(() -> orders.getAdapter().getItemCount() == 1);

        // Clicking a child of the tab row switches pages; the page's fragment is then found in the
        // fragment manager.
        tab.getChildAt(1).performClick();
        RecyclerView groups = page(main, AppFragment2.class).rcv;
        idleUntil(() -> groups.getAdapter().getItemCount() == 3);
        assertTrue(texts(groups).containsAll(List.of("运输服务", "货源大厅", "增值服务")));

        tab.getChildAt(2).performClick();
        RecyclerView msgs = page(main, MsgFragment.class).msgRcv;
        idleUntil(() -> msgs.getAdapter().getItemCount() == 2);
        assertTrue(texts(msgs).containsAll(List.of("易提柜", "新订单待接单", "2", "系统通知")));
        // Once the message page has loaded, the tab row also shows the text 3.
        assertTrue(texts(tab).contains("3"));

        tab.getChildAt(3).performClick();
        assertEquals("13800000001", page(main, MyFragment.class).tvName.getText().toString());
        assertEquals(3, main.vpHome.getCurrentItem());
    }

    @Test
    public void higherEnabledVersionOffersTheUpdate() {
        // Adds an enabled version entry to the backend's app version list before the activity
        // starts, so the activity's version check sees it.
        Backend.state().list("app", "versions").add(Map.of("version", "1.19.0", "enable", true, "upgradeInfo", "新版本"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(MainActivityTest::updateDialogShown);
        assertTrue(updateDialogShown());
    }

    @Test
    public void sameVersionOffersNothing() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for every request to finish, so an absent dialog means none was offered, not that
        // one is still on its way.
        settle();
        assertFalse(updateDialogShown());
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first attached fragment of the class; the AssertionError carries the
            // class name when there is none.
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** Idles until no request is under way. */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            // Repeated three times so that requests started when an earlier one completes are also
            // waited for.
            idleUntil(() -> RetrofitUtil.getClient().dispatcher().runningCallsCount() == 0);
        }
    }

    private static boolean updateDialogShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, and a dialog matches when the text appears
            // anywhere in its window.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("版本更新")) return true;
        }
        return false;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Collects the texts of shown, non-empty TextViews depth-first, so hidden views and empty
        // texts add nothing.
        if (v instanceof TextView && ((TextView) v).length() > 0 && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
