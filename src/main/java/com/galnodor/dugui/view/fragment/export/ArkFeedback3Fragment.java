/*
 * Shows one transport order's loading details and gathers photos in five sections (before loading,
 * during loading, after loading, locked seal, other), then submits them with the device location.
 * init fills the text views and builds one ZzImageBoxUtil per section, and the first time the
 * fragment becomes visible it asks for the node details. getTranzContainerNodeDetails2View reloads
 * saved pictures into the boxes and locks them when the feedback is approved or waiting for
 * review. Each new photo is uploaded at once and the ic counter tracks uploads still outstanding,
 * so submitData sends the final request only after save has a location and ic has dropped to zero.
 * The ArkFeedbackActivity held in arkfActivity supplies the order, ids, hint view and save button
 * that this fragment reads and changes.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.DateUtil;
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
import com.zhihu.matisse.Matisse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ArkFeedback3Fragment extends BaseFragment {

    /**
     * Each section has its own pair of codes, one for choosing from the gallery and one for taking
     * a photo, and all ten values differ, so a result can be told apart by its code alone; each
     * pair is handed to that section's ZzImageBoxUtil in initImageBox.
     */
    public static final int REQUEST_CODE_CHOOSE_BeforeLoadCargo = 48;
    public static final int REQUEST_CODE_TAKE_BeforeLoadCargo = 57;
    public static final int REQUEST_CODE_CHOOSE_LoadingCargo = 56;
    public static final int REQUEST_CODE_TAKE_LoadingCargo = 55;
    public static final int REQUEST_CODE_CHOOSE_AfterLoadCargo = 54;
    public static final int REQUEST_CODE_TAKE_AfterLoadCargo = 53;
    public static final int REQUEST_CODE_CHOOSE_LockedSeal = 49;
    public static final int REQUEST_CODE_TAKE_LockedSeal = 50;
    public static final int REQUEST_CODE_CHOOSE_Other = 51;
    public static final int REQUEST_CODE_TAKE_Other = 52;

    @BindView(R2.id.tv_dispatch_phone)
    TextView tvDispatchPhone;
    @BindView(R2.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.tv_certificate_no)
    TextView tvCertificateNo;
    @BindView(R2.id.tv_company_name_cn)
    TextView tvCompanyNameCn;
    @BindView(R2.id.tv_required_arrive_time)
    TextView tvRequiredArriveTime;
    @BindView(R2.id.image_box_BeforeLoadCargo)
    ZzImageBox imageBoxBeforeLoadCargo;
    @BindView(R2.id.image_box_LoadingCargo)
    ZzImageBox imageBoxLoadingCargo;
    @BindView(R2.id.image_box_AfterLoadCargo)
    ZzImageBox imageBoxAfterLoadCargo;
    @BindView(R2.id.image_box_LockedSeal)
    ZzImageBox imageBoxLockedSeal;
    @BindView(R2.id.image_box_Other)
    ZzImageBox imageBoxOther;

    private ArkFeedbackActivity arkfActivity;

    /**
     * Each section has a photo map and a time map keyed by the path shown in the box. For pictures
     * loaded from the server the key is the server prefix plus the stored path and the value is
     * the stored path; for new photos the key is the local path and the value is the temporary
     * server path, set only when its upload succeeds. All ten maps are passed to
     * leftFactoryConfirm.
     */
    private HashMap<String, String> BeforeLoadCargoMap = new HashMap<>();
    private HashMap<String, String> BeforeLoadCargoTimeMap = new HashMap<>();
    private HashMap<String, String> LoadingCargoMap = new HashMap<>();
    private HashMap<String, String> LoadingCargoTimeMap = new HashMap<>();
    private HashMap<String, String> AfterLoadCargoMap = new HashMap<>();
    private HashMap<String, String> AfterLoadCargoTimeMap = new HashMap<>();
    private HashMap<String, String> LockedSealMap = new HashMap<>();
    private HashMap<String, String> LockedSealTimeMap = new HashMap<>();
    private HashMap<String, String> otherMap = new HashMap<>();
    private HashMap<String, String> otherTimeMap = new HashMap<>();

    private ZzImageBoxUtil imageBoxUtil_BeforeLoadCargo;
    private ZzImageBoxUtil imageBoxUtil_LoadingCargo;
    private ZzImageBoxUtil imageBoxUtil_AfterLoadCargo;
    private ZzImageBoxUtil imageBoxUtil_LockedSeal;
    private ZzImageBoxUtil imageBoxUtil_other;
    /**
     * Number of photo uploads started but not yet answered: excepFileUpload adds one and
     * excepFileUpload2View takes one away, whatever the result code.
     */
    int ic = 0;
    /**
     * Set once a location is known (or given up on); while true, each upload result retries
     * submitData, and it is cleared just before the confirm request is sent so it goes out once.
     */
    boolean isSubmit;
    /**
     * Set after a successful save so that the follow-up node-details refresh only updates
     * currentNodeCode and does not run loadImage again over boxes that already hold the pictures.
     */
    boolean onlyRefreshCurrentCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ark_feedback3;
    }

    @Override
    protected void init() {
        // The cast ties this fragment to ArkFeedbackActivity; the order, billId, tradeId, tvHint
        // and save button used below all come from it.
        arkfActivity = (ArkFeedbackActivity) mActivity;
        TranzOperationListEntity.DatasetBean tranzOperationItem = arkfActivity.tranzOperationItem;
        // Default route text pickup - loading place - return; replaced below when there are extra
        // loading places.
        tvLocation.setText(String.format("%s - %s - %s", tranzOperationItem.getFinalPickupName(), tranzOperationItem.getLoadingName(), tranzOperationItem.getFinalReturnName()));
        List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = tranzOperationItem.getOtherLoadingEntries();
        // Joins the main loading name and each non-null extra name with " 、". Example: loading A,
        // extras [B, C] gives "A 、B 、C", so the route reads "P - A 、B 、C - R". The separator is
        // chosen by index, so a null last entry leaves a trailing " 、".
        if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(tranzOperationItem.getLoadingName()).append(" 、");
            for (int i = 0; i < otherLoadingEntries.size(); i++) {
                TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean otherLoadingEntriesBean = otherLoadingEntries.get(i);
                if (otherLoadingEntriesBean == null) {
                    continue;
                }
                sb.append(otherLoadingEntriesBean.getLoadingNameOther());
                if (otherLoadingEntries.size() > 1 && i < otherLoadingEntries.size() - 1) {
                    sb.append(" 、");
                }
            }
            tvLocation.setText(String.format("%s - %s - %s", tranzOperationItem.getFinalPickupName(), sb.toString(), tranzOperationItem.getFinalReturnName()));
        }
        tvCompanyNameCn.setText(arkfActivity.tranzOperationItem.getCompCshortname());
        tvCertificateNo.setText(arkfActivity.tranzOperationItem.getCertificateNo());
        tvLoadAddress.setText(arkfActivity.tranzOperationItem.getLoadingCargoDetailAddress());
        tvDispatchPhone.setText(arkfActivity.tranzOperationItem.getDispatcherPhone());

        // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
        // dispatcher phone.
        if (StringUtil.isEmpty(arkfActivity.tranzOperationItem.getDispatcherPhone())) {
            tvDispatchPhone.setVisibility(View.INVISIBLE);
        } else {
            tvDispatchPhone.setVisibility(View.VISIBLE);
        }
        tvRequiredArriveTime.setText(arkfActivity.tranzOperationItem.getRequiredArriveTime());

        initImageBox();
        // The hint stays hidden until the node details bring back a status or message.
        arkfActivity.tvHint.setVisibility(View.GONE);
    }

    /**
     * Makes onVisible fetch the node details only on the first visibility, not every time the page
     * is shown again.
     */
    boolean isInit;

    @Override
    public void onVisible() {
        super.onVisible();
        if (!isInit) {
            isInit = true;
            getTranzContainerNodeDetails();
        }
    }

    private void initImageBox() {

        // All five boxes are built the same way; only the box, its photo map, its time map and its
        // request-code pair differ.
        imageBoxUtil_BeforeLoadCargo = new ZzImageBoxUtil(arkfActivity, imageBoxBeforeLoadCargo, BeforeLoadCargoMap, 5, false, true, REQUEST_CODE_CHOOSE_BeforeLoadCargo, REQUEST_CODE_TAKE_BeforeLoadCargo);
        imageBoxUtil_BeforeLoadCargo.setPathTimeMap(BeforeLoadCargoTimeMap);

        imageBoxUtil_LoadingCargo = new ZzImageBoxUtil(arkfActivity, imageBoxLoadingCargo, LoadingCargoMap, 5, false, true, REQUEST_CODE_CHOOSE_LoadingCargo, REQUEST_CODE_TAKE_LoadingCargo);
        imageBoxUtil_LoadingCargo.setPathTimeMap(LoadingCargoTimeMap);

        imageBoxUtil_AfterLoadCargo = new ZzImageBoxUtil(arkfActivity, imageBoxAfterLoadCargo, AfterLoadCargoMap, 5, false, true, REQUEST_CODE_CHOOSE_AfterLoadCargo, REQUEST_CODE_TAKE_AfterLoadCargo);
        imageBoxUtil_AfterLoadCargo.setPathTimeMap(AfterLoadCargoTimeMap);

        imageBoxUtil_LockedSeal = new ZzImageBoxUtil(arkfActivity, imageBoxLockedSeal, LockedSealMap, 5, false, true, REQUEST_CODE_CHOOSE_LockedSeal, REQUEST_CODE_TAKE_LockedSeal);
        imageBoxUtil_LockedSeal.setPathTimeMap(LockedSealTimeMap);

        imageBoxUtil_other = new ZzImageBoxUtil(arkfActivity, imageBoxOther, otherMap, 5, false, true, REQUEST_CODE_CHOOSE_Other, REQUEST_CODE_TAKE_Other);
        imageBoxUtil_other.setPathTimeMap(otherTimeMap);
    }

    private void getTranzContainerNodeDetails() {
        // Uses the order's billId and tradeId from the activity with the fixed argument 30.
        DriverModel.getTranzContainerNodeDetails(this, arkfActivity.billId, arkfActivity.tradeId, 30);
    }

    public void getTranzContainerNodeDetails2View(TranzContainerNodeDetails tranzContainerNodeDetails) {
        // Code "0" counts as success; any other code only shows the returned message.
        if ("0".equals(tranzContainerNodeDetails.getCode())) {
            arkfActivity.currentNodeCode = tranzContainerNodeDetails.getCurrentNodeCode();

            // After a save only the current node code is wanted, so the flag is cleared and the
            // pictures and statuses are left as they are.
            if (onlyRefreshCurrentCode) {
                onlyRefreshCurrentCode = false;
                return;
            }
            TranzContainerNodeDetails.NodereportBean nodereport = tranzContainerNodeDetails.getNodereport();
            TranzContainerNodeDetails.ExportAuditFeebackBean exportAuditFeebackBean = tranzContainerNodeDetails.getExportAuditFeeback();
            String status = exportAuditFeebackBean.getStatus();
            String message = exportAuditFeebackBean.getMessage();
            if (nodereport != null) {
                String picBeforeLoading = nodereport.getPicBeforeLoading();
                String picBeforeLoadingTookTime = nodereport.getPicBeforeLoadingTookTime();
                String picBeingLoading = nodereport.getPicBeingLoading();
                String picBeingLoadingTookTime = nodereport.getPicBeingLoadingTookTime();
                String picAfterLoading = nodereport.getPicAfterLoading();
                String picAfterLoadingTookTime = nodereport.getPicAfterLoadingTookTime();
                String picSeal = nodereport.getPicSeal();
                String picSealTookTime = nodereport.getPicSealTookTime();
                String picOther = nodereport.getPicOther();
                String picOtherTookTime = nodereport.getPicOtherTookTime();
                // Each section's comma-separated picture list is loaded with its matching list of
                // capture times into its own maps and box.
                loadImage(picBeforeLoading, BeforeLoadCargoMap, picBeforeLoadingTookTime, BeforeLoadCargoTimeMap, imageBoxBeforeLoadCargo);
                loadImage(picBeingLoading, LoadingCargoMap, picBeingLoadingTookTime, LoadingCargoTimeMap, imageBoxLoadingCargo);
                loadImage(picAfterLoading, AfterLoadCargoMap, picAfterLoadingTookTime, AfterLoadCargoTimeMap, imageBoxAfterLoadCargo);
                loadImage(picSeal, LockedSealMap, picSealTookTime, LockedSealTimeMap, imageBoxLockedSeal);
                loadImage(picOther, otherMap, picOtherTookTime, otherTimeMap, imageBoxOther);
                // A saved report exists, so entry 2 of the activity's save-label list becomes the
                // "modify" label and is shown on the save button.
                arkfActivity.tvSaveList.set(2, "　修改　");
                arkfActivity.tvSave.setText(arkfActivity.tvSaveList.get(2));
            }

            // For the approved and submitted-awaiting-review statuses the boxes stop allowing
            // deletion, the add tile is made transparent and adding is turned off in every
            // ZzImageBoxUtil, so the pictures can no longer be changed.
            if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
                imageBoxBeforeLoadCargo.setDeletable(false);
                imageBoxBeforeLoadCargo.setAddPicId(R.color.transparent);
                imageBoxLoadingCargo.setDeletable(false);
                imageBoxLoadingCargo.setAddPicId(R.color.transparent);
                imageBoxAfterLoadCargo.setDeletable(false);
                imageBoxAfterLoadCargo.setAddPicId(R.color.transparent);
                imageBoxLockedSeal.setDeletable(false);
                imageBoxLockedSeal.setAddPicId(R.color.transparent);
                imageBoxOther.setDeletable(false);
                imageBoxOther.setAddPicId(R.color.transparent);
                imageBoxUtil_LoadingCargo.setAdd(false);
                imageBoxUtil_BeforeLoadCargo.setAdd(false);
                imageBoxUtil_AfterLoadCargo.setAdd(false);
                imageBoxUtil_LockedSeal.setAdd(false);
                imageBoxUtil_other.setAdd(false);
            }
            // Builds the hint from whichever parts are present. Example: status 审核通过 and an empty
            // message give "做柜反馈状态：审核通过" with nothing after it.
            if (!StringUtil.isEmpty(status) || (!StringUtil.isEmpty(message))) {
                arkfActivity.tvHint.setVisibility(View.VISIBLE);
                arkfActivity.tvHint.setText(MessageFormat.format("{0}{1}", StringUtil.isEmpty(status) ? "" : "做柜反馈状态：" + status, StringUtil.isEmpty(message) ? "" : "原因：" + message));
            }
        } else {
            Toasts.showErrorShort(mActivity, tranzContainerNodeDetails.getMessage());
        }
    }

    /**
     * Does nothing for an empty picture list. Example: pictures "a.jpg,b.jpg" and times "t1" store
     * keys prefix+a.jpg and prefix+b.jpg with values a.jpg and b.jpg, but only the first gets a
     * time, since a picture past the end of the time list gets none.
     */
    private void loadImage(String picBeforeLoading, HashMap<String, String> BeforeLoadCargoMap, String picBeforeLoadingTookTime, HashMap<String, String> BeforeLoadCargoTimeMap, ZzImageBox imageBox) {
        if (StringUtil.isEmpty(picBeforeLoading)) {
            return;
        }
        List<String> picBeforeLoadingList = StringUtil.splitToList(",", picBeforeLoading);
        List<String> picBeforeLoadingTookTimeList = StringUtil.splitToList(",", picBeforeLoadingTookTime);
        for (int i = 0; i < picBeforeLoadingList.size(); i++) {
            String s = picBeforeLoadingList.get(i);
            s = ServerConfig.COMMON_EIR_PICTRUE + s;

            BeforeLoadCargoMap.put(s, picBeforeLoadingList.get(i));
            if (i < picBeforeLoadingTookTimeList.size()) {
                BeforeLoadCargoTimeMap.put(s, picBeforeLoadingTookTimeList.get(i));
            }
            // The tag and type come from the box's count before the add, so each picture in a box
            // gets the next index.
            imageBox.addImageOnlineWithRealPathAndType(s, "tag" + imageBox.getCount(), imageBox.getCount());
        }
    }

    /**
     * 拍照
     */
    public void takeBeforeLoadCargo(Intent data) {
        // Clears the util's photo-taking state before the new image is added.
        imageBoxUtil_BeforeLoadCargo.setPhotoing(false);
        // The same "imgPath" extra is the box key, the upload path and the time-map key, so the
        // three entries match; the capture time is the current time when the result arrives.
        imageBoxBeforeLoadCargo.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxBeforeLoadCargo.getCount(), imageBoxBeforeLoadCargo.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "BeforeLoadCargo");
        BeforeLoadCargoTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * 选择图片
     */
    public void chooseBeforeLoadCargo(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        // Each selected picture comes back through the callback with a path and a time; if either
        // is empty an error toast asks for a real camera photo and the picture is neither shown,
        // uploaded nor timed.
        imageBoxUtil_BeforeLoadCargo.zipImageMark(false, (path, time) -> {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(time)) {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            } else {
                imageBoxBeforeLoadCargo.addImage(path);
                // The tag string must match one of the names checked in excepFileUpload2View so
                // the temporary path lands in this section's map.
                excepFileUpload(path, "BeforeLoadCargo");
                BeforeLoadCargoTimeMap.put(path, time);
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 拍照
     */
    public void takeLoadingCargo(Intent data) {
        imageBoxUtil_LoadingCargo.setPhotoing(false);
        imageBoxLoadingCargo.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxLoadingCargo.getCount(), imageBoxLoadingCargo.getCount());
        // "LoadingCargo" routes the upload result to LoadingCargoMap.
        excepFileUpload(data.getExtras().getString("imgPath"), "LoadingCargo");
        LoadingCargoTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * 选择图片
     */
    public void chooseLoadingCargo(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        imageBoxUtil_LoadingCargo.zipImageMark(false, (path, time) -> {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(time)) {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            } else {
                imageBoxLoadingCargo.addImage(path);
                // Same handling as the before-loading section, with the LoadingCargo tag and maps.
                excepFileUpload(path, "LoadingCargo");
                LoadingCargoTimeMap.put(path, time);
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 拍照
     */
    public void takeAfterLoadCargo(Intent data) {
        imageBoxUtil_AfterLoadCargo.setPhotoing(false);
        imageBoxAfterLoadCargo.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxAfterLoadCargo.getCount(), imageBoxAfterLoadCargo.getCount());
        // "AfterLoadCargo" routes the upload result to AfterLoadCargoMap.
        excepFileUpload(data.getExtras().getString("imgPath"), "AfterLoadCargo");
        AfterLoadCargoTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * 选择图片
     */
    public void chooseAfterLoadCargo(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        imageBoxUtil_AfterLoadCargo.zipImageMark(false, (path, time) -> {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(time)) {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            } else {
                imageBoxAfterLoadCargo.addImage(path);
                // Same handling as the other sections, with the AfterLoadCargo tag and maps.
                excepFileUpload(path, "AfterLoadCargo");
                AfterLoadCargoTimeMap.put(path, time);
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 拍照
     */
    public void takeLockedSeal(Intent data) {
        imageBoxUtil_LockedSeal.setPhotoing(false);
        imageBoxLockedSeal.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxLockedSeal.getCount(), imageBoxLockedSeal.getCount());
        // Photos here fill LockedSealMap, the one section checkParam requires before saving.
        excepFileUpload(data.getExtras().getString("imgPath"), "LockedSeal");
        LockedSealTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * 选择图片
     */
    public void chooseLockedSeal(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        imageBoxUtil_LockedSeal.zipImageMark(false, (path, time) -> {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(time)) {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            } else {
                imageBoxLockedSeal.addImage(path);
                // Same handling as the other sections, with the LockedSeal tag and maps.
                excepFileUpload(path, "LockedSeal");
                LockedSealTimeMap.put(path, time);
            }
        }, mSelected.toArray(new String[0]));
    }

    /**
     * 拍照
     */
    public void takeOther(Intent data) {
        imageBoxUtil_other.setPhotoing(false);
        imageBoxOther.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxOther.getCount(), imageBoxOther.getCount());
        // "other" matches none of the named tags, so excepFileUpload2View puts its result into
        // otherMap through the final else.
        excepFileUpload(data.getExtras().getString("imgPath"), "other");
        otherTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * 选择图片
     */
    public void chooseOther(Intent data) {
        List<String> mSelected = Matisse.obtainPathResult(data);
        imageBoxUtil_other.zipImageMark(false, (path, time) -> {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(time)) {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            } else {
                imageBoxOther.addImage(path);
                // Same handling as the other sections, with the other tag and maps.
                excepFileUpload(path, "other");
                otherTimeMap.put(path, time);
            }
        }, mSelected.toArray(new String[0]));
    }


    /**
     * 上传到临时文件服务器
     */
    private void excepFileUpload(String path, String tag) {
        // The counter goes up before the request so a submit that starts meanwhile waits for this
        // upload.
        ic++;
        DriverModel.getInstance().excepFileUpload(this, path, tag);
    }

    public void excepFileUpload2View(ExcepFileBean excepFileBean, String path, String tag) {
        // The counter drops for failed uploads too; a failed picture then simply has no entry in
        // its photo map.
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            // Any tag other than the four named ones is stored in otherMap.
            if ("BeforeLoadCargo".equals(tag)) {
                BeforeLoadCargoMap.put(path, excepFileBean.getTempFilePath());
            } else if ("LoadingCargo".equals(tag)) {
                LoadingCargoMap.put(path, excepFileBean.getTempFilePath());
            } else if ("AfterLoadCargo".equals(tag)) {
                AfterLoadCargoMap.put(path, excepFileBean.getTempFilePath());
            } else if ("LockedSeal".equals(tag)) {
                LockedSealMap.put(path, excepFileBean.getTempFilePath());
            } else {
                otherMap.put(path, excepFileBean.getTempFilePath());
            }
        }
        // Called after every upload result so that, once a save is pending, the last outstanding
        // upload starts the submit.
        submitData();
    }

    /**
     * Returns true when saving must stop: only the locked-seal section is required, and an empty
     * map shows a warning.
     */
    private boolean checkParam() {
        if (LockedSealMap != null && LockedSealMap.size() != 0) {
            return false;
        }
        Toasts.showWarningShort(mActivity, "请上传锁好封条照片");
        return true;
    }

    public void save() {
        if (checkParam()) {
            return;
        }
        // Asks the activity for a GCJ02 location. Code "0" with data stores coordinates and
        // address and submits; "-2" opens the GPS settings; any other result counts as a failure
        // in retryLocation.
        arkfActivity.requestLocation("GCJ02", dataBean -> {
            if ("0".equals(dataBean.getCode()) && dataBean.getData() != null) {
                longitude = dataBean.getData().getLongitude();
                latitude = dataBean.getData().getLatitude();
                location = dataBean.getData().getAddress();
                isSubmit = true;
                submitData();
            } else if ("-2".equals(dataBean.getCode())) {
                arkfActivity.jumpToLocationSetting();//GPS设置
            } else {
                if (retryLocation()) {
                    arkfActivity.jumpToSetting("定位");//权限设置
                }
            }
        });
    }

    /**
     * Failed location attempts for this fragment; the shown code only increments it, so after the
     * third failure every later failure also submits.
     */
    int requestLocationErrorTimes;
    private String longitude;
    private String latitude;
    private String location;

    /**
     * Returns true to send the user to the permission settings for the first two failures. On the
     * third it fills blank coordinates and the "定位失败" address, submits anyway and returns false.
     */
    private boolean retryLocation() {
        requestLocationErrorTimes++;
        if (requestLocationErrorTimes >= 3) {
            longitude = "";
            latitude = "";
            location = "定位失败";
            isSubmit = true;
            submitData();
            return false;
        }
        return true;
    }

    private void submitData() {
        Logger.d("ic->" + ic);
        // While uploads are still out this only shows the loading dialog and waits. Example: ic is
        // 2 at save, so nothing is sent; the first upload result brings ic to 1 and still waits;
        // the second brings it to 0 and sends.
        if (isSubmit) {
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后", true);
        }
        if (ic <= 0 && isSubmit) {
            // Cleared first so that later upload results calling submitData do not send the
            // confirm request a second time.
            isSubmit = false;
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后");
            DriverModel.getInstance().leftFactoryConfirm(this, arkfActivity.billId, arkfActivity.tradeId, BeforeLoadCargoMap, BeforeLoadCargoTimeMap, LoadingCargoMap, LoadingCargoTimeMap, AfterLoadCargoMap, AfterLoadCargoTimeMap, LockedSealMap, LockedSealTimeMap, otherMap, otherTimeMap, longitude, latitude, location);
        }
    }

    public void leftFactoryConfirm2View(BaseBean baseBean) {
        // The dialog shown in submitData is closed whatever the result.
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            // On success the node details are fetched again only to update the current node code,
            // as handled at the top of getTranzContainerNodeDetails2View.
            onlyRefreshCurrentCode = true;
            getTranzContainerNodeDetails();
            Toasts.showSuccessShort(mActivity, "保存成功");
        } else {
            Toasts.showErrorShort(mActivity, baseBean.getMessage());
        }

    }
}
