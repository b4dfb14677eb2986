package com.lcodecore.tkrefreshlayout;

/** Stand-in for the TwinklingRefreshLayout library: refresh and load-more callbacks. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
