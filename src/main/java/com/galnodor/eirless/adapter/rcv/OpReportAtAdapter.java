/*
 * Shows one container report row per list item, filling company, booking, container type, pickup
 * place and pickup time. When the row's report type is "eirless" these values come from the row's
 * nested EIR bean; otherwise they come from the row's own fields. In both branches a compact
 * pickup date such as "20200201" is rewritten with dashes before display. Click handling comes
 * from the base adapter's initClick, wired once per view holder.
 */
package com.galnodor.eirless.adapter.rcv;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.ReportContaInfoEntity;

public class OpReportAtAdapter extends BaseRcvAdapter<ReportContaInfoEntity.DatasetBean, OpReportAtAdapter.ViewHolder> {
    /**
     * The hosting activity, used as the image loading context for the company logo.
     */
    BaseActivity mActivity;

    public OpReportAtAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_op_report, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows with no item are left as inflated or as last recycled, so their views may still
        // show another row's data.
        if (getItem(position) == null) {
            return;
        }
        ReportContaInfoEntity.DatasetBean bean = getItem(position);
        holder.tvContaNo.setText(bean.getContaNo());
        //eir
        if ("eirless".equals(bean.getReportType())) {
            // In the "eirless" case, every field except the container number is read from this
            // nested bean rather than from the row.
            ReportContaInfoEntity.DatasetBean.EirBeanBean eirBeanBean = bean.getEirBean();
            // The logo URL is the shared picture prefix joined with the logo value from the bean.
            GlideUtil.loadImage(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + eirBeanBean.getCompanyLogo());
            holder.tvCompanyNameCn.setText(eirBeanBean.getCompanyNameCn());
            holder.tvCompanyNameEn.setText(eirBeanBean.getCompanyNameEn());
            holder.tvBookingNo.setText(eirBeanBean.getBookingNo());
            holder.tvContaTypesize.setText(eirBeanBean.getContaType());
            holder.tvPickAddress.setText(eirBeanBean.getFinalPickupName());
            // The raw value is shown first; it stays on screen when it is empty or already
            // contains a dash, and is overwritten below otherwise.
            holder.tvPickTime.setText(eirBeanBean.getFinalPickTime());
            //转换下日期格式, 如 20200201 -> 2020-02-01
            if (!TextUtils.isEmpty(eirBeanBean.getFinalPickTime()) && !eirBeanBean.getFinalPickTime().contains("-")) {
                String str = eirBeanBean.getFinalPickTime();
                StringBuilder builder = new StringBuilder(str);
                // Both inserts index into the growing builder: "20200201" becomes "2020-0201" at
                // index 4, then "2020-02-01" at index 7, which is past the first dash. A value
                // shorter than 4 characters is left unchanged.
                if (str.length() >= 4) {
                    builder.insert(4, "-");
                }
                if (str.length() >= 6) {
                    builder.insert(7, "-");
                }
                holder.tvPickTime.setText(builder.toString());
            }
        } else {
            // Same layout as the EIR branch, but the booking number comes from the business bill
            // number and the pickup place from the final pickup field.
            GlideUtil.loadImage(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + bean.getCompanyLogo());
            holder.tvCompanyNameCn.setText(bean.getCompanyNameCn());
            holder.tvCompanyNameEn.setText(bean.getCompanyNameEn());
            holder.tvBookingNo.setText(bean.getBusinessBillno());
            holder.tvContaTypesize.setText(bean.getContaType());
            holder.tvPickTime.setText(bean.getPickTime());
            holder.tvPickAddress.setText(bean.getFinalPickup());
            //转换下日期格式, 如 20200201 -> 2020-02-01
            if (!TextUtils.isEmpty(bean.getPickTime()) && !bean.getPickTime().contains("-")) {
                String str = bean.getPickTime();
                StringBuilder builder = new StringBuilder(str);
                if (str.length() >= 4) {
                    builder.insert(4, "-");
                }
                if (str.length() >= 6) {
                    builder.insert(7, "-");
                }
                holder.tvPickTime.setText(builder.toString());
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView15)
        TextView textView15;
        @BindView(R.id.tvContaTypesize)
        TextView tvContaTypesize;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvCompanyNameCn)
        TextView tvCompanyNameCn;
        @BindView(R.id.tvCompanyNameEn)
        TextView tvCompanyNameEn;
        @BindView(R.id.tvContaNo)
        TextView tvContaNo;
        @BindView(R.id.tvPickTime)
        TextView tvPickTime;
        @BindView(R.id.tvBookingNo)
        TextView tvBookingNo;
        @BindView(R.id.tvBusinessType)
        TextView tvBusinessType;//业务类型
        @BindView(R.id.tvPickAddress)
        TextView tvPickAddress;//提箱地点
        @BindView(R.id.textView17)
        TextView textView17;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before initClick so that the view fields exist when click
            // handling is set up.
            ButterKnife.bind(this, itemView);
            initClick(itemView, this);
        }
    }
}
