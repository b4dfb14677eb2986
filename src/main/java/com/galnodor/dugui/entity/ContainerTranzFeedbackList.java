/*
 * Holds one page of container report records decoded from a server JSON reply: a total reported by
 * the server and a list of record rows. Jackson fills the fields through the setters and takes
 * each JSON key from the setter name, so renaming a setter changes which key it binds. Because of
 * the ignoreUnknown setting, unknown keys are skipped at both levels, so extra server fields do
 * not fail the decode.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of the driver's container reports (driver/getContainerTranzFeedbackList.do). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContainerTranzFeedbackList extends BaseBean {

    /**
     * The total as the server reports it. It stays 0 when the reply omits it, and nothing here
     * ties it to the size of dataset, so it can exceed the number of rows on this page.
     */
    private int totalCount;
    /**
     * Stays null when the reply has no dataset key, so callers must check it before iterating.
     */
    private ArrayList<DatasetBean> dataset;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller that changes the list changes
     * this object too.
     */
    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * The class is static so Jackson can build rows without an enclosing instance, and
     * Serializable so a single row can pass through Java serialization by itself. Every field is
     * kept as raw text: times such as pickValidTime and tradeConfirmDatetime are neither parsed
     * nor checked here. businessStatus and reportStatus keep whatever codes the server sends.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * billId and tradeId are separate keys copied from the reply; this class neither links
         * them nor checks them against each other.
         */
        private String billId;
        private String tradeId;
        private String companyLogo;
        private String compCshortname;
        private String compEshortname;
        private String certificateNo;
        private String pickupAddress;
        private String returnAddress;
        private String pickValidTime;
        private String tradeConfirmDatetime;
        private String businessStatus;
        private String reportStatus;
        private String returnRemark;
        private String returnVoucher;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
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

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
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

        public String getPickValidTime() {
            return pickValidTime;
        }

        public void setPickValidTime(String pickValidTime) {
            this.pickValidTime = pickValidTime;
        }

        public String getTradeConfirmDatetime() {
            return tradeConfirmDatetime;
        }

        public void setTradeConfirmDatetime(String tradeConfirmDatetime) {
            this.tradeConfirmDatetime = tradeConfirmDatetime;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getReturnRemark() {
            return returnRemark;
        }

        public void setReturnRemark(String returnRemark) {
            this.returnRemark = returnRemark;
        }

        public String getReturnVoucher() {
            return returnVoucher;
        }

        public void setReturnVoucher(String returnVoucher) {
            this.returnVoucher = returnVoucher;
        }
    }
}
