/*
 * Lists orders the signed-in member can accept, paging through TrailerModel.queryReceiveAbleOrder
 * with pull-to-refresh and load-more. Every result arrives in queryReceiveAbleOrder2View, which
 * ends the refresh gesture, works out the page count, toggles load-more and the end-of-list tip,
 * then replaces or appends adapter data. A pooled background task asks the adapter to redraw once
 * a second on the UI thread until onDestroy sets isStop. A successful result from a launched
 * screen reloads the first page.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ThreadPoolManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.ReceiveOrderAtAdapter;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IReceiveOrderView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;

public class ReceiveOrderActivity extends BaseActivity implements IReceiveOrderView {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    @BindView(R.id.lBar)
    LinearLayout lBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @BindView(R.id.tvtip)
    TextView tvtip;

    private ReceiveOrderAtAdapter mReceiveOrderAtAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_order;
    }

    @Override
    protected void init() {

        initToolbar(lBar);

        progressLayout.showLoading();

        intRcv();

        queryReceiveAbleOrder();

        // The loop sleeps a second, posts notifyDataSetChanged to the UI thread, and exits once
        // isStop is true.
        ThreadPoolManager.getInstance().addTask(() -> {
            for (; ; ) {
                SystemClock.sleep(1000);
                runOnUiThread(() -> {
                    mReceiveOrderAtAdapter.notifyDataSetChanged();
                });
                if (isStop) break;
            }

        });

    }

    /**
     * Written by onDestroy on the UI thread and read by the background redraw loop to end it.
     */
    boolean isStop;

    @Override
    protected void onDestroy() {
        isStop = true;
        super.onDestroy();
    }

    private void intRcv() {
        mReceiveOrderAtAdapter = new ReceiveOrderAtAdapter(this);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts from page 1, which the callback treats as a replace rather
                // than an append.
                pageNo = 1;
                queryReceiveAbleOrder();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more advances the page first; a failed response rolls pageNo back so the
                // next attempt asks for the same page.
                pageNo++;
                queryReceiveAbleOrder();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(mReceiveOrderAtAdapter);

        // Tapping anywhere on a row acts as a tap on that row's btnSubmit.
        mReceiveOrderAtAdapter.setOnItemClickListener((View v, int position) -> v.findViewById(R.id.btnSubmit).performClick());
    }

    private void queryReceiveAbleOrder() {
        // Queries with the stored member id and the current pageNo and pageSize.
        TrailerModel.getInstance().queryReceiveAbleOrder(this, UserSpf.getMemberInfoBean().getId(), pageNo, pageSize);
    }

    @Override
    public void queryReceiveAbleOrder2View(ReceiveOrderEntity rcvOrderEntity) {
        totalCount = rcvOrderEntity.getTotalCount();

        if (totalCount > 0 || "0".equals(rcvOrderEntity.getCode())) {
            // Rounds up to whole pages, for example 25 orders at 10 per page gives 2 + 1 = 3
            // pages.
            pageTotal = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
        }

        // The gesture to end depends on the page: page 1 came from init or a pull-down, later
        // pages from load-more.
        if (pageNo == 1) {
            refresh.finishRefreshing();
        } else {
            refresh.finishLoadmore();
        }

        // On the last page, or when pageTotal is 0 for an empty list, load-more is turned off and
        // the end tip shows after 100 ms; the null check covers the view being gone when the
        // delayed task runs.
        if (pageNo >= pageTotal) {
            refresh.setEnableLoadmore(false);
            refresh.setAutoLoadMore(false);

            new android.os.Handler().postDelayed(() -> {
                if (tvtip != null) {
                    tvtip.setVisibility(View.VISIBLE);
                }
            }, 100);

        } else {
            refresh.setEnableLoadmore(true);
            refresh.setAutoLoadMore(true);

            tvtip.setVisibility(View.GONE);
        }

        if ("0".equals(rcvOrderEntity.getCode())) {
            progressLayout.hide();

            ArrayList<ReceiveOrderEntity.DatasetBean> dataset = rcvOrderEntity.getDataset();
            // Page 1 clears the adapter first; an empty result shows a hint whose retry reloads
            // and shows the spinner again.
            if (pageNo == 1) {
                mReceiveOrderAtAdapter.clear();
                if (dataset == null || dataset.size() == 0) {
                    progressLayout.showHint("当前没有可接单业务，请联系调度人员", view -> {
                        queryReceiveAbleOrder();
                        progressLayout.showLoading();
                    });
                } else {
                    mReceiveOrderAtAdapter.addAll(dataset);
                }
            } else {
                mReceiveOrderAtAdapter.addAll(dataset);
            }
        } else {
            if (pageNo > 1) pageNo--;
            // The error hint replaces the screen only while the progress layout is visible, such
            // as during the first load; otherwise the rows already shown stay in place.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                mReceiveOrderAtAdapter.notifyDataSetChanged();
                progressLayout.showHint(rcvOrderEntity.getMessage(), view -> {
                    queryReceiveAbleOrder();
                    progressLayout.showLoading();
                });
            }
        }
    }

    /**
     * 返回结果成功时刷新列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, starting again from page 1; pageSize ends up as 10 after the
        // query is sent.
        if (RESULT_OK == resultCode) {
            pageNo = 1;
            pageSize = pageNo * pageSize;
            queryReceiveAbleOrder();
            pageSize = 10;
        }
    }
}
