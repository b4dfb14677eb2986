/*
 * Drives the eirless driver screens under Robolectric against the in-process test backend, one
 * user journey per test: trailer business and orders, the insurance agreement, choice, payment and
 * policies, the goods market, freight settlement and red packets. Each test starts from setUp,
 * which signs seed user 1001 in through UserSpf and initialises WeChat. Screens are reached by
 * clicking and then opening the intent the previous screen started. Asynchronous loads are awaited
 * with until, which moves the main looper's clock on in 100 ms steps. A WeChat payment is played
 * out in two steps: the order is first marked paid in the backend with
 * EirlessMarketApi.wechatPaid, then a pay response is delivered to WXPayEntryActivity, and the
 * paying screens only move on when both have happened.
 */
package com.galnodor.eirless;

import static com.galnodor.dugui.DriverSession.choose;
import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brareren.eshipping.wxapi.WXPayEntryActivity;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.market.MarketEntity;
import com.galnodor.eirless.entity.market.MarketOrderEntity;
import com.galnodor.eirless.view.activity.insurance.InsuranceActivity;
import com.galnodor.eirless.view.activity.insurance.PyaSucceedActivity;
import com.galnodor.eirless.view.activity.market.GoodsConfirmActivity;
import com.galnodor.eirless.view.activity.market.MarketActivity;
import com.galnodor.eirless.view.activity.trailer.TrailerActivity;
import com.galnodor.eirless.view.dialog.FreightHongbaoDialog;
import com.galnodor.eirless.view.dialog.PengYiBaoADD2ialog;
import com.galnodor.eirless.view.fragment.insurance.InsuranceServicesFragment;
import com.galnodor.eirless.view.fragment.insurance.MyPolicyFragment;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.JsonUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.EirlessMarketApi;
import testing.TestSupport;

