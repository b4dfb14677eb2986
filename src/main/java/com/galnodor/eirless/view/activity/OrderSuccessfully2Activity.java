/*
 * Shows an order-success screen with two buttons. Confirming either opens the dispatch-type
 * selection for this order, when the screen was opened from a detail view, or opens the EIR list;
 * either way this screen then finishes. Cancelling simply closes the screen.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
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
import com.galnodor.eirless.R2;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.view.intfc.IOrderSuccessfully2View;

public class OrderSuccessfully2Activity extends BaseActivity implements IOrderSuccessfully2View {

    @BindView(R2.id.tvMsg)
    TextView tvMsg;
    @BindView(R2.id.btnCancel)
    Button btnCancel;
    @BindView(R2.id.btnSucess)
    Button btnSucess;
    @BindView(R2.id.lBar)
    LinearLayout lBar;
    @BindView(R2.id.flStatus)
    FrameLayout flStatus;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    private String orderId;
    /**
     * Read from the launching intent and false by default; it decides where the confirm button
     * leads.
     */
    private boolean isFromDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_successfully2;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        orderId = getIntent().getStringExtra("orderId");
        isFromDetail = getIntent().getBooleanExtra("isFromDetail", false);
    }

    @OnClick({R2.id.btnSucess, R2.id.btnCancel})
    public void click(View view) {
        if (view.getId() == R.id.btnSucess) {
            if (isFromDetail) {
                String orderId = this.orderId;
                Intent intent = new Intent(this, ManagerSelectDispatchTypeActivity.class);
                //设置值
                intent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, 1);
                intent.putExtra(MlispContent.INTENT_EIR_STATUE, ManagerEirListActivity.EirListEnter.sendEir.toString());
                intent.putExtra("query_driver", orderId);
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent();
                intent.putExtra("pay_money", ManagerEirListActivity.EirListEnter.sendEir.toString());
                intent.setClass(this, ManagerEirListActivity.class);
                startActivity(intent);
            }
            // Runs after both branches, so this screen never waits for the result requested from
            // the dispatch screen.
            finish();
        }
        if (view.getId() == R.id.btnCancel) {
            finish();
        }
    }
}
