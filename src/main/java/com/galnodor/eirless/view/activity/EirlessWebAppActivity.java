/*
 * Hosts the Eirless H5 pages inside a web view and registers an HttpProxyJsInterface object for
 * the page under the name phy_android_app. The static start methods build an intent whose URL is
 * the Eirless H5 host followed by the given fragment. For photos, the upload file type is set
 * first and then the custom camera is opened. The result comes back through onImagePickResult,
 * which either uploads the returned file at once or compresses the picked image first and uploads
 * the copy. The isPhotoing flag keeps a second camera launch from starting while one is pending.
 */
package com.galnodor.eirless.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;

import com.solvedor.R;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseWebAppActivity;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.common.GetImagePath;
import com.galnodor.eirless.common.NameUtil;
import com.galnodor.eirless.jsintf.HttpProxyJsInterface;
import com.galnodor.eirless.model.CommonModel;

import java.io.File;

/**
 * Title:    H5容器页面
 */
public class EirlessWebAppActivity extends BaseWebAppActivity {
  private static final String TAG = EirlessWebAppActivity.class.getSimpleName();

  /**
   * This is the name under which jsInterface is added to the web view. The page's script has to
   * use this exact name.
   */
  private static final String JS_BRIDGE_KEY = "phy_android_app";

  private HttpProxyJsInterface jsInterface;
  /**
   * Set when a camera launch begins. It is cleared on the 11000 result, on a missing SD card, or
   * on an exception, and requests are ignored while it is set.
   */
  private boolean isPhotoing;
  /**
   * Passed to every uploadFile call. It must be set before the image result arrives, otherwise the
   * upload carries null or the type left from an earlier request.
   */
  private String uploadFileType;

  /**
   * 打开网页
   *
   * @param mActivity     activity
   * @param hiddenToolbar 隐藏webView的顶栏
   * @param hashUrl       完整路径或者#后面链接片段
   */
  public static void start(BaseActivity mActivity, String hiddenToolbar, String hashUrl) {
    mActivity.startActivity(createHtmlIntent(mActivity, null, hiddenToolbar, hashUrl));
  }

  /**
   * 打开网页
   *
   * @param mActivity activity
   * @param hashUrl   完整路径或者#后面链接片段
   */
  public static void start(BaseActivity mActivity, String hashUrl) {
    mActivity.startActivity(createHtmlIntent(mActivity, null, null, hashUrl));
  }

  /**
   * 打开网页
   *
   * @param mActivity   activity
   * @param title       浏览器标题
   * @param hashUrl     完整路径或者#后面链接片段
   * @param requestCode 请求码
   */
  public static void startForResult(BaseActivity mActivity, String title, String hashUrl, int requestCode) {
    mActivity.startActivityForResult(createHtmlIntent(mActivity, title, null, hashUrl), requestCode);
  }

  /**
   * 根据参数创建打开h5的intent
   *
   * @param mActivity     activity
   * @param title         浏览器标题.如果标题为空，则自适应h5标题
   * @param hashUrl       完整路径或者#后面链接片段
   * @param hiddenToolbar 隐藏webView的顶栏
   */
  private static Intent createHtmlIntent(BaseActivity mActivity, String title, String hiddenToolbar, String hashUrl) {
    Intent intent = new Intent(mActivity, EirlessWebAppActivity.class);
    // With no title, the intent carries adaptHTMLTitle=Y and no title extra at all.
    if (StringUtil.isEmpty(title)) {
      intent.putExtra("adaptHTMLTitle", "Y");
    } else {
      intent.putExtra("title", title);
    }

    // This is plain string concatenation: a hashUrl of "#/order/list" becomes the host followed
    // directly by "#/order/list". Nothing here checks the value or adds a separator.
    intent.putExtra("httpUrl", ServerConfig.EIRLESS_H5_HOST + hashUrl);
    intent.putExtra("moduleCode", "EIRLESS");
    // hiddenToolbar is null when the activity is opened through start(mActivity, hashUrl) or
    // startForResult, and it is put into the extras as null.
    intent.putExtra("hiddenToolbar", hiddenToolbar);
    return intent;
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    // 左边图标
    setMenuBackIcon(R.mipmap.back_gray);
  }

