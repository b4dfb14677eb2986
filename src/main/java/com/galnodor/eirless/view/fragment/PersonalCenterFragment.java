/*
 * Shows the signed-in member's account page. initView turns fields of the member info stored in
 * UserSpf into "已认证"/"未认证" labels and a version string, and onResume also shows or hides the
 * role-0-only rows according to UserSpf.getRole(). Every tappable row goes to click, which
 * branches on the view id to open another activity, show a toast or start a model request. The
 * verifyDriver request answers asynchronously in verifyDriver2View, which picks the driver-auth
 * screen, and updateUseFlag answers in updateUseFlag2View. Labels are recomputed on visibility,
 * resume and view-state restore, so they follow whatever the stored member info holds at each of
 * those moments.
 */
package com.galnodor.eirless.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.R2;
import com.galnodor.eirless.entity.UseFlagEntity;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.galnodor.eirless.model.CommonModel;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.activity.DriverAuthShowActivity;
import com.galnodor.eirless.view.activity.EirlessWebAppActivity;
import com.galnodor.eirless.view.activity.ManagePlateActivity;
import com.galnodor.eirless.view.activity.MessageActivity;
import com.galnodor.eirless.view.activity.MtcAtuhActivity;
import com.galnodor.eirless.view.activity.OpAtuhActivity;
import com.galnodor.eirless.view.intfc.IPersonalCenterView;
import com.galnodor.eirpay.view.activity.EirPayHomeActivity;

import gorden.rxbus2.RxBus;

public class PersonalCenterFragment extends BaseFragment implements IPersonalCenterView {
    @BindView(R2.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.lBar)
    View lBar;
    @BindView(R2.id.flStatus)
    FrameLayout flStatus;
    @BindView(R2.id.textView14)
    TextView textView14;
    @BindView(R2.id.llDriverAuth)
    LinearLayout llDriverAuth;
    @BindView(R2.id.llOpAuth)
    LinearLayout llOpAuth;
    @BindView(R2.id.llChangePwd)
    LinearLayout llChangePwd;
    @BindView(R2.id.llLogOut)
    LinearLayout llLogOut;
    @BindView(R2.id.tvDriverAut)
    TextView tvDriverAut;
    @BindView(R2.id.tvOpAuth)
    TextView tvOpAuth;
    @BindView(R2.id.tvVersion)
    TextView tvVersion;
    @BindView(R2.id.tvMtcAuth)
    TextView tvMtcAuth;
    @BindView(R2.id.tvIsVer)
    public TextView tvIsVer;
    @BindView(R2.id.IvIndicator)
    ImageView IvIndicator;
    @BindView(R2.id.ivPayRedDot)
    ImageView ivPayRedDot;
    @BindView(R2.id.llPay)
    View llPay;
    @BindView(R2.id.llManagePlate)
    View llManagePlate;
    @BindView(R2.id.llMsg)
    View llMsg;
    @BindView(R2.id.lineMsg)
    View lineMsg;
    @BindView(R2.id.lineCarr)
    View lineCarr;
    @BindView(R2.id.linePlate)
    View linePlate;
    @BindView(R2.id.llMtcAuth)
    public LinearLayout llMtcAuth;
    @BindView(R2.id.textView16)
    TextView textView16;
    @BindView(R2.id.textView6)
    TextView textView6;
    @BindView(R2.id.llUpdate)
    LinearLayout llUpdate;
    @BindView(R2.id.llCarrierInfo)
    LinearLayout llCarrierInfo;

    /**
     * Dataset from the last successful verifyDriver reply that carried one; it is kept across
     * calls, so a later success without a dataset reuses it.
     */
    private VerifyDriverEntity.DatasetBean verifyDriveBean;
    private boolean isLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void init() {
        initEmbedToolbar(lBar);
        toolbarTitle.setText("个人中心");
        // Registers this fragment with the RxBus singleton so events posted on the bus can reach
        // it.
        RxBus.get().register(this);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Recomputes the labels each time the base class reports this fragment as visible.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvOpAuth is null before binding and after unbind clears the fields, so this guard keeps
        // resume away from unbound views; a null member info leaves the screen unchanged.
        if (tvOpAuth == null || UserSpf.getMemberInfoBean() == null) return;
        initView();

        // Role 0 shows the pay, plate, message and carrier rows. Any other role hides them
        // together with their divider lines. The role-0 branch does not touch lineCarr or
        // linePlate, so they keep whatever visibility they already have.
        if (UserSpf.getRole() == 0) {
            llManagePlate.setVisibility(View.VISIBLE);
            llMsg.setVisibility(View.VISIBLE);
            lineMsg.setVisibility(View.VISIBLE);
            llCarrierInfo.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
        } else {
            llPay.setVisibility(View.GONE);
            llManagePlate.setVisibility(View.GONE);
            llMsg.setVisibility(View.GONE);
            lineMsg.setVisibility(View.GONE);
            lineCarr.setVisibility(View.GONE);
            linePlate.setVisibility(View.GONE);
            llCarrierInfo.setVisibility(View.GONE);
        }
    }

