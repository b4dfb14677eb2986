/*
 * Plugs the waiting container reports into BaseListActivity's hooks: title, empty text, adapter,
 * item click and load. load asks TrailerModel for the member's reports in state "WAIT", using the
 * base class's page number, page size and company filter, and the reply goes to showPage. Child
 * screens are opened with request code 1, and any RESULT_OK reloads the list. A confirmed delete
 * reloads too.
 */
package com.galnodor.eirless.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.OpReportAtAdapter;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IReportContaInfoAtView;
import com.galnodor.eirless.view.intfc.IReportContaInfoView;

/**
 * 报柜: the containers the driver has to report (a tap opens the report, a long tap removes one),
 * and 无EIR报柜 for a container without an EIR bill.
 */
public class ReportedContainerBusinessActivity extends BaseListActivity<ReportContaInfoEntity.DatasetBean>
        implements IReportContaInfoView, IReportContaInfoAtView {

    /**
     * Convenience launcher; it needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ReportedContainerBusinessActivity.class));
    }

    @Override
    protected String title() {
        return "报柜";
    }

    @Override
    protected String emptyText() {
        return "暂无待报柜的业务";
    }

    @Override
    protected BaseRcvAdapter<ReportContaInfoEntity.DatasetBean, ?> createAdapter() {
        OpReportAtAdapter reports = new OpReportAtAdapter(this);
        // The item is taken at press time, so the dialog deletes the row that was pressed.
        // Returning true consumes the long press, so no click follows it.
        reports.setOnItemLongClickListener((v, position) -> {
            ReportContaInfoEntity.DatasetBean item = reports.getItem(position);
            new MaterialDialog.Builder(this).content("确定删除此待报柜业务？").positiveText("删除").negativeText("取消")
                    .onPositive((d, w) -> TrailerModel.getInstance().deleteWaitReportConta(this, UserSpf.getMemberInfoBean().getId(), item.getEirBillId()))
                    .show();
            return true;
        });
        return reports;
    }

    @Override
    protected void onViewsReady() {
        enableCompanyFilter();
        // The shared bottom bar becomes the 无EIR button, and its counter is hidden.
        findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
        findViewById(R.id.tvNum).setVisibility(View.GONE);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setText("无EIR报柜");
        btnSubmit.setOnClickListener(v -> startActivityForResult(new Intent(this, EirReportContaActivity.class), 1));
    }

    @Override
    protected void load() {
        // "WAIT" limits the list to reports still waiting. pageNo, pageSize and companySeq come
        // from the base list.
        TrailerModel.getInstance().queryReportContaList(this, UserSpf.getMemberInfoBean().getId(), pageNo, pageSize, "WAIT", companySeq, null, null);
    }

    @Override
    protected void onItemClick(ReportContaInfoEntity.DatasetBean item) {
        Intent intent = new Intent(this, EirLessReportActivity.class);
        intent.putExtra("ITEM_BEAN", item);
        // Tells the report screen that it was opened from this waiting list.
        intent.putExtra("fromSource", "waitAdapter");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so either child screen that returns RESULT_OK refreshes
        // the list.
        if (resultCode == RESULT_OK) reload();
    }

    @Override
    public void queryReportContaList2View(ReportContaInfoEntity entity) {
        // totalCount is passed so the base class can work out paging.
        showPage(entity, entity.getDataset(), entity.getTotalCount());
    }

    @Override
    public void deleteWaitReportConta2View(BaseBean baseBean) {
        // Success reloads from the first page; failure keeps the list and shows the server
        // message.
        if ("0".equals(baseBean.getCode())) reload();
        else Toasts.showErrorShort(this, baseBean.getMessage());
    }
}
