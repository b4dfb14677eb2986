/*
 * Sends member, identity and vehicle requests to the server and routes each reply to the screen
 * that asked for it. Every request method follows one path. It builds a PMap of form fields,
 * creates the IMyService proxy through RetrofitUtil, applies TransformerHelper.io2main, and
 * subscribes with an RxApiSubscriber bound to the calling view. The subscriber's _onNext tests
 * that view against a fixed list of view interfaces or activity classes and calls the matching
 * ...2View callback. A view that matches none of them gets no result. Callers reach the shared
 * object through getInstance, and no per-request state is kept between calls.
 */
package com.galnodor.eirless.model;

import android.text.TextUtils;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.DeviceInfoUtil;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IMyService;
import com.galnodor.eirless.entity.DriverIdNoPicEntity;
import com.galnodor.eirless.entity.ECMSEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.galnodor.eirless.entity.TrailerEntity;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.galnodor.eirless.entity.VerifyFleetEntity;
import com.galnodor.eirless.view.activity.ManagerSelectDrivertActivity;
import com.galnodor.eirless.view.activity.MtcDispatchOrderByDriverActivity;
import com.galnodor.eirless.view.activity.MtcManagerSelectDrivertActivity;
import com.galnodor.eirless.view.activity.ReportedContainerBusinessActivity;
import com.galnodor.eirless.view.activity.TurnOrderByDriverActivity;
import com.galnodor.eirless.view.activity.trailer.CargoBusinessActivity;
import com.galnodor.eirless.view.intfc.IAuthGuideView;
import com.galnodor.eirless.view.intfc.IDelManagerEirListView;
import com.galnodor.eirless.view.intfc.IDriverAuthView;
import com.galnodor.eirless.view.intfc.IDriverHomeView;
import com.galnodor.eirless.view.intfc.IDriverMyBusinessView;
import com.galnodor.eirless.view.intfc.IIdNo2UploadView;
import com.galnodor.eirless.view.intfc.IManagerEirListView;
import com.galnodor.eirless.view.intfc.IManagerSelectDrivertView;
import com.galnodor.eirless.view.intfc.IMtcAtuhView;
import com.galnodor.eirless.view.intfc.IMtcDispatchOrderByDriverView;
import com.galnodor.eirless.view.intfc.IMtcHomeView;
import com.galnodor.eirless.view.intfc.IMtcManagerEirListView;
import com.galnodor.eirless.view.intfc.IMtcManagerSelectDrivertView;
import com.galnodor.eirless.view.intfc.IMyIdNoPicView;
import com.galnodor.eirless.view.intfc.IOpAtuhView;
import com.galnodor.eirless.view.intfc.IOpHomeView;
import com.galnodor.eirless.view.intfc.IOpMyBusinessView;
import com.galnodor.eirless.view.intfc.IOpReportView;
import com.galnodor.eirless.view.intfc.IPersonalCenterView;
import com.galnodor.eirless.view.intfc.ITurnOrderByDriverView;
import com.galnodor.eirless.view.intfc.ITurnOrderView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The class holds no per-request data; its only field is the shared instance, so one object serves
 * every screen and each call carries its view as an argument.
 */
public class MyModel {


    /**
     * Set on the first getInstance call and returned unchanged on every later call.
     */
    private static MyModel instance;

    private MyModel() {
    }

    /**
     * Creates the object lazily: the first call builds it and later calls return the same one. The
     * private constructor leaves this as the only way to obtain it.
     */
    public static MyModel getInstance() {
        if (instance == null)
            instance = new MyModel();
        return instance;
    }

