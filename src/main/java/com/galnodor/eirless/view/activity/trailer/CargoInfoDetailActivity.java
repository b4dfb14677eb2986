/*
 * Shows five CargoInfoDetailFragment pages in a swipeable ViewPager with a matching TabLayout
 * strip. init runs with the layout's views already in the fields: it sets up the toolbar, then
 * builds the pager. The page change listener records the showing page in mPosition. setPageTitles
 * can later rewrite tab labels with counts.
 */
package com.galnodor.eirless.view.activity.trailer;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.view.fragment.trailer.CargoInfoDetailFragment;

import java.util.ArrayList;

/**
 * description ：数量明细
 * <p>
 */

public class CargoInfoDetailActivity extends BaseActivity {
    private TabFragmentPagerAdapter adapter;
    /**
     * Index of the page most recently selected; it starts at 0 and is updated by onPageSelected.
     */
    private int mPosition;

    private CargoInfoDetailFragment mFragment1;
    private CargoInfoDetailFragment mFragment2;
    private CargoInfoDetailFragment mFragment3;
    private CargoInfoDetailFragment mFragment4;
    private CargoInfoDetailFragment mFragment5;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo_info_detail;
    }

    @Override
    protected void init() {
        // Uses the bound lBar field, so this relies on view binding having filled it before init.
        initToolbar(lBar);
        initViewPage();
    }

    @BindView(8048)
    ViewPager viewpager;
    @BindView(7436)
    TabLayout tablayout;
    @BindView(7499)
    Toolbar toolbar;
    @BindView(7002)
    LinearLayout lBar;
    @BindView(6816)
    FrameLayout flStatus;
    @BindView(7364)
    RelativeLayout rr;
    /**
     * Five labels, listed in the same order as the five fragments added below, each showing a
     * count in parentheses.
     */
    String[] titles = new String[]{"未上架(100)", "已上架(100)", "已售完(100)", "挂起(100)", "已失效(100)"};

    private void initViewPage() {
        // Keeps pages within two of the current one alive. For example, on the third page (index
        // 2), pages 0 to 4 all stay alive, so all five fragments keep their views.
        viewpager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        mFragment1 = new CargoInfoDetailFragment();
        mFragment2 = new CargoInfoDetailFragment();
        mFragment3 = new CargoInfoDetailFragment();
        mFragment4 = new CargoInfoDetailFragment();
        mFragment5 = new CargoInfoDetailFragment();

        fragments.add(mFragment1);
        fragments.add(mFragment2);
        fragments.add(mFragment3);
        fragments.add(mFragment4);
        fragments.add(mFragment5);

        // The activity's own fragment manager hosts the pages.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // Called after setAdapter so the tabs are created from the adapter's pages and follow its
        // selection.
        tablayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rewrites the labels of the first four tabs with the given counts; for example, unloaded = 3
     * makes the first tab read 所有(3). getTabAt returns null for an index with no tab, so this must
     * run after initViewPage has created the tabs.
     */
    public void setPageTitles(int unloaded, int loading, int unfinish, int finished) {
        tablayout.getTabAt(0).setText("所有(" + unloaded + ")");
        tablayout.getTabAt(1).setText("今天(" + loading + ")");
        tablayout.getTabAt(2).setText("明天(" + unfinish + ")");
        tablayout.getTabAt(3).setText("后天(" + finished + ")");
    }
}
