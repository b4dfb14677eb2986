package com.brareren.eshipping;

import static com.galnodor.dugui.DriverSession.idle;
import static com.galnodor.dugui.DriverSession.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brareren.eshipping.view.activity.BaseWebAppActivity2;
import com.brareren.eshipping.view.activity.EIRWebAppActivity;
import com.brareren.eshipping.view.activity.IMWebAppActivity;
import com.brareren.eshipping.view.activity.SCCTWebAppActivity;
import com.brareren.eshipping.view.activity.TmsWebAppActivity;
import com.galnodor.dugui.DriverSession;
import com.galnodor.eirless.view.activity.EirlessWebAppActivity;
import com.galnodor.eirless.view.activity.KayouWebAppActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.route.ESARouterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs: the web containers (routes, first load, back) and the bridges the pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebContainersTest {

    private static final String H5 = ServerConfig.HYT_H5_HOST;

    @Before
    public void setUp() {
        DriverSession.signIn();
        Tabs.main();
    }

    /** Opens a route as the app's links do and shows the page it starts. */
    static <T extends Activity> T page(String route) {
        ESARouterHelper.navigation(route);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static WebView web(Activity a) {
        return (WebView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
    }

    /** The page finishes loading, as the WebView reports it. */
    static WebView loaded(Activity a) {
        WebView wv = web(a);
        shadowOf(wv).getWebViewClient().onPageFinished(wv, wv.getUrl());
        idle();
        return wv;
    }

    static String js(Activity a) {
        return shadowOf(web(a)).getLastEvaluatedJavascript();
    }

    @Test
    public void eachRouteOpensItsContainerOnTheUrl() {
        Object[][] routes = {{"/app/tms2", TmsWebAppActivity.class}, {"/app/scct", SCCTWebAppActivity.class},
                {"/hyt/im", IMWebAppActivity.class}, {"/hyt/business", EIRWebAppActivity.class},
                {"/ext/webapp", BaseWebAppActivity2.class}, {"/eirless/html5", EirlessWebAppActivity.class},
                {"/eirless/kayou", KayouWebAppActivity.class}};
        for (Object[] r : routes) {
            Activity a = page(r[0] + "?title=T&httpUrl=" + H5 + r[0]);
            assertEquals(r[1], a.getClass());
            assertEquals(H5 + r[0], shadowOf(web(a)).getLastLoadedUrl());
        }
    }

    @Test
    public void firstLoadHandsThePageItsStartData() {
        Activity scct = page("/app/scct?title=SCCT入闸预约&phone=13800000001&plateNum=粤B12345&httpUrl=" + H5 + "scct");
        assertEquals("SCCT入闸预约", ((TextView) scct.findViewById(R.id.toolbarTitle)).getText().toString());
        loaded(scct);
        assertEquals("web_loginUser('{\"phone\":\"13800000001\",\"plateNum\":\"粤B12345\"}')", js(scct));
        web(scct).evaluateJavascript("other()", null);
        loaded(scct);
        assertEquals("other()", js(scct));

        Activity eir = page("/hyt/business?hiddenToolbar=Y&httpUrl=" + H5 + "vipPurchase");
        assertEquals(View.GONE, eir.findViewById(R.id.lBar).getVisibility());
        loaded(eir);
        assertEquals("web_appConfig('{\"hytToken\":\"tk-driver\"}')", js(eir));

        Activity tms = page("/app/tms2?acltAppToken=mt-1&httpUrl=" + H5 + "hall");
        loaded(tms);
        assertEquals("web_loginUser('mt-1')", js(tms));
    }

    @Test
    public void backWalksTheWebHistoryThenCloses() {
        Activity a = page("/app/scct?httpUrl=" + H5 + "scct");
        shadowOf(web(a)).pushEntryToHistory(H5 + "scct");
        shadowOf(web(a)).pushEntryToHistory(H5 + "scct/step2");
        a.onBackPressed();
        assertEquals(H5 + "scct", web(a).getUrl());
        assertTrue(!a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
