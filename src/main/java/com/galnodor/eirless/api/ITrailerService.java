/*
 * Declares the Retrofit calls to the server's TrailerService actions. Each path is relative to the
 * base URL that Retrofit is built with. Form methods send every map entry as a URL-encoded field
 * using the value's string form. Multipart methods send each RequestBody as a part named by its
 * key. Each call returns a Flowable that sends the request when subscribed, and again on every new
 * subscription. A 2xx reply is parsed into the stated entity; a non-2xx status reaches subscribers
 * as an error.
 */
package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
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

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * TrailerService actions of the eirless server: form posts, and multipart posts where files go up.
 */
public interface ITrailerService {

    /**
     * No form map may hold a null key or value, because Retrofit throws instead of sending an
     * empty field. Callers leave absent fields out of the map.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryPlateList.do")
    Flowable<PlateListEntity> queryPlateList(@FieldMap Map<String, Object> tMap);

    /**
     * The plate actions here and below reply only with BaseBean, so a changed plate list has to be
     * fetched again with queryPlateList.
     */
    @FormUrlEncoded
    @POST("TrailerService!updatePlateNum.do")
    Flowable<BaseBean> updatePlateNum(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!addPlateNum.do")
    Flowable<BaseBean> addPlateNum(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!deletePlate.do")
    Flowable<BaseBean> deletePlate(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!changeCurrentPlate.do")
    Flowable<BaseBean> changeCurrentPlate(@FieldMap Map<String, Object> tMap);

    /**
     * A plate's frames come back as TrailerFrameListEntity; the three frame actions after it reply
     * with BaseBean.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryFramesByPlateNum.do")
    Flowable<TrailerFrameListEntity> queryFramesByPlateNum(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!setDefTrailerFrame.do")
    Flowable<BaseBean> setDefTrailerFrame(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!addTrailerFrame.do")
    Flowable<BaseBean> addTrailerFrame(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!delTrailerFrame.do")
    Flowable<BaseBean> delTrailerFrame(@FieldMap Map<String, Object> tMap);

    /**
     * Help texts also come from this service, parsed into HelpEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryHelpInfoList.do")
    Flowable<HelpEntity> queryHelpInfoList(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!uploadClientInfo.do")
    Flowable<BaseBean> uploadClientInfo(@FieldMap Map<String, Object> tMap);

    /**
     * This shares its reply type with queryMtcReceiveAbleOrder, so both lists fit the adapter
     * built on ReceiveOrderEntity.DatasetBean.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryReceiveAbleOrder.do")
    Flowable<ReceiveOrderEntity> queryReceiveAbleOrder(@FieldMap Map<String, Object> tMap);

    /**
     * The pre-check has its own reply type, ReceiveOrderPreCheckEntity, unlike the BaseBean reply
     * of acceptOrder and refuseOrder.
     */
    @FormUrlEncoded
    @POST("TrailerService!acceptOrderPreCheck.do")
    Flowable<ReceiveOrderPreCheckEntity> acceptOrderPreCheck(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!acceptOrder.do")
    Flowable<BaseBean> acceptOrder(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!refuseOrder.do")
    Flowable<BaseBean> refuseOrder(@FieldMap Map<String, Object> tMap);

    /**
     * Accepted bills come back as TurnOrderEntity, not as the EirEntity used by the bill lists
     * further down.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryAccepttedBill.do")
    Flowable<TurnOrderEntity> queryAccepttedBill(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!transferOrder.do")
    Flowable<BaseBean> transferOrder(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryBillQuantityOfPort.do")
    Flowable<DriverPreSignListEntity> queryBillQuantityOfPort(@FieldMap Map<String, Object> tMap);

    /**
     * Parsed into MyTaskEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryMyTask1.do")
    Flowable<MyTaskEntity> queryMyTask1(@FieldMap Map<String, Object> tMap);

    /**
     * Four calls reply with DriverPreSignOrder: this one, getUnRsvBillList,
     * queryAllowPreReturnBills and queryPreDeclaredBills, so one parser covers them.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryBillsByPortAndDrive.do")
    Flowable<DriverPreSignOrder> queryBillsByPortAndDrive(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!checkOneTrailer1.do")
    Flowable<BaseBean> checkOneTrailer1(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!getCheckFrameConf.do")
    Flowable<FrameConfEntity> getCheckFrameConf(@FieldMap Map<String, Object> tMap);

    /**
     * Parsed into DriverPreSignCheckModEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!checkBillIsMod.do")
    Flowable<DriverPreSignCheckModEntity> checkBillIsMod(@FieldMap Map<String, Object> tMap);

    /**
     * Both detect-configuration calls, this one and getStopDeclareDetectConf, parse into
     * DeclareDetectConfEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!getDeclareDetectConf.do")
    Flowable<DeclareDetectConfEntity> getDeclareDetectConf(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!getStopDeclareDetectConf.do")
    Flowable<DeclareDetectConfEntity> getStopDeclareDetectConf(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!addNewTask1.do")
    Flowable<BaseBean> addNewTask1(@FieldMap Map<String, Object> tMap);

    /**
     * The four SepRsv actions here and below reply with BaseBean. The matching port configuration
     * comes back as SepRsvPortConfigListEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!createSepRsv.do")
    Flowable<BaseBean> createSepRsv(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!updateSepRsvTime.do")
    Flowable<BaseBean> updateSepRsvTime(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!delSepRsv.do")
    Flowable<BaseBean> delSepRsv(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!changeSepRsvInfoTsg.do")
    Flowable<BaseBean> changeSepRsvInfoTsg(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!getSepRsvPortConfig.do")
    Flowable<SepRsvPortConfigListEntity> getSepRsvPortConfig(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!getUnRsvBillList.do")
    Flowable<DriverPreSignOrder> getUnRsvBillList(@FieldMap Map<String, Object> tMap);

    /**
     * Visible and hidden step bills share StepRsvOrderListEntity. The hide and recover actions
     * after them reply with BaseBean.
     */
    @FormUrlEncoded
    @POST("TrailerService!getStepRsvedBillList.do")
    Flowable<StepRsvOrderListEntity> getStepRsvedBillList(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!getHiddenStepRsvedBillList.do")
    Flowable<StepRsvOrderListEntity> getHiddenStepRsvedBillList(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!hideMyStepRsvBill.do")
    Flowable<BaseBean> hideMyStepRsvBill(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!recoveryMyStepRsvBill.do")
    Flowable<BaseBean> recoveryMyStepRsvBill(@FieldMap Map<String, Object> tMap);

    /**
     * Parsed into StepRsvOrderResultEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryStepRsvResult.do")
    Flowable<StepRsvOrderResultEntity> queryStepRsvResult(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!add2PrePickDeclareTx.do")
    Flowable<BaseBean> add2PrePickDeclareTx(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!updatePresignTime.do")
    Flowable<BaseBean> updatePresignTime(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!delMyTask.do")
    Flowable<BaseBean> delMyTask(@FieldMap Map<String, Object> tMap);

    /**
     * Both this call and queryMyTaskById parse into AddPreReturnEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryRegisterContainerTask.do")
    Flowable<AddPreReturnEntity> queryRegisterContainerTask(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyTaskById.do")
    Flowable<AddPreReturnEntity> queryMyTaskById(@FieldMap Map<String, Object> tMap);

    /**
     * This is the first multipart call. Every value, text fields included, must be a RequestBody
     * carrying its own media type. A null value in the map makes Retrofit throw.
     */
    @Multipart
    @POST("TrailerService!addNewTask1_AddPre.do")
    Flowable<BaseBean> addNewTask1_AddPre(@PartMap Map<String, RequestBody> tMap);

    @Multipart
    @POST("TrailerService!changeMyTaskById.do")
    Flowable<BaseBean> changeMyTaskById(@PartMap Map<String, RequestBody> tMap);

    @Multipart
    @POST("TrailerService!registerContainerInfo.do")
    Flowable<BaseBean> registerContainerInfo(@PartMap Map<String, RequestBody> tMap);

    /**
     * Creating and updating an auto task are multipart, but cancelBillAutoTask is a form post, so
     * its map holds plain values rather than RequestBody.
     */
    @Multipart
    @POST("TrailerService!createBillAutoTask.do")
    Flowable<BaseBean> createBillAutoTask(@PartMap Map<String, RequestBody> tMap);

    @Multipart
    @POST("TrailerService!updateBillAutoTask.do")
    Flowable<BaseBean> updateBillAutoTask(@PartMap Map<String, RequestBody> tMap);

    @FormUrlEncoded
    @POST("TrailerService!cancelBillAutoTask.do")
    Flowable<BaseBean> cancelBillAutoTask(@FieldMap Map<String, Object> tMap);

    /**
     * Parsed into DriverPreSignDetailOrder.
     */
    @FormUrlEncoded
    @POST("TrailerService!getAllowPreDeclareBillDetail.do")
    Flowable<DriverPreSignDetailOrder> getAllowPreDeclareBillDetail(@FieldMap Map<String, Object> tMap);

    /**
     * Multipart like registerContainerInfo, but posted to its own path.
     */
    @Multipart
    @POST("TrailerService!registerContainerInfoForFleet.do")
    Flowable<BaseBean> registerContainerInfoForFleet(@PartMap Map<String, RequestBody> tMap);

    /**
     * Replies with QrcodeCheckEntity, unlike the EirEntity of queryMyOrder2.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryMyOrder3.do")
    Flowable<QrcodeCheckEntity> queryMyOrder3(@FieldMap Map<String, Object> tMap);

    /**
     * ReportContaInfoEntity is the reply type here and in queryRptContaInfoForAcceptListPage at
     * the end.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryReportContaList.do")
    Flowable<ReportContaInfoEntity> queryReportContaList(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryTrailerList.do")
    Flowable<TrailerListEntity> queryTrailerList(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryPortShipCompCode.do")
    Flowable<PortShipCompEntity> queryPortShipCompCode(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryAllOwnerList.do")
    Flowable<CompanyEntity> queryAllOwnerList(@FieldMap Map<String, Object> tMap);

    /**
     * Parsed into ExceptionMsgEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryExceptionLis.do")
    Flowable<ExceptionMsgEntity> queryExceptionLis(@FieldMap Map<String, Object> tMap);

    /**
     * The only multipart call with a typed reply, ExcepFileBean; every other multipart call
     * replies with BaseBean.
     */
    @Multipart
    @POST("TrailerService!excepFileUpload.do")
    Flowable<ExcepFileBean> excepFileUpload(@PartMap Map<String, RequestBody> tMap);

    /**
     * This and createEirlessReportConta differ only in path; both are multipart with BaseBean
     * replies.
     */
    @Multipart
    @POST("TrailerService!createEirReportConta.do")
    Flowable<BaseBean> createEirReportConta(@PartMap Map<String, RequestBody> tMap);

    @Multipart
    @POST("TrailerService!createEirlessReportConta.do")
    Flowable<BaseBean> createEirlessReportConta(@PartMap Map<String, RequestBody> tMap);

    @FormUrlEncoded
    @POST("TrailerService!deleteWaitReportConta.do")
    Flowable<BaseBean> deleteWaitReportConta(@FieldMap Map<String, Object> tMap);

    /**
     * Nine list calls reply with EirEntity: this one, queryMyReturnedBill, queryMyDeletedBill, and
     * the queryMyProcess, queryMyWaiteGet and queryMyHistory pairs.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryMyOrder2.do")
    Flowable<EirEntity> queryMyOrder2(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyReturnedBill.do")
    Flowable<EirEntity> queryMyReturnedBill(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyDeletedBill.do")
    Flowable<EirEntity> queryMyDeletedBill(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryAllowPreReturnBills.do")
    Flowable<DriverPreSignOrder> queryAllowPreReturnBills(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryPreDeclaredBills.do")
    Flowable<DriverPreSignOrder> queryPreDeclaredBills(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!recoveryMyBill.do")
    Flowable<BaseBean> recoveryMyBill(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!deleteMyBill.do")
    Flowable<BaseBean> deleteMyBill(@FieldMap Map<String, Object> tMap);

    /**
     * One bill's detail comes back as EirDetailEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryDetail.do")
    Flowable<EirDetailEntity> queryDetail(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!rebingPlate.do")
    Flowable<BaseBean> rebingPlate(@FieldMap Map<String, Object> tMap);

    @Multipart
    @POST("TrailerService!uploadElectronicDocument.do")
    Flowable<BaseBean> uploadElectronicDocument(@PartMap Map<String, RequestBody> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyProcess.do")
    Flowable<EirEntity> queryMyProcess(@FieldMap Map<String, Object> tMap);

    /**
     * Each ForFleet call has the same reply type as the call above it, with a different path.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryMyProcessForFleet.do")
    Flowable<EirEntity> queryMyProcessForFleet(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyWaiteGet.do")
    Flowable<EirEntity> queryMyWaiteGet(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyWaiteGetForFleet.do")
    Flowable<EirEntity> queryMyWaiteGetForFleet(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyHistory.do")
    Flowable<EirEntity> queryMyHistory(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryMyHistoryForFleet.do")
    Flowable<EirEntity> queryMyHistoryForFleet(@FieldMap Map<String, Object> tMap);

    /**
     * queryAutoScan reads into AutoScanEntity, while saveAutoScan replies with BaseBean.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryAutoScan.do")
    Flowable<AutoScanEntity> queryAutoScan(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!saveAutoScan.do")
    Flowable<BaseBean> saveAutoScan(@FieldMap Map<String, Object> tMap);

    /**
     * The two DCB queries parse into different entities, FeiZaiEntity and DCBCheckoutEntity.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryDCBFeizaiByBillId.do")
    Flowable<FeiZaiEntity> queryDCBFeizaiByBillId(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryDCBCheckoutByBillId.do")
    Flowable<DCBCheckoutEntity> queryDCBCheckoutByBillId(@FieldMap Map<String, Object> tMap);

    /**
     * Same reply type as queryReceiveAbleOrder. The mtcAcceptOrder and mtcRefuseOrder calls below
     * reply with BaseBean.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryMtcReceiveAbleOrder.do")
    Flowable<ReceiveOrderEntity> queryMtcReceiveAbleOrder(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!mtcAcceptOrder.do")
    Flowable<BaseBean> mtcAcceptOrder(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!mtcRefuseOrder.do")
    Flowable<BaseBean> mtcRefuseOrder(@FieldMap Map<String, Object> tMap);

    /**
     * Message settings are read as MsgConfigListEntity and saved with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("TrailerService!queryDriverMsgConfigList.do")
    Flowable<MsgConfigListEntity> queryDriverMsgConfigList(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!saveDriverMsgConfig.do")
    Flowable<BaseBean> saveDriverMsgConfig(@FieldMap Map<String, Object> tMap);

    @FormUrlEncoded
    @POST("TrailerService!queryRptContaInfoForAcceptListPage.do")
    Flowable<ReportContaInfoEntity> queryRptContaInfoForAcceptListPage(@FieldMap Map<String, Object> tMap);
}
