/*
 * Generic check-list adapter. The caller passes in the selection list it owns, a callback that
 * receives the selection's size as text, and two functions that turn an item into its name line
 * and its detail line. Binding syncs each row's box with the selection. A user toggle edits that
 * shared list in place and reports the new count.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Rows to dispatch to, each a name, a line of detail and a check box: a checked one joins the
 * screen's selection, whose count the screen shows.
 */
public class CheckListAtAdapter<T> extends BaseRcvAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Owned by the caller and changed here; membership is tested with contains, so it follows the
     * items' equals.
     */
    private final List<T> selection;
    private final Consumer<String> showCount;
    private final Function<T, String> name, info;

    public CheckListAtAdapter(List<T> selection, Consumer<String> showCount, Function<T, String> name, Function<T, String> info) {
        this.selection = selection;
        this.showCount = showCount;
        this.name = name;
        this.info = info;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T bean = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(name.apply(bean));
        ((TextView) holder.itemView.findViewById(R.id.tvInfo)).setText(info.apply(bean));
        CompoundButton check = holder.itemView.findViewById(R.id.cbDefaultPlate);
        // Detached first, so setChecked on a recycled row does not fire the listener that still
        // refers to the row's previous item.
        check.setOnCheckedChangeListener(null);
        check.setChecked(selection.contains(bean));
        check.setOnCheckedChangeListener((b, checked) -> {
            if (checked) selection.add(bean);
            else selection.remove(bean);
            // The count goes out as a string; e.g. three ticked rows send "3".
            showCount.accept(selection.size() + "");
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return clickableHolder(parent, R.layout.item_at_fleet_list);
    }
}
