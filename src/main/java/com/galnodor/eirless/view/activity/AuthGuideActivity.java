/*
 * Lets a member choose one of three authentication paths (rlDriver, rlOp, rlMtc) and routes each
 * choice onward. init reads the "fromAt" and "title" extras and shows the title. click dispatches
 * on the clicked view's id. Each row first checks a flag on the member info stored in UserSpf, and
 * when the title contains the registration marker it also records a role (0, 1 or 2) before
 * leaving. The driver row asks MyModel for the driver's status and handles the reply in
 * verifyDriver2View. The other two rows start activities with request code 1, and a RESULT_OK from
 * them sends the user to IndexActivity through onActivityResult and toHome.
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.intfc.IAuthGuideView;

public class AuthGuideActivity extends BaseActivity implements IAuthGuideView {
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvOp)
    TextView tvOp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.ivDriver)
    ImageView ivDriver;
    @BindView(R.id.rlDriver)
    RelativeLayout rlDriver;
    @BindView(R.id.ivOp)
    ImageView ivOp;
    @BindView(R.id.rlOp)
    RelativeLayout rlOp;
    @BindView(R.id.ivMtc)
    ImageView ivMtc;
    @BindView(R.id.tvMtc)
    TextView tvMtc;
    @BindView(R.id.rlMtc)
    RelativeLayout rlMtc;

    /**
     * Holds the "title" extra. It is set to "" when the extra is missing or empty, so later checks
     * never see null.
     */
    private String title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_guide;
    }

    @Override
    protected void init() {
        initWindow2(lBar);
        Intent intent = getIntent();
        fromAt = intent.getStringExtra("fromAt");
        title = intent.getStringExtra("title");
        // With no title extra, tvTitle keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }else{
            title="";
        }

        // A title containing the marker text means the screen is part of registration, so the back
        // link is hidden and tvCancel is the way out.
        if(!TextUtils.isEmpty(title) && title.contains("注册")){
            tvBack.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvBack, R.id.tvCancel,R.id.rlDriver,R.id.rlOp,R.id.rlMtc})
    public void click(View view) {
        if(view.getId() == R.id.tvBack || view.getId() == R.id.tvCancel) {
            // Tests the text shown in tvTitle, not the title field. The role is reset to 0 when
            // the user leaves mid-registration.
            if(!TextUtils.isEmpty(tvTitle.getText().toString()) && tvTitle.getText().toString().contains("注册")){
                UserSpf.setRole(0);
            }
            finish();
        }else if(view.getId() == R.id.rlDriver) {
            // A realName of "1" counts as already verified: only a warning is shown and nothing is
            // started.
            if("1".equals(UserSpf.getMemberInfoBean().getRealName())){
                Toasts.showWarningShort(this, "您已经是实名认证用户");
            }else {
                if(!TextUtils.isEmpty(tvTitle.getText().toString()) && tvTitle.getText().toString().contains("注册")){
                    UserSpf.setRole(0);
                }
                // This activity is passed as the IAuthGuideView, so the driver-status reply comes
                // back through verifyDriver2View rather than as a return value.
                MyModel.getInstance().verifyDriver(this, UserSpf.getMemberInfoBean().getId());
            }
        }else if(view.getId() == R.id.rlOp){
            if("1".equals(UserSpf.getMemberInfoBean().getBindEir())){
                Toasts.showWarningShort(this, "您已经开通EIR电子凭证");
            }else {
                if(!TextUtils.isEmpty(tvTitle.getText().toString()) && tvTitle.getText().toString().contains("注册")){
                    UserSpf.setRole(1);
                }
                // Request code 1 is not checked in onActivityResult, so an OK result from either
                // this activity or MtcAtuhActivity leads home.
                startActivityForResult(new Intent(this, OpAtuhActivity.class), 1);
            }
        }else if(view.getId() == R.id.rlMtc){
            // For the fleet row the "already done" value is "3", not "1" as for the other two
            // flags.
            if("3".equals(UserSpf.getMemberInfoBean().getIsFleet())){
                Toasts.showWarningShort(this, "您已经是车队用户");
            }else {
                if(!TextUtils.isEmpty(tvTitle.getText().toString()) && tvTitle.getText().toString().contains("注册")){
                    UserSpf.setRole(2);
                }
                startActivityForResult(new Intent(this, MtcAtuhActivity.class), 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the user on this screen to pick again.
        if (resultCode == Activity.RESULT_OK) {
            toHome();
        }
    }

    private void toHome() {
        // Clears the activity stack before opening IndexActivity, and finish also removes this
        // screen, so Back from the home screen does not return into the auth flow.
        ActivityControl.removeAllActivity(this);
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    public void verifyDriver2View(VerifyDriverEntity verifyDriverEntity) {
        // Code "0" marks success; any other code shows the server's message.
        if ("0".equals(verifyDriverEntity.getCode())) {
            VerifyDriverEntity.DatasetBean bean=verifyDriverEntity.getDataset();
            if(bean!=null){
                // "Y" opens the read-only details with the bean passed as an extra. "N" opens the
                // web page for "driverAuth". Any other value, or a null dataset, does nothing.
                if("Y".equals(bean.getIsAuth())){//已经认证
                    Intent intent=new Intent(this, DriverAuthShowActivity.class);
                    intent.putExtra("VerifyDriverBean", bean);
                    startActivity(intent);
                }else if("N".equals(bean.getIsAuth())){
                    EirlessWebAppActivity.start(this, "Y", "driverAuth");
                }

            }
        } else {
            Toasts.showErrorShort(this, verifyDriverEntity.getMessage());
        }
    }
}
