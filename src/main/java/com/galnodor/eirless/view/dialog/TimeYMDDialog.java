/*
 * Opens a light-themed date dialog preset to the date already in the text view, or to today when
 * that text doesn't parse as year-month-day, and on confirm writes the picked day back into the
 * same view and closes.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.solvedor.util.DateUtil;
import com.galnodor.eirless.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker (no time) that writes "yyyy-MM-dd" into the given text view.
 */
public class TimeYMDDialog {

    public static void show(final Activity activity, final TextView pickTextView) {
        Dialog dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.date_ymd_dialog);
        DatePicker datePicker = dialog.findViewById(R.id.eir_report_date_picker);
        Calendar calendar = Calendar.getInstance();
        Date shown = DateUtil.getDateFromString(pickTextView.getText().toString(), "yyyy-MM-dd");
        if (shown != null) calendar.setTime(shown);
        // No change listener is passed, so the text view is written only when the confirm button
        // is tapped.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        dialog.findViewById(R.id.tvAffirm).setOnClickListener(v -> {
            // DatePicker months run from 0, hence the +1; month index 0 with day 7 writes
            // "-01-07", padded to two digits each.
            pickTextView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            dialog.cancel();
        });
    }
}
