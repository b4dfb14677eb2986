/*
 * Hosts YardAppointmentListFragment in the flContent container under a toolbar titled 堆场预约;
 * replace leaves only that fragment in the container.
 */
package com.galnodor.eirless.view.activity.dcyy;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.view.fragment.dcyy.YardAppointmentListFragment;

/**
 * 堆场预约: the driver's yard appointments.
 */
public class YardAppointmentListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("堆场预约");
        mFragmentManager.beginTransaction().replace(R.id.flContent, YardAppointmentListFragment.getInstance()).commit();
    }
}
