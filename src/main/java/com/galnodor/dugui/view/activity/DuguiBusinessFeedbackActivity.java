/*
 * Shows three ReportFragment tabs in a ViewPager linked to a TabLayout. Each fragment gets a
 * "reportStatus" argument: 0, 1 and -1, added in the same order as the titles. All setup runs once
 * in init, after the bar container is initialised.
 */
package com.galnodor.dugui.view.activity;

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
import com.galnodor.dugui.view.fragment.ReportFragment;

import java.util.ArrayList;
import java.util.List;

public class DuguiBusinessFeedbackActivity extends BaseActivity {
    private TabFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    private ReportFragment startFragment, endFragment, delFragment;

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
    @BindView(R.id.lBar)
    LinearLayout lBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dugui_business_feedback;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);

        initViewPage();
    }

    /**
     * Tab labels handed to TabFragmentPagerAdapter together with the fragment list; the two are
     * added in the same order.
     */
    String[] titles = {"待上报", "已上报", "已删除"};

    private void initViewPage() {
        // With three pages, a limit of 2 keeps every page attached.
        viewpager.setOffscreenPageLimit(2);

        fragments = new ArrayList<>(2);
        startFragment = new ReportFragment();
        endFragment = new ReportFragment();
        delFragment = new ReportFragment();


        Bundle arguments_0 = new Bundle();
        // reportStatus per tab: 0 for the first fragment, 1 for the second and -1 for the third.
        arguments_0.putInt("reportStatus", 0);

        Bundle arguments_1 = new Bundle();
        arguments_1.putInt("reportStatus", 1);

        Bundle arguments_2 = new Bundle();
        arguments_2.putInt("reportStatus", -1);

        startFragment.setArguments(arguments_0);
        endFragment.setArguments(arguments_1);
        delFragment.setArguments(arguments_2);

        fragments.add(startFragment);
        fragments.add(endFragment);
        fragments.add(delFragment);

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);

        // Called after setAdapter, so the tabs are built from the adapter's pages right away.
        tablayout.setupWithViewPager(viewpager);
    }
}
