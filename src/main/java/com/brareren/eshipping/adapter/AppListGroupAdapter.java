/*
 * Shows each module group as a title over an inner grid. Each row view creates its grid adapter
 * once, and every bind refills it with that group's modules.
 */
package com.brareren.eshipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.ModuleGroupEntity;

/**
 * The module groups: each group's name over a 4-column grid of its modules (HomeNavRcvAdapter, so a
 * tap opens the module).
 */
public class AppListGroupAdapter extends BaseRcvAdapter<ModuleGroupEntity, AppListGroupAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvitem_app_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModuleGroupEntity item = getItem(position);
        // A null item returns early, so the recycled row keeps the title and modules it was last
        // bound to.
        if (item == null) {
            return;
        }
        holder.tvTitle.setText(item.getBizGroupName());
        // Swaps the list in the row's existing adapter instead of creating a new one, so a
        // recycled row reuses its grid.
        holder.navAdapter.setItems(item.getBizModuleDtos());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        HomeNavRcvAdapter navAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            RecyclerView rcv = itemView.findViewById(R.id.rcv);
            // Passing false marks this grid as not the home page, so a tap on an ALL entry goes
            // out as an ordinary module click.
            navAdapter = new HomeNavRcvAdapter(itemView.getContext(), false);
            // Nested scrolling is turned off so the inner grid does not scroll by itself inside
            // the outer list.
            rcv.setNestedScrollingEnabled(false);
            rcv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            rcv.setAdapter(navAdapter);
        }
    }
}
