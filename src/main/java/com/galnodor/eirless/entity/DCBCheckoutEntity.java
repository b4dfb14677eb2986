/*
 * Reads a JSON dataset array of checkout rows into an ArrayList of DatasetBean, one flat row per
 * entry. Every field, including the times, weight and temperatures, is kept as the text received,
 * and nothing is parsed, validated or converted here. Keys that match no property are skipped, and
 * an absent key leaves its field null.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DCBCheckoutEntity extends BaseBean implements Serializable {

    /**
     * Declared as ArrayList, so Jackson fills an ArrayList. The field stays null rather than empty
     * when dataset is missing. The getter returns this same list, so changes made through it
     * change the entity.
     */
    private ArrayList<DatasetBean> dataset;

    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * Static and Serializable: Jackson can only create a nested bean without an outer instance,
     * and Java serialization of the outer entity needs every row to be serializable too. Rows
     * define no equals or hashCode, so two rows with equal fields still compare unequal and are
     * not merged in a set.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Each field binds the JSON key of the same name through its getter and setter, so
         * renaming either one changes the key that is read or written.
         */
        private String businessNo;
        private String cardCode;
        /**
         * checkinTime and checkoutTime are opaque strings, so comparing or sorting them here
         * compares text, not instants.
         */
        private String checkinTime;
        private String checkoutTime;
        private String consignor;
        private String contaOwner;
        /**
         * customsSealNo and sealNo are separate keys that fill separate fields, and neither falls
         * back to the other.
         */
        private String customsSealNo;
        private String dangerousType;
        private String dcbVoyage;
        private String destinationPort;
        /**
         * dischargingPort and seDischargingPort likewise bind two distinct keys.
         */
        private String dischargingPort;
        private String fleet;
        /**
         * limitLengthWidthHigh is held as one string and is not split here.
         */
        private String limitLengthWidthHigh;
        private String loadingPort;
        private String operType;
        /**
         * receiveTemperature and temperatureSetting are text, so any units or signs stay inside
         * the string.
         */
        private String receiveTemperature;
        private String remark;
        private String seDischargingPort;
        private String sealNo;
        private String serviceStatusType;
        private String sizeType;
        private String temperatureSetting;
        private String trailerNo;
        private String vesselVoyage;
        /**
         * weight is a string as well, so no numeric range is enforced.
         */
        private String weight;

        /**
         * The accessors copy nothing and check nothing: a setter accepts null and the getter
         * returns it unchanged.
         */
        public String getBusinessNo() {
            return businessNo;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCheckinTime() {
            return checkinTime;
        }

        public void setCheckinTime(String checkinTime) {
            this.checkinTime = checkinTime;
        }

        public String getCheckoutTime() {
            return checkoutTime;
        }

        public void setCheckoutTime(String checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public String getConsignor() {
            return consignor;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getContaOwner() {
            return contaOwner;
        }

        public void setContaOwner(String contaOwner) {
            this.contaOwner = contaOwner;
        }

        public String getCustomsSealNo() {
            return customsSealNo;
        }

        public void setCustomsSealNo(String customsSealNo) {
            this.customsSealNo = customsSealNo;
        }

        public String getDangerousType() {
            return dangerousType;
        }

        public void setDangerousType(String dangerousType) {
            this.dangerousType = dangerousType;
        }

        public String getDcbVoyage() {
            return dcbVoyage;
        }

        public void setDcbVoyage(String dcbVoyage) {
            this.dcbVoyage = dcbVoyage;
        }

        public String getDestinationPort() {
            return destinationPort;
        }

        public void setDestinationPort(String destinationPort) {
            this.destinationPort = destinationPort;
        }

        public String getDischargingPort() {
            return dischargingPort;
        }

        public void setDischargingPort(String dischargingPort) {
            this.dischargingPort = dischargingPort;
        }

        public String getFleet() {
            return fleet;
        }

        public void setFleet(String fleet) {
            this.fleet = fleet;
        }

        public String getLimitLengthWidthHigh() {
            return limitLengthWidthHigh;
        }

        public void setLimitLengthWidthHigh(String limitLengthWidthHigh) {
            this.limitLengthWidthHigh = limitLengthWidthHigh;
        }

        public String getLoadingPort() {
            return loadingPort;
        }

        public void setLoadingPort(String loadingPort) {
            this.loadingPort = loadingPort;
        }

        public String getOperType() {
            return operType;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public String getReceiveTemperature() {
            return receiveTemperature;
        }

        public void setReceiveTemperature(String receiveTemperature) {
            this.receiveTemperature = receiveTemperature;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSeDischargingPort() {
            return seDischargingPort;
        }

        public void setSeDischargingPort(String seDischargingPort) {
            this.seDischargingPort = seDischargingPort;
        }

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getServiceStatusType() {
            return serviceStatusType;
        }

        public void setServiceStatusType(String serviceStatusType) {
            this.serviceStatusType = serviceStatusType;
        }

        public String getSizeType() {
            return sizeType;
        }

        public void setSizeType(String sizeType) {
            this.sizeType = sizeType;
        }

        public String getTemperatureSetting() {
            return temperatureSetting;
        }

        public void setTemperatureSetting(String temperatureSetting) {
            this.temperatureSetting = temperatureSetting;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public String getVesselVoyage() {
            return vesselVoyage;
        }

        public void setVesselVoyage(String vesselVoyage) {
            this.vesselVoyage = vesselVoyage;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
