/*
 * With neither drawable nor colour given, this stub paints with colour 0, which is transparent,
 * where the library falls back to the theme's list divider drawable.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the recyclerview-flexibledivider library: a horizontal divider under each row, drawn from a drawable or a colour. */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    private final Paint paint;
    private final int size;
    private final boolean showLast;

    private HorizontalDividerItemDecoration(Builder b) {
        drawable = b.drawable;
        if (drawable == null) {
            paint = new Paint();
            paint.setColor(b.color);
        } else {
            paint = null;
        }
        size = b.size;
        showLast = b.showLast;
    }

    private boolean hasDivider(RecyclerView parent, View child, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(child);
        if (pos == RecyclerView.NO_POSITION) return false;
        return showLast || pos < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, view, state) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + (int) child.getTranslationY();
            // Here the height stays 2 px or the set size even when a drawable is given, while the
            // library takes the drawable's intrinsic height when no size is set.
            int bottom = top + size;
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;
        private int color;
        private int size = 2;
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableResId) {
            drawable = ContextCompat.getDrawable(context, drawableResId);
            return this;
        }

        public Builder colorResId(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            drawable = null;
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public Builder showLastDivider() {
            showLast = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
