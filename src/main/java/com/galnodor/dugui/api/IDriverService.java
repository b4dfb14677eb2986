/*
 * Declares the Retrofit endpoints the driver app calls. Each returns an RxJava Flowable that sends
 * one HTTP request when it is subscribed to. GET methods put their parameter map into the query
 * string. POST methods marked FormUrlEncoded send the map as a form-encoded body. excepFileUpload
 * alone sends a multipart body built from RequestBody parts. No path starts with a slash, so each
 * one resolves against the base URL of the Retrofit instance that creates this interface, and the
 * response is decoded into the declared entity type.
 */
package com.galnodor.dugui.api;

import com.solvedor.base.BaseBean;
import com.solvedor.entity.BankInfoEntity;
import com.solvedor.entity.TransAuditEntity;
import com.solvedor.util.PMap;
import com.galnodor.dugui.entity.AdditionalFeeDetail;
import com.galnodor.dugui.entity.AvailablePeriod2SubmitAdditionalFee;
import com.galnodor.dugui.entity.AvailableTimeToCancelEntity;
import com.galnodor.dugui.entity.Bill2CancelEntity;
import com.galnodor.dugui.entity.CommonRoutesEntity;
import com.galnodor.dugui.entity.ContainerTranzFeedbackList;
import com.galnodor.dugui.entity.DriverRouteRecordEntity;
import com.galnodor.dugui.entity.ExNotificationEntity;
import com.galnodor.dugui.entity.ExThirdAgreementEntity;
import com.galnodor.dugui.entity.ExWeightNode;
import com.galnodor.dugui.entity.ExcepFileBean;
import com.galnodor.dugui.entity.FeeNames;
import com.galnodor.dugui.entity.FilterShelfOrderConditionEntity;
import com.galnodor.dugui.entity.HasDisclaimer;
import com.galnodor.dugui.entity.HasProtocolEntity;
import com.galnodor.dugui.entity.HasTwinBillsEntity;
import com.galnodor.dugui.entity.IncomeDetailSwitchStatus;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.entity.TakeOrderBean;
import com.galnodor.dugui.entity.Token2Entity;
import com.galnodor.dugui.entity.TranzContainerNodeDetails;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.entity.TuoBossAppConfig;
import com.galnodor.eirpay.entity.ExIncomeSummaryEntity;
import com.galnodor.eirpay.entity.ExIncomeSummaryListEntity;
import com.galnodor.eirpay.entity.ExWithdrawIncomeDetailEntity;
import com.galnodor.eirpay.entity.ExWithdrawListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation from these annotations. Every key and value in a QueryMap or
 * FieldMap must be non-null, because Retrofit rejects null entries with an
 * IllegalArgumentException when it builds the request. Some methods declare PMap and others plain
 * Map, so callers must pass the declared type.
 */
public interface IDriverService {

    //是否有免责声明
    @GET("driver/hasDisclaimer")
    Flowable<HasDisclaimer> hasDisclaimer(@QueryMap PMap<String, Object> params);

    /**免责声明确认*/
    @FormUrlEncoded
    @POST("driver/knowDisclaimer")
    Flowable<BaseBean> knowDisclaimer(@FieldMap PMap<String, Object> params);

    //获取第二版登录的token
    @GET("app/driver/login")
    Flowable<Token2Entity> getToken2(@QueryMap PMap<String, Object> arg);

    //判断接总包合同
    @GET("driver/hasProtocol.do")
    Flowable<HasProtocolEntity> hasProtocol(@QueryMap Map<String, Object> arg);

    /**全局配置*/
    @GET("driver/getTuoBossAppConfig")
    Flowable<TuoBossAppConfig> getTuoBossAppConfig(@QueryMap Map<String, Object> params);

    /**确认接包合同*/
    @FormUrlEncoded
    @POST("driver/acceptProtocol.do")
    Flowable<BaseBean> acceptProtocol(@FieldMap Map<String, Object> params);

