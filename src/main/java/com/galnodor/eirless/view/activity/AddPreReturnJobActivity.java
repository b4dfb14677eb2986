/*
 * Creates, changes or cancels a planned pre-return declaration for a bill read from the
 * "planListBill" extra. A non-empty "taskSeq" extra puts the screen in edit mode: it changes the
 * title, shows the Modify and Delete buttons instead of Submit, and reads the plan and appointment
 * times from extras. click routes every bound tap to a picker, the camera, the auto-scan switch,
 * cancellation or submit. The appointment period comes from JobPreReturnTimeDialog or the extras,
 * the photo paths from camera results, and the frame weight from the frame list. submit reads
 * these with the form and calls createPreReturnJob or updateBillAutoTask, and submission and
 * cancellation both report through registerContainerInfo2View.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.DriverPreSignAtUtil;
import com.galnodor.eirless.entity.AddPreReturnEntity;
import com.galnodor.eirless.entity.AutoScanEntity;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.HelpEntity;
import com.galnodor.eirless.entity.TrailerFrameListEntity;
import com.galnodor.eirless.entity.TypeConver;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.dialog.JobPreReturnTimeDialog;
import com.galnodor.eirless.view.dialog.TimeDialog;
import com.galnodor.eirless.view.intfc.IAddPreReturnView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * A pre-return declaration plan for a bill (extra planListBill, JSON): the container data and
 * photos, when to declare (at least 10 minutes ahead) and the return period; a new plan is created,
 * an existing one (extra taskSeq) changed or cancelled. Seal auto-scan is the driver's setting.
 */
public class AddPreReturnJobActivity extends BaseActivity implements IAddPreReturnView {

