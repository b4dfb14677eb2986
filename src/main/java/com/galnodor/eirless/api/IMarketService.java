package com.galnodor.eirless.api;

import com.galnodor.eirless.entity.market.MarketDetailEntity;
import com.galnodor.eirless.entity.market.MarketEntity;
import com.galnodor.eirless.entity.market.MarketOrderDetailEntity;
import com.galnodor.eirless.entity.market.MarketPayInfoEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The in-app market (transaction server): goods, orders and their WeChat payment.
 */
public interface IMarketService {

    //*商品列表
    @FormUrlEncoded
    @POST("market/queryMarketList")
    Flowable<MarketEntity> queryMarketList(@FieldMap Map<String, Object> tMap);

    //*商品详情
    @FormUrlEncoded
    @POST("market/queryMarketDetail")
    Flowable<MarketDetailEntity> queryMarketDetail(@FieldMap Map<String, Object> tMap);

    //*下单
    @FormUrlEncoded
    @POST("market/createMarketOrder")
    Flowable<MarketOrderDetailEntity> createMarketOrder(@FieldMap Map<String, Object> tMap);

    //*微信支付参数
    @FormUrlEncoded
    @POST("market/queryPayInfo")
    Flowable<MarketPayInfoEntity> queryPayInfo(@FieldMap Map<String, Object> tMap);

    //*支付结果
    @FormUrlEncoded
    @POST("market/queryPayResult")
    Flowable<MarketOrderDetailEntity> queryPayResult(@FieldMap Map<String, Object> tMap);
}
