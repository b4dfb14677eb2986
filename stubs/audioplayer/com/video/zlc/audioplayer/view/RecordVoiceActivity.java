package com.video.zlc.audioplayer.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the audioplayer library's recording screen. The first tap starts a MediaRecorder
 * (AAC in an .m4a file under the cache dir), the second stops it and returns RESULT_OK with the
 * "serverUrl" and "payload" extras it was given plus "path" (the file). Back cancels.
 */
public class RecordVoiceActivity extends Activity {
    private MediaRecorder recorder;
    private File file;
    private TextView tvStatus;
    private Button btnRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        tvStatus = new TextView(this);
        tvStatus.setText("点击按钮开始录音");
        btnRecord = new Button(this);
        btnRecord.setText("开始录音");
        btnRecord.setOnClickListener(v -> {
            if (recorder == null) {
                start();
            } else {
                stop();
            }
        });
        root.addView(tvStatus);
        root.addView(btnRecord);
        setContentView(root);
    }

    private void start() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            file.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        tvStatus.setText("录音中…");
        btnRecord.setText("停止录音");
    }

    private void stop() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        Intent data = new Intent();
        data.putExtra("serverUrl", getIntent().getStringExtra("serverUrl"));
        data.putExtra("payload", getIntent().getStringExtra("payload"));
        data.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