    //当前是否可取消
    @GET("driver/getAvailableTimeToCancel.do")
    Flowable<AvailableTimeToCancelEntity> getAvailableTimeToCancel(@QueryMap Map<String, Object> arg);

    /**
     * Shares PrintBillsEntity as its response type with recommend2Pickup and queryPrintBills, so a
     * change to that entity affects all three endpoints.
     */
    @GET("driver/recommendBill.do")
    Flowable<PrintBillsEntity> recommendBill(@QueryMap Map<String, Object> arg);

    /**
     * Unlike the driver/ endpoints, this path has the Service!method.do form, and the result is
     * decoded into TransAuditEntity from the com.solvedor package rather than a dugui entity.
     */
    @GET("AccForCaragService!getAuditResult.do")
    Flowable<TransAuditEntity> getTransferAuditResult(@QueryMap Map<String, Object> arg);

    /**
     * Same parameter and response types as recommendBill; only the endpoint path differs.
     */
    @GET("driver/recommend2Pickup")
    Flowable<PrintBillsEntity> recommend2Pickup(@QueryMap Map<String, Object> arg);

    /**
     * Third endpoint decoded into PrintBillsEntity; its arguments are sent as query parameters
     * like those above.
     */
    @GET("driver/queryPrintBills")
    Flowable<PrintBillsEntity> queryPrintBills(@QueryMap Map<String, Object> arg);

    /**
     * The method name does not match the endpoint path, so find callers by hasBill2Cancel and
     * server requests by hasShelfOrder2Cancel.
     */
    @GET("driver/hasShelfOrder2Cancel")
    Flowable<Bill2CancelEntity> hasBill2Cancel(@QueryMap Map<String, Object> arg);

    /**
     * The declared result is BaseBean, so callers see only the fields BaseBean exposes. Its
     * parameter is a PMap rather than a Map.
     */
    @GET("driver/queryPrintBillDetail")
    Flowable<BaseBean> queryPrintBillDetail(@QueryMap PMap<String, Object> arg);

    /**
     * Ex counterpart of queryPrintBillDetail, with the same PMap parameter and BaseBean result.
     */
    @GET("driver/queryExPrintBillDetail")
    Flowable<BaseBean> queryExPrintBillDetail(@QueryMap PMap<String, Object> arg);

    /**
     * Keeps the .do suffix used by the older endpoints, and the answer is decoded into
     * HasTwinBillsEntity.
     */
    @GET("driver/hasTwinBills.do")
    Flowable<HasTwinBillsEntity> hasTwinBills(@QueryMap Map<String, Object> arg);

    /**
     * Takes a PMap like getExWeightNode below, unlike most queries in this interface.
     */
    @GET("driver/getExNotification")
    Flowable<ExNotificationEntity> getExNotification(@QueryMap PMap<String, Object> arg);

    /**
     * Reads the weight node for an Ex order into ExWeightNode, with the arguments sent as query
     * parameters.
     */
    @GET("driver/getExWeightNode")
    Flowable<ExWeightNode> getExWeightNode(@QueryMap PMap<String, Object> arg);

    /**
     * Reads driver/queryDriverRoutes into CommonRoutesEntity. This is separate from
     * queryDriverRouteRecord below, which calls a different endpoint and decodes into
     * DriverRouteRecordEntity.
     */
    @GET("driver/queryDriverRoutes")
    Flowable<CommonRoutesEntity> queryCommonRoutes(@QueryMap Map<String, Object> arg);

    /**
     * 获取驾驶员常用路线
     */
    @GET("driver/getDriverCommonRoute")
    Flowable<DriverRouteRecordEntity> queryDriverRouteRecord(@QueryMap Map<String, Object> params);

    /**
     * 保存驾驶员常用路线
     */
    @FormUrlEncoded
    @POST("driver/saveDriverCommonRoute")
    Flowable<BaseBean> submitCommonRoute(@FieldMap Map<String, Object> params);

