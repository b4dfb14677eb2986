/*
 * Robolectric tests that drive the eirless module's screens against an in-process test backend,
 * covering role-based home pages, gesture sign-in and reset, registration, certification forms,
 * the inbox, subscriptions and the personal centre. Each test first calls start() or signIn(),
 * which reset the backend, open activities and stored preferences, so tests do not depend on each
 * other's order. Screens are opened through the DriverSession helpers, and the tests wait on
 * settle() or idleUntil() for asynchronous work. They then check both the visible text and the
 * backend records the screens changed.
 */
package com.galnodor.eirless;

import static com.galnodor.dugui.DriverSession.choose;
import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galnodor.eirless.api.IMyService;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.galnodor.eirless.view.activity.*;
import com.galnodor.eirless.view.fragment.DriverHomeFragment;
import com.galnodor.eirless.view.fragment.MtcHomeFragment;
import com.galnodor.eirless.view.fragment.OpHomeFragment;
import com.solvedor.base.ActivityControl;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.util.PMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.EirlessApi;
import testing.TestSupport;

/** Jobs of the eirless shell: the module home by role, sign-in, certification, messages, personal centre. */
@RunWith(RobolectricTestRunner.class)
public class EirlessShellTest {

    /** The seed user signed in to the main app, with the member info and role the module link stores. */
    static void signIn(String id) {
        // start() runs first because it clears UserSpf; the token and user entity stored below
        // would otherwise be wiped.
        start();
        // Registers the token with the backend so that requests carrying this bearer value resolve
        // to this user id.
        Backend.state().tokens.put("tk-" + id, id);
        UserSpf.setBearerAuthorization("tk-" + id);
        Object member = Backend.state().find("users", "users", "id", id).get("member");
        // Wraps the seed member map in the dataset and memberInfo shape that UserEntity expects,
        // so Jackson can convert it the same way a sign-in response would be read.
        UserSpf.setUserEntity(new ObjectMapper().convertValue(Map.of("dataset", List.of(Map.of("memberInfo", member))), UserEntity.class));
        // Runs only after the entity is stored, so the role is derived from this member's info.
        UserSpf.updateRole();
    }

