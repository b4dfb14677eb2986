/*
 * Runs the second stage of an export container job. It fills the header from the host activity's
 * operation item and reloads photos already saved on the server. It then uploads each new
 * factory-gate or other photo as soon as it is added, and submits everything together with a
 * location. Uploads and the save run in parallel: ic counts uploads still in flight, and isSubmit
 * marks a pending save. Each upload reply and the location callback call submitData, so whichever
 * finishes last sends the confirmation. After a successful save the details are fetched again with
 * onlyRefreshCurrentCode set, so only the node code is updated and the photos are not added a
 * second time.
 */
package com.galnodor.dugui.view.fragment.export;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solvedor.base.BaseBean;
import com.solvedor.base.BaseFragment;
import com.solvedor.base.IBaseView;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.DateUtil;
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
import com.zhihu.matisse.Matisse;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

/**
 * 做柜第二阶段
 */
public class ArkFeedback2Fragment extends BaseFragment implements IBaseView {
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

    /**
     * One helper per photo box. Each is built with the matching box, path map and choose/take
     * request codes, and later gets the matching time map.
     */
    private ZzImageBoxUtil imageBoxUtil_Factory;
    private ZzImageBoxUtil imageBoxUtil_other;

    /**
     * Keyed by the path or URL shown in the box. FactoryMap holds the server file name (from
     * loadImage) or the temp path returned by an upload, and FactoryTimeMap holds the photo time
     * under the same key. All four maps are sent by arrivedFactoryConfirm.
     */
    private HashMap<String, String> FactoryMap = new HashMap<>();
    private HashMap<String, String> FactoryTimeMap = new HashMap<>();

    private HashMap<String, String> otherMap = new HashMap<>();
    private HashMap<String, String> otherTimeMap = new HashMap<>();

    @BindView(R.id.imageBox_factory)
    ZzImageBox imageBoxFactory;
    @BindView(R.id.imageBox_other)
    ZzImageBox imageBoxOther;

    /**
     * isInit limits the details fetch to the first time the fragment is shown. isSubmit is set
     * once location handling finishes and cleared when the confirmation is sent.
     */
    boolean isInit;
    boolean isSubmit;
    private ArkFeedbackActivity arkfActivity;

    /**
     * The factory values match the literals 35 and 37 that initImageBox passes for the factory
     * box.
     */
    public final static int REQUEST_CODE_TAKE_Factory = 37;
    public final static int REQUEST_CODE_CHOOSE_Factory = 35;
    public final static int REQUEST_CODE_TAKE_Other = 40;
    public final static int REQUEST_CODE_CHOOSE_Other = 39;

