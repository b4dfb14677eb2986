/*
 * Sets a hint's text and draws attention to it with a sideways shake while it fades in.
 */
package com.solvedor.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 提示文字: 显示时左右抖动并淡入.
 */
public class HitAnimation {

    public static void hintAim(TextView textView, CharSequence text) {
        textView.setText(text);
        // 6 dp turned into pixels, e.g. 18 px at density 3.
        float dx = 6 * textView.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, dx, 0, 0);
        // Swings back and forth three times over the run, ending back in place.
        shake.setInterpolator(new CycleInterpolator(3));
        // false keeps each animation's own interpolator, so only the shake cycles and the fade
        // runs straight.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(shake);
        set.addAnimation(new AlphaAnimation(0.2f, 1f));
        // Set on the whole set, so the shake and the 0.2-to-1 fade both last 500 ms.
        set.setDuration(500);
        textView.startAnimation(set);
    }
}
