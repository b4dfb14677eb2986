/*
 * Lists driver groups with a button whose text follows applyStatus: "1" means joined, "2" means
 * under review, and any other value, null included, offers to apply. The click listener is set
 * once per holder and looks the item up by the holder's current position, so it stays correct
 * after rows are recycled or moved.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.GroupEntity;
import com.galnodor.dugui.view.activity.group.GroupActivity;
import com.solvedor.base.BaseRcvAdapter;

/**
 * Driver groups. A group not joined offers 申请加入, which starts the apply check.
 */
public class GroupAdapter extends BaseRcvAdapter<GroupEntity.DatasetBean, GroupAdapter.ViewHolder> {

    private final GroupActivity mActivity;

    public GroupAdapter(GroupActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Set at creation rather than in onBindViewHolder, so a recycled holder never stacks
        // listeners.
        holder.tvApply.setOnClickListener(v -> {
            GroupEntity.DatasetBean bean = getItem(holder.getAdapterPosition());
            // Taps on joined or pending groups do nothing; only other statuses ask the activity to
            // check whether the driver may apply.
            if (bean != null && !"1".equals(bean.getApplyStatus()) && !"2".equals(bean.getApplyStatus())) {
                mActivity.checkGroupApply(bean);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupEntity.DatasetBean bean = getItem(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvRemark.setText(bean.getRemark());
        // The count gets 人 appended, so a count of 12 shows as "12人".
        holder.tvMemberCount.setText(bean.getMemberCount() + "人");
        // The same status rules as in the click check decide the label, so a tappable button
        // always reads 申请加入.
        holder.tvApply.setText("1".equals(bean.getApplyStatus()) ? "已加入" : "2".equals(bean.getApplyStatus()) ? "审核中" : "申请加入");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvRemark;
        TextView tvMemberCount;
        TextView tvApply;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvRemark = view.findViewById(R.id.tvRemark);
            tvMemberCount = view.findViewById(R.id.tvMemberCount);
            tvApply = view.findViewById(R.id.tvApply);
        }
    }
}
