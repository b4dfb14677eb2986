/*
 * Shows export shelf orders for one loading-date option as a grouped, pull-to-refresh list. init
 * builds the adapter and reads the date option from the arguments. onVisible and pull-to-refresh
 * reset pageNo to 1 and call queryShelfOrders, which hands this fragment and the static filters to
 * DriverModel. The answer arrives in queryShelfOrders2View, which rebuilds groupList, updates the
 * host activity's tab titles and ends the refresh through PageUtil. groupList is shared by the
 * adapter and the child-click listener, so a tap always reads the grouping currently shown.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solvedor.base.BaseFragment;
import com.solvedor.base.IBaseView;
import com.solvedor.util.PageUtil;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.ExportCargoFrgmGroupAdapter;
import com.galnodor.dugui.entity.ShelfOrdersEntity;
import com.galnodor.dugui.entity.ShelfOrdersGroupEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.export.ExportBusinessDetailListActivity;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;

import java.util.ArrayList;

public class ExportCargoFragment extends BaseFragment implements IBaseView {
    @BindView(R.id.progress)
    MyProgressLayout progressLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tvtip)
    TextView tvtip;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNo)
    TextView tvNo;
    /**
     * These filters are static, so every instance of this fragment (one per date tab) sends the
     * same values on its next query; a null is passed to DriverModel unchanged.
     */
    public static String loadingName;
    public static String finalReturnCode;
    public static String containerSize;

    /**
     * Counts from the last successful or failed response, used only in the tvNo summary line.
     */
    private int hasPaperCount;
    private int eirlessCount;

    /**
     * 装箱日期选项
     * -1-所有,0-当天，1-明天 2-后天
     */
    private int loadContainerDate;

    public ExportCargoFrgmGroupAdapter exportCargoFrgmAdapter;

    private ArrayList<ShelfOrdersGroupEntity> groupList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_export_cargo;
    }

    @Override
    protected void init() {
        initRcv();
        // Load-more is disabled in initRcv and every query runs with pageNo 1, so each request
        // asks for a single page of up to 100 orders.
        pageSize = 100;
        //装箱日期选项
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or key leaves loadContainerDate at 0, the current-day option.
            loadContainerDate = bundle.getInt("loadContainerDate");
        }
        // Only the loading view is shown here; the first query is sent from onVisible.
        progressLayout.showLoading();
    }

    private void initRcv() {
        groupList = new ArrayList<>();
        // The adapter gets the same list instance that queryShelfOrders2View clears and refills
        // before calling setmGroups.
        exportCargoFrgmAdapter = new ExportCargoFrgmGroupAdapter(mActivity, groupList);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                queryShelfOrders();
            }

        });

        rcv.setHasFixedSize(true);
        refresh.setEnableLoadmore(false);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(llm);
        rcv.setAdapter(exportCargoFrgmAdapter);
        exportCargoFrgmAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The detail screen receives every order of the tapped group together with the
                // tapped child's index within that group.
                ArrayList<ShelfOrdersEntity.DatasetBean> item = groupList.get(groupPosition).getList();

                Intent i = new Intent(mActivity, ExportBusinessDetailListActivity.class);
                i.putExtra("list", item);
                i.putExtra("position", childPosition);
                mActivity.startActivity(i);

            }
        });
    }

    /**
     * 查询数据
     */
    public void queryShelfOrders() {
        DriverModel.getInstance().queryShelfOrders(this, pageNo, pageSize, loadContainerDate, loadingName, finalReturnCode, containerSize);
    }

    /**
     * Server-side total for the summary text, not the number of rows in groupList.
     */
    int mtotalCount = 0;

    @Override
    public void onVisible() {
        super.onVisible();
        pageNo = 1;
        queryShelfOrders();
    }

    public void queryShelfOrders2View(ShelfOrdersEntity entity) {
        mtotalCount = entity.getTotalCount();
        hasPaperCount = entity.getHasPaperCount();
        eirlessCount = entity.getEirlessCount();
        int totalCount = entity.getWholeCount();
        int todayCount = entity.getTodayCount();
        int tomorrowCount = entity.getTomorrowCount();
        int afterTomorrowCount = entity.getAfterTomorrowCount();
        // Tab titles are refreshed on every response, success or not; only the all-dates tab (-1)
        // hands the whole entity to the activity.
        if (mActivity instanceof ExportCargoActivity) {
            ((ExportCargoActivity) mActivity).setPageTitles(totalCount, todayCount, tomorrowCount, afterTomorrowCount);
            if (loadContainerDate == -1) {
                ((ExportCargoActivity) mActivity).setBizTrackOrdersEntity(entity);
            }
        }

        if ("0".equals(entity.getCode())) {
            progressLayout.hide();
            ArrayList<ShelfOrdersEntity.DatasetBean> assignBills = entity.getAssignBills();//派单
            ArrayList<ShelfOrdersEntity.DatasetBean> groupBills = entity.getGroupBills();//群组业务
            ArrayList<ShelfOrdersEntity.DatasetBean> marketBills = entity.getMarketBills();//市场业务

            // A null bill list counts as zero orders.
            int size1 = assignBills == null ? 0 : assignBills.size();
            int size2 = groupBills == null ? 0 : groupBills.size();
            int size3 = marketBills == null ? 0 : marketBills.size();

            // With no orders, this clears the list, ends the refresh and returns early.
            if (size1 + size2 + size3 == 0) {
                // The server's dataset message is preferred; the built-in tip is used only when it
                // is empty, and tapping the hint retries the query.
                String tip = StringUtil.isEmpty(entity.getDataSetMessage()) ? "今天的单都被抢完了，下次早点来哦！" : entity.getDataSetMessage();
                progressLayout.showHint(tip, v -> {
                    progressLayout.showLoading();
                    queryShelfOrders();
                });
                groupList.clear();
                exportCargoFrgmAdapter.setmGroups(groupList);
                // The early return skips the handlePage call at the end, so the refresh is
                // finished here with zero sizes.
                PageUtil.handlePage(pageNo, 0, 0, refresh, tvtip);
                return;
            }

            // Groups are added in a fixed order and empty ones are left out; each title carries
            // its count, e.g. three assigned bills give a title ending in "(3)".
            groupList.clear();
            if (assignBills != null && assignBills.size() > 0) {
                ShelfOrdersGroupEntity e1 = new ShelfOrdersGroupEntity("神驼派单(" + assignBills.size() + ")", assignBills);
                groupList.add(e1);
            }
            if (groupBills != null && groupBills.size() > 0) {
                ShelfOrdersGroupEntity e2 = new ShelfOrdersGroupEntity("群组业务(" + groupBills.size() + ")", groupBills);
                groupList.add(e2);
            }
            if (marketBills != null && marketBills.size() > 0) {
                ShelfOrdersGroupEntity e3 = new ShelfOrdersGroupEntity("市场业务(" + marketBills.size() + ")", marketBills);
                groupList.add(e3);
            }

            exportCargoFrgmAdapter.setmGroups(groupList);
            tvNo.setText("共" + mtotalCount + "条,其中无纸化" + eirlessCount + "条,非无纸化" + hasPaperCount + "条");
        } else {
            //请求失败时展示提示信息
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(entity.getMessage(), v -> {
                    progressLayout.showLoading();
                    queryShelfOrders();
                });
            }
        }

        //刷新结束
        int totalSize = 0;
        // Sums rows across groups, e.g. groups of 3 and 5 give 8; after a failure groupList still
        // holds the previous result, so that count is reported.
        for (ShelfOrdersGroupEntity e : groupList) {
            totalSize += e.getList().size();
        }
        PageUtil.handlePage(pageNo, totalSize, totalSize, refresh, tvtip);
    }

}
