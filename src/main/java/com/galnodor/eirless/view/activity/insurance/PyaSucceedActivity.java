/*
 * Shown after a successful insurance payment. Its message includes
 * InsurancePayActivity.generateInsuranceTime in minutes. Each of the three buttons posts an
 * InsuranceEvent on RxBus and then closes this screen: tvMyPolicy sends code 18, while tvInsurance
 * and btnFinish both send 17.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.rxevent.InsuranceEvent;

import gorden.rxbus2.RxBus;

/**
 * 保险支付成功
 */
public class PyaSucceedActivity extends BaseActivity {
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvMyPolicy)
    TextView tvMyPolicy;
    @BindView(R.id.tvInsurance)
    TextView tvInsurance;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pya_succeed;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // Reads the static minute count at init time, so the message shows whatever value
        // InsurancePayActivity last stored.
        tvMsg.setText("正在为您生成保单，预计需要" + InsurancePayActivity.generateInsuranceTime + "分钟，\n" +
                "您可稍后在“我的保单”里查看保单。");
    }

    @OnClick({R.id.tvMyPolicy, R.id.tvInsurance, R.id.btnFinish})
    public void click(View view) {
        // The three checks are separate ifs rather than else-ifs; since the ids differ, only one
        // of them matches a given click.
        if (view.getId() == R.id.tvMyPolicy) {
            RxBus.get().send(new InsuranceEvent(18));
            // The Handler is created on the calling thread's looper, so finish runs there 200 ms
            // after the event is sent.
            new Handler().postDelayed(() -> {
                finish();
            }, 200);

        }
        if (view.getId() == R.id.tvInsurance) {
            RxBus.get().send(new InsuranceEvent(17));
            new Handler().postDelayed(() -> {
                finish();
            }, 200);
        }

        if (view.getId() == R.id.btnFinish) {
            RxBus.get().send(new InsuranceEvent(17));
            new Handler().postDelayed(() -> {
                finish();
            }, 200);

            // Also finishes at once, without waiting for the delayed call above.
            finish();
        }

    }
}
