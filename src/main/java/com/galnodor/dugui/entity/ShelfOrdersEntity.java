/*
 * Decodes one day's export shelf orders from the server reply: counters for the day tabs and
 * filters, a message, and three lists of orders that share one row type. Jackson fills each field
 * through its setter, taking the JSON key from the setter name, and skips unknown keys at every
 * level, so fields the server adds do not fail the decode. Each row may also carry extra loading
 * entries in otherLoadingEntries, which decode into the innermost class.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Export shelf orders of a day (driver/queryShelfOrders), by kind, with the counts of each day. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShelfOrdersEntity extends BaseBean {

    /**
     * Every counter is a primitive int, so any counter missing from the reply reads as 0. Nothing
     * here sums the counters or checks them against the lists; for example, a todayCount of 5 does
     * not require five rows across the lists.
     */
    private int totalCount;
    /**
     * wholeCount and totalCount are separate values from the reply; this class does not derive one
     * from the other.
     */
    private int wholeCount;
    private int todayCount;
    private int tomorrowCount;
    private int afterTomorrowCount;
    /**
     * hasPaperCount and eirlessCount are filter counters that, like the day counters, are taken as
     * sent with no check against the rows.
     */
    private int hasPaperCount;
    private int eirlessCount;
    /**
     * Text from the server, null when absent; this class does not decide when it is set.
     */
    private String dataSetMessage;
    /**
     * assignBills, groupBills and marketBills are separate lists of the same row type. Each is
     * null, not empty, when its key is absent, so each must be checked before iterating. The
     * getters return these lists themselves, not copies.
     */
    private ArrayList<DatasetBean> assignBills;
    private ArrayList<DatasetBean> groupBills;
    private ArrayList<DatasetBean> marketBills;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getWholeCount() {
        return wholeCount;
    }

    public void setWholeCount(int wholeCount) {
        this.wholeCount = wholeCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public int getTomorrowCount() {
        return tomorrowCount;
    }

    public void setTomorrowCount(int tomorrowCount) {
        this.tomorrowCount = tomorrowCount;
    }

    public int getAfterTomorrowCount() {
        return afterTomorrowCount;
    }

    public void setAfterTomorrowCount(int afterTomorrowCount) {
        this.afterTomorrowCount = afterTomorrowCount;
    }

    public int getHasPaperCount() {
        return hasPaperCount;
    }

    public void setHasPaperCount(int hasPaperCount) {
        this.hasPaperCount = hasPaperCount;
    }

    public int getEirlessCount() {
        return eirlessCount;
    }

    public void setEirlessCount(int eirlessCount) {
        this.eirlessCount = eirlessCount;
    }

    public String getDataSetMessage() {
        return dataSetMessage;
    }

    public void setDataSetMessage(String dataSetMessage) {
        this.dataSetMessage = dataSetMessage;
    }

    /**
     * Returns the held list, so sorting or filtering it in place also changes what later callers
     * of this getter see.
     */
    public ArrayList<DatasetBean> getAssignBills() {
        return assignBills;
    }

    public void setAssignBills(ArrayList<DatasetBean> assignBills) {
        this.assignBills = assignBills;
    }

    public ArrayList<DatasetBean> getGroupBills() {
        return groupBills;
    }

    public void setGroupBills(ArrayList<DatasetBean> groupBills) {
        this.groupBills = groupBills;
    }

    public ArrayList<DatasetBean> getMarketBills() {
        return marketBills;
    }

    public void setMarketBills(ArrayList<DatasetBean> marketBills) {
        this.marketBills = marketBills;
    }

    /** One shelf order. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * shelfId and shelfNo are both kept as sent; nothing here links them or checks that they
         * are unique across the three lists.
         */
        private String shelfId;
        private String shelfNo;
        /**
         * billMode, shelfMode, twincontAllow and paymentType are codes kept as raw text; this
         * class maps none of them to meanings or to booleans.
         */
        private String billMode;
        private String shelfMode;
        private String pickupAddress;
        private String returnAddress;
        /**
         * cargoWeight stays text, so the decode does no number parsing. A value with units or
         * blanks decodes without error and must be converted before any arithmetic.
         */
        private String cargoWeight;
        private String twincontAllow;
        private String eirTypesize;
        private String loadingName;
        /**
         * freightFeeStr is text as well, unlike the BigDecimal amounts in other order rows, so its
         * format is whatever the server sends.
         */
        private String freightFeeStr;
        /**
         * requiredArriveTime and offShelfDatetime are unparsed strings in the server's format.
         */
        private String requiredArriveTime;
        private String paymentType;
        private String offShelfDatetime;
        /**
         * dispatcherPhone and dispatchRemark are free text with no format check, null when absent.
         */
        private String dispatcherPhone;
        private String dispatchRemark;
        /**
         * A per-order message, separate from the list-level dataSetMessage and set independently
         * of it.
         */
        private String message;
        /**
         * Null when the order has no otherLoadingEntries key. Each entry holds another loading
         * name, arrival time and phone beside the row's own loadingName and requiredArriveTime.
         */
        private List<OtherLoadingEntriesBean> otherLoadingEntries;

        public String getShelfId() {
            return shelfId;
        }

        public void setShelfId(String shelfId) {
            this.shelfId = shelfId;
        }

        public String getShelfNo() {
            return shelfNo;
        }

        public void setShelfNo(String shelfNo) {
            this.shelfNo = shelfNo;
        }

        public String getBillMode() {
            return billMode;
        }

        public void setBillMode(String billMode) {
            this.billMode = billMode;
        }

        public String getShelfMode() {
            return shelfMode;
        }

        public void setShelfMode(String shelfMode) {
            this.shelfMode = shelfMode;
        }

        public String getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getTwincontAllow() {
            return twincontAllow;
        }

        public void setTwincontAllow(String twincontAllow) {
            this.twincontAllow = twincontAllow;
        }

        public String getEirTypesize() {
            return eirTypesize;
        }

        public void setEirTypesize(String eirTypesize) {
            this.eirTypesize = eirTypesize;
        }

        public String getLoadingName() {
            return loadingName;
        }

        public void setLoadingName(String loadingName) {
            this.loadingName = loadingName;
        }

        public String getFreightFeeStr() {
            return freightFeeStr;
        }

        public void setFreightFeeStr(String freightFeeStr) {
            this.freightFeeStr = freightFeeStr;
        }

        public String getRequiredArriveTime() {
            return requiredArriveTime;
        }

        public void setRequiredArriveTime(String requiredArriveTime) {
            this.requiredArriveTime = requiredArriveTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getOffShelfDatetime() {
            return offShelfDatetime;
        }

        public void setOffShelfDatetime(String offShelfDatetime) {
            this.offShelfDatetime = offShelfDatetime;
        }

        public String getDispatcherPhone() {
            return dispatcherPhone;
        }

        public void setDispatcherPhone(String dispatcherPhone) {
            this.dispatcherPhone = dispatcherPhone;
        }

        public String getDispatchRemark() {
            return dispatchRemark;
        }

        public void setDispatchRemark(String dispatchRemark) {
            this.dispatchRemark = dispatchRemark;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<OtherLoadingEntriesBean> getOtherLoadingEntries() {
            return otherLoadingEntries;
        }

        public void setOtherLoadingEntries(List<OtherLoadingEntriesBean> otherLoadingEntries) {
            this.otherLoadingEntries = otherLoadingEntries;
        }

        /**
         * Static nested so Jackson can create it without an enclosing instance. Each field is
         * plain text and null when absent, and requiredArriveTimeStr is not parsed.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OtherLoadingEntriesBean implements Serializable {

            private String loadingNameOther;
            private String requiredArriveTimeStr;
            private String loadingAddrPhone;

            public String getLoadingNameOther() {
                return loadingNameOther;
            }

            public void setLoadingNameOther(String loadingNameOther) {
                this.loadingNameOther = loadingNameOther;
            }

            public String getRequiredArriveTimeStr() {
                return requiredArriveTimeStr;
            }

            public void setRequiredArriveTimeStr(String requiredArriveTimeStr) {
                this.requiredArriveTimeStr = requiredArriveTimeStr;
            }

            public String getLoadingAddrPhone() {
                return loadingAddrPhone;
            }

            public void setLoadingAddrPhone(String loadingAddrPhone) {
                this.loadingAddrPhone = loadingAddrPhone;
            }
        }
    }
}
