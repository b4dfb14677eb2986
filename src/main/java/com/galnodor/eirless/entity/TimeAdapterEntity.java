/*
 * Builds report time filters as TimeBean entries with a label and hour-precision start and end
 * strings, and defines that bean. The first entry has no bounds, and each of the other four spans
 * a fixed number of days back from one shared current instant.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeAdapterEntity implements Serializable {
    /** The report filters 全部/1天/3天/1周/1月 (first label as given), each as a range ending now. */
    public static ArrayList<TimeBean> getList(String first) {
        ArrayList<TimeBean> list = new ArrayList<>();
        // The first entry has empty start and end strings, meaning no time bound; first is stored
        // as given, even if null.
        list.add(new TimeBean(first, "", ""));
        String[] texts = {"1天", "3天", "1周", "1月"};
        int[] days = {1, 3, 7, 30};
        // Formats to the hour in the JVM default time zone, so minutes and seconds are dropped. A
        // new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH");
        // Read once, so every entry ends at the same instant and all end strings are equal.
        long now = System.currentTimeMillis();
        for (int i = 0; i < texts.length; i++) {
            // The product is computed as a long. For 1月, 30 × 86,400,000 = 2,592,000,000, which
            // exceeds the int range, so dropping the L would overflow. 1月 is a fixed 30 days, not
            // a calendar month.
            list.add(new TimeBean(texts[i], f.format(new Date(now - days[i] * 86400000L)), f.format(new Date(now))));
        }
        return list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeBean implements Serializable {
        private String text;
        private String startTime;
        private String endTime;
        public TimeBean() {}
        public TimeBean(String text, String startTime, String endTime) { this.text = text; this.startTime = startTime; this.endTime = endTime; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
    }
}
