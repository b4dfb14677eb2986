/*
 * Screen that inflates the activity_wx_no_bind layout and, in init, passes the bound lBar view to
 * the inherited initToolbar2. Its four fields are bound from R2 ids by Butter Knife.
 */
package com.galnodor.eirpay.view.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirpay.R;
import com.galnodor.eirpay.R2;

public class WxNoBindActivity extends BaseActivity {


    @BindView(R2.id.flStatus)
    FrameLayout flStatus;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.lBar)
    LinearLayout lBar;
    @BindView(R2.id.imageView)
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_no_bind;
    }

    @Override
    protected void init() {
        initToolbar2(lBar);
    }

}
