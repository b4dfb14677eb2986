/*
 * The outer class declares no fields of its own and only hosts ResultBean. ResultBean holds one
 * order's number, total amount, pickup code, supplier name, pickup address and supplier phone, all
 * as strings, and MarketOrderDetailEntity wraps it.
 */
package com.galnodor.eirless.entity.market;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

/**
 * Since the class adds no properties of its own, any JSON key that no inherited property matches
 * is dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketOrderEntity extends BaseBean implements Serializable {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        private String orderNo;
        /**
         * The total is text, so sums need parsing first.
         */
        private String orderAmountTotal;
        private String pickupCode;
        private String supplierName;
        private String supplierPickupAddress;
        /**
         * The getter spelling avaliable sets the JSON key, so the incoming key must be
         * avaliableSupplierPhone exactly.
         */
        private String avaliableSupplierPhone;
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getOrderAmountTotal() { return orderAmountTotal; }
        public void setOrderAmountTotal(String orderAmountTotal) { this.orderAmountTotal = orderAmountTotal; }
        public String getPickupCode() { return pickupCode; }
        public void setPickupCode(String pickupCode) { this.pickupCode = pickupCode; }
        public String getSupplierName() { return supplierName; }
        public void setSupplierName(String supplierName) { this.supplierName = supplierName; }
        public String getSupplierPickupAddress() { return supplierPickupAddress; }
        public void setSupplierPickupAddress(String supplierPickupAddress) { this.supplierPickupAddress = supplierPickupAddress; }
        public String getAvaliableSupplierPhone() { return avaliableSupplierPhone; }
        public void setAvaliableSupplierPhone(String avaliableSupplierPhone) { this.avaliableSupplierPhone = avaliableSupplierPhone; }
    }
}
