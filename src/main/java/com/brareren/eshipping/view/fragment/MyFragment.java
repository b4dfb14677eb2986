/*
 * Runs the user's "my" account screen. It shows the login name, the time since the last login, a
 * membership medal and an invite entry that a server config switches on or off. Clicks open
 * activities or routed web pages. It registers with RxBus in init and unregisters in
 * onDestroyView, which lets it receive QR scan results and logout events. Each network call is
 * bound with AutoDispose to ON_DESTROY, and setUI runs on every onResume and onVisible, so the
 * last-login text and member info are refreshed each time the screen comes back.
 */
package com.brareren.eshipping.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.ESQRCodeEntity;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.rxevent.LogoutEvent;
import com.solvedor.util.DateUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.google.zxing.integration.android.IntentIntegrator;
import com.galnodor.eirless.common.FileCommon;
import com.galnodor.eirless.view.activity.scanorder.ToolbarCaptureActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.HytSysDataEntity;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.brareren.eshipping.model.AppUserModel;
import com.brareren.eshipping.model.ESStoreModel;
import com.brareren.eshipping.service.HYTEventTracker;
import com.brareren.eshipping.view.activity.ChangePwdActivity;
import com.brareren.eshipping.view.activity.CoAccountActivity;
import com.brareren.eshipping.view.activity.LoginPhoneActivity;
import com.brareren.eshipping.view.activity.ScanLoginConfirmActivity;
import com.brareren.eshipping.view.activity.SettingAppActivity;
import com.brareren.eshipping.view.activity.UpdateAppActivity;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.uber.autodispose.AutoDispose.autoDisposable;
import static com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from;

