/*
 * Lists the user's policies page by page and loads one policy's detail, each reply going to the
 * one screen that shows it. Both calls go through io2main and an RxApiSubscriber, and a view of
 * any other type gets no callback.
 */
package com.galnodor.eirless.model.insurance;

import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IInsuranceService;
import com.galnodor.eirless.entity.insurance.InsuranceDetailEntity;
import com.galnodor.eirless.entity.insurance.MypolicyEntity;
import com.galnodor.eirless.view.activity.insurance.PolicyDetailActivity;
import com.galnodor.eirless.view.fragment.insurance.MyPolicyFragment;

/**
 * The user's policies.
 */
public class InsuranceModel {

    private static InsuranceModel instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static InsuranceModel getInstance() {
        if (instance == null) instance = new InsuranceModel();
        return instance;
    }

    /** timeParam: months back, 0 for all; billStatus "" for every status. */
    public void searchInsurance(IBaseView view, String mbrId, String billStatus, int timeParam, int pageNo, int pageSize) {
        // pageNo, pageSize and timeParam are sent as boxed ints; nothing here checks their ranges,
        // so a zero or negative page goes out as is.
        RetrofitUtil.create(IInsuranceService.class)
                .searchInsurance(PMap.get().p("mbrId", mbrId).p("billStatus", billStatus).p("timeParam", timeParam)
                        .p("pageNo", pageNo).p("pageSize", pageSize))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MypolicyEntity>(view, MypolicyEntity.class) {
                    @Override
                    public void _onNext(MypolicyEntity entity) {
                        // Only MyPolicyFragment receives the list page.
                        if (view instanceof MyPolicyFragment) ((MyPolicyFragment) view).searchInsurance2View(entity);
                    }
                });
    }

    /**
     * The policy is chosen by its int sequence number alone, with no member id sent.
     */
    public void queryInsuranceDetail(IBaseView view, int insuranceSeq) {
        RetrofitUtil.create(IInsuranceService.class)
                .queryInsuranceDetail(PMap.get().p("insuranceSeq", insuranceSeq))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<InsuranceDetailEntity>(view, InsuranceDetailEntity.class) {
                    @Override
                    public void _onNext(InsuranceDetailEntity entity) {
                        if (view instanceof PolicyDetailActivity) ((PolicyDetailActivity) view).queryInsuranceDetail2View(entity);
                    }
                });
    }
}
