/*
 * Shows a bottom-sheet dialog for picking one day and one time slot, and hands the result to an
 * OnUpdateDialogHandler. The constructor builds the window and shows a tab for each of the first
 * three days in mDockAppointTimeEntity that have time quanta. It then sets up a three-column slot
 * grid and clicks the first tab, which loads that day's slots before the dialog appears. Picking a
 * slot stores its formatTs() pair in selectTimeAdapter.timeIndex. Confirm then joins the selected
 * date to the slot's start and end strings and passes them to onConfirm. currentSelectDateIdx,
 * times and timeIndex are the state shared between the tab clicks, the grid and the confirm step.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.Toasts;
import com.solvedor.util.UiUtils;
import com.galnodor.eirless.R;
import com.galnodor.eirless.adapter.rcv.SelectTimeAdapter;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.DockAppointTimeEntity;
import com.galnodor.eirless.entity.req.DeclareTimeQuantumReq;

import java.util.ArrayList;
import java.util.Date;

public class JobPreReturnTimeDialog {
    /**
     * The activity is used as the Dialog context, the adapter context and the toast context.
     */
    BaseActivity mActivity;
    public Dialog dialog;
    /**
     * Public so callers can read it; its timeIndex field holds the selected slot and is the only
     * selection state that confirm checks.
     */
    public SelectTimeAdapter selectTimeAdapter;
    private final DockAppointTimeEntity mDockAppointTimeEntity;
    private OnUpdateDialogHandler dialogHandler;
    private String appComSeq;
    /**
     * A single list instance is handed to the adapter, so it is refilled in place on each day
     * switch rather than replaced.
     */
    private ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> times = new ArrayList<>();
    private final RecyclerView rcvTime;
    /**
     * Index into getDeclareDateTimeDtoList(); only 0, 1 or 2 are ever assigned, by the three date
     * tabs.
     */
    private int currentSelectDateIdx = 0;
    private final TextView tvHeadTitle;
    private final TextView tvdate1, tvdate2, tvdate3;

    /**
     * Requires a non-null entity whose date list has at least one entry, because
     * refreshTvdateVisible iterates it and the initial click loads index 0.
     */
    public JobPreReturnTimeDialog(BaseActivity activity,
                                  DockAppointTimeEntity dockAppointTimeEntity,
                                  String appComSeq,
                                  OnUpdateDialogHandler handler) {
        this.mActivity = activity;
        this.appComSeq = appComSeq;
        this.mDockAppointTimeEntity = dockAppointTimeEntity;
        this.dialogHandler = handler;
        dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_at_driver_pre_sign);
        // An outside tap cancels the dialog directly, so onCancel reaches the handler only through
        // the close icon.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity bottom plus full width, a dimmed background and the input-method slide animation
        // make it behave like a bottom sheet.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(android.R.style.Animation_InputMethod); // 添加动画:
        LinearLayout view = (LinearLayout) dialog.findViewById(R.id.inflate);

        tvHeadTitle = (TextView) view.findViewById(R.id.tvHeadTitle);
        tvHeadTitle.setText("选择预约时间");

        tvdate1 = view.findViewById(R.id.tvdate1);
        tvdate2 = view.findViewById(R.id.tvdate2);
        tvdate3 = view.findViewById(R.id.tvdate3);
        rcvTime = view.findViewById(R.id.rcvTime);
        // Runs before the listener is attached, so tab texts and visibility are settled before the
        // first tab is clicked.
        refreshTvdateVisible();

        myOnClickListener listener = new myOnClickListener(view);
        tvdate1.setOnClickListener(listener);
        tvdate2.setOnClickListener(listener);
        tvdate3.setOnClickListener(listener);
        // The adapter must exist before the first tab click, since refreshRcvTime writes to
        // selectTimeAdapter.
        initRcvTime();

        Button btnConfirm = (Button) view.findViewById(R.id.update_confirm);
        btnConfirm.setText("确认");
        btnConfirm.setOnClickListener(listener);
        ImageView close = (ImageView) view.findViewById(R.id.close_op);
        close.setOnClickListener(listener);

        // 默认选中第一个
        tvdate1.performClick();
        // Shown last, so the first day's slots are already in the grid. The first tab is clicked
        // even if it was left invisible, because performClick does not depend on visibility.
        dialog.show();
    }


    /**
     * Returns the date string of the selected day. It is null only when the entity is null,
     * because the index is never negative.
     */
    private String getCurrentDate() {
        if (currentSelectDateIdx >= 0 && mDockAppointTimeEntity != null) {
            return mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(currentSelectDateIdx).getDate();
        }
        return null;
    }

    /**
     * Only valid once timeIndex is set; confirm checks this before calling. With selected date D
     * and slot strings S and E, the result holds "D S" and "D E".
     */
    public String[] getTime() {
        String[] times = CalendarUtil.getTimeStr2(selectTimeAdapter.timeIndex);
        String currentDate = getCurrentDate();
        times[0] = currentDate + " " + times[0];  // 开始
        times[1] = currentDate + " " + times[1];  // 结束
        return times;
    }

    private void initRcvTime() {
        // Created without data; rows come in later through setItems in refreshRcvTime.
        selectTimeAdapter = new SelectTimeAdapter(mActivity, null);
        rcvTime.setNestedScrollingEnabled(false);
        GridLayoutManager layout = new GridLayoutManager(mActivity, 3);
        layout.setOrientation(GridLayoutManager.VERTICAL);
        rcvTime.setHasFixedSize(true);
        rcvTime.setLayoutManager(layout);
        rcvTime.setAdapter(selectTimeAdapter);
        selectTimeAdapter.setOnItemClickListener((view, position) -> timeItemClick(position));
    }

    /**
     * Tabs start INVISIBLE rather than GONE, so hidden tabs keep their layout space. Entries past
     * index 2 are looped over but have no tab.
     */
    private void refreshTvdateVisible() {
        tvdate1.setVisibility(View.INVISIBLE);
        tvdate2.setVisibility(View.INVISIBLE);
        tvdate3.setVisibility(View.INVISIBLE);

        for (int i = 0; i < mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
            DeclareTimeQuantumEntity.DeclareDayVOBean declareDayVOBean = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
            // 无可预约时间的不显示
            if (i == 0 && declareDayVOBean.getDeclareTimeQuantumDtoList() != null && declareDayVOBean.getDeclareTimeQuantumDtoList().size() > 0) {
                // substring(5) drops the first five characters. For a date in yyyy-MM-dd form the
                // tab shows MM-dd. A date shorter than five characters would throw.
                tvdate1.setText(declareDayVOBean.getDate().substring(5));
                tvdate1.setVisibility(View.VISIBLE);
            }
            if (i == 1 && declareDayVOBean.getDeclareTimeQuantumDtoList() != null && declareDayVOBean.getDeclareTimeQuantumDtoList().size() > 0) {
                tvdate2.setText(declareDayVOBean.getDate().substring(5));
                tvdate2.setVisibility(View.VISIBLE);
            }
            if (i == 2 && declareDayVOBean.getDeclareTimeQuantumDtoList() != null && declareDayVOBean.getDeclareTimeQuantumDtoList().size() > 0) {
                tvdate3.setText(declareDayVOBean.getDate().substring(5));
                tvdate3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Styles the given tabs as selected, with primary-colour text on a white background.
     */
    public void setDatePress(TextView... textView) {
        for (TextView dailog : textView) {
            dailog
                    .setTextColor(UiUtils.getResources().getColor(
                            R.color.colorPrimary1));
            dailog.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Styles the given tabs as unselected, with the normal text colour on the page background
     * colour.
     */
    public void setDateNormal(TextView... textView) {
        for (TextView dailog : textView) {
            dailog.setTextColor(UiUtils.getResources().getColor(
                    R.color.colorTextFF));
            dailog.setBackgroundResource(R.color.colorBackground);
        }
    }

    /**
     * Rebuilds the slot grid for currentSelectDateIdx. The day is converted to a DeclareDayBean,
     * wrapped in a request with appComSeq, and the first detail entry is read back from that
     * request. That entry's slots are passed through adapteTimeList with "N", which only tags each
     * slot with the flag.
     */
    public void refreshTimeQuantum() {
        DeclareTimeQuantumEntity.DeclareDayVOBean dayVO = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(currentSelectDateIdx);
        DeclareTimeQuantumEntity.DeclareDayBean dayBean = DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO(dayVO);
        DeclareTimeQuantumReq quantumReq = DeclareTimeQuantumReq.createReq(appComSeq, dayBean);
        DeclareTimeQuantumEntity.DeclareDayBean declareDayBean = quantumReq.getDeclareDetailList().get(0);

        ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> declareTimeBeans = adapteTimeList(declareDayBean, "N");
        refreshRcvTime(declareTimeBeans);
    }

    private void refreshRcvTime(ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> adaptTimeList) {
        times.clear();
        times.addAll(adaptTimeList);
        // times is one list kept for the dialog's lifetime and is cleared and refilled in place.
        // timeIndex is reset here, so a slot picked on one day does not stay selected after
        // switching days.
        selectTimeAdapter.timeIndex = null;
        // setItems gets the same times list each time, so the adapter always shows the current
        // day's slots.
        selectTimeAdapter.setItems(times);
    }

    /**
     * Expired or closed slots return early and leave any earlier selection as it is. Otherwise the
     * slot's formatTs() pair becomes timeIndex, and the whole grid is redrawn so the adapter can
     * move the highlight.
     */
    private void timeItemClick(int position) {
        DeclareTimeQuantumEntity.DeclareTimeBean bean = selectTimeAdapter.getItem(position);
        Integer[] ii = bean.formatTs();
        // 特殊状态
        if (bean.isExpiredTime() || !bean.isOpenDeclare()) {
            return;
        }

        selectTimeAdapter.timeIndex = ii;
        selectTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets viewRemainCountFlag on each slot of declareDayBean; the slot objects are changed in
     * place, not copied. With "Y" it finds the day in the entity with the same date string and
     * copies isExpiredTime by position i, so both slot lists must share order and length. Calls in
     * this class pass "N".
     */
    private ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> adapteTimeList(DeclareTimeQuantumEntity.DeclareDayBean declareDayBean, String viewRemainCountFlag) {
        DeclareTimeQuantumEntity.DeclareDayBean declareDayVOBean = null;
        if ("Y".equals(viewRemainCountFlag)) {
            for (int i = 0; i < mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
                DeclareTimeQuantumEntity.DeclareDayVOBean bean = mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
                if (bean.getDate().equals(declareDayBean.getDate())) {
                    declareDayVOBean = DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO(bean);
                    break;
                }
            }
        }

        ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> declareTimeBeans = new ArrayList<>();
        for (int i = 0; i < declareDayBean.getTimeQuantumList().size(); i++) {
            DeclareTimeQuantumEntity.DeclareTimeBean declareTimeBean = declareDayBean.getTimeQuantumList().get(i);
            declareTimeBean.setViewRemainCountFlag(viewRemainCountFlag);
            if ("Y".equals(viewRemainCountFlag)) {
                if (declareDayVOBean != null) {
                    declareTimeBean.setExpiredTime(declareDayVOBean.getTimeQuantumList().get(i).isExpiredTime());
                }
            }
            declareTimeBeans.add(declareTimeBean);
        }
        return declareTimeBeans;
    }

    /**
     * onConfirm receives the getTime() array, with date-prefixed start at index 0 and end at index
     * 1.
     */
    public interface OnUpdateDialogHandler {
        void onConfirm(String[] times);

        void onCancel();
    }

    /**
     * One instance serves all three date tabs, confirm and close. rootView is used to look up the
     * two tabs not clicked, so they can be reset.
     */
    public class myOnClickListener implements View.OnClickListener {

        private View rootView;
        private Date openDaliogDate;

        public myOnClickListener(View view) {
            this.rootView = view;
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.tvdate1) {
                if (!checkDate()) {
                    return;
                }
                // Highlights the clicked tab and resets the other two before reloading. Reloading
                // also clears timeIndex, so a slot must be picked again after switching days.
                setDatePress((TextView) v);
                setDateNormal((TextView) rootView.findViewById(R.id.tvdate2), (TextView) rootView.findViewById(R.id.tvdate3));

                currentSelectDateIdx = 0;
                refreshTimeQuantum();

            } else if (v.getId() == R.id.tvdate2) {
                if (!checkDate()) {
                    return;
                }
                setDatePress((TextView) v);
                setDateNormal((TextView) rootView.findViewById(R.id.tvdate1), (TextView) rootView.findViewById(R.id.tvdate3));

                currentSelectDateIdx = 1;
                refreshTimeQuantum();
            } else if (v.getId() == R.id.tvdate3) {
                setDatePress((TextView) v);
                setDateNormal((TextView) rootView.findViewById(R.id.tvdate1), (TextView) rootView.findViewById(R.id.tvdate2));

                currentSelectDateIdx = 2;
                refreshTimeQuantum();
            } else if (v.getId() == R.id.close_op) {
                // The dialog is cancelled before the handler is told, so onCancel runs with the
                // dialog already closing.
                dialog.cancel();
                if (dialogHandler != null) {
                    dialogHandler.onCancel();
                }
            } else if (v.getId() == R.id.update_confirm) {
                // With no slot, or a pair shorter than two, a warning toast is shown and the
                // dialog stays open. Exceptions from getTime or onConfirm are logged, and the
                // dialog is then cancelled anyway.
                if (!checkDate()) return;
                try {
                    Integer[] tms = selectTimeAdapter.timeIndex;
                    if (tms == null || tms.length < 2) {
                        Toasts.showWarningShort(mActivity, "请选择时间段！");
                        return;
                    }
                    if (dialogHandler != null) {
                        String[] times = getTime();
                        dialogHandler.onConfirm(times);
                    }
                } catch (Exception e) {
                    Log.e(JobPreReturnTimeDialog.class.getName(), e.getMessage());
                }
                dialog.cancel();
            }
        }

        /**
         * Checked before tab 1, tab 2 and confirm; a false result ends that click before any state
         * changes.
         */
        private boolean checkDate() {
            return true;
        }


    }
}
