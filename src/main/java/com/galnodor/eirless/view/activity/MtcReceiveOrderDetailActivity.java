/*
 * Fleet version of ReceiveOrderDetailActivity: accept and refuse call the fleet endpoints with the
 * member's id. After a successful accept, a dialog offers to dispatch the order to the fleet's
 * drivers at once.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IMtcReceiveOrderDetailView;

/**
 * An order offered to the fleet: accepting it offers to dispatch it to the fleet's drivers at once.
 */
public class MtcReceiveOrderDetailActivity extends ReceiveOrderDetailActivity implements IMtcReceiveOrderDetailView {

    @Override
    protected void submit() {
        // The source "APP" and the trailing "", "", "1" are sent as fixed values for every accept.
        TrailerModel.getInstance().mtcAcceptOrder(this, item.getEirBillId(), "APP", UserSpf.getMemberInfoBean().getId(), "", "", "1");
    }

    @Override
    protected void refuse() {
        TrailerModel.getInstance().mtcRefuseOrder(this, item.getEirBillId(), "APP", UserSpf.getMemberInfoBean().getId());
    }

    @Override
    protected void accepted() {
        // RESULT_OK is set before the dialog, so the list that opened this screen reloads
        // whichever button is pressed.
        setResult(RESULT_OK);
        // cancelable(false) means the dialog only closes through a button, and both buttons finish
        // this screen.
        new MaterialDialog.Builder(this).content("接单成功，是否立即派单？").positiveText("立即派单").negativeText("稍后")
                .onPositive((d, w) -> {
                    Intent intent = new Intent(this, MtcDispatchOrderTypeActivity.class);
                    // Mode 1 with a single bill id, the same mode MtcManagerEirListActivity sends
                    // for the sendEir entry.
                    intent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, 1);
                    intent.putExtra("eirBillId", item.getEirBillId());
                    startActivity(intent);
                    finish();
                })
                .onNegative((d, w) -> finish())
                .cancelable(false)
                .show();
    }
}
