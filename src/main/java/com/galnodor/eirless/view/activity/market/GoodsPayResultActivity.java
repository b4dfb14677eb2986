/*
 * Shows the pickup code, supplier name, pickup address and phone of a paid order passed in as
 * "orderDetail". If the extra is missing or of another type, the fields keep their layout content.
 * Tapping the order link passes ActivityControl the running IndexActivity and MarketActivity,
 * looked up by class name, then sends a MarketEvent with code 18 on RxBus and finishes this
 * screen.
 */
package com.galnodor.eirless.view.activity.market;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.market.MarketOrderEntity;
import com.galnodor.eirless.rxevent.MarketEvent;
import com.galnodor.eirless.view.activity.IndexActivity;

import gorden.rxbus2.RxBus;

import java.io.Serializable;

public class GoodsPayResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    private MarketOrderEntity.ResultBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_result;
    }

    @Override
    protected void init() {
        initToolbar3(lBar);

        Serializable serializableExtra = getIntent().getSerializableExtra("orderDetail");
        if (serializableExtra instanceof MarketOrderEntity.ResultBean) {
            detail = (MarketOrderEntity.ResultBean) serializableExtra;
            tvCode.setText(detail.getPickupCode());
            tvShop.setText(detail.getSupplierName());
            tvAddr.setText(detail.getSupplierPickupAddress());
            tvPhone.setText(detail.getAvaliableSupplierPhone());
        }
    }

    @OnClick(R.id.tvOrder)
    public void click(View v){
        if (v.getId()==R.id.tvOrder){
            //查看订单
            ActivityControl.removeAllActivity(
                    (IndexActivity) ActivityControl.getActivity(IndexActivity.class.getName()),
                    (MarketActivity)ActivityControl.getActivity(MarketActivity.class.getName()));

            // The event is sent after the ActivityControl call, so any receiver sees it once that
            // call has returned.
            RxBus.get().send(new MarketEvent(18));

            // finish is posted to this thread's looper and runs 200 ms after the event is sent,
            // not immediately.
            new Handler().postDelayed(() -> {
                finish();
            }, 200);

        }

    }
}
