package com.galnodor.eirless.api;

import com.galnodor.eirless.entity.FreightSettleFeeEntity;
import com.galnodor.eirless.entity.FreightWdrawalEntity;
import com.galnodor.eirless.entity.WdrawHongBaoConfEntity;
import com.galnodor.eirless.entity.WdrawalNoticeEntity;
import com.solvedor.base.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Freight cash settlement (withdrawal server).
 */
public interface IFreightWdrawalApi {

    //*首页提醒：可申请运费现结的业务
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!queryWdrawBillListForIdx.do")
    Flowable<FreightWdrawalEntity> queryWdrawBillListForIdx(@FieldMap Map<String, Object> tMap);

    //*首页提醒已读
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!userReadBillListForIdx.do")
    Flowable<FreightWdrawalEntity> userReadBillListForIdx(@FieldMap Map<String, Object> tMap);

    //*领取红包
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!receiveRedPacket.do")
    Flowable<WdrawHongBaoConfEntity> receiveRedPacket(@FieldMap Map<String, Object> tMap);

    //*运费现结须知
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!queryWdrawalNotice.do")
    Flowable<WdrawalNoticeEntity> queryWdrawalNotice(@FieldMap Map<String, Object> tMap);

    //*现结金额与手续费
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!querySettleFee.do")
    Flowable<FreightSettleFeeEntity> querySettleFee(@FieldMap Map<String, Object> tMap);

    //*申请运费现结
    @FormUrlEncoded
    @POST("PybFreightWdrawalController!applyFreightWdrawal.do")
    Flowable<BaseBean> applyFreightWdrawal(@FieldMap Map<String, Object> tMap);
}
