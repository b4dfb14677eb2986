/*
 * A Jackson-mapped response holding a trade's fees: two lists of the same DatasetBean row type,
 * server-formatted totals, a contact phone, a confirmation text and the audit state. Unknown JSON
 * properties are ignored on each class, so new server fields do not break parsing. The nested
 * beans are Serializable, so they can be put into intents or bundles.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/** A trade's fee list (driver/getFeeDetails): the configured fees, the additional fees and the audit state. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionalFeeDetail extends BaseBean {

    private String dispatcherPhone;
    private String confirmMessage;
    /**
     * The totals arrive already formatted as text, so no sum is computed on the client.
     */
    private String totalFreightFeeStr;
    private String totalApprovePriceStr;
    /**
     * The audit state; its statusAvailableToSubmit decides whether the fee list may be sent.
     */
    private ExportAuditFeebackBean exportAuditFeeback;
    /**
     * Both lists use DatasetBean, so a single adapter can show either one; a list stays null when
     * the JSON lacks it.
     */
    private ArrayList<DatasetBean> feeDetails;
    private ArrayList<DatasetBean> additionalFeeDetails;

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public void setDispatcherPhone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }

    public String getTotalFreightFeeStr() {
        return totalFreightFeeStr;
    }

    public void setTotalFreightFeeStr(String totalFreightFeeStr) {
        this.totalFreightFeeStr = totalFreightFeeStr;
    }

    public String getTotalApprovePriceStr() {
        return totalApprovePriceStr;
    }

    public void setTotalApprovePriceStr(String totalApprovePriceStr) {
        this.totalApprovePriceStr = totalApprovePriceStr;
    }

    public ExportAuditFeebackBean getExportAuditFeeback() {
        return exportAuditFeeback;
    }

    public void setExportAuditFeeback(ExportAuditFeebackBean exportAuditFeeback) {
        this.exportAuditFeeback = exportAuditFeeback;
    }

    public ArrayList<DatasetBean> getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(ArrayList<DatasetBean> feeDetails) {
        this.feeDetails = feeDetails;
    }

    public ArrayList<DatasetBean> getAdditionalFeeDetails() {
        return additionalFeeDetails;
    }

    public void setAdditionalFeeDetails(ArrayList<DatasetBean> additionalFeeDetails) {
        this.additionalFeeDetails = additionalFeeDetails;
    }

    /** One fee of the trade; no id while it has not been entered. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * ExpenseRcvAdapter checks this with StringUtil.isEmpty and shows an editable fee without
         * it as 未填写.
         */
        private String id;
        private String bemTradeId;
        private String feeName;
        /**
         * Amounts are BigDecimal so money keeps exact decimals; each one is null when the JSON
         * omits it.
         */
        private BigDecimal price;
        private BigDecimal approvePrice;
        /**
         * Display strings from the server; ExpenseRcvAdapter prefers them to formatting price and
         * approvePrice itself.
         */
        private String freightFeeStr;
        private String approvePriceStr;
        private String voucher;
        /**
         * A required fee is marked with * in the fee list; the value is false when the JSON has no
         * such property.
         */
        private boolean required;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBemTradeId() {
            return bemTradeId;
        }

        public void setBemTradeId(String bemTradeId) {
            this.bemTradeId = bemTradeId;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getApprovePrice() {
            return approvePrice;
        }

        public void setApprovePrice(BigDecimal approvePrice) {
            this.approvePrice = approvePrice;
        }

        public String getFreightFeeStr() {
            return freightFeeStr;
        }

        public void setFreightFeeStr(String freightFeeStr) {
            this.freightFeeStr = freightFeeStr;
        }

        public String getApprovePriceStr() {
            return approvePriceStr;
        }

        public void setApprovePriceStr(String approvePriceStr) {
            this.approvePriceStr = approvePriceStr;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }
    }

    /** The fee list's audit state. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExportAuditFeebackBean implements Serializable {

        private String status;
        /**
         * The JSON key message maps onto messageX, so the getter and setter names differ from the
         * name on the wire.
         */
        @JsonProperty("message")
        private String messageX;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        /** The list can be (re)submitted while not yet submitted or after a rejection. */
        public boolean statusAvailableToSubmit() {
            // A null or empty status counts as not yet submitted; any status other than 未提交 or 驳回,
            // an unknown one included, blocks submitting.
            return status == null || status.isEmpty() || "未提交".equals(status) || "驳回".equals(status);
        }
    }
}
