/*
 * Searches the current member's reported-container business by booking number, plate number and a
 * preset time range, and shows the results in a paged list with pull-to-refresh and load-more. The
 * radio group fills eirStartTime/eirEndTime through setTime, and getBillList reads those fields
 * together with the two text fields and the shared pageNo. The model's answer comes back through
 * queryReportListForOpApp2View, which updates the page state, the adapter and the title. The
 * search panel flPw is shown and hidden by the options-menu item, so the menu must exist before
 * cancelPw or tooglePw runs.
 */
package com.galnodor.eirless.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.UserSpf;
import com.solvedor.util.PMap;
import com.solvedor.widget.XRadioGroup;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnodor.eirless.R;
import com.galnodor.eirless.R2;
import com.galnodor.eirless.adapter.rcv.OpReportAtAdapter;
import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.galnodor.eirless.entity.TimeAdapterEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.view.fragment.MtcBusinessFragment;
import com.galnodor.eirless.view.intfc.IOpReportSearchView;
import com.galnodor.eirless.widget.MyProgressLayout;

import java.util.ArrayList;

/**
 * 已报柜的搜索
 */
public class OpReportSearchActivity extends BaseActivity implements IOpReportSearchView {
    @BindView(R2.id.tvPage)
    TextView tvPage;
    @BindView(R2.id.tvtip)
    TextView tvtip;
    @BindView(R2.id.rcv)
    RecyclerView rcv;
    @BindView(R2.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R2.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R2.id.viewTranBg)
    View viewTranBg;
    @BindView(R2.id.viewP)
    View viewP;
    @BindView(R2.id.flStatus)
    FrameLayout flStatus;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.lBar)
    LinearLayout lBar;
    @BindView(R2.id.flPw)
    View flPw;
    @BindView(R2.id.etBookingNo)
    EditText etBookingNo;
    @BindView(R2.id.etPlateNum)
    EditText etPlateNum;
    @BindView(R2.id.rbAll)
    RadioButton rbAll;
    @BindView(R2.id.rbOneDay)
    RadioButton rbOneDay;
    @BindView(R2.id.rbThreeDay)
    RadioButton rbThreeDay;
    @BindView(R2.id.rbAweek)
    RadioButton rbAweek;
    @BindView(R2.id.rbAmonth)
    RadioButton rbAmonth;
    @BindView(R2.id.rg)
    XRadioGroup rg;
    @BindView(R2.id.btnSearch)
    Button btnSearch;
    @BindView(R2.id.pwRoot)
    LinearLayout pwRoot;

    /**
     * Passed to both DispatchModel queries, and checked after a successful load to decide whether
     * to scroll back to the top; refresh, load-more and the error retry all set it to false before
     * fetching.
     */
    boolean isLoading;
    OpReportAtAdapter mOpReportAtAdapter;
    private String eirStartTime = "";//开始时间
    private String eirEndTime = "";//结束时间
    /**
     * Holds five preset ranges that setTime reads by index in radio-button order: all, one day,
     * three days, a week, a month.
     */
    private java.util.ArrayList<TimeAdapterEntity.TimeBean> timeList;
    /**
     * Set in onCreateOptionsMenu and null until then; cancelPw and tooglePw flip its title between
     * "搜索" (search) and "取消" (cancel) to match the panel's visibility.
     */
    private MenuItem item;
    private Animation mShowAction;//pw动画
    private Animation mHiddenAction;
    /**
     * Class name of the screen that launched this one; when it equals MtcBusinessFragment's name,
     * the radio buttons are restyled and getBillList uses the fleet query instead of the op-app
     * query.
     */
    private String fromAt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_op_report_search;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        fromAt = getIntent().getStringExtra("fromAt");
        // Restyling is tied to the launcher, so other callers keep the layout's default button
        // look.
        if (MtcBusinessFragment.class.getName().equals(fromAt)) {
            setBgs(rbAll, rbAmonth, rbAweek, rbOneDay, rbThreeDay);
        }
        //动画
        mShowAction = AnimationUtils.loadAnimation(this, R.anim.popshow_anim);
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.pophidden_anim);
        setActionBarTitle("已报柜的业务");
        timeList = TimeAdapterEntity.getList("全部");
        // The listener must be registered before rbAll is checked below, so that the initial
        // selection can reach setTime and fill in the "all" range.
        rg.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                boolean checked = rb.isChecked();
                // A group change can report a button that is being unchecked, so only a button
                // that ends up checked changes the range.
                if (checked) {
                    setTime(checkedId);
                }
            }
        });
        rbAll.setChecked(true);
        initRcv();
    }

    /**
     * The varargs array is never null when buttons are passed, so the null check only matters for
     * a direct call with a null array.
     */
    private void setBgs(RadioButton... rbs) {
        if (rbs != null) {
            for (RadioButton b : rbs) {
                b.setBackgroundResource(R.drawable.selector_rb3);
                b.setTextColor(getResources().getColorStateList(R.drawable.select_rb_text3));
            }
        }
    }

    /**
     * 4.设置开始结束时间
     */
    public void setTime(int id) {
        // Each radio id maps to a fixed index in timeList; an id outside these five leaves the
        // previous range unchanged.
        if (id == R.id.rbAll) {
            eirStartTime = timeList.get(0).getStartTime();
            eirEndTime = timeList.get(0).getEndTime();
        } else if (id == R.id.rbOneDay) {
            eirStartTime = timeList.get(1).getStartTime();
            eirEndTime = timeList.get(1).getEndTime();
        } else if (id == R.id.rbThreeDay) {
            eirStartTime = timeList.get(2).getStartTime();
            eirEndTime = timeList.get(2).getEndTime();
        } else if (id == R.id.rbAweek) {
            eirStartTime = timeList.get(3).getStartTime();
            eirEndTime = timeList.get(3).getEndTime();
        } else if (id == R.id.rbAmonth) {
            eirStartTime = timeList.get(4).getStartTime();
            eirEndTime = timeList.get(4).getEndTime();
        }
    }

    private void initRcv() {
        mOpReportAtAdapter = new OpReportAtAdapter(this);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, so the result handler will clear the
                // adapter instead of appending.
                isLoading = false;
                pageNo = 1;
                getBillList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // pageNo is advanced before the request; if that page fails, the result handler
                // steps it back so the next load-more asks for the same page again.
                pageNo++;
                isLoading = false;
                getBillList();
            }
        });
        rcv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(mOpReportAtAdapter);
        mOpReportAtAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(OpReportSearchActivity.this, ReportContaViewActivity.class);
                // The clicked row's entity is passed whole as the "bean" extra, and type 10 tells
                // the detail screen how it was opened.
                intent.putExtra("bean", (ReportContaInfoEntity.DatasetBean) mOpReportAtAdapter.getItem(position));
                intent.putExtra("type", 10);
                startActivity(intent);
            }
        });
    }

    private void getBillList() {
        PMap map = PMap.get();
        // Requires a logged-in member, because UserSpf.getMemberInfoBean() is dereferenced
        // directly.
        map.p("mbrId", UserSpf.getMemberInfoBean().getId());
        map.p("pageNum", pageNo + "");
        map.p("pageSize", pageSize + "");
        map.p("bookingNo", etBookingNo.getText().toString());
        map.p("plateNum", etPlateNum.getText().toString());
        String startTime = eirStartTime;
        String endTime = eirEndTime;
        // Empty bounds are sent as empty strings with no time suffix, so the "全部" range adds no
        // time filter of its own; a non-empty start such as "2020-01-01" is sent as that value
        // followed by two spaces and "00:00".
        if (!TextUtils.isEmpty(startTime)) {
            startTime = startTime + "  00:00";
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTime = endTime + "  59:59";
        }
        map.put("reportStartTimeStr", startTime);
        map.put("reportEndTimeStr", endTime);
        // Both branches send the same parameter map; only the remote query differs, chosen by the
        // launcher.
        if (MtcBusinessFragment.class.getName().equals(fromAt)) {
            DispatchModel.getInstance().queryReportListForForFleet(this, map, isLoading);
        } else {
            DispatchModel.getInstance().queryReportListForOpApp(this, map, isLoading);
        }
    }

    @OnClick({R2.id.btnSearch})
    public void click(View view) {
        if (view.getId() == R.id.btnSearch) {
            // The query restarts from page 1. cancelPw then hides the panel, or finishes
            // the activity if the panel is already hidden.
            pageNo = 1;
            getBillList();
            cancelPw();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        item = menu.findItem(R.id.action_search);
        item.setTitle("取消");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            tooglePw();
        }
        // Falls through to the base class so that items other than search, such as the toolbar's
        // home button, keep their default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike tooglePw this never shows the panel: a second cancel, when the panel is already gone,
     * leaves the screen.
     */
    private void cancelPw() {
        if (flPw.getVisibility() == View.VISIBLE) {
            item.setTitle("搜索");
            // The overlay fades from 0.4 to 0 alpha over 50 ms while both views are set to GONE.
            ObjectAnimator.ofFloat(viewTranBg, "alpha", 0.4f, 0f).setDuration(50).start();
            viewTranBg.setVisibility(View.GONE);
            flPw.setVisibility(View.GONE);
            flPw.startAnimation(mHiddenAction);
        } else {
            finish();
        }
    }

    @Override
    public void queryReportListForOpApp2View(ReportContaInfoEntity listEntity) {
        // The page count is the ceiling of totalCount / pageSize with a minimum of 1: with 25
        // results and a pageSize of 10 it is 2 + 1 = 3, with 20 it is 2, and with 0 it stays 1.
        int total = listEntity.getTotalCount();
        int allPage = 1;
        if (total > 0) {
            allPage = total / pageSize + (total % pageSize == 0 ? 0 : 1);
        }
        //完成
        if (pageNo == 1) {
            refresh.finishRefreshing();
        } else {
            refresh.finishLoadmore();
        }
        // On the last page load-more is turned off, and after a 100 ms delay the end-of-list tip
        // tvtip is shown; otherwise load-more is turned back on and the tip is hidden.
        if (pageNo >= allPage) {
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
        // Only code "0" counts as success; the paging state above is updated from totalCount
        // before the code is checked.
        if ("0".equals(listEntity.getCode())) {
            progressLayout.hide();
            java.util.ArrayList<ReportContaInfoEntity.DatasetBean> items = listEntity.getDataset();

            // A first page or a null dataset replaces the list. When such a reply holds no rows,
            // the title reads 0 results and the method returns before the real total is set and
            // before any scroll.
            if (items == null || pageNo == 1) {
                mOpReportAtAdapter.clear();
                if (items != null && items.size() != 0) {
                    mOpReportAtAdapter.addAll(items);
                } else {
                    setPage(0);
                    return;
                }
            } else {
                mOpReportAtAdapter.addAll(items);
            }
            // The title shows the server's total count, not the number of rows loaded so far.
            setPage(listEntity.getTotalCount());
            if (isLoading) {
                rcv.scrollToPosition(0);
            }
        } else {
            // While the full-screen progress layout is still up, the error message is shown there
            // with a retry that repeats the same request. Otherwise a failed load-more is undone
            // by stepping pageNo back.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(listEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLoading = false;
                        getBillList();
                        progressLayout.showLoading();
                    }
                });
            } else if (pageNo > 1) {
                pageNo--;
            }
        }
    }


    /**
     * Toggles the search panel. Showing it fades the overlay in to 0.4 alpha, makes both views
     * visible, plays the show animation and sets the menu title to "取消"; hiding does the reverse.
     */
    private void tooglePw() {
        if (flPw.getVisibility() == View.VISIBLE) {
            item.setTitle("搜索");
            ObjectAnimator.ofFloat(viewTranBg, "alpha", 0.4f, 0f).setDuration(50).start();
            viewTranBg.setVisibility(View.GONE);
            flPw.setVisibility(View.GONE);
            flPw.startAnimation(mHiddenAction);
        } else {
            item.setTitle("取消");
            ObjectAnimator.ofFloat(viewTranBg, "alpha", 0f, 0.4f).setDuration(50).start();
            viewTranBg.setVisibility(View.VISIBLE);
            flPw.setVisibility(View.VISIBLE);
            flPw.startAnimation(mShowAction);
        }
    }


    /**
     * Writes the result count into the action bar title, e.g. a total of 5 gives "搜索到5条结果".
     */
    public void setPage(int total) {
        setActionBarTitle("搜索到" + total + "条结果");
    }
}
