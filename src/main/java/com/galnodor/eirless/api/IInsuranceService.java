package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.insurance.InsuranceBillInfoEntity;
import com.galnodor.eirless.entity.insurance.InsuranceDetailEntity;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import com.galnodor.eirless.entity.insurance.InsuranceSchemeEntity;
import com.galnodor.eirless.entity.insurance.InsuranceStatus;
import com.galnodor.eirless.entity.insurance.MypolicyEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Transport insurance: schemes, the bills that can be insured, policies and their payment.
 */
public interface IInsuranceService {

    //*保险方案
    @FormUrlEncoded
    @POST("InsuranceAppService!queryAppInsuranceScheme.do")
    Flowable<InsuranceSchemeEntity> queryAppInsuranceScheme(@FieldMap Map<String, Object> tMap);

    //*签署投保协议
    @FormUrlEncoded
    @POST("InsuranceAppService!signAppAgreement.do")
    Flowable<BaseBean> signAppAgreement(@FieldMap Map<String, Object> tMap);

    //*可投保业务
    @FormUrlEncoded
    @POST("InsuranceAppService!queryBuyInsurance.do")
    Flowable<InsuranceEntity> queryBuyInsurance(@FieldMap Map<String, Object> tMap);

    //*生成投保单（billDetail为JSON）
    @FormUrlEncoded
    @POST("InsuranceAppService!addInsuranceBillInfo.do")
    Flowable<InsuranceBillInfoEntity> addInsuranceBillInfo(@FieldMap Map<String, Object> tMap);

    //*微信支付下单
    @FormUrlEncoded
    @POST("InsuranceAppService!payByWeixin.do")
    Flowable<BaseBean> payByWeixin(@FieldMap Map<String, Object> tMap);

    //*支付结果
    @FormUrlEncoded
    @POST("BillPayAppService!queryBillPayStatus.do")
    Flowable<BaseBean> queryBillPayStatus(@FieldMap Map<String, Object> tMap);

    //*我的保单
    @FormUrlEncoded
    @POST("InsuranceService!searchInsurance.do")
    Flowable<MypolicyEntity> searchInsurance(@FieldMap Map<String, Object> tMap);

    //*保单详情
    @FormUrlEncoded
    @POST("InsuranceService!queryInsuranceDetail.do")
    Flowable<InsuranceDetailEntity> queryInsuranceDetail(@FieldMap Map<String, Object> tMap);

    //*下拉选项（如INSURANCE_STATUS）
    @FormUrlEncoded
    @POST("SelectService!querySelect.do")
    Flowable<InsuranceStatus> querySelect(@FieldMap Map<String, Object> tMap);
}
