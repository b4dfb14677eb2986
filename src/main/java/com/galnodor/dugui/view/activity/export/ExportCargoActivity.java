/*
 * Hosts a four-tab pager of ExportCargoFragment lists and a right-side drawer of filter chips.
 * Each tab's fragment gets a loadContainerDate argument of -1, 0, 1 or 2. Filter choices live in
 * static fields on ExportCargoFragment (finalReturnCode, containerSize, loadingName). Every chip
 * tap, reset or confirm resets the visible fragment to page 1 and re-queries it, so only the tab
 * at mPosition reloads. A pool-thread loop redraws the visible list once a second; onPause and
 * onDestroy stop it, and onResume starts a fresh one.
 */
package com.galnodor.dugui.view.activity.export;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.ITrackBiz;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.Text2RcvAdapter;
import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.dugui.entity.FilterShelfOrderConditionEntity;
import com.galnodor.dugui.entity.ProtocolContentEntity;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.model.SystemModel;
import com.galnodor.dugui.view.dialog.ExportCargoOrderDialog;
import com.galnodor.dugui.view.dialog.UsersProtocolDialog;
import com.galnodor.dugui.view.fragment.export.ExportCargoFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赋空的
 */
public class ExportCargoActivity extends BaseActivity implements ITrackBiz {
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tvSx)
    TextView tvSx;
    @BindView(R.id.rr)
    RelativeLayout rr;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvYICT)
    TextView tvYICT;
    @BindView(R.id.tvCCT)
    TextView tvCCT;
    @BindView(R.id.tvDCB)
    TextView tvDCB;
    @BindView(R.id.tvSCT)
    TextView tvSCT;
    @BindView(R.id.tv20)
    TextView tv20;
    @BindView(R.id.tv40)
    TextView tv40;
    @BindView(R.id.tv45)
    TextView tv45;
    @BindView(R.id.draw)
    DrawerLayout draw;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Pager adapter over fragments and titles, built once in initViewPage.
     */
    public TabFragmentPagerAdapter adapter;
    public ExportCargoFragment allFragment;     // export 赋空(所有)
    public ExportCargoFragment todayFragment;      // export 赋空(今天)
    public ExportCargoFragment tomorrowFragment;      // export 赋空(明天)
    public ExportCargoFragment afterTomorrowFragment;      // export 赋空(后天)
    /**
     * Starting tab labels with zero counts; setPageTitles later rewrites tabs 0 to 3 in this same
     * order.
     */
    String[] titles = {"所有(0)", "今天(0)", "明天(0)", "后天(0)"};
    /**
     * Tab index equals list index, so fragments.get(mPosition) is always the visible tab's
     * fragment.
     */
    public List<Fragment> fragments;
    /**
     * Starts at 0 (the "all" tab) and changes only in onPageSelected; refreshCountDowm and
     * queryShelfOrders both index fragments with it.
     */
    public int mPosition; // 记录当前列表的位置
    /**
     * Stops the one-second refresh loop started in init and onResume; set in onPause and onDestroy,
     * cleared in onResume.
     */
    private boolean isStop;
    /**
     * Each startRefreshLoop increments this and captures the new value. A loop keeps running only
     * while its value is still current, so a quick onPause then onResume cannot leave two loops
     * alive: the older one exits even though isStop is false again.
     */
    private volatile int refreshLoopId;
    /**
     * The protocol dialog from UsersProtocolDialog.show, kept so acceptProtocol2View can dismiss
     * it.
     */
    private Dialog dialog;
    /**
     * Once set, later calls to setBizTrackOrdersEntity leave it unchanged.
     */
    private ShelfOrdersEntity bizTrackOrdersEntity;
    /**
     * Grid adapter for loading addresses; stays null until queryShelfOrders2View runs, which is
     * why tvReset checks it.
     */
    private Text2RcvAdapter adapter1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_cargo;
    }

    private void reportTrackEvent(boolean enter) {
    }

    /**
     * Builds one {"key":"shelfId","value":id} map per market bill and serializes the list. For
     * example, two bills with shelf ids 7 and 9 give a two-element JSON array. Returns null when
     * no order set was recorded or serialization throws.
     */
    @Override
    public Object bizJson() {
        if (bizTrackOrdersEntity != null) {
            List<Map<String, Object>> listMap = new ArrayList<>();
            for (ShelfOrdersEntity.DatasetBean marketBill : bizTrackOrdersEntity.getMarketBills()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("key", "shelfId");
                map.put("value", marketBill.getShelfId());
                listMap.add(map);
            }
            // A serialization failure is printed and falls through to the null return.
            try {
                return JsonUtil.object2Json(listMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        initViewPage();
        draw.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // A clickable drawer consumes taps on its empty areas, so they do not reach the
                // list underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        filterShelfOrderCondition();
        // These statics outlive any single activity, so they are cleared here and a new screen
        // starts unfiltered.
        ExportCargoFragment.finalReturnCode = "";
        ExportCargoFragment.containerSize = "";
        ExportCargoFragment.loadingName = "";
        // All chips start unselected to match the cleared filters.
        setBackgroundResources(R.drawable.shap_round_rect_blue_un, tvCCT, tvDCB, tvSCT, tvYICT);
        setBackgroundResources(R.drawable.shap_round_rect_blue_un, tv20, tv40, tv45);
        getExNotification();
        // Protocol content is fetched only when the response code is "0" and hasProtocol is
        // anything other than "1", including null.
        DriverModel.getInstance()
                .hasProtocol()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    if ("0".equals(entity.getCode())) {
                        if (!"1".equals(entity.getHasProtocol())) {
                            SystemModel.getInstance().getProtocolContent(this, "APP");
                        }
                    }
                });
        // Started last, once fragments is populated.
        startRefreshLoop();
    }

    // Redraws the visible list once a second from a pool thread, posting the UI work with
    // runOnUiThread. The do-while sleeps before its first check, so at least one refresh is
    // posted. The loop exits on the first pass that sees isStop true or a newer loop started.
    private void startRefreshLoop() {
        // Pre-increment gives this loop an id newer than any loop still running.
        final int loopId = ++refreshLoopId;
        ThreadPoolManager.getInstance().addTask(() -> {
            do {    // 每隔1秒刷新时间
                SystemClock.sleep(1000);
                // notifyDataSetChanged must run on the main thread, so the redraw is posted
                // instead of called from the pool thread.
                runOnUiThread(() -> refreshCountDowm());
            } while (!isStop && loopId == refreshLoopId);
        });
    }

    /**
     * Redraws only the visible tab. Its adapter can be null before that fragment has built its
     * list, and then nothing is redrawn.
     */
    private void refreshCountDowm() {
        Fragment fragment = fragments.get(mPosition);
        if (fragment instanceof ExportCargoFragment) {
            ExportCargoFragment frg = (ExportCargoFragment) fragment;
            if (frg != null && frg.exportCargoFrgmAdapter != null) frg.exportCargoFrgmAdapter.notifyDataSetChanged();
        }
    }

    // 获取赋空订单的通知
    private void getExNotification() {
        // The dialog appears only when the response carries a non-empty notifyMsg.
        DriverModel.getInstance()
                .getExNotification()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    if (StringUtil.isNotEmpty(entity.getNotifyMsg())) {
                        ExportCargoOrderDialog dialog = new ExportCargoOrderDialog();
                        dialog.show(this, entity);
                    }
                });
    }

    // 过滤查询条件
    private void filterShelfOrderCondition() {
        DriverModel.getInstance().filterShelfOrderCondition(this, -1);
    }

    /**
     * The filter button toggles the drawer.
     */
    @OnClick({R.id.tvSx})
    public void onclick(View view) {
        if (view.getId() == R.id.tvSx) {
            showDrawerLayout();
        }
    }

    /**
     * Toggles the right-side drawer: opens it when closed and closes it when open.
     */
    private void showDrawerLayout() {
        if (!draw.isDrawerOpen(Gravity.RIGHT)) {  // 打开
            draw.openDrawer(Gravity.RIGHT);
        } else {                                // 关闭
            draw.closeDrawer(Gravity.RIGHT);
        }
    }

    private void initViewPage() {
        // ViewPager keeps two pages on each side of the current one. For example, on tab 0, tabs 1
        // and 2 stay alive and tab 3 may be released.
        viewpager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        allFragment = new ExportCargoFragment();
        todayFragment = new ExportCargoFragment();
        tomorrowFragment = new ExportCargoFragment();
        afterTomorrowFragment = new ExportCargoFragment();
        // Each fragment reads loadContainerDate to choose its day: -1 all, 0 today, 1 tomorrow, 2
        // the day after.
        Bundle postionAll = new Bundle();
        postionAll.putInt("loadContainerDate", -1); // 所有
        Bundle postionToday = new Bundle();
        postionToday.putInt("loadContainerDate", 0);    // 今天
        Bundle postionTomorrow = new Bundle();
        postionTomorrow.putInt("loadContainerDate", 1); // 明天
        Bundle postionAfterTomorrow = new Bundle();
        postionAfterTomorrow.putInt("loadContainerDate", 2);    // 后天
        allFragment.setArguments(postionAll);
        todayFragment.setArguments(postionToday);
        tomorrowFragment.setArguments(postionTomorrow);
        afterTomorrowFragment.setArguments(postionAfterTomorrow);
        fragments.add(allFragment);
        fragments.add(todayFragment);
        fragments.add(tomorrowFragment);
        fragments.add(afterTomorrowFragment);
        // Fragments and titles are passed in matching order, so tab i shows titles[i].
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // Creates one tab per adapter page; setPageTitles relies on these four tabs existing.
        tablayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Stores the first order set and sends one tracking event. While the field is still null,
     * every call repeats both steps, including a call that passes null.
     */
    public void setBizTrackOrdersEntity(ShelfOrdersEntity bizTrackOrdersEntity) {
        if (this.bizTrackOrdersEntity == null) {
            this.bizTrackOrdersEntity = bizTrackOrdersEntity;
            HYTTrackEntity entity = new HYTTrackEntity(this.getClass().getName());
            RxBus.get().send(14337, entity);
        }
    }

    /**
     * Rewrites each label with its count. For example, todayCount 3 gives "今天(3)".
     */
    public void setPageTitles(int allCount, int todayCount, int tomorrowCount, int afterCount) {
        tablayout.getTabAt(0).setText("所有(" + allCount + ")");
        tablayout.getTabAt(1).setText("今天(" + todayCount + ")");
        tablayout.getTabAt(2).setText("明天(" + tomorrowCount + ")");
        tablayout.getTabAt(3).setText("后天(" + afterCount + ")");
    }

    /**
     * Builds a new adapter on every call and shows the loading addresses in a vertical grid of
     * three columns. For example, 7 addresses fill three rows of 3, 3 and 1.
     */
    public void queryShelfOrders2View(FilterShelfOrderConditionEntity conditionEntity) {
        List<String> cargoAddr = conditionEntity.getLoadingCargoAddrs();
        adapter1 = new Text2RcvAdapter(this);
        rcv.setNestedScrollingEnabled(false);   // 禁止滑动
        rcv.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcv.setLayoutManager(gridLayoutManager);
        rcv.setAdapter(adapter1);
        adapter1.addAll(cargoAddr);
    }

    /**
     * Clears the three static filters, redraws the address grid, unselects every chip, then
     * reloads the visible tab.
     */
    @OnClick(R.id.tvReset)
    public void tvReset(View view) {
        ExportCargoFragment.finalReturnCode = "";
        ExportCargoFragment.containerSize = "";
        ExportCargoFragment.loadingName = "";
        if (adapter1 != null) adapter1.notifyDataSetChanged();
        setBackgroundResources(R.drawable.shap_round_rect_blue_un, tvCCT, tvDCB, tvSCT, tvYICT);
        setBackgroundResources(R.drawable.shap_round_rect_blue_un, tv20, tv40, tv45);
        queryShelfOrders();
    }

    /**
     * The drawer is open when confirm is tapped, so the toggle closes it before the visible tab
     * reloads.
     */
    @OnClick(R.id.tvConfirm)
    public void tvConfirm(View view) {
        showDrawerLayout();
        queryShelfOrders();
    }

    /**
     * Each group of chips works like a radio group that can be deselected. A tap first
     * unhighlights the whole group. If the tapped chip's text, with apostrophes removed, differs
     * from the stored filter, that chip is highlighted and stored. Otherwise the filter is
     * cleared. For example, tapping a chip labelled 40' stores "40"; tapping it again leaves the
     * group unhighlighted and stores "".
     */
    @OnClick({R.id.tvYICT, R.id.tvDCB, R.id.tvCCT, R.id.tvSCT, R.id.tv20, R.id.tv40, R.id.tv45})
    public void click(View v) {
        if (v.getId() == R.id.tvYICT || v.getId() == R.id.tvDCB || v.getId() == R.id.tvCCT || v.getId() == R.id.tvSCT) {
            TextView tv_containerType = (TextView) v;
            // Apostrophes are removed, so a label such as 20' is compared and stored as "20".
            String returnCode = tv_containerType.getText().toString().replace("'", "");
            setBackgroundResources(R.drawable.shap_round_rect_blue_un, tvCCT, tvDCB, tvSCT, tvYICT);
            if (!StringUtil.equals(returnCode, ExportCargoFragment.finalReturnCode)) {
                tv_containerType.setBackgroundResource(R.drawable.shap_round_rect_blue_press);
                ExportCargoFragment.finalReturnCode = returnCode;
            } else {
                ExportCargoFragment.finalReturnCode = "";
            }
        } else if (v.getId() == R.id.tv20 || v.getId() == R.id.tv40 || v.getId() == R.id.tv45) {
            TextView tv_containerType = (TextView) v;
            String containSize = tv_containerType.getText().toString().replace("'", "");
            setBackgroundResources(R.drawable.shap_round_rect_blue_un, tv20, tv40, tv45);
            if (!StringUtil.equals(containSize, ExportCargoFragment.containerSize)) {
                tv_containerType.setBackgroundResource(R.drawable.shap_round_rect_blue_press);
                ExportCargoFragment.containerSize = containSize;
            } else {
                ExportCargoFragment.containerSize = "";
            }
        }
        // Both groups end with a reload of the visible tab.
        queryShelfOrders();
    }

    /**
     * Resetting pageNo to 1 makes the query restart from the first page under the new filters;
     * other tabs are not queried here.
     */
    public void queryShelfOrders() { // 获取当前界面
        Fragment currentFragment = fragments.get(mPosition);
        if (currentFragment instanceof ExportCargoFragment) {
            ExportCargoFragment fragment = (ExportCargoFragment) currentFragment;
            fragment.pageNo = 1;
            fragment.queryShelfOrders();
        }
    }

    /**
     * Gives every passed view the same background; with no views it does nothing.
     */
    public void setBackgroundResources(int resId, TextView... tvs) {
        for (TextView tv : tvs) {
            tv.setBackgroundResource(resId);
        }
    }

    /**
     * Shows the dialog only when the code is "0", and keeps it so acceptProtocol2View can dismiss
     * it.
     */
    public void getProtocolContent2View(ProtocolContentEntity entity) {
        if ("0".equals(entity.getCode())) {
            UsersProtocolDialog dialog = new UsersProtocolDialog();
            this.dialog = dialog.show(this,entity.getProtocol());
        }
    }

    /**
     * On code "0" the stored dialog is dismissed; otherwise the server message is shown as an
     * error toast.
     */
    public void acceptProtocol2View(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            if (dialog != null) dialog.dismiss();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop checks the flag only after posting, so one more refresh may still arrive after
        // this.
        isStop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the once-a-second redraws while the screen is not in the foreground.
        isStop = true;
    }

    /**
     * If init and onResume both start a loop, the older loop exits after its next pass because its
     * id is no longer current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag and starts the refresh loop again.
        isStop = false;
        startRefreshLoop();
    }
}
