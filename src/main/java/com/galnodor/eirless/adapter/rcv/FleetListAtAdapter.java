/*
 * Fleet check list built on CheckListAtAdapter and tied to ManagerSelectMtcActivity.
 */
package com.galnodor.eirless.adapter.rcv;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.entity.FleetListEntity;
import com.galnodor.eirless.view.activity.ManagerSelectMtcActivity;

/**
 * 车队s to dispatch to: a checked one joins the screen's selection.
 */
public class FleetListAtAdapter extends CheckListAtAdapter<FleetListEntity.DatasetBean> {

    /**
     * activity must be a ManagerSelectMtcActivity: its tes list is the selection and setNum gets
     * the count. The detail line is the contact name, a space, then the phone number.
     */
    public FleetListAtAdapter(BaseActivity activity, int whoEnter) {
        super(((ManagerSelectMtcActivity) activity).tes, ((ManagerSelectMtcActivity) activity)::setNum,
                FleetListEntity.DatasetBean::getFleetName, bean -> bean.getContactName() + " " + bean.getContactPhone());
    }
}
