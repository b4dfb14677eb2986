/*
 * Wraps another RecyclerView adapter and adds an optional footer view after its last item.
 * Positions below the wrapped adapter's count go straight to it for view type, creation and
 * binding, and the one position after them is the footer. A data observer forwards the wrapped
 * adapter's change events unchanged, which works because the footer sits after every item. When
 * attached to a grid, a span lookup lets the footer fill the rest of the last row.
 */
package com.solvedor.widget.HFRRecyclerView;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView adapter: its items, view types and changes pass through unchanged, with an
 * optional footer view after the last item.
 */
public class SmartRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A view type chosen to stay clear of the wrapped adapter's own types.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mRealAdapter;
    private View mFooterView;

    public SmartRecyclerAdapter(RecyclerView.Adapter realAdapter) {
        mRealAdapter = realAdapter;
        // The item positions match the wrapped adapter's, so its change events can be passed on as
        // they are.
        mRealAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // A full refresh because the item count changes by one when the footer is set or removed.
        notifyDataSetChanged();
    }

    /** A footer that fills the rest of a grid's last row. */
    public void setGFooterView(View footerView) {
        // The row filling is done by the span lookup installed in onAttachedToRecyclerView, not
        // here.
        setFooterView(footerView);
    }

    public void removeFooterView() {
        mFooterView = null;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int n = grid.getSpanCount();
                    // Each wrapped item takes one span; the footer takes the rest of the row: with
                    // 3 spans and 7 items, 7 % 3 = 1 gives 2; with 6 items, 6 % 3 = 0 gives a full
                    // row of 3.
                    return position < mRealAdapter.getItemCount() ? 1 : n - mRealAdapter.getItemCount() % n;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer holder wraps the same footer view each time.
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return mRealAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding, so only wrapped positions are passed on.
        if (position < mRealAdapter.getItemCount()) mRealAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mRealAdapter.getItemCount() ? mRealAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // One extra position while a footer is set.
        return mRealAdapter.getItemCount() + (mFooterView == null ? 0 : 1);
    }
}
