/*
 * Static wrappers for the account endpoints of ESUserApi: phone status, SMS codes, registration,
 * passwords, login and logout, profile and grade, company-account binding, QR-code login for the
 * PC side and event tracking. Each method fills a PMap, calls one endpoint through
 * RetrofitUtil.appCreate and composes TransformerHelper.req2main with the expected entity class.
 * Two calls share local state through UserSpf: userInfo writes the fetched profile, and
 * trackingEvent reads it to choose the account name. As a result, tracking after userInfo reports
 * the login name rather than the device id.
 */
package com.brareren.eshipping.model;

import com.solvedor.base.BaseBean;
import com.solvedor.config.ESUserGradeInfoEntity;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.UserEntityHytData;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.BankInfoEntity;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.DeviceInfoUtil;
import com.solvedor.util.Md5;
import com.solvedor.util.PMap;
import com.solvedor.util.StringUtil;
import com.brareren.eshipping.api.ESUserApi;
import com.brareren.eshipping.entity.AccessTokenEntity;
import com.brareren.eshipping.entity.CompanyAccountEntity;
import com.brareren.eshipping.entity.PwdStatusEntity;

import io.reactivex.Flowable;

public class AppUserModel {

    /**
     * 查询手机账号状态
     */
    public static Flowable<PwdStatusEntity> mobileStatus(String mobileNo){
        PMap<String,Object> req=PMap.get().p("mobile",mobileNo);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .mobileStatus(req)
                .compose(TransformerHelper.req2main(PwdStatusEntity.class));
    }