public class MyFragment extends BaseFragment {
    /**
     * These fields are public so MyFragment_ViewBinding can assign them directly, and that class
     * sets them back to null on unbind.
     */
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvVip1)
    public TextView tvVip1;
    @BindView(R.id.tvLoginPeriod)
    public TextView tvLoginPeriod;
    @BindView(R.id.btnEnter)
    public TextView btnEnter;
    @BindView(R.id.llInvite)
    public LinearLayout llInvite;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * 上次登录日期
     */
    private String lastLoginDate;

    @Override
    protected void init() {
        // Registering here is what delivers the @Subscribe methods scanQRCodeResult (code 66145)
        // and logout (code 18). It is undone in onDestroyView.
        RxBus.get().register(this);
        changStatusIconColor(true);
        // The call is asynchronous, so the invite row keeps its layout visibility until the
        // response arrives.
        queryInviteMenuConfig();

        // With no stored user the name shows a placeholder, updateLastLoginDate is skipped and
        // lastLoginDate stays null.
        ESUserInfoEntity.DatasetBean entity = UserSpf.getEsUserEntity();
        if (entity != null) {
            tvName.setText(entity.getLoginName());
            //设置上次登录日期
            updateLastLoginDate(entity);
        } else {
            tvName.setText("未登录");
        }
    }

    private HytSysDataEntity.DatasetBean inviteNewConfig;

    /**
     * 查询邀请有礼显示配置
     */
    private void queryInviteMenuConfig() {
        // The row is changed only when the code is "200" and data is present. A value of "Y" shows
        // the row, and any other value hides it. On a failed response the row keeps whatever
        // visibility it already had.
        AppBizModel.querySysDataConfig("MY_MENU_INVITE_NEW_SHOW")
                .as(autoDisposable(from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    if ("200".equals(entity.getCode()) && entity.getData() != null) {
                        if ("Y".equals(entity.getData().getMY_MENU_INVITE_NEW_SHOW())) {
                            llInvite.setVisibility(View.VISIBLE);
                        } else {
                            llInvite.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with register in init, so no bus events reach the fragment after its view is
        // gone.
        RxBus.get().unRegister(this);
    }

    private void setUI() {
        // lastLoginDate can be null here if nothing was stored and the user entity had no
        // updateTime. It is passed unchanged to DateUtil.getPeriodStr with false.
        tvLoginPeriod.setText("上次登录 " + DateUtil.getPeriodStr(lastLoginDate, false));
        changStatusIconColor(true);

        // This issues a user-info request every time setUI runs, that is on each onResume and
        // onVisible.
        refreshUserInfo();
    }

    /**
     * 更新上次登录日期时间
     */
    private void updateLastLoginDate(ESUserInfoEntity.DatasetBean entity) {
        lastLoginDate = UserSpf.getLastLoginDate();
        if (StringUtil.isEmpty(lastLoginDate)) {
            String updateTime = entity.getUpdateTime();
            if (StringUtil.isNotEmpty(updateTime)) {
                // This fallback converts an ISO-style "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd
                // HH:mm:ss" by replacing every "T" with a space.
                lastLoginDate = updateTime.replaceAll("T", " ");
            }
        }
        // The store is overwritten on every init that has a user, including when the fallback
        // above was used.
        UserSpf.setLastLoginDate(DateUtil.getDateNow());
    }

    /**
     * 获取用户信息
     */
    private void refreshUserInfo() {
        AppUserModel.userInfo()
                .as(autoDisposable(from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    // Only a "200" response updates the badge. Grade 0 keeps the v0 medal with the
                    // "开通" texts. Grades 1 to 3 pick the matching medal. Any other non-zero grade,
                    // such as 5, shows the "进入" texts but keeps the v0 medal.
                    if ("200".equals(entity.getCode())) {
                        int level = entity.getData().getMbrGrade();
                        int resId = R.mipmap.ic_medal_v0;
                        if (level == 0) {
                            tvVip1.setText("开通");
                            btnEnter.setText("开通会员");
                        } else {
                            tvVip1.setText("进入");
                            btnEnter.setText("进入会员中心");
                            if (level == 1) {
                                resId = R.mipmap.ic_medal_v1;
                            } else if (level == 2) {
                                resId = R.mipmap.ic_medal_v2;
                            } else if (level == 3) {
                                resId = R.mipmap.ic_medal_v3;
                            }
                        }
                        Drawable drawable = mActivity.getResources().getDrawable(resId);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置右图标,否则无显示
                        // The drawable goes in the right-hand slot of tvName and replaces any
                        // medal set by an earlier refresh.
                        tvName.setCompoundDrawables(null, null, drawable, null);
                    }
                });
    }

    /**
     * 获取eirless用户信息
     */
    private void fetchEirlessUserInfo() {
        // Disposal is tied to the activity's ON_DESTROY rather than the fragment's. A non-"200"
        // response changes nothing apart from cancelling the loading dialog.
        AppUserModel.eirlessUserInfo()
                .as(autoDisposable(from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("200".equals(data.getCode())) {
                        UserEntity entity = new UserEntity();
                        entity.setDataset(data.getData());
                        UserSpf.setUserEntity(entity);
                        // This runs after the fresh entity is stored, so the role update reads the
                        // new data.
                        UserSpf.updateRole();
                        // Only an authenticated driver is routed to the transport page. Everyone
                        // else gets a warning toast.
                        if (entity.getMemberInfoBean().isAuthDriver()) {
                            ESARouterHelper.navigation("/eirless/html5?hiddenToolbar=Y&httpUrl=" +
                                    ServerConfig.EIRLESS_H5_HOST + "transportInfo?fromHyt=Y");
                        } else {
                            String msg = "未认证司机，此功能暂不可用！";
                            Toasts.showWarningLong(mActivity, msg);
                        }
                    }
                });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        setUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUI();
    }

    @OnClick({R.id.rlCoupon, R.id.llWallet, R.id.llInvite, R.id.llBind, R.id.ivScan,
            R.id.llPwd, R.id.llVer, R.id.llLogout, R.id.llDebugMenu, R.id.llPayConfig,
            R.id.rlVip, R.id.btnEnter, R.id.llBank})
    public void click(View view) {
        // Each of the 13 ids listed in @OnClick has a case, and the views are wired to this method
        // by MyFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.ivScan:
                scanQRCode();
                break;
            case R.id.llWallet:
                accessToTradeWallet();
                break;
            case R.id.llPwd:
                startActivity(new Intent(mActivity, ChangePwdActivity.class));
                break;
            case R.id.llBind:
                startActivity(new Intent(mActivity, CoAccountActivity.class));
                break;
            case R.id.llLogout:
                // This row opens SettingAppActivity. The logout work itself runs in logout() when
                // an RxBus event with code 18 arrives.
                startActivity(new Intent(mActivity, SettingAppActivity.class));
                break;
            case R.id.rlVip:
                ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "redeemVip");
                break;
            case R.id.rlCoupon:
                ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&title=我的卡券&httpUrl=" + ServerConfig.HYT_H5_HOST + "myCoupon");
                break;
            case R.id.btnEnter:
                ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&httpUrl=" + ServerConfig.HYT_H5_HOST + "vipCenter");
                break;
            case R.id.llInvite:
                ESARouterHelper.navigation("/hyt/business?hiddenToolbar=Y&title=邀请好友&httpUrl=" + ServerConfig.HYT_H5_HOST + "inviteFriends");
                break;
            case R.id.llBank:
                fetchEirlessUserInfo();
                break;
            case R.id.llPayConfig:
                ESARouterHelper.navigation("/hyt/business?hiddenToolbar=N&title=" +
                        "免密支付/自动扣款&httpUrl=" + ServerConfig.HYT_H5_HOST + "payConfigList");
                break;
            case R.id.llVer:
                startActivity(new Intent(mActivity, UpdateAppActivity.class));
                break;
            case R.id.llDebugMenu://自定义内部测试菜单
                // Each stored entry has the form "url;label", and the separator may be an ASCII or
                // a full-width semicolon. For example, "A；B" yields url "A" and label "B". The two
                // lists are filled in step, so a dialog position indexes the matching URL. Menu
                // order follows the set's iteration order.
                SharedPreferences sp = mActivity.getSharedPreferences(SettingAppActivity.HYT_DEBUG_SP_KEY, Activity.MODE_PRIVATE);
                Set<String> set = sp.getStringSet(SettingAppActivity.HYT_DEBUG_SP_MENU, new HashSet<>());
                List<String> valueList = new ArrayList<>();
                List<String> urlList = new ArrayList<>();
                for (String item : set) {
                    String[] val = item.split(";|；");
                    urlList.add(val[0]);
                    valueList.add(val[1]);
                }
                // An empty or missing set shows a hint and returns before any dialog is built.
                if (valueList.size() == 0) {
                    Toasts.showInfoLong(mActivity, "请到“设置-内部测试”新增测试菜单");
                    return;
                }
                new MaterialDialog.Builder(mActivity)
                        .items(valueList)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // A label that contains "dev" opens in /hyt/business. Any other
                                // label opens in /eirless/kayou, which also changes the
                                // hiddenToolbar flag in navigationToHytWeb.
                                if (text.toString().contains("dev")) {
                                    navigationToHytWeb(urlList.get(position), text.toString(), "/hyt/business");
                                } else {
                                    navigationToHytWeb(urlList.get(position), text.toString(), "/eirless/kayou");
                                }
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 扫一扫
     */
    private void scanQRCode() {
        //初始化二维码扫描
        IntentIntegrator integrator = new IntentIntegrator(mActivity);
        // The scan is limited to QR codes and uses ToolbarCaptureActivity as the capture screen.
        integrator.setDesiredBarcodeFormats("QR_CODE");
        integrator.setPrompt("");
        integrator.setCaptureActivity(ToolbarCaptureActivity.class);
        integrator.initiateScan();
    }

    @Subscribe(code = 66145, threadMode = ThreadMode.MAIN)
    public void scanQRCodeResult(ESQRCodeEntity entity) {
        // Events with a code other than "0", or with an empty qrcode, are ignored. Otherwise the
        // qrcode is exchanged for a token, and ScanLoginConfirmActivity opens with that token
        // under the "token" extra. A non-"200" answer shows the server message instead.
        if (entity.getCode().equals("0") && StringUtil.isNotEmpty(entity.getData().getQrcode())) {
            // The loading dialog shown here is cancelled first thing in the response callback,
            // whatever the response code.
            LoadingLayoutHelper.showDialogForLoading(mActivity);
            AppUserModel.accessQRCodeToken(entity.getData().getQrcode())
                    .as(autoDisposable(from(mActivity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(entity_ -> {
                        LoadingLayoutHelper.cancelDialogForLoading();
                        if ("200".equals(entity_.getCode())) {
                            String token = entity_.getData().getToken();
                            Intent intent = new Intent(mActivity, ScanLoginConfirmActivity.class);
                            intent.putExtra("token", token);
                            startActivity(intent);
                        } else {
                            Toasts.showErrorLong(mActivity, entity_.getMessage());
                        }
                    });
        }
    }

    private void navigationToHytWeb(String httpUrl, String title, String router) {
        // hiddenToolbar is "N" only for /eirless/kayou. For example, router "/hyt/business", title
        // "dev" and url U produce "/hyt/business?hiddenToolbar=Y&title=dev&httpUrl=U".
        ESARouterHelper.navigation(router + "?hiddenToolbar=" + ("/eirless/kayou".equals(router) ? "N" : "Y") +
                "&title=" + title + "&httpUrl=" + httpUrl);
    }

    private void accessToTradeWallet() {
        // The fragment does not open the wallet itself. It sends a ModuleEntity with module code
        // DG_WALLET on RxBus code 513 for whichever subscriber handles that code.
        ModuleEntity entity = new ModuleEntity();
        entity.setModuleCode("DG_WALLET");
        RxBus.get().send(513, entity);
    }

    /**
     * 退出登录
     */
    @Subscribe(code = 18, threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // The callback runs on any response from the logout call, without checking its code. It
        // records the tracking event, clears the cache folder and the open activities, starts the
        // login screen, clears stored user and store data, and finishes the host activity, in that
        // order.
        AppUserModel.logout()
                .as(autoDisposable(from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    //手动触发退出登录埋点
                    HYTEventTracker.getInstance().pushTrackReq(new HYTTrackEntity.DataBean(
                            "APP", "logout", "退出登录", null));

                    FileCommon.deleteFolderFile(mActivity.getCacheDir().getAbsolutePath(), true);
                    ActivityControl.removeAllActivity(mActivity);
                    startActivity(new Intent(mActivity, LoginPhoneActivity.class));
                    UserSpf.clearAll();
                    ESStoreModel.getInstance().clearAll();
                    mActivity.finish();
                });
    }
}
