package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list screen (activity_eir_list): pull to reload, load more until the last page, a hint
 * (tap to retry) when empty or failed. Subclasses load a page and hand the reply to showPage.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    protected TwinklingRefreshLayout refresh;
    protected RecyclerView rcv;
    protected MyProgressLayout progressLayout;
    protected TextView tvtip;
    protected FrameLayout flTop;
    protected BaseRcvAdapter<T, ?> adapter;
    /** The chosen company filter; "" for all. */
    protected String companySeq = "";

    protected abstract String title();

    protected abstract BaseRcvAdapter<T, ?> createAdapter();

    /** Requests page pageNo; the reply goes to showPage. */
    protected abstract void load();

    protected String emptyText() {
        return "暂无数据";
    }

    protected void onItemClick(T item) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eir_list;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle(title());
        refresh = findViewById(R.id.refresh);
        rcv = findViewById(R.id.rcv);
        progressLayout = findViewById(R.id.progressLayout);
        tvtip = findViewById(R.id.tvtip);
        flTop = findViewById(R.id.flTop);
        adapter = createAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> onItemClick(adapter.getItem(position)));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                reload();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                load();
            }
        });
        onViewsReady();
        progressLayout.showLoading();
        load();
    }

    /** Called once the list's views are found, before the first load. */
    protected void onViewsReady() {
    }

    /** Shows the company filter; tapping it asks the server for the user's companies. */
    protected void enableCompanyFilter() {
        TextView tvCompany = findViewById(R.id.tvCompany);
        tvCompany.setVisibility(View.VISIBLE);
        tvCompany.setOnClickListener(v -> MyModel.getInstance().queryOftenSelect_Company(this,
                UserSpf.getMemberInfoBean().getId(), 100, 1, "COMPANY", "APP", ""));
    }

    /** Lets the user pick one of the companies (or all) and reloads the list with it. */
    public void queryOftenSelect_Company2View(ShippingCompanyEntity entity) {
        List<ShippingCompanyEntity.DatasetBean> companies = entity.getDataset() == null ? new ArrayList<>() : entity.getDataset();
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (ShippingCompanyEntity.DatasetBean c : companies) names.add(c.getCompanyNameCn());
        new MaterialDialog.Builder(this).title("请选择船公司").items(names).itemsCallback((d, v, i, text) -> {
            companySeq = i == 0 ? "" : companies.get(i - 1).getCompanySeq();
            ((TextView) findViewById(R.id.tvCompany)).setText(text);
            progressLayout.showLoading();
            reload();
        }).show();
    }

    protected void reload() {
        pageNo = 1;
        load();
    }

    /** Shows a page of the reply: code "0" with its items, else the reply's message. */
    protected void showPage(BaseBean reply, List<T> items, int total) {
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        if (!"0".equals(reply.getCode())) {
            if (pageNo > 1) pageNo--;
            progressLayout.showHint(reply.getMessage(), v -> retry());
            return;
        }
        if (pageNo == 1) adapter.clear();
        if (items != null) adapter.addAll(items);
        boolean more = items != null && items.size() >= pageSize && (total <= 0 || adapter.getItemCount() < total);
        refresh.setEnableLoadmore(more);
        tvtip.setVisibility(more || adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        if (adapter.getItemCount() == 0) progressLayout.showHint(emptyText(), v -> retry());
        else progressLayout.hide();
    }

    private void retry() {
        progressLayout.showLoading();
        reload();
    }
}
