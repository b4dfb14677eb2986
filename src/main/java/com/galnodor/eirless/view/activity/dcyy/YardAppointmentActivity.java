/*
 * Shows one yard booking passed in the item extra and lets the driver move it. 改约 runs loadConfig,
 * which fetches the yard's period configuration, stores it in the public fields, turns each period
 * into an open slot for selectTimeAdapter and opens YardAppointmentAtDialog. rePreSign then sends
 * the new start and end built from dateType and the chosen period, and on success rewrites the
 * shown time. The dialog and this activity share state through the public fields, so dateType and
 * selectTimeAdapter.timeIndex must be set before rePreSign runs.
 */
package com.galnodor.eirless.view.activity.dcyy;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.DateUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.SelectTimeAdapter;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.common.DriverPreSignAtUtil;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.YardAppointTimeEntity;
import com.galnodor.eirless.entity.YardDeclareEntity;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.model.YardModel;
import com.galnodor.eirless.view.dialog.YardAppointmentAtDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A yard booking: its bill and period; 改约 picks a day (today to the day after tomorrow) and a
 * period of the yard's configuration and moves the booking there.
 */
public class YardAppointmentActivity extends BaseActivity {

    /**
     * Static, so the last configuration loaded stays visible to other classes and outlives this
     * screen; only a successful loadConfig replaces it.
     */
    public static YardAppointTimeEntity mYardAppointTimeEntity;
    public String dateType;
    public Date inDate;
    public Date startDate;
    public float nowHour;
    public SelectTimeAdapter selectTimeAdapter;
    /**
     * Periods in the order the configuration lists them; slot positions in the adapter follow the
     * same order, which the item click relies on.
     */
    public ArrayList<Integer[]> times = new ArrayList<>();
    public TextView tvTime;
    private YardDeclareEntity item;

    public static void start(YardDeclareEntity item, Activity activity) {
        activity.startActivity(new Intent(activity, YardAppointmentActivity.class).putExtra("item", item));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yard_appointment;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("堆场预约");
        item = (YardDeclareEntity) getIntent().getSerializableExtra("item");
        tvTime = findViewById(R.id.tvTime);
        TextUtil.setText(findViewById(R.id.tvYardName), item.getYardName());
        TextUtil.setText(findViewById(R.id.tvContaNo), item.getContaNo());
        TextUtil.setText(findViewById(R.id.tvBookingNo), item.getBookingNo());
        tvTime.setText(DriverPreSignAtUtil.formatAppointPeriod(new String[]{item.getAppointTime(), item.getAppointEndTime()}, "-"));
        selectTimeAdapter = new SelectTimeAdapter(this);
        selectTimeAdapter.setOnItemClickListener((v, i) -> {
            // timeIndex gets the period array itself, not a position; the redraw lets the adapter
            // mark the new choice.
            selectTimeAdapter.timeIndex = times.get(i);
            selectTimeAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.btnChange).setOnClickListener(v -> loadConfig());
    }

    /** The yard's periods and time, then the day and period picker. */
    private void loadConfig() {
        LoadingLayoutHelper.showDialogForLoading(this);
        ParameterModel.getInstance().getYardAppointTimeConfig(item.getYardSeq())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // A failed code, a null list or an empty list stops here and keeps the
                    // previous configuration, times and slots.
                    if (!"0".equals(entity.getCode()) || entity.getTimeList() == null || entity.getTimeList().isEmpty()) {
                        Toasts.showWarningShort(this, "暂无可预约时段，请稍后再试");
                        return;
                    }
                    mYardAppointTimeEntity = entity;
                    // startDate is the device clock, while inDate is the server's current time
                    // from the reply.
                    startDate = new Date();
                    inDate = DateUtil.StringToDate(entity.getCurrSystemTime());
                    Calendar c = Calendar.getInstance();
                    c.setTime(inDate);
                    // The minutes plus getDeclareCtrlMin are divided by 60f so the result is a
                    // fractional hour: server time 14:30 with 45 gives 14 + 75 / 60 = 15.25.
                    nowHour = c.get(Calendar.HOUR_OF_DAY) + (c.get(Calendar.MINUTE) + entity.getDeclareCtrlMin()) / 60f;
                    // Cleared first so opening the picker again does not append the periods a
                    // second time.
                    times.clear();
                    times.addAll(entity.getTimeList());
                    ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> slots = new ArrayList<>();
                    for (Integer[] t : times) {
                        DeclareTimeQuantumEntity.DeclareTimeBean slot = new DeclareTimeQuantumEntity.DeclareTimeBean();
                        slot.setTimeQuantum(CalendarUtil.getTimeStr(t));
                        // Every slot from the configuration is offered as open; no period is
                        // disabled here.
                        slot.setOpenDeclare(true);
                        slots.add(slot);
                    }
                    selectTimeAdapter.setItems(slots);
                    // Created only after the adapter holds the slots.
                    new YardAppointmentAtDialog(this);
                }, throwable -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    Toasts.showErrorShort(this, "加载失败，请稍后再试");
                });
    }

    /** Moves the booking to the chosen day and period. */
    public void rePreSign() {
        // getTimeStr2 gives the period's start and end texts, each then prefixed with dateType and
        // a space; neither dateType nor timeIndex is checked here.
        String[] t = CalendarUtil.getTimeStr2(selectTimeAdapter.timeIndex);
        String start = dateType + " " + t[0];
        String end = dateType + " " + t[1];
        LoadingLayoutHelper.showDialogForLoading(this, "正在提交", false);
        YardModel.getInstance().updateYardAppoint(UserSpf.getMemberInfoBean().getId(), item.getEirBillId(), item.getYardSeq(), start, end)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bean -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    if ("0".equals(bean.getCode())) {
                        Toasts.showSuccessShort(this, "改约成功");
                        // On success the shown time is rebuilt from the same choice instead of
                        // reloading the booking.
                        tvTime.setText(dateType + " " + CalendarUtil.getTimeStr(selectTimeAdapter.timeIndex));
                    } else {
                        Toasts.showErrorShort(this, bean.getMessage());
                    }
                }, throwable -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    Toasts.showErrorShort(this, "提交失败，请稍后再试");
                });
    }
}
