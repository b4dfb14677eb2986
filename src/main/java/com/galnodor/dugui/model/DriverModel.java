/*
 * Wraps the driver-side HTTP calls of IDriverService for the container transport screens. Each
 * method packs its arguments into a PMap, builds the service through RetrofitUtil, and then does
 * one of two things: it returns a Flowable for the caller to subscribe to, or it subscribes itself
 * with an RxApiSubscriber. In the self-subscribing methods, the reply goes back by testing the
 * runtime type of the IBaseView passed in and calling that screen's matching ...2View method. Many
 * submissions first flatten maps of picture URLs, and for factory confirmations their capture
 * times, into comma-joined strings. A few replies are kept in public static fields, and two
 * feedback calls broadcast an EditContainerTranzReportStatusEvent on RxBus.
 */
package com.galnodor.dugui.model;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.entity.BankInfoEntity;
import com.solvedor.entity.TransAuditEntity;
import com.solvedor.entity.ZipImageBean;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.api.IDriverService;
import com.galnodor.dugui.entity.AdditionalFeeDetail;
import com.galnodor.dugui.entity.AvailablePeriod2SubmitAdditionalFee;
import com.galnodor.dugui.entity.AvailableTimeToCancelEntity;
import com.galnodor.dugui.entity.CommonRoutesEntity;
import com.galnodor.dugui.entity.ContainerTranzFeedbackList;
import com.galnodor.dugui.entity.DriverRouteRecordEntity;
import com.galnodor.dugui.entity.ExNotificationEntity;
import com.galnodor.dugui.entity.ExThirdAgreementEntity;
import com.galnodor.dugui.entity.ExWeightNode;
import com.galnodor.dugui.entity.ExcepFileBean;
import com.galnodor.dugui.entity.FeeNames;
import com.galnodor.dugui.entity.FilterShelfOrderConditionEntity;
import com.galnodor.dugui.entity.HasDisclaimer;
import com.galnodor.dugui.entity.HasProtocolEntity;
import com.galnodor.dugui.entity.IncomeDetailSwitchStatus;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.entity.TakeOrderBean;
import com.galnodor.dugui.entity.TranzContainerNodeDetails;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.entity.TuoBossAppConfig;
import com.galnodor.dugui.rxevent.EditContainerTranzReportStatusEvent;
import com.galnodor.dugui.view.activity.BusinessFeedback0Activity;
import com.galnodor.dugui.view.activity.CargoActivity;
import com.galnodor.dugui.view.activity.DuGuiHomeActivity;
import com.galnodor.dugui.view.activity.ExWithdrawIncomeDetailActivity;
import com.galnodor.dugui.view.activity.ExWithdrawRecordsActivity;
import com.galnodor.dugui.view.activity.IncomeDetailsActivity;
import com.galnodor.dugui.view.activity.export.EntryFeeActivity;
import com.galnodor.dugui.view.activity.export.ExpensesListActivity;
import com.galnodor.dugui.view.activity.export.ExportBusinessDetailListActivity;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.fragment.LoadingRecordFragment;
import com.galnodor.dugui.view.fragment.ReportFragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback1Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback2Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback35Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback3Fragment;
import com.galnodor.dugui.view.fragment.export.ArkFeedback4Fragment;
import com.galnodor.dugui.view.fragment.export.ExportCargoFragment;
import com.galnodor.dugui.view.fragment.export.ExportRecordFragment;
import com.galnodor.dugui.view.intfc.IAtDuguiInfoDetail;
import com.galnodor.dugui.view.intfc.IDuGuiListView;
import com.galnodor.dugui.view.intfc.IDuguiInfoView;
import com.galnodor.eirpay.entity.ExIncomeSummaryEntity;
import com.galnodor.eirpay.entity.ExIncomeSummaryListEntity;
import com.galnodor.eirpay.entity.ExWithdrawIncomeDetailEntity;
import com.galnodor.eirpay.entity.ExWithdrawListEntity;

import gorden.rxbus2.RxBus;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds no per-instance state. The instance only groups the non-static request methods, and every
 * value kept between calls lives in the static fields, so all callers share it.
 */
public class DriverModel {

    /**
     * Assigned on the first getInstance call and reused after that.
     */
    private static DriverModel instance;

    public static CommonRoutesEntity mCommonRoutesEntity;

    public static DriverRouteRecordEntity mDriverRouteRecordEntity;

    /**
     * Written only by getCustomerServiceStatus from the reply's getStatus(). It keeps the int
     * default 0 until such a request has succeeded.
     */
    public static int mCustomerServiceStatus;

    public static ExThirdAgreementEntity exThirdAgreementEntity;

    private DriverModel() {
    }

    /**
     * Creates the object on the first call; each later call returns that same object. The null
     * check and the assignment are not synchronized.
     */
    public static DriverModel getInstance() {
        if (instance == null) {
            instance = new DriverModel();
        }
        return instance;
    }


