package com.galnodor.dugui.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.galnodor.dugui.common.NameUtil;
import com.solvedor.config.PathConfig;
import com.solvedor.util.DateUtil;
import com.solvedor.util.FileProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Takes one photo with the phone's camera app into a new file and returns its path as "imgPath"
 * (RESULT_OK). With "isAddTimeMark" the shot time is written onto the picture. INTENT names what
 * the photo is for (WhoEnterEnum). No camera app, or a cancelled shot, returns RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    public static final String INTENT = "WhoEnter";
    private static final int REQUEST_CAPTURE = 1;

    public enum WhoEnterEnum {
        seal, noCover
    }

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        file = new File(PathConfig.getImagePath(), NameUtil.getRandonName() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUriForFile(this, file));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && file.length() > 0) {
            if (getIntent().getBooleanExtra("isAddTimeMark", false)) {
                addTimeMark();
            }
            setResult(RESULT_OK, new Intent().putExtra("imgPath", file.getAbsolutePath()));
        }
        finish();
    }

    private void addTimeMark() {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) return;
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        paint.setTextSize(marked.getWidth() / 20f);
        new Canvas(marked).drawText(DateUtil.getCurrent(), paint.getTextSize() / 2, marked.getHeight() - paint.getTextSize() / 2, paint);
        try (OutputStream out = new FileOutputStream(file)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
