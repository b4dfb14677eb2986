package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.vp.TabFragmentPagerAdapter;
import com.galnodor.eirless.view.fragment.PreReturnJobFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交单计划: the bills waiting for a declaration plan and the declared ones, on two tabs. A plan set
 * or changed (request 15) reloads both.
 */
public class PreReturnJobActivity extends BaseActivity {

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("交单计划");
        for (int status = 0; status < 2; status++) {
            PreReturnJobFragment fragment = new PreReturnJobFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("jobStatus", status);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"待申报", "已申报"}));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15 && resultCode == RESULT_OK) {
            for (Fragment f : fragments) if (f.isAdded()) ((PreReturnJobFragment) f).updateOrderList();
        }
    }
}
