/*
 * Message-inbox adapter with a delete mode. The screen passes its edit bar ll and its TreeSet of
 * selected ids. Rows show boxes only while ll is visible. Toggling a box adds or removes the
 * message id and relabels the bar's delete button. The selection holds ids rather than beans, so
 * it still matches reloaded messages that keep the same id.
 */
package com.galnodor.eirless.adapter.rcv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.MsgEntity;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The inbox: title, text, time and an unread mark. While the edit bar (ll) shows, each message has
 * a box that puts its id into the selection and updates the bar's 删除(n).
 */
public class MessageCenter2AtAdapter extends BaseRcvAdapter<MsgEntity.DatasetBean, MessageCenter2AtAdapter.ViewHolder> {

    /**
     * Its visibility is read at bind time, so showing or hiding the bar needs a rebind before the
     * boxes follow.
     */
    private final LinearLayout ll;
    /**
     * Sorted by id with no duplicates; owned and read by the screen.
     */
    private final TreeSet<String> selected;

    public MessageCenter2AtAdapter(Activity activity, LinearLayout ll, TreeSet<String> selected) {
        this.ll = ll;
        this.selected = selected;
    }

    /**
     * Casts the base list, so the base list must be an ArrayList.
     */
    @Override
    public ArrayList<MsgEntity.DatasetBean> getList() {
        return (ArrayList<MsgEntity.DatasetBean>) super.getList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_message_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MsgEntity.DatasetBean bean = getItem(position);
        holder.tvTitle.setText(bean.getMsgTitle());
        holder.tvContent.setText(bean.getMsgContent());
        holder.tvTime.setText(bean.getSendTime());
        // Only "N" shows the unread dot; any other value, null included, hides it while keeping
        // its space.
        holder.vUnread.setVisibility("N".equals(bean.getIsReaded()) ? View.VISIBLE : View.INVISIBLE);
        holder.cb.setVisibility(ll.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(selected.contains(bean.getMsgId()));
        holder.cb.setOnCheckedChangeListener((b, checked) -> {
            if (checked) selected.add(bean.getMsgId());
            else selected.remove(bean.getMsgId());
            TextView tvDelect = ll.findViewById(R.id.tvDelect);
            // E.g. three selected ids show "删除(3)"; an empty selection shows plain "删除".
            tvDelect.setText(selected.isEmpty() ? "删除" : "删除(" + selected.size() + ")");
            // Grey colorText66 when nothing is selected; the red selector otherwise.
            tvDelect.setBackgroundResource(selected.isEmpty() ? R.color.colorText66 : R.drawable.selector_rect_red);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvTime;
        View vUnread;
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            vUnread = itemView.findViewById(R.id.vUnread);
            cb = itemView.findViewById(R.id.cbMsg);
            initClick(itemView, this);
        }
    }
}
