/*
 * Lists withdrawals page by page in a RecyclerView and opens ExWithdrawIncomeDetailActivity for a
 * tapped row. init wires up the adapter and pull handling, then starts the first load. Each load
 * asks DriverModel for pageSize rows of page pageNo, and getExWithDrawListList2View hands the
 * result to PageUtil.showPage together with the adapter, empty text and views. pageNo and pageSize
 * are inherited from BaseActivity and shared by the pull callback and loadData.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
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
import com.galnodor.eirpay.entity.ExWithdrawListEntity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.PageUtil;

/**
 * 提现记录: the driver's withdrawals, paged; a row opens its detail.
 */
public class ExWithdrawRecordsActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvtip)
    TextView tvtip;

    private WithdrawAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_records;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        setActionBarTitle("提现记录");
        adapter = new WithdrawAdapter();
        // The row's withdrawId goes out as the "withdrawId" extra, which is the key
        // ExWithdrawIncomeDetailActivity reads.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ExWithdrawIncomeDetailActivity.class);
            intent.putExtra("withdrawId", adapter.getItem(position).getWithdrawId());
            startActivity(intent);
        });
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        // PageUtil.onPull reads the current page through the supplier. Its callback stores the new
        // page in pageNo before calling loadData, which reads pageNo.
        PageUtil.onPull(refresh, () -> pageNo, page -> {
            pageNo = page;
            loadData();
        });
        // The loading state is shown before the first request goes out.
        progressLayout.showLoading();
        loadData();
    }

    private void loadData() {
        DriverModel.getInstance().getExWithDrawList(this, pageSize, pageNo);
    }

    public void getExWithDrawListList2View(ExWithdrawListEntity entity) {
        // Showing the page is left to PageUtil.showPage, which gets pageNo, the total count,
        // "暂无提现记录" as the empty text, and loadData as a callback.
        PageUtil.showPage(entity, entity.getDataset(), entity.getTotalCount(), pageNo, adapter, "暂无提现记录",
                progressLayout, refresh, tvtip, this::loadData);
    }

    static class WithdrawAdapter extends BaseRcvAdapter<ExWithdrawListEntity.DatasetBean, WithdrawAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ex_record, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // initClick, from BaseRcvAdapter, receives the row view and its holder. The listener
            // set in init handles row taps by position.
            initClick(view, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ExWithdrawListEntity.DatasetBean bean = getItem(position);
            // The title joins 提现到, the direction, two spaces and the status.
            holder.tvTitle.setText("提现到" + bean.getDirection() + "  " + bean.getStatus());
            holder.tvTime.setText(bean.getApplyDatetime());
            // A minus sign is put before every formatted amount.
            holder.tvAmount.setText("-" + NumberUtil.numFormat45(bean.getAmount()));
        }

        /**
         * The three text views are found once per holder, so onBindViewHolder only sets their
         * text.
         */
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
