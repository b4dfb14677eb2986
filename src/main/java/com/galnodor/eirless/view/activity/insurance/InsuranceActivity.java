/*
 * Hosts a two-page insurance screen: a ViewPager with a services page and a policy page, kept in
 * step with a two-item bottom tab bar in both directions. init wires the views and registers with
 * RxBus. Only for a member who passes isAuth, it then asks InsuranceAppModel for the member's
 * insurance scheme, and the reply comes back through queryAppInsuranceScheme2View. The scheme is
 * kept in a static field read by the help menu and by signAppAgreement, and an agreement dialog is
 * shown while it is unsigned. A successful signAppAgreement2View marks the scheme signed and
 * queries again, RxBus events 17 and 18 switch tabs, and onDestroy drops the RxBus registration.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.vp.TabFragmentPagerAdapter2;
import com.galnodor.eirless.entity.insurance.InsuranceSchemeEntity;
import com.galnodor.eirless.model.insurance.InsuranceAppModel;
import com.galnodor.eirless.rxevent.InsuranceEvent;
import com.galnodor.eirless.view.dialog.InsuranceDialog;
import com.galnodor.eirless.view.fragment.insurance.InsuranceServicesFragment;
import com.galnodor.eirless.view.fragment.insurance.MyPolicyFragment;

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
 * 保险服务
 */
public class InsuranceActivity extends BaseActivity {
    @BindView(R.id.vpHome)
    public ViewPager vpHome;
    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;

    /**
     * List position is the page index, 0 for services and 1 for the policy page; the tab items and
     * the toolbar titles in onPageSelected assume this order.
     */
    private InsuranceServicesFragment mInsuranceServicesFragment;
    private MyPolicyFragment mMyPolicyFragment;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private NavigationController controller;
    TabFragmentPagerAdapter2 mTabFragmentPagerAdapter2;
    /**
     * Static, so it outlives this instance; it is set only by a successful scheme query and stays
     * null before that, which keeps the help dialog from opening.
     */
    public static InsuranceSchemeEntity.InsuranceSchemeBean insuranceScheme;

