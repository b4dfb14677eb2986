/*
 * Keeps its panel hidden until a show call; each call resets every part of the panel and brings it
 * above the content views.
 */
package com.nguyenhoanglam.progresslayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the ProgressLayout library: a centred loading, empty or error panel over its content. */
public class ProgressLayout extends FrameLayout {
    private final LinearLayout panel;
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private final Button button;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        button = new Button(context);
        panel.addView(progress);
        panel.addView(image);
        panel.addView(text);
        panel.addView(button);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        show(true, null, "加载中...", null, null);
    }

    public void showEmpty(Drawable drawable, String emptyText) {
        show(false, drawable, emptyText, null, null);
    }

    public void showError(Drawable drawable, String errorText, String buttonText, OnClickListener onClickListener) {
        show(false, drawable, errorText, buttonText, onClickListener);
    }

    private void show(boolean loading, Drawable drawable, String message, String buttonText, OnClickListener l) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        image.setImageDrawable(drawable);
        image.setVisibility(drawable != null ? VISIBLE : GONE);
        text.setText(message == null ? null : Html.fromHtml(message)); // the app sends its empty texts as HTML
        button.setText(buttonText);
        button.setOnClickListener(l);
        // The button appears only when buttonText is non-null, so showLoading and showEmpty never
        // show it.
        button.setVisibility(buttonText != null ? VISIBLE : GONE);
        panel.setVisibility(VISIBLE);
        panel.bringToFront();
    }
}
