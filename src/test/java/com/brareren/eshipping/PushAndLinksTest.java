/*
 * Robolectric tests that sign in through the real user model against the test backend, then check
 * what reaches the user from outside the screens: push notifications and the tab badge, links
 * handled by IntentParseActivity, the chat websocket's unread count and reconnects, tracking
 * events, and WeChat pay and share callbacks. Setup clears every RxBus subscriber before starting
 * the backend and signing in as the first seed user. Teardown closes the chat socket and clears
 * the bus again. Results are read through Robolectric shadows (notifications, started activities,
 * toasts, dialogs, broadcasts) and through the requests the backend records under a name.
 */
package com.brareren.eshipping;

import static com.brareren.eshipping.Tabs.find;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.idleUntil;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.model.AppBizModel;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.service.JWebSocketClient;
import com.brareren.eshipping.view.activity.IntentParseActivity;
import com.brareren.eshipping.view.activity.LoginPhoneActivity;
import com.brareren.eshipping.view.activity.MsgDetailListActivity;
import com.brareren.eshipping.view.activity.WelComeActivity;
import com.brareren.eshipping.view.fragment.MsgFragment;
import com.brareren.eshipping.wxapi.WXPayEntryActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;
import com.galnodor.eirless.event.PayEvent;
import com.galnodor.eirless.view.activity.market.GoodsPayActivity;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntryActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.rxevent.LogoutEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import backend.ImSocket;
import backend.PushApi;
import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import testing.TestSupport;

