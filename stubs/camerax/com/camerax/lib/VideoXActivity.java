package com.camerax.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the camerax library's video screen. It hands off to the system camera
 * (ACTION_VIDEO_CAPTURE), copies the returned video into an .mp4 file under the cache dir and
 * returns RESULT_OK with the "serverUrl" and "payload" extras it was given plus "path". With no
 * camera app, or a cancelled capture, it returns RESULT_CANCELED.
 */
public class VideoXActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                Intent result = new Intent();
                result.putExtra("serverUrl", getIntent().getStringExtra("serverUrl"));
                result.putExtra("payload", getIntent().getStringExtra("payload"));
                result.putExtra("path", file.getAbsolutePath());
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
