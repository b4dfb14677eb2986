/*
 * Reads a list of bills: totalCount plus a dataset list of rows, each a wide flat record of times,
 * parties, addresses, container data and two lists of AttachFile. Every value stays the string
 * received, except eirBillId, which is an int. EirDetailEntity reuses the same row type for one
 * bill. getDeclarationTypeConver is the only method that computes a value, turning the declaration
 * code into display text. The public misTranfer field is bound by Jackson too, under its own name.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EirEntity extends BaseBean implements Serializable {

    /**
     * Read from its own key and never checked against dataset.size(). It is a primitive, so an
     * absent key leaves 0.
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Null rather than empty when dataset is absent. The getter returns this same list, so callers
     * share it and can change it.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * Static and Serializable, so Jackson can create rows without an outer instance and Java
     * serialization of the entity reaches each row. Rows have no equals or hashCode, so they
     * compare by identity.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Each field binds the JSON key its getter and setter are named after. Time fields stay
         * text, in whatever format the server sends.
         */
        private String acceptTime;
        /**
         * appoinTime and appointTime are two separate keys with two fields, and a value under one
         * never shows up in the other.
         */
        private String appoinTime;
        private String appointTime;
        private String assignTime;
        private String billSource;
        private String bookingNo;
        private String businessType;
        private String businessType2;
        /**
         * cancelableOrder, like redispatchableOrder, is text rather than a boolean, so a missing
         * key leaves null and callers compare strings.
         */
        private String cancelableOrder;
        private String certificateNo;
        /**
         * The snake_case names, as with company_name_en, mbr_scy_mobile and trailer_no, bind keys
         * spelled the same way, because Jackson derives names from getters such as
         * getCompany_logo. Renaming a getter to camel case changes the key that is read.
         */
        private String company_logo;
        private String company_name_cn;
        private String company_name_en;
        private String consignor;
        /**
         * contaNo and contaTypesize are plain strings, and their format is not checked here.
         */
        private String contaNo;
        private String contaTypesize;
        private String contactPhone;
        private String contactor;
        private String customName;
        /**
         * Holds the raw code; getDeclarationTypeConver reads it for display and leaves this field
         * unchanged.
         */
        private String declarationType;
        /**
         * dispatchInfo, dispatchRemark and taskInfo are free text kept as sent.
         */
        private String dispatchInfo;
        private String dispatchRemark;
        /**
         * The only numeric field in the row. It is a primitive int, so a bill without eirBillId
         * reads 0, and ids must fit in an int.
         */
        private int eirBillId;
        private String finalPickTime;
        /**
         * The finalPickup and finalReturn groups each carry address, name, phone and seq as
         * independent strings. Nothing keeps a group complete, so any one of them can be null on
         * its own.
         */
        private String finalPickupAddress;
        private String finalPickupName;
        private String finalPickupPhone;
        private String finalPickupSeq;
        private String finalReturnAddress;
        private String finalReturnName;
        private String finalReturnPhone;
        private String finalReturnSeq;
        /**
         * isAuth, isNormal and isPay are text flags, not booleans. Whatever the server sends is
         * kept, and an absent key leaves null.
         */
        private String isAuth;
        private String isNormal;
        private String isPay;
        private String loadingLocal;
        private String mbr_scy_mobile;
        /**
         * Jackson fills an ArrayList of AttachFile, each holding one attachFilename. The list is
         * null when the key is missing, and an empty array gives an empty list.
         */
        private ArrayList<AttachFile> pickAttachs;
        /**
         * pickValiTime and pickValidTime, like returnValiTime, bind separate keys, and none is
         * copied into another.
         */
        private String pickValiTime;
        private String pickValidTime;
        /**
         * planArriveTime is a string like the other times, and no comparison with appointTime is
         * made here.
         */
        private String planArriveTime;
        private String redispatchableOrder;
        private String remark;
        /**
         * Same shape as pickAttachs and bound the same way, under its own key.
         */
        private ArrayList<AttachFile> returnAttachs;
        private String returnDispTime;
        private String returnValiTime;
        /**
         * sealNo and sealRules are independent strings, and no rule check is applied to the number
         * here.
         */
        private String sealNo;
        private String sealRules;
        /**
         * status and subcontractStatus are raw text codes kept as sent.
         */
        private String status;
        private String subcontractDispatchCompany;
        private String subcontractStatus;
        private String taskInfo;
        /**
         * trailer_no and trailer_no2 are two separate keys, and the second does not default to the
         * first.
         */
        private String trailer_no;
        private String trailer_no2;
        /**
         * tranferFlag is only stored; nothing in this class reads it or links it to misTranfer.
         */
        private String tranferFlag;
        /**
         * weight is text, so no unit or range is enforced.
         */
        private String weight;
        /**
         * yardAppointResult is kept as text, and nothing here interprets it.
         */
        private String yardAppointResult;

        /**
         * The accessors copy nothing and check nothing: setters accept null, and getters return
         * the stored reference, lists included.
         */
        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAppoinTime() {
            return appoinTime;
        }

        public void setAppoinTime(String appoinTime) {
            this.appoinTime = appoinTime;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public String getBillSource() {
            return billSource;
        }

        public void setBillSource(String billSource) {
            this.billSource = billSource;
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

        public String getBusinessType2() {
            return businessType2;
        }

        public void setBusinessType2(String businessType2) {
            this.businessType2 = businessType2;
        }

        public String getCancelableOrder() {
            return cancelableOrder;
        }

        public void setCancelableOrder(String cancelableOrder) {
            this.cancelableOrder = cancelableOrder;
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

        public String getConsignor() {
            return consignor;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getContaNo() {
            return contaNo;
        }

        public void setContaNo(String contaNo) {
            this.contaNo = contaNo;
        }

        public String getContaTypesize() {
            return contaTypesize;
        }

        public void setContaTypesize(String contaTypesize) {
            this.contaTypesize = contaTypesize;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getDeclarationType() {
            return declarationType;
        }

        public void setDeclarationType(String declarationType) {
            this.declarationType = declarationType;
        }

        public String getDispatchInfo() {
            return dispatchInfo;
        }

        public void setDispatchInfo(String dispatchInfo) {
            this.dispatchInfo = dispatchInfo;
        }

        public String getDispatchRemark() {
            return dispatchRemark;
        }

        public void setDispatchRemark(String dispatchRemark) {
            this.dispatchRemark = dispatchRemark;
        }

        public int getEirBillId() {
            return eirBillId;
        }

        public void setEirBillId(int eirBillId) {
            this.eirBillId = eirBillId;
        }

        public String getFinalPickTime() {
            return finalPickTime;
        }

        public void setFinalPickTime(String finalPickTime) {
            this.finalPickTime = finalPickTime;
        }

        public String getFinalPickupAddress() {
            return finalPickupAddress;
        }

        public void setFinalPickupAddress(String finalPickupAddress) {
            this.finalPickupAddress = finalPickupAddress;
        }

        public String getFinalPickupName() {
            return finalPickupName;
        }

        public void setFinalPickupName(String finalPickupName) {
            this.finalPickupName = finalPickupName;
        }

        public String getFinalPickupPhone() {
            return finalPickupPhone;
        }

        public void setFinalPickupPhone(String finalPickupPhone) {
            this.finalPickupPhone = finalPickupPhone;
        }

        public String getFinalPickupSeq() {
            return finalPickupSeq;
        }

        public void setFinalPickupSeq(String finalPickupSeq) {
            this.finalPickupSeq = finalPickupSeq;
        }

        public String getFinalReturnAddress() {
            return finalReturnAddress;
        }

        public void setFinalReturnAddress(String finalReturnAddress) {
            this.finalReturnAddress = finalReturnAddress;
        }

        public String getFinalReturnName() {
            return finalReturnName;
        }

        public void setFinalReturnName(String finalReturnName) {
            this.finalReturnName = finalReturnName;
        }

        public String getFinalReturnPhone() {
            return finalReturnPhone;
        }

        public void setFinalReturnPhone(String finalReturnPhone) {
            this.finalReturnPhone = finalReturnPhone;
        }

        public String getFinalReturnSeq() {
            return finalReturnSeq;
        }

        public void setFinalReturnSeq(String finalReturnSeq) {
            this.finalReturnSeq = finalReturnSeq;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public String getIsNormal() {
            return isNormal;
        }

        public void setIsNormal(String isNormal) {
            this.isNormal = isNormal;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getLoadingLocal() {
            return loadingLocal;
        }

        public void setLoadingLocal(String loadingLocal) {
            this.loadingLocal = loadingLocal;
        }

        public String getMbr_scy_mobile() {
            return mbr_scy_mobile;
        }

        public void setMbr_scy_mobile(String mbr_scy_mobile) {
            this.mbr_scy_mobile = mbr_scy_mobile;
        }

        /**
         * Returns the stored list itself, so adding to it changes the bean.
         */
        public ArrayList<AttachFile> getPickAttachs() {
            return pickAttachs;
        }

        public void setPickAttachs(ArrayList<AttachFile> pickAttachs) {
            this.pickAttachs = pickAttachs;
        }

        public String getPickValiTime() {
            return pickValiTime;
        }

        public void setPickValiTime(String pickValiTime) {
            this.pickValiTime = pickValiTime;
        }

        public String getPickValidTime() {
            return pickValidTime;
        }

        public void setPickValidTime(String pickValidTime) {
            this.pickValidTime = pickValidTime;
        }

        public String getPlanArriveTime() {
            return planArriveTime;
        }

        public void setPlanArriveTime(String planArriveTime) {
            this.planArriveTime = planArriveTime;
        }

        public String getRedispatchableOrder() {
            return redispatchableOrder;
        }

        public void setRedispatchableOrder(String redispatchableOrder) {
            this.redispatchableOrder = redispatchableOrder;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ArrayList<AttachFile> getReturnAttachs() {
            return returnAttachs;
        }

        public void setReturnAttachs(ArrayList<AttachFile> returnAttachs) {
            this.returnAttachs = returnAttachs;
        }

        public String getReturnDispTime() {
            return returnDispTime;
        }

        public void setReturnDispTime(String returnDispTime) {
            this.returnDispTime = returnDispTime;
        }

        public String getReturnValiTime() {
            return returnValiTime;
        }

        public void setReturnValiTime(String returnValiTime) {
            this.returnValiTime = returnValiTime;
        }

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getSealRules() {
            return sealRules;
        }

        public void setSealRules(String sealRules) {
            this.sealRules = sealRules;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubcontractDispatchCompany() {
            return subcontractDispatchCompany;
        }

        public void setSubcontractDispatchCompany(String subcontractDispatchCompany) {
            this.subcontractDispatchCompany = subcontractDispatchCompany;
        }

        public String getSubcontractStatus() {
            return subcontractStatus;
        }

        public void setSubcontractStatus(String subcontractStatus) {
            this.subcontractStatus = subcontractStatus;
        }

        public String getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(String taskInfo) {
            this.taskInfo = taskInfo;
        }

        public String getTrailer_no() {
            return trailer_no;
        }

        public void setTrailer_no(String trailer_no) {
            this.trailer_no = trailer_no;
        }

        public String getTrailer_no2() {
            return trailer_no2;
        }

        public void setTrailer_no2(String trailer_no2) {
            this.trailer_no2 = trailer_no2;
        }

        public String getTranferFlag() {
            return tranferFlag;
        }

        public void setTranferFlag(String tranferFlag) {
            this.tranferFlag = tranferFlag;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getYardAppointResult() {
            return yardAppointResult;
        }

        public void setYardAppointResult(String yardAppointResult) {
            this.yardAppointResult = yardAppointResult;
        }

        /** Set by the edit screen from tranferFlag and the user's toggle, and sent with the update. */
        public String misTranfer;

        /** 报关类型的中文：CC 清关，CT 转关 */
        public String getDeclarationTypeConver() {
            // Codes match case-insensitively, so "cc" gives the same text as "CC", and a null
            // declarationType fails both checks and returns null. Because the method is named like
            // a getter, Jackson writes it as a declarationTypeConver property, and on read that
            // key is skipped as unknown.
            if ("CC".equalsIgnoreCase(declarationType)) return "清关";
            if ("CT".equalsIgnoreCase(declarationType)) return "转关";
            // Any other code, such as "XX", comes back unchanged, so callers show the raw code
            // when no mapping applies.
            return declarationType;
        }
    }
}
