/*
 * Read-only list of YardDeclareEntity rows showing the yard name, container number, booking number
 * and appointment period. It keeps no state beyond the base adapter's items.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.DriverPreSignAtUtil;
import com.galnodor.eirless.entity.YardDeclareEntity;

/**
 * The driver's yard bookings: yard, container, booking and the booked period.
 */
public class YardAppointmentListFrgmAdapter extends BaseRcvAdapter<YardDeclareEntity, YardAppointmentListFrgmAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yard_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        YardDeclareEntity bean = getItem(position);
        holder.tvYardName.setText(bean.getYardName());
        holder.tvContaNo.setText(bean.getContaNo());
        holder.tvBookingNo.setText(bean.getBookingNo());
        // Start and end times go to DriverPreSignAtUtil as a two-element array, with "-" as the
        // separator text.
        holder.tvAppointTime.setText(DriverPreSignAtUtil.formatAppointPeriod(new String[]{bean.getAppointTime(), bean.getAppointEndTime()}, "-"));
    }

    /**
     * This is a non-static inner holder, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvYardName, tvContaNo, tvBookingNo, tvAppointTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvYardName = itemView.findViewById(R.id.tvYardName);
            tvContaNo = itemView.findViewById(R.id.tvContaNo);
            tvBookingNo = itemView.findViewById(R.id.tvBookingNo);
            tvAppointTime = itemView.findViewById(R.id.tvAppointTime);
            initClick(itemView, this);
        }
    }
}