/** Push messages, deep links, the chat websocket, event tracking and WeChat callbacks. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest {

    /**
     * The Robolectric application whose shadow reports the notification manager, started
     * activities and broadcasts used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bearer token of the user most recently signed in by signIn(String); the deep-link test hands
     * it back inside a quick-login result.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // Cleared before the backend starts, so no subscriber left by an earlier test reacts to
        // events raised during sign-in.
        dropSubscribers();
        TestSupport.startBackend();
        // Default user for every test; the chat test signs in again as another seed user, which
        // overwrites token and the stored session.
        signIn("13800000001");
    }

    /** Signs in as a seed user (gesture 0125). */
    private void signIn(String phone) {
        // Starts from empty preferences, so the login goes out with no bearer header or cached
        // user.
        UserSpf.clearAll();
        // await blocks until the login result arrives; getData() is null on a refused login (see
        // AppUserModelTest), so a failed seed login fails here.
        token = await(AppUserModel.login(phone, "0125")).getData().getToken();
        // The token is stored before userInfo() is requested, the same order AppUserModelTest uses
        // to fetch and store the user.
        UserSpf.setBearerAuthorization(token);
        await(AppUserModel.userInfo());
    }

    @After
    public void closeSocket() throws Exception {
        // Closes the chat client singleton so its reconnect attempts do not carry into the next
        // test.
        JWebSocketClient.getInstance().closeConnect(false);
        dropSubscribers();
    }

    /** Screens that tests left open stay on the bus; they must not hear this test's events. */
    private static void dropSubscribers() throws Exception {
        // Reflection reaches RxBus's private "targets" list of subscribers; clearing it drops
        // every subscriber at once, including activities that were never destroyed.
        Field targets = RxBus.class.getDeclaredField("targets");
        targets.setAccessible(true);
        ((List<?>) targets.get(RxBus.get())).clear();
    }

    private List<Notification> notes() {
        // Every notification posted so far, as the shadow NotificationManager keeps them; the list
        // only grows during a test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String title(Notification n) {
        // The title is read from the extras bundle, where the content title of a built
        // notification is kept.
        return n.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void pushBindsTheClientIdAndAMessageRaisesANotificationAndTheBadge() throws Exception {
        MainActivity main = Tabs.main();
        // The backend's live row for user 1001, so a value written to it later can be polled.
        Map<String, Object> user = Backend.state().find("users", "users", "id", "1001");
        // The push client id reaches the server some time after startup, so the test waits until
        // the row holds it.
        idleUntil(() -> user.get("getuiClientId") != null);
        assertEquals(UserSpf.getClientid(), user.get("getuiClientId"));
        // Before the push the message tab shows an unread badge of 3.
        assertNotNull(find(main.findViewById(R.id.tab), "3"));

        // A SYSTEM message pushed by the server to user 1001; the badge rising from 3 to 4 shows
        // it was counted once.
        PushApi.push(Backend.state(), "1001", "SYSTEM", "船期变更", "COSCO 0921W 延误一天");
        idleUntil(() -> find(main.findViewById(R.id.tab), "4") != null);
        Notification n = notes().get(0);
        assertEquals("船期变更", title(n));
        // The Intent saved inside the notification's PendingIntent shows where a tap leads: the
        // message detail list, opened on the SYSTEM module.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MsgDetailListActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("SYSTEM", tap.getStringExtra("moduleCode"));

        // A transparent message with no payload, delivered straight through the push SDK; the
        // count staying at 1 shows it raises no notification.
        com.igexin.sdk.PushManager.getInstance().deliverTransmitMessage("t0", "m0", null);
        settle();
        assertEquals(1, notes().size());
    }

    @Test
    public void deepLinksOpenWelcomeOrSignInAndOthersAreIgnored() {
        open("eshipping://app/welcome");
        assertEquals(WelComeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An unknown path starts nothing, yet open() still requires the parser to finish.
        open("eshipping://app/unknown");
        assertNull(shadowOf(app).getNextStartedActivity());

        UserSpf.clearAll();
        // With nobody stored, the sign-in screen is open when the quick-login result arrives.
        Robolectric.buildActivity(LoginPhoneActivity.class).setup();
        // the eirless app's refusal shows, and nobody is signed in
        open("eshipping://app/quick_login_result?result=" + Uri.encode("{\"code\":\"1\",\"message\":\"手势密码错误，请重新输入\"}"));
        // A result with code "1" toasts its message and stores no token, so the authorization
        // stays the empty string left by clearAll.
        assertEquals("手势密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSpf.getBearerAuthorization());
        // A result with code "0" carries the valid token from setUp; the app stores it and opens
        // MainActivity flagged isFromLogin.
        open("eshipping://app/quick_login_result?result=" + Uri.encode("{\"code\":\"0\",\"data\":{\"token\":\"" + token + "\",\"passwordSet\":true}}"));
        assertTrue(Tabs.opened(MainActivity.class).getBooleanExtra("isFromLogin", false));
        assertEquals(token, UserSpf.getBearerAuthorization());
    }

    /** Opens the link as the system does. */
    private static void open(String link) {
        // The link arrives as an ACTION_VIEW intent holding the parsed Uri, the way the system
        // hands a link to its handler.
        IntentParseActivity parser = Robolectric.buildActivity(IntentParseActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Runs work the parser posted, so started activities and toasts exist before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(parser.isFinishing());
    }

    @Test
    public void chatSocketShowsUnreadNotifiesNewMessagesAndReconnects() {
        signIn("13800001101"); // the seed user with a chat account
        // As on a device the message list is in before the chat socket's first answer: its classes
        // are loaded once here, which otherwise makes the list slower than the socket (MsgFragment
        // reads the list's first row on the socket's answer).
        await(AppBizModel.appSummaryGroups());
        MainActivity main = Tabs.main();
        // chat 2
        idleUntil(() -> find(main.findViewById(R.id.tab), "2") != null);
        // The same answer raises exactly one notification.
        idleUntil(() -> notes().size() == 1);
        assertEquals("您有新的聊天消息", title(notes().get(0)));
        MsgFragment msgs = Tabs.tab(main, 2, MsgFragment.class);
        assertNotNull(find(rows(msgs.msgRcv, 1), "在线聊天"));

        // A chat message to account 1101 must add a second notification and raise the badge to 3.
        PushApi.chat(Backend.state(), "1101", "货代小王", "箱号 TGHU1234567");
        idleUntil(() -> notes().size() == 2 && find(main.findViewById(R.id.tab), "3") != null);
        assertNotNull(find(rows(msgs.msgRcv, 1), "箱号 TGHU1234567"));

        // Check requests recorded so far; 20 seconds of looper time must add at least one more, so
        // the client checks on a timer.
        int checks = Backend.state().recorded("im-check").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        idleUntil(() -> Backend.state().recorded("im-check").size() > checks);

        // The server drops every socket; the client connects a second time and asks for the
        // session list once more.
        ImSocket.closeAll();
        idleUntil(() -> Backend.state().recorded("im-connect").size() == 2);
        idleUntil(() -> Backend.state().recorded("im-session_list").size() == 3);
        // the chat token is revoked: one close, then six tries at most (the client's tries can
        // overlap, and then fewer reach the server), and no more after them
        Backend.state().seed("im").remove("tokens");
        ImSocket.closeAll();
        idleUntil(() -> Backend.state().recorded("im-connect").size() > 2);
        // Connects recorded once they stop, minus the two that succeeded; for example 8 recorded
        // connects means 6 tries.
        int tries = quietConnects() - 2;
        assertTrue(tries >= 1 && tries <= 6);
        // Another 20 seconds adds no connect and no notification, so the tries have stopped and
        // the failures raise nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(tries + 2, quietConnects());
        assertEquals(2, notes().size());
    }

    /** The chat connections made, once none has come for a second. */
    private static int quietConnects() {
        // last[0] is the wall time of the last change, last[1] the count seen then; an array lets
        // the lambda update both.
        long[] last = {System.currentTimeMillis(), Backend.state().recorded("im-connect").size()};
        idleUntil(() -> {
            int now = Backend.state().recorded("im-connect").size();
            if (now != last[1]) {
                last[0] = System.currentTimeMillis();
                last[1] = now;
            }
            // Wall-clock time, not looper time: returns once the count has stayed the same for
            // 1000 ms.
            return System.currentTimeMillis() - last[0] >= 1000;
        });
        return (int) last[1];
    }

    @Test
    public void trackerReportsAppPageAndSignInEventsInOrder() {
        // Started as if just after sign-in, so MainActivity reports the sign-in event beside the
        // app-open event.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("isFromLogin", true)).setup();
        settle();
        ActivityController<ExportRecordActivity> page = Robolectric.buildActivity(ExportRecordActivity.class).setup();
        settle();
        // First time off the export order list, reported as quit.
        page.pause().stop();
        // back on the page and off it again while its quit is still being reported
        page.restart().resume().pause().stop();
        settle();
        // The message detail list enters and leaves, and the expected events contain nothing for
        // it.
        Robolectric.buildActivity(MsgDetailListActivity.class).setup().pause().stop();
        settle();
        // A LogoutEvent on bus code 18 is reported as logout.
        RxBus.get().send(18, new LogoutEvent());
        settle();
        // Stopping the main screen reports the app's inactive event last.
        main.pause().stop();
        settle();
        // Each recorded event becomes "code:name", e.g. "enter:进入出口订单列表".
        List<String> events = Backend.state().recorded("tracking-event").stream()
                .map(e -> e.get("eventCode") + ":" + e.get("eventName")).collect(Collectors.toList());
        // sign-in is reported at once, beside the queued app event
        assertTrue(events.subList(0, 2).containsAll(List.of("login:登录", "active:打开APP")));
        assertEquals(List.of("enter:进入出口订单列表", "quit:退出出口订单列表", "enter:进入出口订单列表", "quit:退出出口订单列表",
                        "logout:退出登录", "inactive:退出APP"),
                events.subList(2, events.size()));
        // The first event carries the signed-in phone as its account.
        assertEquals("13800000001", Backend.state().recorded("tracking-event").get(0).get("account"));
    }

    /**
     * Error codes received by onPay; it fills only while this test object is registered on the
     * bus.
     */
    private final List<Integer> payEvents = new ArrayList<>();

    /**
     * Pay results arrive on RxBus code 17 as PayEvent.
     */
    @Subscribe(code = 17)
    public void onPay(PayEvent event) {
        payEvents.add(event.errCode);
    }

    @Test
    public void payResponseIsForwardedAndPayingWithoutWeChatSaysSo() throws Exception {
        Tabs.main();
        // Registered after the main screen is built and settled.
        RxBus.get().register(this);
        // WeChat answers the pay request through the SDK's own channel
        PayResp resp = new PayResp();
        resp.errCode = -2;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The started intent is replayed into a built WXPayEntryActivity, which must finish after
        // handling it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, Tabs.opened(WXPayEntryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        // The entry passes the result on twice: as a "wx_pay" broadcast carrying errCode, and as
        // one PayEvent on the bus.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("wx_pay", broadcast.getAction());
        assertEquals(-2, broadcast.getIntExtra("errCode", 0));
        assertEquals(List.of(-2), payEvents);
        RxBus.get().unRegister(this);

        // without WeChat a share goes nowhere (the code says nothing) and a payment says so
        Robolectric.buildActivity(WXEntryActivity.class).setup();
        // A real 200×100 PNG is written, so the share entry has an image file to read before it
        // finishes.
        File png = new File(app.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(Robolectric.buildActivity(WXShareEntryActivity.class, new Intent().putExtra("IMAGEPATH", png.getPath())).setup().get().isFinishing());
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class).setup().get();
        // Tapping pay without WeChat shows a MaterialDialog whose content says WeChat is missing
        // or too old.
        pay.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您未安装微信或微信版本过低。", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
