/*
 * Holds a result list of bill entries. Each ResultBean carries a bill id, booking and container
 * numbers, a business type, an appointment time, an insurance count and a type sequence. Equality
 * and hashing use only eirBillId, so beans read separately for the same bill count as one in sets
 * and in contains checks.
 */
package com.galnodor.eirless.entity.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceEntity extends BaseBean implements Serializable {
    /**
     * Declared as ArrayList rather than List, so any setter call must pass an ArrayList.
     */
    private ArrayList<ResultBean> result;
    public ArrayList<ResultBean> getResult() { return result; }
    public void setResult(ArrayList<ResultBean> result) { this.result = result; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        private String eirBillId;
        private String bookingNo;
        private String contaNo;
        private String businessType;
        private String appointTime;
        private int insuranceNum;
        private String insuranceTypeSeq;
        /**
         * Two beans are equal when their eirBillId values match, including when both are null;
         * every other field is ignored. For example, two beans with id A and insurance counts 1
         * and 2 are equal, so a HashSet keeps only the first one added.
         */
        @Override
        public boolean equals(Object o) { return o instanceof ResultBean && java.util.Objects.equals(eirBillId, ((ResultBean) o).eirBillId); }
        /**
         * Hashes only eirBillId so that it agrees with equals; a null id hashes to 0. Changing
         * eirBillId while the bean sits in a hash set leaves it filed under its old hash.
         */
        @Override
        public int hashCode() { return java.util.Objects.hashCode(eirBillId); }
        public String getEirBillId() { return eirBillId; }
        public void setEirBillId(String eirBillId) { this.eirBillId = eirBillId; }
        public String getBookingNo() { return bookingNo; }
        public void setBookingNo(String bookingNo) { this.bookingNo = bookingNo; }
        public String getContaNo() { return contaNo; }
        public void setContaNo(String contaNo) { this.contaNo = contaNo; }
        public String getBusinessType() { return businessType; }
        public void setBusinessType(String businessType) { this.businessType = businessType; }
        public String getAppointTime() { return appointTime; }
        public void setAppointTime(String appointTime) { this.appointTime = appointTime; }
        public int getInsuranceNum() { return insuranceNum; }
        public void setInsuranceNum(int insuranceNum) { this.insuranceNum = insuranceNum; }
        public String getInsuranceTypeSeq() { return insuranceTypeSeq; }
        public void setInsuranceTypeSeq(String insuranceTypeSeq) { this.insuranceTypeSeq = insuranceTypeSeq; }
    }
}
