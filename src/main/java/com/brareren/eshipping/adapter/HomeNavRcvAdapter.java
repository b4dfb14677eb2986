/*
 * Renders module icons and names and turns a tap into a bus event. The item at the tapped position
 * is sent as a module click, except that on the home page an ALL entry sends a tab-switch event
 * instead.
 */
package com.brareren.eshipping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.GlideUtil;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.event.TabbarEvent;

import gorden.rxbus2.RxBus;

/**
 * A grid of modules: icon and name. A tap sends the module on RxBus 512 (AccessModuleHander opens
 * it); on the home page the "ALL" entry switches to the 应用 tab instead.
 */
public class HomeNavRcvAdapter extends BaseRcvAdapter<ModuleEntity, HomeNavRcvAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Fixed at construction. It only decides how a tap on the ALL entry is handled.
     */
    private boolean isHome;

    public HomeNavRcvAdapter(Context context, boolean isHome) {
        this.mContext = context;
        this.isHome = isHome;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_nav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModuleEntity item = getItem(position);
        if (item == null) {
            return;
        }
        // Loads the image through GlideUtil using the constructor's mContext, the item's icon URL
        // and its defaultIconRes, not the parent's context.
        GlideUtil.loadImage2(mContext, holder.ivLogo, item.getIconUrl(), item.defaultIconRes());
        holder.tvtTitle.setText(item.getModuleName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvtTitle = itemView.findViewById(R.id.tvtTitle);
            // The corner badge and the description in item_home_nav are always hidden in this
            // grid.
            itemView.findViewById(R.id.ivCorner).setVisibility(View.GONE);
            itemView.findViewById(R.id.tvDescribe).setVisibility(View.GONE);

            initClick(itemView, this);
            // The listener looks the item up by position at tap time, so it sends whatever the
            // list holds at that moment. A null item sends nothing.
            setOnItemClickListener((v, position) -> {
                ModuleEntity item = getItem(position);
                if (item == null) return;
                // Example: on the home grid, tapping an item whose moduleCode is "ALL" sends
                // TabbarEvent(1) with code 2151801 and no module event. The same item in a
                // non-home grid is sent with MODULE_CLICK_EVENT.
                if (isHome && "ALL".equals(item.getModuleCode())) {
                    RxBus.get().send(2151801, new TabbarEvent(1));
                } else {
                    RxBus.get().send(ModuleEntity.MODULE_CLICK_EVENT, item);
                }
            });
        }
    }
}
