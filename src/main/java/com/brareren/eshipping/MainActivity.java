/*
 * Serves as the app's main screen: four fragments sit in a ViewPager that is kept in step with a
 * bottom tab bar, so each page position equals its tab index. On init it registers with RxBus,
 * sets up SDKs and tracking, checks for a newer app version, then either refreshes user info or
 * reports a login, and queries the membership grade, which may open a renewal dialog at most once
 * a day. Bus handlers switch tabs, update the unread badge and bind the push client id, and scan
 * results come back through onActivityResult and go out on the bus. Registrations made in init are
 * undone in onDestroy.
 */
package com.brareren.eshipping;

import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.solvedor.common.AppVersionEntity;
import com.solvedor.common.UpdateManager;
import com.solvedor.config.ESUserGradeInfoEntity;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.ESQRCodeEntity;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.entity.PHYWsEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.DateUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.logger.Logger;
import com.brareren.eshipping.adapter.TabFragmentPagerAdapter;
import com.brareren.eshipping.entity.AppSummaryMsgEntity;
import com.brareren.eshipping.event.TabbarEvent;
import com.brareren.eshipping.model.AppCommonModel;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.service.AccessModuleHander;
import com.brareren.eshipping.service.GetuiPermissionUtil;
import com.brareren.eshipping.service.HYTEventTracker;
import com.brareren.eshipping.view.fragment.AppFragment2;
import com.brareren.eshipping.view.fragment.HomeFragment;
import com.brareren.eshipping.view.fragment.MsgFragment;
import com.brareren.eshipping.view.fragment.MyFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * @Description :首页
 */
public class MainActivity extends BaseActivity {

