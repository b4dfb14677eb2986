package com.galnodor.eirless.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.TimeAdapter2Entity;

import java.util.List;

/**
 * A drop-down list of the policy time filters; the one named target is highlighted. Closing it
 * fades out and hides the page's dimmed background.
 */
public class Time2Pw {

    public TimePwAdapter timePwAdapter;

    public PopupWindow getPopupWindow(Activity activity, View viewTranBg, List<TimeAdapter2Entity.TimeBean> items, BaseRcvAdapter.OnItemClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pw_select_list, null);
        RecyclerView list = view.findViewById(R.id.rcv);
        list.setLayoutManager(new LinearLayoutManager(activity));
        timePwAdapter = new TimePwAdapter();
        timePwAdapter.setItems(items);
        timePwAdapter.setOnItemClickListener(listener);
        list.setAdapter(timePwAdapter);
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOnDismissListener(() -> {
            ObjectAnimator.ofFloat(viewTranBg, "alpha", 0.4f, 0f).setDuration(50).start();
            viewTranBg.setVisibility(View.GONE);
        });
        return pw;
    }

    public static class TimePwAdapter extends BaseRcvAdapter<TimeAdapter2Entity.TimeBean, RecyclerView.ViewHolder> {
        public String target;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(v) {
            };
            initClick(v, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tv = holder.itemView.findViewById(R.id.tvText);
            String text = getItem(position).getText();
            tv.setText(text);
            tv.setSelected(text != null && text.equals(target));
            tv.setTextColor(tv.getResources().getColor(tv.isSelected() ? R.color.colorPrimary1 : R.color.colorText66));
        }
    }
}
