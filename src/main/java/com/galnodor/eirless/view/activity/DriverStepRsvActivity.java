/*
 * Shows a driver the dock's appointment slots for today, tomorrow and the day after, and lists the
 * driver's unreserved bills so one can be booked into a slot. init reads the intent extras and
 * derives dockName from wharf, then fetches the dock configuration, which records the server time
 * and startDate, labels the date tabs and builds the slot grid. refreshTimeQuantum takes slots
 * from that configuration, or for YICT from a remote query that may be cached per request and
 * member. On the first build it selects a slot, clicks the first date tab and loads the bills into
 * a pager of fragments. The static mDockAppointTimeEntity, startDate, mAppointTime and
 * mAppointEndTime hold the state read by the time checks, so the configuration must have loaded
 * before any date tab, slot or submit action runs.
 */
package com.galnodor.eirless.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.CacheUtil;
import com.solvedor.util.DateUtil;
import com.solvedor.util.DensityUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.SoftKeyInputHidWidget;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.SelectTimeAdapter;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.DockAppointTimeEntity;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.MyTaskEntity;
import com.galnodor.eirless.entity.req.DeclareTimeQuantumReq;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.dialog.DriverPreSignDialog;
import com.galnodor.eirless.view.fragment.DriverStepRsvFragment;
import com.galnodor.eirless.view.intfc.IDriverPreSignData;
import com.galnodor.eirless.view.intfc.IDriverPreSignView;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;
import com.shizhefei.view.indicator.slidebar.SpringBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.ziyeyouhu.library.KeyboardUtil;

import gorden.rxbus2.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * 柜预约
 */
public class DriverStepRsvActivity extends BaseActivity implements IDriverPreSignView, IDriverPreSignData, View.OnClickListener {

    /**
     * Date tabs for day offsets 0, 1 and 2 from currSystemDate; onClick maps each tab to its
     * offset and stores the matching day in dateType.
     */
    @BindView(R.id.tvdate1)          TextView tvdate1;
    @BindView(R.id.tvdate2)          TextView tvdate2;
    @BindView(R.id.tvdate3)          TextView tvdate3;
    /**
     * Server time parsed from the configuration; every dateType offset is counted from this, not
     * from the device clock.
     */
    public Date currSystemDate;
    private int currentPosition;
    /**
     * One-based index of the order page shown, used only to build the "n of total" counter text.
     */
    private int listNumCur;

    @BindView(R.id.rcvTime)                   RecyclerView rcvTime;
    @BindView(R.id.l_bar)               LinearLayout lBar;
    @BindView(R.id.toolbar)               Toolbar toolbar;

    @BindView(R.id.progressLayout)              MyProgressLayout progressLayout;
    @BindView(R.id.progressLayout2)             MyProgressLayout progressLayout2;

