/*
 * Drives a container return feedback form whose trip details come from the host
 * ArkFeedbackActivity. The driver picks a return port, enters cargo weight and attaches
 * return-slip and other photos, then saves or submits the data for audit. Saved data loads once,
 * on first visibility, and getTranzContainerNodeDetails2View renders it, locking the form for two
 * status values. Each photo uploads as soon as it is added: ic counts uploads in flight and
 * isSubmit marks a submission waiting on them, so excepFileUpload2View resumes the save or audit
 * once the last upload returns.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.EtUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.orhanobut.logger.Logger;
import com.galnodor.dugui.R;
import com.galnodor.dugui.R2;
import com.galnodor.dugui.common.ZzImageBoxUtil;
import com.galnodor.dugui.entity.ExcepFileBean;
import com.galnodor.dugui.entity.TranzContainerNodeDetails;
import com.galnodor.dugui.entity.TranzOperationListEntity;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.export.ArkFeedbackActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback4Fragment extends BaseFragment {

    @BindView(R2.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R2.id.tvCertificateNo)
    TextView tvCertificateNo;
    @BindView(R2.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R2.id.tvDispatchPhone)
    TextView tvDispatchPhone;
    @BindView(R2.id.tvRequiredArriveTime)
    TextView tvRequiredArriveTime;
    @BindView(R2.id.tvLocation)
    TextView tvLocation;
    @BindView(R2.id.etCargoWeight)
    EditText etCargoWeight;
    @BindView(R2.id.tvReturnPort)
    EditText tvReturnPort;
    @BindView(R2.id.imageBox_returnContaForm)
    ZzImageBox imageBoxReturnContaForm;
    @BindView(R2.id.imageBox_other)
    ZzImageBox imageBoxOther;

    /**
     * Set in init by casting mActivity, so the fragment must be hosted by an ArkFeedbackActivity
     * or init throws ClassCastException.
     */
    private ArkFeedbackActivity arkfActivity;
    /**
     * Each photo group has a take and a choose code, and both are handed to that group's
     * ZzImageBoxUtil.
     */
    public static final int REQUEST_CODE_TAKE_ReturnContaForm = 69;
    public static final int REQUEST_CODE_CHOOSE_ReturnContaForm = 67;
    public static final int REQUEST_CODE_TAKE_CargoWeightForm = 70;
    public static final int REQUEST_CODE_CHOOSE_CargoWeightForm = 68;
    public static final int REQUEST_CODE_TAKE_Other = 72;
    public static final int REQUEST_CODE_CHOOSE_Other = 71;
    private ZzImageBoxUtil imageBoxUtil_ReturnContaForm;
    private ZzImageBoxUtil imageBoxUtil_CargoWeightForm;//磅单
    private ZzImageBoxUtil imageBoxUtil_other;
    /**
     * Each map pairs the path or URL shown in the box with the path sent to the server, and all
     * three maps are passed to returnedContainerConfirm.
     */
    private HashMap<String, String> picReturnMap = new HashMap<>();//还柜照片
    private HashMap<String, String> CargoWeightFormMap = new HashMap<>();//磅单
    private HashMap<String, String> otherMap = new HashMap<>();//其他
    /**
     * True while a save or audit submission is waiting; cleared once the request is sent or
     * validation fails.
     */
    private boolean isSubmit;
    /**
     * Non-null only while an audit submission waits for uploads, which tells excepFileUpload2View
     * to resume the audit instead of a plain save.
     */
    private String auditBillId;
    private String auditTradeId;
    /**
     * Uploads started but not yet answered; a submission is sent only when this is zero or below.
     */
    int ic = 0;
    /**
     * The fixed choices offered by the return port picker in click.
     */
    private String[] returnPortList = {"盐田码头", "蛇口码头", "赤湾码头", "大铲湾码头"};
    /**
     * Feedback status from the last full details load; the values "审核通过" and "已提交待审核" make save,
     * the port picker and photo editing do nothing.
     */
    private String status;
    /**
     * Guards onVisible so the details request runs only the first time the fragment becomes
     * visible.
     */
    boolean isInit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ark_feedback4;
    }

    @Override
    protected void init() {
        etCargoWeight.addTextChangedListener(EtUtil.getTextWatcher2Decimal(-1, 2));
        arkfActivity = (ArkFeedbackActivity) mActivity;
        TranzOperationListEntity.DatasetBean tranzOperationItem = arkfActivity.tranzOperationItem;
        // Default route text of pickup, loading and return names; it is replaced below when extra
        // loading entries exist.
        tvLocation.setText(String.format("%s - %s - %s", tranzOperationItem.getFinalPickupName(), tranzOperationItem.getLoadingName(), tranzOperationItem.getFinalReturnName()));
        //去卸货地有多个
        List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = tranzOperationItem.getOtherLoadingEntries();
        if (otherLoadingEntries != null) {
            if (otherLoadingEntries.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                // Example: loading name "A" and other entries "B" and "C" build "A 、B 、C", giving
                // a route text of "P - A 、B 、C - R".
                stringBuilder.append(tranzOperationItem.getLoadingName()).append(" 、");
                for (int i = 0; i < otherLoadingEntries.size(); i++) {
                    TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean otherLoadingEntriesBean = otherLoadingEntries.get(i);
                    if (otherLoadingEntriesBean == null) return;
                    stringBuilder.append(otherLoadingEntriesBean.getLoadingNameOther());
                    // Puts the separator only between entries, so nothing trails the last name.
                    if (otherLoadingEntries.size() > 1) {
                        if (i < otherLoadingEntries.size() - 1) {
                            stringBuilder.append(" 、");
                        }
                    }
                }
                tvLocation.setText(String.format("%s - %s - %s", tranzOperationItem.getFinalPickupName(), stringBuilder.toString(), tranzOperationItem.getFinalReturnName()));
            }
        }
        tvCompanyNameCn.setText(arkfActivity.tranzOperationItem.getCompCshortname());
        tvCertificateNo.setText(arkfActivity.tranzOperationItem.getCertificateNo());
        tvLoadAddress.setText(arkfActivity.tranzOperationItem.getLoadingCargoDetailAddress());
        tvDispatchPhone.setText(arkfActivity.tranzOperationItem.getDispatcherPhone());
        // INVISIBLE rather than GONE keeps the phone row's space in the layout when there is no
        // number.
        if (StringUtil.isEmpty(arkfActivity.tranzOperationItem.getDispatcherPhone())) {
            tvDispatchPhone.setVisibility(View.INVISIBLE);
        } else {
            tvDispatchPhone.setVisibility(View.VISIBLE);
        }
        tvRequiredArriveTime.setText(arkfActivity.tranzOperationItem.getRequiredArriveTime());
        initImageBox();
        // The activity's hint stays hidden until a details response with a status or message shows
        // it again.
        arkfActivity.tvHint.setVisibility(View.GONE);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Loading waits for first visibility, not init, so the request is made once per fragment
        // instance.
        if (!isInit) {
            isInit = true;
            getTranzContainerNodeDetails();
        }
    }

    private void initImageBox() {
        // Only two photo groups get a helper here; each helper shares its map with the box it
        // manages.
        imageBoxUtil_ReturnContaForm = new ZzImageBoxUtil(arkfActivity, imageBoxReturnContaForm, picReturnMap, 5, false, false, REQUEST_CODE_CHOOSE_ReturnContaForm, REQUEST_CODE_TAKE_ReturnContaForm);
        imageBoxUtil_other = new ZzImageBoxUtil(arkfActivity, imageBoxOther, otherMap, 5, false, false, REQUEST_CODE_CHOOSE_Other, REQUEST_CODE_TAKE_Other);
    }

    private void getTranzContainerNodeDetails() {
        DriverModel.getTranzContainerNodeDetails(this, arkfActivity.billId, arkfActivity.tradeId, 40);
    }

    boolean onlyRefreshCurrentCode;

    /**
     * Handles a node details response; code "0" means success, and any other code shows the
     * response message as an error.
     */
    public void getTranzContainerNodeDetails2View(TranzContainerNodeDetails tranzContainerNodeDetails) {
        if ("0".equals(tranzContainerNodeDetails.getCode())) {
            // The node code is stored before the early return, so a refresh flagged by
            // onlyRefreshCurrentCode still updates the activity.
            arkfActivity.currentNodeCode = tranzContainerNodeDetails.getCurrentNodeCode();
            // Set just before the refresh that follows a successful confirm; consuming it here
            // keeps that refresh from reloading fields and appending the saved photos a second
            // time.
            if (onlyRefreshCurrentCode) {
                onlyRefreshCurrentCode = false;
                return;
            }
            TranzContainerNodeDetails.NodereportBean nodereportBean = tranzContainerNodeDetails.getNodereport();
            TranzContainerNodeDetails.ExportAuditFeebackBean feebackBean = tranzContainerNodeDetails.getExportAuditFeeback();
            status = feebackBean.getStatus();
            String message = feebackBean.getMessage();
            if (nodereportBean != null) {
                tvReturnPort.setText(nodereportBean.getReturnName());
                etCargoWeight.setText(nodereportBean.getCargoWeight());
                String picReturn = nodereportBean.getPicReturn();
                nodereportBean.getPicPound();
                String picOther = nodereportBean.getPicOther();
                // loadImage appends to the boxes and maps rather than replacing them, which is why
                // a full reload must run only once.
                loadImage(picReturn, picReturnMap, imageBoxReturnContaForm);
                loadImage(picOther, otherMap, imageBoxOther);
            }
            // For these two statuses the form goes read-only: weight can no longer take focus,
            // photos can't be deleted, the add icon is swapped for a transparent color, and the
            // helpers stop adding.
            if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
                etCargoWeight.setFocusable(false);
                etCargoWeight.setFocusableInTouchMode(false);
                imageBoxReturnContaForm.setDeletable(false);
                imageBoxReturnContaForm.setAddPicId(R.color.transparent);
                imageBoxOther.setDeletable(false);
                imageBoxOther.setAddPicId(R.color.transparent);
                imageBoxUtil_ReturnContaForm.setAdd(false);
                imageBoxUtil_other.setAdd(false);
            }
            // Builds the hint from a labelled status followed by a labelled reason, leaving out
            // either part when it is empty.
            if (!StringUtil.isEmpty(status) || !StringUtil.isEmpty(message)) {
                arkfActivity.tvHint.setVisibility(View.VISIBLE);
                arkfActivity.tvHint.setText(MessageFormat.format("{0}{1}",
                        StringUtil.isEmpty(status) ? "" : ("做柜反馈状态：" + status),
                        StringUtil.isEmpty(message) ? "" : "原因：" + message));
            }
        } else {
            Toasts.showErrorShort(mActivity, tranzContainerNodeDetails.getMessage());
        }
    }

    private void loadImage(String path, HashMap<String, String> map, ZzImageBox imageBox) {
        // An empty or null path adds nothing.
        if (StringUtil.isEmpty(path)) {
            return;
        }
        for (String s : StringUtil.splitToList(",", path)) {
            // Stored entries are relative; the server prefix turns each comma-separated entry into
            // a displayable URL.
            String url = ServerConfig.COMMON_EIR_PICTRUE + s;
            // Keyed by the full URL with the relative entry as value, so already saved photos are
            // sent back unchanged on submit.
            map.put(url, s);
            // The tag and position both use the box's current count, so new images go after those
            // already shown.
            imageBox.addImageOnlineWithRealPathAndType(url, "tag" + imageBox.getCount(), imageBox.getCount());
        }
    }

    /**
     * 获取还柜费单拍照照片结果
     */
    public void takeReturnContaForm(Intent data) {
        // Clears the helper's photo-in-progress flag before handling the captured file.
        imageBoxUtil_ReturnContaForm.setPhotoing(false);
        // The photo is shown at once from the local "imgPath" extra; its map entry is added only
        // after the upload succeeds.
        imageBoxReturnContaForm.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxReturnContaForm.getCount(), imageBoxReturnContaForm.getCount());
        String tempFilePath = data.getExtras().getString("imgPath");
        excepFileUpload(tempFilePath, "conta");
    }

    /**
     * 获取相册选择结果
     */
    public void chooseReturnContaForm(Intent data) {
        List<String> paths = Matisse.obtainPathResult(data);
        // zipImage hands each compressed path to the callback; an empty path means that image
        // failed and gets a toast instead of an upload.
        imageBoxUtil_ReturnContaForm.zipImage(false, s -> {
            if (TextUtils.isEmpty(s)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxReturnContaForm.addImage(s);
                excepFileUpload(s, "conta");
            }
        }, paths.toArray(new String[]{}));
    }

    /**
     * 获取磅单拍照照片结果
     */
    public void takeCargoWeightForm(Intent data) {
        imageBoxUtil_CargoWeightForm.setPhotoing(false);
        String tempFilePath = data.getExtras().getString("imgPath");
        // Uploads under the "seal" tag, whose result goes to CargoWeightFormMap; unlike the other
        // groups, nothing is added to an image box.
        excepFileUpload(tempFilePath, "seal");
    }

    /**
     * 获取相册选择结果
     */
    public void chooseCargoWeightForm(Intent data) {
        List<String> paths = Matisse.obtainPathResult(data);
        imageBoxUtil_CargoWeightForm.zipImage(false, s -> {
            if (TextUtils.isEmpty(s)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                excepFileUpload(s, "seal");
            }
        }, paths.toArray(new String[]{}));
    }

    /**
     * 获取其他拍照照片结果
     */
    public void takeOther(Intent data) {
        imageBoxUtil_other.setPhotoing(false);
        imageBoxOther.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxOther.getCount(), imageBoxOther.getCount());
        String tempFilePath = data.getExtras().getString("imgPath");
        excepFileUpload(tempFilePath, "other");
    }

    /**
     * 获取相册选择结果
     */
    public void chooseOther(Intent data) {
        List<String> paths = Matisse.obtainPathResult(data);
        imageBoxUtil_other.zipImage(false, s -> {
            if (TextUtils.isEmpty(s)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxOther.addImage(s);
                excepFileUpload(s, "other");
            }
        }, paths.toArray(new String[]{}));
    }

    /**
     * Counts the upload before starting it, so a submission begun meanwhile waits for this result.
     */
    private void excepFileUpload(String filePath, String index) {
        ic++;
        DriverModel.getInstance().excepFileUpload(this, filePath, index);
    }

    public void excepFileUpload2View(ExcepFileBean excepFileBean, String filePath, String index) {
        // Decremented on success and failure alike, so a failed upload still lets a waiting
        // submission proceed.
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            // The tag passed at upload time chooses the map, and any tag other than "conta" or
            // "seal" goes to otherMap.
            if ("conta".equals(index)) {
                //还柜单
                picReturnMap.put(filePath, excepFileBean.getTempFilePath());
            } else if ("seal".equals(index)) {
                //磅单
                CargoWeightFormMap.put(filePath, excepFileBean.getTempFilePath());
            } else {
                //其他
                otherMap.put(filePath, excepFileBean.getTempFilePath());
            }
        } else {
            Toasts.showErrorShort(mActivity, "图片上传失败！");
        }
        // When the last pending upload returns and a submission is waiting, the loading dialog
        // closes and the submission restarts along the path that queued it.
        if (ic <= 0 && isSubmit) {
            LoadingLayoutHelper.cancelDialogForLoading();
            if (auditBillId != null) {
                // submitTranzContainerForAudit sets isSubmit again itself after re-running
                // checkParam.
                isSubmit = false;
                submitTranzContainerForAudit(auditBillId, auditTradeId);
            } else {
                submitData();
            }
        }
    }

    public void save() {
        // A locked status makes save do nothing.
        if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
            return;
        }
        isSubmit = true;
        // Clearing the audit ids sends any upload-triggered resume to submitData rather than the
        // audit path.
        auditBillId = null;
        auditTradeId = null;
        submitData();
    }

    private void submitData() {
        Logger.d("ic->" + ic);
        // Guards the resume from excepFileUpload2View after a submission was already sent or
        // cancelled.
        if (!isSubmit) return;
        // checkParam returns true when a required value is missing, so that case cancels the
        // submission.
        if (checkParam()) {
            isSubmit = false;
        }
        // This dialog stays up while uploads are pending; excepFileUpload2View closes it before
        // resuming.
        if (isSubmit) {
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后", true);
        }
        // With uploads still pending nothing is sent here; the last upload result calls submitData
        // again.
        if (ic <= 0 && isSubmit) {
            isSubmit = false;
            String cargoWeight = etCargoWeight.getText().toString();
            String returnPort = tvReturnPort.getText().toString();
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后");
            // AutoDispose ends the subscription with the fragment's lifecycle, so a late response
            // is not delivered to a destroyed fragment.
            DriverModel.getInstance().returnedContainerConfirm(arkfActivity.billId, arkfActivity.tradeId, returnPort, picReturnMap, CargoWeightFormMap, otherMap, cargoWeight).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(bean -> {
                LoadingLayoutHelper.cancelDialogForLoading();
                if ("0".equals(bean.getCode())) {
                    Toasts.showSuccessShort(mActivity, "保存成功");
                } else {
                    Toasts.showErrorShort(mActivity, bean.getMessage());
                }
            });
        }
    }

    public void submitTranzContainerForAudit(String billId, String tradeId) {
        // Validation failure returns before any state changes, so nothing stays queued.
        if (checkParam()) return;
        isSubmit = true;
        // Stored so excepFileUpload2View can restart this audit with the same ids after pending
        // uploads finish.
        auditBillId = billId;
        auditTradeId = tradeId;
        Logger.d("ic->" + ic);
        if (isSubmit) {
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后", true);
        }
        // Same wait rule as submitData: with uploads pending the request waits for the last upload
        // result.
        if (ic <= 0 && isSubmit) {
            isSubmit = false;
            String cargoWeight = etCargoWeight.getText().toString();
            String returnPort = tvReturnPort.getText().toString();
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后");
            // The confirm call uses the activity's bill and trade ids, while the audit call below
            // uses the ids passed in.
            DriverModel.getInstance().returnedContainerConfirm(arkfActivity.billId, arkfActivity.tradeId, returnPort, picReturnMap, CargoWeightFormMap, otherMap, cargoWeight).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(bean -> {
                if ("0".equals(bean.getCode())) {
                    // A successful confirm triggers a details refresh that only updates the
                    // current node code, and then the audit request.
                    onlyRefreshCurrentCode = true;
                    getTranzContainerNodeDetails();
                    DriverModel.getInstance().submitTranzContainerForAudit(billId, tradeId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(bean1 -> {
                                LoadingLayoutHelper.cancelDialogForLoading();
                                if ("0".equals(bean1.getCode())) {
                                    // Success hands the server message to the host activity's
                                    // expenses dialog when the host is an ArkFeedbackActivity.
                                    if (mActivity instanceof ArkFeedbackActivity) {
                                        ((ArkFeedbackActivity) mActivity).showExpensesDialog(bean1.getMessage());
                                    }
                                } else {
                                    Toasts.showErrorShort(mActivity, bean1.getMessage());
                                }
                            });
                } else {
                    // A failed confirm closes the dialog and skips the audit request.
                    LoadingLayoutHelper.cancelDialogForLoading();
                    Toasts.showErrorShort(mActivity, bean.getMessage());
                }
            });
        }
    }

    /**
     * Returns true when the form is invalid, toasting the first problem found: an empty return
     * port, then an empty return-photo map.
     */
    public boolean checkParam() {
        if (StringUtil.isEmpty(tvReturnPort.getText().toString())) {
            Toasts.showWarningShort(mActivity, "请选择还柜码头");
            return true;
        } else if (picReturnMap == null || picReturnMap.size() == 0) {
            Toasts.showWarningShort(mActivity, "请上传还柜纸照片");
            return true;
        }
        return false;
    }

    @OnClick(R2.id.tvReturnPort)
    public void click(View view) {
        // The port field works as a picker, and a locked status makes clicks do nothing.
        if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
            return;
        }
        new MaterialDialog.Builder(mActivity)
                .items(returnPortList)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // The chosen list position indexes returnPortList, so the field always holds
                    // one of the fixed names.
                    tvReturnPort.setText(returnPortList[position]);
                })
                .negativeText("取消")
                .show();
    }
}
