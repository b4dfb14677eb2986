/*
 * Wraps four withdrawal-server calls: claiming a red packet, reading the withdrawal notice,
 * querying a bill's settlement fee and applying to withdraw a bill's freight to a bank account.
 * Each method reads UserSpf.getToken2() when it is called and returns the composed Flowable
 * unsubscribed, so the caller decides when the request runs and handles the result.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IFreightWdrawalApi;
import com.galnodor.eirless.entity.FreightSettleFeeEntity;
import com.galnodor.eirless.entity.WdrawHongBaoConfEntity;
import com.galnodor.eirless.entity.WdrawalNoticeEntity;

import io.reactivex.Flowable;

/**
 * Freight cash settlement and red packets (withdrawal server); each call carries the second token.
 */
public class FreightWdrawalModul {

    private static FreightWdrawalModul instance;

    public static FreightWdrawalModul getInstance() {
        if (instance == null) instance = new FreightWdrawalModul();
        return instance;
    }

    /**
     * Uses the withdrawal-server factory rather than the RetrofitUtil.create used by other models,
     * asking for the service again on each call.
     */
    private IFreightWdrawalApi api() {
        return RetrofitUtil.withdrawalCreate(IFreightWdrawalApi.class);
    }

    public Flowable<WdrawHongBaoConfEntity> receiveRedPacket(String mbrId) {
        return api().receiveRedPacket(PMap.get().p("mbrId", mbrId).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.req2main(WdrawHongBaoConfEntity.class));
    }

    public Flowable<WdrawalNoticeEntity> queryWdrawalNotice(String mbrId) {
        return api().queryWdrawalNotice(PMap.get().p("mbrId", mbrId).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.req2main(WdrawalNoticeEntity.class));
    }

    public Flowable<FreightSettleFeeEntity> querySettleFee(String mbrId, String eirbillId) {
        // The bill id goes under eirbillId, lower-case b, unlike the eirBillId key used by the
        // dispatch calls.
        return api().querySettleFee(PMap.get().p("mbrId", mbrId).p("eirbillId", eirbillId).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.req2main(FreightSettleFeeEntity.class));
    }

    public Flowable<BaseBean> applyFreightWdrawal(String mbrId, String eirbillId, String bankAccount) {
        // Nothing checks bankAccount here; the value is sent as given.
        return api().applyFreightWdrawal(PMap.get().p("mbrId", mbrId).p("eirbillId", eirbillId)
                .p("bankAccount", bankAccount).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
}
