package com.galnodor.eirless.rxevent;

/**
 * A refresh signal for the market screens (18 paid).
 */
public class MarketEvent {

    private final int code;

    public MarketEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