    //获取托运箱运输节点信息
    public static void getTranzContainerNodeDetails(IBaseView baseView, String billId, String tradeId, int nodeCode) {
        // Sends billId, tradeId and nodeCode. On success, the node details go to whichever of the
        // five ArkFeedback fragments or ExpensesListActivity the given view is. Because the method
        // is static, it needs no getInstance call, unlike most methods here.
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托ID
                .p("tradeId", tradeId)
                .p("nodeCode", nodeCode);//运输节点编码
        RetrofitUtil.dgCreate(IDriverService.class)
                .getTranzContainerNodeDetails(map)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<TranzContainerNodeDetails>(baseView, TranzContainerNodeDetails.class) {
                    @Override
                    public void _onNext(TranzContainerNodeDetails tranzOperationListEntity) {
                        // The first matching instanceof wins. The listed screens share a
                        // getTranzContainerNodeDetails2View method but no common type here, hence
                        // the chain. A view that matches none of them gets no callback, though the
                        // request has already run.
                        if (baseView instanceof ArkFeedback1Fragment) {
                            ((ArkFeedback1Fragment) baseView).getTranzContainerNodeDetails2View(tranzOperationListEntity);
                        } else if (baseView instanceof ArkFeedback2Fragment) {
                            ((ArkFeedback2Fragment) baseView).getTranzContainerNodeDetails2View(tranzOperationListEntity);
                        } else if (baseView instanceof ArkFeedback3Fragment) {
                            ((ArkFeedback3Fragment) baseView).getTranzContainerNodeDetails2View(tranzOperationListEntity);
                        } else if (baseView instanceof ArkFeedback35Fragment) {
                            ((ArkFeedback35Fragment) baseView).getTranzContainerNodeDetails2View(tranzOperationListEntity);
                        } else if (baseView instanceof ArkFeedback4Fragment) {
                            ((ArkFeedback4Fragment) baseView).getTranzContainerNodeDetails2View(tranzOperationListEntity);
                        } else if (baseView instanceof ExpensesListActivity) {
                            ((ExpensesListActivity) baseView).getTranzContainerNodeDetails2View(tranzOperationListEntity);
                        }
                    }
                });
    }

    //判断半寄箱与场站运输电子协议状态
    public Flowable<HasProtocolEntity> hasProtocol() {
        // The request carries an empty parameter map. Nothing happens until the caller subscribes
        // to the returned Flowable. req2main is given HasProtocolEntity.class as the expected
        // result type, and the caller handles both result and error.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class)
                .hasProtocol(map)
                .compose(TransformerHelper.req2main(HasProtocolEntity.class));
    }

    //半寄箱与场站运输签署电子协议
    public void acceptProtocol(IBaseView baseView) {
        // Posts an empty map. The BaseBean reply goes to CargoActivity, DuGuiHomeActivity or
        // ExportCargoActivity, in that order of checks, each through its own acceptProtocol2View.
        PMap<String, Object> map = PMap.get0();
        RetrofitUtil.dgCreate(IDriverService.class)
                .acceptProtocol(map)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (baseView instanceof CargoActivity) {
                            ((CargoActivity) baseView).acceptProtocol2View(baseBean);
                        } else if (baseView instanceof DuGuiHomeActivity) {
                            ((DuGuiHomeActivity) baseView).acceptProtocol2View(baseBean);
                        } else if (baseView instanceof ExportCargoActivity) {
                            ((ExportCargoActivity) baseView).acceptProtocol2View(baseBean);
                        }
                    }
                });
    }


    //判断司机是否签署过第三方电子协议
    public Flowable<ExThirdAgreementEntity> checkThirdAgreement() {
        // Returns the Flowable for the caller to subscribe to. The static exThirdAgreementEntity
        // field is not assigned by this method; any caching of the result is up to the caller.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class)
                .checkThirdAgreement(map)
                .compose(TransformerHelper.req2main(ExThirdAgreementEntity.class));
    }

    //司机进场确认后页面第三方协议签署
    public void acceptThirdAgreement() {
        // subscribe() with no callbacks starts the request and drops the reply, so no caller or
        // view learns whether the agreement was recorded.
        PMap<String, Object> map = PMap.get0();
        RetrofitUtil.dgCreate(IDriverService.class)
                .acceptThirdAgreement(map)
                .compose(TransformerHelper.req2main(BaseBean.class))
                .subscribe();
    }

    //出运补费查看详情
    public void getAdditionalFeeDetails(IBaseView baseView, String tradeId, String orderNo, String outType) {
        // Only tradeId is sent to the server. orderNo and outType stay on the device and are
        // passed back with the fetched detail, so the receiving screen gets them together with the
        // response.
        PMap<String, Object> map = PMap.get0()
                .p("tradeId", tradeId);//交易单Id
        RetrofitUtil.dgCreate(IDriverService.class)
                .getAdditionalFeeDetails(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<AdditionalFeeDetail>(baseView, AdditionalFeeDetail.class) {
                    @Override
                    public void _onNext(AdditionalFeeDetail detail) {
                        if (baseView instanceof ExportRecordFragment) {
                            ((ExportRecordFragment) baseView).getAdditionalFeeDetails2View(detail, tradeId, orderNo, outType);
                        } else if (baseView instanceof ExpensesListActivity) {
                            ((ExpensesListActivity) baseView).getAdditionalFeeDetails2View(detail, tradeId, orderNo, outType);
                        }
                    }
                });
    }


    //获取运输委托箱运输操作节点列表
    public void getContainerTranzOperationList(IBaseView baseView, int operationStatus, int pageSize, int pageNumber, int mReqType) {
        // One method serves both the import and export operation lists. The tranzType value picks
        // which list the server returns, and the reply goes to LoadingRecordFragment or
        // ExportRecordFragment depending on which one asked.
        PMap<String, Object> map = PMap.get0()
                .p("operationStatus", operationStatus)//运输节点类型:1 未完成，2 已完成，3 已取消
                .p("pageSize", pageSize)//分页参数：scenePageSize每页条数页数
                .p("pageNumber", pageNumber)//分页参数：sceneCurrent当前页码
                .p("tranzType", mReqType);//0：进口，1：出口
        RetrofitUtil.dgCreate(IDriverService.class)
                .getContainerTranzOperationList(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<TranzOperationListEntity>(baseView, TranzOperationListEntity.class) {
                    @Override
                    public void _onNext(TranzOperationListEntity tranzOperationListEntity) {
                        if (baseView instanceof LoadingRecordFragment) {
                            ((LoadingRecordFragment) baseView).getContainerTranzOperationList2View(tranzOperationListEntity);
                        } else if (baseView instanceof ExportRecordFragment) {
                            ((ExportRecordFragment) baseView).getContainerTranzOperationList2View(tranzOperationListEntity);
                        }
                    }
                });
    }

    //获取司机运输反馈列表
    public void getContainerTranzFeedbackList(IBaseView baseView, int reportStatus, int pageSize, int pageNumber) {
        // The status filter and paging values pass straight through. ReportFragment is the only
        // view that receives the list; any other view type gets nothing.
        PMap<String, Object> map = PMap.get0()
                .p("reportStatus", reportStatus)//反馈状态:1 未上报，2 待审核，3 审核不通过，4 审核通过, 5 已废弃
                .p("pageSize", pageSize)//分页参数：scenePageSize每页条数页数
                .p("pageNumber", pageNumber);//分页参数：sceneCurrent当前页码
        RetrofitUtil.dgCreate(IDriverService.class)
                .getContainerTranzFeedbackList(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ContainerTranzFeedbackList>(baseView, ContainerTranzFeedbackList.class) {
                    @Override
                    public void _onNext(ContainerTranzFeedbackList containerTranzFeedbackList) {
                        if (baseView instanceof ReportFragment) {
                            ((ReportFragment) baseView).getContainerTranzFeedbackList2View(containerTranzFeedbackList);
                        }
                    }
                });
    }

    //司机提交异常确认反馈
    public void saveContainerTranzFeedback(IBaseView baseView, int returnRpStatus, String billId, String tradeId, String returnRemark, ArrayMap<String, String> returnVoucherMap) {
        // Builds the request in two stages: the fixed ids first, then the optional remark and a
        // voucher string derived from returnVoucherMap.
        PMap<String, Object> map = PMap.get0()
                .p("returnRpStatus", returnRpStatus)//反馈状态:1 未上报，2 待审核，3 审核不通过，4 审核通过, 5 已废弃
                .p("billId", billId)//委托id
                .p("tradeId", tradeId);//交易单id
        // A null remark is sent as an empty string, so the returnRemark key is present on every
        // request.
        map.p("returnRemark", returnRemark == null ? "" : returnRemark);//提交备注，可以为空
        // Stays empty when returnVoucherMap is null or has no entries, so the returnVoucher key is
        // still sent, with an empty value.
        String returnVoucher = "";
        if (returnVoucherMap != null && returnVoucherMap.size() > 0) {
            // The values are copied into a new ArrayList, so the removal below changes only the
            // copy and never the caller's map.
            List<String> returnVoucherList = new ArrayList(returnVoucherMap.values());
            // removeAll drops every null and every empty string. For example, the values [u1,
            // null, "", u2, ""] leave [u1, u2] to be joined.
            returnVoucherList.removeAll(Arrays.asList(null, ""));
            // StringUtil.join with a comma separator turns the remaining voucher URLs into one
            // field.
            returnVoucher = StringUtil.join(returnVoucherList, ",");
        }
        map.p("returnVoucher", returnVoucher);

        RetrofitUtil.dgCreate(IDriverService.class)
                .saveContainerTranzFeedback(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // The loading dialog is cancelled on every successful reply, before the
                        // view type is checked.
                        LoadingLayoutHelper.cancelDialogForLoading();
                        // Only for BusinessFeedback0Activity is the reply delivered and the RxBus
                        // event posted. Any other view type gets neither the callback nor the
                        // broadcast.
                        if (baseView instanceof BusinessFeedback0Activity) {
                            ((BusinessFeedback0Activity) baseView).saveContainerTranzFeedback2View(baseBean);
                            //刷新
                            RxBus.get().send(17, new EditContainerTranzReportStatusEvent(baseBean));
                        }
                    }
                });
    }

    //调车提箱-审核状态编辑
    public void editContainerTranzReportStatus(IBaseView baseView, int operationStatus, String billId, String tradeId) {
        // operationStatus is sent under the key returnRpStatus, the same key
        // saveContainerTranzFeedback uses for the report status.
        PMap<String, Object> map = PMap.get0()
                .p("returnRpStatus", operationStatus)
                .p("billId", billId)//委托id
                .p("tradeId", tradeId);//交易单id
        RetrofitUtil.dgCreate(IDriverService.class)
                .editContainerTranzReportStatus(map)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        // Instead of calling baseView back, the reply is broadcast on RxBus code
                        // 17 with the same event type that saveContainerTranzFeedback posts. Any
                        // subscriber to that code therefore reacts to either call.
                        RxBus.get().send(17, new EditContainerTranzReportStatusEvent(baseBean));
                    }
                });
    }


    //司机上传文件接口
    public void excepFileUpload(IBaseView baseView, String tempExcepFile) {
        // Wraps the path in a File and lets PMap.parseReqBody turn the map into OkHttp RequestBody
        // parts keyed by name. The path is not checked for existence here.
        PMap pMap = PMap.get0();
        pMap.p("tempExcepFile", new File(tempExcepFile));
        HashMap<String, RequestBody> parts = pMap.parseReqBody();
        // The upload is built with RetrofitUtil.create rather than the dgCreate that most calls in
        // this class use.
        RetrofitUtil.create(IDriverService.class)
                .excepFileUpload(parts)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<ExcepFileBean>(baseView, ExcepFileBean.class) {
                    @Override
                    public void _onNext(ExcepFileBean entity) {
                        // The local path is handed back along with the upload result to
                        // BusinessFeedback0Activity or EntryFeeActivity.
                        if (baseView instanceof BusinessFeedback0Activity) {
                            ((BusinessFeedback0Activity) baseView).excepFileUpload2View(entity, tempExcepFile);
                        } else if (baseView instanceof EntryFeeActivity) {
                            ((EntryFeeActivity) baseView).excepFileUpload2View(entity, tempExcepFile);
                        }
                    }
                });
    }

    //司机上传文件接口
    public void excepFileUpload(IBaseView baseView, String tempExcepFile, String tag) {
        // Performs the same upload as the two-argument overload. The extra tag travels only inside
        // the subscriber and is passed back, together with the result and path, to the ArkFeedback
        // fragments. Those fragments therefore get a tag the two-argument form does not carry.
        PMap pMap = PMap.get0();
        pMap.p("tempExcepFile", new File(tempExcepFile));
        HashMap<String, RequestBody> parts = pMap.parseReqBody();
        RetrofitUtil.create(IDriverService.class)
                .excepFileUpload(parts)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<ExcepFileBean>(baseView, ExcepFileBean.class) {
                    @Override
                    public void _onNext(ExcepFileBean entity) {
                        if (baseView instanceof ArkFeedback1Fragment) {
                            ((ArkFeedback1Fragment) baseView).excepFileUpload2View(entity, tempExcepFile, tag);
                        } else if (baseView instanceof ArkFeedback2Fragment) {
                            ((ArkFeedback2Fragment) baseView).excepFileUpload2View(entity, tempExcepFile, tag);
                        } else if (baseView instanceof ArkFeedback3Fragment) {
                            ((ArkFeedback3Fragment) baseView).excepFileUpload2View(entity, tempExcepFile, tag);
                        } else if (baseView instanceof ArkFeedback35Fragment) {
                            ((ArkFeedback35Fragment) baseView).excepFileUpload2View(entity, tempExcepFile, tag);
                        } else if (baseView instanceof ArkFeedback4Fragment) {
                            ((ArkFeedback4Fragment) baseView).excepFileUpload2View(entity, tempExcepFile, tag);
                        }
                    }
                });
    }


    //司机提交运输反馈
    public Flowable<BaseBean> submitTranzContainerForAudit(String billId, String tradeId) {
        // Sends the two ids and returns the Flowable. The caller subscribes, reads the BaseBean
        // and handles any error.
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托ID
                .p("tradeId", tradeId);
        return RetrofitUtil.dgCreate(IDriverService.class)
                .submitTranzContainerForAudit(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    //司机异常反馈提交后确认
    public void accessedContainerConfirm(IBaseView baseView, String billId, String tradeId, String containerModel, String containerNumber, String buried, HashMap<String, String> containerPicMap, HashMap<String, String> dockMap, HashMap<String, String> buriedPicMap) {
        // Each of the three picture maps becomes one comma-joined string. A null or empty map
        // leaves its string empty, so every picture key is still sent.
        String containerPicString = "";
        String dockPicString = "";
        String buriedPicString = "";
        if (containerPicMap != null && containerPicMap.size() > 0) {
            List<String> containerPicList = new ArrayList(containerPicMap.values());
            // remove(Object) takes out the first null and the first empty string of the copied
            // list; the same pattern repeats for each map below.
            containerPicList.remove(null);
            containerPicList.remove("");
            containerPicString = StringUtil.join(containerPicList, ",");
        }
        if (dockMap != null && dockMap.size() > 0) {
            List<String> dockPicList = new ArrayList(dockMap.values());
            dockPicList.remove(null);
            dockPicList.remove("");
            dockPicString = StringUtil.join(dockPicList, ",");
        }
        if (buriedPicMap != null && buriedPicMap.size() > 0) {
            List<String> buriedPicList = new ArrayList(buriedPicMap.values());
            buriedPicList.remove(null);
            buriedPicList.remove("");
            buriedPicString = StringUtil.join(buriedPicList, ",");
        }
        // The parameter names differ from the wire keys: containerModel is sent as contaNo,
        // containerNumber as sealNo and buried as contaWeight. The three picture strings map to
        // the three PictureUrls keys.
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托id
                .p("tradeId", tradeId)//交易单id
                .p("contaNo", containerModel)//箱号
                .p("sealNo", containerNumber)//封条号
                .p("contaWeight", buried)//箱体重量
                .p("contaPictureUrls", containerPicString)//托运箱图片
                .p("sealPictureUrls", dockPicString)//封条及门内装置图片
                .p("otherPictureUrls", buriedPicString);//其他相关图片
        RetrofitUtil.dgCreate(IDriverService.class)
                .accessedContainerConfirm(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only ArkFeedback1Fragment receives the confirmation reply.
                        if (baseView instanceof ArkFeedback1Fragment) {
                            ((ArkFeedback1Fragment) baseView).accessedContainerConfirm2View(baseBean);
                        }
                    }
                });
    }

    //处理图片凭证：拼接非空图片路径及对应的拍摄时间
    private ZipImageBean formatImageTimeFromMap(HashMap<String, String> dockPicMap, HashMap<String, String> dockPicTimeMap) {
        // Walks dockPicMap once. For each entry whose path is not empty, it adds the path and also
        // the time stored under the same key in dockPicTimeMap, so the two lists stay
        // index-aligned. For example, paths {a: p1, b: "", c: p3} with times {a: t1, c: t3} give
        // the path list [p1, p3] and the time list [t1, t3]. Entry b is skipped in both.
        List<String> dockPicPathList = new ArrayList<>();//存放图片路径
        List<String> dockPicTimeList = new ArrayList<>();//存放图片拍摄时间

        // HashMap iteration order is unspecified, so pictures may not come out in the order they
        // were added, but a path and its time always share a position. Both maps must be non-null;
        // a null map throws NullPointerException.
        for (Map.Entry<String, String> entry : dockPicMap.entrySet()) {
            if (StringUtil.isNotEmpty(entry.getValue())) {
                dockPicPathList.add(entry.getValue());

                // The time is added even when the time map has no entry for this key, with
                // StringUtil.isEmpty given an empty default. Both lists therefore grow together on
                // every accepted picture.
                dockPicTimeList.add(StringUtil.isEmpty(dockPicTimeMap.get(entry.getKey()), ""));
            }
        }
        // Both lists are joined with the same separator, so the n-th path and the n-th time in the
        // two strings describe the same picture.
        String dockPicString = StringUtil.join(dockPicPathList, ",");
        String dockPicTimeString = StringUtil.join(dockPicTimeList, ",");
        return new ZipImageBean(dockPicString, dockPicTimeString);
    }

    //到厂确认
    public void arrivedFactoryConfirm(IBaseView baseView, String billId, String tradeId, HashMap<String, String> dockPicMap, HashMap<String, String> dockPicTimeMap, HashMap<String, String> buriedPicMap, HashMap<String, String> buriedPicTimeMap, String longitude, String latitude, String location) {
        //获取到厂箱门图片字符串
        ZipImageBean dockZipImageBean = formatImageTimeFromMap(dockPicMap, dockPicTimeMap);
        String dockPicString = dockZipImageBean.getFilePath();
        String dockPicTimeString = dockZipImageBean.getTimestamp();

        //获取其他相关图片字符串
        ZipImageBean buriedZipImageBean = formatImageTimeFromMap(buriedPicMap, buriedPicTimeMap);
        String buriedPicString = buriedZipImageBean.getFilePath();
        String buriedPicTimeString = buriedZipImageBean.getTimestamp();

        // Each picture group goes out as a URL string plus a parallel time string. The location
        // fields pass through unchanged from the caller.
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托id
                .p("tradeId", tradeId)//交易单id
                .p("factoryPictureUrls", dockPicString)//到厂箱门图列表
                .p("factoryPictureTimes", dockPicTimeString)//到厂箱门图片拍摄时间
                .p("otherPictureUrls", buriedPicString)//其他相关图片
                .p("otherPictureTimes", buriedPicTimeString)//其他相关图拍摄时间
                .p("longitude", longitude)//经度
                .p("latitude", latitude)//维度
                .p("location", location);//经纬度定位时的标准化地址
        RetrofitUtil.dgCreate(IDriverService.class)
                .arrivedFactoryConfirm(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only ArkFeedback2Fragment receives the arrival confirmation reply.
                        if (baseView instanceof ArkFeedback2Fragment) {
                            ((ArkFeedback2Fragment) baseView).arrivedFactoryConfirm2View(baseBean);
                        }
                    }
                });
    }

    //出厂确认
    public void leftFactoryConfirm(IBaseView baseView, String billId, String tradeId, HashMap<String, String> loadContainerMap, HashMap<String, String> loadContainerTimeMap, HashMap<String, String> checkContainerMap, HashMap<String, String> checkContainerTimeMap, HashMap<String, String> measureWeightMap, HashMap<String, String> measureWeightTimeMap, HashMap<String, String> packageMap, HashMap<String, String> packageTimeMap, HashMap<String, String> buriedPicMap, HashMap<String, String> buriedPicTimeMap, String longitude, String latitude, String location) {
        //获取装货前开箱门图片字符串
        ZipImageBean loadContainerZipImageBean = formatImageTimeFromMap(loadContainerMap, loadContainerTimeMap);
        String loadContainerString = loadContainerZipImageBean.getFilePath();
        String loadContainerTimeString = loadContainerZipImageBean.getTimestamp();
        //获取装货中图片字符串
        ZipImageBean checkContainerZipImageBean = formatImageTimeFromMap(checkContainerMap, checkContainerTimeMap);
        String checkContainerString = checkContainerZipImageBean.getFilePath();
        String checkContainerTimeString = checkContainerZipImageBean.getTimestamp();
        //获取装货后关箱门图片字符串
        ZipImageBean measureWeightZipImageBean = formatImageTimeFromMap(measureWeightMap, measureWeightTimeMap);
        String measureWeightString = measureWeightZipImageBean.getFilePath();
        String measureWeightTimeString = measureWeightZipImageBean.getTimestamp();
        //获取上锁及封条图片字符串
        ZipImageBean packageZipImageBean = formatImageTimeFromMap(packageMap, packageTimeMap);
        String packageString = packageZipImageBean.getFilePath();
        String packageTimeString = packageZipImageBean.getTimestamp();
        //获取其他相关图片字符串
        ZipImageBean buriedZipImageBean = formatImageTimeFromMap(buriedPicMap, buriedPicTimeMap);
        String buriedPicString = buriedZipImageBean.getFilePath();
        String buriedPicTimeString = buriedZipImageBean.getTimestamp();

        // Five picture groups are sent, each as parallel URL and time strings. The parameter names
        // do not match the keys: checkContainerMap feeds loadingCargoPictureUrls, measureWeightMap
        // feeds afterLoadCargoPictureUrls and packageMap feeds lockedSealPictureUrls.
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托id
                .p("tradeId", tradeId)//交易单id
                .p("beforeLoadCargoPictureUrls", loadContainerString)//装货前开箱门图
                .p("beforeLoadCargoPictureTimes", loadContainerTimeString)//装货前开箱门图拍摄时间
                .p("loadingCargoPictureUrls", checkContainerString)//装货中图片
                .p("loadingCargoPictureTimes", checkContainerTimeString)//装货中图片拍摄时间
                .p("afterLoadCargoPictureUrls", measureWeightString)//装货后关箱门图片
                .p("afterLoadCargoPictureTimes", measureWeightTimeString)//装货后关箱门图片拍摄时间
                .p("lockedSealPictureUrls", packageString)//上锁及封条图片
                .p("lockedSealPictureTimes", packageTimeString)//上锁及封条图片拍摄时间
                .p("otherPictureUrls", buriedPicString)//其他相关图片
                .p("otherPictureTimes", buriedPicTimeString)//其他相关图拍摄时间
                .p("longitude", longitude)//经度
                .p("latitude", latitude)//维度
                .p("location", location);//经纬度定位时的标准化地址
        RetrofitUtil.dgCreate(IDriverService.class)
                .leftFactoryConfirm(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only ArkFeedback3Fragment receives the departure confirmation reply.
                        if (baseView instanceof ArkFeedback3Fragment) {
                            ((ArkFeedback3Fragment) baseView).leftFactoryConfirm2View(baseBean);
                        }
                    }
                });
    }

    //还箱确认
    public Flowable<BaseBean> returnedContainerConfirm(String billId, String tradeId, String returnDockName, HashMap<String, String> returnDockFormMap, HashMap<String, String> containerImgMap, HashMap<String, String> otherPicMap, String longitude) {
        // Picture maps are flattened the same way as in accessedContainerConfirm: copy the values,
        // remove the first null and the first empty string, then join with commas. A null or empty
        // map leaves its string empty.
        String returnDockFormString = "";
        String containerImgString = "";
        if (returnDockFormMap != null && returnDockFormMap.size() > 0) {
            List<String> returnDockFormList = new ArrayList(returnDockFormMap.values());
            returnDockFormList.remove(null);
            returnDockFormList.remove("");
            returnDockFormString = StringUtil.join(returnDockFormList, ",");
        }
        if (containerImgMap != null && containerImgMap.size() > 0) {
            List<String> containerImgList = new ArrayList(containerImgMap.values());
            containerImgList.remove(null);
            containerImgList.remove("");
            containerImgString = StringUtil.join(containerImgList, ",");
        }
        String otherPicString = "";
        if (otherPicMap != null && otherPicMap.size() > 0) {
            List<String> otherPicList = new ArrayList(otherPicMap.values());
            otherPicList.remove(null);
            otherPicList.remove("");
            otherPicString = StringUtil.join(otherPicList, ",");
        }
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托id
                .p("tradeId", tradeId)//交易单id
                .p("returnDockName", returnDockName)//还箱码头名称
                .p("returnContaFormPictureUrls", returnDockFormString)//还柜单图片
                .p("otherPictureUrls", otherPicString);//其他相关图片
        // Returns the Flowable, so the caller subscribes and handles both the reply and any error.
        return RetrofitUtil.dgCreate(IDriverService.class)
                .returnedContainerConfirm(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    //司机上报里面的撤销按钮
    public void applyCancelBill(IBaseView baseView, String tradeId, String cancelCode, String cancelName) {
        PMap pMap = PMap.get0();
        pMap.p("tradeId", new File(tradeId)); //交易单id
        pMap.p("cancelCode", new File(cancelCode)); //撤销原因编码
        pMap.p("cancelName", new File(cancelName)); //其他撤销原因内容
        RetrofitUtil.dgCreate(IDriverService.class)
                .applyCancelBill(pMap)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        if (baseView instanceof LoadingRecordFragment) {
                            ((LoadingRecordFragment) baseView).applyCancelBill2View(baseBean);
                        }
                    }
                });
    }

    //出运-撤销
    public void applyCancelExBill(IBaseView baseView, String tradeId, String shelfId, String cancelCode, String cancelName, String confirmCancel) {
        PMap pMap = PMap.get0();
        pMap.p("tradeId", new File(tradeId));//交易单号，微信和app此出必传
        pMap.p("shelfId", new File(shelfId));//订单（委托）号
        pMap.p("cancelCode", new File(cancelCode));//撤销原因编码
        pMap.p("cancelName", new File(cancelName));//其他撤销原因内容
        pMap.p("confirmCancel", new File(confirmCancel));//1：正常取消，2：撤销取消
        RetrofitUtil.dgCreate(IDriverService.class)
                .applyCancelExBill(pMap)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        if (baseView instanceof ExportRecordFragment) {
                            ((ExportRecordFragment) baseView).applyCancelExBill2View(baseBean);
                        }
                    }
                });
    }

    //可放弃时效展示
    public void getAvailableTimeToCancel(IBaseView baseView, TranzOperationListEntity.DatasetBean item) {
        // The request carries no parameters. item is only held by the subscriber and handed back
        // to LoadingRecordFragment together with the returned cancel window, tying the answer to
        // the list entry that asked.
        PMap pMap = PMap.get0();
        RetrofitUtil.dgCreate(IDriverService.class)
                .getAvailableTimeToCancel(pMap)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<AvailableTimeToCancelEntity>(baseView, AvailableTimeToCancelEntity.class) {
                    @Override
                    public void _onNext(AvailableTimeToCancelEntity availableTimeToCancelEntity) {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        if (baseView instanceof LoadingRecordFragment) {
                            ((LoadingRecordFragment) baseView).getAvailableTimeToCancel2View(availableTimeToCancelEntity, item);
                        }
                    }
                });
    }


    /**
     * Process-wide cache filled by getTuoBossAppConfig; it stays null until that request has
     * succeeded.
     */
    public static TuoBossAppConfig tuoBossAppConfig;

    public void getTuoBossAppConfig() {
        // Starts the request itself but reports nothing to any view. Code that needs the config
        // must read the static field, which stays null while the request is pending or if it
        // failed.
        PMap<String, Object> pMap = PMap.get0();
        RetrofitUtil.dgCreate(IDriverService.class)
                .getTuoBossAppConfig(pMap)
                .compose(TransformerHelper.req2main(TuoBossAppConfig.class))
                .doOnNext(tuoBossAppConfig -> {
                    // The lambda parameter has the same name as the static field and shadows it.
                    // The class-qualified name is what stores the value into the field rather than
                    // reassigning the parameter.
                    DriverModel.tuoBossAppConfig = tuoBossAppConfig;
                }).subscribe();
    }

    //出运-查询货架订单
    public void queryShelfOrders(IBaseView baseView, int pageNumber, int pageSize, int loadContainerDate, String loadingName, String finalReturnCode, String containerSize) {
        // makeType is fixed to APP for every call; the paging and filter values pass through
        // unchanged. The shelf orders go only to ExportCargoFragment.
        PMap<String, Object> map = PMap.get0()
                .p("pageNumber", pageNumber)//页码
                .p("pageSize", pageSize)//页容量
                .p("loadContainerDate", loadContainerDate)//1：返回当天订单，2：返回三天内订单（不提供时默认查询三天内的）
                .p("loadingName", loadingName)//出运口岸编码
                .p("finalReturnCode", finalReturnCode)//最终返回符
                .p("containerSize", containerSize)//20-一尺寸=20GP  40-二尺寸=40GP  45-四尺寸=45HQ
                .p("makeType", "APP"); //发起端
        RetrofitUtil.dgCreate(IDriverService.class)
                .queryShelfOrders(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ShelfOrdersEntity>(baseView, ShelfOrdersEntity.class) {
                    @Override
                    public void _onNext(ShelfOrdersEntity shelfOrdersEntity) {
                        if (baseView instanceof ExportCargoFragment) {
                            ((ExportCargoFragment) baseView).queryShelfOrders2View(shelfOrdersEntity);
                        }
                    }
                });
    }


    /**
     * 出运-走货-品类、口岸筛选条件查询
     */
    public void filterShelfOrderCondition(IBaseView baseView, int recentDays) {
        // recentDays is sent under loadContainerDate, the key queryShelfOrders uses for its date
        // range. The filter options come back through ExportCargoActivity's queryShelfOrders2View
        // overload that takes a FilterShelfOrderConditionEntity.
        PMap pMap = PMap.get0();
        pMap.p("loadContainerDate", recentDays); //1：返回当天订单
        pMap.p("makeType", "APP"); //发起端
        RetrofitUtil.dgCreate(IDriverService.class)
                .filterShelfOrderCondition(pMap)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<FilterShelfOrderConditionEntity>(baseView, FilterShelfOrderConditionEntity.class) {
                    @Override
                    public void _onNext(FilterShelfOrderConditionEntity entity) {
                        if (baseView instanceof ExportCargoActivity) {
                            ((ExportCargoActivity) baseView).queryShelfOrders2View(entity);
                        }
                    }
                });
    }

    /**
     * 出运-走货-职能人员接单
     */
    public void takeShelfOrder(IBaseView baseView, String shelfId) {
        // Sends only the shelf id. ExportBusinessDetailListActivity is the only view that gets the
        // result.
        PMap pMap = PMap.get0();
        pMap.p("shelfId", shelfId); //订单号
        RetrofitUtil.dgCreate(IDriverService.class)
                .takeShelfOrder(pMap)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean entity) {
                        if (baseView instanceof ExportBusinessDetailListActivity) {
                            ((ExportBusinessDetailListActivity) baseView).takeShelfOrder2View(entity);
                        }
                    }
                });
    }

    //取银行卡信息
    public static Flowable<BankInfoEntity> bankInfo() {
        // Static, and built with PMap.get() and RetrofitUtil.appCreate instead of the get0() and
        // dgCreate used by most methods here. The caller subscribes to the result.
        PMap<String, Object> map = PMap.get();
        return RetrofitUtil.appCreate(IDriverService.class)
                .bankInfo(map)
                .compose(TransformerHelper.req2main(BankInfoEntity.class));
    }

    //==================转账全流程step 1: 获取转账结果
    //result 1,2,3(1、审核成功，2、审核中，3、审核失败)
    public static Flowable<TransAuditEntity> getTransferAuditResult(String mbrId) {
        // Static; mbrId is the only parameter, and the service comes from RetrofitUtil.create. The
        // caller reads the audit result from the returned TransAuditEntity.
        PMap<String, Object> map = PMap.get().p("mbrId", mbrId);
        return RetrofitUtil.create(IDriverService.class)
                .getTransferAuditResult(map)
                .compose(TransformerHelper.req2main(TransAuditEntity.class));
    }


    //司机出运补费保存补费内容接口
    public void saveAdditionalFeeDetail(IBaseView baseView, String tradeFeelistId, String tradeId, String feeName, String feeAmount, String feeVoucherUrls) {
        // feeAmount and feeVoucherUrls are sent as the caller gives them. Unlike the picture-map
        // methods, nothing here joins or filters the voucher URLs, so the caller must supply them
        // already comma-separated.
        PMap<String, Object> map = PMap.get0()
                .p("tradeFeelistId", tradeFeelistId)//补费ID
                .p("tradeId", tradeId)//交易单Id
                .p("feeName", feeName)//补费名称
                .p("feeAmount", feeAmount)//钱
                .p("feeVoucherUrls", feeVoucherUrls);//凭证url，逗号间隔
        RetrofitUtil.dgCreate(IDriverService.class)
                .saveAdditionalFeeDetail(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // The loading dialog is cancelled on every successful reply, before
                        // checking for EntryFeeActivity.
                        LoadingLayoutHelper.cancelDialogForLoading();
                        if (baseView instanceof EntryFeeActivity) {
                            ((EntryFeeActivity) baseView).saveAdditionalFeeDetail2View(baseBean);
                        }
                    }
                });
    }

    // 出运获取补费名称
    public Flowable<FeeNames> getAdditionalFeeNames() {
        // No parameters; returns the Flowable of fee names for the caller to subscribe to.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class)
                .getAdditionalFeeNames(map)
                .compose(TransformerHelper.req2main(FeeNames.class));
    }


    //出运补费提交接口
    public void submitAdditionalFeeForAudit(IBaseView baseView, String tradeId, boolean hasNextStep) {
        // hasNextStep is sent as the boolean stillSubmit next to the trade id. The reply goes only
        // to ExpensesListActivity.
        PMap<String, Object> map = PMap.get0()
                .p("tradeId", tradeId)//交易单id
                .p("stillSubmit", hasNextStep);//whether to still submit
        RetrofitUtil.dgCreate(IDriverService.class)
                .submitAdditionalFeeForAudit(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (baseView instanceof ExpensesListActivity) {
                            ((ExpensesListActivity) baseView).submitAdditionalFeeForAudit2View(baseBean);
                        }
                    }
                });
    }

    /**
     * 删除补费
     */
    public void deleteAdditionalFeeDetail(IBaseView baseView, String mbrId, String password, String tradeFeelistId) {
        PMap<String, Object> map = PMap.get0()
                .p("tradeFeelistId", tradeFeelistId);//补费ID
        RetrofitUtil.dgCreate(IDriverService.class)
                .deleteAdditionalFeeDetail(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (baseView instanceof EntryFeeActivity) {
                            ((EntryFeeActivity) baseView).deleteAdditionalFeeDetail2View(baseBean);
                        }
                    }
                });
    }


    /**
     * 司机打印小条列表
     */
    public void queryPrintBills(IBaseView baseView, String transType, String orderBy, int pageSize, int pageNumber) {
        // Dispatches through the IDuGuiListView interface rather than a concrete class, so any
        // screen implementing it receives the print bill list.
        PMap<String, Object> pMap = PMap.get0()
                .p("transType", transType)//1.进口费用,2.出运费用
                .p("orderBy", orderBy)//按照时间顺序排序，必填（createTime、auditTime其中一个）
                .p("pageSize", pageSize)//条数
                .p("pageNumber", pageNumber);//页码
        RetrofitUtil.dgCreate(IDriverService.class)
                .queryPrintBills(pMap)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<PrintBillsEntity>(baseView, PrintBillsEntity.class) {
                    @Override
                    public void _onNext(PrintBillsEntity baseBean) {
                        if (baseView instanceof IDuGuiListView) {
                            ((IDuGuiListView) baseView).queryPrintBills2View(baseBean);
                        }
                    }
                });
    }

    /**
     * 司机接单
     */
    public void takeOrder(IBaseView baseView, String orderId, int isRecommendedBill, int takeTwinContainer, String twinId) {
        // The subscriber is built with an extra message string and flag, unlike the two-argument
        // subscribers elsewhere. The order result goes to IDuguiInfoView first, then to
        // IAtDuguiInfoDetail.
        PMap<String, Object> map = PMap.get0()
                .p("orderId", orderId)//订单id
                .p("isRecommendedBill", isRecommendedBill)
                .p("takeTwinContainer", takeTwinContainer)
                .p("twinId", twinId);
        RetrofitUtil.dgCreate(IDriverService.class)
                .takeOrder(map)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<TakeOrderBean>(baseView, TakeOrderBean.class, "正在提交", true) {
                    @Override
                    public void _onNext(TakeOrderBean baseBean) {
                        // A view implementing both interfaces is called only as IDuguiInfoView,
                        // because the else-if stops at the first match.
                        if (baseView instanceof IDuguiInfoView) {
                            ((IDuguiInfoView) baseView).tvCarriage2View(baseBean);
                        } else if (baseView instanceof IAtDuguiInfoDetail) {
                            ((IAtDuguiInfoDetail) baseView).tvCarriage2View(baseBean);
                        }
                    }
                });
    }


    /**
     * 查询打印小条详情
     */
    public void queryPrintBillDetail(IBaseView baseView, String printBillId) {
        PMap<String, Object> map = PMap.get0()
                .p("printBillId", printBillId);//打印条id
        RetrofitUtil.dgCreate(IDriverService.class)
                .queryPrintBillDetail(map)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                    }
                });
    }

    /**
     * 进出-司机打印小条详情
     */
    public void queryExPrintBillDetail(IBaseView baseView, String printBillId) {
        PMap<String, Object> map = PMap.get0()
                .p("printBillId", printBillId);//打印条id

        RetrofitUtil.dgCreate(IDriverService.class)
                .queryExPrintBillDetail(map)
                .compose(TransformerHelper.io2main())
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                    }
                });
    }

    /**
     * 我的收益
     */
    public void getExIncomeSummary(IBaseView baseView) {
        // Sends no parameters; the income summary goes only to IncomeDetailsActivity through
        // getExIncomeSummary2View.
        PMap<String, Object> map = PMap.get0();
        RetrofitUtil.dgCreate(IDriverService.class)
                .getExIncomeSummary(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ExIncomeSummaryEntity>(baseView, ExIncomeSummaryEntity.class) {
                    @Override
                    public void _onNext(ExIncomeSummaryEntity baseBean) {
                        if (baseView instanceof IncomeDetailsActivity) {
                            ((IncomeDetailsActivity) baseView).getExIncomeSummary2View(baseBean);
                        }
                    }
                });
    }

    /**
     * 进出口-司机收入明细
     */
    public void getExIncomeSummaryList(IBaseView baseView, int pageSize, int pageNumber) {
        // Targets the same activity as getExIncomeSummary, but through a separate callback that
        // receives the paged income list.
        PMap<String, Object> map = PMap.get0()
                .p("pageSize", pageSize)//分页参数：scenePageSize每页条数页数
                .p("pageNumber", pageNumber);//分页参数：sceneCurrent当前页码
        RetrofitUtil.dgCreate(IDriverService.class)
                .getExIncomeSummaryList(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ExIncomeSummaryListEntity>(baseView, ExIncomeSummaryListEntity.class) {
                    @Override
                    public void _onNext(ExIncomeSummaryListEntity exIncomeListEntity) {
                        if (baseView instanceof IncomeDetailsActivity) {
                            ((IncomeDetailsActivity) baseView).getExIncomeSummaryList2View(exIncomeListEntity);
                        }
                    }
                });
    }

    /**
     * 进出-司机提现列表
     */

    public void getExWithDrawList(IBaseView baseView, int pageSize, int pageNumber) {
        // Sends paging values only; the withdraw records go to ExWithdrawRecordsActivity through
        // getExWithDrawListList2View.
        PMap<String, Object> map = PMap.get0()
                .p("pageSize", pageSize)//分页参数：scenePageSize每页条数页数
                .p("pageNumber", pageNumber);//分页参数：sceneCurrent当前页码
        RetrofitUtil.dgCreate(IDriverService.class)
                .getExWithdrawList(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ExWithdrawListEntity>(baseView, ExWithdrawListEntity.class) {
                    @Override
                    public void _onNext(ExWithdrawListEntity exWithdrawListEntity) {
                        if (baseView instanceof ExWithdrawRecordsActivity) {
                            ((ExWithdrawRecordsActivity) baseView).getExWithDrawListList2View(exWithdrawListEntity);
                        }
                    }
                });
    }

    /**
     * 进出-司机收益详情（提现详情）
     */
    public void getExWithdrawIncomeDetail(IBaseView baseView, String wdId) {
        // The wdId argument is sent under the key withdrawId. The detail goes only to
        // ExWithdrawIncomeDetailActivity.
        PMap<String, Object> map = PMap.get0()
                .p("withdrawId", wdId);//提现id
        RetrofitUtil.dgCreate(IDriverService.class)
                .getExWithdrawIncomeDetail(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ExWithdrawIncomeDetailEntity>(baseView, ExWithdrawIncomeDetailEntity.class) {
                    @Override
                    public void _onNext(ExWithdrawIncomeDetailEntity exWithdrawIncomeEntity) {
                        if (baseView instanceof ExWithdrawIncomeDetailActivity) {
                            ((ExWithdrawIncomeDetailActivity) baseView).getExWithdrawIncomeDetail2View(exWithdrawIncomeEntity);
                        }
                    }
                });
    }

    //获取司机收益切换状态
    public void incomeDetailSwitchStatus(IBaseView baseView) {
        // Sends no parameters; the switch status is delivered only to CargoActivity.
        PMap<String, Object> map = PMap.get0();
        RetrofitUtil.dgCreate(IDriverService.class).incomeDetailSwitchStatus(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<IncomeDetailSwitchStatus>(baseView, IncomeDetailSwitchStatus.class) {
                    @Override
                    public void _onNext(IncomeDetailSwitchStatus incomeDetailSwitchStatus) {
                        if (baseView instanceof CargoActivity) {
                            ((CargoActivity) baseView).incomeDetailSwitchStatus2View(incomeDetailSwitchStatus);
                        }
                    }
                });
    }

    //获取在线客服状态
    public void getCustomerServiceStatus(IBaseView baseView) {
        PMap<String, Object> map = PMap.get0();
        // The reply is parsed as IncomeDetailSwitchStatus, the same type incomeDetailSwitchStatus
        // uses. Only its status is kept, in the static field, and no view is called back.
        RetrofitUtil.dgCreate(IDriverService.class).getCustomerServiceStatus(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<IncomeDetailSwitchStatus>(baseView, IncomeDetailSwitchStatus.class) {
                    @Override
                    public void _onNext(IncomeDetailSwitchStatus customerServiceStatus) {
                        mCustomerServiceStatus = customerServiceStatus.getStatus();
                    }
                });
    }

    /**
     * 司机修改发布的常用线路
     */
    public Flowable<BaseBean> submitCommonRoute(String recordId, String dockSeq, String routeCode, String routeName) {
        // The id key is added only when recordId is neither null nor empty. Without a recordId the
        // request carries no id, while a non-empty recordId names the route to change. The other
        // three fields are always sent.
        PMap<String, Object> map = PMap.get0();
        if (!TextUtils.isEmpty(recordId)) {
            map.p("id", recordId);//线路id（编辑时需传）
        }
        map.p("dockSeq", dockSeq);//（1，2 出）（3，4，5，6 进）
        map.p("routeCode", routeCode);//线路编码
        map.p("routeName", routeName);//线路名称
        return RetrofitUtil.dgCreate(IDriverService.class).submitCommonRoute(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 司机-发布常用线路-3列表
     */
    public Flowable<CommonRoutesEntity> queryCommonRoutes() {
        // Returns the Flowable; the static mCommonRoutesEntity field is not assigned by this
        // method.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class).queryCommonRoutes(map)
                .compose(TransformerHelper.req2main(CommonRoutesEntity.class));
    }

    /**
     * 司机常用线路记录 （返回 : 1列表）
     */
    public Flowable<DriverRouteRecordEntity> queryDriverRouteRecord() {
        // Returns the Flowable; the static mDriverRouteRecordEntity field is not assigned by this
        // method.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class).queryDriverRouteRecord(map)
                .compose(TransformerHelper.req2main(DriverRouteRecordEntity.class));
    }

    //查询司机点后四单情况
    public Flowable<ExNotificationEntity> getExNotification() {
        // No parameters; the caller subscribes and reads the notification entity.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class).getExNotification(map)
                .compose(TransformerHelper.req2main(ExNotificationEntity.class));
    }

    //查桥、出厂之前的节点信息
    public Flowable<ExWeightNode> getExWeightNode(String tradeId) {
        // The tradeId argument is sent under the key shelfId.
        PMap<String, Object> map = PMap.get0().p("shelfId", tradeId);
        return RetrofitUtil.dgCreate(IDriverService.class).getExWeightNode(map)
                .compose(TransformerHelper.req2main(ExWeightNode.class));
    }

    //类散提交客户称重数据接口
    public Flowable<BaseBean> weightContainerConfirm(String billId, String tradeId,
                                                     HashMap<String, String> cargoWeightFormMap, HashMap<String, String> otherPicMap, String cargoWeight) {
        // Both picture maps are flattened like those in accessedContainerConfirm, into a copy of
        // the values with the first null and empty entries removed, then comma-joined. cargoWeight
        // is sent as the given string.
        String cargoWeightFormString = "";
        if (cargoWeightFormMap != null && cargoWeightFormMap.size() > 0) {
            List<String> cargoWeightFormList = new ArrayList(cargoWeightFormMap.values());
            cargoWeightFormList.remove(null);
            cargoWeightFormList.remove("");
            cargoWeightFormString = StringUtil.join(cargoWeightFormList, ",");
        }
        String otherPicString = "";
        if (otherPicMap != null && otherPicMap.size() > 0) {
            List<String> otherPicList = new ArrayList(otherPicMap.values());
            otherPicList.remove(null);
            otherPicList.remove("");
            otherPicString = StringUtil.join(otherPicList, ",");
        }
        PMap<String, Object> map = PMap.get0()
                .p("billId", billId)//委托id
                .p("tradeId", tradeId)//交易单id
                .p("otherPictureUrls", otherPicString)//其他图片拼接
                .p("cargoWeightFormPictureUrls", cargoWeightFormString)//称重单图片拼接
                .p("cargoWeight", cargoWeight);//称重数据，KG
        return RetrofitUtil.dgCreate(IDriverService.class).weightContainerConfirm(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    //查询进口免责提示信息
    public Flowable<HasDisclaimer> hasDisclaimer() {
        // No parameters; the caller subscribes to learn whether a disclaimer should be shown.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class).hasDisclaimer(map)
                .compose(TransformerHelper.req2main(HasDisclaimer.class));
    }

    //知晓提示信息
    public Flowable<BaseBean> knowDisclaimer() {
        // No parameters; the caller subscribes to send the acknowledgement and to see its BaseBean
        // reply.
        PMap<String, Object> map = PMap.get0();
        return RetrofitUtil.dgCreate(IDriverService.class).knowDisclaimer(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 判断补费是否还在有效期内
     */
    public Flowable<AvailablePeriod2SubmitAdditionalFee> getAvailablePeriod2SubmitAdditionalFee(String tradeId) {
        // tradeId is the only parameter. The caller subscribes and reads the period from the
        // returned entity.
        PMap<String, Object> map = PMap.get0();
        map.p("tradeId", tradeId);
        return RetrofitUtil.dgCreate(IDriverService.class).getAvailablePeriod2SubmitAdditionalFee(map)
                .compose(TransformerHelper.req2main(AvailablePeriod2SubmitAdditionalFee.class));
    }
}
