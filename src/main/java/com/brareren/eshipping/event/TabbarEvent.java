package com.brareren.eshipping.event;

/**
 * RxBus 2151801: switch the main screen to the tab at index.
 */
public class TabbarEvent {

    private final int index;

    public TabbarEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
