/*
 * Declares the HTTP calls for home-screen shortcut modules, the feature list, messages, adverts,
 * module trial, protocol acceptance, module install and system or activity configuration. It is a
 * Retrofit interface in which each method maps to one endpoint. Each method returns an RxJava
 * Flowable typed with the entity the response is converted into, and BaseBean is used where only a
 * status comes back. Inputs arrive either as a path segment or as a Map<String, Object> whose
 * entries become query parameters, so callers build that map with the query names as keys.
 */
package com.brareren.eshipping.api;

import com.solvedor.base.BaseBean;
import com.brareren.eshipping.entity.AccessTokenEntity;
import com.brareren.eshipping.entity.ActiviConfigEntity;
import com.brareren.eshipping.entity.AppModuleDataEntity;
import com.brareren.eshipping.entity.AppProtocolEntity;
import com.brareren.eshipping.entity.AppSummaryMsgEntity;
import com.brareren.eshipping.entity.HomeModuleDataEntity;
import com.brareren.eshipping.entity.HytSysDataEntity;
import com.brareren.eshipping.entity.ModuleDetailMsgEntity;
import com.brareren.eshipping.entity.ModuleDtoEntity;
import com.brareren.eshipping.entity.MsgDataEntity;
import com.brareren.eshipping.entity.TuoniaoAdvListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ESModuleApi {

    //首页获取模块列表
    @GET("phy-hyt-api/shortcut/get-order")
    Flowable<HomeModuleDataEntity> homeModuleList(@QueryMap Map<String, Object> params);

    //首页更新模块列表
    @POST("phy-hyt-api/shortcut/re-order")
    Flowable<BaseBean> updateHomeModuleList(@QueryMap Map<String, Object> params);

    //功能列表（模块列表)
    @GET("phy-hyt-api/mbr/get-biz-group")
    Flowable<AppModuleDataEntity> moduleList(@QueryMap Map<String, Object> params);

    //首页消息查询列表
    @GET("phy-hyt-api/msg/get-top-two")
    Flowable<MsgDataEntity> homeMsgList();

    //客户端消息查询列表
    @GET("phy-hyt-api/msg/get-summary")
    Flowable<AppSummaryMsgEntity> appListGroupByMsg(@QueryMap Map<String, Object> params);

    //单个模块消息查询分页列表
    @GET("phy-hyt-api/msg/module-code/{moduleCode}")
    Flowable<ModuleDetailMsgEntity> moduleMsgList(@Path("moduleCode") String moduleCode,@QueryMap Map<String, Object> params);

    //删除单条消息
    @DELETE("phy-hyt-api/msg/{id}")
    Flowable<BaseBean> delMsg(@Path("id") String id);

    //删除该模块下所有消息
    @DELETE("phy-hyt-api/msg/module-code/{moduleCode}")
    Flowable<BaseBean> delModuleMsg(@Path("moduleCode") String moduleCode);

    //广告数据
    @GET("phy-hyt-api/tuoniao/access-adv-biz")
    Flowable<TuoniaoAdvListEntity> advertisementBills(@QueryMap Map<String, Object> params);


    /**
     * 免费试用模块
     */
    @POST("phy-hyt-api/mbr/try-module")
    Flowable<BaseBean> tryModule(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 确认会员协议通知
     */
    @POST("phy-hyt-api/mbr/accept-protocol")
    Flowable<AccessTokenEntity> acceptModuleProtocol(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 获取是否同意会员协议通知
     */
    @GET("phy-hyt-api/bypass-auth/protocol/{moduleId}")
    Flowable<AppProtocolEntity> getModuleProtocol(
            @Path("moduleId") String moduleId
    );

    /**
     * 获取是否安装模块
     */

    @GET("phy-hyt-api/bypass-auth/module/{code}")
    Flowable<ModuleDtoEntity> getModuleDto(
            @Path("code") String code
    );

    /**
     * 获取系统常用配置
     */
    @GET("phy-hyt-api/bypass-auth/config/sys/{code}")
    Flowable<HytSysDataEntity> querySysDataConfig(
            @Path("code") String code
    );


    /**
     * 模块安装接口
     */
    @POST("phy-hyt-api/mbr/access-module")
    Flowable<AccessTokenEntity> accessModule(
            @QueryMap Map<String, Object> paramsMap
    );


    /** 获取首页activity 配置
     *
     */
    @GET("phy-hyt-api/bypass-auth/find-activity-config-by-code")
    Flowable<ActiviConfigEntity> queryHomeActivity(
            @QueryMap Map<String, Object> params
    );

}