    public void initView() {
        // Same guard as in onResume, needed because onVisible and onViewStateRestored call in
        // without one.
        if (tvOpAuth == null || UserSpf.getMemberInfoBean() == null) return;
        //EIR认证
        if ("1".equals(UserSpf.getMemberInfoBean().getBindEir())) {
            // Only BindEir equal to "1" counts as certified, and then the indicator is hidden.
            // INVISIBLE rather than GONE keeps its space, so the row layout does not shift.
            tvOpAuth.setText("已认证");
            IvIndicator.setVisibility(View.INVISIBLE);
        } else {
            tvOpAuth.setText("未认证");
            IvIndicator.setVisibility(View.VISIBLE);
        }
        // RealName "1" drives tvDriverAut, and IsFleet "3" compared ignoring case drives
        // tvMtcAuth. Any other value, null included, shows 未认证, because the literal is the
        // receiver of equals.
        if ("1".equals(UserSpf.getMemberInfoBean().getRealName())) {
            tvDriverAut.setText("已认证");
        } else {
            tvDriverAut.setText("未认证");
        }
        if ("3".equalsIgnoreCase(UserSpf.getMemberInfoBean().getIsFleet())) {
            tvMtcAuth.setText("已认证");
        } else {
            tvMtcAuth.setText("未认证");
        }
        // For example, a version name of 2.3.1 shows as "V2.3.1".
        tvVersion.setText("V" + ApplicationUtil.getVersionName(mActivity));
    }

    /**
     * One handler serves all bound rows: each if compares the tapped id, and since the ids differ
     * at most one branch runs. Unlike initView, it reads member info without a null check, so it
     * expects that info to be loaded.
     */
    @OnClick({R2.id.llChangePwd, R2.id.llLogOut, R2.id.llOpAuth, R2.id.llDriverAuth, R2.id.llUpdate, R2.id.llManagePlate, R2.id.llPay, R2.id.llMtcAuth, R2.id.llMsg, R2.id.llCarrierInfo})
    public void click(View view) {
        if (view.getId() == R.id.llOpAuth) {//EIR电子身份认证
            // If already bound, only a toast appears. Otherwise the auth screen is opened with
            // this class's fully qualified name as the "fromAt" extra.
            if ("1".equals(UserSpf.getMemberInfoBean().getBindEir())) {//EIR已认证
                Toasts.showSuccessShort(mActivity, "您已经开通EIR电子凭证");
            } else {
                Intent intent = new Intent(mActivity, OpAtuhActivity.class);
                intent.putExtra("fromAt", this.getClass().getName());
                startActivity(intent);
            }
        }

        if (view.getId() == R.id.llDriverAuth) {
            // Starts an asynchronous check with the member id. The reply arrives in
            // verifyDriver2View, which decides which screen opens.
            MyModel.getInstance().verifyDriver(this, UserSpf.getMemberInfoBean().getId());
        }
        if (view.getId() == R.id.llUpdate) {
            // 检查更新暂未实现
        }
        if (view.getId() == R.id.llManagePlate) {
            Intent intent = new Intent(mActivity, ManagePlateActivity.class);
            intent.putExtra("title", "管理车牌");
            startActivity(intent);
        }

        if (view.getId() == R.id.llPay) {
            // Pay opens only for role 0 with RealName "1", and withdrawal is passed as "N". While
            // the red dot is showing, updateUseFlag is also sent with the member's IdNo, and its
            // reply goes to updateUseFlag2View.
            if (UserSpf.getRole() == 0 && "1".equals(UserSpf.getMemberInfoBean().getRealName())) {
                Intent intent = new Intent(mActivity, EirPayHomeActivity.class);
                intent.putExtra("enableWithdraw", "N");
                startActivity(intent);
                if (ivPayRedDot.getVisibility() == View.VISIBLE) {
                    CommonModel.getInstance().updateUseFlag(this, UserSpf.getMemberInfoBean().getIdNo());
                }
            } else {
                Toasts.showWarningShort(mActivity, "对不起，认证期间，此功能暂不可用！");
            }
        }

        if (view.getId() == R.id.llMtcAuth) {
            startActivity(new Intent(mActivity, MtcAtuhActivity.class));
        }

        if (view.getId() == R.id.llMsg) {
            startActivity(new Intent(mActivity, MessageActivity.class));
        }

        if (view.getId() == R.id.llCarrierInfo) {
            // Same role-0 and RealName gate as pay; it opens the web app with "Y" and
            // "transportInfo".
            if (UserSpf.getRole() == 0 && "1".equals(UserSpf.getMemberInfoBean().getRealName())) {
                EirlessWebAppActivity.start(mActivity, "Y", "transportInfo");
            } else {
                Toasts.showWarningShort(mActivity, "对不起，认证期间，此功能暂不可用！");
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Recomputes the labels after the views have restored their state, so the stored member
        // info is what they show.
        initView();
    }

    @Override
    public void verifyDriver2View(VerifyDriverEntity verifyDriverEntity) {
        // Code "0" is success, and a missing dataset keeps the previously cached bean; with
        // nothing cached, nothing happens. IsAuth "Y" opens the auth details screen with the bean
        // as an extra, "N" opens the web app's "driverAuth" entry, and any other value does
        // nothing. A non-zero code shows the server message as an error toast.
        if ("0".equals(verifyDriverEntity.getCode())) {
            if (verifyDriverEntity.getDataset() != null) {
                verifyDriveBean = verifyDriverEntity.getDataset();
            }
            if (verifyDriveBean == null) {
                return;
            }
            if ("Y".equals(verifyDriveBean.getIsAuth())) {
                Intent intent = new Intent(mActivity, DriverAuthShowActivity.class);
                intent.putExtra("VerifyDriverBean", verifyDriveBean);
                startActivity(intent);
            } else if ("N".equals(verifyDriveBean.getIsAuth())) {
                EirlessWebAppActivity.start(mActivity, "Y", "driverAuth");
            }
        } else {
            Toasts.showErrorShort(mActivity, verifyDriverEntity.getMessage());
        }
    }

    /**
     * These three callbacks do nothing, so replies to the use-flag and logout requests leave the
     * screen unchanged.
     */
    @Override
    public void queryUseFlag2View(UseFlagEntity bean) {

    }

    @Override
    public void updateUseFlag2View(BaseBean baseBean) {

    }

    @Override
    public void logout2View(BaseBean baseBean) {

    }
}
