package com.galnodor.eirless.rxevent;

/**
 * RxBus 3: a second of a countdown has passed.
 */
public class CountdownEvent {
}
