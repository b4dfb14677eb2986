/*
 * Displays one product passed in as "marketDetail" and asks MarketModel for its supplier details.
 * init builds the banner from the product's picture list, or its cover picture if there is no
 * list. It then fills the title, current and old price and distribution mode, stacks the detail
 * images through setDetailImgs, and starts the request in querySupplierInfo.
 * queryMarketDetail2View handles the response: it replaces detail with the returned product and
 * shows the supplier name and pickup address. The buy button forwards whatever detail holds at
 * that moment to GoodsConfirmActivity under the same "marketDetail" key.
 */
package com.galnodor.eirless.view.activity.market;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.GlideImageLoader;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.market.MarketDetailEntity;
import com.galnodor.eirless.entity.market.MarketEntity;
import com.galnodor.eirless.model.market.MarketModel;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDistType)
    TextView tvDistType;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.llImgContent)
    LinearLayout llImgContent;
    private MarketEntity.ResultBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        initToolbar3(lBar);
        // A single space keeps the toolbar title blank.
        setActionBarTitle(" ");
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_xiangqing);
        Serializable serializableExtra = getIntent().getSerializableExtra("marketDetail");
        if (serializableExtra instanceof MarketEntity.ResultBean) {
            detail = (MarketEntity.ResultBean) serializableExtra;
        }

        //设置banner
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(2);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //设置轮播图片
        ArrayList<String> imgs = null;
        // The picture list takes priority over the cover. A productPic holding two URLs gives two
        // slides; an empty one with a cover gives one slide; with neither, imgs stays null and the
        // banner is never started.
        if (StringUtil.isNotEmpty(detail.getProductPic())){
            imgs = JsonUtil.json2Object(detail.getProductPic(), new TypeReference<ArrayList<String>>() {});
            //传递一个TypeReference<List<T>> 的匿名子类对象，结果返回该泛型的List对象
        }else if (StringUtil.isNotEmpty(detail.getProductCoverPic())){
            imgs = new ArrayList<>();
            imgs.add(detail.getProductCoverPic());
        }
        if (imgs!=null){
            banner.setImages(imgs);
            banner.start();
        }

        tvTitle.setText(detail.getProductName());
        // Without a price, the field shows "--" instead of a formatted amount.
        if (detail.getProductPrice()!=null){
            TextUtil.setText(tvPrice,"¥ "+NumberUtil.numFormat45(detail.getProductPrice()));
        }else{
            TextUtil.setText(tvPrice,"--");
        }

        // The old price appears, struck through, only when productPriceOld is non-empty; otherwise
        // the view keeps its layout content.
        if (StringUtil.isNotEmpty(detail.getProductPriceOld())){
            String content = "原价￥"+ NumberUtil.numFormat45(detail.getProductPriceOld());
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
            tvOldPrice.setText(content);
        }
        tvDistType.setText(detail.getDistributionModeStr());
        //设置详情
        setDetailImgs();

        querySupplierInfo();
    }

    /**
     * Parses productDetailsPic as a JSON array of image URLs and adds one full-width ImageView per
     * URL; adjustViewBounds lets each image's height follow its own proportions. Existing children
     * are removed only when the list has entries, so an empty or missing list leaves the layout
     * unchanged.
     */
    private void setDetailImgs() {
        if (StringUtil.isEmpty(detail.getProductDetailsPic()))
            return;
        ArrayList<String> imgs = JsonUtil.json2Object(detail.getProductDetailsPic(), new TypeReference<ArrayList<String>>() {});
        if (imgs!=null && imgs.size()>0){
            llImgContent.removeAllViews();
            for (String img:imgs){
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadImage(this, imageView,img);
                llImgContent.addView(imageView);
            }
        }

    }

    /**查询供应商信息*/
    private void querySupplierInfo() {
        // The dialog shown here is cancelled in queryMarketDetail2View whatever code comes back.
        LoadingLayoutHelper.showDialogForLoading(this);
        MarketModel.getInstance().queryMarketDetail(this,detail.getId());
    }

    @OnClick({R.id.btnBuy})
    public void click(View v){
        // Once the supplier query has answered, detail is the product it returned rather than the
        // one received in the intent.
        if (v.getId()==R.id.btnBuy){
            Intent intent = new Intent(this,GoodsConfirmActivity.class);
            intent.putExtra("marketDetail",detail);
            startActivity(intent);
        }

    }

    public void queryMarketDetail2View(MarketDetailEntity detailEntity){
        LoadingLayoutHelper.cancelDialogForLoading();
        // Only code "0" updates the screen; any other code keeps the intent's product and shows
        // the server message.
        if ("0".equals(detailEntity.getCode())){
            detail = detailEntity.getData();
            tvShopName.setText(detailEntity.getData().getSupplierName());
            tvAddr.setText(detailEntity.getData().getSupplierPickupAddress());
        }else{
            Toasts.showErrorShort(this,detailEntity.getMessage());
        }
    }

}
