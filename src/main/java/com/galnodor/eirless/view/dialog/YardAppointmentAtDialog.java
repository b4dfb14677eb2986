/*
 * Bottom-sheet dialog for rebooking a yard appointment: the user picks one of three days, labelled
 * today, tomorrow and the day after from the server time, plus a time slot, then confirms. Most
 * state lives on the YardAppointmentActivity: the slot list, the shared selectTimeAdapter whose
 * timeIndex holds the chosen {start, end} hours, dateType for the chosen day, and nowHour.
 * Construction selects today, fills the slot grid, moves the slot selection to the current hour
 * when needed and shows the dialog. One myOnClickListener handles all tabs and buttons; the today
 * and tomorrow tabs and confirm first check that the server-based day has not passed the day the
 * dialog opened. Confirm calls mActivity.rePreSign() only when the new day and slot differ from
 * mActivity.tvTime's text.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.util.DateUtil;
import com.solvedor.util.Toasts;
import com.solvedor.util.UiUtils;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.view.activity.DriverPreSignActivity;
import com.galnodor.eirless.view.activity.dcyy.YardAppointmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class YardAppointmentAtDialog {

    YardAppointmentActivity mActivity;
    private Dialog dialog;
    private final RecyclerView rcvTime;
    /**
     * After initRcvTime this is the same list object as mActivity.times; each entry is a {start
     * hour, end hour} pair.
     */
    public ArrayList<Integer[]> times = new ArrayList<>();

    public YardAppointmentAtDialog(YardAppointmentActivity activity) {
        mActivity = activity;
        // Starts on day offset 0, matching the today tab.
        mActivity.dateType = CalendarUtil.getOtherDay(0, mActivity.inDate);
        dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_at_driver_pre_sign);
        dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside
        // the window's bounds. If setting
        // to true, the dialog is set to be
        // cancelable if not already set.
        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom at full width, dims the content behind it and uses the
        // platform input-method window animation.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);

        LinearLayout inflate = (LinearLayout) dialog.findViewById(R.id.inflate);
        TextView tvdate1 = (TextView) inflate.findViewById(R.id.tvdate1);
        TextView tvdate2 = (TextView) inflate.findViewById(R.id.tvdate2);
        TextView tvdate3 = (TextView) inflate.findViewById(R.id.tvdate3);
        rcvTime = inflate.findViewById(R.id.rcvTime);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd");
        //取当前时间
        Date startDate = DateUtil.getDateFromString(YardAppointmentActivity.mYardAppointTimeEntity.getCurrSystemTime());
        //取当前时间的次日
        Calendar gcTommorrow = new GregorianCalendar();
        gcTommorrow.setTime(startDate);
        String str1;
        String str2;
        // str3, str2 and str1 are the server day and the next two days, in that order, each
        // formatted as MM-dd. One calendar is advanced a day at a time, so month and year rollover
        // are handled by Calendar.
        String str3 = simpleDateFormat1.format(startDate);
        gcTommorrow.add(Calendar.DATE, 1);
        str2 = simpleDateFormat1.format(gcTommorrow.getTime());
        gcTommorrow.add(Calendar.DATE, 1);
        str1 = simpleDateFormat1.format(gcTommorrow.getTime());

        tvdate1.setText("今天(" + str3 + ")");
        tvdate2.setText("明天(" + str2 + ")");
        tvdate3.setText("后天(" + str1 + ")");
        // One listener serves all three tabs and both buttons. It keeps the dialog root, used to
        // find the sibling tabs, and the opening date, used by checkDate.
        myOnClickListener myOnClickListener = new myOnClickListener(inflate, startDate);
        tvdate1.setOnClickListener(myOnClickListener);
        tvdate2.setOnClickListener(myOnClickListener);
        tvdate3.setOnClickListener(myOnClickListener);
        // This must run before the hour check below, which reads the timeIndex that initRcvTime
        // sets.
        initRcvTime();

        Button update_confirm = (Button) inflate.findViewById(R.id.update_confirm);
        ImageView close_op = (ImageView) inflate.findViewById(R.id.close_op);
        update_confirm.setOnClickListener(myOnClickListener);
        close_op.setOnClickListener(myOnClickListener);

        // This runs after initRcvTime(), which fills times and selects times[0]. If the current
        // hour has reached that slot's end, the slot whose half-open range [start, end) contains the
        // hour is selected instead. For example, with slots {8,10} and {10,12} and hour 11,
        // {10,12} is chosen. The loop does not break, so the last match wins. With no match,
        // times[0] stays selected.
        if (mActivity.nowHour >= mActivity.selectTimeAdapter.timeIndex[1]) {
            for (int i = 0; i < times.size(); i++) {
                if (mActivity.nowHour >= times.get(i)[0] && mActivity.nowHour < times.get(i)[1]) {
                    mActivity.selectTimeAdapter.timeIndex = times.get(i);
                }
            }
        }

        dialog.show();
    }


    /**
     * 初始化可以改约的时间段
     */
    private void initRcvTime() {
        // Precondition: mActivity.times is not empty, or get(0) throws IndexOutOfBoundsException.
        // The first slot becomes the default selection in the shared adapter.
        times = mActivity.times;
        Integer[] ints = mActivity.times.get(0);
        mActivity.selectTimeAdapter.timeIndex = ints;

        rcvTime.setNestedScrollingEnabled(false);
        // The slot grid shows three slots per row and scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTime.setHasFixedSize(true);
        rcvTime.setLayoutManager(gridLayoutManager);
        rcvTime.setAdapter(mActivity.selectTimeAdapter);
    }

    /**
     * press
     */
    public void setDatePress(TextView... textViews) {
        // Selected tab look: primary-color text on a white background.
        for (TextView tv : textViews) {
            tv.setTextColor(UiUtils.getResources().getColor(R.color.colorPrimary1));
            tv.setBackgroundResource(R.color.white);
        }
    }

    /**
     * normal
     */
    public void setDateNormal(TextView... textViews) {
        // Unselected tab look: colorTextFF text on colorBackground.
        for (TextView tv : textViews) {
            tv.setTextColor(UiUtils.getResources().getColor(R.color.colorTextFF));
            tv.setBackgroundResource(R.color.colorBackground);
        }
    }

    public class myOnClickListener implements View.OnClickListener {
        private View rootView;
        private Date openDaliogDate;

        public myOnClickListener(View R, Date openDaliogDate) {
            this.rootView = R;
            this.openDaliogDate = openDaliogDate;
        }

        private boolean checkDate() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date date = DateUtil.StringToDate(YardAppointmentActivity.mYardAppointTimeEntity.getCurrSystemTime());
            // Estimates the current server time by adding the local time elapsed since
            // mActivity.startDate to the server time, then compares its yyyy-MM-dd day with the
            // opening day. If the server time was 23:58 at opening and 5 minutes have elapsed, the
            // estimate is 00:03 the next day, so the check fails and a toast asks the user to
            // reopen.
            Date newDate = new Date(date.getTime() + new Date().getTime() - mActivity.startDate.getTime());
            String newDateStr = simpleDateFormat.format(newDate);
            String openDaliogDateStr = simpleDateFormat.format(openDaliogDate);
            Calendar gcTommorrow = new GregorianCalendar();
            gcTommorrow.setTime(newDate);

            if (!newDateStr.equals(openDaliogDateStr)) {
                Toasts.showWarningShort(mActivity, "该界面已经过期，请重新打开后再操作！");
                return false;
            }
            return true;
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.tvdate1) {//今天
                if (!checkDate()) {
                    return;
                }
                setDatePress((TextView) v);
                setDateNormal((TextView) rootView.findViewById(R.id.tvdate2), (TextView) rootView.findViewById(R.id.tvdate3));
                mActivity.dateType = CalendarUtil.getOtherDay(0, mActivity.inDate);
                if (mActivity.selectTimeAdapter != null) {
                    // Here the test is a strict >, so a selection that ends exactly at nowHour is
                    // kept: {8,10} at hour 10 stays selected.
                    if (mActivity.nowHour > mActivity.selectTimeAdapter.timeIndex[1]) {
                        for (int i1 = 0; i1 < times.size(); i1++) {
                            if (mActivity.nowHour >= times.get(i1)[0] && mActivity.nowHour < times.get(i1)[1]) {
                                mActivity.selectTimeAdapter.timeIndex = times.get(i1);
                            }
                        }

                    }
                    // Redraws the grid so it reflects the possibly changed slot and the new day.
                    mActivity.selectTimeAdapter.notifyDataSetChanged();
                }
            } else if (i == R.id.tvdate2) {//明天
                if (!checkDate()) {
                    return;
                }
                setDatePress((TextView) v);
                setDateNormal((TextView) rootView.findViewById(R.id.tvdate1), (TextView) rootView.findViewById(R.id.tvdate3));
                // Tomorrow keeps the current slot; only the day changes.
                mActivity.dateType = CalendarUtil.getOtherDay(1, mActivity.inDate);
                if (mActivity.selectTimeAdapter != null) {
                    mActivity.selectTimeAdapter.notifyDataSetChanged();
                }
            } else if (i == R.id.tvdate3) {//后天
                setDatePress((TextView) v);
                setDateNormal((TextView) rootView.findViewById(R.id.tvdate1), (TextView) rootView.findViewById(R.id.tvdate2));
                mActivity.dateType = CalendarUtil.getOtherDay(2, mActivity.inDate);
                if (mActivity.selectTimeAdapter != null) {
                    mActivity.selectTimeAdapter.notifyDataSetChanged();
                }
            } else if (i == R.id.close_op) {
                // Closes without changing the booking.
                dialog.cancel();
            } else if (i == R.id.update_confirm) {
                if (!checkDate()) {
                    return;
                }
                try {
                    // A slot needs both a start and an end hour before it can be submitted.
                    if (mActivity.selectTimeAdapter.timeIndex == null || mActivity.selectTimeAdapter.timeIndex.length < 2) {
                        Toasts.showWarningShort(mActivity, "请选择时间段！");
                        return;
                    }
                    String tvTime = mActivity.tvTime.getText().toString();

                    // The new day plus the slot text is compared with the booking already shown in
                    // tvTime; if they are equal, nothing is rebooked and the dialog stays open.
                    String newInfo = mActivity.dateType + " " + CalendarUtil.getTimeStr(mActivity.selectTimeAdapter.timeIndex);
                    if (newInfo.equals(tvTime)) {
                        Toasts.showWarningShort(mActivity, "改约时间与预约时间一致，不需要改约！");
                        return;
                    }

                    mActivity.rePreSign();
                } catch (Exception e) {
                    // Any exception is only logged, and the dialog is still cancelled below.
                    Log.e(DriverPreSignActivity.class.getName(), e.getMessage());
                }
                // Reached after rePreSign or a logged exception; the early returns above leave the
                // dialog open.
                dialog.cancel();
            }
        }
    }
}
