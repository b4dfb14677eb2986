/*
 * Lazily created singleton that builds the trade-cancel-reason request against the system service
 * and returns it as a Flowable for the caller to subscribe. The static tradeCancelReasonEntity is
 * a shared slot for a loaded result. getTradeCancelReasons never assigns it, so any caching
 * happens wherever that field is set.
 */
package com.galnodor.dugui.model;

import com.galnodor.dugui.api.ISystemService;
import com.galnodor.dugui.entity.TradeCancelReasonEntity;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;

import io.reactivex.Flowable;

/**
 * Data shared by the transaction screens; the cancel reasons are cached once loaded.
 */
public class ArkCommonModel {

    private static ArkCommonModel instance;

    public static TradeCancelReasonEntity tradeCancelReasonEntity;

    private ArkCommonModel() {
    }

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static ArkCommonModel getInstance() {
        if (instance == null) {
            instance = new ArkCommonModel();
        }
        return instance;
    }

    //交易取消原因
    public Flowable<TradeCancelReasonEntity> getTradeCancelReasons() {
        // The request carries only the base map from PMap.get0, with no other parameters.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(ISystemService.class)
                .getTradeCancelReasons(map)
                .compose(TransformerHelper.req2main(TradeCancelReasonEntity.class));
    }
}
