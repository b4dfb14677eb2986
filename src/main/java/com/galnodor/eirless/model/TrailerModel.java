/*
 * Sends the trailer and driver app's requests to the server through ITrailerService and returns
 * the results, all through one lazily created singleton. Each method puts its arguments into a
 * PMap under the server's field names. Upload methods turn that PMap into a RequestBody map first.
 * The method then calls the matching service method from RetrofitUtil. Every method that takes an
 * IBaseView, except uploadClientInfo, subscribes at once with an RxApiSubscriber and passes the
 * parsed entity to the view, chosen by which view interface the view implements. Methods that
 * return a Flowable compose TransformerHelper.req2main and leave the subscription to the caller.
 * The only state is the singleton instance, so the methods need no particular call order.
 */
package com.galnodor.eirless.model;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.PMap;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.api.ITrailerService;
import com.galnodor.eirless.entity.AddPreReturnEntity;
import com.galnodor.eirless.entity.AutoScanEntity;
import com.galnodor.eirless.entity.CompanyEntity;
import com.galnodor.eirless.entity.DCBCheckoutEntity;
import com.galnodor.eirless.entity.DeclareDetectConfEntity;
import com.galnodor.eirless.entity.DriverPreSignCheckModEntity;
import com.galnodor.eirless.entity.DriverPreSignDetailOrder;
import com.galnodor.eirless.entity.DriverPreSignListEntity;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.EirDetailEntity;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ExcepFileBean;
import com.galnodor.eirless.entity.ExceptionMsgEntity;
import com.galnodor.eirless.entity.FeiZaiEntity;
import com.galnodor.eirless.entity.FrameConfEntity;
import com.galnodor.eirless.entity.HelpEntity;
import com.galnodor.eirless.entity.MsgConfigListEntity;
import com.galnodor.eirless.entity.MyTaskEntity;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.entity.PortShipCompEntity;
import com.galnodor.eirless.entity.QrcodeCheckEntity;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.ReceiveOrderPreCheckEntity;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.entity.SepRsvPortConfigListEntity;
import com.galnodor.eirless.entity.StepRsvOrderListEntity;
import com.galnodor.eirless.entity.StepRsvOrderResultEntity;
import com.galnodor.eirless.entity.TrailerFrameListEntity;
import com.galnodor.eirless.entity.TrailerListEntity;
import com.galnodor.eirless.entity.TurnOrderEntity;
import com.galnodor.eirless.entity.req.QueryAccepttedBill;
import com.galnodor.eirless.view.intfc.IAcceptOrderPreCheckView;
import com.galnodor.eirless.view.intfc.IAddPlateView;
import com.galnodor.eirless.view.intfc.IAddPreReturnView;
import com.galnodor.eirless.view.intfc.ICompanyConfigAllView;
import com.galnodor.eirless.view.intfc.IDCBCheckoutView;
import com.galnodor.eirless.view.intfc.IDriverAuthView;
import com.galnodor.eirless.view.intfc.IDriverMyBusinessView;
import com.galnodor.eirless.view.intfc.IDriverMyDetailBusinessView;
import com.galnodor.eirless.view.intfc.IDriverPreSignListView;
import com.galnodor.eirless.view.intfc.IDriverPreSignView;
import com.galnodor.eirless.view.intfc.IEirLessReportView;
import com.galnodor.eirless.view.intfc.IEirReportContaView;
import com.galnodor.eirless.view.intfc.IExceptionMsgView;
import com.galnodor.eirless.view.intfc.IFeiZaiView;
import com.galnodor.eirless.view.intfc.IHelpView;
import com.galnodor.eirless.view.intfc.IManagePlateView;
import com.galnodor.eirless.view.intfc.IMessageView;
import com.galnodor.eirless.view.intfc.IMtcReceiveOrderDetailView;
import com.galnodor.eirless.view.intfc.IMtcReceiveOrderView;
import com.galnodor.eirless.view.intfc.IOpMyBusinessView;
import com.galnodor.eirless.view.intfc.IOpMyDetailBusinessForMtcView;
import com.galnodor.eirless.view.intfc.IOpMyDetailBusinessView;
import com.galnodor.eirless.view.intfc.IPortShipCompView;
import com.galnodor.eirless.view.intfc.IQrcodeCheckView;
import com.galnodor.eirless.view.intfc.IReceiveOrderDetailView;
import com.galnodor.eirless.view.intfc.IReceiveOrderView;
import com.galnodor.eirless.view.intfc.IReportContaInfoAtView;
import com.galnodor.eirless.view.intfc.IReportContaInfoView;
import com.galnodor.eirless.view.intfc.ISwitchPlateView;
import com.galnodor.eirless.view.intfc.ITurnOrderByDriverView;
import com.galnodor.eirless.view.intfc.ITurnOrderView;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The class holds no request data between calls: each method builds a new parameter map and asks
 * RetrofitUtil for the service on every call.
 */
public class TrailerModel {
    /**
     * Because the constructor is private, getInstance is the only way code outside the class can
     * obtain a model.
     */
    private TrailerModel() {
    }

    /**
     * Starts as null and is assigned on the first getInstance call. It is the only field the class
     * has.
     */
    private static TrailerModel instance = null;

    public static TrailerModel getInstance() {
        // The first call creates the instance and every later call returns that same object.
        if (instance == null) instance = new TrailerModel();

        return instance;
    }

    //查询车牌列表
    public void queryPlateList(IBaseView view, int pageNo, int pageSize, String mbrId) {
        // The paging values are sent exactly as the caller passes them. No page-number conversion
        // happens here.
        PMap<String,Object> map = PMap.get()
                .p("pageNo", pageNo)
                .p("pageSize", pageSize)
                .p("mbrId", mbrId);

        // The returned subscriber is not stored, so the class gives no handle for cancelling this
        // request. Whatever RxApiSubscriber does with the view is the only lifecycle handling.
        RetrofitUtil.create(ITrailerService.class).queryPlateList(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<PlateListEntity>(view, PlateListEntity.class) {
                    @Override
                    public void _onNext(PlateListEntity plateListEntity) {
                        // Three screens share this query, and the result goes to the first
                        // interface the view implements, checked in this order. A view that
                        // implements none of the three gets no callback from here.
                        if (view instanceof IDriverAuthView) {
                            ((IDriverAuthView) view).queryPlateList2View(plateListEntity);
                        } else if (view instanceof IManagePlateView) {
                            ((IManagePlateView) view).queryPlateList2View(plateListEntity);
                        } else if (view instanceof ISwitchPlateView) {
                            ((ISwitchPlateView) view).queryPlateList2View(plateListEntity);
                        }
                    }
                });
    }

