/*
 * Shows export transport records as cards in a RecyclerView and sends taps on each card's buttons
 * to the owning fragment or to other screens. The operationStatus given at construction splits the
 * behaviour. With 1, the holder shows the progress steps and the feedback and cancel buttons are
 * active. Any other value hides the steps, shows the pay date and greys those buttons.
 * onBindViewHolder fills the text fields, joins the loading places, clamps the node counts for the
 * steps view and picks a colour scheme by bill mode, in an order that lets the operationStatus
 * greying win. Each holder attaches its click listeners once and reads the current item by layout
 * position at tap time, so the listeners follow rebinds.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.MapUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.stepsview.StepsView;
import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.export.ArkFeedbackActivity;
import com.galnodor.dugui.view.activity.export.ExpensesListActivity;
import com.galnodor.dugui.view.activity.export.ExportOrderDetailActivity;
import com.galnodor.dugui.view.activity.survey.SendSurveyActivity;
import com.galnodor.dugui.view.activity.survey.SurveyResultActivity;
import com.galnodor.dugui.view.fragment.export.ExportRecordFragment;

import java.util.List;

/**
 * Every holder reads the outer instance's mActivity, operationStatus and mFragment, which is why
 * ViewHolder is an inner class and not a static one.
 */
public class ExportRecordFrgmAdapter extends BaseRcvAdapter<TranzOperationListEntity.DatasetBean, ExportRecordFrgmAdapter.ViewHolder> {
    /**
     * Used for resources, image loading, dialogs and starting activities from the click listeners.
     */
    BaseActivity mActivity;
    /**
     * Only the value 1 is tested. It fixes the holder layout in the constructor and gates most
     * click actions, so one adapter instance serves a single list mode.
     */
    int operationStatus;
    /**
     * Receives the cancel and fee-entry requests, so the fragment decides what happens for those
     * two actions.
     */
    ExportRecordFragment mFragment;

