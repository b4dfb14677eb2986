/*
 * Shows a paged help list loaded through TrailerModel, with pull-to-refresh and pull-up load-more.
 * pageNo and pageSize, inherited from BaseActivity, drive each queryHelpInfoList request.
 * queryHelpInfoList2View drops disclaimer entries from each page, then replaces the list on page 1
 * or appends to it on later pages. An empty or missing page shows the tvtip hint and disables
 * load-more until the next refresh re-enables it.
 */
package com.galnodor.eirless.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.HelpAtAdapter;
import com.galnodor.eirless.entity.HelpEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IHelpView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.Iterator;
import java.util.List;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity implements IHelpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.l_bar)
    LinearLayout lBar;

    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;

    private HelpAtAdapter mHelpAtAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void init() {
        initToolbar(lBar);

        // Six rows per page, set before the first request is sent.
        pageSize = 6;

        // isInit is inherited; the full-screen loading view is shown only when it is still false.
        if (!isInit) {
            isInit = true;
            progressLayout.showLoading();
        }

        // The request goes out before initRcv creates mHelpAtAdapter, which the response handler
        // fills.
        queryHelpInfoList();
        initRcv();
        // With auto load-more off, the next page loads only on an explicit pull-up.
        refresh.setAutoLoadMore(false);
    }

    private void initRcv() {
        mHelpAtAdapter = new HelpAtAdapter(this);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh undoes the end-of-list state: it hides the tip, re-enables the
                // load-more that an empty page turned off, and goes back to page 1.
                tvtip.setVisibility(View.GONE);
                refresh.setEnableLoadmore(true);
                pageNo = 1;
                queryHelpInfoList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                queryHelpInfoList();
            }
        });

        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(HelpActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);

        rcv.setAdapter(mHelpAtAdapter);
    }

    /**
     * 请求 帮助信息
     */
    private void queryHelpInfoList() {
        TrailerModel.getInstance().queryHelpInfoList(HelpActivity.this, pageNo, pageSize);
    }

    @Override
    public void queryHelpInfoList2View(HelpEntity helpEntity) {
        // pageNo tells which gesture started the request: page 1 came from refresh, any later page
        // from load-more.
        if (pageNo == 1) {
            refresh.finishRefreshing();
        } else {
            refresh.finishLoadmore();
        }
        if ("0".equals(helpEntity.getCode())) {
            progressLayout.hide();
            List<HelpEntity.DatasetBean> dataset = helpEntity.getDataset();
            if (dataset != null && dataset.size() > 0) {
                //过滤 掉 免责声明
                Iterator<HelpEntity.DatasetBean> iterator = dataset.iterator();
                while (iterator.hasNext()) {
                    HelpEntity.DatasetBean next = iterator.next();
                    // Entries whose question is "免责声明" (disclaimer) are removed through the
                    // iterator, because removing inside a for-each loop would throw
                    // ConcurrentModificationException.
                    if ("免责声明".equals(next.getHelp_question())) {
                        iterator.remove();
                    }
                }
            }

            if (dataset != null) {
                // Page 1 replaces the list and later pages append. For example, page 2 returning 6
                // rows after a full page 1 grows the list from 6 to 12.
                if (pageNo == 1) {
                    mHelpAtAdapter.clear();
                    mHelpAtAdapter.addAll(dataset);
                } else {
                    mHelpAtAdapter.addAll(dataset);
                }

                // A page that comes back empty, including one emptied by the filter above, ends
                // paging: the tip appears and load-more is disabled.
                if (dataset.size() == 0) {
                    tvtip.setVisibility(View.VISIBLE);
                    refresh.setEnableLoadmore(false);
                }

            } else {
                tvtip.setVisibility(View.VISIBLE);
                refresh.setEnableLoadmore(false);
            }

        } else {
            // On failure pageNo steps back, so the next pull-up asks for the same page again. For
            // example, a failed page 3 leaves pageNo at 2, and the next load-more requests 3.
            if (pageNo > 1) {
                pageNo--;
            }
            // The hint appears only while the loading view is visible. Its retry re-sends with the
            // current pageNo.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(helpEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryHelpInfoList();
                    }
                });
            }
        }
    }
}
