/*
 * Shows the product passed in as "marketDetail", lets the user choose a quantity, and asks
 * MarketModel to create an order for it. init fills the title, unit price and cover image, then
 * notifyView draws the count and the total. The minus and plus handlers change buyCount and call
 * notifyView again. Confirm sends the member id, product id, buyCount and token.
 * createMarketOrder2View handles the response and opens GoodsPayActivity with the returned order
 * under "orderDetail". The loading dialog shown before the request is cancelled in that callback
 * whatever the outcome.
 */
package com.galnodor.eirless.view.activity.market;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.market.MarketEntity;
import com.galnodor.eirless.entity.market.MarketOrderDetailEntity;
import com.galnodor.eirless.entity.market.MarketOrderEntity;
import com.galnodor.eirless.model.market.MarketModel;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsConfirmActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivMinus)
    ImageView ivMinus;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    private MarketEntity.ResultBean detail;//商品
    private MarketOrderEntity.ResultBean orderDetail;//订单详情
    /**
     * Upper bound for buyCount: the plus handler stops at it, and notifyView greys the plus icon
     * once it is reached.
     */
    private static int MAX_NUM = 100;//最大100
    /**
     * Starts at 1 and stays between 1 and MAX_NUM, because the minus and plus handlers only step
     * while inside that range.
     */
    private int buyCount = 1;//购买数量
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_confirm;
    }

    @Override
    protected void init() {
        initToolbar3(lBar);

        // If the extra is missing or of another type, detail stays null and the early return below
        // skips filling every view.
        Serializable serializableExtra = getIntent().getSerializableExtra("marketDetail");
        if (serializableExtra instanceof MarketEntity.ResultBean) {
            detail = (MarketEntity.ResultBean) serializableExtra;
        }

        if (detail==null){
            return;
        }
        tvTitle.setText(detail.getProductName());
        if (detail.getProductPrice()!=null){
            TextUtil.setText(tvPrice,"¥ "+ NumberUtil.numFormat45(detail.getProductPrice()));
        }else{
            TextUtil.setText(tvPrice,"--");
        }
        GlideUtil.loadImage(this,imgView,detail.getProductCoverPic());
        notifyView();

    }

    @OnClick({R.id.btnConfirm,R.id.ivMinus,R.id.ivAdd})
    public void click(View v){
        if (v.getId()==R.id.btnConfirm){
            createMarketOrder();
        }

        // At 1 the count is left as is but the view is still redrawn: tapping minus at 1 keeps 1,
        // while tapping it at 3 gives 2.
        if (v.getId()==R.id.ivMinus){
            if (buyCount>1){
                buyCount=buyCount-1;
            }
            notifyView();
        }
        if (v.getId()==R.id.ivAdd){
            // At MAX_NUM the count stays at 100; below it, each tap adds one.
            if (buyCount<MAX_NUM){
                buyCount=buyCount+1;
            }
            notifyView();
        }

    }

    private void createMarketOrder() {
        LoadingLayoutHelper.showDialogForLoading(this);
        String memberId = UserSpf.getMemberInfoBean().getId();
        // The quantity sent is buyCount at the moment of the tap, which is the number shown on
        // screen.
        MarketModel.getInstance().createMarketOrder(this, memberId, detail.getId(), buyCount, UserSpf.getToken2());
    }

    /**
     * Redraws the quantity icons, count and total. The total is price times count, e.g. 12.50 × 3
     * = 37.50 before numFormat45up formats it. A missing product price shows the total as
     * "--".
     */
    private void notifyView(){
        // Each icon shows whether its step is still possible: minus is active only above 1, and
        // plus only below MAX_NUM.
        if (buyCount>1){
            ivMinus.setImageResource(R.mipmap.icon_remove_active);
        }else{
            ivMinus.setImageResource(R.mipmap.icon_remove_disable);
        }
        if (buyCount<MAX_NUM){
            ivAdd.setImageResource(R.mipmap.icon_add_active);
        }else{
            ivAdd.setImageResource(R.mipmap.icon_add_disable);
        }
        tvNum.setText(buyCount+"");
        //合计
        String totalstr = detail.getProductPrice()==null ? "--" : NumberUtil.numFormat45up( detail.getProductPrice().multiply(new BigDecimal(buyCount)));
        // The total is wrapped in font and bold tags and rendered through Html.fromHtml, so it
        // appears in red between the label and the unit.
        tvAmount.setText(Html.fromHtml("合计： <font color='#ff0000'><b>"+totalstr+"</></font> 元"));
    }

    public void createMarketOrder2View(MarketOrderDetailEntity detailEntity){
        LoadingLayoutHelper.cancelDialogForLoading();
        // Only code "0" counts as success. The returned order goes to GoodsPayActivity under the
        // "orderDetail" key that activity reads; any other code shows the server message as an
        // error toast.
        if ("0".equals(detailEntity.getCode())){
            orderDetail = detailEntity.getData();
            Intent intent = new Intent(this,GoodsPayActivity.class);
            intent.putExtra("orderDetail",orderDetail);
            startActivity(intent);
        }else{
            Toasts.showErrorShort(this,detailEntity.getMessage());
        }
    }

}
