/*
 * Lists the driver's bills for one status through the list base class. The status comes from the
 * mStatue extra and picks both the title and which TrailerModel query load calls; each query sends
 * the member id, the page and the company filter. queryMyOrder22View hands the rows and the total
 * count to showPage. Returning RESULT_OK from the detail screen, or a successful recovery, reloads
 * the list.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.adapter.rcv.EirBillAtAdapter;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IDriverMyBusinessView;

/**
 * The driver's bills: 已接收 (dGet), 已完成 (dFinish) or 已删除 (dDeleted). A bill opens its
 * detail; a deleted one can be recovered.
 */
public class DriverMyBusinessActivity extends BaseListActivity<EirEntity.DatasetBean> implements IDriverMyBusinessView {

    /**
     * Intent extra key; its value must be the name of an enumStatue constant.
     */
    public static final String mStatue = "mStatue";

    public enum enumStatue {
        dGet, dFinish, dDeleted
    }

    private enumStatue statue;

    @Override
    protected String title() {
        // statue is set here, so title() must run before load or onItemClick; a missing or unknown
        // extra makes valueOf throw.
        statue = enumStatue.valueOf(getIntent().getStringExtra(mStatue));
        return statue == enumStatue.dGet ? "已接收的业务" : statue == enumStatue.dFinish ? "已完成的业务" : "已删除的业务";
    }

    @Override
    protected BaseRcvAdapter<EirEntity.DatasetBean, ?> createAdapter() {
        return new EirBillAtAdapter(false, null);
    }

    @Override
    protected void onViewsReady() {
        enableCompanyFilter();
    }

    @Override
    protected void load() {
        PMap<String, Object> params = PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()).p("pageNo", pageNo).p("pageSize", pageSize).p("shipCompanySeq", companySeq);
        // True only when page 1 is loaded while the list already holds rows, that is, on a
        // refresh.
        boolean loading = pageNo == 1 && adapter.getItemCount() > 0;
        if (statue == enumStatue.dGet) TrailerModel.getInstance().queryMyOrder2(this, params, loading);
        else if (statue == enumStatue.dFinish) TrailerModel.getInstance().queryMyReturnedBill(this, params, loading);
        else TrailerModel.getInstance().queryMyDeletedBill(this, params, loading);
    }

    @Override
    protected void onItemClick(EirEntity.DatasetBean item) {
        if (statue == enumStatue.dDeleted) {
            // A deleted bill is not opened; confirming the dialog asks the server to recover it,
            // and the answer arrives in recoveryMyBill2View.
            new MaterialDialog.Builder(this).content("确定恢复此业务？").positiveText("恢复").negativeText("取消")
                    .onPositive((d, w) -> TrailerModel.getInstance().recoveryMyBill(this, item.getEirBillId() + "", UserSpf.getMemberInfoBean().getId()))
                    .show();
            return;
        }
        Intent intent = new Intent(this, DriverMyDetailBusinessActivity.class);
        intent.putExtra("DETAIL", item);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads, whatever the request code.
        if (resultCode == RESULT_OK) reload();
    }

    @Override
    public void queryMyOrder22View(EirEntity eirEntity) {
        showPage(eirEntity, eirEntity.getDataset(), eirEntity.getTotalCount());
    }

    @Override
    public void recoveryMyBill2View(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "恢复成功");
            reload();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }
}
