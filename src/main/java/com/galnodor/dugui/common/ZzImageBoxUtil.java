/*
 * Connects a ZzImageBox view to the Matisse gallery picker and to CameraActivity, and adds helpers
 * that compress image files. onAddClick shows a two-item dialog, checks the matching permission,
 * then opens the gallery or the camera for a result, using the request codes given to the
 * constructor. Deleting an image removes it from the view and removes its path from pathMap and,
 * when set, from pathTimeMap. The isPhotoing flag blocks a second camera launch until setPhotoing
 * or a failed launch clears it.
 */
package com.galnodor.dugui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.solvedor.common.CommonPersenter;
import com.solvedor.common.MyGlideEngine;
import com.solvedor.config.PathConfig;
import com.solvedor.util.Toasts;
import com.solvedor.view.ManagerShowPictureActivity;
import com.galnodor.dugui.R;
import com.galnodor.dugui.view.activity.CameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class ZzImageBoxUtil {

    /**
     * Set just before takePhoto; while true, further camera choices in the dialog are ignored.
     */
    private boolean isPhotoing;
    /**
     * The host Activity tells gallery results from camera results by these two codes, so they must
     * differ.
     */
    private int REQUEST_CODE_CHOOSE;
    private int REQUEST_CODE_TAKE;

    /**
     * Chooses the CameraActivity setup: true asks for cropping and the seal entry; false asks for
     * no crop, no rotation and the noCover entry.
     */
    private boolean isCover;
    private boolean isAddTimeMark;

    private Activity mActivity;
    /**
     * Kept by reference, not copied, so deleting an image removes the path key from the caller's
     * own map.
     */
    private HashMap<String, String> pathMap;
    private HashMap<String, String> pathTimeMap;
    //图片数量控制
    private int count;

    private ZzImageBox imageBox;

    /**
     * When false, onAddClick returns at once and the add button does nothing; setAdd changes it.
     */
    private boolean isAdd=true;

    /**
     * limitNum becomes the image cap. The listeners are attached here, so imageBox must be
     * non-null, and pathTimeMap stays null until setPathTimeMap is called.
     */
    public ZzImageBoxUtil(Activity mActivity, ZzImageBox imageBox, HashMap<String, String> pathMap, int limitNum, boolean isCover, boolean isTimeMark, int REQUEST_CODE_CHOOSE, int REQUEST_CODE_TAKE) {
        this.mActivity = mActivity;
        this.imageBox = imageBox;
        this.pathMap = pathMap;
        this.count = limitNum;

        this.isAddTimeMark = isTimeMark;
        this.isCover = isCover;

        this.REQUEST_CODE_CHOOSE = REQUEST_CODE_CHOOSE;
        this.REQUEST_CODE_TAKE = REQUEST_CODE_TAKE;
        initImageBox();
    }

    public void setPathTimeMap(HashMap<String, String> pathTimeMap) {
        this.pathTimeMap = pathTimeMap;
    }

    private void initImageBox() {
        // Logs each remote url, then loads it with Glide into the ImageView that ZzImageBox
        // supplies.
        imageBox.setOnlineImageLoader((iv, url) -> {
            Log.e("TTT","url="+url);
            Glide.with(mActivity).load(url).into(iv);
        });
        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String path, String detail, int
                    state, ImageView imageView) {
                // Opens the viewer at the tapped index, on a new list that copies every image
                // path.
                ManagerShowPictureActivity.show(mActivity, "", position, new ArrayList<>
                    (imageBox.getAllImages()));
            }

            @Override
            public void onDeleteClick(int position, String path,
                                      String detail, int state) {
                // Removes the image from the view, then its path from each map. pathTimeMap needs
                // a null check because only setPathTimeMap assigns it.
                imageBox.removeImage(position);
                pathMap.remove(path);
                if (pathTimeMap!=null)
                    pathTimeMap.remove(path);
            }

            @Override
            public void onAddClick() {
                if (!isAdd)
                    return;

                // With count 3 and three images shown, a warning toast appears and no dialog
                // opens.
                if (imageBox.getCount() >= count) {
                    Toasts.showWarningShort(mActivity, "最多支持" + count + "张图片！");
                    return;
                }
                new MaterialDialog.Builder(mActivity)
                    .items(new String[]{"相册选择", "拍照"})
                    .itemsCallback((dialog, view, which, text) -> {
                        // Item 0 is the gallery and needs read-storage permission; any other index
                        // is the camera and needs camera permission.
                        if (which == 0) {
                            CommonPersenter.getInstance().checkPermission(mActivity,
                                "没有读取储存权限,请到应用管理开启",
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                () -> selectExImage());
                        } else {
                            CommonPersenter.getInstance().checkPermission(mActivity,
                                "没有拍照权限,请到应用管理开启",
                                Manifest.permission.CAMERA,
                                () -> {
                                    try {
                                        if (!isPhotoing) {
                                            isPhotoing = true;
                                            takePhoto();
                                        }
                                    } catch (Exception e) {
                                        // Clears the flag when the launch throws, so the camera
                                        // can be tried again.
                                        isPhotoing = false;
                                        e.printStackTrace();
                                    }
                                });
                        }
                    }).show();
            }
        });
    }

    private void selectExImage() {
        // Only JPEG and PNG files are offered. maxSelectable is the cap minus the images already
        // shown: with a cap of 5 and 2 shown, 3 can be picked. The result comes back under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(mActivity)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
            .countable(true)
            .capture(false)
            .captureStrategy(
                new CaptureStrategy(true, "com.galnodor.eirless.android7.fileprovider"))
            .maxSelectable(count - imageBox.getCount())
            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .gridExpectedSize(
                mActivity.getResources().getDimensionPixelSize(R.dimen.s120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(new MyGlideEngine())
            .showSingleMediaType(true)
            .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Public, so calling it directly skips the permission check and the isPhotoing guard. Both
     * branches pass isAddTimeMark and use REQUEST_CODE_TAKE.
     */
    public void takePhoto() {
        if (isCover) {
            Intent mIntent = new Intent();
            mIntent.putExtra("ISCROP", true);         //是否需要裁剪
            mIntent.putExtra("ISDECODE", false);      //是否需要解码二维码
            mIntent.putExtra("isAddTimeMark", isAddTimeMark);   //是否需要加时间水印
            mIntent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.seal.toString());
            mIntent.putExtra("photo_selt", "");        //上次拍照的名称
            mIntent.setClass(mActivity, CameraActivity.class);
            mActivity.startActivityForResult(mIntent, REQUEST_CODE_TAKE);
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("ISCROP", false);           //是否需要裁剪
            mIntent.putExtra("ISDECODE", false);        //是否需要解码二维码
            mIntent.putExtra("isAddTimeMark", isAddTimeMark);   //是否需要加时间水印
            mIntent.putExtra("isRotate", false);        //是否需要旋转
            mIntent.putExtra(CameraActivity.INTENT, CameraActivity.WhoEnterEnum.noCover.toString());
            mIntent.putExtra("photo_selt", "");
            mIntent.setClass(mActivity, CameraActivity.class);
            mActivity.startActivityForResult(mIntent, REQUEST_CODE_TAKE);
        }
    }

    /**
     * Compresses each path into a new randomly named file under PathConfig.getImagePath(), at 1080
     * by 1440, with one CommonPersenter call per path. A null array shows an error toast; calling
     * with no paths does nothing.
     */
    public void zipImage(boolean isDelect, CommonPersenter.IZipImage zipImage, String... mCurrentPhotoPath) {
        if (mCurrentPhotoPath ==null) {
            Toasts.showErrorShort(mActivity, "图片不存在！");
            return;
        }
        for (String path : mCurrentPhotoPath) {

            String newName = NameUtil.getRandonName();
            // Keeps the source extension: photo.png gives the random name plus .png, and a path
            // with no dot gets .jpg.
            if (path.contains(".")) {
                newName = newName + path.substring(path.lastIndexOf("."));
            } else {
                newName = newName + ".jpg";
            }

            CommonPersenter.getInstance().zipImage(mActivity, zipImage, path, PathConfig.getImagePath() + newName,
                    1080, 1440, isDelect,true);
        }
    }

    /**
     * Same naming and size as zipImage, but calls zipImageWithTimeMark with an IZipImage2 callback
     * and without the trailing true argument.
     */
    public void zipImageMark(boolean isDelect, CommonPersenter.IZipImage2 zipImage, String... mCurrentPhotoPath) {
        if (mCurrentPhotoPath ==null) {
            Toasts.showErrorShort(mActivity, "图片不存在！");
            return;
        }
        for (String path : mCurrentPhotoPath) {

            String newName = NameUtil.getRandonName();
            if (path.contains(".")) {
                newName = newName + path.substring(path.lastIndexOf("."));
            } else {
                newName = newName + ".jpg";
            }

            CommonPersenter.getInstance().zipImageWithTimeMark(mActivity, zipImage, path, PathConfig.getImagePath() + newName,
                    1080, 1440,isDelect);
        }
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Returns the cap set in the constructor, not the number of images shown.
     */
    public int getCount(){
        return count;
    }

    /**
     * Besides a failed camera launch, this is the only way to clear isPhotoing.
     */
    public void setPhotoing(boolean photoing) {
        isPhotoing = photoing;
    }
}
