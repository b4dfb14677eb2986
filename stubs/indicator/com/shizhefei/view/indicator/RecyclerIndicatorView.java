/*
 * Keeps the page and scroll offset given to select, recolours each bound tab through the
 * transition listener, and draws the SpringBar between the centres of the current and next tab
 * after the children are drawn.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.view.indicator.slidebar.SpringBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/** Stand-in for the ViewPagerIndicator library: a horizontal strip of tabs with a sliding bar. */
public class RecyclerIndicatorView extends RecyclerView {
    private OnTransitionTextListener transitionListener;
    private SpringBar scrollBar;
    private int position;
    private float offset;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
    }

    public void setScrollBar(SpringBar bar) {
        scrollBar = bar;
        invalidate();
    }

    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter tabs, IndicatorViewPager.OnTabClick onTabClick) {
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                return new ViewHolder(box) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
                FrameLayout box = (FrameLayout) holder.itemView;
                View old = box.getChildCount() > 0 ? box.getChildAt(0) : null;
                View tab = tabs.getViewForTab(pos, old, box);
                if (tab != old) {
                    box.removeAllViews();
                    box.addView(tab);
                }
                box.setOnClickListener(v -> onTabClick.onClick(holder.getAdapterPosition()));
                transition(tab, pos);
            }

            @Override
            public int getItemCount() {
                return tabs.getCount();
            }
        });
    }

    void select(int position, float offset) {
        this.position = position;
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup box = (ViewGroup) getChildAt(i);
            if (box.getChildCount() > 0) transition(box.getChildAt(0), getChildAdapterPosition(box));
        }
        // The strip scrolls only when a page has settled, not during a drag.
        if (offset == 0) scrollToPosition(position);
        invalidate();
    }

    private void transition(View tab, int pos) {
        if (transitionListener == null) return;
        // With position 2 and offset 0.3, tab 2 gets 0.7, tab 3 gets 0.3 and every other tab 0.
        float percent = pos == position ? 1 - offset : pos == position + 1 ? offset : 0;
        transitionListener.onTransition(tab, pos, percent);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        LayoutManager lm = getLayoutManager();
        View from = lm == null ? null : lm.findViewByPosition(position);
        if (scrollBar == null || from == null) return;
        View to = lm.findViewByPosition(position + 1);
        float fromX = (from.getLeft() + from.getRight()) / 2f;
        float toX = to == null ? fromX : (to.getLeft() + to.getRight()) / 2f;
        scrollBar.draw(canvas, fromX, toX, offset, getHeight());
    }
}
