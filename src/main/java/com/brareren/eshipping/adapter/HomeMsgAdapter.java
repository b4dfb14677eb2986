/*
 * Binds message entries into rows of three text views. Each holder looks its views up once, and
 * every bind refills them for its position.
 */
package com.brareren.eshipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.MsgDataEntity;

/**
 * The latest messages on the home page: title, content and time.
 */
public class HomeMsgAdapter extends BaseRcvAdapter<MsgDataEntity.DataBean, HomeMsgAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvitem_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MsgDataEntity.DataBean item = getItem(position);
        // A null item returns early, leaving the recycled row's earlier texts on screen.
        if (item == null) {
            return;
        }
        holder.tvTitle.setText(item.getMsgTitle());
        holder.tvContent.setText(item.getMsgContent());
        // The create time is shown exactly as the entity holds it; no date formatting is applied
        // here.
        holder.tvTime.setText(item.getCreateTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        /**
         * No click wiring is done here. MsgDetailAdapter adds it on top of this same holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
