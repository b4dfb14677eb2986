package com.galnodor.eirless.api;

import com.galnodor.eirless.entity.FreightSettleFeeEntity;
import com.galnodor.eirless.entity.FreightWdrawalEntity;
import com.galnodor.eirless.entity.WdrawHongBaoConfEntity;
import com.galnodor.eirless.entity.WdrawalNoticeEntity;
import com.solvedor.base.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Freight cash settlement (withdrawal server).
 */
public interface IFreightWdrawalApi {

    /**
     * The two reminder calls take their parameters as a JSON body: their callers build an untyped
     * PMap, which a typed @FieldMap parameter would not take without losing the reply's type.
     */
    //*首页提醒：可申请运费现结的业务
    @POST("PybFreightWdrawalController!queryWdrawBillListForIdx.do")
    Flowable<FreightWdrawalEntity> queryWdrawBillListForIdx(@Body Object params);

    //*首页提醒已读
    @POST("PybFreightWdrawalController!userReadBillListForIdx.do")
    Flowable<FreightWdrawalEntity> userReadBillListForIdx(@Body Object params);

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
