/*
 * Routes a tap on an app module to the right screen after a server-side access check. Requests
 * come in by direct call or as RxBus events (4609, 513, 512, 1, 17) on the main thread. Code-only
 * events are first resolved to a full module. accessModuleReq then checks the app version and asks
 * the server for access. A 200 reply goes to routePath. 6049 shows a protocol screen whose confirm
 * event re-enters accessModuleReq. 6201 offers a trial that also re-enters it. routePath reads
 * currentModule, and for role-dependent modules it loads and caches the user profile once, then
 * calls itself again.
 */
package com.brareren.eshipping.service;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.AppModuleEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.entity.AccessTokenEntity;
import com.brareren.eshipping.entity.AppProtocolEntity;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.view.activity.ThirdAgreementActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

/**
 * Des: 点击接入模型的所有事件
 */
public class AccessModuleHander {
    /**
     * Activity passed at construction; getmContext falls back to it, and
     * checkModuleVersionAvailable reads the installed version name through it.
     */
    private BaseActivity mContext;
    /**
     * User profile cached by the first successful fetchEirlessUserInfo; while null, role-dependent
     * modules fetch it before routing, and nothing here resets it.
     */
    private UserEntity eirlessUserEntity;
    /**
     * Module of the latest accessModuleReq call, read by routePath and navigationToHytWeb when the
     * async reply arrives; a newer request started before then replaces it.
     */
    private ModuleEntity currentModule;

    public AccessModuleHander(BaseActivity mContext) {
        this.mContext = mContext;
        // Registration lets the @Subscribe methods receive bus events; pair it with
        // removeRegister, or the bus keeps holding this handler and its activity.
        RxBus.get().register(this);
    }

    /**
     * Chooses the host for dialogs, toasts and lifecycle binding: the current top activity, except
     * ThirdAgreementActivity or MainActivity, where the constructor's activity is used instead.
     */
    public BaseActivity getmContext() {
        BaseActivity myContext = mContext;
        Activity topActivity = ActivityControl.getTopActivity();
        if (topActivity instanceof ThirdAgreementActivity) {
            myContext = mContext;
        } else if (topActivity instanceof MainActivity) {
            myContext = mContext;
        } else {
            // Any other top activity, null included, is cast to BaseActivity and returned as is.
            myContext = (BaseActivity) topActivity;
        }
        return myContext;
    }

    public void removeRegister() {
        RxBus.get().unRegister(this);
    }

    @Subscribe(code = 4609, threadMode = ThreadMode.MAIN)
    public void accessModuleFromJs(AppModuleEntity msgBean) {
        if (msgBean == null) return;
        ModuleEntity moduleEntity = new ModuleEntity();
        moduleEntity.setModuleCode(msgBean.getModuleCode());
        moduleEntity.setModuleUrl(msgBean.getModuleUrl());
        accessModuleFromMsgOrBanner(moduleEntity);
    }

