/*
 * Edits one additional fee entry for a trade: the screen shows the fee name, a yes/no choice of
 * whether a fee applies, an amount and up to three voucher images, then saves them through
 * DriverModel. init reads the trade id, status and operationStatus from the Intent and, when a
 * DatasetBean is passed, fills the form from it. Each picked or photographed image is uploaded on
 * its own; ic counts uploads in flight and pathMap maps each shown image to the server path it got
 * back. Pressing save sets isSubmit, and submitData sends the record only once ic is back to zero,
 * so an upload answer that arrives later re-enters submitData to finish a pending save. The
 * methods ending in 2View receive the upload, save and delete results.
 */
package com.galnodor.dugui.view.activity.export;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.common.CommonPersenter;
import com.solvedor.common.MyGlideEngine;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.EtUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.view.ManagerShowPictureActivity;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.TextRcvAdapter;
import com.galnodor.dugui.common.GifSizeFilter;
import com.galnodor.dugui.common.NameUtil;
import com.galnodor.dugui.common.ScannerUtils;
import com.galnodor.dugui.entity.AdditionalFeeDetail;
import com.galnodor.dugui.entity.ExcepFileBean;
import com.galnodor.dugui.model.DriverModel;
import com.galnodor.dugui.view.activity.CameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class EntryFeeActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    /**
     * Number of uploads started by excepFileUpload and not yet answered in excepFileUpload2View;
     * submitData will not send the record while it is above zero.
     */
    int ic = 0;
    // image url or local path -> uploaded file path
    ArrayMap<String, String> pathMap = new ArrayMap<>();
    /**
     * Set by the save button and cleared when validation fails or the record is sent; it lets an
     * upload answer finish a save that was pressed while uploads were still running.
     */
    boolean isSubmit = false;
    private String status;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.tvFeeName)
    TextView tvFeeName;
    @BindView(R.id.llFeeItem)
    LinearLayout llFeeItem;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.imageBox)
    ZzImageBox imageBox;
    private EditText et;

    @BindView(R.id.btnSave)
    Button btnSave;
    private AdditionalFeeDetail.DatasetBean datasetBean;
    private String tradeId;
    private String billId;
    /**
     * Zero, which is also the Intent default, makes the screen read-only: init hides both buttons
     * and disables the amount, and onAddClick returns at once.
     */
    private int operationStatus;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.feeRg)
    RadioGroup feeRg;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.llHasFee)
    LinearLayout llHasFee;
    /**
     * Stops the camera from being started twice; it is cleared in onActivityResult or when
     * starting the camera throws.
     */
    private boolean isPhotoing;
    private TextRcvAdapter textRcvAdapter;
    private ArrayList<String> dataset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_fee;
    }

    /**
     * These codes tell gallery results from camera results in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 19;
    private static final int REQUEST_CODE_TAKE_EXPHOTO = 20;

    @Override
    protected void init() {
        initToolbar4(lBar);
        tradeId = getIntent().getStringExtra("tradeId");
        status = getIntent().getStringExtra("status");
        operationStatus = getIntent().getIntExtra("operationStatus", 0);
        // A passed DatasetBean replaces the tradeId extra with its own trade id before the form is
        // filled.
        Serializable ser = getIntent().getSerializableExtra("datasetBean");
        if (ser instanceof AdditionalFeeDetail.DatasetBean) {
            datasetBean = (AdditionalFeeDetail.DatasetBean) ser;
            tradeId = datasetBean.getBemTradeId() + "";
            filldata();
        }
        initImageBox();
        etPrice.addTextChangedListener(EtUtil.getTextWatcher2Decimal(-1, 2));
        // Options are matched by their label text, so these literals must match the radio button
        // labels. The has-fee option shows the amount and image area; the no-fee option sets the
        // amount to 0, drops every uploaded path by replacing pathMap and clears the images before
        // hiding the area. INVISIBLE keeps the area's space in the layout.
        feeRg.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            if ("有费用".equals(rb.getText())) {
                llHasFee.setVisibility(View.VISIBLE);
            } else if ("无费用".equals(rb.getText())) {
                etPrice.setText("0");
                pathMap = new ArrayMap<>();
                imageBox.removeAllImages();
                llHasFee.setVisibility(View.INVISIBLE);
            }
        });

        if (operationStatus == 0) {
            imageBox.setDeletable(false);
            // A transparent colour in place of the add tile leaves no visible add button.
            imageBox.setAddPicId(R.color.transparent);
            btnCancel.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            etPrice.setEnabled(false);
        }
    }

    private void initImageBox() {
        // Images added by URL or by path are drawn with Glide.
        imageBox.setOnlineImageLoader((imageView, url) -> {
            Log.e("TTT", "url=" + url);
            Glide.with(this).load(url).into(imageView);
        });

        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String filePath, String tag, int type, ImageView imageView) {
                // Opens the viewer at the tapped position over a copy of every current image path.
                ManagerShowPictureActivity.show(EntryFeeActivity.this, "", position,
                        new ArrayList<>(imageBox.getAllImages())
                );
            }

            @Override
            public void onDeleteClick(int position, String filePath, String tag, int type) {
                imageBox.removeImage(position);
                // Dropping the key keeps the deleted image's uploaded path out of the saved
                // voucher list.
                pathMap.remove(filePath);
            }

            @Override
            public void onAddClick() {
                if (operationStatus == 0) {
                    return;
                }
                // Three images is the cap; with 1 image shown, selectExImage lets the gallery pick
                // at most 2 more.
                if (imageBox.getCount() >= 3) {
                    Toasts.showWarningShort(EntryFeeActivity.this, "最多支持3张图片！");
                    return;
                }
                // Item 0 picks from the gallery after storage permission is granted; any other
                // item opens the camera after camera permission.
                new MaterialDialog.Builder(EntryFeeActivity.this).items("相册选择", "拍照").itemsCallback((MaterialDialog dialog, View view, int which, CharSequence text) -> {
                    if (which == 0) {
                        CommonPersenter.getInstance().checkPermission(EntryFeeActivity.this, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE, new CommonPersenter.IPermissionsCheck() {
                            @Override
                            public void checkPermissionsCallback() {
                                selectExImage();
                            }
                        });
                    } else {
                        CommonPersenter.getInstance().checkPermission(EntryFeeActivity.this, "没有拍照权限,请到应用管理开启", Manifest.permission.CAMERA, new CommonPersenter.IPermissionsCheck() {
                            @Override
                            public void checkPermissionsCallback() {
                                try {
                                    if (!isPhotoing) {
                                        isPhotoing = true;
                                        takePhoto(REQUEST_CODE_TAKE_EXPHOTO, false);
                                    }
                                } catch (Exception e) {
                                    isPhotoing = false;
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }).show();
            }
        });
    }

    /**
     * Opens CameraActivity for a result under requestCode; isTailor true asks for a cropped
     * capture in seal mode, false for an uncropped, unrotated capture in noCover mode. The one
     * caller in this class passes false.
     */
    public void takePhoto(int requestCode, boolean isTailor) {
        if (isTailor) {
            Intent photo_int = new Intent();
            photo_int.putExtra("ISCROP", true);
            photo_int.putExtra("ISDECODE", false);
            photo_int.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.seal.toString());
            photo_int.putExtra("photo_selt", "");
            photo_int.setClass(this, CameraActivity.class);
            startActivityForResult(photo_int, requestCode);
        } else {
            Intent photo_int = new Intent();
            photo_int.putExtra("ISCROP", false);
            photo_int.putExtra("ISDECODE", false);
            photo_int.putExtra("isRotate", false);
            photo_int.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.noCover.toString());
            photo_int.putExtra("photo_selt", "");
            photo_int.setClass(this, CameraActivity.class);
            startActivityForResult(photo_int, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, cancel included, frees the camera guard.
        isPhotoing = false;
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_EXPHOTO) {
            // A camera photo is shown at once under its local path, tagged by its index, and
            // uploaded without compression; its pathMap entry exists only after the upload
            // answers.
            imageBox.addImageOnlineWithRealPathAndType(data.getExtras().getString("imgPath"), "tag" + imageBox.getCount(), imageBox.getCount());
            excepFileUpload(data.getExtras().getString("imgPath"));
        } else if (data != null && resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // Gallery picks are compressed first, and zipImage then adds and uploads each one.
            zipImage(REQUEST_CODE_CHOOSE, false, Matisse.obtainPathResult(data).toArray(new String[0]));
        }
    }

    private void selectExImage() {
        // Allows only JPEG and PNG, no camera inside the picker, and at most 3 minus the images
        // already shown.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
                .countable(true)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.galnodor.eirless.android7.fileprovider"))
                .maxSelectable(3 - imageBox.getCount())
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.s120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * The yes/no choice is set only for an entry that already has an id: a price above zero checks
     * yes, zero or less checks no. A new entry leaves both unchecked, which submitData rejects
     * until the user picks one.
     */
    private void filldata() {
        if (datasetBean == null) {
            return;
        }

        List<String> voucherList = new ArrayList<>();
        tvFeeName.setText(datasetBean.getFeeName());
        if (StringUtil.isNotEmpty(datasetBean.getId())) {
            if (datasetBean.getPrice().compareTo(BigDecimal.ZERO) > 0) {
                rbYes.setChecked(true);
                llHasFee.setVisibility(View.VISIBLE);
            } else {
                rbNo.setChecked(true);
                llHasFee.setVisibility(View.INVISIBLE);
            }
        } else {
            llHasFee.setVisibility(View.INVISIBLE);
        }

        etPrice.setText(datasetBean.getPrice().toString());
        String voucher = datasetBean.getVoucher();
        if (!StringUtil.isEmpty(voucher)) {
            // The voucher is a comma-separated list of stored paths, so "a,b" gives two images and
            // a value without a comma gives one.
            if (voucher.contains(",")) {
                voucherList.addAll(Arrays.asList(voucher.split(",")));
            } else {
                voucherList.add(voucher);
            }
        }

        for (String str : voucherList) {
            // Each image is shown by its full URL, but pathMap maps that URL back to the bare
            // stored path, so vouchers already on the entry are sent back unchanged on save.
            String url = ServerConfig.COMMON_EIR_PICTRUE + str;
            pathMap.put(url, str);
            imageBox.addImageOnlineWithRealPathAndType(url, "tag" + imageBox.getCount(), imageBox.getCount());
        }
    }

    @OnClick(R.id.btnSave)
    public void btnSave() {
        isSubmit = true;
        submitData();
    }

    @OnClick(R.id.btnCancel)
    public void btnCancel() {
    }

    /**
     * Each path gets a new random file name in the image directory that keeps the original
     * extension, so "x.png" becomes the random name plus ".png"; a path with no dot gets ".jpg".
     * isDelect is passed on to CommonPersenter.zipImage.
     */
    private void zipImage(int requestCode, boolean isDelect, String... strings) {
        if (strings == null) {
            Toasts.showErrorShort(EntryFeeActivity.this, "图片不存在！");
            return;
        }
        for (String mCurrentPhotoPath : strings) {
            String randonName = NameUtil.getRandonName();
            String newfileName;
            if (mCurrentPhotoPath.contains(".")) {
                newfileName = randonName + mCurrentPhotoPath.substring(mCurrentPhotoPath.lastIndexOf("."));
            } else {
                newfileName = randonName + ".jpg";
            }
            // The callback runs once per image; an empty result shows an error and skips that
            // image only.
            CommonPersenter.getInstance().zipImage(this, compressedPath -> {

                if (TextUtils.isEmpty(compressedPath)) {
                    Toasts.showErrorShort(EntryFeeActivity.this, "获取图片失败！");
                    return;
                }
                // Only gallery picks are added to the box and uploaded here.
                if (requestCode == REQUEST_CODE_CHOOSE) {
                    if (requestCode == REQUEST_CODE_TAKE_EXPHOTO) {
                        ScannerUtils.saveImageToGallery(EntryFeeActivity.this, compressedPath);
                    }
                    imageBox.addImage(compressedPath);
                    excepFileUpload(compressedPath);
                }
            }, mCurrentPhotoPath, PathConfig.getImagePath() + newfileName, 1080, 1440, isDelect, false);
        }
        // Closes any loading dialog once the loop has handed every path to zipImage.
        LoadingLayoutHelper.cancelDialogForLoading();
    }

    //==========异常文件上传
    private void excepFileUpload(String compressedPath) {
        // Counted before the request so that submitData knows an answer is still due.
        ic++;
        DriverModel.getInstance().excepFileUpload(EntryFeeActivity.this, compressedPath);

    }

    /**
     * Upload answer: it lowers ic and, on code "0", records the returned temp path only if the
     * image is still in the box, so an image deleted during its upload is not saved. It then calls
     * submitData, which sends only if a save is pending and no other upload is due.
     */
    public void excepFileUpload2View(ExcepFileBean bean, String compressedPath) {
        ic--;
        if ("0".equals(bean.getCode()) && imageBox.getAllImages().contains(compressedPath)) {
            pathMap.put(compressedPath, bean.getTempFilePath());
        }

        submitData();

    }

    private void submitData() {

        // A new entry sends an empty id.
        String id = datasetBean != null ? datasetBean.getId() + "" : "";
        String feeName = tvFeeName.getText().toString();
        String price = etPrice.getText().toString();
        boolean isHasFee = rbYes.isChecked();
        boolean isNoFee = rbNo.isChecked();

        // Neither option checked means the user never answered, so the pending save is dropped.
        if (!isHasFee && !isNoFee) {
            Toasts.showWarningLong(EntryFeeActivity.this, "请确认是否产生费用");
            isSubmit = false;
            return;
        }
        float newPrice = 0f;

        if (isHasFee) {
            if (StringUtil.isEmpty(feeName) || "--".equals(feeName)) {
                Toasts.showWarningLong(EntryFeeActivity.this, "费用项目不能为空");
                isSubmit = false;
                return;
            }

            // With the has-fee option the amount must parse to more than 0, so "0.00" is rejected.
            newPrice = StringUtil.isEmpty(price) ? 0f : Float.parseFloat(price);
            if (StringUtil.isEmpty(price) || newPrice <= 0) {
                Toasts.showWarningLong(EntryFeeActivity.this, "费用金额不能为空，金额不能小于0");
                isSubmit = false;
                return;
            }
        }


        // The dialog appears as soon as validation passes, even while uploads are still running.
        if (isSubmit) {
            LoadingLayoutHelper.showDialogForLoading(EntryFeeActivity.this, "正在保存,请稍后", true);
        }

        // Clearing isSubmit before sending keeps a later upload answer from sending the record a
        // second time.
        if (ic <= 0 && isSubmit) {
            isSubmit = false;
            String imgIdsPath = "";
            if (pathMap != null && pathMap.size() > 0) {
                // List.remove(Object) drops one null and one empty entry before the paths are
                // joined with commas.
                List<String> list = new ArrayList<>(pathMap.values());
                list.remove(null);
                list.remove("");
                imgIdsPath = StringUtil.join(list, ",");
            } else {
                // With no uploaded voucher, an amount above zero blocks the save; the no-fee case
                // with amount 0 goes on with an empty path list.
                if (Double.parseDouble(price) > 0) {
                    Toasts.showWarningLong(EntryFeeActivity.this, "请上传费用凭证");
                    LoadingLayoutHelper.cancelDialogForLoading();
                    return;
                }
            }
            LoadingLayoutHelper.showDialogForLoading(EntryFeeActivity.this, "正在保存,请稍后");
            // The answer arrives in saveAdditionalFeeDetail2View.
            DriverModel.getInstance().saveAdditionalFeeDetail(EntryFeeActivity.this, id, tradeId, feeName, price, imgIdsPath);
        }

    }

    /**
     * Code "0" shows success and closes the screen; any other code shows the server's message and
     * keeps the form open for another try.
     */
    public void saveAdditionalFeeDetail2View(BaseBean bean) {

        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(EntryFeeActivity.this, "保存成功");
            finish();
        } else {
            Toasts.showErrorLong(EntryFeeActivity.this, bean.getMessage());
        }
    }


    /**
     * Handles a delete answer the same way as a save answer.
     */
    public void deleteAdditionalFeeDetail2View(BaseBean bean) {
        LoadingLayoutHelper.cancelDialogForLoading();
        if ("0".equals(bean.getCode())) {
            Toasts.showSuccessShort(EntryFeeActivity.this, "删除成功");
            finish();
        } else {
            Toasts.showErrorLong(EntryFeeActivity.this, bean.getMessage());
        }
    }
}
