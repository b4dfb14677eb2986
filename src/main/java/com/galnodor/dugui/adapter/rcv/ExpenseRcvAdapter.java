/*
 * Fills each fee row with its name, its entered amount and its approved amount. The
 * editableFeeNames of the activity are read at bind time, so the activity must refresh the adapter
 * after it changes that list. Row clicks go through the base adapter's initClick.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.AdditionalFeeDetail;
import com.galnodor.dugui.view.activity.export.ExpensesListActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.StringUtil;

/**
 * The fees of a trade: name (a "*" when required), the amount entered and the amount approved.
 * A fee of an editable name without an id is shown as 未填写.
 */
public class ExpenseRcvAdapter extends BaseRcvAdapter<AdditionalFeeDetail.DatasetBean, ExpenseRcvAdapter.ViewHolder> {

    private final ExpensesListActivity mActivity;

    public ExpenseRcvAdapter(ExpensesListActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense, parent, false);
        ViewHolder holder = new ViewHolder(view);
        initClick(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdditionalFeeDetail.DatasetBean bean = getItem(position);
        holder.tvFeeName.setText((bean.isRequired() ? "*" : "") + bean.getFeeName());
        // A server-formatted freightFeeStr takes precedence; otherwise the BigDecimal price goes
        // through numFormat45 and gets a ¥ prefix.
        String price = StringUtil.isNotEmpty(bean.getFreightFeeStr()) ? bean.getFreightFeeStr() : "¥" + NumberUtil.numFormat45(bean.getPrice());
        // A null editableFeeNames counts as no editable names, so no row gets the placeholder.
        boolean editable = mActivity.editableFeeNames != null && mActivity.editableFeeNames.contains(bean.getFeeName());
        // The placeholder overrides any price, freightFeeStr included, only when the name is
        // editable and the fee still has no id.
        if (editable && StringUtil.isEmpty(bean.getId())) {
            price = "未填写";
        }
        holder.tvPrice.setText(price);
        // approvePriceStr comes first, then the formatted approvePrice, and otherwise empty text,
        // so a recycled row never keeps an older row's amount.
        String approve = StringUtil.isNotEmpty(bean.getApprovePriceStr()) ? bean.getApprovePriceStr()
                : bean.getApprovePrice() == null ? "" : "¥" + NumberUtil.numFormat45(bean.getApprovePrice());
        holder.tvApprovePrice.setText(approve);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFeeName;
        TextView tvPrice;
        TextView tvApprovePrice;

        ViewHolder(View view) {
            super(view);
            tvFeeName = view.findViewById(R.id.tvFeeName);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvApprovePrice = view.findViewById(R.id.tvApprovePrice);
        }
    }
}
