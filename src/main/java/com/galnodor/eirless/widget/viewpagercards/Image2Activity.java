/*
 * Builds a vertical, centered layout in code, holding the bitmap from QrcodeCheckActivity's static
 * oneCodeBitMap with the intent's oneCode text below it.
 */
package com.galnodor.eirless.widget.viewpagercards;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.eirless.view.activity.QrcodeCheckActivity;

/**
 * A gate barcode shown full screen with its number (extra oneCode); a tap closes it.
 */
public class Image2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView iv = new ImageView(this);
        // The image comes from a static field, so it must be set before this activity starts; when
        // it is null the ImageView shows nothing.
        iv.setImageBitmap(QrcodeCheckActivity.oneCodeBitMap);
        TextView tv = new TextView(this);
        tv.setText(getIntent().getStringExtra("oneCode"));
        tv.setGravity(Gravity.CENTER);
        root.addView(iv);
        root.addView(tv);
        // The click listener sits on the root, so a tap anywhere in the layout finishes the
        // activity.
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
