package com.galnodor.eirless.adapter.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments, without titles (a bottom bar or own tabs pick them); the dugui module's adapter.
 */
public class TabFragmentPagerAdapter2 extends com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter2 {

    public TabFragmentPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
