/*
 * Shows the details of the one policy whose sequence number comes in the "insuranceSeq" extra.
 * init shows the progress layout and asks InsuranceModel for the detail. The public
 * queryInsuranceDetail2View handles the response: on success it stores the detail bean and setData
 * copies its fields into the labelled TextViews. On failure it shows the server message with a
 * tap-to-retry action that runs the same query again. The instruction text is taken from the
 * shared InsuranceActivity.insuranceScheme rather than from the response.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.insurance.InsuranceDetailEntity;
import com.galnodor.eirless.model.insurance.InsuranceModel;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * 保单详情
 */
public class PolicyDetailActivity extends BaseActivity {

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvUwpersonnelname)
    TextView tvUwpersonnelname;
    @BindView(R.id.tvCorporation)
    TextView tvCorporation;
    @BindView(R.id.tvInsruanceCompName)
    TextView tvInsruanceCompName;
    @BindView(R.id.tvInsuranceNum)
    TextView tvInsuranceNum;
    @BindView(R.id.tvPolicyNo)
    TextView tvPolicyNo;
    @BindView(R.id.tvPolicyDate)
    TextView tvPolicyDate;
    @BindView(R.id.tvOfficephone)
    TextView tvOfficephone;
    @BindView(R.id.tvAreaScope)
    TextView tvAreaScope;
    @BindView(R.id.tvBusinessSummary)
    TextView tvBusinessSummary;
    @BindView(R.id.tvContaNo)
    TextView tvContaNo;
    @BindView(R.id.tvDeductibleDsc)
    TextView tvDeductibleDsc;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvInsuranceMoney)
    TextView tvInsuranceMoney;
    @BindView(R.id.tvInsuranceScheme)
    TextView tvInsuranceScheme;
    @BindView(R.id.tvSpecialAgreement)
    TextView tvSpecialAgreement;
    @BindView(R.id.tvTransportation)
    TextView tvTransportation;
    @BindView(R.id.tvUwaddress)
    TextView tvUwaddress;
    @BindView(R.id.tvInsuranceTypeName)
    TextView tvInsuranceTypeName;

    @BindView(R.id.tvAppInsuranceInstructionUrl)
    TextView tvAppInsuranceInstructionUrl;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set only by a successful response, so it stays null until one arrives, and setData then does
     * nothing.
     */
    InsuranceDetailEntity.InsuranceDetailBean insuranceDetail;
    private int insuranceSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // A missing extra yields 0, and the query is still sent with that value.
        insuranceSeq = getIntent().getIntExtra("insuranceSeq", 0);
        queryInsuranceDetail();

        // Filled at once from the shared scheme, independent of whether the detail query succeeds.
        tvAppInsuranceInstructionUrl.setText(Html.fromHtml(InsuranceActivity.insuranceScheme.getAppInsuranceInstructionUrl()));
    }

    private void queryInsuranceDetail(){
        // Shown before every request; the response handler hides it.
        progressLayout.showLoading();

        InsuranceModel.getInstance().queryInsuranceDetail(this, insuranceSeq);
    }

    public void queryInsuranceDetail2View(InsuranceDetailEntity insuranceDetailEntity){
        // Hidden before the response code is checked, on both the success and the failure path.
        progressLayout.hide();
        // Only code "0" counts as success; any other code, including null, goes to the hint
        // branch.
        if ("0".equals(insuranceDetailEntity.getCode())) {
            insuranceDetail = insuranceDetailEntity.getInsuranceDetail();
            setData();
        } else {
            // The failure hint and its retry action appear only if progressLayout reports VISIBLE
            // at this point.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                LoadingLayoutHelper.cancelDialogForLoading();
                // The retry listener reloads with the same insuranceSeq, so a retry repeats the
                // original request.
                progressLayout.showHint(insuranceDetailEntity.getMessage(), view -> {
                    progressLayout.showLoading();
                    queryInsuranceDetail();
                });
            }
        }
    }

    /**
     * Copies each string field of the detail bean into its TextView; setText on a null string
     * leaves that view empty.
     */
    private void setData(){
        // Guards against a success response that carries no detail object.
        if(insuranceDetail != null){
            tvBusinessSummary.setText(insuranceDetail.getBusinessSummary());
            tvCorporation.setText(insuranceDetail.getCorporation());
            tvEmail.setText(insuranceDetail.getEmail());
            tvOfficephone.setText(insuranceDetail.getOfficephone());
            tvPolicyDate.setText(insuranceDetail.getPolicyDate());
            tvPolicyNo.setText(insuranceDetail.getPolicyNo());
            tvUwaddress.setText(insuranceDetail.getUwaddress());
            tvUwpersonnelname.setText(insuranceDetail.getUwpersonnelname());
            tvInsuranceTypeName.setText(insuranceDetail.getInsuranceTypeName());
            tvInsruanceCompName.setText(insuranceDetail.getInsruanceCompName());
            // Appending "" turns the number into a String, so setText shows it as text and does
            // not treat it as a resource id.
            tvInsuranceNum.setText(insuranceDetail.getInsuranceNum()+"");
            tvInsuranceMoney.setText(insuranceDetail.getInsuranceMoney());
            tvDeductibleDsc.setText(insuranceDetail.getDeductibleDsc());
            tvInsuranceScheme.setText(insuranceDetail.getInsuranceScheme());
            tvAreaScope.setText(insuranceDetail.getAreaScope());
            tvContaNo.setText(insuranceDetail.getContaNo());
            tvTransportation.setText(insuranceDetail.getTransportation());
            tvSpecialAgreement.setText(insuranceDetail.getSpecialAgreement());
        }
    }
}
