/*
 * Builds a two-tab pager for the driver's transport records, each tab a LoadingRecordFragment told
 * its operationStatus through its arguments. init creates the fragments in the same order as
 * titles, so tab 0 "进行中" gets status 1 and tab 1 "已结束" gets status 0. Reordering one without the
 * other mislabels the tabs.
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

import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.dugui.view.fragment.LoadingRecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.solvedor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's dugui transport records: 进行中 (operationStatus 1) and 已结束 (0).
 */
public class LoadingRecordActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.rr)
    RelativeLayout rr;

    /**
     * The titles are indexed like the fragments list that is passed alongside them.
     */
    String[] titles = new String[]{"进行中", "已结束"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading_record;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("渡柜记录");
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(newFragment(1));
        fragments.add(newFragment(0));
        viewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tablayout.setupWithViewPager(viewpager);
    }

    private Fragment newFragment(int operationStatus) {
        LoadingRecordFragment fragment = new LoadingRecordFragment();
        Bundle bundle = new Bundle();
        // Stored under "operationStatus" in the fragment's arguments Bundle, which is set before
        // the fragment is attached.
        bundle.putInt("operationStatus", operationStatus);
        fragment.setArguments(bundle);
        return fragment;
    }
}
