/*
 * Fetches drop-off address configuration for the member stored in UserSpf and returns the reply as
 * a Flowable that the caller must subscribe to.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.ResponseDataset;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IAddressConfService;
import com.galnodor.eirless.entity.AddressConfEntity;

import io.reactivex.Flowable;

/**
 * The signed-in driver's container drop-off addresses.
 */
public class AddressConfModel {

    private static AddressConfModel instance;

    public static AddressConfModel getInstance() {
        if (instance == null) instance = new AddressConfModel();
        return instance;
    }

    /**
     * The member id is read from UserSpf on each call, not kept in the instance, so a later
     * sign-in is picked up; req2main receives the raw ResponseDataset class.
     */
    public Flowable<ResponseDataset<AddressConfEntity>> queryFeedAddrConfList() {
        return RetrofitUtil.create(IAddressConfService.class)
                .queryFeedAddrConfList(PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()))
                .compose(TransformerHelper.req2main(ResponseDataset.class));
    }
}
