/*
 * Each flat position is found by walking the groups in order, where a group takes one row per
 * header and footer plus its children. For example, groups with header, 2 children, no footer and
 * no header, 1 child, footer span positions 0–2 and 3–4, and position 4 resolves to the second
 * group's footer.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for the GroupedRecyclerViewAdapter library: a list of groups, each with an optional
 * header, its children and an optional footer, mapped onto flat adapter positions.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 0x10000001;
    private static final int TYPE_FOOTER = 0x10000002;
    private static final int TYPE_CHILD = 0x10000003;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int countOfGroup(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** Returns {type, group, child} for a flat position; child is -1 for headers and footers. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int count = countOfGroup(g);
            if (position < start + count) {
                int offset = position - start;
                if (hasHeader(g)) {
                    if (offset == 0) return new int[]{TYPE_HEADER, g, -1};
                    offset--;
                }
                if (offset < getChildrenCount(g)) return new int[]{TYPE_CHILD, g, offset};
                return new int[]{TYPE_FOOTER, g, -1};
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** The child index within the group for a flat position, or -1 when it is not that group's child. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int[] loc = position < 0 || position >= getItemCount() ? null : locate(position);
        return loc != null && loc[0] == TYPE_CHILD && loc[1] == groupPosition ? loc[2] : -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += countOfGroup(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is always one of three fixed values, so these layout callbacks get the
        // same constant for each kind; the library lets a subclass choose view types per group,
        // which this stub has no hook for.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] loc = locate(position);
        if (loc[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, loc[1]);
        } else if (loc[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, loc[1]);
        } else {
            // Only child rows get a click listener here; the library also offers header and footer
            // click listeners.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mOnChildClickListener == null || pos == RecyclerView.NO_POSITION) return;
                int[] at = locate(pos);
                if (at[0] == TYPE_CHILD) {
                    mOnChildClickListener.onChildClick(this, holder, at[1], at[2]);
                }
            });
            onBindChildViewHolder(holder, loc[1], loc[2]);
        }
    }

    /** Headers and footers take the full row in a staggered grid. */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(holder.getItemViewType() != TYPE_CHILD);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