/** Jobs: trailer matching, insurance, the market, freight settlement and red packets. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /**
     * Runs before every test, so each screen built in a test finds a signed-in user and an
     * initialised WeChat API.
     */
    @Before
    public void setUp() {
        member("1");
        MyApp.getAppContext().initWx(); // as MainActivity does on start
    }

    /** Seed user 1001 signed in to the module, real-named ("1") or not. */
    static void member(String realName) {
        // The backend is started before the seed row is read, because the user comes from its
        // users table; UserSpf is cleared first so nothing a previous test stored is left behind.
        TestSupport.startBackend();
        UserSpf.clearAll();
        Map<String, Object> m = Backend.state().find("users", "users", "id", "1001");
        // The seed member map is re-serialised and wrapped as a first dataset entry under
        // memberInfo, so that JsonUtil can map it onto UserEntity.
        UserEntity user = JsonUtil.json2Object("{\"dataset\":[{\"memberInfo\":" + JsonUtil.object2Json(m.get("member")) + "}]}", UserEntity.class);
        // Only the real-name flag is overridden; insuranceIsClosedToADriverWhoIsNotRealNamed
        // passes "0" to reach the refusal path.
        user.getMemberInfoBean().setRealName(realName);
        UserSpf.setUserEntity(user);
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    static void until(BooleanSupplier condition) {
        // Each poll first moves the main looper's clock on by 100 ms, so delayed posts and timers
        // the screens schedule also fire, and only then asks the condition.
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static View fragment(FragmentActivity activity, Class<?> cls) {
        // Only fragments attached directly to the activity's support manager are searched, and the
        // first instance of the class wins; a missing one fails the test with an AssertionError
        // that names the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The message of the latest MaterialDialog, "" if there is none. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Falls back to "" when the latest dialog is not a MaterialDialog or has no content view,
        // so a comparison with an expected message fails plainly instead of throwing.
        return d instanceof MaterialDialog && ((MaterialDialog) d).getContentView() != null ? ((MaterialDialog) d).getContentView().getText().toString() : "";
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** WeChat's answer to a payment: its pay response delivered to the app's WXPayEntryActivity, as WeChat sends it. */
    static void wechatPayResponse(int errCode) {
        // The response carries only errCode. Whether the screen then reports the order paid
        // depends on the backend, as anOrderWechatHasNotPaidIsNotShownAsPaid shows: there errCode
        // 0 arrives with no payment recorded.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response into the extras, from which the entry activity reads it
        // back.
        resp.toBundle(extras);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // The token, content, SDK version, sender package and checksum extras make the intent look
        // like one sent from the WeChat package. The checksum is computed from the same content,
        // SDK version and package values placed in the intent, so these values must change
        // together.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg));
        // setup takes the entry activity through creation, start and resume with this intent.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    /**
     * The business list starts with 3 rows. Choosing entry 1 of the ship-company dialog leaves 2,
     * and then choosing entry 1 of the time dialog leaves none, with the time label reading "1天".
     */
    @Test
    public void trailerMatchingListsCargoBusinessByShipCompanyAndTimeAndTheOrdersByState() {
        UserSpf.getMemberInfoBean().setId("1301"); // the dispatcher of the 渡柜 bills
        TrailerActivity trailer = Robolectric.buildActivity(TrailerActivity.class).setup().get();
        click(trailer.findViewById(R.id.llBusiness));
        Activity business = open(started(trailer));
        rows(business.findViewById(R.id.rcv), 3);
        assertEquals("共3条", text(decor(business), R.id.tvPage));
        click(business.findViewById(R.id.llShipCompany));
        // The ship-company dialog only appears once its options have loaded, so the test waits for
        // it instead of reading it at once.
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 1);
        RecyclerView rcv = rows(business.findViewById(R.id.rcv), 2);
        assertEquals("中远海运", text(rcv.getChildAt(1), R.id.tvCompany));
        // Clicking a row starts the detail screen with the row's bill as the serializable DETAIL
        // extra; the intent is only inspected, not opened.
        click(rcv.getChildAt(1));
        assertEquals("CSNU2223334", ((EirEntity.DatasetBean) started(business).getSerializableExtra("DETAIL")).getContaNo());
        click(business.findViewById(R.id.llTime));
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 1);
        rows(rcv, 0);
        assertEquals("1天", text(decor(business), R.id.tvTime));

        // The orders screen pages by state: page 0 holds 2 orders and page 1 a single returned
        // one, whose detail intent is marked "mHistory".
        click(trailer.findViewById(R.id.llOrder));
        Activity orders = open(started(trailer));
        ViewPager pager = orders.findViewById(R.id.viewpager);
        rows(pager.getChildAt(0).findViewById(R.id.rcv), 2);
        click(rows(pager.getChildAt(1).findViewById(R.id.rcv), 1).getChildAt(0));
        Intent detail = started(orders);
        assertEquals("RETURNED", ((EirEntity.DatasetBean) detail.getSerializableExtra("DETAIL")).getStatus());
        assertEquals("mHistory", detail.getStringExtra("mStatue"));
        Activity shown = open(detail);
        settle();
        assertEquals("DG2401003", text(decor(shown), R.id.tvBookingNo));
        // No toast at all means that none of the loads above reported an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void insuranceIsAgreedChosenPaidThroughWechatAndThenGenerating() {
        InsuranceActivity ins = route("/eirless/insurance");
        // The wait ends only when the latest dialog has an ivYd view, which identifies the
        // agreement dialog here.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ivYd) != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Pressing the button before ticking the checkbox does not close the dialog and makes ivYd
        // visible instead; only after cb is ticked does the second press sign and close it.
        click(agreement.findViewById(R.id.btn));
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.ivYd).getVisibility());
        click(agreement.findViewById(R.id.cb));
        click(agreement.findViewById(R.id.btn));
        until(() -> !agreement.isShowing());
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        View services = fragment(ins, InsuranceServicesFragment.class);
        // Both businesses start selected; clicking row 1 deselects it, so the count goes from 2 to
        // 1.
        RecyclerView rcv = rows(services.findViewById(R.id.rcv), 2);
        assertEquals("已选中 2 单业务", text(services, R.id.tvOrderNum));
        click(rcv.getChildAt(1));
        assertEquals("已选中 1 单业务", text(services, R.id.tvOrderNum));
        click(services.findViewById(R.id.tvInsured));
        Activity num = open(started(ins));
        // One ivAdd click on the first row of the copies screen brings the totals to 2 copies and
        // 10.00.
        click(rows(num.findViewById(R.id.rcv), 2).getChildAt(0).findViewById(R.id.ivAdd));
        View totals = (View) num.findViewById(R.id.tvOrder).getParent();
        assertEquals("投保份数总计： 2 份", text(totals, R.id.tvNum));
        assertEquals("保费总计： 10.00 元", text(totals, R.id.tvMoney));
        click(num.findViewById(R.id.tvOrder));
        until(() -> shadowOf(num).peekNextStartedActivity() != null);
        Activity pay = open(started(num));
        assertEquals("10.00", text(decor(pay), R.id.tvMoney));
        // Robolectric has no WeChat app installed, so pressing pay only shows the not-installed
        // dialog; the payment is then simulated by hand.
        click(pay.findViewById(R.id.btnPay));
        assertEquals("您未安装微信或微信版本过低。", dialogText());

        // The bill number is the tvBillNum text after its "交易单号：" prefix. Marking it paid in the
        // backend before the response arrives is what lets the pay screen go on to the success
        // page.
        EirlessMarketApi.wechatPaid(Backend.state(), text(decor(pay), R.id.tvBillNum).substring("交易单号：".length()));
        wechatPayResponse(0);
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity done = open(started(pay));
        assertEquals(PyaSucceedActivity.class, done.getClass());
        // The my-policy link returns to the insurance screen's pager at page 1, where the new
        // policy is listed first with the generating status.
        click(done.findViewById(R.id.tvMyPolicy));
        settle();
        assertEquals(1, ins.vpHome.getCurrentItem());
        RecyclerView policies = rows(fragment(ins, MyPolicyFragment.class).findViewById(R.id.rcv), 3);
        assertEquals("生成中", text(policies.getChildAt(0), R.id.tvStatus));
    }

    @Test
    public void myPoliciesAreFilteredByStatusAndOpenTheirDetail() {
        InsuranceActivity ins = route("/eirless/insurance");
        View policies = fragment(ins, MyPolicyFragment.class);
        // The policy list first shows 2 rows; entry 2 of the state popup's 4 entries narrows it to
        // the single effective policy.
        rows(policies.findViewById(R.id.rcv), 2);
        settle();
        click(policies.findViewById(R.id.llState));
        // The popup is read from the application shadow because a PopupWindow is not a Dialog, so
        // ShadowDialog does not hold it.
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(rows(states.getContentView().findViewById(R.id.rcv), 4).getChildAt(2));
        RecyclerView rcv = rows(policies.findViewById(R.id.rcv), 1);
        assertEquals("已生效", text(rcv.getChildAt(0), R.id.tvStatus));
        click(rcv.getChildAt(0));
        Activity detail = open(started(ins));
        // The detail fills in after its request returns, so the test waits for the policy number
        // before it checks the company.
        until(() -> "PICC2404000501".equals(text(decor(detail), R.id.tvPolicyNo)));
        assertEquals("中国人民财产保险", text(decor(detail), R.id.tvInsruanceCompName));
    }

    @Test
    public void insuranceIsClosedToADriverWhoIsNotRealNamed() {
        // Re-seeding with real name "0" replaces the member that setUp stored.
        member("0");
        ARouter.getInstance().build("/eirless/insurance").navigation();
        // The started activity is taken from the application's queue, where the router's start
        // lands; opening it yields the refusal toast and an activity that is already finishing.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity ins = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("对不起，未认证司机，此功能暂不可用！", ShadowToast.getTextOfLatestToast());
        assertTrue(ins.isFinishing());
    }

    @Test
    public void insuringWithNothingChosenAsksForABusiness() {
        InsuranceActivity ins = route("/eirless/insurance");
        View services = fragment(ins, InsuranceServicesFragment.class);
        RecyclerView rcv = rows(services.findViewById(R.id.rcv), 2);
        // Both rows start selected, so these two clicks leave nothing chosen; pressing insure then
        // only toasts and starts no screen.
        click(rcv.getChildAt(0));
        click(rcv.getChildAt(1));
        click(services.findViewById(R.id.tvInsured));
        assertEquals("请选择投保业务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ins).getNextStartedActivity());
    }

    /** From the goods list to the pay page of an order of two of the first product. */
    static Activity orderTwo() {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        RecyclerView list = rows(market.findViewById(R.id.rcv), 2);
        assertEquals("车用机油 4L", text(list.getChildAt(0), R.id.tvTitle));
        click(list.getChildAt(0));
        Activity detail = open(started(market));
        // The shop name arrives with the detail's request, so the wait comes before the buy click.
        until(() -> "港区司机之家".equals(text(decor(detail), R.id.tvShopName)));
        click(detail.findViewById(R.id.btnBuy));
        Activity confirm = open(started(detail));
        click(confirm.findViewById(R.id.ivAdd));
        // The total after one ivAdd click is 336.00, and the pay page must then show the same sum.
        assertEquals("合计： 336.00 元", text(decor(confirm), R.id.tvAmount));
        click(confirm.findViewById(R.id.btnConfirm));
        // Confirming creates the order on the backend before the pay screen starts, hence the wait
        // for a started activity.
        until(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return open(started(confirm));
    }

    @Test
    public void marketGoodsAreOrderedAndPaidThroughWechat() {
        Activity pay = orderTwo();
        assertEquals("336.00", text(decor(pay), R.id.tvMoney));
        click(pay.findViewById(R.id.btnPay));
        assertEquals("您未安装微信或微信版本过低。", dialogText());
        // Going back from the pay screen asks whether to abandon the payment instead of leaving at
        // once.
        pay.onBackPressed();
        assertEquals("是否放弃支付？", dialogText());

        // The order number comes from the orderDetail extra that the confirm screen passed to the
        // pay screen.
        String orderNo = ((MarketOrderEntity.ResultBean) pay.getIntent().getSerializableExtra("orderDetail")).getOrderNo();
        EirlessMarketApi.wechatPaid(Backend.state(), orderNo);
        wechatPayResponse(0);
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = open(started(pay));
        assertEquals("深圳市盐田区港中路8号", text(decor(result), R.id.tvAddr));
        // The result page shows the pickup address and a 6-character code; only the code's length
        // is fixed.
        assertEquals(6, text(decor(result), R.id.tvCode).length());
    }

    @Test
    public void anOrderWechatHasNotPaidIsNotShownAsPaid() {
        Activity pay = orderTwo();
        // No wechatPaid call is made here, so errCode 0 alone leads to the unpaid dialog and no
        // result screen: the pay screen goes by the backend's payment state.
        wechatPayResponse(0);
        until(() -> "订单未支付".equals(dialogText()));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void theQuantityStaysWithinOneToAHundred() {
        MarketEntity.ResultBean goods = new MarketEntity.ResultBean();
        // Only the price is set; at 2.00 per unit the capped quantity gives 100 × 2.00 = 200.00.
        goods.setProductPrice(new BigDecimal("2.00"));
        Activity confirm = Robolectric.buildActivity(GoodsConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsConfirmActivity.class).putExtra("marketDetail", goods)).setup().get();
        // Minus at the lowest quantity keeps it at 1; the 100 plus clicks go past the top, and the
        // count stops at 100.
        click(confirm.findViewById(R.id.ivMinus));
        assertEquals("1", text(decor(confirm), R.id.tvNum));
        for (int i = 0; i < 100; i++) click(confirm.findViewById(R.id.ivAdd));
        assertEquals("100", text(decor(confirm), R.id.tvNum));
        assertEquals("合计： 200.00 元", text(decor(confirm), R.id.tvAmount));
    }

    @Test
    public void freightSettlementIsRemindedAppliedForWithNoticeAmountFeeAndCard() {
        BaseActivity host = route("/eirless/fin");
        // The remind dialog is added as a DialogFragment tagged "tag" while the backend has
        // eligible bills; here there are 2, and btnNext steps the counter from 1/2 to 2/2.
        PengYiBaoADD2ialog.show(host);
        until(() -> host.getSupportFragmentManager().findFragmentByTag("tag") != null);
        View remind = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("tag")).getView();
        assertEquals("您有2单业务可以申请运费现结", text(remind, R.id.tvTitle));
        assertEquals("下一单(1/2)", text(remind, R.id.btnNext));
        click(remind.findViewById(R.id.btnNext));
        assertEquals("下一单(2/2)", text(remind, R.id.btnNext));
        // Confirming leads the backend to record bill 9101 as read and opens the apply screen for
        // bill EIR2405009102.
        click(remind.findViewById(R.id.btnConfirm));
        until(() -> "Y".equals(Backend.state().find("eirless_market", "wdrawBills", "eirbillId", "9101").get("read")));
        Activity apply = open(started(host));
        assertEquals("EIR2405009102", text(decor(apply), R.id.tvCertificateNo));

        // The toolbar's first menu item opens the notice dialog, which is cancelled before
        // submitting so that the next latest dialog is the confirmation.
        apply.onOptionsItemSelected(((Toolbar) apply.findViewById(R.id.toolbar)).getMenu().getItem(0));
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        assertEquals("运费现结须知", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle));
        ShadowDialog.getLatestDialog().cancel();
        click(apply.findViewById(R.id.btnSubmit));
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.stv_settle) != null);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The actual amount is the 620.00 applied for less the 3.72 bank fee, 620.00 − 3.72 =
        // 616.28; the card is shown by its last four digits only.
        assertEquals("620.00元", text(confirm, R.id.tvAmount));
        assertEquals("3.72元", text(confirm, R.id.tvBankFee));
        assertEquals("￥616.28", text(confirm, R.id.tvActualAmount));
        assertEquals("尾号5678", text(confirm, R.id.tvBankNum));
        click(confirm.findViewById(R.id.stv_settle));
        until(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's freight-settlement log holds the submitted bill as its first entry.
        assertEquals("9102", Backend.state().recorded("freight-settlement").get(0).get("eirbillId"));

        PengYiBaoADD2ialog.show(host);
        // Once the application has been submitted, a second show adds no remind fragment.
        settle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void aRedPacketOpensItsPageOnceThenTheServerSaysItIsTaken() {
        BaseActivity host = route("/eirless/fin");
        // The first open of the red packet starts a web page titled "我的红包" whose URL ends with the
        // member's id query. The second open only toasts that the packet is taken, as the backend
        // answers.
        new FreightHongbaoDialog(host, "8.88").show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent page = started(host);
        assertEquals("我的红包", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("httpUrl").endsWith("envelope.html?mbrIdNo=110101199001011234"));
        new FreightHongbaoDialog(host, "8.88").show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        until(() -> "该红包已被领取".equals(ShadowToast.getTextOfLatestToast()));
    }
}
