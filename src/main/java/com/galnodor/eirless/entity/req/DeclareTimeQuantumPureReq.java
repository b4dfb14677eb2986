/*
 * Request body for declaring time slots, nested three levels: appComSeq, then a list of Day
 * entries each holding a date and its list of Time entries, each Time carrying one timeQuantum
 * string. It uses its own nested types rather than DeclareTimeQuantumEntity's beans, and every
 * level ignores unknown JSON properties.
 */
package com.galnodor.eirless.entity.req;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeclareTimeQuantumPureReq implements Serializable {
    private String appComSeq;
    private List<Day> declareDetailList;
    public String getAppComSeq() { return appComSeq; }
    public void setAppComSeq(String appComSeq) { this.appComSeq = appComSeq; }
    public List<Day> getDeclareDetailList() { return declareDetailList; }
    public void setDeclareDetailList(List<Day> declareDetailList) { this.declareDetailList = declareDetailList; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Day implements Serializable {
        private String date;
        private List<Time> timeQuantumList;
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public List<Time> getTimeQuantumList() { return timeQuantumList; }
        public void setTimeQuantumList(List<Time> timeQuantumList) { this.timeQuantumList = timeQuantumList; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Time implements Serializable {
        private String timeQuantum;
        public String getTimeQuantum() { return timeQuantum; }
        public void setTimeQuantum(String timeQuantum) { this.timeQuantum = timeQuantum; }
    }
}
