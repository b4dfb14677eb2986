package com.galnodor.dugui.rxevent;

/**
 * RxBus event (code 17): orders were taken in the pre-sign flow; billIds are the taken bills, comma-joined.
 */
public class DriverPreSignAtEvent {

    private int code;
    private String billIds;

    public DriverPreSignAtEvent(int code, String billIds) {
        this.code = code;
        this.billIds = billIds;
    }

    public int getCode() {
        return code;
    }

    public String getBillIds() {
        return billIds;
    }
}
