/*
 * Paged list of orders the fleet may accept, fetched with queryMtcReceiveAbleOrder and shown
 * through ReceiveOrderAtAdapter. When any screen started for a result from here returns RESULT_OK,
 * the list reloads from the server, so orders just accepted or refused are shown in their new
 * state.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.adapter.rcv.ReceiveOrderAtAdapter;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IMtcReceiveOrderView;

/**
 * Orders offered to the fleet; 接单 opens an order's detail.
 */
public class MtcReceiveOrderActivity extends BaseListActivity<ReceiveOrderEntity.DatasetBean> implements IMtcReceiveOrderView {

    @Override
    protected String title() {
        return "车队接单";
    }

    @Override
    protected String emptyText() {
        return "当前没有可接单业务";
    }

    @Override
    protected BaseRcvAdapter<ReceiveOrderEntity.DatasetBean, ?> createAdapter() {
        return new ReceiveOrderAtAdapter(this);
    }

    @Override
    protected void load() {
        TrailerModel.getInstance().queryMtcReceiveAbleOrder(this, UserSpf.getMemberInfoBean().getId(), pageNo, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any screen that answers RESULT_OK triggers the reload.
        if (resultCode == RESULT_OK) reload();
    }

    @Override
    public void queryMtcReceiveAbleOrder2View(ReceiveOrderEntity receiveOrderEntity) {
        // The server's total count goes to showPage along with this page's rows.
        showPage(receiveOrderEntity, receiveOrderEntity.getDataset(), receiveOrderEntity.getTotalCount());
    }
}
