/*
 * Shows the container-loading feedback form inside the host ArkFeedbackActivity. The first time
 * the fragment becomes visible it requests node details, fills the text fields and three photo
 * boxes from the reply, and locks them when the status is approved or pending audit. Each taken or
 * chosen photo is shown at once and uploaded, and the counter ic tracks uploads still waiting for
 * a reply. save() validates input and sets isSubmit, and submitData, run by save and again after
 * every upload reply, sends the confirm request only once ic has dropped to zero. The confirm
 * reply then either submits for audit (shelfMode "P") or refreshes only the current node code.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.base.IBaseView;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.ComUtils;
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
import com.ziyeyouhu.library.KeyboardTouchListener;
import com.ziyeyouhu.library.KeyboardUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback1Fragment extends BaseFragment implements IBaseView {

    /**
     * Request codes handed to the three ZzImageBoxUtil instances, one choose code and one take
     * code per photo box; all six values are distinct.
     */
    public static final int REQUEST_CODE_CHOOSE_Conta = 19;
    public static final int REQUEST_CODE_TAKE_Conta = 21;
    public static final int REQUEST_CODE_CHOOSE_Seal = 20;
    public static final int REQUEST_CODE_TAKE_Seal = 22;
    public static final int REQUEST_CODE_CHOOSE_Other = 23;
    public static final int REQUEST_CODE_TAKE_Other = 24;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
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
    @BindView(R.id.etContaNo)
    EditText etContaNo;
    @BindView(R.id.etSealNo)
    EditText etSealNo;
    @BindView(R.id.etContaWeight)
    EditText etContaWeight;
    @BindView(R.id.imageBox_Conta)
    ZzImageBox imageBoxConta;
    @BindView(R.id.imageBox_Seal)
    ZzImageBox imageBoxSeal;
    @BindView(R.id.imageBox_Other)
    ZzImageBox imageBoxOther;
    @BindView(R.id.sv_main)
    NestedScrollView svMain;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Each map is keyed by the path shown in its image box, with the value that is sent for it:
     * the bare name for images loaded from the server, or the temp file path returned by a
     * successful upload. checkParam requires contaMap and sealMap to be non-empty, and all three
     * maps go to accessedContainerConfirm.
     */
    private HashMap<String, String> contaMap = new HashMap<>();
    private HashMap<String, String> sealMap = new HashMap<>();
    private HashMap<String, String> otherMap = new HashMap<>();

    private ZzImageBoxUtil imageBoxUtil_conta, imageBoxUtil_seal, imageBoxUtil_other;
    /**
     * Uploads started but not yet answered: raised in excepFileUpload and lowered in
     * excepFileUpload2View. With two photos in flight ic is 2, the first reply brings it to 1 and
     * blocks submission, and the second brings it to 0 and lets a pending save go out.
     */
    int ic = 0;
    private ArkFeedbackActivity arkfActivity;
    /**
     * Set by save once validation passes, and cleared when the confirm request is sent or a
     * re-check fails; while it is true, every upload reply retries submitData.
     */
    boolean isSubmit;
    /**
     * Set after a successful save outside "P" mode, so the next node-details reply only updates
     * currentNodeCode instead of refilling the fields and appending the same images again.
     */
    boolean onlyRefreshCurrentCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ark_feedback1;
    }

    @Override
    protected void init() {
        arkfActivity = (ArkFeedbackActivity) mActivity;
        TranzOperationListEntity.DatasetBean tranzOperationItem = arkfActivity.tranzOperationItem;
        // In "P" mode the route is pickup - return; otherwise it is pickup - loading - return.
        if ("P".equals(arkfActivity.shelfMode)) {
            tvLocation.setText(String.format("%s - %s",
                    tranzOperationItem.getPickupAddress(),
                    tranzOperationItem.getReturnAddress()));
        } else {
            tvLocation.setText(String.format("%s - %s - %s",
                    tranzOperationItem.getFinalPickupName(),
                    tranzOperationItem.getLoadingName(),
                    tranzOperationItem.getFinalReturnName()));
            List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = tranzOperationItem.getOtherLoadingEntries();
            // Only when extra loading entries exist is the route rebuilt with every loading name
            // joined. For example, loading "A" with others [B, C] gives "A 、B 、C".
            if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(tranzOperationItem.getLoadingName());
                sb.append(" 、");
                for (int i = 0; i < otherLoadingEntries.size(); i++) {
                    TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean other = otherLoadingEntries.get(i);
                    // Null entries are skipped, but the separator check below still counts them by
                    // index.
                    if (other == null) {
                        continue;
                    }
                    sb.append(other.getLoadingNameOther());
                    // The separator is added after every index except the last, so a single extra
                    // entry gives "A 、B".
                    if (otherLoadingEntries.size() > 1 && i < otherLoadingEntries.size() - 1) {
                        sb.append(" 、");
                    }
                }
                tvLocation.setText(String.format("%s - %s - %s",
                        tranzOperationItem.getFinalPickupName(),
                        sb.toString(),
                        tranzOperationItem.getFinalReturnName()));
            }
        }
        tvCompanyNameCn.setText(arkfActivity.tranzOperationItem.getCompCshortname());
        tvCertificateNo.setText(arkfActivity.tranzOperationItem.getCertificateNo());
        tvLoadAddress.setText(arkfActivity.tranzOperationItem.getLoadingCargoDetailAddress());
        tvDispatchPhone.setText(arkfActivity.tranzOperationItem.getDispatcherPhone());
        // INVISIBLE rather than GONE keeps the phone view's space in the layout.
        if (StringUtil.isEmpty(arkfActivity.tranzOperationItem.getDispatcherPhone())) {
            tvDispatchPhone.setVisibility(View.INVISIBLE);
        } else {
            tvDispatchPhone.setVisibility(View.VISIBLE);
        }
        tvRequiredArriveTime.setText(arkfActivity.tranzOperationItem.getRequiredArriveTime());
        initImageBox();
        // The hint stays hidden until the node-details reply decides whether there is a status or
        // reason to show.
        arkfActivity.tvHint.setVisibility(View.GONE);
        etContaWeight.addTextChangedListener(EtUtil.getTextWatcher2Decimal(-1, 2));
        initMoveKeyBoard();
    }

    public KeyboardUtil keyboardUtil;

    /**
     * Builds the custom keyboard over the activity's ll2 and the scroll view. Touching the scroll
     * view hides every keyboard while one is showing. The listener returns false so the scroll
     * still handles the touch.
     */
    private void initMoveKeyBoard() {
        keyboardUtil = new KeyboardUtil(arkfActivity, arkfActivity.ll2, svMain);
        svMain.setOnTouchListener((v, event) -> {
            if (v.getId() != etContaNo.getId() || v.getId() != etSealNo.getId()) {
                if (keyboardUtil.isShow) {
                    keyboardUtil.hideSystemKeyBoard();
                    keyboardUtil.hideAllKeyBoard();
                    keyboardUtil.hideKeyboardLayout();
                }
            }
            return false;
        });
        // The container and seal number fields open the custom keyboard through
        // KeyboardTouchListener instead of the system one.
        etSealNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6,
                -1));
        etContaNo.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6,
                -1));
    }

    boolean isInit;

    @Override
    public void onVisible() {
        super.onVisible();
        // isInit makes the details request run once per fragment instance, not on every visibility
        // change.
        if (!isInit) {
            isInit = true;
            getTranzContainerNodeDetails();
        }
    }

    String contaNo;
    String sealNo;
    String contaWeight;

    /**
     * Each box gets its own map and its own request-code pair, so results and picked paths stay
     * separate per box.
     */
    private void initImageBox() {
        imageBoxUtil_conta = new ZzImageBoxUtil(arkfActivity, imageBoxConta, contaMap, 5,
                false, false, REQUEST_CODE_CHOOSE_Conta, REQUEST_CODE_TAKE_Conta);
        imageBoxUtil_seal = new ZzImageBoxUtil(arkfActivity, imageBoxSeal, sealMap, 5,
                false, false, REQUEST_CODE_CHOOSE_Seal, REQUEST_CODE_TAKE_Seal);
        imageBoxUtil_other = new ZzImageBoxUtil(arkfActivity, imageBoxOther, otherMap, 5,
                false, false, REQUEST_CODE_CHOOSE_Other, REQUEST_CODE_TAKE_Other);
    }

    private void getTranzContainerNodeDetails() {
        DriverModel.getTranzContainerNodeDetails(this, arkfActivity.billId,
                arkfActivity.tradeId, 10);
    }

    /**
     * Handles a node-details reply, where code "0" means success. Any other code only shows the
     * server message as an error toast.
     */
    public void getTranzContainerNodeDetails2View(TranzContainerNodeDetails themContainerNodeDetails) {
        if ("0".equals(themContainerNodeDetails.getCode())) {
            arkfActivity.currentNodeCode = themContainerNodeDetails.getCurrentNodeCode();
            // Returns right after storing the node code, and resets the flag so later replies do a
            // full load.
            if(onlyRefreshCurrentCode){
                // 只刷新当前节点
                onlyRefreshCurrentCode = false;
                return;
            }
            TranzContainerNodeDetails.NodereportBean nodeReportBean = themContainerNodeDetails.getNodereport();
            TranzContainerNodeDetails.ExportAuditFeebackBean exportAuditFeeback = themContainerNodeDetails.getExportAuditFeeback();
            String status = exportAuditFeeback.getStatus();
            ArkFeedbackActivity mActivity = (ArkFeedbackActivity) this.mActivity;
            // The status is copied to the activity so it can be read there.
            mActivity.status = status;
            String message = exportAuditFeeback.getMessage();
            if (nodeReportBean != null) {
                String picContdoor, picSeal, picOther;
                contaNo = nodeReportBean.getContNo();
                sealNo = nodeReportBean.getSealNo();
                contaWeight = nodeReportBean.getContWeight();

                etContaNo.setText(contaNo);
                etSealNo.setText(sealNo);
                etContaWeight.setText(contaWeight);

                picContdoor = nodeReportBean.getPicContdoor();
                picSeal = nodeReportBean.getPicSeal();
                picOther = nodeReportBean.getPicOther();
                loadImage(picContdoor, contaMap, imageBoxConta);
                loadImage(picSeal, sealMap, imageBoxSeal);
                loadImage(picOther, otherMap, imageBoxOther);
                mActivity.tvSaveList.set(0, "　修改　");
                mActivity.tvSave.setText(mActivity.tvSaveList.get(0));
            }
            // 如果已提交待审核或者审核通过，不可修改
            if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
                etContaNo.setFocusable(false);
                etContaNo.setFocusableInTouchMode(false);
                etSealNo.setFocusable(false);
                etSealNo.setFocusableInTouchMode(false);
                etContaWeight.setFocusable(false);
                etContaWeight.setFocusableInTouchMode(false);
                imageBoxConta.setDeletable(false);
                imageBoxConta.setAddPicId(R.color.transparent);
                imageBoxSeal.setDeletable(false);
                imageBoxSeal.setAddPicId(R.color.transparent);
                imageBoxOther.setDeletable(false);
                imageBoxOther.setAddPicId(R.color.transparent);
                imageBoxUtil_seal.setAdd(false);
                imageBoxUtil_conta.setAdd(false);
                imageBoxUtil_other.setAdd(false);
            }
            // The hint joins both parts, each only if non-empty. For example, status "审核通过" with
            // an empty message gives "做柜反馈状态：审核通过".
            if (!StringUtil.isEmpty(status) || !StringUtil.isEmpty(message)) {
                arkfActivity.tvHint.setVisibility(View.VISIBLE);
                arkfActivity.tvHint.setText(MessageFormat.format("{0}{1}",
                        StringUtil.isEmpty(status) ? "" : "做柜反馈状态：" + status,
                        StringUtil.isEmpty(message) ? "" : "原因：" + message));
            }
        } else {
            Toasts.showErrorShort(mActivity, themContainerNodeDetails.getMessage());
        }
    }

    /**
     * Splits the comma list and prefixes each name with ServerConfig.COMMON_EIR_PICTRUE to get the
     * displayed path. It maps that path back to the bare name, so re-saving sends the names
     * unchanged. Each tag and index come from the current count, so the third image becomes "tag2"
     * at index 2. An empty string adds nothing.
     */
    private void loadImage(String pictures, HashMap<String, String> cacheMap, ZzImageBox zzImageBox) {
        if (StringUtil.isEmpty(pictures)) {
            return;
        }
        List<String> list = StringUtil.splitToList(",", pictures);
        for (String picTemp : list) {
            String path = ServerConfig.COMMON_EIR_PICTRUE + picTemp;
            cacheMap.put(path, picTemp);
            zzImageBox.addImageOnlineWithRealPathAndType(path, "tag" + zzImageBox.getCount(), zzImageBox.getCount());
        }
    }

    /**
     * 柜门拍照
     */
    public void takeConta(Intent data) {
        // The photo is shown at once, but it enters contaMap only when its upload reply succeeds.
        imageBoxUtil_conta.setPhotoing(false);
        imageBoxConta.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"),
                "tag" + imageBoxConta.getCount(), imageBoxConta.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "conta");
    }

    /**
     * 柜门选择
     */
    public void chooseConta(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        // The picked paths are compressed, and the callback gets a resulting path. An empty result
        // means failure, and nothing is added or uploaded.
        imageBoxUtil_conta.zipImage(false, s -> {
            if (TextUtils.isEmpty(s)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxConta.addImage(s);
                excepFileUpload(s, "conta");
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 封条拍照
     */
    public void takeSeal(Intent data) {
        imageBoxUtil_seal.setPhotoing(false);
        imageBoxSeal.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"),
                "tag" + imageBoxSeal.getCount(), imageBoxSeal.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "seal");
    }

    /**
     * 封条选择
     */
    public void chooseSeal(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        imageBoxUtil_seal.zipImage(false, s -> {
            if (TextUtils.isEmpty(s)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxSeal.addImage(s);
                excepFileUpload(s, "seal");
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 杂照拍照
     */
    public void takeOther(Intent data) {
        imageBoxUtil_other.setPhotoing(false);
        imageBoxOther.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"),
                "tag" + imageBoxOther.getCount(), imageBoxOther.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "other");
    }

    /**
     * 杂照选择
     */
    public void chooseOther(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        imageBoxUtil_other.zipImage(false, s -> {
            if (TextUtils.isEmpty(s)) {
                Toasts.showErrorShort(mActivity, "获取图片失败！");
            } else {
                imageBoxOther.addImage(s);
                excepFileUpload(s, "other");
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 文件上传
     */
    private void excepFileUpload(String path, String type) {
        // ic is raised before the request goes out, so a submitData triggered meanwhile sees the
        // upload as pending.
        ic++;
        DriverModel.getInstance().excepFileUpload(this, path, type);
    }

    public void excepFileUpload2View(ExcepFileBean excepFileBean, String path, String type) {
        // ic is lowered on failure too, so a failed upload cannot block submission forever. A
        // failed image stays visible but never enters its map.
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            if ("conta".equals(type)) {
                contaMap.put(path, excepFileBean.getTempFilePath());
            } else if ("seal".equals(type)) {
                sealMap.put(path, excepFileBean.getTempFilePath());
            } else {
                otherMap.put(path, excepFileBean.getTempFilePath());
            }
        }
        // Retries a pending save now that one fewer upload is outstanding.
        submitData();
    }

    public void save() {
        // checkParam returns true on invalid input, so a failed check leaves isSubmit unchanged.
        if (checkParam()) return;
        isSubmit = true;
        submitData();
    }

    /**
     * Always refreshes the cached field strings first, and returns at once when no save is
     * pending. While ic is above zero it only shows the loading dialog. For example, save with
     * ic=1 shows the dialog and sends nothing; the upload reply brings ic to 0, and the confirm
     * request goes out.
     */
    private void submitData() {
        Logger.d("ic->" + ic);
        contaNo = etContaNo.getText().toString();
        sealNo = etSealNo.getText().toString();
        contaWeight = etContaWeight.getText().toString();
        if (!isSubmit) return;
        // Re-validates, because fields or maps may have changed while uploads were pending.
        if (checkParam()) {
            isSubmit = false;
        }
        if (isSubmit)
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后", true);
        if (ic <= 0 && isSubmit) {
            // The flag is cleared before sending, so later upload replies cannot send a second
            // confirm.
            isSubmit = false;
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后");
            DriverModel.getInstance().accessedContainerConfirm(this, arkfActivity.billId,
                    arkfActivity.tradeId, contaNo, sealNo, contaWeight, contaMap, sealMap, otherMap);
        }
    }

    /**
     * Returns true when input is invalid, after showing only the first problem. The checks run in
     * this order: container number empty, container number format, seal number, weight, door
     * photos, seal photos. Other photos are optional.
     */
    public boolean checkParam() {
        contaNo = etContaNo.getText().toString();
        sealNo = etSealNo.getText().toString();
        contaWeight = etContaWeight.getText().toString();
        if (StringUtil.isEmpty(contaNo)) {
            Toasts.showWarningShort(mActivity, "请输入柜号");
            return true;
        } else {
            String msg = checkContaNo(contaNo);
            if (StringUtil.isNotBlank(msg)) { // 如果输入框有柜号内容，判断柜号的合法性
                Toasts.showWarningShort(mActivity, msg);
                return true;
            }
        }
        if (StringUtil.isEmpty(sealNo)) {
            Toasts.showWarningShort(mActivity, "请输入封条号");
            return true;
        }
        if (StringUtil.isEmpty(contaWeight)) {
            Toasts.showWarningShort(mActivity, "请输入柜重");
            return true;
        }
        if (contaMap == null || contaMap.size() == 0) {
            Toasts.showWarningShort(mActivity, "请上传柜门照片");
            return true;
        }
        if (sealMap == null || sealMap.size() == 0) {
            Toasts.showWarningShort(mActivity, "请上传封条照片");
            return true;
        }
        return false;
    }

    /**
     * 检验箱号是否合法，合法返回空字符串，不合法返回错误信息
     */
    public String checkContaNo(String contaNo) {
        String result = "";
        // Upper-casing first lets lower-case input pass the same check.
        if (!ComUtils.isValidCntrId(contaNo.toUpperCase())) {
            result = "箱号不符合规范";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Handles the confirm reply and always dismisses the loading dialog. In "P" mode, success goes
     * on to the audit submission; otherwise success triggers a node-code-only refresh and a
     * success toast.
     */
    public void accessedContainerConfirm2View(BaseBean baseBean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode()) && "P".equals(arkfActivity.shelfMode)) {
            if ("0".equals(baseBean.getCode())) {
                // Uses the ids stored by submitTranzContainerForAudit, not the activity's. The
                // subscription is disposed with the fragment's lifecycle, and a successful reply
                // opens the activity's expenses dialog with the server message.
                DriverModel.getInstance().submitTranzContainerForAudit(billId, tradeId)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(bean -> {
                            LoadingLayoutHelper.cancelDialogForLoading();
                            if ("0".equals(bean.getCode())) {
                                if (mActivity instanceof ArkFeedbackActivity) {
                                    ((ArkFeedbackActivity) mActivity).showExpensesDialog(bean.getMessage());
                                }
                            } else {
                                Toasts.showErrorShort(mActivity, bean.getMessage());
                            }
                        });
            } else {
                LoadingLayoutHelper.cancelDialogForLoading();
                Toasts.showErrorShort(mActivity, baseBean.getMessage());
            }
        } else {
            if ("0".equals(baseBean.getCode())) {
                // The flag must be set before the request, so its reply skips the full form
                // reload.
                onlyRefreshCurrentCode = true;
                getTranzContainerNodeDetails();
                Toasts.showSuccessShort(mActivity, "保存成功");
            } else {
                Toasts.showErrorShort(mActivity, baseBean.getMessage());
            }
        }
    }

    private String billId;
    private String tradeId;

    /**
     * Keeps the ids for the audit call made after a successful "P"-mode confirm, then runs the
     * normal save path.
     */
    public void submitTranzContainerForAudit(String billId, String tradeId) {
        this.billId = billId;
        this.tradeId = tradeId;
        save();
    }
}
