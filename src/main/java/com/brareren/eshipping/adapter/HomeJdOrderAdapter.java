/*
 * Lists receive-order entries on the home screen and acts on taps. onBindViewHolder fills a row
 * from a DatasetBean: logo, names, a booking or certificate number, a business-type label with an
 * optional suffix, and pickup and return places. Each holder registers one click listener, which
 * looks up the item by position and branches on bill type. For "EB" the code checks a 24-hour
 * window and then opens ReceiveOrderDetailActivity for a result. For "DB" it only shows a warning,
 * and any other type is ignored.
 */
package com.brareren.eshipping.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ServerConfig;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.view.activity.ReceiveOrderDetailActivity;
import com.brareren.eshipping.R;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeJdOrderAdapter extends BaseRcvAdapter<ReceiveOrderEntity.DatasetBean, HomeJdOrderAdapter.ViewHolder> {

    /**
     * Used to load images, show toasts, start the detail screen, and scope the tracking
     * subscription to this activity's lifecycle.
     */
    BaseActivity mActivity;

    public HomeJdOrderAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvitem_home_eirless_jd, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null item leaves the row's views unchanged.
        ReceiveOrderEntity.DatasetBean item = getItem(position);
        if (item == null) {
            return;
        }
        // The logo URL is the server prefix followed by the company logo path, with
        // img_default_gray as the fallback image.
        GlideUtil.loadImage2(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + item.getCompany_logo(), R.mipmap.img_default_gray);
        holder.tvCompanyNameEn.setText(item.getCompany_name_en());

        holder.tvConsignor.setText(item.getConsignor());
        // A non-empty certificate number is shown in place of the booking number.
        if(TextUtils.isEmpty(item.getCertificateNo())){
            holder.tvBookingNo.setText(item.getBookingNo());
        }else {
            holder.tvBookingNo.setText(item.getCertificateNo());
        }

        // The type label appears only when the type is non-empty and the bill type is "DB";
        // otherwise it is GONE.
        if (!TextUtils.isEmpty(item.getType())&&"DB".equals(item.getBillType())) {
            holder.tvType.setText(item.getType());
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        // The base label is set first, and a suffix may replace it. Feed stowage type "3" adds
        // "(还柜)" and "4" adds "(提柜)". Only when neither matches does a non-empty feed dispatch
        // source add "(补料柜)".
        holder.tvBusinessType.setText(TypeConver.converBusinessType(item.getBusinessType()));
        if("3".equals(item.getFeedStowageType())){
            holder.tvBusinessType.setText(TypeConver.converBusinessType(item.getBusinessType())+"(还柜)");
        }else if("4".equals(item.getFeedStowageType())){
            holder.tvBusinessType.setText(TypeConver.converBusinessType(item.getBusinessType())+"(提柜)");
        }else if(!TextUtils.isEmpty(item.getFeedDispSource())){
            holder.tvBusinessType.setText(TypeConver.converBusinessType(item.getBusinessType())+"(补料柜)");
        }
        holder.tvContaType.setText(item.getContaTypesize());


        // Each name passes through StringUtil.isEmpty with "--" as the second argument. The two
        // results are joined as "pickup / return", for example "A / B".
        String pick = StringUtil.isEmpty(item.getFinalPickupName(), "--");
        String ret = StringUtil.isEmpty(item.getFinalReturnName(), "--");
        String pReText = pick + " / " + ret;
        holder.tvPickReturnAddr.setText(pReText);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvCompanyNameEn)
        TextView tvCompanyNameEn;
        @BindView(R.id.tvConsignor)
        TextView tvConsignor;
        @BindView(R.id.tvBookingNo)
        TextView tvBookingNo;
        @BindView(R.id.tvBusinessType)
        TextView tvBusinessType;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvContaType)
        TextView tvContaType;
        @BindView(R.id.tvPickReturnAddr)
        TextView tvPickReturnAddr;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener below receives a view and a position, and it resolves the position to
            // an item with the adapter's getItem.
            initClick(itemView, this);
            setOnItemClickListener((v, position) -> {
                ReceiveOrderEntity.DatasetBean item = getItem(position);
                if (item != null) {

                    if ("EB".equals(item.getBillType())) {
                        try {
                            // Both time fields must match "yyyy-MM-dd HH:mm". A null or malformed
                            // value makes parse throw, which the catch below handles.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            Date dateImp;
                            // The window starts from transTime when the status maps to "转单中", and
                            // from assignTime otherwise.
                            if("转单中".equals(TypeConver.getStatus(item.getStatus()))){
                                dateImp = simpleDateFormat.parse(item.getTransTime());
                            }else {
                                dateImp = simpleDateFormat.parse(item.getAssignTime());
                            }
                            // diff is 86,400,000 ms minus the time elapsed. Example: assigned
                            // yesterday at 10:00 and tapped today at 11:00 gives 25 h elapsed, so
                            // diff is -3,600,000 and the tap stops here. Tapped today at 09:00,
                            // diff is +3,600,000 and the detail screen opens.
                            long diff = 24 * 60 * 60 * 1000 - (curDate.getTime() - dateImp.getTime());
                            if (diff <= 0) {
                                Toasts.showWarningLong(mActivity,"待接单业务已过期");
                                return;
                            }

                        } catch (Exception e) {
                            // A parse failure is only printed, and execution falls through, so the
                            // detail screen still opens.
                            e.printStackTrace();
                        }
                        // The whole item travels under the extra key "ReceiveOrderItem", and
                        // request code 1 identifies the result. After launch, a BROWSE tracking
                        // event is sent for the booking number; its result is ignored and the
                        // subscription is disposed at ON_DESTROY.
                        Intent intent = new Intent(mActivity, ReceiveOrderDetailActivity.class);
                        intent.putExtra("ReceiveOrderItem", item);
                        mActivity.startActivityForResult(intent, 1);
                        // 浏览
                        AppUserModel
                                .trackingEvent(item.getBookingNo(), "BROWSE", "EIRLESS_ORDER")
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                                .subscribe((HYTTrackEntity trackEntity) -> {
                                });
                    } else if ("DB".equals(item.getBillType())) {
                        // Rows with bill type "DB" cannot be opened and only show this short
                        // warning.
                        Toasts.showWarningShort(mActivity, "预派单数据不可接单");
                    }

                }
            });
        }
    }
}
