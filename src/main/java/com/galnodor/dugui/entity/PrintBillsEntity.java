package com.galnodor.dugui.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintBillsEntity extends BaseBean implements Serializable {

    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String pickValidTime;
        private String pickupAddress;
        private String returnAddress;
        private BigDecimal serviceAmount;
        private String shelfType;
        private BigDecimal totalBusineAmount;
        private String twinId;

        public String getPickValidTime() {
            return pickValidTime;
        }

        public void setPickValidTime(String pickValidTime) {
            this.pickValidTime = pickValidTime;
        }

        public String getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public BigDecimal getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(BigDecimal serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getShelfType() {
            return shelfType;
        }

        public void setShelfType(String shelfType) {
            this.shelfType = shelfType;
        }

        public BigDecimal getTotalBusineAmount() {
            return totalBusineAmount;
        }

        public void setTotalBusineAmount(BigDecimal totalBusineAmount) {
            this.totalBusineAmount = totalBusineAmount;
        }

        public String getTwinId() {
            return twinId;
        }

        public void setTwinId(String twinId) {
            this.twinId = twinId;
        }
    }
}
