/*
 * Adapter for setting how many policies each chosen bill gets. The counts live on the beans
 * themselves. Minus and plus change a count by one, never below 1, then the list redraws and the
 * activity's total recomputes from the updated beans. Binding also raises any count under 1 to 1,
 * so a bill is never shown with 0.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import com.galnodor.eirless.view.activity.insurance.InsurancePolicyNumActivity;

/**
 * The chosen bills with their number of policies (at least 1); each change retotals the screen.
 */
public class InsurancePolicyNumAtAdapter extends BaseRcvAdapter<InsuranceEntity.ResultBean, InsurancePolicyNumAtAdapter.ViewHolder> {

    private final InsurancePolicyNumActivity mActivity;

    public InsurancePolicyNumAtAdapter(InsurancePolicyNumActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_insurance_policy_num, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InsuranceEntity.ResultBean bean = getItem(position);
        // Writes into the bean, not just the view, so a bill with 0 is stored as 1 once its row is
        // bound.
        if (bean.getInsuranceNum() < 1) bean.setInsuranceNum(1);
        holder.tvBookingNo.setText(bean.getBookingNo());
        holder.tvContaNo.setText(bean.getContaNo());
        holder.tvNum.setText(String.valueOf(bean.getInsuranceNum()));
        holder.ivMinus.setOnClickListener(v -> change(bean, -1));
        holder.ivAdd.setOnClickListener(v -> change(bean, 1));
    }

    /**
     * Clamps with Math.max; e.g. 1 minus 1 gives 0, which is kept at 1, while 2 plus 1 gives 3.
     */
    private void change(InsuranceEntity.ResultBean bean, int by) {
        bean.setInsuranceNum(Math.max(1, bean.getInsuranceNum() + by));
        notifyDataSetChanged();
        // Runs after the bean has changed, so total reads the new count.
        mActivity.total();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookingNo, tvContaNo, tvNum;
        ImageView ivMinus, ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBookingNo = itemView.findViewById(R.id.tvBookingNo);
            tvContaNo = itemView.findViewById(R.id.tvContaNo);
            tvNum = itemView.findViewById(R.id.tvNum);
            ivMinus = itemView.findViewById(R.id.ivMinus);
            ivAdd = itemView.findViewById(R.id.ivAdd);
        }
    }
}
