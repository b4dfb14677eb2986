/*
 * Partner list for the partner-picking screen, built entirely on CheckListAtAdapter. The
 * constructor gives the base that screen's shared tes collection, its setNum callback, and the
 * partner name and ucode getters of each entry.
 */
package com.galnodor.eirless.adapter.rcv;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.entity.PartnerListEntity;
import com.galnodor.eirless.view.activity.ManagerSelectPartnerActivity;

/**
 * 企业s to dispatch to: a checked one joins the screen's selection.
 */
public class PartnerListAtAdapter extends CheckListAtAdapter<PartnerListEntity.DatasetBean> {

    /**
     * The activity is cast to ManagerSelectPartnerActivity, so passing any other screen throws
     * ClassCastException here.
     */
    public PartnerListAtAdapter(BaseActivity activity, int whoEnter) {
        super(((ManagerSelectPartnerActivity) activity).tes, ((ManagerSelectPartnerActivity) activity)::setNum,
                PartnerListEntity.DatasetBean::getPartnerName, PartnerListEntity.DatasetBean::getPartnerUcode);
    }
}
