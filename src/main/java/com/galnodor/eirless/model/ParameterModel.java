/*
 * Builds parameter queries for dock, timed and yard appointment slots, declaration time ranges,
 * seal checks and cargo sharing, and returns each as a Flowable for the caller to subscribe to.
 * Each method fills a PMap, calls IParameterService through RetrofitUtil, and applies
 * TransformerHelper.req2main with the expected entity class. Unlike MyModel, no view is passed in
 * and no reply is routed here, so the caller handles results and errors.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.BaseBean;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IParameterService;
import com.galnodor.eirless.entity.CargoShareConfigEntity;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.DockAppointTimeEntity;
import com.galnodor.eirless.entity.SealCheckConfig;
import com.galnodor.eirless.entity.YardAppointTimeEntity;
import com.galnodor.eirless.entity.req.DeclareTimeQuantumPureReq;
import com.galnodor.eirless.entity.req.DeclareTimeQuantumReq;

import io.reactivex.Flowable;

public class ParameterModel {
    private static ParameterModel instance;

    private ParameterModel() {
    }

    /**
     * Lazy single instance: the first call creates it and later calls return the same object.
     */
    public static ParameterModel getInstance() {
        if (instance == null) {
            instance = new ParameterModel();
        }
        return instance;
    }



    /**
     * 码头预约时间参数查询
     */
    public Flowable<DockAppointTimeEntity> getDockAppointTimeConfig(String dockName) {
        // Fixed at apiVersion 1.4 for this endpoint; the dock name is sent as given.
        PMap<String, Object> pMap = PMap.get()
                .p("apiVersion", "1.4")
                .p("dockName", dockName);
        return RetrofitUtil.create(IParameterService.class)
                .getDockAppointTimeConfig(pMap)
                .compose(TransformerHelper.req2main(DockAppointTimeEntity.class));
    }

    /**
     * 计时预约时间参数查询
     * @param dockName  码头名称
     * @param planDeclareTime  计划报关时间
     * @return  DockAppointTimeEntity
     */

    public Flowable<DockAppointTimeEntity> getTimingApptTimeConf(String dockName, String planDeclareTime) {
        // No apiVersion is sent here; the planned declaration time goes out as a string in
        // whatever format the caller supplies.
        PMap<String, Object> pMap = PMap.get()
                .p("planDeclareTime", planDeclareTime)
                .p("dockName", dockName);
        return RetrofitUtil.create(IParameterService.class)
                .getTimingApptTimeConf(pMap)
                .compose(TransformerHelper.req2main(DockAppointTimeEntity.class));
    }


    /**
     * 申报时间段查询，请求先转换为精简请求再序列化
     */
    public Flowable<DeclareTimeQuantumEntity> getDeclareTimeQuantum(DeclareTimeQuantumReq declareTimeQuantumReq) {
        // Round trip through JSON: the full request is serialized, read back as the pure request
        // type, and serialized again. Only data the pure type carries reaches the server, and the
        // resulting string is sent as the single form field parm.
        String req = JsonUtil.object2Json(declareTimeQuantumReq);
        DeclareTimeQuantumPureReq pureReq = JsonUtil.json2Object(req, DeclareTimeQuantumPureReq.class);
        String pureReqStr = JsonUtil.object2Json(pureReq);
        PMap<String, Object> pMap = PMap.get().p("parm", pureReqStr);
        return RetrofitUtil.create(IParameterService.class)
                .getDeclareTimeQuantum(pMap)
                .compose(TransformerHelper.req2main(DeclareTimeQuantumEntity.class));
    }

    /**
     * 封条校验参数查询
     */
    public Flowable<SealCheckConfig> getSealCheckConfig(String eirBillId) {
        // The bill id argument is sent under the key eirPrintBillId, with apiVersion fixed at
        // 1.11.
        PMap<String, Object> pMap = PMap.get().p("apiVersion", "1.11")
                .p("eirPrintBillId", eirBillId);
        return RetrofitUtil.create(IParameterService.class)
                .getSealCheckConfig(pMap)
                .compose(TransformerHelper.req2main(SealCheckConfig.class));
    }


    /**
     * 堆场预约时间参数查询
     */
    public Flowable<YardAppointTimeEntity> getYardAppointTimeConfig(String yardSeq) {
        // apiVersion is fixed at 1.16; the yard sequence is sent as given.
        PMap<String, Object> pMap = PMap.get().p("apiVersion", "1.16")
                .p("yardSeq", yardSeq);

        return RetrofitUtil.create(IParameterService.class)
                .getYardAppointTimeConfig(pMap)
                .compose(TransformerHelper.req2main(YardAppointTimeEntity.class));
    }


    /**
     * 分享参数查询
     */
    public Flowable<CargoShareConfigEntity> getDispatchWechatUrl(String mbrId, String bookingNo, String certificateNo, String sourceFrom, String userId) {
        // Calls the getShaCgoTrkConf endpoint despite this method's name; all five arguments go
        // out unchanged.
        PMap<String, Object> pMap = PMap.get().p("mbrId", mbrId)
                .p("bookingNo", bookingNo)
                .p("certificateNo", certificateNo)
                .p("sourceFrom", sourceFrom)
                .p("userId", userId);

        return RetrofitUtil.create(IParameterService.class)
                .getShaCgoTrkConf(pMap)
                .compose(TransformerHelper.req2main(CargoShareConfigEntity.class));
    }


    
    /**
     * 保存分享记录
     *
     * @return BaseBean
     */
    public Flowable<BaseBean> saveShaCgoTrkLogApp(String certificateNo, String eirBillId, String operType, String mbrId) {
        // Records one share action; operType and the two ids are passed through unchanged and only
        // a BaseBean comes back.
        PMap<String, Object> pMap = PMap.get()
                .p("certificateNo", certificateNo)
                .p("eirBillId", eirBillId)
                .p("operType", operType)
                .p("mbrId", mbrId);

        return RetrofitUtil.create(IParameterService.class)
                .saveShaCgoTrkLogApp(pMap)
                .compose(TransformerHelper.req2main(BaseBean.class));


    }

}
