/*
 * Declares Retrofit form posts that fetch dock and yard configuration, such as declaration slots,
 * appointment and pick-up time windows, seal check rules and shared container truck settings, plus
 * one call that saves a shared truck record. Each map entry becomes one form field, and the
 * request is sent only when the returned Flowable is subscribed.
 */
package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.solvedor.util.PMap;
import com.galnodor.eirless.entity.CargoShareConfigEntity;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.DockAppointTimeEntity;
import com.galnodor.eirless.entity.SealCheckConfig;
import com.galnodor.eirless.entity.YardAppointTimeEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Some methods take PMap rather than Map; Retrofit accepts only Map types for FieldMap, so PMap
 * works here because it is a Map, and a null key or value in either raises an exception when the
 * call is built.
 */
public interface IParameterService {

    //*码头规划申报时间段
    @FormUrlEncoded
    @POST("PreDeclareCountService!getPreDeclareCountPercent.do")
    Flowable<DeclareTimeQuantumEntity> getDeclareTimeQuantum(@FieldMap PMap<String,Object> tMap);

    //*集团下配置进出口时间段接口
    @FormUrlEncoded
    @POST("HytService!getTimingApptTimeConf.do")
    Flowable<DockAppointTimeEntity> getTimingApptTimeConf(@FieldMap Map<String, Object> tMap);

    //*从配置文件中获取进口和出口提箱时间段接口
    @FormUrlEncoded
    @POST("ParameterService!getYardAppointTimeConfig.do")
    Flowable<YardAppointTimeEntity> getYardAppointTimeConfig(@FieldMap PMap<String, Object> tMap);

    //*从配置文件中获取进口和出口预约时间段接口
    @FormUrlEncoded
    @POST("ParameterService!getDockAppointTimeConfig.do")
    Flowable<DockAppointTimeEntity> getDockAppointTimeConfig(@FieldMap Map<String, Object> tMap);

    //*获适验封出口配置
    @FormUrlEncoded
    @POST("TrailerService!getSealFlagAndRules.do")
    Flowable<SealCheckConfig> getSealCheckConfig(@FieldMap Map<String, Object> tMap);

    //*获取共享货柜车配置
    @FormUrlEncoded
    @POST("ShaCgoTrkService!getShaCgoTrkConf.do")
    Flowable<CargoShareConfigEntity> getShaCgoTrkConf(@FieldMap PMap<String, Object> tMap);

    //*保存共享货柜车信息
    @FormUrlEncoded
    @POST("ShaCgoTrkService!saveShaCgoTrkLogApp.do")
    Flowable<BaseBean> saveShaCgoTrkLogApp(@FieldMap PMap<String,Object> tMap);
}
