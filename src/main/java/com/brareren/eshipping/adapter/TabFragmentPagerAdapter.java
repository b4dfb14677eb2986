/*
 * Gives the app package its own name for TabFragmentPagerAdapter2. The fragment manager and page
 * list are passed straight through, with nothing added.
 */
package com.brareren.eshipping.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galnodor.dugui.adapter.vp.TabFragmentPagerAdapter2;

import java.util.ArrayList;

/**
 * The pages of a ViewPager, one fragment each.
 */
public class TabFragmentPagerAdapter extends TabFragmentPagerAdapter2 {

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
