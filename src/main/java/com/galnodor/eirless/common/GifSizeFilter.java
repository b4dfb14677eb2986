package com.galnodor.eirless.common;

/**
 * The picker's limits for GIFs: at least minWidth x minHeight, at most maxSize bytes (the dugui
 * module's filter).
 */
public class GifSizeFilter extends com.galnodor.dugui.common.GifSizeFilter {

    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        super(minWidth, minHeight, maxSize);
    }
}