    /**
     * Decoded into TakeOrderBean instead of the BaseBean that most POSTs here return.
     */
    @FormUrlEncoded
    @POST("driver/takeOrder.do")
    Flowable<TakeOrderBean> takeOrder(@FieldMap Map<String, Object> arg);

    /**取消交易*/
    @FormUrlEncoded
    @POST("driver/applyCancelBill.do")
    Flowable<BaseBean> applyCancelBill(@FieldMap Map<String, Object> arg);

    /**
     * Ex-bill counterpart of applyCancelBill, with the same form body and BaseBean result.
     */
    @FormUrlEncoded
    @POST("driver/applyCancelExBill.do")
    Flowable<BaseBean> applyCancelExBill(@FieldMap Map<String, Object> arg);

    /**
     * Posts a container transport feedback entry. getContainerTranzFeedbackList reads these
     * entries back.
     */
    @FormUrlEncoded
    @POST("driver/saveContainerTranzFeedback.do")
    Flowable<BaseBean> saveContainerTranzFeedback(@FieldMap Map<String, Object> arg);

    /**
     * Lists the feedback entries as ContainerTranzFeedbackList; its arguments go in the query
     * string, not a form body.
     */
    @GET("driver/getContainerTranzFeedbackList.do")
    Flowable<ContainerTranzFeedbackList> getContainerTranzFeedbackList(@QueryMap Map<String, Object> arg);

    /**
     * Changes a report status by form POST, and only the BaseBean status comes back.
     */
    @FormUrlEncoded
    @POST("driver/editContainerTranzReportStatus.do")
    Flowable<BaseBean> editContainerTranzReportStatus(@FieldMap Map<String, Object> arg);

    /**获取签约状态*/
    @GET("driver/hasAgreement")
    Flowable<ExThirdAgreementEntity> checkThirdAgreement(@QueryMap Map<String, Object> maps);


    //同意第三方协议
    @FormUrlEncoded
    @POST("driver/acceptAgreement")
    Flowable<BaseBean> acceptThirdAgreement(@FieldMap Map<String, Object> params);

    /**
     * The only path under phy-hyt-api/. It is still relative, so it resolves against the same base
     * URL as the driver/ endpoints, and BankInfoEntity comes from the com.solvedor package.
     */
    @GET("phy-hyt-api/mbr/get-binding-bank-info")
    Flowable<BankInfoEntity> bankInfo(@QueryMap Map<String, Object> params);


    /**封装提交非正常异常图片信息*/
    @Multipart
    @POST("TrailerService!excepFileUpload.do")
    Flowable<ExcepFileBean> excepFileUpload(@PartMap Map<String, RequestBody> params);

