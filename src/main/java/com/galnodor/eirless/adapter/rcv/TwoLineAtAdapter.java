/*
 * Abstract base for two-line rows. Subclasses supply the title and detail text, and may supply
 * labels and handlers for two optional actions. Each bind asks the subclass again, hides an action
 * whose label is null, and wires its click to the row's current item.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;

/**
 * Rows of a title, a line of detail and up to two actions; the subclass says what each row shows
 * and does.
 */
public abstract class TwoLineAtAdapter<T> extends BaseRcvAdapter<T, TwoLineAtAdapter.ViewHolder> {

    protected abstract String title(T item);

    protected abstract String detail(T item);

    /** The first action's label, or null for none. */
    protected String action1(T item) {
        return null;
    }

    /**
     * The second action's label. Null, the default, hides it.
     */
    protected String action2(T item) {
        return null;
    }

    /**
     * Both handlers do nothing by default, so a subclass that returns a label should override the
     * matching handler.
     */
    protected void onAction1(T item) {
    }

    protected void onAction2(T item) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
        // Click setup is done here because the static ViewHolder has no adapter of its own to call
        // it on.
        initClick(holder.itemView, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = getItem(position);
        holder.tvTitle.setText(title(item));
        holder.tvDetail.setText(detail(item));
        // A new Runnable on each bind captures the current item, so a recycled row acts on what it
        // now shows.
        bind(holder.tvAction1, action1(item), () -> onAction1(item));
        bind(holder.tvAction2, action2(item), () -> onAction2(item));
    }

    private void bind(TextView tv, String label, Runnable action) {
        // The listener is set even when the view is hidden, which is harmless because a gone view
        // gets no clicks.
        tv.setVisibility(label == null ? View.GONE : View.VISIBLE);
        tv.setText(label);
        tv.setOnClickListener(v -> action.run());
    }

    /**
     * Static, so the holder keeps no reference to an adapter; subclasses share this one holder
     * type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDetail, tvAction1, tvAction2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvAction1 = itemView.findViewById(R.id.tvAction1);
            tvAction2 = itemView.findViewById(R.id.tvAction2);
        }
    }
}
