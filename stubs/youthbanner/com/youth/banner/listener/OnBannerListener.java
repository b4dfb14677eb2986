package com.youth.banner.listener;

/** Stand-in for the youth Banner 1.4 library: a click on the page at position (from 0). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