    /**
     * 互联货柜：确认到达工厂
     * */
    @FormUrlEncoded
    @POST("driver/arrivedFactoryConfirm")
    Flowable<BaseBean> arrivedFactoryConfirm(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：接货架订单
     * */
    @FormUrlEncoded
    @POST("driver/takeShelfOrder")
    Flowable<BaseBean> takeShelfOrder(@FieldMap Map<String, Object> params);

    /**
     * 附加费用
     */
    @GET("driver/getFeeNames")
    Flowable<FeeNames> getAdditionalFeeNames(@QueryMap Map<String, Object> params);

    /**
     * 互联货柜：查看已提交附加费用
     */
    @GET("driver/getFeeDetails")
    Flowable<AdditionalFeeDetail> getAdditionalFeeDetails(@QueryMap Map<String, Object> params);

    /**
     * 互联货柜：保存附加费用明细
     */
    @FormUrlEncoded
    @POST("driver/saveFeeDetail")
    Flowable<BaseBean> saveAdditionalFeeDetail(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：托运集装箱审核接口
     * */
    @FormUrlEncoded
    @POST("driver/submitTranzContainerForAudit")
    Flowable<BaseBean> submitTranzContainerForAudit(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：删除补充费用明细
     * */
    @FormUrlEncoded
    @POST("driver/deleteAdditionalFeeDetail")
    Flowable<BaseBean> deleteAdditionalFeeDetail(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：筛选货柜订单条件
     * */
    @GET("driver/filterShelfOrderCondition")
    Flowable<FilterShelfOrderConditionEntity> filterShelfOrderCondition(@QueryMap Map<String, Object> params);

    /**
     * 互联货柜：查询货架订单
     * */
    @GET("driver/queryShelfOrders")
    Flowable<ShelfOrdersEntity> queryShelfOrders(@QueryMap Map<String, Object> params);

    /**
     * 互联货柜：接入货柜确认
     * */
    @FormUrlEncoded
    @POST("driver/accessedContainerConfirm")
    Flowable<BaseBean> accessedContainerConfirm(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：过磅确认
     * */
    @FormUrlEncoded
    @POST("driver/weightContainerConfirm")
    Flowable<BaseBean> weightContainerConfirm(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：离厂确认
     * */
    @FormUrlEncoded
    @POST("driver/leftFactoryConfirm")
    Flowable<BaseBean> leftFactoryConfirm(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：还柜确认
     * */
    @FormUrlEncoded
    @POST("driver/returnedContainerConfirm")
    Flowable<BaseBean> returnedContainerConfirm(@FieldMap Map<String, Object> params);

    /**
     * 互联货柜：货柜运输操作记录
     * */
    @GET("driver/getContainerTranzOperationList.do")
    Flowable<TranzOperationListEntity> getContainerTranzOperationList(@QueryMap Map<String, Object> params);

    /**
     * 互联货柜：判断是否显示附加费详情和周转详情
     * */
    @GET("driver/incomeDetailSwitchStatus")
    Flowable<IncomeDetailSwitchStatus> incomeDetailSwitchStatus(@QueryMap Map<String, Object> params);

    /**
     * 互联货柜：附加费用提交至财务审核
     * */
    @FormUrlEncoded
    @POST("driver/submitTotalFeeForAudit")
    Flowable<BaseBean> submitAdditionalFeeForAudit(@FieldMap Map<String, Object> params);

    /**
     * 贵容：未提前提交附加费用信息，当前提交附加费用是否可用
     * */
    @GET("driver/getAvailablePeriod2SubmitAdditionalFee")
    Flowable<AvailablePeriod2SubmitAdditionalFee> getAvailablePeriod2SubmitAdditionalFee(@QueryMap PMap<String, Object> params);

    /**
     * 贵容：详细对账单
     * */
    @GET("driver/getExIncomeSummary")
    Flowable<ExIncomeSummaryEntity> getExIncomeSummary(@QueryMap Map<String, Object> params);

    /**
     * 贵容：对账单列表
     * */
    @GET("driver/getIncomeDetails")
    Flowable<ExIncomeSummaryListEntity> getExIncomeSummaryList(@QueryMap Map<String, Object> params);

    /**
     * 贵容：订单提现列表
     * */
    @GET("driver/getExWithdrawalList")
    Flowable<ExWithdrawListEntity> getExWithdrawList(@QueryMap Map<String, Object> params);

    /**
     * 贵容：订单提现详情
     * */
    @GET("driver/getExWithdrawalDetail")
    Flowable<ExWithdrawIncomeDetailEntity> getExWithdrawIncomeDetail(@QueryMap Map<String, Object> params);

    /**
     * 贵容：订单提现页面中的提现至手机和提现至银行的显示
     * */
    @GET("driver/getCustomerServiceStatus")
    Flowable<IncomeDetailSwitchStatus> getCustomerServiceStatus(@QueryMap Map<String, Object> params);

    /**
     * Like the other container queries, its arguments go in the query string, and the body is
     * decoded into TranzContainerNodeDetails.
     */
    @GET("driver/getTranzContainerNodeDetails")
    Flowable<TranzContainerNodeDetails> getTranzContainerNodeDetails(@QueryMap Map<String, Object> params);
}
