/*
 * Lets the member open their business lists, but only when the stored fleet status allows it. Each
 * tap first calls isAuth, which lets only status "3" through. Status "1" gets a warning toast, and
 * any other value sends the user to MtcAtuhActivity. Three entries open MtcMyBusinessActivity with
 * a title and a status name; the fourth opens OpReportActivity.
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
import com.galnodor.eirless.view.activity.MtcAtuhActivity;
import com.galnodor.eirless.view.activity.MtcMyBusinessActivity;
import com.galnodor.eirless.view.activity.OpReportActivity;

/**
 * 我的Eirless 我的业务
 */

public class MtcBusinessFragment extends BaseFragment {
    @BindView(R.id.lBar)
    View lBar;
    @BindView(R.id.llProcessing)
    LinearLayout llProcessing;
    @BindView(R.id.llWaiting)
    LinearLayout llWaiting;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llFinish)
    LinearLayout llFinish;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;//标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    private String isFleet;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mtc_business;
    }


    @Override
    protected void init() {
        initEmbedToolbar(lBar);
        toolbarTitle.setText("我的业务");
        // Read once here, so a status change after init is not seen by this instance.
        isFleet = UserSpf.getMemberInfoBean().getIsFleet();

    }

    private boolean isAuth() {
        // equals is called on the constant, so a null status falls to the last branch and opens
        // the auth screen.
        if ("3".equals(isFleet)) {
            return true;
        } else if ("1".equals(isFleet)) {
            Toasts.showWarningShort(mActivity,
                    "对不起，认证期间，此功能暂不可用！");
        } else {
            startActivity(new Intent(getActivity(), MtcAtuhActivity.class));
        }
        // Both non-"3" cases return false, so the caller opens nothing.
        return false;
    }

    @OnClick({R.id.llProcessing, R.id.llWaiting, R.id.llHistory,
            R.id.llFinish})
    public void click(View view) {
        // This intent is built on every tap but used only by the three list entries; the report
        // entry builds its own.
        Intent intent = new Intent(getActivity(), MtcMyBusinessActivity.class);
        if (view.getId() == R.id.llProcessing) {//进行中的业务
            if (isAuth()) {
                intent.putExtra(MtcMyBusinessActivity.mTitle, "进行中的业务");
                // The status is passed as the enum constant's toString() text, so the receiver
                // reads it as a string.
                intent.putExtra(MtcMyBusinessActivity.mStatue, MtcMyBusinessActivity.enumStatue.mProcessing.toString());
                startActivity(intent);
            }
        }
        if (view.getId() == R.id.llWaiting) {//等候他人接单的业务
            if (isAuth()) {
                intent.putExtra(MtcMyBusinessActivity.mTitle, "等候他人接单的业务");
                intent.putExtra(MtcMyBusinessActivity.mStatue, MtcMyBusinessActivity.enumStatue.mWaitDriver.toString());
                startActivity(intent);
            }
        }
        if (view.getId() == R.id.llHistory) {//历史订单
            if (isAuth()) {
                intent.putExtra(MtcMyBusinessActivity.mTitle, "已完成的历史任务");
                intent.putExtra(MtcMyBusinessActivity.mStatue, MtcMyBusinessActivity.enumStatue.mHistory.toString());
                startActivity(intent);
            }
        }
        if (view.getId() == R.id.llFinish) { //任务回报
            if (isAuth()) {
                Intent intent2 = new Intent(mActivity, OpReportActivity.class);
                // Tells OpReportActivity which screen opened it, using this class's full name.
                intent2.putExtra("fromAt", getClass().getName());
                startActivity(intent2);
            }
        }
    }

}
