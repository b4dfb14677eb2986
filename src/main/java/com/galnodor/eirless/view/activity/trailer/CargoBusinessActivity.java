package com.galnodor.eirless.view.activity.trailer;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.EirBillAtAdapter;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.galnodor.eirless.entity.TimeAdapterEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.activity.OpMyDetailBusinessActivity;
import com.galnodor.eirless.view.activity.OpMyBusinessActivity;
import com.galnodor.eirless.view.intfc.IOpMyBusinessView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 货运业务 of trailer matching: the company's cross-border (渡柜) bills, filtered by shipping
 * company and time; a bill opens its detail.
 */
public class CargoBusinessActivity extends BaseActivity implements IOpMyBusinessView {

    @BindView(R.id.lBar) LinearLayout lBar;
    @BindView(R.id.flStatus) FrameLayout flStatus;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.llSelect) LinearLayout llSelect;
    @BindView(R.id.llShipCompany) LinearLayout llShipCompany;
    @BindView(R.id.tvShipCompany) TextView tvShipCompany;
    @BindView(R.id.llTime) LinearLayout llTime;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.viewP) View viewP;
    @BindView(R.id.viewTranBg) View viewTranBg;
    @BindView(R.id.refresh) TwinklingRefreshLayout refresh;
    @BindView(R.id.rcv) RecyclerView rcv;
    @BindView(R.id.progressLayout) MyProgressLayout progressLayout;
    @BindView(R.id.tvtip) TextView tvtip;
    @BindView(R.id.tvPage) TextView tvPage;

    private final EirBillAtAdapter adapter = new EirBillAtAdapter(false, null);
    private final List<TimeAdapterEntity.TimeBean> times = TimeAdapterEntity.getList("全部时间");
    private String companySeq = "", startTime = "", endTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo_business;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        setActionBarTitle("货运业务");
        viewTranBg.setVisibility(View.GONE);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener((v, i) -> {
            Intent intent = new Intent(this, OpMyDetailBusinessActivity.class);
            intent.putExtra("DETAIL", adapter.getItem(i));
            intent.putExtra("fromAt", getClass().getName());
            intent.putExtra(OpMyBusinessActivity.mStatue, OpMyBusinessActivity.enumStatue.mProcessing.toString());
            startActivity(intent);
        });
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                query();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                query();
            }
        });
        progressLayout.showLoading();
        query();
    }

    private void query() {
        TrailerModel.getInstance().queryMyProcess(this, PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId())
                .p("businessType", "DG").p("shipCompanySeq", companySeq).p("startTime", startTime).p("endTime", endTime)
                .p("pageNo", pageNo).p("pageSize", pageSize), false);
    }

    public void click(View view) {
        if (view.getId() == R.id.llShipCompany) {
            MyModel.getInstance().queryOftenSelect_Company(this, UserSpf.getMemberInfoBean().getId(), 100, 1, "COMPANY", "APP", "DG");
        } else if (view.getId() == R.id.llTime) {
            List<String> names = new ArrayList<>();
            for (TimeAdapterEntity.TimeBean t : times) names.add(t.getText());
            new MaterialDialog.Builder(this).items(names).itemsCallback((d, v, i, text) -> {
                startTime = times.get(i).getStartTime();
                endTime = times.get(i).getEndTime();
                tvTime.setText(text);
                reload();
            }).show();
        }
    }

    private void reload() {
        pageNo = 1;
        progressLayout.showLoading();
        query();
    }

    public void queryOftenSelect_Company2View(ShippingCompanyEntity entity) {
        List<ShippingCompanyEntity.DatasetBean> companies = entity.getDataset() == null ? new ArrayList<>() : entity.getDataset();
        List<String> names = new ArrayList<>();
        names.add("全部船公司");
        for (ShippingCompanyEntity.DatasetBean c : companies) names.add(c.getCompanyNameCn());
        new MaterialDialog.Builder(this).items(names).itemsCallback((d, v, i, text) -> {
            companySeq = i == 0 ? "" : companies.get(i - 1).getCompanySeq();
            tvShipCompany.setText(text);
            reload();
        }).show();
    }

    @Override
    public void queryMyOrder22View(EirEntity eirEntity) {
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        if (!"0".equals(eirEntity.getCode())) {
            progressLayout.showHint(eirEntity.getMessage(), v -> reload());
            return;
        }
        if (pageNo == 1) adapter.clear();
        if (eirEntity.getDataset() != null) adapter.addAll(eirEntity.getDataset());
        tvPage.setText("共" + eirEntity.getTotalCount() + "条");
        boolean more = adapter.getItemCount() < eirEntity.getTotalCount();
        refresh.setEnableLoadmore(more);
        tvtip.setVisibility(more || adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        if (adapter.getItemCount() == 0) progressLayout.showHint("暂无数据", v -> reload());
        else progressLayout.hide();
    }
}
