/*
 * Adds page titles to the parent's fragment pager, so titles must have at least as many entries as
 * there are fragments.
 */
package com.galnodor.dugui.adapter.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Tab pages: fragments[i] under titles[i].
 */
public class TabFragmentPagerAdapter extends TabFragmentPagerAdapter2 {

    private final String[] titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list throws ArrayIndexOutOfBoundsException
        // here.
        return titles[position];
    }
}
