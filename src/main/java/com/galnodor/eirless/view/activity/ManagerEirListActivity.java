/*
 * Lists bills for one of three actions: dispatch, reassign or withdraw. The action comes from the
 * "pay_money" extra, defaulting to dispatch. Rows are tickable, and every selection change
 * refreshes the "selected N" counter. Loading pages through the trailer model with the member,
 * company, list type and the base class's company filter and paging. The submit button requires at
 * least one ticked bill. Withdrawing confirms in a dialog and calls the dispatch model's cancel
 * with comma-joined bill ids. The other two actions open the dispatch-type screen with
 * comma-joined ids, booking numbers and certificate numbers, and a RESULT_OK return reloads the
 * list.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.EirBillAtAdapter;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IDelManagerEirListView;
import com.galnodor.eirless.view.intfc.IManagerEirListView;
import com.galnodor.eirless.view.intfc.IOpMyBusinessView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills that can be dispatched (sendEir), reassigned (chuangeEir) or withdrawn (delectEir),
 * by the extra "pay_money". The ticked bills go to the dispatch-type choice, or are withdrawn after
 * confirming.
 */
public class ManagerEirListActivity extends BaseListActivity<EirEntity.DatasetBean>
        implements IManagerEirListView, IDelManagerEirListView, IOpMyBusinessView {

    /**
     * The constant names double as the values of the "pay_money" extra and as the listType sent to
     * the server.
     */
    public enum EirListEnter {
        sendEir, chuangeEir, delectEir
    }

    /**
     * Set inside title(), so title() must run before params(), submit() or dispatchIntent() read
     * it.
     */
    protected EirListEnter enter;

    @Override
    protected String title() {
        String name = getIntent().getStringExtra("pay_money");
        // valueOf throws IllegalArgumentException if the extra is not exactly one of the three
        // constant names.
        enter = name == null ? EirListEnter.sendEir : EirListEnter.valueOf(name);
        return enter == EirListEnter.sendEir ? "派单" : enter == EirListEnter.chuangeEir ? "改派" : "撤单";
    }

    @Override
    protected BaseRcvAdapter<EirEntity.DatasetBean, ?> createAdapter() {
        // The adapter shows selection boxes and calls showNum whenever the selection changes.
        return new EirBillAtAdapter(true, this::showNum);
    }

    @Override
    protected void onViewsReady() {
        enableCompanyFilter();
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        // Reuses title(), so the button label matches the action. This call also sets enter again.
        btnSubmit.setText(title());
        btnSubmit.setOnClickListener(v -> submit());
        showNum();
    }

    private void showNum() {
        ((TextView) findViewById(R.id.tvNum)).setText("已选中 " + selected().size() + " 单");
    }

    private List<EirEntity.DatasetBean> selected() {
        // Copies the adapter's selection so later changes to it do not affect a list already being
        // submitted.
        return new ArrayList<>(((EirBillAtAdapter) adapter).selected);
    }

    /**
     * Joins one field of each bill with commas. Field 0 is the bill id, 1 the booking number, and
     * any other value the certificate number. For example, bills with ids 5 and 9 give "5,9", and
     * an empty list gives "".
     */
    protected String ids(List<EirEntity.DatasetBean> bills, int field) {
        StringBuilder sb = new StringBuilder();
        for (EirEntity.DatasetBean b : bills) {
            // Adds a comma before every entry except the first.
            if (sb.length() > 0) sb.append(",");
            sb.append(field == 0 ? b.getEirBillId() + "" : field == 1 ? b.getBookingNo() : b.getCertificateNo());
        }
        return sb.toString();
    }

    protected PMap<String, Object> params() {
        // companySeq is the shipping-company filter held by the base class, and pageNo and
        // pageSize drive paging.
        return PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()).p("opCompanySeq", UserSpf.getMemberInfoBean().getOpCompanySeq())
                .p("listType", enter.toString()).p("shipCompanySeq", companySeq).p("pageNo", pageNo).p("pageSize", pageSize);
    }

    @Override
    protected void load() {
        TrailerModel.getInstance().queryMyProcess(this, params(), false);
    }

    private void submit() {
        List<EirEntity.DatasetBean> bills = selected();
        // Stops with a warning instead of sending an empty id list.
        if (bills.isEmpty()) {
            Toasts.showWarningShort(this, "请先选择单证");
            return;
        }
        // Withdrawal skips the dispatch-type screen. The cancel call runs only after the user
        // confirms, and its result arrives in cancelAction2View.
        if (enter == EirListEnter.delectEir) {
            new MaterialDialog.Builder(this).content("确认撤回" + bills.size() + "个单证？").positiveText("确定").negativeText("取消")
                    .onPositive((d, w) -> DispatchModel.getInstance().cancelAction(this, "APP", UserSpf.getMemberInfoBean().getId(), ids(bills, 0)))
                    .show();
            return;
        }
        startActivityForResult(dispatchIntent(bills), 1);
    }

    /** The dispatch-type choice for the bills. */
    protected Intent dispatchIntent(List<EirEntity.DatasetBean> bills) {
        Intent intent = new Intent(this, ManagerSelectDispatchTypeActivity.class);
        // Dispatch sends 1 and reassignment sends 2. Withdrawal never gets here, because submit
        // returns before this call.
        intent.putExtra(MlispContent.INTENT_SELECT_DISPATCH, enter == EirListEnter.sendEir ? 1 : 2);
        intent.putExtra(MlispContent.INTENT_EIR_STATUE, enter.toString());
        intent.putExtra(MlispContent.BUNDEL_DRIVER, ids(bills, 0));
        intent.putExtra("query_driver_bookingNo", ids(bills, 1));
        intent.putExtra("query_driver_certificateNo", ids(bills, 2));
        intent.putExtra("num", bills.size());
        // Only reassignment presets the dispatch type, to 1.
        if (enter == EirListEnter.chuangeEir) intent.putExtra("dispatchType", 1);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the loading state before reloading so the old rows are covered while the list
        // refreshes.
        if (resultCode == RESULT_OK) {
            progressLayout.showLoading();
            reload();
        }
    }

    @Override
    public void queryMyOrder22View(EirEntity eirEntity) {
        showPage(eirEntity, eirEntity.getDataset(), eirEntity.getTotalCount());
        // Recounts after each page, since the adapter's selection may have changed with the new
        // data.
        showNum();
    }

    @Override
    public void cancelAction2View(BaseBean baseBean) {
        // A code of "0" means the withdrawal succeeded. The list is then reloaded so withdrawn
        // bills drop out.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "撤单成功");
            progressLayout.showLoading();
            reload();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }
}
