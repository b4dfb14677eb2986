/*
 * Lists dugui print bills for one transType, page by page. init reads the argument, builds the
 * adapter, hooks pull-to-refresh and asks DriverModel for the current page. The answer comes back
 * in queryPrintBills2View. pageNo and pageSize are inherited fields. The pull handler and
 * loadData(String) set pageNo before each request, and PageUtil.showPage receives the page
 * together with the adapter and the state views.
 */
package com.galnodor.dugui.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.DuguiInfoActivity;
import com.galnodor.dugui.view.intfc.IDuGuiListView;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseFragment;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.PageUtil;
import com.solvedor.util.StringUtil;

import java.math.BigDecimal;

/**
 * The dugui orders of one region (argument transType), paged, in the chosen sort order. A row
 * opens the order.
 */
public class DuGuiListFragment extends BaseFragment implements IDuGuiListView {
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Sent with every request. It is "1" when there are no arguments or the key is absent.
     */
    private String transType;
    /**
     * Sort sent to the server, highest business amount first until loadData(String) replaces it.
     */
    private String orderBy = "busine_amount.desc";
    private PrintBillsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loading_record;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        transType = bundle == null ? "1" : bundle.getString("transType", "1");
        adapter = new PrintBillsAdapter();
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mActivity, DuguiInfoActivity.class);
            // The clicked row's bean goes to the detail screen under the key DatasetBean.
            intent.putExtra("DatasetBean", adapter.getItem(position));
            startActivity(intent);
        });
        // PageUtil.onPull reads the current page through the supplier and passes back the page to
        // load. Storing it in pageNo before loadData is what makes the request fetch that page.
        PageUtil.onPull(refresh, () -> pageNo, page -> {
            pageNo = page;
            loadData();
        });
        rcv.setLayoutManager(new LinearLayoutManager(mActivity));
        rcv.setAdapter(adapter);
        // The loading state stays until the first answer reaches queryPrintBills2View.
        progressLayout.showLoading();
        loadData();
    }

    public void loadData() {
        DriverModel.getInstance().queryPrintBills(this, transType, orderBy, pageSize, pageNo);
    }

    /** Reloads from page 1 in the given sort order. */
    public void loadData(String orderBy) {
        this.orderBy = orderBy;
        // Going back to page 1 stops a new sort from continuing at a page number of the old order.
        pageNo = 1;
        loadData();
    }

    @Override
    public void queryPrintBills2View(PrintBillsEntity entity) {
        // The binding nulls progressLayout on unbind. An answer that arrives after the view is
        // gone is therefore dropped here, before any view is touched.
        if (progressLayout == null) return;
        // this::loadData is passed as the reload action for the state views. It repeats the
        // request with the current pageNo and orderBy.
        PageUtil.showPage(entity, entity.getDataset(), entity.getTotalCount(), pageNo, adapter, "暂无数据！",
                progressLayout, refresh, tvtip, this::loadData);
    }

    /** One order: the route, its deadline, the container and the driver's amount. */
    static class PrintBillsAdapter extends BaseRcvAdapter<PrintBillsEntity.DatasetBean, PrintBillsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dugui_list, parent, false);
            ViewHolder holder = new ViewHolder(view);
            initClick(view, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            PrintBillsEntity.DatasetBean bean = getItem(position);
            holder.tvFinalPickupName.setText(bean.getPickupAddress());
            holder.tvFinalReturnName.setText(bean.getReturnAddress());
            holder.tvEirTypesize.setText(bean.getEirTypesize());
            // A null or empty time shows blank. Otherwise every slash becomes a dash, so a/b/c is
            // shown as a-b-c.
            holder.tvPickValidTime.setText(TextUtils.isEmpty(bean.getPickValidTime()) ? "" : bean.getPickValidTime().replace("/", "-"));
            // shelfType "9" gets the 补料柜 label; any other value, null included, shows plain 渡柜.
            holder.tvBusinessType.setText("9".equals(bean.getShelfType()) ? "渡柜(补料柜)" : "渡柜");
            // Shows driverAmount's result, not the raw total.
            holder.tvAmount.setText("¥" + NumberUtil.numFormat45(driverAmount(bean)));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvFinalPickupName, tvFinalReturnName, tvEirTypesize, tvPickValidTime, tvBusinessType, tvAmount;

            ViewHolder(View view) {
                super(view);
                tvFinalPickupName = view.findViewById(R.id.tvFinalPickupName);
                tvFinalReturnName = view.findViewById(R.id.tvFinalReturnName);
                tvEirTypesize = view.findViewById(R.id.tvEirTypesize);
                tvPickValidTime = view.findViewById(R.id.tvPickValidTime);
                tvBusinessType = view.findViewById(R.id.tvBusinessType);
                tvAmount = view.findViewById(R.id.tvAmount);
            }
        }
    }

    /** The total less the service fee, charged twice when a twin goes with the order. */
    public static BigDecimal driverAmount(PrintBillsEntity.DatasetBean bean) {
        // A null total or fee counts as zero, so a bean with neither gives 0.
        BigDecimal total = bean.getTotalBusineAmount() == null ? BigDecimal.ZERO : bean.getTotalBusineAmount();
        BigDecimal service = bean.getServiceAmount() == null ? BigDecimal.ZERO : bean.getServiceAmount();
        // Example with total 500 and service fee 20: without a twinId the result is 480; with a
        // twinId it is 500 - 40 = 460. A fee larger than the total gives a negative amount.
        return total.subtract(StringUtil.isEmpty(bean.getTwinId()) ? service : service.multiply(BigDecimal.valueOf(2)));
    }
}
