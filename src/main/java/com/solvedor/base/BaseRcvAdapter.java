/*
 * Holds the items of a RecyclerView adapter and its two item listeners. Subclasses create and bind
 * the holders, and call initClick or use clickableHolder so that taps reach the listeners. The
 * list setters and clear each call notifyDataSetChanged, which redraws every row. The listeners
 * are read at tap time, so they can be set before or after the holders exist.
 */
package com.solvedor.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with item click and long-click listeners that
 * initClick wires to a holder's view.
 */
public abstract class BaseRcvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing; with three items, getItem(3) and
        // getItem(-1) both return null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List<T> getList() {
        return items;
    }

    public void setItems(List<T> list) {
        // The caller's list becomes the adapter's list without a copy, so its later changes show
        // up here, and null becomes an empty list.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Clicks and long clicks on the view report the holder's position to the listeners. */
    public void initClick(View view, RecyclerView.ViewHolder holder) {
        view.setOnClickListener(v -> {
            // NO_POSITION means the holder is no longer tied to an item, for example just after a
            // removal, so such taps are ignored.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // A long click counts as handled only when a listener exists, the position is valid and
        // the listener returns true.
        view.setOnLongClickListener(v -> onItemLongClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition()));
    }

    /** A holder of a new view of the layout, whose clicks go to the listeners. */
    protected RecyclerView.ViewHolder clickableHolder(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        initClick(view, holder);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
