package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Stand-in for the ViewPagerIndicator library: two joined dots that stretch from tab to tab. */
public class SpringBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float maxRadiusPercent, minRadiusPercent;

    public SpringBar(Context context, int springColor, float maxRadiusPercent, float minRadiusPercent) {
        paint.setColor(springColor);
        radius = 6 * context.getResources().getDisplayMetrics().density;
        this.maxRadiusPercent = maxRadiusPercent;
        this.minRadiusPercent = minRadiusPercent;
    }

    /** Draws the bar between the centres of the current and next tab, offset (0..1) of the way. */
    public void draw(Canvas canvas, float fromX, float toX, float offset, float bottom) {
        float span = maxRadiusPercent - minRadiusPercent;
        float foot = radius * (maxRadiusPercent - span * offset);
        float head = radius * (minRadiusPercent + span * offset);
        float footX = fromX + (toX - fromX) * Math.max(0, offset * 2 - 1);
        float headX = fromX + (toX - fromX) * Math.min(1, offset * 2);
        float cy = bottom - radius;
        canvas.drawCircle(footX, cy, foot, paint);
        canvas.drawCircle(headX, cy, head, paint);
        canvas.drawRect(Math.min(footX, headX), cy - Math.min(foot, head), Math.max(footX, headX), cy + Math.min(foot, head), paint);
    }
}
