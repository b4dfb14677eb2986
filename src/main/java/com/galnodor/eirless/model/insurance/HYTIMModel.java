/*
 * Fetches the chat token from the app server with an empty request and returns it for the caller
 * to subscribe.
 */
package com.galnodor.eirless.model.insurance;

import com.solvedor.entity.HYTIMTokenEntity;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IHYTIMService;

import io.reactivex.Flowable;

/**
 * The chat (IM) token of the signed-in user, from the app server.
 */
public class HYTIMModel {

    private static HYTIMModel instance;

    private HYTIMModel() {
    }

    public static HYTIMModel getInstance() {
        if (instance == null)
            instance = new HYTIMModel();
        return instance;
    }

    /**
     * Uses appCreate rather than create, and sends an empty PMap, so the request carries no
     * parameters of its own.
     */
    public Flowable<HYTIMTokenEntity> accessImToken() {
        PMap<String, Object> req = PMap.get();
        return RetrofitUtil.appCreate(IHYTIMService.class)
                .accessImToken(req)
                .compose(TransformerHelper.req2main(HYTIMTokenEntity.class));
    }
}
