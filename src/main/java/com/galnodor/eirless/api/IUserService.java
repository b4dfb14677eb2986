package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.solvedor.config.UserEntity;
import com.galnodor.eirless.entity.AppIdxGuideEntity;
import com.galnodor.eirless.entity.FleetPermissionsEntity;
import com.galnodor.eirless.entity.MobileBindEntity;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.SmsAuthCodeEntity;
import com.galnodor.eirless.entity.SmsAuthCodeTimeEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The eirless account: sign-in, SMS codes and the user's flags.
 */
public interface IUserService {

    //*手势密码登录
    @FormUrlEncoded
    @POST("UserService!login.do")
    Flowable<UserEntity> login(@FieldMap Map<String, Object> tMap);

    //*当前用户信息
    @FormUrlEncoded
    @POST("UserService!getCurrUserInfo.do")
    Flowable<UserEntity> getCurrUserInfo(@FieldMap Map<String, Object> tMap);

    //*手机绑定校验
    @FormUrlEncoded
    @POST("UserService!checkMobileBind.do")
    Flowable<MobileBindEntity> checkMobileBind(@FieldMap Map<String, Object> tMap);

    //*绑定手机号
    @FormUrlEncoded
    @POST("UserService!setMobileBind.do")
    Flowable<BaseBean> setMobileBind(@FieldMap Map<String, Object> tMap);

    //*登录验证短信
    @FormUrlEncoded
    @POST("UserService!getSmsAuthCodeReg.do")
    Flowable<BaseBean> getSmsAuthCodeReg(@FieldMap Map<String, Object> tMap);

    //*校验登录验证短信
    @FormUrlEncoded
    @POST("UserService!verifySmsCodeValid.do")
    Flowable<BaseBean> verifySmsCodeValid(@FieldMap Map<String, Object> tMap);

    //*重置密码短信剩余时间
    @FormUrlEncoded
    @POST("UserService!getSmsAuthCodeLeftTime.do")
    Flowable<SmsAuthCodeTimeEntity> getSmsAuthCodeLeftTime(@FieldMap Map<String, Object> tMap);

    //*重置密码短信
    @FormUrlEncoded
    @POST("UserService!getSmsAuthCodeReset.do")
    Flowable<SmsAuthCodeEntity> getSmsAuthCodeReset(@FieldMap Map<String, Object> tMap);

    //*校验重置密码短信
    @FormUrlEncoded
    @POST("UserService!checkSmsAuthCode.do")
    Flowable<ResultEntity> checkSmsAuthCode(@FieldMap Map<String, Object> tMap);

    //*重置手势密码
    @FormUrlEncoded
    @POST("UserService!resetPwd.do")
    Flowable<BaseBean> resetPwd(@FieldMap Map<String, Object> tMap);

    //*注册
    @FormUrlEncoded
    @POST("UserService!register.do")
    Flowable<BaseBean> register(@FieldMap Map<String, Object> tMap);

    //*注册验证短信
    @FormUrlEncoded
    @POST("UserService!getSmsAuthCodeRegister.do")
    Flowable<BaseBean> getSmsAuthCodeRegister(@FieldMap Map<String, Object> tMap);

    //*车队权限
    @FormUrlEncoded
    @POST("UserService!queryFleetPermissions.do")
    Flowable<FleetPermissionsEntity> queryFleetPermissions(@FieldMap Map<String, Object> tMap);

    //*首页引导是否已读
    @FormUrlEncoded
    @POST("UserService!isReadAppIdxGuide.do")
    Flowable<AppIdxGuideEntity> isReadAppIdxGuide(@FieldMap Map<String, Object> tMap);

    //*上报首页引导已读
    @FormUrlEncoded
    @POST("UserService!reportReadAppIdxGuide.do")
    Flowable<BaseBean> reportReadAppIdxGuide(@FieldMap Map<String, Object> tMap);
}