    /**
     * Unlike addPlateNum, the update names the record by plateId and pins apiVersion to 1.49. It
     * carries no frame number or frame weight.
     */
    public void updatePlateNum(IBaseView view, String mbrId, String plateColor, String plateNum, String carHeadWeight, String isActive, String plateId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("plateColor", plateColor)
                .p("plateNum", plateNum)
                .p("carHeadWeight", carHeadWeight)
                .p("isActive", isActive)
                .p("plateId", plateId)
                .p("apiVersion", "1.49");

        RetrofitUtil.create(ITrailerService.class).updatePlateNum(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only an IAddPlateView hears about the update. Any other view receives no
                        // result callback.
                        if (view instanceof IAddPlateView) {
                            ((IAddPlateView) view).updatePlateNum2View(baseBean);
                        }
                    }
                });
    }

    public void addPlateNum(IBaseView view, String mbrId, String plateColor, String plateNum, String frameNo, String carHeadWeight, String frameWeight, String isActive) {
        // Adding a plate sends frameNo and frameWeight, which updatePlateNum does not send. It
        // sends no plateId and no apiVersion.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("plateColor", plateColor)
                .p("plateNum", plateNum)
                .p("frameNo", frameNo)
                .p("carHeadWeight", carHeadWeight)
                .p("frameWeight", frameWeight)
                .p("isActive", isActive);

        RetrofitUtil.create(ITrailerService.class).addPlateNum(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPlateView) {
                            ((IAddPlateView) view).addPlateNum2View(baseBean);
                        }
                    }
                });
    }

    public void deletePlate(IBaseView view, int plateId, String id) {
        // The plateId argument goes out under the key trailerId and the id argument under mbrId,
        // so the argument names do not match the server's field names.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", id)
                .p("trailerId", plateId);

        RetrofitUtil.create(ITrailerService.class).deletePlate(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在删除,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Both the plate management screen and the add/edit screen can delete. The
                        // management view is tested first, so a view implementing both gets only
                        // the management callback.
                        if (view instanceof IManagePlateView) {
                            ((IManagePlateView) view).deletePlate2View(baseBean);
                        } else if (view instanceof IAddPlateView) {
                            ((IAddPlateView) view).deletePlate2View(baseBean);
                        }
                    }
                });
    }

    /**
     * plateBean is never sent to the server. The subscriber captures it and hands it back to
     * ISwitchPlateView with the result, so that screen can tell which row was switched to.
     */
    public void changeCurrentPlate(IBaseView view, final PlateListEntity.DatasetBean plateBean, String id, int plateId, String plateNum, String plateColor) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", id)
                .p("plateId", plateId)
                .p("plateNum", plateNum)
                .p("plateColor", plateColor);

        RetrofitUtil.create(ITrailerService.class).changeCurrentPlate(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在设置", true, false) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // IManagePlateView receives only the server response. ISwitchPlateView
                        // also receives the captured plateBean.
                        if (view instanceof IManagePlateView) {
                            ((IManagePlateView) view).changeCurrentPlate2View(baseBean);
                        } else if (view instanceof ISwitchPlateView) {
                            ((ISwitchPlateView) view).changeCurrentPlate2View(baseBean, plateBean);
                        }
                    }
                });
    }

    /**
     * This method and the other Flowable-returning methods do not subscribe. They compose
     * TransformerHelper.req2main with the entity class, and the caller owns the subscription and
     * any disposal.
     */
    public Flowable<TrailerFrameListEntity> queryFramesByPlateNum(String trailerNo, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("trailerNo", trailerNo)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).queryFramesByPlateNum(map)
                .compose(TransformerHelper.req2main(TrailerFrameListEntity.class));
    }

    /**
     * The frame to make default is named by trailerFrameId, together with the trailer number and
     * member id.
     */
    public Flowable<BaseBean> setDefTrailerFrame(String trailerNo, String mbrId, String trailerFrameId) {
        PMap<String,Object> map = PMap.get()
                .p("trailerNo", trailerNo)
                .p("trailerFrameId", trailerFrameId)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).setDefTrailerFrame(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * isDefault is a string that is passed through unchanged. The weight key here is headWeight,
     * while the plate calls use carHeadWeight.
     */
    public Flowable<BaseBean> addTrailerFrame(String trailerNo, String mbrId, String frameNo, String headWeight, String frameWeight, String isDefault) {
        PMap<String,Object> map = PMap.get()
                .p("trailerNo", trailerNo)
                .p("frameNo", frameNo)
                .p("headWeight", headWeight)
                .p("frameWeight", frameWeight)
                .p("isDefault", isDefault)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).addTrailerFrame(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * For deletion, a frame is identified by trailerNo plus frameNo, not by the trailerFrameId
     * that setDefTrailerFrame uses.
     */
    public Flowable<BaseBean> delTrailerFrame(String trailerNo, String mbrId, String frameNo) {
        PMap<String,Object> map = PMap.get()
                .p("trailerNo", trailerNo)
                .p("frameNo", frameNo)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).delTrailerFrame(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    //查询帮助类前台信息列表
    public void queryHelpInfoList(IBaseView view, int pageNo, int pageSize) {
        // Only paging values are sent. The help list is not tied to a member.
        PMap<String,Object> map = PMap.get()
                .p("pageNo", pageNo)
                .p("pageSize", pageSize);

        RetrofitUtil.create(ITrailerService.class).queryHelpInfoList(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<HelpEntity>(view, HelpEntity.class) {
                    @Override
                    public void _onNext(HelpEntity helpEntity) {
                        // The help list feeds both the help screen and the pre-return screen.
                        // IHelpView is checked first.
                        if (view instanceof IHelpView) {
                            ((IHelpView) view).queryHelpInfoList2View(helpEntity);
                        } else if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).queryHelpInfoList2View(helpEntity);
                        }
                    }
                });
    }

    public void uploadClientInfo(IBaseView view, String id, String osVersion, String versionName) {
        // Sends the member id, the OS version and the app version. The app version goes out under
        // the key clientVersion.
        PMap map = PMap.get()
                .p("mbrId", id)
                .p("osVersion", osVersion)
                .p("clientVersion", versionName);

        // The request is sent and nothing more. Both the success and the error lambda are empty,
        // so no outcome reaches the caller and a failed upload passes silently.
        RetrofitUtil.create(ITrailerService.class).uploadClientInfo(map)
                .compose(TransformerHelper.io2main())
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    public void queryReceiveAbleOrder(IBaseView view, String id, int pageNo, int pageSize) {
        // Calls queryReceiveAbleOrder2 with a null certificateNo and a null source. The
        // certificate branch is therefore skipped and apiVersion stays 1.30.
        queryReceiveAbleOrder2(view,null,id,pageNo,pageSize,null);
    }

    public void queryReceiveAbleOrder2(IBaseView view, String certificateNo, String id, int pageNo, int pageSize, String source) {
        // source is always put into the map, even when it is null. How a null value is encoded is
        // up to PMap and the service call.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", id)
                .p("pageNo", pageNo)
                .p("pageSize", pageSize)
                .p("apiVersion", "1.30")
                .p("source",source);
        // StringUtil.isNotBlank gates the certificate filter. When a certificateNo is present, it
        // is added and apiVersion is set again to 1.34, replacing the 1.30 from the builder. With
        // a null or blank certificateNo, the request stays at version 1.30 with no certificate
        // key.
        if(StringUtil.isNotBlank(certificateNo)){
            map.p("certificateNo", certificateNo).p("apiVersion", "1.34");
        }


        // The service method is the same as in queryReceiveAbleOrderByEirBillId. The two requests
        // differ only in the optional filter key and the apiVersion.
        RetrofitUtil.create(ITrailerService.class).queryReceiveAbleOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ReceiveOrderEntity>(view, ReceiveOrderEntity.class) {
                    // The cast has no instanceof check, so the view must implement
                    // IReceiveOrderView. Any other view would throw ClassCastException when a
                    // result arrives.
                    @Override
                    public void _onNext(ReceiveOrderEntity receiveOrderEntity) {
                        ((IReceiveOrderView) view).queryReceiveAbleOrder2View(receiveOrderEntity);
                    }
                });
    }

    /**
     * Queries the same receivable-order list as queryReceiveAbleOrder2, but filtered by eirBillId.
     * apiVersion stays 1.30 in every case.
     */
    public void queryReceiveAbleOrderByEirBillId(IBaseView view, String eirBillId, String id, int pageNo, int pageSize) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", id)
                .p("pageNo", pageNo)
                .p("pageSize", pageSize)
                .p("apiVersion", "1.30");
        // A null or blank eirBillId leaves the filter out, so the request becomes the unfiltered
        // member list.
        if(StringUtil.isNotBlank(eirBillId)){
            map.p("eirBillId", eirBillId);
        }


        RetrofitUtil.create(ITrailerService.class).queryReceiveAbleOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ReceiveOrderEntity>(view, ReceiveOrderEntity.class) {
                    @Override
                    public void _onNext(ReceiveOrderEntity receiveOrderEntity) {
                        ((IReceiveOrderView) view).queryReceiveAbleOrder2View(receiveOrderEntity);
                    }
                });
    }

    /**
     * Only the order id is sent. The member and plate details are sent later, by acceptOrder.
     */
    public void acceptOrderPreCheck(IBaseView view, String orderId) {
        PMap<String,Object> map = PMap.get()
                .p("orderId", orderId);

        RetrofitUtil.create(ITrailerService.class).acceptOrderPreCheck(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ReceiveOrderPreCheckEntity>(view, ReceiveOrderPreCheckEntity.class) {
                    // The view must implement IAcceptOrderPreCheckView, because the cast is not
                    // guarded.
                    @Override
                    public void _onNext(ReceiveOrderPreCheckEntity preCheckEntity) {
                        ((IAcceptOrderPreCheckView) view).acceptOrderPreCheck2View(preCheckEntity);
                    }
                });
    }

    /**
     * Carries everything the server needs to bind the accepted order to a vehicle: member, order,
     * makeType, plate colour and number, and the caller's clientFlag.
     */
    public void acceptOrder(IBaseView view, String orderId, String makeType, String mbrId, String plateColor, String plateNum, String clientFlag) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("makeType", makeType)
                .p("plateColor", plateColor)
                .p("plateNum", plateNum)
                .p("clientFlag", clientFlag);

        RetrofitUtil.create(ITrailerService.class).acceptOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交，请稍后", true) {
                    // The unguarded cast requires an IReceiveOrderDetailView. refuseOrder has the
                    // same requirement.
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        ((IReceiveOrderDetailView) view).acceptOrder2View(baseBean);
                    }
                });
    }

    /**
     * A refusal needs only member, order and makeType. No plate data is sent.
     */
    public void refuseOrder(IBaseView view, String orderId, String makeType, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("makeType", makeType);

        RetrofitUtil.create(ITrailerService.class).refuseOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交，请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        ((IReceiveOrderDetailView) view).refuseOrder2View(baseBean);
                    }
                });
    }

    public void queryAccepttedBill(boolean isLoading, String hint, IBaseView view,  QueryAccepttedBill queryAccepttedBill) {
        // The request object is serialised to JSON and read back as an ArrayMap, so every field
        // JsonUtil writes becomes a request parameter, under the name JsonUtil gives it.
        String json = JsonUtil.object2Json(queryAccepttedBill);
        ArrayMap<String,Object> map = JsonUtil.json2Object(json, ArrayMap.class);

        // The caller's hint and isLoading are forwarded to RxApiSubscriber in the positions that
        // other methods fill with a fixed message and flag.
        RetrofitUtil.create(ITrailerService.class).queryAccepttedBill(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<TurnOrderEntity>(view, TurnOrderEntity.class, hint, isLoading) {
                    @Override
                    public void _onNext(TurnOrderEntity turnOrderEntity) {
                        if (view instanceof ITurnOrderView) {
                            ((ITurnOrderView) view).queryAccepttedBill2View(turnOrderEntity);
                        }
                    }
                });
    }

    /**
     * driversId and trailerUserIds are sent as single strings, so any list must already be joined
     * into one string by the caller.
     */
    public void transferOrder(IBaseView view, String orderId, String makeType, String mbrId, String driversId, String trailerUserIds) {
        PMap<String,Object> map = PMap.get()
                .p("orderId", orderId)
                .p("makeType", makeType)
                .p("mbrId", mbrId)
                .p("driversId", driversId)
                .p("trailerUserIds", trailerUserIds);

        RetrofitUtil.create(ITrailerService.class).transferOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only an ITurnOrderByDriverView receives the transfer result.
                        if (view instanceof ITurnOrderByDriverView) {
                            ((ITurnOrderByDriverView) view).transferOrder2View(baseBean);
                        }
                    }
                });
    }

    /**
     * appType and queryId are passed through unchanged. The response is read as
     * DriverPreSignListEntity.
     */
    public void queryBillQuantityOfPort(IBaseView view, String appType, String queryId) {
        PMap<String,Object> map = PMap.get()
                .p("appType", appType)
                .p("queryId", queryId);

        RetrofitUtil.create(ITrailerService.class).queryBillQuantityOfPort(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<DriverPreSignListEntity>(view, DriverPreSignListEntity.class) {
                    @Override
                    public void _onNext(DriverPreSignListEntity driverPreSignListEntity) {
                        if (view instanceof IDriverPreSignListView) {
                            ((IDriverPreSignListView) view).queryBillQuantityOfPort2View(driverPreSignListEntity);
                        }
                    }
                });
    }

    /**
     * apiVersion 1.4 together with the member and appComSeq selects the task list for one company
     * sequence.
     */
    public void queryMyTask1(IBaseView view, String mbrId, String appComSeq) {
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.4")
                .p("mbrId", mbrId)
                .p("appComSeq", appComSeq);

        RetrofitUtil.create(ITrailerService.class).queryMyTask1(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MyTaskEntity>(view, MyTaskEntity.class) {
                    @Override
                    public void _onNext(MyTaskEntity myTaskEntity) {
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).queryMyTask12View(myTaskEntity);
                        }
                    }
                });
    }

    /**
     * Calls the same queryMyTask1 service method with the same keys, and reports to the same
     * queryMyTask12View callback. The request is therefore identical to the one queryMyTask1
     * makes.
     */
    public void queryTimeQuantumList(IBaseView view, String mbrId, String appComSeq) {
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.4")
                .p("mbrId", mbrId)
                .p("appComSeq", appComSeq);

        RetrofitUtil.create(ITrailerService.class).queryMyTask1(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MyTaskEntity>(view, MyTaskEntity.class) {
                    @Override
                    public void _onNext(MyTaskEntity myTaskEntity) {
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).queryMyTask12View(myTaskEntity);
                        }
                    }
                });
    }

    /**
     * The map is built without generic types. Every filter is sent as given, under apiVersion
     * 1.26.
     */
    public void queryBillsByPortAndDrive(IBaseView view, String mbrId, String shipCompanySeq, String makeOrderBeginTime, String makeOrderEndTime, String orderStatus, int pageNo, int pageSize, String taskType, String appComSeq) {
        PMap map = PMap.get()
                .p("apiVersion", "1.26")
                .p("mbrId", mbrId)
                .p("shipCompanySeq", shipCompanySeq)
                .p("makeOrderBeginTime", makeOrderBeginTime)
                .p("makeOrderEndTime",makeOrderEndTime)
                .p("orderStatus", orderStatus)
                .p("pageNo", pageNo)
                .p("pageSize", pageSize)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq);

        // The map step reorders the server's list before the result is passed to the view. A null
        // order, or an order without a dataset, passes through unchanged.
        RetrofitUtil.create(ITrailerService.class).queryBillsByPortAndDrive(map).map(new Function<DriverPreSignOrder, DriverPreSignOrder>() {
            @Override
            public DriverPreSignOrder apply(DriverPreSignOrder order) throws Exception {
                //--- 排序  已预约订单排前
                if(order!=null) {
                    // Rows are split into two buckets in one pass: status PICKED goes to oneds,
                    // everything else, including a null status, goes to another.
                    ArrayList<DriverPreSignOrder.DatasetBean> dataset = order.getDataset();
                    List<DriverPreSignOrder.DatasetBean> oneds = new ArrayList<>();
                    List<DriverPreSignOrder.DatasetBean> another = new ArrayList<>();
                    if(dataset!=null) {
                        for (DriverPreSignOrder.DatasetBean ds : dataset) {
                            if ("PICKED".equals(ds.getStatus())) {
                                oneds.add(ds);
                            } else {
                                another.add(ds);
                            }
                        }
                        // The original list is refilled in place. PICKED rows come first, then the
                        // rest, and each group keeps its server order. Example: [A new, B PICKED,
                        // C new, D PICKED] becomes [B, D, A, C].
                        dataset.clear();
                        dataset.addAll(oneds);
                        dataset.addAll(another);
                    }
                }
                // The same order object is returned, now holding the sorted dataset.
                return order;
            }
        }).compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<DriverPreSignOrder>(view, DriverPreSignOrder.class) {
                    @Override
                    public void _onNext(DriverPreSignOrder driverPreSignOrder) {
                        // Only IDriverPreSignView screens receive the sorted bill list.
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).queryBillsByPortAndDrive2View(driverPreSignOrder);
                        }
                    }
                });
    }


    /**
     * Only member, taskType, appComSeq and orderId are sent. appointTime, appointEndTime and eir
     * are kept by the subscriber and returned to the view, so the screen can continue its booking
     * flow with the values it started with.
     */
    public void checkOneTrailer1(IBaseView view, String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, DriverPreSignOrder.DatasetBean eir) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderId", orderId);

        RetrofitUtil.create(ITrailerService.class).checkOneTrailer1(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // The view gets back the server's answer together with every argument of
                        // the original call, in the same order.
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).checkOneTrailer12View(baseBean, mbrId, appComSeq, orderId, taskType, appointTime, appointEndTime, eir);
                        }
                    }
                });
    }

    /**
     * Asks for the frame-check configuration of one port and control type. The entity is parsed as
     * FrameConfEntity.
     */
    public Flowable<FrameConfEntity> getCheckFrameConf(String portSeq, String ctrlType) {
        PMap<String,Object> map = PMap.get()
                .p("portSeq", portSeq)
                .p("ctrlType", ctrlType);

        return RetrofitUtil.create(ITrailerService.class).getCheckFrameConf(map)
                .compose(TransformerHelper.req2main(FrameConfEntity.class));
    }

    //预约前检测车柜信息是否修改
    public Flowable<DriverPreSignCheckModEntity> checkBillDataIsMod(String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime) {
        // The appointment strings are cleaned by deleting every ":000" substring, for example
        // "08:30:000" becomes "08:30". A null time is left null and still put into the map. The
        // same cleaning appears in every booking method below.
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        // taskType is sent under the key declareType. checkBillContaNoDidUsed uses the same key.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("declareType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderId", orderId)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("apiVersion","1.23");

        return RetrofitUtil.create(ITrailerService.class).checkBillIsMod(map)
                .compose(TransformerHelper.req2main(DriverPreSignCheckModEntity.class));
    }

    /**
     * Calls the same checkBillIsMod service method as checkBillDataIsMod, but sends contaNo and no
     * appointment times, so the server checks the container number instead.
     */
    public Flowable<DriverPreSignCheckModEntity> checkBillContaNoDidUsed(String mbrId, String appComSeq, String orderId, String taskType, String contaNo) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("declareType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderId", orderId)
                .p("contaNo", contaNo)
                .p("apiVersion", "1.23");

        return RetrofitUtil.create(ITrailerService.class).checkBillIsMod(map)
                .compose(TransformerHelper.req2main(DriverPreSignCheckModEntity.class));
    }

    /**
     * Member, dock, operFun and eirBillId are sent as given. The response is
     * DeclareDetectConfEntity.
     */
    public Flowable<DeclareDetectConfEntity> getDeclareDetectConf(String dockSeq, String mbrId, String operFun, String eirBillId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("dockSeq", dockSeq)
                .p("operFun", operFun)
                .p("eirBillId", eirBillId);

        return RetrofitUtil.create(ITrailerService.class).getDeclareDetectConf(map)
                .compose(TransformerHelper.req2main(DeclareDetectConfEntity.class));
    }

    /**
     * The keys and response type match getDeclareDetectConf exactly. Only the service method,
     * getStopDeclareDetectConf, differs.
     */
    public Flowable<DeclareDetectConfEntity> getStopDeclareDetectConf(String dockSeq, String mbrId, String operFun, String eirBillId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("dockSeq", dockSeq)
                .p("operFun", operFun)
                .p("eirBillId", eirBillId);

        return RetrofitUtil.create(ITrailerService.class).getStopDeclareDetectConf(map)
                .compose(TransformerHelper.req2main(DeclareDetectConfEntity.class));
    }

    //预约
    public void addNewTask1(IBaseView view, String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, String clientFlag) {
        // The progress message depends on taskType: PICKUP and RETURN each have their own text,
        // and any other value, null included, gives an empty message.
        String text;
        if ("PICKUP".equals(taskType)) {
            text = "正在提柜交单";
        } else if ("RETURN".equals(taskType)) {
            text = "正在还柜交单";
        } else {
            text = "";
        }
        // The ":000" removal runs before the map is built, so the server receives the cleaned
        // times.
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        // This is the booking call at apiVersion 1.48. clientFlag comes from the caller here,
        // while the createSepRsv variants fix it to "Y".
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderId", orderId)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("clientFlag", clientFlag);

        RetrofitUtil.create(ITrailerService.class).addNewTask1(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, text, false) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // taskType goes back to the view with the result, so the screen can react
                        // to pickup and return differently.
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).addNewTask12View(taskType, baseBean);
                        }
                    }
                });
    }

    /**
     * Mandatory booking fields are always sent. contaNo, sealNo, the customs number and weight are
     * added only when StringUtil.isNotEmpty, so empty strings do not reach the server. seaNo is
     * sent under the key customNo.
     */
    public Flowable<BaseBean> createSepRsv(String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, String contaNo, String weight, String sealNo, String seaNo) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderId", orderId)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("clientFlag", "Y");
        // Each optional field is checked on its own, so any subset can be present. For example, a
        // contaNo with an empty weight sends contaNo only.
        if(StringUtil.isNotEmpty(contaNo)) map.p("contaNo",contaNo);
        if(StringUtil.isNotEmpty(sealNo))map.p("sealNo",sealNo);
        if(StringUtil.isNotEmpty(seaNo))map.p("customNo",seaNo);
        if(StringUtil.isNotEmpty(weight))map.p("weight",weight);

        return RetrofitUtil.create(ITrailerService.class).createSepRsv(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * Calls the same createSepRsv service method, but always puts contaNo, sealNo, customNo and
     * weight into the map, even when they are empty or null.
     */
    public Flowable<BaseBean> createSepRsvSpecial(String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, String contaNo, String weight, String sealNo, String seaNo) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderId", orderId)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("customNo", seaNo)
                .p("weight", weight)
                .p("clientFlag", "Y");

        return RetrofitUtil.create(ITrailerService.class).createSepRsv(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * taskIdSeq is sent under the key orderId. updatePresignTime sends the same kind of id under
     * taskIdSeq.
     */
    public Flowable<BaseBean> updateSepRsvTime(String appComSeq, String taskType, String mbrId, String taskIdSeq, String appointTime, String appointEndTime) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("orderId", taskIdSeq)
                .p("appComSeq", appComSeq)
                .p("taskType", taskType)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime);

        return RetrofitUtil.create(ITrailerService.class).updateSepRsvTime(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * Deletion is identified by member, orderId and taskType only.
     */
    public Flowable<BaseBean> delSepRsv(String taskType, String mbrId, String orderId) {
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("taskType", taskType);

        return RetrofitUtil.create(ITrailerService.class).delSepRsv(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * taskType is fixed to RETURN and clientFlag to "Y", so this call only ever changes return
     * bookings, including their seal, customs and weight details and their time window.
     */
    public Flowable<BaseBean> changeSepRsvInfoTsg(String mbrId, String orderId, String sealNo, String customNo, String weight, String appointTime, String appointEndTime, String appComSeq) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("taskType", "RETURN")
                .p("sealNo", sealNo)
                .p("customNo", customNo)
                .p("weight",weight)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("appComSeq", appComSeq)
                .p("clientFlag", "Y");

        return RetrofitUtil.create(ITrailerService.class).changeSepRsvInfoTsg(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }


    //智能预约 港口接口数组
    public Flowable<SepRsvPortConfigListEntity> getSepRsvPortConfig(String mbrId) {
        // Only the member id is sent. The response lists the ports configured for this kind of
        // booking.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).getSepRsvPortConfig(map)
                .compose(TransformerHelper.req2main(SepRsvPortConfigListEntity.class));
    }
    //分页显示已可预约的单据
    public Flowable<DriverPreSignOrder> getUnRsvBillList(String mbrId, String taskType, String appComSeq) {
        // Page 1 with size 100 is fixed, so only that one page is requested. No further pages are
        // fetched here.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("pageNo", 1)
                .p("pageSize", 100)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq);

        return RetrofitUtil.create(ITrailerService.class).getUnRsvBillList(map)
                .compose(TransformerHelper.req2main(DriverPreSignOrder.class));
    }

    //已预约 未完成列表显示
    public Flowable<StepRsvOrderListEntity> getStepRsvedBillList(String mbrId, String appComSeq, String taskType, String queryStartTime, int pageNo, int pageSize) {
        // Unfinished bookings are paged from queryStartTime. getHiddenStepRsvedBillList sends the
        // same keys to a different service method.
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("pageNo", pageNo)
                .p("pageSize", pageSize)
                .p("appComSeq", appComSeq)
                .p("taskType", taskType)
                .p("queryStartTime", queryStartTime);

        return RetrofitUtil.create(ITrailerService.class).getStepRsvedBillList(map)
                .compose(TransformerHelper.req2main(StepRsvOrderListEntity.class));
    }

    //已预约 已失效, 已完成列表显示
    public Flowable<StepRsvOrderListEntity> getHiddenStepRsvedBillList(String mbrId, String appComSeq, String taskType, String queryStartTime, int pageNo, int pageSize) {
        // The keys and values match getStepRsvedBillList. Only the service method differs, and it
        // returns the expired and finished bookings.
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("pageNo", pageNo)
                .p("pageSize", pageSize)
                .p("appComSeq", appComSeq)
                .p("taskType", taskType)
                .p("queryStartTime", queryStartTime);

        return RetrofitUtil.create(ITrailerService.class).getHiddenStepRsvedBillList(map)
                .compose(TransformerHelper.req2main(StepRsvOrderListEntity.class));
    }

    //提单隐藏
    public Flowable<BaseBean> hideMyStepRsvBill(String billRsvRecId, String mbrId) {
        // Hides a booking record by billRsvRecId. recoverMyStepRsvBill reverses it with the same
        // keys.
        PMap<String,Object> map = PMap.get()
                .p("billRsvRecId", billRsvRecId)
                .p("mbrId", mbrId)
                .p("apiVersion", "1.48");

        return RetrofitUtil.create(ITrailerService.class).hideMyStepRsvBill(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    //提单取消隐藏
    public Flowable<BaseBean> recoverMyStepRsvBill(String billRsvRecId, String mbrId) {
        // The service method is recoveryMyStepRsvBill, not recoverMyStepRsvBill, so the Java
        // method name and the service name differ.
        PMap<String,Object> map = PMap.get()
                .p("billRsvRecId", billRsvRecId)
                .p("mbrId", mbrId)
                .p("apiVersion", "1.48");

        return RetrofitUtil.create(ITrailerService.class).recoveryMyStepRsvBill(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * Only trailerColor is optional; it is added when StringUtil.isNotEmpty. The other lookup keys
     * are always sent, even when they are null.
     */
    public Flowable<StepRsvOrderResultEntity> queryStepRsvResult(String taskType, String certificateNo, String trailerNo, String bookingNo, String contaNo, String trailerColor) {
        PMap<String,Object> map = PMap.get()
                .p("taskType", taskType)
                .p("certificateNo",certificateNo)
                .p( "trailerNo", trailerNo)
                .p("bookingNo", bookingNo)
                .p("contaNo", contaNo);
        if(StringUtil.isNotEmpty(trailerColor)) map.p("trailerColor",trailerColor);

        return RetrofitUtil.create(ITrailerService.class).queryStepRsvResult(map)
                .compose(TransformerHelper.req2main(StepRsvOrderResultEntity.class));
    }

    //预申报
    public void add2PrePickDeclareTx(IBaseView view, String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, String clientFlag) {
        // Uses the same taskType-to-message choice as the addNewTask1 booking. A null or unknown
        // taskType gives an empty message.
        String text;
        if ("PICKUP".equals(taskType)) {
            text = "正在提柜交单";
        } else if ("RETURN".equals(taskType)) {
            text = "正在还柜交单";
        } else {
            text = "";
        }
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        // apiVersion is 1.5 here. The single orderId argument is sent under the plural key
        // orderIds, so several ids must already be joined into one string by the caller.
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.5")
                .p("mbrId", mbrId)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderIds", orderId)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("clientFlag", clientFlag);

        // The result goes to add2PrePickDeclareTx2View with taskType, and only for
        // IDriverPreSignView screens.
        RetrofitUtil.create(ITrailerService.class).add2PrePickDeclareTx(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, text, false) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).add2PrePickDeclareTx2View(taskType, baseBean);
                        }
                    }
                });
    }

    /**
     * Builds exactly the same request as the view-based overload, but returns the Flowable so the
     * caller can chain or combine it.
     */
    public Flowable<BaseBean> add2PrePickDeclareTx(String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, String clientFlag) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.5")
                .p("mbrId", mbrId)
                .p("taskType", taskType)
                .p("appComSeq", appComSeq)
                .p("orderIds", orderId)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("clientFlag", clientFlag);

        return RetrofitUtil.create(ITrailerService.class).add2PrePickDeclareTx(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * Cleans both times, then sends them at apiVersion 1.48, with the task named by taskIdSeq.
     */
    public void updatePresignTime(IBaseView view, String appComSeq, String mbrId, String taskIdSeq, String appointTime, String appointEndTime) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("taskIdSeq", taskIdSeq)
                .p("appComSeq", appComSeq)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime);

        RetrofitUtil.create(ITrailerService.class).updatePresignTime(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).updatePresignTime2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Deletion needs the member id and taskId only. The result goes to delMyTask2View.
     */
    public void delMyTask(IBaseView view, String mbrId, String taskId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("taskId", taskId);

        RetrofitUtil.create(ITrailerService.class).delMyTask(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).delMyTask2View(baseBean);
                        }
                    }
                });
    }

    /**
     * No apiVersion is sent here, unlike queryMyTaskById. Both deliver an AddPreReturnEntity to
     * the same queryRegisterContainerTask2View.
     */
    public void queryRegisterContainerTask(IBaseView view, String orderId) {
        PMap<String,Object> map = PMap.get()
                .p("orderId", orderId);

        RetrofitUtil.create(ITrailerService.class).queryRegisterContainerTask(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<AddPreReturnEntity>(view, AddPreReturnEntity.class) {
                    @Override
                    public void _onNext(AddPreReturnEntity addPreReturnEntity) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).queryRegisterContainerTask2View(addPreReturnEntity);
                        }
                    }
                });
    }

    /**
     * apiVersion 1.4 is sent with the order id. The result is shown through the same callback as
     * queryRegisterContainerTask.
     */
    public void queryMyTaskById(IBaseView view, String orderId) {
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.4")
                .p("orderId", orderId);

        RetrofitUtil.create(ITrailerService.class).queryMyTaskById(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<AddPreReturnEntity>(view, AddPreReturnEntity.class) {
                    @Override
                    public void _onNext(AddPreReturnEntity addPreReturnEntity) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).queryRegisterContainerTask2View(addPreReturnEntity);
                        }
                    }
                });
    }

    /**
     * A multipart-style booking. All text fields go in first, the seal and customs images are
     * added as File values, and then everything is turned into a RequestBody map. billId is sent
     * as orderId and seaNo as customNo.
     */
    public void addNewTask1(IBaseView view, String mbrId, String billId, String taskType, String contaNo, String sealNo,
                            String seaNo, String picPath, String costemPath, String weight, String emptyWeight, String appointTime,
                            String appointEndTime, String appComSeq, String isUseOtherOrderContaNo, String frameNo, String frameWeight) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("orderId", billId)
                .p("taskType", taskType)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("customNo", seaNo)
                .p("weight", weight)
                .p("frameNo", frameNo)
                .p("frameWeight", frameWeight)
                .p("emptyWeight", emptyWeight)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("appComSeq", appComSeq)
                .p("clientFlag", "Y")
                .p("isUseOtherOrderContaNo", isUseOtherOrderContaNo);
        // sealFile is attached only when picPath is neither null nor empty. An absent photo simply
        // leaves the key out.
        if (!TextUtils.isEmpty(picPath)) {
            File sealFile = new File(picPath);
            map.p("sealFile", sealFile);
        }

        // customFile is attached for any non-null costemPath, whether or not the file exists. Only
        // null skips it.
        if (costemPath != null) {
            File coustomFile = new File(costemPath);
            map.p("customFile", coustomFile);
        }

        // parseReqBody turns every entry, File values included, into the RequestBody map that the
        // service method takes.
        HashMap<String, RequestBody> bodys = map.parseReqBody();

        RetrofitUtil.create(ITrailerService.class).addNewTask1_AddPre(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", false) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).addNewTask12View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the same fields as the multipart addNewTask1, plus taskId to name the task being
     * changed. The response uses the same addNewTask12View callback.
     */
    public void changeMyTaskById(IBaseView view, String mbrId, String billId, String taskType, String contaNo, String sealNo, String seaNo, String picPath, String costemPath, String weight, String emptyWeight, String appointTime, String appointEndTime, String taskId, String appComSeq, String isUseOtherOrderContaNo, String frameNo, String frameWeight) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        PMap map = PMap.get()
                .p("apiVersion", "1.48")
                .p("mbrId", mbrId)
                .p("orderId", billId)
                .p("taskType", taskType)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("customNo", seaNo)
                .p("taskId", taskId)
                .p("isUseOtherOrderContaNo", isUseOtherOrderContaNo);
        // The same file rules as the new-task upload apply: sealFile needs a non-empty path, and
        // customFile needs only a non-null one.
        if (!TextUtils.isEmpty(picPath)) {
            File sealFile = new File(picPath);
            map.p("sealFile", sealFile);
        }

        if (costemPath != null) {
            File coustomFile = new File(costemPath);
            map.p("customFile", coustomFile);
        }

        // The remaining fields are added after the files. clientFlag is fixed to "Y", as in the
        // new-task upload.
        map.p("weight", weight)
                .p("frameNo", frameNo)
                .p("frameWeight",frameWeight)
                .p("emptyWeight", emptyWeight)
                .p("appointTime", appointTime)
                .p("appointEndTime", appointEndTime)
                .p("appComSeq", appComSeq)
                .p("clientFlag", "Y");

        HashMap<String, RequestBody> bodys = map.parseReqBody();

        RetrofitUtil.create(ITrailerService.class).changeMyTaskById(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", false) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).addNewTask12View(baseBean);
                        }
                    }
                });
    }

    /**
     * The older registration form, at apiVersion 1.4, uses the keys coustomNo and coustomFile, not
     * the customNo/customFile pair of the booking uploads. The app argument is sent as makeType.
     */
    public void registerContainerInfo(IBaseView view, String taskId, String contaNo, String sealNo, String seaNo, String weight, String app, String mbrId, String orderId, String picPath, String costemPath) {
        PMap map = PMap.get()
                .p("apiVersion", "1.4")
                .p("taskId", taskId)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("coustomNo", seaNo)
                .p("weight", weight)
                .p("makeType", app)
                .p("mbrId", mbrId)
                .p("orderId", orderId);
        // Both images are attached whenever their path is non-null. An empty path is still passed
        // to new File.
        if (picPath != null) {
            File sealFile = new File(picPath);
            map.p("sealFile", sealFile);
        }

        if (costemPath != null) {
            File coustomFile = new File(costemPath);
            map.p("coustomFile", coustomFile);
        }

        HashMap<String, RequestBody> bodys = map.parseReqBody();

        RetrofitUtil.create(ITrailerService.class).registerContainerInfo(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).registerContainerInfo2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the planned time, the cleaned appointment window, frame data and container details to
     * the createBillAutoTask service method. The result comes back through
     * registerContainerInfo2View.
     */
    public void createPreReturnJob(IBaseView view, String taskId, String contaNo, String sealNo, String seaNo, String weight
            , String app, String mbrId, String orderId, String picPath, String costemPath
            , String planDatetime,String appointTime, String appointEndTime
            , String frameNo, String frameWeight) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }
        // The keys follow the registerContainerInfo naming, including coustomNo, so the same
        // server form can be reused.
        PMap map = PMap.get()
                .p("planDatetime", planDatetime)//预期还柜时间
                .p("appointTime",appointTime)//预约时间
                .p("appointEndTime",appointEndTime)//预约结束时间

                .p("frameNo", frameNo)
                .p("frameWeight",frameWeight)

                .p("taskId", taskId)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("coustomNo", seaNo)
                .p("weight", weight)
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("apiVersion", "1.4");
        if (picPath != null) {
            File sealFile = new File(picPath);
            map.p("sealFile", sealFile);
        }

        if (costemPath != null) {
            File coustomFile = new File(costemPath);
            map.p("coustomFile", coustomFile);
        }

        HashMap<String, RequestBody> bodys = map.parseReqBody();

        RetrofitUtil.create(ITrailerService.class).createBillAutoTask(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).registerContainerInfo2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the same fields as createPreReturnJob plus taskSeq to name the automatic task being
     * updated. The result comes back through the same registerContainerInfo2View.
     */
    public void updateBillAutoTask(IBaseView view, String taskId, String contaNo, String sealNo, String seaNo, String weight, String app, String mbrId, String orderId, String picPath, String costemPath, String planDatetime, String appointTime, String appointEndTime, String frameNo, String frameWeight, String taskSeq) {
        if(appointTime!=null){
            appointTime = appointTime.replace(":000","");
        }
        if(appointEndTime!=null){
            appointEndTime = appointEndTime.replace(":000","");
        }

        PMap map = PMap.get()
                .p("taskSeq", taskSeq)
                .p("planDatetime", planDatetime)//预期还柜时间
                .p("appointTime",appointTime)//预约时间
                .p("appointEndTime",appointEndTime)//预约结束时间

                .p("frameNo", frameNo)
                .p("frameWeight",frameWeight)

                .p("taskId", taskId)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("coustomNo", seaNo)
                .p("weight", weight)
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("apiVersion", "1.4");
        if (picPath != null) {
            File sealFile = new File(picPath);
            map.p("sealFile", sealFile);
        }

        if (costemPath != null) {
            File coustomFile = new File(costemPath);
            map.p("coustomFile", coustomFile);
        }

        HashMap<String, RequestBody> bodys = map.parseReqBody();

        RetrofitUtil.create(ITrailerService.class).updateBillAutoTask(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).registerContainerInfo2View(baseBean);
                        }
                    }
                });
    }

    /**
     * The automatic task is cancelled by taskSeq and member id. The Flowable is returned for the
     * caller to subscribe to.
     */
    public Flowable<BaseBean> cancelBillAutoTask(String taskSeq,String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("taskSeq", taskSeq)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).cancelBillAutoTask(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
    //查询要预申报的预申报单详情
    public Flowable<DriverPreSignDetailOrder> checkDeclareBillAvailable(String taskSeq,String mbrId) {
        // The request goes to the getAllowPreDeclareBillDetail service method. The detail arrives
        // as DriverPreSignDetailOrder.
        PMap<String,Object> map = PMap.get()
                .p("taskSeq", taskSeq)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(ITrailerService.class).getAllowPreDeclareBillDetail(map)
                .compose(TransformerHelper.req2main(DriverPreSignDetailOrder.class));
    }

    /**
     * Sends the same fields and file rules as registerContainerInfo, to the
     * registerContainerInfoForFleet service method. The result comes back through the same
     * registerContainerInfo2View.
     */
    public void registerContainerInfoForFleet(IBaseView view, String taskId, String contaNo, String sealNo, String seaNo, String weight, String app, String mbrId,
                                              String orderId, String picPath, String costemPath) {
        PMap map = PMap.get()
                .p("apiVersion", "1.4")
                .p("taskId", taskId)
                .p("contaNo", contaNo)
                .p("sealNo", sealNo)
                .p("coustomNo", seaNo)
                .p("weight", weight)
                .p("makeType", app)
                .p("mbrId", mbrId)
                .p("orderId", orderId);


        if (picPath != null) {
            File sealFile = new File(picPath);
            map.p("sealFile", sealFile);
        }

        if (costemPath != null) {
            File coustomFile = new File(costemPath);
            map.p("coustomFile", coustomFile);
        }

        HashMap<String, RequestBody> bodys = map.parseReqBody();

        RetrofitUtil.create(ITrailerService.class).registerContainerInfoForFleet(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).registerContainerInfo2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the member id and the time window at apiVersion 1.26. The result is read as
     * QrcodeCheckEntity for the QR-code check screen.
     */
    public void queryMyOrder3(IBaseView view, String mbrId, String makeOrderBeginTime, String makeOrderEndTime) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("apiVersion", "1.26")
                .p("makeOrderBeginTime", makeOrderBeginTime)
                .p("makeOrderEndTime", makeOrderEndTime);

        RetrofitUtil.create(ITrailerService.class).queryMyOrder3(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<QrcodeCheckEntity>(view, QrcodeCheckEntity.class) {
                    @Override
                    public void _onNext(QrcodeCheckEntity qrcodeCheckEntity) {
                        if (view instanceof IQrcodeCheckView) {
                            ((IQrcodeCheckView) view).queryMyOrder32View(qrcodeCheckEntity);
                        }
                    }
                });
    }

    public void queryReportContaList(IBaseView view, String mbrId, int pageNum, int pageSize, String reportStatus, String
            shipCompanySeq, String makeOrderBeginTime, String makeOrderEndTime) {
        // The paging key here is pageNum, not the pageNo used by most other lists.
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("pageNum", pageNum)
                .p("pageSize", pageSize)
                .p("reportStatus", reportStatus)
                .p("shipCompanySeq", shipCompanySeq)
                .p("makeOrderBeginTime", makeOrderBeginTime)
                .p("makeOrderEndTime", makeOrderEndTime);

        RetrofitUtil.create(ITrailerService.class).queryReportContaList(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ReportContaInfoEntity>(view, ReportContaInfoEntity.class) {
                    @Override
                    public void _onNext(ReportContaInfoEntity reportContaInfoEntity) {
                        if (view instanceof IReportContaInfoView) {
                            ((IReportContaInfoView) view).queryReportContaList2View(reportContaInfoEntity);
                        }
                    }
                });
    }

    /**
     * Only the member id is sent. The trailer list goes to IEirReportContaView screens alone.
     */
    public void queryTrailerList(IBaseView view, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId);

        RetrofitUtil.create(ITrailerService.class).queryTrailerList(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<TrailerListEntity>(view, TrailerListEntity.class) {
                    @Override
                    public void _onNext(TrailerListEntity trailerListEntity) {
                        if (view instanceof IEirReportContaView) {
                            ((IEirReportContaView) view).queryTrailerList2View(trailerListEntity);
                        }
                    }
                });
    }

    /**
     * The bill id is sent under eirPrintBillId at apiVersion 1.9.
     */
    public void queryPortShipCompCode(IBaseView view, String eirBillId) {
        PMap<String,Object> map = PMap.get()
                .p("apiVersion", "1.9")
                .p("eirPrintBillId", eirBillId);

        RetrofitUtil.create(ITrailerService.class).queryPortShipCompCode(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<PortShipCompEntity>(view, PortShipCompEntity.class) {
                    @Override
                    public void _onNext(PortShipCompEntity portShipCompEntity) {
                        if (view instanceof IPortShipCompView) {
                            ((IPortShipCompView) view).queryPortShipCompCode2View(portShipCompEntity);
                        }
                    }
                });
    }

    /**
     * The owner list is paged only by pageNo and pageSize. No member id is sent.
     */
    public void queryAllOwnerList(IBaseView view, int pageNo, final int pageSize) {
        PMap<String,Object> map = PMap.get()
                .p("pageNo", pageNo)
                .p("pageSize", pageSize);

        RetrofitUtil.create(ITrailerService.class).queryAllOwnerList(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<CompanyEntity>(view, CompanyEntity.class) {
                    @Override
                    public void _onNext(CompanyEntity companyEntity) {
                        if (view instanceof ICompanyConfigAllView) {
                            ((ICompanyConfigAllView) view).queryAllOwnerList2View(companyEntity);
                        }
                    }
                });
    }

    public void queryExceptionLis(IBaseView view) {
        // An empty map is sent, so the exception-message list does not depend on who is asking.
        PMap<String,Object> map = PMap.get();

        RetrofitUtil.create(ITrailerService.class).queryExceptionLis(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ExceptionMsgEntity>(view, ExceptionMsgEntity.class) {
                    @Override
                    public void _onNext(ExceptionMsgEntity exceptionMsgEntity) {
                        if (view instanceof IExceptionMsgView) {
                            ((IExceptionMsgView) view).queryExceptionLis2View(exceptionMsgEntity);
                        }
                    }
                });
    }

    public void excepFileUpload(IBaseView view, final String path) {
        // The single file goes out under tempExcepFile. A null path would make new File throw
        // NullPointerException before any request is sent.
        HashMap<String, RequestBody> bodys = PMap.get()
                .p("tempExcepFile", new File(path))
                .parseReqBody();

        RetrofitUtil.create(ITrailerService.class).excepFileUpload(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ExcepFileBean>(view, ExcepFileBean.class) {
                    // path is returned to the view with the upload result, so the screen can tell
                    // which local image the response belongs to.
                    @Override
                    public void _onNext(ExcepFileBean excepFileBean) {
                        if (view instanceof IEirReportContaView) {
                            ((IEirReportContaView) view).excepFileUpload2View(excepFileBean, path);
                        } else if (view instanceof IEirLessReportView) {
                            ((IEirLessReportView) view).excepFileUpload2View(excepFileBean, path);
                        }
                    }
                });
    }

    /**
     * Report upload: the text fields go into the map first, with lockerAddrType fixed to TEXT.
     * Images follow only when their file exists, then the list of exception paths.
     */
    public void createEirReportConta(IBaseView view, String mbrId, String reportContaId, String companySeq, String reportBookingNo,
                                     String reportContaNo, String reportPickAddress, String reportPickTime, String contaType
            , String reportEmptyWeight, String reportSealFile, String reportDoorFile
            , String reportSealNo, String reportExcepMsg, String reportTrailerId
            , ArrayMap<String, String> pathMap, String lockerAddr, String lockerPwd, String isUseLocker, String contaStatus) {
        PMap map = PMap.get()
                .p("mbrId", mbrId)//司机seq
                .p("reportContaId", reportContaId)//申报柜信息表
                .p("reportCompanySeq", companySeq)//船代公司seq
                .p("reportBookingNo", reportBookingNo)//提单号
                .p("reportContaNo", reportContaNo)//柜号
                .p("reportPickAddress",reportPickAddress)
                .p("reportPickTime",reportPickTime)
                .p("reportContaType",contaType)//柜型
                .p("reportEmptyWeight", reportEmptyWeight)//空柜重
                .p("reportSealNo", reportSealNo)//封条号
                .p("reportExcepMsg", reportExcepMsg)//异常信息备注
                .p("reportTrailerId", reportTrailerId)//工班id

                .p("lockerAddr",lockerAddr)//锁柜上传
                .p("lockerPwd",lockerPwd)//锁柜上传
                .p("lockerAddrType","TEXT")//锁柜上传
                .p("contaStatus",contaStatus)//锁柜上传
                .p("isUseLocker",isUseLocker);//锁柜上传

        // Unlike createEirlessReportConta, a seal or door image is attached only when its path is
        // non-empty and the file exists on disk. A missing file is skipped without any error.
        if (!TextUtils.isEmpty(reportSealFile)) {
            File sealFile = new File(reportSealFile);
            if(sealFile.exists()) map.p("reportSealFile", sealFile);
        }

        if (!TextUtils.isEmpty(reportDoorFile)) {
            File locksFile = new File(reportDoorFile);
            if(locksFile.exists()) map.p("reportDoorFile", locksFile);
        }

        if (pathMap != null && pathMap.size() > 0) {
            ArrayList<String> objects = new ArrayList<>(pathMap.values());
            // All null and empty strings are removed before indexing, so the indexes have no gaps.
            // For example, values [a, "", null, b] become reportExcepFilePath[0]=a and
            // reportExcepFilePath[1]=b.
            objects.removeAll(Arrays.asList(null, ""));
            for (int i = 0; i < objects.size(); i++) {
                // The path strings themselves are sent, not file contents.
                map.p("reportExcepFilePath[" + i + "]", objects.get(i));
            }
        }
        HashMap<String, RequestBody> bodys = map.parseReqBody();
        RetrofitUtil.create(ITrailerService.class).createEirReportConta(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IEirReportContaView) {
                            ((IEirReportContaView) view).createEirReportConta2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the same locker fields as createEirReportConta but no company, booking, pickup,
     * container-type or trailer fields. The report is tied to reportEirbillId instead.
     */
    public void createEirlessReportConta(IBaseView view, String reportContaId, String mbrId, String reportContaNo, String reportEmptyWeight
            , String reportSealFile, String reportDoorFile, String reportEirbillId
            , String reportSealNo, String reportExcepMsg, ArrayMap<String, String> pathMap, String lockerAddr, String lockerPwd, String isUseLocker, String contaStatus) {

        PMap map = PMap.get()
                .p("mbrId", mbrId)
                .p("reportContaId", reportContaId)
                .p("reportEirbillId", reportEirbillId)
                .p("reportContaNo", reportContaNo)
                .p("reportEmptyWeight", reportEmptyWeight)
                .p("reportSealNo", reportSealNo)
                .p("reportExcepMsg", reportExcepMsg)

                .p("lockerAddr",lockerAddr)//锁柜上传
                .p("lockerPwd",lockerPwd)//锁柜上传
                .p("lockerAddrType","TEXT")//锁柜上传
                .p("contaStatus",contaStatus)//锁柜上传
                .p("isUseLocker",isUseLocker);//锁柜上传

        // The images are attached whenever their path is non-empty, without the exists() check
        // that createEirReportConta makes.
        if (!TextUtils.isEmpty(reportSealFile)) {
            File file = new File(reportSealFile);
            map.p("reportSealFile", file);
        }
        if (!TextUtils.isEmpty(reportDoorFile)) {
            File file = new File(reportDoorFile);
            map.p("reportDoorFile", file);
        }
        // Exception paths are compacted and indexed the same way as in createEirReportConta.
        if (pathMap != null && pathMap.size() > 0) {
            ArrayList<String> objects = new ArrayList<>(pathMap.values());
            objects.removeAll(Arrays.asList(null, ""));
            for (int i = 0; i < objects.size(); i++) {
                map.p("reportExcepFilePath[" + i + "]", objects.get(i));
            }
        }
        HashMap<String, RequestBody> bodys = map.parseReqBody();
        RetrofitUtil.create(ITrailerService.class).createEirlessReportConta(bodys)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交,请稍后", false) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IEirLessReportView) {
                            ((IEirLessReportView) view).createEirlessReportConta(baseBean);
                        }
                    }
                });
    }

    /**
     * The pending report is deleted by member id and reportEirbillId. The result goes only to
     * IReportContaInfoAtView.
     */
    public void deleteWaitReportConta(IBaseView view, String mbrId, String reportEirbillId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("reportEirbillId", reportEirbillId);

        RetrofitUtil.create(ITrailerService.class).deleteWaitReportConta(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在删除，请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IReportContaInfoAtView) {
                            ((IReportContaInfoAtView) view).deleteWaitReportConta2View(baseBean);
                        }
                    }
                });
    }

    /**
     * The caller builds params itself. It is passed straight to the service, and isLoading is
     * forwarded to RxApiSubscriber.
     */
    public void queryMyOrder2(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyOrder2(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IDriverMyBusinessView) {
                            ((IDriverMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * The returned bills arrive through the same queryMyOrder22View as queryMyOrder2, so the view
     * must remember which list it asked for.
     */
    public void queryMyReturnedBill(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyReturnedBill(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IDriverMyBusinessView) {
                            ((IDriverMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * The deleted bills also use queryMyOrder22View, so all three bill lists share one callback.
     */
    public void queryMyDeletedBill(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyDeletedBill(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IDriverMyBusinessView) {
                            ((IDriverMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    public Flowable<DriverPreSignOrder> queryPreReturnJobOrders(int pageNo, String mbrId, int jobStatus) {
        // The page size is fixed at 10. Only pageNo and the member vary.
        PMap<String,Object> map = PMap.get()
                .p("pageNo", pageNo)
                .p("pageSize", 10)
                .p("mbrId", mbrId);

        // A jobStatus of 0 selects the bills that can still be pre-returned. Any other value,
        // negative ones included, selects the bills already pre-declared.
        if (jobStatus == 0) {
            return RetrofitUtil.create(ITrailerService.class).queryAllowPreReturnBills(map)
                    .compose(TransformerHelper.req2main(DriverPreSignOrder.class));
        } else {
            return RetrofitUtil.create(ITrailerService.class).queryPreDeclaredBills(map)
                    .compose(TransformerHelper.req2main(DriverPreSignOrder.class));
        }
    }

    /**
     * Restores a deleted bill: the bill id goes out as orderId at apiVersion 1.10. The result goes
     * to IDriverMyBusinessView.
     */
    public void recoveryMyBill(IBaseView view, String eirBillId, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("orderId", eirBillId)
                .p("mbrId", mbrId)
                .p("apiVersion", "1.10");

        RetrofitUtil.create(ITrailerService.class).recoveryMyBill(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverMyBusinessView) {
                            ((IDriverMyBusinessView) view).recoveryMyBill2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the same request as the Flowable overload of deleteMyBill. This overload reports to
     * IDriverPreSignView, not to the business-list view.
     */
    public void deleteMyBill(IBaseView view, String eirBillId, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("orderId", eirBillId)
                .p("mbrId", mbrId)
                .p("apiVersion", "1.10");

        RetrofitUtil.create(ITrailerService.class).deleteMyBill(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverPreSignView) {
                            ((IDriverPreSignView) view).deleteMyBill2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends exactly the same keys and apiVersion 1.10 as the view-based deleteMyBill, but leaves
     * the subscription to the caller.
     */
    public Flowable<BaseBean> deleteMyBill(String eirBillId, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("orderId", eirBillId)
                .p("mbrId", mbrId)
                .p("apiVersion", "1.10");

        return RetrofitUtil.create(ITrailerService.class).deleteMyBill(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    public void queryDetail(IBaseView view, String eirBillId) {
        // The bill id is sent under eirId, while the fee and checkout queries use eirPrintBillId.
        PMap<String,Object> map = PMap.get()
                .p("eirId", eirBillId);

        RetrofitUtil.create(ITrailerService.class).queryDetail(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirDetailEntity>(view, EirDetailEntity.class) {
                    @Override
                    public void _onNext(EirDetailEntity eirEntity) {
                        // The three detail screens are tested in this order. A view matching none
                        // of them receives nothing.
                        if (view instanceof IDriverMyDetailBusinessView) {
                            ((IDriverMyDetailBusinessView) view).queryDetail2View(eirEntity);
                        } else if (view instanceof IOpMyDetailBusinessView) {
                            ((IOpMyDetailBusinessView) view).queryDetail2View(eirEntity);
                        } else if (view instanceof IOpMyDetailBusinessForMtcView) {
                            ((IOpMyDetailBusinessForMtcView) view).queryDetail2View(eirEntity);
                        }
                    }
                });
    }

    /**
     * Rebinds an order to a plate by number and colour. Only IDriverMyDetailBusinessView is told
     * the result.
     */
    public void rebingPlate(IBaseView view, String mbrId, String orderId, String plateNum, String plateColor) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("plateNum", plateNum)
                .p("plateColor", plateColor);

        RetrofitUtil.create(ITrailerService.class).rebingPlate(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverMyDetailBusinessView) {
                            ((IDriverMyDetailBusinessView) view).rebingPlate2View(baseBean);
                        }
                    }
                });
    }

    public void uploadElectronicDocument(IBaseView view, String mbrId, String orderId, String electronicDocument) {
        // The document path is opened with new File, so a null path throws NullPointerException
        // before any request is made.
        HashMap<String, RequestBody> body = PMap.get()
                .p("mbrId", mbrId)
                .p("orderId", orderId)
                .p("electronicDocument", new File(electronicDocument))
                .parseReqBody();

        RetrofitUtil.create(ITrailerService.class).uploadElectronicDocument(body)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IDriverMyDetailBusinessView) {
                        }
                    }
                });
    }

    /**
     * The caller's params go straight to queryMyProcess. The rest of this group, the ForFleet,
     * WaiteGet and History variants, differ only in the service method called.
     */
    public void queryMyProcess(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyProcess(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * Sends the same request and callback as queryMyProcess, to the fleet service method.
     */
    public void queryMyProcessForFleet(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyProcessForFleet(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * The waiting list uses the same IOpMyBusinessView callback as the process list.
     */
    public void queryMyWaiteGet(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyWaiteGet(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * Sends the waiting-list request to the fleet service method, with the same callback.
     */
    public void queryMyWaiteGetForFleet(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyWaiteGetForFleet(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * The history list uses the same callback too, so the view has to track which tab it asked
     * for.
     */
    public void queryMyHistory(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyHistory(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    /**
     * Sends the history request to the fleet service method. This is the last of the six variants
     * sharing queryMyOrder22View.
     */
    public void queryMyHistoryForFleet(IBaseView view, Map<String, Object> params, boolean isLoading) {
        RetrofitUtil.create(ITrailerService.class).queryMyHistoryForFleet(params)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<EirEntity>(view, EirEntity.class, "正在加载，请稍后", isLoading) {
                    @Override
                    public void _onNext(EirEntity eirEntity) {
                        if (view instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) view).queryMyOrder22View(eirEntity);
                        }
                    }
                });
    }

    public void queryAutoScan(IBaseView view, String mbrId) {
        // The key is written in dotted form, mbrBasicInfoBean.mbrId, because the server reads it
        // as a field of a nested member object.
        PMap<String,Object> map = PMap.get()
                .p("mbrBasicInfoBean.mbrId", mbrId);

        RetrofitUtil.create(ITrailerService.class).queryAutoScan(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<AutoScanEntity>(view, AutoScanEntity.class) {
                    @Override
                    public void _onNext(AutoScanEntity autoScanEntity) {
                        if (view instanceof IAddPreReturnView) {
                            ((IAddPreReturnView) view).queryAutoScan2View(autoScanEntity);
                        }
                    }
                });
    }

    public void saveAutoScan(IBaseView view, String mbrId, String sealAutoScan) {
        // Both keys use the dotted mbrBasicInfoBean prefix. The sealAutoScan value is sent as a
        // plain string.
        PMap<String,Object> map = PMap.get()
                .p("mbrBasicInfoBean.mbrId", mbrId)
                .p("mbrBasicInfoBean.sealAutoScan", sealAutoScan);

        RetrofitUtil.create(ITrailerService.class).saveAutoScan(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在设置，请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {

                    }
                });
    }

    public void queryDCBFeizaiByBillId(IBaseView view, String eirBillId) {
        PMap<String,Object> map = PMap.get()
                .p("eirPrintBillId", eirBillId);

        RetrofitUtil.create(ITrailerService.class).queryDCBFeizaiByBillId(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<FeiZaiEntity>(view, FeiZaiEntity.class) {
                    @Override
                    public void _onNext(FeiZaiEntity feiZaiEntity) {
                        // Four screens can show the fee data, tested in this order. The first
                        // interface the view implements receives the result.
                        if (view instanceof IFeiZaiView) {
                            ((IFeiZaiView) view).queryDCBFeizaiByBillId(feiZaiEntity);
                        } else if (view instanceof IDriverMyDetailBusinessView) {
                            ((IDriverMyDetailBusinessView) view).queryDCBFeizaiByBillId(feiZaiEntity);
                        } else if (view instanceof IOpMyDetailBusinessView) {
                            ((IOpMyDetailBusinessView) view).queryDCBFeizaiByBillId(feiZaiEntity);
                        } else if (view instanceof IOpMyDetailBusinessForMtcView) {
                            ((IOpMyDetailBusinessForMtcView) view).queryDCBFeizaiByBillId(feiZaiEntity);
                        }
                    }
                });
    }

    /**
     * The bill id is sent as eirPrintBillId. The result is routed like the fee query, with
     * IDCBCheckoutView tested first.
     */
    public void queryDCBCheckoutByBillId(IBaseView view, String eirBillId) {
        PMap<String,Object> map = PMap.get()
                .p("eirPrintBillId", eirBillId);

        RetrofitUtil.create(ITrailerService.class).queryDCBCheckoutByBillId(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<DCBCheckoutEntity>(view, DCBCheckoutEntity.class) {
                    @Override
                    public void _onNext(DCBCheckoutEntity dcbCheckoutEntity) {
                        if (view instanceof IDCBCheckoutView) {
                            ((IDCBCheckoutView) view).queryDCBCheckoutByBillId2View(dcbCheckoutEntity);
                        } else if (view instanceof IDriverMyDetailBusinessView) {
                            ((IDriverMyDetailBusinessView) view).queryDCBCheckoutByBillId2View(dcbCheckoutEntity);
                        } else if (view instanceof IOpMyDetailBusinessView) {
                            ((IOpMyDetailBusinessView) view).queryDCBCheckoutByBillId2View(dcbCheckoutEntity);
                        } else if (view instanceof IOpMyDetailBusinessForMtcView) {
                            ((IOpMyDetailBusinessForMtcView) view).queryDCBCheckoutByBillId2View(dcbCheckoutEntity);
                        }
                    }
                });
    }

    /**
     * No apiVersion is sent. The unguarded cast in the subscriber requires the view to be an
     * IMtcReceiveOrderView.
     */
    public void queryMtcReceiveAbleOrder(IBaseView view, String id, int pageNo, int pageSize) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", id)
                .p("pageNo", pageNo)
                .p("pageSize", pageSize);

        RetrofitUtil.create(ITrailerService.class).queryMtcReceiveAbleOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ReceiveOrderEntity>(view, ReceiveOrderEntity.class) {
                    @Override
                    public void _onNext(ReceiveOrderEntity receiveOrderEntity) {
                        ((IMtcReceiveOrderView) view).queryMtcReceiveAbleOrder2View(receiveOrderEntity);
                    }
                });
    }

    /**
     * Only the member id, orderIds, clientFlag and apiVersion 1.11 are sent. The cast requires an
     * IMtcReceiveOrderDetailView.
     */
    public void mtcAcceptOrder(IBaseView view, String orderId, String makeType, String mbrId, String plateColor, String plateNum, String clientFlag) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("orderIds", orderId)
                .p("clientFlag", clientFlag)
                .p("apiVersion", "1.11");

        RetrofitUtil.create(ITrailerService.class).mtcAcceptOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交，请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        ((IMtcReceiveOrderDetailView) view).acceptOrder2View(baseBean);
                    }
                });
    }

    /**
     * Sends the member id and orderIds at apiVersion 1.11. The result goes to refuseOrder2View of
     * IMtcReceiveOrderDetailView.
     */
    public void mtcRefuseOrder(IBaseView view, String orderId, String makeType, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("orderIds", orderId)
                .p("apiVersion", "1.11");

        RetrofitUtil.create(ITrailerService.class).mtcRefuseOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class, "正在提交，请稍后", true) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        ((IMtcReceiveOrderDetailView) view).refuseOrder2View(baseBean);
                    }
                });
    }

    /**
     * The message settings are requested for one member. Only IMessageView receives the list.
     */
    public void queryDriverMsgConfigList(IBaseView view, String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId);

        RetrofitUtil.create(ITrailerService.class).queryDriverMsgConfigList(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MsgConfigListEntity>(view, MsgConfigListEntity.class) {
                    @Override
                    public void _onNext(MsgConfigListEntity msgConfigListEntity) {
                        if (view instanceof IMessageView) {
                            ((IMessageView) view).queryDriverMsgConfigList2View(msgConfigListEntity);
                        }
                    }
                });
    }

    /**
     * msgIdStr and subscribeStr are sent as the caller's ready-made strings. Any pairing between
     * them is up to the caller and the server.
     */
    public void saveDriverMsgConfig(IBaseView view, String mbrId, String msgIdStr, String subscribeStr) {
        PMap<String,Object> map = PMap.get()
                .p("mbrId", mbrId)
                .p("msgIdStr", msgIdStr)
                .p("subscribeStr", subscribeStr);

        RetrofitUtil.create(ITrailerService.class).saveDriverMsgConfig(map)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (view instanceof IMessageView) {
                            ((IMessageView) view).saveDriverMsgConfig2View(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the bill id and member id, and returns the Flowable composed into
     * ReportContaInfoEntity for the caller to subscribe to.
     */
    public Flowable<ReportContaInfoEntity> queryRptContaInfoForAcceptListPage(String eirBillId,String mbrId) {
        PMap<String,Object> map = PMap.get()
                .p("eirBillId", eirBillId)
                .p("mbrId", mbrId);
        return RetrofitUtil.create(ITrailerService.class).queryRptContaInfoForAcceptListPage(map)
                .compose(TransformerHelper.req2main(ReportContaInfoEntity.class));
    }
}
