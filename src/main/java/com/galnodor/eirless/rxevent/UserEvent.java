package com.galnodor.eirless.rxevent;

/**
 * The signed-in user's data changed (RxBus 19), e.g. the current plate.
 */
public class UserEvent {
}
