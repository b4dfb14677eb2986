/*
 * Shows two CargoOrderFragment pages in a tabbed ViewPager, one for ongoing records and one for
 * finished ones. Each page learns which it shows from an operationStatus argument set before it
 * reaches the adapter: 1 for the first tab and 0 for the second.
 */
package com.galnodor.eirless.view.activity.trailer;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.eirless.view.fragment.trailer.CargoOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 拖车工装箱记录
 */
public class CargoOrderActivity extends BaseActivity {

    private TabFragmentPagerAdapter adapter;
    private CargoOrderFragment startFragment;
    private CargoOrderFragment endFragment;
    private List<Fragment> fragments;


    /**
     * Tab labels in page order. The first label goes with the fragment given operationStatus 1,
     * the second with operationStatus 0.
     */
    String[] titles = new String[]{"进行中", "已结束"};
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading_record;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        initViewPage();
    }

    private void initViewPage() {
        // With only two pages, a limit of 2 means neither page is destroyed while swiping between
        // them.
        viewpager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>(2);
        startFragment = new CargoOrderFragment();
        endFragment = new CargoOrderFragment();

        // Arguments are attached before the fragments are handed to the adapter, so each fragment
        // can read operationStatus once the pager creates it.
        Bundle startBundle = new Bundle();
        startBundle.putInt("operationStatus", 1);
        Bundle endBundle = new Bundle();
        endBundle.putInt("operationStatus", 0);

        startFragment.setArguments(startBundle);
        endFragment.setArguments(endBundle);

        fragments.add(startFragment);
        fragments.add(endFragment);

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // setAdapter comes before setupWithViewPager so the tabs are built from both pages.
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
    }
}
