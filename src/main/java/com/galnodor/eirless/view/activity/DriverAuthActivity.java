/*
 * Collects a driver's real name, ID number, front and back ID card photos, a driving licence photo
 * and a registered plate, then submits them for real-name verification. An existing record can
 * arrive as a serialized intent extra; it pre-fills the fields and images, and it masks the ID
 * number and locks editing unless its modify flag is Y. Photos come from CameraActivity or from
 * the system picker, where picked files are compressed first, and are kept in photoPathMap keyed
 * by request code. MyModel.realNameAuth then uploads them, and its progress events come back
 * through RxBus to update the loading text. The plate list returns asynchronously in
 * queryPlateList2View, and the submit result returns in realNameAuth2View.
 */
package com.galnodor.eirless.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.http.UpLoadEvent;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.R2;
import com.galnodor.eirless.common.AllCapTransformationMethod;
import com.galnodor.eirless.common.GetImagePath;
import com.galnodor.eirless.common.NameUtil;
import com.galnodor.eirless.common.ValiDateUtil;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.galnodor.eirless.model.CommonModel;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.intfc.IDriverAuthView;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 提交实名认证信息
 */
public class DriverAuthActivity extends BaseActivity implements IDriverAuthView {
    /**
     * The three photo request codes are distinct, so onActivityResult, zipImage and the progress
     * handler can tell which image slot a result or upload belongs to.
     */
    private static final int REQUEST_CODE_TAKE_DRIVER_PHOTO = 0x111;
    private static final int REQUEST_CODE_TAKE_IDCARD_PHOTO = 0x110;
    private static final int REQUEST_CODE_TAKE_IDCARD2_PHOTO = 0x113;
    /**
     * Public request code for AddPlateActivity; its result only triggers a reload of the plate
     * list, whatever the result code.
     */
    public static final int REQUEST_TO_ADD_TRAILER_CODE = 0x112;
    @BindView(R2.id.toolbar) Toolbar toolbar;
    @BindView(R2.id.etName) EditText etName;
    @BindView(R2.id.etIdCard) EditText etIdCard;
    @BindView(R2.id.ivGm) ImageView ivIdCard;
    @BindView(R2.id.ivGm2) ImageView ivIdCard2;
    @BindView(R2.id.ivDriver) ImageView ivDriver;
    @BindView(R2.id.btnSubmit) Button btnSubmit;
    @BindView(R2.id.lBar) LinearLayout lBar;
    @BindView(R2.id.flStatus) FrameLayout flStatus;
    @BindView(R2.id.tvAdd) TextView tvAdd;

    /**
     * Record passed in by the caller; it stays null when the extra is missing or of another type,
     * and initView then leaves every field empty.
     */
    private VerifyDriverEntity.DatasetBean mVerifyDriverBean;
    private PlateListEntity.DatasetBean datasetBean;//获取绑定的车牌对象
    private PlateListEntity.DatasetBean defaultPlate;//获取默认的车牌对象
    private ArrayList<VerifyDriverEntity.DatasetBean.AttachFilesBean> attachFiles;
    /**
     * Server-side file names of photos already on record; a slot counts as filled at submit time
     * if either this name or a new local path in photoPathMap is present.
     */
    private String idcardUrl, idcard2Url, driverUrl;
    /**
     * Set before launching the camera so repeated taps cannot open a second camera screen; cleared
     * in onActivityResult for every non-plate request, or when launching fails.
     */
    private boolean isPhotoing;
    @BindView(R2.id.tvSelectQf) TextView tvSelectDriver;
    @BindView(R2.id.tvSelectGm) TextView tvSelectIdCard;
    @BindView(R2.id.tvSelectGm2) TextView tvSelectIdCard2;

