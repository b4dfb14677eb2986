/*
 * Empty subclass of Getui's PushService, handed to PushManager.initialize by GetuiPermissionUtil.
 */
package com.brareren.eshipping.service;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {

}
