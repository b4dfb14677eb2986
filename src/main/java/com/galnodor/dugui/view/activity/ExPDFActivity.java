/*
 * Shows a PDF named by an intent URL, caching it on disk under the MD5 of that URL. init reads the
 * extras and shows an empty state if there is no URL. Otherwise it loads a cached file larger than
 * 50 bytes directly, or downloads it and loads it on the UI thread. Download failures, load
 * failures and page errors all go to handleErrorCallback. When the flag extra is "Y", that method
 * returns a failure result to the caller and finishes. The optional share menu reuses or downloads
 * the file and starts WXShareEntryActivity with its path.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.solvedor.config.PathConfig;
import com.solvedor.util.DownloadUtil;
import com.solvedor.util.Md5;
import com.solvedor.util.NetWorkUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.galnodor.dugui.R;
import com.galnodor.eirless.wxapi.WXShareEntryActivity;

import java.io.File;

public class ExPDFActivity extends BaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener, OnErrorListener {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    private String pdfUrl;
    private String title;
    /**
     * When this is "Y" in any case, an error sends a result back to the caller instead of only
     * showing a hint.
     */
    private String eirBillReCreateFlag;
    /**
     * Echoed back unchanged in the error result so the caller can match the reply.
     */
    private String callbackName;

    /**
     * Read only after the URL check, so it stays false and no share menu appears when the URL is
     * empty.
     */
    private boolean needShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_pdf;
    }

    @Override
    protected void init() {
        toolbar.setTitle("");
        initToolbar4(lBar);

        title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            toolbar.setTitle(title);
        }

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        eirBillReCreateFlag = getIntent().getStringExtra("eirBillReCreateFlag");
        callbackName = getIntent().getStringExtra("callbackName");

        if (StringUtil.isEmpty(pdfUrl)) {
            progressLayout.showEmpty();
            return;
        }

        needShare = getIntent().getBooleanExtra("needShare", false);

        // The file name is MD5(url) + ".pdf", so the same URL always maps to the same cache file.
        File file = new File(PathConfig.CachePath.PDF.getPath(),
                Md5.getMD5(pdfUrl) + ".pdf");
        // A file of 50 bytes or less, for example a 40-byte leftover, is treated as absent and
        // downloaded again.
        if (file.exists() && file.length() > 50) {
            loadPdfFile(file);
            return;
        }

        progressLayout.showLoading();
        // The download targets the same directory and name as file, so the success callback can
        // load that same File object.
        DownloadUtil.get().download(pdfUrl, PathConfig.CachePath.PDF.getPath(), Md5.getMD5(pdfUrl) + ".pdf", new DownloadUtil.OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess() {
                // The download callback may arrive off the main thread, while PDFView must be
                // driven from the UI thread.
                runOnUiThread(() -> loadPdfFile(file));
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("ExPDFActivity loading", progress + "%");
            }

            /**
             * 下载失败
             */
            @Override
            public void onDownloadFailed() {
                // Moves error handling to the main thread because it touches views and may finish
                // the activity.
                MyApp.getMainHandler().post(() -> handleErrorCallback("PDF文件下载失败"));
            }
        });
    }

    private void handleErrorCallback(String errorMsg) {
        // Calling equalsIgnoreCase on the literal also handles a missing extra, which is null.
        if ("Y".equalsIgnoreCase(eirBillReCreateFlag)) {
            errorMsg = "图片正在处理或图片已失效，请稍后再刷新列表重试！";

            Intent intent = new Intent();
            intent.putExtra("callbackName", callbackName);
            intent.putExtra("isSuccess", false);
            intent.putExtra("message", "图片正在处理或图片已失效，请稍后再刷新列表重试！");
            intent.putExtra("pdfUrl", pdfUrl);
            // The result code is RESULT_OK even on failure, so the caller has to read the
            // isSuccess extra.
            setResult(RESULT_OK, intent);
            finish();
        }
        // The empty lambda means tapping the hint does nothing.
        progressLayout.showHint(errorMsg, view -> {
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (needShare) {
            // The share item exists only when the caller passed needShare as true.
            getMenuInflater().inflate(com.solvedor.R.menu.menu_driver_my_detail_wx, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here, and every item still goes on to the superclass.
        if (item.getItemId() == com.solvedor.R.id.action_share) {
            if (NetWorkUtil.isNetworkConnected()) {
                if (!TextUtils.isEmpty(pdfUrl))
                    getLocalImage(pdfUrl);
                else
                    Toasts.showWarningShort(this, "不存在！");
            } else {
                Toasts.showWarningShort(this, "网络错误");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses an existing file under the same MD5-based name in PathConfig.getPDFPath() if it is
     * larger than 50 bytes; otherwise it downloads first and shares afterwards.
     */
    private void getLocalImage(String imagePath) {
        if (StringUtil.isEmpty(imagePath)) {
            return;
        }
        String fileName = Md5.getMD5(imagePath) + ".pdf";

        if (shareWx(new File(PathConfig.getPDFPath(), fileName))) {
            return;
        }

        // Progress and failure are ignored, so a failed download ends without any message.
        DownloadUtil.get().download(imagePath, PathConfig.getPDFPath(), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                File file = new File(PathConfig.getPDFPath(), fileName);
                runOnUiThread(() -> shareWx(file));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
            }
        });
    }

    /**
     * Returns true only when the share screen was started, using the same 50-byte threshold as the
     * cache check.
     */
    private boolean shareWx(File file) {
        if (file.exists() && file.length() > 50) {
            Intent intent = new Intent();
            intent.setClass(this, WXShareEntryActivity.class);
            intent.putExtra("PDFPATH", file.getAbsolutePath());
            intent.putExtra("shareTitle", title + ".pdf");
            // Request code 2 identifies the share screen's reply.
            startActivityForResult(intent, 2);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens on page 0 with swiping disabled and 10 dp between pages; this activity receives the
     * load, page-change and error callbacks.
     */
    private void loadPdfFile(File pdfFile) {
        try {
            pdfView.fromFile(pdfFile)
                    .defaultPage(0)
                    .onPageChange(this)
                    .enableSwipe(false)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .onPageError(this)
                    .onError(this)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while the load is being set up take the same path as errors
            // reported later through onError.
            handleErrorCallback("加载失败");
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading state only once the document has loaded, which covers both the cached
        // path and the download path.
        progressLayout.hide();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
        handleErrorCallback("加载失败");
    }

    @Override
    public void onError(Throwable t) {
        handleErrorCallback("加载失败");
    }
}
