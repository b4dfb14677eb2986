/*
 * Shows the error message from the "msg" intent extra under a bar set up by initToolbar4; unlike
 * CarriageNoBind2Activity, it handles no button clicks.
 */
package com.galnodor.dugui.view.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.dugui.R;

public class CarriageNoBindActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.lBar)
    LinearLayout lBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carriage_no_bind;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        String msg = getIntent().getStringExtra("msg");
        // A missing extra is replaced so setText always gets a non-null value.
        tvErrorMsg.setText(msg == null ? "" : msg);
    }
}
