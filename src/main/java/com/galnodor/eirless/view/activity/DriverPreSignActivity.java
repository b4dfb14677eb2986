/*
 * Lets a driver declare, for one terminal, the bills not yet declared, and change the period of or
 * delete the ones already declared. init reads the terminal from the intent, wires a period
 * adapter and two list adapters, then calls reload, whose two TrailerModel requests answer through
 * the IDriverPreSignView callbacks below. An item's action button sets one of declaring or
 * changing and clears the other, then pickPeriod fetches the terminal's period configuration and
 * opens DriverPreSignAtDialog. rePreSign turns the chosen period and dateType into start and end
 * times and sends either a check-then-declare or a time change. Each successful write calls
 * reload, so both lists and their counts refresh.
 */
package com.galnodor.eirless.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.DateUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.SelectTimeAdapter;
import com.galnodor.eirless.adapter.rcv.TwoLineAtAdapter;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.common.DriverPreSignAtUtil;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.DockAppointTimeEntity;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.MyTaskEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.dialog.DriverPreSignAtDialog;
import com.galnodor.eirless.view.intfc.IDriverPreSignView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The pre-declaration at one terminal (extras appComSeq, wharf): the bills not yet declared, each
 * declared for a chosen day and period, and the declared ones, whose period can be changed or
 * which can be withdrawn. The periods come from the terminal's configuration.
 */
public class DriverPreSignActivity extends BaseActivity implements IDriverPreSignView {

