/*
 * Collects one bill's container number, seal, customs seal and weight, plus a seal photo and a
 * customs-seal photo, and submits them through TrailerModel. init decodes the bill from the
 * "eirBillJson" extra and fills the inputs from it. When the "taskInfo" extra is "Y", a stored
 * task reply overwrites those inputs and supplies taskId. check() turns the inputs into the public
 * message fields and opens PreReturnDialog. preReturnSubmit sends the values check() stored, so
 * check must run first, and server replies come back through the IAddPreReturnView callbacks.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ComUtils;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.AddPreReturnEntity;
import com.galnodor.eirless.entity.AutoScanEntity;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.HelpEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.dialog.PreReturnDialog;
import com.galnodor.eirless.view.intfc.IAddPreReturnView;

/**
 * 提交单据 of a bill (extra eirBillJson): container, seal, customs seal, weight and the seal photos;
 * the data is shown for checking (with what looks wrong) before it is sent. business4mtc sends
 * it as the fleet.
 */
public class AddPreReturnActivity extends BaseActivity implements IAddPreReturnView {

    /**
     * The extra under this key must be the name of a WhoEnterEnum constant; init passes it to
     * valueOf, which throws for any other text or for null.
     */
    public static final String INTENT = "com.galnodor.eirless.view.activity.AddPreReturnActivity";
    /**
     * These request codes tell onActivityResult which of the two photos a camera result belongs
     * to.
     */
    private static final int REQ_SEAL = 1, REQ_CUSTOMS = 2;

    public enum WhoEnterEnum {
        business, business4mtc, preOrder, myjob
    }

