/*
 * Shows the driver's income totals above a paged list of income records. init wires the list and
 * pull-to-refresh, then loadData requests the totals and the current page from DriverModel.
 * getExIncomeSummary2View fills the three amount labels from the totals response, and
 * getExIncomeSummaryList2View hands each list page to PageUtil. pageNo is the shared state: the
 * pull callback writes it before any request, and the list request and showPage both read it.
 */
package com.galnodor.dugui.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.eirpay.entity.ExIncomeSummaryEntity;
import com.galnodor.eirpay.entity.ExIncomeSummaryListEntity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.PageUtil;
import com.solvedor.util.Toasts;

/**
 * 我的收益: the income summary (total, withdrawn, balance) and the income records, paged.
 */
public class IncomeDetailsActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.llSummary)
    LinearLayout llSummary;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tvWithdrawnAmount)
    TextView tvWithdrawnAmount;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvtip)
    TextView tvtip;

    private IncomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_records;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("我的收益");
        // Makes the summary row visible, since the three totals are written into it.
        llSummary.setVisibility(View.VISIBLE);
        adapter = new IncomeAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        // PageUtil reads the current page through the first lambda and calls the second with the
        // page to load. Page 1 refetches both the totals and the first list page, while later
        // pages fetch only more records with the same page size.
        PageUtil.onPull(refresh, () -> pageNo, page -> {
            // Stored before requesting, so the list request and getExIncomeSummaryList2View both
            // see the page being loaded.
            pageNo = page;
            if (page == 1) loadData();
            else DriverModel.getInstance().getExIncomeSummaryList(this, pageSize, pageNo);
        });
        // The loading state is shown before the first requests go out.
        progressLayout.showLoading();
        loadData();
    }

    private void loadData() {
        DriverModel.getInstance().getExIncomeSummary(this);
        DriverModel.getInstance().getExIncomeSummaryList(this, pageSize, pageNo);
    }

    public void getExIncomeSummary2View(ExIncomeSummaryEntity entity) {
        // Only code "0" with a dataset counts as success. Any other code, or a missing dataset,
        // shows the response message as an error toast and leaves the labels unchanged.
        if ("0".equals(entity.getCode()) && entity.getDataset() != null) {
            ExIncomeSummaryEntity.DatasetBean bean = entity.getDataset();
            // Each amount is formatted by NumberUtil.numFormat45 and prefixed with the yuan sign.
            tvTotalIncome.setText("¥" + NumberUtil.numFormat45(bean.getTotalIncome()));
            tvWithdrawnAmount.setText("¥" + NumberUtil.numFormat45(bean.getWithdrawnAmount()));
            tvBalance.setText("¥" + NumberUtil.numFormat45(bean.getBalance()));
        } else {
            Toasts.showErrorShort(this, entity.getMessage());
        }
    }

    public void getExIncomeSummaryList2View(ExIncomeSummaryListEntity entity) {
        // PageUtil gets the records, the total count and the current page, along with the
        // empty-list text and the views it updates; loadData is passed to it as a callback.
        PageUtil.showPage(entity, entity.getDataset(), entity.getTotalCount(), pageNo, adapter, "暂无收益记录",
                progressLayout, refresh, tvtip, this::loadData);
    }

    static class IncomeAdapter extends BaseRcvAdapter<ExIncomeSummaryListEntity.DatasetBean, IncomeAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ex_record, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ExIncomeSummaryListEntity.DatasetBean bean = getItem(position);
            // For income type A and certificate number 123, the title reads "A  业务号：123", with two
            // spaces before the label.
            holder.tvTitle.setText(bean.getIncomeType() + "  业务号：" + bean.getCertificateNo());
            holder.tvTime.setText(bean.getIncomeDatetime());
            // Every amount is shown with a leading plus sign.
            holder.tvAmount.setText("+" + NumberUtil.numFormat45(bean.getAmount()));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvTime, tvAmount;

            ViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvTime = view.findViewById(R.id.tvTime);
                tvAmount = view.findViewById(R.id.tvAmount);
            }
        }
    }
}
