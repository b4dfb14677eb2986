/*
 * Shows loading records as RecyclerView rows and turns taps on a row into follow-up actions. The
 * adapter is built for one operationStatus, where 1 means usable per the field's note. Each
 * ViewHolder reads that status once at creation to fix which pay-time and fee-type rows appear.
 * onBindViewHolder reads it again on every bind to decide the cancel button, and it picks a
 * business-type label from the shelf type and the pickup and return document URLs. Click listeners
 * are set once per holder and fetch the record at the holder's current position when tapped.
 */
package com.galnodor.dugui.adapter.rcv;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.NumberUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.view.ManagerShowPictureActivity;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.BusinessFeedback0Activity;
import com.galnodor.dugui.view.fragment.LoadingRecordFragment;

import java.util.ArrayList;

public class LoadingRecordFrgmAdapter extends BaseRcvAdapter<TranzOperationListEntity.DatasetBean, LoadingRecordFrgmAdapter.ViewHolder> {
    /**
     * Context used for image loading, resources, intents and toasts.
     */
    BaseActivity mActivity;
    /**
     * Fixed by the constructor for the adapter's lifetime and read by both the holders and
     * onBindViewHolder.
     */
    int operationStatus;//0:已经失效 1：可用的
    /**
     * Passed to DriverModel when the cancel button is tapped.
     */
    LoadingRecordFragment mLoadingRecordFragment;


