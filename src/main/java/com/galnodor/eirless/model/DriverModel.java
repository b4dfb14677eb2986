/*
 * Holds one transaction-server call made through RetrofitUtil.dgCreate, subscribed here and shown
 * on OrderSuccessfullyActivity; like the other models it is a lazily created singleton with no
 * other state.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.eirless.api.IDgDriverService;
import com.galnodor.eirless.view.activity.OrderSuccessfullyActivity;

/**
 * The driver's calls on the transaction server.
 */
public class DriverModel {

    private static DriverModel instance;

    public static DriverModel getInstance() {
        if (instance == null) instance = new DriverModel();
        return instance;
    }

    /**
     * 推荐与本单提还柜地点相符的回程单
     */
    public void recommend2Pickup(IBaseView view, String source, String businessType, String finalPickupSeq, String finalReturnSeq) {
        // All four values go out unchanged under their own names; the PrintBillsEntity reply is
        // forwarded only when the view is an OrderSuccessfullyActivity and dropped for any other
        // view.
        RetrofitUtil.dgCreate(IDgDriverService.class)
                .recommend2Pickup(PMap.get().p("source", source).p("businessType", businessType)
                        .p("finalPickupSeq", finalPickupSeq).p("finalReturnSeq", finalReturnSeq))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<PrintBillsEntity>(view, PrintBillsEntity.class) {
                    @Override
                    public void _onNext(PrintBillsEntity entity) {
                        if (view instanceof OrderSuccessfullyActivity) ((OrderSuccessfullyActivity) view).recommend2Pickup2View(entity);
                    }
                });
    }
}
