/*
 * Read-only adapter for the user's insurance policies, with no selection or editing. Each bind
 * copies the bean's text fields into the row's five text views exactly as held, with no formatting
 * or fallback for missing values. The row layout comes from item_at_my_policy. Row clicks are
 * handled through the base adapter.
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
import com.galnodor.eirless.entity.insurance.MypolicyEntity;

/**
 * The user's policies: number, container, date, premium and status.
 */
public class MypolicyAtAdapter extends BaseRcvAdapter<MypolicyEntity.ResultBean, MypolicyAtAdapter.ViewHolder> {

    public MypolicyAtAdapter(Activity activity) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_my_policy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MypolicyEntity.ResultBean bean = getItem(position);
        holder.tvPolicyNo.setText(bean.getPolicyNo());
        holder.tvContaNo.setText(bean.getContaNo());
        holder.tvPolicyDate.setText(bean.getPolicyDate());
        // The premium is shown as the string the bean holds, without number formatting.
        holder.tvInsuranceMoney.setText(bean.getInsuranceMoney());
        // The shown status is the bean's status name, not a code.
        holder.tvStatus.setText(bean.getBillStatusName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPolicyNo, tvContaNo, tvPolicyDate, tvInsuranceMoney, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPolicyNo = itemView.findViewById(R.id.tvPolicyNo);
            tvContaNo = itemView.findViewById(R.id.tvContaNo);
            tvPolicyDate = itemView.findViewById(R.id.tvPolicyDate);
            tvInsuranceMoney = itemView.findViewById(R.id.tvInsuranceMoney);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            // Row clicks are registered through the base adapter's initClick.
            initClick(itemView, this);
        }
    }
}
