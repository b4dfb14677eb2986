package com.galnodor.eirless.model;

import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IDgDriverService;

import io.reactivex.Flowable;

/**
 * The signed-in user's link with the partner (transaction) app.
 */
public class DuguiModel {

    private static DuguiModel instance;

    public static DuguiModel getInstance() {
        if (instance == null) instance = new DuguiModel();
        return instance;
    }

    /** Links this account's phone with the partner app's account of the same phone. */
    public Flowable<BaseBean> bindEirlessPhone2Aclt() {
        return RetrofitUtil.dgCreate(IDgDriverService.class)
                .bindEirlessPhone2Aclt(PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId())
                        .p("phone", UserSpf.getMemberInfoBean().getLoginName()).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
}
