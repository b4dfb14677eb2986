/*
 * Lets the user pick one exception value from a list fetched through TrailerModel and hands the
 * choice back to the calling screen. init reads the current selection, sets up the list and
 * refresh layout, sends the query and shows the loading view. The model answers through
 * queryExceptionLis2View, which fills the adapter. Tapping a row returns its value under "ExValue"
 * with RESULT_OK and closes the screen.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.ExceptionMsgAtAdapter;
import com.galnodor.eirless.entity.ExceptionMsgEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IExceptionMsgView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.List;

public class ExceptionMsgActivity extends BaseActivity implements IExceptionMsgView {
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

    private ExceptionMsgAtAdapter mExceptionMsgAtAdapter;
    private String value;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_msg;
    }

    @Override
    protected void init() {
        initToolbar(lBar);

        // Read before intRcv because the adapter is constructed with this value; reading it
        // afterwards would hand the adapter null.
        value = getIntent().getStringExtra("Value");

        intRcv();

        //请求数据
        queryExceptionLis();

        // The loading view stays up until a response arrives; queryExceptionLis2View hides it on
        // success or turns it into a retry hint on failure.
        progressLayout.showLoading();
    }

    /**
     * 查询 异常列表
     */
    private void queryExceptionLis() {
        TrailerModel.getInstance().queryExceptionLis(ExceptionMsgActivity.this);
    }

    private void intRcv() {
        // Load-more is switched off, so the list is loaded as one block and only pull-to-refresh
        // reloads it.
        refresh.setAutoLoadMore(false);
        refresh.setEnableLoadmore(false);
        mExceptionMsgAtAdapter = new ExceptionMsgAtAdapter(ExceptionMsgActivity.this, value);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh resets pageNo and re-sends the same list query.
                pageNo = 1;
                queryExceptionLis();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                queryExceptionLis();
            }
        });

        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(ExceptionMsgActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);

        rcv.setAdapter(mExceptionMsgAtAdapter);

        mExceptionMsgAtAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped row's value becomes the result. The caller reads it from "ExValue",
                // and the activity finishes straight away.
                ExceptionMsgEntity.DatasetBean item = mExceptionMsgAtAdapter.getItem(position);
                value = item.getValue();
                mExceptionMsgAtAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("ExValue", item.getValue());
                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    @Override
    public void queryExceptionLis2View(ExceptionMsgEntity exceptionMsgEntity) {
        // Called first on every response, success or failure, so the pull indicator never keeps
        // spinning.
        refresh.finishRefreshing();
        if ("0".equals(exceptionMsgEntity.getCode())) {
            progressLayout.hide();

            List<ExceptionMsgEntity.DatasetBean> dataset = exceptionMsgEntity.getDataset();
            if (dataset != null) {

                // Clearing before adding makes a refresh replace the list instead of appending to
                // it.
                mExceptionMsgAtAdapter.clear();

                // A "无" ("none") entry is inserted at index 0 of the response list itself, so the
                // user can choose no exception. For example, a response of [A, B] shows as [无, A,
                // B].
                ExceptionMsgEntity.DatasetBean bean = new ExceptionMsgEntity.DatasetBean();
                bean.setValue("无");
                dataset.add(0, bean);
                mExceptionMsgAtAdapter.addAll(dataset);
            }

        } else {
            // The hint is shown only while the progress layout is still visible, which means
            // during the first load. A failed pull-to-refresh after a successful load keeps the
            // old list and shows nothing; the hint's retry re-queries and returns to the loading
            // state.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(exceptionMsgEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryExceptionLis();
                        progressLayout.showLoading();
                    }
                });
            }
        }
    }
}
