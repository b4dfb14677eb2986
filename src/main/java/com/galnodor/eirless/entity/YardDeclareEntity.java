/*
 * Holds one yard declaration's fields as plain strings. These run from the bill id and yard
 * details to the container number, the booking number and an appointment start and end.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YardDeclareEntity implements Serializable {
    private String eirBillId;
    /**
     * The yard sequence is text too, so numeric ordering of yards needs parsing.
     */
    private String yardSeq;
    private String yardName;
    private String contaNo;
    private String bookingNo;
    /**
     * The appointment start and end are strings, so ordering or range checks on them need parsing
     * first.
     */
    private String appointTime;
    private String appointEndTime;
    public String getEirBillId() { return eirBillId; }
    public void setEirBillId(String eirBillId) { this.eirBillId = eirBillId; }
    public String getYardSeq() { return yardSeq; }
    public void setYardSeq(String yardSeq) { this.yardSeq = yardSeq; }
    public String getYardName() { return yardName; }
    public void setYardName(String yardName) { this.yardName = yardName; }
    public String getContaNo() { return contaNo; }
    public void setContaNo(String contaNo) { this.contaNo = contaNo; }
    public String getBookingNo() { return bookingNo; }
    public void setBookingNo(String bookingNo) { this.bookingNo = bookingNo; }
    public String getAppointTime() { return appointTime; }
    public void setAppointTime(String appointTime) { this.appointTime = appointTime; }
    public String getAppointEndTime() { return appointEndTime; }
    public void setAppointEndTime(String appointEndTime) { this.appointEndTime = appointEndTime; }
}
