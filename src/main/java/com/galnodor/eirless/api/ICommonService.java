/*
 * Gathers unrelated Retrofit endpoints: terms text, feedback and app-summary lookups, pre-billing
 * switch flags, QR scanning, guide-page flags, a real-name upload, file download, image OCR and a
 * third-party address lookup. Relative paths resolve against the base URL of whichever Retrofit
 * instance creates this interface, while methods whose annotation holds a full URL, and
 * downloadFile2 when handed one, bypass that base. Query, field and part maps turn into request
 * parameters one entry at a time, and each call is deferred until its Flowable is subscribed.
 */
package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.solvedor.util.PMap;
import com.galnodor.dugui.entity.TermsEntity;
import com.galnodor.eirless.entity.AppSummaryEntity;
import com.galnodor.eirless.entity.BaiduOciEntity;
import com.galnodor.eirless.entity.OperationFeedbackListEntity;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.SwitchStatusEntity;
import com.galnodor.eirless.entity.ThirdUrlEntity;
import com.galnodor.eirless.entity.UseFlagEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit throws at call time on a null key or value inside any QueryMap or FieldMap here, so
 * callers must leave empty entries out rather than put null in them. For baiduPost, a null apikey
 * is different: Retrofit simply omits that header instead of sending it empty. realNameAuth shares
 * its path and types with the declaration in IMyService.
 */
public interface ICommonService {
    //*获取协议内容
    @GET("https://app-docs.example/documents/Terms.json")
    Flowable<TermsEntity> treaty();

    //*意见反馈
    @GET("driver/getOperationFeedbackList")
    Flowable<OperationFeedbackListEntity> getOperationFeedbackList();

    //*操作日志列表查询接口
    @GET("driver/query3thAppSummaryList")
    Flowable<AppSummaryEntity> query3thAppSummaryList(@QueryMap PMap<String, Object> tMap);

    //*第三方应用录入信息
    @FormUrlEncoded
    @POST("driver/on3thAppInsertedInfos")
    Flowable<BaseBean> on3thAppInsertedInfos(@FieldMap PMap<String, Object> tMap);

    //*提前挂账接口开关(车队)
    @GET("driver/switchStatus")
    Flowable<SwitchStatusEntity> switchStatus();

    //*提前挂账接口开关(司机)
    @GET("driver/advanceSwitchStatus")
    Flowable<SwitchStatusEntity> advanceSwitchStatus(@QueryMap Map<String, Object> tMap);

    //*扫码接口
    @FormUrlEncoded
    @POST("scanQrcodeAction!scanQrCode.action")
    Flowable<BaseBean> scanQrCode(@FieldMap Map<String, Object> tMap);

    //*新手引导页版本使用标识查询
    @GET("mobile/Mobile_queryUseFlag")
    Flowable<UseFlagEntity> queryUseFlag(@QueryMap Map<String, Object> tMap);

    //*新手引导页版本使用标识更新
    @GET("mobile/Mobile_updateUseFlag")
    Flowable<BaseBean> updateUseFlag(@QueryMap Map<String, Object> tMap);

    //*实名认证
    @Multipart
    @POST("MyService!realNameAuth.do")
    Flowable<ResultEntity> realNameAuth(@PartMap Map<String, RequestBody> tMap);

    /**
     * Streaming hands back the body unbuffered, so the caller must read and close it. The address
     * is used as given, a path with several segments or a full URL.
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile2(@Url String path);
    /**
     *接口入参：从设备取要传给百度ocr解析的图片的字节流
     */
    @Multipart
    @POST("https://apis.baidu.com/idl_baidu/baiduocrpay/idlocrpaid")
    Flowable<BaiduOciEntity> baiduPost(
            @Header("apikey") String key,
            @PartMap Map<String, RequestBody> params
    );

    //第三车端
    @POST("https://partner-api.example:8765/platform.app.thirdurl")
    @FormUrlEncoded
    Flowable<ThirdUrlEntity> thirdurl(@FieldMap Map<String, Object> tMap);

}
