/*
 * Sends a dispatcher's or fleet's actions on EIR bills: dispatching and redispatching to drivers,
 * trailers, partners and fleets, cancelling, undoing subcontracting, editing a bill, and listing
 * partners, fleets and reports. Every write goes through submit, which wraps the call in an
 * RxApiSubscriber with the "正在提交" text and hands the BaseBean reply to a lambda; the lambda
 * forwards it only when the view implements the matching interface, otherwise the reply is
 * dropped. List and report queries build their own subscribers, and the class keeps no state
 * beyond the lazily created singleton.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IDispatchService;
import com.galnodor.eirless.entity.FleetListEntity;
import com.galnodor.eirless.entity.PartnerListEntity;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.view.intfc.IDelManagerEirListView;
import com.galnodor.eirless.view.intfc.IManagerPictrueDetail;
import com.galnodor.eirless.view.intfc.IManagerSelectDrivertView;
import com.galnodor.eirless.view.intfc.IManagerSelectMtcView;
import com.galnodor.eirless.view.intfc.IManagerSelectPartnerView;
import com.galnodor.eirless.view.intfc.IOpMyDetailBusinessForMtcView;
import com.galnodor.eirless.view.intfc.IOpMyDetailBusinessView;
import com.galnodor.eirless.view.intfc.IOpReportSearchView;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * The dispatcher's and the fleet's calls on EIR bills. Bill and target ids go out as
 * comma-separated lists.
 */
public class DispatchModel {

    private static DispatchModel instance;

    private DispatchModel() {
    }

    public static DispatchModel getInstance() {
        if (instance == null) instance = new DispatchModel();
        return instance;
    }

    /**
     * Asks RetrofitUtil.create for the service on every call; this class keeps no reference to it.
     */
    private IDispatchService api() {
        return RetrofitUtil.create(IDispatchService.class);
    }

