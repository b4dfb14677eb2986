/*
 * Shows the details of a transport job for its weighing step and lets the driver enter a cargo
 * weight (required only when the reqFillingMsg argument is "Y") and attach weighing-slip and other
 * photos. init fills the read-only views from the host activity's operation item. On first
 * visibility the fragment requests the node details, and getTranzContainerNodeDetails2View fills
 * in any saved weight and photos, locking the form when the status is approved or pending review.
 * Each photo is uploaded as it is added, with ic counting uploads still outstanding. save only
 * marks a submission as pending, and submitData sends weightContainerConfirm once ic reaches zero,
 * so a save made during uploads is finished by the last upload callback.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.EtUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.orhanobut.logger.Logger;
import com.galnodor.dugui.R;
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

/**
 * 过磅称重信息
 */
public class ArkFeedback35Fragment extends BaseFragment {
    /**
     * These views are assigned by ArkFeedback35Fragment_ViewBinding and set to null on unbind, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.tvCompanyNameCn)
    TextView tvCompanyNameCn;
    @BindView(R.id.tvCertificateNo)
    TextView tvCertificateNo;
    @BindView(R.id.tvLoadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tvDispatchPhone)
    TextView tvDispatchPhone;
    @BindView(R.id.tvRequiredArriveTime)
    TextView tvRequiredArriveTime;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvCargoWeight)
    TextView tvCargoWeight;
    @BindView(R.id.tvCargoWeightPhoto)
    TextView tvCargoWeightPhoto;
    @BindView(R.id.etCargoWeight)
    EditText etCargoWeight;
    @BindView(R.id.imageBox_cargoWeightForm)
    ZzImageBox imageBoxCargoWeightForm;
    @BindView(R.id.imageBox_other)
    ZzImageBox imageBoxOther;


    /**
     * Cast from mActivity in init, so the host must be an ArkFeedbackActivity or init throws
     * ClassCastException; it supplies tranzOperationItem, billId, tradeId, tvHint and the save
     * label list.
     */
    private ArkFeedbackActivity arkfActivity;
    /**
     * Null until the first successful node-details response; "审核通过" (approved) or "已提交待审核"
     * (submitted, pending review) lock the form and make save return at once.
     */
    private String status;

    /**
     * Compared ignoring case, so "y" also counts; any other value, null included, makes checkParam
     * pass without checks.
     */
    private String reqFillingMsg;// 是否必填项，Y 为必填

    /**
     * Collects server temp paths only for uploads of type "conta"; it is not among the maps passed
     * to weightContainerConfirm.
     */
    private HashMap<String, String> picReturnMap = new HashMap<>();
    private ZzImageBoxUtil imageBoxUtil_ReturnContaForm;
    public static final int REQUEST_CODE_CHOOSE_ReturnContaForm = 851;
    public static final int REQUEST_CODE_TAKE_ReturnContaForm = 853;


