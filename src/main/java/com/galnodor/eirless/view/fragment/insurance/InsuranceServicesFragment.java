/*
 * Lists the member's insurable business items with pull-to-refresh and passes the selected items
 * to InsurancePolicyNumActivity. queryBuyInsurance hands this fragment and the member id to
 * InsuranceAppModel. queryBuyInsurance2View takes an InsuranceEntity response and redraws the
 * rows, the selection set and the selected-count label. The same query runs on init, on pull-down,
 * on a retry tap and on InsuranceEvent codes 17 or 18 posted through RxBus. The adapter's public
 * insuranceSet holds the selection that the insure button reads.
 */
package com.galnodor.eirless.view.fragment.insurance;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.InsuranceServiceAtAdapter;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import com.galnodor.eirless.model.insurance.InsuranceAppModel;
import com.galnodor.eirless.rxevent.InsuranceEvent;
import com.galnodor.eirless.view.activity.insurance.InsurancePolicyNumActivity;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

public class InsuranceServicesFragment extends BaseFragment {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rcv)
    RecyclerView rcv;//投保业务
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tvBuyInstructionUrl)//投保必读
    public TextView tvBuyInstructionUrl;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvOrderNum)
    public TextView tvOrderNum;//选中业务单数量
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * Built with this fragment as its argument; its insuranceSet is emptied and refilled on every
     * response.
     */
    private InsuranceServiceAtAdapter mInsuranceServiceAtAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurance_services;
    }

    @Override
    protected void init() {
        initRcv();
        // Loading is shown before the first query because queryBuyInsurance2View only shows an
        // error hint while this layout is still visible.
        progressLayout.showLoading();
        queryBuyInsurance();
        //注册rxbus
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insuranceEvent(InsuranceEvent insuranceEvent) {
        // Codes 17 and 18 both run the query again; any other code is ignored.
        switch (insuranceEvent.getCode()) {
            case 17://刷新数据
                queryBuyInsurance();
                break;

            case 18://刷新数据
                queryBuyInsurance();
                break;
            default:
                break;

        }
    }

    /**
     * 可保险业务查询
     */
    private void queryBuyInsurance() {
        // The member id is read from UserSpf on each call rather than kept in a field.
        String id = UserSpf.getMemberInfoBean().getId();
        InsuranceAppModel.getInstance().queryBuyInsurance(this, id);
    }

    public void initRcv() {
        mInsuranceServiceAtAdapter = new InsuranceServiceAtAdapter(this);
        rcv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mActivity)
                .colorResId(R.color.colorBackground)
                .sizeResId(R.dimen.s10)
                .showLastDivider()
                .build());
        rcv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        rcv.setAdapter(mInsuranceServiceAtAdapter);

        //下拉刷新
        refresh.setEnableLoadmore(false);//是否启用上拉加载功能
        refresh.setAutoLoadMore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                queryBuyInsurance();
            }

            // Left empty because load-more is disabled above.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @OnClick({R.id.ivClose, R.id.ll, R.id.tvInsured})
    public void click(View view) {
        //危险品声明
        if (view.getId() == R.id.ivClose) {
            ll.setVisibility(View.GONE);
        }
        //投保按钮
        if (view.getId() == R.id.tvInsured) {
            // Needs at least one selected item; otherwise a warning toast is shown and nothing
            // starts. The set travels under the extra key insuranceSet.
            if (mInsuranceServiceAtAdapter.insuranceSet.size() > 0) {
                Intent intent = new Intent(mActivity, InsurancePolicyNumActivity.class);
                intent.putExtra("insuranceSet", mInsuranceServiceAtAdapter.insuranceSet);
                startActivity(intent);
            }else{
                Toasts.showWarningShort(mActivity,"请选择投保业务");
            }
        }
    }

    public void queryBuyInsurance2View(InsuranceEntity insuranceEntity) {
        // Rows, selection and counter are reset and the refresh animation is ended before the code
        // is checked, so every response, success or error, starts from an empty state.
        mInsuranceServiceAtAdapter.clear();
        mInsuranceServiceAtAdapter.insuranceSet.clear();
        tvOrderNum.setText(Html.fromHtml("已选中 " + "<font color='#000000'><b>" + 0 + "</></font>" + " 单业务"));
        refresh.finishRefreshing();
        if ("0".equals(insuranceEntity.getCode())) {
            progressLayout.hide();
            // Every returned item goes into the selection, so the counter shows the full result
            // count; for example, 3 results give 3 selected.
            mInsuranceServiceAtAdapter.insuranceSet.addAll(insuranceEntity.getResult());

            tvOrderNum.setText(Html.fromHtml("已选中 " + "<font color='#000000'><b>" + mInsuranceServiceAtAdapter.insuranceSet.size() + "</></font>" + " 单业务"));
            mInsuranceServiceAtAdapter.addAll(insuranceEntity.getResult());

            // An empty result leaves the list blank, so a no-data hint is shown whose tap queries
            // again and shows loading.
            if (mInsuranceServiceAtAdapter == null || mInsuranceServiceAtAdapter.getItemCount() == 0) {
                progressLayout.showHint("暂无数据", view -> {
                    queryBuyInsurance();
                    progressLayout.showLoading();
                });
            }
        } else {
            // The server message is shown only while the progress layout is still visible, which
            // means during the first load or a retry.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(insuranceEntity.getMessage(), view -> {
                    queryBuyInsurance();
                    progressLayout.showLoading();
                });
            }
        }
    }
}
