/*
 * Holds a slot query reply: dataset carries two display strings and a list of days, each a date
 * with its DeclareTimeBean slots. convertWithDayVO builds such a day from a DeclareDayVOBean,
 * whose slots arrive under a different JSON key. formatTs turns a slot's text range into hours on
 * first use and caches the result.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeclareTimeQuantumEntity extends BaseBean implements Serializable {
    /**
     * A primitive long, so it reads 0 when the reply has no such key.
     */
    private long reqCacheTimestamp;
    private Dataset dataset;
    public long getReqCacheTimestamp() { return reqCacheTimestamp; }
    public void setReqCacheTimestamp(long reqCacheTimestamp) { this.reqCacheTimestamp = reqCacheTimestamp; }
    public Dataset getDataset() { return dataset; }
    public void setDataset(Dataset dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Dataset implements Serializable {
        private String viewRemainCountFlag;
        private String yictZbqYYRemark;
        /**
         * The element type is DeclareDayBean, so the reply's days bind their slots through
         * timeQuantumList, not through the declareTimeQuantumDtoList key that DeclareDayVOBean
         * uses.
         */
        private List<DeclareDayBean> declareDetailList;
        public String getViewRemainCountFlag() { return viewRemainCountFlag; }
        public void setViewRemainCountFlag(String viewRemainCountFlag) { this.viewRemainCountFlag = viewRemainCountFlag; }
        public String getYictZbqYYRemark() { return yictZbqYYRemark; }
        public void setYictZbqYYRemark(String yictZbqYYRemark) { this.yictZbqYYRemark = yictZbqYYRemark; }
        public List<DeclareDayBean> getDeclareDetailList() { return declareDetailList; }
        public void setDeclareDetailList(List<DeclareDayBean> declareDetailList) { this.declareDetailList = declareDetailList; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeclareDayVOBean implements Serializable {
        private String date;
        /**
         * Holds the same DeclareTimeBean slots as DeclareDayBean, but under the JSON key
         * declareTimeQuantumDtoList.
         */
        private List<DeclareTimeBean> declareTimeQuantumDtoList;
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public List<DeclareTimeBean> getDeclareTimeQuantumDtoList() { return declareTimeQuantumDtoList; }
        public void setDeclareTimeQuantumDtoList(List<DeclareTimeBean> declareTimeQuantumDtoList) { this.declareTimeQuantumDtoList = declareTimeQuantumDtoList; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeclareDayBean implements Serializable {
        private String date;
        private List<DeclareTimeBean> timeQuantumList;
        /** A day of the dock's configuration as a day of the slot query. */
        public static DeclareDayBean convertWithDayVO(DeclareDayVOBean vo) {
            DeclareDayBean day = new DeclareDayBean();
            // A null vo throws NullPointerException here.
            day.setDate(vo.getDate());
            // A null source list becomes an empty list. Otherwise a new ArrayList is made, so
            // adding or removing slots on the day leaves vo's list alone, while both lists share
            // the same DeclareTimeBean objects.
            day.setTimeQuantumList(vo.getDeclareTimeQuantumDtoList() == null ? new ArrayList<>() : new ArrayList<>(vo.getDeclareTimeQuantumDtoList()));
            return day;
        }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public List<DeclareTimeBean> getTimeQuantumList() { return timeQuantumList; }
        public void setTimeQuantumList(List<DeclareTimeBean> timeQuantumList) { this.timeQuantumList = timeQuantumList; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeclareTimeBean implements Serializable {
        private String timeQuantum;
        /**
         * Primitives, so both flags read false when their keys are missing.
         */
        private boolean expiredTime;
        private boolean openDeclare;
        private String viewRemainCountFlag;
        /**
         * remainCount stays a string and is not parsed into a number here.
         */
        private String remainCount;
        /**
         * Caches the hours parsed by formatTs. It is transient, so Java serialization leaves it
         * out and the next call rebuilds it. It has no accessor, so Jackson does not bind it.
         */
        private transient Integer[] ts;
        /** The slot "08:00-10:00" as its hours {8, 10}; the same array on each call. */
        public Integer[] formatTs() {
            // The hours are parsed only on the first call, and a later setTimeQuantum does not
            // reset ts, so set the range before the first call.
            if (ts == null) {
                String[] p = timeQuantum.split("-");
                // Only the part before each ":" is kept and then trimmed, so "08:30 - 10:45" gives
                // {8, 10}. A null timeQuantum, a range without "-" or non-digit hours throw
                // NullPointerException, ArrayIndexOutOfBoundsException or NumberFormatException.
                ts = new Integer[]{Integer.valueOf(p[0].split(":")[0].trim()), Integer.valueOf(p[1].split(":")[0].trim())};
            }
            return ts;
        }
        public String getTimeQuantum() { return timeQuantum; }
        public void setTimeQuantum(String timeQuantum) { this.timeQuantum = timeQuantum; }
        public boolean isExpiredTime() { return expiredTime; }
        public void setExpiredTime(boolean expiredTime) { this.expiredTime = expiredTime; }
        public boolean isOpenDeclare() { return openDeclare; }
        public void setOpenDeclare(boolean openDeclare) { this.openDeclare = openDeclare; }
        public String getViewRemainCountFlag() { return viewRemainCountFlag; }
        public void setViewRemainCountFlag(String viewRemainCountFlag) { this.viewRemainCountFlag = viewRemainCountFlag; }
        public String getRemainCount() { return remainCount; }
        public void setRemainCount(String remainCount) { this.remainCount = remainCount; }
    }
}
