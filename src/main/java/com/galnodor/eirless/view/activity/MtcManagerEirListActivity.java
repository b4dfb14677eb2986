/*
 * Reuses ManagerEirListActivity's list and dispatch flow for a fleet: its bills come from
 * queryMyProcessForFleet, and dispatching opens MtcDispatchOrderTypeActivity.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IMtcManagerEirListView;

import java.util.List;

/**
 * The fleet's bills to dispatch, reassign or withdraw; dispatching goes to the fleet's own drivers.
 */
public class MtcManagerEirListActivity extends ManagerEirListActivity implements IMtcManagerEirListView {

    @Override
    protected PMap<String, Object> params() {
        // listType carries the entry mode's enum name, and shipCompanySeq carries the company
        // filter's current value.
        return PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()).p("listType", enter.toString())
                .p("shipCompanySeq", companySeq).p("pageNo", pageNo).p("pageSize", pageSize);
    }

    @Override
    protected void load() {
        TrailerModel.getInstance().queryMyProcessForFleet(this, params(), false);
    }

    @Override
    protected Intent dispatchIntent(List<EirEntity.DatasetBean> bills) {
        Intent intent = new Intent(this, MtcDispatchOrderTypeActivity.class);
        // Dispatch mode 1 when the list was opened as sendEir, 2 for every other entry.
        intent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, enter == EirListEnter.sendEir ? 1 : 2);
        // Both extras carry the same ids(bills, 0) value, so the next screen finds the bills under
        // either key.
        intent.putExtra("eirBillId", ids(bills, 0));
        intent.putExtra(MlispContent.BUNDEL_DRIVER, ids(bills, 0));
        return intent;
    }
}