    /**
     * Static, so it is shared by every instance and outlives this screen; in this class only
     * pickPeriod sets it, after a configuration with at least one day has arrived.
     */
    public static DockAppointTimeEntity mDockAppointTimeEntity;
    /**
     * Device time at the moment the configuration arrived, unlike currSystemDate, which comes from
     * the server.
     */
    public static Date startDate;
    public String appComSeq, wharf, dockName, dateType;
    public Date currSystemDate;
    /**
     * Current server hour as a fraction, pushed forward by the declare control minutes; at 14:30
     * with 45 control minutes it is 14 + (30 + 45) / 60 = 15.25.
     */
    public float nowHour;
    public SelectTimeAdapter selectTimeAdapter;
    /**
     * Refilled on each pickPeriod with the periods of the first configured day only.
     */
    public ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> times = new ArrayList<>();
    public TextView tvTime;
    public DeclareTimeQuantumEntity.Dataset declareTimeEntity;
    /**
     * At most one of declaring and changing is non-null, because each action handler clears the
     * other; rePreSign reads them to pick the request, and sends nothing while both are null.
     */
    private DriverPreSignOrder.DatasetBean declaring;
    private MyTaskEntity.DatasetBean changing;
    private TwoLineAtAdapter<DriverPreSignOrder.DatasetBean> billAdapter;
    private TwoLineAtAdapter<MyTaskEntity.DatasetBean> taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_pre_sign;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        appComSeq = getIntent().getStringExtra("appComSeq");
        // StringUtil.isEmpty is given an empty-string fallback here, so the title and the
        // configuration lookup do not receive null.
        wharf = StringUtil.isEmpty(getIntent().getStringExtra("wharf"), "");
        // pickPeriod requests the configuration by dockName, which here is simply the terminal
        // name.
        dockName = wharf;
        setActionBarTitle(wharf + "预申报");
        tvTime = findViewById(R.id.tvTime);
        selectTimeAdapter = new SelectTimeAdapter(this);
        selectTimeAdapter.setOnItemClickListener((v, i) -> {
            DeclareTimeQuantumEntity.DeclareTimeBean t = selectTimeAdapter.getItem(i);
            // Expired or closed periods ignore the tap, so timeIndex only ever receives an open,
            // unexpired period.
            if (t.isExpiredTime() || !t.isOpenDeclare()) return;
            // The selection is kept as the period's formatted text, which rePreSign later splits
            // into start and end; every row is then redrawn so the choice shows.
            selectTimeAdapter.timeIndex = t.formatTs();
            selectTimeAdapter.notifyDataSetChanged();
        });
        billAdapter = new TwoLineAtAdapter<DriverPreSignOrder.DatasetBean>() {
            protected String title(DriverPreSignOrder.DatasetBean b) {
                // The certificate number is shown, with the booking number passed as the fallback.
                return StringUtil.isEmpty(b.getCertificateNo(), b.getBookingNo()) + "  " + TypeConver.converBusinessType(b.getBusinessType());
            }

            protected String detail(DriverPreSignOrder.DatasetBean b) {
                // Task type PICKUP shows 提柜 (pick up); any other value, including null, shows 还柜
                // (return).
                return StringUtil.isEmpty(b.getContaTypesize(), "") + "  " + ("PICKUP".equals(b.getTaskType()) ? "提柜" : "还柜");
            }

            protected String action1(DriverPreSignOrder.DatasetBean b) {
                return "交单";
            }

            protected void onAction1(DriverPreSignOrder.DatasetBean b) {
                declaring = b;
                changing = null;
                // A new declaration has no current period, so the period label is emptied before
                // the picker opens.
                tvTime.setText("");
                pickPeriod();
            }
        };
        taskAdapter = new TwoLineAtAdapter<MyTaskEntity.DatasetBean>() {
            protected String title(MyTaskEntity.DatasetBean t) {
                return t.getBooking_no() + "  " + TypeConver.converBusinessType(t.getBusiness_type());
            }

            protected String detail(MyTaskEntity.DatasetBean t) {
                return "预约时间：" + period(t);
            }

            protected String action1(MyTaskEntity.DatasetBean t) {
                return "改约";
            }

            protected String action2(MyTaskEntity.DatasetBean t) {
                return "删除";
            }

            protected void onAction1(MyTaskEntity.DatasetBean t) {
                changing = t;
                declaring = null;
                // A change starts from the declaration's current period, shown in the label.
                tvTime.setText(period(t));
                pickPeriod();
            }

            protected void onAction2(MyTaskEntity.DatasetBean t) {
                // Deletion is sent only on the positive button; its result comes back through
                // delMyTask2View.
                new MaterialDialog.Builder(DriverPreSignActivity.this).content("确定删除此交单？").positiveText("删除").negativeText("取消")
                        .onPositive((d, w) -> TrailerModel.getInstance().delMyTask(DriverPreSignActivity.this, mbrId(), t.getTask_id())).show();
            }
        };
        list(R.id.rcvBills, billAdapter);
        list(R.id.rcvTasks, taskAdapter);
        reload();
    }

    /**
     * Joins the appointment start and end with "-" through DriverPreSignAtUtil.
     */
    private String period(MyTaskEntity.DatasetBean t) {
        return DriverPreSignAtUtil.formatAppointPeriod(new String[]{t.getAppointTime(), t.getAppointEndTime()}, "-");
    }

    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView rcv = findViewById(id);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
    }

    private String mbrId() {
        // Read on each call from the saved member info, not cached in this activity.
        return UserSpf.getMemberInfoBean().getId();
    }

    private void reload() {
        // The two requests are independent; each answer arrives in its own callback, in either
        // order.
        TrailerModel.getInstance().queryBillsByPortAndDrive(this, mbrId(), null, null, null, null, 1, 50, null, appComSeq);
        TrailerModel.getInstance().queryMyTask1(this, mbrId(), appComSeq);
    }

    /** Loads the terminal's periods, then the day and period picker. */
    private void pickPeriod() {
        // The loading dialog is cancelled only when the configuration arrives.
        LoadingLayoutHelper.showDialogForLoading(this);
        ParameterModel.getInstance().getDockAppointTimeConfig(dockName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // The response needs code "0" and at least one configured day; otherwise the
                    // server message, or a default text when there is none, is shown as a warning
                    // and no picker opens.
                    if (!"0".equals(entity.getCode()) || entity.getDeclareDateTimeDtoList() == null || entity.getDeclareDateTimeDtoList().isEmpty()) {
                        Toasts.showWarningShort(this, StringUtil.isEmpty(entity.getMessage(), "暂无可预约时段，请稍后再试"));
                        return;
                    }
                    mDockAppointTimeEntity = entity;
                    startDate = new Date();
                    // Server time, so the period cut-off does not depend on the phone's clock.
                    currSystemDate = DateUtil.StringToDate(entity.getCurrSystemTime());
                    Calendar c = Calendar.getInstance();
                    c.setTime(currSystemDate);
                    nowHour = c.get(Calendar.HOUR_OF_DAY) + (c.get(Calendar.MINUTE) + entity.getDeclareCtrlMin()) / 60f;
                    times.clear();
                    // Only the first configured day's periods fill the picker.
                    DeclareTimeQuantumEntity.DeclareDayVOBean today = entity.getDeclareDateTimeDtoList().get(0);
                    if (today.getDeclareTimeQuantumDtoList() != null) times.addAll(today.getDeclareTimeQuantumDtoList());
                    // A day with no periods also ends with a warning instead of an empty picker.
                    if (times.isEmpty()) {
                        Toasts.showWarningShort(this, "暂无可预约时段，请稍后再试");
                        return;
                    }
                    selectTimeAdapter.setItems(times);
                    new DriverPreSignAtDialog(this);
                });
    }

    /** The chosen day and period: declares the chosen bill, or moves the chosen declaration. */
    public void rePreSign() {
        // t[0] and t[1] are the start and end parts of the chosen period; each is prefixed with
        // dateType and a space.
        String[] t = CalendarUtil.getTimeStr2(selectTimeAdapter.timeIndex);
        String start = dateType + " " + t[0];
        String end = dateType + " " + t[1];
        if (declaring != null) {
            // The bill is checked first; it travels with the request so checkOneTrailer12View can
            // declare it afterwards.
            TrailerModel.getInstance().checkOneTrailer1(this, mbrId(), appComSeq, declaring.getEirBillId(), declaring.getTaskType(), start, end, declaring);
        } else if (changing != null) {
            TrailerModel.getInstance().updatePresignTime(this, appComSeq, mbrId(), changing.getTask_id(), start, end);
        }
    }

    @Override
    public void queryBillsByPortAndDrive2View(DriverPreSignOrder order) {
        // A code other than "0" passes null in place of the list, and the title count then follows
        // the adapter.
        billAdapter.setItems("0".equals(order.getCode()) ? order.getDataset() : null);
        ((TextView) findViewById(R.id.tvBillsTitle)).setText("未交单业务：" + billAdapter.getItemCount());
    }

    @Override
    public void queryMyTask12View(MyTaskEntity myTaskEntity) {
        taskAdapter.setItems("0".equals(myTaskEntity.getCode()) ? myTaskEntity.getDataset() : null);
        ((TextView) findViewById(R.id.tvTasksTitle)).setText("已交单待处理业务：" + taskAdapter.getItemCount());
    }

    @Override
    public void checkOneTrailer12View(BaseBean baseBean, String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, DriverPreSignOrder.DatasetBean eir) {
        // A failed check shows the server message and stops, so nothing is declared.
        if (!"0".equals(baseBean.getCode())) {
            new MaterialDialog.Builder(this).positiveText("知道了").content(baseBean.getMessage()).show();
            return;
        }
        // PICKUP bills go to the pre-pick declaration and all other types to a new task; both
        // replies end in declared.
        if ("PICKUP".equals(taskType)) {
            TrailerModel.getInstance().add2PrePickDeclareTx(this, mbrId, appComSeq, orderId, taskType, appointTime, appointEndTime, "1");
        } else {
            TrailerModel.getInstance().addNewTask1(this, mbrId, appComSeq, orderId, taskType, appointTime, appointEndTime, "1");
        }
    }

    @Override
    public void addNewTask12View(String taskType, BaseBean baseBean) {
        declared(baseBean);
    }

    @Override
    public void add2PrePickDeclareTx2View(String taskType, BaseBean baseBean) {
        declared(baseBean);
    }

    /**
     * Shared by both declaration replies: success toasts and reloads both lists, failure shows the
     * server message in a dialog.
     */
    private void declared(BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "网上交单已成功，请到码头办理业务。");
            reload();
        } else {
            new MaterialDialog.Builder(this).positiveText("知道了").content(baseBean.getMessage()).show();
        }
    }

    @Override
    public void updatePresignTime2View(BaseBean baseBean) {
        // A successful period change reloads so the task list shows the new period.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "改约成功");
            reload();
        } else {
            new MaterialDialog.Builder(this).positiveText("知道了").content(baseBean.getMessage()).show();
        }
    }

    @Override
    public void delMyTask2View(BaseBean baseBean) {
        // Success reloads the lists; failure only toasts the message, leaving the lists as they
        // were.
        if ("0".equals(baseBean.getCode())) reload();
        else Toasts.showErrorShort(this, baseBean.getMessage());
    }

    /**
     * Required by IDriverPreSignView; this screen does nothing with these two results.
     */
    @Override
    public void deleteMyBill2View(BaseBean baseBean) {
    }

    @Override
    public void recommendBill2View(PrintBillsEntity bills) {
    }
}
