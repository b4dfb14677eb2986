/*
 * Lists container transport feedback records for one report status and lets a row be voided or
 * restored. The adapter is fixed to a reportStatus (0 pending, 1 reported, -1 voided, per its
 * note). Each ViewHolder reads that status once at creation to choose which delete, restore,
 * indicator and action-row views show, while onBindViewHolder only copies record text and the logo
 * into the row. Delete and restore taps show a loading dialog and send the record's billId and
 * tradeId to DriverModel with a new status of -1 or 0.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.ContainerTranzFeedbackList;
import com.galnodor.dugui.model.DriverModel;

public class ReportFrgmAdapter extends BaseRcvAdapter<ContainerTranzFeedbackList.DatasetBean, ReportFrgmAdapter.ViewHolder> {
    BaseActivity mActivity;
    int reportStatus;//0:待上报，1：已上报，-1：作废

    public ReportFrgmAdapter(BaseActivity mActivity, int reportStatus) {
        this.mActivity = mActivity;
        this.reportStatus = reportStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        ContainerTranzFeedbackList.DatasetBean mDatasetBean = getItem(i);
        if (mDatasetBean == null) {
            return;
        }
        // The logo URL is the server picture prefix with the record's logo path appended.
        GlideUtil.loadImage(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + mDatasetBean.getCompanyLogo());
        holder.tvCompanyNameCn.setText(mDatasetBean.getCompCshortname());
        TextUtil.setText(holder.tvCompanyNameEn, mDatasetBean.getCompEshortname());
        TextUtil.setText(holder.tvCertificateNo, mDatasetBean.getCertificateNo());
        TextUtil.setText(holder.tvFinalPickupName, mDatasetBean.getPickupAddress());
        TextUtil.setText(holder.tvFinalReturnName, mDatasetBean.getReturnAddress());
        TextUtil.setText(holder.tvPickValidTime, mDatasetBean.getPickValidTime());
        TextUtil.setText(holder.tvTradeConfirmDatetime, mDatasetBean.getTradeConfirmDatetime());
        TextUtil.setText(holder.tvBusinessStatus, mDatasetBean.getBusinessStatus());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(6777)
        TextView ivDel;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ivIndicator)
        ImageView ivIndicator;
        @BindView(R.id.line)
        View line;
        @BindView(6787)
        TextView ivRestore;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvCompanyNameCn)
        TextView tvCompanyNameCn;
        @BindView(R.id.tvCompanyNameEn)
        TextView tvCompanyNameEn;
        @BindView(R.id.tvCertificateNo)
        TextView tvCertificateNo;
        @BindView(R.id.tvFinalPickupName)
        TextView tvFinalPickupName;
        @BindView(R.id.tvFinalReturnName)
        TextView tvFinalReturnName;
        @BindView(R.id.tvPickValidTime)
        TextView tvPickValidTime;
        @BindView(R.id.tvTradeConfirmDatetime)
        TextView tvTradeConfirmDatetime;
        @BindView(R.id.tvBusinessStatus)
        TextView tvBusinessStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initClick(view, this);
            // These three views are made visible first so each status branch below only hides what
            // it must. A reportStatus other than 0, 1 or -1 keeps all three visible and leaves the
            // delete and restore buttons as the layout declares them.
            ll.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            ivIndicator.setVisibility(View.VISIBLE);
            if (reportStatus == 0) {
                ivDel.setVisibility(View.VISIBLE);
                ivRestore.setVisibility(View.GONE);
            } else if (reportStatus == 1) {
                // Status 1 hides the ll row and its divider line but leaves the delete and restore
                // buttons' own visibility as the layout set it.
                ll.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else if (reportStatus == -1) {
                ivIndicator.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
                ivRestore.setVisibility(View.VISIBLE);
            }
            ivDel.setOnClickListener(v -> {
                // The record is fetched at tap time and captured by the dialog callback.
                // Confirming therefore acts on the row that was tapped even if positions change
                // while the dialog is open.
                ContainerTranzFeedbackList.DatasetBean mDatasetBean = getItem(getLayoutPosition());
                new MaterialDialog.Builder(mActivity)
                        .content("业务号:" + mDatasetBean.getCertificateNo() + "无需上报，请确认！")
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive((dialog, which) -> {
                            String billId = mDatasetBean.getBillId();
                            String tradeId = mDatasetBean.getTradeId();
                            // The loading dialog is shown before the request so it covers the
                            // status change DriverModel starts, which sets the record to -1
                            // (voided).
                            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在删除");
                            DriverModel.getInstance().editContainerTranzReportStatus(mActivity, -1, billId, tradeId);//0:待上报，1：已上报，-1：作废
                        })
                        .show();
            });
            ivRestore.setOnClickListener(v -> {
                // Unlike delete, restore asks for no confirmation. It shows the loading dialog and
                // sends status 0, moving the voided record back to pending.
                LoadingLayoutHelper.showDialogForLoading(mActivity, "正在恢复");
                ContainerTranzFeedbackList.DatasetBean mDatasetBean = getItem(getLayoutPosition());
                String billId = mDatasetBean.getBillId();
                String tradeId = mDatasetBean.getTradeId();
                DriverModel.getInstance().editContainerTranzReportStatus(mActivity, 0, billId, tradeId);//0:待上报，1：已上报，-1：作废
            });
        }
    }
}
