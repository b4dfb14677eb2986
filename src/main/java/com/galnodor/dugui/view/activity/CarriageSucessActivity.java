/*
 * Shows the result of a pick-up order from a TakeOrderBean extra: the message or messages, and one
 * or two certificate numbers with red prices rendered as HTML. An optional "extraOrderInfo" line
 * is added after them. Its button removes activities registered under DuguiInfoActivity's class
 * name, closes this screen and opens LoadingRecordActivity.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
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

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.TakeOrderBean;

import java.io.Serializable;

public class CarriageSucessActivity extends BaseActivity {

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
    @BindView(R.id.lBar)
    LinearLayout lBar;

    @BindView(R.id.btnSucess)
    Button btnSucess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carriage_sucess;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        String extraOrderInfo = getIntent().getStringExtra("extraOrderInfo");
        //   提货订单
        Serializable object = getIntent().getSerializableExtra("TakeOrderBean");
        // Stays empty when no TakeOrderBean is passed; tvNum then shows only the extra info, or
        // nothing.
        String num = "";
        if (object instanceof TakeOrderBean) {
            TakeOrderBean orderBean = (TakeOrderBean) object;
            String message = orderBean.getMessage();
            String message2 = orderBean.getMessage2();
            String num1 = orderBean.getCertificateNo();
            String num2 = orderBean.getTwinCertificateNo();
            // Unlike CarriageSucess2Activity, the twin certificate number here drives both the
            // hint visibility and how the message is built.
            if (TextUtils.isEmpty(num2)) {
                tvHint.setVisibility(View.GONE);
                tvMsg.setText(message);
                num = "业务号：" + num1 + "<font color='#ff0000'>" + "  ¥" + orderBean.getPrice() + "</font>";
            } else {
                tvHint.setVisibility(View.VISIBLE);
                String msg = "";
                // Only non-empty messages are concatenated, with no separator between them.
                if (!TextUtils.isEmpty(message)) {
                    msg = msg + message;
                }
                if (!TextUtils.isEmpty(message2)) {
                    msg = msg + message2;
                }
                tvMsg.setText(msg);

                num = "业务号：" + num1 + "<font color='#ff0000'>" + "  ¥" + orderBean.getPrice() + "</font>" + "<br>" + "业务号：" + num2 + "<font color='#ff0000'>" + "  ¥" + orderBean.getTwinPrice() + "</font>";
            }
        }
        // The extra info goes on a new line after the price lines and also passes through
        // Html.fromHtml, so any markup in it is rendered.
        if (StringUtil.isNotEmpty(extraOrderInfo)) {
            tvNum.setText(Html.fromHtml(num + "<br>" + extraOrderInfo));
        } else {
            tvNum.setText(Html.fromHtml(num));
        }
    }

    @OnClick({R.id.btnSucess})
    public void click(View v) {
        if (R.id.btnSucess == v.getId()) {
            // Clears DuguiInfoActivity instances first; LoadingRecordActivity is started from this
            // activity after finish() has been requested.
            ActivityControl.removeActivitys(DuguiInfoActivity.class.getName());
            finish();
            startActivity(new Intent(this, LoadingRecordActivity.class));
        }
    }
}
