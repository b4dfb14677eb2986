/*
 * Declares the account calls: password and SMS-code login and registration, logout, password check
 * and reset, profile, grade and bank information, company-account binding, push client id binding,
 * web login by token, online-status update, token refresh and event tracking. Each method maps to
 * one endpoint and returns a Flowable of the entity the response converts into, with BaseBean
 * where only a status is read. Most calls take a Map<String, Object> of query parameters.
 * refreshToken and trackingEvent are the two that put their map in the request body instead.
 */
package com.brareren.eshipping.api;

import com.solvedor.base.BaseBean;
import com.solvedor.config.ESUserGradeInfoEntity;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.UserEntityHytData;
import com.solvedor.entity.BankInfoEntity;
import com.solvedor.entity.HYTTrackEntity;
import com.brareren.eshipping.entity.AccessTokenEntity;
import com.brareren.eshipping.entity.CompanyAccountEntity;
import com.brareren.eshipping.entity.PwdStatusEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ESUserApi {

    /**
     * 登陆接口
     */
    @POST("phy-hyt-api/bypass-auth/login")
    Flowable<AccessTokenEntity> login(
            @QueryMap Map<String, Object> paramsMap
    );


    /**
     * 退出登录
     */
    @POST("phy-hyt-api/mbr/logout")
    Flowable<AccessTokenEntity> logout(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 校验密码
     */
    @POST("phy-hyt-api/mbr/check-password")
    Flowable<BaseBean> checkPwd(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 用户信息接口
     */
    @GET("phy-hyt-api/mbr/get-clien-info")
    Flowable<ESUserInfoEntity> userInfo(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 三方用户信息接口
     */
    @GET("phy-hyt-api/eirless/get-user-info")
    Flowable<UserEntityHytData> eirlessUserInfo(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 获取增值服务信息
     */
    @GET("phy-hyt-api/mbr/access-membership")
    Flowable<ESUserGradeInfoEntity> userGradeInfo(
            @QueryMap Map<String, Object> paramsMap
    );


    /**
     * 查询银行面板
     */
    @GET("phy-hyt-api/mbr/get-binding-bank-info")
    Flowable<BankInfoEntity> bankInfo(
            @QueryMap Map<String, Object> paramsMap
    );


    /**
     * 查询个体账号绑定状态
     */
    @GET("phy-hyt-api/mbr/get-binding-company-account")
    Flowable<CompanyAccountEntity> companyAccountStatus(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 绑定个体账号
     */
    @POST("phy-hyt-api/mbr/bind-company-account")
    Flowable<BaseBean> bindCompanyAccount(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * 绑定推送服务cid
     */
    @POST("phy-hyt-api/mbr/bind-getui-clientid")
    Flowable<BaseBean> bindGetuiCid(
            @QueryMap Map<String, Object> paramsMap
    );


    /**
     * 解绑个体账号
     */
    @POST("phy-hyt-api/mbr/unbind-company-account")
    Flowable<BaseBean> unbindCompanyAccount(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * web获取token
     */
    @POST("phy-hyt-api/mbr/access-web-login-token")
    Flowable<AccessTokenEntity> accessQRCodeToken(
            @QueryMap Map<String, Object> paramsMap
    );

    /**
     * web登录
     */
    @POST("phy-hyt-api/mbr/login-web")
    Flowable<BaseBean> loginByQRCode(
            @QueryMap Map<String, Object> paramsMap
    );


    /**
     * 修改在线状态
     */
    @POST("phy-hyt-api/mbr/update-online-account")
    Flowable<BaseBean> checkMultideviceLogin(
            @QueryMap Map<String, Object> paramsMap
    );


    //=================================注册登录=========================================
    /**
     * 查询手机号注册状态
     */
    @GET("phy-hyt-api/bypass-auth/check-register-status")
    Flowable<PwdStatusEntity> mobileStatus(@QueryMap Map<String, Object> params);

    /**
     * 校验短信验证码
     */
    @GET("phy-hyt-api/bypass-auth/check-verify-code")
    Flowable<BaseBean> validPwdSms(@QueryMap Map<String, Object> params);

    /**
     * 忘记密码
     */
    @POST("phy-hyt-api/bypass-auth/forget-password")
    Flowable<BaseBean> forgetPwd(@QueryMap Map<String, Object> params);

    /**
     * 重置密码
     */
    @POST("phy-hyt-api/mbr/reset-password")
    Flowable<BaseBean> setNewPwd(@QueryMap Map<String, Object> params);


    /**
     * 发送短信验证码
     */
    @POST("phy-hyt-api/bypass-auth/send-sms")
    Flowable<BaseBean> sendSmsCode(@QueryMap Map<String, Object> params);

    /**
     * 注册接口服务
     */
    @POST("phy-hyt-api/bypass-auth/register")
    Flowable<BaseBean> registerPhoneSms(@QueryMap Map<String, Object> params);

    /**
     * 更新token令牌
     */
    @POST("auth-center/oauth/token")
    Flowable<AccessTokenEntity> refreshToken(@Body Map<String, Object> map);


    /**
     * 埋点事件上报
     */
    @FormUrlEncoded
    @POST("phy-hyt-api/bypass-auth/tracking-event")
    Flowable<HYTTrackEntity> trackingEvent(@FieldMap Map<String, Object> params);

}
