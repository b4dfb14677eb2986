/*
 * Tracks vertical drags over its first child. Releasing beyond the touch slop downward at the
 * child's top starts a refresh, and upward at its end starts a load-more. Scrolling down to the
 * end also loads when auto load-more is on. Refresh and load-more exclude each other until the
 * matching finish call hides its text tip.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the TwinklingRefreshLayout library: pulling the content down at its top refreshes,
 * pulling it up at its end (or scrolling to its end with auto load-more) loads more.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final TextView header;
    private final TextView footer;
    private final int slop;
    private RefreshListenerAdapter listener;
    private View content;
    private boolean enableLoadmore = true, autoLoadMore = true, refreshing, loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = tip("正在刷新...");
        footer = tip("正在加载...");
    }

    private TextView tip(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(0xEEFFFFFF);
        int p = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, p, 0, p);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (oldY < y && autoLoadMore && !v.canScrollVertically(1)) startLoadMore();
            });
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loading) return;
        loading = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            return dy > slop && !canScroll(-1) || dy < -slop && enableLoadmore && !canScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > slop && !canScroll(-1)) startRefresh();
            else if (dy < -slop && !canScroll(1)) startLoadMore();
        }
        return true;
    }
}
