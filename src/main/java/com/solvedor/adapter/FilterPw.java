/*
 * Builds a popup window holding a vertical list of FilterBean options, and keeps the list's
 * adapter in mFilterPwAdapter so the caller can set its target text and refresh it later. A tap on
 * a row goes to the caller's listener with the row's position. The option whose text equals target
 * is drawn in the primary color, and the others in the plain text color. The popup is focusable
 * and closes on outside touches, and a tap on the optional shadow view also dismisses it.
 */
package com.solvedor.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.R;
import com.solvedor.base.BaseRcvAdapter;

import java.util.List;

/**
 * A drop-down list of filter options; the option whose text is the adapter's target is highlighted.
 * Tapping the shadow view behind it dismisses it.
 */
public class FilterPw {

    /**
     * Replaced on each getPopupWindow call, so it refers to the adapter of the most recently built
     * popup.
     */
    public FilterPwAdapter mFilterPwAdapter;

    public PopupWindow getPopupWindow(Activity activity, View shadow, List<FilterBean> list, BaseRcvAdapter.OnItemClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pw_filter, null);
        RecyclerView rcv = view.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(activity));
        mFilterPwAdapter = new FilterPwAdapter();
        mFilterPwAdapter.setItems(list);
        mFilterPwAdapter.setOnItemClickListener(listener);
        rcv.setAdapter(mFilterPwAdapter);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, transparent here, is set so that the outside-touch dismissal set
        // next takes effect.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        if (shadow != null) {
            shadow.setOnClickListener(v -> popupWindow.dismiss());
        }
        return popupWindow;
    }

    public static class FilterPwAdapter extends BaseRcvAdapter<FilterBean, FilterPwAdapter.ViewHolder> {

        /** text of the chosen option */
        public String target;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_pw, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // Wiring the click once per holder lets a recycled row report its current position
            // rather than the one it was created for.
            initClick(view, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FilterBean bean = getItem(position);
            holder.tv.setText(bean.getText());
            // The match is on the option's text, not its code, and while target is null no row is
            // highlighted.
            boolean chosen = bean.getText().equals(target);
            holder.tv.setTextColor(holder.tv.getResources().getColor(chosen ? R.color.colorPrimary1 : R.color.colorText66));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            ViewHolder(View view) {
                super(view);
                tv = view.findViewById(R.id.tv);
            }
        }
    }
}
