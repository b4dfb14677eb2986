/*
 * Robolectric tests of opening modules from the app grid. Each test signs in, opens the grid tab
 * and taps modules by name, then checks which screen opens, which extras its intent carries, or
 * which toast or dialog appears. Backend state sets up the cases, for example by moving its clock
 * or recording requests. The last test drives ESARouterHelper directly to pin down how it parses
 * paths, queries and full URLs.
 */
package com.brareren.eshipping;

import static com.brareren.eshipping.Tabs.opened;
import static com.brareren.eshipping.Tabs.webContainer;
import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brareren.eshipping.view.activity.ThirdAgreementActivity;
import com.brareren.eshipping.view.fragment.AppFragment2;
import com.galnodor.dugui.DriverSession;
import com.galnodor.dugui.view.activity.CargoActivity;
import com.galnodor.dugui.view.activity.DuGuiHomeActivity;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;
import com.galnodor.dugui.view.activity.group.GroupActivity;
import com.galnodor.eirless.view.activity.DriverStepRsvActivity;
import com.galnodor.eirless.view.activity.PortYardAppointmentActivity;
import com.galnodor.eirless.view.activity.QrcodeCheckActivity;
import com.galnodor.eirless.view.activity.yftx.FreightAgreementActivity;
import com.galnodor.eirpay.view.activity.EirPayHomeActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.route.ESARouterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/** Job: opening a module from the app grid (AccessModuleHander), and the routing rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRoutingTest {

    private RecyclerView grid;

    @Before
    public void setUp() {
        DriverSession.signIn();
        // Waits until the grid shows its three groups, so every later tap finds its module.
        grid = rows(Tabs.tab(Tabs.main(), 1, AppFragment2.class).rcv, 3);
    }

    private void tap(String module) {
        Tabs.tap(grid, module);
        // Settling after each tap lets the module's requests and routing finish before the test
        // looks for a screen, dialog or toast.
        settle();
    }

    private static void toast(String text) {
        // Polls until the latest toast has exactly this text; String.valueOf turns a missing toast
        // into the string null instead of throwing.
        idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void nativeModuleOpensItsPage() {
        tap("出口订单");
        opened(ExportRecordActivity.class);
    }

    @Test
    public void webModuleOpensTheWebContainerWithItsUrl() {
        // The web container class is looked up by its route path before the tap, and the opened
        // intent is expected to target that class.
        Class<? extends Activity> kayou = webContainer("/eirless/kayou");
        tap("卡友地带");
        Intent web = opened(kayou);
        assertEquals(ServerConfig.APP_SERVER_URL + "h5/kayou/index.html", web.getStringExtra("httpUrl"));
        assertEquals("KAYOU", web.getStringExtra("moduleCode"));
        // The token extra is checked only by its prefix.
        assertTrue(web.getStringExtra("jwt").startsWith("mt"));
    }

    @Test
    public void agreementModuleOpensAfterAccepting() {
        tap("渡柜交易");
        // The agreement page opens first; submitting it leads on to the module's home page
        // together with a toast.
        ThirdAgreementActivity agreement = open(opened(ThirdAgreementActivity.class));
        assertTrue(((TextView) agreement.findViewById(R.id.tvContent)).getText().toString().startsWith("渡柜交易由平台撮合"));
        click(agreement.findViewById(R.id.btnSubmit));
        opened(DuGuiHomeActivity.class);
        assertEquals("协议已签署", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialModuleOffersTheTrialThenOpensUntilSevenDaysHavePassed() {
        Class<? extends Activity> business = webContainer("/hyt/business");
        tap("行业地图");
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("行业地图为会员服务，可免费试用7天", offer.getContentView().getText().toString());
        assertEquals("开启试用", offer.getActionButton(DialogAction.POSITIVE).getText().toString());
        click(offer.getActionButton(DialogAction.POSITIVE));
        Intent web = opened(business);
        assertEquals(ServerConfig.APP_SERVER_URL + "h5/hyt/#/industryMap", web.getStringExtra("httpUrl"));
        toast("试用中");
        // Moves the backend clock 8 days ahead, past the 7-day trial. It is formatted with %tF
        // %<tT, which gives year-month-day and hour:minute:second from the same timestamp.
        Backend.state().clock = String.format("%tF %<tT", System.currentTimeMillis() + 8 * 24 * 3600_000L);
        tap("行业地图");
        // The second tap shows a new dialog, so the test waits for the latest dialog to differ
        // from the first before reading it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != offer);
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("行业地图为会员服务，可免费试用7天", again.getContentView().getText().toString());
        click(again.getActionButton(DialogAction.POSITIVE));
        // Accepting after the trial has ended yields the ended-trial toast.
        toast("您的7天试用已结束");
    }

    @Test
    public void tooOldAppVersionShowsTheUpgradeWarning() {
        tap("进闸预约");
        toast("当前版本不支持，请升级APP到最新版本");
        // No access-module request is recorded, so the version check stops the tap before the
        // server is asked.
        assertTrue(Backend.state().recorded("access-module").isEmpty());
    }

    @Test
    public void routeFollowsTheModulesKindAndTheUsersRole() {
        Class<? extends Activity> tms = webContainer("/app/tms2");
        tap("货源大厅");
        Intent aclt = opened(tms);
        assertEquals("货源大厅", aclt.getStringExtra("title"));
        assertTrue(aclt.getStringExtra("acltAppToken").startsWith("mt"));
        assertEquals(ServerConfig.APP_SERVER_URL + "h5/aclt/index.html#/hall", aclt.getStringExtra("httpUrl"));

        // A module the user's role cannot use yields a toast.
        tap("车队派单");
        toast("未绑定调度，此功能暂不可用！");

        tap("货物追踪");
        // A third module answers with a dialog rather than a page.
        MaterialDialog upgrade = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("货物追踪仅对铂金会员开放", upgrade.getContentView().getText().toString());
        assertEquals("去升级", upgrade.getActionButton(DialogAction.POSITIVE).getText().toString());
    }

    @Test
    public void eachModuleTheCodeBranchesOnOpensFromTheGrid() {
        // LinkedHashMap keeps insertion order, so the modules are tapped one after another as
        // listed; several names map to the same web container route.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("理财", FreightAgreementActivity.class);
        screens.put("出口接单", ExportCargoActivity.class);
        screens.put("交易首页", CargoActivity.class);
        screens.put("配功钱包", EirPayHomeActivity.class);
        screens.put("查看二维码", QrcodeCheckActivity.class);
        screens.put("码头堆场预约", PortYardAppointmentActivity.class);
        screens.put("码头预约", DriverStepRsvActivity.class);
        screens.put("EIR打印查询", webContainer("/hyt/business"));
        screens.put("约柜查询", webContainer("/hyt/business"));
        screens.put("作业单查询", webContainer("/hyt/business"));
        screens.put("港口公告", webContainer("/ext/webapp"));
        screens.forEach((module, screen) -> {
            tap(module);
            opened(screen);
        });
        // This module ends in the same toast as the role check in the previous test.
        tap("进度跟踪");
        toast("未绑定调度，此功能暂不可用！");
    }

    @Test
    public void routerHelperParsesPathQueryAndHttpUrl() {
        // Later duplicates win, so a is 2. A pair with a second '=' (b=x=y) and a name without '='
        // (c) produce no extras.
        ESARouterHelper.navigation("/bem/group_list?a=1&b=x=y&c&a=2");
        Intent group = opened(GroupActivity.class);
        assertEquals("2", group.getStringExtra("a"));
        assertFalse(group.hasExtra("b") || group.hasExtra("c"));

        // Everything after httpUrl= stays one value, including its own ? and &, so t is 1 and
        // httpUrl keeps its inner query intact.
        ESARouterHelper.navigation("/bem/index?t=1&httpUrl=http://h/x?y=2&z=3");
        Intent cargo = opened(CargoActivity.class);
        assertEquals("1", cargo.getStringExtra("t"));
        assertEquals("http://h/x?y=2&z=3", cargo.getStringExtra("httpUrl"));

        Class<? extends Activity> web = webContainer("/ext/webapp");
        // A full https address goes to the web container, with the address itself as httpUrl.
        ESARouterHelper.navigation("https://h/p?q=1");
        assertEquals("https://h/p?q=1", opened(web).getStringExtra("httpUrl"));

        // An unregistered path ends in the upgrade warning toast.
        ESARouterHelper.navigation("/bem/nowhere?x=1");
        toast("当前版本不支持，请升级APP到最新版本！");
    }
}