    static void start() {
        TestSupport.startBackend();
        // Finishes any activities left from a previous test and clears every stored preference, so
        // each test starts signed out.
        ActivityControl.removeAllActivity();
        UserSpf.clearAll();
        // Camera permission and mounted external storage let the photo and licence screens start
        // their capture or picker intents without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Looks up the module's own record for a member in the backend's eirless members table; it is
     * separate from the users record that member() reads.
     */
    static Map<String, Object> extra(String id) {
        return Backend.state().find("eirless", "members", "mbrId", id);
    }

    static Map<String, Object> member(String id) {
        return (Map<String, Object>) Backend.state().find("users", "users", "id", id).get("member");
    }

    static IndexActivity home(int role) {
        // The role is stored before the activity is built, so setup() lays out the tabs and home
        // page for that role.
        UserSpf.setRole(role);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        return index;
    }

    static Fragment page(IndexActivity index, int i) {
        // Asks the pager's adapter for the fragment at tab position i; here 0 is home, 2 the inbox
        // and 3 the personal centre.
        return ((FragmentPagerAdapter) index.vpHome.getAdapter()).getItem(i);
    }

    /**
     * Collects the text of every shown TextView under v in depth-first order, parent before
     * children. Subclasses such as buttons and edit fields are included, and views hidden directly
     * or through an ancestor are skipped.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** A gesture over the 3x3 grid centred in the view, e.g. "0125". */
    static void draw(View v, String points) {
        // All events share one timestamp as both down time and event time, so the gesture view
        // sees a single continuous stroke.
        long t = SystemClock.uptimeMillis();
        // Cells are sized on the shorter side so the grid stays square and centred. For a 300x300
        // view the cell is 100, so point 5 (column 2, row 1) lands at x = 150 + 100 = 250 and y =
        // 150.
        float x = 0, y = 0, cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
        for (int i = 0; i < points.length(); i++) {
            // Digits 0 to 8 map row by row onto the grid; any other character would fall outside
            // it.
            int p = points.charAt(i) - '0';
            x = v.getWidth() / 2f + (p % 3 - 1) * cell;
            y = v.getHeight() / 2f + (p / 3 - 1) * cell;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP event reuses the last point's position. With an empty string no DOWN is sent and
        // the UP lands at (0, 0).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    static String text(Activity a, int id) {
        // Searches from the decor view, so views inside the activity's whole window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        // String.valueOf turns a missing toast into "null", so the wait keeps going until the
        // expected text is the latest toast.
        idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The camera screen the activity started answers with a photo file. */
    static void photo(Activity a) throws Exception {
        // The caller must already have tapped a control that launches CameraActivity; the
        // assertion below fails otherwise.
        File file = File.createTempFile("photo", ".jpg");
        // Writes a real 8x8 image so that code decoding the returned file gets valid pixels.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        Intent camera = started(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Answers the pending camera request with RESULT_OK and the file path in the imgPath
        // extra.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imgPath", file.getPath()));
        settle();
    }

    @Test
    public void theModuleOpensWithTheRolesTabsAndUnreadBadge() {
        signIn("1001");
        IndexActivity index = route("/eirless/index");
        settle();
        // The "3" between the message tab and the personal centre tab is the unread badge, read as
        // a separate text view.
        assertEquals(List.of("首页", "我的业务", "消息中心", "3", "个人中心"), texts(index.findViewById(R.id.tab)));
        assertTrue(page(index, 0) instanceof DriverHomeFragment);
        // The driver home shows the member's name, the bracketed phone number and the count of
        // orders waiting to be taken.
        assertTrue(texts(page(index, 0).getView()).containsAll(List.of("张三", "(13800000001)", "2条待接单")));
        // one identity: no switch
        assertEquals(View.GONE, index.findViewById(R.id.tvSwitch).getVisibility());
    }

    @Test
    public void theRoleSwitchOffersTheIdentitiesThatApplyAndRebuildsTheTabs() {
        // Seed user 1101 holds several identities, so the switch control is shown.
        signIn("1101");
        IndexActivity index = home(0);
        click(index.findViewById(R.id.tvSwitch));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("拖车司机", "调度员", "车队"), dialog.getItems());
        // Picking the third item stores role 2; the activity then starts a fresh IndexActivity for
        // that role and finishes itself.
        choose(dialog, 2);
        assertEquals(2, UserSpf.getRole());
        IndexActivity fleet = open(started(index));
        settle();
        assertTrue(page(fleet, 0) instanceof MtcHomeFragment);
        assertTrue(index.isFinishing());
    }

    @Test
    public void eachRoleGetsItsOwnHomeAndBusinessPages() {
        signIn("1101");
        // Role 1 gets the dispatcher home and role 2 the fleet home.
        assertTrue(page(home(1), 0) instanceof OpHomeFragment);
        assertTrue(page(home(2), 0) instanceof MtcHomeFragment);
        // without fleet permission the fleet identity is not offered
        extra("1101").put("fleetPermissionsFlag", "N");
        IndexActivity index = home(0);
        assertTrue(page(index, 0) instanceof DriverHomeFragment);
        click(index.findViewById(R.id.tvSwitch));
        assertEquals(List.of("拖车司机", "调度员"), ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems());
        // a fleet manager only, without the permission, gets the driver's home
        UserEntity user = UserSpf.getUserEntity();
        // With these member values and no fleet permission, asking for role 2 falls back to the
        // driver home and resets the stored role to 0.
        user.getMemberInfoBean().setRealName1("2");
        user.getMemberInfoBean().setBindEir("0");
        UserSpf.setUserEntity(user);
        assertTrue(page(home(2), 0) instanceof DriverHomeFragment);
        assertEquals(0, UserSpf.getRole());
    }

    @Test
    public void signingInWithAGestureAsksForTheSmsCheckWhenTheServerSaysSo() {
        start();
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Ten digits are rejected before the gesture is checked.
        type(login, R.id.etPhone, "1380000110");
        draw(login.findViewById(R.id.flGesture), "0125");
        assertEquals("手机号只能由11位的数字组成", text(login, R.id.tvTip));
        type(login, R.id.etPhone, "13800001102");
        // A three-point gesture is rejected locally, with no request sent.
        draw(login.findViewById(R.id.flGesture), "012");
        assertEquals("最少连接4个点, 请重新输入", text(login, R.id.tvTip));
        draw(login.findViewById(R.id.flGesture), "0125");
        // For this account the server asks for an SMS check, so a valid gesture opens
        // LoginAuthActivity with the phone already filled in.
        LoginAuthActivity auth = open(started(login));
        assertEquals("13800001102", text(auth, R.id.etPhone));
        click(auth.findViewById(R.id.btnCode));
        settle();
        // A two-digit code is rejected on the field itself, before any request.
        type(auth, R.id.etCode, "12");
        click(auth.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的验证码", String.valueOf(((EditText) auth.findViewById(R.id.etCode)).getError()));
        // The backend keys sent codes by phone plus purpose; "reg" is the sign-in check.
        type(auth, R.id.etCode, Backend.state().smsCodes.get("13800001102reg"));
        click(auth.findViewById(R.id.btn_confirm));
        settle();
        // On success the index screen starts, the member is stored locally and the backend marks
        // the phone as checked.
        assertEquals(IndexActivity.class.getName(), started(auth).getComponent().getClassName());
        assertEquals("1102", UserSpf.getMemberInfoBean().getId());
        assertEquals(true, extra("1102").get("mobileChecked"));
    }

    @Test
    public void aForgottenGestureIsResetBySms() {
        start();
        ReSetPwdActivity reset = open(new Intent(RuntimeEnvironment.getApplication(), ReSetPwdActivity.class).putExtra("phoneNum", "13800001101"));
        click(reset.findViewById(R.id.btnAuthCode));
        settle();
        // A wrong code passes the local check but is refused by the server, shown in tvTip.
        type(reset, R.id.etAuthCode, "0000");
        click(reset.findViewById(R.id.btnNext));
        settle();
        assertEquals("您的验证码输入有误，请检查后重新输入", text(reset, R.id.tvTip));
        type(reset, R.id.etAuthCode, Backend.state().smsCodes.get("13800001101reset"));
        click(reset.findViewById(R.id.btnNext));
        settle();
        SetPwdActivity set = open(started(reset));
        // The gesture is drawn twice: the first draw sets the pattern and the second confirms it.
        draw(set.findViewById(R.id.flGesture), "0147");
        draw(set.findViewById(R.id.flGesture), "0147");
        toast("手势密码设置成功，请登录");
        // The backend stores the MD5 of the digit string as the password.
        assertEquals(EirlessApi.md5("0147"), Backend.state().find("users", "users", "id", "1101").get("password"));
    }

    @Test
    public void registeringStartsWithTheTerms() {
        start();
        LoginRegisterActivity entry = open(new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class));
        settle();
        // The terms dialog appears on entry without any tap.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(texts(terms.getWindow().getDecorView()).contains("易提柜用户协议"));
        click(terms.findViewById(R.id.btnAgree));
        // Agreeing stores treaty flag 1.
        assertEquals(1, UserSpf.getTreaty());
        click(entry.findViewById(R.id.btnRegister));
        RegisterActivity register = open(started(entry));
        type(register, R.id.etPhone, "13800001199");
        click(register.findViewById(R.id.btnCode));
        settle();
        type(register, R.id.etCode, Backend.state().smsCodes.get("13800001199register"));
        draw(register.findViewById(R.id.flGesture), "0258");
        draw(register.findViewById(R.id.flGesture), "0258");
        toast("手势密码设置成功，请登录");
        assertEquals(EirlessApi.md5("0258"), Backend.state().find("users", "users", "loginName", "13800001199").get("password"));
        // A newly registered user starts at member grade 0.
        assertEquals(0, Backend.state().find("users", "users", "loginName", "13800001199").get("mbrGrade"));
    }

    @Test
    public void aCertifiedDriverUpdatesHisCertificationWithANewPhoto() throws Exception {
        signIn("1001");
        IndexActivity index = home(0);
        click(index.findViewById(R.id.llDriverAuth));
        settle();
        DriverAuthShowActivity shown = open(started(index));
        assertEquals("张三", text(shown, R.id.tvName));
        // The ID number is shown masked in the middle.
        assertEquals("1101011990****1237", text(shown, R.id.tvIdCard));
        click(shown.findViewById(R.id.btnModify));
        DriverAuthActivity form = open(started(shown));
        settle();
        // The edit form is prefilled from the existing record; tvAdd starts with the plate number.
        assertTrue(text(form, R.id.tvAdd).startsWith("粤B12345"));
        // This photo slot launches the camera, which photo() answers.
        click(form.findViewById(R.id.ivGm));
        photo(form);
        type(form, R.id.etName, "张三丰");
        click(form.findViewById(R.id.btnSubmit));
        settle();
        assertEquals(DriverRegistSuccessActivity.class.getName(), started(form).getComponent().getClassName());
        // The backend records each real-name-auth request; the first entry holds the fields this
        // form sent.
        Map<String, Object> sent = Backend.state().recorded("real-name-auth").get(0);
        assertEquals("张三丰", sent.get("userName"));
        assertTrue(String.valueOf(sent.get("imageFile")).endsWith(".jpg"));
        // No new driving licence photo was taken, so that field is left out of the request.
        assertNull(sent.get("driverlicense"));
        assertEquals("张三丰", member("1001").get("memberName"));
        click(index.findViewById(R.id.llDriverAuth));
        settle();
        DriverAuthShowActivity again = open(started(index));
        // The ID photo loads asynchronously, so the test waits for the drawable instead of
        // checking it at once.
        idleUntil(() -> ((ImageView) again.findViewById(R.id.ivIdCard)).getDrawable() != null);
    }

    @Test
    public void aNewDriversFormNamesWhatIsMissing() {
        signIn("1102");
        AuthGuideActivity guide = open(new Intent(RuntimeEnvironment.getApplication(), AuthGuideActivity.class).putExtra("title", "请认证"));
        click(guide.findViewById(R.id.rlDriver));
        settle();
        // The driver row of the guide opens a web page whose URL ends with the driverAuth route.
        assertTrue(started(guide).getStringExtra("httpUrl").endsWith("#/driverAuth"));
        DriverAuthActivity form = open(new Intent(guide, DriverAuthActivity.class).putExtra("type", "Auth"));
        settle();
        type(form, R.id.etName, "赵六");
        type(form, R.id.etIdCard, "440301199202021236");
        click(form.findViewById(R.id.btnSubmit));
        MaterialDialog missing = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Every missing photo is listed in one dialog, and nothing is sent while any is missing.
        assertTrue(missing.getContentView().getText().toString().startsWith("身份证正面照片不能为空；身份证国徽面照片不能为空；驾驶证照片不能为空；"));
        assertEquals(0, Backend.state().recorded("real-name-auth").size());
        // the EIR e-voucher from the guide
        click(guide.findViewById(R.id.rlOp));
        OpAtuhActivity eir = open(started(guide));
        type(eir, R.id.etEirUser, "eir1102");
        type(eir, R.id.etEirPwd, "wrong");
        click(eir.findViewById(R.id.btnSubmit));
        // Wrong EIR credentials give a toast and leave the member unbound.
        toast("EIR账号或密码错误");
        type(eir, R.id.etEirPwd, "eir123");
        click(eir.findViewById(R.id.btnSubmit));
        toast("EIR电子凭证已开通");
        // On success the screen reports RESULT_OK, and the server sets bindEir to "1" and the
        // operating company sequence.
        assertEquals(Activity.RESULT_OK, shadowOf(eir).getResultCode());
        assertEquals("1", member("1102").get("bindEir"));
        assertEquals("C001", member("1102").get("opCompanySeq"));
        // the dispatcher home shows the company the server set on binding
        assertEquals("企业名称：星河港运物流股份公司", text(home(1), R.id.tvCompanyName));
    }

    @Test
    public void aFleetIsCertifiedWithTheLicencePhoto() throws Exception {
        signIn("1102");
        MtcAtuhActivity fleet = open(new Intent(RuntimeEnvironment.getApplication(), MtcAtuhActivity.class));
        type(fleet, R.id.etName, "赵六");
        type(fleet, R.id.etIdCard, "440301199202021236");
        click(fleet.findViewById(R.id.btnSubmit));
        // The licence photo is checked before anything is sent.
        toast("请上传营业执照照片");
        click(fleet.findViewById(R.id.ivLicence));
        File licence = File.createTempFile("licence", ".jpg");
        // The licence tap starts a picker, answered here with a file Uri as the result data.
        shadowOf(fleet).receiveResult(started(fleet), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        click(fleet.findViewById(R.id.btnSubmit));
        toast("认证已提交！请等待审核");
        // Submission marks the member as a fleet, and reopening the form shows the pending-review
        // state instead of the inputs.
        assertEquals("1", member("1102").get("isFleet"));
        MtcAtuhActivity again = open(new Intent(fleet, MtcAtuhActivity.class));
        settle();
        assertEquals("车队认证审核中，请耐心等待", text(again, R.id.tvState));
    }

    @Test
    public void theIdBackIsUploadedAndThePartnerLinkNeedsTheSamePhone() throws Exception {
        signIn("1001");
        IdNo2UploadActivity upload = open(new Intent(RuntimeEnvironment.getApplication(), IdNo2UploadActivity.class));
        click(upload.findViewById(R.id.imgIdno2));
        photo(upload);
        toast("认证已提交！请等待认证..");
        AuthAccountActivity other = open(new Intent(upload, AuthAccountActivity.class).putExtra("phoneNum", "13900000000"));
        // A phone that differs from the signed-in account shows the mismatch error and disables
        // OK.
        assertEquals("关联的账号不一致，相同的手机号才能关联", text(other, R.id.tvError));
        assertFalse(other.findViewById(R.id.btnOK).isEnabled());
        // The second token is set to user 1001's token, so the link request runs as that account
        // with the matching phone.
        UserSpf.setToken2("tk-1001");
        AuthAccountActivity link = open(new Intent(upload, AuthAccountActivity.class).putExtra("phoneNum", "13800000001"));
        click(link.findViewById(R.id.btnOK));
        settle();
        assertEquals("关联成功", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void theInboxPagesAndDeletesTheSelectedMessages() {
        signIn("1001");
        IndexActivity index = home(0);
        View inbox = page(index, 2).getView();
        index.vpHome.setCurrentItem(2);
        // Switching to the inbox tab starts its load; idling the main looper for a second lets the
        // pager and list finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rcv = rows(inbox.findViewById(R.id.rcv), 10);
        // The total of 11 is larger than the 10 rows first listed, so the inbox is paged.
        assertEquals("共 11 条记录", text(inbox, R.id.tvNum));
        click(rcv.findViewHolderForAdapterPosition(0).itemView);
        settle();
        assertEquals(MsgDetailActivity.class.getName(), started(index).getComponent().getClassName());
        // Opening a message marks it read on the backend.
        assertEquals("Y", Backend.state().find("eirless", "messages", "msgId", "e01").get("isReaded"));
        ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_clear, 0);
        rows(rcv, 10);
        click(row(rcv, 1, R.id.cbMsg));
        click(row(rcv, 2, R.id.cbMsg));
        // The delete label counts the checked rows.
        assertEquals("删除(2)", text(inbox, R.id.tvDelect));
        click(inbox.findViewById(R.id.tvDelect));
        // After deleting 2 of 11 the total reads 9, and the selection bar is hidden again.
        idleUntil(() -> "共 9 条记录".equals(text(inbox, R.id.tvNum)));
        assertNull(Backend.state().find("eirless", "messages", "msgId", "e02"));
        assertEquals(View.GONE, inbox.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void theSubscriptionSettingsAreSaved() {
        signIn("1001");
        MessageActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        RecyclerView rcv = rows(settings.findViewById(R.id.rcv), 3);
        assertEquals("已订阅", ((TextView) row(rcv, 0, R.id.tvDetail)).getText().toString());
        // Tapping the first action on row 0 flips that subscription from subscribed to
        // unsubscribed; the change is sent only on submit.
        click(row(rcv, 0, R.id.tvAction1));
        click(settings.findViewById(R.id.btnSubmit));
        toast("保存成功");
        assertEquals(Map.of("s1", "N", "s2", "Y", "s3", "N"), extra("1001").get("subscriptions"));
    }

    @Test
    public void thePersonalCentreShowsTheCertificationsAndOpensItsRows() {
        signIn("1001");
        IndexActivity index = home(0);
        View me = page(index, 3).getView();
        assertEquals("已认证", text(me, R.id.tvDriverAut));
        assertEquals("未认证", text(me, R.id.tvOpAuth));
        assertEquals("未认证", text(me, R.id.tvMtcAuth));
        click(me.findViewById(R.id.llOpAuth));
        assertEquals(OpAtuhActivity.class.getName(), started(index).getComponent().getClassName());
        click(me.findViewById(R.id.llManagePlate));
        assertEquals(ManagePlateActivity.class.getName(), started(index).getComponent().getClassName());
        click(me.findViewById(R.id.llPay));
        // Opening the payment row passes enableWithdraw N and, once requests settle, sets the
        // member's useFlag to Y on the backend.
        assertEquals("N", started(index).getStringExtra("enableWithdraw"));
        settle();
        assertEquals("Y", extra("1001").get("useFlag"));
        click(index.findViewById(R.id.ivHelp));
        HelpActivity help = open(started(index));
        // page 1 without the disclaimer
        assertEquals("1、如何认证司机身份？", ((TextView) row(rows(help.findViewById(R.id.rcv), 5), 0, R.id.tvQuestion)).getText().toString());
        ArticleDetailActivity article = open(new Intent(help, ArticleDetailActivity.class).putExtra("id", "a1"));
        settle();
        // The WebView is built inside the container at runtime, so it is located by type.
        WebView web = (WebView) find(article.findViewById(R.id.container), WebView.class);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>港区集卡预约新规</h3>"));
        // the page resumes after the member info is gone
        ActivityController<IndexActivity> back = Robolectric.buildActivity(IndexActivity.class).setup().pause();
        UserSpf.setUserEntity(new UserEntity());
        assertTrue(page(back.resume().get(), 3).isResumed());
    }

    @Test
    public void theDriverRecordsNameAndIdAreDecodedWithTheKey() {
        signIn("1001");
        // Calls the verify-driver service directly through Retrofit instead of a screen, to check
        // the entity's getters.
        VerifyDriverEntity.DatasetBean bean = TestSupport.await(RetrofitUtil.create(IMyService.class).verifyDriver(PMap.get().p("mbrId", "1001"))).getDataset();
        // The getters return decoded values: the owner field reads back as the member's name and
        // the certificate field as the full ID number.
        assertEquals("张三", bean.getOwnerSeq());
        assertEquals("110101199001011237", bean.getCertificateNo());
        assertEquals("rn/1001_a.jpg", bean.getAttachFiles().get(0).getAttachFilename());
        bean.setOwnerSeq("");
        assertEquals("", bean.getOwnerSeq());
        // Setting this string makes the getter return null rather than the raw value.
        bean.setOwnerSeq("bm90IGVuY29kZWQ=");
        assertNull(bean.getOwnerSeq());
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if none is found.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }
}
