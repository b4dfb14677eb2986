package com.galnodor.eirless.rxevent;

/**
 * A refresh signal for the insurance screens (17 services tab, 18 policies tab).
 */
public class InsuranceEvent {

    private final int code;

    public InsuranceEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
