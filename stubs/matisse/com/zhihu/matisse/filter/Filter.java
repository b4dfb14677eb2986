package com.zhihu.matisse.filter;

/**
 * Stand-in for the Matisse picker: base of the selection filters. The system picker applies no
 * filter, so only the size unit is here.
 */
public abstract class Filter {
    public static final int K = 1024;
}
