/*
 * Lists driver pre-sign orders for one plan state, which is fixed by jobStatus when the adapter is
 * built. Binding picks which of two item sections is shown and what the action button says. State
 * 0 shows validity times, places, assign time and status; state 1 shows plan time, appointment
 * window, task status and execution result. On click, the button reads the item's auto task status
 * again: "已提交" opens the reservation result page, "提交失败" first asks the server whether the plan
 * can be reset, and anything else opens the plan editing page directly.
 */
package com.galnodor.eirless.adapter.rcv;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.TextUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.DriverPreSignAtUtil;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.activity.AddPreReturnJobActivity;
import com.galnodor.eirless.view.activity.DriverRsvResultActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 交单计划任务列表适配器
 */
public class PreReturnJobAdapter extends BaseRcvAdapter<DriverPreSignOrder.DatasetBean, PreReturnJobAdapter.ViewHolder> {

    /**
     * 0 selects the pending-declaration layout and 1 the declared layout. Any other value skips
     * both branches, so section visibility and button text stay as the recycled view had them.
     */
    private int jobStatus;

    BaseActivity mActivity;

    public PreReturnJobAdapter(BaseActivity activity, int jobStatus) {
        mActivity = activity;
        this.jobStatus = jobStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_pre_return_job, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItem(position) == null) {
            return;
        }
        DriverPreSignOrder.DatasetBean item = getItem(position);

        // The logo URL is the shared picture prefix joined with the company logo value.
        GlideUtil.loadImage(mActivity, holder.ivLogo, ServerConfig.COMMON_EIR_PICTRUE + item.getCompany_logo());
        holder.tvCompanyNameCn.setText(item.getCompany_name_cn());
        holder.tvCompanyNameEn.setText(item.getCompany_name_en());
        holder.tvConsignor.setText(item.getConsignor());
        holder.tvBookingNo.setText(StringUtil.isEmpty(item.getCertificateNo(), item.getBookingNo()));
        TextUtil.setText(holder.tvBusinessType, item.getBusinessType());

        // An empty value or a lone "-" becomes the "--" placeholder; otherwise slashes become
        // dashes, so "2020/02/01" is shown as "2020-02-01".
        String pickValidTime = TextUtils.isEmpty(item.getPickValidTime()) || "-".equals(item.getPickValidTime()) ?
                "--" : item.getPickValidTime().replace("/", "-");
        String returnValidTime = TextUtils.isEmpty(item.getReturnValidTime()) || "-".equals(item.getReturnValidTime()) ?
                "--" : item.getReturnValidTime().replace("/", "-");
        // Place names get the same placeholder rule but keep their slashes.
        String finalPickupName = TextUtils.isEmpty(item.getFinalPickupName()) || "-".equals(item.getFinalPickupName()) ?
                "--" : item.getFinalPickupName();
        String finalReturnName = TextUtils.isEmpty(item.getFinalReturnName()) || "-".equals(item.getFinalReturnName()) ?
                "--" : item.getFinalReturnName();

        // The button is made visible on every bind because a recycled view may have had it hidden
        // by the declared branch below.
        holder.btnSubmit.setVisibility(View.VISIBLE);

