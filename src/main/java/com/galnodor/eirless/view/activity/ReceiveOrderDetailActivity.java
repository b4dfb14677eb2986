/*
 * Shows one offered order and runs its accept or refuse request through TrailerModel, with this
 * activity as the callback for both view interfaces. Accepting takes two calls in order:
 * acceptOrderPreCheck, whose reply stores needDeclare and may ask for confirmation, then
 * acceptOrder, whose success calls accepted(). Refusing goes through a confirm dialog to
 * refuseOrder. The step methods are protected, so a subclass can replace them.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.ReceiveOrderPreCheckEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IAcceptOrderPreCheckView;
import com.galnodor.eirless.view.intfc.IReceiveOrderDetailView;

/**
 * An order offered to the driver (extra ReceiveOrderItem). 接单 checks it, then accepts it with
 * the driver's current plate and opens the success page; 拒绝 gives it back. Either closes this
 * screen with RESULT_OK.
 */
public class ReceiveOrderDetailActivity extends BaseActivity implements IReceiveOrderDetailView, IAcceptOrderPreCheckView {

    /**
     * Read from the intent in init and dereferenced at once. Starting the screen without the extra
     * throws a NullPointerException there.
     */
    protected ReceiveOrderEntity.DatasetBean item;
    /**
     * Filled only by a successful pre-check reply, then passed on as the "code" extra in
     * accepted().
     */
    private String needDeclare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_order_detail;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("接单详情");
        item = (ReceiveOrderEntity.DatasetBean) getIntent().getSerializableExtra("ReceiveOrderItem");
        TextUtil.setText(findViewById(R.id.tvCompany), item.getCompany_name_cn());
        TextUtil.setText(findViewById(R.id.tvBookingNo), StringUtil.isEmpty(item.getCertificateNo(), item.getBookingNo()));
        TextUtil.setText(findViewById(R.id.tvBusinessType), TypeConver.converBusinessType(item.getBusinessType()));
        TextUtil.setText(findViewById(R.id.tvContaType), item.getContaTypesize());
        TextUtil.setText(findViewById(R.id.tvConsignor), item.getConsignor());
        TextUtil.setText(findViewById(R.id.tvPickup), item.getFinalPickupName());
        TextUtil.setText(findViewById(R.id.tvReturn), item.getFinalReturnName());
        // The plate shown is the member's default trailer at the time the screen opens. accept()
        // reads it again when the order is sent.
        TextUtil.setText(findViewById(R.id.tvPlate), UserSpf.getMemberInfoBean().getDefaultTrailer());
        TextUtil.setText(findViewById(R.id.tvRemark), item.getDispatchRemark());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        // Refusing asks for confirmation first; only the positive button sends the request.
        findViewById(R.id.btnRefuse).setOnClickListener(v -> new MaterialDialog.Builder(this).content("确定拒绝接此单？")
                .positiveText("拒绝").negativeText("取消")
                .onPositive((d, w) -> refuse())
                .show());
    }

    protected void submit() {
        // Only the pre-check is sent here; its reply in acceptOrderPreCheck2View decides whether
        // acceptOrder follows.
        TrailerModel.getInstance().acceptOrderPreCheck(this, item.getEirBillId());
    }

    protected void refuse() {
        // The reply arrives in refuseOrder2View.
        TrailerModel.getInstance().refuseOrder(this, item.getEirBillId(), "APP", UserSpf.getMemberInfoBean().getId());
    }

    /** After accepting: the success page. */
    protected void accepted() {
        Intent intent = new Intent(this, OrderSuccessfullyActivity.class);
        intent.putExtra("code", needDeclare);
        intent.putExtra("item", item);
        startActivity(intent);
        // RESULT_OK tells the screen that opened this one that the order is no longer pending.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void acceptOrderPreCheck2View(ReceiveOrderPreCheckEntity preCheckEntity) {
        // A failed pre-check ends the flow with a toast, and no accept request is sent.
        if (!"0".equals(preCheckEntity.getCode())) {
            Toasts.showErrorShort(this, preCheckEntity.getMessage());
            return;
        }
        needDeclare = preCheckEntity.getNeedDeclare();
        // A null or empty warning accepts straight away. Otherwise the user must confirm, and
        // cancelling leaves the order unaccepted.
        if (TextUtils.isEmpty(preCheckEntity.getWarnMsg())) {
            accept();
        } else {
            new MaterialDialog.Builder(this).content(preCheckEntity.getWarnMsg()).positiveText("继续接单").negativeText("取消")
                    .onPositive((d, w) -> accept()).show();
        }
    }

    private void accept() {
        // The plate is read when the order is sent, so a change to the default trailer made while
        // this screen was open is used.
        String plate = UserSpf.getMemberInfoBean().getDefaultTrailer();
        TrailerModel.getInstance().acceptOrder(this, item.getEirBillId(), "APP", UserSpf.getMemberInfoBean().getId(), "", plate, "1");
    }

    @Override
    public void acceptOrder2View(BaseBean baseBean) {
        // On failure the screen stays open, so the user can try again.
        if (!"0".equals(baseBean.getCode())) {
            Toasts.showErrorShort(this, baseBean.getMessage());
            return;
        }
        accepted();
    }

    @Override
    public void refuseOrder2View(BaseBean baseBean) {
        // Only code "0" closes the screen. Any other code keeps it open and shows the server
        // message.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "已拒绝");
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }
}
