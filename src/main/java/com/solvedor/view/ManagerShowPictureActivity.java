/*
 * Pages through pictures in a ViewPager, with an "n/m" label under them. The static show methods
 * put the title, start position, isNet flag and list of paths into the intent, and init reads them
 * back. The pager adapter creates an ImageView per page and loads the path with Glide, either as a
 * URL or as a local file. A page-change listener keeps the label in step, and the start position
 * is clamped to the list before it is shown.
 */
package com.solvedor.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.solvedor.R;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through pictures (URLs or local files), starting at "position", with "n/m" under them.
 * Extras: images (ArrayList of String), title, position, isNet (URLs rather than local files).
 */
public class ManagerShowPictureActivity extends BaseActivity {

    /**
     * Read from the intent in init; never null after that.
     */
    private ArrayList<String> images;

    public static void show(Activity activity, String title, int position, ArrayList<String> images) {
        // Without isNet, paths are read as files unless they start with "http".
        start(activity, title, position, false, images);
    }

    public static void show(Activity activity, String title, int position, boolean isNet, ArrayList<String> images) {
        start(activity, title, position, isNet, images);
    }

    private static void start(Activity activity, String title, int position, boolean isNet, ArrayList<String> images) {
        Intent intent = new Intent(activity, ManagerShowPictureActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        intent.putExtra("isNet", isNet);
        // The list travels as a String ArrayList extra, read back with getStringArrayListExtra.
        intent.putExtra("images", images);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_show_picture;
    }

    @Override
    protected void init() {
        LinearLayout lBar = findViewById(R.id.lBar);
        initToolbar(lBar);
        // A missing title shows as an empty bar title.
        setActionBarTitle(StringUtil.isEmpty(getIntent().getStringExtra("title"), ""));
        images = getIntent().getStringArrayListExtra("images");
        // A missing extra gives an empty pager and an empty label instead of a crash.
        if (images == null) images = new ArrayList<>();
        boolean isNet = getIntent().getBooleanExtra("isNet", false);
        TextView tvIndex = findViewById(R.id.tvIndex);
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a plain
                // identity check matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = images.get(position);
                // A path starting with "http" loads as a URL even when isNet is false.
                if (isNet || path.startsWith("http")) {
                    // Glide.with the activity ties the load to the activity's lifecycle.
                    Glide.with(ManagerShowPictureActivity.this).load(path).into(iv);
                } else {
                    Glide.with(ManagerShowPictureActivity.this).load(new File(path)).into(iv);
                }
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view on destroy lets the pager drop off-screen pages.
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the start into the list: 5 images and position 9 give min(9, 4) = 4, label "5/5";
        // an empty list gives max(0, -1) = 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
        viewpager.setCurrentItem(position);
        // Set here because the page listener is not relied on for the starting page; an empty list
        // shows no label.
        tvIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
