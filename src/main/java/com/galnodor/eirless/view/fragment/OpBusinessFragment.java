/*
 * Shows the operator's business menu: a titled toolbar and five entries that each open a business
 * list or report screen. Every entry is gated on the EIR binding state, which is read once in
 * init.
 */
package com.galnodor.eirless.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.view.activity.OpAtuhActivity;
import com.galnodor.eirless.view.activity.OpMyBusinessActivity;
import com.galnodor.eirless.view.activity.OpMyBusinessForMtcActivity;
import com.galnodor.eirless.view.activity.OpReportActivity;

/**
 * description:操作人员的业务
 */
public class OpBusinessFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    View lBar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.llProcessing)
    LinearLayout llProcessing;
    @BindView(R.id.llWaiting)
    LinearLayout llWaiting;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llFinish)
    LinearLayout llFinish;
    @BindView(R.id.llSubcontraction)
    LinearLayout llSubcontraction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatcher_business;
    }

    @Override
    protected void init() {
        initEmbedToolbar(lBar);

        toolbarTitle.setText("我的业务");
        // Read only once here, so a later change to the binding is not seen until init runs again.
        // Member info must be present at this point.
        bindEir = UserSpf.getMemberInfoBean().getBindEir();
    }

    private String bindEir;

    //判断是否开通EIR
    private boolean isEstablishEir() {
        if ("1".equals(bindEir)) {
            return true;
        }

        Toasts.showWarningShort(mActivity, "请先开通EIR电子凭证");
        startActivity(new Intent(getActivity(), OpAtuhActivity.class));

        return false;
    }

    @OnClick({R.id.llProcessing, R.id.llWaiting, R.id.llHistory, R.id.llFinish, R.id.llSubcontraction})
    public void click(View view) {
        // One intent is shared by three of the branches, each of which fills it with its own title
        // and status extras.
        Intent intent = new Intent(getActivity(), OpMyBusinessActivity.class);

        // The view id is tested before isEstablishEir, so the gate and its toast run only for the
        // entry actually clicked. The ids are distinct, so at most one branch runs.
        if (view.getId() == R.id.llProcessing && isEstablishEir()) {//进行中的业务

            intent.putExtra(OpMyBusinessActivity.mTitle, "进行中的业务");
            intent.putExtra(OpMyBusinessActivity.mStatue, OpMyBusinessActivity.enumStatue.mProcessing.toString());
            startActivity(intent);
        }

        if (view.getId() == R.id.llWaiting && isEstablishEir()) {//等候他人接单的业务

            intent.putExtra(OpMyBusinessActivity.mTitle, "等候他人接单的业务");
            intent.putExtra(OpMyBusinessActivity.mStatue, OpMyBusinessActivity.enumStatue.mWaitDriver.toString());
            startActivity(intent);

        }

        if (view.getId() == R.id.llHistory && isEstablishEir()) {//历史任务
            intent.putExtra(OpMyBusinessActivity.mTitle, "已完成的历史任务");
            intent.putExtra(OpMyBusinessActivity.mStatue, OpMyBusinessActivity.enumStatue.mHistory.toString());
            startActivity(intent);

        }

        if (view.getId() == R.id.llFinish && isEstablishEir()) {//今日完成
            // The today-finished entry opens the report screen with no extras.
            startActivity(new Intent(mActivity, OpReportActivity.class));
        }

        if (view.getId() == R.id.llSubcontraction && isEstablishEir()) {//已外派的业务
            // Outsourced business opens a separate activity that has its own title and status
            // keys.
            Intent intent1 = new Intent(getActivity(), OpMyBusinessForMtcActivity.class);

            intent1.putExtra(OpMyBusinessForMtcActivity.mTitle, "已外派的业务");
            intent1.putExtra(OpMyBusinessForMtcActivity.mStatue, OpMyBusinessForMtcActivity.enumStatue.mSubcontraction.toString());

            startActivity(intent1);
        }
    }
}
