package com.solvedor.rxevent;

/**
 * RxBus 18: the user is to be signed out.
 */
public class LogoutEvent {
}
