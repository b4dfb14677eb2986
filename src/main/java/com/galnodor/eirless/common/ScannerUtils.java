package com.galnodor.eirless.common;

/**
 * Puts the app's pictures into the phone's gallery: the dugui module's copy, under the name the
 * eirless screens use.
 */
public class ScannerUtils extends com.galnodor.dugui.common.ScannerUtils {
}
