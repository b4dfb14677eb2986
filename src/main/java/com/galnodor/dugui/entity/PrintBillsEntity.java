/*
 * Decodes one page of orders from a server reply into a reported total and a list of order rows.
 * Jackson fills every field through its setter and names each JSON key after the setter, so
 * renaming a setter such as setVdUrlPickup changes the key it binds. Unknown keys are skipped at
 * both levels, so fields the server adds do not break decoding. Every endpoint that decodes into
 * this class shares these fields, so a field change affects all of those replies at once.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/** One page of dugui orders (driver/queryPrintBills, recommendBill.do, recommend2Pickup). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintBillsEntity extends BaseBean {

    /**
     * The total as the server reports it, 0 when absent. It is not derived from dataset and can
     * exceed the rows held here; for example, a total of 35 can come with 10 rows on this page.
     */
    private int totalCount;
    /**
     * Null when the reply lacks a dataset key. getDataset returns this list itself, so edits a
     * caller makes change this object.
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

    /** One order. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * The row's keys are kept exactly as sent. id, certificateNo and twinId are not
         * cross-checked against one another, and every time field below is an unparsed string.
         */
        private String id;
        private String certificateNo;
        private String shelfType;
        /**
         * twinId stays null when the reply omits it; this class does not look up or validate the
         * order it refers to.
         */
        private String twinId;
        /**
         * BigDecimal keeps the decimal value from the JSON exactly, so 0.1 stays 0.1 rather than
         * becoming a nearby binary double. It is null when absent, so any arithmetic on it needs a
         * null check first.
         */
        private BigDecimal totalBusineAmount;
        /**
         * A separate amount from totalBusineAmount; nothing here computes one from the other or
         * checks how they relate.
         */
        private BigDecimal serviceAmount;
        private String opCompName;
        /**
         * opCompName and carCompName are plain text names with no link to any other field.
         */
        private String carCompName;
        private String ownerCode;
        /**
         * eirTypesize, contaNo and contaStatus are opaque codes kept as text; this class maps none
         * of them to meanings.
         */
        private String eirTypesize;
        private String contaNo;
        private String contaStatus;
        /**
         * Pickup and return each carry an address, a telephone, a detail address and an attention
         * field. All of them are free text with no format check and are null when absent.
         */
        private String pickupAddress;
        private String pickupTelephone;
        private String pickupDetailAddress;
        private String pickupAttention;
        private String returnAddress;
        private String returnTelephone;
        private String returnDetailAddress;
        private String returnAttention;
        /**
         * pickValidTime and returnValidTime are strings in whatever format the server uses; any
         * parsing or comparison has to happen outside this class.
         */
        private String pickValidTime;
        private String returnValidTime;
        /**
         * Free-text remark, null when absent.
         */
        private String remark;
        /**
         * The vd fields hold a phone, a demand time and two URLs as plain text; the URLs are
         * neither parsed nor checked when decoded.
         */
        private String vdContactPhone;
        private String vdDemandTime;
        private String vdUrlPickup;
        private String vdUrlReturn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getShelfType() {
            return shelfType;
        }

        public void setShelfType(String shelfType) {
            this.shelfType = shelfType;
        }

        public String getTwinId() {
            return twinId;
        }

        public void setTwinId(String twinId) {
            this.twinId = twinId;
        }

        public BigDecimal getTotalBusineAmount() {
            return totalBusineAmount;
        }

        public void setTotalBusineAmount(BigDecimal totalBusineAmount) {
            this.totalBusineAmount = totalBusineAmount;
        }

        public BigDecimal getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(BigDecimal serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getOpCompName() {
            return opCompName;
        }

        public void setOpCompName(String opCompName) {
            this.opCompName = opCompName;
        }

        public String getCarCompName() {
            return carCompName;
        }

        public void setCarCompName(String carCompName) {
            this.carCompName = carCompName;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getEirTypesize() {
            return eirTypesize;
        }

        public void setEirTypesize(String eirTypesize) {
            this.eirTypesize = eirTypesize;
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

        public String getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public String getPickupTelephone() {
            return pickupTelephone;
        }

        public void setPickupTelephone(String pickupTelephone) {
            this.pickupTelephone = pickupTelephone;
        }

        public String getPickupDetailAddress() {
            return pickupDetailAddress;
        }

        public void setPickupDetailAddress(String pickupDetailAddress) {
            this.pickupDetailAddress = pickupDetailAddress;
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

        public String getReturnTelephone() {
            return returnTelephone;
        }

        public void setReturnTelephone(String returnTelephone) {
            this.returnTelephone = returnTelephone;
        }

        public String getReturnDetailAddress() {
            return returnDetailAddress;
        }

        public void setReturnDetailAddress(String returnDetailAddress) {
            this.returnDetailAddress = returnDetailAddress;
        }

        public String getReturnAttention() {
            return returnAttention;
        }

        public void setReturnAttention(String returnAttention) {
            this.returnAttention = returnAttention;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVdContactPhone() {
            return vdContactPhone;
        }

        public void setVdContactPhone(String vdContactPhone) {
            this.vdContactPhone = vdContactPhone;
        }

        public String getVdDemandTime() {
            return vdDemandTime;
        }

        public void setVdDemandTime(String vdDemandTime) {
            this.vdDemandTime = vdDemandTime;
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
    }
}
