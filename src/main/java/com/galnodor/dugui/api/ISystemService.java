/*
 * Retrofit GET endpoints for the agreement text and the reasons for cancelling a trade, each
 * taking its parameters as a query map and returning an RxJava Flowable.
 */
package com.galnodor.dugui.api;

import com.galnodor.dugui.entity.ProtocolContentEntity;
import com.galnodor.dugui.entity.TradeCancelReasonEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ISystemService {

    //获取协议内容
    @GET("system/getProtocolContent")
    Flowable<ProtocolContentEntity> getProtocolContent(@QueryMap Map<String, Object> params);

    //交易取消原因
    @GET("system/getTradeCancelReasons")
    Flowable<TradeCancelReasonEntity> getTradeCancelReasons(@QueryMap Map<String, Object> params);
}
