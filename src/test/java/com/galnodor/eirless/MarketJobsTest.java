package com.galnodor.eirless;

import static com.galnodor.dugui.DriverSession.choose;
import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static com.galnodor.dugui.DriverSession.route;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brareren.eshipping.wxapi.WXPayEntryActivity;
import com.galnodor.eirless.view.activity.insurance.InsuranceActivity;
import com.galnodor.eirless.view.activity.insurance.PyaSucceedActivity;
import com.galnodor.eirless.view.fragment.insurance.InsuranceServicesFragment;
import com.galnodor.eirless.view.fragment.insurance.MyPolicyFragment;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.EirlessMarketApi;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.view.activity.trailer.TrailerActivity;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;
import testing.TestSupport;

/** Jobs: trailer matching, insurance, the market, freight settlement and red packets. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    @Before
    public void setUp() {
        member("1");
        MyApp.getAppContext().initWx(); // as MainActivity does on start
    }

    /** Seed user 1001 signed in to the module, real-named or not. */
    static void member(String realName) {
        TestSupport.startBackend();
        UserSpf.clearAll();
        Map<String, Object> m = Backend.state().find("users", "users", "id", "1001");
        UserEntity user = JsonUtil.json2Object("{\"dataset\":[{\"memberInfo\":" + JsonUtil.object2Json(m.get("member")) + "}]}", UserEntity.class);
        user.getMemberInfoBean().setRealName(realName);
        UserSpf.setUserEntity(user);
    }

    @Test
    public void trailerMatchingListsCargoBusinessByShipCompanyAndTimeAndTheOrdersByState() {
        TrailerActivity trailer = Robolectric.buildActivity(TrailerActivity.class).setup().get();
        click(trailer.findViewById(R.id.llBusiness));
        Activity business = open(started(trailer));
        rows(business.findViewById(R.id.rcv), 3);
        assertEquals("共3条", text(business.getWindow().getDecorView(), R.id.tvPage));
        click(business.findViewById(R.id.llShipCompany));
        settle();
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 1);
        settle();
        RecyclerView rcv = rows(business.findViewById(R.id.rcv), 2);
        assertEquals("中远海运", text(rcv.getChildAt(0), R.id.tvCompany));
        click(rcv.getChildAt(0));
        EirEntity.DatasetBean bill = (EirEntity.DatasetBean) started(business).getSerializableExtra("DETAIL");
        assertEquals("CSNU1234565", bill.getContaNo());
        click(business.findViewById(R.id.llTime));
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 1);
        settle();
        assertEquals(0, rcv.getAdapter().getItemCount());

        click(trailer.findViewById(R.id.llOrder));
        Activity orders = open(started(trailer));
        settle();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        View ongoing = pager.getChildAt(0);
        assertEquals(2, ((RecyclerView) ongoing.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) pager.getChildAt(1).findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    /** Runs what the main looper has due within the next 300 ms (the screens' delayed posts). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The view of the activity's fragment of that class. */
    static View fragment(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /** WeChat's answer to a payment: its pay response delivered to the app's WXPayEntryActivity, as WeChat sends it. */
    static void wechatPayResponse(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int sdk = Build.PAY_SUPPORTED_SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    @Test
    public void insuranceIsAgreedChosenPaidThroughWechatAndThenGenerating() {
        InsuranceActivity ins = route("/eirless/insurance");
        later();
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(R.id.btn));
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.ivYd).getVisibility());
        click(agreement.findViewById(R.id.cb));
        click(agreement.findViewById(R.id.btn));
        settle();
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        View services = fragment(ins, InsuranceServicesFragment.class);
        RecyclerView rcv = rows(services.findViewById(R.id.rcv), 2);
        assertEquals("已选中 2 单业务", text(services, R.id.tvOrderNum));
        click(rcv.getChildAt(1));
        assertEquals("已选中 1 单业务", text(services, R.id.tvOrderNum));
        click(services.findViewById(R.id.tvInsured));
        Activity num = open(started(ins));
        click(rows(num.findViewById(R.id.rcv), 2).getChildAt(0).findViewById(R.id.ivAdd));
        View totals = (View) num.findViewById(R.id.tvOrder).getParent();
        assertEquals("投保份数总计： 2 份", text(totals, R.id.tvNum));
        assertEquals("保费总计： 10.00 元", text(totals, R.id.tvMoney));
        click(num.findViewById(R.id.tvOrder));
        settle();
        Activity pay = open(started(num));
        assertEquals("10.00", text(pay.getWindow().getDecorView(), R.id.tvMoney));
        click(pay.findViewById(R.id.btnPay));
        assertEquals("您未安装微信或微信版本过低。", dialogText());

        EirlessMarketApi.wechatPaid(Backend.state(), text(pay.getWindow().getDecorView(), R.id.tvBillNum).substring(5));
        wechatPayResponse(0);
        settle();
        Activity done = open(started(pay));
        assertEquals(PyaSucceedActivity.class, done.getClass());
        click(done.findViewById(R.id.tvMyPolicy));
        settle();
        assertEquals(1, ins.vpHome.getCurrentItem());
        RecyclerView policies = rows(fragment(ins, MyPolicyFragment.class).findViewById(R.id.rcv), 3);
        assertEquals("生成中", text(policies.getChildAt(0), R.id.tvStatus));
    }

    @Test
    public void myPoliciesAreFilteredByStatusAndOpenTheirDetail() {
        InsuranceActivity ins = route("/eirless/insurance");
        later();
        View policies = fragment(ins, MyPolicyFragment.class);
        rows(policies.findViewById(R.id.rcv), 2);
        click(policies.findViewById(R.id.llState));
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(rows(states.getContentView().findViewById(R.id.rcv), 4).getChildAt(2));
        settle();
        RecyclerView rcv = rows(policies.findViewById(R.id.rcv), 1);
        assertEquals("已生效", text(rcv.getChildAt(0), R.id.tvStatus));
        click(rcv.getChildAt(0));
        Activity detail = open(started(ins));
        settle();
        assertEquals("PICC2404000501", text(detail.getWindow().getDecorView(), R.id.tvPolicyNo));
    }

    @Test
    public void insuranceIsClosedToADriverWhoIsNotRealNamed() {
        member("0");
        ARouter.getInstance().build("/eirless/insurance").navigation();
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
        click(rcv.getChildAt(0));
        click(rcv.getChildAt(1));
        click(services.findViewById(R.id.tvInsured));
        assertEquals("请选择投保业务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ins).getNextStartedActivity());
    }
}
