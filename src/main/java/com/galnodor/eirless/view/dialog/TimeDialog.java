/*
 * Shows a date-and-time picker dialog that starts from the value in a TextView and writes the
 * confirmed choice back to it as "yyyy-MM-dd HH:mm". Passing Integer.MAX_VALUE as overDays turns
 * off both the picker's date range and the confirm-time check. Any other value limits the dates to
 * the range from now to overDays days ahead, and confirm then rejects times that are not more than
 * ten minutes in the future. After a successful confirm, the text is set, the optional
 * SelectTimeListener gets the same string, and the dialog is cancelled.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solvedor.util.DateUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeDialog {

    /**
     * Overload with no date limit and no listener.
     */
    public static void show(final Activity activity, final TextView pickTimeTextView) {
        show(activity, pickTimeTextView, Integer.MAX_VALUE, null);
    }

    public static void show(final Activity activity, final TextView pickTimeTextView, final int overDays, SelectTimeListener listener) {
        // The dialog is shown before its window gets the layout, because the findViewById lookups
        // below search that window's content.
        Dialog daalogView = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).create();
        daalogView.show();
        daalogView.getWindow().setContentView(R.layout.date_time_dialog);

        final DatePicker datePicker = daalogView.findViewById(R.id.eir_report_date_picker);
        if (overDays != Integer.MAX_VALUE) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_MONTH, overDays);
            datePicker.setMaxDate(calendar1.getTime().getTime());
            // The minimum is one second before now, so today itself stays selectable.
            datePicker.setMinDate(new Date().getTime() - 1000);
        }

        final TimePicker timePicker = daalogView.findViewById(R.id.eir_report_time_picker);
        timePicker.setIs24HourView(true);

        Calendar calendar = Calendar.getInstance();
        // Only a 16-character text, the exact length of "yyyy-MM-dd HH:mm", is parsed; null, empty
        // or other lengths fall back to the current time.
        if (pickTimeTextView.getText() == null || TextUtils.isEmpty(pickTimeTextView.getText().toString()) || pickTimeTextView.getText().toString().length() != 16) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The date is set before the 11 minutes are added, so near midnight the date and time
            // can differ in day: at 23:55 the date stays today and the time becomes 00:06.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            //给默认值加11分钟
            calendar.add(Calendar.MINUTE, 11);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                calendar.setTime(sdf.parse(pickTimeTextView.getText().toString()));
                datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            } catch (ParseException e) {
                // On a parse failure this method does not initialize the pickers, so they keep
                // whatever the layout gives them.
                e.printStackTrace();
            }
        }

        daalogView.findViewById(R.id.tvAffirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                // DatePicker months are zero-based, hence the +1. The date part is captured on its
                // own before the time is appended.
                sb.append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                String date = sb.toString();
                sb.append(" ").append(String.format("%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute()));

                // With a limit set, the selected instant must be later than now plus ten minutes:
                // at 14:00, a choice of 14:10 is rejected and 14:11 is accepted. The return leaves
                // the dialog open.
                if (overDays != Integer.MAX_VALUE) {
                    Date selectDate = DateUtil.getDateFromString(sb.toString(), "yyyy-MM-dd HH:mm");
                    Date currentDate = DateUtil.getDateFromString(date, "yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.DAY_OF_MONTH, 2);
                    long maxDate = calendar.getTime().getTime();
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MINUTE, 10);
                    long minDate = calendar.getTime().getTime();
                    if (selectDate.getTime() <= minDate) {
                        Toasts.showWarningLong(activity, "计划交单时间需设置在至少10分钟以后");
                        return;
                    }
                }

                pickTimeTextView.setText(sb);
                if (listener != null) {
                    listener.pickTime(sb.toString());
                }
                // The dialog closes only after the TextView and the listener have both received
                // the value.
                daalogView.cancel();
            }
        });
    }

    /**
     * Callback that receives the confirmed "yyyy-MM-dd HH:mm" string.
     */
    public interface SelectTimeListener {

        void pickTime(String time);
    }
}