    @BindView(R.id.indicator)          RecyclerIndicatorView   indicator;

    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.ll_bottom)                   LinearLayout llBottom;
    @BindView(R.id.tvNum)                       TextView tvNum;
    @BindView(R.id.flStatus)                    FrameLayout flStatus;
    @BindView(R.id.viewPager)                   ViewPager viewPager;


    //预约时间   预约时段
    @BindView(R.id.llSelectTime)                LinearLayout llSelectTime;
    @BindView(R.id.llUpdateTime)                LinearLayout llUpdateTime;
    @BindView(R.id.llBusinessNum)               LinearLayout llBusinessNum;
    @BindView(R.id.cond_layout_top)             ViewGroup       topDeclareLayout;
    @BindView(R.id.tvState)                     TextView tvState;//预约状态
    @BindView(R.id.tv_update_time)              TextView tvUpdateTime;

    @BindView(R.id.llTime)                      LinearLayout llTime;
    @BindView(R.id.tv_time)                     TextView tvTime;
    @BindView(R.id.tv_time2)                    TextView tvTime2;
    @BindView(R.id.tv_head_title)               TextView tvHeadTitle;

    @BindView(R.id.tv_select_time)               View tvSelectTime;
    @BindView(R.id.tv_businessNum)              TextView tvBusinessNum;
    @BindView(R.id.rlTime)                      RelativeLayout rlTime;
    @BindView(R.id.ll_top)                      View llTop;
    @BindView(R.id.v2)                          View v2;

    @BindView(R.id.ll_foot_tag)                 View llFootTag;
    @BindView(R.id.tvPlate)                     TextView tvPlate;

    public String appComSeq;
    private View headView;
    public String curDate;
    private View footView;
    @BindView(R.id.rlRoot)
    public RelativeLayout rlRoot;
    /**
     * Dock time as a fractional hour with declareCtrlMin added, for example 14:30 with 15 control
     * minutes gives 14 + 45/60 = 14.75; slot end values are compared against it.
     */
    public float nowHour;
    /**
     * Orders returned by the bill query after fillFootView drops entries with an unusable
     * container size; one pager page is built for each remaining order.
     */
    public ArrayList<DriverPreSignOrder.DatasetBean> driverPreSignOrders;
    /**
     * The slot list of the selected day; refreshRcvTime clears and refills this same instance, and
     * it is the list handed to selectTimeAdapter.
     */
    public ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> times= new ArrayList<>();
    public SelectTimeAdapter selectTimeAdapter;
    /**
     * Comes from the intent; init copies one of the known dock codes it contains into dockName.
     */
    public String wharf = "";
    private String mTaskType = "";
    public String dockName = "";
    /**
     * MM-dd format used for the tab labels and for curDate, which checkDateView compares to detect
     * a change of day.
     */
    SimpleDateFormat dateFormat  = new SimpleDateFormat("MM-dd");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Selected day as produced by CalendarUtil.getOtherDay; it is matched with contains against
     * configuration dates and prefixed to the times in getTime. It starts from the device date
     * until the configuration arrives.
     */
    public String dateType =  CalendarUtil.getOtherDay(0);
    /**
     * Static, so every instance shares the last loaded configuration; it is assigned in
     * getDockAppointTimeConfig and read by nearly every time calculation afterwards.
     */
    public static DockAppointTimeEntity mDockAppointTimeEntity;
    public KeyboardUtil keyboardUtil;
    MenuItem menuItem;
    /**
     * 提交时使用的预约时段
     */
    public static String mAppointTime;
    /**
     * Paired with mAppointTime; addNewStepRsv sets both, and fixExpireAppointTime either rewrites
     * both to a later slot or sets both to null.
     */
    public static String mAppointEndTime;

    /**
     * The loader clicks tvdate1 itself after it has already filled the slots, so that first click
     * must not refresh them again; later taps on tvdate1 do refresh.
     */
    private boolean isFirstPerformClick = true;//第一次进入页面，不需要刷新时段

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_step_rsv;
    }

    /**
     * Sets up views and listeners, then requests the configuration. The request needs dockName, so
     * the wharf mapping has to run before getDockAppointTimeConfig. progressLayout shows loading
     * until the bill query answers.
     */
    @Override
    protected void init() {
        RxBus.get().register(this);
        initToolbar(lBar);

        SoftKeyInputHidWidget.assistActivity(this);

        // Request extras: appComSeq and taskType go into the bill query and the submission, and
        // wharf becomes the title and the source of dockName.
        appComSeq = getIntent().getStringExtra("appComSeq");
        wharf = getIntent().getStringExtra("wharf");
        mTaskType = getIntent().getStringExtra("taskType");
        if (!TextUtils.isEmpty(wharf)) {
            setActionBarTitle("" + wharf);
        }
        progressLayout.showLoading();

        // Matched by substring in the order written, so the first code found wins; a wharf
        // containing none of them leaves dockName at its initial value.
        if (wharf.contains("YICT")) {
            dockName = "YICT";
        } else if (wharf.contains("SCT")) {
            dockName = "SCT";
        } else if (wharf.contains("CCT")) {
            dockName = "CCT";
        }else if (wharf.contains("DCB")){
            dockName = "DCB";
        }

        initRcv();
        // Tapping v2 closes the slot picker overlay without changing the selection.
        v2.setOnClickListener(view -> rlTime.setVisibility(View.GONE));
        initRcvTime();
        // Everything after this, including date labels, slots and bills, is driven from the
        // configuration response.
        getDockAppointTimeConfig();

    }
    /**
     * Device time captured when the configuration arrived. Elapsed device time since then is added
     * to the configuration's server time to estimate the current dock time in checkDateView,
     * checkAppointTimeAvailable and fixExpireAppointTime.
     */
    public static Date startDate;

    /**
     * 获取码头预约时段配置
     */
    public void getDockAppointTimeConfig() {
        // Only code "0" is handled; any other code leaves progressLayout in its loading state. The
        // subscription is disposed with the activity lifecycle through AutoDispose.
        ParameterModel.getInstance()
                .getDockAppointTimeConfig(dockName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(mDockAppointTimeEntity -> {
                    if ("0".equals(mDockAppointTimeEntity.getCode())) {
                        // Taken in the same callback as the server time so that the two stay
                        // aligned for later elapsed-time arithmetic.
                        startDate = new Date();
                        // The lambda parameter shadows the static field, so the qualified name is
                        // needed to store the response in the field.
                        this.mDockAppointTimeEntity = mDockAppointTimeEntity;
                        currSystemDate = DateUtil.StringToDate(mDockAppointTimeEntity.getCurrSystemTime());
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(currSystemDate);

                        // Resets the selection to day 0 of the server date before the labels and
                        // slots are built.
                        dateType =  CalendarUtil.getOtherDay(0,currSystemDate);
                        fillHeadView();
                        refreshTimeQuantum();//填充时段
                    }
                });
    }

    /**
     * 通过日期显示对应的时间块儿
     */
    public void refreshTimeQuantum() {

        String dateType = this.dateType;

        /**
         * 1我们通过dateType找到time来填单申报时间时段
         */
        // 通过dateView的date匹配dockAppointTimeConfig的time
        DeclareTimeQuantumEntity.DeclareDayBean time = null;
        // Takes the first configuration day whose date string contains dateType and converts it
        // into the request's day bean.
        for (int i = 0; i < mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
            DeclareTimeQuantumEntity.DeclareDayVOBean dayVO = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
            if (dayVO.getDate().contains(dateType)){
                time = DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO(dayVO);
                break;
            }
        }
        // With no matching day only a hint is shown; isInit stays unchanged, so the first-load
        // steps are not run.
        if (time == null) {
            progressLayout.showHint("暂无可预约时段，请稍后再试", view -> {
            });
            return;
        }

        /**
         * 2为了刷新填充各个日期下的申报时段，通过接口刷新时段
         */
        DeclareTimeQuantumReq req = DeclareTimeQuantumReq.createReq(appComSeq, time);
        //是否是YICT码头
        if ("YICT".equals(dockName) && (declareTimeEntity == null || "Y".equals(declareTimeEntity.getViewRemainCountFlag()))) {
            // This branch is taken only for YICT, and only when there is no previous response or
            // the previous response allowed remaining counts. The blocking dialog appears only
            // after the first load, that is, when the user switches date;
            // getDeclareTimeQuantum2view cancels it in its re-initialization branch.
            if (isInit) {
                LoadingLayoutHelper.showDialogForLoading(this);
            }
            // The cache key is the request JSON plus the member id, so each date, dock request and
            // member is cached separately.
            String cacheReqKey = JsonUtil.object2Json(req);
            // The cache is read on a pool thread; both outcomes are posted back with runOnUiThread
            // because they touch views and start Rx work.
            ThreadPoolManager.getInstance().addTask(() -> {
                int declareTimeCutSecond = mDockAppointTimeEntity.getDeclareTimeCutSecond();
                DeclareTimeQuantumEntity cacheResult = CacheUtil.get(cacheReqKey + UserSpf.getMemberInfoBean().getId(), new TypeReference<DeclareTimeQuantumEntity>(){});
                // A cached result is reused only while it is younger than declareTimeCutSecond.
                // For example, with a limit of 60 and a stored stamp of 1000, a request at second
                // 1045 uses the cache and one at 1070 queries the server. A limit of 0 or less
                // always queries.
                if (declareTimeCutSecond > 0
                        && cacheResult != null
                        && System.currentTimeMillis()/1000 - cacheResult.getReqCacheTimestamp() < declareTimeCutSecond) {//有缓存且没过期
                    // 使用缓存结果
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passed false so that a cache hit is not stored again and its
                            // timestamp is not renewed, which keeps the expiry counted from the
                            // original fetch.
                            getDeclareTimeQuantum2view(req, cacheResult, false);
                        }
                    });
                }else {
                    // 请求接口获取时段
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Network results are passed with true so that
                            // getDeclareTimeQuantum2view stores them in the cache.
                            ParameterModel.getInstance()
                                    .getDeclareTimeQuantum(req)
                                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(DriverStepRsvActivity.this)))
                                    .subscribe(entity -> getDeclareTimeQuantum2view(req, entity, true));
                        }
                    });
                }
            });
        } else {
            // Slots come from the configuration day placed in the request, with remaining counts
            // hidden and expiry flags taken as they are.
            ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> timeQuantumList = adapteTimeList((DeclareTimeQuantumEntity.DeclareDayBean) req.getDeclareDetailList().get(0), "N");//适配时段
            refreshRcvTime(timeQuantumList);//刷新时段
            // First load: select the first slot, click the first date tab (which skips a refresh
            // through isFirstPerformClick), then load the bills. Later runs only re-pick the
            // selection for the new list.
            if (!isInit) {
                isInit = true;

                // timeItemClick ignores the index when that slot is expired or already over today,
                // so no slot may be selected after this.
                if (times.size() > 0) timeItemClick(0);//默认第一个

                tvdate1.performClick();//默认dateview第一个

                getOrderList();

            } else {
                setSelectTime();
            }
        }
    }
    /**
     * Dataset of the last successful slot query; its ViewRemainCountFlag decides whether later
     * YICT refreshes keep using the remote query.
     */
    public DeclareTimeQuantumEntity.Dataset declareTimeEntity;

    /**
     * 显示申报时段可用状态
     * @param req                 时段请求
     * @param declareTimeEntity   返回时段
     * @param cacheRecord         结果来自接口，需要缓存
     */
    private void getDeclareTimeQuantum2view(DeclareTimeQuantumReq req, DeclareTimeQuantumEntity declareTimeEntity, boolean cacheRecord) {
        ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> timeQuantumList;

        if ("0".equals(declareTimeEntity.getCode())) {
            // Only fresh network results are cached, and only when caching is enabled; the stamp
            // is in seconds to match the age check in refreshTimeQuantum.
            if (cacheRecord && mDockAppointTimeEntity.getDeclareTimeCutSecond() > 0) {
                String cacheReqKey = JsonUtil.object2Json(req);
                declareTimeEntity.setReqCacheTimestamp(System.currentTimeMillis()/1000);//缓存当前时间戳
                CacheUtil.put(cacheReqKey + UserSpf.getMemberInfoBean().getId(), declareTimeEntity);
            }

            DeclareTimeQuantumEntity.Dataset dataset = declareTimeEntity.getDataset();
            // Remaining counts are shown only when the flag is "Y" and the server returned at
            // least one day; expiry marks are then copied in from the configuration by
            // adapteTimeList.
            if ("Y".equals(dataset.getViewRemainCountFlag()) && dataset.getDeclareDetailList().size()>0) {
                timeQuantumList = adapteTimeList(dataset.getDeclareDetailList().get(0), "Y");
                Spanned info = Html.fromHtml("<font color='#171F2D'>预约时间  </font><font color='#ff0000'>预约时段下面信息为还柜预约可用量</font>");
                tvHeadTitle.setText(info);//预约时段（显示可用时段）
            } else {
                timeQuantumList = adapteTimeList(req.getDeclareDetailList().get(0), "N");
                tvHeadTitle.setText("预约时间");
            }
            // Stored even when the flag is "N", so the next YICT refresh takes the local path
            // instead of querying again.
            this.declareTimeEntity = dataset;
        } else {
            // A failed query leaves declareTimeEntity as it was, so the next refresh repeats the
            // same choice of path.
            Toasts.showWarningLong(this, declareTimeEntity.getMessage());
            timeQuantumList = adapteTimeList(req.getDeclareDetailList().get(0), "N");
        }

        refreshRcvTime(timeQuantumList);//刷新时段

        if (!isInit) {
            isInit = true;

            if (times.size() > 0) timeItemClick(0);//默认第一个

            tvdate1.performClick();//默认dateview第一个

            getOrderList();

        } else {
            setSelectTime();
            // This cancels the dialog opened in refreshTimeQuantum, which is shown only when
            // isInit is already set, matching this branch.
            LoadingLayoutHelper.cancelDialogForLoading();//dialog
        }
    }

    /**
     * 时段适配
     * @param targetDayBean              当前日期及其时段
     * @param viewRemainCountFlag N Y
     * @return timeQuantumList
     */
    private ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> adapteTimeList(DeclareTimeQuantumEntity.DeclareDayBean targetDayBean, String viewRemainCountFlag) {

        /**
         * 在码头配置中查找同一日期的时段
         */
        DeclareTimeQuantumEntity.DeclareDayBean cacheDay = null;
        // For "Y" the configuration day is looked up by exact date equality, unlike the contains
        // match used in refreshTimeQuantum; for "N" cacheDay stays null and no expiry marks are
        // copied.
        if ("Y".equals(viewRemainCountFlag)) {
            for (int i = 0; i < mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {

                DeclareTimeQuantumEntity.DeclareDayVOBean dayVO = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
                if (dayVO.getDate().equals(targetDayBean.getDate())) {
                    cacheDay = DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO(dayVO);
                    break;
                }
            }
        }

        /**
         * 通过匹配的结果rebuild
         */
        ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> timeQuantumList = new ArrayList<>();
        DeclareTimeQuantumEntity.DeclareTimeBean timeItem;
        // The beans in targetDayBean are changed in place, with their flag set and possibly their
        // expiry, and are then collected into a new list in the same order.
        for (int i = 0; i < targetDayBean.getTimeQuantumList().size(); i++) {
            timeItem = targetDayBean.getTimeQuantumList().get(i);
            timeItem.setViewRemainCountFlag(viewRemainCountFlag);//构建该时段下面是否显示可用时段组件
            /**
             * 如果需要显示可用时段，并且能够找到当前日期对应缓存日期，则将过期表示放进时段里面
             */
            if ("Y".equals(viewRemainCountFlag) && cacheDay != null) {
                // Reads the configuration slot at the same index i, so this depends on the
                // configuration day listing the same slots in the same order as the server day.
                DeclareTimeQuantumEntity.DeclareTimeBean cacheTimeItem = cacheDay.getTimeQuantumList().get(i);
                // The expiry mark from the configuration replaces whatever the server list
                // carried.
                timeItem.setExpiredTime(cacheTimeItem.isExpiredTime());
            }
            timeQuantumList.add(timeItem);
        }
        return timeQuantumList;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the RxBus register call in init.
        RxBus.get().unRegister(this);
    }

    /**
     * SCT and CCT are treated as one group: initHeadView hides the update-time text for them and
     * gives the row no click handler.
     */
    private boolean isWestPier() {
        return "SCT".equals(dockName) || "CCT".equals(dockName);
    }

    private void initRcv() {
        initHeadView();
        initFootView();
    }

    private void initFootView() {

        // Both colors are the same, so the tab text color does not change with selection; only the
        // SpringBar marks the current tab.
        int selectColor = Color.parseColor("#FF518BEE");
        int unSelectColor = Color.parseColor("#FF518BEE");
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor));
        indicator.setScrollBar(new SpringBar(getApplicationContext(), Color.parseColor("#FF518BEE"), 0.5F, 0.5F));
        // Keeps up to two order pages on each side of the current one alive as the user swipes.
        viewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager, false);

        llFootTag.setVisibility(View.VISIBLE);

    }

    /**
     * Each date tab refreshes the estimated dock time and labels, restyles the tabs, sets dateType
     * to offset 0, 1 or 2 from currSystemDate and rebuilds the slots.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvdate1) {
            checkDateView();

            // Runs against the previous day's slot list, before dateType changes, so the label
            // stays consistent while the refresh is pending.
            setSelectTime();
            setDatePress(tvdate1);
            setDateNormal(tvdate2,tvdate3);
            dateType =  CalendarUtil.getOtherDay(0,currSystemDate);
            // Skipped only on the first click, which the loader performs after it has already
            // filled the slots.
            if(!isFirstPerformClick){
                refreshTimeQuantum();
            }

            isFirstPerformClick = false;
        } else if (view.getId() == R.id.tvdate2) {
            checkDateView();
            setDatePress(tvdate2);
            setDateNormal(tvdate1,tvdate3);
            dateType =  CalendarUtil.getOtherDay(1,currSystemDate);
            refreshTimeQuantum();
        } else if (view.getId() == R.id.tvdate3) {
            checkDateView();
            setDatePress(tvdate3);
            setDateNormal(tvdate1,tvdate2);
            dateType =  CalendarUtil.getOtherDay(2,currSystemDate);
            refreshTimeQuantum();
        }
    }

    /**
     * Keeps the adapter's selection when it has not ended (nowHour not past its end) and it still
     * exists in times; otherwise it picks the first slot that is not expired and ends after
     * nowHour. For example, with nowHour 14.75, a selection ending at 12 and slots ending at 12,
     * 16 and 20, the slot ending at 16 is chosen.
     */
    private void setSelectTime() {
        DeclareTimeQuantumEntity.DeclareTimeBean selectTime = null;
        // A null end value means nothing has been selected yet, so control goes straight to the
        // fallback search.
        if (selectTimeAdapter.timeIndex[1] != null && !(nowHour > selectTimeAdapter.timeIndex[1])) {//当前点选时，nowHour < timeIndex[1]
            for (int i = 0; i < times.size(); i++) {
                DeclareTimeQuantumEntity.DeclareTimeBean selectTimeBean = times.get(i);
                // Arrays.equals compares element by element, so a slot matches when its start and
                // end values equal the stored selection.
                if(Arrays.equals(selectTimeBean.formatTs(), selectTimeAdapter.timeIndex)){
                    selectTime = selectTimeBean;
                    break;
                }
            }

            // The previous selection is absent from the new day's list, so the same
            // first-valid-slot search as the else branch is applied.
            if (selectTime == null) {
                for (int i = 0; i < times.size(); i++) {
                    DeclareTimeQuantumEntity.DeclareTimeBean selectTimeBean = times.get(i);
                    //选择第一个未过期且尚未结束的时段
                    if (!selectTimeBean.isExpiredTime() && nowHour < selectTimeBean.formatTs()[1]) {
                        selectTimeAdapter.timeIndex = selectTimeBean.formatTs();
                        selectTime = selectTimeBean;
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < times.size(); i++) {
                DeclareTimeQuantumEntity.DeclareTimeBean selectTimeBean = times.get(i);
                //选择第一个未过期且尚未结束的时段
                if (!selectTimeBean.isExpiredTime() && nowHour < selectTimeBean.formatTs()[1]) {
                    selectTimeAdapter.timeIndex = selectTimeBean.formatTs();
                    selectTime = selectTimeBean;
                    break;
                }
            }
        }

        // When no slot qualifies, both timeIndex and the label keep their previous values.
        if (tvTime2 != null && selectTime != null) {
            SelectTimeAdapter.setTimeItemText(this, tvTime2, tvState, llTime, selectTime);
        }
    }



    /**
     * Selected style: primary-colored text on a white background.
     */
    public void setDatePress(TextView... tvPress) {
        for (TextView tv : tvPress) {
            tv.setTextColor(getResources().getColor(R.color.colorPrimary1));
            tv.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Unselected style: standard text color on the background color.
     */
    public void setDateNormal(TextView... tvPress) {
        for (TextView tv : tvPress) {
            tv.setTextColor(getResources().getColor(R.color.colorTextFF));
            tv.setBackgroundResource(R.color.colorBackground);
        }
    }

    /**
     * Estimates the dock's current time as the server time from the config plus the local time
     * elapsed since startDate, so getDockAppointTimeConfig must have succeeded first. nowHour is
     * recomputed on every call; labels only when the resulting MM-dd text differs from curDate.
     */
    public void checkDateView() {
        Date dockDate = DateUtil.StringToDate(mDockAppointTimeEntity.getCurrSystemTime());
        long deltaTime = new Date().getTime() - startDate.getTime();
        Date nowDate = new Date(dockDate.getTime() + deltaTime);
        String nowStr = dateFormat.format(nowDate);
        Calendar nowCalendar = new GregorianCalendar();
        nowCalendar.setTime(nowDate);
        // Minutes plus control minutes may exceed 60 and carry into the hour, for example 09:50
        // with 15 control minutes gives 9 + 65/60 ≈ 10.08.
        nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY)
                + (nowCalendar.get(Calendar.MINUTE)+mDockAppointTimeEntity.getDeclareCtrlMin())/60f;
        // The labels change only when the estimated dock day differs from curDate, for example
        // when the screen stays open past midnight.
        if (!nowStr.equals(curDate)) {
            curDate = nowStr;
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(nowDate);
            String today = dateFormat.format(nowDate);

            //明天
            calendar.add(Calendar.DATE, 1);
            String tomorrow = dateFormat.format(calendar.getTime());

            //后天
            calendar.add(Calendar.DATE, 1);
            String dayAfterTomorrow = dateFormat.format(calendar.getTime());

            tvdate1.setText("今天" + "(" + today + ")");
            tvdate2.setText("明天" + "(" + tomorrow + ")");
            tvdate3.setText("后天" + "(" + dayAfterTomorrow + ")");

            refreshTvdateVisible(today, tomorrow, dayAfterTomorrow);
        }
    }

    /**
     * 初始化头部视图
     */
    private void initHeadView() {

        // Opens the slot picker overlay; v2 and timeItemClick close it.
        tvSelectTime.setOnClickListener(v -> rlTime.setVisibility(View.VISIBLE));

        // INVISIBLE rather than GONE keeps the row's layout space on the SCT and CCT docks.
        tvUpdateTime.setVisibility(isWestPier() ? View.INVISIBLE : View.VISIBLE);

        if (!isWestPier()) {
            llUpdateTime.setOnClickListener(this);
        }
        tvdate1.setOnClickListener(this);
        tvdate2.setOnClickListener(this);
        tvdate3.setOnClickListener(this);

        // The overlay's top margin is set inside a post because llTop's height is only known after
        // layout; this places the overlay just below the top section.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTime.getLayoutParams();
        //准确测量高度
        llTop.post(() -> layoutParams.topMargin = llTop.getHeight());
    }

    /**
     * Three-column vertical grid of slots; a tap goes to timeItemClick with the adapter position.
     */
    private void initRcvTime() {
        selectTimeAdapter = new SelectTimeAdapter(this);
        rcvTime.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局
        rcvTime.setHasFixedSize(true);
        rcvTime.setLayoutManager(gridLayoutManager);
        rcvTime.setAdapter(selectTimeAdapter);
        selectTimeAdapter.setOnItemClickListener((view,i) -> timeItemClick(i));
    }

    /**
     * The same times instance is cleared, refilled and passed to the adapter, so setSelectTime and
     * the adapter read the same list.
     */
    private void refreshRcvTime(ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> adaptTimeList) {
        times.clear();
        times.addAll(adaptTimeList);
        selectTimeAdapter.setItems(times);
    }


    /**
     * Ignores expired slots, and for today also ignores slots whose end is at or before nowHour.
     * For example, at nowHour 14.75 a slot ending at 14 is rejected and one ending at 16 is
     * accepted. An accepted slot becomes timeIndex, the grid is redrawn, the overlay closes and
     * the label is updated.
     */
    private void timeItemClick(int index) {
        DeclareTimeQuantumEntity.DeclareTimeBean time2 = selectTimeAdapter.getItem(index);

        Integer[] ts = time2.formatTs();
        if (time2.isExpiredTime()) return;//过期时间：点击无效

        //如果当前时段也过期掉，那么无法选择
        if (dateType.equals(CalendarUtil.getOtherDay(0,currSystemDate)) && nowHour >= ts[1]) {
            return;
        }

        // timeIndex is the single selection that setSelectTime keeps and getTime converts into
        // submission times.
        this.selectTimeAdapter.timeIndex = ts;
        this.selectTimeAdapter.notifyDataSetChanged();//刷新当前的时间

        rlTime.setVisibility(View.GONE);

        SelectTimeAdapter.setTimeItemText(this, tvTime2, tvState, llTime, time2);
    }



    //查询可用单
    @Override
    public void queryBillsByPortAndDrive2View(DriverPreSignOrder driverPreSignOrder) {

    }

    /**
     * On code "0" it hides the main progress and shows the filtered orders. On failure a retry
     * hint appears only while progressLayout is still visible, that is, before the first
     * successful load; later failures show nothing.
     */
    private void getUnRsvBillList2View(DriverPreSignOrder driverPreSignOrder) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(driverPreSignOrder.getCode())) {
            progressLayout.hide();
            driverPreSignOrders = driverPreSignOrder.getDataset();//订单列表
            fillFootView();
        } else {
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.showHint(driverPreSignOrder.getMessage(), view -> {
                    progressLayout.showLoading();
                    getOrderList();
                });
            }
        }
    }

    /**
     * Drops orders whose container size is empty or whose first character fails
     * StringUtil.isNumeric, then shows one page per remaining order with a counter, or an empty
     * state when none remain.
     */
    private void fillFootView() {
        // 去掉箱型尺寸为空或不以数字开头的订单
        if (driverPreSignOrders != null) {
            for (Iterator<DriverPreSignOrder.DatasetBean> it = driverPreSignOrders.iterator(); it.hasNext();){
                DriverPreSignOrder.DatasetBean datasetBean = it.next();

                if (TextUtils.isEmpty(datasetBean.getContaTypesize()) ||
                        !StringUtil.isNumeric(datasetBean.getContaTypesize().substring(0, 1))) {
                    it.remove();

                }
            }
        }
        if (driverPreSignOrders != null && driverPreSignOrders.size() > 0) {
            progressLayout2.hide();
            viewPager.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);//显示

            tvNum.setVisibility(View.VISIBLE);
            // One page per order. The tabs are labeled 0 to n−1 because the adapter starts at 0.
            indicatorViewPager.setAdapter(new OrderAdapter(0, driverPreSignOrders.size()));
            indicatorViewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {
                    // ViewPager positions start at 0, so one is added for the "n of total" text.
                    listNumCur = position+1;
                    tvNum.setText("第" + listNumCur + "笔" + "/共" + driverPreSignOrders.size() + "笔");
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Reset to the first page to match setCurrentItem(0).
            listNumCur = 1;
            tvNum.setText("第" + listNumCur + "笔" + "/共" + driverPreSignOrders.size() + "笔");

        } else {
            // Empty or fully filtered lists hide the pager, bottom bar and counter and show an
            // empty message.
            progressLayout2.showEmpty("当前没有可以预约的业务；如有疑问，请联系示例公司客服人员！");
            viewPager.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the selected day through IDriverPreSignData.
     */
    @Override
    public String getDateType() {
        return dateType;
    }

    @Override
    public float getNowHour() {
        return nowHour;
    }

    /**
     * 填充头部日期
     */
    private void fillHeadView() {
        // Switches the header to date selection, hides the update and count rows, and labels the
        // tabs from server time. Setting curDate here stops checkDateView from relabeling until
        // the dock day changes.
        llSelectTime.setVisibility(View.VISIBLE);
        llUpdateTime.setVisibility(View.GONE);
        llBusinessNum.setVisibility(View.GONE);
        tvBusinessNum.setText("共0笔业务");
        Date now = DateUtil.getDateFromString(mDockAppointTimeEntity.getCurrSystemTime());
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(now);

        String today = dateFormat.format(now);
        curDate = today;

        //今天
        today = dateFormat.format(now);

        //明天
        calendar.add(Calendar.DATE, 1);
        String tomorrow = dateFormat.format(calendar.getTime());

        //后天
        calendar.add(Calendar.DATE, 1);
        String dayAfterTomorrow = dateFormat.format(calendar.getTime());

        tvdate1.setText("今天" + "(" + today + ")");
        tvdate2.setText("明天" + "(" + tomorrow + ")");
        tvdate3.setText("后天" + "(" + dayAfterTomorrow + ")");

        refreshTvdateVisible(today, tomorrow, dayAfterTomorrow);
    }


    /**
     * 更新可预约日期
     * @param today
     * @param tomorrow
     * @param dayAfterTomorrow
     */
    private void refreshTvdateVisible(String today, String tomorrow, String dayAfterTomorrow) {
        // All tabs are hidden first, then each one is shown only when some configuration day
        // contains its MM-dd text and has at least one slot.
        tvdate1.setVisibility(View.INVISIBLE);
        tvdate2.setVisibility(View.INVISIBLE);
        tvdate3.setVisibility(View.INVISIBLE);

        for (int i = 0; i < mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
            DeclareTimeQuantumEntity.DeclareDayVOBean dayBean = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
            if (dayBean.getDate().contains(today) && dayBean.getDeclareTimeQuantumDtoList() != null && dayBean.getDeclareTimeQuantumDtoList().size() > 0) {
                tvdate1.setVisibility(View.VISIBLE);
            }
            if (dayBean.getDate().contains(tomorrow) && dayBean.getDeclareTimeQuantumDtoList() != null && dayBean.getDeclareTimeQuantumDtoList().size() > 0) {
                tvdate2.setVisibility(View.VISIBLE);
            }
            if (dayBean.getDate().contains(dayAfterTomorrow) && dayBean.getDeclareTimeQuantumDtoList() != null && dayBean.getDeclareTimeQuantumDtoList().size() > 0) {
                tvdate3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests unreserved bills for the logged-in member, the task type and appComSeq; the result
     * is handled by getUnRsvBillList2View.
     */
    private void getOrderList() {
        TrailerModel.getInstance()
                .getUnRsvBillList(UserSpf.getMemberInfoBean().getId(), mTaskType, appComSeq)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(order -> getUnRsvBillList2View(order));
    }

    /**
     * 选择的时间
     *
     * @return
     */
    public String[] getTime() {
        // Requires a selection. getTimeStr2 turns the start and end values into time strings, and
        // each is prefixed with dateType to give the date-time format noted below.
        Integer[] ti = selectTimeAdapter.timeIndex;
        String[] time = CalendarUtil.getTimeStr2(ti);
        //格式：yyyy-MM-dd HH:mm:ss
        time[0] = dateType + " " + time[0];
        time[1] = dateType + " " + time[1];
        return time;
    }


    /**
     * 提交预约
     */
    public void addNewStepRsv(String taskType, String appointTime, String appointEndTime, DriverPreSignOrder.DatasetBean eirBean, String contaNo, String weight, String sealNo, String seaNo) {
        // Stored in the statics so that fixExpireAppointTime can rewrite them and the retry passes
        // the corrected values.
        mAppointTime = appointTime;//普通接口不用转换时间
        mAppointEndTime = appointEndTime;
        //判断
        if (checkAppointTimeAvailable()) {
            String driverId = UserSpf.getMemberInfoBean().getId();
            //没有可预约时段
            if (StringUtil.isEmpty(mAppointTime) && StringUtil.isEmpty(mAppointEndTime)) {
                Toasts.showWarningLong(this, "系统暂无可预约时段，请稍后再试");
                return;
            }
            LoadingLayoutHelper.showDialogForLoading(this, "正在提交，请稍后", false);
            // On code "0" the bill list is reloaded so the booked order disappears; otherwise the
            // server message is shown in a dialog.
            TrailerModel.getInstance()
                    .createSepRsv(driverId,appComSeq,eirBean.getEirBillId(),taskType, appointTime,appointEndTime,contaNo,weight,sealNo,seaNo)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(it -> {
                LoadingLayoutHelper.cancelDialogForLoading();
                if ("0".equals(it.getCode())) {
                    Toasts.showSuccessShort(this, it.getMessage());
                    reflesh();
                } else {
                    new MaterialDialog.Builder(this).positiveText("知道了").content(it.getMessage()).show();
                }
            });
        } else {
            new MaterialDialog
                    .Builder(this)
                    .positiveText("确定")
                    .negativeText("取消")
                    .content("您当前的预约时段已过期，系统会自动选择下一个时段")
                    .onPositive((dialog, which) -> {
                        fixExpireAppointTime();
                        addNewStepRsv(taskType, mAppointTime, mAppointEndTime, eirBean, contaNo,weight,sealNo,seaNo);
                    })
                    .show();
        }
    }

    /**
     * 判断所选时段是否仍可预约
     */
    private boolean checkAppointTimeAvailable() {
        // YICT skips the expiry check entirely.
        if ("YICT".equals(dockName)) {
            return true;
        }
        // 没有时段时不判断
        if (StringUtil.isEmpty(mAppointTime) && StringUtil.isEmpty(mAppointEndTime)) {
            return true;
        }

        //获取周期对时后的当前时间
        Date dockCurTime = DateUtil.StringToDate(mDockAppointTimeEntity.getCurrSystemTime());
        long deltaTime = new Date().getTime() - startDate.getTime();
        Date nowDate = new Date(dockCurTime.getTime() + deltaTime);

        // A slot is still valid when now plus the control minutes is before its end. For example,
        // at 10:50 with 15 minutes the value is 11:05, so a slot ending at 11:00 fails.
        Date toAppointDateTime = new Date(nowDate.getTime() + mDockAppointTimeEntity.getDeclareCtrlMin() * 60 * 1000);
        Date endDate  = DateUtil.getDateFromString(mAppointEndTime);

        return toAppointDateTime.before(endDate);
    }

    /**
     * 自动选择下一个时段
     */
    private void fixExpireAppointTime() {
        //获取周期对时后的当前时间
        Date dockCurTime = DateUtil.StringToDate(mDockAppointTimeEntity.getCurrSystemTime());
        long deltaTime = new Date().getTime() - startDate.getTime();
        Date nowDate = new Date(dockCurTime.getTime() + deltaTime);

        Date toAppointDateTime = new Date(nowDate.getTime() + mDockAppointTimeEntity.getDeclareCtrlMin() * 60 * 1000);

        // Scans configuration days and their slots in order and takes the first non-expired slot
        // that ends after now plus the control minutes. A slot text 08:00-12:00 on day D becomes
        // "D 08:00:00" and "D 12:00:00".
        boolean fixed = false;
        for (int i = 0; i < mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
            DeclareTimeQuantumEntity.DeclareDayVOBean dateEntity = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
            for (int j = 0; j < dateEntity.getDeclareTimeQuantumDtoList().size(); j++) {
                DeclareTimeQuantumEntity.DeclareTimeBean timeEntity = dateEntity.getDeclareTimeQuantumDtoList().get(j);
                if (timeEntity.isExpiredTime()) {
                    continue;
                }

                String[] times = timeEntity.getTimeQuantum().split("-");
                String startTime = dateEntity.getDate() + " " + times[0] + ":00";
                String endTime = dateEntity.getDate() + " " + times[1] + ":00";

                DateUtil.getDateFromString(startTime);
                Date endDate = DateUtil.getDateFromString(endTime);

                if (toAppointDateTime.before(endDate)) {
                    mAppointTime = startTime;
                    mAppointEndTime = endTime;
                    fixed = true;
                }
                if (fixed) {
                    break;
                }
            }
            if (fixed) {
                break;
            }
        }
        // No later slot exists, so both values are cleared; addNewStepRsv then reports that no
        // slot is available.
        if (!fixed) {
            mAppointTime = null;
            mAppointEndTime = null;
        }
    }

    @Override
    public void add2PrePickDeclareTx2View(String sct, BaseBean baseBean) {
        // On code "0" a success toast is shown and the bills are reloaded; otherwise the server
        // message appears in a dialog.
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "网上交单已成功，请到码头办理业务。");
            reflesh();
        } else {
            new MaterialDialog.Builder(this).positiveText("知道了").content(baseBean.getMessage()).show();
        }
    }

    /**
     * 未用到
     * @param sctName
     * @param baseBean
     */
    @Override
    public void addNewTask12View(String sctName, BaseBean baseBean) {

    }

    @Override
    public void checkOneTrailer12View(BaseBean baseBean, String mbrId, String appComSeq, String porDrvId,
                                      String sctName, String appMinTime, String appMaxTime, DriverPreSignOrder.DatasetBean order) {

    }

    @Override
    public void delMyTask2View(BaseBean baseBean) {

    }

    @Override
    public void deleteMyBill2View(BaseBean bean) {

    }

    @Override
    public void queryMyTask12View(MyTaskEntity myTaskEntity) {

    }

    /**
     * 修改预约时间结果
     * @param baseBean
     */
    @Override
    public void updatePresignTime2View(BaseBean baseBean) {
        // Success reloads the bills; failure cancels the loading dialog and shows the server
        // message.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, baseBean.getMessage());
            reflesh();
        } else {
            LoadingLayoutHelper.cancelDialogForLoading();
            new MaterialDialog.Builder(this).positiveText("知道了").content(baseBean.getMessage()).show();
        }
    }

    /**
     * Reloads only the bill list; the slots and date tabs stay as they are.
     */
    private void reflesh() {
        getOrderList(); //提交了刷新页面
    }

    @Override
    public void recommendBill2View(PrintBillsEntity bills) {

    }

    //ActionBar右侧小问号
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the help item so that the click handler can pass it to DriverPreSignDialog.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        menuItem = menu.findItem(R.id.action_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            // Returns the superclass result afterwards, so toolbar items other than help keep
            // their default handling.
            DriverPreSignDialog.show(this, menuItem);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initMoveKeyBoard() {

    }




    class KeyBoardStateListener implements KeyboardUtil.KeyBoardStateChangeListener {

        @Override
        public void KeyBoardStateChange(int state, EditText editText) {
        }
    }




    class inputOverListener implements KeyboardUtil.InputFinishListener {

        @Override
        public void inputHasOver(int onclickType, EditText editText) {
        }
    }


    /**
     * 底部Fragment的适配器
     */
    private class OrderAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Bounds of the page range: the count is endYear − startYear, and tab labels start at
         * startYear.
         */
        private int startYear;
        private int endYear;

        public OrderAdapter(int startYear, int endYear) {
            super(getSupportFragmentManager());
            this.startYear = startYear;
            this.endYear = endYear;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            int padding = DensityUtil.dip2px(getApplicationContext(), 12);
            textView.setPadding(padding, 0, padding, 0);
            // With new OrderAdapter(0, 3) the tabs read 0, 1 and 2.
            textView.setText(String.valueOf(startYear + position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page gets a new fragment whose only argument is its position under
            // "intent_int_position".
            DriverStepRsvFragment fragment = new DriverStepRsvFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("intent_int_position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Equals the number of orders, because fillFootView passes 0 and the list size.
            return endYear - startYear;
        }
    }

}
