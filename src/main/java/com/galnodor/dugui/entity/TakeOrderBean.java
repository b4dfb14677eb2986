/*
 * Carries the reply to taking an order, read by Jackson with unknown properties skipped. It holds
 * a second message, a certificate number, a price and a bill id for the order, and a matching
 * certificate number, price and bill id for the twin. Every field is a String, so no value is
 * parsed here, and any property left out of the reply stays null.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** The result of taking a dugui order (driver/takeOrder.do), with its twin when one was taken too. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TakeOrderBean extends BaseBean {

    private String message2;
    private String certificateNo;
    /**
     * The price is kept as the server's text, with no rounding or number check. Code that adds or
     * compares prices must parse it and handle null or non-numeric text.
     */
    private String price;
    /**
     * Each twin field is read on its own, so one twin value can be set while another, or the
     * order's own matching value, is null.
     */
    private String twinCertificateNo;
    private String twinPrice;
    private String eirlessBillId;
    private String eirlessTwinBillId;

    public String getMessage2() {
        return message2;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTwinCertificateNo() {
        return twinCertificateNo;
    }

    public void setTwinCertificateNo(String twinCertificateNo) {
        this.twinCertificateNo = twinCertificateNo;
    }

    public String getTwinPrice() {
        return twinPrice;
    }

    public void setTwinPrice(String twinPrice) {
        this.twinPrice = twinPrice;
    }

    public String getEirlessBillId() {
        return eirlessBillId;
    }

    public void setEirlessBillId(String eirlessBillId) {
        this.eirlessBillId = eirlessBillId;
    }

    public String getEirlessTwinBillId() {
        return eirlessTwinBillId;
    }

    public void setEirlessTwinBillId(String eirlessTwinBillId) {
        this.eirlessTwinBillId = eirlessTwinBillId;
    }
}
