/*
 * Shows a payment screen for the insurance bill passed in the intent, with a countdown of the
 * bill's valid minutes. A Timer posts to a Handler once per second to drive the countdown.
 * Pressing pay checks that time remains and that WeChat is installed, then asks
 * InsuranceAppModel.payByWeixin; on success payByWeixin2View calls pay(), which builds a PayReq
 * from the bill's data and sends it through the WeChat SDK. The SDK result arrives as an RxBus
 * PayEvent with code 17, and errCode 0 starts a bill status query whose reply opens the success
 * screen. onStop and onStart correct the countdown for time spent in the background, and leaving
 * by back or home asks first.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserSpf;
import com.solvedor.widget.LoadingLayoutHelper;
import com.orhanobut.logger.Logger;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.insurance.InsuranceBillInfoEntity;
import com.galnodor.eirless.event.PayEvent;
import com.galnodor.eirless.model.insurance.BillPayAppModel;
import com.galnodor.eirless.model.insurance.InsuranceAppModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线付款
 */
public class InsurancePayActivity extends BaseActivity {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;

    @BindView(R.id.tvBillNum)
    TextView tvBillNum;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.btnPay)
    Button btnPay;

    private InsuranceBillInfoEntity billInfoEntity;
    private String billNum;
    private IWXAPI mIwxapi;
    private InsuranceBillInfoEntity.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_pay;
    }

    /**
     * Static with a default of "5", and overwritten from each bill that init reads.
     */
    public static String generateInsuranceTime = "5";

    @Override
    protected void init() {
        initToolbar(lBar);

        // If the extra is missing or of another type, billInfoEntity stays null, the labels stay
        // empty and no countdown starts.
        Serializable object = getIntent().getSerializableExtra("insuranceBillInfoEntity");
        if (object instanceof InsuranceBillInfoEntity) {
            billInfoEntity = (InsuranceBillInfoEntity) object;
            tvBillNum.setText("交易单号：" + billInfoEntity.getBillNum());
            tvMoney.setText(billInfoEntity.getTotalPrice());
            data = billInfoEntity.getData();
            generateInsuranceTime = billInfoEntity.getGenerateInsuranceTime();
            countdown();
        }

        RxBus.get().register(this);
    }

    /**
     * time1 is when the screen was last stopped and time2 when it last started, both in epoch
     * milliseconds.
     */
    long time2, time1;

    @Override
    protected void onStart() {
        super.onStart();
        time2 = System.currentTimeMillis();
        // time1 is 0 until the first onStop, so the first start leaves the countdown as it is.
        if (time1 != 0) {
            // Example: stopped with 12:30 left gives tsecond 750; restarted 100 s later, 650 s
            // remain, so minute = 10 and second = 50.
            int tteime = (int) ((time2 - time1) / 1000);
            minute = (tsecond - tteime) / 60;
            second = (tsecond - tteime) % 60;
        }
    }

    int tsecond;

    @Override
    protected void onStop() {
        super.onStop();
        time1 = System.currentTimeMillis();
        // Snapshot of the remaining seconds at stop; onStart subtracts the elapsed time from it.
        tsecond = minute * 60 + second;

    }

    /**
     * These defaults give 30:00. countdown() replaces the minutes with the bill's valid time, and
     * second stays 0, so the first tick borrows a minute.
     */
    private int minute = 30;//初始化分钟
    private int second = 0;//初始化秒
    private Timer timer;
    private TimerTask timerTask;

    /**
     * 倒计时展示
     */
    private void countdown() {
        // Example: a valid time of 15 gives minute 15 and second 0, and the first tick shows
        // "14:59".
        minute = billInfoEntity.getValidTime();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only sends a message; the
                // Handler, created with this activity's fields, does the timeView update on its
                // looper.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);  //立即开始，每1000ms执行一次
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At 00:00 it shows the end text and stops the timer; the minute is 0 in this branch,
            // so the display always gets a leading "0".
            if (minute == 0) {//00:00情况
                if (second == 0) {
                    timeView.setText("计时结束 !");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                } else {
                    second = second - 1;
                    if (second >= 10) {
                        timeView.setText("0" + minute + ":" + second);
                    } else {
                        timeView.setText("0" + minute + ":0" + second);
                    }
                }
            } else {
                // Borrows a minute when the seconds run out, e.g. 10:00 becomes "09:59" because
                // the new minute is below 10.
                if (second == 0) {
                    second = 59;
                    minute = minute - 1;
                    //minute>=10的情况下
                    if (minute >= 10) {
                        timeView.setText(minute + ":" + second);
                    } else {
                        timeView.setText("0" + minute + ":" + second);
                    }
                } else {
                    second = second - 1;
                    // Both parts are zero-padded to two digits, e.g. minute 5 and second 8 show as
                    // "05:08".
                    if (second >= 10) {//second>=10
                        if (minute >= 10) {//minute>=10的情况下
                            timeView.setText(minute + ":" + second);
                        } else {
                            timeView.setText("0" + minute + ":" + second);
                        }
                    } else {//second<10
                        if (minute >= 10) {//minute>=10的情况下
                            timeView.setText(minute + ":0" + second);
                        } else {
                            timeView.setText("0" + minute + ":0" + second);
                        }
                    }
                }
            }
        }
    };

    /**
     * 调起微信付款
     */
    private void pay() {
        billNum = billInfoEntity.getBillNum();
        // The API is created with the bill's appid and stored on MyApp, where
        // isWxAppInstalledAndSupported reads it.
        mIwxapi = WXAPIFactory.createWXAPI(this, data.getAppid());
        MyApp.getAppContext().mIwxapi = mIwxapi;
        mIwxapi.registerApp(data.getAppid());
        mIwxapi.isWXAppInstalled();
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.timeStamp = data.getTimestamp();
        req.nonceStr = data.getNoncestr();
        req.packageValue = data.getPackageX();
        req.sign = data.getSign();
        // Only the results of checkArgs and sendReq are logged; the payment outcome arrives later
        // as a PayEvent.
        Log.d("paylog", "check args " + req.checkArgs());
        Log.d("paylog", "send return :" + mIwxapi.sendReq(req));
    }

    @OnClick(R.id.btnPay)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // Checking both parts for <= 0 covers 00:00 and also the negative values left by
                // onStart or onDestroy; it closes the screen after a notice.
                if (minute <= 0 && second <= 0) {
                    new MaterialDialog.Builder(this)
                            .content("抱歉，超时未支付成功，交易已自动取消，您可重新选择投保。")
                            .positiveText("确定")
                            .onPositive((dialog, action) -> {
                                finish();
                            })
                            .show();
                    return;
                }

                // Uses the IWXAPI held on MyApp, which pay() replaces each time it runs.
                if (!isWxAppInstalledAndSupported()) {
                    new MaterialDialog.Builder(this)
                            .content("您未安装微信或微信版本过低。")
                            .negativeText("取消")
                            .positiveText("去下载微信")
                            .onPositive((dialog, action) -> {
                                Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.tencent.mm");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            })
                            .show();
                    return;
                }

                payByWeixin();
                break;
        }
    }

    private boolean isWxAppInstalledAndSupported() {
        return MyApp.getAppContext().mIwxapi.isWXAppInstalled();
    }

    private void payByWeixin() {
        String memberId = UserSpf.getMemberInfoBean().getId();
        String billCode = billInfoEntity.getBillNum();
        InsuranceAppModel.getInstance().payByWeixin(this, memberId, billCode);
    }

    /**
     * 微信支付结果
     */
    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent loginEvent) {
        // errCode 0 is success, -2 is a cancel and is ignored, and any other value shows a failure
        // dialog.
        int errorCode = loginEvent.errCode;
        Logger.i("微信支付errCode==" + String.valueOf(errorCode));
        switch (errorCode) {
            case 0: // 支付成功后回调
                paySucess();
                break;
            case -2:
                // 取消支付
                break;
            default:// 支付失败后回调

                new MaterialDialog.Builder(this)
                        .content("支付失败")
                        .negativeText("知道了")
                        .show();
                break;
        }
    }

    /**
     * 支付成功
     */
    private void paySucess() {
        // A success from the SDK is confirmed by the server bill status query before the success
        // screen opens.
        queryBillPayStatus();
    }

    /**
     * 查询账单支付状态
     */
    private void queryBillPayStatus() {
        String memberId = UserSpf.getMemberInfoBean().getId();
        String billCode = billInfoEntity.getBillNum();
        LoadingLayoutHelper.showDialogForLoading(this, "正在支付");
        BillPayAppModel.getInstance().queryBillPayStatus(this, memberId, billCode, "");
    }

    public void payByWeixin2View(BaseBean baseBean) {
        // "0" lets pay() send the request; any other code shows the message with a retry button
        // that calls payByWeixin again.
        if ("0".equals(baseBean.getCode())) {
            pay();
        } else {
            new MaterialDialog.Builder(this)
                    .negativeText("取消")
                    .positiveText("重试")
                    .content(baseBean.getMessage())
                    .onPositive((dialog, action) -> payByWeixin())
                    .show();
        }
    }

    public void queryBillPayStatus2View(BaseBean baseBean) {
        // Closes the loading dialog opened in queryBillPayStatus on both outcomes.
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            startActivity(new Intent(this, PyaSucceedActivity.class));
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .content(baseBean.getMessage())
                    .negativeText("知道了")
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();//退出之后timer一定要cancel
            timer = null;
        }

        if (timerTask != null) {
            timerTask = null;
        }
        // Setting both parts to -1 makes the expiry check in click treat the screen as timed out.
        minute = -1;
        second = -1;

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Only the negative button finishes the activity; the positive button just dismisses the
     * dialog and keeps the screen open.
     */
    private void exit() {
        new MaterialDialog.Builder(this)
                .content("是否放弃支付？")
                .negativeText("放弃支付")
                .positiveText("继续支付")
                .onNegative((dialog, action) -> finish())
                .show();
    }

}
