/*
 * Lists the member's accepted bills through BaseListActivity's hooks, with the base class's
 * company filter and paging. Tapping a bill opens TurnOrderByDriverActivity with its id, and a
 * RESULT_OK from it reloads the list.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.adapter.rcv.EirBillAtAdapter;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.TurnOrderEntity;
import com.galnodor.eirless.entity.req.QueryAccepttedBill;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.ITurnOrderView;

/**
 * 拖车转单: the driver's accepted bills; choosing one picks the driver to hand it to.
 */
public class TurnOrderActivity extends BaseListActivity<EirEntity.DatasetBean> implements ITurnOrderView {

    @Override
    protected String title() {
        return "拖车转单";
    }

    @Override
    protected String emptyText() {
        return "没有可转单的业务";
    }

    @Override
    protected BaseRcvAdapter<EirEntity.DatasetBean, ?> createAdapter() {
        return new EirBillAtAdapter(false, null);
    }

    @Override
    protected void onViewsReady() {
        enableCompanyFilter();
    }

    @Override
    protected void load() {
        // The request carries the member id, the selected company and the base class's current
        // page.
        QueryAccepttedBill query = new QueryAccepttedBill();
        query.setMbrId(UserSpf.getMemberInfoBean().getId());
        query.setShipCompanySeq(companySeq);
        query.setPageNo(pageNo);
        query.setPageSize(pageSize);
        // The reply goes to queryAccepttedBill2View.
        TrailerModel.getInstance().queryAccepttedBill(false, "", this, query);
    }

    @Override
    protected void onItemClick(EirEntity.DatasetBean item) {
        // The bill id is turned into a String with + "" before it is put in the "orderId" extra.
        startActivityForResult(new Intent(this, TurnOrderByDriverActivity.class).putExtra("orderId", item.getEirBillId() + ""), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, so a handed-over bill drops out of it.
        if (resultCode == RESULT_OK) reload();
    }

    @Override
    public void queryAccepttedBill2View(TurnOrderEntity entity) {
        showPage(entity, entity.getDataset(), entity.getTotalCount());
    }
}
