package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.view.activity.dcyy.YardAppointmentListActivity;

/**
 * 码头堆场预约: the terminal pre-declaration, the pick-up declaration, the pre-return plans and the
 * yard appointments.
 */
public class PortYardAppointmentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_port_yard_appointment;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("码头堆场预约");
        findViewById(R.id.llPreSign).setOnClickListener(v -> startActivity(new Intent(this, DriverPreSignListActivity.class)));
        findViewById(R.id.llPickOrder).setOnClickListener(v ->
                startActivity(new Intent(this, DriverPickOrderListActivity.class).putExtra("title", "提柜交单")));
        findViewById(R.id.llReturnJob).setOnClickListener(v -> startActivity(new Intent(this, PreReturnJobActivity.class)));
        findViewById(R.id.llYard).setOnClickListener(v -> startActivity(new Intent(this, YardAppointmentListActivity.class)));
    }
}
