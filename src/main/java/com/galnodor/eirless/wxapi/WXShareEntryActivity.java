/*
 * Shares a local image or PDF file to a WeChat chat session and then closes itself. The file path
 * and an optional title arrive as intent extras. onCreate builds its own IWXAPI and reads the
 * extras. An image path takes precedence over a PDF path. With neither extra set, nothing is sent
 * and the activity stays open. The SDK callbacks only log.
 */
package com.galnodor.eirless.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.StringUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WXShareEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private String imagePath;
    private String pdfPath;
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // handleIntent routes the intent to onReq, which does nothing, and onResp, which only
        // logs.
        api.handleIntent(getIntent(), this);

        super.onCreate(savedInstanceState);
        imagePath = getIntent().getStringExtra("IMAGEPATH");
        pdfPath = getIntent().getStringExtra("PDFPATH");
        shareTitle = getIntent().getStringExtra("shareTitle");
        if (StringUtil.isNotEmpty(imagePath)) {
            wechatShare();
        } else if (StringUtil.isNotEmpty(pdfPath)) {
            wechatSharePdf();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("resp.errCode:" + resp.errCode + ",resp.errStr:" + resp.errStr);
    }


    private void wechatShare() {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            Logger.e("image decode failed: " + imagePath);
            finish();
            return;
        }
        // The thumbnail is always 150x150, taken from the unscaled bitmap without keeping its
        // aspect ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Logger.d("imge:width=" + width);
        int limitWidth = 1440;
        // Same width limit as the share path in WXEntryActivity. For example, 3000x2000 gives a
        // factor of about 2.083 and a new height of 960.
        if (width > limitWidth) {
            float scalsWidth = (float) width / (float) limitWidth;
            int newHeight = (int) ((float) height / scalsWidth);
            bitmap = Bitmap.createScaledBitmap(bitmap, limitWidth, newHeight, true);
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        Logger.d("微信图片分享参数检测" + imgObj.checkArgs());

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail format follows the file suffix: only a path ending in lowercase ".png"
        // gets PNG bytes, and every other path gets JPEG. Both helpers recycle thumbBmp.
        if (imagePath.endsWith(".png")) {
            msg.thumbData = bmpToByteArray2png(thumbBmp, true);
        } else {
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
        bitmap.recycle();
        finish();
    }

    private void wechatSharePdf() {
        File file = new File(pdfPath);
        Uri fileUri = FileProviderUtil.getUriForFile(WXShareEntryActivity.this, file);
        // The file goes out as a content Uri from FileProviderUtil, with read permission granted
        // to the package com.tencent.mm. WXFileObject receives the Uri string, not the file system
        // path.
        WXShareEntryActivity.this.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String path = fileUri.toString();
        final WXFileObject fileObject = new WXFileObject(path);

        Logger.d("微信PDF分享参数检测" + fileObject.checkArgs());
        WXMediaMessage message = new WXMediaMessage();
        message.messageExt = "pdf";
        if (StringUtil.isNotEmpty(shareTitle)) {
            message.title = shareTitle;
        }
        message.mediaObject = fileObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("pdf");
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        finish();
    }

    /**
     * Returns true when the API level reported by the installed app is at least
     * TIMELINE_PDF_SUPPORTED_SDK_INT.
     */
    public boolean checkVersionValid(Context context) {
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= TIMELINE_PDF_SUPPORTED_SDK_INT) {
            return true;
        }

        return false;
    }

    /**
     * True on Android 7.0 (API 24) and later.
     */
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


    /**
     * create a unique transaction.
     */
    private String buildTransaction(final String type) {
        // The transaction is the type followed by the current time in milliseconds, such as "img"
        // plus the millisecond count. Two calls in the same millisecond with the same type produce
        // equal values.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The minimum WeChat API level accepted by checkVersionValid.
     */
    private static final int TIMELINE_PDF_SUPPORTED_SDK_INT = 0x27000D00;

    /**
     * Encodes as JPEG at quality 100. When needRecycle is true, bmp is recycled after encoding and
     * must not be used again by the caller. Closing a ByteArrayOutputStream has no effect on the
     * returned bytes.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same as bmpToByteArray but encodes as PNG, which is lossless, so the quality value of 100
     * does not change the output.
     */
    private byte[] bmpToByteArray2png(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
