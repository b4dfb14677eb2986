/*
 * Maps a response whose dataset is a list of bill records. Each record is a flat set of string
 * fields covering times, booking and bill identifiers, company names and logo, container size,
 * yard, pickup and return names, trailer number and status. Jackson fills every field by the
 * property name taken from its setter and skips keys it does not know, so renaming an accessor
 * changes which JSON key it binds to. No field is parsed or validated here: times, flags and
 * status all arrive and leave as text.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QrcodeCheckEntity extends BaseBean implements Serializable {

    /**
     * Null when the response carries no dataset key; an empty list means the key was present with
     * no records.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Both times are kept as raw strings in whatever format the server sends, so comparing or
         * sorting them needs parsing by the caller.
         */
        private String acceptTime;
        private String appointTime;
        private String billPickupAddr;
        private String billPickupTel;
        private String bookingNo;
        private String businessType;
        private String certificateNo;
        /**
         * This field, the next two and trailer_no keep underscores in both field and accessor
         * names, such as getCompany_logo and setTrailer_no. Jackson therefore binds them to
         * underscore JSON keys while the other fields bind to camelCase keys. Renaming either side
         * breaks the match silently, because unknown keys are ignored.
         */
        private String company_logo;
        private String company_name_cn;
        private String company_name_en;
        private String contaTypesize;
        /**
         * Kept as text with no mapping to a fixed set of types here.
         */
        private String eirBillId;
        private String feedDepositYardNameCn;
        private String feedDispSource;
        private String feedStowageType;
        private String finalPickupName;
        private String finalReturnName;
        /**
         * A text flag, not a boolean, so checks against it are string comparisons, and null means
         * the key was absent.
         */
        private String isPickedAndReAssign;
        /**
         * Status text exactly as sent; no set of allowed values is enforced here.
         */
        private String status;
        private String trailer_no;
        private String yardAppointResult;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getBillPickupAddr() {
            return billPickupAddr;
        }

        public void setBillPickupAddr(String billPickupAddr) {
            this.billPickupAddr = billPickupAddr;
        }

        public String getBillPickupTel() {
            return billPickupTel;
        }

        public void setBillPickupTel(String billPickupTel) {
            this.billPickupTel = billPickupTel;
        }

        public String getBookingNo() {
            return bookingNo;
        }

        public void setBookingNo(String bookingNo) {
            this.bookingNo = bookingNo;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getCompany_name_cn() {
            return company_name_cn;
        }

        public void setCompany_name_cn(String company_name_cn) {
            this.company_name_cn = company_name_cn;
        }

        public String getCompany_name_en() {
            return company_name_en;
        }

        public void setCompany_name_en(String company_name_en) {
            this.company_name_en = company_name_en;
        }

        public String getContaTypesize() {
            return contaTypesize;
        }

        public void setContaTypesize(String contaTypesize) {
            this.contaTypesize = contaTypesize;
        }

        public String getEirBillId() {
            return eirBillId;
        }

        public void setEirBillId(String eirBillId) {
            this.eirBillId = eirBillId;
        }

        public String getFeedDepositYardNameCn() {
            return feedDepositYardNameCn;
        }

        public void setFeedDepositYardNameCn(String feedDepositYardNameCn) {
            this.feedDepositYardNameCn = feedDepositYardNameCn;
        }

        public String getFeedDispSource() {
            return feedDispSource;
        }

        public void setFeedDispSource(String feedDispSource) {
            this.feedDispSource = feedDispSource;
        }

        public String getFeedStowageType() {
            return feedStowageType;
        }

        public void setFeedStowageType(String feedStowageType) {
            this.feedStowageType = feedStowageType;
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

        public String getIsPickedAndReAssign() {
            return isPickedAndReAssign;
        }

        public void setIsPickedAndReAssign(String isPickedAndReAssign) {
            this.isPickedAndReAssign = isPickedAndReAssign;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTrailer_no() {
            return trailer_no;
        }

        public void setTrailer_no(String trailer_no) {
            this.trailer_no = trailer_no;
        }

        public String getYardAppointResult() {
            return yardAppointResult;
        }

        public void setYardAppointResult(String yardAppointResult) {
            this.yardAppointResult = yardAppointResult;
        }

        /**
         * Declared after the other accessors but bound the same way: Jackson writes it through
         * setIsDelete under the key isDelete.
         */
        private String isDelete;

        /**
         * Returns the stored string, which may be null; callers compare its text rather than
         * treating it as true or false.
         */
        public String isDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }
    }
}
