/*
 * Hosts a web page in an AgentWeb-built WebView under an optional toolbar, taking the URL, title
 * and display flags from the launching Intent. init sets up the toolbar, then builds the web view
 * and starts loading, then calls the viewDidSetup hook for subclasses. File inputs on the page are
 * bridged to native pickers. The chrome client stores the WebView's callback, and selectImgType
 * opens the camera, album or a generic chooser. onActivityResult then hands the result to
 * onActivityResultAboveL, which answers the stored callback and clears it. Back presses step
 * through page history until the start URL is reached, and onDestroy tears the WebView down.
 */
package com.solvedor.base;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solvedor.R;
import com.solvedor.R2;
import com.solvedor.common.CommonPersenter;
import com.solvedor.config.PathConfig;
import com.solvedor.util.BitmapHelper;
import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.FullScreenUtils;
import com.solvedor.util.ImagePickerUtil;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebParentLayout;

import gorden.rxbus2.RxBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseWebAppActivity extends BaseActivity {

    @Autowired
    protected String hiddenToolbar;
    @BindView(R2.id.webParent)
    LinearLayout webParent;
    @Autowired
    protected String httpUrl;
    @Autowired
    protected String title;
    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.lBar)
    LinearLayout lBar;
    @Autowired
    protected String moduleCode;

    /**
     * Only the value "Y", in any letter case, lets onReceivedTitle replace the toolbar text.
     */
    @Autowired
    protected String adaptHTMLTitle;//是否自适应html的title
    @BindView(R2.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.progressLayout)
    MyProgressLayout progressLayout;

    /**
     * Set by the first onPageFinished and never reset, so pageFirstLoad runs once for the
     * activity's life.
     */
    private boolean isPageFirstLoad;
    protected AgentWeb mAgentWeb;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;

    /**
     * Request codes that route picker results in onActivityResult; results with any other code are
     * passed over.
     */
    public static final int CAMERA_REQUEST = 11000;
    public static final int ALBUM_REQUEST = 11001;
    private static final int FILE_REQUEST = 11002;
    /**
     * Pending single-URI and URI-array chooser callbacks. onActivityResultAboveL answers the array
     * one if it is set, otherwise the single one, then clears it.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mValueCallbackAboveL;
    /**
     * Absolute path of the camera's target file, written by createImageFile and read when
     * CAMERA_REQUEST returns.
     */
    String mCurrentPhotoPath = null;
    String compressPath = null;

    private static final String TAG = "BaseWebAppActivity";
    protected WebView mWebView;
    private View errorView;

    public static final String IMAGE_TYPE = "image/";
    public static final String FILE_TYPE = "*/*";
    /**
     * Height of webParent captured on the first keyboard show; zero means it has not been measured
     * yet.
     */
    private int originalHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_app;
    }

    @Override
    protected void init() {
        // initView reads httpUrl and builds the web view after the toolbar state is applied.
        // viewDidSetup runs last, so subclasses see mAgentWeb and mWebView already set.
        setupToolbar();
        initView();
        viewDidSetup();
    }

    protected void setupToolbar() {
        initToolbar2(lBar);
        setMenuBackIcon(R.mipmap.ic_close_gray);
        toolbar.setTitle("");
        lBar.setBackgroundColor(getResources().getColor(R.color.white));

        final Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            hiddenToolbar = intent.getStringExtra("hiddenToolbar");
            moduleCode = intent.getStringExtra("moduleCode");
        }
        if (!StringUtil.isEmpty(title)) {
            toolbarTitle.setText(title);
            toolbarTitle.setTextColor(getResources().getColor(R.color.colorTextFF));
        }
        // The check ignores letter case, so "y" also hides both bars, turns the status bar white
        // and applies UI type 11.
        if ("Y".equalsIgnoreCase(hiddenToolbar)) {
            toolbar.setVisibility(View.GONE);
            lBar.setVisibility(View.GONE);
            FullScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
            FullScreenUtils.setUIType(this, 11);
        }
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            httpUrl = intent.getStringExtra("httpUrl");
            adaptHTMLTitle = intent.getStringExtra("adaptHTMLTitle");
        }

        // The loading overlay stays up until the first onPageFinished calls pageFirstLoad.
        progressLayout.showLoading();


        errorView = LayoutInflater.from(this).inflate(R.layout.agentweb_error_page, null);
        // The middleware client and chrome client are attached before go(httpUrl), so the first
        // page's callbacks already reach them.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams   ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(httpUrl);
        // Kept for back navigation in webviewBack and for teardown in onDestroy.
        mWebView = mAgentWeb.getWebCreator().getWebView();
    }

    /**
     * 解决点击输入框被输入法遮挡的问题
     */
    private void softInputProc() {
        // Example: with webParent measured at 1800 px and a 700 px keyboard, the height becomes
        // 1100. When the reported height drops to 0, it goes back to 1800. originalHeight is
        // captured only once, so later keyboard shows reuse that first measurement.
        KeyboardUtils.registerSoftInputChangedListener(this, (height) -> {
            Log.d("---> 输入法height", height + "");
            if (height > 0) {
                if (originalHeight == 0) originalHeight = webParent.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = webParent.getLayoutParams();
                layoutParams.height = originalHeight - height;
                webParent.setLayoutParams(layoutParams);
            } else if (originalHeight != 0) {
                ViewGroup.LayoutParams layoutParams = webParent.getLayoutParams();
                layoutParams.height = originalHeight;
                webParent.setLayoutParams(layoutParams);
            }
        });
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        //Android 获得网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            Log.d(TAG, "onReceivedTitle = " + title);

            // The page title replaces the toolbar text only when adaptHTMLTitle is "Y". If both
            // the URL and the title contain "kyapp", the title is shown blank.
            if ("Y".equalsIgnoreCase(adaptHTMLTitle)) {
                if (httpUrl.contains("kyapp") && title.contains("kyapp")) {
                    title = "";
                }

                toolbarTitle.setText(title);
                toolbarTitle.setTextColor(getResources().getColor(R.color.colorTextFF));
            }
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Only pages from the origin the container was opened with get what they ask for.
            Uri page = Uri.parse(httpUrl);
            Uri origin = request.getOrigin();
            // The comparison covers scheme plus authority, and the authority includes any port and
            // user info, so the same host on another port is denied. On a match, every requested
            // resource is granted at once.
            if ((page.getScheme() + "://" + page.getAuthority()).equals(origin.getScheme() + "://" + origin.getAuthority())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Keeps the single-URI callback. With a null accept type, no picker is opened.
            mValueCallback = valueCallback;
            if (acceptType != null) {
                selectImgType(acceptType);
            }
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            if (acceptType != null) {
                selectImgType(acceptType);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mValueCallbackAboveL = filePathCallback;
            // Accept types are joined with commas. For example, {"image/png","image/jpeg"} becomes
            // "image/png,image/jpeg", which contains "image/" and so leads to the camera/album
            // dialog. Returning true tells the WebView that this activity will answer
            // filePathCallback.
            String type = String.join(",", fileChooserParams.getAcceptTypes());
            selectImgType(type);
            return true;
        }
    };

    /**
     * Answers any pending callback with null and clears it, so the page sees a cancelled choice
     * and the next chooser request starts with a fresh callback.
     */
    private void cancelFileCallback() {
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
        if (mValueCallbackAboveL != null) {
            mValueCallbackAboveL.onReceiveValue(null);
            mValueCallbackAboveL = null;
        }
    }

    private void selectImgType(String acceptType) {

        // Camera and storage permissions are requested only on the image branch.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // An accept type that StringUtil reports as empty cancels at once. A type containing
        // "image/" offers camera or album, and anything else goes straight to the system content
        // chooser.
        if (StringUtil.isEmpty(acceptType)) {
            cancelFileCallback();
        } else if (acceptType.contains(IMAGE_TYPE)) {

            CommonPersenter.getInstance().checkPermissions(this, "没有拍照权限,请到应用管理开启", permissions, new CommonPersenter.IPermissionsCheck() {
                @Override
                public void checkPermissionsCallback() {
                    new MaterialDialog.Builder(BaseWebAppActivity.this)
                            .title("选择操作")
                            .items("拍照", "相册")
                            .itemsCallback((dialog, view, position, text) -> {
                                // Position 0 is the camera and 1 the album. Cancelling the dialog
                                // also cancels the callback, so the page gets an answer.
                                if (position == 0) {
                                    openCameraActivity();
                                } else if (position == 1) {
                                    openImageActivity(acceptType);
                                } else {
                                    cancelFileCallback();
                                }
                            })
                            .cancelListener(dialog -> cancelFileCallback())
                            .show();
                }
            });

        } else {
            openImageActivity(acceptType);
        }
    }

    /**
     * The accept string is used as the MIME filter as given. An image filter returns under
     * ALBUM_REQUEST, and that image is later compressed. Other filters return under FILE_REQUEST,
     * and their URIs are passed through.
     */
    public void openImageActivity(String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(acceptType);
        if (acceptType.contains(IMAGE_TYPE)) {
            startActivityForResult(Intent.createChooser(i, "图片选择"), ALBUM_REQUEST);
        } else {
            startActivityForResult(Intent.createChooser(i, "文件选择"), FILE_REQUEST);
        }
    }


    public void openCameraActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some app can handle the capture intent. If the target file cannot be
        // created, the pending callback is cancelled instead of starting the camera.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            try {
                File file = createImageFile();
                photoUri = FileProviderUtil.getUriForFile(this, file);
            } catch (IOException e) {
                e.printStackTrace();
                cancelFileCallback();
                return;
            }
            // The camera writes the full image to photoUri. For CAMERA_REQUEST the result Intent
            // is not read; only mCurrentPhotoPath is used.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a unique sequence between prefix and suffix, so two shots in the
        // same second still get distinct files in the public Pictures directory.
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // 记录拍照文件路径，供拍照返回后压缩使用
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }


    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        // The client is also kept in mMiddleWareWebClient. initView calls this once while building
        // AgentWeb, and subclasses may override it to add page hooks.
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
                // Later page loads, including in-page navigation, skip pageFirstLoad.
                if (isPageFirstLoad) return;

                pageFirstLoad();
                isPageFirstLoad = true;
            }
        };
    }

    /**
     * Hides the loading overlay. Subclasses overriding this should call super or hide it
     * themselves.
     */
    protected void pageFirstLoad() {
        progressLayout.hide();
    }

    protected boolean isPageFirstLoad() {
        return isPageFirstLoad;
    }

    /**
     * Logs, then delegates to the given UI controller with the same arguments.
     */
    public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
        Log.i("abc=====", "AgentWebFragment onMainFrameError");
        agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent, so later getIntent calls return the new extras.
        setIntent(intent);
        Log.d(TAG, "onNewIntent");
    }

    //Android 图片选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three picker request codes are handled. onImagePickResult gets the first
        // chance, and the default handling runs when it returns false.
        if (requestCode == CAMERA_REQUEST ||
                requestCode == ALBUM_REQUEST ||
                requestCode == FILE_REQUEST) {
            boolean result = onImagePickResult(requestCode, resultCode, data);

            if (!result) {
                onActivityResultAboveL(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 更多图片或文件选择后续操作处理，返回true表示已处理
     */
    protected boolean onImagePickResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Nothing to do when neither callback is pending.
        if (mValueCallbackAboveL == null && mValueCallback == null) return;
        // results stays null unless the picker returned RESULT_OK, so a cancelled pick delivers
        // null.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {

            try {
                if (requestCode == CAMERA_REQUEST) {
                    if (mCurrentPhotoPath != null) {
                        // Camera and album images are compressed into PathConfig.getImagePath() as
                        // <currentTimeMillis>compress.jpg, and the page receives that file's URI
                        // rather than the original.
                        String filePath = PathConfig.getImagePath() + "/" + System.currentTimeMillis() + "compress.jpg";
                        File compressedImgFile = compressImage(mCurrentPhotoPath, filePath);
                        if (compressedImgFile != null) {
                            results = new Uri[]{Uri.fromFile(compressedImgFile)};
                        } else {
                            results = new Uri[]{};
                        }

                    }
                } else if (requestCode == ALBUM_REQUEST) {

                    if (intent != null) {
                        // The content URI is turned into a file path so it can be compressed.
                        String realPath = ImagePickerUtil.getPath(this, intent.getData());

                        String filePath = PathConfig.getImagePath() + "/" + System.currentTimeMillis() + "compress.jpg";
                        File compressedImgFile = compressImage(realPath, filePath);
                        if (compressedImgFile != null) {
                            results = new Uri[]{Uri.fromFile(compressedImgFile)};
                        } else {
                            results = new Uri[]{};
                        }
                    }

                } else if (requestCode == FILE_REQUEST && intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();

                    // Multiple selections fill the array from ClipData. A non-null data string
                    // then replaces it with that single URI.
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The array callback takes precedence; the single-URI callback gets the first result or
        // null. Each is cleared after answering, so it is called once.
        if (mValueCallbackAboveL != null) {
            mValueCallbackAboveL.onReceiveValue(results);
            mValueCallbackAboveL = null;
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue((results != null && results.length > 0) ? results[0] : null);
            mValueCallback = null;
        }
    }

    private File compressImage(String imgPath, String filePath) {
        // Passes bounds of 1080 by 1440 and false to BitmapHelper, then wraps the returned path as
        // a File.
        String tmpFilePath = BitmapHelper.compressBitmapToDir(this, imgPath, filePath,
                1080, 1440, false);

        return new File(tmpFilePath);
    }

    @Override
    public void onBackPressed() {
        webviewBack();
    }

    protected void webviewBack() {
        final String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        // Example: while the WebView is still on httpUrl, back closes the activity even if history
        // exists. On any other page with history, it goes back one step. The match is an exact
        // string comparison, so a start URL that redirects no longer counts as the first page.
        boolean firstIn = httpUrl.equals(url);
        if (mWebView.canGoBack() && !firstIn) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    protected void viewDidSetup() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);

        if (mWebView != null) {
            // Clients are detached and a blank page is loaded before clearHistory and destroy, so
            // no further page callbacks reach the finishing activity.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

        // Pending chooser callbacks are dropped without being answered.
        if (mValueCallbackAboveL != null) mValueCallbackAboveL = null;
        if (mValueCallback != null) mValueCallback = null;
    }
}