    /**
     * Holds the full, unmasked ID number, because the text field may show a masked copy; validate
     * and the upload both read this field, not the text field.
     */
    private String idCode;//身份证号码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_auth;
    }

    @Override
    protected void init() {
        //加载ToolBar
        initToolbar(lBar);
        Intent intent = getIntent();
        Serializable iss = intent.getSerializableExtra("VerifyDriverBean");
        String type = intent.getStringExtra("type");
        if (null != iss && iss instanceof VerifyDriverEntity.DatasetBean) {
            mVerifyDriverBean = (VerifyDriverEntity.DatasetBean) iss;
            attachFiles = mVerifyDriverBean.getAttachFiles();
        }
        if ("Auth".equals(type)) {//进入认证
            tvAdd.setText("点击登记车牌");
        }
        getDefaultTrailerNo();
        initView();
        RxBus.get().register(this);
        etIdCard.setTransformationMethod(new AllCapTransformationMethod());
    }

    /**
     * Index 0 holds the combined upload progress shown to the user; indexes 1 to 3 hold per-photo
     * progress for the front ID, back ID and licence.
     */
    int[] percent = new int[4];
    /**
     * Maps a photo request code to the local file path chosen in this session; a slot with no
     * entry contributes a null path to the upload.
     */
    ArrayMap<Integer, String> photoPathMap = new ArrayMap<>();
    /**
     * Receives UpLoadEvent posts on RxBus code 0xb on the main thread, so the loading text can be
     * updated directly; events for files not in photoPathMap are ignored.
     */
    @Subscribe(code = 0xb, threadMode = ThreadMode.MAIN)
    public void uploadImage(UpLoadEvent info) {
        if (photoPathMap.containsValue(info.filePath)) {
            if (info.filePath.equals(photoPathMap.get(REQUEST_CODE_TAKE_IDCARD_PHOTO))) {
                percent[1] = info.getPercent();
            } else if (info.filePath.equals(photoPathMap.get(REQUEST_CODE_TAKE_IDCARD2_PHOTO))) {
                percent[2] = info.getPercent();
            } else if (info.filePath.equals(photoPathMap.get(REQUEST_CODE_TAKE_DRIVER_PHOTO))) {
                percent[3] = info.getPercent();
            }
            // With all three slots holding a new path the shown value is their average, e.g. 30,
            // 60 and 90 give 60; with fewer slots it is the average over the slots holding a path.
            if (percent[1] + percent[2] + percent[3] > 0) {
                if (photoPathMap.size() == 3) {
                    percent[0] = (percent[1] + percent[2] + percent[3]) / 3;
                } else {
                    percent[0] = (percent[1] + percent[2] + percent[3]) / photoPathMap.size();
                }
                LoadingLayoutHelper.setText("正在提交（" + percent[0] + "%）");
            }
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Without a passed-in record there is nothing to pre-fill, and the fields stay editable.
        if (mVerifyDriverBean == null) return;

        // Upper-cased so a lower-case trailing check letter matches what the field displays and
        // what validate checks.
        idCode = mVerifyDriverBean.getCertificateNo() == null ? null : mVerifyDriverBean.getCertificateNo().toUpperCase();

        etName.setText(mVerifyDriverBean.getOwnerSeq());
        etIdCard.setText(mVerifyDriverBean.getCertificateNo() == null ? "" : mVerifyDriverBean.getCertificateNo().toUpperCase());

        if (attachFiles != null && attachFiles.size() > 0) {
            for (VerifyDriverEntity.DatasetBean.AttachFilesBean bean : attachFiles) {
                // A record may carry several attachments; each type found fills its matching image
                // slot, and a repeated type leaves its last file name in place.
                if ("REALNAME".equals(bean.getAttachType())) {
                    idcardUrl = bean.getAttachFilename();
                    GlideUtil.loadImage3(this, ivIdCard, ServerConfig.COMMON_EIR_PICTRUE + idcardUrl);
                }
                if ("REALNAME_REV_IDCARD".equals(bean.getAttachType())) {
                    idcard2Url = bean.getAttachFilename();
                    GlideUtil.loadImage3(this, ivIdCard2, ServerConfig.COMMON_EIR_PICTRUE + idcard2Url);
                }
                if ("DRIVERLICENSE".equals(bean.getAttachType())) {
                    driverUrl = bean.getAttachFilename();
                    GlideUtil.loadImage3(this, ivDriver, ServerConfig.COMMON_EIR_PICTRUE + driverUrl);
                }
            }
        }
        etName.setSelection(etName.getText().length());
        // Only a Y flag, in any letter case, unlocks name and ID editing; any other value,
        // including null, locks both fields.
        if ("Y".equalsIgnoreCase(mVerifyDriverBean.getCan_modify())) {
            etName.setEnabled(true);
            etIdCard.setEnabled(true);
        } else {
            // The mask needs at least 14 characters for the substrings; for an 18-character number
            // it keeps the first 10 and last 4 characters and shows 4 asterisks in between.
            if (!TextUtils.isEmpty(idCode) && idCode.length() > 16) {
                StringBuilder codeBuilder = new StringBuilder(idCode);
                String maskedCode = codeBuilder.substring(0, 10) + "****" + codeBuilder.substring(14);
                etIdCard.setText(maskedCode);
            }
            etName.setEnabled(false);
            etIdCard.setEnabled(false);
        }
    }

    @OnClick({R2.id.ivGm, R2.id.ivGm2, R2.id.ivDriver, R2.id.tvSelectGm, R2.id.tvSelectGm2, R2.id.tvSelectQf, R2.id.btnSubmit, R2.id.tvAdd})
    public void click(View view) {
        // Each camera branch also checks isPhotoing, while the picker branches below do not use
        // that flag.
        if (R.id.ivGm == view.getId() && !isPhotoing) {
            isPhotoing = true;
            takePhoto(REQUEST_CODE_TAKE_IDCARD_PHOTO, "idNo");
        }
        if (R.id.ivGm2 == view.getId() && !isPhotoing) {
            isPhotoing = true;
            takePhoto(REQUEST_CODE_TAKE_IDCARD2_PHOTO, "idNo2");
        }
        if (R.id.ivDriver == view.getId() && !isPhotoing) {
            isPhotoing = true;
            takePhoto(REQUEST_CODE_TAKE_DRIVER_PHOTO, "driverNo");
        }
        if (R.id.tvSelectGm == view.getId()) {
            choosePicture(REQUEST_CODE_TAKE_IDCARD_PHOTO);
        }
        if (R.id.tvSelectGm2 == view.getId()) {
            choosePicture(REQUEST_CODE_TAKE_IDCARD2_PHOTO);
        }
        if (R.id.tvSelectQf == view.getId()) {
            choosePicture(REQUEST_CODE_TAKE_DRIVER_PHOTO);
        }
        // An existing active plate opens the add-plate screen in edit mode with that plate
        // attached; otherwise it opens in add mode. Both results come back under
        // REQUEST_TO_ADD_TRAILER_CODE.
        if (R.id.tvAdd == view.getId()) {
            Intent intent = new Intent();
            intent.setClass(this, AddPlateActivity.class);
            if (defaultPlate != null) {
                intent.putExtra("titleStr", "修改车牌");
                intent.putExtra("fromAt", this.getClass().getName());
                intent.putExtra("PlateBean", defaultPlate);
            } else {
                intent.putExtra("titleStr", "新增车牌");
                intent.putExtra("fromAt", this.getClass().getName());
            }
            startActivityForResult(intent, REQUEST_TO_ADD_TRAILER_CODE);
        }
        if (R.id.btnSubmit == view.getId()) {
            submitRealName();
        }
    }

    /**
     * 认证信息提交前验证
     */
    private boolean validate() {
        // Both checks always run, so name and ID errors can be shown together rather than one at a
        // time.
        boolean flag = true;

        // A non-empty returned string is the error message to show; an empty one means the ID
        // number passed.
        String iCardText = ValiDateUtil.shenfenzheng(idCode);
        if (!TextUtils.isEmpty(iCardText)) {
            ValiDateUtil.showErrorText(etIdCard, iCardText);
            flag = false;
        }

        String etNameCtr = ValiDateUtil.zhenshixingming(etName);
        if (!TextUtils.isEmpty(etNameCtr)) {
            ValiDateUtil.showErrorText(etName, etNameCtr);
            flag = false;
        }
        return flag;
    }

    /**
     * 提交实名认证信息
     */
    private void submitRealName() {
        // The name is read here for the upload, while validate reads the name from the EditText
        // itself.
        final String name = etName.getText().toString().trim();
        String idCodes = etIdCard.getText().toString().trim().toUpperCase();
        // A masked field contains asterisks, so in that case the unmasked idCode loaded in
        // initView is kept; any typed value replaces it. This must run before validate, which
        // checks idCode.
        if (!idCodes.contains("*")) {
            idCode = idCodes;
        }

        if (validate()) {
            StringBuilder errorMsg = new StringBuilder();

            // Each missing photo and a missing plate add their own message, and all of them are
            // shown together in one dialog, which stops the submit.
            if (TextUtils.isEmpty(idcardUrl) && TextUtils.isEmpty(photoPathMap.get(REQUEST_CODE_TAKE_IDCARD_PHOTO))) {
                errorMsg.append("身份证正面照片不能为空；");
            }
            if (TextUtils.isEmpty(idcard2Url) && TextUtils.isEmpty(photoPathMap.get(REQUEST_CODE_TAKE_IDCARD2_PHOTO))) {
                errorMsg.append("身份证国徽面照片不能为空；");
            }
            if (TextUtils.isEmpty(driverUrl) && TextUtils.isEmpty(photoPathMap.get(REQUEST_CODE_TAKE_DRIVER_PHOTO))) {
                errorMsg.append("驾驶证照片不能为空；");
            }

            if (defaultPlate == null) {
                errorMsg.append("登记车牌不能为空；");
            }

            if (!TextUtils.isEmpty(errorMsg)) {
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content(errorMsg)
                        .positiveText("确定")
                        .show();
                return;
            }

            final UserEntity.DatasetBean.MemberInfoBean memberBean = UserSpf.getMemberInfoBean();
            // Progress is reset so values from an earlier attempt do not leak into this upload's
            // average.
            percent = new int[4];
            // Only paths chosen in this session are passed; a slot backed only by a server file
            // name passes null. The result arrives in realNameAuth2View.
            MyModel.getInstance().realNameAuth(this, memberBean
                    .getLoginName(), name, idCode, photoPathMap.get(REQUEST_CODE_TAKE_IDCARD_PHOTO), photoPathMap.get(REQUEST_CODE_TAKE_IDCARD2_PHOTO), photoPathMap.get(REQUEST_CODE_TAKE_DRIVER_PHOTO), "", memberBean.getId());
        }
    }

    /**
     * 拍照
     */
    private void takePhoto(final int code, final String type) {
        // The camera is launched only from the permission callback; the missing-storage and
        // exception branches below clear isPhotoing so the user can tap again.
        CommonModel.getInstance().checkPermissions(this, "没有拍照权限,请到应用管理开启",
                Manifest.permission.CAMERA, new CommonModel.IPermissionsCheck() {
                    @Override
                    public void checkPermissionsCallback() {
                        try {
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                Intent intent = new Intent();
                                // These extras ask CameraActivity not to crop or decode, and the
                                // WhoEnterEnum value tells it which document is being
                                // photographed.
                                intent.putExtra("ISCROP", false);
                                intent.putExtra("ISDECODE", false);
                                if ("idNo".equals(type)) {
                                    intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.idNo.toString());
                                } else if ("idNo2".equals(type)) {
                                    intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.idNo2.toString());
                                } else {
                                    intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.driverNo.toString());
                                }
                                intent.setClass(DriverAuthActivity.this, CameraActivity.class);
                                startActivityForResult(intent, code);
                            } else {
                                Toasts.showErrorShort(DriverAuthActivity.this, "没有SD卡");
                                isPhotoing = false;
                            }
                        } catch (Exception e) {
                            isPhotoing = false;
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 选择照片
     */
    private void choosePicture(final int code) {
        // The picker result returns a content Uri instead of an imgPath extra, which
        // onActivityResult resolves to a file path and sends through zipImage.
        CommonModel.getInstance().checkPermissions(this, "没有读取储存权限,请到应用管理开启",
                Manifest.permission.READ_EXTERNAL_STORAGE, new CommonModel.IPermissionsCheck() {
                    @Override
                    public void checkPermissionsCallback() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, code);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result carries the file path in the imgPath extra and is used as is; a picker
        // result only has data.getData() and is compressed first. Cancelled results and a null
        // intent change nothing.
        if (RESULT_OK == resultCode && REQUEST_CODE_TAKE_IDCARD_PHOTO == requestCode) {//身份证照（正面）
            if (data == null) return;
            if (!TextUtils.isEmpty(data.getStringExtra("imgPath"))) {
                photoPathMap.put(requestCode, data.getExtras().getString("imgPath"));
                GlideUtil.loadImage3(this, ivIdCard, photoPathMap.get(requestCode));
            } else if (data.getData() != null) {
                zipImage(requestCode, GetImagePath.getPath(this, data.getData()));
            }
        } else if (RESULT_OK == resultCode && REQUEST_CODE_TAKE_IDCARD2_PHOTO == requestCode) {
            if (data == null) return;
            if (!TextUtils.isEmpty(data.getStringExtra("imgPath"))) {
                photoPathMap.put(requestCode, data.getExtras().getString("imgPath"));
                GlideUtil.loadImage3(this, ivIdCard2, photoPathMap.get(requestCode));
            } else if (data.getData() != null) {
                zipImage(requestCode, GetImagePath.getPath(this, data.getData()));
            }
        } else if (RESULT_OK == resultCode && REQUEST_CODE_TAKE_DRIVER_PHOTO == requestCode) {//驾驶证照
            if (data == null) return;
            if (!TextUtils.isEmpty(data.getStringExtra("imgPath"))) {
                photoPathMap.put(requestCode, data.getExtras().getString("imgPath"));
                GlideUtil.loadImage3(this, ivDriver, photoPathMap.get(requestCode));
            } else if (data.getData() != null) {
                zipImage(requestCode, GetImagePath.getPath(this, data.getData()));
            }
        } else if (REQUEST_TO_ADD_TRAILER_CODE == requestCode) {//添加车牌
            //加载已绑定的车牌
            getDefaultTrailerNo();
        }
        // This runs after each photo result, including a cancel or a null-intent return, so the
        // camera guard is always released.
        if (REQUEST_TO_ADD_TRAILER_CODE != requestCode) isPhotoing = false;
    }

    /**
     * Called with one path per picker result; GetImagePath may give null, in which case only a
     * toast is shown and no slot changes.
     */
    private void zipImage(final int code, String... filePaths) {
        if (filePaths == null || Arrays.asList(filePaths).contains(null)) {
            Toasts.showErrorShort(this, "图片不存在");
        } else
            for (String src : filePaths) {
                String oldName = NameUtil.getRandonName();
                // Each compressed copy gets a random name and keeps the source extension, so a
                // source of photo.png becomes a random name ending in .png; a source with no dot
                // gets .jpg.
                String newName = src.contains(".") ? oldName + src.substring(src.lastIndexOf(".")) : oldName + ".jpg";
                // Compression into the temp cache runs with 1080 and 1440 as the size arguments;
                // the callback stores the new path in the slot for this request code and shows it,
                // or shows an error toast when the path is empty.
                CommonModel.getInstance().zipImage(this, new CommonModel.IZipImage() {
                    @Override
                    public void zipImageCallback(String comFilePath) {
                        if (TextUtils.isEmpty(comFilePath)) {
                            Toasts.showErrorShort(DriverAuthActivity.this, "获取图片失败！");
                        } else {
                            if (code == REQUEST_CODE_TAKE_IDCARD_PHOTO) {
                                photoPathMap.put(code, comFilePath);
                                GlideUtil.loadImage3(DriverAuthActivity.this, ivIdCard, comFilePath);
                            } else if (code == REQUEST_CODE_TAKE_IDCARD2_PHOTO) {
                                photoPathMap.put(code, comFilePath);
                                GlideUtil.loadImage3(DriverAuthActivity.this, ivIdCard2, comFilePath);
                            } else if (code == REQUEST_CODE_TAKE_DRIVER_PHOTO) {
                                photoPathMap.put(code, comFilePath);
                                GlideUtil.loadImage3(DriverAuthActivity.this, ivDriver, comFilePath);
                            }
                        }
                    }
                }, src, PathConfig.CachePath.TEMP.getPath() + newName, 1080, 1440, false, false);
            }
    }

    /**
     * 获取默认车牌
     */
    public void getDefaultTrailerNo() {
        // Asks for up to 500 plates on page 1 for the logged-in member; the list returns in
        // queryPlateList2View.
        TrailerModel.getInstance().queryPlateList(this, 1, 500, UserSpf.getMemberInfoBean().getId());
    }

    @Override
    public void queryPlateList2View(PlateListEntity o) {
        // A code other than 0, a null list or an empty list leaves defaultPlate and the label
        // unchanged.
        if ("0".equals(o.getCode())) {
            ArrayList<PlateListEntity.DatasetBean> dataset = o.getDataset();
            if (dataset == null || dataset.size() <= 0) return;
            for (PlateListEntity.DatasetBean bean : dataset) {
                // Every bean with isActive Y overwrites defaultPlate, so the last active plate in
                // the list wins; the label shows the number with its colour in brackets, for
                // example ABC123(blue), or just the number when no colour is set.
                if (bean != null && "Y".equals(bean.getIsActive())) {
                    defaultPlate = bean;
                    if (!TextUtils.isEmpty(bean.getPlateNum())) {
                        if (!TextUtils.isEmpty(bean.getPlateColor())) {
                            tvAdd.setText(bean.getPlateNum() + "(" + bean.getPlateColor() + ")");
                        } else {
                            tvAdd.setText(bean.getPlateNum());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void realNameAuth2View(ResultEntity o) {
        // On success the success screen replaces this one; otherwise the server message is shown
        // and the entered data stays for another try.
        if ("0".equals(o.getCode())) {//提交成功
            startActivity(new Intent(this, DriverRegistSuccessActivity.class));
            finish();
        } else {
            Toasts.showErrorShort(this, o.getMessage());
        }
    }
}
