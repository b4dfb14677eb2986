/*
 * Two yard-appointment calls on IAddressConfService, each composed with req2main and returned for
 * the caller to subscribe.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.BaseBean;
import com.solvedor.base.ResponseDataset;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IAddressConfService;
import com.galnodor.eirless.entity.YardDeclareEntity;

import io.reactivex.Flowable;

/**
 * Yard appointments.
 */
public class YardModel {

    private static YardModel instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static YardModel getInstance() {
        if (instance == null) instance = new YardModel();
        return instance;
    }

    /**
     * req2main gets the raw ResponseDataset.class, since a class literal cannot name the
     * YardDeclareEntity element type.
     */
    public Flowable<ResponseDataset<YardDeclareEntity>> getYardDeclareCountList(String mbrId) {
        return RetrofitUtil.create(IAddressConfService.class)
                .getYardDeclareCountList(PMap.get().p("mbrId", mbrId))
                .compose(TransformerHelper.req2main(ResponseDataset.class));
    }

    /** Moves a yard booking to another period. */
    public Flowable<BaseBean> updateYardAppoint(String mbrId, String eirBillId, String yardSeq, String appointTime, String appointEndTime) {
        // All five values are forwarded as strings unchanged; the times are sent in whatever
        // format the caller gives.
        return RetrofitUtil.create(IAddressConfService.class)
                .updateYardAppoint(PMap.get().p("mbrId", mbrId).p("eirBillId", eirBillId).p("yardSeq", yardSeq)
                        .p("appointTime", appointTime).p("appointEndTime", appointEndTime))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
}
