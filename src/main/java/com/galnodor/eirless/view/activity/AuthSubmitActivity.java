/*
 * Shows the activity_auth_submit layout and sets up its toolbar through initToolbar on lBar.
 * btnBack is bound, but this class attaches no click handling to it.
 */
package com.galnodor.eirless.view.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;

public class AuthSubmitActivity extends BaseActivity {
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.btnBack)
    Button btnBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_submit;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
    }
}
