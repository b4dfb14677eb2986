/*
 * Maps a response that carries totalCount plus a dataset list of report rows. Each row is a
 * DatasetBean of string fields, two string lists and an optional nested EirBeanBean for the linked
 * bill. Jackson builds the whole tree by property name and ignores unknown keys at all three
 * levels. Every class in the tree is Serializable, so it can go through Java serialization whole.
 * Nothing here parses, validates or cross-checks values; totalCount, the list size and the fields
 * repeated inside eirBean are all taken as sent.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportContaInfoEntity extends BaseBean implements Serializable {

    /**
     * A primitive int that stays 0 when the key is absent. Nothing ties it to dataset.size(), so
     * the two may differ, for example when dataset holds only part of the total.
     */
    private int totalCount;
    /**
     * Null when the response has no dataset key; callers must check before iterating.
     */
    private ArrayList<DatasetBean> dataset;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * One report row. Several of its values, such as contaNo, sealNo, company names and eirBillId,
     * also appear in the nested eirBean, and nothing here keeps the two copies in step.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String businessBillno;
        private String companyLogo;
        private String companyNameCn;
        private String companyNameEn;
        private String contaNo;
        private String contaStatus;
        private String contaType;
        private String counterWeight;
        private String descException;
        /**
         * Null when the row has no eirBean object; otherwise Jackson builds a nested EirBeanBean
         * from it, ignoring unknown keys there too.
         */
        private EirBeanBean eirBean;
        /**
         * Two independent string lists, each null when its key is absent; nothing here pairs their
         * entries by index or requires equal lengths.
         */
        private List<String> excepFilePathList;
        private List<String> exceptionFileList;
        private String finalPickup;
        /**
         * Plain file-name strings as sent; no path is resolved or checked here.
         */
        private String gateFileName;
        private String lockerAddr;
        /**
         * Not marked transient, so this value is included whenever the row is Java-serialized,
         * like every other field.
         */
        private String lockerPwd;
        private String ownerSeq;
        /**
         * Raw time text; any parsing or time-zone handling is left to callers.
         */
        private String pickTime;
        private String plateNum;
        private String reportId;
        /**
         * Text with no enum or allowed-value check, so branches on it are string comparisons.
         */
        private String reportType;
        private String sealFileName;
        private String sealNo;
        /**
         * Declared last but bound like the rest; the same key inside eirBean fills a separate
         * field.
         */
        private String eirBillId;

        public String getBusinessBillno() {
            return businessBillno;
        }

        public void setBusinessBillno(String businessBillno) {
            this.businessBillno = businessBillno;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyNameCn() {
            return companyNameCn;
        }

        public void setCompanyNameCn(String companyNameCn) {
            this.companyNameCn = companyNameCn;
        }

        public String getCompanyNameEn() {
            return companyNameEn;
        }

        public void setCompanyNameEn(String companyNameEn) {
            this.companyNameEn = companyNameEn;
        }

        public String getContaNo() {
            return contaNo;
        }

        public void setContaNo(String contaNo) {
            this.contaNo = contaNo;
        }

        public String getContaStatus() {
            return contaStatus;
        }

        public void setContaStatus(String contaStatus) {
            this.contaStatus = contaStatus;
        }

        public String getContaType() {
            return contaType;
        }

        public void setContaType(String contaType) {
            this.contaType = contaType;
        }

        public String getCounterWeight() {
            return counterWeight;
        }

        public void setCounterWeight(String counterWeight) {
            this.counterWeight = counterWeight;
        }

        public String getDescException() {
            return descException;
        }

        public void setDescException(String descException) {
            this.descException = descException;
        }

        public EirBeanBean getEirBean() {
            return eirBean;
        }

        public void setEirBean(EirBeanBean eirBean) {
            this.eirBean = eirBean;
        }

        public List<String> getExcepFilePathList() {
            return excepFilePathList;
        }

        public void setExcepFilePathList(List<String> excepFilePathList) {
            this.excepFilePathList = excepFilePathList;
        }

        public List<String> getExceptionFileList() {
            return exceptionFileList;
        }

        public void setExceptionFileList(List<String> exceptionFileList) {
            this.exceptionFileList = exceptionFileList;
        }

        public String getFinalPickup() {
            return finalPickup;
        }

        public void setFinalPickup(String finalPickup) {
            this.finalPickup = finalPickup;
        }

        public String getGateFileName() {
            return gateFileName;
        }

        public void setGateFileName(String gateFileName) {
            this.gateFileName = gateFileName;
        }

        public String getLockerAddr() {
            return lockerAddr;
        }

        public void setLockerAddr(String lockerAddr) {
            this.lockerAddr = lockerAddr;
        }

        public String getLockerPwd() {
            return lockerPwd;
        }

        public void setLockerPwd(String lockerPwd) {
            this.lockerPwd = lockerPwd;
        }

        public String getOwnerSeq() {
            return ownerSeq;
        }

        public void setOwnerSeq(String ownerSeq) {
            this.ownerSeq = ownerSeq;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getSealFileName() {
            return sealFileName;
        }

        public void setSealFileName(String sealFileName) {
            this.sealFileName = sealFileName;
        }

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getEirBillId() {
            return eirBillId;
        }

        public void setEirBillId(String eirBillId) {
            this.eirBillId = eirBillId;
        }

        /**
         * Nested bill details for a report row. It must be Serializable itself, because the row
         * holds it in a field and Java serialization of the row would otherwise fail.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EirBeanBean implements Serializable {
            private String bookingNo;
            private String companyLogo;
            private String companyNameCn;
            private String companyNameEn;
            private String contaNo;
            private String contaType;
            private String eirBillId;
            /**
             * Raw time text, parsed nowhere in this class.
             */
            private String finalPickTime;
            private String finalPickupName;
            private String sealNo;
            /**
             * Kept as opaque text; this class does not interpret the rules.
             */
            private String sealRules;
            private String finalPickupSeq;
            private String status;
            /**
             * Text, not a number, separate from the row's counterWeight, and no conversion happens
             * here.
             */
            private String weight;

            public String getBookingNo() {
                return bookingNo;
            }

            public void setBookingNo(String bookingNo) {
                this.bookingNo = bookingNo;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public String getCompanyNameCn() {
                return companyNameCn;
            }

            public void setCompanyNameCn(String companyNameCn) {
                this.companyNameCn = companyNameCn;
            }

            public String getCompanyNameEn() {
                return companyNameEn;
            }

            public void setCompanyNameEn(String companyNameEn) {
                this.companyNameEn = companyNameEn;
            }

            public String getContaNo() {
                return contaNo;
            }

            public void setContaNo(String contaNo) {
                this.contaNo = contaNo;
            }

            public String getContaType() {
                return contaType;
            }

            public void setContaType(String contaType) {
                this.contaType = contaType;
            }

            public String getEirBillId() {
                return eirBillId;
            }

            public void setEirBillId(String eirBillId) {
                this.eirBillId = eirBillId;
            }

            public String getFinalPickTime() {
                return finalPickTime;
            }

            public void setFinalPickTime(String finalPickTime) {
                this.finalPickTime = finalPickTime;
            }

            public String getFinalPickupName() {
                return finalPickupName;
            }

            public void setFinalPickupName(String finalPickupName) {
                this.finalPickupName = finalPickupName;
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

            public String getFinalPickupSeq() {
                return finalPickupSeq;
            }

            public void setFinalPickupSeq(String finalPickupSeq) {
                this.finalPickupSeq = finalPickupSeq;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
