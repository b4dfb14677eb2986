/*
 * Shows a swipeable pager of images whose URLs come in the "images" string-list extra, one
 * ImageView per page filled through GlideUtil, under a toolbar titled by the "title" extra. The
 * anonymous PagerAdapter reads the list captured from the intent in init, so the page count and
 * the pages are fixed once the screen opens.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.GlideUtil;
import com.galnodor.eirless.R;

import java.util.ArrayList;

/**
 * A bill's pictures (extra images, URLs) to swipe through, with the title when given.
 */
public class ManagerShowPictureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_picture;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        String title = getIntent().getStringExtra("title");
        // A missing title extra falls back to 单证.
        setActionBarTitle(title == null ? "单证" : title);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing "images" extra gives zero pages, so instantiateItem is never asked for
                // a page and images.get is never reached with a null list.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem,
                // so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is made for every page the pager asks for; destroyItem removes
                // it again when the page leaves the pager's range.
                ImageView iv = new ImageView(ManagerShowPictureActivity.this);
                GlideUtil.loadImage(ManagerShowPictureActivity.this, iv, images.get(position));
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object here is the ImageView returned by instantiateItem, so the cast to
                // View always holds.
                container.removeView((View) object);
            }
        });
    }
}
