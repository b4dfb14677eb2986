/*
 * Builds full-width drop-down lists of filter options. getPopupWindow labels each time bean with
 * its text and hands the adapter to popupWindow, which InsuranceStatusPw also uses. popupWindow
 * fills a RecyclerView with the items and sends taps to the listener. Its dismiss listener fades
 * and hides the caller's dim view. TextAdapter renders rows through a label function and
 * highlights the row whose label equals target.
 */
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
import java.util.function.Function;

/**
 * A drop-down list of the policy time filters; the one named target is highlighted. Closing it
 * fades out and hides the page's dimmed background.
 */
public class Time2Pw {

    /**
     * Public so the caller can set target and refresh the rows after the popup is built.
     */
    public TextAdapter<TimeAdapter2Entity.TimeBean> timePwAdapter;

    public PopupWindow getPopupWindow(Activity activity, View viewTranBg, List<TimeAdapter2Entity.TimeBean> items, BaseRcvAdapter.OnItemClickListener listener) {
        timePwAdapter = new TextAdapter<>(TimeAdapter2Entity.TimeBean::getText);
        return popupWindow(activity, viewTranBg, timePwAdapter, items, listener);
    }

    /** The drop-down of the items in the adapter; a tap goes to the listener. */
    static <T> PopupWindow popupWindow(Activity activity, View viewTranBg, TextAdapter<T> adapter, List<T> items, BaseRcvAdapter.OnItemClickListener listener) {
        // The layout is inflated with no parent; the PopupWindow below gives it its size instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.pw_select_list, null);
        RecyclerView list = view.findViewById(R.id.rcv);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The items and listener are set before the adapter is attached, so the first layout
        // already shows them.
        adapter.setItems(items);
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        // Width MATCH_PARENT, height WRAP_CONTENT; the last argument makes the popup focusable, so
        // the back key closes it and fires the dismiss listener.
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOnDismissListener(() -> {
            // The fade always starts at 0.4 alpha over 50 ms, whatever the view's current alpha.
            ObjectAnimator.ofFloat(viewTranBg, "alpha", 0.4f, 0f).setDuration(50).start();
            viewTranBg.setVisibility(View.GONE);
        });
        return pw;
    }

    /** One line of text an item; the line equal to target is highlighted. */
    public static class TextAdapter<T> extends BaseRcvAdapter<T, RecyclerView.ViewHolder> {
        /**
         * Compared with equals against each row's label. A null target highlights no row, and a
         * new value shows only after the rows are bound again.
         */
        public String target;
        private final Function<T, String> text;

        /**
         * The constructor is package-private, so only the pickers in this package create one.
         */
        TextAdapter(Function<T, String> text) {
            this.text = text;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return clickableHolder(parent, R.layout.item_select_text);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tv = holder.itemView.findViewById(R.id.tvText);
            String text = this.text.apply(getItem(position));
            tv.setText(text);
            // Example: with labels A, B and C and target "B", only B is selected; a null label
            // never matches.
            tv.setSelected(text != null && text.equals(target));
            // The colour follows the selected state set on the line above: colorPrimary1 for the
            // target row, colorText66 for the others.
            tv.setTextColor(tv.getResources().getColor(tv.isSelected() ? R.color.colorPrimary1 : R.color.colorText66));
        }
    }
}