    /**
     * Written by updateMsgCount on every unread-count event, so other code can read the last total
     * without a reference to this activity; it becomes 0 when the event carries no data.
     */
    public static int unReadCount;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;
    @BindView(R.id.tab)
    PageNavigationView tab;
    /**
     * Built in initBottomTab; the bus handlers for tab changes and unread counts dereference it
     * without a null check, so they rely on initView having finished.
     */
    public NavigationController tabbarController;
    /**
     * Order matters: positions 0 to 3 must match the tab items added in initBottomTab, because
     * page position and tab index are passed to each other unchanged.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private HomeFragment homeFragment;
    private AppFragment2 appFragment;
    private MsgFragment msgFragment;
    private MyFragment myFragment;
    /**
     * True only during the 2000 ms window after a first back press.
     */
    private boolean mIsExit = false;
    private String versionName;
    //是否从登录进来的
    private boolean isFromLogin;
    private UpdateManager mUpdateManager;
    private AccessModuleHander accessModuleHander;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Paired with unRegister in onDestroy; without this the @Subscribe methods below never
        // receive events.
        RxBus.get().register(this);
        //初始化各大平台sdk
        MyApp.getAppContext().initUMSDK();
        MyApp.getAppContext().initWx();
        // Created here and released with removeRegister in onDestroy, so it lives exactly as long
        // as the activity.
        accessModuleHander = new AccessModuleHander(this);
        HYTEventTracker.getInstance().initTracker(this);
        // Defaults to false when the extra is absent; true takes the login branch below, false
        // refreshes user info and initialises permissions only after a "200" reply.
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        // Must be set before checkAppVersion, which compares the server version against it.
        versionName = ApplicationUtil.getVersionName(this);
        initView();
        checkAppVersion();
        if (!isFromLogin) {//update uerInfo
            updateUserInfo();
        } else {
            GetuiPermissionUtil.initPermissions(this);
            //登录时上报
            HYTEventTracker.getInstance().pushTrackReq(new HYTTrackEntity.DataBean("APP", "login", "登录", null));
        }
        // Runs on both branches, so the VIP reminder is checked whether or not the user just
        // logged in.
        queryUserGradeInfo();// 获取会员信息

    }

    private void initView() {
        initFragment();
        initViewPage();
        initBottomTab();
    }

    private void initFragment() {
        homeFragment = new HomeFragment();
        appFragment = new AppFragment2();
        msgFragment = new MsgFragment();
        myFragment = new MyFragment();

        fragments.add(homeFragment);
        fragments.add(appFragment);
        fragments.add(msgFragment);
        fragments.add(myFragment);
    }

    private void initViewPage() {
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs never
        // destroys a fragment.
        vpHome.setOffscreenPageLimit(3); //防止界面被回收
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(mFragmentManager, fragments);
        vpHome.setAdapter(adapter);
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // initViewPage runs before initBottomTab, so the controller can still be null if a
                // page is selected that early.
                if (tabbarController != null) {
                    tabbarController.setSelect(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initBottomTab() {
        tab = findViewById(R.id.tab);
        tabbarController = tab.custom()
                .addItem(newItem(R.mipmap.tab_es_home, R.mipmap.tab_es_home_on, "首页"))
                .addItem(newItem(R.mipmap.tab_es_app, R.mipmap.tab_es_app_on, "应用"))
                .addItem(newItem(R.mipmap.tab_es_msg, R.mipmap.tab_es_msg_on, "消息"))
                .addItem(newItem(R.mipmap.tab_es_my, R.mipmap.tab_es_my_on, "我的"))
                .build();
        tabbarController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                if (vpHome != null) {
                    // Jumps without animation. ViewPager reports onPageSelected only when the item
                    // actually changes, so this and the page listener settle after one round
                    // instead of looping.
                    vpHome.setCurrentItem(index, false);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        TextView title = normalItemView.findViewById(R.id.title);
        // The size is set on the item's title view before initialize fills in icons and text.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorText66));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.colorTextFF));
        return normalItemView;
    }

    /**
     * 检查版本状态
     */
    private void checkAppVersion() {
        AppCommonModel.getInstance().checkAppVersion()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    if ("200".equals(entity.getCode())) {
                        AppVersionEntity.DataBean data = entity.getData();
                        if (data.isEnable()) {
                            // Compares numeric forms of the version names, not strings; an update
                            // is offered only when the server version is strictly greater, and
                            // also only if the reply code is "200" and the version is enabled.
                            if (ApplicationUtil.calcVersionNameNumber(data.getVersion()) > ApplicationUtil.calcVersionNameNumber(versionName)) {
                                mUpdateManager = UpdateManager.getInstance();
                                mUpdateManager.checkUpdateInfo(this, data);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //设置权限 回到首页检查更新的版本状态
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 16:
                checkAppVersion();
                break;
            case IntentIntegrator.REQUEST_CODE:
                // Results from the barcode scanner are turned into an ESQRCodeEntity and
                // broadcast.
                setQRCodeResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }


    /**
     * 设置扫码结果
     */
    private void setQRCodeResult(int requestCode, int resultCode, Intent data) {
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        ESQRCodeEntity qrCodeEntity = new ESQRCodeEntity();
        // Three outcomes: non-blank contents give code "0" with the contents; otherwise code "-1"
        // with a cancel message when resultCode is not RESULT_OK, or a recognition-failed message
        // when it is OK but empty. Example: the user backs out, RESULT_CANCELED arrives, so the
        // cancel message is sent.
        if (intentResult != null
                && StringUtil.isNotBlank(intentResult.getContents())) {
            String contents = intentResult.getContents();
            Logger.d(contents);
            qrCodeEntity.setCode("0");
            qrCodeEntity.setMsg("成功");
            ESQRCodeEntity.DataBean dataBean = new ESQRCodeEntity.DataBean(contents);
            qrCodeEntity.setData(dataBean);

        } else {
            qrCodeEntity.setCode("-1");
            if (resultCode != RESULT_OK) {
                qrCodeEntity.setMsg("扫描取消");
            } else {
                qrCodeEntity.setMsg("识别失败");
            }
        }
        // Sent for success and failure alike, so a subscriber on code 66145 gets one entity for
        // every scan result.
        RxBus.get().send(66145, qrCodeEntity);
    }

    /****
     * 更新用户信息
     */
    private void updateUserInfo() {
        AppUserModel.userInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    // The loading dialog is dismissed on every reply, whatever its code; only a
                    // "200" reply goes on to initialise permissions.
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(entity.getCode())) {
                        GetuiPermissionUtil.initPermissions(this);
                    }
                });
    }

    /**
     * app会员信息
     */
    private void queryUserGradeInfo() {
        AppUserModel.userGradeInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    if ("200".equals(entity.getCode())) {
                        if (entity.getData() != null) {
                            checkVipRemainDays(entity.getData());
                        }
                    }
                });
    }

    private void checkVipRemainDays(ESUserGradeInfoEntity.DatasetBean data) {
        //一天只提醒一次
        String checkVipRemainingDate = UserSpf.getCheckVipRemainingDate();
        // Once-per-day rule: if the stored date equals today, nothing is shown. The date is stored
        // only when a dialog is shown, so a day with no reminder does not use up the check.
        if (StringUtil.isNotEmpty(checkVipRemainingDate) && DateUtil.getToday().equals(checkVipRemainingDate))
            return;
        // Example: currGrade 2 with 5 days left shows "5" days; 0 days left shows the word for
        // today instead of a number; 8 days left, or currGrade 0, shows nothing and stores no
        // date.
        if (data.getCurrGrade() > 0 && data.getGradeRemainingDays() <= 7) {
            String dayStr = "";
            if (data.getGradeRemainingDays() == 0) {
                dayStr = "今";
            } else {
                dayStr = "" + data.getGradeRemainingDays();
            }
            String msg = "您的" + data.getCurrGradeDesc() + "即将于" + dayStr + "天后失效，为了您的会员权益正常使用，请及时续费会员。";
            new MaterialDialog.Builder(this)
                    .content(msg)
                    .positiveText("去续费")
                    .onPositive((dialog, which) -> {
                        //去续费
                        ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "vipPurchase");
                    })
                    .negativeText("关闭")
                    .show();
            // Recorded as soon as the dialog is shown, whichever button is pressed later.
            UserSpf.setCheckVipRemainingDate(DateUtil.getToday());
        }

    }

    /**
     * 登录后绑定个推cid
     */
    @Subscribe(code = 332545, threadMode = ThreadMode.MAIN)
    public void bindCid(ESUserInfoEntity entity) {
        String clientid = UserSpf.getClientid();
        // With no stored client id (null or empty), no bind request is made.
        if (StringUtil.isEmpty(clientid))
            return;
        AppUserModel.bindGetuiCid(clientid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity1 -> {
                    Log.d("bindCid", entity1.getMessage());
                });
    }

    /**
     * 未读消息数更新
     *
     * @param entity
     */
    @Subscribe(code = 329217, threadMode = ThreadMode.MAIN)
    public void updateMsgCount(AppSummaryMsgEntity entity) {
        int msgCount = 0;
        // A null entity or null data counts as 0, which clears the badge.
        if (entity != null && entity.getData() != null) {
            msgCount = entity.getData().getTotal_unread_msg_count();
        }
        unReadCount = msgCount;
        // Index 2 is the message tab, third in the item order built in initBottomTab.
        tabbarController.setMessageNumber(2, msgCount);
    }

    /***
     * @Description ws连接成功
     */
    @Subscribe(code = 52411, threadMode = ThreadMode.MAIN)
    public void wsConnectResumeEvent(PHYWsEntity.MsgNoticeEntity entity) {
        if (UserSpf.getImTokenData() != null && StringUtil.isNotEmpty(UserSpf.getImTokenData().getToken())) {
        }
    }

    /***
     * @Description 切换底部tab页面
     */
    @Subscribe(code = 2151801, threadMode = ThreadMode.MAIN)
    public void changeTabIndexEvent(TabbarEvent event) {
        // Selecting the tab fires onSelected, which moves vpHome to the same index, so bus callers
        // only need the tab index.
        tabbarController.setSelect(event.getIndex());
    }


    /***
     * @Description 软件切换回前台
     */
    @Subscribe(code = 14592, threadMode = ThreadMode.MAIN)
    public void onAppForground(HYTTrackEntity entity) {
        Logger.d("onAppForground");
        if (UserSpf.getImTokenData() != null && StringUtil.isNotEmpty(UserSpf.getImTokenData().getToken())) {
        }
    }

    /***
     * @Description 软件切换回后台
     */
    @Subscribe(code = 14593, threadMode = ThreadMode.MAIN)
    public void onAppBackground(HYTTrackEntity entity) {
        Logger.d("onAppBackground");
    }

    /**
     * 点击两次返回键退出应用
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // A second press within the window closes the activity; the first only arms the flag and
        // shows the warning toast.
        if (mIsExit) {
            finish();

        } else {
            mIsExit = true;
            // The Handler posts to the current thread's looper, and the flag clears after 2000 ms
            // so a later single press starts over.
            new android.os.Handler().postDelayed(() -> {
                mIsExit = false;
            }, 2000);
            Toasts.showWarningShort(this, "再按一次回到桌面");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus and releases the tracker and access handler set up in init, so no
        // events reach a destroyed activity.
        RxBus.get().unRegister(this);
        HYTEventTracker.getInstance().uninstall();
        accessModuleHander.removeRegister();

    }

}
