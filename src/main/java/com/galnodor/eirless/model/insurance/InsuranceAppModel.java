/*
 * Drives the insurance purchase flow on IInsuranceService. Each method sends one request through
 * io2main and an RxApiSubscriber, then hands the reply to the one screen that handles that step:
 * InsuranceActivity for the scheme and agreement, InsuranceServicesFragment for insurable items,
 * InsurancePolicyNumActivity for the new bill and InsurancePayActivity for WeChat payment. A view
 * of any other type gets no callback. The steps share no state; each reply has to supply the
 * values the next call needs, such as the billCode that payByWeixin takes.
 */
package com.galnodor.eirless.model.insurance;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IInsuranceService;
import com.galnodor.eirless.entity.insurance.InsuranceBillInfoEntity;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import com.galnodor.eirless.entity.insurance.InsuranceSchemeEntity;
import com.galnodor.eirless.entity.req.DddInsuranceBillInfoReq;
import com.galnodor.eirless.view.activity.insurance.InsuranceActivity;
import com.galnodor.eirless.view.activity.insurance.InsurancePayActivity;
import com.galnodor.eirless.view.activity.insurance.InsurancePolicyNumActivity;
import com.galnodor.eirless.view.fragment.insurance.InsuranceServicesFragment;

/**
 * Buying transport insurance: the scheme, its agreement, the insurable bills, the bill of the
 * chosen ones and its WeChat payment.
 */
public class InsuranceAppModel {

    private static InsuranceAppModel instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static InsuranceAppModel getInstance() {
        if (instance == null) instance = new InsuranceAppModel();
        return instance;
    }

    /**
     * Builds the service through RetrofitUtil.create on every call instead of keeping a reference.
     */
    private IInsuranceService api() {
        return RetrofitUtil.create(IInsuranceService.class);
    }

    public void queryAppInsuranceScheme(IBaseView view, String mbrId) {
        api().queryAppInsuranceScheme(PMap.get().p("mbrId", mbrId))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<InsuranceSchemeEntity>(view, InsuranceSchemeEntity.class) {
                    @Override
                    public void _onNext(InsuranceSchemeEntity entity) {
                        if (view instanceof InsuranceActivity) ((InsuranceActivity) view).queryAppInsuranceScheme2View(entity);
                    }
                });
    }

    /**
     * insuranceTypeSeq is an int and goes into the map boxed as an Integer; the other eight values
     * are forwarded as given.
     */
    public void signAppAgreement(IBaseView view, String mbrId, String insuranceCompanyCode, int insuranceTypeSeq, String signType,
                                 String name, String phone, String mobilePhone, String idCard) {
        api().signAppAgreement(PMap.get().p("mbrId", mbrId).p("insuranceCompanyCode", insuranceCompanyCode)
                .p("insuranceTypeSeq", insuranceTypeSeq).p("signType", signType).p("name", name).p("phone", phone)
                .p("mobilePhone", mobilePhone).p("idCard", idCard))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean entity) {
                        if (view instanceof InsuranceActivity) ((InsuranceActivity) view).signAppAgreement2View(entity);
                    }
                });
    }

    /**
     * The insurable items reach only InsuranceServicesFragment.
     */
    public void queryBuyInsurance(IBaseView view, String mbrId) {
        api().queryBuyInsurance(PMap.get().p("mbrId", mbrId))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<InsuranceEntity>(view, InsuranceEntity.class) {
                    @Override
                    public void _onNext(InsuranceEntity entity) {
                        if (view instanceof InsuranceServicesFragment) ((InsuranceServicesFragment) view).queryBuyInsurance2View(entity);
                    }
                });
    }

    /** The chosen bills go out as JSON under billDetail. */
    public void addInsuranceBillInfo(IBaseView view, DddInsuranceBillInfoReq req) {
        // The mbrId key is filled from req.getId(), and the whole bill-detail object is serialized
        // by JsonUtil.object2Json into one string value.
        api().addInsuranceBillInfo(PMap.get().p("mbrId", req.getId()).p("billDetail", JsonUtil.object2Json(req.getBillDetail())))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<InsuranceBillInfoEntity>(view, InsuranceBillInfoEntity.class) {
                    @Override
                    public void _onNext(InsuranceBillInfoEntity entity) {
                        if (view instanceof InsurancePolicyNumActivity) ((InsurancePolicyNumActivity) view).addInsuranceBillInfo2View(entity);
                    }
                });
    }

    /**
     * Sends the billCode from the created bill; the reply reaches only InsurancePayActivity, as
     * does the payment status in BillPayAppModel.
     */
    public void payByWeixin(IBaseView view, String mbrId, String billCode) {
        api().payByWeixin(PMap.get().p("mbrId", mbrId).p("billCode", billCode))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean entity) {
                        if (view instanceof InsurancePayActivity) ((InsurancePayActivity) view).payByWeixin2View(entity);
                    }
                });
    }
}
