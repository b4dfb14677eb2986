/*
 * Lists the driver's container trades for one operationStatus, page by page, and runs the cancel
 * flow for a trade. DriverModel answers each request through a 2View method:
 * getContainerTranzOperationList2View for a page, getAvailableTimeToCancel2View for the cancel
 * check, and applyCancelBill2View for the cancel itself. The adapter is given this fragment and
 * operationStatus. A successful cancel reloads from page 1.
 */
package com.galnodor.dugui.view.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.LoadingRecordFrgmAdapter;
import com.galnodor.dugui.entity.AvailableTimeToCancelEntity;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.dialog.CancelAppointmentAtDialog;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.util.PageUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;

/**
 * The driver's dugui trades (tranzType 0) of one list: operationStatus 1 ongoing, 0 ended.
 * Cancelling an ongoing trade first asks the server whether it still can be, then for a reason.
 */
public class LoadingRecordFragment extends BaseFragment {
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Package-private, so other classes in this package can read which list this is. It is 1 when
     * no argument is given.
     */
    int operationStatus;
    private LoadingRecordFrgmAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loading_record;
    }

    @Override
    protected void init() {
        operationStatus = getArguments() == null ? 1 : getArguments().getInt("operationStatus", 1);
        adapter = new LoadingRecordFrgmAdapter(mActivity, this, operationStatus);
        // onPull passes back the page to load. Writing it to pageNo first makes loadData request
        // that page.
        PageUtil.onPull(refresh, () -> pageNo, page -> {
            pageNo = page;
            loadData();
        });
        rcv.setLayoutManager(new LinearLayoutManager(mActivity));
        rcv.setAdapter(adapter);
        // The loading state shows until the first page arrives in
        // getContainerTranzOperationList2View.
        progressLayout.showLoading();
        loadData();
    }

    public void loadData() {
        DriverModel.getInstance().getContainerTranzOperationList(this, operationStatus, pageSize, pageNo, 0);
    }

    public void getContainerTranzOperationList2View(TranzOperationListEntity entity) {
        PageUtil.showPage(entity, entity.getDataset(), entity.getTotalCount(), pageNo, adapter, "暂无数据！",
                progressLayout, refresh, tvtip, this::loadData);
    }

    /**
     * Code "0": the trade can still be cancelled, so the reason is asked and the cancel sent.
     * Otherwise the server's message says why not.
     */
    public void getAvailableTimeToCancel2View(AvailableTimeToCancelEntity entity, TranzOperationListEntity.DatasetBean item) {
        if (!"0".equals(entity.getCode())) {
            // A refusal shows the server's message in a one-button dialog, and no reason is asked
            // for.
            new MaterialDialog.Builder(mActivity)
                    .content(entity.getMessage())
                    .positiveText("知道了")
                    .show();
            return;
        }
        // true lets a tap outside close the reason list without cancelling anything.
        CancelAppointmentAtDialog dialog = new CancelAppointmentAtDialog(mActivity, true);
        dialog.setCancelCallback(reason -> {
            // A blocking loading dialog covers the screen while the cancel request runs.
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在请求");
            // The trade's id is sent together with both the reason's code and its nameCn.
            DriverModel.getInstance().applyCancelBill(this, item.getTradeId(), reason.getCode(), reason.getNameCn());
        });
        dialog.show();
    }

    public void applyCancelBill2View(BaseBean bean) {
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(mActivity, bean.getMessage());
            // Starting again at page 1 rebuilds the list from the server rather than keeping the
            // pages already loaded.
            pageNo = 1;
            loadData();
        } else {
            // On failure the list stays as it is and only the server message is shown.
            Toasts.showErrorShort(mActivity, bean.getMessage());
        }
    }
}
