/*
 * Builds its only view in code and reads the picture from the static field
 * QrcodeCheckActivity.codeBitMap when created, so that field must be filled before this activity
 * starts; the image view is the whole content.
 */
package com.galnodor.eirless.widget.viewpagercards;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.galnodor.eirless.view.activity.QrcodeCheckActivity;

/**
 * A gate QR code shown full screen; a tap closes it.
 */
public class ImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(QrcodeCheckActivity.codeBitMap);
        iv.setOnClickListener(v -> finish());
        setContentView(iv);
    }
}
