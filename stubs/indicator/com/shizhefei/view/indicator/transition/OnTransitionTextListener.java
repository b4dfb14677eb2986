/*
 * Only TextView tabs change colour; a percent of 1 gives the select colour.
 */
package com.shizhefei.view.indicator.transition;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ViewPagerIndicator library: blends a tab's text colour by how selected it is. */
public class OnTransitionTextListener {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int selectColor, unSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public void onTransition(View view, int position, float selectPercent) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor((int) evaluator.evaluate(selectPercent, unSelectColor, selectColor));
        }
    }
}
