/*
 * Confirms an order from a TakeOrderBean extra, listing one or two certificate numbers with red
 * prices and the combined message text. It keeps the bill id, or both bill ids joined by a comma,
 * in id_2. Pressing the button posts a code-17 DriverPreSignAtEvent carrying those ids on RxBus.
 * This activity registers on RxBus in init, so its own code-17 subscriber finishes the screen when
 * such an event arrives.
 */
package com.galnodor.dugui.view.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.TakeOrderBean;
import com.galnodor.dugui.rxevent.DriverPreSignAtEvent;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.io.Serializable;

public class CarriageSucess2Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.btnSucess)
    Button btnSucess;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    /**
     * Bill ids sent with the confirmation event: first the "id" extra, then replaced by the bean's
     * ids whenever a TakeOrderBean is present.
     */
    private String id_2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carriage_sucess2;
    }

    @Override
    protected void init() {
        // Registration is what lets driverPreSignAtEvent receive code-17 events.
        RxBus.get().register(this);

        initWindow(lBar);

        id_2 = getIntent().getStringExtra("id");
        Serializable object = getIntent().getSerializableExtra("TakeOrderBean");
        if (object instanceof TakeOrderBean) {
            TakeOrderBean orderBean = (TakeOrderBean) object;
            String message = orderBean.getMessage();
            String message2 = orderBean.getMessage2();
            String id = orderBean.getEirlessBillId();
            String id2 = orderBean.getEirlessTwinBillId();
            String num = orderBean.getCertificateNo();
            String num2 = orderBean.getTwinCertificateNo();
            // An empty twin certificate number means a single order, so the hint is hidden and
            // only one number with its price is shown.
            if (TextUtils.isEmpty(num2)) {
                tvHint.setVisibility(View.GONE);
                tvNum.setText(Html.fromHtml("业务号：" + num + "<font color='#ff0000'>" + "  ¥" + orderBean.getPrice() + "</font>"));
            } else {
                tvHint.setVisibility(View.VISIBLE);
                // Twin case: two lines joined by <br/>, each with its own price; e.g. numbers A1
                // and B2 with prices 100 and 80 render as A1 ¥100 over B2 ¥80.
                tvNum.setText(Html.fromHtml("业务号：" + num + "<font color='#ff0000'>" + "  ¥" + orderBean.getPrice() + "</font>" + "<br/>" + "业务号：" + num2 + "<font color='#ff0000'>" + "  ¥" + orderBean.getTwinPrice() + "</font>"));
            }
            // The bean's bill id overrides the "id" extra whenever a bean is passed.
            id_2 = id;
            // The twin bill id, not the twin certificate number checked above, decides how the
            // message and the id list are built.
            if (TextUtils.isEmpty(id2)) {
                tvMsg.setText(message);
            } else {
                String msg = "";
                if (!TextUtils.isEmpty(message)) {
                    msg = msg + message;
                }
                if (!TextUtils.isEmpty(message2)) {
                    msg = msg + message2;
                }
                tvMsg.setText(msg);
                // For example, bill ids 11 and 12 give "11,12".
                id_2 = id + "," + id2;
            }

        }
    }

    @OnClick({R.id.btnSucess})
    public void click(View v) {
        if (R.id.btnSucess == v.getId()) {
            // Code 17 is used both for the send and for the @Subscribe below, so these two must
            // stay equal.
            RxBus.get().send(17, new DriverPreSignAtEvent(17, id_2));
        }
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void driverPreSignAtEvent(DriverPreSignAtEvent event) {
        finish();
    }
}
