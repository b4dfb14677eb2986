/*
 * Shows one EIR record for editing and sends the edited values back as an update. init reads the
 * record and an entry mode from the intent, then initView fills the form and locks fields
 * according to the record's dispatch and task flags. The shared fields dispatchInfo and taskInfo
 * are set in initView and read again in click to block the pickers and the submit button, so
 * initView must run before any click is handled. submit reads the form and picks one of two
 * DispatchModel update calls by entry mode. updateEir2View closes the screen with RESULT_OK only
 * when the response code is "0".
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.SoftKeyInputHidWidget;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.model.DispatchModel;
import com.galnodor.eirless.view.dialog.TimeDialog;
import com.galnodor.eirless.view.dialog.TimeYMDDialog;
import com.galnodor.eirless.view.intfc.IManagerPictrueDetail;

import java.io.Serializable;

public class ManagerPictrueDetailActivity extends BaseActivity implements IManagerPictrueDetail {
    /**
     * Intent extra key. Its string value must match a WhoEnterEnum constant name exactly, since
     * init parses it with valueOf.
     */
    public static String INTENT_PICTRUE = "com.galnodor.eirless.view.activity.ManagerPictrueDetailActivity";
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tvCompanyNameEn)
    TextView tvCompanyNameEn;
    @BindView(R.id.rlUpdateData)
    RelativeLayout rlUpdateData;
    @BindView(R.id.etCustomName)
    EditText etCustomName;
    @BindView(R.id.etLoadingLocal)
    EditText etLoadingLocal;
    @BindView(R.id.etContactor)
    EditText etContactor;
    @BindView(R.id.etContactPhone)
    EditText etContactPhone;
    @BindView(R.id.tvPlanArriveTime)
    TextView tvPlanArriveTime;
    @BindView(R.id.tvReturnDispTime)
    TextView tvReturnDispTime;
    @BindView(R.id.tvDeclarationType)
    TextView tvDeclarationType;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.scIsturn)
    SwitchCompat scIsturn;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.llReturnDisp)
    LinearLayout llReturnDisp;
    @BindView(R.id.lineReturnDisp)
    View lineReturnDisp;

    private String[] businessTypes;
    private String[] containTypes;
    private WhoEnterEnum whoEnter;
    /**
     * The record being edited. It is never null after init, because it starts as an empty bean,
     * and its misTranfer field carries the switch state to submit.
     */
    private EirEntity.DatasetBean currentEir;

    /**
     * Entry modes. initView fills the form and the company logo only for business and
     * business4mtc; the other four modes leave the form unfilled apart from the flag-based locking
     * and the title.
     */
    public enum WhoEnterEnum {
        add, update,
        photoBoyAdd, photoBoyUpdate,
        business, business4mtc
    }

    //调度回显为“N”时判断EditText为不可编辑状态
    private String dispatchInfo;

    /**
     * Task flag of the record. "N" (any case) disables the transfer switch, and together with a
     * dispatch flag of "N" it also disables submit.
     */
    private String taskInfo;

    @Override
    protected int getLayoutId() { return R.layout.activity_manager_pictrue_detail; }

    @Override
    protected void init() {
       initToolbar(lBar);
        SoftKeyInputHidWidget.assistActivity(this);
        // An extra that is missing or of another type leaves the empty bean in place, so the
        // getters below run on a blank record rather than on null.
        Serializable serializableExtra = getIntent().getSerializableExtra(MlispContent.BUNDEL_QUERY);
        currentEir = new EirEntity.DatasetBean();
        if(serializableExtra != null && serializableExtra instanceof EirEntity.DatasetBean) {
            currentEir = (EirEntity.DatasetBean) serializableExtra;
        }
        // valueOf throws IllegalArgumentException if the extra names no constant and
        // NullPointerException if it is absent, so every caller must pass INTENT_PICTRUE.
        whoEnter = WhoEnterEnum.valueOf(getIntent().getStringExtra(INTENT_PICTRUE));
        businessTypes = MlispContent.getBusinessTyps();
        initView();
    }

    //调度回显为“N”时判断EditText为不可编辑状态
    public void setEnableds(boolean enabled, View... views) {
        // A null varargs array is skipped; otherwise each given view gets the same enabled state.
        if (views != null) {
            for (View view : views) {
                view.setEnabled(enabled);
            }
        }
    }

    private void initView() {
        //调度回显为“N”时判断EditText为不可编辑状态
        taskInfo = currentEir.getTaskInfo();
        dispatchInfo = currentEir.getDispatchInfo();
        // Calling equalsIgnoreCase on the literal makes a null dispatch flag count as not "N", so
        // a record without the flag stays editable.
        if ("N".equalsIgnoreCase(dispatchInfo)) {
            setEnableds(false,etCustomName,etContactor,etContactPhone,etLoadingLocal, etRemark);
            // Submit is greyed out only when both flags are "N"; click repeats the same check
            // before calling submit.
            if ("N".equalsIgnoreCase(taskInfo)) {
                btnSubmit.setBackgroundResource(R.drawable.shap_round_rect_blue_un);
                btnSubmit.setClickable(false);
            }
        } else {
            setEnableds(true,etCustomName,etContactor,etContactPhone,etLoadingLocal, etRemark);
        }
        if ("N".equalsIgnoreCase(taskInfo)) {
            scIsturn.setEnabled(false);
        }
        switch(whoEnter) {
            case business4mtc:
            case business:
                GlideUtil.loadImage(ManagerPictrueDetailActivity.this, ivLogo, ServerConfig.COMMON_EIR_PICTRUE
                        + currentEir.getCompany_logo());
                // misTranfer is set only for flags "Y" and "N"; any other value leaves it as it
                // was, and submit then turns null into "N". Example: flag "Y" checks the switch
                // and stores "Y", and unchecking later stores "N" through the listener below.
                if("Y".equals(currentEir.getTranferFlag())) {
                    scIsturn.setChecked(true);
                    currentEir.misTranfer = "Y";
                }
                else if("N".equals(currentEir.getTranferFlag())) {
                    scIsturn.setChecked(false);
                    currentEir.misTranfer = "N";
                }

                // The listener is attached after the initial setChecked, so filling the form does
                // not fire it; from here on each toggle overwrites misTranfer.
                scIsturn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked)
                            currentEir.misTranfer = "Y";
                        else
                            currentEir.misTranfer = "N";
                    }
                });

                tvCompanyNameCn.setText(currentEir.getCompany_name_cn());
                tvCompanyNameEn.setText(currentEir.getCompany_name_en());
                etLoadingLocal.setText(currentEir.getLoadingLocal());
                etContactor.setText(currentEir.getContactor());
                etContactPhone.setText(currentEir.getContactPhone());
                // The declaration label is set only when the raw type is non-empty; otherwise the
                // view keeps whatever text it already had.
                if(!TextUtils.isEmpty(currentEir.getDeclarationType())) {
                    tvDeclarationType.setText(currentEir.getDeclarationTypeConver());
                }
                tvPlanArriveTime.setText(currentEir.getPlanArriveTime());
                tvReturnDispTime.setText(currentEir.getReturnDispTime());
                etCustomName.setText(currentEir.getCustomName());
                etRemark.setText(currentEir.getDispatchRemark());

                break;
        }

        if(whoEnter == WhoEnterEnum.business || whoEnter == WhoEnterEnum.business4mtc)
            setActionBarTitle("修改数据");
        else
            setActionBarTitle("业务明细");

        // Only business makes the return-dispatch row and its divider visible; business4mtc also
        // leaves the return time out of its update call.
        if(whoEnter == WhoEnterEnum.business) {
            llReturnDisp.setVisibility(View.VISIBLE);
            lineReturnDisp.setVisibility(View.VISIBLE);
        }
        containTypes = MlispContent.contains;
    }

    @OnClick({R.id.tvPlanArriveTime, R.id.tvReturnDispTime, R.id.tvDeclarationType, R.id.btnSubmit,
            R.id.btnCancel})
    public void click(View view) {
        // These are separate ifs rather than else-ifs, but at most one matches because each
        // compares a different id. A dispatch flag of "N" turns the three pickers into no-ops.
        if(view.getId() == R.id.tvPlanArriveTime) {
            //调度回显为“N”时判断EditText为不可编辑状态
            if ("N".equalsIgnoreCase(dispatchInfo)) {
                return;
            }
            TimeDialog.show(this, tvPlanArriveTime);
        }
        if(view.getId() == R.id.tvReturnDispTime) {
            if ("N".equalsIgnoreCase(dispatchInfo)) {
                return;
            }
            TimeYMDDialog.show(this, tvReturnDispTime);
        }
        if(view.getId() == R.id.tvDeclarationType) {
            if ("N".equalsIgnoreCase(dispatchInfo)) {
                return;
            }
            // Item 0 stores "CC" and item 1 stores "CT" on the record, but submit derives the code
            // again from the label text, so the label is what gets sent.
            new MaterialDialog.Builder(this).items("清关", "转关").itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if(position == 0) {
                        tvDeclarationType.setText("清关");
                        currentEir.setDeclarationType("CC");
                    }
                    else {
                        tvDeclarationType.setText("转关");
                        currentEir.setDeclarationType("CT");
                    }
                }
            }).negativeText("取消").show();
        }
        if(view.getId() == R.id.btnSubmit) {
            //调度回显为“N”时判断EditText为不可编辑状态
            if ("N".equalsIgnoreCase(dispatchInfo) && "N".equalsIgnoreCase(taskInfo)) {
                return;
            }
            submit();
        }
        if(view.getId() == R.id.btnCancel) {
            cancel();
        }
    }

    private void submit() {
        String customName = etCustomName.getText().toString();
        String loadingLocal = etLoadingLocal.getText().toString();
        String remark = etRemark.getText().toString();
        String contactor = etContactor.getText().toString();
        String contactPhone = etContactPhone.getText().toString();
        // The code comes from the label: the first dialog label gives "CC", the second gives "CT",
        // and any other text sends an empty string.
        String declarationType = "";
        if("清关".equals(tvDeclarationType.getText().toString())) {
            declarationType = "CC";
        }
        else if("转关".equals(tvDeclarationType.getText().toString())) {
            declarationType = "CT";
        }
        String planArriveTime = tvPlanArriveTime.getText().toString();
        String returnDispTime = tvReturnDispTime.getText().toString();
        // A null transfer state is sent as "N". It remains null when the record's flag was neither
        // "Y" nor "N" and the switch was never touched.
        currentEir.misTranfer = currentEir.misTranfer == null? "N" : currentEir.misTranfer;

        // The fleet call takes no return time and no member id; every other mode sends both.
        if(whoEnter == WhoEnterEnum.business4mtc) {
            DispatchModel.getInstance().updateEirForFleet(this, remark,
                    customName, loadingLocal, currentEir.getEirBillId()+"", currentEir.misTranfer,
                    contactor, contactPhone, declarationType, planArriveTime);
        }
        else {
            // UserSpf.getMemberInfoBean() must return a bean here, or getId throws before any
            // request is made.
            String memberId = UserSpf.getMemberInfoBean().getId();
            DispatchModel.getInstance().updateEir(this, remark,
                    customName, loadingLocal, currentEir.getEirBillId()+"", currentEir.misTranfer,
                    contactor, contactPhone, declarationType, planArriveTime, returnDispTime, memberId);
        }
    }

    private void cancel() {
        // Asks for confirmation. Only the positive button finishes the activity, and no result is
        // set, so the caller gets the default canceled result.
        new MaterialDialog.Builder(this).content("确定放弃修改此单？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).show();
    }

    @Override
    public void updateEir2View(BaseBean baseBean) {
        // Only code "0" counts as success and finishes with RESULT_OK. Any other code keeps the
        // form open and shows the server message.
        if("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "更新成功！");
            setResult(Activity.RESULT_OK);
            finish();
        }
        else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

}