        if (jobStatus == 0) {
            //待申报
            holder.btnSubmit.setText("设置交单计划");
            // Time and place are shown as "time/place"; with both missing this reads "--/--".
            TextUtil.setText(holder.tvPickValidTime, pickValidTime + "/" + finalPickupName);
            TextUtil.setText(holder.tvReturnValidTime, returnValidTime + "/" + finalReturnName);
            holder.tvAssignTime.setText(item.getAssignTime());//指派时间
            TextUtil.setText(holder.tvStatus, TypeConver.getStatus(item.getStatus()));
            holder.llPreDeclare.setVisibility(View.VISIBLE);
            holder.llDeclared.setVisibility(View.GONE);
        } else if (jobStatus == 1) {
            //已申报
            if ("未提交".equals(item.getAutoTaskStatus())) {
                holder.btnSubmit.setText("修改交单计划");
            } else if ("已提交".equals(item.getAutoTaskStatus())) {
                holder.btnSubmit.setText("查看预约结果");
            } else if ("提交失败".equals(item.getAutoTaskStatus())) {
                holder.btnSubmit.setText("重设交单计划");
            } else {
                holder.btnSubmit.setVisibility(View.GONE);
            }
            TextUtil.setText(holder.tvPlanDatetime, item.getPlanDatetime());
            // The appointment start and end are passed as a pair and formatted into one period
            // with "-" as the separator.
            String[] splitContents = new String[]{item.getAppointTime(), item.getAppointEndTime()};
            TextUtil.setText(holder.tvAppointTime, DriverPreSignAtUtil.formatAppointPeriod(splitContents, "-"));
            holder.tvTaskStatus.setText(item.getAutoTaskStatus());
            holder.tvExeResult.setText(item.getExecutionResult());//执行结果
            holder.llPreDeclare.setVisibility(View.GONE);
            holder.llDeclared.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到交单计划设置页
     */
    private void jumpToJobDetail(DriverPreSignOrder.DatasetBean bean) {
        // The whole bean is sent to the plan page as JSON under "planListBill".
        Intent intent = new Intent(mActivity, AddPreReturnJobActivity.class);
        intent.putExtra("planListBill", JsonUtil.object2Json(bean));
        // When the order already has a task sequence, its status, plan time and appointment window
        // are passed along with it.
        if (StringUtil.isNotEmpty(bean.getTaskSeq())) {
            intent.putExtra("taskSeq", bean.getTaskSeq());
            intent.putExtra("autoTaskStatus", bean.getAutoTaskStatus());
            intent.putExtra("planDatetime", bean.getPlanDatetime());
            intent.putExtra("appointTime", bean.getAppointTime());
            intent.putExtra("appointEndTime", bean.getAppointEndTime());
        }
        // The hosting activity receives the result with request code 15.
        mActivity.startActivityForResult(intent, 15);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvCompanyNameCn)
        TextView tvCompanyNameCn;
        @BindView(R.id.tvCompanyNameEn)
        TextView tvCompanyNameEn;
        @BindView(R.id.tvConsignor)
        TextView tvConsignor;
        @BindView(R.id.tvBookingNo)
        TextView tvBookingNo;
        @BindView(R.id.tvBusinessType)
        TextView tvBusinessType;
        @BindView(R.id.llPreDeclare)
        LinearLayout llPreDeclare;
        @BindView(R.id.tvPickValidTime)
        TextView tvPickValidTime;
        @BindView(R.id.tvReturnValidTime)
        TextView tvReturnValidTime;
        @BindView(R.id.tvAssignTime)
        TextView tvAssignTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.llDeclared)
        LinearLayout llDeclared;
        @BindView(R.id.tvPlanDatetime)
        TextView tvPlanDatetime;
        @BindView(R.id.tvAppointTime)
        TextView tvAppointTime;
        @BindView(R.id.tvTaskStatus)
        TextView tvTaskStatus;
        @BindView(R.id.tvExeResult)
        TextView tvExeResult;
        @BindView(R.id.btnSubmit)
        Button btnSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initClick(itemView, this);
            //计划上传
            btnSubmit.setOnClickListener(v -> {
                // The item is looked up by the holder's position at click time, not at bind time,
                // so it matches the row currently shown.
                DriverPreSignOrder.DatasetBean bean = getItem(getLayoutPosition());
                if ("已提交".equals(bean.getAutoTaskStatus())) {//查看预约结果
                    Intent intent = new Intent(mActivity, DriverRsvResultActivity.class);
                    // Here the bean itself is put into the Intent, not its JSON form as in
                    // jumpToJobDetail.
                    intent.putExtra("ITEM_BEAN", bean);
                    mActivity.startActivity(intent);
                } else if ("提交失败".equals(bean.getAutoTaskStatus())) {
                    //重设交单计划
                    LoadingLayoutHelper.showDialogForLoading(mActivity);
                    // The availability check takes the task sequence and the logged-in member's
                    // id. AutoDispose ties the subscription to the activity's lifecycle, so the
                    // callbacks are dropped once the activity goes away.
                    TrailerModel.getInstance().checkDeclareBillAvailable(bean.getTaskSeq(), UserSpf.getMemberInfoBean().getId())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
                            .subscribe(driverPreSignDetailOrder -> {
                                LoadingLayoutHelper.cancelDialogForLoading();
                                // Editing is opened only for code "0" with a non-null dataset; any
                                // other reply shows an error toast and stays on the list.
                                if ("0".equals(driverPreSignDetailOrder.getCode()) && driverPreSignDetailOrder.getDataset() != null) {
                                    jumpToJobDetail(bean);
                                } else {
                                    Toasts.showErrorShort(mActivity, "单证状态不满足重设条件");
                                }

                            }, throwable -> {
                                LoadingLayoutHelper.cancelDialogForLoading();
                                Toasts.showErrorShort(mActivity, "请求失败，请稍后重试");
                            });
                } else {
                    //修改交单计划，设置交单计划
                    jumpToJobDetail(bean);
                }
            });
        }
    }

}
