package com.galnodor.eirless.view.activity.market;

import android.content.Intent;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.NumberUtil;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.entity.market.MarketEntity;
import com.galnodor.eirless.model.market.MarketModel;
import com.galnodor.eirless.rxevent.MarketEvent;
import com.galnodor.eirless.view.activity.BaseListActivity;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

/**
 * The market's goods; one opens its detail. A paid order (MarketEvent 18) reloads the list.
 */
public class MarketActivity extends BaseListActivity<MarketEntity.ResultBean> {

    @Override
    protected String title() {
        RxBus.get().register(this);
        return "商城";
    }

    @Override
    protected BaseRcvAdapter<MarketEntity.ResultBean, ?> createAdapter() {
        return new TwoLineAtAdapter<MarketEntity.ResultBean>() {
            protected String title(MarketEntity.ResultBean g) {
                return g.getProductName();
            }

            protected String detail(MarketEntity.ResultBean g) {
                return (g.getProductPrice() == null ? "" : "¥ " + NumberUtil.numFormat45(g.getProductPrice())) + "  " + (g.getSupplierName() == null ? "" : g.getSupplierName());
            }
        };
    }

    @Override
    protected void load() {
        MarketModel.getInstance().queryMarketList(this, pageNo, pageSize);
    }

    @Override
    protected void onItemClick(MarketEntity.ResultBean item) {
        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("marketDetail", item));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketEvent(MarketEvent event) {
        if (event.getCode() == 18) reload();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    public void queryMarketList2View(MarketEntity entity) {
        showPage(entity, entity.getResult(), entity.getTotalPage() * pageSize);
    }
}
