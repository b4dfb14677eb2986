/*
 * Driver's business menu. It sets the embedded toolbar title, then routes taps on three status
 * rows to DriverMyBusinessActivity and taps on a fourth row to ReportedContainerBusinessActivity.
 * The three status rows first pass through isAuth. isAuth reads the cached member info and then
 * either allows the tap, shows a warning toast, or opens AuthGuideActivity.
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
import com.galnodor.eirless.view.activity.AuthGuideActivity;
import com.galnodor.eirless.view.activity.DriverMyBusinessActivity;
import com.galnodor.eirless.view.activity.ReportedContainerBusinessActivity;

public class DriverBusinessFragment extends BaseFragment {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lBar)
    View lBar;

    @BindView(R.id.llHaveOrder)
    LinearLayout llHaveOrder;

    @BindView(R.id.llCompleted)
    LinearLayout llCompleted;

    @BindView(R.id.llDeleted)
    LinearLayout llDeleted;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void init() {
        // The toolbar is embedded using lBar before the title text is set.
        initEmbedToolbar(lBar);
        toolbarTitle.setText("我的业务");
    }

    /**
     * Returns true only when getRealName is "1". Otherwise, if getRealName1 is "0", a warning
     * toast is shown. In every other case the auth guide screen opens with this class's name in
     * "fromAt" and a title. Both of these paths return false, so the caller does not open the
     * business list.
     */
    private boolean isAuth() {
        if ("1".equals(UserSpf.getMemberInfoBean().getRealName())) {
            return true;
        } else if ("0".equals(UserSpf.getMemberInfoBean().getRealName1())) {
            Toasts.showWarningShort(mActivity, "对不起，认证期间，此功能暂不可用！");
            return false;
        }
        Intent intent = new Intent(mActivity, AuthGuideActivity.class);
        intent.putExtra("fromAt", getClass().getName());
        intent.putExtra("title", "请认证");
        startActivity(intent);
        return false;
    }


    /**
     * One handler serves four rows. The row id picks which enum constant's toString goes into the
     * extra keyed by DriverMyBusinessActivity.mStatue: dGet, dFinish or dDeleted.
     */
    @OnClick({R.id.llHaveOrder, R.id.llCompleted, R.id.llDeleted, R.id.llReported})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.llHaveOrder://已接收
                if(isAuth()) {
                    // Each status branch builds a fresh Intent for DriverMyBusinessActivity and
                    // differs only in the status value.
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), DriverMyBusinessActivity.class);
                    intent1.putExtra(DriverMyBusinessActivity.mStatue, DriverMyBusinessActivity.enumStatue.dGet.toString());
                    startActivity(intent1);
                }
                break;

            case R.id.llCompleted://已完成
                if(isAuth()) {
                    Intent intent2 = new Intent();
                    intent2.setClass(getActivity(), DriverMyBusinessActivity.class);
                    intent2.putExtra(DriverMyBusinessActivity.mStatue, DriverMyBusinessActivity.enumStatue.dFinish.toString());
                    startActivity(intent2);
                }
                break;

            case R.id.llDeleted://已删除
                if(isAuth()) {
                    Intent intent3 = new Intent();
                    intent3.setClass(getActivity(), DriverMyBusinessActivity.class);
                    intent3.putExtra(DriverMyBusinessActivity.mStatue, DriverMyBusinessActivity.enumStatue.dDeleted.toString());
                    startActivity(intent3);
                }
                break;

            // Unlike the other three rows, this one opens its screen without the isAuth check.
            case R.id.llReported:
                ReportedContainerBusinessActivity.start(mActivity);
                break;
        }
    }
}
