/*
 * Checks the My tab of MainActivity, and the screens reached from it or from SettingAppActivity,
 * against the test backend. Each test starts signed in: signIn() logs the fixed account in through
 * the model, stores its token and loads user info. Navigation goes through small helpers: click()
 * or tap() clicks and idles, next() reads the intent the source activity started, and open()
 * builds that activity and waits with settle() until OkHttp has no running calls. Backend state is
 * changed before screens load to steer what they show, and read afterwards to check what the app
 * sent.
 */
package com.brareren.eshipping.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.HomeModuleDataEntity;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.view.activity.CoAccountActivity;
import com.brareren.eshipping.view.activity.CoAccountBindActivity;
import com.brareren.eshipping.view.activity.ScanLoginConfirmActivity;
import com.brareren.eshipping.view.activity.SettingAppActivity;
import com.brareren.eshipping.view.activity.UpdateAppActivity;
import com.fasterxml.jackson.core.type.TypeReference;
import com.galnodor.eirless.view.activity.TermsActivity;
import com.galnodor.eirless.view.activity.scanorder.ToolbarCaptureActivity;
import com.google.zxing.client.android.Intents;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.CacheUtil;
import com.solvedor.util.FileProviderUtil;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import okhttp3.Request;
import testing.TestSupport;

/** The My tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Kept so closeMain can destroy the MainActivity the test opened; it stays null in tests that
     * never open the tab.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    /**
     * Set by openMyTab from the fragment manager; tests read its views directly.
     */
    private MyFragment my;

    @Before
    public void signIn() {
        TestSupport.startBackend();
        UserSpf.clearAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clears saved debug entries, so the debug menu lists only what the current test adds.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingAppActivity.HYT_DEBUG_SP_KEY, 0).edit().clear().commit();
        // The token from the backend's login answer is stored, so later requests go out signed in.
        UserSpf.setBearerAuthorization(await(AppUserModel.login("13800000001", "0125")).getData().getToken());
        await(AppUserModel.userInfo());
    }

    /** The tab unregisters from RxBus, so later tests' scan results reach only their own. */
    @After
    public void closeMain() {
        if (mainScreen != null) mainScreen.pause().stop().destroy();
    }

    private void openMyTab() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // The fourth child of the tab bar opens the My tab. The loop picks out the MyFragment
        // instance so tests can read its views.
        tap(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) my = (MyFragment) f;
        settle();
    }

    @Test
    public void myPageShowsNameLastLoginMembershipMedalAndInvite() {
        openMyTab();
        // With the seeded account, the name row shows the phone number and the v1 medal as its end
        // drawable (index 2), the last-login line is shown, the button offers the member centre
        // and the invite row is visible.
        assertEquals("13800000001", my.tvName.getText().toString());
        assertTrue(my.tvLoginPeriod.getText().toString().startsWith("上次登录 "));
        assertEquals("进入会员中心", my.btnEnter.getText().toString());
        assertEquals(R.mipmap.ic_medal_v1, shadowOf(my.tvName.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(View.VISIBLE, my.llInvite.getVisibility());
    }

    @Test
    public void afterSigningOutAndInAgainTheHomeShortcutsAreCached() {
        openMyTab();
        // Logs out through settings and confirms. Calling signIn() again repeats the whole setup,
        // including starting the backend and clearing settings, before the tab is opened once
        // more.
        click(next(main, SettingAppActivity.class, R.id.llLogout), R.id.llLogOut);
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        settle();
        signIn();
        openMyTab();
        // Home shortcuts are cached per user under this key, so the test waits for the entry with
        // the signed-in user's id.
        String key = "getHomeModuleDataEntity" + UserSpf.getEsUserEntity().getId();
        idleUntil(() -> CacheUtil.get(key, new TypeReference<HomeModuleDataEntity>() {
        }) != null);
    }

    @Test
    public void inviteRowHiddenUnlessConfigY_andGradeZeroOffersMembership() {
        ((Map<String, Object>) Backend.state().seed("app").get("sysConfig")).put("MY_MENU_INVITE_NEW_SHOW", "N");
        // Setting the config to N hides the invite row. Grade 0 on user 1001 switches the button
        // to the open-membership text and the medal to v0. Both values are changed before the tab
        // loads.
        Backend.state().find("users", "users", "id", "1001").put("mbrGrade", 0);
        openMyTab();
        assertEquals(View.GONE, my.llInvite.getVisibility());
        assertEquals("开通会员", my.btnEnter.getText().toString());
        assertEquals(R.mipmap.ic_medal_v0, shadowOf(my.tvName.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void bindAndUnbindCompanyAccounts() {
        openMyTab();
        CoAccountActivity list = next(main, CoAccountActivity.class, R.id.llBind);
        // The seeded bindings have EIR unbound and DPAY bound.
        assertEquals("未绑定", text(list, R.id.tvEirStatus));
        assertEquals("已绑定", text(list, R.id.tvDpayStatus));

        CoAccountBindActivity bind = next(list, CoAccountBindActivity.class, R.id.llEIR);
        // Bind validates in order: empty account name, then empty password (both as toasts), then
        // the server's answer in a dialog. A wrong password keeps the screen open; the right one
        // finishes it.
        click(bind, R.id.btnBind);
        assertEquals("请输入EIR办单账号", ShadowToast.getTextOfLatestToast().toString());
        type(bind, R.id.etUserName, "eir_zhangsan");
        click(bind, R.id.btnBind);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast().toString());
        type(bind, R.id.etPassword, "wrong");
        click(bind, R.id.btnBind);
        assertEquals("账号或密码错误", answer().getTitleView().getText().toString());
        assertFalse(bind.isFinishing());
        type(bind, R.id.etPassword, "eir123456");
        click(bind, R.id.btnBind);
        assertEquals("绑定成功", answer().getTitleView().getText().toString());
        assertTrue(bind.isFinishing());
        // A fresh list screen reloads the statuses from the backend and now shows EIR bound.
        CoAccountActivity again = Robolectric.buildActivity(CoAccountActivity.class).setup().get();
        settle();
        assertEquals("已绑定", text(again, R.id.tvEirStatus));

        CoAccountBindActivity unbind = next(again, CoAccountBindActivity.class, R.id.llDPAY);
        // Unbinding asks for confirmation first. After confirming, the server's success dialog
        // appears and the binding record is gone from the backend.
        click(unbind, R.id.btnUnbind);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定解绑DPAY约柜账号吗", ask.getTitleView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals("解绑成功", answer().getTitleView().getText().toString());
        assertNull(Backend.state().find("company_accounts", "bindings", "appCode", "CO_DPAY"));
    }

    @Test
    public void scannedWebQrCodeIsConfirmedOrRejected() throws Exception {
        openMyTab();
        for (boolean ok : new boolean[]{true, false}) {
            // The QR nonce is fetched straight from the backend with the app's own OkHttp client.
            String body = RetrofitUtil.getClient().newCall(new Request.Builder()
                    .url(ServerConfig.APP_SERVER_URL + "phy-hyt-api/bypass-auth/web-login-qrcode").build()).execute().body().string();
            // Replaces the whole body with the qrNonce value from the JSON. If the field were
            // absent, the regex would not match and the body would stay unchanged.
            String nonce = body.replaceAll(".*\"qrNonce\":\"([^\"]+)\".*", "$1");
            // Scanning the nonce opens the confirm screen. Each pass taps OK or Cancel, then
            // advances the clock in 100 ms steps until the screen finishes.
            ScanLoginConfirmActivity confirm = open(scan(Activity.RESULT_OK, nonce), ScanLoginConfirmActivity.class);
            click(confirm, ok ? R.id.btnOK : R.id.btnCancel);
            idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return confirm.isFinishing();
            });
            List<Map<String, Object>> done = Backend.state().recorded("login-web");
            // The last login-web call the backend recorded must carry the user, the nonce and
            // whether the login was confirmed.
            assertEquals(Map.of("userId", "1001", "qrNonce", nonce, "confirm", ok), done.get(done.size() - 1));
        }
        // A cancelled scan starts no confirm screen and records no third call.
        assertNull(scan(Activity.RESULT_CANCELED, null));
        assertEquals(2, Backend.state().recorded("login-web").size());
    }

    /** Taps the scan button and hands zxing's result back; returns the screen the app then starts. */
    private Intent scan(int resultCode, String contents) {
        tap(my.getView().findViewById(R.id.ivScan));
        // The scan button starts the zxing capture screen from main and its title is checked. A
        // result intent built here is then delivered to main as if the scanner had returned it.
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals("扫一扫", title(open(capture, ToolbarCaptureActivity.class)));
        Intent result = new Intent(Intents.Scan.ACTION);
        if (contents != null) result.putExtra(Intents.Scan.RESULT, contents);
        shadowOf(main).receiveResult(capture, resultCode, result);
        settle();
        // screens other tests left open also hear the scan result on RxBus; find the confirm screen
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ScanLoginConfirmActivity.class.getName())) return i;
        }
        // Returns null when no confirm screen was started, as after a cancelled scan.
        return null;
    }

    @Test
    public void checkUpdateOffersHigherVersionAndDownloadsIt() {
        SettingAppActivity settings = Robolectric.buildActivity(SettingAppActivity.class).setup().get();
        UpdateAppActivity update = next(settings, UpdateAppActivity.class, R.id.llUpdate);
        // With no newer version on the backend, the check ends in the already-latest toast.
        click(update, R.id.btnUpdate);
        settle();
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast().toString());

        // Adding a higher version and allowing package installs makes the same button offer an
        // update. Accepting it shows a progress dialog, which must reach 100 while the written
        // file reaches 64 KiB.
        Backend.state().list("app", "versions").add(Map.of("version", "1.18.10", "enable", true, "updateUrl", "apk/eshipping-1.18.10.apk"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.btnUpdate);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "版本更新".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        File apk = new File(PathConfig.getImagePath(), "eirless.apk");
        idleUntil(() -> progress.getCurrentProgress() == 100 && apk.length() == 64 * 1024);
        // what the installer is handed (UpdateManager keeps the apk path of the test that first used it)
        assertEquals("content://com.brareren.eshipping.fileProvider/external_cache/photo/eirless.apk",
                FileProviderUtil.getUriForFile(update, apk).toString());
    }

    @Test
    public void versionNamesCompareByEachNumber() {
        // Components are compared as numbers, so 1.18.10 is above 1.18.9. A missing component
        // counts as 0, so 1.18 equals 1.18.0, and an empty name gives 0.
        assertTrue(ApplicationUtil.calcVersionNameNumber("1.18.10") > ApplicationUtil.calcVersionNameNumber("1.18.9"));
        assertTrue(ApplicationUtil.calcVersionNameNumber("1.19") > ApplicationUtil.calcVersionNameNumber("1.18.0"));
        assertEquals(ApplicationUtil.calcVersionNameNumber("1.18"), ApplicationUtil.calcVersionNameNumber("1.18.0"));
        assertEquals(0, ApplicationUtil.calcVersionNameNumber(""));
    }

    @Test
    public void agreementsAccountDeletionAndDebugMenu() {
        SettingAppActivity settings = Robolectric.buildActivity(SettingAppActivity.class).setup().get();
        // Both agreement rows open TermsActivity; they are told apart by the toolbar title.
        assertEquals("用户协议", title(next(settings, TermsActivity.class, R.id.llTerms)));
        assertEquals("隐私条款", title(next(settings, TermsActivity.class, R.id.llPrivacy)));
        // Account removal only shows its dialog here; nothing is confirmed.
        click(settings, R.id.llRemoveAcc);
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("帐户注销"));

        // An entry without a semicolon is refused. The form url;label is accepted, and the label
        // is what the My tab's debug menu then lists.
        debugEntry(settings, "http://127.0.0.1/x");
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast().toString());
        debugEntry(settings, "http://127.0.0.1/x;测试页dev");
        openMyTab();
        tap(my.getView().findViewById(R.id.llDebugMenu));
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("测试页dev"), menu.getItems());
    }

    private static void debugEntry(SettingAppActivity settings, String input) {
        click(settings, R.id.llDebug);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getInputEditText().setText(input);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog with the server's answer; taps 知道了. */
    private static MaterialDialog answer() {
        // Waits until the latest dialog is showing and is a MaterialDialog whose title has text,
        // since the answer arrives only after a network call.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().length() > 0);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls, int button) {
        click(from, button);
        // The started intent is read from the source activity, so that activity must be the one
        // that started the screen.
        return open(shadowOf(from).getNextStartedActivity(), cls);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails at once when the app started a different screen than the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A click, then the main looper idles (butterknife takes clicks again only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String title(Activity a) {
        return ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles until no request is under way and their answers reached the main thread. */
    private static void settle() {
        // A finished call can start another one, so the check runs three times with a 30 ms pause
        // in which such a call can show up in the count. The final idle delivers what the answers
        // posted to the main thread.
        for (int i = 0; i < 3; i++) {
            idleUntil(() -> RetrofitUtil.getClient().dispatcher().runningCallsCount() == 0);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