    /**
     * 查询待办事项
     *
     * @param driver 应用类型
     * @param id     查询id
     */
    public void getPendingNum(IBaseView baseView, String driver, String id) {

        // The driver argument is sent as appType and id as queryId, so callers pass the app type
        // string here, not a member id.
        PMap<String, Object> params = PMap.get().p("queryId", id).p("appType", driver);
        RetrofitUtil.create(IMyService.class)
                .getPendingNum(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<PendingNumEntity>(baseView, PendingNumEntity.class) {
                    @Override
                    public void _onNext(PendingNumEntity pendingNumEntity) {
                        // Driver and operator home screens share this query; the checks run in
                        // order and stop at the first match, so a view implementing both
                        // interfaces only gets the driver callback.
                        if (baseView instanceof IDriverHomeView) {
                            ((IDriverHomeView) baseView).getPendingNum2View(pendingNumEntity);
                        } else if (baseView instanceof IOpHomeView) {
                            ((IOpHomeView) baseView).getPendingNum2View(pendingNumEntity);
                        }


                    }
                });
    }

    /**
     * ecms参数全表查询
     */
    public void queryECMSParams(IBaseView baseView, String mbrId) {
        // apiVersion is fixed per endpoint, here 1.9; other methods below send their own fixed
        // value or none at all.
        PMap<String, Object> params = PMap.get().p("apiVersion", "1.9").p("mbrId", mbrId);
        RetrofitUtil.create(IMyService.class)
                .queryECMSParams(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<ECMSEntity>(baseView, ECMSEntity.class) {
                    @Override
                    public void _onNext(ECMSEntity ecmsEntity) {
                        // Only the driver home screen receives the ECMS parameters; any other
                        // caller still sends the request but the reply goes nowhere.
                        if (baseView instanceof IDriverHomeView) {
                            ((IDriverHomeView) baseView).queryECMSParams2View(ecmsEntity);
                        }

                    }
                });
    }

    /**
     * 查询用户是否实名认证
     *
     * @param mbrId 司机mbrId
     */
    public void verifyDriver(IBaseView baseView, String mbrId) {
        // mbrId is the only caller-supplied field; the version string is fixed at 1.66 for this
        // endpoint.
        PMap<String, Object> params = PMap.get()
                .p("mbrId", mbrId)
                .p("apiVersion", "1.66");

        RetrofitUtil.create(IMyService.class)
                .verifyDriver(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<VerifyDriverEntity>(baseView, VerifyDriverEntity.class, "加载数据", true) {
                    @Override
                    public void _onNext(VerifyDriverEntity verifyDriverEntity) {
                        // Both the auth guide and the personal center read the verification
                        // result; the auth guide is checked first, so it wins if one view
                        // implements both.
                        if (baseView instanceof IAuthGuideView) {
                            ((IAuthGuideView) baseView).verifyDriver2View(verifyDriverEntity);
                        } else if (baseView instanceof IPersonalCenterView) {
                            ((IPersonalCenterView) baseView).verifyDriver2View(verifyDriverEntity);
                        }


                    }
                });
    }


    /**
     * 查询用户二代证正反面信息
     *
     * @param mbrId 司机mbrId
     */
    public void queryIdNoPic(IBaseView baseView, String mbrId, String mbrLoginName) {
        // The login account travels alongside mbrId; both are sent as given, with no null or empty
        // check here.
        PMap<String, Object> params = PMap.get()
                .p("mbrId", mbrId)
                .p("mbrLoginName", mbrLoginName)//登录账号
                .p("apiVersion", "1.4");

        RetrofitUtil.create(IMyService.class)
                .queryIdNoPic(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<DriverIdNoPicEntity>(baseView, DriverIdNoPicEntity.class, "加载数据", true) {
                    @Override
                    public void _onNext(DriverIdNoPicEntity picEntity) {
                        if (baseView instanceof IMyIdNoPicView) {
                            ((IMyIdNoPicView) baseView).queryIdNoPic2View(picEntity);
                        }

                    }
                });
    }


    /***
     *实名认证接口
     * @param plateNums    车牌号
     */

