/*
 * Wraps the account, SMS and guide endpoints of IUserService, plus one IDgDriverService call,
 * behind one lazily created instance. Methods that take an IBaseView subscribe themselves through
 * io2main and an RxApiSubscriber, then pass the response on only if the view implements the
 * matching interface or class. Methods that return a Flowable compose req2main with the response
 * class and leave subscribing to the caller. login and getCurrUserInfo share userParams and
 * signIn, so both save a successful user the same way before calling login2View.
 */
package com.galnodor.eirless.model;

import android.os.Build;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.dugui.entity.Token2Entity;
import com.galnodor.eirless.api.IDgDriverService;
import com.galnodor.eirless.api.IUserService;
import com.galnodor.eirless.entity.AppIdxGuideEntity;
import com.galnodor.eirless.entity.FleetPermissionsEntity;
import com.galnodor.eirless.entity.MobileBindEntity;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.SmsAuthCodeEntity;
import com.galnodor.eirless.entity.SmsAuthCodeTimeEntity;
import com.galnodor.eirless.view.activity.LoginAuthActivity;
import com.galnodor.eirless.view.intfc.IIndexView;
import com.galnodor.eirless.view.intfc.ILoginView;
import com.galnodor.eirless.view.intfc.IReSetPwdView;

import io.reactivex.Flowable;

/**
 * The eirless account calls. A sign-in that succeeds is kept in UserSpf (with its password, and its
 * token as the session's) before the view hears of it.
 */
public class UserModel {

    private static UserModel instance;
    private String stepRsvVersionFlag;

    /**
     * Private so getInstance is the only way to obtain a UserModel.
     */
    private UserModel() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static UserModel getInstance() {
        if (instance == null) instance = new UserModel();
        return instance;
    }

    /** The device as sent with an EIR binding: system, version and model. */
    public static String getSystemParameter() {
        // Joins release, manufacturer and model as "Android <release>;<manufacturer> <model>",
        // e.g. release 13, manufacturer M and model P give "Android 13;M P".
        return "Android " + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " + Build.MODEL;
    }

    public void setStepRsvVersionFlag(String flag) {
        stepRsvVersionFlag = flag;
    }

    /**
     * 手势密码登录
     */
    public void login(IBaseView view, boolean showDialog, String msg, String mbrId, String token, String loginName, String passwd, String clientId) {
        // passwd goes both into the request and to signIn, so the entity saved on success carries
        // the password the user typed.
        signIn(view, showDialog, msg, passwd, RetrofitUtil.create(IUserService.class)
                .login(userParams(mbrId, token, loginName, passwd, clientId)));
    }

    /**
     * 重新获取当前用户信息（与登录同样保存）
     */
    public void getCurrUserInfo(IBaseView view, boolean showDialog, String msg, String mbrId, String token, String loginName, String passwd, String clientId) {
        // Runs exactly like login but against getCurrUserInfo, so a refreshed user overwrites the
        // stored one only under the same success test in signIn.
        signIn(view, showDialog, msg, passwd, RetrofitUtil.create(IUserService.class)
                .getCurrUserInfo(userParams(mbrId, token, loginName, passwd, clientId)));
    }

    /**
     * Both sign-in calls send these six keys; makeType is fixed to "Android" here, unlike
     * queryFleetPermissions where the caller supplies it.
     */
    private PMap<String, Object> userParams(String mbrId, String token, String loginName, String passwd, String clientId) {
        return PMap.get().p("mbrId", mbrId).p("token", token).p("loginName", loginName)
                .p("passwd", passwd).p("clientId", clientId).p("makeType", "Android");
    }

