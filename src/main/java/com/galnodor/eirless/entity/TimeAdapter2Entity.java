/*
 * Builds a fixed list of five time-filter options, each a TimeBean pairing a label with a month
 * count, and defines that bean. Unlike the response classes it does not extend BaseBean, and
 * getList assembles its list in code rather than reading it from a response.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeAdapter2Entity implements Serializable {
    /** The policy time filters; timeParam counts months back, 0 for all. */
    public static ArrayList<TimeBean> getList() {
        // A new list is built on every call, so a caller may change the returned list without
        // affecting later calls.
        ArrayList<TimeBean> list = new ArrayList<>();
        String[] texts = {"全部时间", "近一个月", "近三个月", "近半年", "近一年"};
        // Runs parallel to texts. The loop bound is texts.length, so this array needs at least as
        // many entries or the loop throws. For example, index 2 pairs 近三个月 with 3.
        int[] months = {0, 1, 3, 6, 12};
        for (int i = 0; i < texts.length; i++) list.add(new TimeBean(texts[i], months[i]));
        return list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeBean implements Serializable {
        private String text;
        private int timeParam;
        /**
         * The no-argument constructor lets Jackson create a TimeBean before calling its setters.
         */
        public TimeBean() {}
        public TimeBean(String text, int timeParam) { this.text = text; this.timeParam = timeParam; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public int getTimeParam() { return timeParam; }
        public void setTimeParam(int timeParam) { this.timeParam = timeParam; }
    }
}
