/*
 * Shows the result after an export order is taken. It reads an order bean from the launching
 * intent and writes its message and route line into the views. It hides the hint view, and its one
 * button swaps this screen for the export record list.
 */
package com.galnodor.dugui.view.activity.export;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;

import java.io.Serializable;

/**
 * An export order was taken (extra "datasetBean", its message set by the server's answer): the
 * message, the route and the freight. The button opens the export orders.
 */
public class ExportSucessActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvHint)
    TextView tvHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carriage_sucess;
    }

    @Override
    protected void init() {
        // The bar is set up before the title, so the title has a toolbar to go into.
        initToolbar4(lBar);
        setActionBarTitle("接单结果");
        tvHint.setVisibility(View.GONE);
        // A missing extra, or one of another type, fails the instanceof check below. The message
        // and route views then keep their layout text.
        Serializable extra = getIntent().getSerializableExtra("datasetBean");
        if (extra instanceof ShelfOrdersEntity.DatasetBean) {
            ShelfOrdersEntity.DatasetBean bean = (ShelfOrdersEntity.DatasetBean) extra;
            tvMsg.setText(StringUtil.isEmpty(bean.getMessage(), "接单成功"));
            // The route is joined as pickup - loading - return. The freight is appended inside a
            // red font tag, so Html.fromHtml must parse the whole line, not only the fee.
            tvNum.setText(Html.fromHtml(bean.getPickupAddress() + " - " + bean.getLoadingName() + " - " + bean.getReturnAddress()
                    + "<font color='#ff0000'>  " + StringUtil.isEmpty(bean.getFreightFeeStr(), "") + "</font>"));
        }
    }

    @OnClick(R.id.btnSucess)
    public void click(View v) {
        // finish runs before startActivity, so this screen leaves the back stack. Back from the
        // record list does not return here.
        finish();
        startActivity(new Intent(this, ExportRecordActivity.class));
    }
}
