/*
 * Pays for a market order through the WeChat Open SDK, then has the server confirm the payment.
 * init reads the order from "orderDetail", shows its total and registers on RxBus. The pay button
 * first checks for WeChat through the IWXAPI held by MyApp. Without payData it fetches the payment
 * parameters, and queryPayInfo2View stores them and calls pay; later taps reuse the stored
 * parameters. payEvent receives the SDK result, and success starts queryPayResult;
 * queryPayResult2View then opens GoodsPayResultActivity and closes this screen. Back and the up
 * arrow both ask before leaving.
 */
package com.galnodor.eirless.view.activity.market;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.orhanobut.logger.Logger;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.market.MarketOrderDetailEntity;
import com.galnodor.eirless.entity.market.MarketOrderEntity;
import com.galnodor.eirless.entity.market.MarketPayInfoEntity;
import com.galnodor.eirless.event.PayEvent;
import com.galnodor.eirless.model.market.MarketModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.io.Serializable;

public class GoodsPayActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnPay)
    Button btnPay;
    /**
     * Payment parameters from the server. Null until queryPayInfo2View accepts a response; after
     * that, each pay tap sends them again without a new request.
     */
    private MarketPayInfoEntity.DataBean payData;
    private MarketOrderEntity.ResultBean orderDetail;//订单详情
    private IWXAPI mIwxapi;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_pay;
    }

    @Override
    protected void init() {
        initToolbar3(lBar);

        Serializable serializableExtra = getIntent().getSerializableExtra("orderDetail");
        if (serializableExtra instanceof MarketOrderEntity.ResultBean) {
            orderDetail = (MarketOrderEntity.ResultBean) serializableExtra;
            tvMoney.setText(orderDetail.getOrderAmountTotal());
        }

        RxBus.get().register(this);
    }

    private void pay() {
        // The API is created and registered with the app id from the server data, and stored on
        // MyApp so that isWxAppInstalledAndSupported reads this same instance.
        mIwxapi = WXAPIFactory.createWXAPI(this, payData.getAppid());
        MyApp.getAppContext().mIwxapi = mIwxapi;
        mIwxapi.registerApp(payData.getAppid());
        mIwxapi.isWXAppInstalled();
       //拉起微信支付
        PayReq request = new PayReq();
        // Each request field is copied one to one from payData; the checkArgs result is only
        // logged, and the request is sent either way.
        request.appId = payData.getAppid();
        request.partnerId = payData.getPartnerid();
        request.prepayId= payData.getPrepayid();
        request.timeStamp= payData.getTimestamp();
        request.nonceStr= payData.getNoncestr();
        request.packageValue= payData.getPackageX();
        request.sign= payData.getSign();
        Log.d("jim", "check args "+request.checkArgs());
        boolean ss = mIwxapi.sendReq(request);
        Log.d("jim", "send return :"+ss);
    }

    @OnClick({R.id.btnPay})
    public void click(View v){
        if (v.getId()==R.id.btnPay){
            //调起微信支付ui
            if (!isWxAppInstalledAndSupported()) {
                new MaterialDialog.Builder(this)
                        .content("您未安装微信或微信版本过低。")
                        .negativeText("取消")
                        .positiveText("去下载微信")
                        .onPositive((dialog, which) -> {
                            Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.tencent.mm");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }).show();
            }else{
                // Cached parameters are sent straight away. The first tap queries them instead,
                // and pay runs from queryPayInfo2View once they arrive.
                if (payData!=null){
                    pay();
                }else{
                    queryWeixinPayInfo();
                }
            }
        }

    }
    private boolean isWxAppInstalledAndSupported(){
        return MyApp.getAppContext().mIwxapi.isWXAppInstalled();
    }

    /**查询微信支付信息*/
    private void queryWeixinPayInfo() {
        LoadingLayoutHelper.showDialogForLoading(this);
        String memberId = UserSpf.getMemberInfoBean().getId();
        String orderNo = orderDetail.getOrderNo();
        MarketModel.getInstance().queryPayInfo(this,memberId,orderNo);
    }

    /**
     * Events posted on RxBus with code 17 arrive here on the main thread, which depends on the
     * registration made in init.
     */
    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        int i = event.errCode;
        Logger.i("微信支付"+"errCode=="+i);

        // A client result of 0 is not taken as final, so the order is first checked with the
        // server. A result of -2 ends silently, and any other code shows a failure dialog.
        switch (i){
            case 0:
                //查询订单
                queryPayResult();
                break;
            case -2://取消支付

                break;
            default:
                new MaterialDialog.Builder(this)
                        .content("支付失败")
                        .negativeText("知道了")
                        .show();
                break;
        }
    }

    private void queryPayResult() {
        //查询订单
        String memberId = UserSpf.getMemberInfoBean().getId();
        // The dialog shown with this message is cancelled in queryPayResult2View.
        LoadingLayoutHelper.showDialogForLoading(this,"正在核对");
        MarketModel.getInstance().queryPayResult(this,memberId,orderDetail.getOrderNo());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same confirmation as back instead of closing at once.
        if (item.getItemId()==android.R.id.home){
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Only the "放弃支付" choice finishes the screen; "继续支付" just dismisses the dialog and keeps the
     * user here.
     */
    private void exit() {
        new MaterialDialog.Builder(this).content("是否放弃支付？")
                .negativeText("放弃支付")
                .positiveText("继续支付")
                .onNegative((dialog, which) -> finish())
                .show();

    }

    //调用微信支付的信息接口
    public void queryPayInfo2View(MarketPayInfoEntity payInfo){
        LoadingLayoutHelper.cancelDialogForLoading();
        // Success needs both code "0" and a non-empty order number in the data; anything else
        // offers a retry that repeats queryWeixinPayInfo.
        if ("0".equals(payInfo.getCode()) && StringUtil.isNotEmpty(payInfo.getData().getOrderno())){
            payData = payInfo.getData();
            pay();
        }else{
            new MaterialDialog.Builder(this)
                    .negativeText("取消")
                    .positiveText("重试")
                    .content("请求失败：" +payInfo.getMessage())
                    .onPositive((dialog, which) -> queryWeixinPayInfo()).show();
        }
    }

    public void queryPayResult2View(MarketOrderDetailEntity resultEntity){
        LoadingLayoutHelper.cancelDialogForLoading();
        // On code "0", the confirmed order is passed on as "orderDetail" and this screen finishes,
        // so pressing back on the result screen does not return to payment.
        if ("0".equals(resultEntity.getCode())){
            //支付成功
            Intent intent = new Intent(this,GoodsPayResultActivity.class);
            intent.putExtra("orderDetail",resultEntity.getData());
            startActivity(intent);
            finish();
        }else{
            //支付失败
            new MaterialDialog.Builder(this)
                    .content(resultEntity.getMessage())
                    .negativeText("知道了")
                    .show();
        }
    }
}