  @Override
  protected void viewDidSetup() {
    super.viewDidSetup();
    // 添加JS交互接口.
    jsInterface = new HttpProxyJsInterface(mAgentWeb, this, moduleCode);
    // The object created here is the one every upload in this class goes through and the one
    // onDestroy unregisters.
    mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_BRIDGE_KEY, jsInterface);
  }

  // =========================== 处理拍照后的数据 =============================

  public void setUploadFileType(String type) {
    this.uploadFileType = type;
  }

  // ==========================  H5交互的方法 =================================

  /**
   * 设置框数据回调
   * @param containerNo   框号
   * @param frameWeight   框孔重
   */
  public void setFrameResult(String containerNo, String frameWeight) {
    Intent resultIntent = new Intent();
    resultIntent.putExtra("frameNo", containerNo);
    resultIntent.putExtra("frameWeight", frameWeight);
    // Only records the result; nothing here finishes the activity.
    setResult(RESULT_OK, resultIntent);
  }

  /**
   * 车辆提交认证提示成功页面
   */
  public void driverAuthSubmitted() {
    startActivity(new Intent(this, DriverRegistSuccessActivity.class));
    // Finishing this page means going back from the success screen does not return to the web
    // view.
    finish();
  }

  @Override
  protected void pageFirstLoad() {
    super.pageFirstLoad();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home arrow calls webviewBack() and consumes the event instead of passing it to
    // the base handling.
    if (item.getItemId() == android.R.id.home) {
      super.webviewBack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // =========================== 调用相机 =============================

  /**
   * 转换为自定义的类型
   *
   * @param type H5传来的文件类型
   * @return 相机类型
   */
  public CameraActivity.WhoEnterEnum convertToCustomType(String type) {
    // For example, "idCardNImage" maps to idNo2, and any other value, including null, maps to
    // noCover.
    if ("idCardFaceImage".equals(type)) {
      return CameraActivity.WhoEnterEnum.idNo;
    } else if ("idCardNImage".equals(type)) {
      return CameraActivity.WhoEnterEnum.idNo2;
    } else {
      return CameraActivity.WhoEnterEnum.noCover;
    }
  }

  /**
   * 打开相机
   *
   * @param type 相机类型
   */
  public void openCustomCameraActivity(CameraActivity.WhoEnterEnum type) {
    // The camera permission callback only runs after this flag is set, so a second request while a
    // launch is pending returns here.
    if (isPhotoing) {
      return;
    }
    isPhotoing = true;
    // 检查权限
    CommonModel.getInstance().checkPermissions(
        this,
        "没有拍照权限,请到应用管理开启",
        Manifest.permission.CAMERA,
        () -> {
          try {
            // 检查SD卡
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
              Intent intent = new Intent();
              intent.putExtra("ISCROP", false);
              intent.putExtra("ISDECODE", false);
              intent.putExtra(CameraActivity.INTENT, type.toString());
              intent.setClass(this, CameraActivity.class);
              // Request code 11000 is the one onImagePickResult checks when it clears isPhotoing.
              startActivityForResult(intent, 11000);
            } else {
              Toasts.showErrorShort(this,"没有SD卡");
              isPhotoing = false;
            }
          } catch (Exception e) {
            isPhotoing = false;
            e.printStackTrace();
          }
        }
    );
  }

  @Override
  public void openCameraActivity() {
  }

  /**
   * 页面返回
   *
   * @param requestCode requestCode
   * @param resultCode  resultCode
   * @param data        intent
   * @return true-已经消费；false-未处理
   */
  @Override
  protected boolean onImagePickResult(int requestCode, int resultCode, Intent data) {
    // Only request code 11000 clears the flag; any other request code leaves isPhotoing as it is.
    if (requestCode == 11000) {
      isPhotoing = false;
    }
    if (resultCode == RESULT_OK && data != null) {

      // An imgPath extra is uploaded unchanged. Without it, the URI in data is resolved to a file
      // path, which is then compressed before uploading.
      String key = data.getStringExtra("imgPath");
      if (!TextUtils.isEmpty(key)) {
        jsInterface.uploadFile(uploadFileType, new File(key), false);
      } else {
        zipImage(requestCode, GetImagePath.getPath(this, data.getData()));
      }
      return true;
    } else {
      // On a non-OK result or missing data, the upload is still called with a null file and the
      // flag set to true, and the method reports the event as not consumed.
      jsInterface.uploadFile(uploadFileType, null, true);
    }
    return false;
  }

  /**
   * 压缩图片
   *
   * @param requestCode      请求码
   * @param mCurrentPhotoPath 图片路径
   */
  private void zipImage(final int requestCode, String... mCurrentPhotoPath) {
    if (mCurrentPhotoPath == null) {
      Toasts.showErrorShort(this, "图片不存在");
    } else {
      // /storage/emulated/0/DCIM/Camera/TEST.jpg
      for (String path : mCurrentPhotoPath) {
        if (path == null) {
          Toasts.showErrorShort(this, "图片不存在");
          continue;
        }
        // 随机生存文件名称
        String fileName = NameUtil.getRandonName();
        // Keeps the source extension: "/sdcard/DCIM/a.png" gives a random name plus ".png", and a
        // path with no dot gets ".jpg".
        if (path.contains(".")) {
          fileName += path.substring(path.lastIndexOf("."));
        } else {
          fileName += ".jpg";
        }
        // The copy is written to the TEMP cache path under the new file name. An empty saved path
        // shows an error toast and skips the upload.
        CommonModel.getInstance().zipImage(
            this,
            savePath -> {
              if (TextUtils.isEmpty(savePath)) {
                Toasts.showErrorShort(this, "获取图片失败！");
              } else {
                jsInterface.uploadFile(uploadFileType, new File(savePath), false);
              }
            },
            path,
            PathConfig.CachePath.TEMP.getPath() + fileName,
            1080,
            1440,
            false,
            false
        );
      }
    }
  }

  // ==========================  END  ======================================


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters the bridge and then drops the reference, so jsInterface is null for any code in
    // this class that runs after destruction.
    jsInterface.unRegister();
    jsInterface = null;
  }
}
