/*
 * Loads the signed-in member's bills through TrailerModel.queryMyOrder3 and shows one
 * QrcodeCheckFragment per entry in a ViewPager, with a "current/total" counter under it. The reply
 * arrives in queryMyOrder32View, which refills the single dataset list and calls notifyChangedPage
 * to rebuild the pages and counter. A page receives only its index, so it has to read its entry
 * through getDataset(). A failed reply or an empty list puts a hint in the progress layout, and
 * tapping that hint shows loading and queries again.
 */
package com.galnodor.eirless.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.entity.QrcodeCheckEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.fragment.QrcodeCheckFragment;
import com.galnodor.eirless.view.intfc.IQrcodeCheckView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's gate codes of the last 30 days, one card per bill (QrcodeCheckFragment); the codes
 * being zoomed travel through the static bitmaps.
 */
public class QrcodeCheckActivity extends BaseActivity implements IQrcodeCheckView {

    public static Bitmap codeBitMap;
    public static Bitmap oneCodeBitMap;
    public TextView tvHint;
    /**
     * The list the adapter counts and the pages index into. It is refilled in place with
     * clear/addAll, so the reference returned by getDataset() stays the same list.
     */
    private final List<QrcodeCheckEntity.DatasetBean> dataset = new ArrayList<>();
    private MyProgressLayout progressLayout;
    private ViewPager viewpager;
    private TextView tvPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_check;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("查看二维码");
        tvHint = findViewById(R.id.tvHint);
        tvPage = findViewById(R.id.tvPage);
        progressLayout = findViewById(R.id.progressLayout);
        viewpager = findViewById(R.id.viewpager);
        // With this behaviour only the page on screen is resumed; the neighbouring pages the pager
        // keeps stop at started.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                QrcodeCheckFragment fragment = new QrcodeCheckFragment();
                Bundle bundle = new Bundle();
                // Only the index is passed, so it must still be valid in dataset when the page
                // reads it.
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return dataset.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of
                // keeping old fragments. Pages are keyed only by index, so after entry 1 of 3 is
                // removed, page 1 must be rebuilt to show the former entry 2.
                return PagerAdapter.POSITION_NONE;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        progressLayout.showLoading();
        query();
    }

    private void query() {
        // Sends the member id from UserSpf and a date range built by CalendarUtil; the answer
        // comes back through queryMyOrder32View.
        TrailerModel.getInstance().queryMyOrder3(this, UserSpf.getMemberInfoBean().getId(), CalendarUtil.getOtherDay(-30), CalendarUtil.getOtherDay(0));
    }

    public List<QrcodeCheckEntity.DatasetBean> getDataset() {
        return dataset;
    }

    /** After a card was removed: redraws the cards, or the empty hint. */
    public void notifyChangedPage() {
        viewpager.getAdapter().notifyDataSetChanged();
        // Only the empty case shows a hint, and its tap reloads the whole list.
        if (dataset.isEmpty()) progressLayout.showHint("暂无二维码", v -> {
            progressLayout.showLoading();
            query();
        });
        showPage();
    }

    private void showPage() {
        // For example, current item 0 of 3 entries gives "1/3". An empty list gives blank text
        // rather than "1/0".
        tvPage.setText(dataset.isEmpty() ? "" : (viewpager.getCurrentItem() + 1) + "/" + dataset.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tvHint is made visible again every time the screen returns to the foreground.
        tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryMyOrder32View(QrcodeCheckEntity entity) {
        // Any code other than "0" shows the server message with a retry tap, and the previous list
        // is left untouched.
        if (!"0".equals(entity.getCode())) {
            progressLayout.showHint(entity.getMessage(), v -> {
                progressLayout.showLoading();
                query();
            });
            return;
        }
        progressLayout.hide();
        dataset.clear();
        // A null dataset counts as no entries, so notifyChangedPage shows the empty hint.
        if (entity.getDataset() != null) dataset.addAll(entity.getDataset());
        notifyChangedPage();
    }
}
