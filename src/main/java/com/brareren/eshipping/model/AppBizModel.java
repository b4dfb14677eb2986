/*
 * Wraps each home and module endpoint of ESModuleApi as a static call that returns a Flowable of
 * the matching response entity. Every method follows the same path: it builds a PMap of request
 * fields when the endpoint takes one, gets the service through RetrofitUtil.appCreate, calls one
 * endpoint, then composes TransformerHelper.req2main with the entity class the caller expects. The
 * class keeps no state of its own, so calls may be made in any order, and nothing is sent until
 * the caller subscribes to the returned Flowable.
 */
package com.brareren.eshipping.model;

import com.solvedor.base.BaseBean;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.brareren.eshipping.api.ESModuleApi;
import com.brareren.eshipping.entity.AccessTokenEntity;
import com.brareren.eshipping.entity.ActiviConfigEntity;
import com.brareren.eshipping.entity.AppModuleDataEntity;
import com.brareren.eshipping.entity.AppProtocolEntity;
import com.brareren.eshipping.entity.AppSummaryMsgEntity;
import com.brareren.eshipping.entity.HomeModuleDataEntity;
import com.brareren.eshipping.entity.HytSysDataEntity;
import com.brareren.eshipping.entity.ModuleDetailMsgEntity;
import com.brareren.eshipping.entity.ModuleDtoEntity;
import com.brareren.eshipping.entity.MsgDataEntity;
import com.brareren.eshipping.entity.TuoniaoAdvListEntity;

import io.reactivex.Flowable;

public class AppBizModel {

    //最近用过
    public static Flowable<HomeModuleDataEntity> homeShortcutList(){
        // An empty map is still passed because homeModuleList takes a parameter map; moduleList,
        // appSummaryGroups and advertisementBills below do the same.
        PMap<String,Object> req= PMap.get();
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .homeModuleList(req)
                .compose(TransformerHelper.req2main(HomeModuleDataEntity.class));
    }

    public static Flowable<MsgDataEntity> homeMsgList(){
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .homeMsgList()
                .compose(TransformerHelper.req2main(MsgDataEntity.class));
    }

    public static Flowable<ActiviConfigEntity> queryHomeActivity(String moduleCode) {
        // The module code is sent under the key "code", not "moduleCode", so a server-side rename
        // must be matched here.
        PMap<String, Object> req = PMap.get().p("code", moduleCode);

        return RetrofitUtil.appCreate(ESModuleApi.class)
                .queryHomeActivity(req)
                .compose(TransformerHelper.req2main(ActiviConfigEntity.class));
    }

    public static Flowable<AppModuleDataEntity> moduleList(){
        PMap<String,Object> req= PMap.get();
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .moduleList(req)
                .compose(TransformerHelper.req2main(AppModuleDataEntity.class));
    }

    /**
     * The id is handed straight to getModuleDto rather than wrapped in a PMap; delModuleMsg,
     * delMsg, querySysDataConfig and getModuleProtocol pass their single argument the same way.
     */
    public static Flowable<ModuleDtoEntity> getModuleDto(String moduleId){
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .getModuleDto(moduleId)
                .compose(TransformerHelper.req2main(ModuleDtoEntity.class));
    }

    /**
     * Both delete calls return only a BaseBean, so the caller learns success or failure and gets
     * no data back; delModuleMsg and delMsg reach two separate endpoints with the same kind of
     * argument.
     */
    public static Flowable<BaseBean> delModuleMsg(String msgId){
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .delModuleMsg(msgId)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    public static Flowable<BaseBean> delMsg(String msgId){
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .delMsg(msgId)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    public static Flowable<HytSysDataEntity> querySysDataConfig(String code){
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .querySysDataConfig(code)
                .compose(TransformerHelper.req2main(HytSysDataEntity.class));
    }

    public static Flowable<BaseBean> updateModuleList(String moduleIds){
        // moduleIds goes out as one string and is neither split nor checked here, so the caller
        // must join the ids into the form updateHomeModuleList expects before calling.
        PMap<String,Object> req=PMap.get().p("moduleIds",moduleIds);
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .updateHomeModuleList(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    public static Flowable<AppSummaryMsgEntity> appSummaryGroups() {
        PMap<String, Object> req = PMap.get();
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .appListGroupByMsg(req)
                .compose(TransformerHelper.req2main(AppSummaryMsgEntity.class));
    }

    public static Flowable<TuoniaoAdvListEntity> advertisementBills() {
        PMap<String, Object> req = PMap.get();
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .advertisementBills(req)
                .compose(TransformerHelper.req2main(TuoniaoAdvListEntity.class));
    }

    public static Flowable<ModuleDetailMsgEntity> moduleMsgList(String groupId, int currentPage) {
        // The page size is fixed at 10, so currentPage is the only paging input; for example
        // currentPage 3 sends pageNumber 3 with pageSize 10. groupId is passed to moduleMsgList as
        // its own argument beside the map.
        PMap<String, Object> req = PMap.get()
                .p("pageNumber", currentPage)
                .p("pageSize", 10);
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .moduleMsgList(groupId, req)
                .compose(TransformerHelper.req2main(ModuleDetailMsgEntity.class));
    }

    /**
     * Access answers with an AccessTokenEntity, while tryModule below sends the same moduleId
     * field but gets back only a BaseBean.
     */
    public static Flowable<AccessTokenEntity> accessModule(String moduleId) {
        PMap<String, Object> req = PMap.get().p("moduleId", moduleId);
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .accessModule(req)
                .compose(TransformerHelper.req2main(AccessTokenEntity.class));
    }

    public static Flowable<BaseBean> tryModule(String moduleId) {
        PMap<String, Object> req = PMap.get().p("moduleId", moduleId);
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .tryModule(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    public static Flowable<AppProtocolEntity> getModuleProtocol(String moduleId) {
        return RetrofitUtil.appCreate(ESModuleApi.class)
                .getModuleProtocol(moduleId)
                .compose(TransformerHelper.req2main(AppProtocolEntity.class));
    }

    /**
     * 接受因使用某个应用或服务的协议
     */
    public static Flowable<AccessTokenEntity> acceptModuleProtocol(String moduleCode){

        // The moduleCode parameter is sent under the key "moduleId", the same key accessModule and
        // tryModule use, so the value must be what the server accepts as a module id.
        PMap<String,Object> req= PMap.get().p(
                "moduleId",moduleCode
        );

        return RetrofitUtil.appCreate(ESModuleApi.class)
                .acceptModuleProtocol(req)
                .compose(TransformerHelper.req2main(AccessTokenEntity.class));
    }

}
