/*
 * Lists container operation records for one operationStatus with paging, and handles cancel and
 * fee-entry actions for a record. loadData sends pageNo and pageSize to DriverModel, and
 * getContainerTranzOperationList2View works out pageTotal, finishes refresh or load-more, and
 * replaces or appends adapter rows. The adapter is built with this fragment. applyCancelExBill
 * stores the chosen record and later the chosen reason, because applyCancelExBill2View may resend
 * the same cancel with a confirmation flag. getAdditionalFeeDetails shows a loading dialog that
 * getAdditionalFeeDetails2View dismisses before it opens ExpensesListActivity or reports why it
 * cannot.
 */
package com.galnodor.dugui.view.fragment.export;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.ExportRecordFrgmAdapter;
import com.galnodor.dugui.entity.AdditionalFeeDetail;
import com.galnodor.dugui.entity.TradeCancelReasonEntity;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.export.ExpensesListActivity;
import com.galnodor.dugui.view.dialog.CancelAppointmentAtDialog;

import java.util.ArrayList;

public class ExportRecordFragment extends BaseFragment {
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    int operationStatus;
    /**
     * Shown when the first page comes back empty.
     */
    String hint = "暂无数据！";
    /**
     * Kept between the cancel request and its response so a code-10 answer can resend the same
     * cancellation.
     */
    private TranzOperationListEntity.DatasetBean mCurItem;
    private TradeCancelReasonEntity.DatasetBean mCurReason;
    private ExportRecordFrgmAdapter mExportRecordFrgmAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loading_record;
    }

    @Override
    protected void init() {
        // Arguments must be set before init runs, since getArguments() is used without a null
        // check; a missing key gives status 0.
        operationStatus = getArguments().getInt("operationStatus", 0);
        intRcv();
        progressLayout.showLoading();
        loadData();
    }

    public void loadData() {
        DriverModel.getInstance().getContainerTranzOperationList(this, operationStatus, pageSize, pageNo,1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads from the first page.
        pageNo = 1;
        loadData();
    }

    private void intRcv() {
        mExportRecordFrgmAdapter = new ExportRecordFrgmAdapter(mActivity, this, operationStatus);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNo is raised before the request, so the response handler sees pageNo > 1 and
                // appends instead of replacing.
                pageNo++;
                loadData();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(llm);
        rcv.setAdapter(mExportRecordFrgmAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 1 and RESULT_OK triggers a reload from page 1; other
        // results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pageNo = 1;
            loadData();
        }
    }

    public void getContainerTranzOperationList2View(TranzOperationListEntity entity) {
        //列表信息
        totalCount = entity.getTotalCount();
        if (totalCount > 0) {
            // Ceiling division: 25 records with pageSize 10 give 2 + 1 = 3 pages; with totalCount
            // 0 pageTotal keeps its earlier value.
            pageTotal = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
        }
        //刷新结束
        if (pageNo == 1) {
            refresh.finishRefreshing();
        } else {
            refresh.finishLoadmore();
        }

        // On the last page load-more is turned off and the end tip appears after 100 ms; the null
        // check covers the view being unbound by then.
        if (pageNo >= pageTotal) {
            refresh.setEnableLoadmore(false);
            refresh.setAutoLoadMore(false);
            new Handler().postDelayed(() -> {
                if (tvtip != null) {
                    tvtip.setVisibility(View.VISIBLE);
                }
            }, 100);
        } else {
            refresh.setEnableLoadmore(true);
            refresh.setAutoLoadMore(true);
            tvtip.setVisibility(View.GONE);
        }
        if ("0".equals(entity.getCode())) {
            progressLayout.hide();
            ArrayList<TranzOperationListEntity.DatasetBean> dataset = entity.getDataset();
            // Later pages append; the first page, or a null dataset on any page, clears the list
            // and then either shows the empty hint or adds the rows.
            if (dataset != null && pageNo > 1) {
                mExportRecordFrgmAdapter.addAll(dataset);
            } else {
                mExportRecordFrgmAdapter.clear();
                if (dataset == null || dataset.size() == 0) {
                    progressLayout.showHint(hint, v -> {
                        progressLayout.showLoading();
                        loadData();
                    });
                } else {
                    mExportRecordFrgmAdapter.addAll(dataset);
                }
            }
        } else {
            // The error hint is shown only while the progress layout is visible, leaving already
            // loaded rows untouched otherwise.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                mExportRecordFrgmAdapter.notifyDataSetChanged();
                progressLayout.showHint(entity.getMessage(), v -> {
                    progressLayout.showLoading();
                    loadData();
                });
            }
        }
    }

    /**
     * 申请取消通知
     */
    public void applyCancelExBill2View(BaseBean bean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        String code = bean.getCode();

        // Code "10" asks whether to go on; confirming resends the stored record and reason with
        // "Y", and the answer comes back here again.
        if ("10".equals(code)) {
            //申请取消失败原因，或是否继续申请取消
            new MaterialDialog.Builder(mActivity)
                    .content(bean.getMessage())
                    .negativeText("返回")
                    .positiveText("继续取消")
                    .onPositive((dialog, which) -> {
                        String tradeId = mCurItem.getTradeId();
                        String shelfId = mCurItem.getShelfId();
                        LoadingLayoutHelper.showDialogForLoading(mActivity, "正在请求");
                        DriverModel.getInstance().applyCancelExBill(ExportRecordFragment.this, tradeId, shelfId, mCurReason.getCode(), mCurReason.getNameCn(), "Y");
                    }).show();
        } else if ("0".equals(code)) {
            // Success reloads from the first page.
            pageNo = 1;
            loadData();
        } else {
            new MaterialDialog.Builder(mActivity)
                    .content(bean.getMessage())
                    .negativeText("知道了").show();
        }
    }

    /**
     * 取消
     */
    public void applyCancelExBill(TranzOperationListEntity.DatasetBean item) {
        // Stored before the dialog so the code-10 retry in applyCancelExBill2View has the record.
        mCurItem = item;
        CancelAppointmentAtDialog dialog = new CancelAppointmentAtDialog(mActivity, true);
        dialog.setCancelCallback((cancelReason) -> {
            mCurReason = cancelReason;
            String tradeId = item.getTradeId();
            String shelfId = item.getShelfId();
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在请求");
            // The first attempt always sends "N"; only the confirmation path sends "Y".
            DriverModel.getInstance().applyCancelExBill(ExportRecordFragment.this, tradeId, shelfId, cancelReason.getCode(), cancelReason.getNameCn(), "N");
        });
        dialog.show();
    }

    /**
     * 查看指定单号费用
     */
    public void getAdditionalFeeDetails(TranzOperationListEntity.DatasetBean item) {
        String tradeId = item.getTradeId();
        LoadingLayoutHelper.showDialogForLoading(mActivity, "正在请求");
        // The loading dialog shown above is dismissed in getAdditionalFeeDetails2View.
        DriverModel.getInstance().getAdditionalFeeDetails(this, tradeId, item.getBillId(), item.getWeightType());
    }

    /**
     * 查看指定单号费用
     */
    public void getAdditionalFeeDetails2View(AdditionalFeeDetail bean, String tradeId, String billId, String weightType) {
        LoadingLayoutHelper.cancelDialogForLoading();
        String code = bean.getCode();
        if ("0".equals(code)) {
            // Fee entry opens only when the audit feedback still allows submission; otherwise a
            // notice dialog is shown and nothing is opened.
            if (bean.getExportAuditFeeback().statusAvailableToSubmit()) {
                Intent i = new Intent(mActivity, ExpensesListActivity.class);
                i.putExtra("tradeId", tradeId);
                i.putExtra("billId", billId);
                i.putExtra("weightType", weightType);
                i.putExtra("isShowList", 1);
                startActivity(i);
            } else {
                new MaterialDialog.Builder(mActivity)
                        .content("该单的费用已提交，不可再录入费用")
                        .positiveText("知道了").build().show();
            }
        } else {
            // Non-zero codes only show the server message as an error toast.
            Toasts.showErrorShort(mActivity, bean.getMessage());
        }
    }

}
