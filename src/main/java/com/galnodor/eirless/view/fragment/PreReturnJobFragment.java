/*
 * Lists pre-return job orders for the signed-in member, filtered by the jobStatus argument, in
 * pages fetched from TrailerModel. pageNum is shared state: pull-to-refresh resets it to 1,
 * load-more increments it, and queryOrderList sends it with the request, whose reply lands in
 * reloadListData. That method derives the page count, ends the refresh or load-more animation,
 * replaces or appends adapter rows, and shows the empty, error or total-count text. A failed reply
 * rolls pageNum back.
 */
package com.galnodor.eirless.view.fragment;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.R2;
import com.galnodor.eirless.adapter.rcv.PreReturnJobAdapter;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class PreReturnJobFragment extends BaseFragment{


    /**
     * 1-based page number of the most recent request.
     */
    int pageNum = 1;
    @BindView(R2.id.rcv)
    RecyclerView rcv;
    @BindView(R2.id.tvPage)
    TextView tvPage;
    @BindView(R2.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R2.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R2.id.tvtip)
    TextView tvtip;
    private PreReturnJobAdapter mPreReturnJobAdapter;
    public int jobStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_return_job;
    }

    @Override
    protected void init() {
        // Needs an arguments bundle; a missing "jobStatus" key reads as 0. The value goes to both
        // the adapter and every query.
        jobStatus=getArguments().getInt("jobStatus");
        intRcv();
        // The request is asynchronous, so the loading overlay shown next stays up until
        // reloadListData hides it or replaces it with a hint.
        queryOrderList();
        progressLayout.showLoading();
    }

    private void setPage(int count,int data){
        // Shows the total as HTML with the number in black; for example, a count of 25 gives 共25条.
        tvPage.setText(Html.fromHtml("共<font color='#000'>" + count+ "</font>条"));
    }

    private void intRcv() {
        mPreReturnJobAdapter = new PreReturnJobAdapter(mActivity, jobStatus);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override

            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum=1;
                queryOrderList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances before querying. A failed reply decrements it again, so the same page
                // is retried.
                pageNum++;
                queryOrderList();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(mPreReturnJobAdapter);
    }
    private void  queryOrderList(){
        // AutoDispose ends the subscription with the fragment's lifecycle, so a late reply does
        // not reach views that are gone.
        TrailerModel.getInstance().queryPreReturnJobOrders(pageNum, UserSpf.getMemberInfoBean().getId(), jobStatus)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(order -> reloadListData(order));
    }

    /**
     * 刷新列表数据
     */
    public void updateOrderList() {
        pageNum = 1;
        queryOrderList();
    }

    private void reloadListData(DriverPreSignOrder eirEntity) {
        totalCount =eirEntity.getTotalCount();

        if (totalCount > 0) {
            // Ceiling division: with a page size of 10, 25 items give 2 + 1 = 3 pages and 20 give
            // 2. A total of 0 leaves pageTotal as the previous reply set it.
            pageTotal = totalCount / pageSize + ((totalCount % pageSize) == 0 ? 0 : 1);
        }
        // Page 1 comes from the initial load or pull-to-refresh and other pages from load-more, so
        // the matching animation is stopped.
        if (pageNum == 1) {
            refresh.finishRefreshing();
        } else {
            refresh.finishLoadmore();
        }
        // On or past the last page, load-more is turned off and the end tip appears after 100 ms.
        // Otherwise load-more is re-enabled and the tip hidden.
        if (pageNum >= pageTotal) {
            refresh.setEnableLoadmore(false);
            refresh.setAutoLoadMore(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvtip.setVisibility(View.VISIBLE);
                }
            }, 100);
        } else {
            refresh.setEnableLoadmore(true);
            refresh.setAutoLoadMore(true);
            tvtip.setVisibility(View.GONE);
        }

        if ("0".equals(eirEntity.getCode())) {
            progressLayout.hide();
            ArrayList<DriverPreSignOrder.DatasetBean> dataset = eirEntity.getDataset();
            // Later pages append, and a null dataset there adds nothing. Page 1 clears the list first.
            if (pageNum != 1) {

                if (dataset != null) {
                    mPreReturnJobAdapter.addAll(dataset);
                }
            } else {
                mPreReturnJobAdapter.clear();
                if (dataset == null || dataset.size() == 0) {
                    // An empty first page shows a hint whose tap re-queries the same page and
                    // brings back the loading overlay.
                    progressLayout.showHint("暂无数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryOrderList();
                            progressLayout.showLoading();
                        }
                    });
                    // An empty first page shows a total of 0 and returns before the final setPage.
                    setPage(0,0);
                    return;
                }
                mPreReturnJobAdapter.addAll(dataset);
            }
            setPage(totalCount,mPreReturnJobAdapter.getItemCount());

        } else {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again; for example, a failed page 3 leaves pageNum at 2.
            if (pageNum > 1) {
                pageNum--;
            }
            // The error hint replaces the list only while the progress layout is visible;
            // otherwise the rows already shown stay.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                mPreReturnJobAdapter.notifyDataSetChanged();
                progressLayout.showHint(eirEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryOrderList();
                        progressLayout.showLoading();
                    }
                });
            }
        }
        setPage(totalCount,mPreReturnJobAdapter.getItemCount());
    }
}
