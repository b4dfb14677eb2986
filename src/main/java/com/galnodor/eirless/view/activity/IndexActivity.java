/*
 * Hosts the signed-in user's main screen: a ViewPager of four role-dependent fragments kept in
 * step with a bottom tab bar, plus role switching and logout. init() sets up the toolbar,
 * registers with RxBus and fires the fleet-permission, token and cancel-reason requests. The
 * pager, fragments and tabs are built only when queryFleetPermissions2View runs, because it may
 * first force the role to 0 from the returned flag. onResume rebuilds the list of roles the user
 * may switch to, and switchIdentity reads that list and the static permission flag, saves the
 * chosen role and restarts the activity so every page is rebuilt for it.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.AccountSpf;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.galnodor.dugui.entity.Token2Entity;
import com.galnodor.dugui.model.ArkCommonModel;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.vp.TabFragmentPagerAdapter2;
import com.galnodor.eirless.db.SqliteOperate;
import com.galnodor.eirless.entity.FleetPermissionsEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.model.UserModel;
import com.galnodor.eirless.view.fragment.DriverBusinessFragment;
import com.galnodor.eirless.view.fragment.DriverHomeFragment;
import com.galnodor.eirless.view.fragment.HomeFragmentFactory;
import com.galnodor.eirless.view.fragment.MessageCenter2Fragment;
import com.galnodor.eirless.view.fragment.MtcBusinessFragment;
import com.galnodor.eirless.view.fragment.MtcHomeFragment;
import com.galnodor.eirless.view.fragment.OpBusinessFragment;
import com.galnodor.eirless.view.fragment.OpHomeFragment;
import com.galnodor.eirless.view.fragment.PersonalCenterFragment;
import com.galnodor.eirless.view.intfc.IIndexView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.Arrays;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class IndexActivity extends BaseActivity implements IIndexView {

    /**
     * Static, so the last received value outlives this instance and is still seen by a restarted
     * IndexActivity; "N" hides the fleet choice in switchIdentity and the llMtcAuth row, and "Y"
     * shows that row.
     */
    public static String fleetPermissionsFlag;

    /**
     * Null until initBottomTab runs and again after onDestroy, which is why onResume and the page
     * listener check it.
     */
    public NavigationController controller;

    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout)
    RelativeLayout layout_2;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;

    private int bottomColor;

    /**
     * Page order is home, business, message center, personal center; tab indexes map straight onto
     * these pages, and index 2 carries the unread badge.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private TabFragmentPagerAdapter2 tabFragmentPagerAdapter;

    /**
     * 不同身份的fragment
     */
    private OpHomeFragment opHomeFragment;
    private OpBusinessFragment opBusinessFragment;
    private MtcHomeFragment mtcHomeFragment;
    private MtcBusinessFragment mtcBusinessFragment;
    private DriverHomeFragment driverHomeFragment;
    private DriverBusinessFragment driverBusinessFragment;
    private PersonalCenterFragment personalCenterFragment;
    private MessageCenter2Fragment messageCenterFragment;

    private HomeFragmentFactory fragmentFactory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        lBar.setBackgroundColor(getResources().getColor(R.color.colorESThemeRed));
        setActionBarTitle("返回海运智联");

        // Registers this activity with the shared RxBus instance.
        RxBus.get().register(this);

        // The view passed is this activity, so results come back through the IIndexView methods;
        // the pager and tabs stay empty until queryFleetPermissions2View builds them.
        queryFleetPermissions();
        getToken2();
        queryTradeCancelReasons();
    }

    private void uploadClientInfo() {
        String appVersion = ApplicationUtil.getVersionName(this);

        TrailerModel.getInstance().uploadClientInfo(this, UserSpf.getMemberInfoBean().getId(), "Android" + Build.VERSION.RELEASE, appVersion);
    }

    private void getToken2() {

        UserModel.getInstance().getToken2(this, UserSpf.getMemberInfoBean().getId(), UserSpf.getMemberInfoBean().getLoginName());
    }

    /**
     * 获取取消理由
     */
    private void queryTradeCancelReasons() {
        // AutoDispose ties the subscription to this activity's lifecycle, so a late response is
        // dropped once the activity is gone.
        ArkCommonModel.getInstance().getTradeCancelReasons()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))
                )
                .subscribe(tradeCancelReasonEntity -> {
                    // Only a code of "0" replaces the static copy that other screens read, so a
                    // failed response keeps the previous reasons.
                    if ("0".equals(tradeCancelReasonEntity.getCode())) {
                        ArkCommonModel.tradeCancelReasonEntity = tradeCancelReasonEntity;
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the message tab badge on every return, since the unread count is a static
        // value the message fragment can change while away.
        if (controller != null) {
            controller.setMessageNumber(2, MessageCenter2Fragment.unReadCount);
        }

        if (UserSpf.getMemberInfoBean() == null) return;

        String realName = UserSpf.getMemberInfoBean().getRealName();
        String realName1 = UserSpf.getMemberInfoBean().getRealName1();
        String bindEir = UserSpf.getMemberInfoBean().getBindEir();
        String isFleet = UserSpf.getMemberInfoBean().getIsFleet();

        // Starts from all three roles and drops each one the stored member flags rule out; for
        // realName1 "2", bindEir "1" and isFleet "0" only "调度员" is left.
        items = new ArrayList<>(Arrays.asList("拖车司机", "调度员", "车队"));
        if ("2".equals(realName1)) {
            items.remove("拖车司机");
        }

        if ("0".equals(bindEir)) {
            items.remove("调度员");
        }

        if ("0".equals(isFleet)) {
            items.remove("车队");
        }

    }

    private void initViewPage() {
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates a page.
        vpHome.setOffscreenPageLimit(3);

        tabFragmentPagerAdapter = new TabFragmentPagerAdapter2(mFragmentManager, fragments);
        vpHome.setAdapter(tabFragmentPagerAdapter);

        vpHome.addOnPageChangeListener(onPageChangeListener);
    }

    private void initFragment() {

        fragmentFactory = new HomeFragmentFactory();

        messageCenterFragment = (MessageCenter2Fragment) fragmentFactory.getFragment(MessageCenter2Fragment.class);
        personalCenterFragment = (PersonalCenterFragment) fragmentFactory.getFragment(PersonalCenterFragment.class);

        // Role 1 gets the Op pages, role 2 the Mtc pages, and every other value, including 0, gets
        // the Driver pages; the message and personal pages are shared by all roles.
        if (UserSpf.getRole() == 1) {
            opHomeFragment = (OpHomeFragment) fragmentFactory.getFragment(OpHomeFragment.class);
            opBusinessFragment = (OpBusinessFragment) fragmentFactory.getFragment(OpBusinessFragment.class);
            fragments.add(opHomeFragment);
            fragments.add(opBusinessFragment);
        } else if (UserSpf.getRole() == 2) {
            mtcHomeFragment = (MtcHomeFragment) fragmentFactory.getFragment(MtcHomeFragment.class);
            mtcBusinessFragment = (MtcBusinessFragment) fragmentFactory.getFragment(MtcBusinessFragment.class);
            fragments.add(mtcHomeFragment);
            fragments.add(mtcBusinessFragment);
        } else {
            driverHomeFragment = (DriverHomeFragment) fragmentFactory.getFragment(DriverHomeFragment.class);
            driverBusinessFragment = (DriverBusinessFragment) fragmentFactory.getFragment(DriverBusinessFragment.class);
            fragments.add(driverHomeFragment);
            fragments.add(driverBusinessFragment);
        }

        fragments.add(messageCenterFragment);
        fragments.add(personalCenterFragment);

        // Starts loading the user's messages right away so the badge count is ready before that
        // tab opens.
        if (messageCenterFragment != null) {
            messageCenterFragment.getUserMsg();
        }
    }

    private void initBottomTab() {
        // Must be set before any newItem call, since each item reads it as its checked text
        // colour.
        bottomColor = getColorPrimary();


        tab = findViewById(R.id.tab);

        // Each role uses its own icon set, but the labels and their order match the fragments list
        // so tab index equals page index.
        if (UserSpf.getRole() == 1) {
            controller = tab.custom()
                    .addItem(newItem(R.mipmap.index2, R.mipmap.index_fill2, "首页"))
                    .addItem(newItem(R.mipmap.yewu2, R.mipmap.yewu_fill2, "我的业务"))
                    .addItem(newItem(R.mipmap.message2, R.mipmap.message_fill2, "消息中心"))
                    .addItem(newItem(R.mipmap.account2, R.mipmap.account_fill2, "个人中心"))
                    .build();
        } else if (UserSpf.getRole() == 2) {
            controller = tab.custom()
                    .addItem(newItem(R.mipmap.index3, R.mipmap.index_fill3, "首页"))
                    .addItem(newItem(R.mipmap.yewu3, R.mipmap.yewu_fill3, "我的业务"))
                    .addItem(newItem(R.mipmap.message3, R.mipmap.message_fill3, "消息中心"))
                    .addItem(newItem(R.mipmap.account3, R.mipmap.account_fill3, "个人中心"))
                    .build();
        } else {
            controller = tab.custom()
                    .addItem(newItem(R.mipmap.index, R.mipmap.index_fill, "首页"))
                    .addItem(newItem(R.mipmap.yewu, R.mipmap.yewu_fill, "我的业务"))
                    .addItem(newItem(R.mipmap.message, R.mipmap.message_fill, "消息中心"))
                    .addItem(newItem(R.mipmap.account, R.mipmap.account_fill, "个人中心"))
                    .build();
        }

        // Selecting a tab moves the pager; the page listener moves the tab back, so swipes and
        // taps stay in step.
        controller.addTabItemSelectedListener(listener);

        if (controller != null) {
            controller.setMessageNumber(2, MessageCenter2Fragment.unReadCount);
        }
    }

    OnTabItemSelectedListener listener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            // Jumps without animation; the null check covers callbacks after onDestroy cleared the
            // pager.
            if (vpHome != null) vpHome.setCurrentItem(index, false);
        }

        @Override
        public void onRepeat(int index) {

        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int selectedPosition) {
            // Records the page last selected.
            position = selectedPosition;

            if (controller != null) {
                controller.setSelect(selectedPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private int position;

    //新建一个条目
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        TextView title = normalItemView.findViewById(R.id.title);
        // The text size is set before initialize so the label is laid out at 12dp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorText66));
        normalItemView.setTextCheckedColor(bottomColor);
        return normalItemView;
    }

    /**
     * 查询车队权限
     */
    private void queryFleetPermissions() {

        String memberId = UserSpf.getMemberInfoBean().getId();

        // "APP" is sent as a fixed channel value together with the member id.
        UserModel.getInstance().queryFleetPermissions(this, "APP", memberId);
    }

    @Override
    public void getToken22View(Token2Entity entity) {
        // Only a code of "0" saves the token; any other result leaves the stored one as it was.
        if ("0".equals(entity.getCode())) {
            UserSpf.setToken2(entity.getToken());
        }
    }


    @Override
    public void login2View(UserEntity entity) {
        // Prefixing "" turns a null message into the text "null", so contains never throws; a
        // message containing "不存在" or "错误" logs the user out.
        if (("" + entity.getMessage()).contains("不存在") ||
                ("" + entity.getMessage()).contains("错误")) {
            logout2View(null);
        }

        // A role-1 user whose stored bindEir is no longer "1" gets a dialog that cannot be
        // dismissed and whose only button logs out.
        if (UserSpf.getRole() == 1) {
            if (!"1".equals(UserSpf.getMemberInfoBean().getBindEir())) {
                // The dialog is shown on whichever activity is on top, and skipped if there is
                // none.
                if (ActivityControl.getTopActivity() != null) {
                    new MaterialDialog.Builder(ActivityControl.getTopActivity())
                            .content("您的Eir账号已被后台解除绑定")
                            .positiveText("确定")
                            .onPositive((dialog, which) -> logout2View(null))
                            .cancelable(false)
                            .show();
                }
            }
        }

    }

    @Override
    public void logout2View(BaseBean bean) {
        // Closes every tracked activity and wipes the stored user data, so the next start has no
        // signed-in member.
        ActivityControl.removeAllActivity(this);
        UserSpf.clearAll();
        finish();
    }

    @Override
    public void queryFleetPermissions2View(FleetPermissionsEntity fleetPermissionsEntity) {
        // Only the first dataset entry is read; a null or empty result skips the flag update,
        // keeping any earlier static value, but the screen is still built.
        if (fleetPermissionsEntity != null
                && fleetPermissionsEntity.getDataset() != null
                && fleetPermissionsEntity.getDataset().size() > 0) {
            FleetPermissionsEntity.DatasetBean datasetBean = fleetPermissionsEntity.getDataset().get(0);

            fleetPermissionsFlag = datasetBean.getFleetPermissionsFlag();
            UserModel.getInstance().setStepRsvVersionFlag(StringUtil.isEmpty(datasetBean.getStepRsvVersionFlag(), ""));

            if (UserSpf.getMemberInfoBean() != null) {
                String bindEir = UserSpf.getMemberInfoBean().getBindEir();
                String realName1 = UserSpf.getMemberInfoBean().getRealName1();
                String realName = UserSpf.getMemberInfoBean().getRealName();
                String isFleet = UserSpf.getMemberInfoBean().getIsFleet();

                // A member with realName1 "2", isFleet "3", bindEir "0" and flag "N" is forced to
                // role 0, so initView builds the Driver pages.
                if ("2".equals(realName1) && "3".equals(isFleet) && "0".equals(bindEir) && "N".equalsIgnoreCase(fleetPermissionsFlag)) {
                    UserSpf.setRole(0);
                }
            }
        }

        // Runs after any role change above, since initFragment and initBottomTab choose pages and
        // icons from the stored role.
        initView();

        // Any value other than "N" or "Y" leaves llMtcAuth as it is.
        if ("N".equalsIgnoreCase(fleetPermissionsFlag)) {
            if (personalCenterFragment != null && personalCenterFragment.llMtcAuth != null)
                personalCenterFragment.llMtcAuth.setVisibility(View.GONE);
        } else if ("Y".equalsIgnoreCase(fleetPermissionsFlag)) {
            if (personalCenterFragment != null && personalCenterFragment.llMtcAuth != null) {
                if (personalCenterFragment != null && personalCenterFragment.llMtcAuth != null) {
                    personalCenterFragment.llMtcAuth.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initView() {
        initFragment();
        initViewPage();
        initBottomTab();

        // Local account setup, the first-message query and the analytics sign-in run on the thread
        // pool to keep disk work off the main thread; member info is checked again because it may
        // be cleared before the task runs.
        ThreadPoolManager.getInstance().addTask(() -> {
            if (UserSpf.getMemberInfoBean() != null) {
                AccountSpf.init(UserSpf.getMemberInfoBean().getId());
                SqliteOperate.getInstance(this).queryFirstMsg(UserSpf.getMemberInfoBean().getId());
                MobclickAgent.onProfileSignIn(UserSpf.getMemberInfoBean().getSecurityMobile());
            }
        });

        // Sends the OS as "Android" plus the release number, for example "Android10", together
        // with the app version name.
        uploadClientInfo();
    }


    /**
     * Role labels the user may switch to, rebuilt in each onResume and read by switchIdentity.
     */
    public ArrayList<String> items = new ArrayList<>();

    public void switchIdentity() {

        // Removes the fleet choice when permissions deny it, even if the member flags allowed it.
        if ("N".equalsIgnoreCase(fleetPermissionsFlag)) {
            items.remove("车队");
        }

        String string = "拖车司机";

        // Maps the stored role to its label: 0 is "拖车司机", 1 is "调度员", any other value is "车队".
        if (UserSpf.getRole() == 0) {
            string = "拖车司机";
        } else if (UserSpf.getRole() == 1) {
            string = "调度员";
        } else {
            string = "车队";
        }

        // Is -1 when the current role's label was filtered out, so the dialog opens with the list
        // as shown and no matching entry.
        int which = items.indexOf(string);

        new MaterialDialog.Builder(this)
                .title("请选择角色")
                .items(items)
                .itemsCallbackSingleChoice(which, (dialog, v, w, text) -> {
                    // Saves the role matching the chosen label; toHome then restarts this screen
                    // so every page is rebuilt for the new role.
                    if ("拖车司机".equals(items.get(w))) {
                        UserSpf.setRole(0);
                    } else if ("调度员".equals(items.get(w))) {
                        UserSpf.setRole(1);
                    } else if ("车队".equals(items.get(w))) {
                        UserSpf.setRole(2);
                    }

                    toHome();
                    return true;
                })
                .negativeText("取消")
                .show();
    }


    public void toHome() {
        // Starts a fresh IndexActivity and finishes this one, so init and the permission request
        // run again with the saved role.
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing these references makes the tab and page listeners return without effect if they
        // fire after destruction.
        fragmentFactory = null;
        controller = null;
        fragments = null;
        vpHome = null;
    }

    public void startAuth() {
        Intent intent = new Intent(this, AuthGuideActivity.class);
        // Passes this class name as the caller and a fixed title to the auth guide screen.
        intent.putExtra("fromAt", getClass().getName());
        intent.putExtra("title", "请认证");
        startActivity(intent);
    }
}
