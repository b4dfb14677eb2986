/*
 * Runs one capture with the system camera into a temp file, compresses the shot to a new temp file
 * and returns that file's path. The INTENT extra picks the hint. init starts a capture at once
 * unless a photo path was saved in the state bundle; in that case it waits for the capture already
 * running. onSaveInstanceState and onCreate carry the target file across recreation, so
 * onActivityResult still finds it.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.PathConfig;
import com.solvedor.util.BitmapHelper;
import com.solvedor.util.DateUtil;
import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.Toasts;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.NameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes one photo with the phone's camera for the purpose named by extra INTENT (WhoEnterEnum):
 * the hint says what to shoot; the photo, scaled to 1080 x 1440, goes back as extra "imgPath".
 * With "isAddTimeMark" the shot time is written onto the picture.
 */
public class CameraActivity extends BaseActivity {

    /**
     * The value must name a WhoEnterEnum constant, because valueOf throws for anything else.
     */
    public static final String INTENT = "com.galnodor.eirless.view.activity.CameraActivity";
    private static final int REQ_CAPTURE = 1;

    /**
     * Order matters here: init indexes the hint array by ordinal, so a new constant needs a hint
     * at the same position.
     */
    public enum WhoEnterEnum {
        idNo, idNo2, driverNo, seal, noCover
    }

    private File photo;
    private Bundle restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is kept before super.onCreate, so it is already set if the base class runs
        // init from there.
        restored = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the target path lets a recreated activity match the camera result to the file it
        // asked for.
        if (photo != null) outState.putString("photo", photo.getPath());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init() {
        WhoEnterEnum who = WhoEnterEnum.valueOf(getIntent().getStringExtra(INTENT));
        String[] hints = {"请拍摄身份证人像面", "请拍摄身份证国徽面", "请拍摄驾驶证", "请拍摄铅封号", "请拍摄柜门"};
        ((TextView) findViewById(R.id.tvHint)).setText(hints[who.ordinal()]);
        findViewById(R.id.btnCancel).setOnClickListener(v -> finish());
        findViewById(R.id.btnTake).setOnClickListener(v -> take());
        // A restored path means a capture is already in progress, so no second one is started.
        if (restored != null && restored.getString("photo") != null) {
            photo = new File(restored.getString("photo"));
        } else {
            take();
        }
    }

    private void take() {
        // Each capture gets a fresh random name in the temp folder.
        photo = new File(PathConfig.CachePath.TEMP.getPath(), NameUtil.getRandonName() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a FileProvider URI, with the write grant flag set.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUriForFile(this, photo));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQ_CAPTURE);
        } catch (Exception e) {
            // Without a camera app the start throws; the error is shown and the screen stays open.
            Toasts.showErrorShort(this, "无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request whose file exists goes on; anything else returns and
        // leaves the screen open.
        if (requestCode != REQ_CAPTURE || resultCode != RESULT_OK || !photo.exists()) return;
        String path = BitmapHelper.compressBitmapToDir2(this, photo.getPath(),
                PathConfig.CachePath.TEMP.getPath() + NameUtil.getRandonName() + ".jpg", 1080, 1440, true, true);
        // An empty path means the compression failed.
        if (path.isEmpty()) {
            Toasts.showErrorShort(this, "获取图片失败！");
            return;
        }
        if (getIntent().getBooleanExtra("isAddTimeMark", false)) {
            addTimeMark(path);
            // addTimeMark deletes the file when writing fails, so this check catches that case.
            if (!new File(path).exists()) {
                Toasts.showErrorShort(this, "获取图片失败！");
                return;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("imgPath", path));
        finish();
    }

    private void addTimeMark(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded is returned without a mark.
        if (source == null) return;
        // Decoded bitmaps can be immutable, so the mark is drawn on a mutable copy.
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        // Text height is a twentieth of the width. A picture 1080 pixels wide gives 54-pixel text,
        // drawn 27 pixels from the left with its baseline 27 pixels above the bottom.
        paint.setTextSize(marked.getWidth() / 20f);
        new Canvas(marked).drawText(DateUtil.getCurrent(), paint.getTextSize() / 2, marked.getHeight() - paint.getTextSize() / 2, paint);
        // The marked picture overwrites the file in place as JPEG at quality 90.
        try (OutputStream out = new FileOutputStream(path)) {
            if (!marked.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("compress failed");
        } catch (Exception e) {
            e.printStackTrace();
            new File(path).delete();
        }
    }
}
