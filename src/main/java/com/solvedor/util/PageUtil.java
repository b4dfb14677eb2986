package com.solvedor.util;

import android.view.View;
import android.widget.TextView;

import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseRcvAdapter;

import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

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

    /** Pulling down loads page 1 again, pulling up the page after pageNo: load gets the page's number. */
    public static void onPull(TwinklingRefreshLayout refresh, IntSupplier pageNo, IntConsumer load) {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                load.accept(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                load.accept(pageNo.getAsInt() + 1);
            }
        });
    }

    /**
     * Shows a page's answer: on code "0" page 1 replaces the rows, a later page adds to them, and no
     * rows at all show emptyHint; another code shows the server's message. Either hint's retry shows
     * loading and calls load.
     */
    public static <T> void showPage(BaseBean answer, List<T> rows, int totalCount, int pageNo, BaseRcvAdapter<T, ?> adapter, String emptyHint,
                                    MyProgressLayout progress, TwinklingRefreshLayout refresh, TextView tvTip, Runnable load) {
        View.OnClickListener retry = v -> {
            progress.showLoading();
            load.run();
        };
        if ("0".equals(answer.getCode())) {
            progress.hide();
            if (pageNo == 1) adapter.clear();
            adapter.addAll(rows);
            if (adapter.getItemCount() == 0) progress.showHint(emptyHint, retry);
            handlePage(pageNo, adapter.getItemCount(), totalCount, refresh, tvTip);
        } else {
            handlePage(pageNo, 0, 0, refresh, tvTip);
            progress.showHint(answer.getMessage(), retry);
        }
    }
}
