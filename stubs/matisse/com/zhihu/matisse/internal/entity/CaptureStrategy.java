package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for the Matisse picker: where a captured photo would go. Every caller turns capture
 * off, so the system picker gets none of it.
 */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
