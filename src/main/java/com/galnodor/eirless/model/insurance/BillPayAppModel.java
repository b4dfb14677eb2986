/*
 * Queries one bill's payment status from the insurance service and passes the reply to the payment
 * screen.
 */
package com.galnodor.eirless.model.insurance;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IInsuranceService;
import com.galnodor.eirless.view.activity.insurance.InsurancePayActivity;

/**
 * Payment state of a bill.
 */
public class BillPayAppModel {

    private static BillPayAppModel instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static BillPayAppModel getInstance() {
        if (instance == null) instance = new BillPayAppModel();
        return instance;
    }

    /**
     * mbrId, billCode and payType go out unchanged; the BaseBean reply reaches only an
     * InsurancePayActivity, and any other view gets no callback.
     */
    public void queryBillPayStatus(IBaseView view, String mbrId, String billCode, String payType) {
        RetrofitUtil.create(IInsuranceService.class)
                .queryBillPayStatus(PMap.get().p("mbrId", mbrId).p("billCode", billCode).p("payType", payType))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean entity) {
                        if (view instanceof InsurancePayActivity) ((InsurancePayActivity) view).queryBillPayStatus2View(entity);
                    }
                });
    }
}
