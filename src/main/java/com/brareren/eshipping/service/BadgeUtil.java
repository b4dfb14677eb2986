/*
 * Declares BadgeUtil, a public class with no fields or methods.
 */
package com.brareren.eshipping.service;

public class BadgeUtil {
}
