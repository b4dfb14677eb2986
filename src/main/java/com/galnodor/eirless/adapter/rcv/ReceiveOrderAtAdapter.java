/*
 * Shows orders that can be accepted, one row per ReceiveOrderEntity.DatasetBean: logo, company,
 * certificate or booking number, business type, container type, pickup and return places, and a
 * countdown. The countdown runs 24 hours. It starts from the transfer time when the status text is
 * 转单中, and from the assignment time otherwise. The row's button depends on the hosting activity's
 * class: it either accepts the order at once or opens a detail screen that returns a result.
 */
package com.galnodor.eirless.adapter.rcv;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.DateUtil;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.view.activity.MtcReceiveOrderActivity;
import com.galnodor.eirless.view.activity.MtcReceiveOrderDetailActivity;
import com.galnodor.eirless.view.activity.OpReceiveOrderActivity;
import com.galnodor.eirless.view.activity.ReceiveOrderDetailActivity;

import java.util.Date;

/**
 * Orders the driver may accept, each with the time left to accept it (24 h from assignment, or
 * from the transfer); 接单 opens the order's detail (a dispatcher accepts at once).
 */
public class ReceiveOrderAtAdapter extends BaseRcvAdapter<ReceiveOrderEntity.DatasetBean, ReceiveOrderAtAdapter.ViewHolder> {

    /**
     * 24 hours in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long VALID = 24 * 60 * 60 * 1000L;
    /**
     * The activity is the context for image loading and for starting screens. Its class also
     * chooses the click path below.
     */
    private final BaseActivity mActivity;

    public ReceiveOrderAtAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_receive_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReceiveOrderEntity.DatasetBean item = getItem(position);
        // The logo URL is the server's picture prefix followed by the company's logo value.
        GlideUtil.loadImage2(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + item.getCompany_logo(), R.mipmap.img_default_gray);
        holder.tvCompanyNameEn.setText(item.getCompany_name_en());
        // A null or empty certificate number falls back to the booking number.
        holder.tvBookingNo.setText(TextUtils.isEmpty(item.getCertificateNo()) ? item.getBookingNo() : item.getCertificateNo());
        holder.tvBusinessType.setText(TypeConver.converBusinessType(item.getBusinessType()));
        holder.tvContaType.setText(item.getContaTypesize());
        holder.tvPickReturnAddr.setText(StringUtil.isEmpty(item.getFinalPickupName(), "--") + " / " + StringUtil.isEmpty(item.getFinalReturnName(), "--"));
        // The status is first mapped to text. Only the text 转单中 switches the start to the transfer
        // time.
        String from = "转单中".equals(TypeConver.getStatus(item.getStatus())) ? item.getTransTime() : item.getAssignTime();
        // A missing time gives no start, and the row then shows as expired.
        Date start = from == null ? null : DateUtil.getDateFromString(from, "yyyy-MM-dd HH:mm");
        // Example: start 08:00 and now 20:30 give 12.5 h elapsed, which is 45,000,000 ms. Left =
        // 86,400,000 − 45,000,000 = 41,400,000 ms. The value is computed once at bind time from
        // the device clock, so it only changes when the row is bound again.
        long left = start == null ? 0 : VALID - (System.currentTimeMillis() - start.getTime());
        // Milliseconds are divided into whole seconds, so 41,400,000 becomes 41,400. Zero or less
        // shows 已过期.
        holder.tvLeftTime.setText(left > 0 ? "剩余" + DateUtil.secondsToHMS(left / 1000) : "已过期");
        holder.btnSubmit.setOnClickListener(v -> {
            // On OpReceiveOrderActivity the order is accepted directly, and the return keeps the
            // detail screen from opening.
            if (mActivity instanceof OpReceiveOrderActivity) {
                ((OpReceiveOrderActivity) mActivity).accept(item);
                return;
            }
            // MtcReceiveOrderActivity opens its own detail screen; every other screen opens
            // ReceiveOrderDetailActivity.
            Intent intent = new Intent(mActivity, mActivity instanceof MtcReceiveOrderActivity ? MtcReceiveOrderDetailActivity.class : ReceiveOrderDetailActivity.class);
            // The whole bean travels as the extra, so the detail screen reads it under the key
            // ReceiveOrderItem.
            intent.putExtra("ReceiveOrderItem", item);
            // Request code 1 sends the detail screen's result back to the hosting activity.
            mActivity.startActivityForResult(intent, 1);
        });
    }

    /**
     * This is a non-static inner holder, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvCompanyNameEn, tvBookingNo, tvBusinessType, tvContaType, tvPickReturnAddr, tvLeftTime;
        Button btnSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvCompanyNameEn = itemView.findViewById(R.id.tvCompanyNameEn);
            tvBookingNo = itemView.findViewById(R.id.tvBookingNo);
            tvBusinessType = itemView.findViewById(R.id.tvBusinessType);
            tvContaType = itemView.findViewById(R.id.tvContaType);
            tvPickReturnAddr = itemView.findViewById(R.id.tvPickReturnAddr);
            tvLeftTime = itemView.findViewById(R.id.tvLeftTime);
            btnSubmit = itemView.findViewById(R.id.btnSubmit);
            initClick(itemView, this);
        }
    }
}
