/*
 * Binds message-module summaries into rows and decides for each row whether the unread badge
 * shows. Each holder wires its own clicks when it is created.
 */
package com.brareren.eshipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.StringUtil;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.AppSummaryMsgEntity;

/**
 * One row a message module: name, latest message and the unread count (hidden at 0); taps and long
 * presses go to the listeners.
 */
public class SummaryMsgAdapter extends BaseRcvAdapter<AppSummaryMsgEntity.SummaryBean, SummaryMsgAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvitem_summary_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppSummaryMsgEntity.SummaryBean item = getItem(position);
        if (item == null) {
            return;
        }
        holder.tvName.setText(item.getModuleName());
        // 暂无消息 is passed to StringUtil.isEmpty as the alternative text for this row when the
        // latest message is missing.
        holder.tvMsg.setText(StringUtil.isEmpty(item.getLatestMsg(), "暂无消息"));
        String count = item.getUnreadCount();
        // The count is a string. Null, empty or exactly "0" hides the badge, while any other text,
        // such as "00" or "12", is shown as it is.
        if (StringUtil.isEmpty(count) || "0".equals(count)) {
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.tvCount.setText(count);
            // VISIBLE is set explicitly because a recycled row may still be hidden from an earlier
            // zero count.
            holder.tvCount.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMsg;
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvMsg = itemView.findViewById(R.id.tvMsg);
            tvCount = itemView.findViewById(R.id.tvCount);
            initClick(itemView, this);
        }
    }
}