    /**
     * These fields are public and not read within this class. check() sets the *Msg values and the
     * *ErrMsg warnings, where an empty warning means nothing looked wrong; declaration holds a
     * help answer.
     */
    public String bookingMsg, contaNoMsg, contaNoErrMsg, sealNoMsg, sealNoErrMsg, seaNoMsg, weightMsg, weightErrMsg,
            frameNoMsg, frameNoErrMsg, declaration, logo, finalReturnSeq, tvCancelStr = "修改", tvSubmitStr = "提交";
    private WhoEnterEnum whoEnter;
    private EirEntity.DatasetBean bill;
    private EditText etContaNo, etSealNo, etSeaNo, etWeight;
    /**
     * The photo paths stay null until the camera returns one; taskId stays null unless the task
     * query answers with code "0".
     */
    private String sealPath, customsPath, taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pre_return;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        setActionBarTitle("提交单据");
        whoEnter = WhoEnterEnum.valueOf(getIntent().getStringExtra(INTENT));
        bill = JsonUtil.json2Object(getIntent().getStringExtra("eirBillJson"), EirEntity.DatasetBean.class);
        logo = getIntent().getStringExtra("logo");
        finalReturnSeq = getIntent().getStringExtra("finalReturnSeq");
        etContaNo = findViewById(R.id.etContaNo);
        etSealNo = findViewById(R.id.etSealNo);
        etSeaNo = findViewById(R.id.etSeaNo);
        etWeight = findViewById(R.id.etWeight);
        etContaNo.setText(bill.getContaNo());
        etSealNo.setText(bill.getSealNo());
        etWeight.setText(bill.getWeight());
        findViewById(R.id.ivQf).setOnClickListener(v -> photo(REQ_SEAL));
        findViewById(R.id.ivHgf).setOnClickListener(v -> photo(REQ_CUSTOMS));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> check());
        // The help list reply goes to queryHelpInfoList2View.
        TrailerModel.getInstance().queryHelpInfoList(this, 1, 20);
        // Only an exact "Y" asks for the stored task; the literal on the left keeps a missing
        // extra from throwing.
        if ("Y".equals(getIntent().getStringExtra("taskInfo"))) TrailerModel.getInstance().queryRegisterContainerTask(this, bill.getEirBillId() + "");
    }

    private void photo(int request) {
        Intent intent = new Intent(this, CameraActivity.class);
        // Both photos open the camera in its seal mode; only the request code tells them apart.
        intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.seal.toString());
        startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot keeps the earlier path and picture.
        if (resultCode != RESULT_OK || data == null) return;
        String path = data.getStringExtra("imgPath");
        // Any code other than REQ_SEAL is taken as the customs photo.
        if (requestCode == REQ_SEAL) sealPath = path;
        else customsPath = path;
        GlideUtil.loadImage3(this, (ImageView) findViewById(requestCode == REQ_SEAL ? R.id.ivQf : R.id.ivHgf), path);
    }

    /** Fills the check dialog's texts, flagging a container number that fails its check digit. */
    private void check() {
        String contaNo = etContaNo.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(contaNo)) {
            Toasts.showWarningShort(this, "柜号不能为空！");
            return;
        }
        bookingMsg = StringUtil.isEmpty(bill.getCertificateNo(), bill.getBookingNo());
        contaNoMsg = contaNo;
        // A failed check only sets a warning; nothing here stops the dialog from opening.
        contaNoErrMsg = ComUtils.isValidCntrId(contaNo) ? "" : "箱号可能有误";
        sealNoMsg = etSealNo.getText().toString().trim().toUpperCase();
        // An empty rule skips the test. Otherwise String.matches needs the whole seal number to
        // fit the rule, so with the rule [A-Z]{2}\d{6}, AB123456 passes and AB12345 gets the
        // warning.
        sealNoErrMsg = TextUtils.isEmpty(bill.getSealRules()) || sealNoMsg.matches(bill.getSealRules()) ? "" : "铅封号格式可能有误";
        seaNoMsg = etSeaNo.getText().toString().trim().toUpperCase();
        weightMsg = etWeight.getText().toString().trim();
        // A missing weight is only flagged, not refused.
        weightErrMsg = TextUtils.isEmpty(weightMsg) ? "未填写重量" : "";
        new PreReturnDialog().show(this, whoEnter);
    }

    /** Sends the checked data. */
    public void preReturnSubmit() {
        String mbrId = UserSpf.getMemberInfoBean().getId();
        String orderId = bill.getEirBillId() + "";
        // business4mtc goes to the fleet call and every other mode to registerContainerInfo; the
        // arguments are the same.
        if (whoEnter == WhoEnterEnum.business4mtc) {
            TrailerModel.getInstance().registerContainerInfoForFleet(this, taskId, contaNoMsg, sealNoMsg, seaNoMsg, weightMsg, "APP", mbrId, orderId, sealPath, customsPath);
        } else {
            TrailerModel.getInstance().registerContainerInfo(this, taskId, contaNoMsg, sealNoMsg, seaNoMsg, weightMsg, "APP", mbrId, orderId, sealPath, customsPath);
        }
    }

    @Override
    public void registerContainerInfo2View(BaseBean baseBean) {
        // Code "0" is success, and RESULT_OK is set before finish so the opener receives it. Any
        // other code shows the server message and keeps the screen open.
        if ("0".equals(baseBean.getCode())) {
            Toasts.showSuccessShort(this, "提交成功");
            setResult(RESULT_OK);
            finish();
        } else {
            Toasts.showErrorShort(this, baseBean.getMessage());
        }
    }

    @Override
    public void queryHelpInfoList2View(HelpEntity helpEntity) {
        if (helpEntity.getDataset() == null) return;
        for (HelpEntity.DatasetBean h : helpEntity.getDataset()) {
            // Every matching entry overwrites declaration, so the last one in the list wins;
            // entries without a question are skipped.
            if (h.getHelp_question() != null && h.getHelp_question().contains("预约凭证")) declaration = h.getHelp_answer();
        }
    }

    @Override
    public void queryRegisterContainerTask2View(AddPreReturnEntity entity) {
        AddPreReturnEntity.DatasetBean task = entity.getDataset();
        // A failed reply or a missing dataset leaves the bill's values in place and taskId null.
        if (!"0".equals(entity.getCode()) || task == null) return;
        taskId = task.getTaskId();
        etContaNo.setText(task.getContaNo());
        etSealNo.setText(task.getSealNo());
        // The customs seal number comes from getCoustomNo.
        etSeaNo.setText(task.getCoustomNo());
        etWeight.setText(task.getWeight());
    }

    /**
     * Required by IAddPreReturnView; this screen never asks for auto-scan, so the body is empty.
     */
    @Override
    public void queryAutoScan2View(AutoScanEntity autoScanEntity) {
    }

    /**
     * Required by IAddPreReturnView; nothing in this screen triggers it.
     */
    @Override
    public void addNewTask12View(BaseBean baseBean) {
    }
}
