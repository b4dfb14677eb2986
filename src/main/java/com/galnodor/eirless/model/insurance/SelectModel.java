/*
 * Loads the options of one select list by type and passes them to the policies list screen.
 */
package com.galnodor.eirless.model.insurance;

import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IInsuranceService;
import com.galnodor.eirless.entity.insurance.InsuranceStatus;
import com.galnodor.eirless.view.fragment.insurance.MyPolicyFragment;

/**
 * The options of a select list by its type (e.g. INSURANCE_STATUS).
 */
public class SelectModel {

    private static SelectModel instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static SelectModel getInstance() {
        if (instance == null) instance = new SelectModel();
        return instance;
    }

    /**
     * The reply is always parsed as InsuranceStatus, whatever paramType is given, and only
     * MyPolicyFragment receives it.
     */
    public void querySelect(IBaseView view, String paramType) {
        RetrofitUtil.create(IInsuranceService.class)
                .querySelect(PMap.get().p("paramType", paramType))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<InsuranceStatus>(view, InsuranceStatus.class) {
                    @Override
                    public void _onNext(InsuranceStatus entity) {
                        if (view instanceof MyPolicyFragment) ((MyPolicyFragment) view).querySelect2View(entity);
                    }
                });
    }
}
