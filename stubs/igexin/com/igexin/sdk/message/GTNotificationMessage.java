package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK: a notification message (the stand-in sends none).
 */
public class GTNotificationMessage {
}
