/*
 * Gives the screens a single entry to the wallet endpoints. Each method builds a parameter map
 * with PMap, creates the service through RetrofitUtil.dgCreate and composes
 * TransformerHelper.req2main with the expected reply class. The Flowable it returns is cold, so no
 * request goes out until someone subscribes.
 */
package com.galnodor.eirpay.model;

import com.galnodor.eirpay.api.IEirPayService;
import com.galnodor.eirpay.entity.ExIncomeSummaryEntity;
import com.galnodor.eirpay.entity.ExWithdrawIncomeDetailEntity;
import com.solvedor.base.BaseBean;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;

import io.reactivex.Flowable;

/**
 * The wallet: balance, withdrawals and the pay password.
 */
public class EirPayModel {

    /**
     * A lazily created singleton; the class keeps no other state, so every call works the same on
     * whichever instance it gets.
     */
    private static EirPayModel instance;

    private EirPayModel() {
    }

    public static EirPayModel getInstance() {
        if (instance == null) {
            instance = new EirPayModel();
        }
        return instance;
    }

    /**
     * Starts from PMap.get0() and adds nothing, so the server gets only what that base map holds.
     */
    public Flowable<ExIncomeSummaryEntity> getExIncomeSummary() {
        return RetrofitUtil.dgCreate(IEirPayService.class)
                .getExIncomeSummary(PMap.get0())
                .compose(TransformerHelper.req2main(ExIncomeSummaryEntity.class));
    }

    /** payPwd: MD5 of the 6 digits, upper-case; direction: 银行卡 or 微信 */
    public Flowable<ExWithdrawIncomeDetailEntity> exWithdraw(String amount, String payPwd, String direction) {
        // Keys must match the server's form field names exactly; amount goes out as the decimal
        // string the caller passes, for example the plain balance text.
        PMap<String, Object> map = PMap.get0()
                .p("amount", amount)
                .p("payPwd", payPwd)
                .p("direction", direction);
        return RetrofitUtil.dgCreate(IEirPayService.class)
                .exWithdraw(map)
                .compose(TransformerHelper.req2main(ExWithdrawIncomeDetailEntity.class));
    }

    /**
     * The phone is sent as given; ReSetPayPwdActivity passes an empty string when no user is
     * stored.
     */
    public Flowable<BaseBean> sendPayPwdSmsCode(String phone) {
        return RetrofitUtil.dgCreate(IEirPayService.class)
                .sendPayPwdSmsCode(PMap.get0().p("phone", phone))
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /** payPwd: MD5 of the new 6 digits, upper-case */
    public Flowable<BaseBean> resetPayPwd(String phone, String smsCode, String payPwd) {
        // The SMS code comes from sendPayPwdSmsCode to the same phone, so that request must have
        // succeeded first.
        PMap<String, Object> map = PMap.get0()
                .p("phone", phone)
                .p("smsCode", smsCode)
                .p("payPwd", payPwd);
        return RetrofitUtil.dgCreate(IEirPayService.class)
                .resetPayPwd(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
}
