/*
 * Fleet certification: on open it asks MyModel for the member's fleet state, and verifyFleet2View
 * shows it, hiding the form when the member already has a fleet or is under review. Otherwise the
 * user enters a name and an ID number and picks a licence image through the system picker, whose
 * path onActivityResult keeps in licencePath. submit checks name, then ID, then licence, and calls
 * registFleet. registFleet2View marks the member as pending and closes with RESULT_OK.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.GetImagePath;
import com.galnodor.eirless.common.ValiDateUtil;
import com.galnodor.eirless.entity.VerifyFleetEntity;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.intfc.IMtcAtuhView;

/**
 * Fleet certification: shows the user's fleet state; without one, the manager's name, ID number
 * and business licence photo are sent for review.
 */
public class MtcAtuhActivity extends BaseActivity implements IMtcAtuhView {

    /**
     * Request code that ties the picker's answer back to onActivityResult.
     */
    private static final int REQ_LICENCE = 1;
    private EditText etName, etIdCard;
    /**
     * Local path of the chosen licence image; it stays null until a pick succeeds, and submit
     * refuses to send while it is empty.
     */
    private String licencePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mtc_auth;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("车队认证");
        etName = findViewById(R.id.etName);
        etIdCard = findViewById(R.id.etIdCard);
        findViewById(R.id.ivLicence).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_LICENCE));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        MyModel.getInstance().verifyFleet(this, UserSpf.getMemberInfoBean().getId());
    }

    private void submit() {
        // Both checks run up front, but only the first failing one is shown, name before ID;
        // TextUtils.isEmpty treats a null or empty result as no error.
        String idError = ValiDateUtil.shenfenzheng(etIdCard.getText().toString().trim());
        String nameError = ValiDateUtil.zhenshixingming(etName);
        if (!TextUtils.isEmpty(nameError)) {
            ValiDateUtil.showErrorText(etName, nameError);
        } else if (!TextUtils.isEmpty(idError)) {
            ValiDateUtil.showErrorText(etIdCard, idError);
        } else if (TextUtils.isEmpty(licencePath)) {
            Toasts.showWarningShort(this, "请上传营业执照照片");
        } else {
            // The ID number is sent trimmed and upper-cased, so lower-case letters typed in it
            // reach the server in upper case.
            MyModel.getInstance().registFleet(this, etName.getText().toString().trim(), etIdCard.getText().toString().trim().toUpperCase(),
                    UserSpf.getMemberInfoBean().getLoginName(), UserSpf.getMemberInfoBean().getId(), licencePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves licencePath and the preview as they
        // were.
        if (requestCode == REQ_LICENCE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // GetImagePath turns the content URI into a file path, which is used both for the
            // preview and for the upload in submit.
            licencePath = GetImagePath.getPath(this, data.getData());
            GlideUtil.loadImage3(this, findViewById(R.id.ivLicence), licencePath);
        }
    }

    @Override
    public void verifyFleet2View(VerifyFleetEntity entity) {
        VerifyFleetEntity.DatasetBean fleet = entity.getDataset();
        // A failed query, a missing dataset or isFleet "0" changes nothing, so the form stays open
        // and tvState keeps its layout visibility.
        if (!"0".equals(entity.getCode()) || fleet == null || "0".equals(fleet.getIsFleet())) return;
        TextView tvState = findViewById(R.id.tvState);
        tvState.setVisibility(View.VISIBLE);
        // "3" names the fleet and hides the form, and "1" shows under review and hides it. Any
        // other value keeps the form open with the remark, so the user can apply again.
        if ("3".equals(fleet.getIsFleet())) {
            tvState.setText("您已经是车队用户：" + fleet.getFleetName());
            findViewById(R.id.llForm).setVisibility(View.GONE);
        } else if ("1".equals(fleet.getIsFleet())) {
            tvState.setText("车队认证审核中，请耐心等待");
            findViewById(R.id.llForm).setVisibility(View.GONE);
        } else {
            tvState.setText("认证未通过：" + (fleet.getRemark() == null ? "" : fleet.getRemark()));
        }
    }

    @Override
    public void registFleet2View(BaseBean bean) {
        // Any code but "0" shows the server's message and keeps the screen open for another try.
        if (!"0".equals(bean.getCode())) {
            Toasts.showErrorShort(this, bean.getMessage());
            return;
        }
        // Sets the member to "1", the value verifyFleet2View shows as under review, then passes
        // the user entity back to UserSpf.setUserEntity so the change is saved with it.
        UserSpf.getMemberInfoBean().setIsFleet("1");
        UserSpf.setUserEntity(UserSpf.getUserEntity());
        Toasts.showSuccessShort(this, "认证已提交！请等待审核");
        // RESULT_OK tells the caller that a request was sent.
        setResult(RESULT_OK);
        finish();
    }
}
