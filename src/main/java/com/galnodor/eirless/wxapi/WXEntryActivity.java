/*
 * Handles WeChat SDK callbacks and sends shares to WeChat through the IWXAPI instance held by
 * MyApp. onCreate passes the launch intent to that API, which calls back onReq or onResp. Incoming
 * requests are dispatched and then end the activity. A response is turned into a string resource
 * and shown in a toast. The static wechatShare chooses between a web-page share and an image
 * share; the image path first caches the picture on disk, calling itself again once the download
 * completes.
 */
package com.galnodor.eirless.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.solvedor.R;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.MyApp;
import com.solvedor.config.PathConfig;
import com.solvedor.util.DownloadUtil;
import com.solvedor.util.Md5;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.File;
import java.util.UUID;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentra);

        // Closes the loading dialog held by LoadingLayoutHelper as soon as this activity opens.
        LoadingLayoutHelper.cancelDialogForLoading();

        api = MyApp.getAppContext().mIwxapi;
        // handleIntent parses the launching intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);


        setTitle("");
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // The activity finishes after every request, including types the switch ignores.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i(resp.toString());
        // A result of 0 means no message resource applies, and the toast below is skipped.
        int result = 0;
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp newRresp = (SendAuth.Resp) resp;
            // On auth errCode 0, and on any code other than -4 or -2, the activity is not finished
            // here and result stays 0.
            if (0 == newRresp.errCode) {
                String code = newRresp.code;
            } else if (resp.errCode == -4) {
                result = R.string.errcode_login_deny;
                finish();
            } else if (resp.errCode == -2) {
                result = R.string.errcode_login_cancel;
                finish();
            }
        } else {
            // Every non-auth response, such as a share result, is mapped by getResult and always
            // closes the activity.
            result = getResult(resp);
            finish();
        }
        // no message resource for a successful or unhandled auth response
        if (result != 0) {
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps a share errCode to a message resource: 0 success, -2 cancel, -4 deny, anything else
     * unknown. For example, -3 maps to errcode_shar_unknown.
     */
    private int getResult(BaseResp resp) {

        switch (resp.errCode) {
            case 0:
                return R.string.errcode_shar_success;
            case -2:
                return R.string.errcode_shar_cancel;
            case -4:
                return R.string.errcode_shar_deny;
            default:
                return R.string.errcode_shar_unknown;
        }
    }

    private void goToGetMsg() {
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }


    /**
     * Type 1 makes the url the share URL and type 2 makes it the picture URL. Any other type keeps
     * the entity's existing contentType. The image path is taken only when the content type is
     * "img" and picUrl is non-empty, so a type 2 entity with an empty url falls back to a web-page
     * share.
     */
    public static void wechatShare(final WXShareEntity entity, final Bitmap thumbBitmap) {
        if (entity.getType() == 1) {
            entity.setContentType("web");
            entity.setShareUrl(entity.getUrl());
        } else if (entity.getType() == 2) {
            entity.setContentType("img");
            entity.setPicUrl(entity.getUrl());
        }
        if ("img".equals(entity.getContentType()) && StringUtil.isNotEmpty(entity.getPicUrl())) {
            shareImage(entity, thumbBitmap);
        } else {
            shareWebPage(entity, thumbBitmap);
        }
    }

    private static void shareWebPage(final WXShareEntity entity, final Bitmap thumbBitmap) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // shareWebPage always overwrites contentType and shareUrl from getUrl(), so a share URL
        // set earlier by the caller is replaced.
        entity.setContentType("web");
        entity.setShareUrl(entity.getUrl());

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = entity.getShareUrl();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = entity.getTitle();
        msg.description = entity.getContent();

        msg.setThumbImage(thumbBitmap);

        req.message = msg;
        // Each request gets a random UUID as its transaction.
        req.transaction = UUID.randomUUID().toString();
        req.scene = entity.getWXScene();

        MyApp.getAppContext().mIwxapi.sendReq(req);
    }

    private static void shareImage(final WXShareEntity entity, final Bitmap thumbBitmap) {
        final String picUrl = entity.getPicUrl();
        if (StringUtil.isEmpty(picUrl)) {
            return;
        }
        String type = "";
        // The cache file name is the MD5 of the URL plus the text from the last dot onward. For
        // example, "…/a.png" gives md5 + ".png", and a URL with no dot after index 0 gets no
        // extension.
        int dot = picUrl.lastIndexOf(".");
        if ((dot > 0)) {
            type = picUrl.substring(dot);
        }
        String fileName = Md5.getMD5(picUrl) + type;
        final File localFile = new File(PathConfig.getImagePath(), fileName);

        // A cached file of 1024 bytes or less counts as incomplete and is downloaded again. On
        // success, shareImage runs again on the top activity's UI thread if the file is now larger
        // than 1024 bytes, and sends it; otherwise the download failure message is shown.
        if (!localFile.exists() || localFile.length() <= 1024) {
            //下载
            DownloadUtil.get().download(picUrl, PathConfig.getImagePath(), fileName,
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            // The download callbacks post to the UI thread of whichever activity
                            // is on top when they run.
                            ActivityControl.getTopActivity().runOnUiThread(()->{
                                if (localFile.exists() && localFile.length() > 1024) {
                                    shareImage( entity, thumbBitmap);
                                } else {
                                    Toasts.showErrorLong(ActivityControl.getTopActivity(), "下载图片失败");
                                }
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed() {
                            ActivityControl.getTopActivity().runOnUiThread(()->{
                                Toasts.showErrorLong(ActivityControl.getTopActivity(), "下载图片失败");
                            });
                        }
                    });
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // decodeFile returns null when the cached bytes are not a decodable image, which produces
        // the same failure toast as a failed download.
        Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
        if (bitmap == null) {
            Toasts.showErrorLong(ActivityControl.getTopActivity(), "下载图片失败");
            return;
        }
        Bitmap image = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Logger.d("imge:width=" + width);
        int limitWidth = 1440;
        // Wide images are scaled to 1440 pixels wide with the aspect ratio kept. For example,
        // 2880x1000 gives a factor of 2 and a result of 1440x500.
        if (width > limitWidth) {
            float scalsWidth = (float) width / (float) limitWidth;
            int newHeight = (int) ((float) height / scalsWidth);
            image = Bitmap.createScaledBitmap(bitmap, limitWidth, newHeight, true);
        }
        WXImageObject imgObj = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        req.message = msg;
        req.transaction = UUID.randomUUID().toString();
        req.scene = entity.getWXScene();

        MyApp.getAppContext().mIwxapi.sendReq(req);
    }
}
