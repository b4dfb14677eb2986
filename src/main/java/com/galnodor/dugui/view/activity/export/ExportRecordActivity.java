/*
 * Shows the driver's export orders in two tabs, each an ExportRecordFragment told its
 * operationStatus through its arguments. init builds the fragments into the field list in the same
 * order as titles, so tab 0 gets status 1 and tab 1 gets status 0. onActivityResult passes every
 * result to both fragments.
 */
package com.galnodor.dugui.view.activity.export;

import android.content.Intent;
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
import com.galnodor.dugui.view.fragment.export.ExportRecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.solvedor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's export trades: 进行中 (operationStatus 1) and 已结束 (0). The rows start the order
 * detail for a result from this activity, so results are handed on to the pages.
 */
public class ExportRecordActivity extends BaseActivity {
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

    String[] titles = new String[]{"进行中", "已结束"};
    /**
     * A field rather than a local, so onActivityResult can reach both fragments later; it is
     * filled only by init.
     */
    private final List<Fragment> fragments = new ArrayList<>(2);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading_record;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("出口订单");
        // Two pages and a limit of 2 keep both fragments resident between tab switches.
        viewpager.setOffscreenPageLimit(2);
        fragments.add(newFragment(1));
        fragments.add(newFragment(0));
        viewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tablayout.setupWithViewPager(viewpager);
    }

    private Fragment newFragment(int operationStatus) {
        ExportRecordFragment fragment = new ExportRecordFragment();
        Bundle bundle = new Bundle();
        // Passed through arguments, so the status stays with the fragment when it is recreated
        // from saved state.
        bundle.putInt("operationStatus", operationStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both fragments receive every result whatever its requestCode, so each one must check the
        // code and ignore results it did not ask for.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
