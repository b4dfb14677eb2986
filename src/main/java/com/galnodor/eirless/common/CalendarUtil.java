package com.galnodor.eirless.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Days and hour slots of the appointment screens. A slot is {startHour, endHour}.
 */
public class CalendarUtil {

    /** The day n days after today, "yyyy-MM-dd". */
    public static String getOtherDay(int n) {
        return getOtherDay(n, new Date());
    }

    /** The day n days after the given one, "yyyy-MM-dd". */
    public static String getOtherDay(int n, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        c.add(Calendar.DATE, n);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** {8, 10} as "08:00-10:00". */
    public static String getTimeStr(Integer[] ts) {
        return String.format(Locale.CHINA, "%02d:00-%02d:00", ts[0], ts[1]);
    }

    /** {8, 10} as {"08:00:00", "10:00:00"}. */
    public static String[] getTimeStr2(Integer[] ts) {
        return new String[]{String.format(Locale.CHINA, "%02d:00:00", ts[0]), String.format(Locale.CHINA, "%02d:00:00", ts[1])};
    }
}
