/*
 * Links a ViewPager and a RecyclerIndicatorView both ways: page scrolls move the indicator's
 * selection and bar, and a tab click moves the pager, animated only when canScroll is true.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Stand-in for the ViewPagerIndicator library: keeps a tab indicator and a ViewPager in step. */
public class IndicatorViewPager {
    private final RecyclerIndicatorView indicator;
    private final ViewPager viewPager;
    private final OnTabClick onTabClick;

    public IndicatorViewPager(RecyclerIndicatorView indicator, ViewPager viewPager, boolean canScroll) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.select(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.select(position, 0);
            }
        });
        onTabClick = position -> {
            // A click on a tab with no adapter position (-1) is ignored.
            if (position >= 0) viewPager.setCurrentItem(position, canScroll);
        };
    }

    interface OnTabClick {
        void onClick(int position);
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.setTabs(adapter, onTabClick);
        indicator.select(viewPager.getCurrentItem(), 0);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicator.select(item, 0);
    }

    public static abstract class IndicatorFragmentPagerAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
