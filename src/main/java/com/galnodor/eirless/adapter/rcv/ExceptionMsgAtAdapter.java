/*
 * Adapter listing exception texts to pick from; the text passed to the constructor marks the
 * current choice. Each row shows its text and a tick. The tick is visible only where the row's
 * text equals that choice exactly. Row clicks go through the base adapter's initClick.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ExceptionMsgEntity;

/**
 * The exception texts to choose from; the one already chosen is ticked.
 */
public class ExceptionMsgAtAdapter extends BaseRcvAdapter<ExceptionMsgEntity.DatasetBean, ExceptionMsgAtAdapter.ViewHolder> {

    /**
     * Fixed at construction; a null or unmatched value leaves every row unticked.
     */
    private final String value;

    public ExceptionMsgAtAdapter(BaseActivity activity, String value) {
        this.value = value;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_exception_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String text = getItem(position).getValue();
        holder.tvValue.setText(text);
        // INVISIBLE rather than GONE keeps the tick's space, so the rows stay aligned.
        holder.ivCheck.setVisibility(text != null && text.equals(value) ? View.VISIBLE : View.INVISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.tvValue);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            initClick(itemView, this);
        }
    }
}