    /**
     * Number of uploads started but not yet answered. It is raised in excepFileUpload and lowered
     * in excepFileUpload2View, and submitData waits until it is zero or less.
     */
    int ic = 0;
    /**
     * Set after a successful save, so the next details reply only updates currentNodeCode and then
     * returns.
     */
    boolean onlyRefreshCurrentCode;
    private String longitude;
    private String latitude;
    private String location;
    /**
     * Failed location attempts. retryLocation gives up at three, and nothing resets the count.
     */
    int requestLocationErrorTimes = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ark_feedback2;
    }

    @Override
    protected void init() {
        // The host must be an ArkFeedbackActivity, or this cast throws.
        arkfActivity = (ArkFeedbackActivity) mActivity;
        TranzOperationListEntity.DatasetBean tranzOperationItem = arkfActivity.tranzOperationItem;

        String pickupName = tranzOperationItem.getFinalPickupName();//提柜地
        String loadingName = tranzOperationItem.getLoadingName();// 装货地

        String finalReturnName = tranzOperationItem.getFinalReturnName();// 终卸柜地
        // Route shown as "pickup - loading - return". It is replaced below when there are extra
        // loading places.
        tvLocation.setText(String.format("%s - %s - %s", pickupName, loadingName, finalReturnName));

        List<TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean> otherLoadingEntries = tranzOperationItem.getOtherLoadingEntries();
        // With extra loading entries, the middle part lists the main loading name and then each
        // extra name, separated by " 、". For example, main A with extras B and C gives "A 、B 、C".
        if (otherLoadingEntries != null && otherLoadingEntries.size() > 0) {
            StringBuilder otherLoadingNames = new StringBuilder();
            otherLoadingNames.append(loadingName).append(" 、");
            for (int i = 0; i < otherLoadingEntries.size(); i++) {
                TranzOperationListEntity.DatasetBean.OtherLoadingEntriesBean otherLoadingEntriesBean = otherLoadingEntries.get(i);
                if (otherLoadingEntriesBean == null) continue;
                String loadingNameOther = otherLoadingEntriesBean.getLoadingNameOther();
                otherLoadingNames.append(loadingNameOther);
                // Adds the separator after every index except the last one.
                if (otherLoadingEntries.size() > 1 && i < otherLoadingEntries.size() - 1) {
                    otherLoadingNames.append(" 、");
                }
            }
            tvLocation.setText(String.format("%s - %s - %s", pickupName, otherLoadingNames.toString(), finalReturnName));
        }

        tvCompanyNameCn.setText(arkfActivity.tranzOperationItem.getCompCshortname());
        tvCertificateNo.setText(arkfActivity.tranzOperationItem.getCertificateNo());
        tvLoadAddress.setText(arkfActivity.tranzOperationItem.getLoadingCargoDetailAddress());
        tvDispatchPhone.setText(arkfActivity.tranzOperationItem.getDispatcherPhone());
        // INVISIBLE rather than GONE, so an empty phone number keeps its space in the layout.
        if (StringUtil.isEmpty(arkfActivity.tranzOperationItem.getDispatcherPhone())) {
            tvDispatchPhone.setVisibility(View.INVISIBLE);
        } else {
            tvDispatchPhone.setVisibility(View.VISIBLE);
        }
        tvRequiredArriveTime.setText(arkfActivity.tranzOperationItem.getRequiredArriveTime());

        initImageBox();

        // The hint stays hidden until a details reply with a status or message shows it again.
        arkfActivity.tvHint.setVisibility(View.GONE);
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // 只加载一次
        if (!isInit) {
            isInit = true;

            getTranzContainerNodeDetails();
        }
    }

    private void initImageBox() {
        // Factory box uses choose code 35 and take code 37, the same values as
        // REQUEST_CODE_CHOOSE_Factory and REQUEST_CODE_TAKE_Factory.
        imageBoxUtil_Factory = new ZzImageBoxUtil(arkfActivity, imageBoxFactory, FactoryMap, 5, false,
                true, 35, 37);
        imageBoxUtil_Factory.setPathTimeMap(FactoryTimeMap);
        imageBoxUtil_other = new ZzImageBoxUtil(arkfActivity, imageBoxOther, otherMap, 5, false,
                true, REQUEST_CODE_CHOOSE_Other, REQUEST_CODE_TAKE_Other);
        imageBoxUtil_other.setPathTimeMap(otherTimeMap);
    }

    /**
     * 获取柜子详情数据
     */
    private void getTranzContainerNodeDetails() {
        DriverModel.getTranzContainerNodeDetails(this, arkfActivity.billId, arkfActivity.tradeId, 20);
    }

    public void getTranzContainerNodeDetails2View(TranzContainerNodeDetails tranzContainerNodeDetails) {
        // "0" means success. Any other code only shows the server message.
        if ("0".equals(tranzContainerNodeDetails.getCode())) {
            // The node code is stored on every successful reply, before the early return for
            // refresh-only requests.
            arkfActivity.currentNodeCode = arkfActivity.currentNodeCode = tranzContainerNodeDetails.getCurrentNodeCode();
            if (onlyRefreshCurrentCode) {
                onlyRefreshCurrentCode = false;
                return;
            }

            // 初始化照片
            TranzContainerNodeDetails.NodereportBean nodereport = tranzContainerNodeDetails.getNodereport();
            // 做柜反馈
            TranzContainerNodeDetails.ExportAuditFeebackBean exportAuditFeeback = tranzContainerNodeDetails.getExportAuditFeeback();
            // 做柜反馈
            String status = exportAuditFeeback.getStatus(); // 审核状态
            String message = exportAuditFeeback.getMessage(); // 错误消息

            // A node report means photos were saved before. Those photos are shown, and the save
            // button label at index 1 is replaced and applied.
            if (nodereport != null) {
                String picFactory = nodereport.getPicFactory(); //工厂大门照片名
                String picFactoryTookTime = nodereport.getPicFactoryTookTime(); //工厂大门照片拍照时间
                String picOther = nodereport.getPicOther(); // 其它照片名
                String picOtherTookTime = nodereport.getPicOtherTookTime(); // 其它照片拍照时间

                // 编辑刷新图片
                loadImage(picFactory, FactoryMap, picFactoryTookTime, FactoryTimeMap, imageBoxFactory);
                loadImage(picOther, otherMap, picOtherTookTime, otherTimeMap, imageBoxOther);

                arkfActivity.tvSaveList.set(1, "　修改　");
                arkfActivity.tvSave.setText(arkfActivity.tvSaveList.get(1));
            }

            // 审核通过 || 已提交待审核
            if ("审核通过".equals(status) || "已提交待审核".equals(status)) {
                imageBoxFactory.setDeletable(false);
                imageBoxFactory.setAddPicId(R.color.transparent);
                imageBoxOther.setDeletable(false);
                imageBoxOther.setAddPicId(R.color.transparent);
                imageBoxUtil_Factory.setAdd(false);
                imageBoxUtil_other.setAdd(false);
            }

            // The hint shows when either the status or the message is non-empty. For example,
            // status "审核通过" with an empty message gives "做柜反馈状态：审核通过".
            if (!(StringUtil.isEmpty(status) && StringUtil.isEmpty(message))) {
                arkfActivity.tvHint.setVisibility(View.VISIBLE);
                arkfActivity.tvHint.setText(MessageFormat.format("{0}{1}", StringUtil.isEmpty(status) ? "" : "做柜反馈状态：" + status,
                        StringUtil.isEmpty(message) ? "" : "原因：" + message));
            }
        } else {
            Toasts.showErrorShort(mActivity, tranzContainerNodeDetails.getMessage());
        }
    }

    /**
     * 编辑加载图片
     *
     * @param pics      路径
     * @param map       map
     * @param times     拍摄时间
     * @param timeMap   拍摄时间
     * @param imageBox  ImageBox
     */
    private void loadImage(String pics, HashMap<String, String> map, String times, HashMap<String, String> timeMap, ZzImageBox imageBox) {
        // Empty names mean no saved photos. The time list may be shorter than the name list.
        if (StringUtil.isEmpty(pics)) {
            return;
        }
        // Names and times are matched by index. With pics "a.jpg,b.jpg" and times "t1", both URLs
        // are added to the map and the box, but only the a.jpg URL gets time t1.
        List<String> picsList = StringUtil.splitToList(",", pics);
        List<String> timeList = StringUtil.splitToList(",", times);
        for (int i = 0; i < picsList.size(); i++) {
            String image = picsList.get(i);
            String img = ServerConfig.COMMON_EIR_PICTRUE + image;
            // The full URL maps to the bare server name, so saved photos are sent again by name
            // without being uploaded again.
            map.put(img, image);
            if (i < timeList.size()) timeMap.put(img, timeList.get(i));
            imageBox.addImageOnlineWithRealPathAndType(img, "tag" + imageBox.getCount(), imageBox.getCount());
        }
    }

    /**
     * Handles a camera result. It reads the "imgPath" extra, shows and uploads that image, and
     * records the current time as its photo time.
     */
    public void takeFactory(Intent data) {
        imageBoxUtil_Factory.setPhotoing(false);
        String path = data.getExtras().getString("imgPath");
        imageBoxFactory.addImageOnlineWithRealPathAndType(path, "tag" + imageBoxFactory.getCount(), imageBoxFactory.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "Factory");
        FactoryTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * Handles picked files by passing them to zipImageMark. Each time the callback runs, a result
     * with both a path and a date is shown, uploaded and timed. Otherwise a toast asks for a real
     * camera photo.
     */
    public void chooseFactory(Intent data) {
        List<String> path = Matisse.obtainPathResult(data);
        imageBoxUtil_Factory.zipImageMark(false, (path1, date) -> {
            if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(date)) {
                imageBoxFactory.addImage(path1);
                excepFileUpload(path1, "Factory");
                FactoryTimeMap.put(path1, date);
            } else {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            }
        }, path.toArray(new String[]{}));
    }

    /**
     * Same as takeFactory, but for the other box, uploading with the tag "other".
     */
    public void takeOther(Intent data) {
        imageBoxUtil_other.setPhotoing(false);
        imageBoxOther.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBoxOther.getCount(), imageBoxOther.getCount());
        excepFileUpload(data.getExtras().getString("imgPath"), "other");
        otherTimeMap.put(data.getExtras().getString("imgPath"), DateUtil.getCurrent());
    }

    /**
     * Same as chooseFactory, but for the other box and its maps.
     */
    public void chooseOther(Intent data) {
        List<String> path = Matisse.obtainPathResult(data);
        imageBoxUtil_other.zipImageMark(false, (path1, date) -> {
            if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(date)) {
                imageBoxOther.addImage(path1);
                excepFileUpload(path1, "other");
                otherTimeMap.put(path1, date);
            } else {
                Toasts.showErrorShort(mActivity, "获取图片失败，请选择真实的拍照相片！");
            }
        }, path.toArray(new String[]{}));
    }

    /**
     * 上传文件
     *
     * @param excepPath 用于其他地方区分返回值
     */
    private void excepFileUpload(String path, String excepPath) {
        // Counted before the request starts, so a save cannot be sent while this upload is still
        // running.
        ic++;
        DriverModel.getInstance().excepFileUpload(this, path, excepPath);
    }

    /**
     * Handles an upload reply. It lowers the in-flight count and, on success, stores the temp path
     * under the local path. A failed upload is not stored but still lowers the count, so it does
     * not block a pending save.
     */
    public void excepFileUpload2View(ExcepFileBean excepFileBean, String path, String tag) {
        ic--;
        if ("0".equals(excepFileBean.getCode())) {
            // Only the exact tag "Factory" goes to FactoryMap. Every other tag goes to otherMap.
            if ("Factory".equals(tag)) {
                FactoryMap.put(path, excepFileBean.getTempFilePath());
            } else {
                otherMap.put(path, excepFileBean.getTempFilePath());
            }
        }
        submitData();
    }

    /**
     * check空
     */
    private boolean checkParam() {
        // Returns true when the input is invalid. Only factory photos are required, and a factory
        // photo counts only after its upload succeeds or it was loaded from the server.
        if (FactoryMap == null || FactoryMap.size() == 0) {
            Toasts.showWarningShort(mActivity, "请上传工厂大门照片");
            return true;
        }
        return false;
    }

    /**
     * 提交
     */
    public void save() {
        if (checkParam()) return;

        // Result code "0" with data stores the coordinates and submits. Code "-2" opens the
        // location settings. Any other failure goes to retryLocation, which opens the settings
        // until the third failure.
        arkfActivity.requestLocation("GCJ02", entity -> {
            if ("0".equals(entity.getCode()) && entity.getData() != null) {
                longitude = entity.getData().getLongitude();
                latitude = entity.getData().getLatitude();
                location = entity.getData().getAddress();
                isSubmit = true;
                submitData();
            } else {
                if ("-2".equals(entity.getCode())) {
                    arkfActivity.jumpToLocationSetting();
                } else {
                    if (retryLocation()) {
                        arkfActivity.jumpToSetting("定位");
                    }
                }
            }
        });
    }

    /**
     * 定位累计失败三次后不再定位，直接提交保存
     *
     * @return true 继续定位  false 不再定位直接提交保存
     */
    private boolean retryLocation() {
        // Pre-increment means the first and second failures return true, and the third submits
        // with empty coordinates and the location text "定位失败". Because the count is never reset,
        // any later failure submits straight away.
        if (++requestLocationErrorTimes >= 3) {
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
        // A pending save shows the loading dialog even while uploads are still running.
        if (isSubmit) {
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后", true);
        }
        // Sends only when no upload is outstanding. isSubmit is cleared first, so later upload
        // replies do not send again.
        if (ic <= 0 && isSubmit) {
            isSubmit = false;
            LoadingLayoutHelper.showDialogForLoading(mActivity, "正在提交,请稍后");

            DriverModel.getInstance().arrivedFactoryConfirm(this, arkfActivity.billId, arkfActivity.tradeId,
                    FactoryMap, FactoryTimeMap, otherMap, otherTimeMap,
                    longitude, latitude, location
            );
        }
    }

    public void arrivedFactoryConfirm2View(BaseBean baseBean) {
        // The dialog is closed whatever the result.
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(baseBean.getCode())) {
            onlyRefreshCurrentCode = true;
            // Refetches only to update the node code. The flag set above stops the photos from
            // being added again.
            getTranzContainerNodeDetails();// 界面状态不能丢失

            Toasts.showSuccessShort(mActivity, "保存成功");
        } else {
            Toasts.showErrorShort(mActivity, baseBean.getMessage());
        }
    }
}
