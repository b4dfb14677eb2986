/*
 * A menu screen with two entries: tapping llBusiness opens CargoBusinessActivity, and tapping
 * llOrder opens CargoOrderActivity.
 */
package com.galnodor.eirless.view.activity.trailer;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;

/**
 * description ：首页子页面  拖车
 * <p>
 */

public class TrailerActivity extends BaseActivity {


    @BindView(7499)
    Toolbar toolbar;
    @BindView(7500)
    TextView toolbarTitle;
    @BindView(6816)
    FrameLayout flStatus;
    @BindView(7002)
    LinearLayout lBar;
    @BindView(7049)
    LinearLayout llBusiness;
    @BindView(7128)
    LinearLayout llOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trailer;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
    }

    /**
     * ButterKnife routes both ids to this handler, which compares the view id to pick the screen.
     * Each tap starts a new activity on top of this one without closing it.
     */
    @OnClick({R.id.llBusiness, R.id.llOrder})
    public void click(View view) {
        if (view.getId() == R.id.llBusiness) {
            startActivity(new Intent(TrailerActivity.this, CargoBusinessActivity.class));
        }
        if (view.getId() == R.id.llOrder) {
            startActivity(new Intent(TrailerActivity.this, CargoOrderActivity.class));
        }
    }
}
