/*
 * Shows an error message passed in the "msg" intent extra and offers two buttons. One closes only
 * this screen. The other removes two activities from ActivityControl's registry, looked up by
 * class name, and then opens DuGuiHomeActivity.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.galnodor.dugui.R;

public class CarriageNoBind2Activity extends BaseActivity {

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
        return R.layout.activity_carriage_no_bind2;
    }

    @Override
    protected void init() {
        // The lBar container is set up with initWindow here, while CarriageNoBindActivity uses
        // initToolbar4 for the same container.
        initWindow(lBar);
        String msg = getIntent().getStringExtra("msg");
        // A missing extra is replaced so setText never receives null.
        tvErrorMsg.setText(msg == null ? "" : msg);
    }

    @OnClick({R.id.btnPreSin, R.id.btnOther})
    public void click(View v) {
        if (v.getId() == R.id.btnOther) {
            // The activities are looked up by fully qualified class name strings from another
            // package, so these strings must match those classes exactly for the lookup to find
            // them.
            ActivityControl.removeActivity(ActivityControl.getActivity("com.galnodor.eirless.view.activity.PortYardAppointmentActivity"));
            ActivityControl.removeActivity(ActivityControl.getActivity("com.galnodor.eirless.view.activity.DriverPreSignActivity"));
            startActivity(new Intent(this, DuGuiHomeActivity.class));
        } else if (v.getId() == R.id.btnPreSin) {
            // Finishing returns to whichever activity started this one; nothing else is removed.
            finish();
        }
    }
}
