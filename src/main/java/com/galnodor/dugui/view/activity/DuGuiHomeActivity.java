/*
 * Hosts three DuGuiListFragment tabs in a ViewPager with a TabLayout, each tab given a "transType"
 * argument of "1", "2" or "3". A toolbar sort item opens a FilterPw popup over a dimmed overlay.
 * Picking an entry reloads the current tab with that entry's sort code and remembers the choice
 * for that tab in filterBean1 to filterBean3. On start it asks DriverModel whether the user
 * protocol was accepted and, if not, asks SystemModel for its content with this activity as the
 * view. getProtocolContent2View shows that content in a dialog, which acceptProtocol2View
 * dismisses on success.
 */
package com.galnodor.dugui.view.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solvedor.adapter.FilterBean;
import com.solvedor.adapter.FilterPw;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.util.Toasts;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.dugui.entity.HasProtocolEntity;
import com.galnodor.dugui.entity.ProtocolContentEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.model.SystemModel;
import com.galnodor.dugui.view.dialog.UsersProtocolDialog;
import com.galnodor.dugui.view.fragment.DuGuiListFragment;
import com.galnodor.dugui.view.intfc.IDuGuiHomeView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class DuGuiHomeActivity extends BaseActivity implements IDuGuiHomeView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @BindView(R.id.rr)
    RelativeLayout rr;

    /**
     * The sort item created in onCreateOptionsMenu; it is null until the menu is built, which is
     * why it is null-checked before being retitled.
     */
    private MenuItem item;


    private FilterPw mFilterPw;
    private PopupWindow popupWindow;
    private TabFragmentPagerAdapter adapter;

    private List<Fragment> fragments;
    private DuGuiListFragment eastFragment;
    private DuGuiListFragment westFragment;
    private DuGuiListFragment eastAndWestFragment;

    @BindView(R.id.viewTranBg)
    View viewTranBg;//阴影黑色View

    private Dialog dialog;
    @BindView(R.id.lBar)
    LinearLayout lBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_du_gui_home;
    }

    /**
     * Sort options given to the popup; the index passed to the popup callback is used to pick from
     * this list.
     */
    private ArrayList<FilterBean> filterList;

    /**
     * The current sort choice of the tabs at positions 0, 1 and 2. All three start as the
     * price-descending entry, and showPopuwWindow marks the entry whose text matches the selected
     * tab's choice.
     */
    FilterBean filterBean1 = new FilterBean("busine_amount.desc","按价格从高到低排序");
    FilterBean filterBean2 = new FilterBean("busine_amount.desc","按价格从高到低排序");
    FilterBean filterBean3 = new FilterBean("busine_amount.desc","按价格从高到低排序");

    @Override
    protected void init() {

        initToolbar4(lBar);

        initViewPage();
        filterList = new ArrayList<>();
        filterList.add(new FilterBean("busine_amount.desc", "按价格从高到低排序"));
        filterList.add(new FilterBean("pick_valid_time", "按截止时间从先到后排序"));


        // The overlay starts hidden and fully transparent, so the first fade-in starts from alpha
        // 0.
        viewTranBg.setVisibility(View.GONE);
        ObjectAnimator mAlphaOutAnim = ObjectAnimator.ofFloat(viewTranBg, "alpha", 0);
        mAlphaOutAnim.setDuration(0).start();
        fillPw2();
        //检查用户协议
        DriverModel.getInstance().hasProtocol()
                .as(AutoDispose.<HasProtocolEntity>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(hasProtocolEntity -> {
                    // Content is requested only when the check returns code "0" and hasProtocol is
                    // anything other than "1". AutoDispose ties the subscription to this
                    // activity's lifecycle.
                    if ("0".equals(hasProtocolEntity.getCode()) && !"1".equals(hasProtocolEntity.getHasProtocol())) {
                        SystemModel.getInstance().getProtocolContent(DuGuiHomeActivity.this, "APP");
                    }
                });
    }

    /**
     * Index of the selected tab, set in onPageSelected; it decides which fragment and which
     * filterBean the sort popup reads and writes. It starts at 0, matching the first page.
     */
    private int mPosition = 0;

    String[] titles = {"东部渡柜", "西部渡柜", "东西部渡柜"};

    private void initViewPage() {
        // With three pages, a limit of 2 keeps both neighbours of any page attached.
        viewpager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        eastFragment = new DuGuiListFragment();
        westFragment = new DuGuiListFragment();
        eastAndWestFragment = new DuGuiListFragment();
        Bundle arguments_0 = new Bundle();
        arguments_0.putString("transType", "1");
        Bundle arguments_1 = new Bundle();
        arguments_1.putString("transType", "2");
        Bundle arguments_2 = new Bundle();
        arguments_2.putString("transType", "3");
        eastFragment.setArguments(arguments_0);
        westFragment.setArguments(arguments_1);
        eastAndWestFragment.setArguments(arguments_2);
        fragments.add(eastFragment);
        fragments.add(westFragment);
        fragments.add(eastAndWestFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each tab switch resets that fragment to page 1 and reloads it through loadData()
                // without a sort code.
                mPosition = position;
                ((DuGuiListFragment) fragments.get(position)).pageNo = 1;
                ((DuGuiListFragment) fragments.get(position)).loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void getProtocolContent2View(ProtocolContentEntity entity) {
        if ("0".equals(entity.getCode())) {
            // The dialog is kept so that acceptProtocol2View can dismiss it.
            dialog = new UsersProtocolDialog().show(DuGuiHomeActivity.this, entity.getProtocol());
        }
    }

    @Override
    public void acceptProtocol2View(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // On any code other than "0", the dialog stays open and the returned message is shown
            // as an error toast.
            Toasts.showErrorShort(DuGuiHomeActivity.this, baseBean.getMessage());
        }
    }

    @Override
    public void showPopuwWindow(PopupWindow popupView, View dropDownView) {
        // The item shows the cancel text while the popup is open; the dismiss listener in fillPw2
        // restores the sort text.
        if (item != null) {
            item.setTitle("取消");
        }
        if (mFilterPw != null) {

            // Any position above 1 falls to filterBean3, so the else branch covers the third tab.
            if (mPosition == 0) {
                mFilterPw.mFilterPwAdapter.target = filterBean1.getText();
            } else if (mPosition == 1) {
                mFilterPw.mFilterPwAdapter.target = filterBean2.getText();
            } else {
                mFilterPw.mFilterPwAdapter.target = filterBean3.getText();
            }


            mFilterPw.mFilterPwAdapter.notifyDataSetChanged();
            viewTranBg.setVisibility(View.VISIBLE);
            popupView.showAsDropDown(dropDownView);
        }
        // Fades the overlay from alpha 0 to 0.4 over 50 ms.
        ObjectAnimator showAlpha = ObjectAnimator.ofFloat(viewTranBg, "alpha", 0, 0.4f).setDuration(50);
        showAlpha.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that onOptionsItemSelected can recognise this item by identity and the popup
        // code can retitle it.
        item = menu.add("排序").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == this.item) {
            // The popup drops down under the toolbar.
            showPopuwWindow(popupWindow, toolbar);
        }
        // super is called for every item, including the sort item.
        return super.onOptionsItemSelected(item);
    }

    private void fillPw2() {
        mFilterPw = new FilterPw();
        // The callback dismisses first, which runs the fade-out listener, then stores the chosen
        // entry for the current tab and reloads that tab with the entry's code. E.g. on tab 1,
        // index 1 stores the pick_valid_time entry in filterBean2 and calls
        // westFragment.loadData("pick_valid_time").
        popupWindow = mFilterPw.getPopupWindow(this, viewTranBg, filterList, (view, index) -> {
            popupWindow.dismiss();

            if (mPosition == 0 && eastFragment != null) {
                filterBean1 = filterList.get(index);
                eastFragment.loadData(filterBean1.getCode());
            } else if (mPosition == 1 && westFragment != null) {
                filterBean2 = filterList.get(index);
                westFragment.loadData(filterBean2.getCode());
            } else if(eastAndWestFragment != null){
                filterBean3 = filterList.get(index);
                eastAndWestFragment.loadData(filterBean3.getCode());
            }

        });
        // Every dismissal, by selection or otherwise, restores the sort title and fades the
        // overlay out; the view is set GONE right after the 50 ms animation is started.
        popupWindow.setOnDismissListener(() -> {
            if (this.item != null) {
                this.item.setTitle("排序");
            }
            ObjectAnimator cancelAlpha = ObjectAnimator.ofFloat(viewTranBg, "alpha", 0.4f, 0).setDuration(50);
            cancelAlpha.start();
            viewTranBg.setVisibility(View.GONE);
        });
    }
}
