/*
 * Home-tile adapter whose constructor role decides which home fragment's static pendingNumEntity
 * supplies the counts. Binding sets the icon and title. It then swaps each "*" in the describe
 * text for the number that count looks up by the tile's title. Counts are read at bind time, so
 * new counts appear only after the list is rebound.
 */
package com.galnodor.eirless.adapter.rcv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.HomeItemEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.galnodor.eirless.view.fragment.DriverHomeFragment;
import com.galnodor.eirless.view.fragment.MtcHomeFragment;

/**
 * The home tiles of the driver (role 0) or the fleet (role 2). A "*" in a tile's text becomes the
 * tile's pending count from the home's last counts (0 while none are known).
 */
public class DriverHomeAdapter extends BaseRcvAdapter<HomeItemEntity, DriverHomeAdapter.ViewHolder> {

    private final int role;

    public DriverHomeAdapter(Activity activity, int role) {
        this.role = role;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeItemEntity item = getItem(position);
        holder.ivIcon.setImageResource(item.getImage());
        holder.tvTitle.setText(item.getTitle());
        // A null describe becomes "", so replace always has text to work on.
        String describe = item.getDescribe() == null ? "" : item.getDescribe();
        // Every "*" is replaced; e.g. describe "待接*单" with an accept count of 3 shows "待接3单".
        holder.tvDescribe.setText(describe.replace("*", String.valueOf(count(item.getTitle()))));
    }

    private int count(String title) {
        // Role 2 reads MtcHomeFragment's counts; any other role reads DriverHomeFragment's.
        PendingNumEntity entity = role == 2 ? MtcHomeFragment.pendingNumEntity : DriverHomeFragment.pendingNumEntity;
        // With no counts yet, or an empty dataset, every tile gets 0.
        if (entity == null || entity.getDataset() == null || entity.getDataset().isEmpty()) return 0;
        // Only the first dataset entry is used.
        PendingNumEntity.DatasetBean num = entity.getDataset().get(0);
        // title must be non-null, since switching on a null String throws NullPointerException;
        // titles not listed below count as 0.
        switch (title) {
            case "拖车接单":
                return num.getAcceptAble();
            case "查看二维码":
                return num.getQrcode();
            case "车队接单":
                // getAcceptable here is a separate getter from the getAcceptAble used for 拖车接单.
                return num.getAcceptable();
            case "车队派单":
                return num.getSendAble();
            case "车队改派":
                return num.getChangeAble();
            case "拖车撤单":
                return num.getCancelAble();
            default:
                return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescribe = itemView.findViewById(R.id.tvDescribe);
            initClick(itemView, this);
        }
    }
}
