/*
 * Declares the four Retrofit endpoints of the wallet: one GET that sends its map as query
 * parameters and three form-encoded POSTs that send theirs as form fields. Each returns a Flowable
 * of the parsed reply, and EirPayModel builds the maps and applies the response transformer.
 */
package com.galnodor.eirpay.api;

import com.galnodor.eirpay.entity.ExIncomeSummaryEntity;
import com.galnodor.eirpay.entity.ExWithdrawIncomeDetailEntity;
import com.solvedor.base.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Map values are typed Object and Retrofit turns each one into a string; a null value in a
 * QueryMap or FieldMap makes Retrofit throw.
 */
public interface IEirPayService {

    //钱包：可提现金额及手续费
    @GET("driver/getExIncomeSummary")
    Flowable<ExIncomeSummaryEntity> getExIncomeSummary(@QueryMap Map<String, Object> params);

    //提现，返回该笔提现详情
    @FormUrlEncoded
    @POST("driver/exWithdraw")
    Flowable<ExWithdrawIncomeDetailEntity> exWithdraw(@FieldMap Map<String, Object> params);

    //发送重置支付密码的短信验证码
    @FormUrlEncoded
    @POST("driver/sendPayPwdSmsCode")
    Flowable<BaseBean> sendPayPwdSmsCode(@FieldMap Map<String, Object> params);

    //重置支付密码
    @FormUrlEncoded
    @POST("driver/resetPayPwd")
    Flowable<BaseBean> resetPayPwd(@FieldMap Map<String, Object> params);
}