    @Subscribe(code = 513, threadMode = ThreadMode.MAIN)
    public void accessModuleFromMsgOrBanner(ModuleEntity msgBean) {
        if (msgBean == null) return;
        String moduleCode = msgBean.getModuleCode();
        String moduleUrl = msgBean.getModuleUrl();
        String modulePathAndQuery = msgBean.getModulePathAndQuery();
        AppBizModel.getModuleDto(moduleCode)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getmContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    if ("200".equals(bean.getCode())) {
                        ModuleEntity moduleEntity = bean.getData();
                        // Caller-supplied URL and path/query override the server values only when
                        // non-empty.
                        if (StringUtil.isNotEmpty(moduleUrl)) {
                            moduleEntity.setModuleUrl(moduleUrl);
                        }
                        if (StringUtil.isNotEmpty(modulePathAndQuery)) {
                            moduleEntity.setModulePathAndQuery(modulePathAndQuery);
                        }
                        accessModuleReq(moduleEntity);
                    } else {
                        // A loading dialog may already be showing from an earlier step, so it is
                        // closed before the error toast.
                        LoadingLayoutHelper.cancelDialogForLoading();
                        Toasts.showErrorShort(getmContext(), bean.getMessage());
                    }
                });
    }

    /**
     * Treats the module's Android version as a minimum: it blocks only when that version's number
     * from calcVersionNameNumber is greater than the installed one. Equal or newer installs pass.
     * A null module or empty requirement also passes.
     */
    public boolean checkModuleVersionAvailable(ModuleEntity item) {
        if (item==null){
            return true;
        }
        if (StringUtil.isNotEmpty(item.getAvailableAndroidVersion())) {//模块版本号验证，向上兼容
            int availableNumberVersion = ApplicationUtil.calcVersionNameNumber(item.getAvailableAndroidVersion());
            int localNumberVersion = ApplicationUtil.calcVersionNameNumber(ApplicationUtil.getVersionName(mContext));
            if (availableNumberVersion > localNumberVersion) {
                return false;
            }
        }
        return true;
    }

    @Subscribe(code = 512, threadMode = ThreadMode.MAIN)
    public void accessModuleReq(ModuleEntity item) {
        if (!checkModuleVersionAvailable(item)){
            Toasts.showWarningLong(mContext, "当前版本不支持，请升级APP到最新版本");
            return;
        }
        // Saved before the async call because routePath has no other way to learn the module.
        currentModule = item;
        // Every response branch below closes this dialog, either directly or, for 6049, inside
        // queryProtocol.
        LoadingLayoutHelper.showDialogForLoading(getmContext());
        AppBizModel.accessModule(item.getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getmContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    if ("200".equals(bean.getCode())) {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        AccessTokenEntity.DatasetBean data = bean.getData();
                        routePath(data);
                    } else if ("6049".equals(bean.getCode())) {//需要签署服务协议
                        // The dialog stays open here; queryProtocol closes it when its own reply
                        // arrives.
                        queryProtocol(item);
                    } else if ("6200".equals(bean.getCode()) || "6202".equals(bean.getCode())) {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        new MaterialDialog.Builder(getmContext())
                                .content(bean.getMessage())
                                .negativeText("知道了")
                                .positiveText("去升级")
                                .onPositive((dialog, which) -> {
                                    ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "vipPurchase");
                                })
                                .canceledOnTouchOutside(false)
                                .show();
                    } else if ("6201".equals(bean.getCode())) {//免费试用未开启，弹框提醒
                        LoadingLayoutHelper.cancelDialogForLoading();
                        new MaterialDialog.Builder(getmContext())
                                .content(bean.getMessage())
                                .negativeText("取消")
                                .positiveText("开启试用")
                                .onPositive((dialog, which) -> {
                                    // On success, tryModule calls accessModuleReq again with the
                                    // same module.
                                    tryModule(item);
                                })
                                .canceledOnTouchOutside(false)
                                .show();
                    } else {
                        // Any other code only shows the server message, with no retry.
                        LoadingLayoutHelper.cancelDialogForLoading();
                        new MaterialDialog.Builder(getmContext())
                                .content(bean.getMessage())
                                .positiveText("知道了")
                                .show();
                    }
                });

    }

    /**
     * 查询协议内容
     */
    private void queryProtocol(ModuleEntity item) {
        // Runs with the loading dialog from accessModuleReq still showing, and closes it on any
        // reply.
        AppBizModel.getModuleProtocol(item.getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getmContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        AppProtocolEntity.DataBean dataset = bean.getData();
                        if (dataset != null) {
                            // The module rides along on the protocol bean so the confirm event can
                            // retry it.
                            dataset.setAssociateModuleBean(item);
                            jumpToProtocolActivity(dataset);
                        } else {
                            // A 200 reply with no data is shown as the service not being available
                            // yet.
                            Toasts.showWarningLong(getmContext(), "服务未上线，暂不可用");
                        }
                    } else {
                        Toasts.showErrorLong(getmContext(), bean.getMessage());
                    }
                });
    }

    /**
     * 开启试用某一个模块
     */
    private void tryModule(ModuleEntity item) {
        // Uses its own loading dialog, because the one from accessModuleReq was already closed
        // before the 6201 dialog appeared.
        LoadingLayoutHelper.showDialogForLoading(getmContext());
        AppBizModel.tryModule(item.getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getmContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(bean.getCode())) {
                        accessModuleReq(item);
                    } else {
                        Toasts.showErrorLong(getmContext(), bean.getMessage());
                    }
                });
    }

    /**
     * 跳到协议界面
     */
    private void jumpToProtocolActivity(AppProtocolEntity.DataBean protocolBean) {
        Intent intent = new Intent(getmContext(), ThirdAgreementActivity.class);
        // The bean, with its attached module, is sent as an extra; putExtra accepts only
        // Serializable or Parcelable objects here.
        intent.putExtra("AppProtocolEntity.DataBean", protocolBean);
        getmContext().startActivity(intent);
    }

    @Subscribe(code = 1, threadMode = ThreadMode.MAIN)
    public void protocolComfirmCallback(AppProtocolEntity.DataBean protocolEntity) {
        ModuleEntity associateModuleBean = protocolEntity.getAssociateModuleBean();
        accessModuleReq(associateModuleBean);
    }

    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void protocolCancelCallback(AppProtocolEntity.DataBean protocolEntity) {
        Toasts.showInfoShort(getmContext(), "已取消");
    }

    /**
     * Picks the destination from currentModule's parent code in this order: ACLT, a fixed list of
     * role-dependent codes, isHtml5Module "1", PUBLIC_ACCESS, then the hyt web page. The notify
     * text is toasted on every call, so a first visit that fetches the profile shows it twice.
     */
    private void routePath(AccessTokenEntity.DatasetBean data) {
        if (StringUtil.isNotEmpty(data.getNotify())) {
            Toasts.showInfoLong(getmContext(), data.getNotify());
        }
        if ("ACLT".equals(currentModule.getParentModuleCode())) {
            // Web address rule used throughout: html5Url first, moduleUrl when that is empty.
            String httpUrl = currentModule.getHtml5Url();
            if (StringUtil.isEmpty(httpUrl)) {
                httpUrl = currentModule.getModuleUrl();
            }
            ESARouterHelper.navigation("/app/tms2?title=" + StringUtil.isEmpty(currentModule.getModuleName(), "驼老板") + "&moduleCode=" + currentModule.getParentModuleCode() + "&acltAppToken=" + data.getToken() + "&httpUrl=" + httpUrl);
        } else if ("EIRLESS".equals(currentModule.getParentModuleCode()) || "DG_TRADE".equals(currentModule.getParentModuleCode()) || "EX_TRADE".equals(currentModule.getParentModuleCode())
                || "INS".equals(currentModule.getParentModuleCode()) || "FIN".equals(currentModule.getParentModuleCode())
                || "SCCT_IN_GATE_BOOKING".equals(currentModule.getParentModuleCode()) || "SCCT_RECEIPTS_QUERY".equals(currentModule.getParentModuleCode()) || "TUONIAO".equals(currentModule.getParentModuleCode())
                || "EIR".equals(currentModule.getParentModuleCode()) || "DPAY".equals(currentModule.getParentModuleCode()) || "EL_PROCESS_TRACKING".equals(currentModule.getParentModuleCode())) {//需要用户信息，根据角色分发
            if (eirlessUserEntity == null) {
                // Fetches and caches the profile, then calls routePath again with the same data;
                // that second call takes the else branch.
                fetchEirlessUserInfo(data);
            } else {
                if (StringUtil.isNotEmpty(data.getToken())) {
                    // The access token is stored as the second token before each role-dependent
                    // navigation.
                    UserSpf.setToken2(data.getToken());
                }
                UserEntity.DatasetBean.MemberInfoBean memberInfoBean = eirlessUserEntity.getMemberInfoBean();
                // EIR and DPAY need a verified driver, then open in the hyt web page.
                if ("EIR".equals(currentModule.getParentModuleCode()) || "DPAY".equals(currentModule.getParentModuleCode())) {//易提柜
                    if (memberInfoBean == null || !memberInfoBean.isAuthDriver()) {
                        Toasts.showWarningLong(getmContext(), "非易提柜认证司机，此功能不可用！");
                        return;
                    }
                    navigationToHytWeb();
                } else if ("SCCT_IN_GATE_BOOKING".equals(currentModule.getParentModuleCode())) {//进闸预约
                    if (memberInfoBean == null || !memberInfoBean.isAuthDriver()) {
                        Toasts.showWarningLong(getmContext(), "未认证司机，此功能暂不可用！");
                        return;
                    }
                    String httpUrl = currentModule.getHtml5Url();
                    if (StringUtil.isEmpty(httpUrl)) {
                        httpUrl = currentModule.getModuleUrl();
                    }
                    // Login name is passed as phone and default trailer as plate number.
                    ESARouterHelper.navigation("/app/scct?title=" + currentModule.getModuleName() + "&moduleCode=" + currentModule.getParentModuleCode() + "&phone=" + memberInfoBean.getLoginName() + "&plateNum=" + memberInfoBean.getDefaultTrailer() + "&httpUrl=" + httpUrl);
                } else if ("SCCT_RECEIPTS_QUERY".equals(currentModule.getParentModuleCode())) {//作业单查询
                    if (memberInfoBean == null || !memberInfoBean.isAuthDriver()) {
                        Toasts.showWarningLong(getmContext(), "未认证司机，此功能暂不可用！");
                        return;
                    }
                    String url = ServerConfig.HYT_H5_HOST + "scctReceiptsQuery?&truckNo=" + memberInfoBean.getDefaultTrailer();
                    ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&moduleCode=" + currentModule.getParentModuleCode() + "&title=" + currentModule.getModuleName(), url);
                } else if ("TUONIAO".equals(currentModule.getParentModuleCode())) {//驮鸟司机宝
                    String httpUrl = currentModule.getHtml5Url();
                    if (StringUtil.isEmpty(httpUrl)) {
                        httpUrl = currentModule.getModuleUrl();
                    }
                    if (StringUtil.isNotEmpty(currentModule.getModulePathAndQuery())) {
                        // Path/query is appended with no separator, so a base ending in "/index"
                        // plus "#/list" gives "/index#/list".
                        httpUrl += currentModule.getModulePathAndQuery();
                    }
                    ESARouterHelper.navigation("/eirless/kayou?title=" + StringUtil.isEmpty(currentModule.getModuleName(), "驮鸟司机宝") + "&moduleCode=" + currentModule.getParentModuleCode() + "&adaptHTMLTitle=Y&jwt=" + data.getToken() + "&accessToken=" + StringUtil.isEmpty(UserSpf.getKayouToken(currentModule.getParentModuleCode()), "") + "&httpUrl=" + httpUrl);
                } else if ("DG_TRADE".equals(currentModule.getParentModuleCode()) || "EX_TRADE".equals(currentModule.getParentModuleCode()) || "INS".equals(currentModule.getParentModuleCode()) || "FIN".equals(currentModule.getParentModuleCode()) || currentModule.getModuleUrl().startsWith("/eirless/tra_")) {//司机角色
                    if (memberInfoBean != null && memberInfoBean.isAuthDriver()) {
                        UserSpf.setRole(0);
                        ESARouterHelper.navigation(currentModule.getModuleUrl());
                    } else {
                        Toasts.showWarningLong(getmContext(), "未认证司机，此功能暂不可用！");
                    }
                } else if (currentModule.getModuleUrl().startsWith("/eirless/dis_") || "EL_PROCESS_TRACKING".equals(currentModule.getParentModuleCode())) {//调度角色
                    if (memberInfoBean != null && memberInfoBean.isAuthManager()) {
                        // EL_PROCESS_TRACKING needs manager auth but opens the web page instead of
                        // setting a role.
                        if ("EL_PROCESS_TRACKING".equals(currentModule.getParentModuleCode())) {
                            navigationToHytWeb();
                        } else {
                            UserSpf.setRole(1);
                            ESARouterHelper.navigation(currentModule.getModuleUrl());
                        }
                    } else {
                        Toasts.showWarningLong(getmContext(), "未绑定调度，此功能暂不可用！");
                    }
                } else {
                    // Role is left to UserSpf.updateRole when the URL names neither role.
                    UserSpf.updateRole();
                    ESARouterHelper.navigation(currentModule.getModuleUrl());
                }
            }
        } else if ("1".equals(currentModule.getIsHtml5Module())) {
            String httpUrl = currentModule.getHtml5Url();
            if (StringUtil.isEmpty(httpUrl)) {
                httpUrl = currentModule.getModuleUrl();
            }
            if (StringUtil.isNotEmpty(currentModule.getModulePathAndQuery())) {
                httpUrl += currentModule.getModulePathAndQuery();
            }
            ESARouterHelper.navigation("/eirless/kayou?moduleCode=" + currentModule.getParentModuleCode() + "&adaptHTMLTitle=Y&jwt=" + data.getToken() + "&httpUrl=" + httpUrl);
        } else if ("PUBLIC_ACCESS".equals(currentModule.getParentModuleCode())) {
            // moduleUrl is used directly as a router path, with no token attached.
            ESARouterHelper.navigation(currentModule.getModuleUrl());
        } else {
            navigationToHytWeb();
        }
    }

    /**
     * Unlike the TUONIAO and HTML5 branches, modulePathAndQuery is not appended here.
     */
    private void navigationToHytWeb() {
        String httpUrl = currentModule.getHtml5Url();
        if (StringUtil.isEmpty(httpUrl)) {
            httpUrl = currentModule.getModuleUrl();
        }
        ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&moduleCode=" + currentModule.getParentModuleCode() + "&httpUrl=" + httpUrl);
    }

    /**
     * Stores the token before asking for the profile. On success it persists the wrapped profile,
     * caches it, recomputes the role and re-enters routePath. On failure nothing is cached, so the
     * next access tries again.
     */
    private void fetchEirlessUserInfo(AccessTokenEntity.DatasetBean data) {
        if (StringUtil.isNotEmpty(data.getToken())) {
            UserSpf.setToken2(data.getToken());
        }
        LoadingLayoutHelper.showDialogForLoading(getmContext());
        AppUserModel.eirlessUserInfo()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getmContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(result.getCode())) {
                        UserEntity userEntity = new UserEntity();
                        userEntity.setDataset(result.getData());
                        UserSpf.setUserEntity(userEntity);
                        eirlessUserEntity = userEntity;
                        UserSpf.updateRole();
                        routePath(data);
                    } else {
                        Toasts.showErrorLong(getmContext(), result.getMessage());
                    }
                });
    }



}