    /**
     *  发送短信验证码
     */
    public static Flowable<BaseBean> sendSmsCode(String mobileNo,String deviceId,String purpose){
        // The device id travels as deviceUid beside the phone number and purpose; validPwdSms also
        // sends a purpose field.
        PMap<String,Object> req=PMap.get().p("mobile",mobileNo).p("deviceUid",deviceId).p("purpose",purpose);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .sendSmsCode(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 验证短信验证码
     */
    public static Flowable<BaseBean> validPwdSms(String mobileNo,String smsCode,String purpose){
        PMap<String,Object> req=PMap.get().p("mobile",mobileNo).p("verifyCode",smsCode).p("purpose",purpose);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .validPwdSms(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 注册
     */
    public static Flowable<BaseBean> registerViaCode(String mobileNo,String smsCode,String pwd){
        // The password is never sent as typed: Md5.getMD5 hashes it and the result is upper-cased,
        // and checkPwd, setPwd and login hash the same way, so the forms match.
        PMap<String,Object> req=PMap.get().p("mobile",mobileNo).p("verifyCode",smsCode).p("password", Md5.getMD5(pwd).toUpperCase());
        return RetrofitUtil.appCreate(ESUserApi.class)
                .registerPhoneSms(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 验证旧密码是否正确
     */
    public static Flowable<BaseBean> checkPwd(String pwd){
        PMap<String,Object> req=PMap.get().p("password", Md5.getMD5(pwd).toUpperCase());
        return RetrofitUtil.appCreate(ESUserApi.class)
                .checkPwd(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 设置新密码
     */
    public static Flowable<BaseBean> setPwd(String mobileNo,String smsCode,String pwd,String pwdOld){
        // The endpoint is chosen by the SMS code: with a code setPwd calls forgetPwd, without one
        // it calls setNewPwd, and oldPassword is added only when pwdOld is not empty. For example
        // setPwd(mobile, "", "new", "old") reaches setNewPwd with both passwords hashed, while
        // setPwd(mobile, code, "new", null) reaches forgetPwd with no oldPassword.
        PMap<String,Object> req=PMap.get().p("mobile",mobileNo).p("verifyCode",smsCode).p("password", Md5.getMD5(pwd).toUpperCase());
        //老密码，只有在已知旧密码的情况下，才传入
        if(com.solvedor.util.StringUtil.isNotEmpty(pwdOld)) {
            req.p("oldPassword", Md5.getMD5(pwdOld).toUpperCase());
        }
        //有验证码为忘记密码
        if(com.solvedor.util.StringUtil.isNotEmpty(smsCode)){
            return RetrofitUtil.appCreate(ESUserApi.class)
                    .forgetPwd(req)
                    .compose(TransformerHelper.req2main(BaseBean.class));
        }else{//无验证码为修改密码
            return RetrofitUtil.appCreate(ESUserApi.class)
                    .setNewPwd(req)
                    .compose(TransformerHelper.req2main(BaseBean.class));
        }
    }

    /**
     * 账号密码登陆
     */
    public static Flowable<AccessTokenEntity> login(String mobileNo,String pwd){
        // The phone number is sent under the key "user" here, not "mobile" as in the other calls.
        PMap<String,Object> req=PMap.get().p("user",mobileNo).p("password", Md5.getMD5(pwd).toUpperCase());
        return RetrofitUtil.appCreate(ESUserApi.class)
                .login(req)
                .compose(TransformerHelper.req2main(AccessTokenEntity.class));
    }

    /**
     * 登出
     */
    public static Flowable<BaseBean> logout(){
        PMap<String,Object> req=PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .logout(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 获取用户信息，并缓存到本地
     */
    public static Flowable<ESUserInfoEntity> userInfo(){
        PMap<String, Object> req = PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .userInfo(req)
                .filter(esUserInfoEntity -> {
                    if(esUserInfoEntity.getData()!=null){
                        UserSpf.setEsUserEntity(esUserInfoEntity.getData());
                    }
                    return true;
                }).compose(TransformerHelper.req2main(ESUserInfoEntity.class));
    }

    /**
     * 获取用户成长等级基本信息
     */
    public static Flowable<ESUserGradeInfoEntity> userGradeInfo(){
        PMap<String,Object> req=PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .userGradeInfo(req)
                .compose(TransformerHelper.req2main(ESUserGradeInfoEntity.class));
    }

    /**
     * 绑定个推cid
     */
    public static Flowable<BaseBean> bindGetuiCid(String cid){
        PMap<String,Object> req=PMap.get();
        // The id is added after the map is created, which gives the same map as chaining p().
        req.p("getuiClientId",cid);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .bindGetuiCid(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 获取当前用户是否绑定了公司账号
     */
    public static Flowable<CompanyAccountEntity> companyAccountStatus(){
        PMap<String,Object> req=PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .companyAccountStatus(req)
                .compose(TransformerHelper.req2main(CompanyAccountEntity.class));
    }

    /**
     * 绑定公司账号
     */
    public static Flowable<BaseBean> bindCompanyAccount(String appCode,String personalAccount,String personalPsd){
        PMap<String,Object> req=PMap.get();
        //公司代码
        req.p("appCode",appCode);
        //账号
        req.p("account",personalAccount);
        //密码
        req.p("password",personalPsd);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .bindCompanyAccount(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * 解绑公司账号
     */
    public static Flowable<BaseBean> unbindCompanyAccount(String appCode){
        PMap<String,Object> req=PMap.get();
        //公司代码
        req.p("appCode",appCode);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .unbindCompanyAccount(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * eirless 用户信息
     */
    public static Flowable<UserEntityHytData> eirlessUserInfo(){
        PMap<String,Object> req=PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .eirlessUserInfo(req)
                .compose(TransformerHelper.req2main(UserEntityHytData.class));
    }

    /**
     * 获取用户银行账户
     */
    public static Flowable<BankInfoEntity> bankInfo(){
        PMap<String,Object> req=PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .bankInfo(req)
                .compose(TransformerHelper.req2main(BankInfoEntity.class));
    }

    //==================PC登录APP（二维码扫码登录方式）=========================================

    /**
     * PC端扫码登录：扫码以获取用户token
     */
    public static Flowable<AccessTokenEntity> accessQRCodeToken(String qrNonce){
        PMap<String,Object> req=PMap.get();
        // The nonce taken from the scanned code is the only field; the result is an
        // AccessTokenEntity, and confirmLoginByQRCode takes a token together with the user's
        // answer.
        req.p("qrNonce",qrNonce);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .accessQRCodeToken(req)
                .compose(TransformerHelper.req2main(AccessTokenEntity.class));
    }

    /**
     * PC端（客户端与PC端）的登录请求
     */
    public static Flowable<BaseBean> confirmLoginByQRCode(boolean confirm,String token){
        PMap<String,Object> req=PMap.get();
        // confirm carries the user's answer, so the same call serves both accepting and refusing
        // the PC login.
        req.p("confirm",confirm);
        req.p("token",token);
        return RetrofitUtil.appCreate(ESUserApi.class)
                .loginByQRCode(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    //=========================用户行为统计接口====================================
    public static Flowable<HYTTrackEntity> trackingEvent(HYTTrackEntity.DataBean dataBean) {

        ESUserInfoEntity.DatasetBean user = UserSpf.getEsUserEntity();
        // The account defaults to the device unique id and is replaced by the cached login name
        // only when a user is cached and that name is not empty, so events sent before userInfo
        // has cached a profile are attributed to the device.
        String loginName = DeviceInfoUtil.getUniqueID();
        if (user != null && StringUtil.isNotEmpty(user.getLoginName())) {
            loginName = user.getLoginName();
        }

        PMap<String, Object> req = PMap.get();
        req.p("account", loginName);
        req.p("bizJson", dataBean.getBizJson());
        req.p("eventCode",dataBean.getEventCode());
        req.p("eventName",dataBean.getEventName());
        req.p("moduleCode",dataBean.getModuleCode());
        return RetrofitUtil.appCreate(ESUserApi.class)
                .trackingEvent(req)
                .filter(hYTTrackEntity -> {
                    if (hYTTrackEntity != null) {
                        hYTTrackEntity.setData(dataBean);
                    }
                    return true;
                })
                .compose(TransformerHelper.req2main(HYTTrackEntity.class));
    }

    public static Flowable<HYTTrackEntity> trackingEvent(String bizJson, String eventCode, String moduleCode) {
        // Builds a DataBean from the module code, event code and bizJson, passing null as the
        // third constructor argument, and then sends it through the DataBean overload above.
        return trackingEvent(new HYTTrackEntity.DataBean(moduleCode,eventCode,null,bizJson));
    }

    /**
     * 判断当前设备是否是异地登录
     */
    public static Flowable<BaseBean> checkMultideviceLogin(){
        PMap<String,Object> req = PMap.get();
        return RetrofitUtil.appCreate(ESUserApi.class)
                .checkMultideviceLogin(req)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

}
