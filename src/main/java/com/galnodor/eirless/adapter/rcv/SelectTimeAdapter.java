/*
 * Lists one day's declare time slots and marks the chosen one by comparing each slot's formatTs()
 * with the public timeIndex array. A slot that is expired or not open for declaring is disabled
 * and greyed. The chosen slot gets the primary background and white text. The remaining count
 * shows only when the slot's flag is "Y" and a count exists. The static helper shows a chosen slot
 * the same way on another screen's views.
 */
package com.galnodor.eirless.adapter.rcv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;

import java.util.Arrays;
import java.util.List;

/**
 * The day's time slots: the chosen one (timeIndex, {startHour, endHour}) stands out, expired or
 * closed ones are greyed; with viewRemainCountFlag "Y" a slot shows how many bookings it has left.
 */
public class SelectTimeAdapter extends BaseRcvAdapter<DeclareTimeQuantumEntity.DeclareTimeBean, SelectTimeAdapter.ViewHolder> {

    /**
     * Starts as two nulls. The host sets it and rebinds to move the highlight. Arrays.equals
     * compares element by element, so both entries must match a slot's formatTs() result.
     */
    public Integer[] timeIndex = new Integer[2];
    private final Activity mActivity;

    public SelectTimeAdapter(Activity activity) {
        mActivity = activity;
    }

    public SelectTimeAdapter(Activity activity, List<DeclareTimeQuantumEntity.DeclareTimeBean> times) {
        mActivity = activity;
        // A null list leaves the adapter's items as they were.
        if (times != null) setItems(times);
    }

    /** Shows the chosen slot on its screen: the period, and the bookings left when known. */
    public static void setTimeItemText(Activity activity, TextView tvTime, TextView tvState, View llTime, DeclareTimeQuantumEntity.DeclareTimeBean time) {
        // Makes the container visible before filling it, because it may start hidden.
        llTime.setVisibility(View.VISIBLE);
        tvTime.setText(time.getTimeQuantum());
        tvState.setText("Y".equals(time.getViewRemainCountFlag()) && time.getRemainCount() != null ? "可用量：" + time.getRemainCount() : "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeclareTimeQuantumEntity.DeclareTimeBean time = getItem(position);
        // Either condition closes a slot.
        boolean closed = time.isExpiredTime() || !time.isOpenDeclare();
        boolean chosen = Arrays.equals(time.formatTs(), timeIndex);
        holder.tvTime.setText(time.getTimeQuantum());
        holder.tvTime.setSelected(chosen);
        holder.tvTime.setEnabled(!closed);
        // Text colour order: closed wins, then chosen, then the normal colour. A slot that is both
        // closed and chosen still gets the primary background from the next line.
        holder.tvTime.setTextColor(mActivity.getResources().getColor(closed ? R.color.colorUnable : chosen ? R.color.white : R.color.colorText66));
        holder.tvTime.setBackgroundResource(chosen ? R.color.colorPrimary1 : R.color.white);
        // Uses the same rule as setTimeItemText. Without flag "Y" and a non-null count, the count
        // view is gone rather than left blank.
        boolean showCount = "Y".equals(time.getViewRemainCountFlag()) && time.getRemainCount() != null;
        holder.tvCount.setVisibility(showCount ? View.VISIBLE : View.GONE);
        holder.tvCount.setText(showCount ? "剩余" + time.getRemainCount() : "");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvCount = itemView.findViewById(R.id.tvCount);
            initClick(itemView, this);
        }
    }
}
