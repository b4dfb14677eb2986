/*
 * Drives the login flows end to end against the test backend: phone entry, gesture login, SMS-code
 * registration, gesture reset, gesture change, logout and the first-launch terms dialog. Each test
 * shows a screen with show(), acts on its views, and reaches the next screen through open(), which
 * takes the intent the app started and builds that activity. Every controller built this way is
 * kept in shown so tearDown can close it. Backend state (SMS codes, user records, tokens) is read
 * directly to pick inputs and check results. Gestures are drawn by draw() as touch sequences over
 * a 3x3 grid.
 */
package com.brareren.eshipping.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.view.fragment.MyFragment;
import com.solvedor.config.UserSpf;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import testing.TestSupport;

/** Login, registration, gesture password, logout and first-launch terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LoginJobsTest {

    /**
     * The account most tests use. signIn() and job1 log it in with the gesture 0125, while job2
     * uses a different number to take the registration path.
     */
    private static final String PHONE = "13800000001";
    /**
     * Controllers built by show(), in creation order, so tearDown can close each of them.
     */
    private final List<ActivityController<?>> shown = new ArrayList<>();

    @Before
    public void setUp() {
        // Starts the test backend before anything touches the network, closes activities earlier
        // tests left open and clears stored user settings, so no token carries over.
        TestSupport.startBackend();
        TestSupport.closeActivities();
        UserSpf.clearAll();
        // Treaty 1 is the state job6 reaches after accepting the terms, so starting from it keeps
        // the first-launch dialogs away. The loop that follows drains intents started earlier, so
        // open() only sees the ones this test causes.
        UserSpf.setTreaty(1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @Test
    public void job1LoginWithPhoneAndGesture() {
        LoginPhoneActivity phone = show(LoginPhoneActivity.class, null);
        // Ten digits leave the next button unclickable. Eleven digits that are not a valid mobile
        // number pass that check but show the wrong-number alert.
        phone.bd.etPhone.setText("1380000000");
        assertFalse(phone.bd.btnNext.isClickable());
        next(phone, "12345678901");
        assertEquals("请输入正确的手机号码", phone.bd.tvAlert.getText().toString());
        // A valid number with the agreement box unchecked is refused with a toast, so no screen is
        // started yet.
        next(phone, PHONE);
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast().toString());
        phone.bd.cbAgree.setChecked(true);
        next(phone, PHONE);

        LoginPwdActivity pwd = open(LoginPwdActivity.class);
        assertEquals(PHONE, pwd.bd.tvPhone.getText().toString());
        // Three points are below the four-point minimum and are rejected at once. The wrong
        // gesture 0124 gets its alert only after the backend answers, hence idleUntil, and 0125 is
        // the account's gesture.
        draw(pwd.bd.flGesture, "012");
        assertEquals("最少连接4个点, 请重新输入", pwd.bd.tvAlert.getText().toString());
        draw(pwd.bd.flGesture, "0124");
        idleUntil(() -> pwd.bd.tvAlert.getText().toString().equals("密码错误，请重新输入"));
        draw(pwd.bd.flGesture, "0125");
        // MainActivity must be started with isFromLogin set, and the logged-in phone must be
        // stored locally.
        assertTrue(open(MainActivity.class).getIntent().getBooleanExtra("isFromLogin", false));
        assertEquals(PHONE, UserSpf.getEsUserEntity().getLoginName());
    }

    @Test
    public void job2RegistrationBySmsCode() {
        LoginPhoneActivity phone = show(LoginPhoneActivity.class, null);
        phone.bd.cbAgree.setChecked(true);
        next(phone, "13900000002");
        AuthPhoneActivity auth = open(AuthPhoneActivity.class);
        assertEquals("REG", auth.getIntent().getStringExtra("purpose"));
        // This is the code the backend generated for this phone and purpose. The wrong code is
        // picked so it can never equal the real one: a real 000000 makes the test type 111111.
        String code = sms("13900000002", "REG");
        code(auth, code.equals("000000") ? "111111" : "000000");
        idleUntil(() -> auth.bd.tvAlert.getText().toString().equals("验证码错误，请重新输入"));
        code(auth, code);

        // The new gesture is drawn once and must be repeated on the confirm screen. 0124 differs,
        // so the confirm screen rejects it without waiting, and the matching 0367 then completes
        // registration.
        draw(open(SetPwdActivity.class).bd.flGesture, "0367");
        SetPwd2Activity confirm = open(SetPwd2Activity.class);
        draw(confirm.bd.flGesture, "0124");
        assertEquals("与首次绘制不一致，请重新绘制", confirm.bd.tvAlert.getText().toString());
        draw(confirm.bd.flGesture, "0367");
        open(MainActivity.class);
        assertEquals("13900000002", UserSpf.getEsUserEntity().getLoginName());
        // The backend stores the gesture as the same upper-case MD5 that md5() computes.
        assertEquals(md5("0367"), user("13900000002").get("password"));
    }

    @Test
    public void job3ForgottenGestureIsReplacedBySmsCode() {
        LoginPwdActivity pwd = loginPwd();
        // A forgotten gesture is replaced through an SMS code with purpose FPW, followed by the
        // set and confirm screens.
        pwd.bd.tvForget.performClick();
        AuthPhoneActivity auth = open(AuthPhoneActivity.class);
        code(auth, sms(PHONE, "FPW"));
        draw(open(SetPwdActivity.class).bd.flGesture, "2468");
        SetPwd2Activity confirm = open(SetPwd2Activity.class);
        draw(confirm.bd.flGesture, "2468");
        // Confirming closes the confirm screen but leaves the gesture login screen open, so the
        // new gesture is drawn there to log in.
        idleUntil(confirm::isFinishing);
        assertFalse(pwd.isFinishing());

        draw(pwd.bd.flGesture, "2468");
        open(MainActivity.class);
        assertEquals(md5("2468"), user(PHONE).get("password"));
    }

    @Test
    public void job4ChangeGestureFromSettings() {
        signIn();
        SettingAppActivity settings = show(SettingAppActivity.class, null);
        // Changing the gesture first checks the current one: 0124 is refused with the tip text,
        // and 0125 leads on to the set and confirm screens.
        settings.findViewById(R.id.llChangePwd).performClick();
        ChangePwdActivity change = open(ChangePwdActivity.class);
        TextView tip = change.findViewById(R.id.tvTip);
        draw(change.findViewById(R.id.flGesture), "0124");
        idleUntil(() -> tip.getText().toString().equals("密码错误，请重新输入"));
        draw(change.findViewById(R.id.flGesture), "0125");

        draw(open(SetPwdActivity.class).bd.flGesture, "4785");
        draw(open(SetPwd2Activity.class).bd.flGesture, "4785");
        // The new hash and the success toast both arrive asynchronously, so each is awaited rather
        // than asserted.
        idleUntil(() -> md5("4785").equals(user(PHONE).get("password")));
        idleUntil(() -> "密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void job5LogoutFromSettings() {
        // Signing in through the model gives the logout a known token to check.
        String token = signIn();
        MainActivity main = show(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Opens the fourth tab and waits until MyFragment has a view, then opens settings on top.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFragment && f.getView() != null));
        SettingAppActivity settings = show(SettingAppActivity.class, null);

        // Cancelling the logout dialog must keep the token. Confirming must clear it locally,
        // remove it from the backend's token table, finish both settings and main, and start the
        // phone login screen.
        settings.findViewById(R.id.llLogOut).performClick();
        button(DialogAction.NEGATIVE);
        assertEquals(token, UserSpf.getBearerAuthorization());

        settings.findViewById(R.id.llLogOut).performClick();
        assertEquals("是否确定退出当前账号？", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        button(DialogAction.POSITIVE);
        open(LoginPhoneActivity.class);
        assertTrue(UserSpf.getBearerAuthorization().isEmpty());
        assertNull(Backend.state().tokens.get(token));
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void job6FirstLaunchShowsTermsThenPermissions() {
        // With treaty 0 the terms dialog appears. Accepting it ticks the agreement box and shows a
        // second dialog, and accepting that one stores treaty 1.
        UserSpf.setTreaty(0);
        LoginPhoneActivity phone = show(LoginPhoneActivity.class, null);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私条款", ((TextView) terms.findViewById(R.id.tvTitle)).getText().toString());
        terms.findViewById(R.id.btn).performClick();
        // Idling lets the dismissal and the next dialog run before their state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(phone.bd.cbAgree.isChecked());
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission != terms && permission.isShowing());
        permission.findViewById(R.id.btn).performClick();
        assertEquals(1, UserSpf.getTreaty());
    }

    /** Rule: the gesture is its points in order (0 top left .. 8 bottom right), sent as upper-case MD5. */
    @Test
    public void gestureIsSentAsUpperCaseMd5OfItsPoints() {
        // The stored password is overwritten with this test's own hash of 3456, so reaching
        // MainActivity shows the app sent exactly that hash.
        user(PHONE).put("password", md5("3456"));
        draw(loginPwd().bd.flGesture, "3456");
        open(MainActivity.class);
    }

    /** Rule: code 6215 (the account is online on another device) asks for an SMS code (UOA) first. */
    @Test
    public void otherDeviceOnlineAsksForSmsCodeFirst() {
        signIn();
        // The account is signed in and the multi-device check is run before local settings are
        // cleared. The gesture login that follows is expected to be diverted to an SMS code with
        // purpose UOA, with the tips row shown.
        await(AppUserModel.checkMultideviceLogin());
        UserSpf.clearAll();

        draw(loginPwd().bd.flGesture, "0125");
        AuthPhoneActivity auth = open(AuthPhoneActivity.class);
        assertEquals("UOA", auth.getIntent().getStringExtra("purpose"));
        assertEquals(View.VISIBLE, auth.bd.llTips.getVisibility());
        code(auth, sms(PHONE, "UOA"));
        open(MainActivity.class);
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is recorded
     * for tearDown. Screens opened directly are passed a null intent.
     */
    private <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shown.add(c);
        return c.get();
    }

    /** Closes what the test opened (a device destroys finished activities), so no subscriber outlives it. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : shown) c.close();
    }

    /**
     * Logs in through the model without any screen, stores the returned token for later requests
     * and waits for userInfo. It returns the token so job5 can check that it is removed.
     */
    private static String signIn() {
        String token = await(AppUserModel.login(PHONE, "0125")).getData().getToken();
        UserSpf.setBearerAuthorization(token);
        await(AppUserModel.userInfo());
        return token;
    }

    private LoginPwdActivity loginPwd() {
        // LoginPwdActivity reads the phone from this extra; job1 sees it shown in tvPhone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPwdActivity.class).putExtra("phone", PHONE);
        return show(LoginPwdActivity.class, intent);
    }

    private static void next(LoginPhoneActivity phone, String number) {
        phone.bd.etPhone.setText(number);
        phone.bd.btnNext.performClick();
        // Idling runs what the click posted to the main thread, such as the alert text or the next
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity of the class, then brings it up from that intent. */
    private <T extends Activity> T open(Class<T> cls) {
        // A one-element array lets the lambda hand the found intent out. Intents for other classes
        // are taken off the queue and dropped. Taking stops once a match is found, so later
        // intents stay queued.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return show(cls, found[0]);
    }

    /** Touches down on the first point of the 3x3 grid, moves through the others, lifts. */
    private static void draw(View v, String points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '0';
            // Point p lies at column p % 3 and row p / 3, and the touch lands in the centre of
            // that cell. For p = 5, x = width * 5/6 and y = height * 3/6.
            float x = v.getWidth() * (p % 3 * 2 + 1) / 6f, y = v.getHeight() * (p / 3 * 2 + 1) / 6f;
            // The first point is ACTION_DOWN and the rest are ACTION_MOVE, all with one timestamp.
            // The last point also gets ACTION_UP to end the gesture, so a one-point string sends
            // only DOWN and UP.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length() - 1) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Idles so the gesture's outcome (an alert or a started screen) is in place for the
        // caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The code field is the second child of passLayout. Typing a full code is enough to submit it,
     * as no button is clicked afterwards.
     */
    private static void code(AuthPhoneActivity auth, String code) {
        ((EditText) auth.bd.passLayout.getChildAt(1)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void button(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sms(String phone, String purpose) {
        // The backend keys codes by phone followed by purpose, for example 13800000001FPW.
        return Backend.state().smsCodes.get(phone + purpose);
    }

    private static Map<String, Object> user(String phone) {
        // Returns the live backend record, so tests can both read and change it.
        return Backend.state().find("users", "users", "loginName", phone);
    }

    private static String md5(String s) {
        try {
            // BigInteger(1, ...) reads the 16 bytes as a positive number, and %032X pads it back
            // to 32 upper-case hex digits. A digest whose first byte is 0x0A therefore still
            // starts with 0.
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
