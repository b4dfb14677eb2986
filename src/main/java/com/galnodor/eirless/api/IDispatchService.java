package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.FleetListEntity;
import com.galnodor.eirless.entity.PartnerListEntity;
import com.galnodor.eirless.entity.ReportContaInfoEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Dispatching EIR bills: to drivers, plates, partner companies and fleets; reassigning, withdrawing
 * and editing them; the reported containers.
 */
public interface IDispatchService {

    //*派单给司机
    @FormUrlEncoded
    @POST("DispatchService!dispatchOrder.do")
    Flowable<BaseBean> dispatchOrder(@FieldMap Map<String, Object> tMap);

    //*改派给司机
    @FormUrlEncoded
    @POST("DispatchService!reDispatchOrder.do")
    Flowable<BaseBean> reDispatchOrder(@FieldMap Map<String, Object> tMap);

    //*派单给合作企业
    @FormUrlEncoded
    @POST("DispatchService!dispatchOrderToPartner.do")
    Flowable<BaseBean> dispatchOrderToPartner(@FieldMap Map<String, Object> tMap);

    //*改派给合作企业（autoAccept=Y 对方自动接单）
    @FormUrlEncoded
    @POST("DispatchService!reDispatchOrderToPartner.do")
    Flowable<BaseBean> reDispatchOrderToPartner(@FieldMap Map<String, Object> tMap);

    //*派单给车队
    @FormUrlEncoded
    @POST("DispatchService!dispatchOrderToFleet.do")
    Flowable<BaseBean> dispatchOrderToFleet(@FieldMap Map<String, Object> tMap);

    //*改派给车队
    @FormUrlEncoded
    @POST("DispatchService!reDispatchOrderToFleet.do")
    Flowable<BaseBean> reDispatchOrderToFleet(@FieldMap Map<String, Object> tMap);

    //*撤单
    @FormUrlEncoded
    @POST("DispatchService!cancelAction.do")
    Flowable<BaseBean> cancelAction(@FieldMap Map<String, Object> tMap);

    //*取消业务
    @FormUrlEncoded
    @POST("DispatchService!cancelOrder.do")
    Flowable<BaseBean> cancelOrder(@FieldMap Map<String, Object> tMap);

    //*撤回外派
    @FormUrlEncoded
    @POST("DispatchService!undoSubcontractionForOP.do")
    Flowable<BaseBean> undoSubcontractionForOP(@FieldMap Map<String, Object> tMap);

    //*合作企业列表
    @FormUrlEncoded
    @POST("DispatchService!queryPartnerList.do")
    Flowable<PartnerListEntity> queryPartnerList(@FieldMap Map<String, Object> tMap);

    //*车队列表
    @FormUrlEncoded
    @POST("DispatchService!queryFleetList.do")
    Flowable<FleetListEntity> queryFleetList(@FieldMap Map<String, Object> tMap);

    //*修改派单数据
    @FormUrlEncoded
    @POST("DispatchService!updateEir.do")
    Flowable<BaseBean> updateEir(@FieldMap Map<String, Object> tMap);

    //*车队修改派单数据
    @FormUrlEncoded
    @POST("DispatchService!updateEirForFleet.do")
    Flowable<BaseBean> updateEirForFleet(@FieldMap Map<String, Object> tMap);

    //*调度已报柜列表
    @FormUrlEncoded
    @POST("DispatchService!queryReportListForOpApp.do")
    Flowable<ReportContaInfoEntity> queryReportListForOpApp(@FieldMap Map<String, Object> tMap);

    //*车队已报柜列表
    @FormUrlEncoded
    @POST("DispatchService!queryReportListForFleet.do")
    Flowable<ReportContaInfoEntity> queryReportListForFleet(@FieldMap Map<String, Object> tMap);
}
