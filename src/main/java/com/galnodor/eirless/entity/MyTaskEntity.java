/*
 * Maps a task list response into a dataset of task rows, each holding one task's booking, company,
 * yard and appointment details as strings. Jackson fills rows through their setters and skips
 * unknown properties, so a field whose JSON name matches no accessor is left null. Field names mix
 * snake_case, such as eir_bill_id, with camelCase, such as appointTime. Each accessor keeps its
 * field's spelling so that the property name Jackson derives matches the response.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTaskEntity extends BaseBean implements Serializable {

    /**
     * getDataset returns the stored list itself, and the list is null, not empty, when the
     * response has no dataset array.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * Every field is a String, so times, status values and flags arrive unparsed; no member of
     * this class converts or validates them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String accept_time;
        /**
         * appointTime and appoint_time further down are separate properties with separate fields.
         * A row that sends only one leaves the other null, and nothing here copies one into the
         * other.
         */
        private String appointTime;
        private String billPickupAddr;
        private String billPickupTel;
        private String booking_no;
        private String business_type;
        private String company_logo;
        /**
         * Company name is held in two separate fields, company_name_cn and company_name_en; this
         * class does not choose between them.
         */
        private String company_name_cn;
        private String company_name_en;
        /**
         * Read under the exact snake_case name eir_bill_id, unlike the eirbillId and eirBillId
         * spellings bound by the other entities in this package.
         */
        private String eir_bill_id;
        private String eir_typesize;
        private String feedDepositYardNameCn;
        private String feedDispSource;
        private String feedStowageType;
        private String final_pickup_name;
        private String final_return_name;
        /**
         * Kept as a raw string rather than a boolean, so callers compare its string values
         * themselves.
         */
        private String isPickedAndReAssign;
        private String pick_com_name;
        private String return_com_name;
        private String status;
        private String trailer_no;
        private String yardAppointResult;
        private String appoint_time;
        /**
         * task_id and appointEndTime are declared after the other fields but bound like them,
         * because Jackson matches by accessor name, not by declaration order.
         */
        private String task_id;
        private String appointEndTime;

        /**
         * getTask_id loses its get prefix and its leading capital is lower-cased, giving the
         * property task_id; getAppointEndTime likewise gives appointEndTime.
         */
        public String getTask_id() { return task_id; }
        public void setTask_id(String task_id) { this.task_id = task_id; }
        public String getAppointEndTime() { return appointEndTime; }
        public void setAppointEndTime(String appointEndTime) { this.appointEndTime = appointEndTime; }

        /**
         * The same naming rule yields each snake_case property: getAccept_time becomes
         * Accept_time, then accept_time.
         */
        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        /**
         * getAppointTime becomes AppointTime, then appointTime, so this field binds only the
         * camelCase spelling.
         */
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

        public String getBooking_no() {
            return booking_no;
        }

        public void setBooking_no(String booking_no) {
            this.booking_no = booking_no;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        /**
         * getCompany_name_cn becomes company_name_cn, keeping both underscores and the lower-case
         * suffix.
         */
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

        public String getEir_bill_id() {
            return eir_bill_id;
        }

        public void setEir_bill_id(String eir_bill_id) {
            this.eir_bill_id = eir_bill_id;
        }

        public String getEir_typesize() {
            return eir_typesize;
        }

        public void setEir_typesize(String eir_typesize) {
            this.eir_typesize = eir_typesize;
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

        public String getFinal_pickup_name() {
            return final_pickup_name;
        }

        public void setFinal_pickup_name(String final_pickup_name) {
            this.final_pickup_name = final_pickup_name;
        }

        public String getFinal_return_name() {
            return final_return_name;
        }

        public void setFinal_return_name(String final_return_name) {
            this.final_return_name = final_return_name;
        }

        /**
         * Because the field is a String, Jackson binds it through getIsPickedAndReAssign to the
         * property isPickedAndReAssign, keeping the is prefix in the name.
         */
        public String getIsPickedAndReAssign() {
            return isPickedAndReAssign;
        }

        public void setIsPickedAndReAssign(String isPickedAndReAssign) {
            this.isPickedAndReAssign = isPickedAndReAssign;
        }

        public String getPick_com_name() {
            return pick_com_name;
        }

        public void setPick_com_name(String pick_com_name) {
            this.pick_com_name = pick_com_name;
        }

        public String getReturn_com_name() {
            return return_com_name;
        }

        public void setReturn_com_name(String return_com_name) {
            this.return_com_name = return_com_name;
        }

        /**
         * Returns the raw status string, or null when the row has no status property.
         */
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
         * getAppoint_time becomes appoint_time, which is distinct from the appointTime property
         * bound by getAppointTime.
         */
        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }
    }
}
