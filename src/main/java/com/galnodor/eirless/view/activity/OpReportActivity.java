package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.solvedor.widget.XRadioGroup;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.OpReportAtAdapter;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.entity.TimeAdapterEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.view.fragment.MtcBusinessFragment;
import com.galnodor.eirless.view.intfc.IOpReportSearchView;
import com.galnodor.eirless.view.intfc.IOpReportView;

import java.util.ArrayList;

/**
 * 已报柜的业务 of the dispatcher, or of the fleet when opened with fromAt MtcBusinessFragment: the
 * reports of a range (全部/1天/3天/1周/1月) and a shipping company; 搜索 opens the search by booking
 * number and plate; a report opens its view.
 */
public class OpReportActivity extends BaseListActivity<ReportContaInfoEntity.DatasetBean> implements IOpReportSearchView, IOpReportView {

    private final int[] ranges = {R.id.rbAll, R.id.rbOneDay, R.id.rbThreeDay, R.id.rbAweek, R.id.rbAmonth};
    private ArrayList<TimeAdapterEntity.TimeBean> timeList;
    private int range;

    @Override
    protected String title() {
        return "已报柜的业务";
    }

    @Override
    protected BaseRcvAdapter<ReportContaInfoEntity.DatasetBean, ?> createAdapter() {
        return new OpReportAtAdapter(this);
    }

    private boolean fleet() {
        return MtcBusinessFragment.class.getName().equals(getIntent().getStringExtra("fromAt"));
    }

    @Override
    protected void onViewsReady() {
        enableCompanyFilter();
        timeList = TimeAdapterEntity.getList("全部");
        XRadioGroup rg = (XRadioGroup) getLayoutInflater().inflate(R.layout.layout_report_range, flTop, false);
        flTop.addView(rg);
        rg.check(R.id.rbAll);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < ranges.length; i++) {
                if (ranges[i] == checkedId) range = i;
            }
            progressLayout.showLoading();
            reload();
        });
    }

    @Override
    protected void load() {
        TimeAdapterEntity.TimeBean time = timeList.get(range);
        PMap<String, Object> map = PMap.get().p("mbrId", UserSpf.getMemberInfoBean().getId()).p("pageNum", pageNo + "").p("pageSize", pageSize + "")
                .p("shipCompanySeq", companySeq)
                .p("reportStartTimeStr", time.getStartTime().isEmpty() ? "" : time.getStartTime() + "  00:00")
                .p("reportEndTimeStr", time.getEndTime().isEmpty() ? "" : time.getEndTime() + "  23:59");
        if (fleet()) DispatchModel.getInstance().queryReportListForForFleet(this, map, false);
        else DispatchModel.getInstance().queryReportListForOpApp(this, map, false);
    }

    @Override
    protected void onItemClick(ReportContaInfoEntity.DatasetBean item) {
        Intent intent = new Intent(this, ReportContaViewActivity.class);
        intent.putExtra("bean", item);
        intent.putExtra("type", 10);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, OpReportSearchActivity.class).putExtra("fromAt", getIntent().getStringExtra("fromAt")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void queryReportListForOpApp2View(ReportContaInfoEntity listEntity) {
        showPage(listEntity, listEntity.getDataset(), listEntity.getTotalCount());
    }
}
