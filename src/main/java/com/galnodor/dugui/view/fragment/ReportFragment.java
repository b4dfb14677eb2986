/*
 * Pages the container feedback list for one reportStatus and reloads it whenever an RxBus event
 * with code 17 arrives. init registers the fragment on the bus and onDestroyView unregisters it,
 * so the subscription lasts only as long as the view. Each reload starts at page 1, and answers
 * come back from DriverModel through getContainerTranzFeedbackList2View.
 */
package com.galnodor.dugui.view.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.ReportFrgmAdapter;
import com.galnodor.dugui.entity.ContainerTranzFeedbackList;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.rxevent.EditContainerTranzReportStatusEvent;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseFragment;
import com.solvedor.util.PageUtil;
import com.solvedor.util.Toasts;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

/**
 * The container reports of one state (argument reportStatus: 0 to report, 1 reported, -1 deleted).
 * Any void, restore or save (RxBus 17) reloads every list.
 */
public class ReportFragment extends BaseFragment {
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * 0 when no argument is given. It is passed to both the adapter and every request.
     */
    private int reportStatus;
    private ReportFrgmAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loading_record;
    }

    @Override
    protected void init() {
        reportStatus = getArguments() == null ? 0 : getArguments().getInt("reportStatus", 0);
        adapter = new ReportFrgmAdapter(mActivity, reportStatus);
        PageUtil.onPull(refresh, () -> pageNo, page -> {
            pageNo = page;
            loadData();
        });
        rcv.setLayoutManager(new LinearLayoutManager(mActivity));
        rcv.setAdapter(adapter);
        // Registration comes after the adapter is set, so an event reaches only a fragment whose
        // list is ready.
        RxBus.get().register(this);
        progressLayout.showLoading();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching a fragment whose
        // views are being released.
        RxBus.get().unRegister(this);
        super.onDestroyView();
    }

    public void loadData() {
        DriverModel.getInstance().getContainerTranzFeedbackList(this, reportStatus, pageSize, pageNo);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the handler may touch views.
     */
    @Subscribe(code = 17, threadMode = ThreadMode.MAIN)
    public void editContainerTranzReportStatus(EditContainerTranzReportStatusEvent event) {
        // Only the list with reportStatus 0 shows a failed result, so the error is shown by one
        // list and not once per registered list. A null result or code "0" shows nothing.
        if (reportStatus == 0 && event.getResult() != null && !"0".equals(event.getResult().getCode())) {
            Toasts.showErrorShort(mActivity, event.getResult().getMessage());
        }
        // Every registered list reloads from page 1, even when the change failed.
        pageNo = 1;
        loadData();
    }

    public void getContainerTranzFeedbackList2View(ContainerTranzFeedbackList entity) {
        PageUtil.showPage(entity, entity.getDataset(), entity.getTotalCount(), pageNo, adapter, "暂无数据！",
                progressLayout, refresh, tvtip, this::loadData);
    }
}
