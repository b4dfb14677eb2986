/*
 * Robolectric tests of the app's web container activities and the JavaScript bridges they
 * register. Each test signs in the driver session and builds the main screen, then opens a route
 * through ESARouterHelper. page() waits for the first started activity whose class name contains
 * "WebApp", passing over screens the main tabs start. web(), loaded() and js() find the
 * container's WebView, fire its page-finished callback and read the last script it evaluated. The
 * tests cover route-to-class mapping, the start data sent on first load, back through web history,
 * the bridges under phy_android_app and hyt_android, camera permission per origin, and the file
 * chooser.
 */
package com.brareren.eshipping;

import static com.galnodor.dugui.DriverSession.idle;
import static com.galnodor.dugui.DriverSession.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.jsintf.BasicAndroidInterface;
import com.brareren.eshipping.jsintf.TmsWebAndroidInterface;
import com.brareren.eshipping.view.activity.BaseWebAppActivity2;
import com.brareren.eshipping.view.activity.EIRWebAppActivity;
import com.brareren.eshipping.view.activity.IMWebAppActivity;
import com.brareren.eshipping.view.activity.SCCTWebAppActivity;
import com.brareren.eshipping.view.activity.TmsWebAppActivity;
import com.galnodor.dugui.DriverSession;
import com.galnodor.dugui.view.activity.ExPDFActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;
import com.galnodor.eirless.jsintf.HttpProxyJsInterface;
import com.galnodor.eirless.view.activity.EirlessWebAppActivity;
import com.galnodor.eirless.view.activity.KayouWebAppActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.route.ESARouterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** Jobs: the web containers (routes, first load, back) and the bridges the pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebContainersTest {

    /**
     * Base host of every page URL below; the camera test also builds the allowed origin from it.
     */
    private static final String H5 = ServerConfig.HYT_H5_HOST;

    @Before
    public void setUp() {
        DriverSession.signIn();
        Tabs.main();
    }

    /** Opens a route as the app's links do and shows the page it starts (a screen the main tabs start meanwhile is passed over). */
    static <T extends Activity> T page(String route) {
        // The route, with its query, is given to the same navigation helper the app's links use.
        ESARouterHelper.navigation(route);
        Intent[] next = {null};
        // Each check takes the next started activity, so starts that are not web containers are
        // consumed and skipped.
        idleUntil(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().contains("WebApp");
        });
        // open builds the started intent into a live activity and returns it.
        return open(next[0]);
    }

    static WebView web(Activity a) {
        // The WebView is the first child of the first child of R.id.container, so this depends on
        // that layout nesting.
        return (WebView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
    }

    /** The page finishes loading, as the WebView reports it. */
    static void loaded(Activity a) {
        WebView wv = web(a);
        // Robolectric loads no page, so the test calls the client's onPageFinished itself with the
        // current URL, which is when a container sends its start script.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, wv.getUrl());
        idle();
    }

    static String js(Activity a) {
        // valueOf turns a missing script into "null", so callers can call startsWith without a
        // null check.
        return String.valueOf(shadowOf(web(a)).getLastEvaluatedJavascript());
    }

    @Test
    public void eachRouteOpensItsContainerOnTheUrl() {
        // Route and expected container class; each httpUrl is H5 plus the route path, e.g. H5 +
        // "/app/scct", and must be the URL loaded.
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
        // On first load the phone and plate from the query are passed to web_loginUser as JSON.
        assertEquals("web_loginUser('{\"phone\":\"13800000001\",\"plateNum\":\"粤B12345\"}')", js(scct));
        // A second finished load sends no start script again: the last script is still other().
        web(scct).evaluateJavascript("other()", null);
        loaded(scct);
        assertEquals("other()", js(scct));

        // hiddenToolbar=Y hides the bar, and first load sends the session's hytToken to
        // web_appConfig.
        Activity eir = page("/hyt/business?hiddenToolbar=Y&httpUrl=" + H5 + "vipPurchase");
        assertEquals(View.GONE, eir.findViewById(R.id.lBar).getVisibility());
        loaded(eir);
        assertEquals("web_appConfig('{\"hytToken\":\"tk-driver\"}')", js(eir));

        // acltAppToken goes to web_loginUser as a plain string, not JSON.
        Activity tms = page("/app/tms2?acltAppToken=mt-1&httpUrl=" + H5 + "hall");
        loaded(tms);
        assertEquals("web_loginUser('mt-1')", js(tms));
    }

    @Test
    public void backWalksTheWebHistoryThenCloses() {
        Activity a = page("/app/scct?httpUrl=" + H5 + "scct");
        // With two history entries the first back returns to the scct page and keeps the activity;
        // the second has no history left and finishes.
        shadowOf(web(a)).pushEntryToHistory(H5 + "scct");
        shadowOf(web(a)).pushEntryToHistory(H5 + "scct/step2");
        a.onBackPressed();
        assertEquals(H5 + "scct", web(a).getUrl());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    static HttpProxyJsInterface proxy(Activity a) {
        // The bridge the container registers under "phy_android_app".
        return (HttpProxyJsInterface) shadowOf(web(a)).getJavascriptInterface("phy_android_app");
    }

    static Intent next() {
        // Idling first lets a start posted by the bridge be recorded.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void httpProxyBridgeAsksTheServerAndRunsNativeMethods() {
        Activity eir = page("/hyt/business?httpUrl=" + H5 + "biz");
        // Arguments are server key, path, method, JSON parameters and callback name; the answer
        // comes later as cardBack('<json>','<path>').
        proxy(eir).invoke_httpRequest("HYT_SERVER", "phy-hyt-api/h5/member-card", "get", "{\"loginName\":\"13800000001\"}", "cardBack");
        idleUntil(() -> js(eir).startsWith("cardBack("));
        assertTrue(js(eir), js(eir).contains("\"memberName\":\"张三\"") && js(eir).endsWith("','phy-hyt-api/h5/member-card')"));

        // makePhoneCall reads "phone" and starts a tel: Uri.
        proxy(eir).invoke_native("makePhoneCall", "{\"phone\":\"10086\"}", null);
        assertEquals("tel:10086", next().getDataString());
        proxy(eir).invoke_native("jumpToPDFViewer", "{\"title\":\"合同\",\"pdfUrl\":\"http://h/a.pdf\"}", "pdfBack");
        ShadowActivity.IntentForResult pdf = shadowOf(eir).getNextStartedActivityForResult();
        assertEquals(ExPDFActivity.class.getName(), pdf.intent.getComponent().getClassName());
        // The PDF viewer is started for result with request code 16897, so its answer comes back
        // to this page.
        assertEquals(16897, pdf.requestCode);
        // Module DG_ORDER opens the native export order list.
        proxy(eir).invoke_native("nativeAccessModule", "{\"moduleCode\":\"DG_ORDER\"}", null);
        Tabs.opened(ExportRecordActivity.class);
        // With the backend's tokens cleared the same request answers 401, and that error body is
        // still passed to the callback.
        Backend.state().tokens.clear();
        proxy(eir).invoke_httpRequest("HYT_SERVER", "phy-hyt-api/h5/member-card", "get", "{}", "cardBack2");
        idleUntil(() -> js(eir).startsWith("cardBack2("));
        assertTrue(js(eir), js(eir).contains("\"code\":\"401\",\"message\":\"没有该应用的使用权限\""));
        // exitPage finishes the container.
        proxy(eir).invoke_native("exitPage", "{}", null);
        assertTrue(eir.isFinishing());
    }

    @Test
    public void invokeNativeReadsThePagesJson() {
        HttpProxyJsInterface bridge = proxy(page("/hyt/business?httpUrl=" + H5 + "biz"));
        bridge.invoke_native("jumpToPDFViewer", "{\"pdfUrl\":\"http://h/a.pdf\"}", "pdfBack");
        Intent pdf = next();
        // needShare is true when the page omits it, callbackName travels with the intent, and a
        // missing title stays null.
        assertTrue(pdf.getBooleanExtra("needShare", false));
        assertEquals("pdfBack", pdf.getStringExtra("callbackName"));
        assertNull(pdf.getStringExtra("title"));
        // needShare "N" turns sharing off.
        bridge.invoke_native("jumpToPDFViewer", "{\"pdfUrl\":\"http://h/a.pdf\",\"needShare\":\"N\"}", "pdfBack");
        assertFalse(next().getBooleanExtra("needShare", true));
        // The number under "tel" instead of "phone" starts nothing.
        bridge.invoke_native("makePhoneCall", "{\"tel\":\"10086\"}", null);
        assertNull(next());
    }

    @Test
    public void unknownMethodAnswersCode4000OrWarns() {
        Activity a = page("/hyt/business?httpUrl=" + H5 + "biz");
        proxy(a).invoke_native("scanFace", "{}", "faceBack");
        // An unknown method answers code 4000 through the callback when one is given, and toasts
        // the same message when none is.
        assertEquals("faceBack('{\"code\":\"4000\",\"message\":\"当前版本不支持，请升级APP到最新版本\",\"msg\":null}','faceBack')", js(a));
        proxy(a).invoke_native("scanFace", "{}", null);
        assertEquals("当前版本不支持，请升级APP到最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tmsAndBasicBridgesOpenLinksSettingsMapsAndLogOut() {
        Activity tms = page("/app/tms2?httpUrl=" + H5 + "hall");
        TmsWebAndroidInterface bridge = (TmsWebAndroidInterface) shadowOf(web(tms)).getJavascriptInterface("phy_android_app");
        bridge.jumpToBrowser("intent://h/p#Intent;end");
        bridge.jumpToBrowser("file:///sdcard/a.html");
        bridge.jumpToBrowser("https://h/p");
        assertEquals("https://h/p", next().getDataString());
        assertNull(next());
        // Opens this app's details page in system settings.
        bridge.jumpToSetting("定位");
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + tms.getPackageName(), settings.getDataString());
        // Numeric coordinates offer a dialog with two map apps; a non-numeric longitude only
        // toasts.
        bridge.invoke_native("requestMapNavigation", "{\"longitude\":\"113.9\",\"latitude\":\"22.5\"}", null);
        assertEquals("[高德地图, 百度地图]", ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().toString());
        bridge.invoke_native("requestMapNavigation", "{\"longitude\":\"东经\",\"latitude\":\"22.5\"}", null);
        assertEquals("经纬度参数不匹配", ShadowToast.getTextOfLatestToast());
        // logout finishes the page and, after idling, calls onLogoutCallback('1').
        bridge.logout();
        assertTrue(tms.isFinishing());
        idle();
        assertEquals("onLogoutCallback('1')", js(tms));

        // jsBridgeKey=hyt_android registers the BasicAndroidInterface under that name instead.
        Activity ext = page("/ext/webapp?jsBridgeKey=hyt_android&httpUrl=" + H5 + "ext");
        ((BasicAndroidInterface) shadowOf(web(ext)).getJavascriptInterface("hyt_android")).logout();
        assertTrue(ext.isFinishing());
        idle();
        assertEquals("onLogoutCallback('1')", js(ext));
    }

    /** What the container gives a page of the origin that asks for the camera (nothing when denied). */
    static String[] asked(Activity a, String origin) {
        // Stays null if the container neither grants nor denies, and the caller's .length then
        // throws.
        String[][] given = {null};
        // A fake request for video capture from the given origin; grant or deny records what the
        // container answered.
        shadowOf(web(a)).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { given[0] = resources; }
            public void deny() { given[0] = new String[0]; }
        });
        return given[0];
    }

    @Test
    public void onlyTheOpenedPagesOriginGetsTheCamera() {
        Uri h5 = Uri.parse(H5);
        for (Activity a : new Activity[]{page("/app/scct?httpUrl=" + H5 + "scct"), page("/ext/webapp?httpUrl=" + H5 + "ext")}) {
            // The H5 host's origin is granted its one resource, while another origin is denied
            // with an empty array.
            assertEquals(1, asked(a, h5.getScheme() + "://" + h5.getAuthority()).length);
            assertEquals(0, asked(a, "https://elsewhere.example").length);
        }
    }

    @Test
    public void fileChooserOffersCameraOrAlbumAndHandsBackTheImageCompressed() throws Exception {
        // Camera permission is granted first so the chooser can offer taking a photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scct = page("/app/scct?httpUrl=" + H5 + "scct");
        WebView wv = web(scct);
        Uri[][] picked = {null};
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, v -> picked[0] = v, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("[拍照, 相册]", dialog.getItems().toString());
        // Choosing item 1, the album, starts a system chooser for result.
        DriverSession.choose(dialog, 1);
        ShadowActivity.IntentForResult album = shadowOf(scct).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());

        File photo = new File(scct.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2160×2880 JPEG goes in; the page gets back 1080×1440, each side halved.
            Bitmap.createBitmap(2160, 2880, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album result is delivered to the activity, which hands a file Uri to the file
        // chooser's callback.
        shadowOf(scct).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Bitmap back = BitmapFactory.decodeFile(picked[0][0].getPath());
        assertEquals(1080, back.getWidth());
        assertEquals(1440, back.getHeight());
    }
}
