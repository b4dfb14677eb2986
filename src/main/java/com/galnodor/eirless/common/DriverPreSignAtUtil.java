package com.galnodor.eirless.common;

/**
 * Text of an appointment period.
 */
public class DriverPreSignAtUtil {

    /**
     * {"2020-01-02 08:00:00", "2020-01-02 10:00:00"} as "2020-01-02 08:00" + sep + "10:00": the end's
     * date is left out when it is the start's; seconds are left out. Empty parts give "".
     */
    public static String formatAppointPeriod(String[] period, String sep) {
        if (period == null || period.length < 2 || period[0] == null || period[0].isEmpty()) return "";
        String start = cut(period[0]);
        String end = period[1] == null ? "" : cut(period[1]);
        if (end.length() > 11 && start.length() > 11 && end.substring(0, 10).equals(start.substring(0, 10))) {
            end = end.substring(11);
        }
        return end.isEmpty() ? start : start + sep + end;
    }

    private static String cut(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }
}
