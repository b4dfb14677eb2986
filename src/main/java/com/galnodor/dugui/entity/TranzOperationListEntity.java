/*
 * Holds one page of the driver's trades as Jackson reads it: a total count and a list of trades.
 * Each trade carries ids, company names, several statuses, fee fields, document links, contacts,
 * pickup, return and loading places, node progress and survey state. Unknown properties are
 * skipped at every level. Most values are strings exactly as sent. Only price is a BigDecimal, the
 * coordinates are doubles and the node and survey fields are ints, and these take Java defaults
 * (null, 0.0, 0) when missing. feelistPayTypeStr is the only logic, turning the pay type code into
 * display text.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** One page of the driver's trades (driver/getContainerTranzOperationList.do). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TranzOperationListEntity extends BaseBean {

    /**
     * This count is read separately from dataset and nothing here ties them, so totalCount and
     * dataset.size() can differ. It is 0 when the reply leaves it out.
     */
    private int totalCount;
    /**
     * This list is null when the reply has no dataset. Callers must check before looping over it
     * or adding to it.
     */
    private ArrayList<DatasetBean> dataset;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this page.
     */
    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /** One trade. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * The ids are strings as sent. tradeId, billId and shelfId are separate values, and
         * nothing here relates one to another.
         */
        private String tradeId;
        private String billId;
        private String shelfId;
        private String shelfNo;
        /**
         * Type and mode codes stay strings, so code branching on them must compare text with
         * equals and handle null.
         */
        private String shelfType;
        private String shelfMode;
        private String billMode;
        /**
         * This has the same name and type as certificateNo in the take-order reply, so the two can
         * be compared as strings.
         */
        private String certificateNo;
        private String companyLogo;
        /**
         * Two short company names come through side by side. Nothing here picks one, so display
         * code must choose and fall back when one is null.
         */
        private String compCshortname;
        private String compEshortname;
        private String carCompName;
        /**
         * Status fields are free strings, with no enum or range check, so any value the server
         * sends is kept.
         */
        private String tradeStatus;
        /**
         * Date-time fields are kept as text with no format check. Code that sorts or parses them
         * must handle null and whatever format arrives.
         */
        private String tradeConfirmDatetime;
        private String billUpDatetime;
        private String payDatetime;
        /**
         * A status and a separate status code both come through. Nothing here keeps them
         * consistent, so they can disagree.
         */
        private String feelistStatus;
        private String feelistStatusCode;
        /**
         * feelistPayTypeStr reads this field and treats only the exact text "1" specially.
         */
        private String feelistPayType;
        /**
         * This is the only decimal field. BigDecimal keeps the digits Jackson reads without binary
         * rounding, unlike a double, and it is null when missing. Use compareTo for value checks:
         * equals also compares scale, so 2.0 and 2.00 are not equal by equals but compare as 0.
         */
        private BigDecimal price;
        /**
         * This text is separate from price and is not derived from it here, so the two can
         * disagree.
         */
        private String freightFeeStr;
        private String feedbackStatus;
        private String businessStatus;
        /**
         * Links are stored as sent, with no validation. Any of them can be null or empty, so check
         * before opening one.
         */
        private String vdUrlPickup;
        private String vdUrlReturn;
        private String vdContactPhone;
        private String urlBoth;
        private String dispatchBillUrl;
        private String entrustBillUrl;
        /**
         * Names and phone numbers are plain text. Nothing here formats or checks them, so dialing
         * code must handle null or blank values.
         */
        private String apUsername;
        private String apMobile;
        private String dispatcherPhone;
        private String exDispatchRemark;
        private String customsMode;
        private String weightType;
        private String returnExamineStatus;
        /**
         * twincontAllow is a string, not a boolean, so Jackson keeps whatever text is sent. Code
         * must compare it as text rather than expect true or false.
         */
        private String twincontAllow;
        private String twincontMode;
        /**
         * The validity and arrival times are text, like the other date fields. Nothing here
         * compares them to the current time.
         */
        private String pickValidTime;
        private String returnValidTime;
        private String requiredArriveTime;
        private String contaNo;
        private String contaTypesizeOwner;
        private String finalPickupName;
        private String finalReturnName;
        /**
         * Pickup and return each carry an address, a detail address, a telephone and an attention
         * field. The two groups run in parallel and are filled independently, so one can be
         * complete while the other is null.
         */
        private String pickupAddress;
        private String pickupDetailAddress;
        private String pickupTelephone;
        private String pickupAttention;
        private String returnAddress;
        private String returnDetailAddress;
        private String returnTelephone;
        private String returnAttention;
        /**
         * The main loading place has a name, a phone string and a detail address. Further loading
         * places come separately in otherLoadingEntries.
         */
        private String loadingName;
        private String loadingAddrPhone;
        private String loadingCargoDetailAddress;
        /**
         * Coordinates are primitive doubles, so a missing property reads as 0.0. A point at 0.0,
         * 0.0 cannot be told apart from no location, so code placing it on a map must check for
         * that first.
         */
        private double loadingLongitude;
        private double loadingLatitude;
        private String mapType;
        /**
         * These are ints defaulting to 0, and nothing checks that currNode lies within totalNodes.
         * Progress code must guard against a zero divisor. Int division also truncates: with
         * currNode 2 and totalNodes 5, 2 / 5 is 0, while 2 * 100 / 5 gives 40.
         */
        private int totalNodes;
        private int currNode;
        /**
         * These are free strings as sent. Code that acts on redirect or currStatus must compare
         * text and handle null.
         */
        private String notifyMsg;
        private String currStatus;
        private String redirect;
        /**
         * These are ints defaulting to 0, so a 0 cannot be told apart from a value the reply left
         * out.
         */
        private int surveyStatus;
        private int surveySeq;
        /**
         * This is null, not empty, when no other loading entries are sent, so check it before
         * looping.
         */
        private List<OtherLoadingEntriesBean> otherLoadingEntries;

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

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

        public String getShelfType() {
            return shelfType;
        }

        public void setShelfType(String shelfType) {
            this.shelfType = shelfType;
        }

        public String getShelfMode() {
            return shelfMode;
        }

        public void setShelfMode(String shelfMode) {
            this.shelfMode = shelfMode;
        }

        public String getBillMode() {
            return billMode;
        }

        public void setBillMode(String billMode) {
            this.billMode = billMode;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompCshortname() {
            return compCshortname;
        }

        public void setCompCshortname(String compCshortname) {
            this.compCshortname = compCshortname;
        }

        public String getCompEshortname() {
            return compEshortname;
        }

        public void setCompEshortname(String compEshortname) {
            this.compEshortname = compEshortname;
        }

        public String getCarCompName() {
            return carCompName;
        }

        public void setCarCompName(String carCompName) {
            this.carCompName = carCompName;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public String getTradeConfirmDatetime() {
            return tradeConfirmDatetime;
        }

        public void setTradeConfirmDatetime(String tradeConfirmDatetime) {
            this.tradeConfirmDatetime = tradeConfirmDatetime;
        }

        public String getBillUpDatetime() {
            return billUpDatetime;
        }

        public void setBillUpDatetime(String billUpDatetime) {
            this.billUpDatetime = billUpDatetime;
        }

        public String getPayDatetime() {
            return payDatetime;
        }

        public void setPayDatetime(String payDatetime) {
            this.payDatetime = payDatetime;
        }

        public String getFeelistStatus() {
            return feelistStatus;
        }

        public void setFeelistStatus(String feelistStatus) {
            this.feelistStatus = feelistStatus;
        }

        public String getFeelistStatusCode() {
            return feelistStatusCode;
        }

        public void setFeelistStatusCode(String feelistStatusCode) {
            this.feelistStatusCode = feelistStatusCode;
        }

        public String getFeelistPayType() {
            return feelistPayType;
        }

        public void setFeelistPayType(String feelistPayType) {
            this.feelistPayType = feelistPayType;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getFreightFeeStr() {
            return freightFeeStr;
        }

        public void setFreightFeeStr(String freightFeeStr) {
            this.freightFeeStr = freightFeeStr;
        }

        public String getFeedbackStatus() {
            return feedbackStatus;
        }

        public void setFeedbackStatus(String feedbackStatus) {
            this.feedbackStatus = feedbackStatus;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getVdUrlPickup() {
            return vdUrlPickup;
        }

        public void setVdUrlPickup(String vdUrlPickup) {
            this.vdUrlPickup = vdUrlPickup;
        }

        public String getVdUrlReturn() {
            return vdUrlReturn;
        }

        public void setVdUrlReturn(String vdUrlReturn) {
            this.vdUrlReturn = vdUrlReturn;
        }

        public String getVdContactPhone() {
            return vdContactPhone;
        }

        public void setVdContactPhone(String vdContactPhone) {
            this.vdContactPhone = vdContactPhone;
        }

        public String getUrlBoth() {
            return urlBoth;
        }

        public void setUrlBoth(String urlBoth) {
            this.urlBoth = urlBoth;
        }

        public String getDispatchBillUrl() {
            return dispatchBillUrl;
        }

        public void setDispatchBillUrl(String dispatchBillUrl) {
            this.dispatchBillUrl = dispatchBillUrl;
        }

        public String getEntrustBillUrl() {
            return entrustBillUrl;
        }

        public void setEntrustBillUrl(String entrustBillUrl) {
            this.entrustBillUrl = entrustBillUrl;
        }

        public String getApUsername() {
            return apUsername;
        }

        public void setApUsername(String apUsername) {
            this.apUsername = apUsername;
        }

        public String getApMobile() {
            return apMobile;
        }

        public void setApMobile(String apMobile) {
            this.apMobile = apMobile;
        }

        public String getDispatcherPhone() {
            return dispatcherPhone;
        }

        public void setDispatcherPhone(String dispatcherPhone) {
            this.dispatcherPhone = dispatcherPhone;
        }

        public String getExDispatchRemark() {
            return exDispatchRemark;
        }

        public void setExDispatchRemark(String exDispatchRemark) {
            this.exDispatchRemark = exDispatchRemark;
        }

        public String getCustomsMode() {
            return customsMode;
        }

        public void setCustomsMode(String customsMode) {
            this.customsMode = customsMode;
        }

        public String getWeightType() {
            return weightType;
        }

        public void setWeightType(String weightType) {
            this.weightType = weightType;
        }

        public String getReturnExamineStatus() {
            return returnExamineStatus;
        }

        public void setReturnExamineStatus(String returnExamineStatus) {
            this.returnExamineStatus = returnExamineStatus;
        }

        public String getTwincontAllow() {
            return twincontAllow;
        }

        public void setTwincontAllow(String twincontAllow) {
            this.twincontAllow = twincontAllow;
        }

        public String getTwincontMode() {
            return twincontMode;
        }

        public void setTwincontMode(String twincontMode) {
            this.twincontMode = twincontMode;
        }

        public String getPickValidTime() {
            return pickValidTime;
        }

        public void setPickValidTime(String pickValidTime) {
            this.pickValidTime = pickValidTime;
        }

        public String getReturnValidTime() {
            return returnValidTime;
        }

        public void setReturnValidTime(String returnValidTime) {
            this.returnValidTime = returnValidTime;
        }

        public String getRequiredArriveTime() {
            return requiredArriveTime;
        }

        public void setRequiredArriveTime(String requiredArriveTime) {
            this.requiredArriveTime = requiredArriveTime;
        }

        public String getContaNo() {
            return contaNo;
        }

        public void setContaNo(String contaNo) {
            this.contaNo = contaNo;
        }

        public String getContaTypesizeOwner() {
            return contaTypesizeOwner;
        }

        public void setContaTypesizeOwner(String contaTypesizeOwner) {
            this.contaTypesizeOwner = contaTypesizeOwner;
        }

        public String getFinalPickupName() {
            return finalPickupName;
        }

        public void setFinalPickupName(String finalPickupName) {
            this.finalPickupName = finalPickupName;
        }

        public String getFinalReturnName() {
            return finalReturnName;
        }

        public void setFinalReturnName(String finalReturnName) {
            this.finalReturnName = finalReturnName;
        }

        public String getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public String getPickupDetailAddress() {
            return pickupDetailAddress;
        }

        public void setPickupDetailAddress(String pickupDetailAddress) {
            this.pickupDetailAddress = pickupDetailAddress;
        }

        public String getPickupTelephone() {
            return pickupTelephone;
        }

        public void setPickupTelephone(String pickupTelephone) {
            this.pickupTelephone = pickupTelephone;
        }

        public String getPickupAttention() {
            return pickupAttention;
        }

        public void setPickupAttention(String pickupAttention) {
            this.pickupAttention = pickupAttention;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getReturnDetailAddress() {
            return returnDetailAddress;
        }

        public void setReturnDetailAddress(String returnDetailAddress) {
            this.returnDetailAddress = returnDetailAddress;
        }

        public String getReturnTelephone() {
            return returnTelephone;
        }

        public void setReturnTelephone(String returnTelephone) {
            this.returnTelephone = returnTelephone;
        }

        public String getReturnAttention() {
            return returnAttention;
        }

        public void setReturnAttention(String returnAttention) {
            this.returnAttention = returnAttention;
        }

        public String getLoadingName() {
            return loadingName;
        }

        public void setLoadingName(String loadingName) {
            this.loadingName = loadingName;
        }

        public String getLoadingAddrPhone() {
            return loadingAddrPhone;
        }

        public void setLoadingAddrPhone(String loadingAddrPhone) {
            this.loadingAddrPhone = loadingAddrPhone;
        }

        public String getLoadingCargoDetailAddress() {
            return loadingCargoDetailAddress;
        }

        public void setLoadingCargoDetailAddress(String loadingCargoDetailAddress) {
            this.loadingCargoDetailAddress = loadingCargoDetailAddress;
        }

        public double getLoadingLongitude() {
            return loadingLongitude;
        }

        public void setLoadingLongitude(double loadingLongitude) {
            this.loadingLongitude = loadingLongitude;
        }

        public double getLoadingLatitude() {
            return loadingLatitude;
        }

        public void setLoadingLatitude(double loadingLatitude) {
            this.loadingLatitude = loadingLatitude;
        }

        public String getMapType() {
            return mapType;
        }

        public void setMapType(String mapType) {
            this.mapType = mapType;
        }

        public int getTotalNodes() {
            return totalNodes;
        }

        public void setTotalNodes(int totalNodes) {
            this.totalNodes = totalNodes;
        }

        public int getCurrNode() {
            return currNode;
        }

        public void setCurrNode(int currNode) {
            this.currNode = currNode;
        }

        public String getNotifyMsg() {
            return notifyMsg;
        }

        public void setNotifyMsg(String notifyMsg) {
            this.notifyMsg = notifyMsg;
        }

        public String getCurrStatus() {
            return currStatus;
        }

        public void setCurrStatus(String currStatus) {
            this.currStatus = currStatus;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public int getSurveyStatus() {
            return surveyStatus;
        }

        public void setSurveyStatus(int surveyStatus) {
            this.surveyStatus = surveyStatus;
        }

        public int getSurveySeq() {
            return surveySeq;
        }

        public void setSurveySeq(int surveySeq) {
            this.surveySeq = surveySeq;
        }

        /**
         * Returns the list itself, so edits through it change this trade.
         */
        public List<OtherLoadingEntriesBean> getOtherLoadingEntries() {
            return otherLoadingEntries;
        }

        public void setOtherLoadingEntries(List<OtherLoadingEntriesBean> otherLoadingEntries) {
            this.otherLoadingEntries = otherLoadingEntries;
        }

        /** 费用类型: "1" 月结, otherwise 现结. */
        public String feelistPayTypeStr() {
            // Putting the literal first makes the check null-safe: a null feelistPayType gives 现结
            // instead of throwing. Only the exact text "1" gives 月结, so " 1", "01" or "1.0" also
            // give 现结. The method name has no get prefix, so Jackson does not treat it as a
            // property, and its result is not written when this bean is serialized to JSON.
            return "1".equals(feelistPayType) ? "月结" : "现结";
        }

        /**
         * This is one further loading entry, with all fields as strings. Its time comes as text
         * under requiredArriveTimeStr, not requiredArriveTime as in the outer bean. Its
         * loadingAddrPhone shares a name with the outer field but is read separately for each
         * entry.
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
