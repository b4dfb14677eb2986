/*
 * Collects a user identity photo, either from CameraActivity or from the system image picker,
 * shows it in imgIdno2 and uploads it straight away through MyModel. Both sources first pass a
 * permission check in CommonModel and return to onActivityResult under the same request code. A
 * camera result carries a ready file path, while a picked image is resolved to a path and
 * compressed into the temp cache before upload. uploadRevIdCardInfo2View closes the loading
 * dialog, marks the stored user's verification as "N" on success and finishes with RESULT_OK.
 */
package com.galnodor.eirless.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.PathConfig;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.util.GlideUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.GetImagePath;
import com.galnodor.eirless.common.NameUtil;
import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.model.CommonModel;
import com.galnodor.eirless.model.MyModel;
import com.galnodor.eirless.view.intfc.IIdNo2UploadView;

import java.util.ArrayList;

/**
 * 用户身份认证
 */
public class IdNo2UploadActivity extends BaseActivity implements IIdNo2UploadView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.imgIdno2)
    ImageView imgIdno2;

    /**
     * Blocks a second camera launch while one is pending. It is cleared on the failure paths in
     * takePhoto and at the end of onActivityResult.
     */
    private boolean isPhotoing;
    /**
     * Maps a request code to the image path to upload; only REQUEST_CODE_IDNO2 is used as a key
     * here.
     */
    ArrayMap<Integer, String> photoPathMap = new ArrayMap<>();
    /**
     * Shared by the camera and the picker, so onActivityResult tells them apart by what the result
     * Intent carries, not by the code.
     */
    private static final int REQUEST_CODE_IDNO2 = 291;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idno2_upload;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
    }

    @OnClick({R.id.imgIdno2, R.id.btn})
    public void click(View view) {
        if (view.getId() == R.id.imgIdno2) {
            // Ignores repeated taps on the image until the pending camera flow has ended.
            if (isPhotoing == false) {
                isPhotoing = true;
                takePhoto();
            }
        }
        if (view.getId() == R.id.btn) {
            // Picking from the gallery does not check or set isPhotoing.
            choosePicture();
        }
    }

    /**
     * 用户身份认证 单据
     */
    private void uploadIdCard() {
        LoadingLayoutHelper.showDialogForLoading(IdNo2UploadActivity.this);

        String id = UserSpf.getMemberInfoBean().getId();
        // Sends the stored member's id and the path saved under REQUEST_CODE_IDNO2, which is set
        // just before each call.
        MyModel.getInstance().uploadRevIdCardInfo(IdNo2UploadActivity.this, id, photoPathMap.get(REQUEST_CODE_IDNO2));
    }

    private void takePhoto() {
        CommonModel.getInstance().checkPermissions(IdNo2UploadActivity.this,
                "没有拍照权限,请到应用管理开启",
                Manifest.permission.CAMERA,
                new CommonModel.IPermissionsCheck() {
                    @Override
                    public void checkPermissionsCallback() {
                        try {
                            String sdStatus = Environment.getExternalStorageState();
                            // The camera is opened only when external storage reports
                            // MEDIA_MOUNTED. Otherwise a toast is shown and the flag is reset so
                            // the image can be tapped again.
                            if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                                Intent intent = new Intent();
                                intent.putExtra("ISCROP", false);
                                intent.putExtra("ISDECODE", false);
                                intent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.idNo2.toString());
                                intent.setClass(IdNo2UploadActivity.this, CameraActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_IDNO2);

                            } else {
                                Toasts.showErrorShort(IdNo2UploadActivity.this, "没有SD卡");
                                isPhotoing = false;
                            }
                        } catch (Exception e) {
                            // Any exception while launching resets the flag, so the camera can be
                            // tried again.
                            isPhotoing = false;
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    private void choosePicture() {
        CommonModel.getInstance().checkPermissions(IdNo2UploadActivity.this,
                "没有读取储存权限,请到应用管理开启",
                Manifest.permission.READ_EXTERNAL_STORAGE,
                new CommonModel.IPermissionsCheck() {
                    @Override
                    public void checkPermissionsCallback() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        startActivityForResult(intent, REQUEST_CODE_IDNO2);
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for this code is handled. A cancelled result skips to the flag reset at
        // the end.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_IDNO2) {
                //从相机或相册返回
                if (data != null) {
                    // Camera result: the "imgPath" extra is stored, displayed and uploaded as is,
                    // without compression.
                    if (!TextUtils.isEmpty(data.getStringExtra("imgPath"))) {
                        photoPathMap.put(requestCode, data.getExtras().getString("imgPath"));
                        GlideUtil.loadImage3(IdNo2UploadActivity.this, imgIdno2, photoPathMap.get(requestCode));
                        uploadIdCard();
                    } else {
                        // Picker result: GetImagePath turns the Uri into a file path, which is
                        // compressed before the upload.
                        if (data.getData() != null) {
                            String path = GetImagePath.getPath(this, data.getData());
                            zipImage(requestCode, path);
                        }
                    }
                } else {
                    return;
                }
            }
        }
        // Reached after a cancelled or handled result. It clears the camera guard.
        isPhotoing = false;
    }

    private void zipImage(int code, String... mCurrentPhotoPath) {
        // This check covers only a null array, not null elements inside it.
        if (mCurrentPhotoPath == null) {
            Toasts.showErrorShort(IdNo2UploadActivity.this, "图片不存在");
            return;
        }

        for (String filePath : mCurrentPhotoPath) {
            String randonName = NameUtil.getRandonName();
            String fileName;
            // Keeps the source extension from the last dot. For example, "/sdcard/img.jpeg" gives
            // a random name plus ".jpeg", and a path with no dot gets ".jpg".
            if (filePath.contains(".")) {
                String extension = filePath.substring(filePath.lastIndexOf("."));
                fileName = randonName + extension;
            } else {
                fileName = randonName + ".jpg";
            }

            // Writes a compressed copy to the temp cache path under fileName at 1080×1440. The
            // callback receives the output path, or an empty string when compression fails.
            CommonModel.getInstance().zipImage(IdNo2UploadActivity.this, new CommonModel.IZipImage() {
                        @Override
                        public void zipImageCallback(String tmpPath) {
                            if (TextUtils.isEmpty(tmpPath)) {
                                Toasts.showErrorShort(IdNo2UploadActivity.this, "获取图片失败！");
                            } else {
                                // Stored under the same code so that uploadIdCard sends the
                                // compressed file instead of the original.
                                photoPathMap.put(code, tmpPath);
                                GlideUtil.loadImage3(IdNo2UploadActivity.this, imgIdno2, tmpPath);
                                //证件上传
                                uploadIdCard();

                            }
                        }
                    }, filePath, PathConfig.CachePath.TEMP.getPath() + fileName,
                    1080, 1440, false, false);
        }
    }

    @Override
    public void uploadRevIdCardInfo2View(ResultEntity resultEntity) {
        // The dialog is closed first, whatever the result code.
        LoadingLayoutHelper.cancelDialogForLoading();

        if ("0".equals(resultEntity.getCode())) {
            Toasts.showSuccessShort(IdNo2UploadActivity.this, "认证已提交！请等待认证..");

            UserEntity userEntity = UserSpf.getUserEntity();
            ArrayList<UserEntity.DatasetBean> dataset = userEntity.getDataset();
            // The first row of the stored user entity gets RevIdCardIsVerify "N" and is written
            // back through UserSpf. An empty dataset skips the update, but the screen still
            // finishes.
            if (dataset.size() > 0) {
                dataset.get(0).setRevIdCardIsVerify("N");
                UserSpf.setUserEntity(userEntity);
            }

            // RESULT_OK tells the caller that the submission was accepted.
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays open and shows the server's message, so the user can
            // pick or take another image.
            Toasts.showErrorShort(IdNo2UploadActivity.this, resultEntity.getMessage());
        }
    }
}
