package com.galnodor.dugui.common;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter: images at least minWidth x minHeight and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    /** Whether an image of this size and byte count passes. */
    public boolean accept(int width, int height, long bytes) {
        return width >= minWidth && height >= minHeight && bytes <= maxSize;
    }
}
