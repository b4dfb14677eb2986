/*
 * EIR bill adapter with an optional check box per row. Ticked bills go into the public selected
 * set, which the screen reads. onSelect, when given, runs after each tick or untick so the screen
 * can react. clear empties both the selection and the rows, so no selection outlives the rows it
 * came from.
 */
package com.galnodor.eirless.adapter.rcv;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.TypeConver;

import java.util.LinkedHashSet;

/**
 * EIR bills: company, booking (or certificate) number, container, business type, pick-up and
 * return, plate and status. With checkable set, each has a box that puts it into selected.
 */
public class EirBillAtAdapter extends BaseRcvAdapter<EirEntity.DatasetBean, EirBillAtAdapter.ViewHolder> {

    /**
     * LinkedHashSet keeps bills in the order they were ticked and holds each one once; membership
     * uses the bean's equals and hashCode.
     */
    public final LinkedHashSet<EirEntity.DatasetBean> selected = new LinkedHashSet<>();
    private final boolean checkable;
    /**
     * May be null, in which case it is skipped.
     */
    private final Runnable onSelect;

    public EirBillAtAdapter(boolean checkable, Runnable onSelect) {
        this.checkable = checkable;
        this.onSelect = onSelect;
    }

    @Override
    public void clear() {
        // Cleared first, so no bill from the old rows stays selected after the list is emptied.
        selected.clear();
        super.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eir_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EirEntity.DatasetBean bean = getItem(position);
        holder.tvCompany.setText(bean.getCompany_name_cn());
        // The certificate number is shown when present; otherwise the booking number is shown.
        holder.tvBookingNo.setText(TextUtils.isEmpty(bean.getCertificateNo()) ? bean.getBookingNo() : bean.getCertificateNo());
        // Container number and type size are joined by a space, each passed through
        // StringUtil.isEmpty with "" as the fallback.
        holder.tvContaNo.setText(StringUtil.isEmpty(bean.getContaNo(), "") + " " + StringUtil.isEmpty(bean.getContaTypesize(), ""));
        holder.tvBusinessType.setText(TypeConver.converBusinessType(bean.getBusinessType()));
        // Pick-up and return names are shown as "pick-up / return", each falling back to "--".
        holder.tvAddr.setText(StringUtil.isEmpty(bean.getFinalPickupName(), "--") + " / " + StringUtil.isEmpty(bean.getFinalReturnName(), "--"));
        holder.tvPlate.setText(bean.getTrailer_no());
        holder.tvStatus.setText(TypeConver.getStatus(bean.getStatus()));
        // With checkable off the box is GONE, yet its state and listener are still set below.
        holder.cb.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not add or remove the previous bill.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(selected.contains(bean));
        holder.cb.setOnCheckedChangeListener((b, checked) -> {
            if (checked) selected.add(bean);
            else selected.remove(bean);
            if (onSelect != null) onSelect.run();
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompany, tvBookingNo, tvContaNo, tvBusinessType, tvAddr, tvPlate, tvStatus;
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCompany = itemView.findViewById(R.id.tvCompany);
            tvBookingNo = itemView.findViewById(R.id.tvBookingNo);
            tvContaNo = itemView.findViewById(R.id.tvContaNo);
            tvBusinessType = itemView.findViewById(R.id.tvBusinessType);
            tvAddr = itemView.findViewById(R.id.tvAddr);
            tvPlate = itemView.findViewById(R.id.tvPlate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            cb = itemView.findViewById(R.id.cb);
            initClick(itemView, this);
        }
    }
}