    /**
     * Holds the last dialog returned by InsuranceDialog.show; signAppAgreement2View cancels it
     * after a successful signing.
     */
    AlertDialog dialog;
    /**
     * Captured in onCreateOptionsMenu and passed to InsuranceDialog.show, so it is null until the
     * options menu has been created.
     */
    MenuItem menuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance;
    }

    @Override
    protected void init() {
        // The pager is built before the tab bar, so its page listener can fire while controller is
        // still null; that listener checks for this.
        initToolbar(lBar);
        initViewPage();
        initBottomTab();
        // Registered before the auth check, and isAuth may call finish(); onDestroy still
        // unregisters in that case.
        RxBus.get().register(this);

        // When isAuth returns false it has already shown a warning and finished the activity, so
        // no scheme query is sent.
        if (!isAuth()) return;
        queryAppInsuranceScheme();
    }

    private void queryAppInsuranceScheme() {
        // Dereferences the stored member info without a null check; the callers reach this only
        // after isAuth has seen non-null info.
        String memberId = UserSpf.getMemberInfoBean().getId();
        InsuranceAppModel.getInstance().queryAppInsuranceScheme(this, memberId);
    }

    private void initBottomTab() {
        // The order of addItem sets the tab indices 0 and 1, which onSelected passes straight to
        // the pager as page indices.
        controller = tab.custom()
                .addItem(newItem(R.mipmap.bxfw, R.mipmap.bxfw_fill, "保险服务"))
                .addItem(newItem(R.mipmap.wdbd, R.mipmap.wdbd_fill, "我的保单"))
                .build();
        controller.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                if (vpHome != null) {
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
        // The title text size is set on the item's own TextView before initialize fills in the
        // icons and text.
        TextView tvTitle = normalItemView.findViewById(R.id.title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorText66));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.colorPrimary1));
        return normalItemView;
    }

    private void initViewPage() {
        mInsuranceServicesFragment = new InsuranceServicesFragment();
        mMyPolicyFragment = new MyPolicyFragment();
        fragments.add(mInsuranceServicesFragment);
        fragments.add(mMyPolicyFragment);
        // Keeps both pages attached, so the services fragment's views stay alive for the delayed
        // text update in queryAppInsuranceScheme2View.
        vpHome.setOffscreenPageLimit(2);
        mTabFragmentPagerAdapter2 = new TabFragmentPagerAdapter2(mFragmentManager, fragments);
        vpHome.setAdapter(mTabFragmentPagerAdapter2);
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab highlight to follow a swipe; page 0 gets the services title and
                // every other page the policy title.
                if (controller != null) controller.setSelect(position);
                if (position == 0) {
                    toolbar.setTitle("保险服务");
                } else {
                    toolbar.setTitle("我的保单");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        menuItem = menu.findItem(R.id.action_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help dialog opens only once a scheme has loaded; otherwise the click falls through
        // to the default handling.
        if (item.getItemId() == R.id.action_help) {
            if (insuranceScheme != null) {
                dialog = InsuranceDialog.show(InsuranceActivity.this, menuItem);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void queryAppInsuranceScheme2View(InsuranceSchemeEntity insuranceSchemeEntity) {
        // "0" is the success code; any other code shows the server message as an error toast.
        if ("0".equals(insuranceSchemeEntity.getCode())) {
            insuranceScheme = insuranceSchemeEntity.getInsuranceScheme();
            if (insuranceScheme != null) {
                // Any value other than "Y" in any case, null included, counts as unsigned and
                // opens the agreement dialog.
                if (!"Y".equalsIgnoreCase(insuranceScheme.getSignagreement())) {
                    // Deferred by 100 ms; the lambda reads menuItem when it runs, not when it is
                    // posted.
                    new Handler().postDelayed(() -> dialog = InsuranceDialog.show(InsuranceActivity.this, menuItem), 100);
                }
            }
            // Runs whether or not the scheme is signed; it writes to the fragment's view only if
            // that view is already bound and a scheme exists.
            new Handler().postDelayed(() -> {
                if (mInsuranceServicesFragment != null && mInsuranceServicesFragment.tvBuyInstructionUrl != null) {
                    if (insuranceScheme != null) {
                        mInsuranceServicesFragment.tvBuyInstructionUrl.setText(Html.fromHtml(insuranceScheme.getBuyInstructionUrl()));
                    }
                }
            }, 100);
        } else {
            Toasts.showErrorShort(this, insuranceSchemeEntity.getMessage());
        }
    }

    /**
     * Reads insuranceScheme directly, so it must only run after a successful scheme query; the
     * sign type is always "Y".
     */
    public void signAppAgreement() {
        LoadingLayoutHelper.showDialogForLoading(this);
        String memberId = UserSpf.getMemberInfoBean().getId();
        String insuranceCompanyCode = insuranceScheme.getInsuranceCompanyCode();
        int insuranceTypeSeq = insuranceScheme.getInsuranceTypeSeq();
        String signType = "Y";
        String name = UserSpf.getMemberInfoBean().getMemberName();
        String phone = UserSpf.getMemberInfoBean().getLoginName();
        String mobilePhone = UserSpf.getMemberInfoBean().getSecurityMobile();
        String idCard = UserSpf.getMemberInfoBean().getIdNo();
        InsuranceAppModel.getInstance().signAppAgreement(this, memberId, insuranceCompanyCode, insuranceTypeSeq, signType, name, phone, mobilePhone, idCard);
    }

    public void signAppAgreement2View(BaseBean baseBean) {
        // The loading dialog from signAppAgreement is closed on both success and failure.
        LoadingLayoutHelper.cancelDialogForLoading();

        if ("0".equalsIgnoreCase(baseBean.getCode())) {
            // Marks the scheme signed locally first. The re-query below then replaces it with the
            // server copy, which shows the agreement dialog again only if that copy is still not
            // "Y".
            insuranceScheme.setSignagreement("Y");
            // Cancels whichever dialog InsuranceDialog.show returned last.
            dialog.cancel();
            Toasts.showSuccessShort(this, baseBean.getMessage());
            queryAppInsuranceScheme();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    /**
     * 保险事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insuranceEvent(InsuranceEvent insuranceEvent) {
        // Code 17 selects the services tab and 18 the policy tab; any other code is ignored.
        switch (insuranceEvent.getCode()) {
            case 17:
                controller.setSelect(0);
                break;
            case 18:
                controller.setSelect(1);
                break;
            default:
                break;
        }
    }

    /**
     * There are three outcomes. With no member info it warns, finishes and returns false. A
     * realName of "1" passes. Otherwise it shows one warning when realName1 is "0" and another for
     * any other value, then finishes and returns false.
     */
    private boolean isAuth() {
        if (UserSpf.getMemberInfoBean() == null) {
            Toasts.showWarningShort(this, "对不起，未认证司机，此功能暂不可用！");
            finish();
            return false;
        }
        if ("1".equals(UserSpf.getMemberInfoBean().getRealName())) {
            return true;
        }
        if ("0".equals(UserSpf.getMemberInfoBean().getRealName1())) {
            Toasts.showWarningShort(this, "对不起，认证期间，此功能暂不可用！");
        } else {
            Toasts.showWarningShort(this, "对不起，未认证司机，此功能暂不可用！");
        }
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, which balances the register call made unconditionally
        // in init.
        RxBus.get().unRegister(this);
    }
}
