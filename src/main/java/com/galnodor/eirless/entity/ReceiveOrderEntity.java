/*
 * Holds a deserialized order-list response: a total count plus a list of DatasetBean rows. Each
 * row is a flat set of String fields with one boolean selection flag. Both classes ignore unknown
 * JSON properties, so extra keys are skipped rather than failing the read, and missing keys leave
 * fields at null, 0 or false. JSON keys are derived from the getter and setter names, so the mix
 * of snake_case and camelCase accessors decides which payload keys bind.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ignoreUnknown makes Jackson skip any key that has no matching setter instead of throwing an
 * exception.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiveOrderEntity extends BaseBean implements Serializable {
    /**
     * Because it is static and final, this constant belongs to neither the JSON form nor the
     * serialized state of an instance.
     */
    public final static int EVENT_HYT_HOME_TAB = 66177;

    /**
     * Stays 0 when the payload has no totalCount key. Nothing here checks it against the size of
     * dataset.
     */
    private int totalCount;
    /**
     * Null, not empty, when the payload omits dataset, so callers must null-check before
     * iterating. It is declared as ArrayList, so the field's concrete type is itself Serializable.
     */
    private ArrayList<DatasetBean> dataset;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the held list itself, so any change a caller makes to it is seen by every other
     * holder of this entity.
     */
    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    /**
     * Stores the given reference as is, and a null argument clears the rows.
     */
    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * Repeated here because class annotations do not reach nested classes. Without it, an
     * unexpected key inside any row would fail the whole response.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * This is a String, not a boolean. Its accessors keep the is prefix after get/set, so it
         * binds to the JSON key isPickedAndReAssign.
         */
        private String isPickedAndReAssign;
        /**
         * Snake_case fields like this one bind to snake_case keys because Jackson takes the name
         * from getCompany_logo and setCompany_logo, lowering only the leading capital. Renaming an
         * accessor changes the key it reads.
         */
        private String company_logo;
        private String customName;
        /**
         * Every field in this row except isSelect is a String, dates and times included. Nothing
         * parses or validates them, so their format is whatever the payload carried.
         */
        private String electricalDate;
        private String company_name_cn;
        private String businessType;
        /**
         * status, billType, type and businessType are free text. No enum or check limits their
         * values here.
         */
        private String status;
        private String billType;
        private String assignPlate;
        private String bookingNo;
        private String contaTypesize;
        private String type;
        private String remark;
        private String assignPlateColor;
        private String assignTime;
        private String certificateNo;
        private String payNo;
        /**
         * compNameCN_OP keeps its inner capitals in the JSON key, because the name after get
         * already starts lowercase and Jackson leaves it as is.
         */
        private String compNameCN_OP;
        private String pickValidTime;
        private String handleTime;
        private String returnValidTime;
        private String mbr_scy_mobile;
        private String trailer_color;
        private String mbr_name;
        private String loadingLocal;
        private String eirBillId;
        private String dispatchRemark;
        private String transTime;
        private String company_name_en;
        /**
         * The code fields here are snake_case while finalPickupName, finalPickupSeq and their
         * return counterparts are camelCase. Related values therefore come from differently styled
         * keys, and each accessor must match its own key exactly.
         */
        private String final_pickup_code;
        private String final_return_code;
        private String finalReturnName;
        private String finalReturnSeq;
        private String finalPickupName;
        private String trailer_no;
        private String loadingAddress;
        private String consignor;
        private String feedDepositYardNameCn;
        private String feedDispSource;
        private String feedDepositYardSeq;
        private String feedStowageType;
        private String finalPickupSeq;
        private String returnAddr;
        private String returnTel;
        private String returnRemark;
        private String dispatchSource;
        private String subcontractTime;
        private String subconValidTime;
        private String pickupAddr;
        private String pickupTel;
        private String pickupRemark;
        private String contaStatusName;

        /**
         * Accessor order does not follow field order. Jackson binds by name, so moving these
         * methods changes nothing.
         */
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

        public String getDispatchSource() {
            return dispatchSource;
        }

        public void setDispatchSource(String dispatchSource) {
            this.dispatchSource = dispatchSource;
        }

        public String getReturnTel() {
            return returnTel;
        }

        public void setReturnTel(String returnTel) {
            this.returnTel = returnTel;
        }

        public String getReturnRemark() {
            return returnRemark;
        }

        public void setReturnRemark(String returnRemark) {
            this.returnRemark = returnRemark;
        }

        /**
         * Set by no other member of the class. It starts false on every new row and whenever the
         * payload omits its key.
         */
        private boolean isSelect;

        /**
         * The accessors are isSelect() and setSelect, so Jackson exposes this flag under the key
         * select, not isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes the flag on this row only. No code here clears the flag on the other rows of
         * dataset.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getFeedDepositYardNameCn() {
            return feedDepositYardNameCn;
        }

        public void setFeedDepositYardNameCn(String feedDepositYardNameCn) {
            this.feedDepositYardNameCn = feedDepositYardNameCn;
        }

        public String getFeedDepositYardSeq() {
            return feedDepositYardSeq;
        }

        public void setFeedDepositYardSeq(String feedDepositYardSeq) {
            this.feedDepositYardSeq = feedDepositYardSeq;
        }

        public String getFinalPickupSeq() {
            return finalPickupSeq;
        }

        public void setFinalPickupSeq(String finalPickupSeq) {
            this.finalPickupSeq = finalPickupSeq;
        }

        public String getFinalReturnSeq() {
            return finalReturnSeq;
        }

        public void setFinalReturnSeq(String finalReturnSeq) {
            this.finalReturnSeq = finalReturnSeq;
        }

        public String getContaStatusName() {
            return contaStatusName;
        }

        public void setContaStatusName(String contaStatusName) {
            this.contaStatusName = contaStatusName;
        }

        /**
         * Returns the text as received. A caller treating it as a flag must compare the string,
         * because no boolean conversion happens here.
         */
        public String getIsPickedAndReAssign() {
            return isPickedAndReAssign;
        }

        public void setIsPickedAndReAssign(String isPickedAndReAssign) {
            this.isPickedAndReAssign = isPickedAndReAssign;
        }

        public String getSubconValidTime() {
            return subconValidTime;
        }

        public void setSubconValidTime(String subconValidTime) {
            this.subconValidTime = subconValidTime;
        }

        public String getSubcontractTime() {
            return subcontractTime;
        }

        public void setSubcontractTime(String subcontractTime) {
            this.subcontractTime = subcontractTime;
        }

        public String getCompNameCN_OP() {
            return compNameCN_OP;
        }

        public void setCompNameCN_OP(String compNameCN_OP) {
            this.compNameCN_OP = compNameCN_OP;
        }

        public String getDispatchRemark() {
            return dispatchRemark;
        }

        public void setDispatchRemark(String dispatchRemark) {
            this.dispatchRemark = dispatchRemark;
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

        public String getAssignPlateColor() {
            return assignPlateColor;
        }

        public void setAssignPlateColor(String assignPlateColor) {
            this.assignPlateColor = assignPlateColor;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFinalReturnName() {
            return finalReturnName;
        }

        public void setFinalReturnName(String finalReturnName) {
            this.finalReturnName = finalReturnName;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public String getPickValidTime() {
            return pickValidTime;
        }

        public void setPickValidTime(String pickValidTime) {
            this.pickValidTime = pickValidTime;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getFinal_pickup_code() {
            return final_pickup_code;
        }

        public void setFinal_pickup_code(String final_pickup_code) {
            this.final_pickup_code = final_pickup_code;
        }

        public String getMbr_scy_mobile() {
            return mbr_scy_mobile;
        }

        public void setMbr_scy_mobile(String mbr_scy_mobile) {
            this.mbr_scy_mobile = mbr_scy_mobile;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getConsignor() {
            return consignor;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getReturnValidTime() {
            return returnValidTime;
        }

        public void setReturnValidTime(String returnValidTime) {
            this.returnValidTime = returnValidTime;
        }

        public String getLoadingLocal() {
            return loadingLocal;
        }

        public void setLoadingLocal(String loadingLocal) {
            this.loadingLocal = loadingLocal;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getCompany_name_cn() {
            return company_name_cn;
        }

        public void setCompany_name_cn(String company_name_cn) {
            this.company_name_cn = company_name_cn;
        }

        public String getContaTypesize() {
            return contaTypesize;
        }

        public void setContaTypesize(String contaTypesize) {
            this.contaTypesize = contaTypesize;
        }

        public String getAssignPlate() {
            return assignPlate;
        }

        public void setAssignPlate(String assignPlate) {
            this.assignPlate = assignPlate;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getFinal_return_code() {
            return final_return_code;
        }

        public void setFinal_return_code(String final_return_code) {
            this.final_return_code = final_return_code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getFinalPickupName() {
            return finalPickupName;
        }

        public void setFinalPickupName(String finalPickupName) {
            this.finalPickupName = finalPickupName;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public String getTrailer_color() {
            return trailer_color;
        }

        public void setTrailer_color(String trailer_color) {
            this.trailer_color = trailer_color;
        }

        public String getMbr_name() {
            return mbr_name;
        }

        public void setMbr_name(String mbr_name) {
            this.mbr_name = mbr_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getEirBillId() {
            return eirBillId;
        }

        public void setEirBillId(String eirBillId) {
            this.eirBillId = eirBillId;
        }

        public String getElectricalDate() {
            return electricalDate;
        }

        public void setElectricalDate(String electricalDate) {
            this.electricalDate = electricalDate;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getReturnAddr() {
            return returnAddr;
        }

        public void setReturnAddr(String returnAddr) {
            this.returnAddr = returnAddr;
        }

        /**
         * pickupAddr, pickupTel and pickupRemark parallel returnAddr, returnTel and returnRemark.
         * They are independent plain values that nothing links or cross-checks.
         */
        public String getPickupAddr() {
            return pickupAddr;
        }

        public void setPickupAddr(String pickupAddr) {
            this.pickupAddr = pickupAddr;
        }

        public String getPickupTel() {
            return pickupTel;
        }

        public void setPickupTel(String pickupTel) {
            this.pickupTel = pickupTel;
        }

        public String getPickupRemark() {
            return pickupRemark;
        }

        public void setPickupRemark(String pickupRemark) {
            this.pickupRemark = pickupRemark;
        }
    }
}
