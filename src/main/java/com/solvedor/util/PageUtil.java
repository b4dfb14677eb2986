package com.solvedor.util;

import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Ends a list's refresh or load-more, and turns load-more off with the end tip shown once all is loaded.
 */
public class PageUtil {

    public static void handlePage(int pageNo, int loadedCount, int totalCount, TwinklingRefreshLayout refresh, TextView tvTip) {
        if (pageNo <= 1) {
            refresh.finishRefreshing();
        } else {
            refresh.finishLoadmore();
        }
        boolean end = loadedCount >= totalCount;
        refresh.setEnableLoadmore(!end);
        refresh.setAutoLoadMore(!end);
        if (tvTip != null) {
            tvTip.setVisibility(end && totalCount > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
