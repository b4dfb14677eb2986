package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.dugui.entity.Token2Entity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The transaction server's driver calls this module makes (the same paths as dugui's IDriverService).
 */
public interface IDgDriverService {

    //获取第二版登录的token
    @GET("app/driver/login")
    Flowable<Token2Entity> getToken2(@QueryMap Map<String, Object> tMap);

    //易提柜账号关联驼老板账号
    @FormUrlEncoded
    @POST("app/driver/bindEirlessPhone2Aclt")
    Flowable<BaseBean> bindEirlessPhone2Aclt(@FieldMap Map<String, Object> tMap);

    //推荐回程单
    @GET("driver/recommend2Pickup")
    Flowable<PrintBillsEntity> recommend2Pickup(@QueryMap Map<String, Object> tMap);
}
