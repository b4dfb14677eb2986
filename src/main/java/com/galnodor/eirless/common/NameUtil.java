package com.galnodor.eirless.common;

/**
 * Names of the app's photo files: the dugui module's, under the name the eirless screens use.
 */
public class NameUtil extends com.galnodor.dugui.common.NameUtil {
}
