package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.adapter.rcv.ReceiveOrderAtAdapter;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IReceiveOrderDetailView;
import com.galnodor.eirless.view.intfc.IReceiveOrderView;

/**
 * Orders partner companies sent to the dispatcher's company. Accepting one opens the success page,
 * which offers to dispatch it at once.
 */
public class OpReceiveOrderActivity extends BaseListActivity<ReceiveOrderEntity.DatasetBean> implements IReceiveOrderView, IReceiveOrderDetailView {

    private ReceiveOrderEntity.DatasetBean accepting;

    @Override
    protected String title() {
        return "接单";
    }

    @Override
    protected String emptyText() {
        return "当前没有合作企业的派单";
    }

    @Override
    protected BaseRcvAdapter<ReceiveOrderEntity.DatasetBean, ?> createAdapter() {
        return new ReceiveOrderAtAdapter(this);
    }

    @Override
    protected void load() {
        TrailerModel.getInstance().queryReceiveAbleOrder2(this, null, UserSpf.getMemberInfoBean().getId(), pageNo, pageSize, "OP");
    }

    public void accept(ReceiveOrderEntity.DatasetBean item) {
        new MaterialDialog.Builder(this).content("确定接此单？").positiveText("接单").negativeText("取消").onPositive((d, w) -> {
            accepting = item;
            TrailerModel.getInstance().acceptOrder(this, item.getEirBillId(), "APP", UserSpf.getMemberInfoBean().getId(), "", "", "1");
        }).show();
    }

    @Override
    public void queryReceiveAbleOrder2View(ReceiveOrderEntity rcvOrderEntity) {
        showPage(rcvOrderEntity, rcvOrderEntity.getDataset(), rcvOrderEntity.getTotalCount());
    }

    @Override
    public void acceptOrder2View(BaseBean baseBean) {
        if (!"0".equals(baseBean.getCode())) {
            Toasts.showErrorShort(this, baseBean.getMessage());
            return;
        }
        Intent intent = new Intent(this, OrderSuccessfully2Activity.class);
        intent.putExtra("orderId", accepting.getEirBillId());
        intent.putExtra("isFromDetail", true);
        startActivity(intent);
        reload();
    }

    @Override
    public void refuseOrder2View(BaseBean baseBean) {
    }
}
