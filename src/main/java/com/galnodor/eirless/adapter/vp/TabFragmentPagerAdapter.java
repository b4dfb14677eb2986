package com.galnodor.eirless.adapter.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments with tab titles (the dugui module's adapter).
 */
public class TabFragmentPagerAdapter extends com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