    public LoadingRecordFrgmAdapter(BaseActivity mActivity, LoadingRecordFragment mLoadingRecordFragment, int operationStatus) {
        this.mActivity = mActivity;
        this.operationStatus = operationStatus;
        this.mLoadingRecordFragment = mLoadingRecordFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        TranzOperationListEntity.DatasetBean mDatasetBean = getItem(i);
        // A null record skips all binding below, leaving the row's views as they were.
        if (mDatasetBean == null) {
            return;
        }
        // The logo URL is the server picture prefix with the record's logo path appended.
        GlideUtil.loadImage(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + mDatasetBean.getCompanyLogo());
        TextUtil.setText(holder.tvCompanyNameCn, mDatasetBean.getCompCshortname());
        TextUtil.setText(holder.tvCompanyNameEn, mDatasetBean.getCompEshortname());
        TextUtil.setText(holder.tvCertificateNo, mDatasetBean.getCertificateNo());
        TextUtil.setText(holder.tvTradeConfirmDatetime, mDatasetBean.getTradeConfirmDatetime());
        TextUtil.setText(holder.tvTradeStatus, mDatasetBean.getTradeStatus());
        TextUtil.setText(holder.tvPayStatus, mDatasetBean.getFeelistStatus());
        TextUtil.setText(holder.tvPayDatetime, mDatasetBean.getPayDatetime());
        TextUtil.setText(holder.tvFeeType, mDatasetBean.feelistPayTypeStr());
        // The price is formatted by NumberUtil.numFormat45 and then prefixed with the yuan sign.
        TextUtil.setText(holder.tvrice, "¥" + NumberUtil.numFormat45(mDatasetBean.getPrice()));
        String shelfType = mDatasetBean.getShelfType();//货架类型
        // Shelf type "9" gets a fixed label and hides both the container button and the
        // document-picture button. Every other value derives the label from the document URLs
        // below.
        if ("9".equals(shelfType)) {
            holder.tvBusinessType.setText("渡柜(补料柜)");
            holder.tvContainer.setVisibility(View.GONE);
            holder.tvEirPic.setVisibility(View.GONE);
        } else {
            String bt = "";
            // Only whether each URL is non-empty matters here. For example, a record with only a
            // return URL gets the 渡柜(还有纸) label, and one with neither URL gets 渡柜(无纸化).
            boolean isPickEir = StringUtil.isNotEmpty(mDatasetBean.getVdUrlPickup());
            boolean isReturnEir = StringUtil.isNotEmpty(mDatasetBean.getVdUrlReturn());
            if (isPickEir && isReturnEir) {
                bt = "渡柜(有纸)";
            } else if (isPickEir) {
                bt = "渡柜(提有纸)";
            } else if (isReturnEir) {
                bt = "渡柜(还有纸)";
            } else {
                bt = "渡柜(无纸化)";
            }
            holder.tvBusinessType.setText(bt);
            // The picture button is hidden only for the no-document label, which is exactly the
            // case where its tap handler would find no URLs.
            if ("渡柜(无纸化)".equals(bt)) {
                holder.tvEirPic.setVisibility(View.GONE);
            } else {
                holder.tvEirPic.setVisibility(View.VISIBLE);

            }
            // Rows are recycled, so this branch must show the container button again in case a
            // shelf type "9" record hid it earlier. The same reasoning applies to every visibility
            // set in this method.
            holder.tvContainer.setVisibility(View.VISIBLE);
            //0:未反馈,1:已反馈,2:未反馈并已挂起,3:已反馈并已挂起
            if ("2".equals(mDatasetBean.getFeedbackStatus())) {
                setDrawableTop(holder.tvContainer, R.mipmap.container2);
            } else {
                setDrawableTop(holder.tvContainer, R.mipmap.container1);
            }
        }
        // The cancel button is recomputed on every bind, replacing the constructor's choice. It
        // shows only when operationStatus is 1 and the record's trade status text is exactly 交易达成.
        if (operationStatus == 1) {
            if ("交易达成".equals(mDatasetBean.getTradeStatus())) {
                holder.tvCancel.setVisibility(View.VISIBLE);
            } else {
                holder.tvCancel.setVisibility(View.GONE);
            }
        } else {
            holder.tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置顶部图标
     */
    private void setDrawableTop(TextView tvArkFeedback, int resId) {
        // setCompoundDrawables does not size the drawable itself, so bounds are set first from its
        // minimum width and height. Passing null for the other three sides clears any left, right
        // or bottom drawable.
        Drawable nav_up = mActivity.getResources().getDrawable(resId);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvArkFeedback.setCompoundDrawables(null, nav_up, null, null);
    }

    /**
     * This is a non-static inner class so its constructor and listeners can read the adapter's
     * operationStatus, mActivity and getItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvCompanyNameCn)
        TextView tvCompanyNameCn;
        @BindView(R.id.tvCompanyNameEn)
        TextView tvCompanyNameEn;
        @BindView(R.id.tvCertificateNo)
        TextView tvCertificateNo;
        @BindView(R.id.tvTradeConfirmDatetime)
        TextView tvTradeConfirmDatetime;
        @BindView(R.id.llPickValidTime)
        LinearLayout llPickValidTime;
        @BindView(R.id.tvTradeStatus)
        TextView tvTradeStatus;
        @BindView(R.id.llReturnValidTime)
        LinearLayout llReturnValidTime;
        @BindView(R.id.tvPayStatus)
        TextView tvPayStatus;
        @BindView(R.id.tvPayDatetime)
        TextView tvPayDatetime;
        @BindView(R.id.tvFeeType)
        TextView tvFeeType;
        @BindView(R.id.tvrice)
        TextView tvrice;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.llPayDatetime)
        LinearLayout llPayDatetime;
        @BindView(R.id.llFeeType)
        LinearLayout llFeeType;
        @BindView(R.id.llCancel)
        LinearLayout llCancel;
        @BindView(R.id.tvContainer)
        TextView tvContainer;
        @BindView(R.id.tvContact)
        TextView tvContact;//联系方式
        @BindView(R.id.tvEirPic)
        TextView tvEirPic;//电子纸质图片
        @BindView(R.id.tvBusinessType)
        TextView tvBusinessType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initClick(view, this);
            // The pay-time and fee-type rows are decided only here, because onBindViewHolder never
            // touches them, so they stay fixed for the holder's lifetime.
            if (operationStatus == 1) {//可用
                tvCancel.setVisibility(View.VISIBLE);
                llPayDatetime.setVisibility(View.GONE);
                llFeeType.setVisibility(View.GONE);
            } else {
                llPayDatetime.setVisibility(View.VISIBLE);
                llFeeType.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
            }
            tvCancel.setOnClickListener(v -> {
                // getLayoutPosition is read at tap time, so each listener acts on whichever record
                // the holder currently shows.
                TranzOperationListEntity.DatasetBean mDatasetBean = getItem(getLayoutPosition());
                DriverModel.getInstance().getAvailableTimeToCancel(mLoadingRecordFragment, mDatasetBean);
            });
            tvContainer.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean mDatasetBean = getItem(getLayoutPosition());
                Intent mIntent = new Intent(mActivity, BusinessFeedback0Activity.class);
                mIntent.putExtra("bean", mDatasetBean);
                //0 运输 未反馈
                //1 运输 已反馈
                //2 运输 未反馈并已挂起
                //3 运输 已反馈并已挂起
                if ("0".equals(mDatasetBean.getFeedbackStatus()) || "2".equals(mDatasetBean.getFeedbackStatus())) {
                    mIntent.putExtra("returnRpStatus", 0);
                }
                if ("1".equals(mDatasetBean.getFeedbackStatus()) || "3".equals(mDatasetBean.getFeedbackStatus())) {
                    mIntent.putExtra("returnRpStatus", 1);
                }
                mActivity.startActivity(mIntent);
            });
            tvContact.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean mDatasetBean = getItem(getLayoutPosition());
                String phone = mDatasetBean.getVdContactPhone();
                // An empty phone number shows a warning toast instead of opening the dialer.
                if (StringUtil.isEmpty(phone)) {
                    Toasts.showWarningLong(mActivity, "暂无联系人");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(i);
            });
            // This is computed once when the holder is created, so every picture URL this holder
            // builds, for any record it later shows, carries the same t value.
            String randomImgName = System.currentTimeMillis() + ".png";
            tvEirPic.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean mDatasetBean = getItem(getLayoutPosition());
                ArrayList<String> imageBeanList = new ArrayList<>();
                String loginAccount = UserSpf.getEsUserEntity().getLoginName();
                // Only the presence of each stored URL is checked. The viewer instead gets
                // download URLs built from the login name and billId, with type P for pickup and R
                // for return, so a record with both yields two URLs.
                if (StringUtil.isNotEmpty(mDatasetBean.getVdUrlPickup())) {
                    imageBeanList.add(ServerConfig.DUGUI_OPEN_URL + "image/downloadImage?loginAccount=" + loginAccount + "&billId=" + mDatasetBean.getBillId() + "&type=P&t=" + randomImgName);
                }
                if (StringUtil.isNotEmpty(mDatasetBean.getVdUrlReturn())) {
                    imageBeanList.add(ServerConfig.DUGUI_OPEN_URL + "image/downloadImage?loginAccount=" + loginAccount + "&billId=" + mDatasetBean.getBillId() + "&type=R&t=" + randomImgName);
                }
                // With no pickup or return URL the list stays empty, and a toast replaces the
                // viewer.
                if (imageBeanList.size() == 0) {
                    Toasts.showWarningLong(mActivity, "暂无图片");
                    return;
                }
                ManagerShowPictureActivity.show(mActivity, null, 0, true, imageBeanList);
            });
        }
    }

}