    public void realNameAuth(IBaseView baseView, String loginName, String userName, String idCode,
                             String imageFile, String reverseIdCardFile, String driverlicense, String plateNums, String mbrId) {

        // Text fields go in first. File parts are added only for non-empty paths, so a missing
        // image leaves its key out of the request instead of sending an empty part.
        PMap<String, Object> parameter = PMap.get()
                .p("loginName", loginName)
                .p("userName", userName)
                .p("idCode", idCode);
        // Each non-empty path is wrapped in a File without checking here that the file exists or
        // can be read.
        if (!TextUtils.isEmpty(imageFile))
            parameter.p("imageFile", new File(imageFile));
        if (!TextUtils.isEmpty(reverseIdCardFile))
            parameter.p("reverseIdCardFile", new File(reverseIdCardFile));

        if (!TextUtils.isEmpty(driverlicense))
            parameter.p("driverlicense", new File(driverlicense));
        // plateNums and mbrId are always added, even when null or empty, unlike the three optional
        // file fields above.
        parameter.p("plateNums", plateNums)
                .p("mbrId", mbrId);

        // parseReqBody turns every entry, text and file alike, into a RequestBody keyed by field
        // name. That map is the form realNameAuth on the service takes.
        HashMap<String, RequestBody> map = parameter.parseReqBody();

        RetrofitUtil.create(IMyService.class)
                .realNameAuth(map)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<ResultEntity>(baseView, ResultEntity.class, "正在提交", true) {
                    @Override
                    public void _onNext(ResultEntity resultEntity) {
                        // Only the driver auth screen handles the submit result.
                        if (baseView instanceof IDriverAuthView) {
                            ((IDriverAuthView) baseView).realNameAuth2View(resultEntity);
                        }
                    }
                });
    }


    /***
     * 二代证反面照上传
     */

    public void uploadRevIdCardInfo(IBaseView baseView, String mbrId, String reverseIdCardFile) {

        // Starts empty so the reverse-side file is added only when a path is given; with an empty
        // path the request carries mbrId alone.
        PMap<String, Object> parameter = PMap.get();

        if (!TextUtils.isEmpty(reverseIdCardFile))
            parameter.p("reverseIdCardFile", new File(reverseIdCardFile));
        parameter.p("mbrId", mbrId);
        HashMap<String, RequestBody> map = parameter.parseReqBody();
        RetrofitUtil.create(IMyService.class)
                .uploadRevIdCardInfo(map)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<ResultEntity>(baseView, ResultEntity.class, "正在提交", true) {
                    @Override
                    public void _onNext(ResultEntity resultEntity) {

                        // Only the ID upload screen handles this reply; other views get nothing.
                        if (baseView instanceof IIdNo2UploadView) {
                            ((IIdNo2UploadView) baseView).uploadRevIdCardInfo2View(resultEntity);
                        }
                    }
                });
    }



    /**
     * 绑定EIR
     *
     * @param baseView     IOpAtuhView
     * @param loginName    登录账号
     * @param eirUserName  EIR账号
     * @param eirPasssWord EIR密码
     */
    public void bindEir(IBaseView baseView, String loginName, String eirUserName, String eirPasssWord) {

        // The system description from UserModel goes out as userAgent and the device's unique id
        // as appPhoneSO, so the server receives device details together with the EIR credentials.
        String sysInfo = UserModel.getSystemParameter();
        String phoneSn = DeviceInfoUtil.getUniqueID();
        PMap<String, Object> params = PMap.get()
                .p("loginName", loginName)
                .p("eirUser", eirUserName)
                .p("eirUserPwd", eirPasssWord)
                .p("userAgent", sysInfo)
                .p("appPhoneSO", phoneSn);
        RetrofitUtil.create(IMyService.class)
                .bindEir(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class, "正在提交", true) {
                    @Override
                    public void _onNext(BaseBean base) {
                        // Only the operator auth view receives the bind result, as a plain
                        // BaseBean.
                        if (baseView instanceof IOpAtuhView) {
                            ((IOpAtuhView) baseView).bindEir2View(base);
                        }

                    }
                });
    }



    /**
     * 查询常用船公司
     *
     * @param baseView       baseView
     * @param mbrId          mbrId
     * @param selectType     查询类别
     * @param handleType     委托类别
     * @param makeType       业务类型（进/出）
     * @param pageNo         当前页数
     * @param pageSize       查询数量
     */
    public void queryOftenSelect_Company(IBaseView baseView, String mbrId, int pageSize, int pageNo, String selectType, String makeType, String handleType) {
        // All six filters are sent as given; pageSize and pageNo are ints, so paging is always
        // sent as numbers, not strings.
        PMap<String, Object> params = PMap.get().p("mbrId", mbrId)
                .p("pageSize", pageSize)
                .p("pageNo", pageNo)
                .p("selectType", selectType)
                .p("makeType", makeType)
                .p("handleType", handleType);
        RetrofitUtil.create(IMyService.class)
                .queryOftenSelect(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<ShippingCompanyEntity>(baseView, ShippingCompanyEntity.class) {
                    @Override
                    public void _onNext(ShippingCompanyEntity entity) {

                        // Nine screens share this lookup. The checks run top to bottom and stop at
                        // the first match, and the last two test concrete activity classes rather
                        // than view interfaces. A new screen must be added to this chain to see
                        // results.
                        if (baseView instanceof ITurnOrderView) {
                            ((ITurnOrderView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof IDriverMyBusinessView) {
                            ((IDriverMyBusinessView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof IManagerEirListView) {
                            ((IManagerEirListView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof IDelManagerEirListView) {
                            ((IDelManagerEirListView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof IMtcManagerEirListView) {
                            ((IMtcManagerEirListView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof IOpMyBusinessView) {
                            ((IOpMyBusinessView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof IOpReportView) {
                            ((IOpReportView) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof CargoBusinessActivity) {

                            ((CargoBusinessActivity) baseView).queryOftenSelect_Company2View(entity);
                        } else if (baseView instanceof ReportedContainerBusinessActivity) {
                            ((ReportedContainerBusinessActivity) baseView).queryOftenSelect_Company2View(entity);
                        }


                    }
                });
    }


    /**
     * 查询常用车辆，返回的车辆都标记为常用
     *
     * @param mbrId      mbrId
     * @param selectType 查询类别
     * @param makeType   业务类型
     * @param pageNo     当前页数
     * @param pageSize   查询数量
     */
    public void queryOftenSelect_Trailer(IBaseView baseView, String mbrId, int pageSize, int pageNo, String selectType, String makeType) {
        // Same paging fields as the company lookup but without handleType.
        PMap<String, Object> params = PMap.get().p("mbrId", mbrId)
                .p("pageSize", pageSize)
                .p("pageNo", pageNo)
                .p("selectType", selectType)
                .p("makeType", makeType);
        RetrofitUtil.create(IMyService.class)
                .queryOftenSelect_Trailer(params)
                .map(trailerEntity -> {
                    if (trailerEntity != null && trailerEntity.getDataset() != null) {

                        ArrayList<TrailerEntity.DatasetBean> dataset = trailerEntity.getDataset();
                        for (int i = 0; i < dataset.size(); i++) {
                            TrailerEntity.DatasetBean datasetBean = dataset.get(i);
                            datasetBean.setOften(true);
                        }
                    }
                    return trailerEntity;
                })
                .compose(TransformerHelper.io2main())//指定执行在main线程


                .subscribeWith(new RxApiSubscriber<TrailerEntity>(baseView, TrailerEntity.class) {
                    @Override
                    public void _onNext(TrailerEntity datasetBeans) {
                        // Four dispatch and driver-selection screens consume this reply; the same
                        // four appear in the search method below.
                        if (baseView instanceof ITurnOrderByDriverView) {
                            ((ITurnOrderByDriverView) baseView).queryOftenSelect_Trailer2View(datasetBeans);
                        } else if (baseView instanceof IManagerSelectDrivertView) {
                            ((IManagerSelectDrivertView) baseView).queryOftenSelect_Trailer2View(datasetBeans);
                        } else if (baseView instanceof IMtcManagerSelectDrivertView) {
                            ((IMtcManagerSelectDrivertView) baseView).queryOftenSelect_Trailer2View(datasetBeans);
                        } else if (baseView instanceof IMtcDispatchOrderByDriverView) {
                            ((IMtcDispatchOrderByDriverView) baseView).queryOftenSelect_Trailer2View(datasetBeans);
                        }

                    }
                });
    }

    /**
     * 模糊查询常用车辆
     *
     * @param selectType            查询类别
     * @param userName              用户名
     * @param mobileNo              手机号
     * @param trailerNo             车牌号
     * @param trailerColor          车牌颜色
     * @param pageSize              查询数量
     * @param pageNo                当前页数
     */
    public void queryOftenSelect_SeachTrailer(IBaseView baseView, String selectType, String userName, String mobileNo, String trailerNo, String trailerColor, int pageSize, int pageNo) {
        // No mbrId is sent; the search is narrowed by user name, mobile number, plate number and
        // plate color instead.
        PMap<String, Object> params = PMap.get()
                .p("userName", userName)
                .p("pageSize", pageSize)
                .p("pageNo", pageNo)
                .p("selectType", selectType)
                .p("mobileNo", mobileNo)
                .p("trailerNo", trailerNo)
                .p("trailerColor", trailerColor);
        RetrofitUtil.create(IMyService.class)
                .queryOftenSelect_SeachTrailer(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<TrailerEntity>(baseView, TrailerEntity.class) {
                    @Override
                    public void _onNext(TrailerEntity resultEntity) {

                        // This reply skips the map step that sets often on each entry, so entries
                        // arrive without that flag being forced.
                        if (baseView instanceof ITurnOrderByDriverView) {
                            ((ITurnOrderByDriverView) baseView).queryOftenSelect_SeachTrailer2View(resultEntity);
                        } else if (baseView instanceof IManagerSelectDrivertView) {
                            ((IManagerSelectDrivertView) baseView).queryOftenSelect_SeachTrailer2View(resultEntity);
                        } else if (baseView instanceof IMtcManagerSelectDrivertView) {
                            ((IMtcManagerSelectDrivertView) baseView).queryOftenSelect_SeachTrailer2View(resultEntity);
                        } else if (baseView instanceof IMtcDispatchOrderByDriverView) {
                            ((IMtcDispatchOrderByDriverView) baseView).queryOftenSelect_SeachTrailer2View(resultEntity);
                        }

                    }
                });

    }


    /**
     * Searches vehicles by plate number and plate color only. It takes pageNo before pageSize, the
     * reverse of the other paged methods here, so swapped int arguments still compile. Replies
     * reuse the queryOftenSelect_SeachTrailer2View callback, so a view cannot tell this search
     * from the often-used search by callback alone.
     */
    public void querySelect_SeachTrailer(IBaseView baseView, String selectType, String trailerNo, String trailerColor, int pageNo, int pageSize) {
        PMap<String, Object> params = PMap.get()
                .p("pageSize", pageSize)
                .p("pageNo", pageNo)
                .p("selectType", selectType)
                .p("trailerNo", trailerNo)
                .p("trailerColor", trailerColor);
        RetrofitUtil.create(IMyService.class)


                .querySelect_SeachTrailer(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<TrailerEntity>(baseView, TrailerEntity.class) {
                    @Override
                    public void _onNext(TrailerEntity resultEntity) {
                        // Only the two manager driver-selection screens handle this reply.
                        if (baseView instanceof IManagerSelectDrivertView) {
                            ((IManagerSelectDrivertView) baseView).queryOftenSelect_SeachTrailer2View(resultEntity);
                        } else if (baseView instanceof IMtcManagerSelectDrivertView) {
                            ((IMtcManagerSelectDrivertView) baseView).queryOftenSelect_SeachTrailer2View(resultEntity);
                        }

                    }
                });
    }


    /***
     * 查询司机车队状态
     */

    public void verifyFleet(IBaseView baseView, String mbrId) {
        // mbrId is the only field; no apiVersion is sent for this endpoint.
        PMap<String, Object> params = PMap.get().p("mbrId", mbrId);

        RetrofitUtil.create(IMyService.class)
                .verifyFleet(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<VerifyFleetEntity>(baseView, VerifyFleetEntity.class) {
                    @Override
                    public void _onNext(VerifyFleetEntity resultEntity) {
                        // Only the fleet auth view receives the fleet status.
                        if (baseView instanceof IMtcAtuhView) {
                            ((IMtcAtuhView) baseView).verifyFleet2View(resultEntity);
                        }

                    }
                });
    }


    /***
     *创建车队
     */

    public void registFleet(IBaseView baseView, String userName, String idCode, String loginName, String mbrId, String imageFile) {
        // Same pattern as realNameAuth: one optional image part, added only for a non-empty path,
        // between the text fields, then converted with parseReqBody.
        PMap<String, Object> parameter = PMap.get()

                .p("userName", userName)
                .p("idCode", idCode);
        if (!TextUtils.isEmpty(imageFile))
            parameter.p("imageFile", new File(imageFile));
        parameter.p("loginName", loginName)
                .p("mbrId", mbrId);
        HashMap<String, RequestBody> map = parameter.parseReqBody();

        RetrofitUtil.create(IMyService.class)
                .registFleet(map)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean resultEntity) {
                        if (baseView instanceof IMtcAtuhView) {
                            ((IMtcAtuhView) baseView).registFleet2View(resultEntity);
                        }

                    }
                });
    }


    /*查询待办事项*/
    public void getPendingNumForFleet(IBaseView baseView, String appType, String mbrId) {
        // Uses a separate fleet endpoint and sends mbrId where getPendingNum sends queryId, yet
        // replies with the same PendingNumEntity type.
        PMap<String, Object> params = PMap.get()
                .p("mbrId", mbrId)
                .p("appType", appType);
        RetrofitUtil.create(IMyService.class)
                .getPendingNumForFleet(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<PendingNumEntity>(baseView, PendingNumEntity.class) {
                    @Override
                    public void _onNext(PendingNumEntity pendingNumEntity) {
                        // Only the fleet home view is routed to; it shares the getPendingNum2View
                        // callback name with the driver and operator homes.
                        if (baseView instanceof IMtcHomeView) {
                            ((IMtcHomeView) baseView).getPendingNum2View(pendingNumEntity);
                        }


                    }
                });
    }


    /**
     * 删除常用车牌号
     *
     * @param oftenSelectId    Id
     * @param mbrId            提交人
     */
    public void deleteOftenTrailer(IBaseView baseView, String oftenSelectId, String mbrId) {
        // The often-used record id goes out under the key choseRecId, with a fixed apiVersion of
        // 1.4.
        PMap<String, Object> params = PMap.get()
                .p("apiVersion", "1.4")
                .p("mbrId", mbrId)
                .p("choseRecId", oftenSelectId);
        RetrofitUtil.create(IMyService.class)
                .deleteOftenTrailer(params)
                .compose(TransformerHelper.io2main())//指定执行在main线程
                .subscribeWith(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean resultEntity) {
                        // Dispatch tests concrete activity classes, not view interfaces, so a new
                        // screen must appear here by class to get the delete result.
                        if (baseView instanceof TurnOrderByDriverActivity) {
                            ((TurnOrderByDriverActivity) baseView).deleteOftenTrailer2View(resultEntity);
                        } else if (baseView instanceof ManagerSelectDrivertActivity) {
                            ((ManagerSelectDrivertActivity) baseView).deleteOftenTrailer2View(resultEntity);
                        } else if (baseView instanceof MtcManagerSelectDrivertActivity) {
                            ((MtcManagerSelectDrivertActivity) baseView).deleteOftenTrailer2View(resultEntity);
                        } else if (baseView instanceof MtcDispatchOrderByDriverActivity) {
                            ((MtcDispatchOrderByDriverActivity) baseView).deleteOftenTrailer2View(resultEntity);
                        }

                    }
                });
    }


}
