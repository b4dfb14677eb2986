/*
 * Turns taps and long presses on a RecyclerView's items into callbacks that receive the item's
 * ViewHolder. A GestureDetector watches every touch the list sees, and on a gesture the child view
 * under the touch point is found and its holder is passed to the abstract method. Touches are only
 * watched, never taken, so scrolling and the children's own clicks keep working.
 */
package com.solvedor.widget.HFRRecyclerView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps and long presses on a RecyclerView's items, reported with the item's ViewHolder.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap on empty space between items finds no child and is ignored.
                if (child != null) onItemClick(recyclerView.getChildViewHolder(child));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press outside every item is ignored the same way.
                if (child != null) onLongClick(recyclerView.getChildViewHolder(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Watching here sees each event before the children do; returning false leaves it with
        // them.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Called with the holder of the tapped item.
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * Called with the holder of the item under a long press.
     */
    public abstract void onLongClick(RecyclerView.ViewHolder vh);
}