    /**
     * Maps each weighing-slip image key to its server path: a local path for uploads, the full URL
     * for images loaded from the server; sent on submit and counted by checkParam.
     */
    private HashMap<String, String> CargoWeightFormMap = new HashMap<>();
    private ZzImageBoxUtil imageBoxUtil_CargoWeightForm;
    public static final int REQUEST_CODE_CHOOSE_CargoWeightForm = 852;
    public static final int REQUEST_CODE_TAKE_CargoWeightForm = 854;
    /**
     * Same scheme as CargoWeightFormMap for uploads of type "other"; sent as the second photo set.
     */
    private HashMap<String, String> otherMap = new HashMap<>();
    private ZzImageBoxUtil imageBoxUtil_other;
    public static final int REQUEST_CODE_CHOOSE_Other = 855;
    public static final int REQUEST_CODE_TAKE_Other = 856;
    /**
     * Uploads started but not yet answered, raised in excepFileUpload and lowered in
     * excepFileUpload2View whether or not the upload succeeded.
     */
    int ic = 0;
    /**
     * Set on the first onVisible so node details are fetched once per fragment instance.
     */
    boolean isInit;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ark_feedback35;
    }


    @Override
    protected void init() {
        // 必填时显示“*”
        reqFillingMsg = getArguments().getString("reqFillingMsg");
        if ("Y".equalsIgnoreCase(reqFillingMsg)) {
            Drawable mustFill = getResources().getDrawable(R.drawable.ic_asterisk);
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set here
            // or the asterisk would have zero size; the same drawable instance is shared by both
            // labels.
            mustFill.setBounds(0, 0, mustFill.getMinimumWidth(), mustFill.getMinimumHeight());
            tvCargoWeight.setCompoundDrawables(mustFill, null, null, null);
            tvCargoWeightPhoto.setCompoundDrawables(mustFill, null, null, null);
        } else {
            tvCargoWeight.setCompoundDrawables(null, null, null, null);
            tvCargoWeightPhoto.setCompoundDrawables(null, null, null, null);
        }
        etCargoWeight.addTextChangedListener(EtUtil.getTextWatcher2Decimal(-1, 2));

        arkfActivity = (ArkFeedbackActivity) mActivity;

        TranzOperationListEntity.DatasetBean tranzOperationItem = arkfActivity.tranzOperationItem;
        // Builds "pickup - loading - return"; when other loading entries exist, the middle part is
        // replaced below.
        String loading = String.format("%s - %s - %s", tranzOperationItem.getFinalPickupName(), tranzOperationItem.getLoadingName(), tranzOperationItem.getFinalReturnName());
        tvLocation.setText(loading);
        List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = tranzOperationItem.getOtherLoadingEntries();
        if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {
            StringBuilder otherSb = new StringBuilder();
            int listSize = otherLoadingEntries.size();
            otherSb.append(tranzOperationItem.getLoadingName()).append(" 、");
            for (int z = 0; z < otherLoadingEntries.size(); z++) {
                TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean otherLoadingEntriesBean = otherLoadingEntries.get(z);
                if (otherLoadingEntriesBean == null) continue;
                otherSb.append(otherLoadingEntriesBean.getLoadingNameOther());
                // A separator goes after every index but the last, e.g. loading A with entries B
                // and C gives "A 、B 、C".
                if (listSize > 1 && z < otherLoadingEntries.size() - 1) {
                    otherSb.append(" 、");
                }
            }
            loading = String.format("%s - %s - %s", tranzOperationItem.getFinalPickupName(), otherSb.toString(), tranzOperationItem.getFinalReturnName());
            tvLocation.setText(loading);
        }
        tvCompanyNameCn.setText(arkfActivity.tranzOperationItem.getCompCshortname());
        tvCertificateNo.setText(arkfActivity.tranzOperationItem.getCertificateNo());
        tvLoadAddress.setText(arkfActivity.tranzOperationItem.getLoadingCargoDetailAddress());
        tvDispatchPhone.setText(arkfActivity.tranzOperationItem.getDispatcherPhone());
        if (StringUtil.isEmpty(arkfActivity.tranzOperationItem.getDispatcherPhone())) {
            // INVISIBLE rather than GONE keeps the row's layout space when there is no phone.
            tvDispatchPhone.setVisibility(View.INVISIBLE);
        } else {
            tvDispatchPhone.setVisibility(View.VISIBLE);
        }
        tvRequiredArriveTime.setText(arkfActivity.tranzOperationItem.getRequiredArriveTime());
        initImageBox();
        // Hidden until a node-details response carries a status or message.
        arkfActivity.tvHint.setVisibility(View.GONE);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // onVisible can run on every page switch; the flag limits the fetch to the first.
        if (!isInit) {
            isInit = true;
            getTranzContainerNodeDetails();
        }
    }

    /**
     * 初始化图片上传控件
     */
    private void initImageBox() {
        // Each helper gets the map its box's images are tracked in, plus that box's choose and
        // take request codes.
        imageBoxUtil_CargoWeightForm = new ZzImageBoxUtil(arkfActivity, imageBoxCargoWeightForm, CargoWeightFormMap, 5, false, false, REQUEST_CODE_CHOOSE_CargoWeightForm, REQUEST_CODE_TAKE_CargoWeightForm);
        imageBoxUtil_other = new ZzImageBoxUtil(arkfActivity, imageBoxOther, otherMap, 5, false, false, REQUEST_CODE_CHOOSE_Other, REQUEST_CODE_TAKE_Other);
    }

    /**
     * 获取集装箱节点详情
     */
    private void getTranzContainerNodeDetails() {
        DriverModel.getTranzContainerNodeDetails(this, arkfActivity.billId, arkfActivity.tradeId, 35);
    }

    public void getTranzContainerNodeDetails2View(TranzContainerNodeDetails tranzContainerNodeDetails) {
        // "0" is treated as success; any other code shows the server message below.
        if ("0".equals(tranzContainerNodeDetails.getCode())) {
            // Updated before the early return so the refresh after a save still moves the activity
            // to the new node code.
            arkfActivity.currentNodeCode = tranzContainerNodeDetails.getCurrentNodeCode();
            // 如果编辑过节点，只刷新节点，不执行下面的代码
            if (onlyRefreshCurrentCode) {
                // Cleared so the next fetch fills the form in full again.
                onlyRefreshCurrentCode = false;
                return;
            }

            TranzContainerNodeDetails.NodereportBean nodereport = tranzContainerNodeDetails.getNodereport();
            TranzContainerNodeDetails.ExportAuditFeebackBean exportAuditFeeback = tranzContainerNodeDetails.getExportAuditFeeback();
            status = exportAuditFeeback.getStatus();
            String message = exportAuditFeeback.getMessage();
            if (nodereport != null) {
                // Also seeds the cargoWeight field from the saved report.
                etCargoWeight.setText(cargoWeight = nodereport.getCargoWeight());
                nodereport.getPicReturn();
                String PicPound = nodereport.getPicPound();
                String PicOther = nodereport.getPicOther();
                // Loaded images are also recorded in the maps, so checkParam counts them and a
                // later save resends them.
                loadImage(PicPound, CargoWeightFormMap, imageBoxCargoWeightForm);
                loadImage(PicOther, otherMap, imageBoxOther);
                // Index 3 of the activity's label list becomes "修改" (modify) once a saved report
                // exists.
                arkfActivity.tvSaveList.set(3, "　修改　");
                arkfActivity.tvSave.setText(arkfActivity.tvSaveList.get(3));
            }
            // Both statuses make the weight read-only, stop image deletion, hide the add button
            // with a transparent resource and stop the helpers from adding.
            if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
                etCargoWeight.setFocusable(false);
                etCargoWeight.setFocusableInTouchMode(false);// 不可编辑，仅展示数据

                imageBoxCargoWeightForm.setDeletable(false);
                imageBoxCargoWeightForm.setAddPicId(R.color.transparent);
                imageBoxOther.setDeletable(false);
                imageBoxOther.setAddPicId(R.color.transparent);

                imageBoxUtil_CargoWeightForm.setAdd(false);
                imageBoxUtil_other.setAdd(false);

            }
            if (!StringUtil.isEmpty(status) || !StringUtil.isEmpty(message)) {
                arkfActivity.tvHint.setVisibility(View.VISIBLE);
                // Parts are joined without a separator, e.g. status S and an empty message give
                // "做柜反馈状态：S" alone.
                arkfActivity.tvHint.setText(MessageFormat.format("{0}{1}", StringUtil.isEmpty(status) ? "" : "做柜反馈状态：" + status, StringUtil.isEmpty(message) ? "" : "原因：" + message));
            }
        } else {
            Toasts.showErrorShort(mActivity, tranzContainerNodeDetails.getMessage());
        }
    }

    /**
     * 展示图片
     * @param PicReturnconta   图片地址，多个以逗号分隔
     */
    private void loadImage(String PicReturnconta, HashMap<String, String> picReturnMap, ZzImageBox imageBoxReturnContaForm) {
        // Null or empty input leaves the box and the map unchanged.
        if (StringUtil.isEmpty(PicReturnconta)) return;
        List<String> list = StringUtil.splitToList(",", PicReturnconta);
        for (String picReturn : list) {
            // Each comma-separated entry gets the COMMON_EIR_PICTRUE prefix as its key while the
            // map value keeps the bare path; tags use the box's current count, so an empty box
            // gets tag0, tag1 and so on.
            String _picReturn = ServerConfig.COMMON_EIR_PICTRUE + picReturn;
            picReturnMap.put(_picReturn, picReturn);
            imageBoxReturnContaForm.addImageOnlineWithRealPathAndType(_picReturn, "tag" + imageBoxReturnContaForm.getCount(), imageBoxReturnContaForm.getCount());
        }
    }
    /************************************************返回凭证*********************************************************/

    public void takeReturnContaForm(Intent data) {
        imageBoxUtil_ReturnContaForm.setPhotoing(false);
        // Type "conta" routes the upload result into picReturnMap.
        excepFileUpload(data.getExtras().getString("imgPath"), "conta");
    }

    public void chooseReturnContaForm(Intent data) {
        List<String> list = Matisse.obtainPathResult(data);
        imageBoxUtil_ReturnContaForm.zipImage(false, outPath -> {
            if (TextUtils.isEmpty(outPath)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                excepFileUpload(outPath, "conta");
            }
        }, list.toArray(new String[0]));
    }
    /************************************************过磅单*********************************************************/

    public void takeCargoWeightForm(Intent data) {
        imageBoxUtil_CargoWeightForm.setPhotoing(false);
        // The photo is shown at once at its local path, and the upload result is later keyed by
        // that same path; type "seal" routes it into CargoWeightFormMap.
        imageBoxCargoWeightForm.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxCargoWeightForm.getCount(), imageBoxCargoWeightForm.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "seal");
    }

    public void chooseCargoWeightForm(Intent data) {
        List<String> list = Matisse.obtainPathResult(data);
        imageBoxUtil_CargoWeightForm.zipImage(false, outPath -> {
            // An empty output path means compression failed; that image is neither shown nor
            // uploaded.
            if (TextUtils.isEmpty(outPath)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxCargoWeightForm.addImage(outPath);
                excepFileUpload(outPath, "seal");
            }
        }, list.toArray(new String[0]));
    }
    /************************************************其他单据*********************************************************/

    public void takeOther(Intent data) {
        imageBoxUtil_other.setPhotoing(false);
        imageBoxOther.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxOther.getCount(), imageBoxOther.getCount());
        // Type "other" routes the upload result into otherMap.
        excepFileUpload(data.getExtras().getString("imgPath"), "other");
    }

    public void chooseOther(Intent data) {
        List<String> list = Matisse.obtainPathResult(data);
        imageBoxUtil_other.zipImage(false, outPath -> {
            if (TextUtils.isEmpty(outPath)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxOther.addImage(outPath);
                excepFileUpload(outPath, "other");
            }
        }, list.toArray(new String[0]));
    }


    /**
     * 图片上传到服务器
     */
    private void excepFileUpload(String path, String type) {
        // Counted before the request starts so a submission in progress waits for this upload.
        ic++;
        DriverModel.getInstance().excepFileUpload(this, path, type);
    }


    public void excepFileUpload2View(ExcepFileBean excepFileBean, String path, String type) {
        // Lowered on failure too; a failed upload leaves no map entry, so checkParam may then
        // reject a required slip.
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            // conta 放入返回凭证，seal 放入过磅单，其余放入其他单据
            if ("conta".equals(type)) {
                picReturnMap.put(path, excepFileBean.getTempFilePath());
            } else if ("seal".equals(type)) {
                CargoWeightFormMap.put(path, excepFileBean.getTempFilePath());
            } else {
                otherMap.put(path, excepFileBean.getTempFilePath());
            }
        }
        // Called after every upload answer so a save waiting on uploads resumes; when no save is
        // pending it only refreshes cargoWeight.
        submitData();
    }


    public void save() {
        if ("审核通过".equals(status) || "已提交待审核".equals(status)) return;
        // 判断必填项
        if (checkParam()) return;
        // Marks a save as pending; submitData either sends it or keeps it waiting for uploads.
        isSubmit = true;
        submitData();
    }

    private boolean onlyRefreshCurrentCode;//只刷新当前点，不执行节点的操作
    private boolean isSubmit;
    String cargoWeight;
    private void submitData() {
        Logger.d("ic->" + ic);
        cargoWeight = etCargoWeight.getText().toString();
        if (!isSubmit) return;
        // Checked again because the maps may have changed while uploads were running; a failed
        // check cancels the pending save.
        if (checkParam()) {
            isSubmit = false;
        }
        if (isSubmit) {
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后", true);
        }
        // Sends only when no uploads are outstanding; otherwise isSubmit stays true and a later
        // excepFileUpload2View call retries. Clearing it first stops a second send.
        if (ic <= 0 && isSubmit) {
            isSubmit = false;
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后");
            DriverModel.getInstance().weightContainerConfirm(
                    arkfActivity.billId,
                    arkfActivity.tradeId,
                    CargoWeightFormMap,
                    otherMap,
                    cargoWeight
            ).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(bean -> {
                LoadingLayoutHelper.cancelDialogForLoading();
                if ("0".equals(bean.getCode())) {
                    // The follow-up fetch only updates currentNodeCode and leaves the form as the
                    // user entered it.
                    onlyRefreshCurrentCode = true;
                    getTranzContainerNodeDetails();
                    Toasts.showSuccessShort(mActivity, "保存成功");
                } else {
                    Toasts.showErrorShort(mActivity, bean.getMessage());
                }
            }, throwable -> {
                // isSubmit is already false here, so the user must press save again to retry.
                LoadingLayoutHelper.cancelDialogForLoading();
                Toasts.showErrorShort(mActivity, "提交失败,请重试");
            });

        }
    }

    /**
     * 判断必填项
     */
    public boolean checkParam() {
        // Returns true when input is invalid, after showing a warning.
        if (!"Y".equalsIgnoreCase(reqFillingMsg)) return false; // 不必填
        cargoWeight = etCargoWeight.getText().toString();
        if (StringUtil.isEmpty(cargoWeight)) {
            Toasts.showWarningShort(mActivity, "过磅货重不能为空");
            return true;
        }

        float cargoWeightValue = 0f;
        try {
            // Unparsable text leaves the value at 0 and is rejected below, e.g. "." throws and
            // gives 0.
            cargoWeightValue = Float.parseFloat(cargoWeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (cargoWeightValue <= 0) {
            Toasts.showWarningShort(mActivity, "请输入正确的过磅货重");
            return true;
        }

        // Counts server-loaded and successfully uploaded slips; a slip still uploading has no
        // entry yet.
        if (CargoWeightFormMap == null || CargoWeightFormMap.size() == 0) {
            Toasts.showWarningShort(mActivity, "请上传过磅单照片");
            return true;
        }

        return false;
    }
}
