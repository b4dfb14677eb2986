package gorden.rxbus2;

/**
 * Stand-in for the gorden rxbus2 library: where a subscriber method runs.
 */
public enum ThreadMode {
    CURRENT_THREAD, MAIN, NEW_THREAD, IO
}