    /**
     * ButterKnife injects these views by id from activity_add_pre_return_job. init and the
     * handlers use them, so binding must happen before init runs.
     */
    @BindView(R.id.lBar) LinearLayout lBar;
    @BindView(R.id.flStatus) FrameLayout flStatus;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.root_view) LinearLayout rootView;
    @BindView(R.id.sv_main) ScrollView svMain;
    @BindView(R.id.ll) LinearLayout ll;
    @BindView(R.id.tvBookingTitle) TextView tvBookingTitle;
    @BindView(R.id.tvBookingNo) TextView tvBookingNo;
    @BindView(R.id.tvBusinessType) TextView tvBusinessType;
    @BindView(R.id.tvContaNo) TextView tvContaNo;
    @BindView(R.id.etContaNo) EditText etContaNo;
    @BindView(R.id.tvSealNo) TextView tvSealNo;
    @BindView(R.id.etSealNo) EditText etSealNo;
    @BindView(R.id.tvSeaNo) TextView tvSeaNo;
    @BindView(R.id.etSeaNo) EditText etSeaNo;
    @BindView(R.id.tvWeight) TextView tvWeight;
    @BindView(R.id.etWeight) EditText etWeight;
    @BindView(R.id.tvTitleFrameNo) TextView tvTitleFrameNo;
    @BindView(R.id.llFrameNo) LinearLayout llFrameNo;
    @BindView(R.id.tvFrameNo) TextView tvFrameNo;
    @BindView(R.id.ivQf) ImageView ivQf;
    @BindView(R.id.tvSelectQf) TextView tvSelectQf;
    @BindView(R.id.rlHgf) RelativeLayout rlHgf;
    @BindView(R.id.ivHgf) ImageView ivHgf;
    @BindView(R.id.ivCancel2) ImageView ivCancel2;
    @BindView(R.id.tvSelectHgf) TextView tvSelectHgf;
    @BindView(R.id.ivTem) ImageView ivTem;
    @BindView(R.id.tvScheduleTime) TextView tvScheduleTime;
    @BindView(R.id.tvReturnTime) TextView tvReturnTime;
    @BindView(R.id.scAutoScan) SwitchCompat scAutoScan;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.btnModify) Button btnModify;
    @BindView(R.id.btnDelete) Button btnDelete;
    @BindView(R.id.materialProgressBar) MaterialProgressBar materialProgressBar;
    @BindView(R.id.materialProgressBar2) MaterialProgressBar materialProgressBar2;
    @BindView(R.id.guideline5) Guideline guideline5;
    @BindView(R.id.line2) View line2;
    @BindView(R.id.view2) View view2;
    @BindView(R.id.textView11) TextView textView11;
    @BindView(R.id.textView12) TextView textView12;

    /**
     * These request codes tell onActivityResult which photo came back.
     */
    private static final int REQ_SEAL = 1, REQ_CUSTOMS = 2;
    private DriverPreSignOrder.DatasetBean bill;
    /**
     * A non-empty taskSeq means edit mode. The time dialog or the extras set appointTime and
     * appointEndTime together. frameWeight stays null until a frame is picked, and the photo paths
     * stay null until the camera returns one.
     */
    private String taskSeq, sealPath, customsPath, appointTime, appointEndTime, frameWeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pre_return_job;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        bill = JsonUtil.json2Object(getIntent().getStringExtra("planListBill"), DriverPreSignOrder.DatasetBean.class);
        taskSeq = getIntent().getStringExtra("taskSeq");
        // A new plan and an edited one get different titles.
        setActionBarTitle(TextUtils.isEmpty(taskSeq) ? "设置交单计划" : "修改交单计划");
        tvBookingNo.setText(StringUtil.isEmpty(bill.getCertificateNo(), bill.getBookingNo()));
        tvBusinessType.setText(TypeConver.converBusinessType(bill.getBusinessType()));
        etContaNo.setText(bill.getConta_no());
        etSealNo.setText(bill.getSeal_no());
        etSeaNo.setText(bill.getCustomsSealNo());
        etWeight.setText(bill.getWeight());
        boolean editing = !TextUtils.isEmpty(taskSeq);
        btnSubmit.setVisibility(editing ? View.GONE : View.VISIBLE);
        btnModify.setVisibility(editing ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(editing ? View.VISIBLE : View.GONE);
        // In edit mode the plan time and the appointment period come from extras, so submit can
        // pass its appointTime check without reopening the picker.
        if (editing) {
            tvScheduleTime.setText(getIntent().getStringExtra("planDatetime"));
            appointTime = getIntent().getStringExtra("appointTime");
            appointEndTime = getIntent().getStringExtra("appointEndTime");
            tvReturnTime.setText(DriverPreSignAtUtil.formatAppointPeriod(new String[]{appointTime, appointEndTime}, "-"));
        }
        // Both progress bars start hidden.
        materialProgressBar.setVisibility(View.INVISIBLE);
        materialProgressBar2.setVisibility(View.INVISIBLE);
        // The reply sets the switch in queryAutoScan2View.
        TrailerModel.getInstance().queryAutoScan(this, UserSpf.getMemberInfoBean().getId());
    }

    /**
     * Any listed id that no earlier branch matches ends in submit; that is how btnSubmit and
     * btnModify get there. A new id added to this list needs its own branch, or it will submit.
     */
    @OnClick({R.id.tvScheduleTime, R.id.tvReturnTime, R.id.ivQf, R.id.tvSelectQf, R.id.ivHgf, R.id.tvSelectHgf, R.id.ivCancel2,
            R.id.btnSubmit, R.id.btnModify, R.id.btnDelete, R.id.scAutoScan, R.id.llFrameNo})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.tvScheduleTime) {
            // submit later reads the plan time back from tvScheduleTime's text, and this dialog is
            // given that view.
            TimeDialog.show(this, tvScheduleTime, 2, null);
        } else if (id == R.id.tvReturnTime) {
            pickReturnTime();
        } else if (id == R.id.ivQf || id == R.id.tvSelectQf) {
            photo(REQ_SEAL);
        } else if (id == R.id.ivHgf || id == R.id.tvSelectHgf) {
            photo(REQ_CUSTOMS);
        } else if (id == R.id.ivCancel2) {
            // Only the customs photo can be removed; the next submit then sends a null customs
            // path.
            customsPath = null;
            ivHgf.setImageDrawable(null);
        } else if (id == R.id.scAutoScan) {
            // isChecked already holds the state after the tap, and it is stored as "Y" or "N".
            TrailerModel.getInstance().saveAutoScan(this, UserSpf.getMemberInfoBean().getId(), scAutoScan.isChecked() ? "Y" : "N");
        } else if (id == R.id.llFrameNo) {
            pickFrame();
        } else if (id == R.id.btnDelete) {
            // Cancelling asks for confirmation first. AutoDispose ends the subscription with the
            // activity's lifecycle. The reply reuses registerContainerInfo2View, so a successful
            // cancel also shows 保存成功 and closes the screen.
            new MaterialDialog.Builder(this).content("确定取消此交单计划？").positiveText("确定").negativeText("返回").onPositive((d, w) ->
                    TrailerModel.getInstance().cancelBillAutoTask(taskSeq, UserSpf.getMemberInfoBean().getId())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(this::registerContainerInfo2View)).show();
        } else {
            // Only btnSubmit and btnModify reach this branch, and only btnModify updates the
            // existing plan.
            submit(id == R.id.btnModify);
        }
    }

    private void photo(int request) {
        Intent intent = new Intent(this, CameraActivity.class);
        // Both photos use the camera's seal mode, and the request code tells them apart.
        intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.seal.toString());
        startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        String path = data.getStringExtra("imgPath");
        // Results with unknown request codes are ignored.
        if (requestCode == REQ_SEAL) {
            sealPath = path;
            GlideUtil.loadImage3(this, ivQf, path);
        } else if (requestCode == REQ_CUSTOMS) {
            customsPath = path;
            GlideUtil.loadImage3(this, ivHgf, path);
        }
    }

    private void pickReturnTime() {
        // The loading dialog stays up until the reply, which cancels it before doing anything
        // else.
        LoadingLayoutHelper.showDialogForLoading(this);
        // The available periods depend on the bill's return company.
        ParameterModel.getInstance().getDockAppointTimeConfig(bill.getReturnComShort())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    LoadingLayoutHelper.cancelDialogForLoading();
                    // A failed reply or an empty period list shows a warning, and the dialog is
                    // not opened.
                    if (!"0".equals(entity.getCode()) || entity.getDeclareDateTimeDtoList() == null || entity.getDeclareDateTimeDtoList().isEmpty()) {
                        Toasts.showWarningShort(this, "暂无可预约时段，请稍后再试");
                        return;
                    }
                    // onConfirm gets the chosen period as a two-element array, start then end.
                    // onCancel leaves any earlier choice in place.
                    new JobPreReturnTimeDialog(this, entity, bill.getFinalReturnSeq(), new JobPreReturnTimeDialog.OnUpdateDialogHandler() {
                        @Override
                        public void onConfirm(String[] times) {
                            appointTime = times[0];
                            appointEndTime = times[1];
                            tvReturnTime.setText(DriverPreSignAtUtil.formatAppointPeriod(times, "-"));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                });
    }

    private void pickFrame() {
        // Frames are looked up by the driver's default trailer plate.
        String plate = UserSpf.getMemberInfoBean().getDefaultTrailer();
        TrailerModel.getInstance().queryFramesByPlateNum(plate, UserSpf.getMemberInfoBean().getId())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity -> {
                    // A missing dataset counts as no frames.
                    List<TrailerFrameListEntity.DatasetBean> frames = entity.getDataset() == null ? new ArrayList<>() : entity.getDataset();
                    if (frames.isEmpty()) {
                        Toasts.showWarningShort(this, "当前车牌没有车架");
                        return;
                    }
                    // names keeps the order of frames, so the index the dialog returns picks the
                    // matching frame's weight.
                    List<String> names = new ArrayList<>();
                    for (TrailerFrameListEntity.DatasetBean f : frames) names.add(f.getFrameNo());
                    new MaterialDialog.Builder(this).title("请选择车架").items(names).itemsCallback((d, view, i, text) -> {
                        tvFrameNo.setText(text);
                        frameWeight = frames.get(i).getFrameWeight();
                    }).show();
                });
    }

    private void submit(boolean modify) {
        String plan = tvScheduleTime.getText().toString();
        // The checks run in order: container number, plan time, then appointment start. The first
        // failure shows its warning and nothing is sent; the appointment end and the other fields
        // are not checked.
        if (TextUtils.isEmpty(etContaNo.getText().toString().trim())) {
            Toasts.showWarningShort(this, "请输入柜号");
        } else if (TextUtils.isEmpty(plan)) {
            Toasts.showWarningShort(this, "请选择计划交单时间");
        } else if (TextUtils.isEmpty(appointTime)) {
            Toasts.showWarningShort(this, "请选择预约时间！");
        } else {
            String mbrId = UserSpf.getMemberInfoBean().getId();
            // The container, seal and customs seal numbers are trimmed and upper-cased; the weight
            // is only trimmed.
            String contaNo = etContaNo.getText().toString().trim().toUpperCase();
            String sealNo = etSealNo.getText().toString().trim().toUpperCase();
            String seaNo = etSeaNo.getText().toString().trim().toUpperCase();
            String weight = etWeight.getText().toString().trim();
            // If no frame was picked, frameNo is whatever tvFrameNo shows and frameWeight is null.
            String frameNo = tvFrameNo.getText().toString();
            if (modify) {
                // The bill id is passed twice, as the first and the eighth argument. The update
                // call differs from create only by the trailing taskSeq, which names the plan to
                // change.
                TrailerModel.getInstance().updateBillAutoTask(this, bill.getEirBillId(), contaNo, sealNo, seaNo, weight, "APP", mbrId, bill.getEirBillId(),
                        sealPath, customsPath, plan, appointTime, appointEndTime, frameNo, frameWeight, taskSeq);
            } else {
                TrailerModel.getInstance().createPreReturnJob(this, bill.getEirBillId(), contaNo, sealNo, seaNo, weight, "APP", mbrId, bill.getEirBillId(),
                        sealPath, customsPath, plan, appointTime, appointEndTime, frameNo, frameWeight);
            }
        }
    }

    @Override
    public void registerContainerInfo2View(BaseBean baseBean) {
        // Code "0" is success, and RESULT_OK is set before finish so the opener receives it. Other
        // codes show the server message and keep the screen open.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "保存成功！");
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    @Override
    public void queryAutoScan2View(AutoScanEntity autoScanEntity) {
        // Only "Y" turns the switch on; any other value, null included, turns it off.
        scAutoScan.setChecked("Y".equals(autoScanEntity.getSealAutoScan()));
    }

    /**
     * Required by IAddPreReturnView; this screen sends no help request, so nothing answers here.
     */
    @Override
    public void queryHelpInfoList2View(HelpEntity helpEntity) {
    }

    /**
     * Required by IAddPreReturnView; this screen never queries a stored task.
     */
    @Override
    public void queryRegisterContainerTask2View(AddPreReturnEntity addPreReturnEntity) {
    }

    /**
     * Required by IAddPreReturnView; nothing in this screen triggers it.
     */
    @Override
    public void addNewTask12View(BaseBean baseBean) {
    }
}