    /** Posts the call behind a loading dialog and hands the reply to deliver. */
    private void submit(IBaseView view, Flowable<BaseBean> call, Deliver<BaseBean> deliver) {
        // Every write passes the "正在提交" text with the flag true; reports() passes a caller-chosen
        // flag instead. deliver runs from _onNext, so each screen update happens wherever
        // RxApiSubscriber calls that method.
        call.compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交", true) {
                    @Override
                    public void _onNext(BaseBean bean) {
                        deliver.to(bean);
                    }
                });
    }

    /**
     * Lets each public method pass its view routing to submit as a lambda; private because only
     * submit uses it.
     */
    private interface Deliver<T> {
        void to(T t);
    }

    /**
     * Shared by the four driver and trailer methods: again true selects reDispatchOrder2View,
     * false selects dispatchOrder2View, both on IManagerSelectDrivertView.
     */
    private void dispatched(IBaseView view, BaseBean bean, boolean again) {
        if (view instanceof IManagerSelectDrivertView) {
            if (again) ((IManagerSelectDrivertView) view).reDispatchOrder2View(bean);
            else ((IManagerSelectDrivertView) view).dispatchOrder2View(bean);
        }
    }

    /**
     * 派单给司机
     */
    public void dispatchOrder(IBaseView view, String eirIds, String makeType, String mbrId, String driverIds) {
        submit(view, api().dispatchOrder(PMap.get().p("eirBillIds", eirIds).p("makeType", makeType).p("mbrId", mbrId).p("driverIds", driverIds)),
                bean -> dispatched(view, bean, false));
    }

    /**
     * 按车牌派单
     */
    public void dispatchOrderByTrailer(IBaseView view, String eirIds, String makeType, String mbrId, String driverIds, String trailerIds) {
        // Hits the same dispatchOrder endpoint as dispatchOrder; the only difference is the added
        // trailerIds key.
        submit(view, api().dispatchOrder(PMap.get().p("eirBillIds", eirIds).p("makeType", makeType).p("mbrId", mbrId)
                .p("driverIds", driverIds).p("trailerIds", trailerIds)), bean -> dispatched(view, bean, false));
    }

    public void reDispatchOrder(IBaseView view, String eirIds, String makeType, String mbrId, String driverIds) {
        // Mirrors dispatchOrder but calls reDispatchOrder and reports with again true.
        submit(view, api().reDispatchOrder(PMap.get().p("eirBillIds", eirIds).p("makeType", makeType).p("mbrId", mbrId).p("driverIds", driverIds)),
                bean -> dispatched(view, bean, true));
    }

    public void reDispatchOrderByTrailer(IBaseView view, String eirIds, String makeType, String mbrId, String driverIds, String trailerIds) {
        submit(view, api().reDispatchOrder(PMap.get().p("eirBillIds", eirIds).p("makeType", makeType).p("mbrId", mbrId)
                .p("driverIds", driverIds).p("trailerIds", trailerIds)), bean -> dispatched(view, bean, true));
    }

    /**
     * Argument order here is makeType, eirIds, against eirIds, makeType in the redispatch methods;
     * both are Strings, so swapping them compiles silently.
     */
    public void dispatchOrderToPartner(IBaseView view, String makeType, String eirIds, String mbrId, String partnerIds) {
        submit(view, api().dispatchOrderToPartner(PMap.get().p("makeType", makeType).p("eirBillIds", eirIds).p("mbrId", mbrId).p("partnerIds", partnerIds)),
                bean -> {
                    if (view instanceof IManagerSelectPartnerView) ((IManagerSelectPartnerView) view).dispatchOrderToPartner2View(bean);
                });
    }

    /**
     * Sends autoAccept "N"; the auto-accept variant differs only by sending "Y".
     */
    public void reDispatchOrderToPartner(IBaseView view, String eirIds, String makeType, String mbrId, String orgUcode, String partnerIds) {
        reDispatchToPartner(view, eirIds, makeType, mbrId, orgUcode, partnerIds, "N");
    }

    /** As reDispatchOrderToPartner, the partner accepting at once. */
    public void reDispatchOrderToPartnerAutoAccept(IBaseView view, String eirIds, String makeType, String mbrId, String orgUcode, String partnerIds) {
        reDispatchToPartner(view, eirIds, makeType, mbrId, orgUcode, partnerIds, "Y");
    }

    /**
     * Both partner redispatch paths meet here, so a parameter change reaches both; the reply goes
     * to reDispatchOrder2View on IManagerSelectPartnerView either way.
     */
    private void reDispatchToPartner(IBaseView view, String eirIds, String makeType, String mbrId, String orgUcode, String partnerIds, String autoAccept) {
        submit(view, api().reDispatchOrderToPartner(PMap.get().p("eirBillIds", eirIds).p("makeType", makeType).p("mbrId", mbrId)
                .p("orgUcode", orgUcode).p("partnerIds", partnerIds).p("autoAccept", autoAccept)), bean -> {
            if (view instanceof IManagerSelectPartnerView) ((IManagerSelectPartnerView) view).reDispatchOrder2View(bean);
        });
    }

    /**
     * Same makeType-first order as dispatchOrderToPartner; fleet ids go under fleetIds.
     */
    public void dispatchOrderToFleet(IBaseView view, String makeType, String eirIds, String mbrId, String fleetIds) {
        submit(view, api().dispatchOrderToFleet(PMap.get().p("makeType", makeType).p("eirBillIds", eirIds).p("mbrId", mbrId).p("fleetIds", fleetIds)),
                bean -> {
                    if (view instanceof IManagerSelectMtcView) ((IManagerSelectMtcView) view).dispatchOrderToFleet2View(bean);
                });
    }

    /**
     * Takes eirIds first, unlike dispatchOrderToFleet.
     */
    public void reDispatchOrderToFleet(IBaseView view, String eirIds, String makeType, String mbrId, String fleetIds) {
        submit(view, api().reDispatchOrderToFleet(PMap.get().p("eirBillIds", eirIds).p("makeType", makeType).p("mbrId", mbrId).p("fleetIds", fleetIds)),
                bean -> {
                    if (view instanceof IManagerSelectMtcView) ((IManagerSelectMtcView) view).reDispatchOrder2View(bean);
                });
    }

    /**
     * 撤单（一单或多单，逗号分隔）
     */
    public void cancelAction(IBaseView view, String makeType, String mbrId, String eirIds) {
        // Only the first matching interface receives the reply: a view implementing both
        // IOpMyDetailBusinessView and IDelManagerEirListView gets only the former's
        // cancelAction2View.
        submit(view, api().cancelAction(PMap.get().p("makeType", makeType).p("mbrId", mbrId).p("eirBillIds", eirIds)), bean -> {
            if (view instanceof IOpMyDetailBusinessView) ((IOpMyDetailBusinessView) view).cancelAction2View(bean);
            else if (view instanceof IOpMyDetailBusinessForMtcView) ((IOpMyDetailBusinessForMtcView) view).cancelAction2View(bean);
            else if (view instanceof IDelManagerEirListView) ((IDelManagerEirListView) view).cancelAction2View(bean);
        });
    }

    /**
     * 取消业务
     */
    public void cancelOrder(IBaseView view, String makeType, String mbrId, String eirBillId) {
        // Takes one id under the singular key eirBillId, unlike the list-taking methods'
        // eirBillIds.
        submit(view, api().cancelOrder(PMap.get().p("makeType", makeType).p("mbrId", mbrId).p("eirBillId", eirBillId)), bean -> {
            if (view instanceof IOpMyDetailBusinessView) ((IOpMyDetailBusinessView) view).cancelOrder2View(bean);
        });
    }

    /**
     * 撤回外派给车队的业务
     */
    public void undoSubcontractionForOP(IBaseView view, String makeType, String mbrId, String eirBillId) {
        // The reply is shown through cancelOrder2View on IOpMyDetailBusinessForMtcView, the same
        // method name cancelOrder uses on the other detail view.
        submit(view, api().undoSubcontractionForOP(PMap.get().p("makeType", makeType).p("mbrId", mbrId).p("eirBillId", eirBillId)), bean -> {
            if (view instanceof IOpMyDetailBusinessForMtcView) ((IOpMyDetailBusinessForMtcView) view).cancelOrder2View(bean);
        });
    }

    public void queryPartnerList(IBaseView view, String mbrId, String partnerName, int pageNo, int pageSize) {
        // Queries skip submit: they use the two-argument RxApiSubscriber, without the submitting
        // text, and route to the selection view that lists the results.
        api().queryPartnerList(PMap.get().p("mbrId", mbrId).p("partnerName", partnerName).p("pageNo", pageNo).p("pageSize", pageSize))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<PartnerListEntity>(view, PartnerListEntity.class) {
                    @Override
                    public void _onNext(PartnerListEntity entity) {
                        if (view instanceof IManagerSelectPartnerView) ((IManagerSelectPartnerView) view).queryPartnerList2View(entity);
                    }
                });
    }

    public void queryFleetList(IBaseView view, String mbrId, String searchText, int pageNo, int pageSize) {
        // Paged like queryPartnerList, but the filter goes under searchText rather than
        // partnerName.
        api().queryFleetList(PMap.get().p("mbrId", mbrId).p("searchText", searchText).p("pageNo", pageNo).p("pageSize", pageSize))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<FleetListEntity>(view, FleetListEntity.class) {
                    @Override
                    public void _onNext(FleetListEntity entity) {
                        if (view instanceof IManagerSelectMtcView) ((IManagerSelectMtcView) view).queryFleetList2View(entity);
                    }
                });
    }

    /**
     * 修改派单数据（调度）
     */
    public void updateEir(IBaseView view, String remark, String customName, String loadingLocal, String eirBillId, String misTranfer,
                          String contactor, String contactPhone, String declarationType, String planArriveTime, String returnDispTime, String mbrId) {
        // The dispatcher version sends eleven fields; updateEirForFleet sends the same first nine
        // but neither returnDispTime nor mbrId.
        submit(view, api().updateEir(PMap.get().p("remark", remark).p("customName", customName).p("loadingLocal", loadingLocal)
                .p("eirBillId", eirBillId).p("misTranfer", misTranfer).p("contactor", contactor).p("contactPhone", contactPhone)
                .p("declarationType", declarationType).p("planArriveTime", planArriveTime).p("returnDispTime", returnDispTime)
                .p("mbrId", mbrId)), bean -> updated(view, bean));
    }

    /**
     * 修改派单数据（车队）
     */
    public void updateEirForFleet(IBaseView view, String remark, String customName, String loadingLocal, String eirBillId, String misTranfer,
                                  String contactor, String contactPhone, String declarationType, String planArriveTime) {
        submit(view, api().updateEirForFleet(PMap.get().p("remark", remark).p("customName", customName).p("loadingLocal", loadingLocal)
                .p("eirBillId", eirBillId).p("misTranfer", misTranfer).p("contactor", contactor).p("contactPhone", contactPhone)
                .p("declarationType", declarationType).p("planArriveTime", planArriveTime)), bean -> updated(view, bean));
    }

    /**
     * Both edit paths report here, so either screen must implement IManagerPictrueDetail to see
     * the result.
     */
    private void updated(IBaseView view, BaseBean bean) {
        if (view instanceof IManagerPictrueDetail) ((IManagerPictrueDetail) view).updateEir2View(bean);
    }

    public void queryReportListForOpApp(IBaseView view, Map<String, Object> map, boolean isLoading) {
        // The map goes to the service unchanged, so the caller chooses every key.
        reports(view, api().queryReportListForOpApp(map), isLoading);
    }

    /**
     * Differs from the op query only by endpoint; its reply still reaches
     * queryReportListForOpApp2View.
     */
    public void queryReportListForForFleet(IBaseView view, Map<String, Object> map, boolean isLoading) {
        reports(view, api().queryReportListForFleet(map), isLoading);
    }

    /**
     * isLoading goes to RxApiSubscriber with the "正在加载" text, where submit always passes true.
     */
    private void reports(IBaseView view, Flowable<ReportContaInfoEntity> call, boolean isLoading) {
        call.compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ReportContaInfoEntity>(view, ReportContaInfoEntity.class, "正在加载", isLoading) {
                    @Override
                    public void _onNext(ReportContaInfoEntity entity) {
                        if (view instanceof IOpReportSearchView) ((IOpReportSearchView) view).queryReportListForOpApp2View(entity);
                    }
                });
    }
}