    /**
     * Handles the reply on the thread io2main selects, saves a successful user, then hands the
     * entity to whichever sign-in view asked. msg and showDialog are passed on to RxApiSubscriber
     * unchanged.
     */
    private void signIn(IBaseView view, boolean showDialog, String msg, String passwd, Flowable<UserEntity> call) {
        call.compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<UserEntity>(view, UserEntity.class, msg, showDialog) {
                    @Override
                    public void _onNext(UserEntity entity) {
                        // Saving needs both code "0" and a member info bean; any other reply is
                        // still handed to the view below, so views must check the code themselves.
                        if ("0".equals(entity.getCode()) && entity.getMemberInfoBean() != null) {
                            // The password is set on the entity before it is stored, so UserSpf
                            // keeps the one the caller sent.
                            entity.setPassword(passwd);
                            UserSpf.setUserEntity(entity);
                            // The bearer value changes only when the reply has a token; a
                            // successful reply without one leaves the earlier bearer in place.
                            if (entity.getToken() != null) UserSpf.setBearerAuthorization(entity.getToken());
                        }
                        // ILoginView is tested first, so a view that is both an ILoginView and an
                        // IIndexView gets only the ILoginView callback; views of no listed type
                        // get no callback.
                        if (view instanceof ILoginView) {
                            ((ILoginView) view).login2View(entity);
                        } else if (view instanceof IIndexView) {
                            ((IIndexView) view).login2View(entity);
                        } else if (view instanceof LoginAuthActivity) {
                            ((LoginAuthActivity) view).login2View(entity);
                        }
                    }
                });
    }

    /**
     * 手机绑定校验：是否需要短信确认
     */
    public Flowable<MobileBindEntity> checkMobileBind(String loginMobile, String passwd) {
        // Returns the composed Flowable; the caller subscribes and reads MobileBindEntity to see
        // whether SMS confirmation is needed.
        return RetrofitUtil.create(IUserService.class)
                .checkMobileBind(PMap.get().p("loginMobile", loginMobile).p("passwd", passwd))
                .compose(TransformerHelper.req2main(MobileBindEntity.class));
    }

    public Flowable<BaseBean> getSmsAuthCodeReg(String mobileNo, String reqUser) {
        return RetrofitUtil.create(IUserService.class)
                .getSmsAuthCodeReg(PMap.get().p("mobileNo", mobileNo).p("reqUser", reqUser))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * needCheck and haveBind are forwarded as the strings given; this method does not interpret
     * them.
     */
    public Flowable<BaseBean> verifySmsCodeValid(String mobileNo, String passwd, String smsAuthCode, String reqUser, String needCheck, String haveBind) {
        return RetrofitUtil.create(IUserService.class)
                .verifySmsCodeValid(PMap.get().p("mobileNo", mobileNo).p("passwd", passwd).p("smsAuthCode", smsAuthCode)
                        .p("reqUser", reqUser).p("needCheck", needCheck).p("haveBind", haveBind))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    public Flowable<BaseBean> setMobileBind(String reqUser, String mobileNo) {
        return RetrofitUtil.create(IUserService.class)
                .setMobileBind(PMap.get().p("reqUser", reqUser).p("mobileNo", mobileNo))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * The remaining-time reply reaches only an IReSetPwdView; other views get no callback.
     */
    public void getSmsAuthCodeLeftTime(IBaseView view, String mobileNo) {
        RetrofitUtil.create(IUserService.class)
                .getSmsAuthCodeLeftTime(PMap.get().p("mobileNo", mobileNo))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<SmsAuthCodeTimeEntity>(view, SmsAuthCodeTimeEntity.class) {
                    @Override
                    public void _onNext(SmsAuthCodeTimeEntity entity) {
                        if (view instanceof IReSetPwdView) ((IReSetPwdView) view).getSmsAuthCodeLeftTime2View(entity);
                    }
                });
    }

    public void getSmsAuthCodeReset(IBaseView view, String mobileNo) {
        RetrofitUtil.create(IUserService.class)
                .getSmsAuthCodeReset(PMap.get().p("mobileNo", mobileNo))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<SmsAuthCodeEntity>(view, SmsAuthCodeEntity.class) {
                    @Override
                    public void _onNext(SmsAuthCodeEntity entity) {
                        if (view instanceof IReSetPwdView) ((IReSetPwdView) view).getSmsAuthCodeReset2View(entity);
                    }
                });
    }

    /**
     * Passes "正在验证" and true to the subscriber, the same message and flag pattern signIn forwards,
     * while the code is checked.
     */
    public void checkSmsAuthCode(IBaseView view, String mobileNo, String smsAuthCode) {
        RetrofitUtil.create(IUserService.class)
                .checkSmsAuthCode(PMap.get().p("mobileNo", mobileNo).p("smsAuthCode", smsAuthCode))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ResultEntity>(view, ResultEntity.class, "正在验证", true) {
                    @Override
                    public void _onNext(ResultEntity entity) {
                        if (view instanceof IReSetPwdView) ((IReSetPwdView) view).checkSmsAuthCode2View(entity);
                    }
                });
    }

    /**
     * 第二版登录token（交易服务）
     */
    public void getToken2(IBaseView view, String mbrId, String loginName) {
        // Built with dgCreate instead of create. The token is handed to IIndexView only and not
        // stored here, while MarketModel reads its token from UserSpf.getToken2().
        RetrofitUtil.dgCreate(IDgDriverService.class)
                .getToken2(PMap.get().p("mbrId", mbrId).p("loginName", loginName))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<Token2Entity>(view, Token2Entity.class) {
                    @Override
                    public void _onNext(Token2Entity entity) {
                        if (view instanceof IIndexView) ((IIndexView) view).getToken22View(entity);
                    }
                });
    }

    /**
     * Unlike the sign-in calls, makeType comes from the caller.
     */
    public void queryFleetPermissions(IBaseView view, String makeType, String mbrId) {
        RetrofitUtil.create(IUserService.class)
                .queryFleetPermissions(PMap.get().p("makeType", makeType).p("mbrId", mbrId))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<FleetPermissionsEntity>(view, FleetPermissionsEntity.class) {
                    @Override
                    public void _onNext(FleetPermissionsEntity entity) {
                        if (view instanceof IIndexView) ((IIndexView) view).queryFleetPermissions2View(entity);
                    }
                });
    }

    public Flowable<AppIdxGuideEntity> isReadAppIdxGuide(String mbrId, String loginName) {
        return RetrofitUtil.create(IUserService.class)
                .isReadAppIdxGuide(PMap.get().p("mbrId", mbrId).p("loginName", loginName))
                .compose(TransformerHelper.req2main(AppIdxGuideEntity.class));
    }

    /**
     * readFlag is forwarded as given, alongside the same mbrId and loginName keys that
     * isReadAppIdxGuide sends.
     */
    public Flowable<BaseBean> reportReadAppIdxGuide(String mbrId, String loginName, String readFlag) {
        return RetrofitUtil.create(IUserService.class)
                .reportReadAppIdxGuide(PMap.get().p("mbrId", mbrId).p("loginName", loginName).p("readFlag", readFlag))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /** Sets a new gesture password, proven by the SMS code. */
    public Flowable<BaseBean> resetPwd(String mobileNo, String smsAuthCode, String passwd) {
        return RetrofitUtil.create(IUserService.class)
                .resetPwd(PMap.get().p("mobileNo", mobileNo).p("smsAuthCode", smsAuthCode).p("passwd", passwd))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /** The SMS code for registering a phone number. */
    public Flowable<BaseBean> getSmsAuthCodeRegister(String mobileNo) {
        return RetrofitUtil.create(IUserService.class)
                .getSmsAuthCodeRegister(PMap.get().p("mobileNo", mobileNo))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /** Registers the phone number with its SMS code and gesture password. */
    public Flowable<BaseBean> register(String mobileNo, String smsAuthCode, String passwd) {
        // Sends the same three keys as resetPwd, to the register endpoint.
        return RetrofitUtil.create(IUserService.class)
                .register(PMap.get().p("mobileNo", mobileNo).p("smsAuthCode", smsAuthCode).p("passwd", passwd))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
}