    public ExportRecordFrgmAdapter(BaseActivity activity, ExportRecordFragment fragment, int operationStatus) {
        this.mActivity = activity;
        this.operationStatus = operationStatus;
        this.mFragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_export_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TranzOperationListEntity.DatasetBean item = getItem(position);
        // When getItem yields null, the holder keeps whatever it showed from its previous bind.
        if (item == null) return;

        // The logo path from the item is appended to the server picture prefix to build the full
        // image URL.
        GlideUtil.loadImage(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + item.getCompanyLogo());
        TextUtil.setText(holder.tvCompanyNameCn, item.getCompCshortname());
        TextUtil.setText(holder.tvCompanyNameEn, item.getCompEshortname());
        TextUtil.setText(holder.tvCertificateNo, item.getCertificateNo());
        TextUtil.setText(holder.tvTradeConfirmDatetime, item.getTradeConfirmDatetime());
        TextUtil.setText(holder.tvTradeStatus, item.getTradeStatus());
        TextUtil.setText(holder.tvLoadingName, item.getLoadingName());

        // The loading-name field already shows the main loading name. It is overwritten below only
        // when extra loading entries exist.
        List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = item.getOtherLoadingEntries();


        if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {

            StringBuilder address = new StringBuilder();
            // The main loading name comes first and is followed by the separator. With main name A
            // and extra entries B and C, the result is "A 、B 、C".
            address.append(item.getLoadingName()).append(" 、");

            for (int i = 0; i < otherLoadingEntries.size(); i++) {
                TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean bean = otherLoadingEntries.get(i);
                // Null entries are skipped and add neither a name nor a separator.
                if (bean == null) {
                    continue;
                }

                address.append(bean.getLoadingNameOther());

                // A separator follows every index except the last. A single extra entry gets none,
                // so A plus [B] gives "A 、B".
                if (otherLoadingEntries.size() > 1 && i < otherLoadingEntries.size() - 1) {
                    address.append(" 、");
                }
            }

            // Replaces the plain loading name set earlier, so recycled holders with no extra
            // entries still show only the main name.
            TextUtil.setText(holder.tvLoadingName, address.toString());
        }


        TextUtil.setText(holder.tvPayDatetime, item.getPayDatetime());
        TextUtil.setText(holder.tvrice, item.getFreightFeeStr());

        // Both values come from the server. They are adjusted below before reaching the steps
        // view.
        int totalNodes = item.getTotalNodes();
        int currNode = item.getCurrNode();

        TextUtil.setText(holder.tvNotifyMsg, item.getNotifyMsg());
        TextUtil.setText(holder.tvCurrStatus, item.getCurrStatus());


        // At least two nodes are always drawn. A total of 0 or 1 becomes 2.
        if (totalNodes <= 1) {
            totalNodes = 2;
        }
        // A current node past the end is capped. With currNode 5 and totalNodes 3, it becomes 3.
        if (currNode > totalNodes) {
            currNode = totalNodes;
        }
        // The server counts from 1 and the steps view takes a 0-based completed position. So 3
        // maps to 2, while both 0 and 1 map to 0, and negatives also map to 0.
        if (currNode <= 0) {
            currNode = 0;
        } else {
            currNode = currNode - 1;
        }
        // None of the totalNodes slots is filled, so the steps view gets that many labels, all
        // null.
        String[] set = new String[totalNodes];

//             totalNodes	Int	流程节点总数
//             currNode	Int	当前流转到第几个节点

//        下列string数据组的长度 = 流程节点总数 = totalNodes

        if ("交易成功".equals(item.getTradeStatus())) {
            // The survey label appears only for a "交易成功" trade. Any survey status other than 0, 1
            // or 2 leaves its visibility and text as the previous bind left them.
            if (item.getSurveyStatus() == 0) {   //无需调查问卷
                holder.tvSurvey.setVisibility(View.GONE);
            } else if (item.getSurveyStatus() == 1) { //待评价
                holder.tvSurvey.setVisibility(View.VISIBLE);
                holder.tvSurvey.setText("待评价");
            } else if (item.getSurveyStatus() == 2) { //查看评价
                holder.tvSurvey.setVisibility(View.VISIBLE);
                holder.tvSurvey.setText("查看评价");
            }
        } else {
            holder.tvSurvey.setVisibility(View.GONE);
        }


        // The order-status area always shows for an active-mode "交易达成" record. In every other case
        // its visibility depends on the fee list status code.
        if (operationStatus == 1 && "交易达成".equals(item.getTradeStatus())) {
            holder.llOrderStatus.setVisibility(View.VISIBLE);
        } else {
            // Outside the first case, any compound drawables on the notify message are removed.
            holder.tvNotifyMsg.setCompoundDrawables(null, null, null, null);
            String feelistStatusCode = item.getFeelistStatusCode();
            // The area shows for codes "0", "-1" or an empty code, and hides for any other code.
            if ("0".equals(feelistStatusCode) || "-1".equals(feelistStatusCode) || StringUtil.isEmpty(feelistStatusCode)) {
                holder.llOrderStatus.setVisibility(View.VISIBLE);
            } else {
                holder.llOrderStatus.setVisibility(View.GONE);
            }
        }

        // Bill mode "1" uses the primary colour with imageView6 hidden. Every other mode uses
        // orange with imageView6 shown.
        if ("1".equals(item.getBillMode())) {
            holder.stepsView
                    .setCompletedPosition(currNode)
                    .setLabels(set)
                    .setBarColorIndicator(mActivity.getResources().getColor(R.color.grey))
                    .setProgressColorIndicator(mActivity.getResources().getColor(R.color.colorPrimary1))
                    .setLabelColorIndicator(mActivity.getResources().getColor(R.color.colorPrimary1))
                    .drawView();
            holder.vType.setBackgroundResource(R.color.colorPrimary1);
            holder.imageView6.setVisibility(View.GONE);
            holder.tvNavigation.setBackgroundResource(R.drawable.shap_round_rect_blue);

            // Both branches set all four action icons and text colours, so a recycled holder never
            // keeps another record's scheme.
            setDrawableTop(holder.tvRecordFee, R.mipmap.lrfy);
            setDrawableTop(holder.tvArkFeedback, R.mipmap.zgfk);
            setDrawableTop(holder.tvCancel, R.mipmap.iccancel);
            setDrawableTop(holder.tvPhone, R.mipmap.kefu_lan);

            holder.tvRecordFee.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary1));
            holder.tvArkFeedback.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary1));
            holder.tvCancel.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary1));
            holder.tvPhone.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary1));
        } else {
            holder.stepsView
                    .setCompletedPosition(currNode)
                    .setLabels(set)
                    .setBarColorIndicator(mActivity.getResources().getColor(R.color.grey))
                    .setProgressColorIndicator(mActivity.getResources().getColor(R.color.colorOrang))
                    .setLabelColorIndicator(mActivity.getResources().getColor(R.color.colorOrang))
                    .drawView();
            holder.vType.setBackgroundResource(R.color.colorOrang);
            holder.imageView6.setVisibility(View.VISIBLE);
            holder.tvNavigation.setBackgroundResource(R.drawable.shap_round_rect_orange);

            setDrawableTop(holder.tvRecordFee, R.mipmap.lufyc);
            setDrawableTop(holder.tvArkFeedback, R.mipmap.zhfkc);
            setDrawableTop(holder.tvCancel, R.mipmap.jyqxc);
            setDrawableTop(holder.tvPhone, R.mipmap.kuc);

            holder.tvRecordFee.setTextColor(mActivity.getResources().getColor(R.color.colorOrang));
            holder.tvArkFeedback.setTextColor(mActivity.getResources().getColor(R.color.colorOrang));
            holder.tvCancel.setTextColor(mActivity.getResources().getColor(R.color.colorOrang));
            holder.tvPhone.setTextColor(mActivity.getResources().getColor(R.color.colorOrang));
        }

        // This runs after the bill-mode colours on purpose. Moving it earlier would let the blue
        // or orange scheme overwrite the grey feedback and cancel buttons outside active mode.
        if (operationStatus != 1) {
            holder.tvArkFeedback.setTextColor(mActivity.getResources().getColor(R.color.colorText66));
            setDrawableTop(holder.tvArkFeedback, R.mipmap.zgfk2);

            holder.tvCancel.setTextColor(mActivity.getResources().getColor(R.color.colorText66));
            setDrawableTop(holder.tvCancel, R.mipmap.jyqx2);

            // The fee button turns grey only for a "交易失效" record outside active mode, the same
            // case in which its click listener does nothing.
            if ("交易失效".equals(item.getTradeStatus())) {
                holder.tvRecordFee.setTextColor(mActivity.getResources().getColor(R.color.colorText66));
                setDrawableTop(holder.tvRecordFee, R.mipmap.lrfy2);

            }
        }
    }

    /**
     * Puts the given drawable above the text and clears the left, right and bottom drawables.
     */
    private void setDrawableTop(TextView txt, int drawableTop) {
        Drawable drawable1 = mActivity.getResources().getDrawable(drawableTop);

        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first. Without this the icon would have no size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        txt.setCompoundDrawables(null, drawable1, null, null);
    }


    /**
     * Each holder sets its mode-dependent layout and all click listeners once, when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_company_name_cn)
        TextView tvCompanyNameCn;
        @BindView(R.id.tv_company_name_en)
        TextView tvCompanyNameEn;
        @BindView(R.id.tv_certificate_no)
        TextView tvCertificateNo;
        @BindView(R.id.tv_trade_confirm_datetime)
        TextView tvTradeConfirmDatetime;
        @BindView(R.id.tv_trade_status)
        TextView tvTradeStatus;
        @BindView(R.id.tv_loading_name)
        TextView tvLoadingName;
        @BindView(R.id.tv_payDate)
        TextView tvPayDatetime;

        /**
         * This view sits on the price id and shows the freight fee string.
         */
        @BindView(R.id.tv_price)
        TextView tvrice;

        @BindView(R.id.stepsView)
        StepsView stepsView;
        @BindView(R.id.ll_pick_valid_time)
        LinearLayout llPickValidTime;
        @BindView(R.id.ll_return_valid_time)
        LinearLayout llReturnValidTime;
        @BindView(R.id.ll_payDate)
        LinearLayout llPayDatetime;
        @BindView(R.id.tv_notify_msg)
        TextView tvNotifyMsg;//结算状态、到情状态
        @BindView(R.id.tv_curr_status)
        TextView tvCurrStatus;//结算状态、到情状态
        @BindView(R.id.ll_order_status)
        View llOrderStatus;//结算状态、到情状态

        @BindView(R.id.ll_OrderStatus1)
        View llOrderStatus1;
        @BindView(R.id.ll_cancel)
        View llCancel;


        @BindView(R.id.tv_phone)
        TextView tvPhone;//联系客服
        @BindView(R.id.tv_ArkFeedback)
        TextView tvArkFeedback;//箱管反馈
        @BindView(R.id.tv_cancel)
        TextView tvCancel;//交易取消
        @BindView(R.id.tv_RecordFee)
        TextView tvRecordFee;//录入费用
        @BindView(R.id.tv_navigation)
        TextView tvNavigation;//导航
        @BindView(R.id.imageView6)
        View imageView6;
        @BindView(R.id.v_type)
        View vType;
        @BindView(R.id.tv_survey)
        TextView tvSurvey;
        @BindView(R.id.ll_item)
        View llItem;


        public ViewHolder(final View itemView) {
            super(itemView);
            // The views must be bound before anything below touches them, since the bound fields
            // are null until then.
            ButterKnife.bind(this, itemView);
            initClick(itemView, this);


            // This visibility depends only on the adapter's operationStatus, so it is set once
            // here and not on every bind. The colours and icons set here are applied again in
            // onBindViewHolder.
            if (operationStatus == 1) {
                llOrderStatus1.setVisibility(View.VISIBLE);
                stepsView.setVisibility(View.VISIBLE);
                llPayDatetime.setVisibility(View.GONE);
                tvArkFeedback.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary1));
                setDrawableTop(tvArkFeedback, R.mipmap.zgfk);
                tvCancel.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary1));
                setDrawableTop(tvCancel, R.mipmap.iccancel);
            } else {
                llOrderStatus1.setVisibility(View.GONE);
                stepsView.setVisibility(View.GONE);
                llPayDatetime.setVisibility(View.VISIBLE);
                tvArkFeedback.setTextColor(mActivity.getResources().getColor(R.color.colorText66));
                setDrawableTop(tvArkFeedback, R.mipmap.zgfk2);
                tvCancel.setTextColor(mActivity.getResources().getColor(R.color.colorText66));
                setDrawableTop(tvCancel, R.mipmap.jyqx2);
            }


            //交易取消
            tvCancel.setOnClickListener(v -> {
                // The item is looked up at click time by layout position, so it matches what the
                // card shows now and not what it showed when the listener was attached.
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());
                if (operationStatus == 1) {
                    if ("交易达成".equals(item.getTradeStatus())) {

                        mFragment.applyCancelExBill(item);
                    }
                }
            });


            //录入费用
            tvRecordFee.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());

                // Outside active mode a "交易失效" record ignores fee taps. In every other case the
                // fragment loads the extra fee details.
                if (operationStatus != 1 && "交易失效".equals(item.getTradeStatus())) {
                    return;
                }
                mFragment.getAdditionalFeeDetails(item);
            });


            //箱管反馈
            tvArkFeedback.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());
                if (operationStatus == 1) {
                    if ("交易达成".equals(item.getTradeStatus())) {

                        // The whole record is passed under "item", which requires DatasetBean to
                        // fit one of Intent's Serializable or Parcelable putExtra overloads.
                        Intent intent = new Intent(mActivity, ArkFeedbackActivity.class);
                        intent.putExtra("item", item);
                        mActivity.startActivity(intent);
                    }
                }
            });


            //结算状态、到情状态
            llOrderStatus.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());
                if (operationStatus == 1) {
                    if ("交易达成".equals(item.getTradeStatus())) {
                            // What a tap does depends on the server's redirect code. Codes other
                            // than the three checked here do nothing.
                            String redirect = item.getRedirect();
                            String tradeId = item.getTradeId();
                            String billId = item.getBillId();
                            if ("FEEDBACK_CONTA".equals(redirect)) {
                                Intent intent = new Intent(mActivity, ArkFeedbackActivity.class);
                                intent.putExtra("item", item);
                                mActivity.startActivity(intent);
                            } else if ("RESUBMIT_FEE".equals(redirect) || "DECLARE_FEE".equals(redirect)) {
                                Intent intent = new Intent(mActivity, ExpensesListActivity.class);
                                intent.putExtra("tradeId", tradeId);
                                intent.putExtra("billId", billId);
                                intent.putExtra("weightType", item.getWeightType());
                                mActivity.startActivity(intent);
                            }
                    }
                }
            });


            //订单详情
            llItem.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());

                Intent intent = new Intent(mActivity, ExportOrderDetailActivity.class);
                intent.putExtra("DatasetBean", item);
                intent.putExtra("operationStatus", operationStatus);
                intent.putExtra("tradeId", item.getTradeId());
                // Started for a result with request code 1, so the result comes back to
                // mActivity's onActivityResult.
                mActivity.startActivityForResult(intent, 1);

            });

            //调查问卷
            tvSurvey.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());
                // Status 1 opens the survey form and status 2 opens the results, both keyed by
                // shelf number and survey sequence. Status 0 hides the label, so it is not tapped.
                if (item.getSurveyStatus() == 1) {
                    SendSurveyActivity.start(mActivity, item.getShelfNo(), item.getSurveySeq());
                } else if (item.getSurveyStatus() == 2) {
                    SurveyResultActivity.start(mActivity, item.getShelfNo(), item.getSurveySeq());
                }

            });


            //联系客服
            tvPhone.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());
                String contactNumber = item.getDispatcherPhone();

                String[] items;

                // The second entry is offered only when the static customer-service flag is 1 and
                // the trade status is "交易达成" or "交易成功".
                if (DriverModel.mCustomerServiceStatus == 1 && ("交易达成".equals(item.getTradeStatus()) ||
                        "交易成功".equals(item.getTradeStatus())
                )) {
                    items = new String[]{"电话：" + contactNumber, "在线沟通"};
                } else {
                    items = new String[]{"电话：" + contactNumber};
                }


                // Only the first entry is handled. ACTION_DIAL opens the dialer with the
                // dispatcher number filled in and does not place the call itself.
                new MaterialDialog.Builder(mActivity).items(items)
                        .itemsCallback((dialog, view, position, text) -> {
                            if (position == 0) {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + contactNumber));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intent);
                            }
                        }).negativeText("取消").show();
            });

            tvNavigation.setOnClickListener(v -> {
                TranzOperationListEntity.DatasetBean item = getItem(getLayoutPosition());
                double loadingLongitude = item.getLoadingLongitude();
                double loadingLatitude = item.getLoadingLatitude();
                String loadingCargoDetailAddress = item.getLoadingCargoDetailAddress();

                // Both address prefixes, one with an ASCII colon and one with a full-width colon,
                // are removed. An empty address is passed through unchanged.
                if (StringUtil.isNotEmpty(loadingCargoDetailAddress)) {
                    loadingCargoDetailAddress = loadingCargoDetailAddress.replace("地址:", "");
                    loadingCargoDetailAddress = loadingCargoDetailAddress.replace("地址：", "");
                }
                String address = loadingCargoDetailAddress;

                String mapType = item.getMapType();
                // Map type "1" picks the first package name and any other value, including null,
                // picks the second. The same name goes to both navigation calls below.
                String mapName = "1".equals(mapType) ? "com.autonavi.minimap" : "com.baidu.BaiduMap";
                new MaterialDialog.Builder(mActivity)
                        .items("高德地图", "百度地图")
                        .itemsCallback((dialog, view, position, text) -> {
                            if (position == 0) {
                                // Any exception from the map helper is caught and shown as a
                                // toast, so a failed launch does not crash the list.
                                try {
                                    MapUtil.openGaoDeNavi(mActivity,
                                            0, 0, null,
                                            loadingLatitude, loadingLongitude, address, mapName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toasts.showInfoLong(mActivity, "您还未安装高德地图，请安装后重试");
                                }
                            } else if (position == 1) {
                                // The second choice passes the same coordinates, address and
                                // package name as the first and handles failure the same way, with
                                // its own toast.
                                try {
                                    MapUtil.openBaiDuNavi(
                                            mActivity, 0, 0, null,
                                            loadingLatitude, loadingLongitude, address, mapName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toasts.showInfoLong(mActivity, "您还未安装百度地图，请安装后重试");
                                }

                            }
                        }).negativeText("取消").show();
            });


        }
    }
}
