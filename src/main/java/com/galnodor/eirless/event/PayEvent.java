package com.galnodor.eirless.event;

/**
 * A WeChat pay result (RxBus 17): the SDK's errCode, 0 paid, -2 cancelled.
 */
public class PayEvent {

    public int errCode;

    public PayEvent(int errCode) {
        this.errCode = errCode;
    }
}
