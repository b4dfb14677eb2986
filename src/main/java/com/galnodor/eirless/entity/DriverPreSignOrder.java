/*
 * Models JSON data made of a count and a list of DatasetBean rows, each row a flat record of text
 * fields. Nothing here computes a value: every accessor only reads or writes its own field with no
 * checks, so null, empty or badly formatted values pass through unchanged. Both classes tell
 * Jackson to skip JSON keys they have no property for. Both are also Serializable, so a filled
 * instance can be written with Java serialization.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ignoreUnknown makes Jackson skip keys that have no matching property instead of failing, so
 * extra keys in the data do not stop the outer object from being parsed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverPreSignOrder extends BaseBean implements Serializable {

    /**
     * Kept apart from the list, so it holds whatever the data supplies and is not derived from
     * dataset.size(); it stays 0 when never set.
     */
    private int totalCount;
    /**
     * Declared as ArrayList rather than List, so setDataset only accepts an ArrayList; it is null
     * until set, so callers must handle a missing list as well as an empty one.
     */
    private ArrayList<DatasetBean> dataset;

    /**
     * Returns the stored count even when dataset is null or holds a different number of rows.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this object and by any other holder of it.
     */
    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    /**
     * Stores the reference as given; passing null puts the list back into the unset state.
     */
    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * Static nested, so a row holds no link to an outer instance and can be created, parsed or
     * serialized on its own; it repeats ignoreUnknown because the outer class annotation does not
     * cover nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * The only non-String field; as a primitive it is false until set, so a row never reports
         * null here.
         */
        private boolean isSpecialBkg;
        /**
         * Like every time field in this row, kept as raw text; no format is checked or parsed
         * here, so comparing or sorting by time needs parsing by the caller.
         */
        private String assignTime;
        /**
         * Amounts such as this one, seal_cost, cost_amount and weight are plain strings, so they
         * keep whatever formatting was supplied and must be parsed before any arithmetic.
         */
        private String service_cost;
        private String billSource;
        private String certificateNo;
        private String company_logo;
        private String company_name_cn;
        private String company_name_en;
        private String conta_no;
        private String contaTypesize;
        private String date_status;
        private String pickup_index;
        private String pickup_path;
        private String return_index;
        private String return_path;
        private String status;
        private String voyage;
        private String remark;
        private String vesselName;
        /**
         * appoint_end_time and appointEndTime are two separate fields with their own accessors;
         * setting one leaves the other unchanged, so code must read the spelling that was actually
         * filled.
         */
        private String appoint_end_time;
        private String appointTime;
        private String appointEndTime;
        private String opTime;
        private String consignor;
        private String finalPickupPhone;
        private String finalPickupSeq;
        private String customsSealNo;
        private String finalReturnPhone;
        private String finalReturnSeq;
        private String businessType;
        private String loadingAddress;
        private String finalPickupName;
        private String jdRecCreateTime;
        private String finalReturnName;
        private String finalReturnAddress;
        private String feedStowageType;
        private String taskType;
        private String can_print_flag;
        private String cost_amount;
        private String weight;
        private String seal_image;
        private String seal_cost;
        private String seal_no;
        private String eirBillId;
        /**
         * final_pickup_seq and final_return_seq likewise sit beside finalPickupSeq and
         * finalReturnSeq as independent values, with nothing copying one spelling into the other.
         */
        private String final_pickup_seq;
        private String final_return_seq;
        private String finalPickupAddress;
        private String returnComShort;
        private String pickValidTime;
        private String returnValidTime;
        private String pickComShort;
        private String isPort;
        private String handleTime;
        /**
         * trailer_no, trailer_no_accpted and trailer_color_accpted are three independent fields,
         * and their accessors keep the exact spelling, for example getTrailer_no_accpted.
         */
        private String trailer_no;
        private String trailer_no_accpted;
        private String trailer_color_accpted;
        private String feedDepositYardSeq;
        private String feedDispSource;
        private String feedDepositYardNameCn;
        private String isPickedAndReAssign;
        private String planDatetime;
        private String taskSeq;
        private String autoTaskStatus;
        private String executionResult;
        private String yardAppointResult;

        /**
         * Accessors below do not follow the field order above; each getter returns its field and
         * each setter overwrites it, null included.
         */
        public String getAssignTime() {
            return assignTime;
        }

        public String getPlanDatetime() {
            return planDatetime;
        }

        public void setPlanDatetime(String planDatetime) {
            this.planDatetime = planDatetime;
        }

        public String getTaskSeq() {
            return taskSeq;
        }

        public void setTaskSeq(String taskSeq) {
            this.taskSeq = taskSeq;
        }

        public String getAppointEndTime() {
            return appointEndTime;
        }

        public void setAppointEndTime(String appointEndTime) {
            this.appointEndTime = appointEndTime;
        }

        public String getAutoTaskStatus() {
            return autoTaskStatus;
        }

        public void setAutoTaskStatus(String autoTaskStatus) {
            this.autoTaskStatus = autoTaskStatus;
        }

        public String getExecutionResult() {
            return executionResult;
        }

        public void setExecutionResult(String executionResult) {
            this.executionResult = executionResult;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        /**
         * Uses the JavaBeans is-form for a boolean getter, so together with setSpecialBkg bean
         * tools name the property specialBkg, not isSpecialBkg.
         */
        public boolean isSpecialBkg() {
            return isSpecialBkg;
        }

        /**
         * The parameter is named specialBkg, so the plain assignment reaches the field
         * isSpecialBkg without needing this.
         */
        public void setSpecialBkg(boolean specialBkg) {
            isSpecialBkg = specialBkg;
        }

        public String getYardAppointResult() {
            return yardAppointResult;
        }

        public void setYardAppointResult(String yardAppointResult) {
            this.yardAppointResult = yardAppointResult;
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

        public String getJdRecCreateTime() {
            return jdRecCreateTime;
        }

        public void setJdRecCreateTime(String jdRecCreateTime) {
            this.jdRecCreateTime = jdRecCreateTime;
        }

        public String getFeedDepositYardSeq() {
            return feedDepositYardSeq;
        }

        public void setFeedDepositYardSeq(String feedDepositYardSeq) {
            this.feedDepositYardSeq = feedDepositYardSeq;
        }

        public String getFeedDepositYardNameCn() {
            return feedDepositYardNameCn;
        }

        public void setFeedDepositYardNameCn(String feedDepositYardNameCn) {
            this.feedDepositYardNameCn = feedDepositYardNameCn;
        }

        public String getIsPickedAndReAssign() {
            return isPickedAndReAssign;
        }

        public void setIsPickedAndReAssign(String isPickedAndReAssign) {
            this.isPickedAndReAssign = isPickedAndReAssign;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        /**
         * Returns the underscore field only and does not fall back to appointEndTime when this one
         * is null.
         */
        public String getAppoint_end_time() {
            return appoint_end_time;
        }

        public void setAppoint_end_time(String appoint_end_time) {
            this.appoint_end_time = appoint_end_time;
        }

        public String getIsPort() {
            return isPort;
        }

        public void setIsPort(String isPort) {
            this.isPort = isPort;
        }

        /**
         * Reads final_pickup_seq only; getFinalPickupSeq reads the other field, so the two can
         * return different values for the same row.
         */
        public String getFinal_pickup_seq() {
            return final_pickup_seq;
        }

        public void setFinal_pickup_seq(String final_pickup_seq) {
            this.final_pickup_seq = final_pickup_seq;
        }

        public String getFinal_return_seq() {
            return final_return_seq;
        }

        public void setFinal_return_seq(String final_return_seq) {
            this.final_return_seq = final_return_seq;
        }

        public String getOpTime() {
            return opTime;
        }

        public void setOpTime(String opTime) {
            this.opTime = opTime;
        }

        /**
         * These accessors come before the field they use; Java resolves members anywhere in the
         * class body, so this order has no effect on behavior.
         */
        public String getBookingNo() {
            return bookingNo;
        }

        public void setBookingNo(String bookingNo) {
            this.bookingNo = bookingNo;
        }

        /**
         * An ordinary String field like the rest, null until set, despite sitting among the
         * accessors.
         */
        private String bookingNo;

        public String getPickup_path() {
            return pickup_path;
        }

        public void setPickup_path(String pickup_path) {
            this.pickup_path = pickup_path;
        }

        public String getBillSource() {
            return billSource;
        }

        public void setBillSource(String billSource) {
            this.billSource = billSource;
        }

        public String getSeal_cost() {
            return seal_cost;
        }

        public void setSeal_cost(String seal_cost) {
            this.seal_cost = seal_cost;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEirBillId() {
            return eirBillId;
        }

        public void setEirBillId(String eirBillId) {
            this.eirBillId = eirBillId;
        }

        /**
         * getSeal_no and getCustomsSealNo read two separate fields; neither value is copied into
         * the other.
         */
        public String getSeal_no() {
            return seal_no;
        }

        public String getCustomsSealNo() {
            return customsSealNo;
        }

        public void setCustomsSealNo(String customsSealNo) {
            this.customsSealNo = customsSealNo;
        }

        public void setSeal_no(String seal_no) {
            this.seal_no = seal_no;
        }

        /**
         * Held as a single string; nothing here splits it into parts.
         */
        public String getContaTypesize() {
            return contaTypesize;
        }

        public void setContaTypesize(String contaTypesize) {
            this.contaTypesize = contaTypesize;
        }

        public String getPickup_index() {
            return pickup_index;
        }

        public void setPickup_index(String pickup_index) {
            this.pickup_index = pickup_index;
        }

        public String getFinalReturnName() {
            return finalReturnName;
        }

        public void setFinalReturnName(String finalReturnName) {
            this.finalReturnName = finalReturnName;
        }

        public String getReturnComShort() {
            return returnComShort;
        }

        public void setReturnComShort(String returnComShort) {
            this.returnComShort = returnComShort;
        }

        public String getPickValidTime() {
            return pickValidTime;
        }

        public void setPickValidTime(String pickValidTime) {
            this.pickValidTime = pickValidTime;
        }


        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getCan_print_flag() {
            return can_print_flag;
        }

        public void setCan_print_flag(String can_print_flag) {
            this.can_print_flag = can_print_flag;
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

        public String getTrailer_no() {
            return trailer_no;
        }

        public void setTrailer_no(String trailer_no) {
            this.trailer_no = trailer_no;
        }

        public String getTrailer_color_accpted() {
            return trailer_color_accpted;
        }

        public void setTrailer_color_accpted(String trailer_color_accpted) {
            this.trailer_color_accpted = trailer_color_accpted;
        }

        public String getSeal_image() {
            return seal_image;
        }

        public void setSeal_image(String seal_image) {
            this.seal_image = seal_image;
        }

        public String getConsignor() {
            return consignor;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getFinalPickupPhone() {
            return finalPickupPhone;
        }

        public void setFinalPickupPhone(String finalPickupPhone) {
            this.finalPickupPhone = finalPickupPhone;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getDate_status() {
            return date_status;
        }

        public void setDate_status(String date_status) {
            this.date_status = date_status;
        }

        public String getReturnValidTime() {
            return returnValidTime;
        }

        public void setReturnValidTime(String returnValidTime) {
            this.returnValidTime = returnValidTime;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getReturn_index() {
            return return_index;
        }

        public void setReturn_index(String return_index) {
            this.return_index = return_index;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public String getTrailer_no_accpted() {
            return trailer_no_accpted;
        }

        public void setTrailer_no_accpted(String trailer_no_accpted) {
            this.trailer_no_accpted = trailer_no_accpted;
        }

        public String getVoyage() {
            return voyage;
        }

        public void setVoyage(String voyage) {
            this.voyage = voyage;
        }

        public String getPickComShort() {
            return pickComShort;
        }

        public void setPickComShort(String pickComShort) {
            this.pickComShort = pickComShort;
        }

        /**
         * Reads finalReturnSeq only, while getFinal_return_seq reads the underscore field, so a
         * caller needing either value must check both.
         */
        public String getFinalReturnSeq() {
            return finalReturnSeq;
        }

        public void setFinalReturnSeq(String finalReturnSeq) {
            this.finalReturnSeq = finalReturnSeq;
        }

        public String getFinalReturnPhone() {
            return finalReturnPhone;
        }

        public void setFinalReturnPhone(String finalReturnPhone) {
            this.finalReturnPhone = finalReturnPhone;
        }

        public String getReturn_path() {
            return return_path;
        }

        public void setReturn_path(String return_path) {
            this.return_path = return_path;
        }

        public String getCost_amount() {
            return cost_amount;
        }

        public void setCost_amount(String cost_amount) {
            this.cost_amount = cost_amount;
        }

        public String getFinalReturnAddress() {
            return finalReturnAddress;
        }

        public void setFinalReturnAddress(String finalReturnAddress) {
            this.finalReturnAddress = finalReturnAddress;
        }

        public String getFinalPickupAddress() {
            return finalPickupAddress;
        }

        public void setFinalPickupAddress(String finalPickupAddress) {
            this.finalPickupAddress = finalPickupAddress;
        }

        public String getService_cost() {
            return service_cost;
        }

        public void setService_cost(String service_cost) {
            this.service_cost = service_cost;
        }

        public String getFinalPickupName() {
            return finalPickupName;
        }

        public void setFinalPickupName(String finalPickupName) {
            this.finalPickupName = finalPickupName;
        }

        /**
         * Reads finalPickupSeq only; a value parsed into final_pickup_seq will not show up here.
         */
        public String getFinalPickupSeq() {
            return finalPickupSeq;
        }

        public void setFinalPickupSeq(String finalPickupSeq) {
            this.finalPickupSeq = finalPickupSeq;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        /**
         * Kept exactly as given, with no trimming or case change, so equality checks compare the
         * raw strings.
         */
        public String getConta_no() {
            return conta_no;
        }

        public void setConta_no(String conta_no) {
            this.conta_no = conta_no;
        }

        public String getVesselName() {
            return vesselName;
        }

        public void setVesselName(String vesselName) {
            this.vesselName = vesselName;
        }

        /**
         * status, date_status, autoTaskStatus and similar fields are free strings with no enum or
         * check here, so any value set is stored and returned unchanged.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
