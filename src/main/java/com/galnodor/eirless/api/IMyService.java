/*
 * Declares Retrofit calls for the "my" section: fleet registration, real-name and ID-card uploads,
 * fleet and driver checks by phone number, device binding, vehicle and forwarder pick lists,
 * pending-count badges, a redirect configuration and a driver ID image lookup. Uploads are
 * multipart, where each map key names one part and its RequestBody supplies the content and media
 * type; the rest are form posts whose map entries become fields. Each method only describes the
 * request, and nothing is sent until its Flowable is subscribed.
 */
package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.DriverIdNoPicEntity;
import com.galnodor.eirless.entity.ECMSEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.galnodor.eirless.entity.TrailerEntity;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.galnodor.eirless.entity.VerifyFleetEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * queryOftenSelect_Trailer and queryOftenSelect post to the same path and differ only in the
 * entity the response is converted into, so which one fits depends on the fields the caller sends.
 * realNameAuth matches the declaration in ICommonService with the same path and types.
 */
public interface IMyService {

    /**
     * Parts go out in the map's iteration order, so a LinkedHashMap keeps them in the order the
     * caller inserted them.
     */
    @POST("MyService!registFleet.do")
    @Multipart
    Flowable<BaseBean> registFleet(@PartMap Map<String, RequestBody> tMap);

    //*实名认证
    @Multipart
    @POST("MyService!realNameAuth.do")
    Flowable<ResultEntity> realNameAuth(@PartMap Map<String, RequestBody> tMap);

    /**
     * 上传身份证
     */
    @POST("MyService!uploadRevIdCardInfo.do")
    @Multipart
    Flowable<ResultEntity> uploadRevIdCardInfo(@PartMap Map<String, RequestBody> tMap);


    //*手机号查询是否车队公司
    @POST("MyService!verifyFleet.do")
    @FormUrlEncoded
    Flowable<VerifyFleetEntity> verifyFleet(@FieldMap Map<String, Object> tMap);

    //*手机号查询是否车队公司认证及是否绑定该对应的车队公司
    @POST("MyService!verifyDriver2.do")
    @FormUrlEncoded
    Flowable<VerifyDriverEntity> verifyDriver(@FieldMap Map<String, Object> tMap);

    //*绑定设备
    @FormUrlEncoded
    @POST("MyService!bindEir.do")
    Flowable<BaseBean> bindEir(@FieldMap Map<String, Object> tMap);

    //*我的页面车辆信息预约
    @FormUrlEncoded
    @POST("MyService!querySelect.do")
    Flowable<TrailerEntity> querySelect_SeachTrailer(@FieldMap Map<String, Object> tMap);

    //*我的页面预约订单搜索 订单
    @FormUrlEncoded
    @POST("MyService!querySelectNew.do")
    Flowable<TrailerEntity> queryOftenSelect_SeachTrailer(@FieldMap Map<String, Object> tMap);

    //*我的页面常选车辆信息
    @FormUrlEncoded
    @POST("MyService!queryOftenSelect.do")
    Flowable<TrailerEntity> queryOftenSelect_Trailer(@FieldMap Map<String, Object> tMap);

    //*我的页面常选货代信息
    @FormUrlEncoded
    @POST("MyService!queryOftenSelect.do")
    Flowable<ShippingCompanyEntity> queryOftenSelect(@FieldMap Map<String, Object> tMap);

    //*删除常用车辆接口
    @FormUrlEncoded
    @POST("MyService!deleteOftenTrailer.do")
    Flowable<BaseBean> deleteOftenTrailer(@FieldMap Map<String, Object> tMap);

    //*我的页面-获取未预约、未挂账、未被进厂数量
    @FormUrlEncoded
    @POST("MyService!getPendingNum.do")
    Flowable<PendingNumEntity> getPendingNum(@FieldMap Map<String, Object> tMap);

    //*我的页面-车队获取未预约、未挂账、未被进厂数量
    @FormUrlEncoded
    @POST("MyService!getPendingNumForFleet.do")
    Flowable<PendingNumEntity> getPendingNumForFleet(@FieldMap Map<String, Object> tMap);

    //*获取跳转集合家系系统的配置
    @FormUrlEncoded
    @POST("ECMSService!redirectToPAS.do")
    Flowable<ECMSEntity> queryECMSParams(@FieldMap Map<String, Object> tMap);

    //*查询司机实名认证图片
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!getDriverRealNameImg.do")
    Flowable<DriverIdNoPicEntity> queryIdNoPic(@FieldMap Map<String, Object> tMap);
}
