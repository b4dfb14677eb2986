/*
 * Hosts the web page given by the httpUrl extra inside AgentWeb, with a loading layout that stays
 * up until the first page finishes. When a jsBridgeKey is given, a BasicAndroidInterface is
 * exposed to the page under that name. Browser permission requests are granted only to the scheme
 * and authority of httpUrl. Page file choosers that ask for images open a camera-or-album dialog,
 * and the captured or picked image goes back through whichever WebView callback is pending. On
 * destroy the WebView is detached, blanked, cleared and destroyed.
 */
package com.brareren.eshipping.view.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.PathConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebParentLayout;
import com.brareren.eshipping.R;
import com.brareren.eshipping.jsintf.BasicAndroidInterface;

import gorden.rxbus2.RxBus;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class BaseWebAppActivity2 extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    protected String httpUrl;
    protected String title;
    protected String jsBridgeKey;
    private boolean needRefreshToken;
    /**
     * isRefreshToken is set true directly when no refresh is asked for; isLoadHtml turns true once
     * any page finishes loading.
     */
    private boolean isRefreshToken, isInjectToken, isLoadHtml;
    private View errorView;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private WebView mWebView;
    private AgentWeb mAgentWeb;
    private boolean mIsExit = false;
    /**
     * Pending chooser callbacks: mValueCallback serves the single-Uri openFileChooser forms and
     * mFilePathCallback serves onShowFileChooser. Each is set to null right after it is answered.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    private static final String TAG = BaseWebAppActivity2.class.getSimpleName();
    /**
     * The album chooser is launched under CAMERA_REQUEST and the camera capture under
     * ALBUM_REQUEST, and onActivityResultAboveL reads results under that same pairing.
     */
    private static final int CAMERA_REQUEST = 11000;
    private static final int ALBUM_REQUEST = 11001;
    public static final String IMAGE_TYPE = "image/*";
    /**
     * Absolute path of the last capture target. It is set before the camera starts and read back
     * when its result arrives.
     */
    String mCurrentPhotoPath = null;
    /**
     * False until the first page finishes; guards the one-time hiding of progressLayout.
     */
    private boolean isPageFirstLoad;//是否是web页面第一次加载

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_app;
    }

    @Override
    protected void init() {
        // The title is blanked first, so the toolbar stays empty unless a non-empty title extra is
        // given.
        toolbar.setTitle("");
        initCustomToolbar(lBar, true, R.mipmap.ic_close_gray);
        title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        httpUrl = getIntent().getStringExtra("httpUrl");
        jsBridgeKey = getIntent().getStringExtra("jsBridgeKey");
        needRefreshToken = getIntent().getBooleanExtra("refreshToken", false);
        // The loading layout stays up until pageFirstLoad hides it after the first onPageFinished.
        progressLayout.showLoading();
        if (needRefreshToken) {
            refreshAccessToken();
        } else {
            isRefreshToken = true;
        }
        initView();
    }

    private void refreshAccessToken() {
    }

    private void initView() {
        errorView = LayoutInflater.from(this).inflate(R.layout.agentweb_error_page, null);
        // The middleware client and chrome client are attached before go(httpUrl), which starts
        // the load. The -1, -1 layout params make the web view fill container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(httpUrl);
        mWebView = mAgentWeb.getWebCreator().getWebView();
        // The bridge object is added only for a non-empty key; pages opened without one get no
        // native interface.
        if (StringUtil.isNotEmpty(jsBridgeKey)) {
            mAgentWeb.getJsInterfaceHolder().addJavaObject(jsBridgeKey, new BasicAndroidInterface(mAgentWeb, this));
        }
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Only pages from the origin the container was opened with get what they ask for.
            Uri page = Uri.parse(httpUrl);
            Uri origin = request.getOrigin();
            // Scheme plus authority is compared, so the port counts. With httpUrl on https at some
            // host and port 8443, an origin on the same host and port over https is granted every
            // resource it asked for. The same host over http, or on another port, is denied.
            if ((page.getScheme() + "://" + page.getAuthority()).equals(origin.getScheme() + "://" + origin.getAuthority())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {}

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true takes ownership of filePathCallback, which WebView expects to be
            // answered once. A non-image request is answered with null at once.
            mFilePathCallback = filePathCallback;
            if (Arrays.asList(fileChooserParams.getAcceptTypes()).contains(IMAGE_TYPE)) {
                selectImgType();
            } else {
                cancelFileCallback();
            }
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            if (acceptType != null) {
                if (acceptType.contains(IMAGE_TYPE)) {
                    selectImgType();
                }
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            if (acceptType != null) {
                if (acceptType.contains(IMAGE_TYPE)) {
                    selectImgType();
                }
            }
        }
    };

    private void selectImgType() {
        new MaterialDialog.Builder(this)
                .title("选择操作")
                .items("拍照", "相册")
                .itemsCallback((dialog, view, i, sequence) -> {
                    // Position 0 is 拍照 (camera) and 1 is 相册 (album). Any other index, or a
                    // dismissed dialog, answers the pending callback with null so the page is not
                    // left waiting.
                    if (i == 0) {
                        openCameraActivity();
                    } else if (i == 1) {
                        openImageActivity();
                    } else {
                        cancelFileCallback();
                    }
                })
                .cancelListener(dialog -> cancelFileCallback())
                .show();
    }

    private void openImageActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(IMAGE_TYPE);
        // This result comes back under CAMERA_REQUEST and is read from the returned intent's clip
        // data or data string.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), CAMERA_REQUEST);
    }

    private void openCameraActivity() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            try {
                // The photo is written to the file from createImageFile through a FileProvider
                // Uri. Its result is then built from mCurrentPhotoPath, not from the returned
                // intent.
                uri = FileProviderUtil.getUriForFile(this, createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureIntent, ALBUM_REQUEST);
        }
    }

    private File createImageFile() throws IOException {
        // The name is the current time in milliseconds plus .jpg, under PathConfig's image
        // directory; the file is only named here, not created.
        File file = new File(PathConfig.getImagePath() + "/", System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = file.getAbsolutePath();
        return file;
    }

    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        // The client is stored in mMiddleWareWebClient as well as returned.
        return mMiddleWareWebClient = new MiddlewareWebClientBase() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ((WebParentLayout) mAgentWeb.getWebCreator().getWebParentLayout()).provide().onShowMainFrame();
                Log.i("err====", "mUrl:" + url + " onPageStarted  target:" + httpUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page sets isLoadHtml, runs the one-time progress hide and then
                // calls injectToken.
                isLoadHtml = true;
                pageFirstLoad();
                injectToken();
            }
        };
    }

    private void pageFirstLoad() {
        //当加载第一个页面时才移除
        if (isPageFirstLoad) {//已经加载过，则直接返回
            return;
        }
        isPageFirstLoad = true;
        progressLayout.hide();
    }

    /**
     * Logs, then hands the main-frame error to AgentWeb's UI controller.
     */
    public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
        Log.i("abc=====", "AgentWebFragment onMainFrameError");
        agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
    }

    private void injectToken() {
    }

    private void updateUserInfo() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent() calls see the new extras; nothing
        // here reloads the page or re-reads httpUrl.
        setIntent(intent);
        Log.d(TAG, "onNewIntent");
    }

    private void cancelFileCallback() {
        // Delivering null tells WebView that no file was chosen. Both callbacks are cleared so
        // neither is answered twice.
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or with no callback waiting, are ignored.
        if (requestCode != CAMERA_REQUEST && requestCode != ALBUM_REQUEST) return;
        if (mValueCallback == null && mFilePathCallback == null) return;
        // result is used only for the single-Uri callback. It is null when cancelled or when no
        // intent came back, and otherwise the returned data Uri.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        // The array callback takes precedence when both callbacks are pending.
        if (mFilePathCallback != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue(result);
            mValueCallback = null;
        }
    }


    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;
        Uri uriData = null;
        // Any result other than RESULT_OK leaves results null, which cancels the chooser.
        if (ALBUM_REQUEST == requestCode || CAMERA_REQUEST == requestCode) {
            if (RESULT_OK == resultCode) {
                if (ALBUM_REQUEST == requestCode) {
                    // Camera result: the image sits at mCurrentPhotoPath, and a media-scan
                    // broadcast registers it before its file Uri is returned.
                    File f = new File(mCurrentPhotoPath);
                    uriData = Uri.fromFile(f);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriData);
                    sendBroadcast(mediaScanIntent);
                    results = new Uri[]{Uri.fromFile(f)};
                } else if (CAMERA_REQUEST == requestCode) {
                    if (null != data) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // Album result: multiple picks arrive as ClipData, one Uri per item. A
                        // non-null data string then replaces that array with a single Uri, so
                        // three clip items plus a data string give the page one file.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                Uri uri = item.getUri();
                                results[i] = uri;
                            }
                        }
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
        }
        // The array callback is answered and cleared here whatever the outcome.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    private void logoutForce(String failReason) {
        failReason = StringUtil.isEmpty(failReason, "用户信息过期，请重新授权");
        // Because the dialog cannot be cancelled, confirming it, which logs out, is the only way
        // to leave.
        new MaterialDialog.Builder(this)
                .content(failReason)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    logout();
                    dialog.dismiss();
                })
                .cancelable(false)
                .show();
    }

    public void logout() {
        // Clears all stored user preferences before closing the page.
        UserSpf.clearAll();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        if (mWebView != null) {
            // The clients are detached first so no page callbacks reach this activity during
            // teardown. The blank load and the history clear drop the current page before
            // destroy(), and clearCache(false) clears the in-memory cache only.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(false);
            mWebView.destroy();
            mWebView = null;
        }
        // Pending chooser callbacks are dropped here without being answered.
        if (mFilePathCallback != null) {
            mFilePathCallback = null;
        }
        if (mValueCallback != null) {
            mValueCallback = null;
        }
    }
}
