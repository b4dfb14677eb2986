/*
 * Adapter for picking bills to insure. Ticked beans live in the public insuranceSet, which the
 * fragment reads. Each toggle rewrites the fragment's tvOrderNum with the selection size as bold
 * black HTML. Tapping anywhere on a row clicks its box, so both ways of selecting go through the
 * same listener.
 */
package com.galnodor.eirless.adapter.rcv;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import com.galnodor.eirless.view.fragment.insurance.InsuranceServicesFragment;

import java.util.LinkedHashSet;

/**
 * The bills that can be insured; a ticked one is in insuranceSet, and the page's count follows.
 */
public class InsuranceServiceAtAdapter extends BaseRcvAdapter<InsuranceEntity.ResultBean, InsuranceServiceAtAdapter.ViewHolder> {

    /**
     * Insertion order is kept and each bill is held once; membership uses the bean's equals and
     * hashCode.
     */
    public LinkedHashSet<InsuranceEntity.ResultBean> insuranceSet = new LinkedHashSet<>();
    private final InsuranceServicesFragment fragment;

    public InsuranceServiceAtAdapter(InsuranceServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_insurance_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InsuranceEntity.ResultBean bean = getItem(position);
        holder.tvBookingNo.setText(bean.getBookingNo());
        holder.tvContaNo.setText(bean.getContaNo());
        holder.tvBusinessType.setText(TypeConver.converBusinessType(bean.getBusinessType()));
        holder.tvAppointTime.setText(bean.getAppointTime());
        // The listener is removed before the box is restored, so a recycled row does not move the
        // previous bill in or out of the set.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(insuranceSet.contains(bean));
        holder.cb.setOnCheckedChangeListener((b, checked) -> {
            if (checked) insuranceSet.add(bean);
            else insuranceSet.remove(bean);
            // E.g. two ticked bills show "已选中 2 单业务", with the number bold and black.
            fragment.tvOrderNum.setText(Html.fromHtml("已选中 " + "<font color='#000000'><b>" + insuranceSet.size() + "</></font>" + " 单业务"));
        });
        // performClick toggles the box and fires its listener, so a row tap updates the set and
        // the count the same way a box tap does.
        holder.itemView.setOnClickListener(v -> holder.cb.performClick());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb;
        TextView tvBookingNo, tvContaNo, tvBusinessType, tvAppointTime;

        public ViewHolder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb);
            tvBookingNo = itemView.findViewById(R.id.tvBookingNo);
            tvContaNo = itemView.findViewById(R.id.tvContaNo);
            tvBusinessType = itemView.findViewById(R.id.tvBusinessType);
            tvAppointTime = itemView.findViewById(R.id.tvAppointTime);
        }
    }
}
